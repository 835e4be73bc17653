/*
 * Constants for the card package: the log tag, the detection timeout MirPay passes to checkCard,
 * and scan-model and language codes with their names.
 */
package ru.sydezo.cashless.card;

public class Constant {
    public static final String TAG = "CashLess";
    public static final int TIME_OUT = 30;
    public final static int SCAN_MODEL_NONE = 100;
    public final static String SCAN_MODEL_NONE_VALUE = "NONE";
    public final static int SCAN_MODEL_P2Lite = 101;
    public final static String SCAN_MODEL_P2Lite_VALUE = "P2Lite";
    public final static int LANGUAGE_AUTO = 0;
    public final static int LANGUAGE_ZH_CN = 1;
    public final static int LANGUAGE_EN_US = 2;
    public final static int LANGUAGE_JA_JP = 3;
}

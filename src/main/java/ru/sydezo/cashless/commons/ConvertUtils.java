package ru.sydezo.cashless.commons;

import java.math.BigInteger;

public class ConvertUtils {
    private ConvertUtils() {
    }

    /**
     * The card UID read as one unsigned big-endian number, in decimal: {0x01, 0x00} gives "256".
     */
    public static String getDec(byte[] uid) {
        return new BigInteger(1, uid).toString();
    }
}

// Stand-in for the POS terminal SDK's EMV transaction data (device SDK, not served).
package com.sunmi.pay.hardware.aidlv2.bean;

public class EMVTransDataV2 {
    public String amount;
    public int flowType;
    public int cardType;
}

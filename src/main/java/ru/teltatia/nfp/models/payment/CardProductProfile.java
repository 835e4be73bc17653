/*
 * Maps each card product profile to a fixed four-character numeric code string, returned by
 * getCode.
 */
package ru.teltatia.nfp.models.payment;

public enum CardProductProfile {
    SCMN_AND_SCMN_SERIAL_NUMBER("0010"),
    PAN("0000"),
    MUID("0040"),
    BARCODE("0050");

    private String code;

    private CardProductProfile(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}

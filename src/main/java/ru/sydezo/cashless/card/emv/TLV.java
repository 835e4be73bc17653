package ru.sydezo.cashless.card.emv;

/**
 * One tag of a terminal TLV list; the value in uppercase hex.
 */
public class TLV {
    private final String value;

    public TLV(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

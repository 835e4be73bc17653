package ru.sydezo.cashless.card.emv;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * Card data helpers for the payment service requests.
 */
public class EmvHelper {

    /** SHA-256 of the PAN's UTF-8 text, lowercase hex. */
    public static String hashPan(String pan) {
        return DigestUtils.sha256Hex(pan);
    }
}

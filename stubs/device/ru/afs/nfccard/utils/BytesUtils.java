// Stand-in for the NFC card-reading library's byte helpers (library not served).
package ru.afs.nfccard.utils;

import org.apache.commons.codec.binary.Hex;

public final class BytesUtils {
    private BytesUtils() {
    }

    /** Uppercase hex, for logs. */
    public static String bytesToString(byte[] bytes) {
        return Hex.encodeHexString(bytes, false);
    }
}

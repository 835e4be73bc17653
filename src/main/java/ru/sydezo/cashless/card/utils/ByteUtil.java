package ru.sydezo.cashless.card.utils;

import team.sls.util.Bytes;

/**
 * Hex conversions for the terminal's byte buffers.
 */
public class ByteUtil {

    /** Uppercase hex, no separators. */
    public static String bytes2HexStr(byte[] data) {
        return new Bytes(data, 0, data.length).toHex();
    }

    /** White space in the input is ignored. */
    public static byte[] hexStr2Bytes(String hex) {
        return Bytes.fromHex(hex).array();
    }
}

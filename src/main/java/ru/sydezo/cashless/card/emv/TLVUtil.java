package ru.sydezo.cashless.card.emv;

import java.util.HashMap;
import java.util.Map;

import team.sls.tlv.TlvNode;
import team.sls.tlv.TlvParser;
import team.sls.util.Bytes;

/**
 * Reads the terminal's BER-TLV answers.
 */
public class TLVUtil {

    /**
     * Top-level tags of a BER-TLV hex string, keyed by their uppercase hex ("5F24"); a repeated
     * tag keeps its last value. Throws on a malformed list.
     */
    public static Map<String, TLV> buildTLVMap(String hex) {
        Map<String, TLV> map = new HashMap<>();
        for (TlvNode node : new TlvParser(Bytes.fromHex(hex)).nodes) {
            Bytes tag = new Bytes();
            TlvNode.writeTag(tag, node.tag);
            map.put(tag.toHex(), new TLV(node.value.toHex()));
        }
        return map;
    }
}

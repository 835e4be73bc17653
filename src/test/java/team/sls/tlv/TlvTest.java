/*
 * Checks the BER-TLV code against one FCI-shaped sample: path lookup, hex and indented output,
 * long-form lengths and rejection of broken input, plus a round trip of the list format with
 * four-byte tags and lengths.
 */
package team.sls.tlv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Map;

import org.junit.Test;

import team.sls.util.Bytes;

public class TlvTest {
    private static final String FCI = "6F 1C 84 12 000102030405060708090A0B0C0D0E0F1011 A5 06 9F38 03 9F1A02";

    @Test
    public void parsesNestedNodesAndFormatsThem() {
        TlvParser parser = new TlvParser(Bytes.fromHex(FCI));
        assertEquals("9F1A02", parser.findByPath("6F / A5 / 9F38").value.toHex());
        // A path with no match yields a node whose tag is 0, not null or an exception.
        assertEquals(0, parser.findByPath("6F / A5 / 5A").tag);
        assertEquals(FCI.replace(" ", ""), new TlvNode(Bytes.fromHex(FCI)).toString());
        // Each level indents four spaces, and the 18-byte value of 84 shows its length and wraps
        // at 16 bytes with a gap after the eighth.
        assertEquals("6F:\n"
                + "    84 [18]:\n"
                + "        00 01 02 03 04 05 06 07  08 09 0A 0B 0C 0D 0E 0F\n"
                + "        10 11\n"
                + "    A5:\n"
                + "        9F38:\n"
                + "            9F 1A 02\n", parser.format(0));
        assertEquals("6F -- FCI template:", parser.formatWithNames(0, new TagDictionary(Map.of(0x6FL, "FCI template"))).split("\n")[0]);
        // long form lengths: 300 gives 82 01 2C
        Bytes big = TlvNode.encodeTlv(0x9F02, Bytes.ofLength(300));
        // Six bytes cover the two tag bytes, the three length bytes and the first value byte,
        // which is zero.
        assertEquals("9F0282012C00", big.slice(0, 6).toHex());
        assertEquals(300, new TlvNode(big).value.length());
    }

    @Test
    public void rejectsMalformedTlv() {
        // value past the end, missing length, bad nested content, trailing byte, indefinite length
        for (String hex : new String[]{"9F02 05 0102", "9F02", "6F 02 9F02", "5A 01 00 00", "5A 80 00 00"}) {
            assertThrows(hex, IllegalArgumentException.class, () -> new TlvNode(Bytes.fromHex(hex)));
        }
        // The node 5A 01 00 is complete, so the failure comes from the second node running past
        // the end.
        assertThrows(IllegalArgumentException.class, () -> new TlvParser(Bytes.fromHex("5A 01 00 9F02 05 0102")));
    }

    @Test
    public void tlv4ListRoundTrip() {
        Bytes list = Tlv4Codec.wrap(0xF100005A, Bytes.fromHex("5413330089010012"))
                .append(Tlv4Codec.wrap(0xF1005F34, Bytes.empty()));
        // Each entry is its four-byte tag, then a four-byte big-endian length (8, then 0), then
        // the value.
        assertEquals("F100005A000000085413330089010012F1005F3400000000", list.toHex());
        Map<Integer, Bytes> map = Tlv4Codec.parseList(list);
        assertEquals(2, map.size());
        assertEquals("5413330089010012", map.get(0xF100005A).toHex());
        assertEquals(0, map.get(0xF1005F34).length());

        // Twelve bytes cut the first value off after four of its eight bytes.
        assertThrows(IllegalArgumentException.class, () -> Tlv4Codec.parseList(list.slice(0, 12)));
        // Twenty bytes leave the second tag without its length.
        assertThrows(IllegalArgumentException.class, () -> Tlv4Codec.parseList(list.slice(0, 20)));
    }
}

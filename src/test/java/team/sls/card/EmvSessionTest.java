package team.sls.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.interfaces.RSAPrivateKey;
import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import team.sls.tlv.TlvNode;
import team.sls.util.Bytes;

/**
 * EmvSession against a simulated card whose certificates and signatures are made here with a test
 * CA key, so recovery and signature checks really run.
 */
public class EmvSessionTest {
    private static final String AID = "A000000487030707";
    private static final Bytes PAN = Bytes.fromHex("5413330089010012");
    private static final Bytes EXP = Bytes.fromHex("010001");
    private static final Bytes DYN = Bytes.fromHex("0102030405060708");
    private static final Bytes AC = Bytes.fromHex("1122334455667788");
    private static RSAPrivateKey ca, issuer, icc;

    @BeforeClass
    public static void keys() throws Exception {
        ca = key(1024);
        issuer = key(1024);  // longer than the CA certificate field: the remainder 92 is used
        icc = key(512);      // fits in the issuer certificate field, padded with BB
    }

    private static RSAPrivateKey key(int bits) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(bits);
        return (RSAPrivateKey) generator.generateKeyPair().getPrivate();
    }

    private static Bytes fixed(BigInteger v, int len) {
        byte[] raw = v.toByteArray();
        int n = Math.min(raw.length, len);
        Bytes result = new Bytes(len);
        result.put(len - n, raw, raw.length - n, n);
        return result;
    }

    private static Bytes modulus(RSAPrivateKey k) {
        return fixed(k.getModulus(), k.getModulus().bitLength() / 8);
    }

    private static Bytes t(int tag, Bytes... parts) {
        Bytes value = new Bytes();
        for (Bytes part : parts) {
            value.append(part);
        }
        return TlvNode.encodeTlv(tag, value);
    }

    private static Bytes h(String hex) {
        return Bytes.fromHex(hex);
    }

    private static Bytes sha1(Bytes... parts) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-1");
        for (Bytes part : parts) {
            md.update(part.array());
        }
        return new Bytes(md.digest(), 0, 20);
    }

    /**
     * EMV signing: 6A | body (cut to the field, or padded with BB) | SHA-1(field | rest | tail) | BC.
     *
     * @return the signature and the part of body beyond the field (the key remainder)
     */
    private static Bytes[] sign(RSAPrivateKey k, Bytes body, Bytes tail) throws Exception {
        int n = k.getModulus().bitLength() / 8;
        Bytes field = body.slice(0, Math.min(body.length(), n - 22));
        Bytes rest = body.length() > n - 22 ? body.slice(n - 22, body.length() - n + 22) : Bytes.empty();
        while (field.length() < n - 22) {
            field.appendByte(0xBB);
        }
        Bytes block = h("6A").append(field).append(sha1(field, rest, tail)).append(h("BC"));
        BigInteger s = new BigInteger(1, block.array()).modPow(k.getPrivateExponent(), k.getModulus());
        return new Bytes[]{fixed(s, n), rest};
    }

    /** A card with one signed record (SFI 1) and the key certificates in SFI 2. */
    static class Card extends AbstractCardReader {
        final Map<String, Bytes> records = new HashMap<>();
        final Bytes aip;
        Bytes gpoData;
        int cid = -1;
        int failIns = -1;

        Card(String aip) throws Exception {
            this.aip = h(aip);
            Bytes signed = t(0x5A, PAN).append(t(0x5F24, h("491231"))).append(t(0x5F34, h("01")))
                    .append(t(0x8C, h("9F0206 9F3704 5F2A02 9A03 9C01"))).append(t(0x9F4A, h("82")));
            records.put("1/1", t(0x70, signed));
            Bytes[] issuerCert = sign(ca, h("02 541333FF 1249 000001 01 01 80 03").append(modulus(issuer)), EXP);
            records.put("2/1", t(0x70, t(0x8F, h("07")), t(0x90, issuerCert[0]), t(0x92, issuerCert[1]), t(0x9F32, EXP)));
            Bytes[] iccCert = sign(issuer, h("04 5413330089010012FFFF 1249 000002 01 01 40 03").append(modulus(icc)),
                    EXP.copy().append(signed).append(this.aip));
            records.put("2/2", t(0x70, t(0x9F46, iccCert[0]), t(0x9F47, EXP), t(0x9F48)));
        }

        @Override
        protected Bytes exchange(Bytes command) {
            try {
                int ins = command.byteAt(1);
                Bytes data = command.length() > 5 ? command.slice(5, command.byteAt(4)) : Bytes.empty();
                if (ins == failIns) {
                    return h("6985");
                }
                switch (ins) {
                    case 0xA4:
                        return data.equalsHex(AID) ? ok(t(0x6F, t(0x84, data), t(0xA5, t(0x9F38, h("9F1A02 9F3704 9F6604"))))) : h("6A82");
                    case 0xA8:
                        gpoData = new TlvNode(data).value;
                        // PDOL data: the terminal's country, its random number, zeros for the unknown 9F66
                        assertTrue(gpoData.toHex(), gpoData.toHex().matches("0643[0-9A-F]{8}00000000"));
                        return ok(t(0x77, t(0x82, aip), t(0x94, h("08010101 10010200"))));
                    case 0xB2:
                        return ok(records.get((command.byteAt(3) >> 3) + "/" + command.byteAt(2)));
                    case 0x88:
                        return ok(t(0x77, t(0x9F4B, sign(icc, h("05 01 09 08").append(DYN), data)[0])));
                    case 0xAE:
                        assertEquals(0x50, command.byteAt(2));  // TC with CDA requested
                        Bytes cidValue = Bytes.fromInt(1, cid >= 0 ? cid : 0x40);
                        Bytes reply = t(0x9F27, cidValue).append(t(0x9F36, h("0001"))).append(t(0x9F10, h("0110A00000")));
                        Bytes dynamic = h("05 01 26 08").append(DYN).append(cidValue).append(AC)
                                .append(sha1(gpoData, data, reply));
                        return ok(t(0x77, reply, t(0x9F4B, sign(icc, dynamic, data.slice(6, 4))[0])));
                    default:
                        return h("6D00");
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        private static Bytes ok(Bytes data) {
            return data.copy().append(h("9000"));
        }
    }

    private static EmvSession start(Card card) {
        EmvSession session = new EmvSession(card, h("22"), h("0643")) {
        };
        session.addCaKey(7, modulus(ca), EXP);
        session.select(AID);
        session.initiate();
        return session;
    }

    private static int pay(EmvSession session) {
        return session.processTransaction(0x40, h("000000001000"), h("250101"), h("00"), h("0643"), Bytes.ofLength(6));
    }

    @Test
    public void cdaTransactionVerifiesCardSignature() throws Exception {
        EmvSession session = start(new Card("3900"));
        assertEquals(PAN.toHex(), session.records.get(0x5A).toHex());
        assertEquals(3, session.processAip());
        assertEquals(0x40, pay(session));
        assertEquals(DYN.toHex(), session.records.get(0x9F4C).toHex());
        assertEquals(AC.toHex(), session.records.get(0x9F26).toHex());
    }

    @Test
    public void ddaVerifiesCardSignatureOnProcessAip() throws Exception {
        EmvSession session = start(new Card("2000"));
        assertEquals(2, session.processAip());
        assertEquals(DYN.toHex(), session.records.get(0x9F4C).toHex());
    }

    @Test
    public void rejectsWrongStatusCidAndData() throws Exception {
        Card card = new Card("3900");
        Exception e = assertThrows(IllegalStateException.class, () -> start(card).select("A0000000031010"));
        assertTrue(e.getMessage(), e.getMessage().endsWith("6A82"));

        EmvSession session = start(card);
        session.processAip();
        card.failIns = 0xAE;
        assertThrows(IllegalStateException.class, () -> pay(session));
        card.failIns = -1;
        card.cid = 0x10;
        e = assertThrows(IllegalStateException.class, () -> pay(session));
        assertEquals("Wrong CID format", e.getMessage());

        // static data changed after the ICC certificate was made: its hash no longer matches
        Card changed = new Card("2000");
        changed.records.put("1/1", h(changed.records.get("1/1").toHex().replace("491231", "491230")));
        e = assertThrows(IllegalStateException.class, () -> start(changed).processAip());
        assertEquals("Wrong hash of recovered data", e.getMessage());
    }
}

package team.sls.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.interfaces.RSAPrivateKey;
import java.util.HashMap;
import java.util.Map;

import team.sls.tlv.TlvNode;
import team.sls.util.Bytes;

/**
 * A simulated contactless EMV card (shared by the EMV and the card screen tests): a PPSE directory
 * naming its one application, one signed record (SFI 1) and the key certificates (SFI 2), made
 * here with a test CA key so that recovery and signature checks really run.
 */
public class SimulatedCard extends AbstractCardReader {
    public static final String AID = "A000000487030707";
    static final Bytes EXP = Bytes.fromHex("010001");
    static final Bytes DYN = Bytes.fromHex("0102030405060708");
    static final Bytes AC = Bytes.fromHex("1122334455667788");
    static final RSAPrivateKey CA = key(1024);
    static final RSAPrivateKey ISSUER = key(1024);  // longer than the CA certificate field: the remainder 92 is used
    static final RSAPrivateKey ICC = key(512);      // fits in the issuer certificate field, padded with BB

    final Map<String, Bytes> records = new HashMap<>();
    final Bytes aip;
    Bytes gpoData;
    int cid = -1;
    /** A command (INS) the card answers with 6985. */
    public int failIns = -1;

    SimulatedCard(String aip) {
        this(aip, "5413330089010012", "491231");
    }

    /** @param pan 16 digits; expiry YYMMDD (tag 5F24) */
    public SimulatedCard(String aip, String pan, String expiry) {
        try {
            this.aip = h(aip);
            Bytes signed = t(0x5A, h(pan)).append(t(0x5F24, h(expiry))).append(t(0x5F34, h("01")))
                    .append(t(0x8C, h("9F0206 9F3704 5F2A02 9A03 9C01"))).append(t(0x9F4A, h("82")));
            records.put("1/1", t(0x70, signed));
            Bytes[] issuerCert = sign(CA, h("02" + pan.substring(0, 6) + "FF 1249 000001 01 01 80 03").append(modulus(ISSUER)), EXP);
            records.put("2/1", t(0x70, t(0x8F, h("07")), t(0x90, issuerCert[0]), t(0x92, issuerCert[1]), t(0x9F32, EXP)));
            Bytes[] iccCert = sign(ISSUER, h("04" + pan + "FFFF 1249 000002 01 01 40 03").append(modulus(ICC)),
                    EXP.copy().append(signed).append(this.aip));
            records.put("2/2", t(0x70, t(0x9F46, iccCert[0]), t(0x9F47, EXP), t(0x9F48)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The card's answer (data and status word) to a command APDU. */
    public byte[] answer(byte[] command) {
        return exchange(new Bytes(command, 0, command.length)).array();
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
                    if (data.contentEquals(Bytes.fromString("2PAY.SYS.DDF01", "US-ASCII"))) {
                        return ok(t(0x6F, t(0x84, data), t(0xA5, t(0xBF0C, t(0x61, t(0x4F, h(AID)))))));
                    }
                    return data.equalsHex(AID) ? ok(t(0x6F, t(0x84, data), t(0xA5, t(0x9F38, h("9F1A02 9F3704 9F6604"))))) : h("6A82");
                case 0xA8:
                    gpoData = new TlvNode(data).value;
                    // PDOL data: the terminal's country, its random number, zeros for the unknown 9F66
                    assertTrue(gpoData.toHex(), gpoData.toHex().matches("0643[0-9A-F]{8}00000000"));
                    return ok(t(0x77, t(0x82, aip), t(0x94, h("08010101 10010200"))));
                case 0xB2:
                    return ok(records.get((command.byteAt(3) >> 3) + "/" + command.byteAt(2)));
                case 0x88:
                    return ok(t(0x77, t(0x9F4B, sign(ICC, h("05 01 09 08").append(DYN), data)[0])));
                case 0xAE:
                    assertEquals(0x50, command.byteAt(2));  // TC with CDA requested
                    Bytes cidValue = Bytes.fromInt(1, cid >= 0 ? cid : 0x40);
                    Bytes reply = t(0x9F27, cidValue).append(t(0x9F36, h("0001"))).append(t(0x9F10, h("0110A00000")));
                    Bytes dynamic = h("05 01 26 08").append(DYN).append(cidValue).append(AC)
                            .append(sha1(gpoData, data, reply));
                    return ok(t(0x77, reply, t(0x9F4B, sign(ICC, dynamic, data.slice(6, 4))[0])));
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

    private static RSAPrivateKey key(int bits) {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(bits);
            return (RSAPrivateKey) generator.generateKeyPair().getPrivate();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Bytes fixed(BigInteger v, int len) {
        byte[] raw = v.toByteArray();
        int n = Math.min(raw.length, len);
        Bytes result = new Bytes(len);
        result.put(len - n, raw, raw.length - n, n);
        return result;
    }

    static Bytes modulus(RSAPrivateKey k) {
        return fixed(k.getModulus(), k.getModulus().bitLength() / 8);
    }

    private static Bytes t(int tag, Bytes... parts) {
        Bytes value = new Bytes();
        for (Bytes part : parts) {
            value.append(part);
        }
        return TlvNode.encodeTlv(tag, value);
    }

    static Bytes h(String hex) {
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
}

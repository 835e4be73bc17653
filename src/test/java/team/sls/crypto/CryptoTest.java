/*
 * Checks Sha1Digest and RsaKey. Sha1Digest is compared with a known vector and with the JDK's
 * SHA-1 for every input length up to 199 bytes. RsaKey's public operation must undo a JDK
 * private-key operation, and RsaKey must reject inputs and keys of the wrong shape. The SHA-1
 * lengths cross several 64-byte block boundaries, including 55 and 56 bytes, where the length no
 * longer fits in the last block, so each padding case is met.
 */
package team.sls.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.math.BigInteger;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.interfaces.RSAPrivateCrtKey;

import org.junit.Test;

import team.sls.util.Bytes;

public class CryptoTest {

    @Test
    public void sha1MatchesKnownVectorAndJdkForAllPaddingCases() throws Exception {
        assertEquals("84983E441C3BD26EBAAE4AA1F95129E5E54670F1", new Sha1Digest().hash(
                Bytes.fromString("abcdbcdecdefdefgefghfghighijhijkijkljklmklmnlmnomnopnopq", "US-ASCII")).toHex());
        Bytes data = Bytes.empty();
        for (int n = 0; n < 200; n++) {
            byte[] expected = MessageDigest.getInstance("SHA-1").digest(data.array());
            assertEquals("length " + n, new Bytes(expected, 0, 20).toHex(), new Sha1Digest().hash(data).toHex());
            // The data grows by one byte per round, so each length from 0 to 199 is hashed once.
            data.appendByte(n * 7);
        }
    }

    @Test
    public void rsaPublicOperationInvertsPrivateOne() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        RSAPrivateCrtKey key = (RSAPrivateCrtKey) generator.generateKeyPair().getPrivate();
        // A 1024-bit positive modulus gives 129 bytes from toByteArray, the first being a zero
        // sign byte; skipping it leaves the 128-byte modulus.
        Bytes modulus = new Bytes(key.getModulus().toByteArray(), 1, 128);
        RsaKey rsa = new RsaKey(modulus, Bytes.fromHex("010001"));

        // 1 + 126 + 1 = 128 bytes; the leading 6A keeps the number below the modulus, whose top
        // byte is at least 80.
        Bytes message = Bytes.fromHex("6A").appendRandom(126).append(Bytes.fromHex("BC"));
        BigInteger signed = new BigInteger(1, message.array()).modPow(key.getPrivateExponent(), key.getModulus());
        Bytes block = new Bytes(128);
        byte[] raw = signed.toByteArray();
        // The signature may have fewer than 128 bytes, or 129 with a sign byte, so it is
        // right-aligned into a 128-byte block.
        int n = Math.min(raw.length, 128);
        block.put(128 - n, raw, raw.length - n, n);
        assertEquals(message.toHex(), rsa.applyPublic(block).toHex());

        // input must be exactly the modulus size and below the modulus
        assertThrows(IllegalArgumentException.class, () -> rsa.applyPublic(block.slice(1, 127)));
        // The modulus itself is not below the modulus.
        assertThrows(IllegalArgumentException.class, () -> rsa.applyPublic(modulus));
        // even modulus, even exponent
        assertThrows(IllegalArgumentException.class, () -> new RsaKey(Bytes.fromHex("FF").append(Bytes.ofLength(127)), Bytes.fromHex("03")));
        assertThrows(IllegalArgumentException.class, () -> new RsaKey(modulus, Bytes.fromHex("010000")));
    }
}

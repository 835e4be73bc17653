/*
 * Holds an RSA public key, modulus N and exponent E read as unsigned big-endian bytes, and applies
 * raw RSA, in^E mod N, to blocks exactly as long as the modulus. setKeys converts and validates
 * the pair and fixes the block size. applyPublic needs setKeys to run first, because zero fields
 * mean no key.
 */
package team.sls.crypto;

import java.math.BigInteger;

import team.sls.util.Bytes;
import team.sls.util.Preconditions;

public class RsaKey implements Cloneable
{
	private static final Bytes RSA_OID = new Bytes("2A 86 48 86 F7 0D 01 01 01");  // OID: 1.2.840.113549.1.1.1

	public RsaKey()
	{
		reset();
	}
	public RsaKey(Bytes rsaMod, Bytes rsaExp)
	{
		setKeys(rsaMod, rsaExp);
	}
	
	// беззнаковое представление числа, дополненное нулями слева до unitLen байт
	private static Bytes toFixedBytes(BigInteger d, int unitLen)
	{
		byte[] ba = d.toByteArray();
		// BigInteger prefixes a 0x00 sign byte when the top bit is set, and that byte is skipped.
		// For example, 255 gives 00 FF, so st is 1 and len is 1, and with unitLen 4 the result is
		// 00 00 00 FF. A value longer than unitLen is kept whole.
		int     st = (ba.length > 1 && ba[0] == 0) ? 1 : 0;
		int     len = ba.length - st;
		int actualLen = len;
		if (unitLen > len) { actualLen = unitLen; }
		Bytes bb = new Bytes(actualLen);
		int of = bb.length() - len;
		bb.put(of, ba, st, len);
		return bb;
	}
	
	// байты трактуются как беззнаковое число
	private static BigInteger toBigInteger(Bytes a)
	{
		// One extra leading byte stops the top input bit from being read as a sign: FF becomes 00
		// FF, which reads as 255 rather than -1.
		Bytes newBb = new Bytes(a.length() + 1);
		newBb.put(1, a.array(), 0, a.length());
		return new BigInteger(newBb.array());
	}
	
	private boolean isValidKey()
	{
		// Zero is the unset value that reset leaves. As a passing example, an odd 16-byte modulus
		// with its top bit set has 128 bits, and E = 3 has bitLength 2 and is below it.
		if (modulus.equals(BigInteger.ZERO)) { return false; }
		if (publicExponent.equals(BigInteger.ZERO)) { return false; }
		
		if (!modulus.testBit(0)) { return false; }  // чётный модуль
		if (!publicExponent.testBit(0)) { return false; }  // чётный открытый показатель
		
		// слишком маленький модуль RSA?
		if (modulus.bitLength() < 128) { return false; }
		
		// так же открытый показатель не может быть равен 1 и не может быть больше или равен модулю
		if (publicExponent.bitLength() < 2) { return false; }
		if (publicExponent.compareTo(modulus) != -1) { return false; }
		
		return true;
	}
	
	private void reset()
	{
		this.blockSize = 0;
		this.modulus = BigInteger.ZERO;
		this.publicExponent = BigInteger.ZERO;

		this.prime1 = BigInteger.ZERO;
		this.prime2 = BigInteger.ZERO;
		this.exponent1 = BigInteger.ZERO;
		this.exponent2 = BigInteger.ZERO;
		this.coefficient = BigInteger.ZERO;
		
		this.spareValue = BigInteger.ZERO;
	}
	
	/**
	 * Copies every field, rebuilding each BigInteger from its own toByteArray, which yields an
	 * equal value. clone delegates here, so it does not throw.
	 */
	public RsaKey copy()
	{
		RsaKey res = new RsaKey();
		
		res.blockSize = this.blockSize;
		
		res.modulus = new BigInteger(this.modulus.toByteArray());
		res.publicExponent = new BigInteger(this.publicExponent.toByteArray());

		res.prime1 = new BigInteger(this.prime1.toByteArray());
		res.prime2 = new BigInteger(this.prime2.toByteArray());
		res.exponent1 = new BigInteger(this.exponent1.toByteArray());
		res.exponent2 = new BigInteger(this.exponent2.toByteArray());
		res.coefficient = new BigInteger(this.coefficient.toByteArray());
		
		res.spareValue = new BigInteger(this.spareValue.toByteArray());
		
		return res;
	}

	public Bytes applyPublic(Bytes in)
	{
		Preconditions.check(this.hasPublicExponent(), "Открытый ключ для RSA не задан");
		Preconditions.check(in.length() == this.blockSize, "Размер данных для RSA должен совпадать с размером модуля (N)");
		BigInteger n = RsaKey.toBigInteger(in);
		Preconditions.check(n.compareTo(this.modulus) == -1, "Данные для RSA должны быть меньше модуля (N)");

		BigInteger encN = n.modPow(this.publicExponent, this.modulus);
		// modPow can return fewer bytes than the modulus when the result has leading zero bytes,
		// and padding restores blockSize.
		return toFixedBytes(encN, this.blockSize);
	}
		
	public void setKeys(Bytes rsaMod, Bytes rsaExp)
	{
		this.reset();  // обнуляем ключ		
		this.modulus = RsaKey.toBigInteger(rsaMod);
		// blockSize counts every modulus byte passed in, leading zeros included, and it is the
		// length applyPublic demands of its input and gives its output.
		this.blockSize = rsaMod.length();
		this.publicExponent = RsaKey.toBigInteger(rsaExp);
		Preconditions.check(!rsaMod.isEmpty() && !rsaExp.isEmpty() && this.isValidKey(), "Некорректный открытый ключ RSA");
	}
	
	public boolean hasPublicExponent()
	{
		return (!this.publicExponent.equals(BigInteger.ZERO));
	}
	
	public int getBlockSize()
	{
		return blockSize;
	}
		
	private int blockSize;
	private BigInteger modulus;  // модуль RSA (N)

	private BigInteger publicExponent;  // открытый показатель RSA (E)
	
	private BigInteger prime1;
	private BigInteger prime2;
	private BigInteger exponent1;
	private BigInteger exponent2;
	private BigInteger coefficient;
	
	private BigInteger spareValue;

	@Override
	public Object clone() throws CloneNotSupportedException
	{
		return this.copy();
	}
}

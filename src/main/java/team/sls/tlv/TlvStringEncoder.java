/*
 * Encodes each string as UTF-8 bytes preceded by their length via appendInt, concatenated in
 * argument order.
 */
package team.sls.tlv;

import team.sls.util.Bytes;

public final class TlvStringEncoder
{
	public static Bytes encodeStrings(String... strings)
	{
		Bytes result = new Bytes().reserve(200);
		for (String s : strings)
		{
			Bytes tempBytes = Bytes.fromString(s, "UTF-8");
			
			result.appendInt(tempBytes.length());
			result.append(tempBytes);
		}
		return result;
	}

}

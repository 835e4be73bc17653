package team.sls.tlv;

import java.util.LinkedHashMap;
import java.util.Map;

import team.sls.util.Bytes;
import team.sls.util.Preconditions;

/**
 * Класс для приема любых записей в формате TLV4
 * Где 4 – означает размер поля Tag, и таже 4 – размер поля Length,
 * Поле значение TLV4Value может отсутствовать, и поэтому Length может принимать значение 0.
 */
public class Tlv4Codec
{
	public static Map<Integer, Bytes> parseList(Bytes bytes)
	{
		Map<Integer, Bytes> buffer = new LinkedHashMap<Integer, Bytes>();
	
		final int selfLength = bytes.length();
		
		int offset = 0;
		while (offset < selfLength)
		{
			// Each entry has an 8-byte header: a 4-byte tag, then a 4-byte length.
			offset += 4;
			offset += 4;
			Preconditions.check(offset <= selfLength, "Incorrect TLV4 List");
			int tag = bytes.getInt(offset - 8);
			int length = bytes.getInt(offset - 4);	
			// A length of zero is allowed; a negative length or one past the end is rejected.
			Preconditions.check(length >= 0 && length <= selfLength - offset, "Incorrect TLV4 List");
			// A repeated tag replaces the earlier value but keeps the position of the first
			// occurrence.
			buffer.put(tag, new Bytes(bytes.array(), offset, length));
			offset += length;
		}
		
		return buffer;
	}
	
	public static Bytes wrap(int tag, Bytes value)
	{
		Bytes result = new Bytes().reserve(value.length()+8);
		result.appendInt(tag);
		result.appendInt(value.length());
		result.append(value);
		return result;
	}


}

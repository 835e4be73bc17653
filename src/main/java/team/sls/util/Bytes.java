package team.sls.util;

import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Objects;

/**
 * Изменяемый буфер байтов переменной длины. Все значения байтов читаются беззнаковыми (0..255),
 * многобайтовые числа записываются и читаются big-endian. Шестнадцатеричный ввод допускает
 * пробелы: "9F02 069F03 06".
 */
public class Bytes
{
	private static final char[] HEX = "0123456789ABCDEF".toCharArray();
	private static final SecureRandom RANDOM = new SecureRandom();

	/** Backing array; only the first {@code length} bytes are content. */
	private byte[] data;
	private int length;

	public Bytes()
	{
		this(0);
	}

	/** n нулевых байтов. */
	public Bytes(int n)
	{
		Preconditions.check(n >= 0, "Negative length");
		this.data = new byte[n];
		this.length = n;
	}

	public Bytes(String hex)
	{
		String s = hex.replaceAll("\\s", "");
		Preconditions.check(s.length() % 2 == 0, "Odd number of hex digits: " + hex);
		this.data = new byte[s.length() / 2];
		this.length = data.length;
		for (int k = 0; k < length; k++)
		{
			int hi = Character.digit(s.charAt(2 * k), 16);
			int lo = Character.digit(s.charAt(2 * k + 1), 16);
			Preconditions.check(hi >= 0 && lo >= 0, "Not a hex string: " + hex);
			data[k] = (byte) ((hi << 4) | lo);
		}
	}

	/** Копия len байтов src начиная с off. */
	public Bytes(byte[] src, int off, int len)
	{
		Objects.checkFromIndexSize(off, len, src.length);
		this.data = Arrays.copyOfRange(src, off, off + len);
		this.length = len;
	}

	/** @return новый пустой объект при каждом вызове */
	public static Bytes empty()
	{
		return new Bytes();
	}

	public static Bytes ofLength(int n)
	{
		return new Bytes(n);
	}

	public static Bytes fromHex(String hex)
	{
		return new Bytes(hex);
	}

	public static Bytes fromString(String s, String charset)
	{
		byte[] b = s.getBytes(Charset.forName(charset));
		return new Bytes(b, 0, b.length);
	}

	/** Младшие len байтов value, big-endian: fromLong(0x6A82, 2) даёт 6A 82. */
	public static Bytes fromLong(long value, int len)
	{
		Bytes result = new Bytes(len);
		for (int k = len - 1; k >= 0; k--, value >>>= 8)
		{
			result.data[k] = (byte) value;
		}
		return result;
	}

	/** Обратите внимание на порядок аргументов: fromInt(1, 0x82) даёт один байт 82. */
	public static Bytes fromInt(int len, int value)
	{
		return fromLong(value & 0xFFFFFFFFL, len);
	}

	public int length()
	{
		return length;
	}

	public boolean isEmpty()
	{
		return length == 0;
	}

	/** Резервирует место под capacity байтов, длина не меняется. */
	public Bytes reserve(int capacity)
	{
		ensureCapacity(capacity);
		return this;
	}

	public void ensureCapacity(int capacity)
	{
		if (capacity > data.length)
		{
			data = Arrays.copyOf(data, Math.max(capacity, data.length * 2));
		}
	}

	public Bytes append(Bytes other)
	{
		int otherLength = other.length;  // other may be this
		ensureCapacity(length + otherLength);
		System.arraycopy(other.data, 0, data, length, otherLength);
		length += otherLength;
		return this;
	}

	/** Добавляет младшие 8 бит value. */
	public void appendByte(int value)
	{
		ensureCapacity(length + 1);
		data[length++] = (byte) value;
	}

	/** Добавляет 4 байта big-endian. */
	public void appendInt(int value)
	{
		ensureCapacity(length + 4);
		length += 4;
		setInt(length - 4, value);
	}

	/** Добавляет n случайных байтов (SecureRandom). */
	public Bytes appendRandom(int n)
	{
		byte[] random = new byte[n];
		RANDOM.nextBytes(random);
		return append(new Bytes(random, 0, n));
	}

	/** @return беззнаковое значение байта 0..255 */
	public int getByte(int index)
	{
		Objects.checkIndex(index, length);
		return data[index] & 0xFF;
	}

	/** То же, что {@link #getByte(int)}. */
	public int byteAt(int index)
	{
		return getByte(index);
	}

	/** @return 4 байта начиная с index, big-endian */
	public int getInt(int index)
	{
		Objects.checkFromIndexSize(index, 4, length);
		return ((data[index] & 0xFF) << 24) | ((data[index + 1] & 0xFF) << 16)
				| ((data[index + 2] & 0xFF) << 8) | (data[index + 3] & 0xFF);
	}

	public void setByte(int index, int value)
	{
		Objects.checkIndex(index, length);
		data[index] = (byte) value;
	}

	public void setInt(int index, int value)
	{
		Objects.checkFromIndexSize(index, 4, length);
		for (int k = 3; k >= 0; k--, value >>>= 8)
		{
			data[index + k] = (byte) value;
		}
	}

	/** Перезаписывает len байтов начиная с dst; длина не меняется. */
	public void put(int dst, byte[] src, int srcOff, int len)
	{
		Objects.checkFromIndexSize(dst, len, length);
		System.arraycopy(src, srcOff, data, dst, len);
	}

	/** @return независимая копия length байтов начиная с offset */
	public Bytes slice(int offset, int length)
	{
		Objects.checkFromIndexSize(offset, length, this.length);
		return new Bytes(data, offset, length);
	}

	public Bytes copy()
	{
		return slice(0, length);
	}

	public void clear()
	{
		length = 0;
	}

	/** Заменяет содержимое копией other. */
	public void set(Bytes other)
	{
		setRange(other, 0, other.length);
	}

	/** Заменяет содержимое копией len байтов other начиная с off. */
	public void setRange(Bytes other, int off, int len)
	{
		Objects.checkFromIndexSize(off, len, other.length);
		byte[] copy = Arrays.copyOfRange(other.data, off, off + len);
		data = copy;
		length = len;
	}

	public boolean contentEquals(Bytes other)
	{
		return other != null && Arrays.equals(data, 0, length, other.data, 0, other.length);
	}

	public boolean equalsHex(String hex)
	{
		return contentEquals(fromHex(hex));
	}

	/** @return заглавные hex-цифры без разделителей */
	public String toHex()
	{
		char[] chars = new char[length * 2];
		for (int k = 0; k < length; k++)
		{
			chars[2 * k] = HEX[(data[k] >> 4) & 0xF];
			chars[2 * k + 1] = HEX[data[k] & 0xF];
		}
		return new String(chars);
	}

	/** @return беззнаковое число big-endian, не более 8 байтов */
	public long toLong()
	{
		Preconditions.check(length <= 8, "Too long for a number: " + length);
		long result = 0;
		for (int k = 0; k < length; k++)
		{
			result = (result << 8) | (data[k] & 0xFF);
		}
		return result;
	}

	/**
	 * Многострочный hex-дамп; строки разделены '\n', в конце перевода строки нет.
	 *
	 * @param groupSize      байтов в группе (группы разделены пробелом)
	 * @param groupsPerBlock групп в блоке (блоки разделены двумя пробелами)
	 * @param bytesPerLine   байтов в строке
	 * @param offsetDigits   если больше 0, строка начинается со смещения из стольких hex-цифр и ": "
	 */
	public String dump(int groupSize, int groupsPerBlock, int bytesPerLine, int offsetDigits)
	{
		int group = Math.max(1, groupSize);
		int block = group * Math.max(1, groupsPerBlock);
		int line = Math.max(1, bytesPerLine);
		StringBuilder sb = new StringBuilder(length * 3 + 8);
		for (int k = 0; k < length; k++)
		{
			if (k % line == 0)
			{
				if (k > 0) { sb.append('\n'); }
				if (offsetDigits > 0) { sb.append(String.format("%0" + offsetDigits + "X: ", k)); }
			}
			else if (k % line % block == 0) { sb.append("  "); }
			else if (k % line % group == 0) { sb.append(' '); }
			sb.append(HEX[(data[k] >> 4) & 0xF]).append(HEX[data[k] & 0xF]);
		}
		return sb.toString();
	}

	/**
	 * @return живой внутренний массив: начинается с байта 0 и имеет длину ровно {@link #length()};
	 * запись в него меняет содержимое
	 */
	public byte[] array()
	{
		if (data.length != length)
		{
			data = Arrays.copyOf(data, length);
		}
		return data;
	}
}

package team.sls.util;

import java.util.Map;

/**
 * Проверки условий; нарушение бросает непроверяемое исключение с переданным сообщением.
 */
public final class Preconditions
{
	private Preconditions() {}

	/**
	 * Проверка аргументов и данных.
	 *
	 * @throws IllegalArgumentException если условие ложно
	 */
	public static void check(boolean condition, String message)
	{
		if (!condition) { throw new IllegalArgumentException(message); }
	}

	/**
	 * Проверка ответа карты и состояния сеанса.
	 *
	 * @throws IllegalStateException если условие ложно
	 */
	public static void require(boolean condition, String message)
	{
		if (!condition) { throw new IllegalStateException(message); }
	}

	/**
	 * @return значение тега; пустое значение допустимо, отсутствующий тег - нет
	 * @throws IllegalStateException если тега нет
	 */
	public static Bytes requireTag(int tag, Map<Integer, Bytes> records)
	{
		Bytes value = records.get(tag);
		require(value != null, "No tag " + Integer.toHexString(tag).toUpperCase());
		return value;
	}

	/**
	 * @return значение по ключу или "", также для map == null
	 */
	public static <K> String getOrEmpty(K key, Map<K, String> map)
	{
		String value = (map == null) ? null : map.get(key);
		return (value == null) ? "" : value;
	}
}

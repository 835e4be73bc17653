package team.sls.util;

/**
 * Изменяемое целое: позволяет методу вернуть новое значение через аргумент (например, смещение
 * при разборе TLV).
 */
public class IntRef
{
	public int value;

	public IntRef(int value)
	{
		this.value = value;
	}
}

package team.sls.tlv;

import java.util.Map;

import team.sls.util.Preconditions;

public class TagDictionary
{
	private Map<Long, String> names;

	/**
	 * @param names tag names by tag value, such as 0x5A
	 */
	public TagDictionary(Map<Long, String> names)
	{
		this.names = names;
	}
	
	/**
	 * An unknown tag returns an empty string, which formatWithNames treats as having no name.
	 */
	public String nameOf(long tag)
	{
		return Preconditions.getOrEmpty(tag, this.names);
	}
}

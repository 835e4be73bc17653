/*
 * Parses a buffer as a BER-TLV sequence and keeps copies of its top-level nodes in input order.
 * Lookups by tag, by nth match or by a slash-separated hex tag path return a tag-0 node, not null,
 * when nothing matches. formatWithNames prints the nodes as an indented tree, recursing into
 * constructed values with a new parser and naming tags from an optional TagDictionary.
 */
package team.sls.tlv;

import java.util.ArrayList;
import java.util.Arrays;

import team.sls.util.Bytes;
import team.sls.util.IntRef;
import team.sls.util.Preconditions;

/**
 * Класс для приема любых записей в формате TLV
 */
public class TlvParser
{
	public final ArrayList<TlvNode> nodes;
 
	public TlvParser(Bytes bytes)
	{
		this.nodes = new ArrayList<TlvNode>();
		this.parse(bytes);
	}
	
	public String formatWithNames(int paddingBlockSize, TagDictionary dictionary)
	{
		char[] padding = new char[paddingBlockSize];
		Arrays.fill(padding, ' ');
		
		StringBuilder result = new StringBuilder(300);
		
        for (int k = 0; k < this.nodes.size(); k++)
        {
            TlvNode node = this.nodes.get(k);
            
            result.append(padding);
            
            String tmpTag = Integer.toHexString(node.tag).toUpperCase();
            // byte-wise alignment
			if ((tmpTag.length() % 2) != 0)
			{
				tmpTag = "0" + tmpTag;
			}
			result.append(tmpTag);            
            
            // Primitive values over 8 bytes show their length, for example [12].
            if (!node.isConstructed() && (node.value.length() > 8))
            {                
                result.append(" [" + node.value.length() + "]");
            }
            
            if(dictionary != null)
            {
            	String tagMeaning = dictionary.nameOf(node.tag);
        		if (!tagMeaning.isEmpty())
        		{
        			result.append(" -- "+ tagMeaning);
        		}
            }
            
            result.append(":\n");

            if (node.isConstructed())
            {
                result.append(new TlvParser(node.value).formatWithNames(paddingBlockSize+4, dictionary));
            }
            else
            {
				StringBuilder valueDump = new StringBuilder(200);
				valueDump.append(padding);
				valueDump.append("    ");
				
                valueDump.append(node.value.dump(1, 8, 16, 0));
				
				// отступ для каждой следующей строки значения
				for (int k2=0;k2<valueDump.length();k2++)
				{
					// Each newline in the dump gets the first line's indentation inserted after
					// it. The index steps past the newline first, and the inserted spaces contain
					// no newline, so the scan only meets the dump's own newlines.
					if(valueDump.charAt(k2) == '\n')
					{
						k2++;
						valueDump.insert(k2, padding);
						valueDump.insert(k2, "    ");
					}
				}
            
                result.append(valueDump);
                result.append('\n');
            }
        }
        
        return result.toString();
	}
	
	public TlvNode findNode(int tag)
	{
		return this.findNodeNth(tag, 1);
	}
	
	/**
	 * instance counts matches from 1, so 0 or less never matches. A hit returns the stored node
	 * itself, not a copy.
	 */
	public TlvNode findNodeNth(int tag, int instance)
	{    	
    	int instanceCounter = 0;
    	for (int k = 0; k < this.nodes.size(); k++)
        {
    		if(nodes.get(k).tag == tag)
    		{
    			instanceCounter++;            			
    			if(instanceCounter == instance)
    			{
    				return nodes.get(k);
    			}
    		}
        }
        
        return new TlvNode();
	}

	/**
	 * 
	 * @param hexPathExpression путь из hex-тегов, разделённых '/'
	 * @return найденный узел или пустой объект
	 */
	public TlvNode findByPath(String hexPathExpression)
	{		
		hexPathExpression = hexPathExpression.replaceAll("\\s", "");
		String[] path = hexPathExpression.split("/");
        
        // split drops trailing empty strings, so a path made only of slashes has no segments.
        if(path.length == 0)  { return new TlvNode(); }
		
        Bytes pathNode = Bytes.fromHex(path[0]);
        // 'pathNode' can contain only 1|2|3-byte tag
                   
        TlvNode result = this.findNodeNth((int)pathNode.toLong(), 1);
                   
        // Each later segment takes the first matching child of the previous node. Once a level is
        // missing, the tag-0 node has no children, so the result stays empty.
        for(int k = 1; k < path.length; k++)
        {
            pathNode = Bytes.fromHex(path[k]);
            result = result.findChild((int)pathNode.toLong(), 1);
        }
        
        return result;
	}

	public TlvParser parse(Bytes bytes)
	{
		// The whole sequence, nested levels included, is validated before the list is cleared.
		Preconditions.check(TlvNode.isValidSequence(bytes), "Ошибка парсинга BER-TLV-записи");
		
		this.nodes.clear();
	
		IntRef offset = new IntRef(0);
		TlvNode node = new TlvNode();
		while (offset.value < bytes.length() && TlvNode.parseNode(bytes, offset, node))
		{
			// parseNode refills one reused node, so each list entry is a copy.
			this.nodes.add(node.copy());
		}
		
		return this;

	}
	
	public String format(int padding)
	{
		return formatWithNames(padding, null);		
	}
	
	@Override
	public String toString()
	{
		return this.format(0);
	}

}

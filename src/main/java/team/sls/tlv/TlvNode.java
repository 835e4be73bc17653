/*
 * Models one BER-TLV node: a tag of up to three bytes packed into an int, plus its value, with
 * static codecs for tags, lengths and whole nodes. parseNode reads one node at an IntRef offset
 * using parseTag and parseLength. isValidEncoding and isValidSequence use parseNode to check
 * buffers recursively through constructed nodes, and decode validates before parsing into this
 * object. Tag 0 means an empty node: finders return one when nothing matches, and encode turns it
 * into no bytes.
 */
package team.sls.tlv;

import team.sls.util.Bytes;
import team.sls.util.IntRef;
import team.sls.util.Preconditions;

public class TlvNode
{
	public int tag = 0;
	public final Bytes value = new Bytes();
	
	public TlvNode()
	{
		
	}
	
	public TlvNode(Bytes bytes)
	{
		this();
		this.decode(bytes);
	}
	
	public static Bytes encodeTlv(int tag, Bytes value)
	{
		Bytes result = new Bytes().reserve(value.length() + 4);
		writeTag(result, tag);
		writeLength(result, value.length());
		result.append(value);
		return result;
	}
	
	public static void writeTag(Bytes target, int tag)
	{
		// Only the non-zero upper bytes are written: 0x5A gives 5A, 0x9F02 gives 9F 02, and
		// 0xDF8105 gives DF 81 05.
		if (tag>>>24 != 0)
		{
			target.appendByte(tag>>> 24);
		}	
		if (tag>>>16 != 0)
		{
			target.appendByte(tag>>>16);
		}
		if (tag>>> 8 != 0)
		{
			target.appendByte(tag>>> 8);
		}
		target.appendByte(tag);	
	}
	
	public static boolean parseNode(Bytes bytes, IntRef offset, TlvNode result)
	{
		// A private cursor means the caller's offset and result change only after the whole node
		// has been read and fits in the buffer.
		IntRef cursor = new IntRef(offset.value);
		IntRef tag = new IntRef(0);
		if (!parseTag(bytes, cursor, tag))
		{
			return false;
		}
		
		IntRef len = new IntRef(0);
		if (!parseLength(bytes, cursor, len))
		{
			return false;
		}
		
		if (len.value > bytes.length() - cursor.value)
		{
			return false;
		}

		result.tag = tag.value;		
		result.value.setRange(bytes, cursor.value, len.value); 
		
		offset.value = cursor.value+len.value;		
		
		return true;
	}

	/**
	 * BER-TLV теги: максимальный размер — 3 байта
	 * @return true если успешно декодирован
	 */
	public static boolean parseTag(Bytes bytes, IntRef offsetAndResult, IntRef result)
	{
		int selfLen = bytes.length();
		
		int off = offsetAndResult.value;		
		
		if (off >= selfLen) { return false; }
		int tag = bytes.getByte(off++);		
		// When the low five bits of the first byte are all set, more tag bytes follow: for
		// example, 9F 02 gives 0x9F02 and DF 81 05 gives 0xDF8105. A tag of 0 fails the final
		// check even though the offset has moved, and parseNode discards that cursor.
		if ((tag & 0x1F) != 0x1F)
		{
			offsetAndResult.value = off;
			result.value = tag;
		}
		else
		{
			if (off == selfLen) { return false; }
			int tagTail = bytes.getByte(off++);
			if ((tagTail != 0x00) && (tagTail != 0x80))
			{
				if(tagTail < 0x80)  // тег из 2 байт
				{
					offsetAndResult.value = off;
					result.value = (tag << 8) | tagTail;
				}
				else  // тег из 3 байт
				{
					if (off == selfLen) { return false; }
					int tagLast = bytes.getByte(off++);
					if (tagLast > 0x7F) {return false; } // тег длиннее 3 байт не поддерживается
					
					offsetAndResult.value = off;
					result.value = (tag << 16) | (tagTail << 8) | tagLast;					
				}
			}
			else { return false; }  // 0x00 или 0x80 tail == некорректно
		}
		
		// проверка результата
		return ( result.value != 0 );
	}	
	
	public static void writeLength(Bytes target, int value)
	{
		// Below 0x80 the length takes one byte. Above that, a prefix from 0x81 to 0x84 gives how
		// many bytes follow: 200 gives 81 C8, and 0x1234 gives 82 12 34.
		if (value >= 0x80) 
		{			
			if (value>>>8 != 0)
			{
				if (value>>>16 != 0)
				{
					if (value>>>24 != 0)
					{
						target.appendByte(0x84);
						target.appendByte(value>>>24);
					}
					else
					{
						target.appendByte(0x83);
					}
					target.appendByte(value>>>16);
				}
				else
				{
					target.appendByte(0x82);
				}
				target.appendByte(value>>>8);
			}
			else { target.appendByte(0x81); }
		}
		
		target.appendByte(value & 0xFF);
	}
	
	public static boolean isConstructedTag(int tag)
	{
		if (tag == 0)
		{
			return false;
		}
		
		// Shifts down to the first tag byte, whose bit 0x20 marks constructed nodes. For example,
		// 0xBF0C reduces to 0xBF, which is constructed, and 0x9F02 reduces to 0x9F, which is
		// primitive.
		while ((tag & 0xff00) != 0)
		{
			tag >>>= 8;
		}
		                
		// 0x20 бит === для конструктора 
		if ((tag & 0x20) == 0x20) { return true; }
		else { return false; }
	}
	
	public static boolean isValidEncoding(Bytes bytes)
	{
		TlvNode node = new TlvNode();
		IntRef offset = new IntRef(0);
		if (!parseNode(bytes, offset, node))
		{
			return false;
		}
		else if (offset.value != bytes.length())
		{
			// Any bytes left after the first node make the encoding invalid.
			return false;
		}
		else if (node.isConstructed())
		{
			return isValidSequence(node.value);
		}
		else
		{
			return true;
		}
	}
	
	/**
	 * parses (!) 'bytes' as length field of any BER TLV node
	 */
	public static boolean parseLength(Bytes bytes, IntRef offset, IntRef result)
	{
		result.value = 0;
		
		if (offset.value >= bytes.length()) { return false; }

		int v = bytes.getByte(offset.value);        
		if(v < 0x80)
		{            
			result.value = v;
    		offset.value++;
    		return true;
    	}
		else
		{        
			// The indefinite form 0x80 is refused, as are prefixes above 0x84. For example, 82 01
			// 00 yields 256 and moves the offset past all three bytes.
			if (v == 0x80)
			{
				return false;
			}
        	
			if(v <= 0x84)
        	{        	
	    		int lengthBytes = v & 0x7F;  // число байт длины
	    		if (offset.value + 1 + lengthBytes > bytes.length()) { return false; }
	    		offset.value++;
        	
        		while(lengthBytes > 0)
        		{
        			result.value <<= 8;
        			result.value |= bytes.getByte(offset.value);
        			offset.value++;
        			
        			lengthBytes--;
        		}
        		// Four length bytes can set the int sign bit, and a length that comes out negative
        		// fails.
        		if (result.value >= 0) { return true; }     
        	}
		}
		
		return false;
	}
	
	public static boolean isValidSequence(Bytes bytes)
	{
		IntRef offset = new IntRef(0);
		TlvNode node = new TlvNode();
        // An empty buffer is valid. A failed parse ends the loop before the end of the buffer, and
        // so the method returns false.
        while (offset.value < bytes.length() && parseNode(bytes, offset, node))
        {
            if (node.isConstructed() && !isValidSequence(node.value)) { return false; }
        }
        return (offset.value == bytes.length());
	}
	
	public TlvNode copy()
	{
		TlvNode result = new TlvNode();
		result.tag = this.tag;            
		result.value.set(this.value);            
		return result;
	}	
	
	public TlvNode findFirstChild(int tag)
	{
		return this.findChild(tag, 1);
	}
	
	/**
	 * instance counts from 1. A primitive node has no children, so it yields a tag-0 node.
	 */
	public TlvNode findChild(int tag, int instance)
	{
		if (!this.isConstructed())
		{
			return new TlvNode();
		}
		else
		{
			return new TlvParser(this.value).findNodeNth(tag, instance);
		}
	}
	
	public void decode(Bytes bytes)
	{
		// The node is cleared first so old content cannot survive; parseNode then runs only on
		// input that isValidEncoding accepted.
		this.clear();
		Preconditions.check(isValidEncoding(bytes), "Некорректная BER-TLV запись");
		parseNode(bytes, new IntRef(0), this);
		return;
	}
	
	public void clear()
	{
		this.tag = 0;
		this.value.clear();
	}
	
	public boolean isConstructed()
	{
		return isConstructedTag(this.tag);
	}

	@Override
	public Object clone() throws CloneNotSupportedException
	{
		return this.copy();
	}
	
	public Bytes encode()
	{
		Bytes encode = new Bytes();
        if (tag != 0)
        {
            encode = encodeTlv(this.tag, this.value);
        }
        return encode;
	}
	
	/**
	 * Two nodes are equal when their tags match and their values hold the same bytes.
	 */
	@Override
	public boolean equals(Object other)
    {
        if (other == null) { return false; }
        if (other == this)          { return true;  } // optimization

        // 1: type
        boolean otherType = true;
        TlvNode otherNode = null;
        if (!(other instanceof TlvNode))
        {
        	otherType = false;
        }
        else
        {
        	otherNode = (TlvNode)other;
        	
        	if (otherNode == null)
        	{
        		otherType = false;
        	}
        }
        
        if (!otherType) { return false; }

        // 2: tag                
        if (!(this.tag == otherNode.tag)) { return false; }

        // 3: value
        if (!(this.value.contentEquals(otherNode.value))) { return false; }
        
        return true;
    } // 'equals'
	
	@Override
	public String toString()
	{
		return this.encode().toHex();
	}
	
}

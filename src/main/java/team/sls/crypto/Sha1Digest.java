/*
 * Computes SHA-1 digests, either over one buffer with hash or incrementally. In the incremental
 * path, init compresses whole 64-byte blocks and starts the byte count, then finish pads and
 * compresses the tail and returns the 20-byte digest. The chaining words and the byte count are
 * fields shared by those calls, so finish needs init first. The 80-word schedule is scratch space
 * reused by every block.
 */
package team.sls.crypto;

import java.util.Arrays;

import team.sls.util.Bytes;
import team.sls.util.Preconditions;

public class Sha1Digest implements Digest
{	
	private int[] schedule;

	/**
	 * These are the chaining values every message starts from; init clones them so the constant
	 * itself is never changed.
	 */
	private static final int[] INITIAL_STATE = new int[]
	{
		1732584193,
		-271733879,
		-1732584194,
		271733878,
		-1009589776
	};
	
	// дополнение сообщения: байт 0x80, нули и длина сообщения в битах в последних 8 байтах
	private static Bytes padMessage(Bytes bytes, long bitLength)
	{
		int byteLength = bytes.length();
        int rem = byteLength % 64;
        // The tail's remainder equals the whole message's remainder, because init accepts only
        // whole blocks. For example, 3 bytes give rem 3, 53 padding bytes and 64 bytes in all,
        // with 0x80 at index 3 and the count 24 in the last 8 bytes. A 60-byte tail leaves no room
        // for the length, so the total becomes 128.
        int paddingLen = rem < 56 ? (56 - rem) : 64 + 56 - rem;
        int paddedLength = byteLength + paddingLen + 8;	
        
        Bytes bb = new Bytes(paddedLength);
        
        bb.setByte(byteLength, 0x80);
           
        int hInt = (int)(bitLength>>>32);
        int lInt = (int)bitLength;
            
        bb.setInt(paddedLength-8, hInt);
        bb.setInt(paddedLength-4, lInt);
        
        System.arraycopy(bytes.array(), 0, bb.array(), 0, byteLength);
        
        return bb;
	}
	
	private int[] state;
	private int totalLength;  // общая длина всех блоков
	
	private void processBlocks(Bytes data)
	{
		int units = 64;
		
		int length = data.length();
		
		Preconditions.check((length & 63) == 0, "Данные не выровнены");
		
		int[] st = this.state;
		
		int a = st[0];
		int b = st[1];
		int c = st[2];
		int d = st[3];
		int e = st[4];
		
		// число 64-байтовых блоков
		int blockCount = length / units;
		
		// Process the message in successive 512-bit chunks
		for (int blockIndex = 0; blockIndex < blockCount; blockIndex++)
		{
			int[] w = schedule;
			Arrays.fill(w, 0);
            
			// предварительное заполнение
            for (int t = 0; t < 16; t++)
            {
                // Word t of a block starts at byte blockIndex*64 + t*4.
                w[t] = data.getInt((blockIndex<<6) + (t<<2) );                
            } 
			
            for (int t = 16; t < 80; t++) 
            {
                int temp = w[t-3] ^ w[t-8] ^ w[t-14] ^ w[t-16];
                w[t] = ((temp << 1) | (temp >>> 31));         
            }
            
			int a_s = a;
			int b_s = b;
			int c_s = c;
			int d_s = d;
			int e_s = e;

			int temp, k, f;
			for (int j = 0; j < 80; j++)
			{
				// The round function and constant change every 20 steps: choice, parity, majority,
				// then parity. int additions wrap modulo 2^32, as SHA-1 arithmetic needs.
				if (j < 20)
				{
					k = 0x5A827999;
					f = (b_s & c_s) | (~b_s & d_s);
				}
				else
				{
					if (j < 40)
					{
						k = 0x6ED9EBA1;
						f = (b_s ^ c_s ^ d_s);
					}
					else
					{
						if (j < 60)
						{
							k = 0x8F1BBCDC;
							f = (b_s & c_s) | (b_s & d_s) | (c_s & d_s);
						}
						else
						{
							k = 0xCA62C1D6;
							f = (b_s ^ c_s ^ d_s);
						}
					}
				}

				temp = ((a_s << 5) | (a_s >>> 27)) + f + e_s + k + w[j];
				e_s = d_s;
				d_s = c_s;
				c_s = (b_s << 30) | (b_s >>> 2);
				b_s = a_s;
				a_s = temp;
			}
			
			a += a_s;
			b += b_s;
			c += c_s;
			d += d_s;
			e += e_s;
		}
				
		st[0] = a;
		st[1] = b;
		st[2] = c;
		st[3] = d;
		st[4] = e;
	}
	
	public Sha1Digest(){		
		this.schedule = new int[80];
	}	
	
	/**
	 * Clones the arrays so the copy continues independently from the same point; state exists only
	 * once init has run.
	 */
	public Sha1Digest copy()
	{
		Sha1Digest res = new Sha1Digest();
		res.schedule = this.schedule.clone();
		res.state = this.state.clone();
		res.totalLength = this.totalLength;
		return res;
	}
		
	public Bytes hash(Bytes data)
	{
		// An empty first block resets the state and the count, so one instance can hash message
		// after message.
		init(Bytes.empty());
		return finish(data);
	}
	
	/**
	 * 
	 * @param firstBlock должен быть пустым или содержать первые данные, кратные 64 байтам
	 */
	public void init(Bytes firstBlock)
	{
		Preconditions.check((firstBlock.length() & 63) == 0, "Block size must be 0 or multiple 64 bytes");
		
		this.state = INITIAL_STATE.clone();
		
		this.totalLength = firstBlock.length();
		
		processBlocks(firstBlock);
	}
	
	public Bytes finish(Bytes lastBlock)
	{
		totalLength += lastBlock.length();
		
		// add filler if we have < 64 bytes left
		long bitTotalLength = totalLength;
		// The count is widened to long first, because the int byte count times 8 would overflow
		// from 268,435,456 bytes on.
		bitTotalLength *= 8;
		
		Bytes bytes = padMessage( lastBlock, bitTotalLength);
		
		processBlocks(bytes);
		
		Bytes result = new Bytes();
		
		result.reserve(20);				
		
		result.appendInt(this.state[0]);
		result.appendInt(this.state[1]);
		result.appendInt(this.state[2]);
		result.appendInt(this.state[3]);
		result.appendInt(this.state[4]);
		
		return result;
	}
	
	@Override public Object clone() throws CloneNotSupportedException
	{
		return this.copy();
	}
}

/*
 * Base for mapping one LOCP message element to and from a 4-byte header plus body. The header
 * holds the element type in bytes 0-1 and the body length in bytes 2-3, both big-endian. Writing
 * goes prepare(element) then marshal(buffer); reading goes prepare(buffer) then unmarshal().
 * Subclasses supply the body steps, and the header array carries state between the two calls of
 * each pair.
 */
package com.lorrono.server.locp.mapping;

import com.lorrono.server.locp.LogUtil;
import com.lorrono.server.locp.api.LocpElement;

import java.nio.ByteBuffer;

public abstract class LocpElementMapper<T extends LocpElement> extends BaseMapper<T>
{
	protected LocpElementType elementType;

	protected LocpElementMapper(LocpElementType elementType)
	{
		header = new byte[4];
		this.elementType = elementType;
	}
	public final int getBodyLength() {
		// Masks with 0xff because bytes are signed: header[2]=0x01 and header[3]=0x2C give
		// (1<<8)|44 = 300, and 0xFF in byte 3 adds 255 rather than -1.
		return (((header[2] & 0xff) << 8) | (header[3] & 0xff));
	}
	private final void setBodyLength(int length) {
		// Only the low 16 bits are kept, so body lengths range 0 to 65535; 300 stores 0x01 then
		// 0x2C.
		header[2] = (byte) ( (length & 0xFF00) >>> 8 );
		header[3] = (byte) ( (length & 0x00FF) );
	}
	
	public final int prepare(T element)
	{
		try
		{
			// The body is prepared first because its length must be known before the header can be
			// filled.
			int bodyLength = prepareBody(element);
			header[0] = (byte) ( (elementType.value() >>> 8) & 0xFF );
			header[1] = (byte) ( elementType.value() & 0x00FF );
			setBodyLength(bodyLength);
		}
		catch (Throwable th)
		{
			throw th;
		}
		return getTotalLength();
	} 
	
	protected abstract int prepareBody(T element);   
	
	/**********************************************************************/	
	
	public final void marshal(ByteBuffer buffer)
	{
		// Checked only when assertions are enabled; prepare(element) must already have filled the
		// header.
		assert (buffer.remaining() >= (4)) : "Buffer Overflow - not enough space to write message element header";
		try
		{
			buffer.put(header);
			marshalBody(buffer);
		}
		catch (Throwable th)
		{
			throw th;
		}
	}
  
	protected abstract void marshalBody(ByteBuffer buffer);  

	/**********************************************************************/
	
	public final void prepare(ByteBuffer buffer)
	{
		// Read and validate the header information
		if (buffer.remaining() < 4)
		{
		    LogUtil.error("Buffer Underflow - not enough data to read message element header (elementType, buffer)", elementType, new LogUtil.ByteBufferDumper(null, buffer));
			throw new IllegalArgumentException("Buffer Underflow - not enough data to read message element " + elementType + " header, remaining: " + buffer.remaining());
		}
		// Consumes the 4 header bytes; the type bytes are stored but not compared with elementType
		// here.
		buffer.get(header);
		int length = getBodyLength();
		// The declared length must fit in what remains, though the buffer may hold further
		// elements after this one.
		if (length > buffer.remaining())
		{
		    LogUtil.error("Invalid length in message element header (elementType, length, buffer)", elementType, length, new LogUtil.ByteBufferDumper(null, buffer));
			throw new IllegalArgumentException("Invalid length: " + length + " in message element " + elementType + " header, remaining: " + buffer.remaining());
		}

		// Prepare the body of the message
		boolean success = false;
		try
		{
		    prepareBody(buffer);
		    success = true;
		}
		finally
		{
		    // The finally block logs the element type and buffer on failure while the original
		    // exception still propagates.
		    if (!success) LogUtil.error("Prepare for Unmarshal failed (elementType, buffer)", elementType, new LogUtil.ByteBufferDumper(null, buffer));
		}
	}
	
	protected abstract void prepareBody(ByteBuffer buffer);
    

    /**********************************************************************/
	
	public final T unmarshal()
	{
	    T result = null;
	    boolean success = false;
		try
		{
		    result = unmarshalBody();
		    success = true;
		}
		finally
		{
		    if (!success) LogUtil.error("Unmarshal failed (elementType)", elementType);		        
		}
		return result;
	}
	
	protected abstract T unmarshalBody();
	
    /**********************************************************************/
	
	public LocpElementType getElementType()
	{
		return elementType;
	} 
	
	/**
	 * Copies bytes as chars until the first control or high byte that is not whitespace: A, B,
	 * 0x00, C gives AB, while a tab is kept. A byte of 128 or more widens with sign extension to a
	 * char at U+FF80 or above, not to its Latin-1 character.
	 */
	public static String getPrintableString(byte[] bytes) {
		StringBuffer sb = new StringBuffer();
		char c;
		for (byte b : bytes) {
			c = (char) b;
			if (Character.isISOControl(c) || ((b & 0xff) >= 128)) {
				if (!Character.isWhitespace(c)) {
					break;
				}
			}
			sb.append(c);
		}
		return sb.toString();
	} 
}

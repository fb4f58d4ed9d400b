/*
 * Base for mapping a whole LOCP message to and from bytes: a 4-byte header, then a body of element
 * records, each handled by a LocpElementMapper. On write, prepare(message) takes the sequence
 * number from the message's MessageContext, lets the subclass build element mappers and fills the
 * header; marshal then writes the header and every queued element in order. On read,
 * prepare(buffer) takes the header and walks the rest of the buffer, creating one element mapper
 * per element through the factory and rejecting types outside validElementTypes. unmarshal then
 * has the subclass build the message and attaches a fresh MessageContext with the id and sequence
 * number.
 */
package com.lorrono.server.locp.mapping;

import com.lorrono.server.locp.LogUtil;
import com.lorrono.server.locp.api.LocpMessage;

import java.nio.ByteBuffer;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Set;

public abstract class LocpMessageMapper<T extends LocpMessage> extends BaseMapper<T>
{
    private LocpMessageId messageId;
    private int sequenceNumber;
    /**
     * Unlike element mappers, the body length is kept in a field, not in the header bytes.
     */
    private int bodyLength;

    // Mapper for each element of the message
    protected LocpElementMapperFactory elementMapperFactory;
    private Set<LocpElementType> validElementTypes;
    
    /**
     * Filled in element order by addElementMapper; marshalBody walks it in that order, while
     * getNextElementMapper removes from the head.
     */
    protected Queue<LocpElementMapper> elementMappers; 

    /**
     * Static, so setUnmarshallBody on any instance changes the flag for every mapper.
     */
    protected static boolean unmarshallBody = true;
    protected static boolean preserveRawBytes = false;
    
    protected LocpMessageMapper(LocpMessageId messageId, 
                                Set<LocpElementType> validElementTypes,
                                LocpElementMapperFactory elementMapperFactory)
    {
        this.messageId = messageId;
        this.validElementTypes = validElementTypes;
        this.elementMapperFactory = elementMapperFactory;
        this.elementMappers = new LinkedList<LocpElementMapper>();
        header = new byte[4];
    }
    
    protected final void addElementMapper(LocpElementMapper elementMapper)
    {
        // Checked only when assertions are enabled; without them any element type is queued.
        assert validElementTypes.contains(elementMapper.getElementType()) 
                : "Trying the add an invalid element mapper";
        elementMappers.add(elementMapper);
    }
    
    protected final LocpElementMapper getNextElementMapper()
    {
        // poll removes the head, so a mapper taken here is no longer written by marshalBody, and
        // null comes back once the queue is empty.
        return elementMappers.poll();
    }
    
    public final int getBodyLength() {
        return bodyLength;
    }
    private final void setBodyLength(int length) {
        this.bodyLength = length;
    }
    
    public final int prepare(T message)
    {
        try
        {
            // Without assertions, a context of another type fails at the cast with
            // ClassCastException.
            assert (message.getContext() instanceof MessageContext) : "Invalid Message Context"; 
            MessageContext context = (MessageContext) message.getContext();
            this.sequenceNumber = context.getSequenceNumber();
            // The context gets this mapper's id before the body is prepared, so subclass code can
            // already see it.
            context.setMessageId(this.getMessageId());
            int bodyLength = prepareBody(message);
            // The message id goes in big-endian order, e.g. 0x0123 becomes 0x01 then 0x23.
            header[0] = (byte) ( (this.getMessageId().value() >>> 8) & 0xFF );
            header[1] = (byte) ( this.getMessageId().value() & 0x00FF );
            // Only the low byte of the sequence number fits: 300 is written as 44. header[3] is
            // not set here.
            header[2] =  (byte) (this.sequenceNumber & 0x00FF);
            setBodyLength(bodyLength);
        }
        catch (Throwable th)
        {
            throw th;
        }
        return this.getTotalLength();
    } 
    
    protected abstract int prepareBody(T message);   
    
    /**********************************************************************/	
    
    public void marshal(ByteBuffer buffer)
    {
        assert (buffer.remaining() >= (4)) : "Buffer Overflow - not enough space to write message header";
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
  
    protected void marshalBody(ByteBuffer buffer)
    {
        // Writes elements in queue order, each with its own header, right after the message
        // header.
        for (LocpElementMapper elementMapper : this.elementMappers)
        {
            elementMapper.marshal(buffer);
        }
    }  

    /**********************************************************************/
	
    public final void prepare(ByteBuffer buffer)
    {
        // Verify the header data
        assert buffer.remaining() >= 4 : "Buffer Underflow - not enough data to read message header";
        buffer.get(header);
        // Masking restores the 0 to 255 range, so byte 0xC8 becomes 200, not -56. No length is
        // read from the header: everything left in the buffer is taken as this message's body, so
        // bytes after this message would be parsed as its elements.
        this.sequenceNumber = header[2] & 0x000000FF;
        
        // have to assume the remaining buffer is the length of the body
        setBodyLength(buffer.remaining());

        // Here's the real guts of the system
        boolean success = false;
        try
        {
            prepareBody(buffer);
            success = true;
        }
        finally
        {
            // The finally block logs the id and sequence number on failure while the original
            // exception still propagates.
            if (!success) LogUtil.error("Prepare for Unmarshal failed(messageId,sequenceNumber)", this.messageId, this.sequenceNumber);   
        }
    }
  
    /**
     * Loads all the element mappers required by this message
     * using the elements contained in the buffer.
     * 
     * @param buffer
     */
    protected void prepareBody(ByteBuffer buffer)
    {
        // Absolute gets peek at the two type bytes without moving the position, so the element
        // mapper can still read its full header; with only one byte left, the second get throws
        // IndexOutOfBoundsException. Each pass relies on the element's prepare moving the position
        // past that element.
        while (buffer.hasRemaining())
        {
            // Check this elements type
            int elementTypeValue = 
                    ( ((buffer.get(buffer.position()) & 0xFF) << 8) |
                    (buffer.get(buffer.position() + 1) & 0xFF) );
            // A type outside this message's set stops the whole parse with
            // IllegalArgumentException after the buffer is logged.
            if (!validElementTypes.contains(LocpElementType.fromValue(elementTypeValue)))
            {
                LogUtil.error("Invalid element type for message (elmtType,messageId,sequenceNumber,validElementTypes,buffer)", elementTypeValue, this.messageId, this.sequenceNumber, this.validElementTypes, new LogUtil.ByteBufferDumper(null, buffer));
                throw new IllegalArgumentException("Invalid element type " + elementTypeValue + " for message " + this.messageId);
            }
            
            // Load the element data into the mapper
            LocpElementMapper elementMapper = elementMapperFactory.createElementMapper(LocpElementType.fromValue(elementTypeValue));
            assert elementMapper != null : "LocpElementMapperFactory.createElementMapper returned null for element type " + LocpElementType.fromValue(elementTypeValue);
            // Reads the element header and checks its length against the bytes that remain before
            // the element body is prepared.
            elementMapper.prepare(buffer);

            // Store this elementMapper for subsequent marshalling
            addElementMapper(elementMapper);
        }        
    }
    
    /**********************************************************************/
    
     
    /**
     * Unmarshal the message.
     * Note that only the Body gets unmarshaled here. The Message Id has 
     * already been extracted when this mapper was loaded in. 
     */
    public final T unmarshal()
    {
        T message = null;
        boolean success = false;
        try
        {
            message = unmarshalBody();
            // store the message id and sequence number in the message context
            MessageContext context = new MessageContext(message);
            // Any context the subclass set is replaced. The id stored is this mapper's constructor
            // id, not the header bytes, and the sequence number is the one read in prepare(buffer)
            // or set through setSequenceNumber.
            context.setSequenceNumber(this.sequenceNumber);
            context.setMessageId(this.messageId);
            message.setContext(context);
            success = true;
        }
        finally
        {
            if (!success) LogUtil.error("Unmarshal failed(messageId,sequenceNumber)", this.messageId, this.sequenceNumber);
        }
        
        return message;
    }
    
    protected abstract T unmarshalBody();
    
    /**********************************************************************/
    
    public LocpMessageId getMessageId()
    {
        return messageId;
    }

    public int getSequenceNumber() {
        return sequenceNumber;
    }
    
    public void setSequenceNumber(int sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public boolean doUnmarshallBody() {
        return unmarshallBody;
    }
    public void setUnmarshallBody(boolean unmarshallBody) {
        LocpMessageMapper.unmarshallBody = unmarshallBody;
    }

    public static boolean isPreserveRawBytes() {
        return preserveRawBytes;
    }

    public static void setPreserveRawBytes(boolean preserveRawBytes) {
        LocpMessageMapper.preserveRawBytes = preserveRawBytes;
    }

    /**
     * Carries the wire sequence number and message id alongside a message: prepare(message) reads
     * the number from it, and unmarshal fills both.
     */
    public static class MessageContext extends LocpMessage.Context {
        private int sequenceNumber;
        private LocpMessageId messageId;
        private byte[] messageBytes;
        
        public MessageContext(LocpMessage message) {
            super(message);
        }

        public int getSequenceNumber() {
            return sequenceNumber;
        }

        public void setSequenceNumber(int sequenceNumber) {
            this.sequenceNumber = sequenceNumber;
        }

        public LocpMessageId getMessageId() {
            return messageId;
        }

        public void setMessageId(LocpMessageId messageId) {
            this.messageId = messageId;
        }
    }
}

package com.cisco.server.aaa;

/**
 * This holds a value from 0 to 65535, both as an int and as the same 16 bits in a signed short.
 */
public class uint16 {
    
    public final static int MIN_VALUE = 0;
    public final static int MAX_VALUE = 65535; 
    public final static int size = 2;
    
    int intValue;
    short shortValue;
    
    public uint16(int i) {
        if (i < MIN_VALUE || i > MAX_VALUE)
            throw new NumberFormatException("Number "+ i + " is out of range: (" + MIN_VALUE + " - " + MAX_VALUE + ").");
            
        intValue = i;
        int mask = 0xffff;
        // Values above 32767 become negative shorts. For example, 65535 becomes -1.
        shortValue = (short)((intValue ) & mask);
    }
    
    public byte[] getBytes() {
        byte[] buffer = new byte[size];
        
        int value = shortValue;
        for (int bit = 0; bit < size; bit++) {
            // The bytes are written big-endian: 0x1234 gives {0x12, 0x34}.
            buffer[buffer.length - 1 - bit] = (byte)(value >> (8*bit));
        }
        return buffer;
    }
    
    public int size() {
        return size;
    }
    
     /**
     * Returns the value stored in this uint16.
     * 
     * @return int  the value stored, as an int.
     */
    public int getValue() {
        return intValue;
    }
    
    /**
     * Returns the value stored in this uint16.
     * 
     * @return short  the value stored, as an short.
     */
    public short getShort() {
        return shortValue;
    }
    
    /**
     * Returns a <code>String</code> object representing this
     * uint16's value.  The value is converted to signed
     * decimal representation and returned as a string, exactly as if
     * the integer value were given as an argument to the
     * {@link java.lang.Integer#toString(int)} method.
     *
     * @return     a string representation of the value of this object in
     *          base&nbsp;10.
     */
    public String toString() {
        // This prints the unsigned value, so 65535 prints "65535", matching getValue.
        return String.valueOf(intValue);
    }

}

package com.cisco.server.aaa;

public class uint32 {
    
    public final static long MIN_VALUE = 0;
    public final static long MAX_VALUE = 4294967295L; 
    public static int size = 4;
    
    long longValue = 0;
    int intValue;
    
    public uint32(long i) {
        if (i < MIN_VALUE  || i > MAX_VALUE)
            throw new NumberFormatException("Number "+ i + " is out of range: (" + MIN_VALUE + " - " + MAX_VALUE + ").");
            
        longValue = i;
        // The literal 0xffffffff is the int -1, so the mask keeps all bits, and the cast keeps the
        // low 32. For example, 4294967295 becomes the int -1.
        intValue = (int)(longValue & 0xffffffff);
    }
    
    /**
     * No range check is done here. The int bits are read as unsigned, so -1 gives 4294967295.
     */
    public uint32(int i) {
        
        intValue = i;
        longValue = i & 0x00000000ffffffffL;
    }
    
    public byte[] getBytes() {
        byte[] buffer = new byte[size];
                
        int value = intValue;
        for (int bit = 0; bit < size; bit++) {
            // The bytes are written big-endian, most significant first: 0x01020304 gives {1, 2, 3,
            // 4}.
            buffer[buffer.length - 1 - bit] = (byte)(value >> (8*bit));
        }
        return buffer;
    }
    
    public int size() {
        return size;
    }
    
     /**
     * Returns the value stored in this uint32.
     * 
     * @return long  the value stored, as a long.
     */
    public long getValue() {
        return longValue;
    }
    
    /**
     * Returns the value stored in this uint32.
     * 
     * @return int  the value stored, as an int.
     */
    public int getInt() {
        return intValue;
    }
    
    /**
     * Returns a <code>String</code> object representing this
     * uint32's value.  The value is converted to signed
     * decimal representation and returned as a string, exactly as if
     * the integer value were given as an argument to the
     * {@link java.lang.Long#toString(long)} method.
     *
     * @return     a string representation of the value of this object in
     *          base&nbsp;10.
     */
    public String toString() {
        // This prints the unsigned long value, not the signed int.
        return String.valueOf(longValue);
    }

}

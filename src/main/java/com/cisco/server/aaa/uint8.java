package com.cisco.server.aaa;

public class uint8 {
    
    public final static int MIN_VALUE = 0;
    public final static int MAX_VALUE = 255; 
    public final static int size = 1;
    
    int intValue;
    byte byteValue;
    
    public uint8(int i) {
        if (i < MIN_VALUE || i > MAX_VALUE)
            throw new NumberFormatException("Number "+ i + " is out of range: (" + MIN_VALUE + " - " + MAX_VALUE + ").");
            
        intValue = i;
        int mask = 0xff;
        // Values above 127 become negative bytes. For example, 200 becomes -56.
        byteValue = (byte)((intValue >> 0) & mask);
    }
    
    public uint8(byte b) {
        byteValue = b;
        // Masking with 0xff undoes sign extension, so the byte -1 gives 255.
        intValue = b & 0xff;
    }
    
    public int size() {
        return size;
    }
    
     /**
     * Returns the value stored in this uint8.
     * 
     * @return int  the value stored, as an int.
     */
    public int getValue() {
        return intValue;
    }
    
    /**
     * Returns the value stored in this uint8.
     * 
     * @return byte  the value stored, as a byte.
     */
    public byte getByte() {
        return byteValue;
    }
    

    /**
     * Returns a <code>String</code> object representing this
     * uint8's value.  The value is converted to
     * decimal representation and returned as a string, exactly as if
     * the integer value were given as an argument to the
     * {@link java.lang.Integer#toString(int)} method.
     *
     * @return     a string representation of the value of this object in
     *          base&nbsp;10.
     */
    public String toString() {
        // This prints the unsigned int, so the byte -1 prints "255".
        return String.valueOf(intValue);
    }
    
    /**
    * Compares the stored byte with the given byte.
    *
    * @param   obj   the byte to compare with.
    * @return  <code>true</code> if the bytes are the same;
    *          <code>false</code> otherwise.
    */
    public boolean equals(byte obj) {
        // This is an overload taking a byte and does not override Object.equals. It compares raw
        // bits, so 255 equals (byte)0xFF.
        return byteValue == obj;
    }

}

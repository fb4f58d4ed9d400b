package com.cisco.common.util;

/**
 * The MacAddressMapElem provides an object which can be used to access the 
 * MacAddress instances in a static collection without the overhead associated
 * with allocating the byte array and creating a MacAddress instance.
 * _address and _offset are used in the hashcode, equals and compareTo methods
 * to represent the associated MacAddress instance.
 */
class MacAddressMapElem implements java.lang.Comparable {

    protected static final java.lang.Class _Class = MacAddressMapElem.class;

    /**
     * A view of six bytes starting at _offset in an array that is referenced, not copied; those
     * bytes must not change while the key sits in a map.
     */
    protected byte[] _address;
    protected int _offset;

    protected MacAddressMapElem(byte[] address, int offset) {
        _address = address;
        _offset = offset;
    }

    protected MacAddressMapElem() {
        _address = null;
        _offset = 0;
    }
    
    /**
     * Always formats as a canonical, dash-delimited address, whichever store holds this key.
     */
    public String toString() {
        StringBuffer buf = new StringBuffer("<MacAddressMapElem address=\"");
        byte[] realAddrBytes = new byte[MacAddress.LENGTH];
        System.arraycopy(_address, _offset, realAddrBytes, 0, MacAddress.LENGTH);        
        buf.append(new MacAddress(realAddrBytes).toString());
        buf.append("\" />");
        return(buf.toString());
    }

    /**
     * Compares the six bytes at each offset, last octet first; null or any other type gives false.
     */
    public boolean equals(Object obj) {
        boolean areEqual = false;
        try {
            MacAddressMapElem donor = (MacAddressMapElem) obj;
            if (donor != null) {
                int ndx;
                areEqual = true;
                for (ndx = MacAddress.LENGTH - 1; ndx >=0 && areEqual; ndx--)
                    areEqual = _address[_offset + ndx] == donor._address[donor._offset + ndx];
            }
        }
        catch (ClassCastException cce) {
            areEqual = false;
        }
        return(areEqual);    // bytewise comparison of all six address octets
    }

    /**
     * Same bit layout as MacAddress.hashCode(), built from octets 2 to 5; needs six readable bytes
     * from _offset.
     */
    public int hashCode() {
        return((_address[_offset + 2] & 0xFF) << 24 | (_address[_offset + 3] & 0xFF) << 16 |
               (_address[_offset + 4] & 0xFF) << 8 |  (_address[_offset + 5] & 0xFF));
    }

    public int compareTo(Object obj)
            throws ClassCastException {
        MacAddressMapElem donor = (MacAddressMapElem) obj;
        for (int ndx = 0; ndx < MacAddress.LENGTH; ndx++) {
            // Signed byte comparison, matching MacAddress.compareTo().
            if (_address[_offset + ndx] < donor._address[donor._offset + ndx])
                return -1;
            if (_address[_offset + ndx] > donor._address[donor._offset + ndx])
                return 1;
        }
        return 0;
    }
}

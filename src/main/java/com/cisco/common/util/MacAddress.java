package com.cisco.common.util;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * A MAC address held as its octets, plus a flag for whether they came in canonical or bit-reversed
 * form. Instances from allocate() are shared, so their octets must not be changed.
 */
public class MacAddress extends OctetString implements java.lang.Comparable
{
    static final long serialVersionUID = -5459223830912034530L;

    public static final int LENGTH = 6;
    protected boolean _isCanonical = true;
    /**
     * Formatted strings cached per delimiter; transient, so rebuilt lazily after deserialization.
     */
    protected transient HashMap _toString = null;

    private final static int MAX_MAC_ADDRESS_CACHE = 20000;
    /**
     * Interning caches, one map and list per bit order, each capped at MAX_MAC_ADDRESS_CACHE
     * entries. The list records insertion order for eviction.
     */
    private static HashMap _CanonicalMacAddressStore = new HashMap();
    private static HashMap _NonCanonicalMacAddressStore = new HashMap();
    private static LinkedList _CanonicalMacAddressList = new LinkedList();
    private static LinkedList _NonCanonicalMacAddressList = new LinkedList();
    /**
     * Single reusable lookup key, pointed at the caller's bytes for each lookup; guarded by
     * locking on itself.
     */
    private static MacAddressMapElem _StoreSearchKey = new MacAddressMapElem();

    public MacAddress(byte[] address)
    {
        // Keeps the caller's array rather than copying it.
        _octets = address;
    }

    /**
     * Bit-reverses the octets when the address is not canonical.
     */
    public MacAddress(byte[] address, boolean isCanonical)
    {
        _octets = address;
        _isCanonical = isCanonical;
        // Non-canonical input is stored bit-reversed; the flag still records the source form, and
        // equals() compares it.
        if (!isCanonical) {
            rotateOctets();
        }
    }

    /**
     * Bit-reverses the octets only when doRotate is set, independent of
     * the isCanonical flag.
     */
    public MacAddress(byte[] address, boolean isCanonical, boolean doRotate) {
        _octets = address;
        _isCanonical = isCanonical;
        if (doRotate) {
            rotateOctets();
        } 
    }

    /**
    * Allocates a MacAddress object containing a byte array of octets from
    * the byte array provided as an argument.  The value of the 6 octets
    * belonging to the address is copied into a new byte array. <p>
    * The address passed in to this function will typically have the MAC 
    * address embedded in it, starting at the offset provided in the second
    * parameter.  The isCanonical parameter indicates whether the addr bytes
    * are bit-reversed.
    */
    public static MacAddress allocate(final byte[ ] internalAddress, final int offset, final boolean isCanonical) {
        // Needs six readable bytes from offset. Returns the cached instance when the same six
        // bytes and bit order were seen before.
        MacAddress newAddress = null;
        // Lock order is search key first, then map; the key lock is needed because its fields are
        // overwritten for every lookup.
        synchronized(_StoreSearchKey){
            HashMap addrMap = isCanonical ? _CanonicalMacAddressStore : _NonCanonicalMacAddressStore;
            _StoreSearchKey._address = internalAddress;
            _StoreSearchKey._offset = offset;

            // Check to see if this value is already in the data store
            synchronized(addrMap){
                    // Map keys compare the raw input bytes, before any bit reversal, so repeated
                    // lookups with the same input hit.
                    if ((newAddress = (MacAddress) addrMap.get(_StoreSearchKey)) == null){
                            LinkedList addrList = isCanonical ? _CanonicalMacAddressList : _NonCanonicalMacAddressList;
                            byte[ ] realAddress = new byte[LENGTH];
                            System.arraycopy(internalAddress, offset, realAddress, 0, LENGTH);
                            // The stored key wraps its own copy, so later reuse of the caller's
                            // buffer cannot alter a map key.
                            MacAddressMapElem elem = new MacAddressMapElem(realAddress, 0);
                            newAddress = new MacAddress(realAddress, isCanonical);
                           // The new MacAddress has not been seen before so store it
                            addrMap.put(elem, newAddress);
                            // Keep insertion order so the oldest address is evicted first
                            addrList.add(elem);
                            // FIFO, not LRU: hits do not move an entry, so the 20001st insertion
                            // evicts the oldest. Holders of an evicted instance keep it; a later
                            // allocate creates a new, equal instance.
                            if (addrMap.size() > MAX_MAC_ADDRESS_CACHE)
                                    addrMap.remove(addrList.removeFirst());
                    }    // if new address	 
            }	// synchronized(addrMap)
        }	// synchronized(_StoreSearchKey)
        return newAddress;
    }

     /**
    * Allocates a MacAddress object containing a byte array of octets from
    * the byte array provided as an argument.  The value of the 6 octets
    * belonging to the address is copied into a new byte array. <p>
    * The address passed in to this function will typically have the MAC address
    * embedded in it, starting at the offset provided in the second parameter.
    */
    public static final MacAddress allocate(byte[ ] internalAddress, int offset) {
        return(allocate(internalAddress, offset, true));
    }

     /**
    * Allocates a MacAddress object containing a byte array of octets from
    * the byte array provided as an argument.  The value of the 6 octets
    * belonging to the address is copied into a new byte array.
    */
    public static final MacAddress allocate(byte[ ] internalAddress){
        return(allocate(internalAddress, 0, true));
    }

     /**
    * Allocates a MacAddress object containing a byte array of octets from
    * the byte array provided as an argument.  The value of the 6 octets
    * belonging to the address is copied into a new byte array.
    */
    public static final MacAddress allocate(byte[ ] internalAddress, boolean canonical){
        return(allocate(internalAddress, 0, canonical));
    }

    /**
     * Returns the internal array itself; changing it changes this address and, for cached
     * instances, every holder's copy.
     */
    public byte[] getByteAddress()
    {
        return _octets;
    }

    public boolean isCanonical()
    {
        return _isCanonical;
    }

    public String separator(){
        return _isCanonical ? "-" : ":";
    }

    public String toString(){
        return toStringWithSeparator(separator());
    }

    public synchronized String toStringWithSeparator(String delimiter)
    {
        if (delimiter == null)
            delimiter = "";
        String retval = null;
        // A null delimiter is cached under "". Example: octets 00 0d 28 e2 08 c5 with "-" give
        // "00-0d-28-e2-08-c5"; hex digits are lowercase.
        if (_toString != null)
            retval = (String) _toString.get(delimiter);
        else
            _toString = new HashMap();
        if (retval == null) {
            StringBuffer sb = new StringBuffer();
            for (int i=0; i < _octets.length; i++) {
                int octet = _octets[i] & 0xFF;
                if (octet < 16)
                    sb.append("0");
                sb.append(Integer.toHexString(octet));
                if (i != _octets.length-1)
                    sb.append(delimiter);
            }
            retval = sb.toString();
            _toString.put(delimiter, retval);
        }
        return retval;
    }

    public boolean equals(Object obj)
    {
        if (obj == null)
            return false;
        if (obj instanceof MacAddress)
            return ((MacAddress) obj).macEquals(this);
        return false;
    }

    protected boolean macEquals(MacAddress addr)
    {
        // Addresses with the same octets but different canonical flags are not equal.
        if (addr == null || _isCanonical != addr._isCanonical)
            return false;
        if (_octets == null || addr._octets == null || _octets.length !=
        addr._octets.length) {
            if (_octets == null && addr._octets == null)
                return true;
            return false;
        }
        for (int i = _octets.length -1; i >= 0; i--) {
            if (_octets[i] != addr._octets[i])
                return false;
        }
        return true;
    }

    public int hashCode() {
        // We know _octets.length to be 6.  Also since the mac addr is essentially random
        // the only interesting bytes are those having the most precision (ie the last four)
        return (((_octets[2] & OCTET_MASK) << 24) | ((_octets[3] & OCTET_MASK) << 16) |
        ((_octets[4] & OCTET_MASK) << 8) | (_octets[5] & OCTET_MASK));
    }

    /**
     * Bytes compare as signed values, so octets 0x80..0xff sort before 0x00..0x7f. The canonical
     * flag is ignored.
     */
    public int compareTo(Object obj)
    throws ClassCastException
    {
        MacAddress towhat = (MacAddress) obj;
        for (int i=0; i<_octets.length; i++) {
            if (_octets[i] < towhat._octets[i])
                return -1;
            if (_octets[i] > towhat._octets[i])
                return 1;
        }
        return 0;
    }

    /**
     * Reverses the bit order within each octet; octet order is unchanged. Example: 0x01 becomes
     * 0x80, 0x0d becomes 0xb0.
     */
    protected void rotateOctets(){
        byte[] bits = new byte[_octets.length];
        for (int i = 0; i < _octets.length; i++){
            int srcbits = _octets[i];
            int dstbits = 0;
            for (int j = 0; j < Byte.SIZE; j++) {
                // srcbits is sign-extended, but only its low eight bits are read.
                dstbits |= (srcbits & 1) << ((Byte.SIZE-1)-j);
                srcbits >>>= 1;
            }
            bits[i] = (byte) dstbits;
        }
        _octets = bits;
    }

    /**
     * Takes the six OID components just before offset: offset 10 reads fullOid[4] to fullOid[9].
     * Each is cut to its low eight bits; offset must be at least 6.
     */
    public static byte[] macAddressBytesFromOid(int[] fullOid, int offset)
    {
        byte[] macAddr = new byte[LENGTH];
        for (int i = 0; i < macAddr.length; i++) {
            macAddr[i] = (byte) fullOid[offset - macAddr.length + i];
        }
        return macAddr;
    }

    /**
     * Returns one ISO-8859-1 character per octet, not hex text; an empty string if decoding fails.
     */
    public static String macAddressFromOid(int[] fullOid, int offset)
    {
        byte[] bytes = macAddressBytesFromOid(fullOid, offset);
        String str = "";
        try {
            str = new String(bytes, "ISO-8859-1");
        }
        catch (Exception e) { }
        return str;
    }

    // Formats the bytes of the given string as a canonical, dash-delimited
    // hex MAC address.
    public static final String toString(String allhex) {
        // The characters are not parsed as hex: "ab" gives bytes 0x61 0x62 and so "61-62", using
        // the platform default charset.
        return(new MacAddress(allhex.getBytes()).toString());
    }

    // Converts a dash-delimited MAC address into dotted format with
    // groups of four hex digits, e.g. 000d.28e2.08c5.
    public static final String toVmpsFormat(String colonformat)
    {
        // Only '-' is recognised as a separator; fewer than three separators makes substring throw
        // StringIndexOutOfBoundsException.
        String ow = colonformat.replace('-', '.');
        int firstdot = ow.indexOf(".");
        ow = ow.substring(0, firstdot) + ow.substring(firstdot+1);
        // The second dot of what remains was the third originally, so dots 1, 3 and 5 go:
        // "00.0d.28.e2.08.c5" becomes "000d.28e2.08c5".
        int seconddot = ow.indexOf(".", ow.indexOf(".") + 1);
        ow = ow.substring(0, seconddot) + ow.substring(seconddot+1);
        int lastdot = ow.lastIndexOf(".");
        ow = ow.substring(0, lastdot) + ow.substring(lastdot+1);
        return ow;
    }

    // Formats the bytes of the given string as a non-canonical MAC address,
    // bit-reversing the octets when reverse is set.
    public static final String toStringNonCanonical(String allhex, boolean reverse) {
        return(new MacAddress(allhex.getBytes(), false, reverse).toString());
    }

    private static final int TWO_DIGIT = 0x10;
    private static final int OCTET_MASK = 0x0FF;
}

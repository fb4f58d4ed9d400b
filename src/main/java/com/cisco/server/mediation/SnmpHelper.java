package com.cisco.server.mediation;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.common.errors.CommonErrorCodes;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.InvalidArgumentException;
import com.cisco.server.common.errors.MediationErrorCodes;
import com.cisco.server.common.errors.SnmpOperationException;
import com.cisco.server.managedobjects.common.BitsUtil;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.SnmpNode;
import com.cisco.server.managedobjects.common.SnmpPropertiesIf;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.ClassSnmpContextNameIf;
import com.cisco.server.metadata.common.ClassSnmpMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.FieldSnmpMetadata;
import com.cisco.server.metadata.common.ProductVersionMetadata;
import com.cisco.server.metadata.repository.MetadataRepository;

import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.ScopedPDU;
import org.snmp4j.Target;
import org.snmp4j.UserTarget;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.Address;
import org.snmp4j.smi.Counter32;
import org.snmp4j.smi.Counter64;
import org.snmp4j.smi.Gauge32;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.TimeTicks;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.UnsignedInteger32;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.util.DefaultPDUFactory;

/**
 * Helper services for converting between device objects, MIB table indices and SNMP data.
 */
public class SnmpHelper implements MediationErrorCodes,
                                   CommonErrorCodes,
                                   MediationConstants
{
    /** Largest 32-bit unsigned integer */
    private static final long MAX_UNSIGNED32 = 0xFFFFFFFFL;

    /** Marker for tracing, errors, etc */
    private static final String SNMP_HELPER = "SnmpHelper";

    /** Marker for tracing, errors, etc */
    private static final String CREATE_INSTANCE = "createInstance";

    /** Radix for hexadecimal digits */
    private static final int HEXADECIMAL_RADIX = 16;

    /** Maximum number of octets in an IPV6 address */
    private static final int IPV6_ADDR_OCTETS = 16;

    /** Number of octets in a zone ID */
    private static final int IPV6_ZONE_OCTETS = 4;

    /** Maximum number of octets in an IPV4 address */
    private static final int IPV4_ADDR_OCTETS = 4;

    /** Number of octets in an IPV4 zone ID */
    private static final int IPV4_ZONE_OCTETS = 4;

    /** Maximum number of octets in an address */
    private static final int MAX_ADDR_LENGTH = IPV6_ADDR_OCTETS;

    /** Maximum length of an address string with a zone ID */
    private static final int MAX_ADDR_AND_ZONE_LENGTH = 32;

    /**
     * Masks a sign-extended byte back to 0..255, so (byte) 0xC8 gives 200.
     */
    private static final int ONE_BYTE_MASK = 0xFF;

    /**
     * Long form of the byte mask. It lets zone octets combine into an unsigned 32-bit value
     * without sign extension.
     */
    private static final long ONE_BYTE_MASK_LONG = 0xFFL;

    /**
     * Places a byte in the top octet of a 32-bit value; the two shifts below place the second and
     * third octets.
     */
    private static final int THREE_BYTE_SHIFT = 24;

    private static final int TWO_BYTE_SHIFT = 16;

    private static final int ONE_BYTE_SHIFT = 8;

    /**
     * SNMP4J timeouts are in milliseconds, while the configured values are in seconds.
     */
    private static final long MILLIS_PER_SECOND = 1000L;

    /** High-order nibble in an octet */
    private static final int HIGH_NIBBLE = 0xF0;

    /** Low-order nibble in an octet */
    private static final int LOW_NIBBLE = 0x0F;

    /** Number of bits in a nibble */
    private static final int ONE_NIBBLE_SHIFT = 4;

    /** The Character set used for DisplayStrings */
    private static final Charset US_ASCII = Charset.forName("US-ASCII");

    /** String used to replace non-ASCII characters in DisplayStrings */
    private static final String NONASCII_REPLACEMENT = ".";

    /**
     * Whether to trace field values
     */
    private boolean traceDisplayValues = false;

    /**
     * Holds the singleton instance of the class
     */
    private static final SnmpHelper instance = new SnmpHelper();

    /**
     * Constructor for the singleton instance
     */
    protected SnmpHelper() {}

    /**
     * Returns the singleton instance of the class
     */
    public static SnmpHelper getInstance() {
        // Every caller shares this one instance, including its tracing flag.
        return instance;
    }

    /**
     * Returns the whether to trace field values
     */
    public boolean getTraceDisplayValues() {
        return traceDisplayValues;
    }

    /**
     * Sets whether to trace field values
     *
     * @param traceDisplayValues whether to trace field values
     */
    public void setTraceDisplayValues(boolean traceDisplayValues) {
        // Changes tracing for every user of the singleton at once.
        this.traceDisplayValues = traceDisplayValues;
    }

    /**
     * Appends the Ascii MIB table index represented by a value to a buffer
     *
     * @param sbuf StringBuffer to append Ascii MIB table index to
     * @param value value to use to create Ascii MIB table index
     * @param size number of sub-identifiers in index
     */
    public void appendDisplayStringToIndex(StringBuffer sbuf,
                                           String      value,
                                           int         size) {
        int actualLength = value.length();

        /* Append zeros for any padding required by index size */
        for (int i = 0; i < size - actualLength; i++) {
            // Padding goes in front of the value: ab with size 4 gives .0.0.97.98. A size no
            // larger than the length adds no padding.
            sbuf.append(".0");
        }

        /* Append the value */
        for (int i = 0; i < actualLength; i++) {
            // Each character becomes one decimal sub-id. The & on the next line widens the char to
            // int, so append writes its code (a gives 97) rather than the character itself.
            sbuf.append('.');

            /* Append the character code */
            sbuf.append(value.charAt(i) & 0x7fffffff);
        }

        // The trace shows the whole buffer, including any sub-ids appended before this call.
        AesLogImpl.getInstance().trace4(AesLog.LOG_SNMP_MED,
                                        "Source = ",
                                        value,
                                        " Ascii = ",
                                        sbuf.toString());
    }

    /**
     * Appends a variable MIB table index represented by a value to a buffer
     *
     * @param sbuf StringBuffer to append Ascii MIB table index to
     * @param value value to use to create Ascii MIB table index
     * @param lastNonImpliedIndex whether to omit the index length
     */
    public void appendVariableDisplayStringToIndex(StringBuffer sbuf,
                                                   String      value,
                                                   boolean     lastNonImpliedIndex) {
        int actualLength = value.length();

        // A non-implied string index carries its length first: ab gives .2.97.98. When the flag is
        // set, only .97.98 is appended.
        if (!lastNonImpliedIndex) {
            /* Append actual value length */
            sbuf.append('.');
            sbuf.append(actualLength);
        }

        // Passing the actual length as size means no zero padding is added.
        appendDisplayStringToIndex(sbuf, value, actualLength);
    }

    /**
     * Appends the Ascii MIB table index represented by a value to a buffer
     *
     * @param sbuf StringBuffer to append Ascii MIB table index to
     * @param value value to use to create Ascii MIB table index
     * @param size number of octets in index
     */
    public void appendHexStringToIndex(StringBuffer sbuf,
                                       String      value,
                                       int         size) {
        // Octet count of the value as given by countHexOctets. The index is left-padded with .0 up
        // to size, so a two-octet value with size 6 gets four leading .0 sub-ids.
        int actualLength = BitsUtil.countHexOctets(value, 1);

        /* Append zeros for any padding required by index size */
        for (int paddingOctet = 0;
             paddingOctet < size - actualLength;
             paddingOctet++) {
            sbuf.append(".0");
        }

        int len = value.length();
        int i = 0;
        // Walks the value run by run. Characters that are not hex digits only separate runs and
        // produce no sub-ids.
        while (i < len) {
            int nibble1 = Character.digit(value.charAt(i), HEXADECIMAL_RADIX);
            if (nibble1 < 0) {
                /* Skip any characters which are not hexadecimal digits */
                i++;
            } else {
                int numberOfDigits = BitsUtil.countSeparatedHexCharacters(value, i);
                // Rounds up, so a run of 3 digits occupies 2 octets.
                int numberOfOctets = (numberOfDigits + 1) / 2;

                int octetCount = (numberOfOctets > 1)
                    ? numberOfOctets : 1;
                for (int j = numberOfOctets; j < octetCount; j++) {
                    sbuf.append(".0");
                }
                /* With an odd number of digits the first digit forms an octet by itself */
                boolean waitingForSecondNibble = (numberOfDigits % 2) != 0;
                // Digits are gathered into octet until a pair is complete. An odd-length run
                // starts with one digit standing alone. For the run abc, the first digit emits .10
                // and the next two emit .188 (0xbc).
                int octet = 0;

                for (int j = 0; j < numberOfDigits; j++) {
                    int nibble = Character.digit(value.charAt(i+j), HEXADECIMAL_RADIX);
                    octet = (octet << ONE_NIBBLE_SHIFT) | nibble;
                    if (waitingForSecondNibble) {
                        sbuf.append('.');
                        sbuf.append(octet);
                        octet = 0;
                        waitingForSecondNibble = false;
                    } else {
                        waitingForSecondNibble = true;
                    }
                }
                // Resumes scanning after the run just consumed.
                i += numberOfDigits;
            }
        }

        AesLogImpl.getInstance().trace4(AesLog.LOG_SNMP_MED,
                                        "Source = ",
                                        value,
                                        " Ascii = ",
                                        sbuf.toString());
    }

    /**
     * Appends a variable HexString index represented by a value to a buffer
     *
     * @param sbuf StringBuffer to append hexadecimal MIB table index to
     * @param value value to use to create Ascii MIB table index
     * @param lastNonImpliedIndex whether to omit the index length
     */
    public void appendVariableHexStringToIndex(StringBuffer sbuf,
                                               String      value,
                                               boolean     lastNonImpliedIndex) {
        // This is the same octet count that appendHexStringToIndex uses, so the length prefix
        // matches the octets emitted and no padding is added.
        int actualLength = BitsUtil.countHexOctets(value, 1);

        if (!lastNonImpliedIndex) {
            /* Append actual value length */
            sbuf.append('.');
            sbuf.append(actualLength);
        }

        appendHexStringToIndex(sbuf, value, actualLength);
    }

    /**
     * Appends a String containing an IP address to a buffer
     *
     * @param sbuf StringBuffer to append Ascii MIB table index to
     * @param address dotted-decimal address to append
     */
    public void appendIpAddressToIndex(StringBuffer sbuf,
                                       String      address) {
        // The dotted-decimal text is appended as given, becoming four sub-ids. It is neither
        // parsed nor range-checked.
        sbuf.append('.');
        sbuf.append(address);
    }

    /**
     * Appends a String containing an ObjectId to a buffer
     *
     * @param sbuf StringBuffer to append Ascii MIB table index to
     * @param value value to use to create Ascii MIB table index
     */
    public void appendObjectIdToIndex(StringBuffer sbuf,
                                      String      value) {
        // Adds the separating dot unless the OID already begins with one. An empty value appends
        // nothing, and no length prefix is written.
        if (value.length() > 0 && value.charAt(0) != '.') {
            sbuf.append('.');
        }
        sbuf.append(value);
    }

    /**
     * Appends a variable-length InetAddress index
     * represented by a value to a buffer
     *
     * @param sbuf StringBuffer to append index to
     * @param address value to use to create index
     * @param type type of the InetAddress
     */
    public void appendInetAddressToIndex(StringBuffer sbuf,
                                         String      address,
                                         int         type)
        throws InternalException
    {
        byte[] bytes = getByteArrayFromInetAddress(address, type);

        sbuf.append('.');
        sbuf.append(bytes.length);
        for (int i = 0; i < bytes.length; i++) {
            sbuf.append('.');
            // Masks each byte so octets above 127 print as 128..255 rather than as negatives.
            sbuf.append(bytes[i] & ONE_BYTE_MASK);
        }

    }

    /**
     * Returns an array of bytes containing an IP address extracted from a dotted-decimal string
     *
     * @param address value to use to extract byte array
     *
     * @return ip address
     */
    public byte[] getByteArrayFromIpv4Address(String address)
         throws InternalException {
        try {
            byte[] bytes = new byte[IPV4_ADDR_OCTETS];
            // Only the first four dot-separated tokens are used and any further ones are ignored.
            // Fewer than four raise NoSuchElementException, reported as COMMON-1.
            StringTokenizer st = new StringTokenizer(address, ".");
            // The cast keeps the low eight bits, so a token of 256 stores 0.
            bytes[0] = (byte) Integer.parseInt(st.nextToken().trim());
            bytes[1] = (byte) Integer.parseInt(st.nextToken().trim());
            bytes[2] = (byte) Integer.parseInt(st.nextToken().trim());
            bytes[3] = (byte) Integer.parseInt(st.nextToken().trim());
            return bytes;
        } catch (RuntimeException ex) {
            AesLogImpl.getInstance().error3(AesLog.LOG_SNMP_MED,
                                            ex.toString(),
                                            " : ",
                                            address);
            throw new InternalException("COMMON-1", ex);
        }
    }

    /**
     * Returns an array of bytes containing an IP address extracted from a colon-hex string
     *
     * @param address value to use to extract byte array
     *
     * @return ip address
     */
    public byte[] getByteArrayFromIpv6Address(String address)
         throws InternalException {

        byte[] ipv4Bytes = null;
        int lastColon = address.lastIndexOf(":");
        String hex = address;
        if (lastColon >= 0) {
            String suffix = address.substring(lastColon + 1);
            if (suffix.indexOf(".") >= 0) {
                ipv4Bytes = getByteArrayFromIpv4Address(suffix);
                hex = address.substring(0, lastColon);
            }
        }
        String suffix = null;
        // Splits at the :: shorthand. Groups before it fill the array from octet 0. Groups after
        // it are right-aligned against the end, or against the embedded IPv4 octets if there are
        // any.
        int shortCut = hex.indexOf("::");
        if (shortCut >= 0) {
            suffix = hex.substring(shortCut+2);
            hex = hex.substring(0, shortCut);
        }
        // These conversions run before the try below. An exception from them propagates as thrown
        // rather than as COMMON-1.
        byte[] prefixBytes = ((hex != null) && (hex.length() > 0))
            ? BitsUtil.getByteArrayFromHexString(hex, 2, 0)
            : null;
        byte[] suffixBytes = ((suffix != null) && (suffix.length() > 0))
            ? BitsUtil.getByteArrayFromHexString(suffix, 2, 0)
            : null;
        try {
            byte[] bytes = new byte[IPV6_ADDR_OCTETS];
            int localIPV4Octets = IPV6_ADDR_OCTETS;
            if (prefixBytes != null) {
                // More groups than fit in 16 octets make arraycopy throw. That RuntimeException is
                // logged and reported as COMMON-1.
                System.arraycopy(prefixBytes, 0, bytes, 0, prefixBytes.length);
            }
            if (ipv4Bytes != null) {
                localIPV4Octets -= ipv4Bytes.length;
                System.arraycopy(ipv4Bytes,
                                 0,
                                 bytes,
                                 localIPV4Octets,
                                 ipv4Bytes.length);
            }
            if (suffixBytes != null) {
                System.arraycopy(suffixBytes,
                                 0,
                                 bytes,
                                 localIPV4Octets - suffixBytes.length,
                                 suffixBytes.length);
            }
            return bytes;
        } catch (RuntimeException ex) {
            AesLogImpl.getInstance().error3(AesLog.LOG_SNMP_MED,
                                            ex.toString(),
                                            " : ",
                                            address);
            throw new InternalException("COMMON-1", ex);
        }
    }

    /**
     * Writes an interface index as an IPv6 zone, IPV4 zone, etc
     * into the last four octets of a byte array
     *
     * @param bytes address byte array with room for the zone
     * @param ifIndex interface index
     */
    public void addZoneToByteArray(byte[] bytes, int ifIndex) {
        // The zone always occupies the last four octets, so callers size the array as address
        // length plus four. An ifIndex of 258 writes 0, 0, 1, 2.
        if (bytes.length < IPV4_ZONE_OCTETS) {
            throw new IllegalArgumentException("No room for zone index");
        }
        /* Store ifIndex in the last four bytes, most significant first */
        bytes[bytes.length - 4] = (byte) ((ifIndex >>> THREE_BYTE_SHIFT) & ONE_BYTE_MASK);
        bytes[bytes.length - 3] = (byte) ((ifIndex >>> TWO_BYTE_SHIFT) & ONE_BYTE_MASK);
        bytes[bytes.length - 2] = (byte) ((ifIndex >>> ONE_BYTE_SHIFT) & ONE_BYTE_MASK);
        bytes[bytes.length - 1] = (byte) (ifIndex & ONE_BYTE_MASK);
    }

    /**
     * Returns an array of bytes containing an IPV4 address extracted from a dotted-decimal string
     *
     * @param address value to use to extract byte array
     *
     * @return ip address
     */
    public byte[] getByteArrayFromIpv4zAddress(String address)
         throws InternalException {
        // Without a % the address is plain IPv4 and yields 4 octets, not 8.
        int percent = address.indexOf('%');
        if (percent < 0) {
            return getByteArrayFromIpv4Address(address);
        }
        try {
            byte[] bytes = getByteArrayFromIpv4Address(address.substring(0, percent));
            byte[] result = new byte[bytes.length + IPV4_ZONE_OCTETS];
            System.arraycopy(bytes, 0, result, 0, bytes.length);
            // A zone that is not a decimal int raises NumberFormatException, which is reported as
            // COMMON-1.
            addZoneToByteArray(result,
                               Integer.parseInt(address.substring(percent+1).trim()));
            return result;
        } catch (RuntimeException ex) {
            AesLogImpl.getInstance().error3(AesLog.LOG_SNMP_MED,
                                            ex.toString(),
                                            " : ",
                                            address);
            throw new InternalException("COMMON-1", ex);
        }
    }

    /**
     * Returns an array of bytes containing an IP address extracted from a colon-hex string
     *
     * @param address value to use to extract byte array
     *
     * @return ip address
     */
    public byte[] getByteArrayFromIpv6zAddress(String address)
         throws InternalException {
        // Without a % the result is the 16-octet IPv6 form; with one it grows to 20 octets.
        int percent = address.indexOf('%');
        if (percent < 0) {
            return getByteArrayFromIpv6Address(address);
        }
        try {
            byte[] bytes = getByteArrayFromIpv6Address(address.substring(0, percent));
            byte[] result = new byte[bytes.length + IPV6_ZONE_OCTETS];
            System.arraycopy(bytes, 0, result, 0, bytes.length);
            addZoneToByteArray(result,
                               Integer.parseInt(address.substring(percent+1).trim()));
            return result;
        } catch (RuntimeException ex) {
            AesLogImpl.getInstance().error3(AesLog.LOG_SNMP_MED,
                                            ex.toString(),
                                            " : ",
                                            address);
            throw new InternalException("COMMON-1", ex);
        }
    }

    /**
     * Returns an array of bytes containing the byte array representation of a SnmpVariable
     *
     * @param value value to use to extract byte array
     *
     * @return byte array SnmpVariable or null
     */
    public byte[] getByteArrayFromSnmpVar(Variable value) {
        // Accepts only an OctetString; any other Variable raises ClassCastException.
        return ((OctetString) value).getValue();
    }

    /**
     * Returns an array of bytes containing the byte array representation of a DisplayString,
     * keeping the low-order byte of each character
     *
     * @param value value to use to extract byte array
     *
     * @return byte array of DisplayString
     */
    public byte[] getByteArrayFromDisplayString(String value) {
        int length = value.length();
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            // Only the low byte of each char is kept, so U+0141 becomes 0x41.
            bytes[i] = (byte) value.charAt(i);
        }
        return bytes;
    }

    /**
     * Returns an array of bytes containing an InetAddress extracted from a string value
     *
     * @param value value to use to extract byte array
     * @param type type of InetAddress
     *
     * @return byte array representation of InetAddress
     */
    public byte[] getByteArrayFromInetAddress(String value, int type)
        throws InternalException {
        // Type codes follow the InetAddressType numbering noted on each case. Any other type,
        // including 0 when no type is known, treats the value as a hex string.
        switch (type) {
          case 1: {   /* ipv4 */
              return getByteArrayFromIpv4Address(value);
          }
          case 2: {   /* ipv6 */
            return getByteArrayFromIpv6Address(value);
          }
          case 3: {   /* ipv4z */
            return getByteArrayFromIpv4zAddress(value);
          }
          case 4: {   /* ipv6z */
            return getByteArrayFromIpv6zAddress(value);
          }
          case 16: {  /* dns */
            return getByteArrayFromDisplayString(value);
          }
          default: {
              return BitsUtil.getByteArrayFromHexString(value, 1, 0);
          }
        }
    }

    /**
     * Returns an IP address string from an array of bytes
     *
     * @param value byte array to convert
     *
     * @return ip address
     */
    public String getIpv4AddressFromByteArray(String className,
                                              String fieldName,
                                              byte[] value)
         throws InternalException {
        // The length is checked first so the fixed indexing below cannot overrun. className and
        // fieldName only identify the field in the error.
        if (value.length != IPV4_ADDR_OCTETS) {
            throw new InternalException("COMMON-1",
                                        new Object[] {
                                          className, fieldName
                                        });
        }
        StringBuffer sb = new StringBuffer(MAX_ADDR_LENGTH);
        sb.append(value[0] & ONE_BYTE_MASK);
        sb.append('.');
        sb.append(value[1] & ONE_BYTE_MASK);
        sb.append('.');
        sb.append(value[2] & ONE_BYTE_MASK);
        sb.append('.');
        sb.append(value[3] & ONE_BYTE_MASK);
        return sb.toString();
    }

    /**
     * Returns an IP address string from an array of bytes
     *
     * @param value byte array to convert
     *
     * @return ip address
     */
    public String getIpv6AddressFromByteArray(String className,
                                              String fieldName,
                                              byte[] value)
         throws InternalException {
        if (value.length != IPV6_ADDR_OCTETS) {
            throw new InternalException("COMMON-1",
                                        new Object[] {
                                          className, fieldName
                                        });
        }
        // Capacity is only an estimate; the StringBuffer grows if needed.
        int size = (value.length * 2) + value.length;
        StringBuffer sb = new StringBuffer(size);
        // Each pair of octets forms one group, printed in hex without leading zeros and without ::
        // compression. fe80::1 comes out as fe80:0:0:0:0:0:0:1.
        for (int i = 0; i < (value.length - 1); i+=2) {
          if (i > 0) {
            sb.append(":");
          }
          sb.append(Integer.toString((((value[i] & ONE_BYTE_MASK) << ONE_BYTE_SHIFT)
                   | (value[i+1] & ONE_BYTE_MASK)), HEXADECIMAL_RADIX));
        }
        return sb.toString();
    }

    /**
     * Returns an IPV4 address string from an array of bytes
     *
     * @param value byte array to convert
     *
     * @return ip address
     */
    public String getIpv4zAddressFromByteArray(String className,
                                              String fieldName,
                                              byte[] value)
         throws InternalException {
        if (value.length != IPV4_ADDR_OCTETS + IPV4_ZONE_OCTETS) {
            throw new InternalException("COMMON-1",
                                        new Object[] {
                                          className, fieldName
                                        });
        }
        StringBuffer sb = new StringBuffer(MAX_ADDR_AND_ZONE_LENGTH);
        sb.append(value[0] & ONE_BYTE_MASK);
        sb.append('.');
        sb.append(value[1] & ONE_BYTE_MASK);
        sb.append('.');
        sb.append(value[2] & ONE_BYTE_MASK);
        sb.append('.');
        sb.append(value[3] & ONE_BYTE_MASK);
        // The zone is built in a long so that a value with the top bit set prints unsigned. Octets
        // ff ff ff ff give 4294967295, not -1.
        long zone = ((value[4] & ONE_BYTE_MASK_LONG) << THREE_BYTE_SHIFT)
                  | ((value[5] & ONE_BYTE_MASK_LONG) << TWO_BYTE_SHIFT)
                  | ((value[6] & ONE_BYTE_MASK_LONG) << ONE_BYTE_SHIFT)
                  | (value[7] & ONE_BYTE_MASK_LONG);
        sb.append('%');
        sb.append(zone);
        return sb.toString();
    }

    /**
     * Returns an IPV6 address string from an array of bytes
     *
     * @param value byte array to convert
     *
     * @return ip address
     */
    public String getIpv6zAddressFromByteArray(String className,
                                              String fieldName,
                                              byte[] value)
         throws InternalException {
        if (value.length != IPV6_ADDR_OCTETS + IPV6_ZONE_OCTETS) {
            throw new InternalException("COMMON-1",
                                        new Object[] {
                                          className, fieldName
                                        });
        }
        byte[] bytes = new byte[IPV6_ADDR_OCTETS];
        // The plain IPv6 formatter handles the first 16 octets, and octets 16 to 19 hold the zone.
        System.arraycopy(value, 0, bytes, 0, IPV6_ADDR_OCTETS);
        String result = getIpv6AddressFromByteArray(className, fieldName, bytes);

        long zone = ((value[16] & ONE_BYTE_MASK_LONG) << THREE_BYTE_SHIFT)
                  | ((value[17] & ONE_BYTE_MASK_LONG) << TWO_BYTE_SHIFT)
                  | ((value[18] & ONE_BYTE_MASK_LONG) << ONE_BYTE_SHIFT)
                  | (value[19] & ONE_BYTE_MASK_LONG);
        result += "%" + zone;
        return result;
    }

    /**
     * Returns a Ascii string from an array of bytes
     *
     * @param value byte array to decode
     *
     * @return ascii string
     */
    public String getDisplayStringFromByteArray(byte[] value) {
        /* Decode byte array to  get value of DisplayString */

        /* Use a ByteBuffer to hold the byte array.
         */
        ByteBuffer bb = ByteBuffer.wrap(value);

        /* Use a CharsetDecoder as the API for decoding to a CharSequence.
         * Obtain the Decoder from the US-ASCII Character set.
         */
        CharsetDecoder decoder = US_ASCII.newDecoder()
                  .onMalformedInput(CodingErrorAction.REPLACE)
                  .onUnmappableCharacter(CodingErrorAction.REPLACE)
                  .replaceWith(NONASCII_REPLACEMENT);

        // Both malformed and unmappable input are replaced, so decode does not reject bytes: 0x41,
        // 0xC3 decodes to "A.". A decoder holds state between calls and must not be shared across
        // threads, which is why one is made per call.
        try {
            return decoder.decode(bb).toString();

        } catch (CharacterCodingException ce) {
            AesLogImpl.getInstance().throwing(ce);
            throw new RuntimeException(ce);
        }
    }

    /**
     * Returns a Ascii string from an OctetString SnmpVariable
     *
     * @param value OctetString variable to decode
     *
     * @return ascii string
     */
    public String getDisplayStringFromSnmpVar(Variable value) {
        // Raises ClassCastException for anything but an OctetString.
        byte[] decodedString =
                ((OctetString) value).getValue();

        return getDisplayStringFromByteArray(decodedString);
    }

    /**
     * Returns an IPAddress string from an array of bytes
     *
     * @param value byte array to convert
     * @param type type of InetAddress
     *
     * @return ip address
     */
    public String getInetAddressFromByteArray(String className,
                                              String fieldName,
                                              byte[] value,
                                              int type)
         throws InternalException {
        // Inverse of getByteArrayFromInetAddress. Each address type demands its exact octet count
        // and throws COMMON-1 otherwise. Unknown types render the octets as hex separated by dots.
        switch (type) {
          case 1: {   /* ipv4 */
              return getIpv4AddressFromByteArray(className, fieldName, value);
          }
          case 2: {   /* ipv6 */
            return getIpv6AddressFromByteArray(className, fieldName, value);
          }
          case 3: {   /* ipv4z */
            return getIpv4zAddressFromByteArray(className, fieldName, value);
          }
          case 4: {   /* ipv6z */
            return getIpv6zAddressFromByteArray(className, fieldName, value);
          }
          case 16: {  /* dns */
            return getDisplayStringFromByteArray(value);
          }
          default: {
              return BitsUtil.getHexStringFromByteArray(value, ".", 1);
          }
        }
    }

    /**
     * Gets a canonical address string from an IPv6 address string
     *
     * @param str colon-hex string of IPv6 address
     *
     * @return string ip address
     */
    public String getCanonicalIpv6Address(String str)
         throws InternalException {
        // The round trip through bytes normalises case, leading zeros and :: into the full
        // eight-group form. Empty names are enough here because the parser always returns 16
        // octets.
        byte[] bytes = getByteArrayFromIpv6Address(str);
        return getIpv6AddressFromByteArray("", "", bytes);
    }

    /**
     * Append a field's MIB table index for a value to a buffer
     *
     * @param ascii StringBuffer to append Ascii MIB table index to
     * @param fieldMetadata metadata for the field
     * @param fieldVM SNMP metadata for the field
     * @param value field value to append
     * @param infoValue InetAddressType value for an InetAddress field, or null
     * @param lastNonImpliedIndex whether to omit the index length
     */
    public void addFieldValueToIndex(StringBuffer              ascii,
                                     FieldMetadata       fieldMetadata,
                                     FieldSnmpMetadata    fieldVM,
                                     Object             value,
                                     Object             infoValue,
                                     boolean            lastNonImpliedIndex)
        throws InternalException
    {
        // Each case must mirror the matching case in setKeyAttrsToObjectFromMibTableIndex, which
        // reads the same sub-ids back in the same layout.
        switch (fieldVM.deviceMibAttributeType) {
          case 1:     /* INT */
          case 2: {   /* INT32 */
            ascii.append('.');
            ascii.append(value.toString());
            break;
          }
          case 3:     /* UNSIGNED32 */
          case 8:     /* TIMETICKS */
          case 9: {   /* TIMESTAMP */
            ascii.append('.');
            ascii.append(value.toString());
            break;
          }
          case 4: {   /* OCTET STRING */
            // Sub-type 6 values are hex text, indexed by octet value. Other OCTET STRING fields
            // are indexed by character code.
            if (fieldMetadata.fieldSubType == 6) {
              appendVariableHexStringToIndex(ascii,
                                             (String) value,
                                             lastNonImpliedIndex);
            } else {
              appendVariableDisplayStringToIndex(ascii,
                                                 (String) value,
                                                 lastNonImpliedIndex);
            }
            break;
          }
          case 5: {   /* DISPLAY_STRING */
            appendVariableDisplayStringToIndex(ascii,
                                               (String) value,
                                               lastNonImpliedIndex);
            break;
          }
          case 10: {  /* TRUTH */
            ascii.append('.');
            // TruthValue encoding: true is 1 and false is 2.
            ascii.append(((Boolean) value).booleanValue()
                         ? 1 : 2);
            break;
          }
          case 11:    /* IPADDRESS */
          case 14: {  /* NETWORKADDRESS */
            appendIpAddressToIndex(ascii, (String) value);
            break;
          }
          case 15: {  /* Object Identifier */
            appendObjectIdToIndex(ascii, (String) value);
            break;
          }
          case 18: {  /* MAC_ADDRESS */
            // A MAC address always takes six sub-ids, left-padded with .0 for shorter values, with
            // no length prefix.
            appendHexStringToIndex(ascii,
                                   (String) value,
                                   6);
            break;
          }
          case 20: {  /* BITS */
            // The size equals the value's own octet count, so there is no padding and no length
            // prefix.
            appendHexStringToIndex(ascii,
                                   (String) value,
                                   BitsUtil.countHexOctets((String) value, 1));
            break;
          }
          case 21: {  /* InetAddressType */
            ascii.append('.');
            ascii.append(value.toString());
            break;
          }
          case 22: {  /* InetAddress */
            // Without an Integer type, 0 is passed and the value falls through to the hex-string
            // encoding.
            int type = 0;
            if ((infoValue != null) && (infoValue instanceof Integer)) {
              type = ((Integer) infoValue).intValue();
            }
            appendInetAddressToIndex(ascii, (String) value, type);
            break;
          }
          // Types not listed here cannot be index components; the error names both class and
          // field.
          default: {
            AesLogImpl.getInstance()
                      .trace4(AesLog.LOG_SNMP_MED,
                              "ILLEGALLY_DEFINED_FOR_DEVICE_TYPE -- ",
                              fieldMetadata.className,
                              ":",
                              fieldMetadata.fieldName);
            throw new InternalException("MEDIATION-15",
                                new Object[] {
                                  (fieldMetadata.className +
                                  " : " +
                                  fieldMetadata.fieldName)
                                });
          }
        }
    }

    /**
     * Convenience method with no explicit key list
     *
     * @param classMetadata metadata for class containing key fields
     * @param classSnmpMetadata SNMP metadata for class containing key fields
     * @param instance DeviceObject instance to extract MIB table index from
     * @param productVersion String representing the product version
     * @param cscni context name generator, or null if none
     *
     * @return ascii string representing MIB table index for object
     */
    public String constructMibTableIndex(ClassMetadata    classMetadata,
                                         ClassSnmpMetadata classSnmpMetadata,
                                         DeviceObject     instance,
                                         String           productVersion,
                                         ClassSnmpContextNameIf cscni)
        throws InternalException
    {
        // A null keyList means the class's keyAttributeNames are used.
        return constructMibTableIndex(classMetadata, classSnmpMetadata,
            instance, productVersion, cscni, null);
    }

    /**
     * Converts the key field values of an DeviceObject
     * to the MIB table index to be used in a request to read or write the object.
     *
     * @param classMetadata metadata for class containing key fields
     * @param classSnmpMetadata SNMP metadata for class containing key fields
     * @param instance DeviceObject instance to extract MIB table index from
     * @param productVersion String representing the product version
     * @param cscni context name generator, or null if none
     * @param keyList a alternate explicit list of key names. If present, this is
     *        used instead of metadata keys
     *
     * @return ascii string representing MIB table index for object
     */
    public String constructMibTableIndex(ClassMetadata    classMetadata,
                                         ClassSnmpMetadata classSnmpMetadata,
                                         DeviceObject     instance,
                                         String           productVersion,
                                         ClassSnmpContextNameIf cscni,
                                         String[] keyList)
        throws InternalException
    {
        // A singleton class is always addressed by the .0 instance, and its key fields are not
        // consulted.
        if (classMetadata.isSingletonClassInDevice) {
            return ".0";
        }

        String[] pkNames;
        // An explicit keyList replaces the metadata keys, and its order sets the order of the
        // sub-ids.
        if (keyList != null) {
            pkNames = keyList;
        } else {
            pkNames = classMetadata.keyAttributeNames;
        }
        StringBuffer ascii = new StringBuffer();

        for (int i = 0; i < pkNames.length; i++) {
            String pkName = pkNames[i];
            FieldMetadata fieldMetadata =
                        classMetadata.getFieldMetadata(pkName);

            AesLogImpl.getInstance().trace2(AesLog.LOG_SNMP_MED,
                            "PK Name :",
                            pkName);

            /* Skip context attributes */
            if (!pkName.equals("deviceIpAddress")
              && (cscni == null || !cscni.isContextAttribute(pkName))) {

                // deviceIpAddress and context attributes are never encoded in the index. A key
                // with no metadata for productVersion cannot be encoded, so it is rejected rather
                // than skipped.
                FieldSnmpMetadata fieldVM =
                        (FieldSnmpMetadata) findSupportedVersion(
                            fieldMetadata, productVersion);
                if (fieldVM == null) {
                  throw new IllegalArgumentException("Key attribute "
                        + pkName + " not supported in " + productVersion);
                }

                /* Get key value from instance */
                Object value = instance.getAttributeValue(pkName);

                AesLogImpl.getInstance().trace2(AesLog.LOG_SNMP_MED,
                    "PK Value :",
                    value);

                // A missing key value is reported with the object's external key, so the instance
                // can be identified.
                if (value == null) {
                  throw new InternalException("MEDIATION-23",
                               new Object[] {
                                 instance.getExternalKey(),
                                 pkName
                               });
                }

                /* Lookup the InetAddressType attribute
                 * for an InetAddress attribute */
                Object infoValue = null;
                // Only an InetAddress key needs its companion type to choose an encoding. The flag
                // passed with the value below is true only for the last entry of pkNames in a
                // table whose last index is implied.
                if ((fieldVM.deviceMibAttributeType == 22)
                    && (fieldMetadata.infoFieldName != null)) {
                    infoValue = instance.getAttributeValue(
                                   fieldMetadata.infoFieldName);
                }

                /* Add key value to index */
                addFieldValueToIndex(ascii,
                                    fieldMetadata,
                                    fieldVM,
                                    value,
                                    infoValue,
                                    (i == (pkNames.length - 1) &&
                                     classSnmpMetadata.lastIndexIsImplied));
            }
        }
        String resultStr = ascii.toString();
        AesLogImpl.getInstance().trace2(AesLog.LOG_SNMP_MED,
                                       "Device MIB table index: ",
                                       resultStr);
        return resultStr;
    }

    /**
     * Return true if the set contains the attribute,
     * or the info field, if present
     *
     * @param classMetadata metadata for class containing key fields
     * @param attrValues Map containing some attributes
     * @param pkNames explicit list of key names. This is the order to search
     * @param i the current key index
     * @param fieldMetadata the current keys field metadata.
     *        The infoFieldName is used
     * @param fieldVM current keys field SNMP metadata.
     *        This is checked for InetAddress and InetAddressType types
     *
     * @return true if all necessary information is present
     */
    private boolean canAppendToIndex(ClassMetadata    classMetadata,
                                     Map<String, Object> attrValues,
                                     String[] pkNames,
                                     int i,
                                     FieldMetadata fieldMetadata,
                                     FieldSnmpMetadata fieldVM)
    {
        // Uses containsKey, so a key mapped to null counts as present here and is rejected later
        // by the caller's null check.
        String pkName = pkNames[i];
        if (!attrValues.containsKey(pkName)) {
            return false;
        }
        if ((fieldVM.deviceMibAttributeType == 22)
            && (fieldMetadata.infoFieldName != null)) {
            if (!attrValues.containsKey(fieldMetadata.infoFieldName)) {
                return false;
            }
        }

        /* If this is the InetAddressType attribute
         * of a InetAddress, check for an InetAddress
         * at a later index field.
         * This is really for multi-level InetAddress indices */
        if (fieldVM.deviceMibAttributeType == 21) {
            // An InetAddressType key is held back unless every later key that names it as its info
            // field is also present. This way a type is never appended without the address it
            // describes.
            for (int j = i + 1; j < pkNames.length; j++) {
                String laterPkName = pkNames[j];
                FieldMetadata laterFieldMetadata =
                    classMetadata.getFieldMetadata(laterPkName);
                if (laterFieldMetadata.infoFieldName != null) {
                    if (laterFieldMetadata.infoFieldName.equals(pkName)) {
                        if (!attrValues.containsKey(laterPkName)) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Converts the key field values in a java Map
     * to the MIB table index to be used in a request to read or write the object.
     * Stops at the first key whose values are not available.
     *
     * @param classMetadata metadata for class containing key fields
     * @param classSnmpMetadata SNMP metadata for class containing key fields
     * @param productVersion String representing the product version
     * @param attrValues map of key attribute values
     * @param cscni context name generator, or null if none
     * @param usedAttributes receives the names of the keys added to the index
     *
     * @return ascii string representing MIB table index using the supplied values
     */
    public String convertPropertiesToMibTableIndex(ClassMetadata    classMetadata,
                                                   ClassSnmpMetadata classSnmpMetadata,
                                                   String           productVersion,
                                                   Map<String, Object> attrValues,
                                                   ClassSnmpContextNameIf cscni,
                                                   Collection<String> usedAttributes)
        throws InternalException
    {
        // Same singleton rule as constructMibTableIndex; usedAttributes is left untouched.
        if (classMetadata.isSingletonClassInDevice) {
            return ".0";
        }

        String[] pkNames = classMetadata.keyAttributeNames;
        StringBuffer ascii = new StringBuffer();

        // Keys are consumed in order, and the method returns at the first key that cannot be
        // appended, so the result is always a leading part of the full index. With keys a, b, c
        // where only a and c are supplied, only a is encoded.
        for (int i = 0; i < pkNames.length; i++) {
            String pkName = pkNames[i];
            FieldMetadata fieldMetadata =
                        classMetadata.getFieldMetadata(pkName);

            AesLogImpl.getInstance().trace2(AesLog.LOG_SNMP_MED,
                            "PK Name :",
                            pkName);

            /* Skip context attributes */
            if (!pkName.equals("deviceIpAddress")
                && (cscni == null || !cscni.isContextAttribute(pkName))) {

              FieldSnmpMetadata fieldVM =
                 (FieldSnmpMetadata) findSupportedVersion(
                          fieldMetadata, productVersion);

              if (fieldVM == null) {
                throw new IllegalArgumentException("Key attribute "
                      + pkName + " not supported in " + productVersion);
              }

              /* Check whether all necessary information is available */
              if (canAppendToIndex(classMetadata, attrValues,
                  pkNames, i, fieldMetadata, fieldVM)) {

                  /* Get key value from the map */
                  Object value = attrValues.get(pkName);

                  AesLogImpl.getInstance().trace2(AesLog.LOG_SNMP_MED,
                                                  "PK Value :",
                                                  value);

                  if (value == null) {
                      throw new InternalException("MEDIATION-23",
                              new Object[] {
                              classMetadata.className,
                              pkName
                              });
                  }

                  /*
                   * If the field is an InetAddress field,
                   * lookup the InetAddressType value from its info field.
                   */
                  Object infoValue = null;
                  if ((fieldVM.deviceMibAttributeType == 22)
                      && (fieldMetadata.infoFieldName != null)) {
                      infoValue = attrValues.get(fieldMetadata.infoFieldName);
                      // For an InetAddress key, a null type here is an error rather than a
                      // fall-back to type 0.
                      if (infoValue == null) {
                      throw new InternalException("MEDIATION-23",
                              new Object[] {
                              classMetadata.className,
                              pkName
                              });
                      }
                  }

                  /* Add key value to index */
                  addFieldValueToIndex(ascii,
                                       fieldMetadata,
                                       fieldVM,
                                       value,
                                       infoValue,
                                       (i == (pkNames.length - 1) &&
                                        classSnmpMetadata.lastIndexIsImplied));
                  // usedAttributes must be mutable. It lists exactly the keys whose sub-ids are in
                  // the returned string; skipped context keys are not added.
                  usedAttributes.add(pkName);

              } else {
                  String resultStr = ascii.toString();
                  AesLogImpl.getInstance().trace2(AesLog.LOG_SNMP_MED,
                                                  "Device MIB table index: ",
                                                  resultStr);
                  return resultStr;
              }
            }
        }
        String resultStr = ascii.toString();
        AesLogImpl.getInstance().trace2(AesLog.LOG_SNMP_MED,
                                       "Device MIB table index: ",
                                       resultStr);
        return resultStr;
    }

    /**
     * Constructs a SnmpVariable Object containing value of field for
     * given field/mibAttribute
     *
     * @param value Object with value to use to extract Variable
     * @param fieldMetadata Metadata for field to extract
     *                Variable value from
     * @param fieldVM SNMP metadata for field to extract
     *                Variable value from
     * @param infoValue auxiliary Object to help decoding this Object
     *
     * @return SnmpVariable Object
     */
    public Variable makeSnmpVarFromFieldValue(Object value,
                                              FieldMetadata fieldMetadata,
                                              FieldSnmpMetadata fieldVM,
                                              Object infoValue)
        throws InvalidArgumentException,
               InternalException
    {
        Variable snmpValue = null;

        // Each case expects one boxed type and casts without checking, so any other type raises
        // ClassCastException. Cases that do not test for null raise NullPointerException on a null
        // value.
        switch (fieldVM.deviceMibAttributeType) {
          case 1:     /* INT */
          case 2:     /* INT32 */
          // Type 23 is encoded the same way as INT32.
          case 23: {
            AesLogImpl.getInstance()
                      .trace1(AesLog.LOG_SNMP_MED,
                              "    MibAttribute Type = INT, INT32");
            snmpValue =  new Integer32(((Integer) value).intValue());
            break;
          }
          case 3: {   /* UNSIGNED32 */
            AesLogImpl.getInstance()
                      .trace1(AesLog.LOG_SNMP_MED,
                              "    MibAttribute Type = UNSIGNED32");
            // Either an Integer or a Long is accepted here.
            if (value instanceof Integer) {
              snmpValue =  new UnsignedInteger32(((Integer) value).intValue());
            } else {
              snmpValue =  new UnsignedInteger32(((Long) value).longValue());
            }
            break;
          }
          case 4: {   /* OCTET STRING */
            AesLogImpl.getInstance()
                      .trace1(AesLog.LOG_SNMP_MED,
                              "    MibAttribute Type = OCTET STRING");
            if (fieldMetadata.fieldSubType == 6) {
                if (value != null) {
                    // Sub-type 6 hex text is converted to raw octets, not sent as characters.
                    int minSize = 1;
                    byte[] stringBytes = BitsUtil.getByteArrayFromHexString((String) value, minSize, 0);
                    snmpValue = new OctetString(stringBytes);
                } else {
                    snmpValue = new OctetString();
                }
            } else {
                snmpValue = ((value != null) ? (new OctetString((String) value))
                                             : (new OctetString()));
            }
            break;
          }
          case 5: {   /* DISPLAY_STRING */
            AesLogImpl.getInstance()
                      .trace1(AesLog.LOG_SNMP_MED,
                              "    MibAttribute Type = DISPLAY_STRING");

            snmpValue = ((value != null) ? (new OctetString((String) value))
                                         : (new OctetString()));
            break;
          }
          case 6:     /* COUNTER */
          case 7: {   /* COUNTER32 */
            AesLogImpl.getInstance()
                      .trace1(AesLog.LOG_SNMP_MED,
                              "    MibAttribute Type = COUNTER, COUNTER32");
            // Counter, gauge and tick values must arrive as Long.
            snmpValue =  new Counter32(((Long) value).longValue());
            break;
          }
          case 16: {  /* COUNTER64 */
            AesLogImpl.getInstance()
                      .trace1(AesLog.LOG_SNMP_MED,
                              "    MibAttribute Type = COUNTER64");
            snmpValue =  new Counter64(((Long) value).longValue());
            break;
          }
          case 12:    /* GAUGE */
          case 13: {  /* GAUGE32 */
            AesLogImpl.getInstance()
                      .trace1(AesLog.LOG_SNMP_MED,
                              "    MibAttribute Type = GAUGE, GAUGE32");
            snmpValue =  new Gauge32(((Long) value).longValue());
            break;
          }
          case 8:     /* TIMETICKS */
          case 9: {   /* TIMESTAMP */
            AesLogImpl.getInstance()
                      .trace1(AesLog.LOG_SNMP_MED,
                              "    MibAttribute Type = TIMETICKS, TIMESTAMP");
            snmpValue =  new TimeTicks(((Long) value).longValue());
            break;
          }
          case 10: {  /* TRUTH */
            AesLogImpl.getInstance()
                      .trace1(AesLog.LOG_SNMP_MED,
                              "    MibAttribute Type = TRUTH");

            if (((Boolean) value).booleanValue()) {
              snmpValue =  new Integer32(1);
            } else {
              snmpValue =  new Integer32(2);
            }
            break;
          }
          case 11:    /* IPADDRESS */
          case 14: {  /* NETWORKADDRESS */
            AesLogImpl.getInstance()
                      .trace1(AesLog.LOG_SNMP_MED,
                              "    MibAttribute Type = IPADDRESS, NETWORKADDRESS");
            // A null address is sent as 0.0.0.0.
            snmpValue =  ((value != null) ? (new IpAddress((String) value))
                                          : (new IpAddress("0.0.0.0")));
            break;
          }
          case 15: {  /* Object Identifier */
            AesLogImpl.getInstance()
                      .trace1(AesLog.LOG_SNMP_MED,
                              "    MibAttribute Type = Object Identifier");
            // A null OID cannot be encoded, whereas the string types send an empty OctetString for
            // null.
            if (value == null) {
              AesLogImpl.getInstance()
                      .error2(AesLog.LOG_SNMP_MED,
                              "Null value specified for object ID",
                              fieldMetadata.fieldName);
              throw new InternalException("COMMON-1");
            }
            snmpValue =  new OID((String) value);
            break;
          }
          case 18: {  /* MAC_ADDRESS */
            AesLogImpl.getInstance()
                      .trace1(AesLog.LOG_SNMP_MED,
                              "    MibAttribute Type = MAC_ADDRESS");
            if (value != null) {
                int minSize = 1;
                byte[] stringBytes = BitsUtil.getByteArrayFromHexString((String) value, minSize, 0);
                snmpValue = new OctetString(stringBytes);
            } else {
                // A null MAC address is sent as six zero octets.
                snmpValue = new OctetString(new byte[]{0,0,0,0,0,0});
            }
            break;
          }
          case 20: {  /* BITS */
            AesLogImpl.getInstance()
                      .trace1(AesLog.LOG_SNMP_MED,
                              "    MibAttribute Type = BITS");
            if (value != null) {
                // Pads to the octet count that the field's BITS definition requires.
                int minSize = BitsUtil.computeNumBITSOctets(fieldMetadata);
                byte[] stringBytes = BitsUtil.getByteArrayFromHexString((String) value, 1, minSize);
                snmpValue = new OctetString(stringBytes);
            } else {
                snmpValue = new OctetString();
            }
            break;
          }
          case 21: {  /* InetAddressType */
            AesLogImpl.getInstance()
                      .trace1(AesLog.LOG_SNMP_MED,
                              "    MibAttribute Type = InetAddressType");
            snmpValue =  new Integer32(((Integer) value).intValue());
            break;
          }
          case 22: {  /* InetAddress */
            AesLogImpl.getInstance()
                      .trace2(AesLog.LOG_SNMP_MED,
                              "    MibAttribute Type = InetAddress, type = ",
                              infoValue);
            if (value != null) {
                // Without an Integer type the address is treated as a hex string.
                int type = 0;
                if ((infoValue != null) && (infoValue instanceof Integer)) {
                    type = ((Integer) infoValue).intValue();
                }
                byte[] stringBytes = getByteArrayFromInetAddress((String) value, type);
                snmpValue = new OctetString(stringBytes);
            } else {
                snmpValue = new OctetString();
            }
            break;
          }
          default: {
            AesLogImpl.getInstance()
                      .trace4(AesLog.LOG_SNMP_MED,
                                      "ILLEGALLY_DEFINED_FOR_DEVICE_TYPE -- ",
                                      fieldMetadata.className,
                                      ":",
                                      fieldMetadata.fieldName);
            throw new InvalidArgumentException(
                               "MEDIATION-15",
                               new Object[] {
                                 (fieldMetadata.className +
                                 " : " +
                                 fieldMetadata.fieldName)
                               });
          }
        }
        // Values are logged only when tracing is on and the field is not marked doNotPrintInLog.
        if (traceDisplayValues
            && !fieldMetadata.doNotPrintInLog) {
          AesLogImpl.getInstance()
                    .trace2(AesLog.LOG_SNMP_MED, "    Value = ", value);
        }
        return snmpValue;

    }

    /**
     * Constructs a SnmpVariable Object containing value of a field for
     * a specified given field/mibAttribute and object value
     *
     * @param obj DeviceObject with value to use to extract Variable
     * @param fieldMetadata field metadata for field to extract
     *                Variable value from
     * @param fieldVM SNMP metadata for field to extract
     *                Variable value from
     *
     * @return SnmpVariable Object
     */
    public Variable makeSnmpVarFromDeviceObject(DeviceObject obj,
                                                FieldMetadata fieldMetadata,
                                                FieldSnmpMetadata fieldVM)
        throws InvalidArgumentException,
               InternalException
    {
        AesLogImpl.getInstance()
                  .trace2(AesLog.LOG_SNMP_MED, "    Field Name = ", fieldMetadata.fieldName);

        Object value = obj.getAttributeValue(fieldMetadata.fieldName);

        /* Get the InetAddressType if necessary */
        Object infoValue = null;
        // The type is read from the same object, so an InetAddress is encoded with its own
        // InetAddressType.
        if ((fieldVM.deviceMibAttributeType == 22)
            && (fieldMetadata.infoFieldName != null)) {
            infoValue = obj.getAttributeValue(fieldMetadata.infoFieldName);

        }
        return makeSnmpVarFromFieldValue(value, fieldMetadata, fieldVM, infoValue);
    }

    /**
     * Returns a UDP address constructed from SnmpProperties
     *
     * @param obj SnmpPropertiesIf to extract from
     *
     * @return Address UDP address
     */
    public Address getRemoteAddressFromProperties(SnmpPropertiesIf obj)
        throws InternalException {

        try {
            // getByName also accepts a host name and may resolve it through DNS. A failure is
            // reported as COMMON-1.
            InetAddress addr = InetAddress.getByName(obj.getDeviceIpAddress());
            return new UdpAddress(addr, obj.getSnmpPortNumber());
        } catch (UnknownHostException ex) {
            throw new InternalException("COMMON-1", ex);
        }
    }

    /**
     * Creates a USM target for a discovery requests.
     * This is system-wide, so no particular authentication information is specified.
     *
     * @param address address of remote DEVICE
     * @param timeoutSecs number of seconds to wait for response before timeout
     * @param maxRetries maximum number of retries
     *
     * @return Target USM target
     */
    public Target createV3DiscoveryTarget(Address address,
                                          int timeoutSecs,
                                          int maxRetries) {
        // Create user target using an empty security name, without authentication or privacy
        Target userTarget = new UserTarget(address,
                                       new OctetString(),
                                       new byte[0],
                                       1);
        userTarget.setVersion(SnmpConstants.version3);
        userTarget.setRetries(maxRetries);
        // Timeout in milliseconds: 5 seconds becomes 5000.
        userTarget.setTimeout(timeoutSecs * MILLIS_PER_SECOND);
        return userTarget;
    }

    /**
     * Creates a Target instance for writing to the device.
     *
     * @param obj SNMP properties of the device
     * @param cscni context name generator, or null if none
     *
     * @return new Target instance
     */
    public Target createTargetWithDeviceInfo(SnmpPropertiesIf obj, ClassSnmpContextNameIf cscni)
        throws InternalException {
        try {

            Target target = null;
            String ipAddress = obj.getDeviceIpAddress();
            int portNumber = obj.getSnmpPortNumber();

            Address deviceUdpAddress =
                    new UdpAddress(InetAddress.getByName(ipAddress),portNumber);

            if ( obj.getWriteSnmpVersion().equals("v1")
                || obj.getWriteSnmpVersion().equals("v2")) {


                String wtCommunity = obj.getWriteCommunity();

                // A context may replace the write community with its own community string.
                if (cscni != null) {
                    wtCommunity = cscni.getCommunityString(wtCommunity);
                }

                OctetString communityStr =
                        new OctetString(wtCommunity);

                CommunityTarget communityTarget =
                        new CommunityTarget(deviceUdpAddress,communityStr );


                // The value "v2" selects SNMPv2c.
                if (obj.getWriteSnmpVersion().equals("v1")) {
                    communityTarget.setVersion(SnmpConstants.version1);
                } else if (obj.getWriteSnmpVersion().equals("v2")) {
                    communityTarget.setVersion(SnmpConstants.version2c);
                }
                target = communityTarget;

            } else if (obj.getWriteSnmpVersion().equals("v3")) {

                OctetString secName = new OctetString(obj.getWriteUserName());

                /* security level derived from authentication and privacy types:
                 * 1 = no auth, no priv; 2 = auth, no priv; 3 = auth and priv */
                int securityLevel = 3;
                if (obj.getWriteAuthType() == 20) {
                    securityLevel = 1;
                } else if (obj.getWritePrivType() == 1) {
                    securityLevel = 2;
                }

                UserTarget userTarget = new UserTarget(deviceUdpAddress,
                                                       secName,
                                                       new byte[0],
                                                       securityLevel);
                userTarget.setVersion(SnmpConstants.version3);
                target = userTarget;
            }

            // Retries and timeout apply to whichever target was built; the timeout is configured
            // in seconds.
            target.setRetries(obj.getWriteRetries());

            target.setTimeout(obj.getWriteTimeout() * MILLIS_PER_SECOND);

            return target;
        } catch (Exception e) {
            // Every failure, including name resolution, is reported as COMMON-1.
            AesLogImpl.getInstance().throwing(AesLog.LOG_SNMP_MED,
                                             SNMP_HELPER,
                                             "createTargetFromDeviceInfo",
                                             e);
            throw new InternalException("COMMON-1", e);
        }
    }

    /**
     *  Create PDU for request of specified type
     *
     * @param target Target object to create PDU instance from
     * @param requestType type of request
     * @param cscni context name generator, or null if none
     *
     * @return PDU
     */
    public PDU createSnmpPDUFromTarget(Target target,
                                       int requestType,
                                       ClassSnmpContextNameIf cscni) {
        // GetBulk needs an explicit max-repetitions value, so it must use the four-argument form.
        if (requestType == PDU.GETBULK ) {
            throw new IllegalArgumentException("max-repetitions not specified for GetBulk request");
        }
        // The 1 has no effect on non-bulk requests.
        return createSnmpPDUFromTarget(target, requestType, 1, cscni);
    }

    /**
     *  Create PDU for request of specified type
     *
     * @param target Target object to create PDU instance from
     * @param requestType type of request
     * @param maxRepetitions max-repetitions for a GetBulk request
     * @param cscni context name generator, or null if none
     *
     * @return PDU
     */
    public PDU createSnmpPDUFromTarget(Target target,
                                       int requestType,
                                       int maxRepetitions,
                                       ClassSnmpContextNameIf cscni) {
        PDU pdu = DefaultPDUFactory.createPDU(target, requestType);
        if (requestType == PDU.GETBULK ) {
            // With zero non-repeaters, every variable binding is repeated up to maxRepetitions
            // times.
            pdu.setNonRepeaters(0);
            pdu.setMaxRepetitions(maxRepetitions);
        }
        // Only SNMPv3 targets produce a ScopedPDU, so the context name is set only there. For v1
        // and v2c the context reaches the device through the community string chosen in
        // createTargetWithDeviceInfo.
        if (cscni != null && pdu instanceof ScopedPDU) {
            ((ScopedPDU) pdu).setContextName(new OctetString(cscni.getSNMPv3ContextName()));
        }
        return pdu;
    }

    /**
     * Determines whether a PDU is a usmStatsNotInTimeWindows report
     *
     * @param pdu a response to be examined
     *
     * @return true if the PDU is a not-in-time-window report
     */
    public boolean isNotInWindowReport(PDU pdu) {
        if ((pdu != null) && (pdu.getType() == PDU.REPORT)) {
            if (pdu.size() > 0) {
                // Only the first binding of the report is examined.
                VariableBinding vb = pdu.get(0);
                if (vb != null) {
                    OID oid = vb.getOid();
                    return ((oid != null)
                        && (SnmpConstants.usmStatsNotInTimeWindows
                            .equals(oid)));
                }
            }
        }
        return false;
    }

    /**
     * Determines whether a PDU is a response without error
     *
     * @param pdu a response to be examined
     *
     * @return true if the DEVICE responded correctly
     */
    public boolean isNoErrorResponse(PDU pdu) {
        // A null PDU, as SNMP4J returns on timeout, counts as a failure.
        return ((pdu != null)
                && (pdu.getType() == PDU.RESPONSE)
                && (pdu.getErrorStatus() == PDU.noError));
    }

    /**
     * Creates a DeviceObject instance of the specified class, sets its deviceIpAddress
     * and, if a context name generator is given, its context.
     *
     * @param classMetadata metadata of class to create
     * @param deviceIpAddress value to use for deviceIpAddress field
     * @param cscni context name generator, or null if none
     *
     * @return new DeviceObject instance
     */
    public DeviceObject createInstance(ClassMetadata    classMetadata,
                                       String           deviceIpAddress,
                                       ClassSnmpContextNameIf cscni)
        throws InternalException {
        DeviceObject obj = null;
        try {
            // The class needs an accessible no-arg constructor. A class that is not a DeviceObject
            // raises ClassCastException, which is not wrapped.
            obj = (DeviceObject) Class.forName(classMetadata
                    .className).newInstance();

            obj.setDeviceIpAddress(deviceIpAddress);

            if (cscni != null) {
                cscni.setContextToObject(obj);
            }

            obj.setBeanOnly(true);

            return obj;
        } catch (java.lang.ClassNotFoundException e) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_SNMP_MED,
                                             SNMP_HELPER,
                                             CREATE_INSTANCE,
                                             e);
            throw new InternalException("COMMON-1", e);
        } catch ( java.lang.InstantiationException x) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_SNMP_MED,
                                             SNMP_HELPER,
                                             CREATE_INSTANCE,
                                             x);
            throw new InternalException("COMMON-1", x);
        } catch ( java.lang.IllegalAccessException y) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_SNMP_MED,
                                             SNMP_HELPER,
                                             CREATE_INSTANCE,
                                             y);
            throw new InternalException("COMMON-1",y);
        }
    }

    /**
     * Creates a copy of a DeviceObject with its attribute values and,
     * recursively, the children of the given child classes.
     *
     * @param source DeviceObject to copy
     * @param childClassNames names of child classes to copy, or null
     *
     * @return new DeviceObject instance
     */
    public DeviceObject createInstanceForResult(final DeviceObject source,
      Collection<String> childClassNames)
        throws InternalException {
        DeviceObject result = null;
        try {
            final Class objectClass = source.getClass();
            // Uses the same concrete class as source, so the metadata and setters line up.
            result = (DeviceObject) objectClass.newInstance();
            result.setObjectId(source.getObjectId());
            result.setDeviceIpAddress(source.getDeviceIpAddress());
            // An SNMP node keeps its SNMP settings (its class metadata lists none): the reads of
            // its managed children use them.
            if (source instanceof SnmpNode) {
                SnmpNode from = (SnmpNode) source;
                SnmpNode to = (SnmpNode) result;
                to.setSnmpPortNumber(from.getSnmpPortNumber());
                to.setReadSnmpVersion(from.getReadSnmpVersion());
                to.setReadCommunity(from.getReadCommunity());
                to.setReadUserName(from.getReadUserName());
                to.setReadAuthType(from.getReadAuthType());
                to.setReadAuthPasswd(from.getReadAuthPasswd());
                to.setReadPrivType(from.getReadPrivType());
                to.setReadPrivacyPasswd(from.getReadPrivacyPasswd());
                to.setReadRetries(from.getReadRetries());
                to.setReadTimeout(from.getReadTimeout());
                to.setWriteSnmpVersion(from.getWriteSnmpVersion());
                to.setWriteCommunity(from.getWriteCommunity());
                to.setWriteUserName(from.getWriteUserName());
                to.setWriteAuthType(from.getWriteAuthType());
                to.setWriteAuthPasswd(from.getWriteAuthPasswd());
                to.setWritePrivType(from.getWritePrivType());
                to.setWritePrivacyPasswd(from.getWritePrivacyPasswd());
                to.setWriteRetries(from.getWriteRetries());
                to.setWriteTimeout(from.getWriteTimeout());
            }
            ClassMetadata classMetadata = MetadataRepository.getClassMetadata(objectClass);
            FieldMetadata[] fieldMetadata = classMetadata.getAllFieldsMetadata();
            // Every field in the class metadata is copied, not only the keys.
            for (int i = 0; i < fieldMetadata.length; i++) {
                result.setAttributeValue(fieldMetadata[i].fieldName,
                  source.getAttributeValue(fieldMetadata[i].fieldName));
            }
            if (childClassNames != null) {
                for (String childClassName : childClassNames) {
                    ClassMetadata childClassMetadata = MetadataRepository.getClassMetadata(childClassName);
                    List<DeviceObject> sourceChildList = source.getChildren(childClassName);
                    List<DeviceObject> resultChildren = new ArrayList<DeviceObject>(sourceChildList.size());
                    for (DeviceObject child : sourceChildList) {
                        // Each child is copied using its own class's managedChildClasses, so the
                        // whole managed subtree below the named classes is copied.
                        resultChildren.add(createInstanceForResult(child,
                          childClassMetadata.managedChildClasses));
                    }
                    result.setChildren(childClassName, resultChildren);
                }
            }

            result.setBeanOnly(true);

            return result;
        } catch (java.lang.InstantiationException x) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_SNMP_MED,
                                             SNMP_HELPER,
                                             CREATE_INSTANCE,
                                             x);
            throw new InternalException("COMMON-1", x);
        } catch (java.lang.IllegalAccessException y) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_SNMP_MED,
                                             SNMP_HELPER,
                                             CREATE_INSTANCE,
                                             y);
            throw new InternalException("COMMON-1",y);
        }
    }

    /**
     * Convert an SnmpVariable into a DeviceObject attribute
     *
     * @param entity DeviceObject to be modified
     * @param fieldMetadata field metadata for field to set
     * @param fieldVM SNMP metadata for field to set
     * @param snmpValue SnmpVariable to use
     * @param infoValue auxiliary Object to help decoding the value
     */
    public void setSnmpVarToDeviceObject(DeviceObject entity,
                                     FieldMetadata fieldMetadata,
                                     FieldSnmpMetadata fieldVM,
                                     Variable snmpValue,
                                     Object infoValue)
        throws InvalidArgumentException,
               InternalException,
               SnmpOperationException {
        extractValueFromSnmpVar(fieldMetadata, fieldVM, snmpValue, infoValue, entity);
    }

    /**
     * Extracts a value from an SnmpVariable
     *
     * @param fieldMetadata field metadata for field to extract
     *                value for
     * @param fieldVM SNMP metadata for field to extract
     *                value for
     * @param snmpValue SnmpVariable to use
     * @param infoValue auxiliary Object to help decoding the value
     *
     * @return extracted value
     */
    public Object getValueFromSnmpVar(FieldMetadata fieldMetadata,
                                     FieldSnmpMetadata fieldVM,
                                     Variable snmpValue,
                                     Object infoValue)
        throws InvalidArgumentException,
               InternalException,
               SnmpOperationException {
        return extractValueFromSnmpVar(fieldMetadata,
                                        fieldVM,
                                        snmpValue,
                                        infoValue,
                                        null);
    }

    /**
     * Extracts a value from an SnmpVariable, and optionally places in a DeviceObject attribute
     *
     * @param fieldMetadata field metadata for field to extract
     *                value for
     * @param fieldVM SNMP metadata for field to extract
     *                value for
     * @param snmpValue SnmpVariable to use
     * @param infoValue auxiliary Object to help decoding the value
     * @param entity DeviceObject to be modified, or null
     *
     * @return extracted value
     */
    public Object extractValueFromSnmpVar(FieldMetadata fieldMetadata,
                                     FieldSnmpMetadata fieldVM,
                                     Variable snmpValue,
                                     Object infoValue,
                                     DeviceObject entity)
        throws InvalidArgumentException,
               InternalException,
               SnmpOperationException
    {
        Object result = null;
        String fieldName = fieldMetadata.fieldName;

        AesLogImpl.getInstance()
                  .trace2(AesLog.LOG_SNMP_MED, "    Setting attribute: ", fieldName);

        // A value type not handled by any branch below ends in MEDIATION-14.
        if (snmpValue instanceof Integer32) {
            if (traceDisplayValues &&
                !fieldMetadata.doNotPrintInLog) {
                AesLogImpl.getInstance()
                          .trace2(AesLog.LOG_SNMP_MED,
                                  "    SnmpInt Value :", snmpValue);
            } else {
                AesLogImpl.getInstance()
                          .trace1(AesLog.LOG_SNMP_MED,
                                  "    SnmpInt Value : ?");
            }
            // TruthValue: only 1 is true, and every other value is false.
            if (fieldVM.deviceMibAttributeType == 10) {
               result = (snmpValue.toInt() == 1)
                          ? Boolean.TRUE : Boolean.FALSE;

                if (entity != null) {
                  entity.setAttributeValue(fieldName, result);
                }
            } else {
              result = new Integer(snmpValue.toInt());

              if (entity != null) {
                entity.setAttributeValue(fieldName, result);
              }
            }
        } else if (snmpValue instanceof OctetString) {
            // Attribute types not handled in this chain leave result null, and that null is still
            // stored on entity.
            if (fieldVM.deviceMibAttributeType == 5) {
                result = getDisplayStringFromSnmpVar(snmpValue);
            } else  if (fieldVM.deviceMibAttributeType == 4) {
                if (fieldMetadata.fieldSubType == 6) {
                    result = getHexStringFromSnmpVar((OctetString) snmpValue, ".");
                } else {
                    result = getDisplayStringFromSnmpVar(snmpValue);
                    // An integer enum the device gives by its name (a mesh node's routing state)
                    // is kept as the number of that name.
                    int named = fieldMetadata.fieldType == 1 && fieldMetadata.enumStrings != null
                        ? Arrays.asList(fieldMetadata.enumStrings).indexOf(result) : -1;
                    if (named >= 0) {
                        result = new Integer(fieldMetadata.validEnums[named]);
                    }
                }
            } else  if (fieldVM.deviceMibAttributeType == 18) {
                result = getMacAddressFromSnmpVar(snmpValue);
            } else  if ((fieldVM.deviceMibAttributeType == 11)
                        || (fieldVM.deviceMibAttributeType == 14)) {
                result = snmpValue.toString();
            } else  if (fieldVM.deviceMibAttributeType == 22) {
                int type = 0;
                if ((infoValue != null)
                    && (infoValue instanceof Integer)) {
                    type = ((Integer) infoValue).intValue();
                }
                // The octet count must match the address type, or COMMON-1 is thrown.
                result = getInetAddressFromByteArray(fieldMetadata.className,
                         fieldMetadata.fieldName,
                         ((OctetString) snmpValue).getValue(),
                         type);
            } else  if (fieldVM.deviceMibAttributeType == 20) {
                result = getHexStringFromSnmpVar((OctetString) snmpValue, ".");
            }

            if (traceDisplayValues &&
                !fieldMetadata.doNotPrintInLog) {
              AesLogImpl.getInstance()
                 .trace2(AesLog.LOG_SNMP_MED,
                         "    SnmpString Value :", result);
            } else {
              AesLogImpl.getInstance()
                 .trace1(AesLog.LOG_SNMP_MED,
                         "    SnmpString Value : ?");
            }
            if (entity != null) {
              entity.setAttributeValue(fieldName, result);
            }
        } else if (snmpValue instanceof IpAddress) {
            if (traceDisplayValues &&
                !fieldMetadata.doNotPrintInLog) {
              AesLogImpl.getInstance()
                 .trace2(AesLog.LOG_SNMP_MED,
                         "    SnmpIpAddress Value :", snmpValue);
            } else {
              AesLogImpl.getInstance()
                 .trace1(AesLog.LOG_SNMP_MED,
                         "    SnmpIpAddress Value : ?");
            }

            result = snmpValue.toString();

            if (entity != null) {
              entity.setAttributeValue(fieldName, result);
            }
        } else if (snmpValue instanceof TimeTicks) {
            // TimeTicks is an UnsignedInteger32 subclass in SNMP4J. This branch must stay ahead of
            // the UnsignedInteger32 test below, or tick values would be taken by that branch
            // instead.
            if (traceDisplayValues &&
                !fieldMetadata.doNotPrintInLog) {
              AesLogImpl.getInstance()
                 .trace2(AesLog.LOG_SNMP_MED,
                         "SnmpTimeticks Value :", snmpValue);
            } else {
              AesLogImpl.getInstance()
                 .trace1(AesLog.LOG_SNMP_MED,
                         "SnmpTimeticks Value : ?");
            }
            result = new Long(snmpValue.toLong());

            if (entity != null) {
                entity.setAttributeValue(fieldName, result);
            }
        } else if (snmpValue instanceof UnsignedInteger32) {
            if (traceDisplayValues &&
                !fieldMetadata.doNotPrintInLog) {
              AesLogImpl.getInstance()
                 .trace2(AesLog.LOG_SNMP_MED,
                         "    SnmpUnsignedInt Value :", snmpValue);
            } else {
              AesLogImpl.getInstance()
                 .trace1(AesLog.LOG_SNMP_MED,
                         "    SnmpUnsignedInt Value : ?");
            }

            // Field type 1 receives an Integer. toInt keeps the low 32 bits, so 4294967295 comes
            // back as -1. Other field types keep the full unsigned range in a Long.
            if (fieldMetadata.fieldType == 1) {
                result = new Integer(snmpValue.toInt());
            } else {
                result = new Long(snmpValue.toLong());
            }

            if (entity != null) {
                entity.setAttributeValue(fieldName, result);
            }
        } else if (snmpValue instanceof Counter64) {
            if (traceDisplayValues &&
                !fieldMetadata.doNotPrintInLog) {
              AesLogImpl.getInstance()
                 .trace2(AesLog.LOG_SNMP_MED,
                         "    SnmpCounter64 value :", snmpValue);
            } else {
              AesLogImpl.getInstance()
                 .trace1(AesLog.LOG_SNMP_MED,
                         "    SnmpCounter64 value : ?");
            }
            result = new Long(snmpValue.toLong());

            if (entity != null) {
                entity.setAttributeValue(fieldName, result);
            }
        } else if (snmpValue instanceof Counter32) {
            if (traceDisplayValues &&
                !fieldMetadata.doNotPrintInLog) {
              AesLogImpl.getInstance()
                 .trace2(AesLog.LOG_SNMP_MED,
                         "    SnmpCounter Value :", snmpValue);
            } else {
              AesLogImpl.getInstance()
                 .trace1(AesLog.LOG_SNMP_MED,
                         "    SnmpCounter Value : ?");
            }
            result = new Long(snmpValue.toLong());

            if (entity != null) {
                entity.setAttributeValue(fieldName, result);
            }
        } else if (snmpValue instanceof Gauge32) {
            if (traceDisplayValues &&
                !fieldMetadata.doNotPrintInLog) {
              AesLogImpl.getInstance()
                 .trace2(AesLog.LOG_SNMP_MED,
                         "    SnmpGauge Value :", snmpValue);
            } else {
              AesLogImpl.getInstance()
                 .trace1(AesLog.LOG_SNMP_MED,
                         "    SnmpGauge Value : ?");
            }
            result = new Long(snmpValue.toLong());

            if (entity != null) {
                entity.setAttributeValue(fieldName, result);
            }
        } else {
            AesLogImpl.getInstance()
                      .trace4(AesLog.LOG_SNMP_MED,
                              "    SNMP Value type not supported : ",
                              fieldName,
                              " : ",
                              Integer.toString(fieldMetadata.fieldType));
            throw new SnmpOperationException(
                        "MEDIATION-14",
                        new Object[] { fieldName,
                                       String.valueOf(fieldMetadata.fieldType) });
        }
        return result;
    }

    /**
     * Extracts the MAC address from an SnmpVariable
     *
     * @param snmpValue SnmpVariable to use
     *
     * @return MAC address as string
     */
    public String getMacAddressFromSnmpVar(Variable snmpValue) {
        // Colon separated, unlike BITS and sub-type 6 strings, which use dots.
        return getHexStringFromSnmpVar((OctetString) snmpValue, ":");
    }

    /**
     * Extracts a hex string from an SnmpVariable
     *
     * @param snmpValue SnmpVariable containing string
     *
     * @return hexadecimal string
     */
    public String getHexStringFromSnmpVar(OctetString snmpValue) {
      return getHexStringFromSnmpVar(snmpValue, null);
    }

    /**
     * Extracts a hex string from an SnmpVariable
     *
     * @param snmpValue SnmpVariable containing string
     * @param separator string to use between bytes
     *
     * @return hexadecimal string
     */
    public String getHexStringFromSnmpVar(OctetString snmpValue, String separator) {
        return BitsUtil.getHexStringFromByteArray(snmpValue.getValue(), separator, 1);
    }

    /**
     * Extracts the IP address from an SnmpVariable
     *
     * @param snmpValue SnmpVariable to use
     *
     * @return IP address as string
     */
    public String getIpAddressFromSnmpVar(Variable snmpValue) {
        return ((IpAddress) snmpValue).toString();
    }

    /**
     * Checks whether an OID lies in the subtree rooted at another OID.
     *
     * @param oid OID to check
     * @param subTreeOid root of the subtree
     *
     * @return true if in subtree, false otherwise
     */
    public boolean isInSubTree(OID oid, OID subTreeOid)  {
        // An OID equal to the root counts as inside the subtree.
        return oid.startsWith(subTreeOid);
    }

    /**
     * Extracts an MIB table index OID from an OID
     *
     * @param baseOid base OID of the field
     * @param instanceOid base OID followed by the index
     *
     * @return instance index OID
     */
    public OID extractMibIndex(OID baseOid, OID instanceOid) {
        if (!instanceOid.startsWith(baseOid)) {
            throw new IllegalArgumentException("oidPlusIndex does not contain oid");
        }
        int fullLength = instanceOid.size();
        int baseOidLength = baseOid.size();
        // The instance OID must be strictly longer than the base. Base 1.3.6.1.2.1.2.2.1.2 with
        // instance 1.3.6.1.2.1.2.2.1.2.7 yields the index 7.
        if (fullLength <= baseOidLength) {
            throw new IllegalArgumentException("oidPlusIndex does not contain an index");
        }
        return new OID(instanceOid.getValue(),
                       baseOidLength,
                       (fullLength - baseOidLength));
    }

    /**
     * Extracts the context, if any, from a map of key attribute values
     *
     * @param dscm SNMP metadata of the class
     * @param keyAttributes key attribute values
     *
     * @return the context, or null
     */
    public ClassSnmpContextNameIf getContextFromKeyAttributeValues(
                                       ClassSnmpMetadata dscm,
                                       Map<String, Object> keyAttributes)
        throws InternalException {
        // Classes without a context factory have no context, so null is a normal result.
        if (dscm.deviceContextFactory == null) {
            return null;
        }
        try {
            return dscm.deviceContextFactory.getContextFromAttributes(keyAttributes);
        } catch (Exception e) {
            AesLogImpl.getInstance().throwing(e);
            throw new InternalException("COMMON-1", e);
        }
    }

    /**
     * Extracts the context, if any, from the DeviceObject
     *
     * @param dscm SNMP metadata of the class
     * @param deviceObject object to extract the context from
     *
     * @return the context, or null
     */
    public ClassSnmpContextNameIf getContextFromDeviceObject(
                                       ClassSnmpMetadata dscm,
                                       DeviceObject deviceObject)
        throws InternalException {
        // Same rules as getContextFromKeyAttributeValues, but the context is taken from the
        // object.
        if (dscm.deviceContextFactory == null) {
            return null;
        }
        try {
            return dscm.deviceContextFactory.getContextFromObject(deviceObject);
        } catch (Exception e) {
            AesLogImpl.getInstance().throwing(e);
            throw new InternalException("COMMON-1", e);
        }
    }

    /**
     * Translates a specified list of key attributes to the DeviceObject instance.
     * If cscni is specified, ignores any attributes that are used for
     * context identification.
     *
     * @param deviceObject bean to use to set MIB table index
     * @param attrs map of deviceObject attribute values
     * @param deviceIpAddress value to use for deviceIpAddress
     * @param classMetadata metadata for the class containing the attrs map to extract
     * @param pkNames a list of metadata field names to use
     * @param cscni context name factory, or null if not support is needed
     */
    public void setMibKeyAttributeValues(DeviceObject deviceObject,
                                         Map<String, Object> attrs,
                                         String deviceIpAddress,
                                         ClassMetadata classMetadata,
                                         String[] pkNames,
                                         ClassSnmpContextNameIf cscni)
        throws InvalidArgumentException, InternalException {
        for (int i = 0; i < pkNames.length; i++) {
            String pkName = pkNames[i];
            AesLogImpl.getInstance().trace2(AesLog.LOG_SNMP_MED,
                    "Key attr Name :", pkName);
            FieldMetadata metadata =
                    classMetadata.getFieldMetadata(pkName);

            // deviceIpAddress is always taken from the argument; any value for it in attrs is
            // ignored.
            if (pkName.equals("deviceIpAddress")) {
              deviceObject.setDeviceIpAddress(deviceIpAddress);
            } else if (cscni == null || !cscni.isContextAttribute(pkName)) {
                /* Skip context attributes */
                Object value = attrs.get(pkName);

                // The setter is found by bean naming: ifIndex gives setIfIndex.
                String fieldSetterName = "set" +
                    pkName.substring(0, 1).toUpperCase() +
                    pkName.substring(1);
                try {
                    // The lookup uses the exact parameter type. The setter must take String for
                    // types 3 and 11, int for 1, long for 2 and boolean for 4. Keys of any other
                    // field type are not set at all.
                    if ((metadata.fieldType == 3)
                        || (metadata.fieldType == 11)) {
                        Method m = deviceObject.getClass().getMethod(
                                    fieldSetterName,
                                    new Class[] { String.class });
                        m.invoke(deviceObject, new Object[] { value });
                    } else if (metadata.fieldType == 1) {
                        // A Long value is narrowed to int, keeping only the low 32 bits.
                        if (value instanceof java.lang.Long) {
                            Method m = deviceObject.getClass().getMethod(
                                       fieldSetterName,
                                       new Class[] { Integer.TYPE });
                            m.invoke(deviceObject,
                                     new Object[] {
                                       new Integer((
                                        (java.lang.Long) value)
                                        .intValue()) });
                        } else {
                            Method m = deviceObject.getClass().getMethod(
                                       fieldSetterName,
                                       new Class[] { Integer.TYPE });
                            m.invoke(deviceObject, new Object[] { value });
                        }
                    } else if (metadata.fieldType == 2) {
                        Method m = deviceObject.getClass().getMethod(
                                   fieldSetterName,
                                   new Class[] { Long.TYPE });
                        // Method.invoke unboxes and widens, so an Integer value also reaches a
                        // long setter. A null value for a primitive parameter raises
                        // IllegalArgumentException.
                        m.invoke(deviceObject, new Object[] { value });
                    } else if (metadata.fieldType == 4) {
                        Method m = deviceObject.getClass().getMethod(
                                   fieldSetterName,
                                   new Class[] { Boolean.TYPE });
                        m.invoke(deviceObject, new Object[] { value });
                    }
                } catch (Exception e) {
                    // A missing setter and any failure inside the setter are both rethrown as
                    // InternalException naming the class and the key.
                    AesLogImpl.getInstance().error2(AesLog.LOG_SNMP_MED, "Error in metadata", e);
                    throw new InternalException("Error in metadata", new Object[] {classMetadata.className, pkName }, e);
                }
            }
        }
    }

    /**
     * Internal method of ensures that a MIB index for a DeviceObject
     * has sufficient data
     *
     * @param className class name in context
     * @param fieldName field name in context
     * @param subIds MIB index as array of sub-identifiers
     * @param index next index item
     * @param count number of items needed
     */
    public void checkRemainingLength(String className,
                                          String fieldName,
                                          int[] subIds,
                                          int index,
                                          int count)
        throws InternalException
    {
        // Rejects a read that would overrun before it happens: with 5 sub-ids, index 3 and count
        // 3, 6 > 5 is rejected.
        if ((index + count) > subIds.length) {
            throw new InternalException("Error parsing MIB index",
                    new Object[] {className,
                                  fieldName});
        }
    }

    /**
     * Internal method for extracting a DisplayString from a MIB index into a property map.
     *
     * @param className name of class to extract MIB index to
     * @param fieldName name of field to extract MIB index to
     * @param subIds MIB index to extract field value from
     * @param index sub-id to start extraction from
     * @param valueLength length of string to extract
     *
     * @return String extracted from MIB index.
     */
    public String parseDisplayStringFromMibIndex(String className,
                                          String fieldName,
                                          int[] subIds,
                                          int index,
                                          int valueLength)
        throws InternalException
    {
        checkRemainingLength(className, fieldName, subIds, index, valueLength);
        StringBuffer paddingBuf = new StringBuffer(valueLength);
        for (int i = 0; i < valueLength; i++) {
            // Each sub-id becomes one char by its code, so 97, 98 gives ab.
            paddingBuf.append((char) (subIds[index+i]));
        }
        return paddingBuf.toString();
    }

    /**
     * Internal method for extracting a DisplayString from a MIB index into a property map.
     *
     * @param className name of class to extract MIB index to
     * @param fieldName name of field to extract MIB index to
     * @param subIds MIB index to extract field value from
     * @param index sub-id to start extraction from
     * @param lastNonImpliedIndex if true, use all remaining elements
     *
     * @return String extracted from MIB index
     */
    public String parseVariableDisplayStringFromMibIndex(String className,
                                          String fieldName,
                                          int[] subIds,
                                          int index,
                                          boolean lastNonImpliedIndex)
        throws InternalException
    {
        int offset = 0;
        int valueLength = 0;
        // With an implied length the value runs to the end of subIds. Otherwise subIds[index] is
        // the length and the value follows it.
        if (lastNonImpliedIndex) {
            offset = index;
            valueLength = subIds.length - index;
        } else {
            // Ensures the length sub-id itself exists before reading it.
            checkRemainingLength(className, fieldName, subIds, index, 1);
            offset = index + 1;
            valueLength = subIds[index];
        }
        return parseDisplayStringFromMibIndex(className,
                                              fieldName,
                                              subIds,
                                              offset,
                                              valueLength);
    }

    /**
     * Internal method for extracting a hexadecimal string
     * from a MIB index into a property map.
     *
     * @param className name of class to extract MIB index to
     * @param fieldName name of field to extract MIB index to
     * @param subIds MIB index to extract field value from
     * @param index index item to extract at
     * @param itemDelimiter delimiter to use between index items
     * @param valueLength number of items to extract
     *
     * @return String extracted from MIB index
     */
    public String parseHexStringFromMibIndex(String className,
                                          String fieldName,
                                          int[] subIds,
                                          int index,
                                          String itemDelimiter,
                                          int valueLength)
        throws InternalException
    {
        checkRemainingLength(className, fieldName, subIds, index, valueLength);
        StringBuffer paddingBuf = new StringBuffer(valueLength * 2);
        for (int i = 0; i < valueLength; i++) {
            if ((i > 0) && (itemDelimiter != null)) {
                paddingBuf.append(itemDelimiter);
            }
            // Only the low eight bits of each sub-id are printed, always as two digits: 10 gives
            // 0a and 171 gives ab.
            int value = subIds[index+i];
            paddingBuf.append(Character.forDigit((value & HIGH_NIBBLE) >> ONE_NIBBLE_SHIFT, HEXADECIMAL_RADIX));
            paddingBuf.append(Character.forDigit((value & LOW_NIBBLE), HEXADECIMAL_RADIX));
        }
        return paddingBuf.toString();
    }

    /**
     * Internal method for extracting a variable-length hexadecimal string
     * from a MIB index into a property map.
     *
     * @param className name of class to extract MIB index to
     * @param fieldName name of field to extract MIB index to
     * @param subIds MIB index to extract field value from
     * @param index index item to extract at
     * @param itemDelimiter delimiter to use between index items
     * @param lastNonImpliedIndex if true, use the entire string
     *
     * @return String extracted from MIB index
     */
    public String parseVariableHexStringFromMibIndex(String className,
                                          String fieldName,
                                          int[] subIds,
                                          int index,
                                          String itemDelimiter,
                                          boolean lastNonImpliedIndex)
        throws InternalException
    {
        int offset = 0;
        int valueLength = 0;
        // Same length rules as parseVariableDisplayStringFromMibIndex.
        if (lastNonImpliedIndex) {
            offset = index;
            valueLength = subIds.length - index;
        } else {
            checkRemainingLength(className, fieldName, subIds, index, 1);
            offset = index + 1;
            valueLength = subIds[index];
        }
        return parseHexStringFromMibIndex(className, fieldName,
                                          subIds, offset, itemDelimiter, valueLength);
    }

    /**
     * Internal method for extracting a MAC address from a MIB index into a property map.
     *
     * @param className name of class to extract MIB index to
     * @param fieldName name of field to extract MIB index to
     * @param subIds MIB index to extract field value from
     * @param index index item to extract at
     *
     * @return String extracted from MIB index
     */
    public String parseMacAddressFromMibIndex(String className,
                                          String fieldName,
                                          int[] subIds,
                                          int index)
        throws InternalException
    {
        // Fixed six octets without a length prefix, colon separated: 0.26.43.60.77.94 gives
        // 00:1a:2b:3c:4d:5e.
        return parseHexStringFromMibIndex(className, fieldName,
                                          subIds, index,
                                          ":", 6);
    }

    /**
     * Internal method for extracting a IP address from a MIB index into a property map.
     *
     * @param className name of class to extract MIB index to
     * @param fieldName name of field to extract MIB index to
     * @param subIds MIB index to extract field value from
     * @param index index item to extract at
     *
     * @return String in dotted-decimal notation extracted from MIB index
     */
    public String parseIpAddressFromMibIndex(String className,
                                          String fieldName,
                                          int[] subIds,
                                          int index)
        throws InternalException
    {
        // Fixed four sub-ids, printed as given without range checks.
        checkRemainingLength(className, fieldName, subIds, index, IPV4_ADDR_OCTETS);
        StringBuffer paddingBuf = new StringBuffer(IPV4_ADDR_OCTETS * 4);
        paddingBuf.append(subIds[index]);
        paddingBuf.append('.');
        paddingBuf.append(subIds[index+1]);
        paddingBuf.append('.');
        paddingBuf.append(subIds[index+2]);
        paddingBuf.append('.');
        paddingBuf.append(subIds[index+3]);
        return paddingBuf.toString();
    }

    /**
     * Internal method for extracting a ObjecID from a MIB index into a property map.
     *
     * @param className name of class to extract MIB index to
     * @param fieldName name of field to extract MIB index to
     * @param subIds MIB index to extract field value from
     * @param index index item to extract at
     *
     * @return String in dotted-decimal notation extracted from MIB index
     */
    public String parseObjectIdFromMibIndex(String className,
                                          String fieldName,
                                          int[] subIds,
                                          int index)
        throws InternalException
    {
        checkRemainingLength(className, fieldName, subIds, index, 1);
        int valueLength = subIds[index];
        // The second check covers the value sub-ids that the length promises.
        checkRemainingLength(className, fieldName, subIds,
                             index + 1, valueLength);
        StringBuffer paddingBuf = new StringBuffer(valueLength * 6);
        for (int i = 0; i < valueLength; i++) {
            paddingBuf.append('.');
            paddingBuf.append(subIds[index+i+1]);
        }
        return paddingBuf.toString();
    }

    /**
     * Extracts a variable-length byte array from a MIB index into a property map.
     *
     * @param className name of class to extract MIB index to
     * @param fieldName name of field to extract MIB index to
     * @param subIds MIB index to extract field value from
     * @param index index item to extract at
     *
     * @return byte array extracted from MIB index
     */
    public byte[] parseByteArrayFromMibIndex(String className,
                                          String fieldName,
                                          int[] subIds,
                                          int index)
        throws InternalException
    {
        checkRemainingLength(className, fieldName, subIds, index, 1);
        int valueLength = subIds[index];
        checkRemainingLength(className, fieldName, subIds,
                             index + 1, valueLength);
        byte[] result = new byte[valueLength];
        for (int i = 0; i < valueLength; i++) {
            // Each sub-id is truncated to a byte.
            result[i] = (byte) subIds[index+i+1];
        }
        return result;
    }

    /**
     * Extracts a variable-length InetAddress from a MIB index.
     *
     * @param className name of class to extract MIB index to
     * @param fieldName name of field to extract MIB index to
     * @param subIds MIB index to extract field value from
     * @param index index item to extract at
     * @param type type of the InetAddress
     *
     * @return address string extracted from MIB index
     */
    public String parseInetAddressFromMibIndex(String className,
                                          String fieldName,
                                          int[] subIds,
                                          int index,
                                          int type)
        throws InternalException
    {
      byte[] bytes = parseByteArrayFromMibIndex(className, fieldName, subIds, index);
      // The decoded octet count must match type, for example 4 for ipv4, or COMMON-1 results.
      return getInetAddressFromByteArray(className, fieldName, bytes, type);
  }

    /**
     * Extracts the key attribute values from a MIB table index into the DeviceObject
     *
     * @param classMetadata metadata for class to extract field value from
     * @param classSnmpMetadata SNMP metadata for class containing key fields
     * @param deviceIpAddress value to use for deviceIpAddress
     * @param deviceObject DeviceObject to be initialized
     * @param productVersion String representing the product version
     * @param oid MIB table index for field data
     * @param cscni the cscni for this class, or null if none
     */
    public void setKeyAttrsToObjectFromMibTableIndex(ClassMetadata classMetadata,
                                                    ClassSnmpMetadata classSnmpMetadata,
                                                    String deviceIpAddress,
                                                    DeviceObject deviceObject,
                                                    String productVersion,
                                                    OID oid,
                                                    ClassSnmpContextNameIf cscni)
        throws InvalidArgumentException,
               InternalException {
        // Uses the class's metadata key list.
        this.setKeyAttrsToObjectFromMibTableIndex(classMetadata,
                classSnmpMetadata, deviceIpAddress, deviceObject, productVersion, oid,
                classMetadata.keyAttributeNames, cscni);
    }

    /**
     * Extracts the key attribute values from a MIB table index into the DeviceObject
     *
     * @param classMetadata metadata for class to extract field value from
     * @param classSnmpMetadata SNMP metadata for class containing key fields
     * @param deviceIpAddress value to use for deviceIpAddress
     * @param deviceObject DeviceObject to be initialized
     * @param productVersion String representing the product version
     * @param mibIndex MIB table index for field data
     * @param pkNames list of key fields
     * @param cscni the cscni for this class, or null if none
     */
    @SuppressWarnings("unchecked")
    public void setKeyAttrsToObjectFromMibTableIndex(ClassMetadata classMetadata,
                                                    ClassSnmpMetadata classSnmpMetadata,
                                                    String deviceIpAddress,
                                                    DeviceObject deviceObject,
                                                    String productVersion,
                                                    OID mibIndex,
                                                    String[] pkNames,
                                                    ClassSnmpContextNameIf cscni)
        throws InvalidArgumentException,
               InternalException {
        AesLogImpl.getInstance().trace2(AesLog.LOG_SNMP_MED,
                "MIB Table Index = ",
                mibIndex);

          Map attrs = new HashMap();
          try {
            // deviceIpAddress is seeded here so setMibKeyAttributeValues finds it, although it
            // never appears in the index.
            attrs.put("deviceIpAddress", deviceIpAddress);
            AesLogImpl.getInstance().trace2(AesLog.LOG_SNMP_MED,
                    "Key attributes = ", Integer.toString(pkNames.length));
            int[] subIds = mibIndex.getValue();
            // curIdx is the read position in subIds. Each case below must advance it by exactly
            // the number of sub-ids it consumed, or every later key is parsed from the wrong
            // place.
            int curIdx = 0;
            for (int i = 0; i < pkNames.length; i++) {
                /* Skip context attributes */
                if (!pkNames[i].equals("deviceIpAddress")
                 && (cscni == null || !cscni.isContextAttribute(pkNames[i]))) {

                    String fieldName = pkNames[i];
                    AesLogImpl.getInstance().trace2(AesLog.LOG_SNMP_MED,
                            "fieldName = ",
                            fieldName);
                    // True only for the final key of a table whose last index is implied. The
                    // parsers then take every remaining sub-id as the value and expect no length
                    // prefix.
                    boolean lastNonImpliedIndex = (i == (pkNames.length - 1)) &&
                             classSnmpMetadata.lastIndexIsImplied;
                    FieldMetadata metadata =
                            classMetadata.getFieldMetadata(fieldName);

                    // A key not supported in productVersion leaves fieldVM null; the switch below
                    // then fails, and the catch wraps that failure.
                    FieldSnmpMetadata fieldVM =
                            (FieldSnmpMetadata) findSupportedVersion(
                                metadata,
                                productVersion);

                    switch (fieldVM.deviceMibAttributeType) {
                      case 1:     /* INT */
                      case 2: {   /* INT32 */
                        checkRemainingLength(classMetadata.className, fieldName, subIds, curIdx, 1);
                        Integer value = new Integer(subIds[curIdx++]);
                        if (traceDisplayValues &&
                                   !metadata.doNotPrintInLog) {
                            AesLogImpl.getInstance().trace2(AesLog.LOG_SNMP_MED,
                                    "Index integer value = ",
                                    value);
                        } else {
                            AesLogImpl.getInstance().trace(AesLog.LOG_SNMP_MED,
                                    "Index integer value = ?");
                        }
                        attrs.put(fieldName, value);
                        break;
                      }
                      case 3:     /* UNSIGNED32 */
                      case 8:     /* TIMETICKS */
                      case 9: {   /* TIMESTAMP */
                        checkRemainingLength(classMetadata.className, fieldName, subIds, curIdx, 1);
                        Number value;
                        if (metadata.fieldType == 1) {
                            // Field type 1 keeps the raw int, so a sub-id above 2147483647 appears
                            // as a negative Integer.
                            value = new Integer(subIds[curIdx++]);
                        } else {
                            // SNMP4J holds sub-identifiers as signed ints, so masking restores the
                            // unsigned value. A sub-id stored as -1 becomes 4294967295L.
                            value = new Long(subIds[curIdx++] & 0xFFFFFFFFL);
                        }

                        if (traceDisplayValues &&
                                   !metadata.doNotPrintInLog) {
                            AesLogImpl.getInstance().trace2(AesLog.LOG_SNMP_MED,
                                    "Index Unsigned32 value = ",
                                    value);
                        } else {
                            AesLogImpl.getInstance().trace(AesLog.LOG_SNMP_MED,
                                    "Index Unsigned32 value = ?");
                        }
                        attrs.put(fieldName, value);
                        break;
                      }
                      case 4: {   /* OCTET STRING */
                        if (metadata.fieldSubType == 6) {
                            String value = parseVariableHexStringFromMibIndex(classMetadata.className,
                                    fieldName, subIds,
                                    curIdx,
                                    ".",
                                    lastNonImpliedIndex);
                            /* Skip length value and string */
                            curIdx += 1 + subIds[curIdx];

                            if (traceDisplayValues &&
                                !metadata.doNotPrintInLog) {
                                AesLogImpl.getInstance().trace2(AesLog.LOG_SNMP_MED,
                                    "Index octet string value = ", value);
                            } else {
                                AesLogImpl.getInstance().trace(AesLog.LOG_SNMP_MED,
                                    "Index octet string value = ?");
                            }
                            attrs.put(fieldName, value);
                        } else {
                            String value = parseVariableDisplayStringFromMibIndex(classMetadata.className,
                                    fieldName, subIds, curIdx, lastNonImpliedIndex);
                            /* Skip length value and string */
                            curIdx += 1 + subIds[curIdx];

                            if (traceDisplayValues &&
                                !metadata.doNotPrintInLog) {
                              AesLogImpl.getInstance().trace2(AesLog.LOG_SNMP_MED,
                                  "Index display string value = ", value);
                            } else {
                              AesLogImpl.getInstance().trace(AesLog.LOG_SNMP_MED,
                                  "Index display string value = ?");
                            }
                            attrs.put(fieldName, value);
                        }
                        break;
                      }
                      case 5: {   /* DISPLAY_STRING */
                        String value = parseVariableDisplayStringFromMibIndex(classMetadata.className,
                                    fieldName, subIds, curIdx, lastNonImpliedIndex);
                        /* Skip length value and string */
                        curIdx += 1 + subIds[curIdx];

                        if (traceDisplayValues &&
                            !metadata.doNotPrintInLog) {
                            AesLogImpl.getInstance().trace2(AesLog.LOG_SNMP_MED,
                                    "Index display string value = ", value);
                        } else {
                            AesLogImpl.getInstance().trace(AesLog.LOG_SNMP_MED,
                                    "Index display string value = ?");
                        }
                        attrs.put(fieldName, value);
                        break;
                      }
                      case 10: {  /* TRUTH */
                        checkRemainingLength(classMetadata.className, fieldName, subIds, curIdx, 1);
                        // Only 1 maps to true; 2 and any other value give false.
                        Boolean value = (subIds[curIdx++] == 1)
                                    ? Boolean.TRUE
                                    : Boolean.FALSE;
                        if (traceDisplayValues &&
                                   !metadata.doNotPrintInLog) {
                            AesLogImpl.getInstance().trace2(AesLog.LOG_SNMP_MED,
                                    "Index truth value = ",
                                    value);
                        } else {
                            AesLogImpl.getInstance().trace(AesLog.LOG_SNMP_MED,
                                    "Index truth value = ?");
                        }
                        attrs.put(fieldName, value);
                        break;
                      }
                      case 11:    /* IPADDRESS */
                      case 14: {  /* NETWORKADDRESS */
                        String value = parseIpAddressFromMibIndex(classMetadata.className,
                                    fieldName, subIds, curIdx);
                        // IpAddress keys take a fixed four sub-ids with no length prefix.
                        curIdx += IPV4_ADDR_OCTETS;
                        if (traceDisplayValues &&
                                   !metadata.doNotPrintInLog) {
                            AesLogImpl.getInstance().trace2(AesLog.LOG_SNMP_MED,
                                    "Index IP address value = ",
                                    value);
                        } else {
                            AesLogImpl.getInstance().trace(AesLog.LOG_SNMP_MED,
                                    "Index IP address value = ?");
                        }
                        attrs.put(fieldName, value);
                        break;
                      }
                      case 15: {  /* Object Identifier */
                        String value = parseObjectIdFromMibIndex(classMetadata.className,
                                    fieldName, subIds, curIdx);
                        /* Skip over length value and oid */
                        curIdx += 1 + subIds[curIdx];
                        if (traceDisplayValues &&
                                   !metadata.doNotPrintInLog) {
                            AesLogImpl.getInstance().trace2(AesLog.LOG_SNMP_MED,
                                    "Index IP address value = ",
                                    value);
                        } else {
                            AesLogImpl.getInstance().trace(AesLog.LOG_SNMP_MED,
                                    "Index IP address value = ?");
                        }
                        attrs.put(fieldName, value);
                        break;
                      }
                      case 18: {  /* MAC_ADDRESS */
                        String value = parseMacAddressFromMibIndex(classMetadata.className, fieldName, subIds, curIdx);
                        /* Since field is fixed length, skip only the index itself */
                        curIdx += 6;
                        if (traceDisplayValues &&
                                   !metadata.doNotPrintInLog) {
                            AesLogImpl.getInstance().trace2(AesLog.LOG_SNMP_MED,
                                    "Index MAC address value = ",
                                    value);
                        } else {
                            AesLogImpl.getInstance().trace(AesLog.LOG_SNMP_MED,
                                    "Index MAC address value = ?");
                        }
                        attrs.put(fieldName, value);
                        break;
                      }
                      case 20: {  /* BITS */
                        // BITS keys use the fixed octet count derived from the field metadata,
                        // with no length prefix.
                        int size = BitsUtil.computeNumBITSOctets(metadata);
                        String value = parseHexStringFromMibIndex(classMetadata.className,
                                                                  fieldName,
                                                                  subIds,
                                                                  curIdx,
                                                                  ".",
                                                                  size);
                        /* Since field is fixed length, skip only the index itself */
                        curIdx += size;
                        if (traceDisplayValues &&
                                   !metadata.doNotPrintInLog) {
                            AesLogImpl.getInstance().trace2(AesLog.LOG_SNMP_MED,
                                    "Index BITS value = ",
                                    value);
                        } else {
                            AesLogImpl.getInstance().trace(AesLog.LOG_SNMP_MED,
                                    "Index BITS value = ?");
                        }
                        attrs.put(fieldName, value);
                        break;
                      }
                      case 21: {  /* InetAddressType */
                        checkRemainingLength(classMetadata.className, fieldName, subIds, curIdx, 1);
                        Object value = new Integer(subIds[curIdx++]);
                          if (traceDisplayValues &&
                                         !metadata.doNotPrintInLog) {
                              AesLogImpl.getInstance().trace2(AesLog.LOG_SNMP_MED,
                                      "Index InetAddressType value = ",
                                      value);
                          } else {
                              AesLogImpl.getInstance().trace(AesLog.LOG_SNMP_MED,
                                      "Index InetAddressType value = ?");
                          }
                          attrs.put(fieldName, value);
                          break;
                      }
                      case 22: {  /* InetAddress */
                        int type = 0;
                        if (metadata.infoFieldName != null) {
                          // The address type comes from a key parsed earlier in this loop, so the
                          // InetAddressType key must precede the InetAddress key in pkNames. If it
                          // does not, type stays 0 and the octets are rendered as a hex string.
                          Object infoValue = attrs.get(metadata.infoFieldName);
                          if (infoValue != null) {
                            type = ((Integer) infoValue).intValue();
                          }
                        }
                        String value = parseInetAddressFromMibIndex(classMetadata.className,
                            fieldName, subIds, curIdx, type);
                        /* Skip over length value and address */
                        curIdx += 1 + subIds[curIdx];
                        if (traceDisplayValues &&
                            !metadata.doNotPrintInLog) {
                            AesLogImpl.getInstance().trace2(AesLog.LOG_SNMP_MED,
                                  "Index InetAddress  string value = ",
                                  value);
                        } else {
                            AesLogImpl.getInstance().trace(AesLog.LOG_SNMP_MED,
                                  "Index InetAddress string value = ?");
                        }
                        attrs.put(fieldName, value);
                        break;
                      }
                      default: {
                        AesLogImpl.getInstance()
                                  .trace4(AesLog.LOG_SNMP_MED,
                                          "ILLEGALLY_DEFINED_FOR_DEVICE_TYPE -- ",
                                          metadata.className,
                                          ":",
                                          metadata.fieldName);
                        throw new InvalidArgumentException(
                                           "MEDIATION-15",
                                           new Object[] {
                                             (metadata.className +
                                             " : " +
                                             metadata.fieldName)
                                           });
                      }
                    }
                }
            }
         } catch (Exception e) {
            AesLogImpl.getInstance().error2(AesLog.LOG_SNMP_MED, "Error in metadata", e);
            throw new InternalException("Error parsing index", new Object[] {classMetadata.className }, e);
        }
        // Values are applied only after the whole index has parsed, so a bad index leaves
        // deviceObject untouched.
        this.setMibKeyAttributeValues(deviceObject, attrs, deviceIpAddress, classMetadata, pkNames, cscni);
    }

    /**
     * Checks to see if we support the class on the given switch
     *
     * @param classMetadata meta data of class to check
     * @param node the switch
     *
     * @return true if supported, otherwise false
     */
    public boolean isClassSupportedInProductVersion(
                    ClassMetadata classMetadata,
                    SnmpNode node) {
        // Missing metadata or a missing node is treated as supported.
        if (classMetadata == null || node == null) {
            return true;
        } else {
            if (!classMetadata.isClassSupportedInDevice) {
              return false;
            }
            // Without version bounds, no version parsing is needed.
            if (classMetadata.supportedSinceVersion == null &&
                classMetadata.supportedUntilVersion == null) {
                return true;
            } else {
                boolean supported = isSupportedInDevice(classMetadata,
                                node.getProductVersion());
                if (!supported) {
                    AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL,
                            classMetadata.className,
                            "is not supported for this switch");
                }
                return supported;
            }
        }
    }

    /**
     * Checks to see if we support the class on the given switch
     *
     * @param classMetadata meta data of class to check
     * @param spi the switch
     *
     * @return true if supported, otherwise false
     */
    public boolean isClassSupportedInProductVersion(ClassMetadata classMetadata,
                                         SnmpPropertiesIf spi) {
        if (classMetadata == null || spi == null) {
            return true;
        } else {
            if (!classMetadata.isClassSupportedInDevice) {
              return false;
            }
            if (classMetadata.supportedSinceVersion == null &&
                classMetadata.supportedUntilVersion == null) {
                return true;
            } else {
                boolean supported = isSupportedInDevice(classMetadata,
                                spi.getProductVersion());
                if (!supported) {
                    AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL,
                            classMetadata.className,
                            "is not supported for this switch");
                }
                return supported;
            }
        }
    }

    /**
     * Checks to see if the attribute is supported by the given switch
     *
     * @param pvm attribute meta data
     * @param spi the switch
     *
     * @return true if supported, otherwise false
     */
    public boolean isDeviceAttributeSupportedInProductVersion(FieldMetadata pvm,
                                         SnmpPropertiesIf spi) {
        // Only the version bounds matter here; there is no per-device support flag as in the class
        // checks.
        if (pvm == null || spi == null) {
            return true;
        } else {
          if (pvm.supportedSinceVersion == null &&
              pvm.supportedUntilVersion == null) {
              return true;
          } else {
              return isSupportedInDevice(pvm,
                              spi.getProductVersion());
          }
        }
    }

    /**
     * Finds the first metadata in the list which is compatible with the given version
     *
     * @param head head of version metadata list
     * @param productVersion product version the metadata will be applied to
     *
     * @return metadata compatible with the given version or null
     */
    public ProductVersionMetadata findSupportedVersion(ProductVersionMetadata head,
                                               String productVersion) {
      // When no version is known, the head entry is used whatever its bounds.
      if (productVersion == null) {
        return head;
      }
      if (head.supportedSinceVersion == null &&
          head.supportedUntilVersion == null) {
          return head;
      }
      try {
        // The product version needs at least four dot-separated integers. Extra parts are ignored.
        // Fewer parts, or non-numeric ones, end in the catch below and give null.
        StringTokenizer st = new StringTokenizer(productVersion.trim(), ".");
        int currentMajor = Integer.parseInt(st.nextToken());
        int currentMinor = Integer.parseInt(st.nextToken());
        int currentRelease = Integer.parseInt(st.nextToken());
        int currentBuild = Integer.parseInt(st.nextToken());
        ProductVersionMetadata curr = head;
        while (curr != null) {
            boolean supportedSince = true;
            boolean supportedUntil = true;
            if (curr.supportedSinceVersion != null) {
                supportedSince = (compareSwitchVersion(
                                      currentMajor,
                                      currentMinor,
                                      currentRelease,
                                      currentBuild,
                                      curr.supportedSinceVersion) >= 0);
            }
            if (curr.supportedUntilVersion != null) {
                supportedUntil = (compareSwitchVersion(
                                      currentMajor,
                                      currentMinor,
                                      currentRelease,
                                      currentBuild,
                                      curr.supportedUntilVersion) < 0);
            }
            if (supportedSince && supportedUntil ) {
              return curr;
            }
            curr = curr.nextMetadata;
        }
        return null;
      } catch (Exception e) {
        // A malformed version, here or in a metadata bound, is logged and treated as unsupported
        // instead of being thrown.
        AesLogImpl.getInstance().error2(AesLog.LOG_GENERAL,
                "Error checking switch version ", e);
        AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL,
                "SnmpHelper",
                "isSupportedInDevice",
                e);
        return null;

      }
  }

  /**
   * Checks to see if the metadata is supported by the given switch version
   *
   * @param head head of version metadata list
   * @param productVersion switch version
   *
   * @return true if supported, otherwise false
   */
    public boolean isSupportedInDevice(ProductVersionMetadata head,
                                    String productVersion) {
      return findSupportedVersion(head, productVersion) != null;


    }

    /**
     * Compare the given switch and version number
     *
     * @param currentMajor the switch major number
     * @param currentMinor the switch minor number
     * @param currentRelease the switch release number
     * @param currentBuild the switch build number
     * @param versionNumber switch version number as string
     *
     * @return 1 if the current switch version is greater, -1 if it is less, 0 if equal
     */
    public int compareSwitchVersion(
                                    int currentMajor,
                                    int currentMinor,
                                    int currentRelease,
                                    int currentBuild,
                                    String versionNumber) {
        StringTokenizer st = new StringTokenizer(versionNumber.trim(), ".");
        // A bound must have exactly four parts. Anything else is rejected with
        // IllegalArgumentException, which findSupportedVersion turns into null.
        if (st.countTokens() != 4) {
            AesLogImpl.getInstance().error2(AesLog.LOG_SNMP_MED,
                                            "Problem with format of Version Number: ",
                                            versionNumber);
            throw new IllegalArgumentException("Bad version number: " + versionNumber);
        }
        int major = Integer.parseInt(st.nextToken());
        int minor = Integer.parseInt(st.nextToken());
        int release = Integer.parseInt(st.nextToken());
        int build = Integer.parseInt(st.nextToken());
        if (currentMajor > major) {
          return 1;
        }
        if (currentMajor < major) {
          return -1;
        }
        if (currentMinor > minor) {
          return 1;
        }
        if (currentMinor < minor) {
          return -1;
        }
        if (currentRelease > release) {
          return 1;
        }
        if (currentRelease < release) {
          return -1;
        }
        if (currentBuild > build) {
          return 1;
        }
        if (currentBuild < build) {
          return -1;
        }
        return 0;
    }

    /**
     * Finds the correct sparse setting for the given class and switch
     *
     * @param classMetadata meta data of class to check
     * @param spi the switch
     *
     * @return the sparse handling setting: 1, 2 or 3
     */
    public int handleSparseFromMetadata(ClassMetadata classMetadata,
                                        SnmpPropertiesIf spi) {
      // spi must not be null.
      String productVersion = spi.getProductVersion();
      // Uses the versioned entry that matches the device, which is not necessarily the head of the
      // list.
      ClassSnmpMetadata csm = (ClassSnmpMetadata) findSupportedVersion(
                                          classMetadata, productVersion);
      if (csm == null) {
        throw new IllegalArgumentException("Class "
            + classMetadata.className + " not supported in "
            + productVersion);

      }
      // Only 1, 2 and 3 are valid; anything else is rejected.
      switch(csm.handleSparseInDevice) {
        case 1 :
          return 1;
        case 2 :
          return 2;
        case 3 :
          return 3;
        default:
          throw new IllegalArgumentException("Unrecognized handleSparseInDevice "
                  + classMetadata.handleSparseInDevice + " in class "
                  + classMetadata.className);
      }

    }


    /**
     * The time as an SNMP DateAndTime (RFC 2579): year (2 bytes), month, day, hour, minutes,
     * seconds, deci-seconds, then the direction and hours and minutes from UTC (11 bytes).
     */
    public OctetString makeDateAndTime(java.util.GregorianCalendar cal) {
        int offset = (cal.get(java.util.Calendar.ZONE_OFFSET) + cal.get(java.util.Calendar.DST_OFFSET)) / 60000;
        int year = cal.get(java.util.Calendar.YEAR);
        return new OctetString(new byte[] { (byte) (year >> 8), (byte) year,
                (byte) (cal.get(java.util.Calendar.MONTH) + 1), (byte) cal.get(java.util.Calendar.DAY_OF_MONTH),
                (byte) cal.get(java.util.Calendar.HOUR_OF_DAY), (byte) cal.get(java.util.Calendar.MINUTE),
                (byte) cal.get(java.util.Calendar.SECOND), (byte) (cal.get(java.util.Calendar.MILLISECOND) / 100),
                (byte) (offset < 0 ? '-' : '+'), (byte) (Math.abs(offset) / 60), (byte) (Math.abs(offset) % 60) });
    }
}

package com.cisco.server.managedobjects.common;

import com.cisco.server.metadata.common.FieldMetadata;

/**
 * Conversions between the byte arrays of BITS and OCTET STRING attributes and
 * their text form: groups of hex digits separated by non-hex characters
 * (e.g. "01.a0.ff").
 */
public class BitsUtil
{
    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    private BitsUtil()
    {
    }

    /**
     * The bytes as hex text, bytesPerGroup bytes per group, groups separated
     * by separator; null for null.
     */
    public static String getHexStringFromByteArray(byte[] bytes, String separator, int bytesPerGroup)
    {
        if (bytes == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(bytes.length * 3);
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0 && bytesPerGroup > 0 && i % bytesPerGroup == 0) {
                sb.append(separator);
            }
            sb.append(HEX_DIGITS[(bytes[i] >> 4) & 0xf]).append(HEX_DIGITS[bytes[i] & 0xf]);
        }
        return sb.toString();
    }

    /**
     * The bytes of hex text. Each group of hex digits gives at least
     * bytesPerGroup bytes (right aligned within the group). With numBytes
     * above 0 the result has exactly numBytes bytes: missing trailing bytes
     * are zero, extra ones are dropped. Null text gives null, or numBytes zero
     * bytes.
     */
    public static byte[] getByteArrayFromHexString(String value, int bytesPerGroup, int numBytes)
    {
        if (value == null) {
            return numBytes > 0 ? new byte[numBytes] : null;
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        int len = value.length();
        int i = 0;
        while (i < len) {
            if (Character.digit(value.charAt(i), 16) < 0) {
                i++;
                continue;
            }
            int digits = countSeparatedHexCharacters(value, i);
            int octets = Math.max((digits + 1) / 2, bytesPerGroup);
            long padding = octets * 2L - digits;
            int octet = 0;
            int nibbles = 0;
            for (long p = 0; p < padding; p++) {
                nibbles++;
                if (nibbles == 2) {
                    out.write(octet);
                    octet = 0;
                    nibbles = 0;
                }
            }
            for (int j = 0; j < digits; j++) {
                octet = (octet << 4) | Character.digit(value.charAt(i + j), 16);
                nibbles++;
                if (nibbles == 2) {
                    out.write(octet);
                    octet = 0;
                    nibbles = 0;
                }
            }
            i += digits;
        }
        byte[] bytes = out.toByteArray();
        if (numBytes <= 0 || bytes.length == numBytes) {
            return bytes;
        }
        byte[] sized = new byte[numBytes];
        System.arraycopy(bytes, 0, sized, 0, Math.min(bytes.length, numBytes));
        return sized;
    }

    /** The number of hex digits in a row from index start */
    public static int countSeparatedHexCharacters(String value, int start)
    {
        int i = start;
        while (i < value.length() && Character.digit(value.charAt(i), 16) >= 0) {
            i++;
        }
        return i - start;
    }

    /** The number of bytes the hex text stands for, as getByteArrayFromHexString reads it */
    public static int countHexOctets(String value, int bytesPerGroup)
    {
        if (value == null) {
            return 0;
        }
        int count = 0;
        int i = 0;
        while (i < value.length()) {
            int digits = countSeparatedHexCharacters(value, i);
            if (digits == 0) {
                i++;
            } else {
                count += Math.max((digits + 1) / 2, bytesPerGroup);
                i += digits;
            }
        }
        return count;
    }

    /** The number of bytes that hold the named bits of a BITS field (at least one) */
    public static int computeNumBITSOctets(FieldMetadata fm)
    {
        int bits = (fm.bitNames == null) ? 0 : fm.bitNames.length;
        return Math.max((bits + 7) / 8, 1);
    }
}

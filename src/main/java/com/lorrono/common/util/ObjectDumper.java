package com.lorrono.common.util;

/**
 * Renders objects for logs and keys.
 */
public final class ObjectDumper {
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private ObjectDumper() {
    }

    /**
     * The bytes as two lower-case hex digits each, joined by the separator; null gives "".
     */
    public static String toHexString(byte[] bytes, String separator) {
        if (bytes == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer(bytes.length * (2 + separator.length()));
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(HEX[(bytes[i] >> 4) & 0x0f]).append(HEX[bytes[i] & 0x0f]);
        }
        return sb.toString();
    }
}

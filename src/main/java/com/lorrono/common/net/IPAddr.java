package com.lorrono.common.net;

/**
 * IPv4 address conversions.
 */
public final class IPAddr {
    private IPAddr() {
    }

    /**
     * The dotted IPv4 address as an unsigned 32-bit number ("10.0.0.1" is 167772161); 0 when the
     * text is no IPv4 address.
     */
    public static long getHost(String address) {
        if (address == null) {
            return 0;
        }
        String[] parts = address.trim().split("\\.");
        if (parts.length != 4) {
            return 0;
        }
        long host = 0;
        try {
            for (int i = 0; i < 4; i++) {
                int octet = Integer.parseInt(parts[i]);
                if (octet < 0 || octet > 255) {
                    return 0;
                }
                host = (host << 8) | octet;
            }
        } catch (NumberFormatException e) {
            return 0;
        }
        return host;
    }
}

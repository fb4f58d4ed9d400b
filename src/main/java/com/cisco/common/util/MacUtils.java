package com.cisco.common.util;

import java.util.regex.Pattern;

/**
 * MAC address checks.
 */
public final class MacUtils {
    private static final Pattern MAC_ADDRESS =
        Pattern.compile("[0-9a-fA-F]{2}(:[0-9a-fA-F]{2}){5}");

    private MacUtils() {
    }

    /** Whether the text is a MAC address of six hex octets separated by ':' (any case). */
    public static boolean verifyMacAddress(String mac) {
        return mac != null && MAC_ADDRESS.matcher(mac).matches();
    }
}

/*
 * Reads product data collection settings from a resource bundle loaded once at class
 * initialization, trimming each value.
 */
package com.cisco.prdch.client.wcs;

import java.util.ResourceBundle;

/**
 * Settings of the product data collection, from the bundle com.cisco.prdch.client.wcs.PrdChSettings.
 */
public final class PrdChSettingsHandler {

    private static final ResourceBundle SETTINGS = ResourceBundle.getBundle("com.cisco.prdch.client.wcs.PrdChSettings");

    private PrdChSettingsHandler() {
    }

    public static String getStringValue(String key) {
        // A missing key throws MissingResourceException instead of returning null.
        return SETTINGS.getString(key).trim();
    }

    public static boolean getBooleanValue(String key) {
        // Only "true", in any letter case, gives true.
        return Boolean.parseBoolean(getStringValue(key));
    }
}

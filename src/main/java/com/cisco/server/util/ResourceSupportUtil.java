package com.cisco.server.util;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Reads the server's message bundles by their short names (see ResourceBundleNames), which are
 * their base names: "server" is server.properties at the root of the classpath. Bundles are
 * loaded once and kept.
 */
public class ResourceSupportUtil {

    private static final Map<String, ResourceBundle> bundles = new HashMap<String, ResourceBundle>();

    private ResourceSupportUtil() {
    }

    /**
     * Get the bundle for a short bundle name.
     *
     * @throws MissingResourceException if no such bundle exists
     */
    public static ResourceBundle getBundle(String bundleName) {
        synchronized (bundles) {
            ResourceBundle bundle = bundles.get(bundleName);
            if (bundle == null) {
                bundle = ResourceBundle.getBundle(bundleName);
                bundles.put(bundleName, bundle);
            }
            return bundle;
        }
    }

    /**
     * Get a string from the named bundle. A missing bundle or key is logged and the key itself is
     * returned, so a message never comes back null.
     */
    public static String getString(String bundleName, String key) {
        try {
            return getBundle(bundleName).getString(key);
        } catch (MissingResourceException e) {
            AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL, "Missing resource " + bundleName + ":", key);
            return key;
        }
    }

    /**
     * Get a string from the named bundle with its {n} placeholders replaced by the arguments.
     */
    public static String getFormattedString(String bundleName, String key, Object[] args) {
        String pattern = getString(bundleName, key);
        if (args == null || args.length == 0) {
            return pattern;
        }
        try {
            return MessageFormat.format(pattern, args);
        } catch (IllegalArgumentException e) {
            AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL, "Bad resource pattern " + bundleName + ":", key);
            return pattern;
        }
    }

    /**
     * @return true when the named bundle holds the key.
     */
    public static boolean isStringInBundle(String bundleName, String key) {
        try {
            return getBundle(bundleName).containsKey(key);
        } catch (MissingResourceException e) {
            return false;
        }
    }
}

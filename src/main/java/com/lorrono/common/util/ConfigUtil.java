package com.lorrono.common.util;

/**
 * Reads configuration settings: a system property named after the setting's key wins, otherwise
 * the setting's default applies.
 */
public final class ConfigUtil {
    private static final ConfigUtil instance = new ConfigUtil();

    private ConfigUtil() {
    }

    public static ConfigUtil getInstance() {
        return instance;
    }

    public String getString(ConfigParameter param) {
        return System.getProperty(param.key(), param.defaultValue());
    }

    public boolean getBoolean(ConfigParameter param) {
        return Boolean.parseBoolean(getString(param));
    }
}

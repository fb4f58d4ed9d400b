/*
 * Defines the general settings as enum constants, each holding the key and default value that
 * ConfigUtil reads through ConfigParameter.
 */
package com.lorrono.common.util;

/**
 * Settings that are not bound to one subsystem.
 */
public enum GeneralConfigParameter implements ConfigParameter {
    /**
     * Advanced debugging stays off unless the system property "advanced-debug" is "true" in any
     * case, since ConfigUtil.getBoolean parses it with Boolean.parseBoolean.
     */
    ADVANCED_DEBUG("advanced-debug", "false");

    private final String key;
    private final String defaultValue;

    GeneralConfigParameter(String key, String defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public String key() {
        return key;
    }

    public String defaultValue() {
        return defaultValue;
    }
}

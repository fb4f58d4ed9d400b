package com.lorrono.common.util;

/**
 * A configuration setting: its key and the value it has when nothing sets it.
 */
public interface ConfigParameter {

    String key();

    String defaultValue();
}

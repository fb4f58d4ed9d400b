package com.cisco.server.managedobjects.common;

/**
 * An IOS device that can be reached by a command line session (autonomous AP).
 */
public interface IOSCliSessionPropertiesIf {
}

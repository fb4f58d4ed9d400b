package com.cisco.server.managedobjects.common;

/**
 * A device that can be reached by a command line session (controller).
 */
public interface SwitchCliSessionPropertiesIf {
}

package com.cisco.server.managedobjects.common;

/**
 * An intrusion detection signature (standard or custom) of a controller.
 */
public interface SignatureIf {
}

package com.cisco.server.managedobjects.common;

/**
 * A pattern of a signature (standard or custom) of the intrusion detection.
 */
public interface PatternIf {
}

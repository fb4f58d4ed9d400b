package com.cisco.server.managedobjects.bridge;

/**
 * The Unique Device Identifier (UDI) of a physical component,
 * including its product identifier string.
 */
public class Udi extends UdiCG {

}

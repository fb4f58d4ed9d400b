package com.cisco.server.managedobjects.aaa;

/**
 * Marks the protocol group objects of access control lists (AclProtocolGroupTemplate), as named
 * in the interfaceNames of their class metadata.
 */
public interface AclProtocolGroupInterface {
}

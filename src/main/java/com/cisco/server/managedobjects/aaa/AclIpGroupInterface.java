package com.cisco.server.managedobjects.aaa;

/**
 * Marks the IP address group objects of access control lists (AclIpGroupTemplate), as named in
 * the interfaceNames of their class metadata.
 */
public interface AclIpGroupInterface {
}

package com.cisco.server.managedobjects.aaa;

/**
 * Local network user role on a device.
 */
public class LocalNetUserRole extends LocalNetUserRoleCG {

}

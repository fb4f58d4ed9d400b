package com.cisco.server.managedobjects.bridge;

/**
 * Contains the attributes for managed object {@link SwitchStats}.
 * Any methods that need to be enhanced should be overridden in the
 * {@link SwitchStats} class
 */
public class SwitchStats extends SwitchStatsCG {

}

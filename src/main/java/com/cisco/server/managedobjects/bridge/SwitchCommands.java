package com.cisco.server.managedobjects.bridge;

/**
 * Contains the attributes for managed object {@link SwitchCommands}.
 * Any methods that need to be enhanced should be overridden in the
 * {@link SwitchCommands} class
 */
public class SwitchCommands extends SwitchCommandsCG {

}

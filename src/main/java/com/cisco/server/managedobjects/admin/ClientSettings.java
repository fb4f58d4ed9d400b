/*
 * Adds no members; all its state and behavior are inherited from ClientSettingsCG.
 */
package com.cisco.server.managedobjects.admin;

public class ClientSettings extends ClientSettingsCG {

}

/*
 * Adds no members; all its state and behavior are inherited from SwitchUpgradeSettingsCG.
 */
package com.cisco.server.managedobjects.admin;

public class SwitchUpgradeSettings extends SwitchUpgradeSettingsCG {

}

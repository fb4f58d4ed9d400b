/*
 * Adds no members; all fields and methods come from SptSettingsCG.
 */
package com.cisco.server.managedobjects.spt;

public class SptSettings extends SptSettingsCG {

}

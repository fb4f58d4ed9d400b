/*
 * Adds no members; all its state and behavior are inherited from AuditSettingsCG.
 */
package com.cisco.server.managedobjects.admin;

public class AuditSettings extends AuditSettingsCG {

}

/*
 * Declares no members, so every field and method of APGroupsVlanTemplate comes through
 * APGroupsVlanTemplateCG.
 */
package com.cisco.server.managedobjects.bridge;

public class APGroupsVlanTemplate extends APGroupsVlanTemplateCG {

}

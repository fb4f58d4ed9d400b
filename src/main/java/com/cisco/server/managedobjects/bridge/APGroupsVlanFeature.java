/*
 * Declares no members, so every field and method of APGroupsVlanFeature comes through
 * APGroupsVlanFeatureCG.
 */
package com.cisco.server.managedobjects.bridge;

public class APGroupsVlanFeature extends APGroupsVlanFeatureCG {

}

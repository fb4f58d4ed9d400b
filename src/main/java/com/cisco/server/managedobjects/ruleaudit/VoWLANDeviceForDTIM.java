/*
 * Adds nothing to VoWLANDeviceForDTIMCG; every field and method comes from there.
 */
package com.cisco.server.managedobjects.ruleaudit;

public class VoWLANDeviceForDTIM extends VoWLANDeviceForDTIMCG {

}

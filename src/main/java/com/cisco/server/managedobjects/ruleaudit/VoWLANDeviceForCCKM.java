/*
 * Adds nothing to VoWLANDeviceForCCKMCG; every field and method comes from there.
 */
package com.cisco.server.managedobjects.ruleaudit;

public class VoWLANDeviceForCCKM extends VoWLANDeviceForCCKMCG {

}

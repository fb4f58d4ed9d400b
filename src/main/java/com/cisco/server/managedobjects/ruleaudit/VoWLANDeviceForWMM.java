/*
 * Adds nothing to VoWLANDeviceForWMMCG; every field and method comes from there.
 */
package com.cisco.server.managedobjects.ruleaudit;

public class VoWLANDeviceForWMM extends VoWLANDeviceForWMMCG {

}

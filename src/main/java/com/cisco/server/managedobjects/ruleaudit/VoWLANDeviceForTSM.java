/*
 * Adds nothing to VoWLANDeviceForTSMCG; every field and method comes from there.
 */
package com.cisco.server.managedobjects.ruleaudit;

public class VoWLANDeviceForTSM extends VoWLANDeviceForTSMCG {

}

/*
 * Adds nothing to VoWLANDeviceForCACMaxRRBWCG; every field and method comes from there.
 */
package com.cisco.server.managedobjects.ruleaudit;

public class VoWLANDeviceForCACMaxRRBW extends VoWLANDeviceForCACMaxRRBWCG {

}

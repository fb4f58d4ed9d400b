/*
 * Adds nothing to VoWLANDeviceForCACMaxBWCG; every field and method comes from there.
 */
package com.cisco.server.managedobjects.ruleaudit;

public class VoWLANDeviceForCACMaxBW extends VoWLANDeviceForCACMaxBWCG {

}

/*
 * Adds nothing to VoWLANDeviceForDHCPCG; every field and method comes from there.
 */
package com.cisco.server.managedobjects.ruleaudit;

public class VoWLANDeviceForDHCP extends VoWLANDeviceForDHCPCG {

}

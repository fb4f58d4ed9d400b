/*
 * Adds nothing to VoWLANDeviceForARPCG; every field and method comes from there.
 */
package com.cisco.server.managedobjects.ruleaudit;

public class VoWLANDeviceForARP extends VoWLANDeviceForARPCG {

}

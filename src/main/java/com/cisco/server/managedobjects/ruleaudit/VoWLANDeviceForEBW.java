/*
 * Adds nothing to VoWLANDeviceForEBWCG; every field and method comes from there.
 */
package com.cisco.server.managedobjects.ruleaudit;

public class VoWLANDeviceForEBW extends VoWLANDeviceForEBWCG {

}

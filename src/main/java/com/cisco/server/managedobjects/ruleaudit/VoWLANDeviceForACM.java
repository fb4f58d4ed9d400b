/*
 * Adds nothing to VoWLANDeviceForACMCG; every field and method comes from there.
 */
package com.cisco.server.managedobjects.ruleaudit;

public class VoWLANDeviceForACM extends VoWLANDeviceForACMCG {

}

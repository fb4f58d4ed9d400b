/*
 * Adds nothing to VoWLANDeviceForDataRateCG; every field and method comes from there.
 */
package com.cisco.server.managedobjects.ruleaudit;

public class VoWLANDeviceForDataRate extends VoWLANDeviceForDataRateCG {

}

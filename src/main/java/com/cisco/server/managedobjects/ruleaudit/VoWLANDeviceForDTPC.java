/*
 * Adds nothing to VoWLANDeviceForDTPCCG; every field and method comes from there.
 */
package com.cisco.server.managedobjects.ruleaudit;

public class VoWLANDeviceForDTPC extends VoWLANDeviceForDTPCCG {

}

/*
 * Adds nothing to VoWLANDeviceForBeaconPeriodCG; every field and method comes from there.
 */
package com.cisco.server.managedobjects.ruleaudit;

public class VoWLANDeviceForBeaconPeriod extends VoWLANDeviceForBeaconPeriodCG {

}

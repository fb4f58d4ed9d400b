package com.cisco.server.managedobjects.ruleaudit;

/**
 * A wireless LAN device entry holding the fragmentation thresholds.
 */
public class VoWLANDeviceForFrag extends VoWLANDeviceForFragCG {

}

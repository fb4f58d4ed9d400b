package com.cisco.server.managedobjects.ruleaudit;

/**
 * A wireless LAN device entry holding the MFP client protection of a WLAN.<br> 
 */
public class VoWLANDeviceForMFPClient extends VoWLANDeviceForMFPClientCG {

}

package com.cisco.server.managedobjects.ruleaudit;

/**
 * A wireless LAN device SSID entry.<br> 
 */
public class VoWLANDeviceForSSID extends VoWLANDeviceForSSIDCG {

}

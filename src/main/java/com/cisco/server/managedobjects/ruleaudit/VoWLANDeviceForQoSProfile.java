package com.cisco.server.managedobjects.ruleaudit;

/**
 * QoS profile configuration of a wireless LAN device.
 */
public class VoWLANDeviceForQoSProfile extends VoWLANDeviceForQoSProfileCG {

}

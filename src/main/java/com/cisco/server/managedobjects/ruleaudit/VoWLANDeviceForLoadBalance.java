package com.cisco.server.managedobjects.ruleaudit;

/**
 * A wireless LAN device entry holding the client load balancing setting.
 */
public class VoWLANDeviceForLoadBalance extends VoWLANDeviceForLoadBalanceCG {

}

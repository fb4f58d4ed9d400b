/*
 * Concrete load-balance device type; every field and method comes from
 * VoWLANDeviceForWlanLoadBalanceCG.
 */
package com.cisco.server.managedobjects.ruleaudit;

public class VoWLANDeviceForWlanLoadBalance extends VoWLANDeviceForWlanLoadBalanceCG
{
}

package com.cisco.server.managedobjects.common;

/**
 * An object read from or written to a device in the SNMP context of its VLAN.
 */
public interface VlanContextObjectIf {
    public int getVlanId();
    public void setVlanId(int vlanId);
}

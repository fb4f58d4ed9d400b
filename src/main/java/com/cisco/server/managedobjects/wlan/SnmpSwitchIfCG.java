/*
 * Models a per-VLAN record of a MAC address, port and status on a device, stored as plain fields
 * with unchecked setters. Field-name constants name these properties. propagatePartitionMask
 * applies and saves a mask in the same order as the switch class, and getObjectName joins the
 * device IP, VLAN and MAC into one label.
 */
package com.cisco.server.managedobjects.wlan;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.VlanContextObjectIf;

/**
 * Base class for SnmpSwitchIf.
 */
public abstract class SnmpSwitchIfCG extends DeviceObject implements VlanContextObjectIf {

    public static final String CLASSNAME = "SnmpSwitchIf";

    /**
     * Class Accessor
     */
    public Class<?> getEntityClass() {
        return com.cisco.server.managedobjects.wlan.SnmpSwitchIf.class;
    }

    /**
     * Fields
     */
    protected int vlanId = 0;
    protected String fdbMacAddress = null;
    protected int fdbPort = 0;
    /**
     * Raw int code; no constants for its values are defined in this class.
     */
    protected int fdbStatus = 0;

    /**
     * Field Names
     */
    public static final String VLAN_ID = "vlanId";
    public static final String FDB_MAC_ADDRESS = "fdbMacAddress";
    public static final String FDB_PORT = "fdbPort";
    public static final String FDB_STATUS = "fdbStatus";

    /******************************************************************
     * Accessor and Mutator
     */
    /**
     * Field: vlanId
     */
    public int getVlanId() {
        return vlanId;
    }

    public void setVlanId(int v) {
        this.vlanId = v;
    }

    /**
     * Field: fdbMacAddress
     */
    public String getFdbMacAddress() {
        return fdbMacAddress;
    }

    public void setFdbMacAddress(String v) {
        this.fdbMacAddress = v;
    }

    /**
     * Field: fdbPort
     */
    public int getFdbPort() {
        return fdbPort;
    }

    public void setFdbPort(int v) {
        this.fdbPort = v;
    }

    /**
     * Field: fdbStatus
     */
    public int getFdbStatus() {
        return fdbStatus;
    }

    public void setFdbStatus(int v) {
        this.fdbStatus = v;
    }


    /*******************************************************************
     * Propagates the partition mask onto this object and saves it.
     */
    public void propagatePartitionMask(PartitionMask mask) throws InternalException, ObjectNotFoundException, ValidationException {
        // Same order as the switch class: inherited propagation, then this object's own mask, then
        // the save through ObjectManager.
        super.propagatePartitionMask(mask);
        this.setPartitionMask(mask);
        SnmpSwitchIfCG p = (SnmpSwitchIfCG)ObjectManager.getInstance().saveObject(this);
    }

    /******************************************************************
     * This object's name
     */
    public String getObjectName() {
        StringBuilder rv = new StringBuilder();
        rv.append("SnmpSwitchIf ");
        rv.append(this.getDeviceIpAddress());
        rv.append("/" + this.getVlanId());
        rv.append("/" + this.getFdbMacAddress());

        return rv.toString();
    }
}

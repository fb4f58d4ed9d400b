/*
 * Holds what is known about a peer controller as plain fields: a device name, slot, port, peer
 * port and peer IP address. Getters and setters store values as given, and the int fields start at
 * 0 and the strings at null. propagatePartitionMask lets the superclass propagate the mask first,
 * then sets the mask on this object and hands it to the ObjectManager instance's saveObject.
 * getObjectName labels the object by class name and device IP only.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Base class providing getters and setters for the
 * attributes of class WcpControllerPeerInfo
 * @see com.cisco.server.managedobjects.bridge.WcpControllerPeerInfo
 */
public abstract class WcpControllerPeerInfoCG
    extends DeviceObject
{
    public static final String CLASSNAME = "WcpControllerPeerInfo";

    /**
     * Null until set; no setter in this class rejects null or empty values.
     */
    protected String wcpDeviceName = null;
    protected int wcpSlotNumber = 0;
    protected int wcpPortNumber = 0;
    protected int wcpPeerPortNumber = 0;
    protected String wcpPeerIpAddress = null;

// attribute names
    public static final String WCP_DEVICE_NAME = "wcpDeviceName";
    /**
     * Each attribute-name string equals the name of the field it labels, so the string and the
     * field must be renamed together.
     */
    public static final String WCP_SLOT_NUMBER = "wcpSlotNumber";
    public static final String WCP_PORT_NUMBER = "wcpPortNumber";
    public static final String WCP_PEER_PORT_NUMBER = "wcpPeerPortNumber";
    public static final String WCP_PEER_IP_ADDRESS = "wcpPeerIpAddress";

    public Class<?> getEntityClass()
    {
        return com.cisco.server.managedobjects.bridge.WcpControllerPeerInfo.class;
    }

    public String getWcpDeviceName()
    {
       return wcpDeviceName;
    }

    public void setWcpDeviceName(String wcpDeviceName)
    {
       this.wcpDeviceName = wcpDeviceName;
    }

    public int getWcpSlotNumber()
    {
       return wcpSlotNumber;
    }

    public void setWcpSlotNumber(int wcpSlotNumber)
    {
       this.wcpSlotNumber = wcpSlotNumber;
    }

    public int getWcpPortNumber()
    {
       return wcpPortNumber;
    }

    public void setWcpPortNumber(int wcpPortNumber)
    {
       this.wcpPortNumber = wcpPortNumber;
    }

    public int getWcpPeerPortNumber()
    {
       return wcpPeerPortNumber;
    }

    public void setWcpPeerPortNumber(int wcpPeerPortNumber)
    {
       this.wcpPeerPortNumber = wcpPeerPortNumber;
    }

    public String getWcpPeerIpAddress()
    {
       return wcpPeerIpAddress;
    }

    public void setWcpPeerIpAddress(String wcpPeerIpAddress)
    {
       this.wcpPeerIpAddress = wcpPeerIpAddress;
    }

    /**
     * The cast of saveObject's result to this class raises ClassCastException if a different type
     * comes back; the declared exceptions pass straight to the caller.
     */
    public void propagatePartitionMask(PartitionMask partitionMask)
        throws InternalException, ObjectNotFoundException, ValidationException
    {
        super.propagatePartitionMask(partitionMask);
        this.setPartitionMask(partitionMask);
        WcpControllerPeerInfoCG self = (WcpControllerPeerInfoCG)ObjectManager.getInstance().saveObject(this);
    }

    /**
     * No peer field goes into the label, so two of these objects on the same device IP produce the
     * same text, such as "WcpControllerPeerInfo D".
     */
    public String getObjectName()
    {
        StringBuilder buf = new StringBuilder();

        buf.append(CLASSNAME + " " + this.getDeviceIpAddress());

        return buf.toString();
    }
}

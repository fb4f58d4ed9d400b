/*
 * Stores the controller slot, port and IP address reported for a device, each through a getter and
 * setter that keep values as given. propagatePartitionMask has the superclass propagate the mask,
 * sets the same mask here, then passes this object to the ObjectManager instance's saveObject.
 * getObjectName combines the class name, device IP, slot and port into one label.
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
 * attributes of class WcpDeviceInfo
 * @see com.cisco.server.managedobjects.bridge.WcpDeviceInfo
 */
public abstract class WcpDeviceInfoCG
    extends DeviceObject
{
    public static final String CLASSNAME = "WcpDeviceInfo";

    /**
     * Slot and port start at 0, so an unset object is labelled with "/0/0".
     */
    protected int wcpControllerInfoSlot = 0;
    protected int wcpControllerInfoPort = 0;
    protected String wcpControllerInfoIpAddress = null;

// attribute names
    public static final String WCP_CONTROLLER_INFO_SLOT = "wcpControllerInfoSlot";
    public static final String WCP_CONTROLLER_INFO_PORT = "wcpControllerInfoPort";
    public static final String WCP_CONTROLLER_INFO_IP_ADDRESS = "wcpControllerInfoIpAddress";

    public Class<?> getEntityClass()
    {
        return com.cisco.server.managedobjects.bridge.WcpDeviceInfo.class;
    }

    public int getWcpControllerInfoSlot()
    {
       return wcpControllerInfoSlot;
    }

    public void setWcpControllerInfoSlot(int wcpControllerInfoSlot)
    {
       this.wcpControllerInfoSlot = wcpControllerInfoSlot;
    }

    public int getWcpControllerInfoPort()
    {
       return wcpControllerInfoPort;
    }

    public void setWcpControllerInfoPort(int wcpControllerInfoPort)
    {
       this.wcpControllerInfoPort = wcpControllerInfoPort;
    }

    public String getWcpControllerInfoIpAddress()
    {
       return wcpControllerInfoIpAddress;
    }

    public void setWcpControllerInfoIpAddress(String wcpControllerInfoIpAddress)
    {
       this.wcpControllerInfoIpAddress = wcpControllerInfoIpAddress;
    }

    /**
     * The mask is set before the save call, so the object passed to saveObject already holds it.
     */
    public void propagatePartitionMask(PartitionMask partitionMask)
        throws InternalException, ObjectNotFoundException, ValidationException
    {
        super.propagatePartitionMask(partitionMask);
        this.setPartitionMask(partitionMask);
        WcpDeviceInfoCG self = (WcpDeviceInfoCG)ObjectManager.getInstance().saveObject(this);
    }

    /**
     * Slot and port are ints appended after "/", so for device IP D, slot 2 and port 5 the result
     * is "WcpDeviceInfo D/2/5"; the IP address field is not part of it.
     */
    public String getObjectName()
    {
        StringBuilder buf = new StringBuilder();

        buf.append(CLASSNAME + " " + this.getDeviceIpAddress());
        buf.append("/" + this.getWcpControllerInfoSlot());
        buf.append("/" + this.getWcpControllerInfoPort());

        return buf.toString();
    }
}

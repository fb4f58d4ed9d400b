/*
 * Identifies one DHCP diagnostic test by client MAC address alone, stored through a plain getter
 * and setter. propagatePartitionMask propagates through the superclass, sets the mask here and
 * passes this object to the ObjectManager instance's saveObject. getObjectName joins the class
 * name, device IP and MAC address.
 */
package com.cisco.server.managedobjects.client;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Base class providing getters and setters for the
 * attributes of class DhcpDiagTest
 * @see com.cisco.server.managedobjects.client.DhcpDiagTest
 */
public abstract class DhcpDiagTestCG
    extends DeviceObject
{
    public static final String CLASSNAME = "DhcpDiagTest";

    protected String macAddress = null;

// attribute names
    public static final String MAC_ADDRESS = "macAddress";

    public Class<?> getEntityClass()
    {
        return com.cisco.server.managedobjects.client.DhcpDiagTest.class;
    }

    public String getMacAddress()
    {
       return macAddress;
    }

    public void setMacAddress(String macAddress)
    {
       this.macAddress = macAddress;
    }

    /**
     * The mask is set after the superclass propagation and before the save, so the object passed
     * to saveObject carries it.
     */
    public void propagatePartitionMask(PartitionMask partitionMask)
        throws InternalException, ObjectNotFoundException, ValidationException
    {
        super.propagatePartitionMask(partitionMask);
        this.setPartitionMask(partitionMask);
        DhcpDiagTestCG self = (DhcpDiagTestCG)ObjectManager.getInstance().saveObject(this);
    }

    /**
     * With the MAC unset the label ends in "/null", as in "DhcpDiagTest D/null".
     */
    public String getObjectName()
    {
        StringBuilder buf = new StringBuilder();

        buf.append(CLASSNAME + " " + this.getDeviceIpAddress());
        buf.append("/" + this.getMacAddress());

        return buf.toString();
    }
}

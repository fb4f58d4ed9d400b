/*
 * Holds one WINS entry for a device as a DeviceObject, made of a MAC address, an index and a WINS
 * IP address with plain getters and setters. getObjectName labels the entry with the inherited
 * device IP plus the MAC and index. propagatePartitionMask runs the superclass step, sets the
 * mask, and saves the entry through the ObjectManager singleton.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Base class for WINSCcxv5OperParam
 */
public abstract class WINSCcxv5OperParamCG extends DeviceObject
{
    public static final String CLASSNAME = "WINSCcxv5OperParam";

    /*
     * Fields
     */
    protected String v5WinsMacAddress = null;
    /**
     * Defaults to 0, so an entry whose setters never ran is labelled "WINSCcxv5OperParam" followed
     * by its device IP and "/null/0".
     */
    protected int v5WinsIndex = 0;
    protected String v5WinsIPAddress = null;

    /*
     * Property Names
     */
    public static final String V5_WINS_MAC_ADDRESS = "v5WinsMacAddress";
    public static final String V5_WINS_INDEX = "v5WinsIndex";
    public static final String V5_WINS_IPADDRESS = "v5WinsIPAddress";

    /*
     * Getters
     */

    public Class<?> getEntityClass()
    {
        return WINSCcxv5OperParam.class;
    }

    public String getV5WinsMacAddress()
    {
        return v5WinsMacAddress;
    }

    public int getV5WinsIndex()
    {
        return v5WinsIndex;
    }

    public String getV5WinsIPAddress()
    {
        return v5WinsIPAddress;
    }

    /*
     * Setters
     */

    public void setV5WinsMacAddress(String v5WinsMacAddress)
    {
        this.v5WinsMacAddress = v5WinsMacAddress;
    }

    public void setV5WinsIndex(int v5WinsIndex)
    {
        this.v5WinsIndex = v5WinsIndex;
    }

    public void setV5WinsIPAddress(String v5WinsIPAddress)
    {
        this.v5WinsIPAddress = v5WinsIPAddress;
    }

    public void propagatePartitionMask(PartitionMask partitionMask)
        throws InternalException, ObjectNotFoundException, ValidationException
    {
        super.propagatePartitionMask(partitionMask);

        // The mask is applied before the save so that the stored entry carries it.
        setPartitionMask(partitionMask);
        WINSCcxv5OperParamCG wINSCcxv5OperParam = (WINSCcxv5OperParamCG) ObjectManager.getInstance().saveObject(this);
    }

    public String getObjectName()
    {
        StringBuilder sb = new StringBuilder();
        sb.append(CLASSNAME + " ");
        // getDeviceIpAddress is inherited from DeviceObject rather than declared here.
        // v5WinsIPAddress is left out of the label, so two entries that differ only in that
        // address get the same name.
        sb.append(getDeviceIpAddress());
        sb.append("/" + getV5WinsMacAddress());
        sb.append("/" + getV5WinsIndex());
        return sb.toString();
    }


}

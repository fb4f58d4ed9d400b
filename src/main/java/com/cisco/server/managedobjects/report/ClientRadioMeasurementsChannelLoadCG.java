/*
 * Holds one channel-load measurement row for a device as mutable fields, each with a matching
 * attribute-name string; device address and partition mask come from DeviceObject. getObjectName
 * identifies the row by device address, MAC address and index. propagatePartitionMask lets the
 * base class cascade the mask, then sets it here and saves this object through the ObjectManager
 * singleton.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/*
 * Object base class for the ClientRadioMeasurementsChannelLoad table
 *
 */
public abstract class ClientRadioMeasurementsChannelLoadCG extends DeviceObject {

    // Class ID
    public static final String CLASSNAME = "ClientRadioMeasurementsChannelLoad";

    // Default values
    public static final int DEFAULT_RM_CLINDEX = 0;

    // Members
    protected String rmCLMacAddress = null;
    /**
     * rmCLIndex and rmCLMacAddress are the only fields getObjectName uses. rmCLTimestamp is kept
     * as a string and is never parsed here.
     */
    protected int rmCLIndex = DEFAULT_RM_CLINDEX;
    protected int rmCLChannelNumber = 0;
    protected String rmCLTimestamp = null;
    protected int rmCLBusyFraction = 0;

    // Attribute names
    public static final String RM_CLMAC_ADDRESS = "rmCLMacAddress";
    /**
     * Each string repeats its field name exactly, case included.
     */
    public static final String RM_CLINDEX = "rmCLIndex";
    public static final String RM_CLCHANNEL_NUMBER = "rmCLChannelNumber";
    public static final String RM_CLTIMESTAMP = "rmCLTimestamp";
    public static final String RM_CLBUSY_FRACTION = "rmCLBusyFraction";

    /**
     * Reports the concrete ClientRadioMeasurementsChannelLoad class as the entity class, not this
     * abstract type.
     */
    @Override
    public Class<?> getEntityClass()
    {
		return ClientRadioMeasurementsChannelLoad.class;
    }

    // Getters and setters
    public String getRmCLMacAddress()
    {
        return rmCLMacAddress;
    }
    public void setRmCLMacAddress(String rmCLMacAddress)
    {
        this.rmCLMacAddress = rmCLMacAddress;
    }

    public int getRmCLIndex()
    {
        return rmCLIndex;
    }
    public void setRmCLIndex(int rmCLIndex)
    {
        this.rmCLIndex = rmCLIndex;
    }

    public int getRmCLChannelNumber()
    {
        return rmCLChannelNumber;
    }
    public void setRmCLChannelNumber(int rmCLChannelNumber)
    {
        this.rmCLChannelNumber = rmCLChannelNumber;
    }

    public String getRmCLTimestamp()
    {
        return rmCLTimestamp;
    }
    public void setRmCLTimestamp(String rmCLTimestamp)
    {
        this.rmCLTimestamp = rmCLTimestamp;
    }

    public int getRmCLBusyFraction()
    {
        return rmCLBusyFraction;
    }
    public void setRmCLBusyFraction(int rmCLBusyFraction)
    {
        this.rmCLBusyFraction = rmCLBusyFraction;
    }

    /*
     * Propagate the partition mask to this object and save it.
     */
    @Override
    public void propagatePartitionMask (PartitionMask pm)
            throws InternalException, ObjectNotFoundException, ValidationException
    {
        // cascade to parent first
        super.propagatePartitionMask(pm);
        
        // The mask is set only after the base cascade returns, so an exception there leaves this
        // object's mask unchanged and the object unsaved.
        setPartitionMask(pm);
        ClientRadioMeasurementsChannelLoadCG entity = (ClientRadioMeasurementsChannelLoadCG) ObjectManager.getInstance().saveObject(this);
    }
    

	/**
	 * Produces "ClientRadioMeasurementsChannelLoad <device address>/<MAC>/<index>". For a fresh
	 * object whose MAC was never set, this ends in "/null/0".
	 */
	@Override
	public String getObjectName() {
		StringBuilder sb = new StringBuilder();
		sb.append(CLASSNAME);
		sb.append(" ");
		sb.append(getDeviceIpAddress());
		sb.append("/" + getRmCLMacAddress());
		sb.append("/" + getRmCLIndex());
		return sb.toString();
	}

}

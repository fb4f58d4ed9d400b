/*
 * Holds one frame measurement row for a device as mutable fields, each with a matching
 * attribute-name string; device address and partition mask come from DeviceObject. Unlike the
 * sibling measurement types, this one is named by three parts: MAC address, element index and
 * sub-element index. propagatePartitionMask lets the base class cascade the mask first, then sets
 * the mask on this object and saves it through the ObjectManager singleton.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/*
 * Object base class for the ClientRadioMeasurementsFrame table
 *
 */
public abstract class ClientRadioMeasurementsFrameCG extends DeviceObject {

    // Class ID
    public static final String CLASSNAME = "ClientRadioMeasurementsFrame";

    // Default values
    public static final int DEFAULT_RM_FELEM_INDEX = 0;
    public static final int DEFAULT_RM_FSUB_ELEM_INDEX = 0;

    // Members
    protected String rmFMacAddress = null;
    /**
     * rmFElemIndex and rmFSubElemIndex both start at 0 through their DEFAULT constants. Together
     * with rmFMacAddress, they are the three identifying parts in getObjectName.
     */
    protected int rmFElemIndex = DEFAULT_RM_FELEM_INDEX;
    protected int rmFSubElemIndex = DEFAULT_RM_FSUB_ELEM_INDEX;
    protected int rmFChannelNumber = 0;
    /**
     * rmFTransmitMacAddress and rmFBSSID are separate strings from rmFMacAddress and play no part
     * in the object name.
     */
    protected String rmFTransmitMacAddress = null;
    protected String rmFBSSID = null;
    protected int rmFRcvdPower = 0;
    protected int rmFNumFrames = 0;
    protected String rmFTimestamp = null;

    // Attribute names
    public static final String RM_FMAC_ADDRESS = "rmFMacAddress";
    /**
     * Each string repeats its field name exactly, case included, so the constants and fields must
     * be renamed together.
     */
    public static final String RM_FELEM_INDEX = "rmFElemIndex";
    public static final String RM_FSUB_ELEM_INDEX = "rmFSubElemIndex";
    public static final String RM_FCHANNEL_NUMBER = "rmFChannelNumber";
    public static final String RM_FTRANSMIT_MAC_ADDRESS = "rmFTransmitMacAddress";
    public static final String RM_FBSSID = "rmFBSSID";
    public static final String RM_FRCVD_POWER = "rmFRcvdPower";
    public static final String RM_FNUM_FRAMES = "rmFNumFrames";
    public static final String RM_FTIMESTAMP = "rmFTimestamp";

    /**
     * Reports the concrete ClientRadioMeasurementsFrame class as the entity class, not this
     * abstract type.
     */
    @Override
    public Class<?> getEntityClass()
    {
		return ClientRadioMeasurementsFrame.class;
    }

    // Getters and setters
    public String getRmFMacAddress()
    {
        return rmFMacAddress;
    }
    public void setRmFMacAddress(String rmFMacAddress)
    {
        this.rmFMacAddress = rmFMacAddress;
    }

    public int getRmFElemIndex()
    {
        return rmFElemIndex;
    }
    public void setRmFElemIndex(int rmFElemIndex)
    {
        this.rmFElemIndex = rmFElemIndex;
    }

    public int getRmFSubElemIndex()
    {
        return rmFSubElemIndex;
    }
    public void setRmFSubElemIndex(int rmFSubElemIndex)
    {
        this.rmFSubElemIndex = rmFSubElemIndex;
    }

    public int getRmFChannelNumber()
    {
        return rmFChannelNumber;
    }
    public void setRmFChannelNumber(int rmFChannelNumber)
    {
        this.rmFChannelNumber = rmFChannelNumber;
    }

    public String getRmFTransmitMacAddress()
    {
        return rmFTransmitMacAddress;
    }
    public void setRmFTransmitMacAddress(String rmFTransmitMacAddress)
    {
        this.rmFTransmitMacAddress = rmFTransmitMacAddress;
    }

    public String getRmFBSSID()
    {
        return rmFBSSID;
    }
    public void setRmFBSSID(String rmFBSSID)
    {
        this.rmFBSSID = rmFBSSID;
    }

    public int getRmFRcvdPower()
    {
        return rmFRcvdPower;
    }
    public void setRmFRcvdPower(int rmFRcvdPower)
    {
        this.rmFRcvdPower = rmFRcvdPower;
    }

    public int getRmFNumFrames()
    {
        return rmFNumFrames;
    }
    public void setRmFNumFrames(int rmFNumFrames)
    {
        this.rmFNumFrames = rmFNumFrames;
    }

    public String getRmFTimestamp()
    {
        return rmFTimestamp;
    }
    public void setRmFTimestamp(String rmFTimestamp)
    {
        this.rmFTimestamp = rmFTimestamp;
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
        // object unchanged and unsaved.
        setPartitionMask(pm);
        // The cast throws ClassCastException if saveObject returns anything other than a
        // ClientRadioMeasurementsFrameCG.
        ClientRadioMeasurementsFrameCG entity = (ClientRadioMeasurementsFrameCG) ObjectManager.getInstance().saveObject(this);
    }
    

	/**
	 * With element index 2 and sub-element index 1, this builds "ClientRadioMeasurementsFrame
	 * <device address>/<MAC>/2/1". Two rows that differ only in sub-element index therefore get
	 * distinct names, and an unset MAC appears as "null".
	 */
	@Override
	public String getObjectName() {
		StringBuilder sb = new StringBuilder();
		sb.append(CLASSNAME);
		sb.append(" ");
		sb.append(getDeviceIpAddress());
		sb.append("/" + getRmFMacAddress());
		sb.append("/" + getRmFElemIndex());
		sb.append("/" + getRmFSubElemIndex());
		return sb.toString();
	}

}

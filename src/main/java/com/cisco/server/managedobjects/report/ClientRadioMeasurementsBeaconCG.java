/*
 * Holds one beacon measurement row for a device as plain mutable fields, with a string constant
 * naming each attribute and int codes for the PHY medium type. Device address and partition mask
 * come from the DeviceObject base. getObjectName joins the device address with the beacon MAC
 * address and index to form a readable name. propagatePartitionMask first lets the base class
 * cascade the mask, then sets the same mask on this object and persists it through the
 * ObjectManager singleton, so a failure in the base step leaves this object unsaved.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/*
 * Object base class for the ClientRadioMeasurementsBeacon table
 *
 */
public abstract class ClientRadioMeasurementsBeaconCG extends DeviceObject {

    // Class ID
    public static final String CLASSNAME = "ClientRadioMeasurementsBeacon";

    // Default values
    public static final int DEFAULT_RM_BINDEX = 0;

    // Members
    protected int rmBIndex = DEFAULT_RM_BINDEX;
    /**
     * This MAC address and rmBIndex are the two fields getObjectName places after the device
     * address. Until a setter runs, every string field here is null and every int field is 0.
     */
    protected String rmBeaconMacAddress = null;
    protected int rmBChannelNumber = 0;
    protected int rmPhyMediumType = 0;
    protected int rmRcvdPower = 0;
    protected String rmBSSID = null;
    protected String rmParentTSF = null;
    protected String rmTargetTSF = null;
    protected int rmBeaconInterval = 0;
    protected int rmCapInfo = 0;
    protected String rmBTimestamp = null;

    // Codes for RmPhyMediumType
    public static final int ENUM_RM_PHY_MEDIUM_TYPE_UNKNOWN = 0;
    /**
     * Codes for rmPhyMediumType run from 0 (UNKNOWN) through 6 (ERP) with no gaps, so __COUNT, at
     * 7, is both the number of codes and one above the highest code.
     */
    public static final int ENUM_RM_PHY_MEDIUM_TYPE_FH = 1;
    public static final int ENUM_RM_PHY_MEDIUM_TYPE_DSS = 2;
    public static final int ENUM_RM_PHY_MEDIUM_TYPE_UNUSED = 3;
    public static final int ENUM_RM_PHY_MEDIUM_TYPE_OFDM = 4;
    public static final int ENUM_RM_PHY_MEDIUM_TYPE_HIGH_DATA_RATE_DSS = 5;
    public static final int ENUM_RM_PHY_MEDIUM_TYPE_ERP = 6;
    public static final int ENUM_RM_PHY_MEDIUM_TYPE__COUNT = 7;

    // Attribute names
    public static final String RM_BINDEX = "rmBIndex";
    /**
     * Each attribute-name string spells its field's name exactly, case included, so renaming a
     * field without changing its string puts the two out of step.
     */
    public static final String RM_BEACON_MAC_ADDRESS = "rmBeaconMacAddress";
    public static final String RM_BCHANNEL_NUMBER = "rmBChannelNumber";
    public static final String RM_PHY_MEDIUM_TYPE = "rmPhyMediumType";
    public static final String RM_RCVD_POWER = "rmRcvdPower";
    public static final String RM_BSSID = "rmBSSID";
    public static final String RM_PARENT_TSF = "rmParentTSF";
    public static final String RM_TARGET_TSF = "rmTargetTSF";
    public static final String RM_BEACON_INTERVAL = "rmBeaconInterval";
    public static final String RM_CAP_INFO = "rmCapInfo";
    public static final String RM_BTIMESTAMP = "rmBTimestamp";

    /**
     * Returns the ClientRadioMeasurementsBeacon class, not this abstract type, as the entity
     * class.
     */
    @Override
    public Class<?> getEntityClass()
    {
		return ClientRadioMeasurementsBeacon.class;
    }

    // Getters and setters
    public int getRmBIndex()
    {
        return rmBIndex;
    }
    public void setRmBIndex(int rmBIndex)
    {
        this.rmBIndex = rmBIndex;
    }

    public String getRmBeaconMacAddress()
    {
        return rmBeaconMacAddress;
    }
    public void setRmBeaconMacAddress(String rmBeaconMacAddress)
    {
        this.rmBeaconMacAddress = rmBeaconMacAddress;
    }

    public int getRmBChannelNumber()
    {
        return rmBChannelNumber;
    }
    public void setRmBChannelNumber(int rmBChannelNumber)
    {
        this.rmBChannelNumber = rmBChannelNumber;
    }

    public int getRmPhyMediumType()
    {
        return rmPhyMediumType;
    }
    /**
     * Stores any int as given; nothing here checks it against the ENUM_RM_PHY_MEDIUM_TYPE codes.
     */
    public void setRmPhyMediumType(int rmPhyMediumType)
    {
        this.rmPhyMediumType = rmPhyMediumType;
    }

    public int getRmRcvdPower()
    {
        return rmRcvdPower;
    }
    public void setRmRcvdPower(int rmRcvdPower)
    {
        this.rmRcvdPower = rmRcvdPower;
    }

    public String getRmBSSID()
    {
        return rmBSSID;
    }
    public void setRmBSSID(String rmBSSID)
    {
        this.rmBSSID = rmBSSID;
    }

    public String getRmParentTSF()
    {
        return rmParentTSF;
    }
    public void setRmParentTSF(String rmParentTSF)
    {
        this.rmParentTSF = rmParentTSF;
    }

    public String getRmTargetTSF()
    {
        return rmTargetTSF;
    }
    public void setRmTargetTSF(String rmTargetTSF)
    {
        this.rmTargetTSF = rmTargetTSF;
    }

    public int getRmBeaconInterval()
    {
        return rmBeaconInterval;
    }
    public void setRmBeaconInterval(int rmBeaconInterval)
    {
        this.rmBeaconInterval = rmBeaconInterval;
    }

    public int getRmCapInfo()
    {
        return rmCapInfo;
    }
    public void setRmCapInfo(int rmCapInfo)
    {
        this.rmCapInfo = rmCapInfo;
    }

    public String getRmBTimestamp()
    {
        return rmBTimestamp;
    }
    public void setRmBTimestamp(String rmBTimestamp)
    {
        this.rmBTimestamp = rmBTimestamp;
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
        
        // The mask is set only after the base cascade returns, so if that call throws, this object
        // keeps its old mask and is not saved.
        setPartitionMask(pm);
        // Persists this object with the new mask through the shared ObjectManager instance. The
        // cast throws ClassCastException if saveObject returns anything other than a
        // ClientRadioMeasurementsBeaconCG.
        ClientRadioMeasurementsBeaconCG entity = (ClientRadioMeasurementsBeaconCG) ObjectManager.getInstance().saveObject(this);
    }
    

	/**
	 * Builds "ClientRadioMeasurementsBeacon <device address>/<MAC>/<index>". String concatenation
	 * turns an unset MAC into the text "null", so a fresh object whose only set value is the
	 * device address yields "ClientRadioMeasurementsBeacon <device address>/null/0".
	 */
	@Override
	public String getObjectName() {
		StringBuilder sb = new StringBuilder();
		sb.append(CLASSNAME);
		sb.append(" ");
		sb.append(getDeviceIpAddress());
		sb.append("/" + getRmBeaconMacAddress());
		sb.append("/" + getRmBIndex());
		return sb.toString();
	}

}

/*
 * Holds one noise measurement row for a device: a channel number, eight separate density values
 * and a timestamp, each with a matching attribute-name string. Device address and partition mask
 * come from DeviceObject. getObjectName identifies the row by device address, MAC address and
 * index only. propagatePartitionMask lets the base class cascade the mask first, then sets the
 * mask on this object and saves it through the ObjectManager singleton.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/*
 * Object base class for the ClientRadioMeasurementsNoise table
 *
 */
public abstract class ClientRadioMeasurementsNoiseCG extends DeviceObject {

    // Class ID
    public static final String CLASSNAME = "ClientRadioMeasurementsNoise";

    // Default values
    public static final int DEFAULT_RM_HINDEX = 0;

    // Members
    protected int rmHIndex = DEFAULT_RM_HINDEX;
    protected String rmHMacAddress = null;
    /**
     * The lower-case "h" in rmhChannelNumber and rmhDensity0 through rmhDensity7 differs from the
     * capital "H" in rmHIndex, rmHMacAddress and rmHTimestamp. Getters, setters and attribute
     * strings each keep their own spelling, so the two forms are not interchangeable.
     */
    protected int rmhChannelNumber = 0;
    /**
     * The eight densities are separate int fields rather than an array, each starting at 0. Code
     * that handles all of them must name each field and its getter one by one.
     */
    protected int rmhDensity0 = 0;
    protected int rmhDensity1 = 0;
    protected int rmhDensity2 = 0;
    protected int rmhDensity3 = 0;
    protected int rmhDensity4 = 0;
    protected int rmhDensity5 = 0;
    protected int rmhDensity6 = 0;
    protected int rmhDensity7 = 0;
    protected String rmHTimestamp = null;

    // Attribute names
    public static final String RM_HINDEX = "rmHIndex";
    /**
     * The constants copy each field's spelling exactly, so RMH_DENSITY3 holds "rmhDensity3" while
     * RM_HINDEX holds "rmHIndex".
     */
    public static final String RM_HMAC_ADDRESS = "rmHMacAddress";
    public static final String RMH_CHANNEL_NUMBER = "rmhChannelNumber";
    public static final String RMH_DENSITY0 = "rmhDensity0";
    public static final String RMH_DENSITY1 = "rmhDensity1";
    public static final String RMH_DENSITY2 = "rmhDensity2";
    public static final String RMH_DENSITY3 = "rmhDensity3";
    public static final String RMH_DENSITY4 = "rmhDensity4";
    public static final String RMH_DENSITY5 = "rmhDensity5";
    public static final String RMH_DENSITY6 = "rmhDensity6";
    public static final String RMH_DENSITY7 = "rmhDensity7";
    public static final String RM_HTIMESTAMP = "rmHTimestamp";

    /**
     * Reports the concrete ClientRadioMeasurementsNoise class as the entity class, not this
     * abstract type.
     */
    @Override
    public Class<?> getEntityClass()
    {
		return ClientRadioMeasurementsNoise.class;
    }

    // Getters and setters
    public int getRmHIndex()
    {
        return rmHIndex;
    }
    public void setRmHIndex(int rmHIndex)
    {
        this.rmHIndex = rmHIndex;
    }

    public String getRmHMacAddress()
    {
        return rmHMacAddress;
    }
    public void setRmHMacAddress(String rmHMacAddress)
    {
        this.rmHMacAddress = rmHMacAddress;
    }

    public int getRmhChannelNumber()
    {
        return rmhChannelNumber;
    }
    public void setRmhChannelNumber(int rmhChannelNumber)
    {
        this.rmhChannelNumber = rmhChannelNumber;
    }

    public int getRmhDensity0()
    {
        return rmhDensity0;
    }
    public void setRmhDensity0(int rmhDensity0)
    {
        this.rmhDensity0 = rmhDensity0;
    }

    public int getRmhDensity1()
    {
        return rmhDensity1;
    }
    public void setRmhDensity1(int rmhDensity1)
    {
        this.rmhDensity1 = rmhDensity1;
    }

    public int getRmhDensity2()
    {
        return rmhDensity2;
    }
    public void setRmhDensity2(int rmhDensity2)
    {
        this.rmhDensity2 = rmhDensity2;
    }

    public int getRmhDensity3()
    {
        return rmhDensity3;
    }
    public void setRmhDensity3(int rmhDensity3)
    {
        this.rmhDensity3 = rmhDensity3;
    }

    public int getRmhDensity4()
    {
        return rmhDensity4;
    }
    public void setRmhDensity4(int rmhDensity4)
    {
        this.rmhDensity4 = rmhDensity4;
    }

    public int getRmhDensity5()
    {
        return rmhDensity5;
    }
    public void setRmhDensity5(int rmhDensity5)
    {
        this.rmhDensity5 = rmhDensity5;
    }

    public int getRmhDensity6()
    {
        return rmhDensity6;
    }
    public void setRmhDensity6(int rmhDensity6)
    {
        this.rmhDensity6 = rmhDensity6;
    }

    public int getRmhDensity7()
    {
        return rmhDensity7;
    }
    public void setRmhDensity7(int rmhDensity7)
    {
        this.rmhDensity7 = rmhDensity7;
    }

    public String getRmHTimestamp()
    {
        return rmHTimestamp;
    }
    public void setRmHTimestamp(String rmHTimestamp)
    {
        this.rmHTimestamp = rmHTimestamp;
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
        ClientRadioMeasurementsNoiseCG entity = (ClientRadioMeasurementsNoiseCG) ObjectManager.getInstance().saveObject(this);
    }
    

	/**
	 * Produces "ClientRadioMeasurementsNoise <device address>/<MAC>/<index>". The channel and
	 * densities are left out, so rows that differ only in those values share a name.
	 */
	@Override
	public String getObjectName() {
		StringBuilder sb = new StringBuilder();
		sb.append(CLASSNAME);
		sb.append(" ");
		sb.append(getDeviceIpAddress());
		sb.append("/" + getRmHMacAddress());
		sb.append("/" + getRmHIndex());
		return sb.toString();
	}

}

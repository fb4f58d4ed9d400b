/*
 * Records, for one client MAC address on a device, a separate int status for each of the frame,
 * noise, beacon and channel-load measurements, each with a matching attribute-name string. Device
 * address and partition mask come from DeviceObject. There is no index field, so getObjectName
 * uses only the device address and MAC. propagatePartitionMask lets the base class cascade the
 * mask first, then sets the mask on this object and saves it through the ObjectManager singleton.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/*
 * Object base class for the ClientRadioMeasurementsReqStatus table
 *
 */
public abstract class ClientRadioMeasurementsReqStatusCG extends DeviceObject {

    // Class ID
    public static final String CLASSNAME = "ClientRadioMeasurementsReqStatus";

    // Members
    protected String macAddress = null;
    /**
     * All four status fields start at 0, which matches none of the codes below (1 to 3), so a
     * fresh object holds a status outside the named set until a setter runs. The setters store any
     * int without checking it.
     */
    protected int frameStatus = 0;
    protected int noiseStatus = 0;
    protected int beaconStatus = 0;
    protected int chLoadStatus = 0;

    // Codes for FrameStatus
    public static final int ENUM_FRAME_STATUS_IN_PROGRESS = 1;
    /**
     * In each status group __COUNT is 3, the number of codes. Because the codes start at 1, this
     * equals the FAILURE code itself, unlike the beacon PHY medium codes, whose count is one above
     * the highest code.
     */
    public static final int ENUM_FRAME_STATUS_SUCCESS = 2;
    public static final int ENUM_FRAME_STATUS_FAILURE = 3;
    public static final int ENUM_FRAME_STATUS__COUNT = 3;

    // Codes for NoiseStatus
    public static final int ENUM_NOISE_STATUS_IN_PROGRESS = 1;
    public static final int ENUM_NOISE_STATUS_SUCCESS = 2;
    public static final int ENUM_NOISE_STATUS_FAILURE = 3;
    public static final int ENUM_NOISE_STATUS__COUNT = 3;

    // Codes for BeaconStatus
    public static final int ENUM_BEACON_STATUS_IN_PROGRESS = 1;
    public static final int ENUM_BEACON_STATUS_SUCCESS = 2;
    public static final int ENUM_BEACON_STATUS_FAILURE = 3;
    public static final int ENUM_BEACON_STATUS__COUNT = 3;

    // Codes for ChLoadStatus
    public static final int ENUM_CH_LOAD_STATUS_IN_PROGRESS = 1;
    public static final int ENUM_CH_LOAD_STATUS_SUCCESS = 2;
    public static final int ENUM_CH_LOAD_STATUS_FAILURE = 3;
    public static final int ENUM_CH_LOAD_STATUS__COUNT = 3;

    // Attribute names
    public static final String MAC_ADDRESS = "macAddress";
    /**
     * Each string repeats its field name exactly, case included.
     */
    public static final String FRAME_STATUS = "frameStatus";
    public static final String NOISE_STATUS = "noiseStatus";
    public static final String BEACON_STATUS = "beaconStatus";
    public static final String CH_LOAD_STATUS = "chLoadStatus";

    /**
     * Reports the concrete ClientRadioMeasurementsReqStatus class as the entity class, not this
     * abstract type.
     */
    @Override
    public Class<?> getEntityClass()
    {
		return ClientRadioMeasurementsReqStatus.class;
    }

    // Getters and setters
    public String getMacAddress()
    {
        return macAddress;
    }
    public void setMacAddress(String macAddress)
    {
        this.macAddress = macAddress;
    }

    public int getFrameStatus()
    {
        return frameStatus;
    }
    public void setFrameStatus(int frameStatus)
    {
        this.frameStatus = frameStatus;
    }

    public int getNoiseStatus()
    {
        return noiseStatus;
    }
    public void setNoiseStatus(int noiseStatus)
    {
        this.noiseStatus = noiseStatus;
    }

    public int getBeaconStatus()
    {
        return beaconStatus;
    }
    public void setBeaconStatus(int beaconStatus)
    {
        this.beaconStatus = beaconStatus;
    }

    public int getChLoadStatus()
    {
        return chLoadStatus;
    }
    public void setChLoadStatus(int chLoadStatus)
    {
        this.chLoadStatus = chLoadStatus;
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
        ClientRadioMeasurementsReqStatusCG entity = (ClientRadioMeasurementsReqStatusCG) ObjectManager.getInstance().saveObject(this);
    }
    

	/**
	 * Produces "ClientRadioMeasurementsReqStatus <device address>/<MAC>", with no index part, so
	 * two objects with the same device address and MAC get the same name. An unset MAC appears as
	 * "null".
	 */
	@Override
	public String getObjectName() {
		StringBuilder sb = new StringBuilder();
		sb.append(CLASSNAME);
		sb.append(" ");
		sb.append(getDeviceIpAddress());
		sb.append("/" + getMacAddress());
		return sb.toString();
	}

}

package com.cisco.server.managedobjects.wlan;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Abstract base for extra transmit counters of one mobile station, named by device IP and station
 * MAC.
 */
public abstract class MobileStationExtStatsCG extends DeviceObject {
    public static final String CLASSNAME = "MobileStationExtStats";
    
    
    // Fields
    protected String macAddress = null;
    protected int sampleTime = 0;
    /**
     * Both transmit counters are long, while sampleTime stays an int.
     */
    protected long txExcessiveRetries = 0;
    protected long txFiltered = 0;
    

    // Attribute definitions
    public static final String MAC_ADDRESS = "macAddress";
    public static final String SAMPLE_TIME = "sampleTime";
    public static final String TX_EXCESSIVE_RETRIES = "txExcessiveRetries";
    public static final String TX_FILTERED = "txFiltered";


    // getEntityClass()
    @Override
    public Class<?> getEntityClass() {
        return MobileStationExtStats.class;
    }
    
    // Getters and Setters
    /**
     * MAC address of the Mobile Station
     */
    public String getMacAddress() {
        return macAddress;
    }
    /**
     * MAC address of the Mobile Station
     */
    public void setMacAddress(String newValue) {
        macAddress = newValue;
    }
    
    /**
     * Sample time
     */
    public int getSampleTime() {
        return sampleTime;
    }
    /**
     * Sample time
     */
    public void setSampleTime(int newValue) {
        sampleTime = newValue;
    }
    
    /**
     * How many TX packets were dropped due to excessive retries
     */
    public long getTxExcessiveRetries() {
        return txExcessiveRetries;
    }
    /**
     * How many TX packets were dropped due to excessive retries
     */
    public void setTxExcessiveRetries(long newValue) {
        txExcessiveRetries = newValue;
    }
    
    /**
     * How many TX packets were filtered
     */
    public long getTxFiltered() {
        return txFiltered;
    }
    /**
     * How many TX packets were filtered
     */
    public void setTxFiltered(long newValue) {
        txFiltered = newValue;
    }
    

    /*
     * Overridden methods
     */

    /**
     * Propagate a partition mask update
     * @param mask - the new partition mask
     * @throws InternalException 
     * @throws ObjectNotFoundException 
     * @throws ValidationException 
     */
    @Override
    public void propagatePartitionMask(PartitionMask mask) throws InternalException, ObjectNotFoundException, ValidationException {
        // The superclass step runs first. If it throws, the mask is not set here and nothing is
        // saved.
        super.propagatePartitionMask(mask);
        setPartitionMask(mask);
        // The save comes after the mask is set, so the stored copy carries the new mask. The cast
        // throws ClassCastException on any other returned type.
        MobileStationExtStatsCG thisImported = (MobileStationExtStatsCG)ObjectManager.getInstance().saveObject(this);
    }
    
    /* (non-Javadoc)
     * @see com.cisco.server.managedobjects.common.DeviceObject#getObjectName()
     */
    @Override
    public String getObjectName() {
        // The name has the form "MobileStationExtStats <deviceIp>/<MAC>", which gives one name per
        // station per device. A null MAC is printed as "null".
        StringBuilder sb = new StringBuilder();
        sb.append(CLASSNAME);
        sb.append(' ');
        sb.append(getDeviceIpAddress());
        sb.append('/');
        sb.append(getMacAddress());
        return sb.toString();
    }



}

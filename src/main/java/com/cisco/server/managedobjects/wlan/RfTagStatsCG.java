/*
 * Holds receive statistics for one RF tag, keyed by MAC address: a byte count, a packet count and
 * a source timestamp, as a DeviceObject the framework can name, resolve and persist.
 * getEntityClass directs the framework to the concrete RfTagStats class. propagatePartitionMask
 * runs the inherited propagation, sets the new mask on this object and saves it through the
 * ObjectManager singleton. getObjectName forms the display name from the device IP and MAC, and
 * the setters store values as given with no validation.
 */
package com.cisco.server.managedobjects.wlan;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class RfTagStatsCG extends DeviceObject {
    public static final String CLASSNAME = "RfTagStats";
    
    
    // Fields
    protected String macAddress = null;
    /**
     * Both counts are int, so they hold at most 2,147,483,647, and a caller with a wider value
     * must narrow it before calling the setter.
     */
    protected int bytesReceived = 0;
    protected int packetsReceived = 0;
    /**
     * Kept as a long, so it can carry timestamp values beyond the int range used by the counters.
     */
    protected long sourceTimeStamp = 0;
    

    // Attribute definitions
    public static final String MAC_ADDRESS = "macAddress";
    public static final String BYTES_RECEIVED = "bytesReceived";
    public static final String PACKETS_RECEIVED = "packetsReceived";
    public static final String SOURCE_TIME_STAMP = "sourceTimeStamp";


    // getEntityClass()
    @Override
    public Class<?> getEntityClass() {
        // Returns the concrete subclass because this abstract class cannot be instantiated.
        return RfTagStats.class;
    }
    
    // Getters and Setters
    /**
     * MAC address
     */
    public String getMacAddress() {
        return macAddress;
    }
    /**
     * MAC address
     */
    public void setMacAddress(String newValue) {
        macAddress = newValue;
    }
    
    /**
     * Number of bytes received.
     */
    public int getBytesReceived() {
        return bytesReceived;
    }
    /**
     * Number of bytes received.
     */
    public void setBytesReceived(int newValue) {
        bytesReceived = newValue;
    }
    
    /**
     * Number of packets received.
     */
    public int getPacketsReceived() {
        return packetsReceived;
    }
    /**
     * Number of packets received.
     */
    public void setPacketsReceived(int newValue) {
        packetsReceived = newValue;
    }
    
    /**
     * Source Time Stamp
     */
    public long getSourceTimeStamp() {
        return sourceTimeStamp;
    }
    /**
     * Source Time Stamp
     */
    public void setSourceTimeStamp(long newValue) {
        sourceTimeStamp = newValue;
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
        // The inherited propagation runs first, so an exception there leaves the mask unset and
        // nothing saved.
        super.propagatePartitionMask(mask);
        // The new mask is applied before saving so that the stored record reflects it.
        setPartitionMask(mask);
        // The saved object is cast but discarded, and this instance is left as it is.
        RfTagStatsCG thisImported = (RfTagStatsCG)ObjectManager.getInstance().saveObject(this);
    }
    
    /* (non-Javadoc)
     * @see com.cisco.server.managedobjects.common.DeviceObject#getObjectName()
     */
    @Override
    public String getObjectName() {
        StringBuilder sb = new StringBuilder();
        // Yields "RfTagStats <device IP>/<MAC>", with a null MAC shown as "null".
        sb.append(CLASSNAME);
        sb.append(' ');
        sb.append(getDeviceIpAddress());
        sb.append('/');
        sb.append(getMacAddress());
        return sb.toString();
    }



}

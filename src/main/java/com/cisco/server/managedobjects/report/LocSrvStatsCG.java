/*
 * Holds one statistics sample for a device: its address, the sample time, CPU and memory
 * utilization as floats, and several element counts. Setters only assign. propagatePartitionMask
 * runs the superclass step, sets the mask and then saves the object through ObjectManager, in that
 * order. getObjectName labels the sample by device address and time.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Base class holding the attributes of the LocSrvStats entity.
 */
public abstract class LocSrvStatsCG extends ManagedObject
{
    //
    // Class name
    //
    public static final String CLASSNAME = "LocSrvStats";
    
    //
    // Attributes
    //
    protected String deviceIpAddress = null;
    protected long eventTime = 0;
    /**
     * The utilization fields are floats; their 0 initializers widen to 0.0f.
     */
    protected float cpuUtilization = 0;
    protected float memoryUtilization = 0;
    /**
     * Each count is an independent int starting at 0.
     */
    protected int clientCount = 0;
    protected int tagCount = 0;
    protected int rogueAPCount = 0;
    protected int rogueClientCount = 0;
    protected int adhocRogueCount = 0;
    /**
     * totalElements is stored as given; nothing here sums the other counts into it.
     */
    protected int totalElements = 0;
    
    //
    // Attribute names
    //
    public static final String DEVICE_IP_ADDRESS = "deviceIpAddress";
    /**
     * Each name string matches the spelling of its field exactly.
     */
    public static final String EVENT_TIME = "eventTime";
    public static final String CPU_UTILIZATION = "cpuUtilization";
    public static final String MEMORY_UTILIZATION = "memoryUtilization";
    public static final String CLIENT_COUNT = "clientCount";
    public static final String TAG_COUNT = "tagCount";
    public static final String ROGUE_APCOUNT = "rogueAPCount";
    public static final String ROGUE_CLIENT_COUNT = "rogueClientCount";
    public static final String ADHOC_ROGUE_COUNT = "adhocRogueCount";
    public static final String TOTAL_ELEMENTS = "totalElements";
    
    // 
    // Getters for entity class
    // 
    /**
     * Get the assoicated entity class
     */
    public Class<?> getEntityClass()
    {
        // Returns the fixed class literal LocSrvStats.class, whatever the runtime class.
        return LocSrvStats.class; 
    }
    
    //
    // Attribute setters/getters
    //

    public String getDeviceIpAddress() {
        return deviceIpAddress;
    }

    public void setDeviceIpAddress(String deviceIpAddress) {
        this.deviceIpAddress = deviceIpAddress;
    }

    public long getEventTime() {
        return eventTime;
    }

    public void setEventTime(long eventTime) {
        this.eventTime = eventTime;
    }

    public float getCpuUtilization() {
        return cpuUtilization;
    }

    public void setCpuUtilization(float cpuUtilization) {
        this.cpuUtilization = cpuUtilization;
    }

    public float getMemoryUtilization() {
        return memoryUtilization;
    }

    public void setMemoryUtilization(float memoryUtilization) {
        this.memoryUtilization = memoryUtilization;
    }

    public int getClientCount() {
        return clientCount;
    }

    public void setClientCount(int clientCount) {
        this.clientCount = clientCount;
    }

    public int getTagCount() {
        return tagCount;
    }

    public void setTagCount(int tagCount) {
        this.tagCount = tagCount;
    }

    public int getRogueAPCount() {
        return rogueAPCount;
    }

    public void setRogueAPCount(int rogueAPCount) {
        this.rogueAPCount = rogueAPCount;
    }

    public int getRogueClientCount() {
        return rogueClientCount;
    }

    public void setRogueClientCount(int rogueClientCount) {
        this.rogueClientCount = rogueClientCount;
    }

    public int getAdhocRogueCount() {
        return adhocRogueCount;
    }

    public void setAdhocRogueCount(int adhocRogueCount) {
        this.adhocRogueCount = adhocRogueCount;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

    
    //
    // Business methods
    //

    @Override
    public void propagatePartitionMask(PartitionMask partitionMask)
        throws InternalException, ObjectNotFoundException, ValidationException
    {
        // Partition Handling
        super.propagatePartitionMask(partitionMask);

        // Save partition mask
        setPartitionMask(partitionMask);
        // Runs after setPartitionMask, so the saved object carries the new mask. If an earlier
        // step throws, this save does not happen.
        LocSrvStatsCG obj = (LocSrvStatsCG)ObjectManager.getInstance().saveObject(this);
    }
    
    /**
     * Business logic method to return the object name.
     *
     * @return The object name as a String
     */
    @Override
    public String getObjectName()
    {
        // For example, device address D and event time 4000 give "LocSrvStats D/4000". A null
        // address appears as "null", and an unset time appears as "0".
        StringBuilder nameStr = new StringBuilder();
        nameStr.append(CLASSNAME + " ");
        nameStr.append(getDeviceIpAddress());
        nameStr.append("/" + getEventTime());
        return nameStr.toString();
    }
}

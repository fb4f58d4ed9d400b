/*
 * Holds one aggregated statistics record for the device named by deviceIpAddress, as a read-only
 * managed object. Each measured quantity is kept as a triple of average, maximum and minimum
 * values: rogue AP, ad hoc rogue, client, rogue client and tag counts, and total elements, all as
 * int, with memory and CPU utilization as float. A separate totalCount and an eventTime complete
 * the record. The getters and setters only copy values, with no checks. propagatePartitionMask
 * passes a mask to the superclass, sets it here and saves the object through the ObjectManager
 * singleton. getObjectName labels the record by device address and time alone.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * The class is abstract, so callers work with subclasses; the entity class it reports is
 * AggrDaLocSrvStats.
 */
public abstract class AggrDaLocSrvStatsCG extends ManagedObject
{
    public static final String CLASSNAME = "AggrDaLocSrvStats";

    /**
     * deviceIpAddress is the only identifying field besides eventTime, and it starts null. Two
     * records with the same address and eventTime get the same name from getObjectName even if
     * their statistics differ.
     */
    protected String deviceIpAddress = null;
    /**
     * Each statistic is a group of three fields, average then maximum then minimum. The setters
     * never compare them, so a caller can store an average outside its own min and max.
     */
    protected int avgRogueAPCount = 0;
    protected int maxRogueAPCount = 0;
    protected int minRogueAPCount = 0;
    /**
     * The utilization triples are float, so they keep fractional values; the count triples are
     * int, so a fractional average has to be rounded or truncated by the caller before it is set.
     */
    protected float avgMemoryUtilization = 0;
    protected float maxMemoryUtilization = 0;
    protected float minMemoryUtilization = 0;
    protected int avgTotalElements = 0;
    protected int maxTotalElements = 0;
    protected int minTotalElements = 0;
    protected int avgAdhocRogueCount = 0;
    protected int maxAdhocRogueCount = 0;
    protected int minAdhocRogueCount = 0;
    protected int avgClientCount = 0;
    protected int maxClientCount = 0;
    protected int minClientCount = 0;
    protected float avgCpuUtilization = 0;
    protected float maxCpuUtilization = 0;
    protected float minCpuUtilization = 0;
    protected int avgRogueClientCount = 0;
    protected int maxRogueClientCount = 0;
    protected int minRogueClientCount = 0;
    protected int avgTagCount = 0;
    protected int maxTagCount = 0;
    protected int minTagCount = 0;
    /**
     * totalCount is separate from the triples; no method here derives it from them or checks it
     * against them.
     */
    protected int totalCount = 0;
    /**
     * eventTime is a long, starts at 0 and is printed in decimal by getObjectName.
     */
    protected long eventTime = 0;

    /**
     * Each constant holds the exact spelling of one field name, for example AVG_CPU_UTILIZATION is
     * "avgCpuUtilization". If a field is renamed, its constant must change with it.
     */
    public static final String DEVICE_IP_ADDRESS = "deviceIpAddress";
    public static final String AVG_ROGUE_APCOUNT = "avgRogueAPCount";
    public static final String MAX_ROGUE_APCOUNT = "maxRogueAPCount";
    public static final String MIN_ROGUE_APCOUNT = "minRogueAPCount";
    public static final String AVG_MEMORY_UTILIZATION = "avgMemoryUtilization";
    public static final String MAX_MEMORY_UTILIZATION = "maxMemoryUtilization";
    public static final String MIN_MEMORY_UTILIZATION = "minMemoryUtilization";
    public static final String AVG_TOTAL_ELEMENTS = "avgTotalElements";
    public static final String MAX_TOTAL_ELEMENTS = "maxTotalElements";
    public static final String MIN_TOTAL_ELEMENTS = "minTotalElements";
    public static final String AVG_ADHOC_ROGUE_COUNT = "avgAdhocRogueCount";
    public static final String MAX_ADHOC_ROGUE_COUNT = "maxAdhocRogueCount";
    public static final String MIN_ADHOC_ROGUE_COUNT = "minAdhocRogueCount";
    public static final String AVG_CLIENT_COUNT = "avgClientCount";
    public static final String MAX_CLIENT_COUNT = "maxClientCount";
    public static final String MIN_CLIENT_COUNT = "minClientCount";
    public static final String AVG_CPU_UTILIZATION = "avgCpuUtilization";
    public static final String MAX_CPU_UTILIZATION = "maxCpuUtilization";
    public static final String MIN_CPU_UTILIZATION = "minCpuUtilization";
    public static final String AVG_ROGUE_CLIENT_COUNT = "avgRogueClientCount";
    public static final String MAX_ROGUE_CLIENT_COUNT = "maxRogueClientCount";
    public static final String MIN_ROGUE_CLIENT_COUNT = "minRogueClientCount";
    public static final String AVG_TAG_COUNT = "avgTagCount";
    public static final String MAX_TAG_COUNT = "maxTagCount";
    public static final String MIN_TAG_COUNT = "minTagCount";
    public static final String TOTAL_COUNT = "totalCount";
    public static final String EVENT_TIME = "eventTime";

    public Class<?> getEntityClass()
    {
        return AggrDaLocSrvStats.class;
    }

    public String getDeviceIpAddress()
    {
        return deviceIpAddress;
    }

    public void setDeviceIpAddress(String value)
    {
        deviceIpAddress = value;
    }

    public int getAvgRogueAPCount()
    {
        return avgRogueAPCount;
    }

    public void setAvgRogueAPCount(int value)
    {
        avgRogueAPCount = value;
    }

    public int getMaxRogueAPCount()
    {
        return maxRogueAPCount;
    }

    public void setMaxRogueAPCount(int value)
    {
        maxRogueAPCount = value;
    }

    public int getMinRogueAPCount()
    {
        return minRogueAPCount;
    }

    public void setMinRogueAPCount(int value)
    {
        minRogueAPCount = value;
    }

    public float getAvgMemoryUtilization()
    {
        return avgMemoryUtilization;
    }

    /**
     * Any float is accepted, including negative values and NaN, since no range check is made.
     */
    public void setAvgMemoryUtilization(float value)
    {
        avgMemoryUtilization = value;
    }

    public float getMaxMemoryUtilization()
    {
        return maxMemoryUtilization;
    }

    public void setMaxMemoryUtilization(float value)
    {
        maxMemoryUtilization = value;
    }

    public float getMinMemoryUtilization()
    {
        return minMemoryUtilization;
    }

    public void setMinMemoryUtilization(float value)
    {
        minMemoryUtilization = value;
    }

    public int getAvgTotalElements()
    {
        return avgTotalElements;
    }

    public void setAvgTotalElements(int value)
    {
        avgTotalElements = value;
    }

    public int getMaxTotalElements()
    {
        return maxTotalElements;
    }

    public void setMaxTotalElements(int value)
    {
        maxTotalElements = value;
    }

    public int getMinTotalElements()
    {
        return minTotalElements;
    }

    public void setMinTotalElements(int value)
    {
        minTotalElements = value;
    }

    public int getAvgAdhocRogueCount()
    {
        return avgAdhocRogueCount;
    }

    public void setAvgAdhocRogueCount(int value)
    {
        avgAdhocRogueCount = value;
    }

    public int getMaxAdhocRogueCount()
    {
        return maxAdhocRogueCount;
    }

    public void setMaxAdhocRogueCount(int value)
    {
        maxAdhocRogueCount = value;
    }

    public int getMinAdhocRogueCount()
    {
        return minAdhocRogueCount;
    }

    public void setMinAdhocRogueCount(int value)
    {
        minAdhocRogueCount = value;
    }

    public int getAvgClientCount()
    {
        return avgClientCount;
    }

    public void setAvgClientCount(int value)
    {
        avgClientCount = value;
    }

    public int getMaxClientCount()
    {
        return maxClientCount;
    }

    public void setMaxClientCount(int value)
    {
        maxClientCount = value;
    }

    public int getMinClientCount()
    {
        return minClientCount;
    }

    public void setMinClientCount(int value)
    {
        minClientCount = value;
    }

    public float getAvgCpuUtilization()
    {
        return avgCpuUtilization;
    }

    /**
     * The CPU setters take float like the memory ones: an int argument widens automatically, but a
     * double needs an explicit cast.
     */
    public void setAvgCpuUtilization(float value)
    {
        avgCpuUtilization = value;
    }

    public float getMaxCpuUtilization()
    {
        return maxCpuUtilization;
    }

    public void setMaxCpuUtilization(float value)
    {
        maxCpuUtilization = value;
    }

    public float getMinCpuUtilization()
    {
        return minCpuUtilization;
    }

    public void setMinCpuUtilization(float value)
    {
        minCpuUtilization = value;
    }

    public int getAvgRogueClientCount()
    {
        return avgRogueClientCount;
    }

    public void setAvgRogueClientCount(int value)
    {
        avgRogueClientCount = value;
    }

    public int getMaxRogueClientCount()
    {
        return maxRogueClientCount;
    }

    public void setMaxRogueClientCount(int value)
    {
        maxRogueClientCount = value;
    }

    public int getMinRogueClientCount()
    {
        return minRogueClientCount;
    }

    public void setMinRogueClientCount(int value)
    {
        minRogueClientCount = value;
    }

    public int getAvgTagCount()
    {
        return avgTagCount;
    }

    public void setAvgTagCount(int value)
    {
        avgTagCount = value;
    }

    public int getMaxTagCount()
    {
        return maxTagCount;
    }

    public void setMaxTagCount(int value)
    {
        maxTagCount = value;
    }

    public int getMinTagCount()
    {
        return minTagCount;
    }

    public void setMinTagCount(int value)
    {
        minTagCount = value;
    }

    public int getTotalCount()
    {
        return totalCount;
    }

    /**
     * The value is stored as given; totalCount is not recomputed from the individual counts.
     */
    public void setTotalCount(int value)
    {
        totalCount = value;
    }

    public long getEventTime() {
        return eventTime;
    }

    public void setEventTime(long eventTime) {
        this.eventTime = eventTime;
    }

    /**
     * Declared final, so every subclass reports read-only; nothing in this class makes that
     * conditional.
     */
    public final boolean isReadOnly()
    {
        return true;
    }

    public void propagatePartitionMask(PartitionMask partitionMask)
        throws InternalException, ObjectNotFoundException, ValidationException
    {
        // The superclass step runs first. If it throws any of the three declared exceptions, the
        // method stops before the mask is set here and before the save.
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        // The save comes after setPartitionMask, so the object handed to saveObject already holds
        // the new mask.
        AggrDaLocSrvStatsCG aggrDaLocSrvStats = (AggrDaLocSrvStatsCG) ObjectManager.getInstance().saveObject(this);
    }

    public String getObjectName()
    {
        // With deviceIpAddress still null and eventTime 1500, the result is "AggrDaLocSrvStats
        // null/1500", because concatenation writes null as text.
        StringBuilder buf = new StringBuilder();
        buf.append("AggrDaLocSrvStats ");
        buf.append(getDeviceIpAddress());
        buf.append("/" + getEventTime());
        return buf.toString();
    }

}

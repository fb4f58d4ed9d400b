/*
 * Holds one record of statistics for a single device, keyed by deviceIpAddress and eventTime. Each
 * measure has an average, a maximum and a minimum field, plus a totalCount, and each field sits
 * behind a plain getter and setter with a string constant of the same name. The constructor zeroes
 * everything and nulls the device address. The setters fill the record with no checks, and the
 * object always calls itself read-only. Pushing a partition mask down runs the parent's step, then
 * stores the mask and saves the object through the ObjectManager singleton. Its display name is
 * the device address and the event time.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Abstract Class for Managed object of type AggrHrLocSrvStats.
 */

@SuppressWarnings("unused")
public abstract class AggrHrLocSrvStatsCG extends ManagedObject
{
    /**
     * Same text as the simple name of the class that getEntityClass returns, and the prefix that
     * getObjectName writes before its space.
     */
    public static final String CLASSNAME = "AggrHrLocSrvStats";

    /**
     * The only String field, and together with eventTime the only state that shows up in
     * getObjectName.
     */
    protected String deviceIpAddress;
    /**
     * Measures come in avg, max and min groups of three; the memory and CPU groups are float,
     * while all other groups are int.
     */
    protected int avgRogueAPCount;
    protected int maxRogueAPCount;
    protected int minRogueAPCount;
    /**
     * Float fields keep fractional values, unlike the int groups, so code that reads them must not
     * expect whole numbers.
     */
    protected float avgMemoryUtilization;
    protected float maxMemoryUtilization;
    protected float minMemoryUtilization;
    protected int avgTotalElements;
    protected int maxTotalElements;
    protected int minTotalElements;
    protected int avgAdhocRogueCount;
    protected int maxAdhocRogueCount;
    protected int minAdhocRogueCount;
    protected int avgClientCount;
    protected int maxClientCount;
    protected int minClientCount;
    protected float avgCpuUtilization;
    protected float maxCpuUtilization;
    protected float minCpuUtilization;
    protected int avgRogueClientCount;
    protected int maxRogueClientCount;
    protected int minRogueClientCount;
    protected int avgTagCount;
    protected int maxTagCount;
    protected int minTagCount;
    /**
     * A single int with no avg, max or min partner; it holds whatever value the setter was given.
     */
    protected int totalCount;
    /**
     * A long, so it holds values beyond the int range, and getObjectName writes it as plain
     * digits.
     */
    protected long eventTime;

    /**
     * Every constant below has the same spelling as the field it names, so renaming a field
     * without its constant leaves the two out of step.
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


    /**
     * Default Constructor of AggrHrLocSrvStatsCG
     */
    public AggrHrLocSrvStatsCG ()
    {
        // Setting these values makes a new object's state explicit: a null address, and zero for
        // every count, utilization and time, the same values Java would give by default.
        deviceIpAddress = null;
        avgRogueAPCount = 0;
        maxRogueAPCount = 0;
        minRogueAPCount = 0;
        // The int literal 0 widens to 0.0f here and in the other float assignments, so the float
        // fields start at exactly zero.
        avgMemoryUtilization = 0;
        maxMemoryUtilization = 0;
        minMemoryUtilization = 0;
        avgTotalElements = 0;
        maxTotalElements = 0;
        minTotalElements = 0;
        avgAdhocRogueCount = 0;
        maxAdhocRogueCount = 0;
        minAdhocRogueCount = 0;
        avgClientCount = 0;
        maxClientCount = 0;
        minClientCount = 0;
        avgCpuUtilization = 0;
        maxCpuUtilization = 0;
        minCpuUtilization = 0;
        avgRogueClientCount = 0;
        maxRogueClientCount = 0;
        minRogueClientCount = 0;
        avgTagCount = 0;
        maxTagCount = 0;
        minTagCount = 0;
        totalCount = 0;
        eventTime = 0;
    }

    /**
     * @return EntityClass associated with this managed object class.
     */
    @Override
    public Class<?> getEntityClass ()
    {
        // Returns the AggrHrLocSrvStats class named in CLASSNAME, not this abstract class.
        return AggrHrLocSrvStats.class;
    }

    /**
     * For deviceIpAddress
     */
    public String getDeviceIpAddress ()
    {
        return deviceIpAddress;
    }

    /**
     * For deviceIpAddress
     * @param deviceIpAddress of type String
     */ 
    public void setDeviceIpAddress (String deviceIpAddress)
    {
        // Stores the reference as given; null is accepted and later shows up as the text "null" in
        // getObjectName.
        this.deviceIpAddress = deviceIpAddress;
    }

    /**
     * For avgRogueAPCount
     */
    public int getAvgRogueAPCount ()
    {
        return avgRogueAPCount;
    }

    /**
     * For avgRogueAPCount
     * @param avgRogueAPCount of type int
     */ 
    public void setAvgRogueAPCount (int avgRogueAPCount)
    {
        // Like every setter in this class, it stores the value with no check, so an average is not
        // kept between its min and max, and a negative count is accepted.
        this.avgRogueAPCount = avgRogueAPCount;
    }

    /**
     * For maxRogueAPCount
     */
    public int getMaxRogueAPCount ()
    {
        return maxRogueAPCount;
    }

    /**
     * For maxRogueAPCount
     * @param maxRogueAPCount of type int
     */ 
    public void setMaxRogueAPCount (int maxRogueAPCount)
    {
        this.maxRogueAPCount = maxRogueAPCount;
    }

    /**
     * For minRogueAPCount
     */
    public int getMinRogueAPCount ()
    {
        return minRogueAPCount;
    }

    /**
     * For minRogueAPCount
     * @param minRogueAPCount of type int
     */ 
    public void setMinRogueAPCount (int minRogueAPCount)
    {
        this.minRogueAPCount = minRogueAPCount;
    }

    /**
     * For avgMemoryUtilization
     */
    public float getAvgMemoryUtilization ()
    {
        // Returns the float exactly as it was last set, or 0.0f if no setter has run since the
        // constructor.
        return avgMemoryUtilization;
    }

    /**
     * For avgMemoryUtilization
     * @param avgMemoryUtilization of type float
     */ 
    public void setAvgMemoryUtilization (float avgMemoryUtilization)
    {
        // Any float value is stored unchanged, including negative values, NaN and infinities,
        // because nothing here checks the value.
        this.avgMemoryUtilization = avgMemoryUtilization;
    }

    /**
     * For maxMemoryUtilization
     */
    public float getMaxMemoryUtilization ()
    {
        return maxMemoryUtilization;
    }

    /**
     * For maxMemoryUtilization
     * @param maxMemoryUtilization of type float
     */ 
    public void setMaxMemoryUtilization (float maxMemoryUtilization)
    {
        this.maxMemoryUtilization = maxMemoryUtilization;
    }

    /**
     * For minMemoryUtilization
     */
    public float getMinMemoryUtilization ()
    {
        return minMemoryUtilization;
    }

    /**
     * For minMemoryUtilization
     * @param minMemoryUtilization of type float
     */ 
    public void setMinMemoryUtilization (float minMemoryUtilization)
    {
        this.minMemoryUtilization = minMemoryUtilization;
    }

    /**
     * For avgTotalElements
     */
    public int getAvgTotalElements ()
    {
        return avgTotalElements;
    }

    /**
     * For avgTotalElements
     * @param avgTotalElements of type int
     */ 
    public void setAvgTotalElements (int avgTotalElements)
    {
        this.avgTotalElements = avgTotalElements;
    }

    /**
     * For maxTotalElements
     */
    public int getMaxTotalElements ()
    {
        return maxTotalElements;
    }

    /**
     * For maxTotalElements
     * @param maxTotalElements of type int
     */ 
    public void setMaxTotalElements (int maxTotalElements)
    {
        this.maxTotalElements = maxTotalElements;
    }

    /**
     * For minTotalElements
     */
    public int getMinTotalElements ()
    {
        return minTotalElements;
    }

    /**
     * For minTotalElements
     * @param minTotalElements of type int
     */ 
    public void setMinTotalElements (int minTotalElements)
    {
        this.minTotalElements = minTotalElements;
    }

    /**
     * For avgAdhocRogueCount
     */
    public int getAvgAdhocRogueCount ()
    {
        return avgAdhocRogueCount;
    }

    /**
     * For avgAdhocRogueCount
     * @param avgAdhocRogueCount of type int
     */ 
    public void setAvgAdhocRogueCount (int avgAdhocRogueCount)
    {
        this.avgAdhocRogueCount = avgAdhocRogueCount;
    }

    /**
     * For maxAdhocRogueCount
     */
    public int getMaxAdhocRogueCount ()
    {
        return maxAdhocRogueCount;
    }

    /**
     * For maxAdhocRogueCount
     * @param maxAdhocRogueCount of type int
     */ 
    public void setMaxAdhocRogueCount (int maxAdhocRogueCount)
    {
        this.maxAdhocRogueCount = maxAdhocRogueCount;
    }

    /**
     * For minAdhocRogueCount
     */
    public int getMinAdhocRogueCount ()
    {
        return minAdhocRogueCount;
    }

    /**
     * For minAdhocRogueCount
     * @param minAdhocRogueCount of type int
     */ 
    public void setMinAdhocRogueCount (int minAdhocRogueCount)
    {
        this.minAdhocRogueCount = minAdhocRogueCount;
    }

    /**
     * For avgClientCount
     */
    public int getAvgClientCount ()
    {
        return avgClientCount;
    }

    /**
     * For avgClientCount
     * @param avgClientCount of type int
     */ 
    public void setAvgClientCount (int avgClientCount)
    {
        this.avgClientCount = avgClientCount;
    }

    /**
     * For maxClientCount
     */
    public int getMaxClientCount ()
    {
        return maxClientCount;
    }

    /**
     * For maxClientCount
     * @param maxClientCount of type int
     */ 
    public void setMaxClientCount (int maxClientCount)
    {
        this.maxClientCount = maxClientCount;
    }

    /**
     * For minClientCount
     */
    public int getMinClientCount ()
    {
        return minClientCount;
    }

    /**
     * For minClientCount
     * @param minClientCount of type int
     */ 
    public void setMinClientCount (int minClientCount)
    {
        this.minClientCount = minClientCount;
    }

    /**
     * For avgCpuUtilization
     */
    public float getAvgCpuUtilization ()
    {
        return avgCpuUtilization;
    }

    /**
     * For avgCpuUtilization
     * @param avgCpuUtilization of type float
     */ 
    public void setAvgCpuUtilization (float avgCpuUtilization)
    {
        // Behaves like the memory utilization setters: a float is stored as given, whatever its
        // range.
        this.avgCpuUtilization = avgCpuUtilization;
    }

    /**
     * For maxCpuUtilization
     */
    public float getMaxCpuUtilization ()
    {
        return maxCpuUtilization;
    }

    /**
     * For maxCpuUtilization
     * @param maxCpuUtilization of type float
     */ 
    public void setMaxCpuUtilization (float maxCpuUtilization)
    {
        this.maxCpuUtilization = maxCpuUtilization;
    }

    /**
     * For minCpuUtilization
     */
    public float getMinCpuUtilization ()
    {
        return minCpuUtilization;
    }

    /**
     * For minCpuUtilization
     * @param minCpuUtilization of type float
     */ 
    public void setMinCpuUtilization (float minCpuUtilization)
    {
        this.minCpuUtilization = minCpuUtilization;
    }

    /**
     * For avgRogueClientCount
     */
    public int getAvgRogueClientCount ()
    {
        return avgRogueClientCount;
    }

    /**
     * For avgRogueClientCount
     * @param avgRogueClientCount of type int
     */ 
    public void setAvgRogueClientCount (int avgRogueClientCount)
    {
        this.avgRogueClientCount = avgRogueClientCount;
    }

    /**
     * For maxRogueClientCount
     */
    public int getMaxRogueClientCount ()
    {
        return maxRogueClientCount;
    }

    /**
     * For maxRogueClientCount
     * @param maxRogueClientCount of type int
     */ 
    public void setMaxRogueClientCount (int maxRogueClientCount)
    {
        this.maxRogueClientCount = maxRogueClientCount;
    }

    /**
     * For minRogueClientCount
     */
    public int getMinRogueClientCount ()
    {
        return minRogueClientCount;
    }

    /**
     * For minRogueClientCount
     * @param minRogueClientCount of type int
     */ 
    public void setMinRogueClientCount (int minRogueClientCount)
    {
        this.minRogueClientCount = minRogueClientCount;
    }

    /**
     * For avgTagCount
     */
    public int getAvgTagCount ()
    {
        return avgTagCount;
    }

    /**
     * For avgTagCount
     * @param avgTagCount of type int
     */ 
    public void setAvgTagCount (int avgTagCount)
    {
        this.avgTagCount = avgTagCount;
    }

    /**
     * For maxTagCount
     */
    public int getMaxTagCount ()
    {
        return maxTagCount;
    }

    /**
     * For maxTagCount
     * @param maxTagCount of type int
     */ 
    public void setMaxTagCount (int maxTagCount)
    {
        this.maxTagCount = maxTagCount;
    }

    /**
     * For minTagCount
     */
    public int getMinTagCount ()
    {
        return minTagCount;
    }

    /**
     * For minTagCount
     * @param minTagCount of type int
     */ 
    public void setMinTagCount (int minTagCount)
    {
        this.minTagCount = minTagCount;
    }

    /**
     * For totalCount
     */
    public int getTotalCount ()
    {
        return totalCount;
    }

    /**
     * For totalCount
     * @param totalCount of type int
     */ 
    public void setTotalCount (int totalCount)
    {
        // Accepts any int, so this value can disagree with the per-measure counts; nothing here
        // ties them together.
        this.totalCount = totalCount;
    }

    /**
     * For eventTime
     */
    public long getEventTime ()
    {
        return eventTime;
    }

    /**
     * For eventTime
     * @param eventTime of type long
     */ 
    public void setEventTime (long eventTime)
    {
        // Any long is stored, including 0 and negative values; the value is used as is in the
        // object name.
        this.eventTime = eventTime;
    }

    /**
     * Whether this ManagedObject represents an object to be only used for querying
     * @return true if only used for querying
     */
    @Override
    public final boolean isReadOnly()
    {
        // Being final means every subclass reports true and cannot change it, no matter how its
        // fields were set.
        return true;
    }

    /**
     * Propagates the given PartitionMask to this ManagedObject and saves it
     * @param m partitionMask of type PartitionMask
     */
    @Override
    public void propagatePartitionMask (PartitionMask m) throws InternalException, ObjectNotFoundException, ValidationException
    {
        // The parent's propagation runs first, before this object records the mask.
        super.propagatePartitionMask(m);
        // Setting the mask before saving means the object passed to saveObject already carries m.
        this.setPartitionMask(m);
        // The result of saveObject is cast back to this class, so a result of another type would
        // throw ClassCastException, and any exception the save throws comes out of this method.
        AggrHrLocSrvStatsCG mo = (AggrHrLocSrvStatsCG) ObjectManager.getInstance().saveObject(this);
    }

    /**
     * @return string representing the name of this managed object
     */
    @Override
    public String getObjectName()
    {
        StringBuilder sb = new StringBuilder();

        // The trailing space separates the class name from the device address; no slash goes
        // before the address.
        sb.append("AggrHrLocSrvStats ");

        // StringBuilder writes a null address as "null", so a new object's name is
        // "AggrHrLocSrvStats null/0".
        sb.append(getDeviceIpAddress());

        // With deviceIpAddress "x" and eventTime 1700, the finished name is "AggrHrLocSrvStats
        // x/1700".
        sb.append("/"+getEventTime());

        return sb.toString();

    }

 }

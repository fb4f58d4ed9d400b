/*
 * Holds the state of one switch-statistics managed object: a long up-time, an enumerated
 * temperature environment, and int temperature, alarm-limit, CPU and memory readings, each with a
 * plain getter and setter. Setters store values unchecked, and no relation between fields is
 * enforced, such as low limit versus high limit or free memory versus total memory. The
 * constructor zeroes every field, which leaves temperatureEnv at its Unknown value. As in its
 * sibling classes, it reports the concrete SwitchStats subclass as its entity class. It overrides
 * propagatePartitionMask to run the superclass step, set its own mask and save itself, and
 * overrides getObjectName to build a label from the device IP.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Contains the attributes for managed object {@link SwitchStats}.
 * Any methods that need to be enhanced should be overridden in the
 * {@link SwitchStats} class
 */
public abstract class SwitchStatsCG
    extends DeviceObject
{
    /**
     * The name property for this entity.
     */
    public static final String CLASSNAME = "SwitchStats";

    /**
     * Map the enumerated types
     */
    public static final int ENUM_TEMPERATURE_ENV_COMMERCIAL = 1;

    /**
     * Unlike the command enumerations, this one has three values: Commercial 1, Industrial 2 and
     * Unknown 0.
     */
    public static final int ENUM_TEMPERATURE_ENV_INDUSTRIAL = 2;

    public static final int ENUM_TEMPERATURE_ENV_UNKNOWN = 0;

    /**
     * COUNT is 3 for the three values 0, 1 and 2, so here it does equal the largest value plus
     * one.
     */
    public static final int ENUM_TEMPERATURE_ENV__COUNT = 3;

    /**
     * Get the entity class
     */
    @Override
    public Class<?> getEntityClass()
    {
        // Returns the concrete subclass, because this class is abstract.
        return SwitchStats.class;
    }

    /**
     * SwitchStats Members
     */
    protected long upTime;

    /**
     * Expected values Commercial[1], Industrial[2] and Unknown[0], though the setter accepts any
     * int.
     */
    protected int temperatureEnv;

    protected int systemTemperature;

    protected int tempAlarmLowLimit;

    protected int tempAlarmHighLimit;

    protected int cpuUtilization;

    protected int totalMemory;

    protected int freeMemory;

    /**
     * Attribute names
     */
    public static final String UP_TIME = "upTime";

    public static final String TEMPERATURE_ENV = "temperatureEnv";

    public static final String SYSTEM_TEMPERATURE = "systemTemperature";

    public static final String TEMP_ALARM_LOW_LIMIT = "tempAlarmLowLimit";

    public static final String TEMP_ALARM_HIGH_LIMIT = "tempAlarmHighLimit";

    public static final String CPU_UTILIZATION = "cpuUtilization";

    public static final String TOTAL_MEMORY = "totalMemory";

    public static final String FREE_MEMORY = "freeMemory";

    /**
     * Constructor
     */
    public SwitchStatsCG()
    {
        super();
        // upTime is the only long attribute, so it is zeroed with the long literal 0L.
        upTime = 0L;
        // 0 equals ENUM_TEMPERATURE_ENV_UNKNOWN, so a new object reports an Unknown environment
        // until it is set.
        temperatureEnv = 0;
        systemTemperature = 0;
        // Both alarm limits start at 0, so low and high are equal in a new object.
        tempAlarmLowLimit = 0;
        tempAlarmHighLimit = 0;
        cpuUtilization = 0;
        totalMemory = 0;
        freeMemory = 0;
    }

    /**
     * Get the upTime attribute
     * 
     * @return Returns the upTime
     */
    public long getUpTime()
    {
        return upTime;
    }

    /**
     * Set the upTime attribute
     * 
     * @param upTime Set the upTime with the provided value
     */
    public void setUpTime(long upTime)
    {
        this.upTime = upTime;
    }

    /**
     * Get the temperatureEnv attribute
     * This attribute is enumerated.
     * Expected values: Commercial[1], Industrial[2], Unknown[0]
     * 
     * @return Returns the temperatureEnv
     */
    public int getTemperatureEnv()
    {
        return temperatureEnv;
    }

    /**
     * Set the temperatureEnv attribute
     * This attribute is enumerated.
     * Expected values: Commercial[1], Industrial[2], Unknown[0]
     * 
     * @param temperatureEnv Set the temperatureEnv with the provided value
     */
    public void setTemperatureEnv(int temperatureEnv)
    {
        this.temperatureEnv = temperatureEnv;
    }

    /**
     * Get the systemTemperature attribute
     * 
     * @return Returns the systemTemperature
     */
    public int getSystemTemperature()
    {
        return systemTemperature;
    }

    /**
     * Set the systemTemperature attribute
     * 
     * @param systemTemperature Set the systemTemperature with the provided value
     */
    public void setSystemTemperature(int systemTemperature)
    {
        this.systemTemperature = systemTemperature;
    }

    /**
     * Get the tempAlarmLowLimit attribute
     * 
     * @return Returns the tempAlarmLowLimit
     */
    public int getTempAlarmLowLimit()
    {
        return tempAlarmLowLimit;
    }

    /**
     * Set the tempAlarmLowLimit attribute
     * 
     * @param tempAlarmLowLimit Set the tempAlarmLowLimit with the provided value
     */
    public void setTempAlarmLowLimit(int tempAlarmLowLimit)
    {
        // Stores the value with no check that it stays at or below tempAlarmHighLimit. For
        // example, setting 50 while the high limit is 40 is accepted.
        this.tempAlarmLowLimit = tempAlarmLowLimit;
    }

    /**
     * Get the tempAlarmHighLimit attribute
     * 
     * @return Returns the tempAlarmHighLimit
     */
    public int getTempAlarmHighLimit()
    {
        return tempAlarmHighLimit;
    }

    /**
     * Set the tempAlarmHighLimit attribute
     * 
     * @param tempAlarmHighLimit Set the tempAlarmHighLimit with the provided value
     */
    public void setTempAlarmHighLimit(int tempAlarmHighLimit)
    {
        this.tempAlarmHighLimit = tempAlarmHighLimit;
    }

    /**
     * Get the cpuUtilization attribute
     * 
     * @return Returns the cpuUtilization
     */
    public int getCpuUtilization()
    {
        return cpuUtilization;
    }

    /**
     * Set the cpuUtilization attribute
     * 
     * @param cpuUtilization Set the cpuUtilization with the provided value
     */
    public void setCpuUtilization(int cpuUtilization)
    {
        this.cpuUtilization = cpuUtilization;
    }

    /**
     * Get the totalMemory attribute
     * 
     * @return Returns the totalMemory
     */
    public int getTotalMemory()
    {
        return totalMemory;
    }

    /**
     * Set the totalMemory attribute
     * 
     * @param totalMemory Set the totalMemory with the provided value
     */
    public void setTotalMemory(int totalMemory)
    {
        // No check ties totalMemory to freeMemory, so free may exceed total if they are set that
        // way.
        this.totalMemory = totalMemory;
    }

    /**
     * Get the freeMemory attribute
     * 
     * @return Returns the freeMemory
     */
    public int getFreeMemory()
    {
        return freeMemory;
    }

    /**
     * Set the freeMemory attribute
     * 
     * @param freeMemory Set the freeMemory with the provided value
     */
    public void setFreeMemory(int freeMemory)
    {
        this.freeMemory = freeMemory;
    }

    /**
     * Set the partition mask for this device object and all its dependents.
     *
     * @param mask the partition mask to set this object and its dependents partition mask to
     *
     * @throws ObjectNotFoundException 
     * @throws ValidationException 
     * @throws InternalException 
     */
    @Override
    public void propagatePartitionMask(PartitionMask mask)
        throws InternalException, ObjectNotFoundException, ValidationException
    {
        // The superclass step runs first, then this object's mask is set, and only then is the
        // object saved. The saved object therefore carries the new mask.
        super.propagatePartitionMask(mask);
        // Always set the partition mask of object that we call this on
        setPartitionMask(mask);
        // Save the object with the given mask
        SwitchStatsCG switchStats =
            (SwitchStatsCG)ObjectManager.getInstance().saveObject(this);
    }

    /**
     * Get the object name (display name).
     *
     * @return the object name, made of the class name and the device IP address
     */
    @Override
    public String getObjectName()
    {
        // Produces "SwitchStats " followed by the device IP string. A null IP appends the text
        // "null".
        StringBuilder name = new StringBuilder();
        name.append("SwitchStats ");
        name.append(getDeviceIpAddress());
        return name.toString();
    }
}

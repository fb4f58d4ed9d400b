/*
 * Holds one read-only record of device resource statistics, keyed by a device IP address string.
 * For each of four measures (memory use, CPU use, up time and free memory) it keeps an average, a
 * maximum and a minimum, plus a total count and an event time. Plain getters and setters read and
 * write these fields, and string constants give each field's name. Every instance reports itself
 * as read-only and names its concrete subclass as the entity class. When a partition mask is
 * propagated, the object stores the mask itself and then saves itself through the shared
 * ObjectManager.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * This class contains the AggrDaResourceInfo object.
 */
public abstract class AggrDaResourceInfoCG
				extends ManagedObject
{
    /**
     * The same text starts the string built by getObjectName, and it matches the simple name of
     * the class returned by getEntityClass.
     */
    public static final String CLASSNAME = "AggrDaResourceInfo";

    /**
     * The only reference-typed statistic field, so it stays null until set; the setter stores any
     * string as given, with no format check.
     */
    protected String deviceIpAddress = null;

    /**
     * The avg, max and min values are independent ints; no setter checks that min <= avg <= max,
     * so whoever fills them must keep that order.
     */
    protected int avgMemUtil = 0;

    protected int maxMemUtil = 0;

    protected int minMemUtil = 0;

    protected int avgCpuUtil = 0;

    protected int maxCpuUtil = 0;

    protected int minCpuUtil = 0;

    /**
     * The three up-time fields are long, unlike the other int statistics, so they can hold values
     * above Integer.MAX_VALUE.
     */
    protected long avgUpTime = 0L;

    protected long maxUpTime = 0L;

    protected long minUpTime = 0L;

    protected int avgFreeMem = 0;

    protected int maxFreeMem = 0;

    protected int minFreeMem = 0;

    /**
     * Left at 0 unless set, so a record that was never filled reports a count of zero.
     */
    protected int totalCount = 0;

    protected long eventTime = 0L;

    /**
     * Each constant's text is exactly the name of the field it is paired with, so renaming a field
     * without its constant breaks that match.
     */
    public static final String DEVICE_IP_ADDRESS = "deviceIpAddress";
    public static final String AVG_MEM_UTIL = "avgMemUtil";
    public static final String MAX_MEM_UTIL = "maxMemUtil";
    public static final String MIN_MEM_UTIL = "minMemUtil";
    public static final String AVG_CPU_UTIL = "avgCpuUtil";
    public static final String MAX_CPU_UTIL = "maxCpuUtil";
    public static final String MIN_CPU_UTIL = "minCpuUtil";
    public static final String AVG_UP_TIME = "avgUpTime";
    public static final String MAX_UP_TIME = "maxUpTime";
    public static final String MIN_UP_TIME = "minUpTime";
    public static final String AVG_FREE_MEM = "avgFreeMem";
    public static final String MAX_FREE_MEM = "maxFreeMem";
    public static final String MIN_FREE_MEM = "minFreeMem";
    public static final String TOTAL_COUNT = "totalCount";
    public static final String EVENT_TIME = "eventTime";

    @Override
	public Class<?> getEntityClass()
	{
		// Returns the concrete subclass rather than this abstract class, which cannot be
		// instantiated.
		return AggrDaResourceInfo.class;
	}

    public String getDeviceIpAddress()
    {
        return deviceIpAddress;
    }

    public void setDeviceIpAddress(String deviceIpAddress)
    {
        this.deviceIpAddress = deviceIpAddress;
    }

    public int getAvgMemUtil()
    {
        return avgMemUtil;
    }

    public void setAvgMemUtil(int avgMemUtil)
    {
        this.avgMemUtil = avgMemUtil;
    }

    public int getMaxMemUtil()
    {
        return maxMemUtil;
    }

    public void setMaxMemUtil(int maxMemUtil)
    {
        this.maxMemUtil = maxMemUtil;
    }

    public int getMinMemUtil()
    {
        return minMemUtil;
    }

    public void setMinMemUtil(int minMemUtil)
    {
        this.minMemUtil = minMemUtil;
    }

    public int getAvgCpuUtil()
    {
        return avgCpuUtil;
    }

    public void setAvgCpuUtil(int avgCpuUtil)
    {
        this.avgCpuUtil = avgCpuUtil;
    }

    public int getMaxCpuUtil()
    {
        return maxCpuUtil;
    }

    public void setMaxCpuUtil(int maxCpuUtil)
    {
        this.maxCpuUtil = maxCpuUtil;
    }

    public int getMinCpuUtil()
    {
        return minCpuUtil;
    }

    public void setMinCpuUtil(int minCpuUtil)
    {
        this.minCpuUtil = minCpuUtil;
    }

    public long getAvgUpTime()
    {
        return avgUpTime;
    }

    public void setAvgUpTime(long avgUpTime)
    {
        this.avgUpTime = avgUpTime;
    }

    public long getMaxUpTime()
    {
        return maxUpTime;
    }

    public void setMaxUpTime(long maxUpTime)
    {
        this.maxUpTime = maxUpTime;
    }

    public long getMinUpTime()
    {
        return minUpTime;
    }

    public void setMinUpTime(long minUpTime)
    {
        this.minUpTime = minUpTime;
    }

    public int getAvgFreeMem()
    {
        return avgFreeMem;
    }

    public void setAvgFreeMem(int avgFreeMem)
    {
        this.avgFreeMem = avgFreeMem;
    }

    public int getMaxFreeMem()
    {
        return maxFreeMem;
    }

    public void setMaxFreeMem(int maxFreeMem)
    {
        this.maxFreeMem = maxFreeMem;
    }

    public int getMinFreeMem()
    {
        return minFreeMem;
    }

    public void setMinFreeMem(int minFreeMem)
    {
        this.minFreeMem = minFreeMem;
    }

    public int getTotalCount()
    {
        return totalCount;
    }

    public void setTotalCount(int totalCount)
    {
        this.totalCount = totalCount;
    }

    public long getEventTime()
    {
        return eventTime;
    }

    public void setEventTime(long eventTime)
    {
        this.eventTime = eventTime;
    }

    /**
     * Always true: the object should not be modified using the API.
     */
	 @Override
	public final boolean isReadOnly()
	{
		// Declared final, so no subclass can make these records writable.
		return true;
	}
    
	 /**
    * We override this method to ensure the PartitionMask is there. It is always there
    * for the aggregated DA level
    */
    @Override
   public void propagatePartitionMask(PartitionMask mask) 
   	throws InternalException, ObjectNotFoundException, ValidationException
   {
      // Runs the inherited propagation first, so anything it throws stops the method before this
      // object's mask is set or saved.
      super.propagatePartitionMask(mask);
      // Set after the superclass call, so this object ends up holding the given mask whatever the
      // inherited step did.
      setPartitionMask(mask);
      // Saves this object so the mask just set is kept; any failure surfaces as one of the
      // declared exceptions.
      AggrDaResourceInfoCG entity = (AggrDaResourceInfoCG)ObjectManager.getInstance().saveObject(this);
   }
    
    @Override
    public String getObjectName()
    {
    	StringBuilder sb = new StringBuilder();
    	sb.append("AggrDaResourceInfo ");
    	// For an object id of 42 the result is "AggrDaResourceInfo 42".
    	sb.append(getObjectId());
    	return sb.toString();
    }
}

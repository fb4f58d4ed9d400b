/*
 * Holds one record of resource statistics tied to a deviceIpAddress. The record keeps the minimum,
 * maximum and average of memory use, CPU use, uptime and free memory, plus a totalCount and an
 * eventTime. Values enter only through the plain setters and leave through the getters, and
 * neither side checks or converts them. isReadOnly always answers true. propagatePartitionMask
 * lets the base class act first, then stores the mask on this object and saves it through
 * ObjectManager. getObjectName builds a label from CLASSNAME and the object id, and the string
 * constants spell out each field's name.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Provides the services for the generated AggrHrResourceInfo object.
 */
public abstract class AggrHrResourceInfoCG extends ManagedObject {
    /**
	 * The type of managed object
	 */
	public static final String CLASSNAME = "AggrHrResourceInfo";

    /**
     * Returns the concrete AggrHrResourceInfo class rather than this abstract one, which cannot be
     * instantiated itself.
     */
    @Override
    public Class<?> getEntityClass() {
        return AggrHrResourceInfo.class;
    }

    /**
	 * The default value for deviceIpAddress
	 */
    protected String deviceIpAddress = null;

    /**
	 * The default value for avgMemUtil
	 */
    protected int avgMemUtil = 0;

    /**
	 * The default value for maxMemUtil
	 */
    protected int maxMemUtil = 0;

    /**
	 * The default value for minMemUtil
	 */
    protected int minMemUtil = 0;

    /**
	 * The default value for avgCpuUtil
	 */
    protected int avgCpuUtil = 0;

    /**
	 * The default value for maxCpuUtil
	 */
    protected int maxCpuUtil = 0;

    /**
	 * The default value for minCpuUtil
	 */
    protected int minCpuUtil = 0;

    /**
	 * The default value for avgUpTime
	 */
    protected long avgUpTime = 0;

    /**
	 * The default value for maxUpTime
	 */
    protected long maxUpTime = 0;

    /**
	 * The default value for minUpTime
	 */
    protected long minUpTime = 0;

    /**
	 * The default value for avgFreeMem
	 */
    protected int avgFreeMem = 0;

    /**
	 * The default value for maxFreeMem
	 */
    protected int maxFreeMem = 0;

    /**
	 * The default value for minFreeMem
	 */
    protected int minFreeMem = 0;

    /**
	 * The default value for totalCount
	 */
    protected int totalCount = 0;

    /**
	 * The default value for eventTime
	 */
    protected long eventTime = 0;

  //getters

    /**
	 * Retrieves the deviceIpAddress for this object.
	 * @return deviceIpAddress
	 */

    public String getDeviceIpAddress() {
        // Null until setDeviceIpAddress is called, so callers must allow for a missing address.
        return deviceIpAddress;
    }

    /**
	 * Retrieves the avgMemUtil for this object.
	 * @return avgMemUtil
	 */

    public int getAvgMemUtil() {
        // Whole number only: an int cannot hold any fractional part of the average.
        return avgMemUtil;
    }

    /**
	 * Retrieves the maxMemUtil for this object.
	 * @return maxMemUtil
	 */

    public int getMaxMemUtil() {
        return maxMemUtil;
    }

    /**
	 * Retrieves the minMemUtil for this object.
	 * @return minMemUtil
	 */

    public int getMinMemUtil() {
        return minMemUtil;
    }

    /**
	 * Retrieves the avgCpuUtil for this object.
	 * @return avgCpuUtil
	 */

    public int getAvgCpuUtil() {
        return avgCpuUtil;
    }

    /**
	 * Retrieves the maxCpuUtil for this object.
	 * @return maxCpuUtil
	 */

    public int getMaxCpuUtil() {
        return maxCpuUtil;
    }

    /**
	 * Retrieves the minCpuUtil for this object.
	 * @return minCpuUtil
	 */

    public int getMinCpuUtil() {
        return minCpuUtil;
    }

    /**
	 * Retrieves the avgUpTime for this object.
	 * @return avgUpTime
	 */

    public long getAvgUpTime() {
        // The uptime figures are long, unlike the int memory and CPU figures, so they can hold
        // values beyond the int range.
        return avgUpTime;
    }

    /**
	 * Retrieves the maxUpTime for this object.
	 * @return maxUpTime
	 */

    public long getMaxUpTime() {
        return maxUpTime;
    }

    /**
	 * Retrieves the minUpTime for this object.
	 * @return minUpTime
	 */

    public long getMinUpTime() {
        return minUpTime;
    }

    /**
	 * Retrieves the avgFreeMem for this object.
	 * @return avgFreeMem
	 */

    public int getAvgFreeMem() {
        return avgFreeMem;
    }

    /**
	 * Retrieves the maxFreeMem for this object.
	 * @return maxFreeMem
	 */

    public int getMaxFreeMem() {
        return maxFreeMem;
    }

    /**
	 * Retrieves the minFreeMem for this object.
	 * @return minFreeMem
	 */

    public int getMinFreeMem() {
        return minFreeMem;
    }

    /**
	 * Retrieves the totalCount for this object.
	 * @return totalCount
	 */

    public int getTotalCount() {
        // Stays 0 until setTotalCount is called; no code here derives it from the other fields.
        return totalCount;
    }

    /**
	 * Retrieves the eventTime for this object.
	 * @return eventTime
	 */

    public long getEventTime() {
        // Long like the uptime fields, and nothing in this class fixes its unit or time base.
        return eventTime;
    }

  //setters

    /**
	 * Sets the deviceIpAddress for this object.
	 * @param deviceIpAddress
	 */

    public void setDeviceIpAddress(String deviceIpAddress) {
        // Stored as given, with no format check; passing null puts the address back to its
        // default.
        this.deviceIpAddress = deviceIpAddress;
    }

    /**
	 * Sets the avgMemUtil for this object.
	 * @param avgMemUtil
	 */

    public void setAvgMemUtil(int avgMemUtil) {
        // The setters keep no ordering between related values; nothing here stops minMemUtil
        // exceeding maxMemUtil, or avgMemUtil lying outside the two.
        this.avgMemUtil = avgMemUtil;
    }

    /**
	 * Sets the maxMemUtil for this object.
	 * @param maxMemUtil
	 */

    public void setMaxMemUtil(int maxMemUtil) {
        this.maxMemUtil = maxMemUtil;
    }

    /**
	 * Sets the minMemUtil for this object.
	 * @param minMemUtil
	 */

    public void setMinMemUtil(int minMemUtil) {
        this.minMemUtil = minMemUtil;
    }

    /**
	 * Sets the avgCpuUtil for this object.
	 * @param avgCpuUtil
	 */

    public void setAvgCpuUtil(int avgCpuUtil) {
        this.avgCpuUtil = avgCpuUtil;
    }

    /**
	 * Sets the maxCpuUtil for this object.
	 * @param maxCpuUtil
	 */

    public void setMaxCpuUtil(int maxCpuUtil) {
        this.maxCpuUtil = maxCpuUtil;
    }

    /**
	 * Sets the minCpuUtil for this object.
	 * @param minCpuUtil
	 */

    public void setMinCpuUtil(int minCpuUtil) {
        this.minCpuUtil = minCpuUtil;
    }

    /**
	 * Sets the avgUpTime for this object.
	 * @param avgUpTime
	 */

    public void setAvgUpTime(long avgUpTime) {
        this.avgUpTime = avgUpTime;
    }

    /**
	 * Sets the maxUpTime for this object.
	 * @param maxUpTime
	 */

    public void setMaxUpTime(long maxUpTime) {
        this.maxUpTime = maxUpTime;
    }

    /**
	 * Sets the minUpTime for this object.
	 * @param minUpTime
	 */

    public void setMinUpTime(long minUpTime) {
        this.minUpTime = minUpTime;
    }

    /**
	 * Sets the avgFreeMem for this object.
	 * @param avgFreeMem
	 */

    public void setAvgFreeMem(int avgFreeMem) {
        this.avgFreeMem = avgFreeMem;
    }

    /**
	 * Sets the maxFreeMem for this object.
	 * @param maxFreeMem
	 */

    public void setMaxFreeMem(int maxFreeMem) {
        this.maxFreeMem = maxFreeMem;
    }

    /**
	 * Sets the minFreeMem for this object.
	 * @param minFreeMem
	 */

    public void setMinFreeMem(int minFreeMem) {
        this.minFreeMem = minFreeMem;
    }

    /**
	 * Sets the totalCount for this object.
	 * @param totalCount
	 */

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
	 * Sets the eventTime for this object.
	 * @param eventTime
	 */

    public void setEventTime(long eventTime) {
        this.eventTime = eventTime;
    }

    /**
	 * This is a read only object.
	 * @return boolean
	 */
    @Override
    public final boolean isReadOnly() {
		// Declared final, so no subclass can make this type report itself as writable; the answer
		// is always true.
		return true;
	}

  //The constant definitions for the fields

  public static final String DEVICE_IP_ADDRESS = "deviceIpAddress";

  /**
   * Each constant's value is spelled exactly like its field, so renaming a field without its
   * constant leaves the two out of step.
   */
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

  /**
   * There is one constant per declared field, fifteen in all, and a new field needs its own
   * constant added here.
   */
  public static final String EVENT_TIME = "eventTime";

    @Override
    public void propagatePartitionMask(PartitionMask partitionMask) throws InternalException, ObjectNotFoundException, ValidationException {

        // The base class handles the mask first, so any work it does comes before this object's
        // own copy is set and saved.
        super.propagatePartitionMask(partitionMask);

        // The mask is set before the save below, so the object passed to saveObject already
        // carries it.
        this.setPartitionMask(partitionMask);
        // Writes this object through the shared ObjectManager instance. The cast throws
        // ClassCastException if the returned object is not of this type, and any of the declared
        // exceptions raised here reach the caller.
        AggrHrResourceInfoCG entity =
            (AggrHrResourceInfoCG) ObjectManager.getInstance().saveObject(this);
    }

      /**
       * Creates an  object name
       */
      @Override
      public String getObjectName()
      {
          // Example: with object id 42 the label is "AggrHrResourceInfo 42"; the prefix comes from
          // CLASSNAME, not from the runtime subclass.
          StringBuilder objectName = new StringBuilder();
          objectName.append(CLASSNAME);
          objectName.append(" ");
          objectName.append(this.getObjectId());
          return objectName.toString();
      }  

}

/*
 * Holds one read-only aggregate record of device resource figures: a device address plus average,
 * maximum and minimum values for memory use, CPU use, up time and free memory, together with a
 * count and an event time. Every value is a plain field with a getter and setter, and the
 * property-name constants mirror those field names. The inherited managed-object behaviour is
 * narrowed in three places: getEntityClass ties the record to AggrWkResourceInfo, isReadOnly
 * always answers true, and propagatePartitionMask passes the mask down, stamps this object and
 * saves it through the ObjectManager singleton.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class AggrWkResourceInfoCG extends ManagedObject {
    /**
     * Used by getObjectName as the label prefix, so a change here changes every name this class
     * builds.
     */
    public static final String CLASSNAME = "AggrWkResourceInfo";
    /**
     * Starts as null and stays null until setDeviceIpAddress is called; the setter stores the
     * string as given, with no format check.
     */
    protected String deviceIpAddress = null;

    /**
     * Each avg/max/min group is three independent fields, all starting at zero; the setters store
     * any int, so nothing enforces min <= avg <= max or a bounded range.
     */
    protected int avgMemUtil = 0;

    protected int maxMemUtil = 0;

    protected int minMemUtil = 0;

    protected int avgCpuUtil = 0;

    protected int maxCpuUtil = 0;

    protected int minCpuUtil = 0;

    /**
     * The three up-time fields are long while the memory and CPU figures are int, so callers must
     * not narrow them without checking the range.
     */
    protected long avgUpTime = 0;

    protected long maxUpTime = 0;

    protected long minUpTime = 0;

    protected int avgFreeMem = 0;

    protected int maxFreeMem = 0;

    protected int minFreeMem = 0;

    protected int totalCount = 0;

    protected long eventTime = 0;

    // Names of properties available in this class
    public static final String DEVICE_IP_ADDRESS = "deviceIpAddress";

    /**
     * Each constant's string is exactly the name of the field it matches, so renaming a field
     * means renaming the matching string too.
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

    public static final String EVENT_TIME = "eventTime";


    /**
     * Returns the entity class for the concrete subclass.
     */
    @Override
    public Class<?> getEntityClass() {
        // The result is fixed at AggrWkResourceInfo.class whatever concrete subclass the instance
        // is.
        return AggrWkResourceInfo.class;
    }

    // Getters/Setters for all properties
    public String getDeviceIpAddress() {
        return this.deviceIpAddress;
    }

    public void setDeviceIpAddress(String deviceIpAddress) {
        this.deviceIpAddress = deviceIpAddress;
    }

    public int getAvgMemUtil() {
        return this.avgMemUtil;
    }

    public void setAvgMemUtil(int avgMemUtil) {
        this.avgMemUtil = avgMemUtil;
    }

    public int getMaxMemUtil() {
        return this.maxMemUtil;
    }

    public void setMaxMemUtil(int maxMemUtil) {
        this.maxMemUtil = maxMemUtil;
    }

    public int getMinMemUtil() {
        return this.minMemUtil;
    }

    public void setMinMemUtil(int minMemUtil) {
        this.minMemUtil = minMemUtil;
    }

    public int getAvgCpuUtil() {
        return this.avgCpuUtil;
    }

    public void setAvgCpuUtil(int avgCpuUtil) {
        this.avgCpuUtil = avgCpuUtil;
    }

    public int getMaxCpuUtil() {
        return this.maxCpuUtil;
    }

    public void setMaxCpuUtil(int maxCpuUtil) {
        this.maxCpuUtil = maxCpuUtil;
    }

    public int getMinCpuUtil() {
        return this.minCpuUtil;
    }

    public void setMinCpuUtil(int minCpuUtil) {
        this.minCpuUtil = minCpuUtil;
    }

    public long getAvgUpTime() {
        return this.avgUpTime;
    }

    public void setAvgUpTime(long avgUpTime) {
        this.avgUpTime = avgUpTime;
    }

    public long getMaxUpTime() {
        return this.maxUpTime;
    }

    public void setMaxUpTime(long maxUpTime) {
        this.maxUpTime = maxUpTime;
    }

    public long getMinUpTime() {
        return this.minUpTime;
    }

    public void setMinUpTime(long minUpTime) {
        this.minUpTime = minUpTime;
    }

    public int getAvgFreeMem() {
        return this.avgFreeMem;
    }

    public void setAvgFreeMem(int avgFreeMem) {
        this.avgFreeMem = avgFreeMem;
    }

    public int getMaxFreeMem() {
        return this.maxFreeMem;
    }

    public void setMaxFreeMem(int maxFreeMem) {
        this.maxFreeMem = maxFreeMem;
    }

    public int getMinFreeMem() {
        return this.minFreeMem;
    }

    public void setMinFreeMem(int minFreeMem) {
        this.minFreeMem = minFreeMem;
    }

    public int getTotalCount() {
        return this.totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public long getEventTime() {
        return this.eventTime;
    }

    public void setEventTime(long eventTime) {
        this.eventTime = eventTime;
    }

    /**
     * Objects of this class are always read-only.
     * 
     * @return true if object is read-only
     * 
     */
    @Override
    public final boolean isReadOnly() {
        // Declared final so no subclass can make these records writable; the answer never depends
        // on the object's state.
        return true;
    }

    /**
     * Order matters: the superclass call runs first, then this object's own mask is set, and only
     * then is the object saved. Saving last means the stored copy carries the new mask. Any
     * InternalException, ObjectNotFoundException or ValidationException from the superclass call
     * stops the method before this object is changed or saved.
     */
    @Override
    public void propagatePartitionMask(PartitionMask mask) throws InternalException, ObjectNotFoundException,
            ValidationException {

        // Call super's propagate function to handle first-level of hierarchy
        // just below of the current object
        super.propagatePartitionMask(mask);

        // Also set the partition mask of the current object
        setPartitionMask(mask);

        // Call the save object on object manager
        AggrWkResourceInfoCG cg = (AggrWkResourceInfoCG) ObjectManager.getInstance().saveObject(this);
    }

    @Override
    public String getObjectName() {
        StringBuilder sb = new StringBuilder();
        // Builds CLASSNAME, one space, then the object id: if getObjectId() returns 42 the name is
        // "AggrWkResourceInfo 42".
        sb.append(CLASSNAME).append(" ").append(getObjectId());
        return sb.toString();
    }
}

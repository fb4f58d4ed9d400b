/*
 * Holds one read-only row of per-port traffic statistics, keyed by a device IP address and a port
 * number. For bytes in, bytes out, their per-interval deltas and utilization, it keeps an average,
 * a maximum and a minimum, plus sums for the deltas, a sample count and an event time. The class
 * is abstract, and getEntityClass names AggrDaSwitchPortInfo as the concrete entity. Getters and
 * setters pass values through unchecked. propagatePartitionMask is the one method that writes
 * back: it applies a partition mask and saves the object through the ObjectManager singleton.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class AggrDaSwitchPortInfoCG extends ManagedObject {
    /**
     * Matches the simple name of the class returned by getEntityClass and the prefix that
     * getObjectName writes.
     */
    public static final String CLASSNAME = "AggrDaSwitchPortInfo";
    
    /**
     * Null until set. getObjectName does not use it, so a row is named by its object id alone.
     */
    protected String deviceIpAddress = null;

    /**
     * A plain int with no range check. Zero is both the default and a value a setter may store.
     */
    protected int portNumber = 0;

    /**
     * Bytes-in figures come as an average, maximum and minimum, all long, so the average holds a
     * whole number. Nothing here keeps minBytesIn <= avgBytesIn <= maxBytesIn.
     */
    protected long avgBytesIn = 0;

    protected long maxBytesIn = 0;

    protected long minBytesIn = 0;

    /**
     * Utilization is the only statistic held as a double, so unlike the byte figures its average
     * can carry a fraction.
     */
    protected double avgUtilization = 0.0;

    protected double maxUtilization = 0.0;

    protected double minUtilization = 0.0;

    /**
     * The delta counters add a sum to the triple. With totalCount a caller can derive an average,
     * for example sumDeltaBytesOut 900 over totalCount 3 gives 300, but this class never computes
     * or checks that relation.
     */
    protected long avgDeltaBytesOut = 0;

    protected long maxDeltaBytesOut = 0;

    protected long minDeltaBytesOut = 0;

    protected long sumDeltaBytesOut = 0;

    protected long avgDeltaBytesIn = 0;

    protected long maxDeltaBytesIn = 0;

    protected long minDeltaBytesIn = 0;

    protected long sumDeltaBytesIn = 0;

    protected long avgBytesOut = 0;

    protected long maxBytesOut = 0;

    protected long minBytesOut = 0;

    /**
     * An int, while the sums it pairs with are long. It starts at 0, so a caller dividing by it
     * must handle the empty case.
     */
    protected int totalCount = 0;

    /**
     * A raw long with no unit or conversion applied here, and it is not part of this class's
     * object name.
     */
    protected long eventTime = 0;

    /**
     * Each constant spells exactly the name of the field it mirrors, so a field and its constant
     * must be renamed together to stay matched.
     */
    public static final String DEVICE_IP_ADDRESS = "deviceIpAddress";

    public static final String PORT_NUMBER = "portNumber";

    public static final String AVG_BYTES_IN = "avgBytesIn";

    public static final String MAX_BYTES_IN = "maxBytesIn";

    public static final String MIN_BYTES_IN = "minBytesIn";

    public static final String AVG_UTILIZATION = "avgUtilization";

    public static final String MAX_UTILIZATION = "maxUtilization";

    public static final String MIN_UTILIZATION = "minUtilization";

    public static final String AVG_DELTA_BYTES_OUT = "avgDeltaBytesOut";

    public static final String MAX_DELTA_BYTES_OUT = "maxDeltaBytesOut";

    public static final String MIN_DELTA_BYTES_OUT = "minDeltaBytesOut";

    public static final String SUM_DELTA_BYTES_OUT = "sumDeltaBytesOut";

    public static final String AVG_DELTA_BYTES_IN = "avgDeltaBytesIn";

    public static final String MAX_DELTA_BYTES_IN = "maxDeltaBytesIn";

    public static final String MIN_DELTA_BYTES_IN = "minDeltaBytesIn";

    public static final String SUM_DELTA_BYTES_IN = "sumDeltaBytesIn";

    public static final String AVG_BYTES_OUT = "avgBytesOut";

    public static final String MAX_BYTES_OUT = "maxBytesOut";

    public static final String MIN_BYTES_OUT = "minBytesOut";

    public static final String TOTAL_COUNT = "totalCount";

    public static final String EVENT_TIME = "eventTime";

    /**
     * Always returns the AggrDaSwitchPortInfo class literal, whatever the runtime type of the
     * instance.
     */
    public Class<?> getEntityClass() {
        return AggrDaSwitchPortInfo.class;
    }

    public String getDeviceIpAddress() {
        return this.deviceIpAddress;
    }

    /**
     * Like every setter here, stores the argument as given, null included. It does no validation
     * and no save, so persisting is left to the caller.
     */
    public void setDeviceIpAddress( String deviceIpAddress) {
        this.deviceIpAddress = deviceIpAddress;
    }

    public int getPortNumber() {
        return this.portNumber;
    }

    public void setPortNumber( int portNumber) {
        this.portNumber = portNumber;
    }

    public long getAvgBytesIn() {
        return this.avgBytesIn;
    }

    public void setAvgBytesIn( long avgBytesIn) {
        this.avgBytesIn = avgBytesIn;
    }

    public long getMaxBytesIn() {
        return this.maxBytesIn;
    }

    public void setMaxBytesIn( long maxBytesIn) {
        this.maxBytesIn = maxBytesIn;
    }

    public long getMinBytesIn() {
        return this.minBytesIn;
    }

    public void setMinBytesIn( long minBytesIn) {
        this.minBytesIn = minBytesIn;
    }

    public double getAvgUtilization() {
        return this.avgUtilization;
    }

    public void setAvgUtilization( double avgUtilization) {
        this.avgUtilization = avgUtilization;
    }

    public double getMaxUtilization() {
        return this.maxUtilization;
    }

    public void setMaxUtilization( double maxUtilization) {
        this.maxUtilization = maxUtilization;
    }

    public double getMinUtilization() {
        return this.minUtilization;
    }

    public void setMinUtilization( double minUtilization) {
        this.minUtilization = minUtilization;
    }

    public long getAvgDeltaBytesOut() {
        return this.avgDeltaBytesOut;
    }

    public void setAvgDeltaBytesOut( long avgDeltaBytesOut) {
        this.avgDeltaBytesOut = avgDeltaBytesOut;
    }

    public long getMaxDeltaBytesOut() {
        return this.maxDeltaBytesOut;
    }

    public void setMaxDeltaBytesOut( long maxDeltaBytesOut) {
        this.maxDeltaBytesOut = maxDeltaBytesOut;
    }

    public long getMinDeltaBytesOut() {
        return this.minDeltaBytesOut;
    }

    public void setMinDeltaBytesOut( long minDeltaBytesOut) {
        this.minDeltaBytesOut = minDeltaBytesOut;
    }

    public long getSumDeltaBytesOut() {
        return this.sumDeltaBytesOut;
    }

    public void setSumDeltaBytesOut( long sumDeltaBytesOut) {
        this.sumDeltaBytesOut = sumDeltaBytesOut;
    }

    public long getAvgDeltaBytesIn() {
        return this.avgDeltaBytesIn;
    }

    public void setAvgDeltaBytesIn( long avgDeltaBytesIn) {
        this.avgDeltaBytesIn = avgDeltaBytesIn;
    }

    public long getMaxDeltaBytesIn() {
        return this.maxDeltaBytesIn;
    }

    public void setMaxDeltaBytesIn( long maxDeltaBytesIn) {
        this.maxDeltaBytesIn = maxDeltaBytesIn;
    }

    public long getMinDeltaBytesIn() {
        return this.minDeltaBytesIn;
    }

    public void setMinDeltaBytesIn( long minDeltaBytesIn) {
        this.minDeltaBytesIn = minDeltaBytesIn;
    }

    public long getSumDeltaBytesIn() {
        return this.sumDeltaBytesIn;
    }

    public void setSumDeltaBytesIn( long sumDeltaBytesIn) {
        this.sumDeltaBytesIn = sumDeltaBytesIn;
    }

    public long getAvgBytesOut() {
        return this.avgBytesOut;
    }

    public void setAvgBytesOut( long avgBytesOut) {
        this.avgBytesOut = avgBytesOut;
    }

    public long getMaxBytesOut() {
        return this.maxBytesOut;
    }

    public void setMaxBytesOut( long maxBytesOut) {
        this.maxBytesOut = maxBytesOut;
    }

    public long getMinBytesOut() {
        return this.minBytesOut;
    }

    public void setMinBytesOut( long minBytesOut) {
        this.minBytesOut = minBytesOut;
    }

    public int getTotalCount() {
        return this.totalCount;
    }

    public void setTotalCount( int totalCount) {
        this.totalCount = totalCount;
    }

    public long getEventTime() {
        return this.eventTime;
    }

    public void setEventTime( long eventTime) {
        this.eventTime = eventTime;
    }

    /**
     * Final and always true, so no subclass can change this flag.
     */
    public final boolean isReadOnly() {
        return true;
    }

    /**
     * The steps run in order. Any declared exception from the superclass call or from the save
     * stops the remaining steps, so the object is left unsaved.
     */
    public void propagatePartitionMask(PartitionMask mask) throws InternalException, ObjectNotFoundException, ValidationException {
        super.propagatePartitionMask(mask);
        // Set after the superclass step and before the save, so the save below writes the new
        // mask.
        setPartitionMask(mask);
        // The cast throws ClassCastException if the save returns an object of another type.
        AggrDaSwitchPortInfoCG saved = (AggrDaSwitchPortInfoCG) ObjectManager.getInstance().saveObject(this);
    }

    /**
     * Joins the fixed prefix and the object id; if getObjectId yields 42, the name is
     * "AggrDaSwitchPortInfo 42".
     */
    public String getObjectName() {
        StringBuilder name = new StringBuilder();
        name.append( "AggrDaSwitchPortInfo ");
        name.append( getObjectId());
        return name.toString();
    }
}

/*
 * Holds one aggregated traffic record for a single port of a switch device: received and
 * transmitted byte counts, their deltas, and receive utilization. Each figure is kept as
 * independent average, maximum and minimum fields, and the deltas also have sum fields; an int
 * count of contributing events and a millisecond timestamp sit alongside them. Getters and setters
 * only store and return values, and no field is ever derived from or checked against another. The
 * class always reports itself read-only. Propagating a partition mask runs the inherited step,
 * stamps the mask on this instance and then saves it through the shared object manager.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Base class for AggrHrSwitchPortInfo.
 */
public abstract class AggrHrSwitchPortInfoCG extends ManagedObject {

    //====================================================================================================
    // constants...
    //====================================================================================================

    /**
     * The name of this class.
     */
    public static final String CLASSNAME = "AggrHrSwitchPortInfo";

    //====================================================================================================
    // instance variables...
    //====================================================================================================

    /** Device IP Address */
    protected String deviceIpAddress = null;

    /** Port number on a switch device */
    protected int portNumber = 0;

    /** Average number of bytes (octets) received on the interface, including framing characters. */
    protected long avgBytesIn = 0;

    /** Maximum number of bytes (octets) received on the interface, including framing characters. */
    protected long maxBytesIn = 0;

    /** Minimum number of bytes (octets) received on the interface, including framing characters. */
    protected long minBytesIn = 0;

    /** Approximate average receive utilization of interface as computed from RtrStats maximum transmission unit 
      * (MTU) size and RtrStats input byte counts. */
    protected double avgUtilization = 0.0;

    /** Approximate maximum receive utilization of interface as computed from RtrStats maximum transmission unit 
      * (MTU) size and RtrStats input byte counts. */
    protected double maxUtilization = 0.0;

    /** Approximate minimum receive utilization of interface as computed from RtrStats maximum transmission unit 
      * (MTU) size and RtrStats input byte counts. */
    protected double minUtilization = 0.0;

    /** Computed delta average number of bytes (octets) transmitted out of the interface, including framing 
      * characters. */
    protected long avgDeltaBytesOut = 0;

    /** Computed delta maximum number of bytes (octets) transmitted out of the interface, including framing 
      * characters. */
    protected long maxDeltaBytesOut = 0;

    /** Computed delta minimum number of bytes (octets) transmitted out of the interface, including framing 
      * characters. */
    protected long minDeltaBytesOut = 0;

    /** Computed delta sum of bytes (octets) transmitted out of the interface, including framing characters. */
    protected long sumDeltaBytesOut = 0;

    /** Computed delta average number of bytes (octets) received on the interface, including framing characters. */
    protected long avgDeltaBytesIn = 0;

    /** Computed delta maximum number of bytes (octets) received on the interface, including framing characters. */
    protected long maxDeltaBytesIn = 0;

    /** Computed delta minimum number of bytes (octets) received on the interface, including framing characters. */
    protected long minDeltaBytesIn = 0;

    /** Computed delta sum of bytes (octets) received on the interface, including framing characters. */
    protected long sumDeltaBytesIn = 0;

    /** Average number of bytes (octets) transmitted out of the interface, including framing characters. */
    protected long avgBytesOut = 0;

    /** Maximum number of bytes (octets) transmitted out of the interface, including framing characters. */
    protected long maxBytesOut = 0;

    /** Minimum number of bytes (octets) transmitted out of the interface, including framing characters. */
    protected long minBytesOut = 0;

    /** Total number of events contributing to the aggregate. */
    protected int totalCount = 0;

    /** Time of the aggregated summary in milliseconds since January 01, 1970 GMT. */
    protected long eventTime = 0;

    //====================================================================================================
    // constants for attribute names...
    //====================================================================================================

    /** Device IP Address */
    public static final String DEVICE_IP_ADDRESS = "deviceIpAddress";

    /** Port number on a switch device */
    public static final String PORT_NUMBER = "portNumber";

    /** Average number of bytes (octets) received on the interface, including framing characters. */
    public static final String AVG_BYTES_IN = "avgBytesIn";

    /** Maximum number of bytes (octets) received on the interface, including framing characters. */
    public static final String MAX_BYTES_IN = "maxBytesIn";

    /** Minimum number of bytes (octets) received on the interface, including framing characters. */
    public static final String MIN_BYTES_IN = "minBytesIn";

    /** Approximate average receive utilization of interface as computed from RtrStats maximum transmission unit 
      * (MTU) size and RtrStats input byte counts. */
    public static final String AVG_UTILIZATION = "avgUtilization";

    /** Approximate maximum receive utilization of interface as computed from RtrStats maximum transmission unit 
      * (MTU) size and RtrStats input byte counts. */
    public static final String MAX_UTILIZATION = "maxUtilization";

    /** Approximate minimum receive utilization of interface as computed from RtrStats maximum transmission unit 
      * (MTU) size and RtrStats input byte counts. */
    public static final String MIN_UTILIZATION = "minUtilization";

    /** Computed delta average number of bytes (octets) transmitted out of the interface, including framing 
      * characters. */
    public static final String AVG_DELTA_BYTES_OUT = "avgDeltaBytesOut";

    /** Computed delta maximum number of bytes (octets) transmitted out of the interface, including framing 
      * characters. */
    public static final String MAX_DELTA_BYTES_OUT = "maxDeltaBytesOut";

    /** Computed delta minimum number of bytes (octets) transmitted out of the interface, including framing 
      * characters. */
    public static final String MIN_DELTA_BYTES_OUT = "minDeltaBytesOut";

    /** Computed delta sum of bytes (octets) transmitted out of the interface, including framing characters. */
    public static final String SUM_DELTA_BYTES_OUT = "sumDeltaBytesOut";

    /** Computed delta average number of bytes (octets) received on the interface, including framing characters. */
    public static final String AVG_DELTA_BYTES_IN = "avgDeltaBytesIn";

    /** Computed delta maximum number of bytes (octets) received on the interface, including framing characters. */
    public static final String MAX_DELTA_BYTES_IN = "maxDeltaBytesIn";

    /** Computed delta minimum number of bytes (octets) received on the interface, including framing characters. */
    public static final String MIN_DELTA_BYTES_IN = "minDeltaBytesIn";

    /** Computed delta sum of bytes (octets) received on the interface, including framing characters. */
    public static final String SUM_DELTA_BYTES_IN = "sumDeltaBytesIn";

    /** Average number of bytes (octets) transmitted out of the interface, including framing characters. */
    public static final String AVG_BYTES_OUT = "avgBytesOut";

    /** Maximum number of bytes (octets) transmitted out of the interface, including framing characters. */
    public static final String MAX_BYTES_OUT = "maxBytesOut";

    /** Minimum number of bytes (octets) transmitted out of the interface, including framing characters. */
    public static final String MIN_BYTES_OUT = "minBytesOut";

    /** Total number of events contributing to the aggregate. */
    public static final String TOTAL_COUNT = "totalCount";

    /** Time of the aggregated summary in milliseconds since January 01, 1970 GMT. */
    public static final String EVENT_TIME = "eventTime";


    //====================================================================================================
    // getEntityClass...
    //====================================================================================================
    /**
     * {@inheritDoc}
     */
    @Override
    public Class<?> getEntityClass() {
        // Returns the concrete AggrHrSwitchPortInfo class rather than getClass(), so every
        // instance reports the same entity class whatever reference type it is held through. A
        // further subclass would still report AggrHrSwitchPortInfo unless it overrides this
        // method.
        return AggrHrSwitchPortInfo.class;
    }

    //====================================================================================================
    // attribute accessors...
    //====================================================================================================

    /**
     * The unique field device identification -- device IP address.
     * @return Device IP Address
     */
    public String getDeviceIpAddress() {
        // Returns the stored reference as is; the field starts null, so a record whose device
        // address was never set yields null here.
        return deviceIpAddress;
    }

    /**
     * The unique field device identification -- device IP address.
     * @param deviceIpAddress Device IP Address
     */
    public void setDeviceIpAddress(String deviceIpAddress) {
        // Stores the argument unchanged with no parsing or format check, so any string, including
        // null or one that is not an address, is accepted and later returned exactly by the
        // getter.
        this.deviceIpAddress = deviceIpAddress;
    }

    /**
     * Port number on a switch device.
     * @return Port number on a switch device
     */
    public int getPortNumber() {
        // Defaults to 0 until set, so this getter alone cannot tell an unset port from port 0.
        return portNumber;
    }

    /**
     * Port number on a switch device.
     * @param portNumber Port number on a switch device
     */
    public void setPortNumber(int portNumber) {
        // Any int is kept, negatives included; nothing checks it against the ports the device
        // really has.
        this.portNumber = portNumber;
    }

    /**
     * Average number of bytes (octets) received on the interface, including framing characters.
     * @return Average number of bytes (octets) received on the interface, including framing characters.
     */
    public long getAvgBytesIn() {
        // Returns only the stored average; it is never derived from the max and min fields or from
        // totalCount, so it is whatever the last setAvgBytesIn call wrote, or 0.
        return avgBytesIn;
    }

    /**
     * Average number of bytes (octets) received on the interface, including framing characters.
     * @param avgBytesIn Average number of bytes (octets) received on the interface, including framing characters.
     */
    public void setAvgBytesIn(long avgBytesIn) {
        // Writes only this one field. The average, maximum and minimum are independent, so a
        // caller updating the aggregate must set all three; setting the average alone leaves the
        // others at their previous values.
        this.avgBytesIn = avgBytesIn;
    }

    /**
     * Maximum number of bytes (octets) received on the interface, including framing characters.
     * @return Maximum number of bytes (octets) received on the interface, including framing characters.
     */
    public long getMaxBytesIn() {
        // Returns the largest received-octet figure as last stored, 0 for a fresh object.
        return maxBytesIn;
    }

    /**
     * Maximum number of bytes (octets) received on the interface, including framing characters.
     * @param maxBytesIn Maximum number of bytes (octets) received on the interface, including framing characters.
     */
    public void setMaxBytesIn(long maxBytesIn) {
        // No check ties this to minBytesIn: setMaxBytesIn(5) after setMinBytesIn(9) is accepted
        // and leaves max below min, so callers must keep max at or above min themselves.
        this.maxBytesIn = maxBytesIn;
    }

    /**
     * Minimum number of bytes (octets) received on the interface, including framing characters.
     * @return Minimum number of bytes (octets) received on the interface, including framing characters.
     */
    public long getMinBytesIn() {
        // Returns 0 for a fresh object, which reads the same as a true minimum of zero octets.
        return minBytesIn;
    }

    /**
     * Minimum number of bytes (octets) received on the interface, including framing characters.
     * @param minBytesIn Minimum number of bytes (octets) received on the interface, including framing characters.
     */
    public void setMinBytesIn(long minBytesIn) {
        // Stored as given; a long holds counts up to 9,223,372,036,854,775,807, so large octet
        // figures fit without wrapping at this layer.
        this.minBytesIn = minBytesIn;
    }

    /**
     * Average receive utilization of interface as computed from RtrStats maximum transmission unit (MTU) size
     * and RtrStats input byte counts.
     */
    public double getAvgUtilization() {
        // Returns the stored double unchanged; this class does not compute it from MTU or byte
        // counts, it only carries the value a caller supplied.
        return avgUtilization;
    }

    /**
     * Average receive utilization of interface as computed from RtrStats maximum transmission unit (MTU) size
     * and RtrStats input byte counts.
     */
    public void setAvgUtilization(double avgUtilization) {
        // Accepts any double, including negatives, values above 1 or 100, and NaN; this code does
        // not fix whether the scale is a fraction or a percent.
        this.avgUtilization = avgUtilization;
    }

    /**
     * Maximum receive utilization of interface as computed from RtrStats maximum transmission unit (MTU) size
     * and RtrStats input byte counts.
     */
    public double getMaxUtilization() {
        // Default 0.0; like the other utilization fields it is independent of avgUtilization and
        // minUtilization.
        return maxUtilization;
    }

    /**
     * Maximum receive utilization of interface as computed from RtrStats maximum transmission unit (MTU) size
     * and RtrStats input byte counts.
     */
    public void setMaxUtilization(double maxUtilization) {
        // No comparison with avgUtilization or minUtilization is made, so the three may be set in
        // any order and in any relation.
        this.maxUtilization = maxUtilization;
    }

    /**
     * Minimum receive utilization of interface as computed from RtrStats maximum transmission unit (MTU) size
     * and RtrStats input byte counts.
     */
    public double getMinUtilization() {
        // Returns 0.0 until set; a stored NaN is returned as NaN.
        return minUtilization;
    }

    /**
     * Minimum receive utilization of interface as computed from RtrStats maximum transmission unit (MTU) size
     * and RtrStats input byte counts.
     */
    public void setMinUtilization(double minUtilization) {
        // Overwrites the previous minimum outright rather than keeping the smaller of old and new,
        // so any minimum tracking must happen before this call.
        this.minUtilization = minUtilization;
    }

    /**
     * Computed delta average number of bytes (octets) transmitted out of the interface, including framing characters.
     */
    public long getAvgDeltaBytesOut() {
        // Returns the transmit-delta average as last stored; it is not recomputed from
        // sumDeltaBytesOut and totalCount.
        return avgDeltaBytesOut;
    }

    /**
     * Computed delta average number of bytes (octets) transmitted out of the interface, including framing characters.
     */
    public void setAvgDeltaBytesOut(long avgDeltaBytesOut) {
        // Setting this does not touch sumDeltaBytesOut or totalCount; a caller that derives the
        // average, for example sum 300 over 3 events giving 100, must pass 100 here itself.
        this.avgDeltaBytesOut = avgDeltaBytesOut;
    }

    /**
     * Computed delta maximum number of bytes (octets) transmitted out of the interface, including framing characters.
     */
    public long getMaxDeltaBytesOut() {
        // Returns the largest transmit delta stored, 0 by default.
        return maxDeltaBytesOut;
    }

    /**
     * Computed delta maximum number of bytes (octets) transmitted out of the interface, including framing characters.
     */
    public void setMaxDeltaBytesOut(long maxDeltaBytesOut) {
        // Replaces the previous maximum without comparing, so passing 50 after 80 leaves 50.
        this.maxDeltaBytesOut = maxDeltaBytesOut;
    }

    /**
     * Computed delta minimum number of bytes (octets) transmitted out of the interface, including framing characters.
     */
    public long getMinDeltaBytesOut() {
        // Default 0, the same as an actual minimum delta of zero bytes.
        return minDeltaBytesOut;
    }

    /**
     * Computed delta minimum number of bytes (octets) transmitted out of the interface, including framing characters.
     */
    public void setMinDeltaBytesOut(long minDeltaBytesOut) {
        // Stored unchanged; nothing enforces minDeltaBytesOut ≤ avgDeltaBytesOut ≤
        // maxDeltaBytesOut.
        this.minDeltaBytesOut = minDeltaBytesOut;
    }

    /**
     * Computed delta sum of bytes (octets) transmitted out of the interface, including framing characters.
     */
    public long getSumDeltaBytesOut() {
        // Returns the stored total; it is a field of its own, not the product of the average and
        // the event count.
        return sumDeltaBytesOut;
    }

    /**
     * Computed delta sum of bytes (octets) transmitted out of the interface, including framing characters.
     */
    public void setSumDeltaBytesOut(long sumDeltaBytesOut) {
        // A long, so a sum of many deltas is kept without the int limit that applies to
        // totalCount.
        this.sumDeltaBytesOut = sumDeltaBytesOut;
    }

    /**
     * Computed delta average number of bytes (octets) received on the interface, including framing characters.
     */
    public long getAvgDeltaBytesIn() {
        // Receive-side counterpart of the transmit-delta average, and equally independent of its
        // sum field.
        return avgDeltaBytesIn;
    }

    /**
     * Computed delta average number of bytes (octets) received on the interface, including framing characters.
     */
    public void setAvgDeltaBytesIn(long avgDeltaBytesIn) {
        // Writes only the received-delta average; sumDeltaBytesIn and totalCount are untouched.
        this.avgDeltaBytesIn = avgDeltaBytesIn;
    }

    /**
     * Computed delta maximum number of bytes (octets) received on the interface, including framing characters.
     */
    public long getMaxDeltaBytesIn() {
        // Returns 0 until set; the stored maximum is never compared with minDeltaBytesIn.
        return maxDeltaBytesIn;
    }

    /**
     * Computed delta maximum number of bytes (octets) received on the interface, including framing characters.
     */
    public void setMaxDeltaBytesIn(long maxDeltaBytesIn) {
        // Last write wins: setting 40 then 20 leaves 20, not the larger 40.
        this.maxDeltaBytesIn = maxDeltaBytesIn;
    }

    /**
     * Computed delta minimum number of bytes (octets) received on the interface, including framing characters.
     */
    public long getMinDeltaBytesIn() {
        // Returns the stored received-delta minimum, or 0 for a fresh object.
        return minDeltaBytesIn;
    }

    /**
     * Computed delta minimum number of bytes (octets) received on the interface, including framing characters.
     */
    public void setMinDeltaBytesIn(long minDeltaBytesIn) {
        // Any long is accepted, including a negative delta.
        this.minDeltaBytesIn = minDeltaBytesIn;
    }

    /**
     * Computed delta sum of bytes (octets) received on the interface, including framing characters.
     */
    public long getSumDeltaBytesIn() {
        // Returns the stored receive-delta sum, independent of avgDeltaBytesIn.
        return sumDeltaBytesIn;
    }

    /**
     * Computed delta sum of bytes (octets) received on the interface, including framing characters.
     */
    public void setSumDeltaBytesIn(long sumDeltaBytesIn) {
        // Changing the sum does not update the average: with totalCount 4 and a new sum of 400,
        // avgDeltaBytesIn keeps its old value until a caller sets it to 100.
        this.sumDeltaBytesIn = sumDeltaBytesIn;
    }

    /**
     * Average number of bytes (octets) transmitted out of the interface, including framing characters.
     * @return Average number of bytes (octets) transmitted out of the interface, including framing characters.
     */
    public long getAvgBytesOut() {
        // Transmit counterpart of getAvgBytesIn; returns the stored value unchanged.
        return avgBytesOut;
    }

    /**
     * Average number of bytes (octets) transmitted out of the interface, including framing characters.
     * @param avgBytesOut Average number of bytes (octets) transmitted out of the interface, including framing characters.
     */
    public void setAvgBytesOut(long avgBytesOut) {
        // Writes only the transmit average; maxBytesOut and minBytesOut keep their values.
        this.avgBytesOut = avgBytesOut;
    }

    /**
     * Maximum number of bytes (octets) transmitted out of the interface, including framing characters.
     * @return Maximum number of bytes (octets) transmitted out of the interface, including framing characters.
     */
    public long getMaxBytesOut() {
        // Returns 0 for a record whose transmit maximum was never set.
        return maxBytesOut;
    }

    /**
     * Maximum number of bytes (octets) transmitted out of the interface, including framing characters.
     * @param maxBytesOut Maximum number of bytes (octets) transmitted out of the interface, including framing characters.
     */
    public void setMaxBytesOut(long maxBytesOut) {
        // Stored without any check against minBytesOut or avgBytesOut.
        this.maxBytesOut = maxBytesOut;
    }

    /**
     * Minimum number of bytes (octets) transmitted out of the interface, including framing characters.
     * @return Minimum number of bytes (octets) transmitted out of the interface, including framing characters.
     */
    public long getMinBytesOut() {
        // Returns the stored transmit minimum, 0 by default.
        return minBytesOut;
    }

    /**
     * Minimum number of bytes (octets) transmitted out of the interface, including framing characters.
     * @param minBytesOut Minimum number of bytes (octets) transmitted out of the interface, including framing characters.
     */
    public void setMinBytesOut(long minBytesOut) {
        // Overwrites outright, with no min-of-old-and-new logic.
        this.minBytesOut = minBytesOut;
    }

    /**
     * Total number of events contributing to the aggregate.
     * @return Total number of events contributing to the aggregate.
     */
    public int getTotalCount() {
        // An int, so it tops out at 2,147,483,647, while the byte fields are long.
        return totalCount;
    }

    /**
     * Total number of events contributing to the aggregate.
     * @param totalCount Total number of events contributing to the aggregate.
     */
    public void setTotalCount(int totalCount) {
        // Changing the count does not rescale any average or sum; they keep their stored values.
        this.totalCount = totalCount;
    }

    /**
     * Time of the aggregated summary in milliseconds since January 01, 1970 GMT.
     * @return Time of the aggregated summary in milliseconds since January 01, 1970 GMT.
     */
    public long getEventTime() {
        // Milliseconds since the epoch, 0 if never set; unlike the client statistics record, it is
        // not part of this record's getObjectName.
        return eventTime;
    }

    /**
     * Time of the aggregated summary in milliseconds since January 01, 1970 GMT.
     * @param eventTime Time of the aggregated summary in milliseconds since January 01, 1970 GMT.
     */
    public void setEventTime(long eventTime) {
        // No unit conversion is done, so the caller must pass milliseconds; 1000 means one second
        // past the epoch.
        this.eventTime = eventTime;
    }


    //====================================================================================================
    // generic...
    //====================================================================================================
    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean isReadOnly() {
        // Final, so no subclass can change it; every instance reports read-only even though the
        // setters above still change its fields in memory, so the flag is reported here rather
        // than enforced by this class.
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void propagatePartitionMask(PartitionMask mask)
            throws InternalException, ObjectNotFoundException, ValidationException {

        // Inherited propagation runs first; if it throws, this instance keeps its old mask and
        // nothing is saved. Otherwise the mask is set before saving so the stored state carries
        // it; if saving fails, the new mask remains on this object in memory only.
        super.propagatePartitionMask(mask);

        // update the partition mask on this instance
        setPartitionMask(mask);

        // save this object
        AggrHrSwitchPortInfoCG savedThis = (AggrHrSwitchPortInfoCG)
                ObjectManager.getInstance().saveObject(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getObjectName() {
        // Builds the class label followed by the inherited object id, so an id of 42 gives
        // "AggrHrSwitchPortInfo 42"; the device address and port number are not part of the name.
        StringBuilder sb = new StringBuilder();
        sb.append("AggrHrSwitchPortInfo ");
        sb.append(getObjectId());
        return sb.toString();
    }

}

/*
 * Holds one sample of a controller port's traffic: the sample time, the controller address and
 * port number, the port bandwidth, the byte counters in and out with their deltas since the
 * previous sample, and the utilization computed from them. getObjectName labels the sample by
 * controller address and port.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Fields are plain values with zero or null defaults; bandwidth, the byte counters and utilization
 * are set independently, and nothing here derives one from another.
 */
public class SwitchPortInfo extends ManagedObject {

    public static final String CLASSNAME = "SwitchPortInfo";

    /**
     * eventTime is stored but plays no part in getObjectName, so it is the only field here that
     * tells samples of one port apart by time.
     */
    protected long eventTime = 0;
    protected String deviceIpAddress = null;
    protected int portNumber = 0;
    protected long bandwidth = 0;
    protected long bytesIn = 0;
    protected long bytesOut = 0;
    /**
     * The deltas are not computed from bytesIn and bytesOut; they remain 0 unless the builder of
     * the sample sets them.
     */
    protected long deltaBytesIn = 0;
    protected long deltaBytesOut = 0;
    /**
     * Stored as a double, unlike the int utilization in StationInfo; the class neither computes it
     * nor bounds it to any range.
     */
    protected double utilization = 0;

    public static final String EVENT_TIME = "eventTime";
    public static final String DEVICE_IP_ADDRESS = "deviceIpAddress";
    public static final String PORT_NUMBER = "portNumber";
    public static final String BANDWIDTH = "bandwidth";
    public static final String BYTES_IN = "bytesIn";
    public static final String BYTES_OUT = "bytesOut";
    public static final String DELTA_BYTES_IN = "deltaBytesIn";
    public static final String DELTA_BYTES_OUT = "deltaBytesOut";
    public static final String UTILIZATION = "utilization";

    public long getEventTime() {
        return eventTime;
    }

    public void setEventTime(long eventTime) {
        this.eventTime = eventTime;
    }

    public String getDeviceIpAddress() {
        return deviceIpAddress;
    }

    public void setDeviceIpAddress(String deviceIpAddress) {
        this.deviceIpAddress = deviceIpAddress;
    }

    public int getPortNumber() {
        return portNumber;
    }

    public void setPortNumber(int portNumber) {
        this.portNumber = portNumber;
    }

    public long getBandwidth() {
        return bandwidth;
    }

    public void setBandwidth(long bandwidth) {
        this.bandwidth = bandwidth;
    }

    public long getBytesIn() {
        return bytesIn;
    }

    public void setBytesIn(long bytesIn) {
        this.bytesIn = bytesIn;
    }

    public long getBytesOut() {
        return bytesOut;
    }

    public void setBytesOut(long bytesOut) {
        this.bytesOut = bytesOut;
    }

    public long getDeltaBytesIn() {
        return deltaBytesIn;
    }

    public void setDeltaBytesIn(long deltaBytesIn) {
        this.deltaBytesIn = deltaBytesIn;
    }

    public long getDeltaBytesOut() {
        return deltaBytesOut;
    }

    public void setDeltaBytesOut(long deltaBytesOut) {
        this.deltaBytesOut = deltaBytesOut;
    }

    public double getUtilization() {
        return utilization;
    }

    public void setUtilization(double utilization) {
        this.utilization = utilization;
    }

    /**
     * Returns the class literal, so subclasses report SwitchPortInfo unless they override this.
     */
    @Override
    public Class<?> getEntityClass() {
        return SwitchPortInfo.class;
    }

    @Override
    public String getObjectName() {
        return CLASSNAME + " " + getDeviceIpAddress() + " " + getPortNumber();
    }

    @Override
    public void propagatePartitionMask(PartitionMask partitionMask)
            throws InternalException, ObjectNotFoundException, ValidationException {
        // Same order as StationInfo: the inherited step, then this object's mask, then a save
        // through the ObjectManager singleton; a throw from any step stops the ones after it.
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        ObjectManager.getInstance().saveObject(this);
    }
}

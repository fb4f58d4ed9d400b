/*
 * Holds one DCA channel setting polled from a controller for the RRM dashboard, parented to its
 * RrmAuditConfig: the controller address, the radio type, the channel number and whether DCA may
 * use it, how many times it mismatched its RF group, and when it was polled and stored.
 * getObjectName labels the record by controller address and channel.
 */
package com.cisco.server.managedobjects.rrmdashboard;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public class RrmAuditDCAConfig extends ManagedObject {

    /**
     * Used as the first word of getObjectName, so renaming it changes every label this class
     * produces.
     */
    public static final String CLASSNAME = "RrmAuditDCAConfig";

    /**
     * Null until set; getObjectName then prints the word null in its place.
     */
    protected String deviceIpAddr = null;
    protected int radioIfType = 0;
    protected int channelNumber = 0;
    /**
     * Starts false, so a record whose setter was never called reads as a channel DCA may not use.
     */
    protected boolean channelState = false;
    /**
     * setMismatchCount replaces the stored count rather than adding to it, so a caller counting
     * mismatches must read, add one and write back.
     */
    protected int mismatchCount = 0;
    protected long lastPollTime = 0;
    protected long createTime = 0;

    /**
     * Each of these constants spells exactly the name of the field it stands for, so a field
     * rename needs the matching constant changed too.
     */
    public static final String DEVICE_IP_ADDR = "deviceIpAddr";
    public static final String RADIO_IF_TYPE = "radioIfType";
    public static final String CHANNEL_NUMBER = "channelNumber";
    public static final String CHANNEL_STATE = "channelState";
    public static final String MISMATCH_COUNT = "mismatchCount";
    public static final String LAST_POLL_TIME = "lastPollTime";
    public static final String CREATE_TIME = "createTime";

    public String getDeviceIpAddr() {
        return deviceIpAddr;
    }

    public void setDeviceIpAddr(String deviceIpAddr) {
        this.deviceIpAddr = deviceIpAddr;
    }

    public int getRadioIfType() {
        return radioIfType;
    }

    public void setRadioIfType(int radioIfType) {
        this.radioIfType = radioIfType;
    }

    public int getChannelNumber() {
        return channelNumber;
    }

    /**
     * No range check is made: any int, zero or negative included, is stored as given.
     */
    public void setChannelNumber(int channelNumber) {
        this.channelNumber = channelNumber;
    }

    public boolean getChannelState() {
        return channelState;
    }

    public void setChannelState(boolean channelState) {
        this.channelState = channelState;
    }

    public int getMismatchCount() {
        return mismatchCount;
    }

    public void setMismatchCount(int mismatchCount) {
        this.mismatchCount = mismatchCount;
    }

    public long getLastPollTime() {
        return lastPollTime;
    }

    public void setLastPollTime(long lastPollTime) {
        this.lastPollTime = lastPollTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns this class itself rather than getClass(), so a subclass keeps reporting
     * RrmAuditDCAConfig unless it overrides this.
     */
    @Override
    public Class<?> getEntityClass() {
        return RrmAuditDCAConfig.class;
    }

    /**
     * Joins class name, address and channel with single spaces; an unset address and channel 6
     * give RrmAuditDCAConfig null 6.
     */
    @Override
    public String getObjectName() {
        return CLASSNAME + " " + getDeviceIpAddr() + " " + getChannelNumber();
    }

    /**
     * The superclass step runs first; only if it returns without throwing is the mask stored on
     * this object and the object saved through the ObjectManager singleton, and a failure of the
     * save reaches the caller.
     */
    @Override
    public void propagatePartitionMask(PartitionMask partitionMask)
            throws InternalException, ObjectNotFoundException, ValidationException {
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        ObjectManager.getInstance().saveObject(this);
    }
}

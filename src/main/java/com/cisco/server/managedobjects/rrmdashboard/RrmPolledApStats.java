/*
 * Holds, for one radio type and one polling run, how the transmit power of the enabled radios is
 * spread: how many radios are at the maximum power level now and were at the previous run, the
 * radio count and the total radio count. getObjectName labels the record by radio type and run
 * time.
 */
package com.cisco.server.managedobjects.rrmdashboard;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public class RrmPolledApStats extends ManagedObject {

    /**
     * First word of every getObjectName label.
     */
    public static final String CLASSNAME = "RrmPolledApStats";

    /**
     * Radio type of this record; it is the second word of getObjectName, before eventTime.
     */
    protected int ifType = 0;
    /**
     * Nothing in this class moves powerLevel into prevPowerLevel; a caller starting a new run must
     * copy the current values here before overwriting them.
     */
    protected int prevPowerLevel = 0;
    protected int prevPowerLevelCount = 0;
    protected int powerLevel = 0;
    /**
     * Setters store counts as given; nothing checks that a count stays within radioCount or
     * totalRadioCount, or is non-negative.
     */
    protected int powerLevelCount = 0;
    protected int radioCount = 0;
    protected int totalRadioCount = 0;
    /**
     * Time of the polling run; together with ifType it makes up the label, so two records of one
     * radio type and one run share a name.
     */
    protected long eventTime = 0;

    /**
     * Each constant spells exactly the name of the field it matches and has to follow any rename
     * of that field.
     */
    public static final String IF_TYPE = "ifType";
    public static final String PREV_POWER_LEVEL = "prevPowerLevel";
    public static final String PREV_POWER_LEVEL_COUNT = "prevPowerLevelCount";
    public static final String POWER_LEVEL = "powerLevel";
    public static final String POWER_LEVEL_COUNT = "powerLevelCount";
    public static final String RADIO_COUNT = "radioCount";
    public static final String TOTAL_RADIO_COUNT = "totalRadioCount";
    public static final String EVENT_TIME = "eventTime";

    public int getIfType() {
        return ifType;
    }

    public void setIfType(int ifType) {
        this.ifType = ifType;
    }

    public int getPrevPowerLevel() {
        return prevPowerLevel;
    }

    public void setPrevPowerLevel(int prevPowerLevel) {
        this.prevPowerLevel = prevPowerLevel;
    }

    public int getPrevPowerLevelCount() {
        return prevPowerLevelCount;
    }

    public void setPrevPowerLevelCount(int prevPowerLevelCount) {
        this.prevPowerLevelCount = prevPowerLevelCount;
    }

    public int getPowerLevel() {
        return powerLevel;
    }

    public void setPowerLevel(int powerLevel) {
        this.powerLevel = powerLevel;
    }

    public int getPowerLevelCount() {
        return powerLevelCount;
    }

    public void setPowerLevelCount(int powerLevelCount) {
        this.powerLevelCount = powerLevelCount;
    }

    public int getRadioCount() {
        return radioCount;
    }

    public void setRadioCount(int radioCount) {
        this.radioCount = radioCount;
    }

    public int getTotalRadioCount() {
        return totalRadioCount;
    }

    public void setTotalRadioCount(int totalRadioCount) {
        this.totalRadioCount = totalRadioCount;
    }

    public long getEventTime() {
        return eventTime;
    }

    public void setEventTime(long eventTime) {
        this.eventTime = eventTime;
    }

    /**
     * Returns this class itself, not getClass(), so subclasses report RrmPolledApStats unless they
     * override it.
     */
    @Override
    public Class<?> getEntityClass() {
        return RrmPolledApStats.class;
    }

    /**
     * Radio type 1 and event time 0 give RrmPolledApStats 1 0; the time is printed as its raw long
     * value.
     */
    @Override
    public String getObjectName() {
        return CLASSNAME + " " + getIfType() + " " + getEventTime();
    }

    /**
     * Runs the superclass step first, then stores the mask here and saves this object through the
     * ObjectManager singleton; a throw from the superclass step skips both the store and the save.
     */
    @Override
    public void propagatePartitionMask(PartitionMask partitionMask)
            throws InternalException, ObjectNotFoundException, ValidationException {
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        ObjectManager.getInstance().saveObject(this);
    }
}

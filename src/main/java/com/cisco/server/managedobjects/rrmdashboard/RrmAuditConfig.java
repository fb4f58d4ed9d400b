/*
 * Holds the RRM settings polled from one radio type of a controller for the RRM dashboard,
 * parented to its Switch: the controller address, its RF group name, the radio type, the CCA and
 * receive sensitivity thresholds, pico cell mode, transmit power levels, the 802.11h channel
 * switch mode and status and power constraint, how many times it mismatched its RF group, and when
 * it was polled and stored. The per-band details (RrmAuditDot11aConfig, RrmAuditDot11bConfig) and
 * the DCA channel settings (RrmAuditDCAConfig) are lazy one-to-many lists. getObjectName labels
 * the record by controller address and radio type.
 */
package com.cisco.server.managedobjects.rrmdashboard;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Scalar fields are protected with zero or null defaults, while the three child lists are private
 * and reached only through their accessors; each list starts null and is created on first read
 * through its getter.
 */
public class RrmAuditConfig extends ManagedObject {

    /**
     * getObjectName prefixes labels with this constant, so changing it changes every object name
     * of this class.
     */
    public static final String CLASSNAME = "RrmAuditConfig";

    protected String deviceIpAddr = null;
    protected String rfGroup = null;
    /**
     * radioIfType is the second half of the object name, which is how records for different radio
     * types of one controller are told apart.
     */
    protected int radioIfType = 0;
    /**
     * Each threshold and power setting is kept as a current, maximum and minimum triple; the
     * setters do not check that min is at most current and current at most max.
     */
    protected int ccaSenseThresholdCurr = 0;
    protected int ccaSenseThresholdMax = 0;
    protected int ccaSenseThresholdMin = 0;
    protected int picoCellMode = 0;
    protected int rxSenseThresholdCurr = 0;
    protected int rxSenseThresholdMax = 0;
    protected int rxSenseThresholdMin = 0;
    protected int transmitPowerLevelCurr = 0;
    protected int transmitPowerLevelMax = 0;
    protected int transmitPowerLevelMin = 0;
    protected int channelSwitchMode = 0;
    protected int channelSwitchStatus = 0;
    protected int powerConstraint = 0;
    /**
     * mismatchCount is whatever number the caller sets; nothing here increments or resets it.
     */
    protected int mismatchCount = 0;
    /**
     * lastPollTime and createTime are independent longs left at 0 until set; their unit is
     * whatever the caller stores.
     */
    protected long lastPollTime = 0;
    protected long createTime = 0;
    /**
     * The lazy lists are typed as ManagedObject, not the specific per-band types, so the type
     * alone does not stop an object of any kind being added.
     */
    private List<ManagedObject> lazyRrmAuditDot11aConfigs;
    private List<ManagedObject> lazyRrmAuditDot11bConfigs;
    private List<ManagedObject> lazyRrmAuditDCAConfigs;

    public static final String DEVICE_IP_ADDR = "deviceIpAddr";
    public static final String RF_GROUP = "rfGroup";
    public static final String RADIO_IF_TYPE = "radioIfType";
    public static final String CCA_SENSE_THRESHOLD_CURR = "ccaSenseThresholdCurr";
    public static final String CCA_SENSE_THRESHOLD_MAX = "ccaSenseThresholdMax";
    public static final String CCA_SENSE_THRESHOLD_MIN = "ccaSenseThresholdMin";
    public static final String PICO_CELL_MODE = "picoCellMode";
    public static final String RX_SENSE_THRESHOLD_CURR = "rxSenseThresholdCurr";
    public static final String RX_SENSE_THRESHOLD_MAX = "rxSenseThresholdMax";
    public static final String RX_SENSE_THRESHOLD_MIN = "rxSenseThresholdMin";
    public static final String TRANSMIT_POWER_LEVEL_CURR = "transmitPowerLevelCurr";
    public static final String TRANSMIT_POWER_LEVEL_MAX = "transmitPowerLevelMax";
    public static final String TRANSMIT_POWER_LEVEL_MIN = "transmitPowerLevelMin";
    public static final String CHANNEL_SWITCH_MODE = "channelSwitchMode";
    public static final String CHANNEL_SWITCH_STATUS = "channelSwitchStatus";
    public static final String POWER_CONSTRAINT = "powerConstraint";
    public static final String MISMATCH_COUNT = "mismatchCount";
    public static final String LAST_POLL_TIME = "lastPollTime";
    public static final String CREATE_TIME = "createTime";
    /**
     * These three constants hold the lazy field names, while the getters further down pass a
     * different key, without the lazy prefix, to dereferenceCollection.
     */
    public static final String RRM_AUDIT_DOT11A_CONFIGS = "lazyRrmAuditDot11aConfigs";
    public static final String RRM_AUDIT_DOT11B_CONFIGS = "lazyRrmAuditDot11bConfigs";
    public static final String RRM_AUDIT_DCACONFIGS = "lazyRrmAuditDCAConfigs";

    public String getDeviceIpAddr() {
        return deviceIpAddr;
    }

    public void setDeviceIpAddr(String deviceIpAddr) {
        this.deviceIpAddr = deviceIpAddr;
    }

    public String getRfGroup() {
        return rfGroup;
    }

    public void setRfGroup(String rfGroup) {
        this.rfGroup = rfGroup;
    }

    public int getRadioIfType() {
        return radioIfType;
    }

    public void setRadioIfType(int radioIfType) {
        this.radioIfType = radioIfType;
    }

    public int getCcaSenseThresholdCurr() {
        return ccaSenseThresholdCurr;
    }

    public void setCcaSenseThresholdCurr(int ccaSenseThresholdCurr) {
        this.ccaSenseThresholdCurr = ccaSenseThresholdCurr;
    }

    public int getCcaSenseThresholdMax() {
        return ccaSenseThresholdMax;
    }

    public void setCcaSenseThresholdMax(int ccaSenseThresholdMax) {
        this.ccaSenseThresholdMax = ccaSenseThresholdMax;
    }

    public int getCcaSenseThresholdMin() {
        return ccaSenseThresholdMin;
    }

    public void setCcaSenseThresholdMin(int ccaSenseThresholdMin) {
        this.ccaSenseThresholdMin = ccaSenseThresholdMin;
    }

    public int getPicoCellMode() {
        return picoCellMode;
    }

    public void setPicoCellMode(int picoCellMode) {
        this.picoCellMode = picoCellMode;
    }

    public int getRxSenseThresholdCurr() {
        return rxSenseThresholdCurr;
    }

    public void setRxSenseThresholdCurr(int rxSenseThresholdCurr) {
        this.rxSenseThresholdCurr = rxSenseThresholdCurr;
    }

    public int getRxSenseThresholdMax() {
        return rxSenseThresholdMax;
    }

    public void setRxSenseThresholdMax(int rxSenseThresholdMax) {
        this.rxSenseThresholdMax = rxSenseThresholdMax;
    }

    public int getRxSenseThresholdMin() {
        return rxSenseThresholdMin;
    }

    public void setRxSenseThresholdMin(int rxSenseThresholdMin) {
        this.rxSenseThresholdMin = rxSenseThresholdMin;
    }

    public int getTransmitPowerLevelCurr() {
        return transmitPowerLevelCurr;
    }

    public void setTransmitPowerLevelCurr(int transmitPowerLevelCurr) {
        this.transmitPowerLevelCurr = transmitPowerLevelCurr;
    }

    public int getTransmitPowerLevelMax() {
        return transmitPowerLevelMax;
    }

    public void setTransmitPowerLevelMax(int transmitPowerLevelMax) {
        this.transmitPowerLevelMax = transmitPowerLevelMax;
    }

    public int getTransmitPowerLevelMin() {
        return transmitPowerLevelMin;
    }

    public void setTransmitPowerLevelMin(int transmitPowerLevelMin) {
        this.transmitPowerLevelMin = transmitPowerLevelMin;
    }

    public int getChannelSwitchMode() {
        return channelSwitchMode;
    }

    public void setChannelSwitchMode(int channelSwitchMode) {
        this.channelSwitchMode = channelSwitchMode;
    }

    public int getChannelSwitchStatus() {
        return channelSwitchStatus;
    }

    public void setChannelSwitchStatus(int channelSwitchStatus) {
        this.channelSwitchStatus = channelSwitchStatus;
    }

    public int getPowerConstraint() {
        return powerConstraint;
    }

    public void setPowerConstraint(int powerConstraint) {
        this.powerConstraint = powerConstraint;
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
     * Raw access to the field: unlike getRrmAuditDot11aConfigs it can return null and never
     * dereferences anything.
     */
    public List<ManagedObject> getLazyRrmAuditDot11aConfigs() {
        return lazyRrmAuditDot11aConfigs;
    }

    public void setLazyRrmAuditDot11aConfigs(List<ManagedObject> value) {
        this.lazyRrmAuditDot11aConfigs = value;
    }

    /**
     * Return the collection of one-to-many objects for collection 'RrmAuditDot11aConfigs'
     **/
    public List<ManagedObject> getRrmAuditDot11aConfigs() {
        List<ManagedObject> result = null;
        // A detached object that is not bean-only gets its list from dereferenceCollection under
        // the key rrmAuditDot11aConfigs; every other object reads the lazy field directly.
        if (!isBeanOnly() && isDetached())
            result = (List<ManagedObject>) dereferenceCollection("rrmAuditDot11aConfigs");
        else
            result = getLazyRrmAuditDot11aConfigs();
        // A null from either branch is replaced with a new empty ArrayList stored in the lazy
        // field, so callers never see null; in the detached branch later calls still go to
        // dereferenceCollection instead of reading that stored list.
        if (result == null) {
            result = new ArrayList<ManagedObject>();
            setLazyRrmAuditDot11aConfigs(result);
        }
        return result;
    }

    /**
     * Replaces the whole list reference; passing null makes the next non-detached read create a
     * fresh empty list.
     */
    public void setRrmAuditDot11aConfigs(List<ManagedObject> value) {
        setLazyRrmAuditDot11aConfigs(value);
    }

    /**
     * Goes through the getter, so the list exists before add; when it is the ArrayList made here,
     * adding the same object twice stores two entries.
     */
    public void addToRrmAuditDot11aConfigs(ManagedObject obj) {
        getRrmAuditDot11aConfigs().add(obj);
    }

    /**
     * Removes only the first equal entry; for an ArrayList, an object that is not in the list
     * leaves it unchanged without error.
     */
    public void removeFromRrmAuditDot11aConfigs(ManagedObject obj) {
        getRrmAuditDot11aConfigs().remove(obj);
    }

    public List<ManagedObject> getLazyRrmAuditDot11bConfigs() {
        return lazyRrmAuditDot11bConfigs;
    }

    public void setLazyRrmAuditDot11bConfigs(List<ManagedObject> value) {
        this.lazyRrmAuditDot11bConfigs = value;
    }

    /**
     * Return the collection of one-to-many objects for collection 'RrmAuditDot11bConfigs'
     **/
    public List<ManagedObject> getRrmAuditDot11bConfigs() {
        List<ManagedObject> result = null;
        // Same branch rule as the 11a list, with the key rrmAuditDot11bConfigs for the detached
        // case.
        if (!isBeanOnly() && isDetached())
            result = (List<ManagedObject>) dereferenceCollection("rrmAuditDot11bConfigs");
        else
            result = getLazyRrmAuditDot11bConfigs();
        // Null is again swapped for an empty list saved in lazyRrmAuditDot11bConfigs, so add and
        // remove below never hit a null list.
        if (result == null) {
            result = new ArrayList<ManagedObject>();
            setLazyRrmAuditDot11bConfigs(result);
        }
        return result;
    }

    public void setRrmAuditDot11bConfigs(List<ManagedObject> value) {
        setLazyRrmAuditDot11bConfigs(value);
    }

    /**
     * As with the 11a list, add and remove both read through the getter first.
     */
    public void addToRrmAuditDot11bConfigs(ManagedObject obj) {
        getRrmAuditDot11bConfigs().add(obj);
    }

    public void removeFromRrmAuditDot11bConfigs(ManagedObject obj) {
        getRrmAuditDot11bConfigs().remove(obj);
    }

    public List<ManagedObject> getLazyRrmAuditDCAConfigs() {
        return lazyRrmAuditDCAConfigs;
    }

    public void setLazyRrmAuditDCAConfigs(List<ManagedObject> value) {
        this.lazyRrmAuditDCAConfigs = value;
    }

    /**
     * Return the collection of one-to-many objects for collection 'RrmAuditDCAConfigs'
     **/
    public List<ManagedObject> getRrmAuditDCAConfigs() {
        List<ManagedObject> result = null;
        // The DCA list follows the same rule, dereferencing under rrmAuditDCAConfigs when detached
        // and not bean-only.
        if (!isBeanOnly() && isDetached())
            result = (List<ManagedObject>) dereferenceCollection("rrmAuditDCAConfigs");
        else
            result = getLazyRrmAuditDCAConfigs();
        // As with the per-band lists, an empty ArrayList is created and stored when no list exists
        // yet.
        if (result == null) {
            result = new ArrayList<ManagedObject>();
            setLazyRrmAuditDCAConfigs(result);
        }
        return result;
    }

    /**
     * Setting the DCA list to null is undone on the next non-detached read, which installs an
     * empty list.
     */
    public void setRrmAuditDCAConfigs(List<ManagedObject> value) {
        setLazyRrmAuditDCAConfigs(value);
    }

    public void addToRrmAuditDCAConfigs(ManagedObject obj) {
        getRrmAuditDCAConfigs().add(obj);
    }

    public void removeFromRrmAuditDCAConfigs(ManagedObject obj) {
        getRrmAuditDCAConfigs().remove(obj);
    }

    @Override
    public Class<?> getEntityClass() {
        // Returns the class literal, so a subclass reports RrmAuditConfig unless it overrides
        // this.
        return RrmAuditConfig.class;
    }

    @Override
    public String getObjectName() {
        return CLASSNAME + " " + getDeviceIpAddr() + " " + getRadioIfType();
    }

    @Override
    public void propagatePartitionMask(PartitionMask partitionMask)
            throws InternalException, ObjectNotFoundException, ValidationException {
        // The inherited step runs first, and a throw from it leaves the mask unset and the record
        // unsaved.
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        // This override does not touch the three child lists; whether they receive the mask
        // depends on the inherited step.
        ObjectManager.getInstance().saveObject(this);
    }
}

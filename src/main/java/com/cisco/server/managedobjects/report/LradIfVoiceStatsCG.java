/*
 * Keeps one voice statistics snapshot for an Lrad slot: the bandwidth in use, call and roaming
 * totals, and rejected-call counts split by cause. MAC address, slot and event time identify the
 * snapshot in its display name. Every field is a plain protected value that getters and setters
 * read and write with no checks or cross-field updates, so totals such as totalRejectedCalls are
 * never summed from the per-cause counts here. propagatePartitionMask sets the inherited mask,
 * then this object's mask, then saves the object through the ObjectManager singleton.
 * getObjectName builds a slash-separated label from the three key fields.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class LradIfVoiceStatsCG extends ManagedObject {

    /**
     * The class name for the objects represented by this class.
     **/
    public static final String CLASSNAME = "LradIfVoiceStats";

    /**
     * the MAC address.
     *
     **/
    protected String macAddress = null;

    /**
     * the slot identifier.
     *
     **/
    protected int slotId = 0;

    /**
     * the time the event occurred.
     *
     **/
    protected long eventTime = 0L;

    /**
     * the voice bandwidth in use by calls at this lrad/slot pair.
     *
     **/
    protected long bwInUse = 0L;

    /**
     * the total calls seen by this lrad/slot pair.
     *
     **/
    protected long totalCalls = 0L;

    /**
     * the total roaming calls seen by this lrad/slot pair.
     *
     **/
    protected long totalRoamCalls = 0L;

    /**
     * the total calls which were rejected at this lrad/slot pair.
     *
     **/
    protected long totalRejectedCalls = 0L;

    /**
     * the roaming calls which were rejected at this lrad/slot pair.
     *
     **/
    protected long rejectedRoamCalls = 0L;

    /**
     * the calls which were rejected at this lrad/slot pair due to insufficient bandwidth.
     *
     **/
    protected long insufBwRejectedCalls = 0L;

    /**
     * the calls which were rejected at this lrad/slot pair due to bad parameters.
     *
     **/
    protected long badParamsRejectedCalls = 0L;

    /**
     * the calls which were rejected at this lrad/slot pair due to insufficient phy rate.
     *
     **/
    protected long phyRateRejectedCalls = 0L;

    /**
     * the calls which were rejected at this lrad/slot pair due to a QoS policy violation.
     *
     **/
    protected long qosPolicyRejectedCalls = 0L;

    // managed object type name and attribute names
    public static final String MAC_ADDRESS = "macAddress";
    /**
     * Each name constant matches its field's spelling exactly, from slotId through
     * qosPolicyRejectedCalls, so a renamed field and its constant must change together.
     */
    public static final String SLOT_ID = "slotId";
    public static final String EVENT_TIME = "eventTime";
    public static final String BW_IN_USE = "bwInUse";
    public static final String TOTAL_CALLS = "totalCalls";
    public static final String TOTAL_ROAM_CALLS = "totalRoamCalls";
    public static final String TOTAL_REJECTED_CALLS = "totalRejectedCalls";
    public static final String REJECTED_ROAM_CALLS = "rejectedRoamCalls";
    public static final String INSUF_BW_REJECTED_CALLS = "insufBwRejectedCalls";
    public static final String BAD_PARAMS_REJECTED_CALLS = "badParamsRejectedCalls";
    public static final String PHY_RATE_REJECTED_CALLS = "phyRateRejectedCalls";
    public static final String QOS_POLICY_REJECTED_CALLS = "qosPolicyRejectedCalls";

    @Override
    public Class<?> getEntityClass() {
        // Returns the concrete LradIfVoiceStats class, not this abstract one, for every instance.
        return com.cisco.server.managedobjects.report.LradIfVoiceStats.class;
    }

    /**
     * Getter for the macAddress property.
     *
     * @return Returns a String with the value for this property.
     **/
    public String getMacAddress() {
        // May return null, because the field starts as null and setMacAddress accepts null.
        return this.macAddress;
    }

    /**
     * Setter for the macAddress property.
     *
     * @param value The String to use to set this property.
     **/
    public void setMacAddress(String value) {
        // No format check or normalising is done. The string is kept as given and later appears
        // unchanged in getObjectName.
        this.macAddress = value;
    }

    /**
     * Getter for the slotId property.
     *
     * @return Returns an int with the value for this property.
     **/
    public int getSlotId() {
        return this.slotId;
    }

    /**
     * Setter for the slotId property.
     *
     * @param value The int to use to set this property.
     **/
    public void setSlotId(int value) {
        // Any int is accepted, including negatives, and the value is written into the object name
        // as a decimal number.
        this.slotId = value;
    }

    /**
     * Getter for the eventTime property.
     *
     * @return Returns a long with the value for this property.
     **/
    public long getEventTime() {
        return this.eventTime;
    }

    /**
     * Setter for the eventTime property.
     *
     * @param value The long to use to set this property.
     **/
    public void setEventTime(long value) {
        // The event time is also part of getObjectName, so changing it changes the object's
        // display name.
        this.eventTime = value;
    }

    /**
     * Getter for the bwInUse property.
     *
     * @return Returns a long with the value for this property.
     **/
    public long getBwInUse() {
        return this.bwInUse;
    }

    /**
     * Setter for the bwInUse property.
     *
     * @param value The long to use to set this property.
     **/
    public void setBwInUse(long value) {
        // Stored as given with no upper bound and no unit conversion.
        this.bwInUse = value;
    }

    /**
     * Getter for the totalCalls property.
     *
     * @return Returns a long with the value for this property.
     **/
    public long getTotalCalls() {
        return this.totalCalls;
    }

    /**
     * Setter for the totalCalls property.
     *
     * @param value The long to use to set this property.
     **/
    public void setTotalCalls(long value) {
        // Not compared with totalRoamCalls or totalRejectedCalls, so the caller must keep the
        // totals consistent.
        this.totalCalls = value;
    }

    /**
     * Getter for the totalRoamCalls property.
     *
     * @return Returns a long with the value for this property.
     **/
    public long getTotalRoamCalls() {
        return this.totalRoamCalls;
    }

    /**
     * Setter for the totalRoamCalls property.
     *
     * @param value The long to use to set this property.
     **/
    public void setTotalRoamCalls(long value) {
        this.totalRoamCalls = value;
    }

    /**
     * Getter for the totalRejectedCalls property.
     *
     * @return Returns a long with the value for this property.
     **/
    public long getTotalRejectedCalls() {
        return this.totalRejectedCalls;
    }

    /**
     * Setter for the totalRejectedCalls property.
     *
     * @param value The long to use to set this property.
     **/
    public void setTotalRejectedCalls(long value) {
        // Not recomputed from the insufBw, badParams, phyRate and qosPolicy counts. For example,
        // per-cause counts of 1, 2, 0 and 0 can sit beside a total of 5 unless the caller keeps
        // them equal.
        this.totalRejectedCalls = value;
    }

    /**
     * Getter for the rejectedRoamCalls property.
     *
     * @return Returns a long with the value for this property.
     **/
    public long getRejectedRoamCalls() {
        return this.rejectedRoamCalls;
    }

    /**
     * Setter for the rejectedRoamCalls property.
     *
     * @param value The long to use to set this property.
     **/
    public void setRejectedRoamCalls(long value) {
        // Not checked against totalRoamCalls or totalRejectedCalls, so this count can exceed
        // either one.
        this.rejectedRoamCalls = value;
    }

    /**
     * Getter for the insufBwRejectedCalls property.
     *
     * @return Returns a long with the value for this property.
     **/
    public long getInsufBwRejectedCalls() {
        return this.insufBwRejectedCalls;
    }

    /**
     * Setter for the insufBwRejectedCalls property.
     *
     * @param value The long to use to set this property.
     **/
    public void setInsufBwRejectedCalls(long value) {
        this.insufBwRejectedCalls = value;
    }

    /**
     * Getter for the badParamsRejectedCalls property.
     *
     * @return Returns a long with the value for this property.
     **/
    public long getBadParamsRejectedCalls() {
        return this.badParamsRejectedCalls;
    }

    /**
     * Setter for the badParamsRejectedCalls property.
     *
     * @param value The long to use to set this property.
     **/
    public void setBadParamsRejectedCalls(long value) {
        this.badParamsRejectedCalls = value;
    }

    /**
     * Getter for the phyRateRejectedCalls property.
     *
     * @return Returns a long with the value for this property.
     **/
    public long getPhyRateRejectedCalls() {
        return this.phyRateRejectedCalls;
    }

    /**
     * Setter for the phyRateRejectedCalls property.
     *
     * @param value The long to use to set this property.
     **/
    public void setPhyRateRejectedCalls(long value) {
        this.phyRateRejectedCalls = value;
    }

    /**
     * Getter for the qosPolicyRejectedCalls property.
     *
     * @return Returns a long with the value for this property.
     **/
    public long getQosPolicyRejectedCalls() {
        return this.qosPolicyRejectedCalls;
    }

    /**
     * Setter for the qosPolicyRejectedCalls property.
     *
     * @param value The long to use to set this property.
     **/
    public void setQosPolicyRejectedCalls(long value) {
        this.qosPolicyRejectedCalls = value;
    }

    /**
     * This method propagates the partitionMask to all child object and also the current object
     */
    @Override
    public void propagatePartitionMask(PartitionMask partitionMask) throws InternalException,
            ObjectNotFoundException, ValidationException {

        // first the parent's mask
        super.propagatePartitionMask(partitionMask);

        // now change the current mask and save
        setPartitionMask(partitionMask);

        // The save comes after setPartitionMask so the stored object holds the new mask. An
        // exception from the super call stops the method before this object is changed or saved.
        LradIfVoiceStatsCG myobj = (LradIfVoiceStatsCG) ObjectManager.getInstance().saveObject(this);
    }

    /**
     * Returns a human readable name for the object.
     *
     * @return A string that represents the managed object and its attributes.
     */
    @Override
    public String getObjectName() {
        // With macAddress unset, slotId 1 and eventTime 1000, the result is "LradIfVoiceStats
        // null/1/1000", because StringBuilder writes a null String as the text null.
        StringBuilder s = new StringBuilder();
        s.append("LradIfVoiceStats ");

        s.append(getMacAddress());
        // A slash precedes each key value after the MAC, so the three parts stay apart; the
        // concatenation builds a small String before appending.
        s.append("/" + getSlotId());
        s.append("/" + getEventTime());
        return s.toString();
    }
}

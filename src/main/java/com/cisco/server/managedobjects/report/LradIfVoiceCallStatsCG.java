/*
 * Holds one voice call statistics record for an Lrad radio interface as a persistent managed
 * object. It stores the Lrad id, the interface type and the event time. It also stores cumulative
 * call counts and call times for the dot11a and dot11b interfaces, along with per-period delta
 * estimates of those four values. Every value sits in a plain protected field that the getters and
 * setters read and write with no checks and no derived values, so callers must fill each field
 * themselves. A partition change runs through propagatePartitionMask, which updates the inherited
 * mask first, then this object's mask, and then saves the object through the ObjectManager
 * singleton.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class LradIfVoiceCallStatsCG extends ManagedObject {

    /**
     * The class name for the objects represented by this class.
     **/
    public static final String CLASSNAME = "LradIfVoiceCallStats";

    // Enum: Lrad Interface type for the radio which sent this packet.
    //
    // 802.11b(1) : Enumerator representing 802.11b radio
    public static final int ENUM_IF_TYPE_802_11B = 1;
    // 802.11a(2) : Enumerator representing 802.11a radio
    public static final int ENUM_IF_TYPE_802_11A = 2;
    // Total number of entries in the enum.
    public static final int ENUM_IF_TYPE__COUNT = 2;

    /**
     * The LRAD identifier.
     *
     **/
    protected long lradId = 0L;

    /**
     * Lrad Interface type for the radio which sent this packet.
     *
     **/
    protected int ifType = 0;

    /**
     * The time when this event occurred.
     *
     **/
    protected long eventTime = 0L;

    /**
     * The cumulative number of calls on the dot11a interface.
     *
     **/
    protected long dot11aVoiceCallCount = 0L;

    /**
     * The total time for all calls on the dot11a interface.
     *
     **/
    protected long dot11aVoiceCallTimePeriod = 0L;

    /**
     * The cumulative number of calls on the dot11b interface.
     *
     **/
    protected long dot11bVoiceCallCount = 0L;

    /**
     * The total time for all calls on the dot11b interface.
     *
     **/
    protected long dot11bVoiceCallTimePeriod = 0L;

    /**
     * The estimated number of calls during this time period on the dot11a interface.
     *
     **/
    protected long deltaDot11aVoiceCallCount = 0L;

    /**
     * The estimated time for calls during this time period on the dot11a interface.
     *
     **/
    protected long deltaDot11aVoiceCallTimePeriod = 0L;

    /**
     * The estimated number of calls during this time period on the dot11b interface.
     *
     **/
    protected long deltaDot11bVoiceCallCount = 0L;

    /**
     * The estimated time for calls during this time period on the dot11b interface.
     *
     **/
    protected long deltaDot11bVoiceCallTimePeriod = 0L;

    // managed object type name and attribute names
    public static final String LRAD_ID = "lradId";
    /**
     * Each attribute-name constant holds the exact spelling of the field it names, from ifType
     * down to the four delta fields, so a renamed field and its constant must change together to
     * stay equal.
     */
    public static final String IF_TYPE = "ifType";
    public static final String EVENT_TIME = "eventTime";
    public static final String DOT11A_VOICE_CALL_COUNT = "dot11aVoiceCallCount";
    public static final String DOT11A_VOICE_CALL_TIME_PERIOD = "dot11aVoiceCallTimePeriod";
    public static final String DOT11B_VOICE_CALL_COUNT = "dot11bVoiceCallCount";
    public static final String DOT11B_VOICE_CALL_TIME_PERIOD = "dot11bVoiceCallTimePeriod";
    public static final String DELTA_DOT11A_VOICE_CALL_COUNT = "deltaDot11aVoiceCallCount";
    public static final String DELTA_DOT11A_VOICE_CALL_TIME_PERIOD = "deltaDot11aVoiceCallTimePeriod";
    public static final String DELTA_DOT11B_VOICE_CALL_COUNT = "deltaDot11bVoiceCallCount";
    public static final String DELTA_DOT11B_VOICE_CALL_TIME_PERIOD = "deltaDot11bVoiceCallTimePeriod";

    /**
     * Returns the concrete LradIfVoiceCallStats class rather than this abstract one. Because the
     * class is a literal, every instance reports that subclass, even one reached through a further
     * subclass.
     */
    @Override
    public Class<?> getEntityClass() {
        return com.cisco.server.managedobjects.report.LradIfVoiceCallStats.class;
    }

    /**
     * Getter for the lradId property.
     *
     * @return Returns a long with the value for this property.
     **/
    public long getLradId() {
        // Plain read of the stored id, which stays 0 until setLradId is called because the field
        // starts at 0L.
        return this.lradId;
    }

    /**
     * Setter for the lradId property.
     *
     * @param value The long to use to set this property.
     **/
    public void setLradId(long value) {
        this.lradId = value;
    }

    /**
     * Getter for the ifType property.
     *
     * @return Returns an int with the value for this property.
     **/
    public int getIfType() {
        // Returns the stored code as is. The default 0 matches neither ENUM_IF_TYPE_802_11B (1)
        // nor ENUM_IF_TYPE_802_11A (2), so a fresh object reports a type outside the enum.
        return this.ifType;
    }

    /**
     * Setter for the ifType property.
     *
     * @param value The int to use to set this property.
     **/
    public void setIfType(int value) {
        // No range check is made, so 3 or -1 is stored as given even though ENUM_IF_TYPE__COUNT
        // allows only the two codes 1 and 2.
        this.ifType = value;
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
        // Stores the time exactly as passed. No unit and no ordering against earlier records is
        // enforced here.
        this.eventTime = value;
    }

    /**
     * Getter for the dot11aVoiceCallCount property.
     *
     * @return Returns a long with the value for this property.
     **/
    public long getDot11aVoiceCallCount() {
        return this.dot11aVoiceCallCount;
    }

    /**
     * Setter for the dot11aVoiceCallCount property.
     *
     * @param value The long to use to set this property.
     **/
    public void setDot11aVoiceCallCount(long value) {
        // Setting the cumulative count does not touch deltaDot11aVoiceCallCount or the dot11a time
        // total, so each related field must be set on its own.
        this.dot11aVoiceCallCount = value;
    }

    /**
     * Getter for the dot11aVoiceCallTimePeriod property.
     *
     * @return Returns a long with the value for this property.
     **/
    public long getDot11aVoiceCallTimePeriod() {
        return this.dot11aVoiceCallTimePeriod;
    }

    /**
     * Setter for the dot11aVoiceCallTimePeriod property.
     *
     * @param value The long to use to set this property.
     **/
    public void setDot11aVoiceCallTimePeriod(long value) {
        // The dot11a count and time are independent fields, so setting the time leaves the count
        // unchanged, and negative values are accepted.
        this.dot11aVoiceCallTimePeriod = value;
    }

    /**
     * Getter for the dot11bVoiceCallCount property.
     *
     * @return Returns a long with the value for this property.
     **/
    public long getDot11bVoiceCallCount() {
        return this.dot11bVoiceCallCount;
    }

    /**
     * Setter for the dot11bVoiceCallCount property.
     *
     * @param value The long to use to set this property.
     **/
    public void setDot11bVoiceCallCount(long value) {
        // Like the dot11a setter, this does not update deltaDot11bVoiceCallCount, and any long,
        // including a negative one, is kept.
        this.dot11bVoiceCallCount = value;
    }

    /**
     * Getter for the dot11bVoiceCallTimePeriod property.
     *
     * @return Returns a long with the value for this property.
     **/
    public long getDot11bVoiceCallTimePeriod() {
        return this.dot11bVoiceCallTimePeriod;
    }

    /**
     * Setter for the dot11bVoiceCallTimePeriod property.
     *
     * @param value The long to use to set this property.
     **/
    public void setDot11bVoiceCallTimePeriod(long value) {
        this.dot11bVoiceCallTimePeriod = value;
    }

    /**
     * Getter for the deltaDot11aVoiceCallCount property.
     *
     * @return Returns a long with the value for this property.
     **/
    public long getDeltaDot11aVoiceCallCount() {
        return this.deltaDot11aVoiceCallCount;
    }

    /**
     * Setter for the deltaDot11aVoiceCallCount property.
     *
     * @param value The long to use to set this property.
     **/
    public void setDeltaDot11aVoiceCallCount(long value) {
        // The delta is stored as given rather than derived from the cumulative dot11a count. The
        // two can disagree if only one is updated, for example a cumulative count of 10 with a
        // delta of 50.
        this.deltaDot11aVoiceCallCount = value;
    }

    /**
     * Getter for the deltaDot11aVoiceCallTimePeriod property.
     *
     * @return Returns a long with the value for this property.
     **/
    public long getDeltaDot11aVoiceCallTimePeriod() {
        return this.deltaDot11aVoiceCallTimePeriod;
    }

    /**
     * Setter for the deltaDot11aVoiceCallTimePeriod property.
     *
     * @param value The long to use to set this property.
     **/
    public void setDeltaDot11aVoiceCallTimePeriod(long value) {
        this.deltaDot11aVoiceCallTimePeriod = value;
    }

    /**
     * Getter for the deltaDot11bVoiceCallCount property.
     *
     * @return Returns a long with the value for this property.
     **/
    public long getDeltaDot11bVoiceCallCount() {
        return this.deltaDot11bVoiceCallCount;
    }

    /**
     * Setter for the deltaDot11bVoiceCallCount property.
     *
     * @param value The long to use to set this property.
     **/
    public void setDeltaDot11bVoiceCallCount(long value) {
        // Stored independently of dot11bVoiceCallCount, so nothing here keeps the delta at or
        // below the cumulative count.
        this.deltaDot11bVoiceCallCount = value;
    }

    /**
     * Getter for the deltaDot11bVoiceCallTimePeriod property.
     *
     * @return Returns a long with the value for this property.
     **/
    public long getDeltaDot11bVoiceCallTimePeriod() {
        return this.deltaDot11bVoiceCallTimePeriod;
    }

    /**
     * Setter for the deltaDot11bVoiceCallTimePeriod property.
     *
     * @param value The long to use to set this property.
     **/
    public void setDeltaDot11bVoiceCallTimePeriod(long value) {
        this.deltaDot11bVoiceCallTimePeriod = value;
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

        // Runs after the super call and setPartitionMask, so the saved object already carries the
        // new mask. If the super call throws, this object's mask is neither changed nor saved. The
        // cast raises ClassCastException if saveObject returns an object of another type.
        LradIfVoiceCallStatsCG myobj = (LradIfVoiceCallStatsCG) ObjectManager.getInstance().saveObject(this);
    }

    /**
     * Returns a human readable name for the object.
     *
     * @return A string that represents the managed object and its attributes.
     */
    @Override
    public String getObjectName() {
        // The name is the fixed label, one space, then the object id. If getObjectId() yields 42,
        // the result is "LradIfVoiceCallStats 42".
        StringBuilder s = new StringBuilder();
        s.append("LradIfVoiceCallStats ");

        // None of the statistics fields enter the name, so changing counts or times leaves
        // getObjectName's result the same.
        s.append(getObjectId());
        return s.toString();
    }
}

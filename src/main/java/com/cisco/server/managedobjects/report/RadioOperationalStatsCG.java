/*
 * Stores one periodic reading of a radio's operational status for an Lrad as a persistent managed
 * object. The reading is identified by MAC address string, slot id and event time. Fields are read
 * and written directly by getters and setters with no checks. propagatePartitionMask updates the
 * inherited mask, then this object's mask, then saves the object through the ObjectManager
 * singleton, and getObjectName labels the reading by object id only.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * <pre>
 * Periodic reports on radio oper status for Lrads
 * </pre>
 **/
public abstract class RadioOperationalStatsCG extends ManagedObject {

    /**
     * The class name for the objects represented by this class.
     **/
    public static final String CLASSNAME = "RadioOperationalStats";

    /**
     * the MAC address.
     *
     **/
    protected String macAddress = null;

    /**
     * the slot id number.
     *
     **/
    protected int slotId = 0;

    /**
     * the time the event occurred.
     *
     **/
    protected long eventTime = 0L;

    /**
     * the radio operational status (oper-status).
     *
     **/
    protected int dot11OperStatus = 0;

    // managed object type name and attribute names
    public static final String MAC_ADDRESS = "macAddress";
    public static final String SLOT_ID = "slotId";
    public static final String EVENT_TIME = "eventTime";
    public static final String DOT11_OPER_STATUS = "dot11OperStatus";

    @Override
    public Class<?> getEntityClass() {
        // Returns the concrete RadioOperationalStats class for every instance.
        return com.cisco.server.managedobjects.report.RadioOperationalStats.class;
    }

    /**
     * Getter for the macAddress property.
     *
     * @return Returns a String with the value for this property.
     **/
    public String getMacAddress() {
        // May return null, because the field starts as null and the setter accepts null.
        return this.macAddress;
    }

    /**
     * Setter for the macAddress property.
     *
     * @param value The String to use to set this property.
     **/
    public void setMacAddress(String value) {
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
        // Any int is kept, including negatives; slot numbering is not checked here.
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
        this.eventTime = value;
    }

    /**
     * Getter for the dot11OperStatus property.
     *
     * @return Returns an int with the value for this property.
     **/
    public int getDot11OperStatus() {
        return this.dot11OperStatus;
    }

    /**
     * Setter for the dot11OperStatus property.
     *
     * @param value The int to use to set this property.
     **/
    public void setDot11OperStatus(int value) {
        // No set of allowed status codes is defined here, so any int, including the default 0, is
        // stored as given.
        this.dot11OperStatus = value;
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

        // Saving after setPartitionMask makes the stored object carry the new mask. An exception
        // from the super call skips both steps.
        RadioOperationalStatsCG myobj = (RadioOperationalStatsCG) ObjectManager.getInstance().saveObject(this);
    }

    /**
     * Returns a human readable name for the object.
     *
     * @return A string that represents the managed object and its attributes.
     */
    @Override
    public String getObjectName() {
        StringBuilder s = new StringBuilder();
        s.append("RadioOperationalStats ");

        // Unlike LradIfVoiceStatsCG, the MAC, slot and time are not in the name; only the object
        // id follows the label, as in "RadioOperationalStats 7".
        s.append(getObjectId());
        return s.toString();
    }
}

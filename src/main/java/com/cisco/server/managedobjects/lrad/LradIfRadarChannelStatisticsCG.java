/*
 * Records radar detection data for one channel of one radio slot: the radio's MAC address and slot
 * id, the radar channel number and a last-heard value. The name built by getObjectName includes
 * radarChannelNumber as well as the MAC address and slot, so two channels of the same radio get
 * distinct names. Accessors store values unchecked, and propagatePartitionMask stamps a partition
 * mask and saves the object through ObjectManager.
 */
package com.cisco.server.managedobjects.lrad;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * This class contains the detected radar signals per radar channel.
 */
public abstract class LradIfRadarChannelStatisticsCG extends DeviceObject {

    // Name of this class
    public static final String CLASSNAME = "LradIfRadarChannelStatistics";

    /**
     * macAddress, slotId and radarChannelNumber together build the name; macAddress starts null.
     */
    protected String macAddress = null;
    protected int slotId = 0;
    protected int radarChannelNumber = 0;
    /**
     * Stored as a plain int that starts at 0; nothing here converts or checks it.
     */
    protected int radarLastHeard = 0;

    /**
     * Access method for macAddress.
     * 
     */
    public String getMacAddress() {
        return macAddress;
    }

    /**
     * Setter method for macAddress.
     * 
     * @param macAddress
     *            the new value for macAddress
     */
    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    /**
     * Access method for slotId.
     * 
     */
    public int getSlotId() {
        return slotId;
    }

    /**
     * Setter method for slotId.
     * 
     * @param slotId
     *            the new value for slotId
     */
    public void setSlotId(int slotId) {
        this.slotId = slotId;
    }

    /**
     * Field-name strings for the radio fields; the two radar fields get their own constants after
     * their accessors.
     */
    public static final String MAC_ADDRESS = "macAddress";
    public static final String SLOT_ID = "slotId";

    /**
     * Access method for radarChannelNumber.
     * 
     */
    public int getRadarChannelNumber() {
        return radarChannelNumber;
    }

    /**
     * Setter method for radarChannelNumber.
     * 
     * @param radarChannelNumber
     *            the new value for radarChannelNumber
     */
    public void setRadarChannelNumber(int radarChannelNumber) {
        this.radarChannelNumber = radarChannelNumber;
    }

    /**
     * Access method for radarLastHeard.
     * 
     */
    public int getRadarLastHeard() {
        return radarLastHeard;
    }

    /**
     * Setter method for radarLastHeard.
     * 
     * @param radarLastHeard
     *            the new value for radarLastHeard
     */
    public void setRadarLastHeard(int radarLastHeard) {
        this.radarLastHeard = radarLastHeard;
    }

    public static final String RADAR_CHANNEL_NUMBER = "radarChannelNumber";
    public static final String RADAR_LAST_HEARD = "radarLastHeard";

    /**
     * Returns the entity class of this object.
     * 
     */
    @Override
    public Class<?> getEntityClass() {
        // Reports the concrete entity type rather than this abstract class.
        return LradIfRadarChannelStatistics.class;
    }

    /**
     * Applies the given partition mask to this object and saves it.
     * 
     * @param mask
     *            PartitionMask value
     * @throws InternalException
     * @throws ObjectNotFoundException
     * @throws ValidationException
     * 
     */
    @Override
    public void propagatePartitionMask(PartitionMask mask)
        throws InternalException, ObjectNotFoundException, ValidationException {
        // Base propagation, then this object's mask, then the save, so the stored copy carries the
        // new mask.
        super.propagatePartitionMask(mask);
        setPartitionMask(mask);
        LradIfRadarChannelStatisticsCG newLradIfRadarChannelStatistics =
            (LradIfRadarChannelStatisticsCG) ObjectManager.getInstance()
                .saveObject(this);
    }

    /**
     * Returns a human-readable name of this object made of the class name,
     * the MAC address, the slot id and the radar channel number.
     * 
     */
    @Override
    public String getObjectName() {
        StringBuilder buf = new StringBuilder();
        buf.append("LradIfRadarChannelStatistics ");
        buf.append(getMacAddress());
        buf.append("/" + getSlotId());
        // Adds the channel as a third path segment; for example, MAC aa:bb:cc:00:00:01, slot 1 and
        // channel 52 give "LradIfRadarChannelStatistics aa:bb:cc:00:00:01/1/52".
        buf.append("/" + getRadarChannelNumber());
        return buf.toString();
    }
}

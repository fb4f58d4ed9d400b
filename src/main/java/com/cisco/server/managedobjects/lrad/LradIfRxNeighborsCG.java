/*
 * Records one neighbouring radio heard by an interface. The interface is identified by its MAC
 * address and slot, and the neighbour by its MAC address, slot, IP address, RSSI, channel and a
 * channel bandwidth code from the ENUM_CHANNEL_BANDWIDTH constants. Values pass through plain
 * accessors that store them unchecked. propagatePartitionMask runs the parent's step, sets the new
 * mask on this object and saves it through the shared ObjectManager instance. getObjectName names
 * the record by local MAC, local slot and neighbour MAC.
 */
package com.cisco.server.managedobjects.lrad;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;

/**
 * Abstract base; getEntityClass reports the LradIfRxNeighbors class no matter which subclass
 * instance it is called on.
 */
public abstract class LradIfRxNeighborsCG
        extends
        com.cisco.server.managedobjects.common.DeviceObject {
    /**
     * Same text as the label that getObjectName puts before the address parts.
     */
    public static final String CLASSNAME = "LradIfRxNeighbors";

    @Override
    public Class<?> getEntityClass() { return LradIfRxNeighbors.class; };

    /**
     * The interface's own address; together with slotId and neighborMacAddress it makes up the
     * display name.
     */
    protected String macAddress = null;

    protected int slotId = 0;

    /**
     * The third part of the display name; a null here shows up as the text "null".
     */
    protected String neighborMacAddress = null;

    /**
     * Not part of the display name, so two records that differ only in neighbour slot print the
     * same name.
     */
    protected int neighborSlotId = 0;

    /**
     * Kept as text; nothing here parses it or checks its format when it is set.
     */
    protected String neighborIpAddress = null;

    /**
     * Stored as a raw signed int, negatives included, with no unit conversion on get or set.
     */
    protected int neighborRssi = 0;

    protected int neighborChannel = 0;

    /**
     * Starts at 0, while the ENUM_CHANNEL_BANDWIDTH codes run from 1 to 5. Because the codes start
     * at 1, ENUM_CHANNEL_BANDWIDTH__COUNT (5) equals the highest code rather than the highest code
     * plus one.
     */
    protected int channelBandwidth = 0;

    /*
     * ********************************************************************
     * C O N S T A N T S
     * ********************************************************************
     */

    /**
     * constants for field 'macAddress'
     */
    public static final String MAC_ADDRESS = "macAddress";

    /**
     * constants for field 'slotId'
     */
    public static final String SLOT_ID = "slotId";

    /**
     * constants for field 'neighborMacAddress'
     */
    public static final String NEIGHBOR_MAC_ADDRESS = "neighborMacAddress";

    /**
     * constants for field 'neighborSlotId'
     */
    public static final String NEIGHBOR_SLOT_ID = "neighborSlotId";

    /**
     * constants for field 'neighborIpAddress'
     */
    public static final String NEIGHBOR_IP_ADDRESS = "neighborIpAddress";

    /**
     * constants for field 'neighborRssi'
     */
    public static final String NEIGHBOR_RSSI = "neighborRssi";

    /**
     * constants for field 'neighborChannel'
     */
    public static final String NEIGHBOR_CHANNEL = "neighborChannel";

    /**
     * constants for field 'channelBandwidth'
     */
    public static final String CHANNEL_BANDWIDTH = "channelBandwidth";

    /*
     * enumeration constants for field 'channelBandwidth'
     */
    /* ENUM_CHANNEL_BANDWIDTH_FIVE */
    public static final int ENUM_CHANNEL_BANDWIDTH_FIVE = 1;

    /* ENUM_CHANNEL_BANDWIDTH_TEN */
    public static final int ENUM_CHANNEL_BANDWIDTH_TEN = 2;

    /* ENUM_CHANNEL_BANDWIDTH_TWENTY */
    public static final int ENUM_CHANNEL_BANDWIDTH_TWENTY = 3;

    /* ENUM_CHANNEL_BANDWIDTH_ABOVEFORTY */
    public static final int ENUM_CHANNEL_BANDWIDTH_ABOVEFORTY = 4;

    /* ENUM_CHANNEL_BANDWIDTH_BELOWFORTY */
    public static final int ENUM_CHANNEL_BANDWIDTH_BELOWFORTY = 5;

    /**
     * The number of values in the ChannelBandwidth enum
     */
    public static final int ENUM_CHANNEL_BANDWIDTH__COUNT = 5;

    /*
     * ********************************************************************
     * P R O P E R T I E S
     * ********************************************************************
     */

    // Property: macAddress

    /**
     * (macAddress) Mac Address
     */
    public String getMacAddress()
    {
        return this.macAddress;
    }

    /**
     * (macAddress) Mac Address.
     */
    public void setMacAddress(
            final String macAddress)
    {
        this.macAddress = macAddress;
    }

    // Property: slotId

    /**
     * (slotId) Slot Id
     */
    public int getSlotId()
    {
        return this.slotId;
    }

    /**
     * (slotId) Slot Id.
     */
    public void setSlotId(
            final int slotId)
    {
        this.slotId = slotId;
    }

    // Property: neighborMacAddress

    /**
     * (neighborMacAddress) Mac Address
     */
    public String getNeighborMacAddress()
    {
        return this.neighborMacAddress;
    }

    /**
     * (neighborMacAddress) Mac Address.
     */
    public void setNeighborMacAddress(
            final String neighborMacAddress)
    {
        this.neighborMacAddress = neighborMacAddress;
    }

    // Property: neighborSlotId

    /**
     * (neighborSlotId) Slot Id
     */
    public int getNeighborSlotId()
    {
        return this.neighborSlotId;
    }

    /**
     * (neighborSlotId) Slot Id.
     */
    public void setNeighborSlotId(
            final int neighborSlotId)
    {
        this.neighborSlotId = neighborSlotId;
    }

    // Property: neighborIpAddress

    /**
     * (neighborIpAddress) Ip Address
     */
    public String getNeighborIpAddress()
    {
        return this.neighborIpAddress;
    }

    /**
     * (neighborIpAddress) Ip Address.
     */
    public void setNeighborIpAddress(
            final String neighborIpAddress)
    {
        this.neighborIpAddress = neighborIpAddress;
    }

    // Property: neighborRssi

    /**
     * (neighborRssi) RSSI
     */
    public int getNeighborRssi()
    {
        return this.neighborRssi;
    }

    /**
     * (neighborRssi) RSSI.
     */
    public void setNeighborRssi(
            final int neighborRssi)
    {
        this.neighborRssi = neighborRssi;
    }

    // Property: neighborChannel

    /**
     * (neighborChannel) Channel
     */
    public int getNeighborChannel()
    {
        return this.neighborChannel;
    }

    /**
     * (neighborChannel) Channel.
     */
    public void setNeighborChannel(
            final int neighborChannel)
    {
        this.neighborChannel = neighborChannel;
    }

    // Property: channelBandwidth

    /**
     * (channelBandwidth) Channel Bandwidth
     */
    public int getChannelBandwidth()
    {
        return this.channelBandwidth;
    }

    /**
     * (channelBandwidth) Channel Bandwidth.
     */
    public void setChannelBandwidth(
            final int channelBandwidth)
    {
        // Accepts any int; nothing compares it with the ENUM_CHANNEL_BANDWIDTH codes or the count.
        this.channelBandwidth = channelBandwidth;
    }

    /**
     * The parent step runs first. If it throws, the mask is never set and nothing is saved.
     * Otherwise the mask is set and the object is handed to the ObjectManager singleton, and the
     * returned object is cast to this base type.
     */
    @Override
    public void propagatePartitionMask(final PartitionMask newMask)
            throws InternalException,
            ObjectNotFoundException,
            ValidationException
    {
        super.propagatePartitionMask(newMask);
        /* reassign object to the new partition mask */
        this.setPartitionMask(newMask);

        /* save the changes */
        final LradIfRxNeighborsCG savee = (LradIfRxNeighborsCG) com.cisco.server.managedobjects.common.ObjectManager
                .getInstance().saveObject(this);
    }

    @Override
    public String getObjectName()
    {
        // For example, local MAC "m1", slot 2 and neighbour MAC "n1" give "LradIfRxNeighbors
        // m1/2/n1".
        final StringBuilder objName = new StringBuilder();
        objName.append("LradIfRxNeighbors ");
        objName.append(this.getMacAddress());
        objName.append("/" + this.getSlotId());
        // The neighbour MAC follows the slot, so a null neighbour address ends the name with
        // "/null".
        objName.append("/" + this.getNeighborMacAddress());
        return objName.toString();
    }

}

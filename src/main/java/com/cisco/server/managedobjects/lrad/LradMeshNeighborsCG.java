/*
 * Holds one mesh neighbor record: the link from the AP with macAddress to the neighbor with
 * macAddressNeigh. It stores the neighbor's role and update state as small enumerated ints, plus
 * signal values, ease values, parent counters, packet counters, channel and an event time. Each
 * has a plain getter and setter that stores the value unchecked. propagatePartitionMask gives the
 * record its parent's partition and saves it, and getObjectName labels it by the two MAC
 * addresses. The string constants at the end spell the field names for access by property name.
 */
package com.cisco.server.managedobjects.lrad;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Abstract base; persistence works with the concrete LradMeshNeighbors named in getEntityClass.
 */
public abstract class LradMeshNeighborsCG extends DeviceObject
{
    /////////////////////////////////////////////////////////////////////////////
    // CONSTANTS
    /////////////////////////////////////////////////////////////////////////////
    
    // The persistence class name
    public static final String CLASSNAME = "LradMeshNeighbors";

    // Extra Constants for Property "neighType".
    public static final int DEFAULT_NEIGH_TYPE = 0;

    /**
     * Neighbor type values run from 0 to 4. DEFAULT_NEIGH_TYPE and a fresh neighType field are
     * both 0, so a new record reads as PARENT until set.
     */
    public static final int ENUM_NEIGH_TYPE_PARENT = 0;
    public static final int ENUM_NEIGH_TYPE_TENTPARENT = 1;
    public static final int ENUM_NEIGH_TYPE_NEIGH = 2;
    public static final int ENUM_NEIGH_TYPE_BLACKLISTED = 3;
    /**
     * Highest type value; ENUM_NEIGH_TYPE__COUNT is 5, one more than this, so valid values are 0
     * through COUNT minus 1.
     */
    public static final int ENUM_NEIGH_TYPE_CHILD = 4;
    // This is the number of enumerated values.
    public static final int ENUM_NEIGH_TYPE__COUNT = 5;

    // Extra Constants for Property "neighState".
    public static final int DEFAULT_NEIGH_STATE = 0;

    /**
     * State values are 0 and 1 (COUNT is 2). The default 0 is UPDATED, so a new record reads as
     * updated until neighState is set.
     */
    public static final int ENUM_NEIGH_STATE_UPDATED = 0;
    /**
     * Only other state value; nothing in this class sets it by itself.
     */
    public static final int ENUM_NEIGH_STATE_NEEDUPDATE = 1;
    // This is the number of enumerated values.
    public static final int ENUM_NEIGH_STATE__COUNT = 2;

    /////////////////////////////////////////////////////////////////////////////
    // PROPERTY VARIABLES
    /////////////////////////////////////////////////////////////////////////////
    protected String macAddress = null;

    /**
     * Second key of the record; getObjectName joins it to macAddress, so the pair names one
     * neighbor link.
     */
    protected String macAddressNeigh = null;

    /**
     * Meant to hold one of the ENUM_NEIGH_TYPE values, but setNeighType stores any int without
     * checking.
     */
    protected int neighType = 0;

    /**
     * Meant to hold an ENUM_NEIGH_STATE value; it is also stored unchecked.
     */
    protected int neighState = 0;

    /**
     * The signal and ease values up to neighParentChange are int and simply stored as given.
     */
    protected int neighSnr = 0;

    protected int neighSnrUp = 0;

    protected int neighSnrDown = 0;

    protected int neighLinkSnr = 0;

    protected int neighAdjustedEase = 0;

    protected int neighUnadjustedEase = 0;

    protected int neighRapEase = 0;

    protected int neighTxParent = 0;

    protected int neighRxParent = 0;

    protected int neighPoorSnr = 0;

    /**
     * Stored as an int; its unit is not defined here.
     */
    protected int neighLastUpdate = 0;

    protected int neighParentChange = 0;

    /**
     * The packet counters from here to neighRetriesTxPkts are long and are replaced, not added to,
     * by their setters.
     */
    protected long neighAsParentTxPkts = 0;

    protected long neighAsParentRxPkts = 0;

    protected long neighTotalTxPkts = 0;

    protected long neighSuccessTxPkts = 0;

    protected long neighRetriesTxPkts = 0;

    /**
     * Unlike the packet counters above it, this one is an int, so its setter takes an int.
     */
    protected int neighPoorSnrRxPkts = 0;

    /**
     * Stored as given; no range check is applied.
     */
    protected int neighChannel = 0;

    /**
     * A long stored as given; this class does not set or read it by itself.
     */
    protected long eventTime = 0;

    public Class<?> getEntityClass()
    {
        // Returns the concrete subclass for persistence, not this abstract class.
        return LradMeshNeighbors.class;
    }

    /////////////////////////////////////////////////////////////////////////////
    // Helper Accessor Methods
    /////////////////////////////////////////////////////////////////////////////
    public String getMacAddress()
    {
        return macAddress;
    }

    public void setMacAddress(String _macAddress)
    {
        macAddress = _macAddress;
    }

    public String getMacAddressNeigh()
    {
        return macAddressNeigh;
    }

    public void setMacAddressNeigh(String _macAddressNeigh)
    {
        macAddressNeigh = _macAddressNeigh;
    }

    public int getNeighType()
    {
        return neighType;
    }

    public void setNeighType(int _neighType)
    {
        // No check against ENUM_NEIGH_TYPE__COUNT, so out-of-range values such as 7 are kept as
        // they are.
        neighType = _neighType;
    }

    public int getNeighState()
    {
        return neighState;
    }

    public void setNeighState(int _neighState)
    {
        // Stores any int, not only 0 or 1.
        neighState = _neighState;
    }

    public int getNeighSnr()
    {
        return neighSnr;
    }

    public void setNeighSnr(int _neighSnr)
    {
        neighSnr = _neighSnr;
    }

    public int getNeighSnrUp()
    {
        return neighSnrUp;
    }

    public void setNeighSnrUp(int _neighSnrUp)
    {
        neighSnrUp = _neighSnrUp;
    }

    public int getNeighSnrDown()
    {
        return neighSnrDown;
    }

    public void setNeighSnrDown(int _neighSnrDown)
    {
        neighSnrDown = _neighSnrDown;
    }

    public int getNeighLinkSnr()
    {
        return neighLinkSnr;
    }

    public void setNeighLinkSnr(int _neighLinkSnr)
    {
        neighLinkSnr = _neighLinkSnr;
    }

    public int getNeighAdjustedEase()
    {
        return neighAdjustedEase;
    }

    public void setNeighAdjustedEase(int _neighAdjustedEase)
    {
        neighAdjustedEase = _neighAdjustedEase;
    }

    public int getNeighUnadjustedEase()
    {
        return neighUnadjustedEase;
    }

    public void setNeighUnadjustedEase(int _neighUnadjustedEase)
    {
        neighUnadjustedEase = _neighUnadjustedEase;
    }

    public int getNeighRapEase()
    {
        return neighRapEase;
    }

    public void setNeighRapEase(int _neighRapEase)
    {
        neighRapEase = _neighRapEase;
    }

    public int getNeighTxParent()
    {
        return neighTxParent;
    }

    public void setNeighTxParent(int _neighTxParent)
    {
        neighTxParent = _neighTxParent;
    }

    public int getNeighRxParent()
    {
        return neighRxParent;
    }

    public void setNeighRxParent(int _neighRxParent)
    {
        neighRxParent = _neighRxParent;
    }

    public int getNeighPoorSnr()
    {
        return neighPoorSnr;
    }

    public void setNeighPoorSnr(int _neighPoorSnr)
    {
        neighPoorSnr = _neighPoorSnr;
    }

    public int getNeighLastUpdate()
    {
        return neighLastUpdate;
    }

    public void setNeighLastUpdate(int _neighLastUpdate)
    {
        neighLastUpdate = _neighLastUpdate;
    }

    public int getNeighParentChange()
    {
        return neighParentChange;
    }

    public void setNeighParentChange(int _neighParentChange)
    {
        neighParentChange = _neighParentChange;
    }

    public long getNeighAsParentTxPkts()
    {
        return neighAsParentTxPkts;
    }

    public void setNeighAsParentTxPkts(long _neighAsParentTxPkts)
    {
        // Overwrites the previous count; callers pass the latest total, not a change.
        neighAsParentTxPkts = _neighAsParentTxPkts;
    }

    public long getNeighAsParentRxPkts()
    {
        return neighAsParentRxPkts;
    }

    public void setNeighAsParentRxPkts(long _neighAsParentRxPkts)
    {
        neighAsParentRxPkts = _neighAsParentRxPkts;
    }

    public long getNeighTotalTxPkts()
    {
        return neighTotalTxPkts;
    }

    public void setNeighTotalTxPkts(long _neighTotalTxPkts)
    {
        neighTotalTxPkts = _neighTotalTxPkts;
    }

    public long getNeighSuccessTxPkts()
    {
        return neighSuccessTxPkts;
    }

    public void setNeighSuccessTxPkts(long _neighSuccessTxPkts)
    {
        neighSuccessTxPkts = _neighSuccessTxPkts;
    }

    public long getNeighRetriesTxPkts()
    {
        return neighRetriesTxPkts;
    }

    public void setNeighRetriesTxPkts(long _neighRetriesTxPkts)
    {
        neighRetriesTxPkts = _neighRetriesTxPkts;
    }

    public int getNeighPoorSnrRxPkts()
    {
        return neighPoorSnrRxPkts;
    }

    public void setNeighPoorSnrRxPkts(int _neighPoorSnrRxPkts)
    {
        // Takes an int, matching the field, unlike the long setters for the other packet counts.
        neighPoorSnrRxPkts = _neighPoorSnrRxPkts;
    }

    public int getNeighChannel()
    {
        return neighChannel;
    }

    public void setNeighChannel(int _neighChannel)
    {
        neighChannel = _neighChannel;
    }

    public long getEventTime()
    {
        return eventTime;
    }

    public void setEventTime(long _eventTime)
    {
        // Overwrites the previous time; no order between successive values is enforced.
        eventTime = _eventTime;
    }

    /////////////////////////////////////////////////////////////////////////////
    // Abstract Method Overrides
    /////////////////////////////////////////////////////////////////////////////
    public void propagatePartitionMask(PartitionMask parentMask)
            throws InternalException, ObjectNotFoundException,
            ValidationException
    {

        // Superclass handling runs first, then the parent's mask is set, then the object is saved,
        // so the saved record carries the parent's partition.
        super.propagatePartitionMask(parentMask);

        // set this partition to that of the parent
        this.setPartitionMask(parentMask);

        // Store it.
        LradMeshNeighborsCG updatedObject = (LradMeshNeighborsCG) ObjectManager
                .getInstance().saveObject(this);

    }

    // This method can be called to return the object name of this object
    public String getObjectName()
    {
        // Example: macAddress aa:bb:cc:dd:ee:01 and neighbor aa:bb:cc:dd:ee:02 give
        // "LradMeshNeighbors aa:bb:cc:dd:ee:01/aa:bb:cc:dd:ee:02"; an unset MAC prints as null.
        StringBuilder name = new StringBuilder();
        name.append(CLASSNAME);
        name.append(" ");
        name.append(getMacAddress());
        name.append("/"+getMacAddressNeigh());

        return name.toString();
    }

    /////////////////////////////////////////////////////////////////////////////
    // Property name strings
    /////////////////////////////////////////////////////////////////////////////
    public static final String MAC_ADDRESS = "macAddress";

    /**
     * Each of these constants spells its field name exactly; keep them in step when renaming
     * fields.
     */
    public static final String MAC_ADDRESS_NEIGH = "macAddressNeigh";

    /**
     * Names the property that holds an ENUM_NEIGH_TYPE value.
     */
    public static final String NEIGH_TYPE = "neighType";

    /**
     * Names the property that holds an ENUM_NEIGH_STATE value.
     */
    public static final String NEIGH_STATE = "neighState";

    public static final String NEIGH_SNR = "neighSnr";

    public static final String NEIGH_SNR_UP = "neighSnrUp";

    public static final String NEIGH_SNR_DOWN = "neighSnrDown";

    public static final String NEIGH_LINK_SNR = "neighLinkSnr";

    public static final String NEIGH_ADJUSTED_EASE = "neighAdjustedEase";

    public static final String NEIGH_UNADJUSTED_EASE = "neighUnadjustedEase";

    public static final String NEIGH_RAP_EASE = "neighRapEase";

    public static final String NEIGH_TX_PARENT = "neighTxParent";

    public static final String NEIGH_RX_PARENT = "neighRxParent";

    public static final String NEIGH_POOR_SNR = "neighPoorSnr";

    public static final String NEIGH_LAST_UPDATE = "neighLastUpdate";

    public static final String NEIGH_PARENT_CHANGE = "neighParentChange";

    public static final String NEIGH_AS_PARENT_TX_PKTS = "neighAsParentTxPkts";

    public static final String NEIGH_AS_PARENT_RX_PKTS = "neighAsParentRxPkts";

    public static final String NEIGH_TOTAL_TX_PKTS = "neighTotalTxPkts";

    public static final String NEIGH_SUCCESS_TX_PKTS = "neighSuccessTxPkts";

    public static final String NEIGH_RETRIES_TX_PKTS = "neighRetriesTxPkts";

    /**
     * Names the only packet count stored as an int.
     */
    public static final String NEIGH_POOR_SNR_RX_PKTS = "neighPoorSnrRxPkts";

    public static final String NEIGH_CHANNEL = "neighChannel";

    /**
     * Last property name; it matches the eventTime field.
     */
    public static final String EVENT_TIME = "eventTime";

}

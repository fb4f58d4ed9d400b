/*
 * Holds one voice statistics record for an interface, keyed by a MAC address and a slot number. It
 * keeps current values (bandwidth in use, calls and roaming calls in progress) as int and running
 * totals of calls and rejected calls as long, each with a plain getter and setter that stores the
 * value unchecked. getEntityClass points the persistence layer at the concrete subclass
 * LradIfVoiceStatistics. propagatePartitionMask gives the record its parent's partition and then
 * saves it. getObjectName builds a display label from the class name, MAC and slot. The string
 * constants at the end spell the field names for code that reads or writes properties by name.
 */
package com.cisco.server.managedobjects.lrad;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Abstract base that holds the data; the concrete LradIfVoiceStatistics named in getEntityClass is
 * the class the persistence layer stores.
 */
public abstract class LradIfVoiceStatisticsCG extends DeviceObject
{
    /////////////////////////////////////////////////////////////////////////////
    // CONSTANTS
    /////////////////////////////////////////////////////////////////////////////
    
    // The persistence class name
    public static final String CLASSNAME = "LradIfVoiceStatistics";

    /////////////////////////////////////////////////////////////////////////////
    // PROPERTY VARIABLES
    /////////////////////////////////////////////////////////////////////////////
    protected String macAddress = null;

    /**
     * Together with macAddress it forms the label in getObjectName; an unset slot shows as 0.
     */
    protected int slotId = 0;

    /**
     * The in-progress values are int, while the totals from totalCalls on are long, so setter
     * argument types differ between the two groups.
     */
    protected int bwInUse = 0;

    protected int callsInProgress = 0;

    protected int roamCallsInProgress = 0;

    /**
     * Totals are stored exactly as handed in; no setter adds to, checks or resets a count.
     */
    protected long totalCalls = 0;

    protected long totalRoamCalls = 0;

    /**
     * No code here ties this total to the per-reason rejection counts below; each is set on its
     * own.
     */
    protected long totalRejectedCalls = 0;

    protected long rejectedRoamCalls = 0;

    protected long insufBwRejectedCalls = 0;

    protected long badParamsRejectedCalls = 0;

    protected long phyRateRejectedCalls = 0;

    protected long qosPolicyRejectedCalls = 0;

    public Class<?> getEntityClass()
    {
        // Returns the concrete subclass, not this abstract class, so lookups and saves work on
        // that type.
        return LradIfVoiceStatistics.class;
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

    public int getSlotId()
    {
        return slotId;
    }

    public void setSlotId(int _slotId)
    {
        slotId = _slotId;
    }

    public int getBwInUse()
    {
        return bwInUse;
    }

    public void setBwInUse(int _bwInUse)
    {
        bwInUse = _bwInUse;
    }

    public int getCallsInProgress()
    {
        return callsInProgress;
    }

    public void setCallsInProgress(int _callsInProgress)
    {
        callsInProgress = _callsInProgress;
    }

    public int getRoamCallsInProgress()
    {
        return roamCallsInProgress;
    }

    public void setRoamCallsInProgress(int _roamCallsInProgress)
    {
        roamCallsInProgress = _roamCallsInProgress;
    }

    public long getTotalCalls()
    {
        return totalCalls;
    }

    public void setTotalCalls(long _totalCalls)
    {
        totalCalls = _totalCalls;
    }

    public long getTotalRoamCalls()
    {
        return totalRoamCalls;
    }

    public void setTotalRoamCalls(long _totalRoamCalls)
    {
        totalRoamCalls = _totalRoamCalls;
    }

    public long getTotalRejectedCalls()
    {
        return totalRejectedCalls;
    }

    public void setTotalRejectedCalls(long _totalRejectedCalls)
    {
        totalRejectedCalls = _totalRejectedCalls;
    }

    public long getRejectedRoamCalls()
    {
        return rejectedRoamCalls;
    }

    public void setRejectedRoamCalls(long _rejectedRoamCalls)
    {
        rejectedRoamCalls = _rejectedRoamCalls;
    }

    public long getInsufBwRejectedCalls()
    {
        return insufBwRejectedCalls;
    }

    public void setInsufBwRejectedCalls(long _insufBwRejectedCalls)
    {
        insufBwRejectedCalls = _insufBwRejectedCalls;
    }

    public long getBadParamsRejectedCalls()
    {
        return badParamsRejectedCalls;
    }

    public void setBadParamsRejectedCalls(long _badParamsRejectedCalls)
    {
        badParamsRejectedCalls = _badParamsRejectedCalls;
    }

    public long getPhyRateRejectedCalls()
    {
        return phyRateRejectedCalls;
    }

    public void setPhyRateRejectedCalls(long _phyRateRejectedCalls)
    {
        phyRateRejectedCalls = _phyRateRejectedCalls;
    }

    public long getQosPolicyRejectedCalls()
    {
        return qosPolicyRejectedCalls;
    }

    public void setQosPolicyRejectedCalls(long _qosPolicyRejectedCalls)
    {
        qosPolicyRejectedCalls = _qosPolicyRejectedCalls;
    }

    /////////////////////////////////////////////////////////////////////////////
    // Abstract Method Overrides
    /////////////////////////////////////////////////////////////////////////////
    public void propagatePartitionMask(PartitionMask parentMask)
            throws InternalException, ObjectNotFoundException,
            ValidationException
    {

        // Superclass handling runs first, then this object takes the parent's mask, and only then
        // is it saved, so the saved record carries the parent's partition. The cast result of
        // saveObject is not used afterwards.
        super.propagatePartitionMask(parentMask);

        // set this partition to that of the parent
        this.setPartitionMask(parentMask);

        // Store it.
        LradIfVoiceStatisticsCG updatedObject = (LradIfVoiceStatisticsCG) ObjectManager
                .getInstance().saveObject(this);

    }

    // This method can be called to return the object name of this object
    public String getObjectName()
    {
        // Example: MAC aa:bb:cc:dd:ee:ff and slot 1 give "LradIfVoiceStatistics
        // aa:bb:cc:dd:ee:ff/1".
        StringBuilder name = new StringBuilder();
        name.append(CLASSNAME);
        name.append(" ");
        name.append(getMacAddress());
        // The slot is joined to the MAC by a slash, so two slots of one MAC get different labels.
        name.append("/"+getSlotId());

        return name.toString();
    }

    /////////////////////////////////////////////////////////////////////////////
    // Property name strings
    /////////////////////////////////////////////////////////////////////////////
    public static final String MAC_ADDRESS = "macAddress";

    /**
     * Each of these constants spells a field name exactly; renaming a field without renaming its
     * constant breaks property lookups by name.
     */
    public static final String SLOT_ID = "slotId";

    public static final String BW_IN_USE = "bwInUse";

    public static final String CALLS_IN_PROGRESS = "callsInProgress";

    public static final String ROAM_CALLS_IN_PROGRESS = "roamCallsInProgress";

    public static final String TOTAL_CALLS = "totalCalls";

    public static final String TOTAL_ROAM_CALLS = "totalRoamCalls";

    public static final String TOTAL_REJECTED_CALLS = "totalRejectedCalls";

    public static final String REJECTED_ROAM_CALLS = "rejectedRoamCalls";

    public static final String INSUF_BW_REJECTED_CALLS = "insufBwRejectedCalls";

    public static final String BAD_PARAMS_REJECTED_CALLS = "badParamsRejectedCalls";

    public static final String PHY_RATE_REJECTED_CALLS = "phyRateRejectedCalls";

    /**
     * Last property name; it matches the field qosPolicyRejectedCalls.
     */
    public static final String QOS_POLICY_REJECTED_CALLS = "qosPolicyRejectedCalls";

}

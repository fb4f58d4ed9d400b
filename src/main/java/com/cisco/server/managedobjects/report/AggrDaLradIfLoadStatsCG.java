/*
 * Holds one aggregated load-statistics record for an interface identified by a MAC address and a
 * slot number, as a read-only managed object. The stored quantities are int triples of average,
 * maximum and minimum values: receive, transmit and channel utilization, poor-coverage clients,
 * and the Dot11a, Dot11b and Dot11g counts. A separate totalCount and an eventTime complete the
 * record. The setters copy values in without checks. propagatePartitionMask forwards a mask to the
 * superclass, sets it on this object, then saves the object through the ObjectManager singleton.
 * getObjectName builds a label from the MAC address, slot and time.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * The class is abstract, so only subclasses are created; getEntityClass reports
 * AggrDaLradIfLoadStats.
 */
public abstract class AggrDaLradIfLoadStatsCG extends ManagedObject
{
    public static final String CLASSNAME = "AggrDaLradIfLoadStats";

    /**
     * slotId and macAddress together identify the interface; getObjectName prints macAddress first
     * and slotId second, the reverse of the order they are declared in.
     */
    protected int slotId = 0;
    protected String macAddress = null;
    /**
     * All utilization triples are int, so a fractional value has to be rounded or truncated by the
     * caller before it is set.
     */
    protected int avgRxUtilization = 0;
    protected int maxRxUtilization = 0;
    protected int minRxUtilization = 0;
    protected int avgPoorCoverageClients = 0;
    protected int maxPoorCoverageClients = 0;
    protected int minPoorCoverageClients = 0;
    protected int avgChannelUtilization = 0;
    protected int maxChannelUtilization = 0;
    protected int minChannelUtilization = 0;
    /**
     * The avgDot11aCount, avgDot11bCount and avgDot11gCount groups are separate triples, and no
     * method here sums them into totalCount.
     */
    protected int avgDot11aCount = 0;
    protected int maxDot11aCount = 0;
    protected int minDot11aCount = 0;
    protected int avgTxUtilization = 0;
    protected int maxTxUtilization = 0;
    protected int minTxUtilization = 0;
    protected int avgDot11bCount = 0;
    protected int maxDot11bCount = 0;
    protected int minDot11bCount = 0;
    protected int avgDot11gCount = 0;
    protected int maxDot11gCount = 0;
    protected int minDot11gCount = 0;
    /**
     * totalCount and eventTime start at 0 and change only through their setters.
     */
    protected int totalCount = 0;
    protected long eventTime = 0;

    /**
     * Each constant is the exact spelling of a field name, for example MAC_ADDRESS is
     * "macAddress"; renaming a field without its constant makes them disagree.
     */
    public static final String SLOT_ID = "slotId";
    public static final String MAC_ADDRESS = "macAddress";
    public static final String AVG_RX_UTILIZATION = "avgRxUtilization";
    public static final String MAX_RX_UTILIZATION = "maxRxUtilization";
    public static final String MIN_RX_UTILIZATION = "minRxUtilization";
    public static final String AVG_POOR_COVERAGE_CLIENTS = "avgPoorCoverageClients";
    public static final String MAX_POOR_COVERAGE_CLIENTS = "maxPoorCoverageClients";
    public static final String MIN_POOR_COVERAGE_CLIENTS = "minPoorCoverageClients";
    public static final String AVG_CHANNEL_UTILIZATION = "avgChannelUtilization";
    public static final String MAX_CHANNEL_UTILIZATION = "maxChannelUtilization";
    public static final String MIN_CHANNEL_UTILIZATION = "minChannelUtilization";
    public static final String AVG_DOT11A_COUNT = "avgDot11aCount";
    public static final String MAX_DOT11A_COUNT = "maxDot11aCount";
    public static final String MIN_DOT11A_COUNT = "minDot11aCount";
    public static final String AVG_TX_UTILIZATION = "avgTxUtilization";
    public static final String MAX_TX_UTILIZATION = "maxTxUtilization";
    public static final String MIN_TX_UTILIZATION = "minTxUtilization";
    public static final String AVG_DOT11B_COUNT = "avgDot11bCount";
    public static final String MAX_DOT11B_COUNT = "maxDot11bCount";
    public static final String MIN_DOT11B_COUNT = "minDot11bCount";
    public static final String AVG_DOT11G_COUNT = "avgDot11gCount";
    public static final String MAX_DOT11G_COUNT = "maxDot11gCount";
    public static final String MIN_DOT11G_COUNT = "minDot11gCount";
    public static final String TOTAL_COUNT = "totalCount";
    public static final String EVENT_TIME = "eventTime";

    public Class<?> getEntityClass()
    {
        return AggrDaLradIfLoadStats.class;
    }

    public int getSlotId()
    {
        return slotId;
    }

    /**
     * Any int is stored, including negatives; no slot range is checked.
     */
    public void setSlotId(int value)
    {
        slotId = value;
    }

    public String getMacAddress()
    {
        return macAddress;
    }

    /**
     * The string is stored as given, with no format check or normalization; null is accepted and
     * later printed as null.
     */
    public void setMacAddress(String value)
    {
        macAddress = value;
    }

    public int getAvgRxUtilization()
    {
        return avgRxUtilization;
    }

    public void setAvgRxUtilization(int value)
    {
        avgRxUtilization = value;
    }

    public int getMaxRxUtilization()
    {
        return maxRxUtilization;
    }

    public void setMaxRxUtilization(int value)
    {
        maxRxUtilization = value;
    }

    public int getMinRxUtilization()
    {
        return minRxUtilization;
    }

    public void setMinRxUtilization(int value)
    {
        minRxUtilization = value;
    }

    public int getAvgPoorCoverageClients()
    {
        return avgPoorCoverageClients;
    }

    public void setAvgPoorCoverageClients(int value)
    {
        avgPoorCoverageClients = value;
    }

    public int getMaxPoorCoverageClients()
    {
        return maxPoorCoverageClients;
    }

    public void setMaxPoorCoverageClients(int value)
    {
        maxPoorCoverageClients = value;
    }

    public int getMinPoorCoverageClients()
    {
        return minPoorCoverageClients;
    }

    public void setMinPoorCoverageClients(int value)
    {
        minPoorCoverageClients = value;
    }

    public int getAvgChannelUtilization()
    {
        return avgChannelUtilization;
    }

    public void setAvgChannelUtilization(int value)
    {
        avgChannelUtilization = value;
    }

    public int getMaxChannelUtilization()
    {
        return maxChannelUtilization;
    }

    public void setMaxChannelUtilization(int value)
    {
        maxChannelUtilization = value;
    }

    public int getMinChannelUtilization()
    {
        return minChannelUtilization;
    }

    public void setMinChannelUtilization(int value)
    {
        minChannelUtilization = value;
    }

    public int getAvgDot11aCount()
    {
        return avgDot11aCount;
    }

    public void setAvgDot11aCount(int value)
    {
        avgDot11aCount = value;
    }

    public int getMaxDot11aCount()
    {
        return maxDot11aCount;
    }

    public void setMaxDot11aCount(int value)
    {
        maxDot11aCount = value;
    }

    public int getMinDot11aCount()
    {
        return minDot11aCount;
    }

    public void setMinDot11aCount(int value)
    {
        minDot11aCount = value;
    }

    public int getAvgTxUtilization()
    {
        return avgTxUtilization;
    }

    public void setAvgTxUtilization(int value)
    {
        avgTxUtilization = value;
    }

    public int getMaxTxUtilization()
    {
        return maxTxUtilization;
    }

    public void setMaxTxUtilization(int value)
    {
        maxTxUtilization = value;
    }

    public int getMinTxUtilization()
    {
        return minTxUtilization;
    }

    public void setMinTxUtilization(int value)
    {
        minTxUtilization = value;
    }

    public int getAvgDot11bCount()
    {
        return avgDot11bCount;
    }

    public void setAvgDot11bCount(int value)
    {
        avgDot11bCount = value;
    }

    public int getMaxDot11bCount()
    {
        return maxDot11bCount;
    }

    public void setMaxDot11bCount(int value)
    {
        maxDot11bCount = value;
    }

    public int getMinDot11bCount()
    {
        return minDot11bCount;
    }

    public void setMinDot11bCount(int value)
    {
        minDot11bCount = value;
    }

    public int getAvgDot11gCount()
    {
        return avgDot11gCount;
    }

    public void setAvgDot11gCount(int value)
    {
        avgDot11gCount = value;
    }

    public int getMaxDot11gCount()
    {
        return maxDot11gCount;
    }

    public void setMaxDot11gCount(int value)
    {
        maxDot11gCount = value;
    }

    public int getMinDot11gCount()
    {
        return minDot11gCount;
    }

    public void setMinDot11gCount(int value)
    {
        minDot11gCount = value;
    }

    public int getTotalCount()
    {
        return totalCount;
    }

    public void setTotalCount(int value)
    {
        totalCount = value;
    }

    public long getEventTime() {
        return eventTime;
    }

    public void setEventTime(long eventTime) {
        this.eventTime = eventTime;
    }

    /**
     * Final and always true, so no subclass can make these records writable.
     */
    public final boolean isReadOnly()
    {
        return true;
    }

    public void propagatePartitionMask(PartitionMask partitionMask)
        throws InternalException, ObjectNotFoundException, ValidationException
    {
        // The superclass step runs first. If it throws one of the declared exceptions, the mask is
        // not set here and nothing is saved.
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        // The save follows setPartitionMask, so the object passed to saveObject already carries
        // the new mask.
        AggrDaLradIfLoadStatsCG aggrDaLradIfLoadStats = (AggrDaLradIfLoadStatsCG) ObjectManager.getInstance().saveObject(this);
    }

    public String getObjectName()
    {
        // With macAddress null, slotId 1 and eventTime 0, the result is "AggrDaLradIfLoadStats
        // null/1/0": concatenation writes null as text, and the MAC address comes before the slot.
        StringBuilder buf = new StringBuilder();
        buf.append("AggrDaLradIfLoadStats ");
        buf.append(getMacAddress());
        buf.append("/" + getSlotId());
        buf.append("/" + getEventTime());
        return buf.toString();
    }

}

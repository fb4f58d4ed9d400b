/*
 * Holds one aggregated record of mesh bridge-node statistics keyed by a MAC address. For each
 * metric it keeps an average, a maximum and a minimum, plus a totalCount and an eventTime, all
 * stored as plain fields behind getters and setters. getEntityClass names AggrWkBridgeNodeStats as
 * the entity, and a final isReadOnly reports every such object as read-only. When a partition mask
 * changes, propagatePartitionMask runs the inherited propagation, then stamps the new mask on this
 * object, then saves it through the ObjectManager singleton, in that order. getObjectName gives a
 * display label built from the class label and the object id.
 */
package com.cisco.server.managedobjects.lrad;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Abstract, so instances exist only through a subclass; every field below is protected, so such a
 * subclass can read and write the values directly without going through the setters.
 */
public abstract class AggrWkBridgeNodeStatsCG extends ManagedObject {

    /**
     * Bare class label without any package; it is the same text that getObjectName writes before
     * the id.
     */
    public static final String CLASSNAME = "AggrWkBridgeNodeStats";

    /**
     * Null until set; no method here checks its format, and getObjectName does not use it, so the
     * display label does not carry the node's address.
     */
    protected String macAddress = null;
    /**
     * Each metric is a triple of avg, max and min fields, all starting at 0, so a fresh object
     * reports 0 for all three; the setters store values as given, so nothing here keeps min <= avg
     * <= max, and consistency across a triple rests with the caller.
     */
    protected int avgNodeHops = 0;
    protected int maxNodeHops = 0;
    protected int minNodeHops = 0;
    protected int avgNeighTimeout = 0;
    protected int maxNeighTimeout = 0;
    protected int minNeighTimeout = 0;
    protected int avgDataRate = 0;
    protected int maxDataRate = 0;
    protected int minDataRate = 0;
    protected int avgRxNeighRsp = 0;
    protected int maxRxNeighRsp = 0;
    protected int minRxNeighRsp = 0;
    protected int avgParentChanges = 0;
    protected int maxParentChanges = 0;
    protected int minParentChanges = 0;
    protected int avgInsufficientMemory = 0;
    protected int maxInsufficientMemory = 0;
    protected int minInsufficientMemory = 0;
    protected int avgRxNeighReq = 0;
    protected int maxRxNeighReq = 0;
    protected int minRxNeighReq = 0;
    protected int avgMalFormedNeighPackets = 0;
    protected int maxMalFormedNeighPackets = 0;
    protected int minMalFormedNeighPackets = 0;
    protected int avgBlackListPackets = 0;
    protected int maxBlackListPackets = 0;
    protected int minBlackListPackets = 0;
    protected int avgTxNeighReq = 0;
    protected int maxTxNeighReq = 0;
    protected int minTxNeighReq = 0;
    /**
     * The per-minute parent-change triple is the only one typed long, and its getters and setters
     * use long as well, so values above Integer.MAX_VALUE (2147483647) fit here but would not fit
     * the int triples.
     */
    protected long avgParentChangesPerMinute = 0;
    protected long maxParentChangesPerMinute = 0;
    protected long minParentChangesPerMinute = 0;
    protected int avgPoorNeighSnr = 0;
    protected int maxPoorNeighSnr = 0;
    protected int minPoorNeighSnr = 0;
    protected int avgTxNeighRsp = 0;
    protected int maxTxNeighRsp = 0;
    protected int minTxNeighRsp = 0;
    /**
     * Starts at 0 and is set on its own; no code here divides by it or ties it to the averages, so
     * a zero count causes no arithmetic failure in this class.
     */
    protected int totalCount = 0;
    /**
     * Stored as a raw long defaulting to 0, which cannot be told apart from an explicitly set 0;
     * this class attaches no unit to it.
     */
    protected long eventTime = 0;

    // Attribute names
    public static final String MAC_ADDRESS = "macAddress";
    /**
     * Each constant's string is spelled exactly like the field it names, so code that refers to
     * attributes by name stays aligned only if a renamed field gets a matching change to its
     * constant.
     */
    public static final String AVG_NODE_HOPS = "avgNodeHops";
    public static final String MAX_NODE_HOPS = "maxNodeHops";
    public static final String MIN_NODE_HOPS = "minNodeHops";
    public static final String AVG_NEIGH_TIMEOUT = "avgNeighTimeout";
    public static final String MAX_NEIGH_TIMEOUT = "maxNeighTimeout";
    public static final String MIN_NEIGH_TIMEOUT = "minNeighTimeout";
    public static final String AVG_DATA_RATE = "avgDataRate";
    public static final String MAX_DATA_RATE = "maxDataRate";
    public static final String MIN_DATA_RATE = "minDataRate";
    public static final String AVG_RX_NEIGH_RSP = "avgRxNeighRsp";
    public static final String MAX_RX_NEIGH_RSP = "maxRxNeighRsp";
    public static final String MIN_RX_NEIGH_RSP = "minRxNeighRsp";
    public static final String AVG_PARENT_CHANGES = "avgParentChanges";
    public static final String MAX_PARENT_CHANGES = "maxParentChanges";
    public static final String MIN_PARENT_CHANGES = "minParentChanges";
    public static final String AVG_INSUFFICIENT_MEMORY = "avgInsufficientMemory";
    public static final String MAX_INSUFFICIENT_MEMORY = "maxInsufficientMemory";
    public static final String MIN_INSUFFICIENT_MEMORY = "minInsufficientMemory";
    public static final String AVG_RX_NEIGH_REQ = "avgRxNeighReq";
    public static final String MAX_RX_NEIGH_REQ = "maxRxNeighReq";
    public static final String MIN_RX_NEIGH_REQ = "minRxNeighReq";
    public static final String AVG_MAL_FORMED_NEIGH_PACKETS = "avgMalFormedNeighPackets";
    public static final String MAX_MAL_FORMED_NEIGH_PACKETS = "maxMalFormedNeighPackets";
    public static final String MIN_MAL_FORMED_NEIGH_PACKETS = "minMalFormedNeighPackets";
    public static final String AVG_BLACK_LIST_PACKETS = "avgBlackListPackets";
    public static final String MAX_BLACK_LIST_PACKETS = "maxBlackListPackets";
    public static final String MIN_BLACK_LIST_PACKETS = "minBlackListPackets";
    public static final String AVG_TX_NEIGH_REQ = "avgTxNeighReq";
    public static final String MAX_TX_NEIGH_REQ = "maxTxNeighReq";
    public static final String MIN_TX_NEIGH_REQ = "minTxNeighReq";
    public static final String AVG_PARENT_CHANGES_PER_MINUTE = "avgParentChangesPerMinute";
    public static final String MAX_PARENT_CHANGES_PER_MINUTE = "maxParentChangesPerMinute";
    public static final String MIN_PARENT_CHANGES_PER_MINUTE = "minParentChangesPerMinute";
    public static final String AVG_POOR_NEIGH_SNR = "avgPoorNeighSnr";
    public static final String MAX_POOR_NEIGH_SNR = "maxPoorNeighSnr";
    public static final String MIN_POOR_NEIGH_SNR = "minPoorNeighSnr";
    public static final String AVG_TX_NEIGH_RSP = "avgTxNeighRsp";
    public static final String MAX_TX_NEIGH_RSP = "maxTxNeighRsp";
    public static final String MIN_TX_NEIGH_RSP = "minTxNeighRsp";
    /**
     * Same naming rule, but these two cover the single values rather than an avg/max/min triple.
     */
    public static final String TOTAL_COUNT = "totalCount";
    public static final String EVENT_TIME = "eventTime";

    /**
     * Returns the fixed AggrWkBridgeNodeStats class rather than getClass(), so every subclass
     * instance reports the same entity type.
     */
    public Class<?> getEntityClass()
    {
        return AggrWkBridgeNodeStats.class;
    }

    public String getMacAddress()
    {
        return macAddress;
    }

    /**
     * Accepts null or any string without normalizing case or separators, so two spellings of one
     * address are stored as different values.
     */
    public void setMacAddress(String macAddress)
    {
        this.macAddress = macAddress;
    }

    public int getAvgNodeHops()
    {
        return avgNodeHops;
    }

    public void setAvgNodeHops(int avgNodeHops)
    {
        this.avgNodeHops = avgNodeHops;
    }

    public int getMaxNodeHops()
    {
        return maxNodeHops;
    }

    public void setMaxNodeHops(int maxNodeHops)
    {
        this.maxNodeHops = maxNodeHops;
    }

    public int getMinNodeHops()
    {
        return minNodeHops;
    }

    public void setMinNodeHops(int minNodeHops)
    {
        this.minNodeHops = minNodeHops;
    }

    public int getAvgNeighTimeout()
    {
        return avgNeighTimeout;
    }

    public void setAvgNeighTimeout(int avgNeighTimeout)
    {
        this.avgNeighTimeout = avgNeighTimeout;
    }

    public int getMaxNeighTimeout()
    {
        return maxNeighTimeout;
    }

    public void setMaxNeighTimeout(int maxNeighTimeout)
    {
        this.maxNeighTimeout = maxNeighTimeout;
    }

    public int getMinNeighTimeout()
    {
        return minNeighTimeout;
    }

    public void setMinNeighTimeout(int minNeighTimeout)
    {
        this.minNeighTimeout = minNeighTimeout;
    }

    public int getAvgDataRate()
    {
        return avgDataRate;
    }

    public void setAvgDataRate(int avgDataRate)
    {
        this.avgDataRate = avgDataRate;
    }

    public int getMaxDataRate()
    {
        return maxDataRate;
    }

    public void setMaxDataRate(int maxDataRate)
    {
        this.maxDataRate = maxDataRate;
    }

    public int getMinDataRate()
    {
        return minDataRate;
    }

    public void setMinDataRate(int minDataRate)
    {
        this.minDataRate = minDataRate;
    }

    public int getAvgRxNeighRsp()
    {
        return avgRxNeighRsp;
    }

    public void setAvgRxNeighRsp(int avgRxNeighRsp)
    {
        this.avgRxNeighRsp = avgRxNeighRsp;
    }

    public int getMaxRxNeighRsp()
    {
        return maxRxNeighRsp;
    }

    public void setMaxRxNeighRsp(int maxRxNeighRsp)
    {
        this.maxRxNeighRsp = maxRxNeighRsp;
    }

    public int getMinRxNeighRsp()
    {
        return minRxNeighRsp;
    }

    public void setMinRxNeighRsp(int minRxNeighRsp)
    {
        this.minRxNeighRsp = minRxNeighRsp;
    }

    public int getAvgParentChanges()
    {
        return avgParentChanges;
    }

    public void setAvgParentChanges(int avgParentChanges)
    {
        this.avgParentChanges = avgParentChanges;
    }

    public int getMaxParentChanges()
    {
        return maxParentChanges;
    }

    public void setMaxParentChanges(int maxParentChanges)
    {
        this.maxParentChanges = maxParentChanges;
    }

    public int getMinParentChanges()
    {
        return minParentChanges;
    }

    public void setMinParentChanges(int minParentChanges)
    {
        this.minParentChanges = minParentChanges;
    }

    public int getAvgInsufficientMemory()
    {
        return avgInsufficientMemory;
    }

    public void setAvgInsufficientMemory(int avgInsufficientMemory)
    {
        this.avgInsufficientMemory = avgInsufficientMemory;
    }

    public int getMaxInsufficientMemory()
    {
        return maxInsufficientMemory;
    }

    public void setMaxInsufficientMemory(int maxInsufficientMemory)
    {
        this.maxInsufficientMemory = maxInsufficientMemory;
    }

    public int getMinInsufficientMemory()
    {
        return minInsufficientMemory;
    }

    public void setMinInsufficientMemory(int minInsufficientMemory)
    {
        this.minInsufficientMemory = minInsufficientMemory;
    }

    public int getAvgRxNeighReq()
    {
        return avgRxNeighReq;
    }

    public void setAvgRxNeighReq(int avgRxNeighReq)
    {
        this.avgRxNeighReq = avgRxNeighReq;
    }

    public int getMaxRxNeighReq()
    {
        return maxRxNeighReq;
    }

    public void setMaxRxNeighReq(int maxRxNeighReq)
    {
        this.maxRxNeighReq = maxRxNeighReq;
    }

    public int getMinRxNeighReq()
    {
        return minRxNeighReq;
    }

    public void setMinRxNeighReq(int minRxNeighReq)
    {
        this.minRxNeighReq = minRxNeighReq;
    }

    public int getAvgMalFormedNeighPackets()
    {
        return avgMalFormedNeighPackets;
    }

    public void setAvgMalFormedNeighPackets(int avgMalFormedNeighPackets)
    {
        this.avgMalFormedNeighPackets = avgMalFormedNeighPackets;
    }

    public int getMaxMalFormedNeighPackets()
    {
        return maxMalFormedNeighPackets;
    }

    public void setMaxMalFormedNeighPackets(int maxMalFormedNeighPackets)
    {
        this.maxMalFormedNeighPackets = maxMalFormedNeighPackets;
    }

    public int getMinMalFormedNeighPackets()
    {
        return minMalFormedNeighPackets;
    }

    public void setMinMalFormedNeighPackets(int minMalFormedNeighPackets)
    {
        this.minMalFormedNeighPackets = minMalFormedNeighPackets;
    }

    public int getAvgBlackListPackets()
    {
        return avgBlackListPackets;
    }

    public void setAvgBlackListPackets(int avgBlackListPackets)
    {
        this.avgBlackListPackets = avgBlackListPackets;
    }

    public int getMaxBlackListPackets()
    {
        return maxBlackListPackets;
    }

    public void setMaxBlackListPackets(int maxBlackListPackets)
    {
        this.maxBlackListPackets = maxBlackListPackets;
    }

    public int getMinBlackListPackets()
    {
        return minBlackListPackets;
    }

    public void setMinBlackListPackets(int minBlackListPackets)
    {
        this.minBlackListPackets = minBlackListPackets;
    }

    public int getAvgTxNeighReq()
    {
        return avgTxNeighReq;
    }

    public void setAvgTxNeighReq(int avgTxNeighReq)
    {
        this.avgTxNeighReq = avgTxNeighReq;
    }

    public int getMaxTxNeighReq()
    {
        return maxTxNeighReq;
    }

    public void setMaxTxNeighReq(int maxTxNeighReq)
    {
        this.maxTxNeighReq = maxTxNeighReq;
    }

    public int getMinTxNeighReq()
    {
        return minTxNeighReq;
    }

    public void setMinTxNeighReq(int minTxNeighReq)
    {
        this.minTxNeighReq = minTxNeighReq;
    }

    /**
     * Returns long; assigning the result to an int needs an explicit cast, which drops the upper
     * 32 bits.
     */
    public long getAvgParentChangesPerMinute()
    {
        return avgParentChangesPerMinute;
    }

    public void setAvgParentChangesPerMinute(long avgParentChangesPerMinute)
    {
        this.avgParentChangesPerMinute = avgParentChangesPerMinute;
    }

    public long getMaxParentChangesPerMinute()
    {
        return maxParentChangesPerMinute;
    }

    public void setMaxParentChangesPerMinute(long maxParentChangesPerMinute)
    {
        this.maxParentChangesPerMinute = maxParentChangesPerMinute;
    }

    public long getMinParentChangesPerMinute()
    {
        return minParentChangesPerMinute;
    }

    public void setMinParentChangesPerMinute(long minParentChangesPerMinute)
    {
        this.minParentChangesPerMinute = minParentChangesPerMinute;
    }

    public int getAvgPoorNeighSnr()
    {
        return avgPoorNeighSnr;
    }

    public void setAvgPoorNeighSnr(int avgPoorNeighSnr)
    {
        this.avgPoorNeighSnr = avgPoorNeighSnr;
    }

    public int getMaxPoorNeighSnr()
    {
        return maxPoorNeighSnr;
    }

    public void setMaxPoorNeighSnr(int maxPoorNeighSnr)
    {
        this.maxPoorNeighSnr = maxPoorNeighSnr;
    }

    public int getMinPoorNeighSnr()
    {
        return minPoorNeighSnr;
    }

    public void setMinPoorNeighSnr(int minPoorNeighSnr)
    {
        this.minPoorNeighSnr = minPoorNeighSnr;
    }

    public int getAvgTxNeighRsp()
    {
        return avgTxNeighRsp;
    }

    public void setAvgTxNeighRsp(int avgTxNeighRsp)
    {
        this.avgTxNeighRsp = avgTxNeighRsp;
    }

    public int getMaxTxNeighRsp()
    {
        return maxTxNeighRsp;
    }

    public void setMaxTxNeighRsp(int maxTxNeighRsp)
    {
        this.maxTxNeighRsp = maxTxNeighRsp;
    }

    public int getMinTxNeighRsp()
    {
        return minTxNeighRsp;
    }

    public void setMinTxNeighRsp(int minTxNeighRsp)
    {
        this.minTxNeighRsp = minTxNeighRsp;
    }

    public int getTotalCount()
    {
        return totalCount;
    }

    /**
     * Accepts zero or negative values; nothing here bounds the count.
     */
    public void setTotalCount(int totalCount)
    {
        this.totalCount = totalCount;
    }

    public long getEventTime()
    {
        return eventTime;
    }

    public void setEventTime(long eventTime)
    {
        this.eventTime = eventTime;
    }

    /**
     * Declared final, so no subclass can change the answer; it ignores all state and always
     * returns true.
     */
    public final boolean isReadOnly()
    {
        return true;
    }

    /**
     * Order matters: the inherited propagation runs first, so if it throws one of the declared
     * exceptions, the mask is left unchanged and nothing is saved; only after it succeeds is the
     * new mask set and the object persisted.
     */
    public void propagatePartitionMask(PartitionMask newMask)
        throws InternalException, ObjectNotFoundException,
        ValidationException
    {
        super.propagatePartitionMask(newMask);

        // Set before the save so that the saved state carries newMask; swapping this line with the
        // save would persist the old mask.
        setPartitionMask( newMask );

        // Saves through the ObjectManager singleton; the cast throws ClassCastException if
        // saveObject returns an object of another type, and if the save throws, the new mask is
        // already set in memory but not persisted.
        AggrWkBridgeNodeStatsCG obj = (AggrWkBridgeNodeStatsCG)ObjectManager.getInstance().saveObject(this);
    }

    /**
     * Builds the label from fixed text and the object id, for example id 42 gives
     * "AggrWkBridgeNodeStats 42"; if getObjectId returns a null reference, StringBuilder appends
     * the text null instead.
     */
    public String getObjectName()
    {
        StringBuilder buf  = new StringBuilder();
        buf.append("AggrWkBridgeNodeStats ");
        buf.append(getObjectId());

        return buf.toString();
    }
    
}

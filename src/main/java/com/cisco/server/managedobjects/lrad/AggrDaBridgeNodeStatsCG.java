/*
 * Holds one read-only record of aggregated statistics tied to a MAC address. For each of thirteen
 * metrics it keeps an average, a maximum and a minimum, and it also stores a total count and an
 * event time. Every value is a plain field with a getter and setter, and a matching string
 * constant spells each field's name. The remaining overrides name AggrDaBridgeNodeStats as the
 * entity class and fix the object as read-only. They also push a partition mask onto this object
 * and save it through the ObjectManager singleton, and they build a display name from CLASSNAME
 * and the object id.
 */
package com.cisco.server.managedobjects.lrad;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * The class is abstract, and getEntityClass points to AggrDaBridgeNodeStats as the concrete type.
 * No setter checks its argument, so negative values are kept as given. A minimum greater than its
 * maximum, or an average outside that range, is also kept, and nothing here enforces an order
 * among a triple.
 */
public abstract class AggrDaBridgeNodeStatsCG extends ManagedObject {
	/**
	 * This is the prefix that getObjectName writes before the id. It has no CG suffix, so it
	 * differs from this Java class's simple name.
	 */
	public static final String CLASSNAME = "AggrDaBridgeNodeStats";

    /**
     * The MAC address stays null until setMacAddress is called. Its format is not checked, so any
     * string, including an empty one, is stored unchanged.
     */
    protected String macAddress = null;
    /**
     * Every int statistic starts at 0. A field that was never set therefore reads the same as one
     * that was set to a real zero.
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
     * Only the parent-changes-per-minute triple is held as long rather than int. Its accessors
     * take and return long, so int values passed in widen without loss.
     */
    protected long avgParentChangesPerMinute = 0L;
    protected long maxParentChangesPerMinute = 0L;
    protected long minParentChangesPerMinute = 0L;
    protected int avgPoorNeighSnr = 0;
    protected int maxPoorNeighSnr = 0;
    protected int minPoorNeighSnr = 0;
    protected int avgTxNeighRsp = 0;
    protected int maxTxNeighRsp = 0;
    protected int minTxNeighRsp = 0;
    /**
     * totalCount starts at 0 and is stored exactly as given. No code here derives it from the
     * other fields or keeps it in step with them.
     */
    protected int totalCount = 0;
    /**
     * eventTime is a long that defaults to 0L. Nothing here fixes its unit or checks its range.
     */
    protected long eventTime = 0L;

    /**
     * Each constant's text matches its field name exactly. A field renamed without its constant
     * would no longer match the string that names it.
     */
    public static final String MAC_ADDRESS = "macAddress";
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
    /**
     * These three name the long-valued per-minute fields. Their text follows the same rule of
     * matching the field names exactly.
     */
    public static final String AVG_PARENT_CHANGES_PER_MINUTE = "avgParentChangesPerMinute";
    public static final String MAX_PARENT_CHANGES_PER_MINUTE = "maxParentChangesPerMinute";
    public static final String MIN_PARENT_CHANGES_PER_MINUTE = "minParentChangesPerMinute";
    public static final String AVG_POOR_NEIGH_SNR = "avgPoorNeighSnr";
    public static final String MAX_POOR_NEIGH_SNR = "maxPoorNeighSnr";
    public static final String MIN_POOR_NEIGH_SNR = "minPoorNeighSnr";
    public static final String AVG_TX_NEIGH_RSP = "avgTxNeighRsp";
    public static final String MAX_TX_NEIGH_RSP = "maxTxNeighRsp";
    public static final String MIN_TX_NEIGH_RSP = "minTxNeighRsp";
    public static final String TOTAL_COUNT = "totalCount";
    public static final String EVENT_TIME = "eventTime";

    /**
     * The method returns the concrete AggrDaBridgeNodeStats class rather than this abstract one.
     * Any code asking for the entity class is therefore given the subclass.
     */
    @Override
    public Class<?> getEntityClass() {
    	return AggrDaBridgeNodeStats.class;
    }

    /**
     * All accessors from here on read or write their field directly. They do no copying,
     * conversion or validation, and a setter replaces the old value outright.
     */
    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public int getAvgNodeHops() {
        return avgNodeHops;
    }

    public void setAvgNodeHops(int avgNodeHops) {
        this.avgNodeHops = avgNodeHops;
    }

    public int getMaxNodeHops() {
        return maxNodeHops;
    }

    public void setMaxNodeHops(int maxNodeHops) {
        this.maxNodeHops = maxNodeHops;
    }

    public int getMinNodeHops() {
        return minNodeHops;
    }

    public void setMinNodeHops(int minNodeHops) {
        this.minNodeHops = minNodeHops;
    }

    public int getAvgNeighTimeout() {
        return avgNeighTimeout;
    }

    public void setAvgNeighTimeout(int avgNeighTimeout) {
        this.avgNeighTimeout = avgNeighTimeout;
    }

    public int getMaxNeighTimeout() {
        return maxNeighTimeout;
    }

    public void setMaxNeighTimeout(int maxNeighTimeout) {
        this.maxNeighTimeout = maxNeighTimeout;
    }

    public int getMinNeighTimeout() {
        return minNeighTimeout;
    }

    public void setMinNeighTimeout(int minNeighTimeout) {
        this.minNeighTimeout = minNeighTimeout;
    }

    public int getAvgDataRate() {
        return avgDataRate;
    }

    public void setAvgDataRate(int avgDataRate) {
        this.avgDataRate = avgDataRate;
    }

    public int getMaxDataRate() {
        return maxDataRate;
    }

    public void setMaxDataRate(int maxDataRate) {
        this.maxDataRate = maxDataRate;
    }

    public int getMinDataRate() {
        return minDataRate;
    }

    public void setMinDataRate(int minDataRate) {
        this.minDataRate = minDataRate;
    }

    public int getAvgRxNeighRsp() {
        return avgRxNeighRsp;
    }

    public void setAvgRxNeighRsp(int avgRxNeighRsp) {
        this.avgRxNeighRsp = avgRxNeighRsp;
    }

    public int getMaxRxNeighRsp() {
        return maxRxNeighRsp;
    }

    public void setMaxRxNeighRsp(int maxRxNeighRsp) {
        this.maxRxNeighRsp = maxRxNeighRsp;
    }

    public int getMinRxNeighRsp() {
        return minRxNeighRsp;
    }

    public void setMinRxNeighRsp(int minRxNeighRsp) {
        this.minRxNeighRsp = minRxNeighRsp;
    }

    public int getAvgParentChanges() {
        return avgParentChanges;
    }

    public void setAvgParentChanges(int avgParentChanges) {
        this.avgParentChanges = avgParentChanges;
    }

    public int getMaxParentChanges() {
        return maxParentChanges;
    }

    public void setMaxParentChanges(int maxParentChanges) {
        this.maxParentChanges = maxParentChanges;
    }

    public int getMinParentChanges() {
        return minParentChanges;
    }

    public void setMinParentChanges(int minParentChanges) {
        this.minParentChanges = minParentChanges;
    }

    public int getAvgInsufficientMemory() {
        return avgInsufficientMemory;
    }

    public void setAvgInsufficientMemory(int avgInsufficientMemory) {
        this.avgInsufficientMemory = avgInsufficientMemory;
    }

    public int getMaxInsufficientMemory() {
        return maxInsufficientMemory;
    }

    public void setMaxInsufficientMemory(int maxInsufficientMemory) {
        this.maxInsufficientMemory = maxInsufficientMemory;
    }

    public int getMinInsufficientMemory() {
        return minInsufficientMemory;
    }

    public void setMinInsufficientMemory(int minInsufficientMemory) {
        this.minInsufficientMemory = minInsufficientMemory;
    }

    public int getAvgRxNeighReq() {
        return avgRxNeighReq;
    }

    public void setAvgRxNeighReq(int avgRxNeighReq) {
        this.avgRxNeighReq = avgRxNeighReq;
    }

    public int getMaxRxNeighReq() {
        return maxRxNeighReq;
    }

    public void setMaxRxNeighReq(int maxRxNeighReq) {
        this.maxRxNeighReq = maxRxNeighReq;
    }

    public int getMinRxNeighReq() {
        return minRxNeighReq;
    }

    public void setMinRxNeighReq(int minRxNeighReq) {
        this.minRxNeighReq = minRxNeighReq;
    }

    public int getAvgMalFormedNeighPackets() {
        return avgMalFormedNeighPackets;
    }

    public void setAvgMalFormedNeighPackets(int avgMalFormedNeighPackets) {
        this.avgMalFormedNeighPackets = avgMalFormedNeighPackets;
    }

    public int getMaxMalFormedNeighPackets() {
        return maxMalFormedNeighPackets;
    }

    public void setMaxMalFormedNeighPackets(int maxMalFormedNeighPackets) {
        this.maxMalFormedNeighPackets = maxMalFormedNeighPackets;
    }

    public int getMinMalFormedNeighPackets() {
        return minMalFormedNeighPackets;
    }

    public void setMinMalFormedNeighPackets(int minMalFormedNeighPackets) {
        this.minMalFormedNeighPackets = minMalFormedNeighPackets;
    }

    public int getAvgBlackListPackets() {
        return avgBlackListPackets;
    }

    public void setAvgBlackListPackets(int avgBlackListPackets) {
        this.avgBlackListPackets = avgBlackListPackets;
    }

    public int getMaxBlackListPackets() {
        return maxBlackListPackets;
    }

    public void setMaxBlackListPackets(int maxBlackListPackets) {
        this.maxBlackListPackets = maxBlackListPackets;
    }

    public int getMinBlackListPackets() {
        return minBlackListPackets;
    }

    public void setMinBlackListPackets(int minBlackListPackets) {
        this.minBlackListPackets = minBlackListPackets;
    }

    public int getAvgTxNeighReq() {
        return avgTxNeighReq;
    }

    public void setAvgTxNeighReq(int avgTxNeighReq) {
        this.avgTxNeighReq = avgTxNeighReq;
    }

    public int getMaxTxNeighReq() {
        return maxTxNeighReq;
    }

    public void setMaxTxNeighReq(int maxTxNeighReq) {
        this.maxTxNeighReq = maxTxNeighReq;
    }

    public int getMinTxNeighReq() {
        return minTxNeighReq;
    }

    public void setMinTxNeighReq(int minTxNeighReq) {
        this.minTxNeighReq = minTxNeighReq;
    }

    /**
     * These accessors use long, unlike the int accessors around them. A caller storing the result
     * in an int needs an explicit cast.
     */
    public long getAvgParentChangesPerMinute() {
        return avgParentChangesPerMinute;
    }

    public void setAvgParentChangesPerMinute(long avgParentChangesPerMinute) {
        this.avgParentChangesPerMinute = avgParentChangesPerMinute;
    }

    public long getMaxParentChangesPerMinute() {
        return maxParentChangesPerMinute;
    }

    public void setMaxParentChangesPerMinute(long maxParentChangesPerMinute) {
        this.maxParentChangesPerMinute = maxParentChangesPerMinute;
    }

    public long getMinParentChangesPerMinute() {
        return minParentChangesPerMinute;
    }

    public void setMinParentChangesPerMinute(long minParentChangesPerMinute) {
        this.minParentChangesPerMinute = minParentChangesPerMinute;
    }

    public int getAvgPoorNeighSnr() {
        return avgPoorNeighSnr;
    }

    public void setAvgPoorNeighSnr(int avgPoorNeighSnr) {
        this.avgPoorNeighSnr = avgPoorNeighSnr;
    }

    public int getMaxPoorNeighSnr() {
        return maxPoorNeighSnr;
    }

    public void setMaxPoorNeighSnr(int maxPoorNeighSnr) {
        this.maxPoorNeighSnr = maxPoorNeighSnr;
    }

    public int getMinPoorNeighSnr() {
        return minPoorNeighSnr;
    }

    public void setMinPoorNeighSnr(int minPoorNeighSnr) {
        this.minPoorNeighSnr = minPoorNeighSnr;
    }

    public int getAvgTxNeighRsp() {
        return avgTxNeighRsp;
    }

    public void setAvgTxNeighRsp(int avgTxNeighRsp) {
        this.avgTxNeighRsp = avgTxNeighRsp;
    }

    public int getMaxTxNeighRsp() {
        return maxTxNeighRsp;
    }

    public void setMaxTxNeighRsp(int maxTxNeighRsp) {
        this.maxTxNeighRsp = maxTxNeighRsp;
    }

    public int getMinTxNeighRsp() {
        return minTxNeighRsp;
    }

    public void setMinTxNeighRsp(int minTxNeighRsp) {
        this.minTxNeighRsp = minTxNeighRsp;
    }

    /**
     * The total count is returned and set as given. Nothing here ties it to the averages or
     * updates it when the averages change.
     */
    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * The event time is handled the same way. The value is passed through with no unit conversion
     * and no range check.
     */
    public long getEventTime() {
        return eventTime;
    }

    public void setEventTime(long eventTime) {
        this.eventTime = eventTime;
    }

    /**
     * readOnly = true
     */
    @Override
	public final boolean isReadOnly() {
		// The method is declared final, so no subclass can override it and report itself writable.
		// It always returns true, whatever state the fields are in.
		return true;
	}

    /**
     * The steps run in a set order. The superclass propagates the mask first, then this object
     * records the mask itself, and then it is saved. Any InternalException,
     * ObjectNotFoundException or ValidationException from these calls passes to the caller
     * unchanged.
     */
    @Override
    public void propagatePartitionMask(PartitionMask mask) throws InternalException, ObjectNotFoundException, ValidationException {
        // The superclass call runs before setPartitionMask. Whatever the superclass does with the
        // mask therefore happens before this object's own mask field changes.
        super.propagatePartitionMask(mask);
        // The mask is set before the save so that the saved object carries the new mask. If the
        // save ran first, the stored copy would keep the old mask.
        setPartitionMask(mask);
        // The save goes through the ObjectManager singleton, and its result is cast to
        // AggrDaBridgeNodeStatsCG. If saveObject returns an object of another type, the cast
        // throws ClassCastException after the mask has already been set.
        AggrDaBridgeNodeStatsCG cg = (AggrDaBridgeNodeStatsCG)ObjectManager.getInstance().saveObject(this);
    }

    @Override
    public String getObjectName() {
    	// The name is CLASSNAME, one space, and then getObjectId as StringBuilder renders it. For
    	// example, an object id of 42 gives "AggrDaBridgeNodeStats 42". If getObjectId returns a
    	// null reference, StringBuilder appends the text "null" in its place.
    	StringBuilder sb = new StringBuilder();
    	sb.append(CLASSNAME);
    	sb.append(" ");
    	sb.append(getObjectId());
    	return sb.toString();
    }
}

/*
 * Holds one aggregated statistics record for a bridge node, keyed by a MAC address string. Most
 * measures come as average, maximum and minimum triplets, alongside a total count and an event
 * time. Every field is a plain slot with a getter and setter, and no setter checks its input.
 * Instances report themselves as read-only. propagatePartitionMask stamps a partition mask on the
 * record and saves it through the ObjectManager singleton. The string constants name each
 * attribute exactly as its field is spelled, and getEntityClass and getObjectName identify the
 * concrete AggrHrBridgeNodeStats type and a readable label for it.
 */
package com.cisco.server.managedobjects.lrad;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * AggrHrBridgeNodeStatsCG is the base class for AggrHrBridgeNodeStats
 * @see com.cisco.server.managedobjects.lrad.AggrHrBridgeNodeStats
 */
public abstract class AggrHrBridgeNodeStatsCG extends ManagedObject {
 // class name
 public static final String CLASSNAME = "AggrHrBridgeNodeStats";
 // class attributes follow here
 protected String macAddress = null;
 /** Mac address */
 public String getMacAddress() { return macAddress; }
 /**
  * The address is stored exactly as given, with no format check or normalisation. Because the
  * field starts as null, getMacAddress returns null until this setter is called.
  */
 public void setMacAddress(String value) { macAddress = value; }

 /**
  * Each metric below uses an average, maximum and minimum triplet, and every numeric field starts
  * at zero. A zero may therefore mean either that nothing was recorded or that a measured zero was
  * stored.
  */
 protected int avgNodeHops = 0;
 /** Average value of node hops */
 public int getAvgNodeHops() { return avgNodeHops; }
 /**
  * The setter takes any int, including negative values. Nothing in this class keeps the average
  * between the minimum and the maximum.
  */
 public void setAvgNodeHops(int value) { avgNodeHops = value; }

 /**
  * The maximum starts at zero like its siblings. Before any set call, getMaxNodeHops and
  * getMinNodeHops both return 0, which reads as a range of zero width.
  */
 protected int maxNodeHops = 0;
 /** Maximum value of node hops */
 public int getMaxNodeHops() { return maxNodeHops; }
 public void setMaxNodeHops(int value) { maxNodeHops = value; }

 /**
  * No code here compares the minimum with the maximum. A caller can store minNodeHops greater than
  * maxNodeHops and both values are kept as given.
  */
 protected int minNodeHops = 0;
 /** Minimum value of node hops */
 public int getMinNodeHops() { return minNodeHops; }
 public void setMinNodeHops(int value) { minNodeHops = value; }

 protected int avgNeighTimeout = 0;
 /** Average value of neighbor timeout */
 public int getAvgNeighTimeout() { return avgNeighTimeout; }
 public void setAvgNeighTimeout(int value) { avgNeighTimeout = value; }

 protected int maxNeighTimeout = 0;
 /** Maximum value of neighbor timeout */
 public int getMaxNeighTimeout() { return maxNeighTimeout; }
 public void setMaxNeighTimeout(int value) { maxNeighTimeout = value; }

 protected int minNeighTimeout = 0;
 /** Minimum value of neighbor timeout */
 public int getMinNeighTimeout() { return minNeighTimeout; }
 public void setMinNeighTimeout(int value) { minNeighTimeout = value; }

 /**
  * The data rate triplet follows the same pattern as the triplets above: plain int storage,
  * defaulting to 0, with no unit enforced by this class.
  */
 protected int avgDataRate = 0;
 /** Average value of data rate */
 public int getAvgDataRate() { return avgDataRate; }
 public void setAvgDataRate(int value) { avgDataRate = value; }

 protected int maxDataRate = 0;
 /** Max value of data rate */
 public int getMaxDataRate() { return maxDataRate; }
 public void setMaxDataRate(int value) { maxDataRate = value; }

 protected int minDataRate = 0;
 /** Min value of data rate */
 public int getMinDataRate() { return minDataRate; }
 public void setMinDataRate(int value) { minDataRate = value; }

 protected int avgRxNeighRsp = 0;
 /** Average value of neighbor response received */
 public int getAvgRxNeighRsp() { return avgRxNeighRsp; }
 public void setAvgRxNeighRsp(int value) { avgRxNeighRsp = value; }

 protected int maxRxNeighRsp = 0;
 /** Max value of neighbor response received */
 public int getMaxRxNeighRsp() { return maxRxNeighRsp; }
 public void setMaxRxNeighRsp(int value) { maxRxNeighRsp = value; }

 protected int minRxNeighRsp = 0;
 /** Min value of neighbor response received */
 public int getMinRxNeighRsp() { return minRxNeighRsp; }
 public void setMinRxNeighRsp(int value) { minRxNeighRsp = value; }

 /**
  * This triplet counts parent changes as ints. The separate per-minute triplet further down holds
  * long values.
  */
 protected int avgParentChanges = 0;
 /** Average number of parent changes */
 public int getAvgParentChanges() { return avgParentChanges; }
 public void setAvgParentChanges(int value) { avgParentChanges = value; }

 protected int maxParentChanges = 0;
 /** Maximum number of parent changes */
 public int getMaxParentChanges() { return maxParentChanges; }
 public void setMaxParentChanges(int value) { maxParentChanges = value; }

 protected int minParentChanges = 0;
 /** Minimum number of parent changes */
 public int getMinParentChanges() { return minParentChanges; }
 public void setMinParentChanges(int value) { minParentChanges = value; }

 protected int avgInsufficientMemory = 0;
 /** Average insufficient memory */
 public int getAvgInsufficientMemory() { return avgInsufficientMemory; }
 public void setAvgInsufficientMemory(int value) { avgInsufficientMemory = value; }

 protected int maxInsufficientMemory = 0;
 /** Maximum insufficient memory */
 public int getMaxInsufficientMemory() { return maxInsufficientMemory; }
 public void setMaxInsufficientMemory(int value) { maxInsufficientMemory = value; }

 protected int minInsufficientMemory = 0;
 /** Minimum insufficient memory */
 public int getMinInsufficientMemory() { return minInsufficientMemory; }
 public void setMinInsufficientMemory(int value) { minInsufficientMemory = value; }

 protected int avgRxNeighReq = 0;
 /** Average number of neighbor request received */
 public int getAvgRxNeighReq() { return avgRxNeighReq; }
 public void setAvgRxNeighReq(int value) { avgRxNeighReq = value; }

 protected int maxRxNeighReq = 0;
 /** Maximum number of neighbor request received */
 public int getMaxRxNeighReq() { return maxRxNeighReq; }
 public void setMaxRxNeighReq(int value) { maxRxNeighReq = value; }

 protected int minRxNeighReq = 0;
 /** Minimum number of neighbor request received */
 public int getMinRxNeighReq() { return minRxNeighReq; }
 public void setMinRxNeighReq(int value) { minRxNeighReq = value; }

 protected int avgMalFormedNeighPackets = 0;
 /** Average number of malformed neighbor packets */
 public int getAvgMalFormedNeighPackets() { return avgMalFormedNeighPackets; }
 public void setAvgMalFormedNeighPackets(int value) { avgMalFormedNeighPackets = value; }

 protected int maxMalFormedNeighPackets = 0;
 /** Maximum number of malformed neighbor packets */
 public int getMaxMalFormedNeighPackets() { return maxMalFormedNeighPackets; }
 public void setMaxMalFormedNeighPackets(int value) { maxMalFormedNeighPackets = value; }

 protected int minMalFormedNeighPackets = 0;
 /** Minimum number of malformed neighbor packets */
 public int getMinMalFormedNeighPackets() { return minMalFormedNeighPackets; }
 public void setMinMalFormedNeighPackets(int value) { minMalFormedNeighPackets = value; }

 protected int avgBlackListPackets = 0;
 /** Average number of packets blacklisted */
 public int getAvgBlackListPackets() { return avgBlackListPackets; }
 public void setAvgBlackListPackets(int value) { avgBlackListPackets = value; }

 protected int maxBlackListPackets = 0;
 /** Maximum number of packets blacklisted */
 public int getMaxBlackListPackets() { return maxBlackListPackets; }
 public void setMaxBlackListPackets(int value) { maxBlackListPackets = value; }

 protected int minBlackListPackets = 0;
 /** Minimum number of packets blacklisted */
 public int getMinBlackListPackets() { return minBlackListPackets; }
 public void setMinBlackListPackets(int value) { minBlackListPackets = value; }

 protected int avgTxNeighReq = 0;
 /** Average number of neighbor request transmitted */
 public int getAvgTxNeighReq() { return avgTxNeighReq; }
 public void setAvgTxNeighReq(int value) { avgTxNeighReq = value; }

 protected int maxTxNeighReq = 0;
 /** Maximum number of neighbor request transmitted */
 public int getMaxTxNeighReq() { return maxTxNeighReq; }
 public void setMaxTxNeighReq(int value) { maxTxNeighReq = value; }

 protected int minTxNeighReq = 0;
 /** Minimum number of neighbor request transmitted */
 public int getMinTxNeighReq() { return minTxNeighReq; }
 public void setMinTxNeighReq(int value) { minTxNeighReq = value; }

 /**
  * Unlike most of the other metrics, the per-minute parent change triplet is typed long. Its
  * setters and getters therefore carry the full 64-bit range, and narrowing one into an int field
  * elsewhere could truncate it.
  */
 protected long avgParentChangesPerMinute = 0L;
 /** Average number of parents changed per minute */
 public long getAvgParentChangesPerMinute() { return avgParentChangesPerMinute; }
 public void setAvgParentChangesPerMinute(long value) { avgParentChangesPerMinute = value; }

 protected long maxParentChangesPerMinute = 0L;
 /** Maximum number of parents changed per minute */
 public long getMaxParentChangesPerMinute() { return maxParentChangesPerMinute; }
 public void setMaxParentChangesPerMinute(long value) { maxParentChangesPerMinute = value; }

 protected long minParentChangesPerMinute = 0L;
 /** Minimum number of parents changed per minute */
 public long getMinParentChangesPerMinute() { return minParentChangesPerMinute; }
 public void setMinParentChangesPerMinute(long value) { minParentChangesPerMinute = value; }

 protected int avgPoorNeighSnr = 0;
 /** Average number of poor neighbor SNR received */
 public int getAvgPoorNeighSnr() { return avgPoorNeighSnr; }
 public void setAvgPoorNeighSnr(int value) { avgPoorNeighSnr = value; }

 protected int maxPoorNeighSnr = 0;
 /** Maximum number of poor neighbor SNR received */
 public int getMaxPoorNeighSnr() { return maxPoorNeighSnr; }
 public void setMaxPoorNeighSnr(int value) { maxPoorNeighSnr = value; }

 protected int minPoorNeighSnr = 0;
 /** Minimum number of poor neighbor SNR received */
 public int getMinPoorNeighSnr() { return minPoorNeighSnr; }
 public void setMinPoorNeighSnr(int value) { minPoorNeighSnr = value; }

 protected int avgTxNeighRsp = 0;
 /** Average number of neighbor response transmitted */
 public int getAvgTxNeighRsp() { return avgTxNeighRsp; }
 public void setAvgTxNeighRsp(int value) { avgTxNeighRsp = value; }

 protected int maxTxNeighRsp = 0;
 /** Maximum number of neighbor response transmitted */
 public int getMaxTxNeighRsp() { return maxTxNeighRsp; }
 public void setMaxTxNeighRsp(int value) { maxTxNeighRsp = value; }

 protected int minTxNeighRsp = 0;
 /** Minimum number of neighbor response transmitted */
 public int getMinTxNeighRsp() { return minTxNeighRsp; }
 public void setMinTxNeighRsp(int value) { minTxNeighRsp = value; }

 /**
  * The total is stored independently of the other fields. Setting the averages does not update it,
  * and setting it does not rescale them, so callers must keep the two consistent themselves.
  */
 protected int totalCount = 0;
 /** Total count */
 public int getTotalCount() { return totalCount; }
 public void setTotalCount(int value) { totalCount = value; }

 /**
  * The event time defaults to 0L and is stored as a raw long. This class attaches no unit or time
  * zone to it.
  */
 protected long eventTime = 0L;
 /** Time instance of aggregated stats */
 public long getEventTime() { return eventTime; }
 public void setEventTime(long value) { eventTime = value; }


 /**
  * isReadOnly returns whether the object is ReadOnly or not; always true.
  */
 @Override
 public final boolean isReadOnly() {
   // Every instance returns true, and the method is final, so no subclass can make this type
   // writable through this method.
   return true;
 }

/**
 * The order of steps matters here. The superclass propagation runs first, then this record takes
 * the mask, and only then is the record persisted, so the saved copy carries the new mask. Any
 * InternalException, ObjectNotFoundException or ValidationException from the superclass or from
 * the save is passed to the caller.
 */
@Override
 public void propagatePartitionMask(PartitionMask partitionMask) throws InternalException, ObjectNotFoundException, ValidationException {
  // If the superclass call throws, the two steps below never run. The record then keeps its
  // previous mask and is not saved.
  super.propagatePartitionMask(partitionMask);
  // The mask is set before the save on the next line so that the persisted state includes it.
  // Swapping the two lines would save the record with its old mask.
  setPartitionMask(partitionMask);
  // The object handed back by saveObject is cast to this base type. A return value of any other
  // type would raise a ClassCastException at this point.
  AggrHrBridgeNodeStatsCG cg = (AggrHrBridgeNodeStatsCG)ObjectManager.getInstance().saveObject(this);
 }

 // attribute names follow here
 public static final String MAC_ADDRESS = "macAddress";
 /**
  * Each constant's value is the exact spelling of the field it names. For example, AVG_NODE_HOPS
  * holds "avgNodeHops", the same text as the field avgNodeHops. Renaming a field without changing
  * its constant would leave the two out of step.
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
 /**
  * These three constants name the long-typed per-minute fields. Code that looks up attributes by
  * these names should expect long values, not int.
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
 /**
  * TOTAL_COUNT and EVENT_TIME follow the same rule as the metric names: each value matches its
  * field name, "totalCount" and "eventTime".
  */
 public static final String TOTAL_COUNT = "totalCount";
 public static final String EVENT_TIME = "eventTime";

@Override
public Class<?> getEntityClass() {
 // This returns the concrete subclass rather than this abstract base class, because the base class
 // cannot be instantiated itself.
 return AggrHrBridgeNodeStats.class;
}

@Override
public String getObjectName() {
 // The label is the literal type name, one space, then the object id. For an object id of 42, this
 // produces "AggrHrBridgeNodeStats 42".
 StringBuilder sb = new StringBuilder();
 // The literal repeats the text of CLASSNAME and adds a trailing space, rather than reading the
 // constant. If one is renamed, the other will not change with it.
 sb.append("AggrHrBridgeNodeStats ");
 sb.append(getObjectId());
 return sb.toString();
 }
}

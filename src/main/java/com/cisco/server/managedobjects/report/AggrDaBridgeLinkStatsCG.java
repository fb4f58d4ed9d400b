/*
 * Holds one aggregated record of link statistics as a managed object, keyed by macAddress and
 * macAddressNeigh. For each measured quantity it keeps an average, a maximum and a minimum, plus a
 * count and an event time. The values are only stored and returned: no method here computes,
 * checks or relates them, so whatever calls the setters decides what they mean. The public string
 * constants spell each field's name for code that refers to fields by name. isReadOnly always
 * answers true, and propagatePartitionMask records a new mask and then saves the object through
 * the ObjectManager singleton.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * The class is abstract, so records are built as instances of a subclass. Every field is
 * protected, so subclasses can read and write the fields directly without going through the
 * accessors.
 */
public abstract class AggrDaBridgeLinkStatsCG extends ManagedObject
{
  
  /**
   * This is the first word of getObjectName's result, and it matches the simple name of the class
   * literal that getEntityClass returns.
   */
  public static final String CLASSNAME = "AggrDaBridgeLinkStats";

  /**
   * This holds the first address of the pair and is null until setMacAddress is called. The setter
   * stores any string, including null, without checking its format.
   */
  protected String macAddress;
  /**
   * This is held and set independently of macAddress, so nothing here stops the two from being
   * equal or either from being null.
   */
  protected String macAddressNeigh;
  /**
   * From here on, each statistic comes as an avg, max and min triple of one type. Each setter
   * accepts its value on its own, so the order min <= avg <= max holds only if the caller keeps
   * it.
   */
  protected int avgNeighUnadjustedEase;
  protected int maxNeighUnadjustedEase;
  protected int minNeighUnadjustedEase;
  protected int avgNeighSnrUp;
  protected int maxNeighSnrUp;
  protected int minNeighSnrUp;
  protected int avgNeighType;
  protected int maxNeighType;
  protected int minNeighType;
  /**
   * Packet counters like this one are long, so they hold values up to 9,223,372,036,854,775,807
   * without wrapping.
   */
  protected long avgMeshNeighSuccessTxPkts;
  protected long maxMeshNeighSuccessTxPkts;
  protected long minMeshNeighSuccessTxPkts;
  /**
   * The error-rate triple is the only double statistic, and its setters accept any double, NaN and
   * the infinities included.
   */
  protected double avgMeshPacketErrorRate;
  protected double maxMeshPacketErrorRate;
  protected double minMeshPacketErrorRate;
  protected int avgNeighAdjustedEase;
  protected int maxNeighAdjustedEase;
  protected int minNeighAdjustedEase;
  protected int avgNeighPoorSnr;
  protected int maxNeighPoorSnr;
  protected int minNeighPoorSnr;
  protected int avgNeighSnrDown;
  protected int maxNeighSnrDown;
  protected int minNeighSnrDown;
  protected int avgNeighLastUpdate;
  protected int maxNeighLastUpdate;
  protected int minNeighLastUpdate;
  protected long avgMeshNeighAsParentTxPkts;
  protected long maxMeshNeighAsParentTxPkts;
  protected long minMeshNeighAsParentTxPkts;
  protected int avgNeighRapEase;
  protected int maxNeighRapEase;
  protected int minNeighRapEase;
  protected int avgNeighParentChange;
  protected int maxNeighParentChange;
  protected int minNeighParentChange;
  protected long avgMeshNeighAsParentRxPkts;
  protected long maxMeshNeighAsParentRxPkts;
  protected long minMeshNeighAsParentRxPkts;
  protected int avgNeighLinkSnr;
  protected int maxNeighLinkSnr;
  protected int minNeighLinkSnr;
  protected long avgMeshNeighTotalTxPktsPerMinute;
  protected long maxMeshNeighTotalTxPktsPerMinute;
  protected long minMeshNeighTotalTxPktsPerMinute;
  protected long avgMeshNeighSuccessTxPktsPerMinute;
  protected long maxMeshNeighSuccessTxPktsPerMinute;
  protected long minMeshNeighSuccessTxPktsPerMinute;
  protected int avgNeighRxParent;
  protected int maxNeighRxParent;
  protected int minNeighRxParent;
  /**
   * Unlike most packet counts here, this triple is int, so its largest storable value is
   * 2,147,483,647. A long total must be narrowed by the caller before it is set.
   */
  protected int avgMeshNeighPoorSnrRxPkts;
  protected int maxMeshNeighPoorSnrRxPkts;
  protected int minMeshNeighPoorSnrRxPkts;
  protected long avgMeshNeighRetriesTxPkts;
  protected long maxMeshNeighRetriesTxPkts;
  protected long minMeshNeighRetriesTxPkts;
  protected int avgNeighTxParent;
  protected int maxNeighTxParent;
  protected int minNeighTxParent;
  protected long avgMeshNeighTotalTxPkts;
  protected long maxMeshNeighTotalTxPkts;
  protected long minMeshNeighTotalTxPkts;
  /**
   * This is a plain int. Nothing in this class divides by it or updates it when the other fields
   * change.
   */
  protected int totalCount;
  /**
   * This is stored as a raw long. This class attaches no unit to it, and getObjectName does not
   * use it.
   */
  protected long eventTime;
  
  /**
   * Each constant's value is spelled exactly like the field it names. Renaming a field without
   * renaming its constant leaves the two out of step for any code that looks fields up by these
   * strings.
   */
  public static final String MAC_ADDRESS = "macAddress";
  public static final String MAC_ADDRESS_NEIGH = "macAddressNeigh";
  public static final String AVG_NEIGH_UNADJUSTED_EASE = "avgNeighUnadjustedEase";
  public static final String MAX_NEIGH_UNADJUSTED_EASE = "maxNeighUnadjustedEase";
  public static final String MIN_NEIGH_UNADJUSTED_EASE = "minNeighUnadjustedEase";
  public static final String AVG_NEIGH_SNR_UP = "avgNeighSnrUp";
  public static final String MAX_NEIGH_SNR_UP = "maxNeighSnrUp";
  public static final String MIN_NEIGH_SNR_UP = "minNeighSnrUp";
  public static final String AVG_NEIGH_TYPE = "avgNeighType";
  public static final String MAX_NEIGH_TYPE = "maxNeighType";
  public static final String MIN_NEIGH_TYPE = "minNeighType";
  public static final String AVG_MESH_NEIGH_SUCCESS_TX_PKTS = "avgMeshNeighSuccessTxPkts";
  public static final String MAX_MESH_NEIGH_SUCCESS_TX_PKTS = "maxMeshNeighSuccessTxPkts";
  public static final String MIN_MESH_NEIGH_SUCCESS_TX_PKTS = "minMeshNeighSuccessTxPkts";
  /**
   * These three names refer to the double fields, the only statistics here whose values need not
   * be whole numbers.
   */
  public static final String AVG_MESH_PACKET_ERROR_RATE = "avgMeshPacketErrorRate";
  public static final String MAX_MESH_PACKET_ERROR_RATE = "maxMeshPacketErrorRate";
  public static final String MIN_MESH_PACKET_ERROR_RATE = "minMeshPacketErrorRate";
  public static final String AVG_NEIGH_ADJUSTED_EASE = "avgNeighAdjustedEase";
  public static final String MAX_NEIGH_ADJUSTED_EASE = "maxNeighAdjustedEase";
  public static final String MIN_NEIGH_ADJUSTED_EASE = "minNeighAdjustedEase";
  public static final String AVG_NEIGH_POOR_SNR = "avgNeighPoorSnr";
  public static final String MAX_NEIGH_POOR_SNR = "maxNeighPoorSnr";
  public static final String MIN_NEIGH_POOR_SNR = "minNeighPoorSnr";
  public static final String AVG_NEIGH_SNR_DOWN = "avgNeighSnrDown";
  public static final String MAX_NEIGH_SNR_DOWN = "maxNeighSnrDown";
  public static final String MIN_NEIGH_SNR_DOWN = "minNeighSnrDown";
  public static final String AVG_NEIGH_LAST_UPDATE = "avgNeighLastUpdate";
  public static final String MAX_NEIGH_LAST_UPDATE = "maxNeighLastUpdate";
  public static final String MIN_NEIGH_LAST_UPDATE = "minNeighLastUpdate";
  public static final String AVG_MESH_NEIGH_AS_PARENT_TX_PKTS = "avgMeshNeighAsParentTxPkts";
  public static final String MAX_MESH_NEIGH_AS_PARENT_TX_PKTS = "maxMeshNeighAsParentTxPkts";
  public static final String MIN_MESH_NEIGH_AS_PARENT_TX_PKTS = "minMeshNeighAsParentTxPkts";
  public static final String AVG_NEIGH_RAP_EASE = "avgNeighRapEase";
  public static final String MAX_NEIGH_RAP_EASE = "maxNeighRapEase";
  public static final String MIN_NEIGH_RAP_EASE = "minNeighRapEase";
  public static final String AVG_NEIGH_PARENT_CHANGE = "avgNeighParentChange";
  public static final String MAX_NEIGH_PARENT_CHANGE = "maxNeighParentChange";
  public static final String MIN_NEIGH_PARENT_CHANGE = "minNeighParentChange";
  public static final String AVG_MESH_NEIGH_AS_PARENT_RX_PKTS = "avgMeshNeighAsParentRxPkts";
  public static final String MAX_MESH_NEIGH_AS_PARENT_RX_PKTS = "maxMeshNeighAsParentRxPkts";
  public static final String MIN_MESH_NEIGH_AS_PARENT_RX_PKTS = "minMeshNeighAsParentRxPkts";
  public static final String AVG_NEIGH_LINK_SNR = "avgNeighLinkSnr";
  public static final String MAX_NEIGH_LINK_SNR = "maxNeighLinkSnr";
  public static final String MIN_NEIGH_LINK_SNR = "minNeighLinkSnr";
  public static final String AVG_MESH_NEIGH_TOTAL_TX_PKTS_PER_MINUTE = "avgMeshNeighTotalTxPktsPerMinute";
  public static final String MAX_MESH_NEIGH_TOTAL_TX_PKTS_PER_MINUTE = "maxMeshNeighTotalTxPktsPerMinute";
  public static final String MIN_MESH_NEIGH_TOTAL_TX_PKTS_PER_MINUTE = "minMeshNeighTotalTxPktsPerMinute";
  public static final String AVG_MESH_NEIGH_SUCCESS_TX_PKTS_PER_MINUTE = "avgMeshNeighSuccessTxPktsPerMinute";
  public static final String MAX_MESH_NEIGH_SUCCESS_TX_PKTS_PER_MINUTE = "maxMeshNeighSuccessTxPktsPerMinute";
  public static final String MIN_MESH_NEIGH_SUCCESS_TX_PKTS_PER_MINUTE = "minMeshNeighSuccessTxPktsPerMinute";
  public static final String AVG_NEIGH_RX_PARENT = "avgNeighRxParent";
  public static final String MAX_NEIGH_RX_PARENT = "maxNeighRxParent";
  public static final String MIN_NEIGH_RX_PARENT = "minNeighRxParent";
  public static final String AVG_MESH_NEIGH_POOR_SNR_RX_PKTS = "avgMeshNeighPoorSnrRxPkts";
  public static final String MAX_MESH_NEIGH_POOR_SNR_RX_PKTS = "maxMeshNeighPoorSnrRxPkts";
  public static final String MIN_MESH_NEIGH_POOR_SNR_RX_PKTS = "minMeshNeighPoorSnrRxPkts";
  public static final String AVG_MESH_NEIGH_RETRIES_TX_PKTS = "avgMeshNeighRetriesTxPkts";
  public static final String MAX_MESH_NEIGH_RETRIES_TX_PKTS = "maxMeshNeighRetriesTxPkts";
  public static final String MIN_MESH_NEIGH_RETRIES_TX_PKTS = "minMeshNeighRetriesTxPkts";
  public static final String AVG_NEIGH_TX_PARENT = "avgNeighTxParent";
  public static final String MAX_NEIGH_TX_PARENT = "maxNeighTxParent";
  public static final String MIN_NEIGH_TX_PARENT = "minNeighTxParent";
  public static final String AVG_MESH_NEIGH_TOTAL_TX_PKTS = "avgMeshNeighTotalTxPkts";
  public static final String MAX_MESH_NEIGH_TOTAL_TX_PKTS = "maxMeshNeighTotalTxPkts";
  public static final String MIN_MESH_NEIGH_TOTAL_TX_PKTS = "minMeshNeighTotalTxPkts";
  /**
   * The last two names cover the scalar fields, which have no avg, max and min variants.
   */
  public static final String TOTAL_COUNT = "totalCount";
  public static final String EVENT_TIME = "eventTime";
  
  /**
   * Every field is set to null, 0, 0L or 0.0, the same values Java gives unassigned fields. A
   * fresh record therefore reads as zero statistics for no addresses until the setters are called.
   */
  public AggrDaBridgeLinkStatsCG () {
    // Both addresses start as null, so a caller reading them before a setter runs gets null.
    macAddress = null;
    macAddressNeigh = null;
    avgNeighUnadjustedEase = 0;
    maxNeighUnadjustedEase = 0;
    minNeighUnadjustedEase = 0;
    avgNeighSnrUp = 0;
    maxNeighSnrUp = 0;
    minNeighSnrUp = 0;
    avgNeighType = 0;
    maxNeighType = 0;
    minNeighType = 0;
    avgMeshNeighSuccessTxPkts = 0L;
    maxMeshNeighSuccessTxPkts = 0L;
    minMeshNeighSuccessTxPkts = 0L;
    // The float literal 0f is widened to the double 0.0 on assignment.
    avgMeshPacketErrorRate = 0f;
    maxMeshPacketErrorRate = 0f;
    minMeshPacketErrorRate = 0f;
    avgNeighAdjustedEase = 0;
    maxNeighAdjustedEase = 0;
    minNeighAdjustedEase = 0;
    avgNeighPoorSnr = 0;
    maxNeighPoorSnr = 0;
    minNeighPoorSnr = 0;
    avgNeighSnrDown = 0;
    maxNeighSnrDown = 0;
    minNeighSnrDown = 0;
    avgNeighLastUpdate = 0;
    maxNeighLastUpdate = 0;
    minNeighLastUpdate = 0;
    avgMeshNeighAsParentTxPkts = 0L;
    maxMeshNeighAsParentTxPkts = 0L;
    minMeshNeighAsParentTxPkts = 0L;
    avgNeighRapEase = 0;
    maxNeighRapEase = 0;
    minNeighRapEase = 0;
    avgNeighParentChange = 0;
    maxNeighParentChange = 0;
    minNeighParentChange = 0;
    avgMeshNeighAsParentRxPkts = 0L;
    maxMeshNeighAsParentRxPkts = 0L;
    minMeshNeighAsParentRxPkts = 0L;
    avgNeighLinkSnr = 0;
    maxNeighLinkSnr = 0;
    minNeighLinkSnr = 0;
    avgMeshNeighTotalTxPktsPerMinute = 0L;
    maxMeshNeighTotalTxPktsPerMinute = 0L;
    minMeshNeighTotalTxPktsPerMinute = 0L;
    avgMeshNeighSuccessTxPktsPerMinute = 0L;
    maxMeshNeighSuccessTxPktsPerMinute = 0L;
    minMeshNeighSuccessTxPktsPerMinute = 0L;
    avgNeighRxParent = 0;
    maxNeighRxParent = 0;
    minNeighRxParent = 0;
    avgMeshNeighPoorSnrRxPkts = 0;
    maxMeshNeighPoorSnrRxPkts = 0;
    minMeshNeighPoorSnrRxPkts = 0;
    avgMeshNeighRetriesTxPkts = 0L;
    maxMeshNeighRetriesTxPkts = 0L;
    minMeshNeighRetriesTxPkts = 0L;
    avgNeighTxParent = 0;
    maxNeighTxParent = 0;
    minNeighTxParent = 0;
    avgMeshNeighTotalTxPkts = 0L;
    maxMeshNeighTotalTxPkts = 0L;
    minMeshNeighTotalTxPkts = 0L;
    // A zero totalCount is also the state of a record whose fields were never set.
    totalCount = 0;
    // An event time of 0L can't be told apart from a time that was never set.
    eventTime = 0L;
  }

  /**
   * This returns the AggrDaBridgeLinkStats class literal rather than getClass(), so the answer is
   * the same for every instance whatever its runtime subclass.
   */
  public Class<?> getEntityClass() {
    return AggrDaBridgeLinkStats.class;
  }

  /**
   * The getter hands back the stored reference as it is, so it may be null.
   */
  public String getMacAddress() {
    return macAddress;
  }

  /**
   * The accessors below all follow this shape: the getter returns the field, and the setter
   * overwrites it with no validation, no notification and no save. A change lives only in the
   * object until something persists it, as propagatePartitionMask does.
   */
  public void setMacAddress(String macAddress) {
    this.macAddress = macAddress;
  }

  public String getMacAddressNeigh() {
    return macAddressNeigh;
  }

  public void setMacAddressNeigh(String macAddressNeigh) {
    this.macAddressNeigh = macAddressNeigh;
  }

  public int getAvgNeighUnadjustedEase() {
    return avgNeighUnadjustedEase;
  }

  /**
   * Values are stored as given, and negative numbers are accepted. Nothing compares this average
   * with the max and min set by the next two setters.
   */
  public void setAvgNeighUnadjustedEase(int avgNeighUnadjustedEase) {
    this.avgNeighUnadjustedEase = avgNeighUnadjustedEase;
  }

  public int getMaxNeighUnadjustedEase() {
    return maxNeighUnadjustedEase;
  }

  public void setMaxNeighUnadjustedEase(int maxNeighUnadjustedEase) {
    this.maxNeighUnadjustedEase = maxNeighUnadjustedEase;
  }

  public int getMinNeighUnadjustedEase() {
    return minNeighUnadjustedEase;
  }

  public void setMinNeighUnadjustedEase(int minNeighUnadjustedEase) {
    this.minNeighUnadjustedEase = minNeighUnadjustedEase;
  }

  public int getAvgNeighSnrUp() {
    return avgNeighSnrUp;
  }

  public void setAvgNeighSnrUp(int avgNeighSnrUp) {
    this.avgNeighSnrUp = avgNeighSnrUp;
  }

  public int getMaxNeighSnrUp() {
    return maxNeighSnrUp;
  }

  public void setMaxNeighSnrUp(int maxNeighSnrUp) {
    this.maxNeighSnrUp = maxNeighSnrUp;
  }

  public int getMinNeighSnrUp() {
    return minNeighSnrUp;
  }

  public void setMinNeighSnrUp(int minNeighSnrUp) {
    this.minNeighSnrUp = minNeighSnrUp;
  }

  public int getAvgNeighType() {
    return avgNeighType;
  }

  public void setAvgNeighType(int avgNeighType) {
    this.avgNeighType = avgNeighType;
  }

  public int getMaxNeighType() {
    return maxNeighType;
  }

  public void setMaxNeighType(int maxNeighType) {
    this.maxNeighType = maxNeighType;
  }

  public int getMinNeighType() {
    return minNeighType;
  }

  public void setMinNeighType(int minNeighType) {
    this.minNeighType = minNeighType;
  }

  public long getAvgMeshNeighSuccessTxPkts() {
    return avgMeshNeighSuccessTxPkts;
  }

  public void setAvgMeshNeighSuccessTxPkts(long avgMeshNeighSuccessTxPkts) {
    this.avgMeshNeighSuccessTxPkts = avgMeshNeighSuccessTxPkts;
  }

  public long getMaxMeshNeighSuccessTxPkts() {
    return maxMeshNeighSuccessTxPkts;
  }

  public void setMaxMeshNeighSuccessTxPkts(long maxMeshNeighSuccessTxPkts) {
    this.maxMeshNeighSuccessTxPkts = maxMeshNeighSuccessTxPkts;
  }

  public long getMinMeshNeighSuccessTxPkts() {
    return minMeshNeighSuccessTxPkts;
  }

  public void setMinMeshNeighSuccessTxPkts(long minMeshNeighSuccessTxPkts) {
    this.minMeshNeighSuccessTxPkts = minMeshNeighSuccessTxPkts;
  }

  public double getAvgMeshPacketErrorRate() {
    return avgMeshPacketErrorRate;
  }

  /**
   * This accepts any double, including NaN. Because NaN compares false with every value, code that
   * orders records by this field would see it as neither larger nor smaller than any other.
   */
  public void setAvgMeshPacketErrorRate(double avgMeshPacketErrorRate) {
    this.avgMeshPacketErrorRate = avgMeshPacketErrorRate;
  }

  public double getMaxMeshPacketErrorRate() {
    return maxMeshPacketErrorRate;
  }

  public void setMaxMeshPacketErrorRate(double maxMeshPacketErrorRate) {
    this.maxMeshPacketErrorRate = maxMeshPacketErrorRate;
  }

  public double getMinMeshPacketErrorRate() {
    return minMeshPacketErrorRate;
  }

  public void setMinMeshPacketErrorRate(double minMeshPacketErrorRate) {
    this.minMeshPacketErrorRate = minMeshPacketErrorRate;
  }

  public int getAvgNeighAdjustedEase() {
    return avgNeighAdjustedEase;
  }

  public void setAvgNeighAdjustedEase(int avgNeighAdjustedEase) {
    this.avgNeighAdjustedEase = avgNeighAdjustedEase;
  }

  public int getMaxNeighAdjustedEase() {
    return maxNeighAdjustedEase;
  }

  public void setMaxNeighAdjustedEase(int maxNeighAdjustedEase) {
    this.maxNeighAdjustedEase = maxNeighAdjustedEase;
  }

  public int getMinNeighAdjustedEase() {
    return minNeighAdjustedEase;
  }

  public void setMinNeighAdjustedEase(int minNeighAdjustedEase) {
    this.minNeighAdjustedEase = minNeighAdjustedEase;
  }

  public int getAvgNeighPoorSnr() {
    return avgNeighPoorSnr;
  }

  public void setAvgNeighPoorSnr(int avgNeighPoorSnr) {
    this.avgNeighPoorSnr = avgNeighPoorSnr;
  }

  public int getMaxNeighPoorSnr() {
    return maxNeighPoorSnr;
  }

  public void setMaxNeighPoorSnr(int maxNeighPoorSnr) {
    this.maxNeighPoorSnr = maxNeighPoorSnr;
  }

  public int getMinNeighPoorSnr() {
    return minNeighPoorSnr;
  }

  public void setMinNeighPoorSnr(int minNeighPoorSnr) {
    this.minNeighPoorSnr = minNeighPoorSnr;
  }

  public int getAvgNeighSnrDown() {
    return avgNeighSnrDown;
  }

  public void setAvgNeighSnrDown(int avgNeighSnrDown) {
    this.avgNeighSnrDown = avgNeighSnrDown;
  }

  public int getMaxNeighSnrDown() {
    return maxNeighSnrDown;
  }

  public void setMaxNeighSnrDown(int maxNeighSnrDown) {
    this.maxNeighSnrDown = maxNeighSnrDown;
  }

  public int getMinNeighSnrDown() {
    return minNeighSnrDown;
  }

  public void setMinNeighSnrDown(int minNeighSnrDown) {
    this.minNeighSnrDown = minNeighSnrDown;
  }

  public int getAvgNeighLastUpdate() {
    return avgNeighLastUpdate;
  }

  public void setAvgNeighLastUpdate(int avgNeighLastUpdate) {
    this.avgNeighLastUpdate = avgNeighLastUpdate;
  }

  public int getMaxNeighLastUpdate() {
    return maxNeighLastUpdate;
  }

  public void setMaxNeighLastUpdate(int maxNeighLastUpdate) {
    this.maxNeighLastUpdate = maxNeighLastUpdate;
  }

  public int getMinNeighLastUpdate() {
    return minNeighLastUpdate;
  }

  public void setMinNeighLastUpdate(int minNeighLastUpdate) {
    this.minNeighLastUpdate = minNeighLastUpdate;
  }

  public long getAvgMeshNeighAsParentTxPkts() {
    return avgMeshNeighAsParentTxPkts;
  }

  public void setAvgMeshNeighAsParentTxPkts(long avgMeshNeighAsParentTxPkts) {
    this.avgMeshNeighAsParentTxPkts = avgMeshNeighAsParentTxPkts;
  }

  public long getMaxMeshNeighAsParentTxPkts() {
    return maxMeshNeighAsParentTxPkts;
  }

  public void setMaxMeshNeighAsParentTxPkts(long maxMeshNeighAsParentTxPkts) {
    this.maxMeshNeighAsParentTxPkts = maxMeshNeighAsParentTxPkts;
  }

  public long getMinMeshNeighAsParentTxPkts() {
    return minMeshNeighAsParentTxPkts;
  }

  public void setMinMeshNeighAsParentTxPkts(long minMeshNeighAsParentTxPkts) {
    this.minMeshNeighAsParentTxPkts = minMeshNeighAsParentTxPkts;
  }

  public int getAvgNeighRapEase() {
    return avgNeighRapEase;
  }

  public void setAvgNeighRapEase(int avgNeighRapEase) {
    this.avgNeighRapEase = avgNeighRapEase;
  }

  public int getMaxNeighRapEase() {
    return maxNeighRapEase;
  }

  public void setMaxNeighRapEase(int maxNeighRapEase) {
    this.maxNeighRapEase = maxNeighRapEase;
  }

  public int getMinNeighRapEase() {
    return minNeighRapEase;
  }

  public void setMinNeighRapEase(int minNeighRapEase) {
    this.minNeighRapEase = minNeighRapEase;
  }

  public int getAvgNeighParentChange() {
    return avgNeighParentChange;
  }

  public void setAvgNeighParentChange(int avgNeighParentChange) {
    this.avgNeighParentChange = avgNeighParentChange;
  }

  public int getMaxNeighParentChange() {
    return maxNeighParentChange;
  }

  public void setMaxNeighParentChange(int maxNeighParentChange) {
    this.maxNeighParentChange = maxNeighParentChange;
  }

  public int getMinNeighParentChange() {
    return minNeighParentChange;
  }

  public void setMinNeighParentChange(int minNeighParentChange) {
    this.minNeighParentChange = minNeighParentChange;
  }

  public long getAvgMeshNeighAsParentRxPkts() {
    return avgMeshNeighAsParentRxPkts;
  }

  public void setAvgMeshNeighAsParentRxPkts(long avgMeshNeighAsParentRxPkts) {
    this.avgMeshNeighAsParentRxPkts = avgMeshNeighAsParentRxPkts;
  }

  public long getMaxMeshNeighAsParentRxPkts() {
    return maxMeshNeighAsParentRxPkts;
  }

  public void setMaxMeshNeighAsParentRxPkts(long maxMeshNeighAsParentRxPkts) {
    this.maxMeshNeighAsParentRxPkts = maxMeshNeighAsParentRxPkts;
  }

  public long getMinMeshNeighAsParentRxPkts() {
    return minMeshNeighAsParentRxPkts;
  }

  public void setMinMeshNeighAsParentRxPkts(long minMeshNeighAsParentRxPkts) {
    this.minMeshNeighAsParentRxPkts = minMeshNeighAsParentRxPkts;
  }

  public int getAvgNeighLinkSnr() {
    return avgNeighLinkSnr;
  }

  public void setAvgNeighLinkSnr(int avgNeighLinkSnr) {
    this.avgNeighLinkSnr = avgNeighLinkSnr;
  }

  public int getMaxNeighLinkSnr() {
    return maxNeighLinkSnr;
  }

  public void setMaxNeighLinkSnr(int maxNeighLinkSnr) {
    this.maxNeighLinkSnr = maxNeighLinkSnr;
  }

  public int getMinNeighLinkSnr() {
    return minNeighLinkSnr;
  }

  public void setMinNeighLinkSnr(int minNeighLinkSnr) {
    this.minNeighLinkSnr = minNeighLinkSnr;
  }

  public long getAvgMeshNeighTotalTxPktsPerMinute() {
    return avgMeshNeighTotalTxPktsPerMinute;
  }

  public void setAvgMeshNeighTotalTxPktsPerMinute(long avgMeshNeighTotalTxPktsPerMinute) {
    this.avgMeshNeighTotalTxPktsPerMinute = avgMeshNeighTotalTxPktsPerMinute;
  }

  public long getMaxMeshNeighTotalTxPktsPerMinute() {
    return maxMeshNeighTotalTxPktsPerMinute;
  }

  public void setMaxMeshNeighTotalTxPktsPerMinute(long maxMeshNeighTotalTxPktsPerMinute) {
    this.maxMeshNeighTotalTxPktsPerMinute = maxMeshNeighTotalTxPktsPerMinute;
  }

  public long getMinMeshNeighTotalTxPktsPerMinute() {
    return minMeshNeighTotalTxPktsPerMinute;
  }

  public void setMinMeshNeighTotalTxPktsPerMinute(long minMeshNeighTotalTxPktsPerMinute) {
    this.minMeshNeighTotalTxPktsPerMinute = minMeshNeighTotalTxPktsPerMinute;
  }

  public long getAvgMeshNeighSuccessTxPktsPerMinute() {
    return avgMeshNeighSuccessTxPktsPerMinute;
  }

  public void setAvgMeshNeighSuccessTxPktsPerMinute(long avgMeshNeighSuccessTxPktsPerMinute) {
    this.avgMeshNeighSuccessTxPktsPerMinute = avgMeshNeighSuccessTxPktsPerMinute;
  }

  public long getMaxMeshNeighSuccessTxPktsPerMinute() {
    return maxMeshNeighSuccessTxPktsPerMinute;
  }

  public void setMaxMeshNeighSuccessTxPktsPerMinute(long maxMeshNeighSuccessTxPktsPerMinute) {
    this.maxMeshNeighSuccessTxPktsPerMinute = maxMeshNeighSuccessTxPktsPerMinute;
  }

  public long getMinMeshNeighSuccessTxPktsPerMinute() {
    return minMeshNeighSuccessTxPktsPerMinute;
  }

  public void setMinMeshNeighSuccessTxPktsPerMinute(long minMeshNeighSuccessTxPktsPerMinute) {
    this.minMeshNeighSuccessTxPktsPerMinute = minMeshNeighSuccessTxPktsPerMinute;
  }

  public int getAvgNeighRxParent() {
    return avgNeighRxParent;
  }

  public void setAvgNeighRxParent(int avgNeighRxParent) {
    this.avgNeighRxParent = avgNeighRxParent;
  }

  public int getMaxNeighRxParent() {
    return maxNeighRxParent;
  }

  public void setMaxNeighRxParent(int maxNeighRxParent) {
    this.maxNeighRxParent = maxNeighRxParent;
  }

  public int getMinNeighRxParent() {
    return minNeighRxParent;
  }

  public void setMinNeighRxParent(int minNeighRxParent) {
    this.minNeighRxParent = minNeighRxParent;
  }

  public int getAvgMeshNeighPoorSnrRxPkts() {
    return avgMeshNeighPoorSnrRxPkts;
  }

  /**
   * This takes an int, so a long packet count has to be narrowed before the call. For example,
   * (int) 3000000000L becomes -1294967296.
   */
  public void setAvgMeshNeighPoorSnrRxPkts(int avgMeshNeighPoorSnrRxPkts) {
    this.avgMeshNeighPoorSnrRxPkts = avgMeshNeighPoorSnrRxPkts;
  }

  public int getMaxMeshNeighPoorSnrRxPkts() {
    return maxMeshNeighPoorSnrRxPkts;
  }

  public void setMaxMeshNeighPoorSnrRxPkts(int maxMeshNeighPoorSnrRxPkts) {
    this.maxMeshNeighPoorSnrRxPkts = maxMeshNeighPoorSnrRxPkts;
  }

  public int getMinMeshNeighPoorSnrRxPkts() {
    return minMeshNeighPoorSnrRxPkts;
  }

  public void setMinMeshNeighPoorSnrRxPkts(int minMeshNeighPoorSnrRxPkts) {
    this.minMeshNeighPoorSnrRxPkts = minMeshNeighPoorSnrRxPkts;
  }

  public long getAvgMeshNeighRetriesTxPkts() {
    return avgMeshNeighRetriesTxPkts;
  }

  public void setAvgMeshNeighRetriesTxPkts(long avgMeshNeighRetriesTxPkts) {
    this.avgMeshNeighRetriesTxPkts = avgMeshNeighRetriesTxPkts;
  }

  public long getMaxMeshNeighRetriesTxPkts() {
    return maxMeshNeighRetriesTxPkts;
  }

  public void setMaxMeshNeighRetriesTxPkts(long maxMeshNeighRetriesTxPkts) {
    this.maxMeshNeighRetriesTxPkts = maxMeshNeighRetriesTxPkts;
  }

  public long getMinMeshNeighRetriesTxPkts() {
    return minMeshNeighRetriesTxPkts;
  }

  public void setMinMeshNeighRetriesTxPkts(long minMeshNeighRetriesTxPkts) {
    this.minMeshNeighRetriesTxPkts = minMeshNeighRetriesTxPkts;
  }

  public int getAvgNeighTxParent() {
    return avgNeighTxParent;
  }

  public void setAvgNeighTxParent(int avgNeighTxParent) {
    this.avgNeighTxParent = avgNeighTxParent;
  }

  public int getMaxNeighTxParent() {
    return maxNeighTxParent;
  }

  public void setMaxNeighTxParent(int maxNeighTxParent) {
    this.maxNeighTxParent = maxNeighTxParent;
  }

  public int getMinNeighTxParent() {
    return minNeighTxParent;
  }

  public void setMinNeighTxParent(int minNeighTxParent) {
    this.minNeighTxParent = minNeighTxParent;
  }

  /**
   * This is the last triple in the list; like the others, its getter returns 0L until the setter
   * runs.
   */
  public long getAvgMeshNeighTotalTxPkts() {
    return avgMeshNeighTotalTxPkts;
  }

  public void setAvgMeshNeighTotalTxPkts(long avgMeshNeighTotalTxPkts) {
    this.avgMeshNeighTotalTxPkts = avgMeshNeighTotalTxPkts;
  }

  public long getMaxMeshNeighTotalTxPkts() {
    return maxMeshNeighTotalTxPkts;
  }

  public void setMaxMeshNeighTotalTxPkts(long maxMeshNeighTotalTxPkts) {
    this.maxMeshNeighTotalTxPkts = maxMeshNeighTotalTxPkts;
  }

  public long getMinMeshNeighTotalTxPkts() {
    return minMeshNeighTotalTxPkts;
  }

  public void setMinMeshNeighTotalTxPkts(long minMeshNeighTotalTxPkts) {
    this.minMeshNeighTotalTxPkts = minMeshNeighTotalTxPkts;
  }

  /**
   * This returns the count as last set; its value is not derived from any of the statistics
   * fields.
   */
  public int getTotalCount() {
    return totalCount;
  }

  /**
   * Zero and negative counts are stored too. No method here divides by this value, so a zero count
   * causes no error in this class.
   */
  public void setTotalCount(int totalCount) {
    this.totalCount = totalCount;
  }

  public long getEventTime() {
    return eventTime;
  }

  /**
   * This overwrites only the time. Setting it leaves the statistics already held untouched.
   */
  public void setEventTime(long eventTime) {
    this.eventTime = eventTime;
  }
  
  /**
   * This always answers true, and final keeps subclasses from changing that. The setters above
   * still change fields in memory whatever this flag says.
   */
  final public boolean isReadOnly() {
    return true;
  }

  /**
   * The method records a new partition mask on this object and then saves it, so the stored object
   * carries the mask. Any exception from the parent class, the mask setter or the save is passed
   * on to the caller. If the save fails, the in-memory mask has already been changed.
   */
  @Override
  public void propagatePartitionMask(PartitionMask mask) 
        throws InternalException, ObjectNotFoundException, ValidationException {
    // The inherited propagation runs first, so if it throws, the mask is not set on this object
    // and the save does not happen.
    super.propagatePartitionMask(mask);
    // This must come before the save, so that the object handed to saveObject already holds the
    // new mask.
    setPartitionMask(mask);
    // The ObjectManager singleton is asked to save this object, and its result is cast to
    // AggrDaBridgeLinkStatsCG. A result of any other non-null type would raise ClassCastException.
    AggrDaBridgeLinkStatsCG cg = (AggrDaBridgeLinkStatsCG) ObjectManager.getInstance().saveObject(this);
  }
  
  /**
   * The display name is built from CLASSNAME, one space and the object id. For an id of 42 the
   * result is AggrDaBridgeLinkStats 42, and it does not depend on the addresses or statistics.
   */
  public String getObjectName() {
    StringBuilder builder = new StringBuilder();
    // getObjectId's value is turned into text by StringBuilder.append, so the name changes only
    // when the id does, not when any statistic is set.
    builder.append(CLASSNAME).append(" ").append(getObjectId());
    return builder.toString();
  }
}

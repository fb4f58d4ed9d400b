/*
 * Holds one aggregated record of link statistics between a device and a neighbour, each identified
 * by a MAC address string. For each metric it keeps an average, a maximum and a minimum, plus a
 * total count and an event time. All state is in protected fields that start at zero or null and
 * are read and written through plain getter and setter pairs that do no checking. A string
 * constant matches each field name. The class is abstract, reports a fixed entity class, is always
 * read-only, and writes itself through the ObjectManager singleton whenever a partition mask is
 * propagated to it.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Abstract, so only subclasses are created; it adds storage and accessors to ManagedObject and
 * overrides four of its methods, without any constructor of its own.
 */
public abstract class AggrWkBridgeLinkStatsCG extends ManagedObject{
	/**
	 * Same text as the prefix that getObjectName writes, but without that method's trailing space,
	 * so the two cannot be compared directly.
	 */
	public static final String CLASSNAME="AggrWkBridgeLinkStats";
	
	
	/**
	 * Returns a fixed class literal rather than getClass(), so every subclass of this type reports
	 * AggrWkBridgeLinkStats as its entity class, whatever its own runtime class is.
	 */
	@Override
	public Class<?> getEntityClass() { return AggrWkBridgeLinkStats.class; }

	
	/**
	 * The two address fields are the only reference-typed state and start as null, unlike every
	 * numeric field, which starts at zero; a getter on a fresh object therefore returns null here
	 * and 0 elsewhere.
	 */
	protected String macAddress = null;
	protected String macAddressNeigh = null;
	/**
	 * Metrics come in avg/max/min triples that share one Java type per triple. The average is an
	 * int, so a fractional mean must be rounded by the caller before it is set: the mean of 3 and
	 * 4 is 3.5, which cannot be stored here as it is. Nothing keeps min <= avg <= max.
	 */
	protected int avgNeighUnadjustedEase = 0;
	protected int maxNeighUnadjustedEase = 0;
	protected int minNeighUnadjustedEase = 0;
	protected int avgNeighSnrUp = 0;
	protected int maxNeighSnrUp = 0;
	protected int minNeighSnrUp = 0;
	protected int avgNeighType = 0;
	protected int maxNeighType = 0;
	protected int minNeighType = 0;
	/**
	 * Packet-count triples use long, so totals beyond Integer.MAX_VALUE (2147483647) fit without
	 * overflow, unlike the int triples around them.
	 */
	protected long avgMeshNeighSuccessTxPkts = 0;
	protected long maxMeshNeighSuccessTxPkts = 0;
	protected long minMeshNeighSuccessTxPkts = 0;
	/**
	 * The only double triple. It is the one metric that can hold a fractional average without
	 * rounding, and it starts at 0.0.
	 */
	protected double avgMeshPacketErrorRate = 0.0;
	protected double maxMeshPacketErrorRate = 0.0;
	protected double minMeshPacketErrorRate = 0.0;
	protected int avgNeighAdjustedEase = 0;
	protected int maxNeighAdjustedEase = 0;
	protected int minNeighAdjustedEase = 0;
	protected int avgNeighPoorSnr = 0;
	protected int maxNeighPoorSnr = 0;
	protected int minNeighPoorSnr = 0;
	protected int avgNeighSnrDown = 0;
	protected int maxNeighSnrDown = 0;
	protected int minNeighSnrDown = 0;
	/**
	 * The last-update triple is an int like the other neighbour fields; the unit of these values
	 * is not given anywhere in this class.
	 */
	protected int avgNeighLastUpdate = 0;
	protected int maxNeighLastUpdate = 0;
	protected int minNeighLastUpdate = 0;
	protected long avgMeshNeighAsParentTxPkts = 0;
	protected long maxMeshNeighAsParentTxPkts = 0;
	protected long minMeshNeighAsParentTxPkts = 0;
	protected int avgNeighRapEase = 0;
	protected int maxNeighRapEase = 0;
	protected int minNeighRapEase = 0;
	protected int avgNeighParentChange = 0;
	protected int maxNeighParentChange = 0;
	protected int minNeighParentChange = 0;
	protected long avgMeshNeighAsParentRxPkts = 0;
	protected long maxMeshNeighAsParentRxPkts = 0;
	protected long minMeshNeighAsParentRxPkts = 0;
	protected int avgNeighLinkSnr = 0;
	protected int maxNeighLinkSnr = 0;
	protected int minNeighLinkSnr = 0;
	protected long avgMeshNeighTotalTxPktsPerMinute = 0;
	protected long maxMeshNeighTotalTxPktsPerMinute = 0;
	protected long minMeshNeighTotalTxPktsPerMinute = 0;
	protected long avgMeshNeighSuccessTxPktsPerMinute = 0;
	protected long maxMeshNeighSuccessTxPktsPerMinute = 0;
	protected long minMeshNeighSuccessTxPktsPerMinute = 0;
	protected int avgNeighRxParent = 0;
	protected int maxNeighRxParent = 0;
	protected int minNeighRxParent = 0;
	/**
	 * Unlike the other packet counters, this triple is an int, so a count above 2147483647 cannot
	 * be passed to its setters without the caller narrowing it first.
	 */
	protected int avgMeshNeighPoorSnrRxPkts = 0;
	protected int maxMeshNeighPoorSnrRxPkts = 0;	
	protected int minMeshNeighPoorSnrRxPkts = 0;
	protected long avgMeshNeighRetriesTxPkts = 0;
	protected long maxMeshNeighRetriesTxPkts = 0;
	protected long minMeshNeighRetriesTxPkts = 0;
	protected int avgNeighTxParent = 0;
	protected int maxNeighTxParent = 0;
	protected int minNeighTxParent = 0;
	protected long avgMeshNeighTotalTxPkts = 0;
	protected long maxMeshNeighTotalTxPkts = 0;
	protected long minMeshNeighTotalTxPkts = 0;
	/**
	 * Starts at 0 and is set only through setTotalCount; no method here recomputes it from, or
	 * checks it against, the avg/max/min fields.
	 */
	protected int totalCount = 0;
	/**
	 * A long that starts at 0; the class does not fix its unit or epoch, and no method here reads
	 * it apart from its getter.
	 */
	protected long eventTime = 0;
	
	/**
	 * Each constant's value is exactly the name of the matching field, case included. Renaming a
	 * field without also changing its constant, or the reverse, leaves them out of step, and
	 * nothing in this class detects it.
	 */
	public static final String MAC_ADDRESS = "macAddress";
	public static final String MAC_ADDRESS_NEIGH = "macAddressNeigh";
	/**
	 * The constants follow the same avg/max/min order as the fields, so the constant for any
	 * metric sits in the same position as its field in the block above.
	 */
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
	 * The two non-triple fields keep the same pattern: the constant's value equals the field name.
	 */
	public static final String TOTAL_COUNT = "totalCount";
	public static final String EVENT_TIME = "eventTime";
	
	

	
	/**
	 * The getter returns the stored reference as it is, which may be null if no address was ever
	 * set.
	 */
	public String getMacAddress() {
		return macAddress;
	}

	/**
	 * Any string is stored unchanged, including null or an empty string; no format check is made
	 * on the address.
	 */
	public void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
	}

	/**
	 * Same behaviour as the device address accessor: null until set.
	 */
	public String getMacAddressNeigh() {
		return macAddressNeigh;
	}

	public void setMacAddressNeigh(String macAddressNeigh) {
		this.macAddressNeigh = macAddressNeigh;
	}

	
	/**
	 * The getters and setters for the metric triples only read or assign their own field. Setting
	 * one member of a triple never changes the other two, so a caller updating a metric must set
	 * avg, max and min separately to keep them consistent.
	 */
	public int getAvgNeighUnadjustedEase() {
		return avgNeighUnadjustedEase;
	}

	public void setAvgNeighUnadjustedEase(int avgNeighUnadjustedEase) {
		this.avgNeighUnadjustedEase = avgNeighUnadjustedEase;
	}

	
	public int getMaxNeighUnadjustedEase() {
		return maxNeighUnadjustedEase;
	}

	/**
	 * Assigning a max below the matching min, or below the average, is accepted as it is; any
	 * ordering is up to the caller.
	 */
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

	
	/**
	 * Long accessors take and return long, so values are never narrowed here; narrowing can only
	 * happen where a caller converts them to int.
	 */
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

	
	/**
	 * Returns the double as it is stored, so NaN or infinity values that were set pass through
	 * unchanged.
	 */
	public double getAvgMeshPacketErrorRate() {
		return avgMeshPacketErrorRate;
	}

	/**
	 * Any double is accepted, including negative values; no range check is made on an error rate
	 * here.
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

	
	/**
	 * Like the other int accessors, this gets or sets one field with no side effect on the
	 * record's other fields or on persistence.
	 */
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

	/**
	 * Split over two lines only for length; it behaves the same as every other setter and assigns
	 * its argument unchanged.
	 */
	public void setAvgMeshNeighTotalTxPktsPerMinute(
			long avgMeshNeighTotalTxPktsPerMinute) {
		this.avgMeshNeighTotalTxPktsPerMinute = avgMeshNeighTotalTxPktsPerMinute;
	}

	
	public long getMaxMeshNeighTotalTxPktsPerMinute() {
		return maxMeshNeighTotalTxPktsPerMinute;
	}

	public void setMaxMeshNeighTotalTxPktsPerMinute(
			long maxMeshNeighTotalTxPktsPerMinute) {
		this.maxMeshNeighTotalTxPktsPerMinute = maxMeshNeighTotalTxPktsPerMinute;
	}

	
	public long getMinMeshNeighTotalTxPktsPerMinute() {
		return minMeshNeighTotalTxPktsPerMinute;
	}

	public void setMinMeshNeighTotalTxPktsPerMinute(
			long minMeshNeighTotalTxPktsPerMinute) {
		this.minMeshNeighTotalTxPktsPerMinute = minMeshNeighTotalTxPktsPerMinute;
	}

	
	public long getAvgMeshNeighSuccessTxPktsPerMinute() {
		return avgMeshNeighSuccessTxPktsPerMinute;
	}

	public void setAvgMeshNeighSuccessTxPktsPerMinute(
			long avgMeshNeighSuccessTxPktsPerMinute) {
		this.avgMeshNeighSuccessTxPktsPerMinute = avgMeshNeighSuccessTxPktsPerMinute;
	}

	
	public long getMaxMeshNeighSuccessTxPktsPerMinute() {
		return maxMeshNeighSuccessTxPktsPerMinute;
	}

	public void setMaxMeshNeighSuccessTxPktsPerMinute(
			long maxMeshNeighSuccessTxPktsPerMinute) {
		this.maxMeshNeighSuccessTxPktsPerMinute = maxMeshNeighSuccessTxPktsPerMinute;
	}

	
	public long getMinMeshNeighSuccessTxPktsPerMinute() {
		return minMeshNeighSuccessTxPktsPerMinute;
	}

	public void setMinMeshNeighSuccessTxPktsPerMinute(
			long minMeshNeighSuccessTxPktsPerMinute) {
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

	
	/**
	 * Takes and returns int, unlike the long packet accessors, so a caller holding a long count
	 * must narrow it to call the setter, and large values would wrap.
	 */
	public int getAvgMeshNeighPoorSnrRxPkts() {
		return avgMeshNeighPoorSnrRxPkts;
	}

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
	 * Returns whatever was last set, or 0 if it was never set; the count is not derived from any
	 * other field.
	 */
	public int getTotalCount() {
		return totalCount;
	}

	/**
	 * Negative or zero counts are accepted; nothing here uses the count to compute an average.
	 */
	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	
	/**
	 * Returns 0 until set; the value is passed through with no conversion.
	 */
	public long getEventTime() {
		return eventTime;
	}

	public void setEventTime(long eventTime) {
		this.eventTime = eventTime;
	}


	/**
	 * Always returns true and is final, so no subclass can make this record report itself as
	 * writable. The setters still change the fields in memory; this flag does not block them.
	 */
	@Override
	public final boolean isReadOnly() {
		return true;
	}

	/**
	 * Three steps in a fixed order: let the superclass handle the mask, store the same mask on
	 * this object, then save. The object is persisted only after the mask is set, so the saved
	 * state carries the new mask. Each call causes one save, even if the mask has not changed.
	 */
	@Override
	public void propagatePartitionMask(PartitionMask mask)
		throws InternalException, ObjectNotFoundException, ValidationException {
		// Runs before the local assignment, so whatever the superclass does with the mask comes
		// first, and the following setPartitionMask call decides this object's final mask.
		super.propagatePartitionMask(mask);
		this.setPartitionMask(mask);
		// Saving goes through the ObjectManager singleton. The returned object is cast to this
		// abstract type, so a return of any other type would throw ClassCastException. Any
		// InternalException, ObjectNotFoundException or ValidationException thrown by the save or
		// by the superclass reaches the caller after the mask has already been set in memory.
		AggrWkBridgeLinkStatsCG cg =
			(AggrWkBridgeLinkStatsCG)ObjectManager.getInstance().saveObject(this);
	}
	
	/**
	 * Builds the name from the fixed prefix and the object id. For an id of 42 it returns
	 * "AggrWkBridgeLinkStats 42". The result does not depend on the MAC addresses or on any
	 * metric, so two records with the same id get the same name.
	 */
	@Override
	public String getObjectName() {
		StringBuilder builder = new StringBuilder();
		// The trailing space separates the prefix from the id. StringBuilder.append writes the id
		// in its string form, so a null object id would appear as the text "null".
		builder.append("AggrWkBridgeLinkStats ");
		builder.append(this.getObjectId());
		return builder.toString();
	}
	
	}

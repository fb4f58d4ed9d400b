/*
 * Holds one record of mesh-link statistics between a node, identified by macAddress, and one
 * neighbour, identified by macAddressNeigh and lradNameNeigh, stamped with eventTime. The record
 * stores link-quality readings, parent-role counters, packet totals and an error rate as plain
 * fields, each with a getter, a setter and a string constant holding the field's name. The
 * neighbour's role is an int code drawn from the ENUM_NEIGH_TYPE_* constants. When a partition
 * mask arrives, the inherited propagation runs first, then the mask is set on this record and the
 * record is saved through the shared ObjectManager instance.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Being abstract, it is never built directly; getEntityClass points callers at BridgeLinkStats as
 * the entity type.
 */
public abstract class BridgeLinkStatsCG extends ManagedObject {
	public static final String CLASSNAME = "BridgeLinkStats";

	/**
	 * The default equals ENUM_NEIGH_TYPE_PARENT, so a fresh record reads as a parent link until
	 * setNeighType is called.
	 */
	public static final int DEFAULT_NEIGH_TYPE = 0;
	public static final int ENUM_NEIGH_TYPE_PARENT = 0;
	public static final int ENUM_NEIGH_TYPE_TENTPARENT = 1;
	public static final int ENUM_NEIGH_TYPE_NEIGH = 2;
	public static final int ENUM_NEIGH_TYPE_BLACKLISTED = 3;
	public static final int ENUM_NEIGH_TYPE_CHILD = 4;
	/**
	 * __COUNT is one more than the highest code (4), so a valid code n meets 0 <= n < 5; nothing
	 * in this class checks that range.
	 */
	public static final int ENUM_NEIGH_TYPE__COUNT = 5;

	/**
	 * These defaults are zero, the same value the other counters get from their plain
	 * initializers, so an unset record reports zero rather than a sentinel.
	 */
	public static final long DEFAULT_MESH_NEIGH_TOTAL_TX_PKTS_PER_MINUTE = 0;
	public static final long DEFAULT_MESH_NEIGH_SUCCESS_TX_PKTS_PER_MINUTE = 0;
	public static final double DEFAULT_MESH_PACKET_ERROR_RATE = 0;
	/**
	 * Text fields start null and every numeric field starts at zero; no field is required before
	 * the object can be saved by the code shown here.
	 */
	protected String macAddress = null;
	protected String macAddressNeigh = null;
	protected String lradNameNeigh = null;
	/**
	 * Holds one of the ENUM_NEIGH_TYPE_* codes, for example 4 for a child link, starting at the
	 * parent code.
	 */
	protected int neighType = DEFAULT_NEIGH_TYPE;
	protected long eventTime = 0;
	protected int neighSnrUp = 0;
	protected int neighSnrDown = 0;
	protected int neighLinkSnr = 0;
	protected int neighAdjustedEase = 0;
	protected int neighUnadjustedEase = 0;
	protected int neighRapEase = 0;
	protected int neighTxParent = 0;
	protected int neighRxParent = 0;
	protected int neighPoorSnr = 0;
	protected int neighLastUpdate = 0;
	protected int neighParentChange = 0;
	/**
	 * These field names start with a capital M, and the matching name constants below copy that
	 * spelling exactly, so renaming one side alone breaks the match between a constant and its
	 * field.
	 */
	protected long MeshNeighAsParentTxPkts = 0;
	protected long MeshNeighAsParentRxPkts = 0;
	protected long MeshNeighTotalTxPkts = 0;
	protected long MeshNeighTotalTxPktsPerMinute = DEFAULT_MESH_NEIGH_TOTAL_TX_PKTS_PER_MINUTE;
	protected long MeshNeighSuccessTxPkts = 0;
	protected long MeshNeighSuccessTxPktsPerMinute = DEFAULT_MESH_NEIGH_SUCCESS_TX_PKTS_PER_MINUTE;
	protected long MeshNeighRetriesTxPkts = 0;
	/**
	 * This is the only packet counter declared int; the others are long, so its value cannot
	 * exceed Integer.MAX_VALUE.
	 */
	protected int MeshNeighPoorSnrRxPkts = 0;
	protected double meshPacketErrorRate = DEFAULT_MESH_PACKET_ERROR_RATE;


	/**
	 * Each constant's value is the exact identifier of the field it names, one constant per field,
	 * so a field rename must change the constant's string too.
	 */
	public static final String MAC_ADDRESS = "macAddress";
	public static final String MAC_ADDRESS_NEIGH = "macAddressNeigh";
	public static final String LRAD_NAME_NEIGH = "lradNameNeigh";
	public static final String NEIGH_TYPE = "neighType";
	public static final String EVENT_TIME = "eventTime";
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
	public static final String MESH_NEIGH_AS_PARENT_TX_PKTS = "MeshNeighAsParentTxPkts";
	public static final String MESH_NEIGH_AS_PARENT_RX_PKTS = "MeshNeighAsParentRxPkts";
	public static final String MESH_NEIGH_TOTAL_TX_PKTS = "MeshNeighTotalTxPkts";
	public static final String MESH_NEIGH_TOTAL_TX_PKTS_PER_MINUTE = "MeshNeighTotalTxPktsPerMinute";
	public static final String MESH_NEIGH_SUCCESS_TX_PKTS = "MeshNeighSuccessTxPkts";
	public static final String MESH_NEIGH_SUCCESS_TX_PKTS_PER_MINUTE = "MeshNeighSuccessTxPktsPerMinute";
	public static final String MESH_NEIGH_RETRIES_TX_PKTS = "MeshNeighRetriesTxPkts";
	public static final String MESH_NEIGH_POOR_SNR_RX_PKTS = "MeshNeighPoorSnrRxPkts";
	public static final String MESH_PACKET_ERROR_RATE = "meshPacketErrorRate";


	/**
	 * Leaves every field at its initializer: nulls for text, zeros for numbers and the parent code
	 * for neighType.
	 */
	public BridgeLinkStatsCG() {}

	/**
	 * Returns the BridgeLinkStats class object rather than this abstract type, so the entity type
	 * reported is always BridgeLinkStats.
	 */
	@Override
	public Class<?> getEntityClass() {
		return BridgeLinkStats.class;
	}


	public String getMacAddress() {
		return this.macAddress;
	}

	public void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
	}


	public String getMacAddressNeigh() {
		return this.macAddressNeigh;
	}

	public void setMacAddressNeigh(String macAddressNeigh) {
		this.macAddressNeigh = macAddressNeigh;
	}


	public String getLradNameNeigh() {
		return this.lradNameNeigh;
	}

	public void setLradNameNeigh(String lradNameNeigh) {
		this.lradNameNeigh = lradNameNeigh;
	}


	public int getNeighType() {
		return this.neighType;
	}

	/**
	 * Any int is stored as given, including values outside 0 to 4, so range checks must happen in
	 * the caller.
	 */
	public void setNeighType(int neighType) {
		this.neighType = neighType;
	}


	public long getEventTime() {
		return this.eventTime;
	}

	public void setEventTime(long eventTime) {
		this.eventTime = eventTime;
	}


	public int getNeighSnrUp() {
		return this.neighSnrUp;
	}

	public void setNeighSnrUp(int neighSnrUp) {
		this.neighSnrUp = neighSnrUp;
	}


	public int getNeighSnrDown() {
		return this.neighSnrDown;
	}

	public void setNeighSnrDown(int neighSnrDown) {
		this.neighSnrDown = neighSnrDown;
	}


	public int getNeighLinkSnr() {
		return this.neighLinkSnr;
	}

	public void setNeighLinkSnr(int neighLinkSnr) {
		this.neighLinkSnr = neighLinkSnr;
	}


	public int getNeighAdjustedEase() {
		return this.neighAdjustedEase;
	}

	public void setNeighAdjustedEase(int neighAdjustedEase) {
		this.neighAdjustedEase = neighAdjustedEase;
	}


	public int getNeighUnadjustedEase() {
		return this.neighUnadjustedEase;
	}

	public void setNeighUnadjustedEase(int neighUnadjustedEase) {
		this.neighUnadjustedEase = neighUnadjustedEase;
	}


	public int getNeighRapEase() {
		return this.neighRapEase;
	}

	public void setNeighRapEase(int neighRapEase) {
		this.neighRapEase = neighRapEase;
	}


	public int getNeighTxParent() {
		return this.neighTxParent;
	}

	public void setNeighTxParent(int neighTxParent) {
		this.neighTxParent = neighTxParent;
	}


	public int getNeighRxParent() {
		return this.neighRxParent;
	}

	public void setNeighRxParent(int neighRxParent) {
		this.neighRxParent = neighRxParent;
	}


	public int getNeighPoorSnr() {
		return this.neighPoorSnr;
	}

	public void setNeighPoorSnr(int neighPoorSnr) {
		this.neighPoorSnr = neighPoorSnr;
	}


	public int getNeighLastUpdate() {
		return this.neighLastUpdate;
	}

	public void setNeighLastUpdate(int neighLastUpdate) {
		this.neighLastUpdate = neighLastUpdate;
	}


	public int getNeighParentChange() {
		return this.neighParentChange;
	}

	public void setNeighParentChange(int neighParentChange) {
		this.neighParentChange = neighParentChange;
	}


	public long getMeshNeighAsParentTxPkts() {
		return this.MeshNeighAsParentTxPkts;
	}

	public void setMeshNeighAsParentTxPkts(long MeshNeighAsParentTxPkts) {
		this.MeshNeighAsParentTxPkts = MeshNeighAsParentTxPkts;
	}


	public long getMeshNeighAsParentRxPkts() {
		return this.MeshNeighAsParentRxPkts;
	}

	public void setMeshNeighAsParentRxPkts(long MeshNeighAsParentRxPkts) {
		this.MeshNeighAsParentRxPkts = MeshNeighAsParentRxPkts;
	}


	public long getMeshNeighTotalTxPkts() {
		return this.MeshNeighTotalTxPkts;
	}

	public void setMeshNeighTotalTxPkts(long MeshNeighTotalTxPkts) {
		this.MeshNeighTotalTxPkts = MeshNeighTotalTxPkts;
	}


	public long getMeshNeighTotalTxPktsPerMinute() {
		return this.MeshNeighTotalTxPktsPerMinute;
	}

	public void setMeshNeighTotalTxPktsPerMinute(long MeshNeighTotalTxPktsPerMinute) {
		this.MeshNeighTotalTxPktsPerMinute = MeshNeighTotalTxPktsPerMinute;
	}


	public long getMeshNeighSuccessTxPkts() {
		return this.MeshNeighSuccessTxPkts;
	}

	public void setMeshNeighSuccessTxPkts(long MeshNeighSuccessTxPkts) {
		this.MeshNeighSuccessTxPkts = MeshNeighSuccessTxPkts;
	}


	public long getMeshNeighSuccessTxPktsPerMinute() {
		return this.MeshNeighSuccessTxPktsPerMinute;
	}

	public void setMeshNeighSuccessTxPktsPerMinute(long MeshNeighSuccessTxPktsPerMinute) {
		this.MeshNeighSuccessTxPktsPerMinute = MeshNeighSuccessTxPktsPerMinute;
	}


	public long getMeshNeighRetriesTxPkts() {
		return this.MeshNeighRetriesTxPkts;
	}

	public void setMeshNeighRetriesTxPkts(long MeshNeighRetriesTxPkts) {
		this.MeshNeighRetriesTxPkts = MeshNeighRetriesTxPkts;
	}


	public int getMeshNeighPoorSnrRxPkts() {
		return this.MeshNeighPoorSnrRxPkts;
	}

	public void setMeshNeighPoorSnrRxPkts(int MeshNeighPoorSnrRxPkts) {
		this.MeshNeighPoorSnrRxPkts = MeshNeighPoorSnrRxPkts;
	}


	/**
	 * The rate is a double whose default is zero; its scale is whatever the setter's caller
	 * supplies, as nothing here computes it.
	 */
	public double getMeshPacketErrorRate() {
		return this.meshPacketErrorRate;
	}

	public void setMeshPacketErrorRate(double meshPacketErrorRate) {
		this.meshPacketErrorRate = meshPacketErrorRate;
	}

	/**
	 * Order matters: inherited propagation, then the mask on this record, then the save, so the
	 * stored copy carries the new mask.
	 */
	@Override
	public void propagatePartitionMask(PartitionMask partitionMask) throws InternalException, 
		ObjectNotFoundException, ValidationException {
		super.propagatePartitionMask(partitionMask);
		setPartitionMask(partitionMask);
		// If the save throws one of the declared exceptions, the mask has already been set in
		// memory, so the in-memory object and the stored one can differ.
		BridgeLinkStatsCG obj = (BridgeLinkStatsCG) ObjectManager.getInstance().saveObject(this);
	}

	/**
	 * Builds the class label, a space and the object id, for example id 42 gives "BridgeLinkStats
	 * 42".
	 */
	@Override
	public String getObjectName() {
		StringBuilder builder = new StringBuilder();
		builder.append(CLASSNAME + " ");
		builder.append(this.getObjectId());
		return builder.toString();
	}

}

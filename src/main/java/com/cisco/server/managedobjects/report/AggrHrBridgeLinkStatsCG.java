/*
 * Holds one read-only managed record of link statistics for a pair of MAC addresses. Most metrics
 * are kept as average, maximum and minimum triples, alongside a total count and an event time.
 * Values enter only through plain setters and leave through plain getters, and the class never
 * computes, checks or links one field to another. Each field also has a public string constant
 * equal to its name, so callers can refer to fields by text. When the partition mask is
 * propagated, the mask is applied to this object and the object is then saved again through the
 * shared ObjectManager instance; getObjectName gives a readable label built from the object id.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Abstract, so only subclasses are created. It declares no constructor, which means every field
 * starts from the initializer written beside it. It inherits identity, partition-mask handling and
 * persistence support from ManagedObject, and it overrides only the few hooks at the bottom of the
 * file.
 */
public abstract class AggrHrBridgeLinkStatsCG extends ManagedObject
{
    /***************************************************************************
    * Initialized per instance member variables
    **************************************************************************/
	public static final String CLASSNAME = "AggrHrBridgeLinkStats";
	
	/**
	 * The first MAC address of the pair. It stays null until setMacAddress is called, and the
	 * setter takes any string, including null or an empty value, without checking its format.
	 */
	protected String macAddress = null;
	/**
	 * The second MAC address of the pair. Like macAddress, it starts as null and is stored exactly
	 * as given, with no check that it differs from macAddress.
	 */
	protected String macAddressNeigh = null;
	/**
	 * From here down, most metrics come in avg, max, min triples that all start at 0. An unset
	 * triple therefore reads as zero, the same as a measured zero. Nothing in this class enforces
	 * min <= avg <= max; each setter writes its own field only.
	 */
	protected int avgNeighUnadjustedEase = 0;
	protected int maxNeighUnadjustedEase = 0;
	protected int minNeighUnadjustedEase = 0;
	/**
	 * The SNR-up triple is held as int, so any fractional average must be rounded or truncated
	 * before it is passed to setAvgNeighSnrUp.
	 */
	protected int avgNeighSnrUp = 0;
	protected int maxNeighSnrUp = 0;
	protected int minNeighSnrUp = 0;
	/**
	 * The type triple is stored as plain int averages and extremes, like the other int metrics.
	 * Only the caller decides what an average of this value means.
	 */
	protected int avgNeighType = 0;
	protected int maxNeighType = 0;
	protected int minNeighType = 0;
	/**
	 * Packet-count triples such as this one use long, so they hold counts beyond the int range.
	 * The default is 0L.
	 */
	protected long avgMeshNeighSuccessTxPkts = 0L;
	protected long maxMeshNeighSuccessTxPkts = 0L;
	protected long minMeshNeighSuccessTxPkts = 0L;
	/**
	 * The error-rate triple is the only double group, so its getters and setters pass fractional
	 * values through unchanged. The default is 0.0.
	 */
	protected double avgMeshPacketErrorRate = 0.0;
	protected double maxMeshPacketErrorRate = 0.0;
	protected double minMeshPacketErrorRate = 0.0;
	/**
	 * The adjusted-ease triple is separate from the unadjusted-ease triple above it. No code here
	 * derives one from the other, so each must be set on its own.
	 */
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
	 * The last-update triple is held as int, like the other int metrics, and carries no unit in
	 * this class.
	 */
	protected int avgNeighLastUpdate = 0;
	protected int maxNeighLastUpdate = 0;
	protected int minNeighLastUpdate = 0;
	protected long avgMeshNeighAsParentTxPkts = 0L;
	protected long maxMeshNeighAsParentTxPkts = 0L;
	protected long minMeshNeighAsParentTxPkts = 0L;
	protected int avgNeighRapEase = 0;
	protected int maxNeighRapEase = 0;
	protected int minNeighRapEase = 0;
	protected int avgNeighParentChange = 0;
	protected int maxNeighParentChange = 0;
	protected int minNeighParentChange = 0;
	protected long avgMeshNeighAsParentRxPkts = 0L;
	protected long maxMeshNeighAsParentRxPkts = 0L;
	protected long minMeshNeighAsParentRxPkts = 0L;
	protected int avgNeighLinkSnr = 0;
	protected int maxNeighLinkSnr = 0;
	protected int minNeighLinkSnr = 0;
	/**
	 * The per-minute triples are stored values, not rates computed from the matching total-count
	 * fields. Setting maxMeshNeighTotalTxPkts, for example, leaves
	 * maxMeshNeighTotalTxPktsPerMinute unchanged.
	 */
	protected long avgMeshNeighTotalTxPktsPerMinute = 0L;
	protected long maxMeshNeighTotalTxPktsPerMinute = 0L;
	protected long minMeshNeighTotalTxPktsPerMinute = 0L;
	protected long avgMeshNeighSuccessTxPktsPerMinute = 0L;
	protected long maxMeshNeighSuccessTxPktsPerMinute = 0L;
	protected long minMeshNeighSuccessTxPktsPerMinute = 0L;
	protected int avgNeighRxParent = 0;
	protected int maxNeighRxParent = 0;
	protected int minNeighRxParent = 0;
	/**
	 * The poor-SNR received-packet triple is int, unlike the long packet triples around it. Its
	 * accessors take and return int, so a caller holding a long count must narrow it first.
	 */
	protected int avgMeshNeighPoorSnrRxPkts = 0;
	protected int maxMeshNeighPoorSnrRxPkts = 0;
	protected int minMeshNeighPoorSnrRxPkts = 0;
	protected long avgMeshNeighRetriesTxPkts = 0L;
	protected long maxMeshNeighRetriesTxPkts = 0L;
	protected long minMeshNeighRetriesTxPkts = 0L;
	protected int avgNeighTxParent = 0;
	protected int maxNeighTxParent = 0;
	protected int minNeighTxParent = 0;
	protected long avgMeshNeighTotalTxPkts = 0L;
	protected long maxMeshNeighTotalTxPkts = 0L;
	protected long minMeshNeighTotalTxPkts = 0L;
	/**
	 * Starts at 0 and is set only through setTotalCount. No code in this class relates it to the
	 * triples or uses it as a divisor, so an average of zero rows is never computed here.
	 */
	protected int totalCount = 0;
	/**
	 * Starts at 0L and is stored as given. This class attaches no time zone or unit to it.
	 */
	protected long eventTime = 0L;


    /***************************************************************************
    * Member variable names
    **************************************************************************/
	public static final String MAC_ADDRESS = "macAddress";
	/**
	 * These constants must stay exactly equal to the matching field names. Code that refers to a
	 * field by this text stops matching if a field is renamed and the constant is not, or the
	 * other way round.
	 */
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
	 * Matches the totalCount field name. It is the only constant in this block outside the MAC
	 * addresses and metric triples, apart from EVENT_TIME.
	 */
	public static final String TOTAL_COUNT = "totalCount";
	/**
	 * Matches the eventTime field name. Keep it in step with the field, as with the constants
	 * above.
	 */
	public static final String EVENT_TIME = "eventTime";

    /***************************************************************************
     * Returns the entity class that corresponds to this class
     **************************************************************************/
    @Override
    public Class<?> getEntityClass()
    {
        // Returns the class literal of AggrHrBridgeLinkStats, not this abstract class. Callers
        // that ask for the entity class of any subclass get that same type back.
        return AggrHrBridgeLinkStats.class;
    }

    /***************************************************************************
    * Member variable accessors
    **************************************************************************/
	public String getMacAddress()
	{
		// Returns the stored value, which is null when setMacAddress has never been called.
		return macAddress;
	}
	
	/**
	 * Only assigns the field. It does not save anything; in this class, only
	 * propagatePartitionMask calls ObjectManager.saveObject.
	 */
	public void setMacAddress(String macAddress)
	{
		this.macAddress = macAddress;
	}
	public String getMacAddressNeigh()
	{
		return macAddressNeigh;
	}
	
	/**
	 * Assigns the field directly, with no check against macAddress and no normalisation of case or
	 * separators.
	 */
	public void setMacAddressNeigh(String macAddressNeigh)
	{
		this.macAddressNeigh = macAddressNeigh;
	}
	public int getAvgNeighUnadjustedEase()
	{
		return avgNeighUnadjustedEase;
	}
	
	/**
	 * Every setter below follows this pattern: one field, no validation and no side effects.
	 * Setting the average does not change the stored max or min.
	 */
	public void setAvgNeighUnadjustedEase(int avgNeighUnadjustedEase)
	{
		this.avgNeighUnadjustedEase = avgNeighUnadjustedEase;
	}
	public int getMaxNeighUnadjustedEase()
	{
		return maxNeighUnadjustedEase;
	}
	
	public void setMaxNeighUnadjustedEase(int maxNeighUnadjustedEase)
	{
		this.maxNeighUnadjustedEase = maxNeighUnadjustedEase;
	}
	public int getMinNeighUnadjustedEase()
	{
		return minNeighUnadjustedEase;
	}
	
	public void setMinNeighUnadjustedEase(int minNeighUnadjustedEase)
	{
		this.minNeighUnadjustedEase = minNeighUnadjustedEase;
	}
	public int getAvgNeighSnrUp()
	{
		return avgNeighSnrUp;
	}
	
	public void setAvgNeighSnrUp(int avgNeighSnrUp)
	{
		this.avgNeighSnrUp = avgNeighSnrUp;
	}
	public int getMaxNeighSnrUp()
	{
		return maxNeighSnrUp;
	}
	
	public void setMaxNeighSnrUp(int maxNeighSnrUp)
	{
		this.maxNeighSnrUp = maxNeighSnrUp;
	}
	public int getMinNeighSnrUp()
	{
		return minNeighSnrUp;
	}
	
	public void setMinNeighSnrUp(int minNeighSnrUp)
	{
		this.minNeighSnrUp = minNeighSnrUp;
	}
	public int getAvgNeighType()
	{
		return avgNeighType;
	}
	
	public void setAvgNeighType(int avgNeighType)
	{
		this.avgNeighType = avgNeighType;
	}
	public int getMaxNeighType()
	{
		return maxNeighType;
	}
	
	public void setMaxNeighType(int maxNeighType)
	{
		this.maxNeighType = maxNeighType;
	}
	public int getMinNeighType()
	{
		return minNeighType;
	}
	
	public void setMinNeighType(int minNeighType)
	{
		this.minNeighType = minNeighType;
	}
	public long getAvgMeshNeighSuccessTxPkts()
	{
		return avgMeshNeighSuccessTxPkts;
	}
	
	/**
	 * The parameter is long, so very large counts pass through unchanged. Negative values are
	 * stored too, because nothing checks the sign.
	 */
	public void setAvgMeshNeighSuccessTxPkts(long avgMeshNeighSuccessTxPkts)
	{
		this.avgMeshNeighSuccessTxPkts = avgMeshNeighSuccessTxPkts;
	}
	public long getMaxMeshNeighSuccessTxPkts()
	{
		return maxMeshNeighSuccessTxPkts;
	}
	
	public void setMaxMeshNeighSuccessTxPkts(long maxMeshNeighSuccessTxPkts)
	{
		this.maxMeshNeighSuccessTxPkts = maxMeshNeighSuccessTxPkts;
	}
	public long getMinMeshNeighSuccessTxPkts()
	{
		return minMeshNeighSuccessTxPkts;
	}
	
	public void setMinMeshNeighSuccessTxPkts(long minMeshNeighSuccessTxPkts)
	{
		this.minMeshNeighSuccessTxPkts = minMeshNeighSuccessTxPkts;
	}
	/**
	 * Returns the stored double unchanged. A value set to NaN or infinity comes back as the same
	 * value, because the setter does not filter it.
	 */
	public double getAvgMeshPacketErrorRate()
	{
		return avgMeshPacketErrorRate;
	}
	
	/**
	 * Any double is accepted. The code puts no 0 to 1 range or percentage scale on the rate.
	 */
	public void setAvgMeshPacketErrorRate(double avgMeshPacketErrorRate)
	{
		this.avgMeshPacketErrorRate = avgMeshPacketErrorRate;
	}
	public double getMaxMeshPacketErrorRate()
	{
		return maxMeshPacketErrorRate;
	}
	
	public void setMaxMeshPacketErrorRate(double maxMeshPacketErrorRate)
	{
		this.maxMeshPacketErrorRate = maxMeshPacketErrorRate;
	}
	public double getMinMeshPacketErrorRate()
	{
		return minMeshPacketErrorRate;
	}
	
	public void setMinMeshPacketErrorRate(double minMeshPacketErrorRate)
	{
		this.minMeshPacketErrorRate = minMeshPacketErrorRate;
	}
	public int getAvgNeighAdjustedEase()
	{
		return avgNeighAdjustedEase;
	}
	
	public void setAvgNeighAdjustedEase(int avgNeighAdjustedEase)
	{
		this.avgNeighAdjustedEase = avgNeighAdjustedEase;
	}
	public int getMaxNeighAdjustedEase()
	{
		return maxNeighAdjustedEase;
	}
	
	public void setMaxNeighAdjustedEase(int maxNeighAdjustedEase)
	{
		this.maxNeighAdjustedEase = maxNeighAdjustedEase;
	}
	public int getMinNeighAdjustedEase()
	{
		return minNeighAdjustedEase;
	}
	
	public void setMinNeighAdjustedEase(int minNeighAdjustedEase)
	{
		this.minNeighAdjustedEase = minNeighAdjustedEase;
	}
	public int getAvgNeighPoorSnr()
	{
		return avgNeighPoorSnr;
	}
	
	public void setAvgNeighPoorSnr(int avgNeighPoorSnr)
	{
		this.avgNeighPoorSnr = avgNeighPoorSnr;
	}
	public int getMaxNeighPoorSnr()
	{
		return maxNeighPoorSnr;
	}
	
	public void setMaxNeighPoorSnr(int maxNeighPoorSnr)
	{
		this.maxNeighPoorSnr = maxNeighPoorSnr;
	}
	public int getMinNeighPoorSnr()
	{
		return minNeighPoorSnr;
	}
	
	public void setMinNeighPoorSnr(int minNeighPoorSnr)
	{
		this.minNeighPoorSnr = minNeighPoorSnr;
	}
	public int getAvgNeighSnrDown()
	{
		return avgNeighSnrDown;
	}
	
	public void setAvgNeighSnrDown(int avgNeighSnrDown)
	{
		this.avgNeighSnrDown = avgNeighSnrDown;
	}
	public int getMaxNeighSnrDown()
	{
		return maxNeighSnrDown;
	}
	
	public void setMaxNeighSnrDown(int maxNeighSnrDown)
	{
		this.maxNeighSnrDown = maxNeighSnrDown;
	}
	public int getMinNeighSnrDown()
	{
		return minNeighSnrDown;
	}
	
	public void setMinNeighSnrDown(int minNeighSnrDown)
	{
		this.minNeighSnrDown = minNeighSnrDown;
	}
	public int getAvgNeighLastUpdate()
	{
		return avgNeighLastUpdate;
	}
	
	public void setAvgNeighLastUpdate(int avgNeighLastUpdate)
	{
		this.avgNeighLastUpdate = avgNeighLastUpdate;
	}
	public int getMaxNeighLastUpdate()
	{
		return maxNeighLastUpdate;
	}
	
	public void setMaxNeighLastUpdate(int maxNeighLastUpdate)
	{
		this.maxNeighLastUpdate = maxNeighLastUpdate;
	}
	public int getMinNeighLastUpdate()
	{
		return minNeighLastUpdate;
	}
	
	public void setMinNeighLastUpdate(int minNeighLastUpdate)
	{
		this.minNeighLastUpdate = minNeighLastUpdate;
	}
	public long getAvgMeshNeighAsParentTxPkts()
	{
		return avgMeshNeighAsParentTxPkts;
	}
	
	public void setAvgMeshNeighAsParentTxPkts(long avgMeshNeighAsParentTxPkts)
	{
		this.avgMeshNeighAsParentTxPkts = avgMeshNeighAsParentTxPkts;
	}
	public long getMaxMeshNeighAsParentTxPkts()
	{
		return maxMeshNeighAsParentTxPkts;
	}
	
	public void setMaxMeshNeighAsParentTxPkts(long maxMeshNeighAsParentTxPkts)
	{
		this.maxMeshNeighAsParentTxPkts = maxMeshNeighAsParentTxPkts;
	}
	public long getMinMeshNeighAsParentTxPkts()
	{
		return minMeshNeighAsParentTxPkts;
	}
	
	public void setMinMeshNeighAsParentTxPkts(long minMeshNeighAsParentTxPkts)
	{
		this.minMeshNeighAsParentTxPkts = minMeshNeighAsParentTxPkts;
	}
	public int getAvgNeighRapEase()
	{
		return avgNeighRapEase;
	}
	
	public void setAvgNeighRapEase(int avgNeighRapEase)
	{
		this.avgNeighRapEase = avgNeighRapEase;
	}
	public int getMaxNeighRapEase()
	{
		return maxNeighRapEase;
	}
	
	public void setMaxNeighRapEase(int maxNeighRapEase)
	{
		this.maxNeighRapEase = maxNeighRapEase;
	}
	public int getMinNeighRapEase()
	{
		return minNeighRapEase;
	}
	
	public void setMinNeighRapEase(int minNeighRapEase)
	{
		this.minNeighRapEase = minNeighRapEase;
	}
	public int getAvgNeighParentChange()
	{
		return avgNeighParentChange;
	}
	
	public void setAvgNeighParentChange(int avgNeighParentChange)
	{
		this.avgNeighParentChange = avgNeighParentChange;
	}
	public int getMaxNeighParentChange()
	{
		return maxNeighParentChange;
	}
	
	public void setMaxNeighParentChange(int maxNeighParentChange)
	{
		this.maxNeighParentChange = maxNeighParentChange;
	}
	public int getMinNeighParentChange()
	{
		return minNeighParentChange;
	}
	
	public void setMinNeighParentChange(int minNeighParentChange)
	{
		this.minNeighParentChange = minNeighParentChange;
	}
	public long getAvgMeshNeighAsParentRxPkts()
	{
		return avgMeshNeighAsParentRxPkts;
	}
	
	public void setAvgMeshNeighAsParentRxPkts(long avgMeshNeighAsParentRxPkts)
	{
		this.avgMeshNeighAsParentRxPkts = avgMeshNeighAsParentRxPkts;
	}
	public long getMaxMeshNeighAsParentRxPkts()
	{
		return maxMeshNeighAsParentRxPkts;
	}
	
	public void setMaxMeshNeighAsParentRxPkts(long maxMeshNeighAsParentRxPkts)
	{
		this.maxMeshNeighAsParentRxPkts = maxMeshNeighAsParentRxPkts;
	}
	public long getMinMeshNeighAsParentRxPkts()
	{
		return minMeshNeighAsParentRxPkts;
	}
	
	public void setMinMeshNeighAsParentRxPkts(long minMeshNeighAsParentRxPkts)
	{
		this.minMeshNeighAsParentRxPkts = minMeshNeighAsParentRxPkts;
	}
	public int getAvgNeighLinkSnr()
	{
		return avgNeighLinkSnr;
	}
	
	public void setAvgNeighLinkSnr(int avgNeighLinkSnr)
	{
		this.avgNeighLinkSnr = avgNeighLinkSnr;
	}
	public int getMaxNeighLinkSnr()
	{
		return maxNeighLinkSnr;
	}
	
	public void setMaxNeighLinkSnr(int maxNeighLinkSnr)
	{
		this.maxNeighLinkSnr = maxNeighLinkSnr;
	}
	public int getMinNeighLinkSnr()
	{
		return minNeighLinkSnr;
	}
	
	public void setMinNeighLinkSnr(int minNeighLinkSnr)
	{
		this.minNeighLinkSnr = minNeighLinkSnr;
	}
	public long getAvgMeshNeighTotalTxPktsPerMinute()
	{
		return avgMeshNeighTotalTxPktsPerMinute;
	}
	
	/**
	 * Stores the given per-minute value as is. It is not recomputed from avgMeshNeighTotalTxPkts.
	 */
	public void setAvgMeshNeighTotalTxPktsPerMinute(long avgMeshNeighTotalTxPktsPerMinute)
	{
		this.avgMeshNeighTotalTxPktsPerMinute = avgMeshNeighTotalTxPktsPerMinute;
	}
	public long getMaxMeshNeighTotalTxPktsPerMinute()
	{
		return maxMeshNeighTotalTxPktsPerMinute;
	}
	
	public void setMaxMeshNeighTotalTxPktsPerMinute(long maxMeshNeighTotalTxPktsPerMinute)
	{
		this.maxMeshNeighTotalTxPktsPerMinute = maxMeshNeighTotalTxPktsPerMinute;
	}
	public long getMinMeshNeighTotalTxPktsPerMinute()
	{
		return minMeshNeighTotalTxPktsPerMinute;
	}
	
	public void setMinMeshNeighTotalTxPktsPerMinute(long minMeshNeighTotalTxPktsPerMinute)
	{
		this.minMeshNeighTotalTxPktsPerMinute = minMeshNeighTotalTxPktsPerMinute;
	}
	public long getAvgMeshNeighSuccessTxPktsPerMinute()
	{
		return avgMeshNeighSuccessTxPktsPerMinute;
	}
	
	public void setAvgMeshNeighSuccessTxPktsPerMinute(long avgMeshNeighSuccessTxPktsPerMinute)
	{
		this.avgMeshNeighSuccessTxPktsPerMinute = avgMeshNeighSuccessTxPktsPerMinute;
	}
	public long getMaxMeshNeighSuccessTxPktsPerMinute()
	{
		return maxMeshNeighSuccessTxPktsPerMinute;
	}
	
	public void setMaxMeshNeighSuccessTxPktsPerMinute(long maxMeshNeighSuccessTxPktsPerMinute)
	{
		this.maxMeshNeighSuccessTxPktsPerMinute = maxMeshNeighSuccessTxPktsPerMinute;
	}
	public long getMinMeshNeighSuccessTxPktsPerMinute()
	{
		return minMeshNeighSuccessTxPktsPerMinute;
	}
	
	public void setMinMeshNeighSuccessTxPktsPerMinute(long minMeshNeighSuccessTxPktsPerMinute)
	{
		this.minMeshNeighSuccessTxPktsPerMinute = minMeshNeighSuccessTxPktsPerMinute;
	}
	public int getAvgNeighRxParent()
	{
		return avgNeighRxParent;
	}
	
	public void setAvgNeighRxParent(int avgNeighRxParent)
	{
		this.avgNeighRxParent = avgNeighRxParent;
	}
	public int getMaxNeighRxParent()
	{
		return maxNeighRxParent;
	}
	
	public void setMaxNeighRxParent(int maxNeighRxParent)
	{
		this.maxNeighRxParent = maxNeighRxParent;
	}
	public int getMinNeighRxParent()
	{
		return minNeighRxParent;
	}
	
	public void setMinNeighRxParent(int minNeighRxParent)
	{
		this.minNeighRxParent = minNeighRxParent;
	}
	public int getAvgMeshNeighPoorSnrRxPkts()
	{
		return avgMeshNeighPoorSnrRxPkts;
	}
	
	/**
	 * Takes an int, unlike most packet setters, so the caller must fit the value into the int
	 * range before calling.
	 */
	public void setAvgMeshNeighPoorSnrRxPkts(int avgMeshNeighPoorSnrRxPkts)
	{
		this.avgMeshNeighPoorSnrRxPkts = avgMeshNeighPoorSnrRxPkts;
	}
	public int getMaxMeshNeighPoorSnrRxPkts()
	{
		return maxMeshNeighPoorSnrRxPkts;
	}
	
	public void setMaxMeshNeighPoorSnrRxPkts(int maxMeshNeighPoorSnrRxPkts)
	{
		this.maxMeshNeighPoorSnrRxPkts = maxMeshNeighPoorSnrRxPkts;
	}
	public int getMinMeshNeighPoorSnrRxPkts()
	{
		return minMeshNeighPoorSnrRxPkts;
	}
	
	public void setMinMeshNeighPoorSnrRxPkts(int minMeshNeighPoorSnrRxPkts)
	{
		this.minMeshNeighPoorSnrRxPkts = minMeshNeighPoorSnrRxPkts;
	}
	public long getAvgMeshNeighRetriesTxPkts()
	{
		return avgMeshNeighRetriesTxPkts;
	}
	
	public void setAvgMeshNeighRetriesTxPkts(long avgMeshNeighRetriesTxPkts)
	{
		this.avgMeshNeighRetriesTxPkts = avgMeshNeighRetriesTxPkts;
	}
	public long getMaxMeshNeighRetriesTxPkts()
	{
		return maxMeshNeighRetriesTxPkts;
	}
	
	public void setMaxMeshNeighRetriesTxPkts(long maxMeshNeighRetriesTxPkts)
	{
		this.maxMeshNeighRetriesTxPkts = maxMeshNeighRetriesTxPkts;
	}
	public long getMinMeshNeighRetriesTxPkts()
	{
		return minMeshNeighRetriesTxPkts;
	}
	
	public void setMinMeshNeighRetriesTxPkts(long minMeshNeighRetriesTxPkts)
	{
		this.minMeshNeighRetriesTxPkts = minMeshNeighRetriesTxPkts;
	}
	public int getAvgNeighTxParent()
	{
		return avgNeighTxParent;
	}
	
	public void setAvgNeighTxParent(int avgNeighTxParent)
	{
		this.avgNeighTxParent = avgNeighTxParent;
	}
	public int getMaxNeighTxParent()
	{
		return maxNeighTxParent;
	}
	
	public void setMaxNeighTxParent(int maxNeighTxParent)
	{
		this.maxNeighTxParent = maxNeighTxParent;
	}
	public int getMinNeighTxParent()
	{
		return minNeighTxParent;
	}
	
	public void setMinNeighTxParent(int minNeighTxParent)
	{
		this.minNeighTxParent = minNeighTxParent;
	}
	public long getAvgMeshNeighTotalTxPkts()
	{
		return avgMeshNeighTotalTxPkts;
	}
	
	public void setAvgMeshNeighTotalTxPkts(long avgMeshNeighTotalTxPkts)
	{
		this.avgMeshNeighTotalTxPkts = avgMeshNeighTotalTxPkts;
	}
	public long getMaxMeshNeighTotalTxPkts()
	{
		return maxMeshNeighTotalTxPkts;
	}
	
	public void setMaxMeshNeighTotalTxPkts(long maxMeshNeighTotalTxPkts)
	{
		this.maxMeshNeighTotalTxPkts = maxMeshNeighTotalTxPkts;
	}
	public long getMinMeshNeighTotalTxPkts()
	{
		return minMeshNeighTotalTxPkts;
	}
	
	public void setMinMeshNeighTotalTxPkts(long minMeshNeighTotalTxPkts)
	{
		this.minMeshNeighTotalTxPkts = minMeshNeighTotalTxPkts;
	}
	/**
	 * Returns the stored count, which is 0 for a fresh instance.
	 */
	public int getTotalCount()
	{
		return totalCount;
	}
	
	/**
	 * Accepts any int, including zero or negative values. Nothing here reacts to the new count.
	 */
	public void setTotalCount(int totalCount)
	{
		this.totalCount = totalCount;
	}
	/**
	 * Returns the raw long exactly as it was set, or 0L when never set.
	 */
	public long getEventTime()
	{
		return eventTime;
	}
	
	/**
	 * Overwrites the event time with no check of order against any earlier value.
	 */
	public void setEventTime(long eventTime)
	{
		this.eventTime = eventTime;
	}


    /*******************************************************************************
    * ******************************************************************************
    * Method overrides
    * ******************************************************************************
    *******************************************************************************/

    /***************************************************************************
     * Instances of this class and its subclasses are always read-only.
     **************************************************************************/
    @Override
    public final boolean isReadOnly()
    {
    	// Always true, and the method is final, so no subclass can make these objects writable
    	// through this hook.
    	return true;
    }

    /***************************************************************************
     * secondary methods that trigger a secondary save of an MO
     **************************************************************************/
    @Override
    public void propagatePartitionMask(PartitionMask mask) throws InternalException, ObjectNotFoundException, ValidationException
    {
        /* Call superclass that assigns partition mask to this MO*/
        super.propagatePartitionMask(mask);

        /* Set mask on this MO */
        this.setPartitionMask(mask);

        /* Trigger a secondary save of this MO */
        AggrHrBridgeLinkStatsCG cg = (AggrHrBridgeLinkStatsCG) ObjectManager.getInstance().saveObject(this);

    }

    /*******************************************************************************
    * ******************************************************************************
    * Helpers
    * ******************************************************************************
    *******************************************************************************/


 	@Override
    public String getObjectName()
    {
        // Builds the label from a fixed prefix and the inherited object id. The prefix literal
        // holds the same text as CLASSNAME followed by one space, but it does not read the
        // constant, so a change to one leaves the other untouched.
        StringBuilder sb = new StringBuilder();
        sb.append("AggrHrBridgeLinkStats ");
        // The id comes from getObjectId on the superclass. If it returns 42, for example, the
        // result is "AggrHrBridgeLinkStats 42".
        sb.append(getObjectId());
        // A new builder is made on each call, so the returned string is built afresh every time
        // and reflects the id current at that moment.
        return sb.toString();
    }

}

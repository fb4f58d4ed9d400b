/*
 * Holds one read-only record of aggregated voice-call statistics for a slot on a device named by
 * its MAC address. For each measure (rejected roam calls, calls rejected by QoS policy, by PHY
 * rate, by bad parameters or by short bandwidth, total roam calls, bandwidth in use, total calls
 * and total rejected calls) it keeps an average, maximum and minimum, plus the sample count and
 * report time. Values enter and leave only through plain setters and getters that neither compute
 * nor check anything, so keeping min, avg and max consistent is up to whoever fills the record. A
 * partition mask change is applied and then saved through the shared ObjectManager, and the
 * display name is built from MAC address, slot and event time.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Abstract base: getEntityClass reports the concrete AggrDaLradIfVoiceStats class, whose simple
 * name is the same string as CLASSNAME.
 */
public abstract class AggrDaLradIfVoiceStatsCG extends ManagedObject
{

	/**
	* The name to use when referencing this class.
    */
    public static final String CLASSNAME = "AggrDaLradIfVoiceStats";

	/**
	 * Slot, MAC address and event time are the three parts joined into getObjectName, so they are
	 * what tells two records apart in that name; a new record starts with slot 0 and a null
	 * address.
	 */
	protected int slotId = 0;
	protected String macAddress = null;
	/**
	 * Every measure is an avg/max/min triple of longs that starts at 0, so a record whose setters
	 * were never called reads as all zeros rather than as missing data.
	 */
	protected long avgRejectedRoamCalls = 0;
	protected long maxRejectedRoamCalls = 0;
	protected long minRejectedRoamCalls = 0;
	protected long avgQosPolicyRejectedCalls = 0;
	protected long maxQosPolicyRejectedCalls = 0;
	protected long minQosPolicyRejectedCalls = 0;
	protected long avgPhyRateRejectedCalls = 0;
	protected long maxPhyRateRejectedCalls = 0;
	protected long minPhyRateRejectedCalls = 0;
	protected long avgTotalRoamCalls = 0;
	protected long maxTotalRoamCalls = 0;
	protected long minTotalRoamCalls = 0;
	protected long avgBadParamsRejectedCalls = 0;
	protected long maxBadParamsRejectedCalls = 0;
	protected long minBadParamsRejectedCalls = 0;
	protected long avgInsufBwRejectedCalls = 0;
	protected long maxInsufBwRejectedCalls = 0;
	protected long minInsufBwRejectedCalls = 0;
	protected long avgBwInUse = 0;
	protected long maxBwInUse = 0;
	protected long minBwInUse = 0;
	protected long avgTotalCalls = 0;
	protected long maxTotalCalls = 0;
	protected long minTotalCalls = 0;
	protected long avgTotalRejectedCalls = 0;
	protected long maxTotalRejectedCalls = 0;
	protected long minTotalRejectedCalls = 0;
	
	protected int totalCount = 0; //samples whom data is averaged over
	protected long eventTime = 0;//time of report
	
			
	/**
	 * Each constant's value spells the matching field name exactly, so renaming a field means
	 * renaming the string here as well to keep them in step.
	 */
	public final static String SLOT_ID = "slotId";
	public final static String MAC_ADDRESS = "macAddress";
	public final static String AVG_REJECTED_ROAM_CALLS = "avgRejectedRoamCalls";
	public final static String MAX_REJECTED_ROAM_CALLS = "maxRejectedRoamCalls";
	public final static String MIN_REJECTED_ROAM_CALLS = "minRejectedRoamCalls";
	public final static String AVG_QOS_POLICY_REJECTED_CALLS = "avgQosPolicyRejectedCalls";
	public final static String MAX_QOS_POLICY_REJECTED_CALLS = "maxQosPolicyRejectedCalls";
	public final static String MIN_QOS_POLICY_REJECTED_CALLS = "minQosPolicyRejectedCalls";
	public final static String AVG_PHY_RATE_REJECTED_CALLS = "avgPhyRateRejectedCalls";
	public final static String MAX_PHY_RATE_REJECTED_CALLS = "maxPhyRateRejectedCalls";
	public final static String MIN_PHY_RATE_REJECTED_CALLS = "minPhyRateRejectedCalls";
	public final static String AVG_TOTAL_ROAM_CALLS = "avgTotalRoamCalls";
	public final static String MAX_TOTAL_ROAM_CALLS = "maxTotalRoamCalls";
	public final static String MIN_TOTAL_ROAM_CALLS = "minTotalRoamCalls";
	public final static String AVG_BAD_PARAMS_REJECTED_CALLS = "avgBadParamsRejectedCalls";
	public final static String MAX_BAD_PARAMS_REJECTED_CALLS = "maxBadParamsRejectedCalls";
	public final static String MIN_BAD_PARAMS_REJECTED_CALLS = "minBadParamsRejectedCalls";
	public final static String AVG_INSUF_BW_REJECTED_CALLS = "avgInsufBwRejectedCalls";
	public final static String MAX_INSUF_BW_REJECTED_CALLS = "maxInsufBwRejectedCalls";
	public final static String MIN_INSUF_BW_REJECTED_CALLS = "minInsufBwRejectedCalls";
	public final static String AVG_BW_IN_USE = "avgBwInUse";
	public final static String MAX_BW_IN_USE = "maxBwInUse";
	public final static String MIN_BW_IN_USE = "minBwInUse";
	public final static String AVG_TOTAL_CALLS = "avgTotalCalls";
	public final static String MAX_TOTAL_CALLS = "maxTotalCalls";
	public final static String MIN_TOTAL_CALLS = "minTotalCalls";
	public final static String AVG_TOTAL_REJECTED_CALLS = "avgTotalRejectedCalls";
	public final static String MAX_TOTAL_REJECTED_CALLS = "maxTotalRejectedCalls";
	public final static String MIN_TOTAL_REJECTED_CALLS = "minTotalRejectedCalls";
	public final static String TOTAL_COUNT = "totalCount";
	public final static String EVENT_TIME = "eventTime";
	
	
	/**
	 * Returns the concrete subclass rather than this abstract class.
	 */
	@Override
	public Class<?> getEntityClass()
	{
		return AggrDaLradIfVoiceStats.class;
	}
	public int getSlotId()
	{
		return slotId;
	}
	public void setSlotId(int slotId)
	{
		this.slotId = slotId;
	}
	public String getMacAddress()
	{
		return macAddress;
	}
	/**
	 * Stores the value as given, null included; a null address later shows up as the text "null"
	 * in getObjectName.
	 */
	public void setMacAddress(String macAddress)
	{
		this.macAddress = macAddress;
	}
	public long getAvgRejectedRoamCalls()
	{
		return avgRejectedRoamCalls;
	}
	public void setAvgRejectedRoamCalls(long avgRejectedRoamCalls)
	{
		this.avgRejectedRoamCalls = avgRejectedRoamCalls;
	}
	public long getMaxRejectedRoamCalls()
	{
		return maxRejectedRoamCalls;
	}
	public void setMaxRejectedRoamCalls(long maxRejectedRoamCalls)
	{
		this.maxRejectedRoamCalls = maxRejectedRoamCalls;
	}
	public long getMinRejectedRoamCalls()
	{
		return minRejectedRoamCalls;
	}
	public void setMinRejectedRoamCalls(long minRejectedRoamCalls)
	{
		this.minRejectedRoamCalls = minRejectedRoamCalls;
	}
	public long getAvgQosPolicyRejectedCalls()
	{
		return avgQosPolicyRejectedCalls;
	}
	public void setAvgQosPolicyRejectedCalls(long avgQosPolicyRejectedCalls)
	{
		this.avgQosPolicyRejectedCalls = avgQosPolicyRejectedCalls;
	}
	public long getMaxQosPolicyRejectedCalls()
	{
		return maxQosPolicyRejectedCalls;
	}
	public void setMaxQosPolicyRejectedCalls(long maxQosPolicyRejectedCalls)
	{
		this.maxQosPolicyRejectedCalls = maxQosPolicyRejectedCalls;
	}
	public long getMinQosPolicyRejectedCalls()
	{
		return minQosPolicyRejectedCalls;
	}
	public void setMinQosPolicyRejectedCalls(long minQosPolicyRejectedCalls)
	{
		this.minQosPolicyRejectedCalls = minQosPolicyRejectedCalls;
	}
	public long getAvgPhyRateRejectedCalls()
	{
		return avgPhyRateRejectedCalls;
	}
	public void setAvgPhyRateRejectedCalls(long avgPhyRateRejectedCalls)
	{
		this.avgPhyRateRejectedCalls = avgPhyRateRejectedCalls;
	}
	public long getMaxPhyRateRejectedCalls()
	{
		return maxPhyRateRejectedCalls;
	}
	public void setMaxPhyRateRejectedCalls(long maxPhyRateRejectedCalls)
	{
		this.maxPhyRateRejectedCalls = maxPhyRateRejectedCalls;
	}
	public long getMinPhyRateRejectedCalls()
	{
		return minPhyRateRejectedCalls;
	}
	public void setMinPhyRateRejectedCalls(long minPhyRateRejectedCalls)
	{
		this.minPhyRateRejectedCalls = minPhyRateRejectedCalls;
	}
	public long getAvgTotalRoamCalls()
	{
		return avgTotalRoamCalls;
	}
	public void setAvgTotalRoamCalls(long avgTotalRoamCalls)
	{
		this.avgTotalRoamCalls = avgTotalRoamCalls;
	}
	public long getMaxTotalRoamCalls()
	{
		return maxTotalRoamCalls;
	}
	public void setMaxTotalRoamCalls(long maxTotalRoamCalls)
	{
		this.maxTotalRoamCalls = maxTotalRoamCalls;
	}
	public long getMinTotalRoamCalls()
	{
		return minTotalRoamCalls;
	}
	public void setMinTotalRoamCalls(long minTotalRoamCalls)
	{
		this.minTotalRoamCalls = minTotalRoamCalls;
	}
	public long getAvgBadParamsRejectedCalls()
	{
		return avgBadParamsRejectedCalls;
	}
	public void setAvgBadParamsRejectedCalls(long avgBadParamsRejectedCalls)
	{
		this.avgBadParamsRejectedCalls = avgBadParamsRejectedCalls;
	}
	public long getMaxBadParamsRejectedCalls()
	{
		return maxBadParamsRejectedCalls;
	}
	public void setMaxBadParamsRejectedCalls(long maxBadParamsRejectedCalls)
	{
		this.maxBadParamsRejectedCalls = maxBadParamsRejectedCalls;
	}
	public long getMinBadParamsRejectedCalls()
	{
		return minBadParamsRejectedCalls;
	}
	public void setMinBadParamsRejectedCalls(long minBadParamsRejectedCalls)
	{
		this.minBadParamsRejectedCalls = minBadParamsRejectedCalls;
	}
	public long getAvgInsufBwRejectedCalls()
	{
		return avgInsufBwRejectedCalls;
	}
	public void setAvgInsufBwRejectedCalls(long avgInsufBwRejectedCalls)
	{
		this.avgInsufBwRejectedCalls = avgInsufBwRejectedCalls;
	}
	public long getMaxInsufBwRejectedCalls()
	{
		return maxInsufBwRejectedCalls;
	}
	public void setMaxInsufBwRejectedCalls(long maxInsufBwRejectedCalls)
	{
		this.maxInsufBwRejectedCalls = maxInsufBwRejectedCalls;
	}
	public long getMinInsufBwRejectedCalls()
	{
		return minInsufBwRejectedCalls;
	}
	public void setMinInsufBwRejectedCalls(long minInsufBwRejectedCalls)
	{
		this.minInsufBwRejectedCalls = minInsufBwRejectedCalls;
	}
	public long getAvgBwInUse()
	{
		return avgBwInUse;
	}
	public void setAvgBwInUse(long avgBwInUse)
	{
		this.avgBwInUse = avgBwInUse;
	}
	public long getMaxBwInUse()
	{
		return maxBwInUse;
	}
	public void setMaxBwInUse(long maxBwInUse)
	{
		this.maxBwInUse = maxBwInUse;
	}
	public long getMinBwInUse()
	{
		return minBwInUse;
	}
	public void setMinBwInUse(long minBwInUse)
	{
		this.minBwInUse = minBwInUse;
	}
	public long getAvgTotalCalls()
	{
		return avgTotalCalls;
	}
	public void setAvgTotalCalls(long avgTotalCalls)
	{
		this.avgTotalCalls = avgTotalCalls;
	}
	public long getMaxTotalCalls()
	{
		return maxTotalCalls;
	}
	public void setMaxTotalCalls(long maxTotalCalls)
	{
		this.maxTotalCalls = maxTotalCalls;
	}
	public long getMinTotalCalls()
	{
		return minTotalCalls;
	}
	public void setMinTotalCalls(long minTotalCalls)
	{
		this.minTotalCalls = minTotalCalls;
	}
	public long getAvgTotalRejectedCalls()
	{
		return avgTotalRejectedCalls;
	}
	public void setAvgTotalRejectedCalls(long avgTotalRejectedCalls)
	{
		this.avgTotalRejectedCalls = avgTotalRejectedCalls;
	}
	public long getMaxTotalRejectedCalls()
	{
		return maxTotalRejectedCalls;
	}
	public void setMaxTotalRejectedCalls(long maxTotalRejectedCalls)
	{
		this.maxTotalRejectedCalls = maxTotalRejectedCalls;
	}
	public long getMinTotalRejectedCalls()
	{
		return minTotalRejectedCalls;
	}
	public void setMinTotalRejectedCalls(long minTotalRejectedCalls)
	{
		this.minTotalRejectedCalls = minTotalRejectedCalls;
	}
	public int getTotalCount()
	{
		return totalCount;
	}
	/**
	 * Takes any int, zero or negative included, with no check against the stored averages.
	 */
	public void setTotalCount(int totalCount)
	{
		this.totalCount = totalCount;
	}
	public long getEventTime()
	{
		return eventTime;
	}
	public void setEventTime(long eventTime )
	{
		this.eventTime = eventTime;
	}
	/**
	 * Final, so no subclass can make these records writable; the answer is fixed at true.
	 */
	@Override
	public final boolean isReadOnly() {
		return true;
	}

    /**
     * Order matters here: the superclass step runs first, and if it throws, the mask is neither
     * set on this object nor saved.
     */
    @Override
    public void propagatePartitionMask(PartitionMask newMask)
        throws InternalException, ObjectNotFoundException, ValidationException {
        super.propagatePartitionMask(newMask);
        setPartitionMask(newMask);
        // The object goes back to the store through the ObjectManager singleton so the new mask is
        // persisted; the cast expects the saved result to be of this type and would throw
        // ClassCastException otherwise.
        AggrDaLradIfVoiceStatsCG obj = (AggrDaLradIfVoiceStatsCG)
            ObjectManager.getInstance().saveObject(this);
    }
    
    
    /**
     * Example: address "X", slot 2, event time 500 gives "AggrDaLradIfVoiceStats X/2/500".
     */
    @Override
	public String getObjectName()
    {
    	StringBuilder sb = new StringBuilder();
    	sb.append("AggrDaLradIfVoiceStats ");
		// StringBuilder appends a null String as the four letters "null", so a missing address
		// does not throw here.
		sb.append(this.getMacAddress());
		// Slot and time are joined with "/" separators; an unset record yields
		// "AggrDaLradIfVoiceStats null/0/0".
		sb.append("/" + this.getSlotId());
		sb.append("/" + this.getEventTime());
    	return sb.toString();		
    }

}

/*
 * Holds one record of load statistics identified by macAddress, slotId and eventTime. Each measure
 * is stored as an average, maximum and minimum int, plus a totalCount, and each field sits behind
 * a plain getter and setter with a string constant of the same name. The constructor zeroes every
 * number and nulls the address. The setters then fill the record with no checks, and the object
 * always reports itself as read-only. A pushed partition mask runs the parent's step, is stored on
 * the object, and the object is then saved through the ObjectManager singleton. The display name
 * joins address, slot and time.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Abstract Class for Managed object of type AggrHrLradIfLoadStats.
 */

@SuppressWarnings("unused")
public abstract class AggrHrLradIfLoadStatsCG extends ManagedObject
{
    /**
     * Same text as the simple name of the class that getEntityClass returns, and the prefix that
     * getObjectName writes.
     */
    public static final String CLASSNAME = "AggrHrLradIfLoadStats";

    /**
     * Together with macAddress and eventTime, this is the only state written into getObjectName;
     * the slot comes second in the name, after the address.
     */
    protected int slotId;
    /**
     * The only String field, so the only one that can be null; a null value is written as "null"
     * in the name.
     */
    protected String macAddress;
    /**
     * Every measure below comes as avg, max and min ints; all of them are ints, with no float
     * fields in this class.
     */
    protected int avgRxUtilization;
    protected int maxRxUtilization;
    protected int minRxUtilization;
    protected int avgPoorCoverageClients;
    protected int maxPoorCoverageClients;
    protected int minPoorCoverageClients;
    protected int avgChannelUtilization;
    protected int maxChannelUtilization;
    protected int minChannelUtilization;
    protected int avgDot11aCount;
    protected int maxDot11aCount;
    protected int minDot11aCount;
    protected int avgTxUtilization;
    protected int maxTxUtilization;
    protected int minTxUtilization;
    protected int avgDot11bCount;
    protected int maxDot11bCount;
    protected int minDot11bCount;
    protected int avgDot11gCount;
    protected int maxDot11gCount;
    protected int minDot11gCount;
    /**
     * A lone int with no avg, max or min partner; nothing ties it to the groups above.
     */
    protected int totalCount;
    /**
     * A long; it is the last part of the object name, written as plain digits.
     */
    protected long eventTime;

    /**
     * Each constant has the same spelling as the field it names, so a field rename must change its
     * constant too, or the two will no longer match.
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


    /**
     * Default Constructor of AggrHrLradIfLoadStatsCG
     */
    public AggrHrLradIfLoadStatsCG ()
    {
        // Every number starts at 0 and the address starts null, the same values Java would give by
        // default, now set on purpose in the constructor.
        slotId = 0;
        macAddress = null;
        avgRxUtilization = 0;
        maxRxUtilization = 0;
        minRxUtilization = 0;
        avgPoorCoverageClients = 0;
        maxPoorCoverageClients = 0;
        minPoorCoverageClients = 0;
        avgChannelUtilization = 0;
        maxChannelUtilization = 0;
        minChannelUtilization = 0;
        avgDot11aCount = 0;
        maxDot11aCount = 0;
        minDot11aCount = 0;
        avgTxUtilization = 0;
        maxTxUtilization = 0;
        minTxUtilization = 0;
        avgDot11bCount = 0;
        maxDot11bCount = 0;
        minDot11bCount = 0;
        avgDot11gCount = 0;
        maxDot11gCount = 0;
        minDot11gCount = 0;
        totalCount = 0;
        eventTime = 0;
    }

    /**
     * @return EntityClass associated with this managed object class.
     */
    @Override
    public Class<?> getEntityClass ()
    {
        // Returns the AggrHrLradIfLoadStats class named in CLASSNAME rather than this abstract
        // class.
        return AggrHrLradIfLoadStats.class;
    }

    /**
     * For slotId
     */
    public int getSlotId ()
    {
        return slotId;
    }

    /**
     * For slotId
     * @param slotId of type int
     */ 
    public void setSlotId (int slotId)
    {
        // Any int is stored, including 0 and negative values; the value goes straight into the
        // object name.
        this.slotId = slotId;
    }

    /**
     * For macAddress
     */
    public String getMacAddress ()
    {
        return macAddress;
    }

    /**
     * For macAddress
     * @param macAddress of type String
     */ 
    public void setMacAddress (String macAddress)
    {
        // Stores the reference unchanged, null included; no format of the text is checked.
        this.macAddress = macAddress;
    }

    /**
     * For avgRxUtilization
     */
    public int getAvgRxUtilization ()
    {
        return avgRxUtilization;
    }

    /**
     * For avgRxUtilization
     * @param avgRxUtilization of type int
     */ 
    public void setAvgRxUtilization (int avgRxUtilization)
    {
        // Like every setter here, it copies the int without a check, so a min above its max, or a
        // negative count, is kept as given.
        this.avgRxUtilization = avgRxUtilization;
    }

    /**
     * For maxRxUtilization
     */
    public int getMaxRxUtilization ()
    {
        return maxRxUtilization;
    }

    /**
     * For maxRxUtilization
     * @param maxRxUtilization of type int
     */ 
    public void setMaxRxUtilization (int maxRxUtilization)
    {
        this.maxRxUtilization = maxRxUtilization;
    }

    /**
     * For minRxUtilization
     */
    public int getMinRxUtilization ()
    {
        return minRxUtilization;
    }

    /**
     * For minRxUtilization
     * @param minRxUtilization of type int
     */ 
    public void setMinRxUtilization (int minRxUtilization)
    {
        this.minRxUtilization = minRxUtilization;
    }

    /**
     * For avgPoorCoverageClients
     */
    public int getAvgPoorCoverageClients ()
    {
        return avgPoorCoverageClients;
    }

    /**
     * For avgPoorCoverageClients
     * @param avgPoorCoverageClients of type int
     */ 
    public void setAvgPoorCoverageClients (int avgPoorCoverageClients)
    {
        this.avgPoorCoverageClients = avgPoorCoverageClients;
    }

    /**
     * For maxPoorCoverageClients
     */
    public int getMaxPoorCoverageClients ()
    {
        return maxPoorCoverageClients;
    }

    /**
     * For maxPoorCoverageClients
     * @param maxPoorCoverageClients of type int
     */ 
    public void setMaxPoorCoverageClients (int maxPoorCoverageClients)
    {
        this.maxPoorCoverageClients = maxPoorCoverageClients;
    }

    /**
     * For minPoorCoverageClients
     */
    public int getMinPoorCoverageClients ()
    {
        return minPoorCoverageClients;
    }

    /**
     * For minPoorCoverageClients
     * @param minPoorCoverageClients of type int
     */ 
    public void setMinPoorCoverageClients (int minPoorCoverageClients)
    {
        this.minPoorCoverageClients = minPoorCoverageClients;
    }

    /**
     * For avgChannelUtilization
     */
    public int getAvgChannelUtilization ()
    {
        return avgChannelUtilization;
    }

    /**
     * For avgChannelUtilization
     * @param avgChannelUtilization of type int
     */ 
    public void setAvgChannelUtilization (int avgChannelUtilization)
    {
        // The channel group, like the rx and tx groups, has no upper bound enforced; any int is
        // stored.
        this.avgChannelUtilization = avgChannelUtilization;
    }

    /**
     * For maxChannelUtilization
     */
    public int getMaxChannelUtilization ()
    {
        return maxChannelUtilization;
    }

    /**
     * For maxChannelUtilization
     * @param maxChannelUtilization of type int
     */ 
    public void setMaxChannelUtilization (int maxChannelUtilization)
    {
        this.maxChannelUtilization = maxChannelUtilization;
    }

    /**
     * For minChannelUtilization
     */
    public int getMinChannelUtilization ()
    {
        return minChannelUtilization;
    }

    /**
     * For minChannelUtilization
     * @param minChannelUtilization of type int
     */ 
    public void setMinChannelUtilization (int minChannelUtilization)
    {
        this.minChannelUtilization = minChannelUtilization;
    }

    /**
     * For avgDot11aCount
     */
    public int getAvgDot11aCount ()
    {
        return avgDot11aCount;
    }

    /**
     * For avgDot11aCount
     * @param avgDot11aCount of type int
     */ 
    public void setAvgDot11aCount (int avgDot11aCount)
    {
        this.avgDot11aCount = avgDot11aCount;
    }

    /**
     * For maxDot11aCount
     */
    public int getMaxDot11aCount ()
    {
        return maxDot11aCount;
    }

    /**
     * For maxDot11aCount
     * @param maxDot11aCount of type int
     */ 
    public void setMaxDot11aCount (int maxDot11aCount)
    {
        this.maxDot11aCount = maxDot11aCount;
    }

    /**
     * For minDot11aCount
     */
    public int getMinDot11aCount ()
    {
        return minDot11aCount;
    }

    /**
     * For minDot11aCount
     * @param minDot11aCount of type int
     */ 
    public void setMinDot11aCount (int minDot11aCount)
    {
        this.minDot11aCount = minDot11aCount;
    }

    /**
     * For avgTxUtilization
     */
    public int getAvgTxUtilization ()
    {
        return avgTxUtilization;
    }

    /**
     * For avgTxUtilization
     * @param avgTxUtilization of type int
     */ 
    public void setAvgTxUtilization (int avgTxUtilization)
    {
        this.avgTxUtilization = avgTxUtilization;
    }

    /**
     * For maxTxUtilization
     */
    public int getMaxTxUtilization ()
    {
        return maxTxUtilization;
    }

    /**
     * For maxTxUtilization
     * @param maxTxUtilization of type int
     */ 
    public void setMaxTxUtilization (int maxTxUtilization)
    {
        this.maxTxUtilization = maxTxUtilization;
    }

    /**
     * For minTxUtilization
     */
    public int getMinTxUtilization ()
    {
        return minTxUtilization;
    }

    /**
     * For minTxUtilization
     * @param minTxUtilization of type int
     */ 
    public void setMinTxUtilization (int minTxUtilization)
    {
        this.minTxUtilization = minTxUtilization;
    }

    /**
     * For avgDot11bCount
     */
    public int getAvgDot11bCount ()
    {
        return avgDot11bCount;
    }

    /**
     * For avgDot11bCount
     * @param avgDot11bCount of type int
     */ 
    public void setAvgDot11bCount (int avgDot11bCount)
    {
        this.avgDot11bCount = avgDot11bCount;
    }

    /**
     * For maxDot11bCount
     */
    public int getMaxDot11bCount ()
    {
        return maxDot11bCount;
    }

    /**
     * For maxDot11bCount
     * @param maxDot11bCount of type int
     */ 
    public void setMaxDot11bCount (int maxDot11bCount)
    {
        this.maxDot11bCount = maxDot11bCount;
    }

    /**
     * For minDot11bCount
     */
    public int getMinDot11bCount ()
    {
        return minDot11bCount;
    }

    /**
     * For minDot11bCount
     * @param minDot11bCount of type int
     */ 
    public void setMinDot11bCount (int minDot11bCount)
    {
        this.minDot11bCount = minDot11bCount;
    }

    /**
     * For avgDot11gCount
     */
    public int getAvgDot11gCount ()
    {
        return avgDot11gCount;
    }

    /**
     * For avgDot11gCount
     * @param avgDot11gCount of type int
     */ 
    public void setAvgDot11gCount (int avgDot11gCount)
    {
        this.avgDot11gCount = avgDot11gCount;
    }

    /**
     * For maxDot11gCount
     */
    public int getMaxDot11gCount ()
    {
        return maxDot11gCount;
    }

    /**
     * For maxDot11gCount
     * @param maxDot11gCount of type int
     */ 
    public void setMaxDot11gCount (int maxDot11gCount)
    {
        this.maxDot11gCount = maxDot11gCount;
    }

    /**
     * For minDot11gCount
     */
    public int getMinDot11gCount ()
    {
        return minDot11gCount;
    }

    /**
     * For minDot11gCount
     * @param minDot11gCount of type int
     */ 
    public void setMinDot11gCount (int minDot11gCount)
    {
        // Same pattern as the other groups: the value is stored with no comparison to
        // avgDot11gCount or maxDot11gCount.
        this.minDot11gCount = minDot11gCount;
    }

    /**
     * For totalCount
     */
    public int getTotalCount ()
    {
        return totalCount;
    }

    /**
     * For totalCount
     * @param totalCount of type int
     */ 
    public void setTotalCount (int totalCount)
    {
        // Accepts any int; it is not worked out from the per-measure fields.
        this.totalCount = totalCount;
    }

    /**
     * For eventTime
     */
    public long getEventTime ()
    {
        return eventTime;
    }

    /**
     * For eventTime
     * @param eventTime of type long
     */ 
    public void setEventTime (long eventTime)
    {
        this.eventTime = eventTime;
    }

    /**
     * Whether this ManagedObject represents an object to be only used for querying
     * @return true if only used for querying
     */
    @Override
    public final boolean isReadOnly()
    {
        // Being final means every subclass reports true and cannot change it.
        return true;
    }

    /**
     * Propagates the given PartitionMask to this ManagedObject and saves it
     * @param m partitionMask of type PartitionMask
     */
    @Override
    public void propagatePartitionMask (PartitionMask m) throws InternalException, ObjectNotFoundException, ValidationException
    {
        // The parent's propagation runs before this object sets or saves anything of its own.
        super.propagatePartitionMask(m);
        // Setting the mask before saving means the object passed to saveObject already holds m.
        this.setPartitionMask(m);
        // The value returned by saveObject is cast to this class, so a result of another type
        // throws ClassCastException, and exceptions from the save leave this method as declared.
        AggrHrLradIfLoadStatsCG mo = (AggrHrLradIfLoadStatsCG) ObjectManager.getInstance().saveObject(this);
    }


    /**
     * @return string representing the name of this managed object
     */
    @Override
    public String getObjectName()
    {
        StringBuilder sb = new StringBuilder();

        sb.append("AggrHrLradIfLoadStats ");

        // No slash goes before the address; the space at the end of the prefix separates it from
        // the class name.
        sb.append(getMacAddress());

        // Concatenation turns the int slot into decimal text; with macAddress "m1", slotId 1 and
        // eventTime 1700 the name is "AggrHrLradIfLoadStats m1/1/1700".
        sb.append("/"+getSlotId());

        // A new object with no setters called gives "AggrHrLradIfLoadStats null/0/0".
        sb.append("/"+getEventTime());

        return sb.toString();

    }

 }

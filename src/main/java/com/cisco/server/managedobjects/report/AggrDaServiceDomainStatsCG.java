/*
 * Holds one read-only record of statistics for a service domain, identified by a long
 * serviceDomainId. It keeps avg, max and min triples for OosRadioCount, Dot11aCount,
 * Dot11aPoorCoverageClients, Dot11bCount, Dot11bPoorCoverageClients and Dot11gCount, plus a total
 * count and an event time. Each field has a plain getter and setter, and a string constant holds
 * each field's name. Like its sibling record type, every instance reports itself as read-only,
 * names its concrete subclass as the entity class, and on mask propagation stores the mask and
 * then saves itself through the shared ObjectManager.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * This class contains the AggrDaServiceDomainStats object.
 */
public abstract class AggrDaServiceDomainStatsCG
				extends ManagedObject
{
    /**
     * Matches the simple name of the class returned by getEntityClass and the prefix written by
     * getObjectName.
     */
    public static final String CLASSNAME = "AggrDaServiceDomainStats";

    /**
     * The record's key is a primitive long, so it cannot be null; a record that was never set
     * reports domain 0.
     */
    protected long serviceDomainId = 0L;

    /**
     * OosRadioCount triple: the three values are independent ints with no ordering check, so min
     * <= avg <= max holds only if the caller keeps it.
     */
    protected int avgOosRadioCount = 0;

    protected int maxOosRadioCount = 0;

    protected int minOosRadioCount = 0;

    /**
     * Dot11a count triple; like every statistic here it starts at 0, so an unfilled record cannot
     * be told apart from one that measured zero.
     */
    protected int avgDot11aCount = 0;

    protected int maxDot11aCount = 0;

    protected int minDot11aCount = 0;

    /**
     * Dot11a poor-coverage-clients triple, stored apart from the Dot11a count triple with no check
     * relating the two.
     */
    protected int avgDot11aPoorCoverageClients = 0;

    protected int maxDot11aPoorCoverageClients = 0;

    protected int minDot11aPoorCoverageClients = 0;

    /**
     * Dot11b count triple, laid out the same way as the Dot11a one.
     */
    protected int avgDot11bCount = 0;

    protected int maxDot11bCount = 0;

    protected int minDot11bCount = 0;

    /**
     * Dot11b poor-coverage-clients triple, mirroring the Dot11a one.
     */
    protected int avgDot11bPoorCoverageClients = 0;

    protected int maxDot11bPoorCoverageClients = 0;

    protected int minDot11bPoorCoverageClients = 0;

    /**
     * Dot11g has only a count triple; no poor-coverage-clients fields exist for it here.
     */
    protected int avgDot11gCount = 0;

    protected int maxDot11gCount = 0;

    protected int minDot11gCount = 0;

    /**
     * Left at 0 unless set, like all other statistic fields.
     */
    protected int totalCount = 0;

    /**
     * A long, so it can hold values beyond the int range of the statistic fields.
     */
    protected long eventTime = 0L;

    /**
     * Each constant's text is exactly the name of the field it is paired with, so renaming a field
     * without its constant breaks that match.
     */
    public static final String SERVICE_DOMAIN_ID = "serviceDomainId";
    public static final String AVG_OOS_RADIO_COUNT = "avgOosRadioCount";
    public static final String MAX_OOS_RADIO_COUNT = "maxOosRadioCount";
    public static final String MIN_OOS_RADIO_COUNT = "minOosRadioCount";
    public static final String AVG_DOT11A_COUNT = "avgDot11aCount";
    public static final String MAX_DOT11A_COUNT = "maxDot11aCount";
    public static final String MIN_DOT11A_COUNT = "minDot11aCount";
    public static final String AVG_DOT11A_POOR_COVERAGE_CLIENTS = "avgDot11aPoorCoverageClients";
    public static final String MAX_DOT11A_POOR_COVERAGE_CLIENTS = "maxDot11aPoorCoverageClients";
    public static final String MIN_DOT11A_POOR_COVERAGE_CLIENTS = "minDot11aPoorCoverageClients";
    public static final String AVG_DOT11B_COUNT = "avgDot11bCount";
    public static final String MAX_DOT11B_COUNT = "maxDot11bCount";
    public static final String MIN_DOT11B_COUNT = "minDot11bCount";
    public static final String AVG_DOT11B_POOR_COVERAGE_CLIENTS = "avgDot11bPoorCoverageClients";
    public static final String MAX_DOT11B_POOR_COVERAGE_CLIENTS = "maxDot11bPoorCoverageClients";
    public static final String MIN_DOT11B_POOR_COVERAGE_CLIENTS = "minDot11bPoorCoverageClients";
    public static final String AVG_DOT11G_COUNT = "avgDot11gCount";
    public static final String MAX_DOT11G_COUNT = "maxDot11gCount";
    public static final String MIN_DOT11G_COUNT = "minDot11gCount";
    public static final String TOTAL_COUNT = "totalCount";
    public static final String EVENT_TIME = "eventTime";

    @Override
	public Class<?> getEntityClass()
	{
		// Returns the concrete subclass rather than this abstract class, which cannot be
		// instantiated.
		return AggrDaServiceDomainStats.class;
	}

    public long getServiceDomainId()
    {
        return serviceDomainId;
    }

    /**
     * Stores the key with no range check, so zero or negative ids are accepted.
     */
    public void setServiceDomainId(long serviceDomainId)
    {
        this.serviceDomainId = serviceDomainId;
    }

    public int getAvgOosRadioCount()
    {
        return avgOosRadioCount;
    }

    /**
     * This setter and the others below only assign their argument; none validates ranges or keeps
     * the min/avg/max order.
     */
    public void setAvgOosRadioCount(int avgOosRadioCount)
    {
        this.avgOosRadioCount = avgOosRadioCount;
    }

    public int getMaxOosRadioCount()
    {
        return maxOosRadioCount;
    }

    public void setMaxOosRadioCount(int maxOosRadioCount)
    {
        this.maxOosRadioCount = maxOosRadioCount;
    }

    public int getMinOosRadioCount()
    {
        return minOosRadioCount;
    }

    public void setMinOosRadioCount(int minOosRadioCount)
    {
        this.minOosRadioCount = minOosRadioCount;
    }

    public int getAvgDot11aCount()
    {
        return avgDot11aCount;
    }

    public void setAvgDot11aCount(int avgDot11aCount)
    {
        this.avgDot11aCount = avgDot11aCount;
    }

    public int getMaxDot11aCount()
    {
        return maxDot11aCount;
    }

    public void setMaxDot11aCount(int maxDot11aCount)
    {
        this.maxDot11aCount = maxDot11aCount;
    }

    public int getMinDot11aCount()
    {
        return minDot11aCount;
    }

    public void setMinDot11aCount(int minDot11aCount)
    {
        this.minDot11aCount = minDot11aCount;
    }

    public int getAvgDot11aPoorCoverageClients()
    {
        return avgDot11aPoorCoverageClients;
    }

    public void setAvgDot11aPoorCoverageClients(int avgDot11aPoorCoverageClients)
    {
        this.avgDot11aPoorCoverageClients = avgDot11aPoorCoverageClients;
    }

    public int getMaxDot11aPoorCoverageClients()
    {
        return maxDot11aPoorCoverageClients;
    }

    public void setMaxDot11aPoorCoverageClients(int maxDot11aPoorCoverageClients)
    {
        this.maxDot11aPoorCoverageClients = maxDot11aPoorCoverageClients;
    }

    public int getMinDot11aPoorCoverageClients()
    {
        return minDot11aPoorCoverageClients;
    }

    public void setMinDot11aPoorCoverageClients(int minDot11aPoorCoverageClients)
    {
        this.minDot11aPoorCoverageClients = minDot11aPoorCoverageClients;
    }

    public int getAvgDot11bCount()
    {
        return avgDot11bCount;
    }

    public void setAvgDot11bCount(int avgDot11bCount)
    {
        this.avgDot11bCount = avgDot11bCount;
    }

    public int getMaxDot11bCount()
    {
        return maxDot11bCount;
    }

    public void setMaxDot11bCount(int maxDot11bCount)
    {
        this.maxDot11bCount = maxDot11bCount;
    }

    public int getMinDot11bCount()
    {
        return minDot11bCount;
    }

    public void setMinDot11bCount(int minDot11bCount)
    {
        this.minDot11bCount = minDot11bCount;
    }

    public int getAvgDot11bPoorCoverageClients()
    {
        return avgDot11bPoorCoverageClients;
    }

    public void setAvgDot11bPoorCoverageClients(int avgDot11bPoorCoverageClients)
    {
        this.avgDot11bPoorCoverageClients = avgDot11bPoorCoverageClients;
    }

    public int getMaxDot11bPoorCoverageClients()
    {
        return maxDot11bPoorCoverageClients;
    }

    public void setMaxDot11bPoorCoverageClients(int maxDot11bPoorCoverageClients)
    {
        this.maxDot11bPoorCoverageClients = maxDot11bPoorCoverageClients;
    }

    public int getMinDot11bPoorCoverageClients()
    {
        return minDot11bPoorCoverageClients;
    }

    public void setMinDot11bPoorCoverageClients(int minDot11bPoorCoverageClients)
    {
        this.minDot11bPoorCoverageClients = minDot11bPoorCoverageClients;
    }

    public int getAvgDot11gCount()
    {
        return avgDot11gCount;
    }

    public void setAvgDot11gCount(int avgDot11gCount)
    {
        this.avgDot11gCount = avgDot11gCount;
    }

    public int getMaxDot11gCount()
    {
        return maxDot11gCount;
    }

    public void setMaxDot11gCount(int maxDot11gCount)
    {
        this.maxDot11gCount = maxDot11gCount;
    }

    public int getMinDot11gCount()
    {
        return minDot11gCount;
    }

    public void setMinDot11gCount(int minDot11gCount)
    {
        this.minDot11gCount = minDot11gCount;
    }

    public int getTotalCount()
    {
        return totalCount;
    }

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
     * Always true: the object should not be modified using the API.
     */
	 @Override
	public final boolean isReadOnly()
	{
		// Declared final, so no subclass can make these records writable.
		return true;
	}
    
	 /**
    * We override this method to ensure the PartitionMask is there. It is always there
    * for the aggregated DA level
    */
    @Override
   public void propagatePartitionMask(PartitionMask mask) 
   	throws InternalException, ObjectNotFoundException, ValidationException
   {
      // Runs the inherited propagation first, so anything it throws stops the method before this
      // object's mask is set or saved.
      super.propagatePartitionMask(mask);
      // Set after the superclass call, so this object ends up holding the given mask whatever the
      // inherited step did.
      setPartitionMask(mask);
      // Saves this object so the mask just set is kept; any failure surfaces as one of the
      // declared exceptions.
      AggrDaServiceDomainStatsCG entity = (AggrDaServiceDomainStatsCG)ObjectManager.getInstance().saveObject(this);
   }
    
    @Override
    public String getObjectName()
    {
    	StringBuilder sb = new StringBuilder();
    	// The trailing space separates the type name from the id.
    	sb.append("AggrDaServiceDomainStats ");
    	sb.append(getObjectId());
    	// For an object id of 7 the result is "AggrDaServiceDomainStats 7".
    	return sb.toString();
    }
}

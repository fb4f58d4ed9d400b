/*
 * Holds one sample of counts for a service domain: the domain id, an event time, radio counts for
 * dot11a, dot11b and dot11g, poor coverage client counts for dot11a and dot11b, and an
 * oosRadioCount. propagatePartitionMask sets the mask and saves this object, with no children to
 * pass it to. getObjectName labels the record by its object id rather than by a field.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class ServiceDomainStatsCG extends com.cisco.server.managedobjects.common.ManagedObject
{
	public static final String CLASSNAME = "ServiceDomainStats";

	/**
	 * Every numeric field starts at 0 and every setter stores any value, so an unset count cannot
	 * be told apart from a real zero, and negative values are kept as given.
	 */
	protected long serviceDomainId = 0;
	protected long eventTime = 0;
	protected int dot11aCount = 0;
	protected int dot11bCount = 0;
	protected int dot11gCount = 0;
	/**
	 * Poor coverage counts exist only for dot11a and dot11b; there is no dot11g counterpart to the
	 * dot11gCount field.
	 */
	protected int dot11aPoorCoverageClients = 0;
	protected int dot11bPoorCoverageClients = 0;
	protected int oosRadioCount = 0;


	// Name of the properties
	public static final String SERVICE_DOMAIN_ID = "serviceDomainId";

	public static final String EVENT_TIME = "eventTime";

	public static final String DOT11A_COUNT = "dot11aCount";

	public static final String DOT11B_COUNT = "dot11bCount";

	public static final String DOT11G_COUNT = "dot11gCount";

	public static final String DOT11A_POOR_COVERAGE_CLIENTS = "dot11aPoorCoverageClients";

	public static final String DOT11B_POOR_COVERAGE_CLIENTS = "dot11bPoorCoverageClients";

	public static final String OOS_RADIO_COUNT = "oosRadioCount";


	public Class<?> getEntityClass()
	{
		return ServiceDomainStats.class;
	}

	/***** Getters and Setters *****/
/**
 * Get serviceDomainId
 */
	public long getServiceDomainId()
	{
		return(this.serviceDomainId);
	}

	public void setServiceDomainId(long serviceDomainId)
	{
		this.serviceDomainId = serviceDomainId;
	}

/**
 * Get eventTime
 */
	public long getEventTime()
	{
		return(this.eventTime);
	}

	public void setEventTime(long eventTime)
	{
		this.eventTime = eventTime;
	}

/**
 * Get dot11aCount
 */
	public int getDot11aCount()
	{
		return(this.dot11aCount);
	}

	public void setDot11aCount(int dot11aCount)
	{
		this.dot11aCount = dot11aCount;
	}

/**
 * Get dot11bCount
 */
	public int getDot11bCount()
	{
		return(this.dot11bCount);
	}

	public void setDot11bCount(int dot11bCount)
	{
		this.dot11bCount = dot11bCount;
	}

/**
 * Get dot11gCount
 */
	public int getDot11gCount()
	{
		return(this.dot11gCount);
	}

	public void setDot11gCount(int dot11gCount)
	{
		this.dot11gCount = dot11gCount;
	}

/**
 * Get dot11aPoorCoverageClients
 */
	public int getDot11aPoorCoverageClients()
	{
		return(this.dot11aPoorCoverageClients);
	}

	public void setDot11aPoorCoverageClients(int dot11aPoorCoverageClients)
	{
		this.dot11aPoorCoverageClients = dot11aPoorCoverageClients;
	}

/**
 * Get dot11bPoorCoverageClients
 */
	public int getDot11bPoorCoverageClients()
	{
		return(this.dot11bPoorCoverageClients);
	}

	public void setDot11bPoorCoverageClients(int dot11bPoorCoverageClients)
	{
		this.dot11bPoorCoverageClients = dot11bPoorCoverageClients;
	}

/**
 * Get oosRadioCount
 */
	public int getOosRadioCount()
	{
		return(this.oosRadioCount);
	}

	public void setOosRadioCount(int oosRadioCount)
	{
		this.oosRadioCount = oosRadioCount;
	}

	/**
	 * The base class goes first, then this object's own mask, then the save, so the stored record
	 * carries pMask. Any exception from the save reaches the caller.
	 */
	public void propagatePartitionMask(PartitionMask pMask) throws InternalException, ObjectNotFoundException, ValidationException
	{
		super.propagatePartitionMask(pMask);
		setPartitionMask(pMask);

		ServiceDomainStatsCG objectToSave = (ServiceDomainStatsCG)ObjectManager.getInstance().saveObject(this);

	}
	/**
	 * Unlike the report classes, this label uses the inherited getObjectId rather than a field of
	 * its own, so an id of 42 gives "ServiceDomainStats 42".
	 */
	public String getObjectName()
	{
		StringBuilder strBuf = new StringBuilder();
		strBuf.append(CLASSNAME);
		strBuf.append(" ");
		strBuf.append(getObjectId());

		return strBuf.toString();

	}

}

/*
 * Models the persisted trace progress of one rogue access point, keyed in its label by the AP MAC.
 * An integer status code takes one of the ENUM_TRACE_STATUS values, and two free-text messages go
 * with it. Callers update the fields through plain setters, and propagatePartitionMask passes the
 * mask to the superclass, sets it on this object and then saves the object through the
 * ObjectManager singleton.
 */
package com.cisco.server.managedobjects.spt;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * @see TraceStatus
 */
public abstract class TraceStatusCG extends ManagedObject
{
	// static constants for base entity class and default values of attributes
	public static final String CLASSNAME = "TraceStatus";

	// Enumerations for type 'traceStatus' from field 'traceStatus'
	public static final int ENUM_TRACE_STATUS_NOT_TRACED = 0; 
	/**
	 * The codes run without gaps from 0 to 5, so __COUNT equal to 6 is one past the highest and
	 * the valid range is 0 ≤ status < 6.
	 */
	public static final int ENUM_TRACE_STATUS_STARTED = 1; 
	public static final int ENUM_TRACE_STATUS_RUNNING = 2; 
	public static final int ENUM_TRACE_STATUS_COMPLETED = 3; 
	public static final int ENUM_TRACE_STATUS_COMPLETED_WITH_ERRORS = 4; 
	public static final int ENUM_TRACE_STATUS_FAILED = 5; 
	public static final int ENUM_TRACE_STATUS__COUNT = 6; 

	// member fields of the class
	protected String rogueApMacAddr = null;
	/**
	 * The initial 0 equals ENUM_TRACE_STATUS_NOT_TRACED, so a new instance reads as not traced.
	 */
	protected int traceStatus = 0;
	/**
	 * Both message fields start as null and stay null until a setter stores text.
	 */
	protected String traceStatusMsg = null;
	protected String traceStatusSummaryMsg = null;

	// attribute name constants
	public static final String ROGUE_AP_MAC_ADDR = "rogueApMacAddr";
	public static final String TRACE_STATUS = "traceStatus";
	public static final String TRACE_STATUS_MSG = "traceStatusMsg";
	public static final String TRACE_STATUS_SUMMARY_MSG = "traceStatusSummaryMsg";

	/**
	 * Constructor method.
	 */
	public TraceStatusCG()
	{
	}
	
	/**
	 * Returns the entity class that maps to this object.
	 * @return entity class
	 */
	public Class<?> getEntityClass()
	{ 
		return TraceStatus.class; 
	}

	/**
	 * Returns value of rogueApMacAddr.
	 * @return rogueApMacAddr value
	 */
	public String getRogueApMacAddr()
	{
		return rogueApMacAddr;
	}
	
	/**
	 * Sets value of attribute rogueApMacAddr.
	 * @param rogueApMacAddr value to set.
	 */
	public void setRogueApMacAddr( String rogueApMacAddr )
	{
		this.rogueApMacAddr = rogueApMacAddr;
	}

	/**
	 * Returns value of traceStatus.
	 * @return traceStatus value
	 */
	public int getTraceStatus()
	{
		return traceStatus;
	}
	
	/**
	 * Sets value of attribute traceStatus.
	 * @param traceStatus value to set.
	 */
	public void setTraceStatus( int traceStatus )
	{
		// Stores any int with no range check against the status constants, so values outside 0 to
		// 5 are kept as they are.
		this.traceStatus = traceStatus;
	}

	/**
	 * Returns value of traceStatusMsg.
	 * @return traceStatusMsg value
	 */
	public String getTraceStatusMsg()
	{
		return traceStatusMsg;
	}
	
	/**
	 * Sets value of attribute traceStatusMsg.
	 * @param traceStatusMsg value to set.
	 */
	public void setTraceStatusMsg( String traceStatusMsg )
	{
		this.traceStatusMsg = traceStatusMsg;
	}

	/**
	 * Returns value of traceStatusSummaryMsg.
	 * @return traceStatusSummaryMsg value
	 */
	public String getTraceStatusSummaryMsg()
	{
		return traceStatusSummaryMsg;
	}
	
	/**
	 * Sets value of attribute traceStatusSummaryMsg.
	 * @param traceStatusSummaryMsg value to set.
	 */
	public void setTraceStatusSummaryMsg( String traceStatusSummaryMsg )
	{
		this.traceStatusSummaryMsg = traceStatusSummaryMsg;
	}


	/**
	 * Propagates the partition mask to this object and saves it.
	 */
	public void propagatePartitionMask( PartitionMask pmask ) 
		throws InternalException, 
			   ObjectNotFoundException, 
			   ValidationException
	{
		// The superclass handles the mask first, then this object's own mask is set before the
		// save.
		super.propagatePartitionMask( pmask );
		setPartitionMask( pmask );
		// Persists this object with the new mask; any declared exception propagates after the
		// in-memory mask has already been changed.
		TraceStatusCG cpy = (TraceStatusCG) ObjectManager.getInstance().saveObject(this);
	}

	/**
	 * Returns a name of this object used for logging/debugging/error reporting
	 * purposes.
	 * @return string containing selected values.
	 */
	public String getObjectName()
	{
		StringBuilder sb = new StringBuilder();
		// Uses only the rogue AP MAC; if that field is still null, the label reads "TraceStatus
		// null".
		sb.append("TraceStatus ").append( getRogueApMacAddr() );
		return sb.toString();
	}

}

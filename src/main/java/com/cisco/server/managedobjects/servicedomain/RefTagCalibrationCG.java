/*
 * Holds a calibration schedule: a long start time, an int recurrence interval and a recurrence
 * mode, plus an enabled/disabled status and a link to the service domain that owns it. The mode
 * and status fields take small int codes from the ENUM_ constants, and nothing here checks that a
 * stored value is one of them. The service-domain link has two readers: a lazy one that returns
 * the field as held, and one that dereferences the link by name when the object is detached.
 * Pushing a partition mask down runs the base-class step, sets the mask on this object and saves
 * it. The display name is the class label plus the object id.
 */
package com.cisco.server.managedobjects.servicedomain;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class RefTagCalibrationCG extends ManagedObject
{
	static public final String CLASSNAME = "RefTagCalibration";
	
	//
	// attribute fields
	//

	protected long startTime = 0L;

	protected int recurrenceInterval = 0;

	/**
	 * Starts at 1, which equals DEFAULT_RECURRENCE_MODE and ENUM_RECURRENCE_MODE_WEEKS, so a new
	 * calibration repeats by weeks until a caller sets another mode.
	 */
	protected int recurrenceMode = 1;

	 
	//
	// attribute id constants
	//

	/**
	 * Name of the attribute startTime.
	 * Property startTime is of type: long, with defined values: N/A.
	 */
	public final static String START_TIME = "startTime";

	/**
	 * Name of the attribute recurrenceInterval.
	 * Property recurrenceInterval is of type: int, with defined values: N/A.
	 */
	public final static String RECURRENCE_INTERVAL = "recurrenceInterval";

	/**
	 * Name of the attribute recurrenceMode.
	 * Property recurrenceMode is of type: int, with defined values: N/A.
	 */
	public final static String RECURRENCE_MODE = "recurrenceMode";

	
	//
	// Enumeration type members
	//
	 
	//
	// attribute status constants
	//

	protected int status = DEFAULT_STATUS;

	/**
	 * Name of the attribute status.
	 * Property status is of type: int, with defined values: N/A.
	 */
	public final static String STATUS = "status";

	/**
	 * Value: DISABLED for status
	 */
	public final static int DEFAULT_STATUS = 0;
	/**
	 * Status codes are 0 for disabled and 1 for enabled. Because the codes start at 0, __COUNT (2)
	 * is also one past the largest code. setStatus stores any int without checking this range.
	 */
	public final static int ENUM_STATUS_DISABLED = 0;
	public final static int ENUM_STATUS_ENABLED = 1;
	public final static int ENUM_STATUS__COUNT = 2;
	//
	// attribute recurrenceMode constants
	//

	/**
	 * Value: WEEKS for recurrenceMode
	 */
	public final static int DEFAULT_RECURRENCE_MODE = 1;
	/**
	 * Mode codes run 0 to 2 for days, weeks and months, and __COUNT is 3. setRecurrenceMode stores
	 * any int, so a value of 3 or more is kept as given.
	 */
	public final static int ENUM_RECURRENCE_MODE_DAYS = 0;
	public final static int ENUM_RECURRENCE_MODE_WEEKS = 1;
	public final static int ENUM_RECURRENCE_MODE_MONTHS = 2;
	public final static int ENUM_RECURRENCE_MODE__COUNT = 3;
	//
	// Reference Fields
	//
	protected com.cisco.server.managedobjects.servicedomain.ServiceDomain lazyServiceDomain =
		null;

	/**
	 * Name of the reference servicedomain.
	 * Target entity is com.cisco.server.managedobjects.servicedomain.ServiceDomain.
	 */
	public final static String SERVICE_DOMAIN = "lazyServiceDomain";

	//
	// Getter methods
	//

	/**
	 * Get the av where attribute name is: startTime.
	 * @return the long
	 */
	public long getStartTime()
	{
		return startTime;
	} 

	/**
	 * Get the av where attribute name is: recurrenceInterval.
	 * @return the int
	 */
	public int getRecurrenceInterval()
	{
		return recurrenceInterval;
	} 

	/**
	 * Get the av where attribute name is: recurrenceMode.
	 * @return the int
	 */
	public int getRecurrenceMode()
	{
		return recurrenceMode;
	} 

	/**
	 * Get the av where attribute name is: status.
	 * @return the int
	 */
	public int getStatus()
	{
		return status;
	} 

	
	//
	// Getter methods for reference fields
	//

 
	/**
	 * Get the servicedomain reference as held in the field,
	 * without loading it.
	 * 
	 * @return the ServiceDomain
	 * @see getServiceDomain
	 */
	public ServiceDomain getLazyServiceDomain()
	{
		return lazyServiceDomain;
		
	} 
 
	/**
	 * Get the object servicedomain identified
	 * by the name of the reference.
	 * If this object is detached, the serviceDomain
	 * object is loaded by dereferencing the reference.
	 * 
	 * @return the ServiceDomain
	 * @see getLazyServiceDomain
	 */
	public ServiceDomain getServiceDomain()
	{
		// A detached object loads the domain through dereferenceObject using the reference name.
		// An attached object returns the field as held, without loading. Both paths can return
		// null when no domain has been set.
		if (isDetached())
			return (ServiceDomain)dereferenceObject("serviceDomain");
		else
			return getLazyServiceDomain();
 		
	} 
 
	//
	// Setter methods
	//

	/**
	 * Set the av where the attribute name is: startTime.
	 * @param startTime the long
	 */
	public void setStartTime(long startTime)
	{
		this.startTime = startTime;
	} 

	/**
	 * Set the av where the attribute name is: recurrenceInterval.
	 * @param recurrenceInterval the int
	 */
	public void setRecurrenceInterval(int recurrenceInterval)
	{
		// No check is made on sign or size; zero and negative intervals are stored as given.
		this.recurrenceInterval = recurrenceInterval;
	} 

	/**
	 * Set the av where the attribute name is: recurrenceMode.
	 * @param recurrenceMode the int
	 */
	public void setRecurrenceMode(int recurrenceMode)
	{
		this.recurrenceMode = recurrenceMode;
	} 

	/**
	 * Set the av where the attribute name is: status.
	 * @param status the int
	 */
	public void setStatus(int status)
	{
		this.status = status;
	} 
 
	/* 
	 * Set the servicedomain reference field.
	 * @param value the {@link ServiceDomain}
	 */
	public void setLazyServiceDomain(ServiceDomain value)
	{
		// setServiceDomain only forwards here, so both setters just write this one field. Neither
		// one recomputes or saves a partition mask.
		lazyServiceDomain = value;		
		 
	} 
 
	/**
	 * Set the reference servicedomain to the 
	 * supplied arg.
	 * 
	 * @param value the {@link ServiceDomain}
	 */
	public void setServiceDomain(ServiceDomain value)
	{
		// This data member is the FK - so all we have to do is copy the FK to the field
		
		setLazyServiceDomain(value);
 		
	} 

	
	//
	// Class specific methods
	//
	
	/**
	 * @return the class which is used to managed this entity.
	 */
	public Class<?> getEntityClass() {
		return com.cisco.server.managedobjects.servicedomain.RefTagCalibration.class;
	} 
	
	//
	// Partition mask propagation
	//

	@Override
	public void propagatePartitionMask(PartitionMask partitionMask)
		throws
			InternalException,
			ObjectNotFoundException,
			ValidationException
	{
		// Order matters: the base step runs, the new mask is stored on this object, and then the
		// object is saved through the ObjectManager singleton so the saved copy holds the new
		// mask.
		super.propagatePartitionMask(partitionMask);

		setPartitionMask(partitionMask);


 
		// Save the object with its new mask
		RefTagCalibrationCG obj = (RefTagCalibrationCG) ObjectManager.getInstance().saveObject(this);

	}

	/* (non-Javadoc)
	 * @see com.cisco.server.managedobjects.common.ManagedObject#getObjectName()
	 */
	@Override
	public String getObjectName() {
		StringBuilder builder = new StringBuilder();
		
    // For an object whose id is 7, the name is "RefTagCalibration 7".
    builder.append(CLASSNAME).append(" ").append(getObjectId());
		
		return builder.toString();
	}
}

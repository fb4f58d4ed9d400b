/*
 * Holds a reference tag's location record: a MAC address string, two float coordinates that start
 * at -1.0, an enabled/disabled status, and a link to the owning service domain. Constants give the
 * default and the declared minimum and maximum for each coordinate, but the setters store values
 * without checking against them. The service-domain link is read either straight from the field
 * or, when the object is detached, by dereferencing it by name. Pushing a partition mask down runs
 * the base-class step, sets the mask and saves the object. Unlike the other records, the display
 * name uses the MAC address rather than the object id.
 */
package com.cisco.server.managedobjects.servicedomain;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class RefTagLocationCG extends ManagedObject
{
	static public final String CLASSNAME = "RefTagLocation";

	/**
	 * Both coordinates default to -1.0, and their bounds are declared as the long values -99999
	 * and 99999. setLocationX and setLocationY store any float, so these bounds only hold where
	 * callers check them.
	 */
	public final static float DEFAULT_LOCATION_X = -1.0F;
	public final static long MIN_LOCATION_X = -99999L;
	public final static long MAX_LOCATION_X = 99999L;
	public final static float DEFAULT_LOCATION_Y = -1.0F;
	public final static long MIN_LOCATION_Y = -99999L;
	public final static long MAX_LOCATION_Y = 99999L;
	
	//
	// attribute fields
	//

	protected String macAddress = null;

	/**
	 * Starts at -1.0, the same as DEFAULT_LOCATION_X; the Y field below starts at
	 * DEFAULT_LOCATION_Y in the same way. A new location therefore holds the default pair (-1.0,
	 * -1.0) until both are set.
	 */
	protected float locationX = (float) -1.0;

	protected float locationY = (float) -1.0;

	 
	//
	// attribute id constants
	//

	/**
	 * Name of the attribute macAddress.
	 * Property macAddress is of type: String, with defined values: N/A.
	 */
	public final static String MAC_ADDRESS = "macAddress";

	/**
	 * Name of the attribute locationX.
	 * Property locationX is of type: float, with defined values: N/A.
	 */
	public final static String LOCATION_X = "locationX";

	/**
	 * Name of the attribute locationY.
	 * Property locationY is of type: float, with defined values: N/A.
	 */
	public final static String LOCATION_Y = "locationY";

	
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
	 * Status codes are 0 for disabled and 1 for enabled, with DISABLED as the default. __COUNT (2)
	 * is one past the largest code, and setStatus accepts any int.
	 */
	public final static int ENUM_STATUS_DISABLED = 0;
	public final static int ENUM_STATUS_ENABLED = 1;
	public final static int ENUM_STATUS__COUNT = 2;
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
	 * Get the av where attribute name is: macAddress.
	 * @return the String
	 */
	public String getMacAddress()
	{
		// Returns the stored string as is; it is null until setMacAddress is called.
		return macAddress;
	} 

	/**
	 * Get the av where attribute name is: locationX.
	 * @return the float
	 */
	public float getLocationX()
	{
		return locationX;
	} 

	/**
	 * Get the av where attribute name is: locationY.
	 * @return the float
	 */
	public float getLocationY()
	{
		return locationY;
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
		// When detached, the domain is loaded with dereferenceObject under the reference name.
		// Otherwise the field is returned without loading, which may be null.
		if (isDetached())
			return (ServiceDomain)dereferenceObject("serviceDomain");
		else
			return getLazyServiceDomain();
 		
	} 
 
	//
	// Setter methods
	//

	/**
	 * Set the av where the attribute name is: macAddress.
	 * @param macAddress the String
	 */
	public void setMacAddress(String macAddress)
	{
		this.macAddress = macAddress;
	} 

	/**
	 * Set the av where the attribute name is: locationX.
	 * @param locationX the float
	 */
	public void setLocationX(float locationX)
	{
		// Stores the value with no range check, so values outside MIN_LOCATION_X to MAX_LOCATION_X
		// are kept.
		this.locationX = locationX;
	} 

	/**
	 * Set the av where the attribute name is: locationY.
	 * @param locationY the float
	 */
	public void setLocationY(float locationY)
	{
		this.locationY = locationY;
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
		// This is the only write path for the link, since setServiceDomain forwards here. It
		// changes the field only; the partition mask stays as it was until propagatePartitionMask
		// runs.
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
		return com.cisco.server.managedobjects.servicedomain.RefTagLocation.class;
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
		// The base step runs first, then this object takes the mask and is saved, so the stored
		// record reflects the new mask.
		super.propagatePartitionMask(partitionMask);

		setPartitionMask(partitionMask);


 
		// Save the object with its new mask
		RefTagLocationCG obj = (RefTagLocationCG) ObjectManager.getInstance().saveObject(this);

	}

	/* (non-Javadoc)
	 * @see com.cisco.server.managedobjects.common.ManagedObject#getObjectName()
	 */
	@Override
	public String getObjectName() {
		StringBuilder builder = new StringBuilder();
		
    // StringBuilder appends the text null for a null String, so a location with no MAC address is
    // named "RefTagLocation null". Two locations with the same MAC address get the same name.
    builder.append(CLASSNAME).append(" ").append(getMacAddress());
		
		return builder.toString();
	}
}

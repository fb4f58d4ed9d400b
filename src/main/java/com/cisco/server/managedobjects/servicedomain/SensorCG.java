/*
 * Holds a sensor's stored attributes: MAC address, name, type code, x/y/z position, a
 * string-to-string property map, an operational status code and a separate object status. It also
 * holds links to an associated partition and to a service domain; the Sensor subclass reads both
 * links to build the partition mask. Each link has a lazy getter that returns the field and a
 * getter that dereferences the link by name when the object is detached. The property map is
 * created on the first put. Pushing a partition mask down runs the base-class step, sets the mask
 * and saves the object, and the display name joins the name and MAC address.
 */
package com.cisco.server.managedobjects.servicedomain;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.admin.WCSPartition;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ManagedObjectStatus;
import com.cisco.server.managedobjects.common.ObjectManager;

import java.util.HashMap;
import java.util.Map;

public abstract class SensorCG extends ManagedObject implements ManagedObjectStatus
{
	static public final String CLASSNAME = "Sensor";
	
	/**
	 * Maximum length for name.
	 */
	public final static int	MAX_LENGTH_NAME = 32;

	/**
	 * Defaults for x and y are -1.0; the bounds are declared as the long values -99999 and 99999.
	 * The coordinate setters store any float, so these bounds are not enforced here.
	 */
	public final static float DEFAULT_XCOORDINATE = -1.0F;
	public final static long MIN_XCOORDINATE = -99999L;
	public final static long MAX_XCOORDINATE = 99999L;
	public final static float DEFAULT_YCOORDINATE = -1.0F;
	public final static long MIN_YCOORDINATE = -99999L;
	public final static long MAX_YCOORDINATE = 99999L;
	/**
	 * z starts at 10.0 and has the same declared bounds as x and y. Sensor.reassignServiceDomain
	 * replaces it with the destination domain's height.
	 */
	public final static float DEFAULT_ZCOORDINATE = 10.0F;
	public final static long MIN_ZCOORDINATE = -99999L;
	public final static long MAX_ZCOORDINATE = 99999L;

	//
	// attribute fields
	//

	protected String macAddress = null;

	protected String name = null;

	protected float xcoordinate = (float) -1.0;

	protected float ycoordinate = (float) -1.0;

	protected float zcoordinate = (float) 10.0;

	/**
	 * Starts null; putInProperties creates the map on first use, and the read and remove helpers
	 * treat null as an empty map.
	 */
	protected Map<String,String> properties = null;

	/**
	 * Starts at DEFAULT_OPER_STATUS, which is 2 (up).
	 */
	protected int operStatus = DEFAULT_OPER_STATUS;

	 
	//
	// attribute id constants
	//

	/**
	 * Name of the attribute macAddress.
	 * Property macAddress is of type: String, with defined values: N/A.
	 */
	public final static String MAC_ADDRESS = "macAddress";

	/**
	 * Name of the attribute name.
	 * Property name is of type: String, with defined values: N/A.
	 */
	public final static String NAME = "name";

	/**
	 * Name of the attribute xcoordinate.
	 * Property xcoordinate is of type: float, with defined values: N/A.
	 */
	public final static String XCOORDINATE = "xcoordinate";

	/**
	 * Name of the attribute ycoordinate.
	 * Property ycoordinate is of type: float, with defined values: N/A.
	 */
	public final static String YCOORDINATE = "ycoordinate";

	/**
	 * Name of the attribute zcoordinate.
	 * Property zcoordinate is of type: float, with defined values: N/A.
	 */
	public final static String ZCOORDINATE = "zcoordinate";

	/**
	 * Name of the attribute properties.
	 * Property properties is of type: Map<String,String>, with defined values: N/A.
	 */
	public final static String PROPERTIES = "properties";

	/**
	 * Name of the attribute operStatus.
	 * Property operStatus is of type: int, with defined values: N/A.
	 */
	public final static String OPER_STATUS = "operStatus";

	
	//
	// Enumeration type members
	//
	 
	//
	// attribute sensorType constants
	//

	protected int sensorType = DEFAULT_SENSOR_TYPE;

	/**
	 * Name of the attribute sensorType.
	 * Property sensorType is of type: int, with defined values: N/A.
	 */
	public final static String SENSOR_TYPE = "sensorType";

	/**
	 * Value: CHOKEPOINT for sensorType
	 */
	public final static int DEFAULT_SENSOR_TYPE = 0;
	/**
	 * Type codes are 0 (chokepoint, the default), 1 (location sensor) and 2 (other). __COUNT is 3,
	 * and setSensorType stores any int.
	 */
	public final static int ENUM_SENSOR_TYPE_CHOKEPOINT = 0;
	public final static int ENUM_SENSOR_TYPE_LOCATION_SENSOR = 1;
	public final static int ENUM_SENSOR_TYPE_OTHER = 2;
	public final static int ENUM_SENSOR_TYPE__COUNT = 3;
	//
	// attribute operStatus constants
	//

	/**
	 * Value: UP for operStatus
	 */
	public final static int DEFAULT_OPER_STATUS = 2;
	/**
	 * Operational codes run 1 to 4 for down, up, disabled and unknown. Because they start at 1,
	 * __COUNT (4) equals the largest code rather than one past it.
	 */
	public final static int ENUM_OPER_STATUS_DOWN = 1;
	public final static int ENUM_OPER_STATUS_UP = 2;
	public final static int ENUM_OPER_STATUS_DISABLED = 3;
	public final static int ENUM_OPER_STATUS_UNKNOWN = 4;
	public final static int ENUM_OPER_STATUS__COUNT = 4;
	//
	// Reference Fields
	//
	protected com.cisco.server.managedobjects.admin.WCSPartition lazyAssociatedPartition =
		null;

	/**
	 * Name of the reference associatedpartition.
	 * Target entity is com.cisco.server.managedobjects.admin.WCSPartition.
	 */
	public final static String ASSOCIATED_PARTITION = "lazyAssociatedPartition";

	/**
	 * This link, together with the associated partition above, is what
	 * Sensor.computeAndPropagatePartitionMask combines into the sensor's mask.
	 */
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
		return macAddress;
	} 

	/**
	 * Get the av where attribute name is: name.
	 * @return the String
	 */
	public String getName()
	{
		return name;
	} 

	/**
	 * Get the av where attribute name is: sensorType.
	 * @return the int
	 */
	public int getSensorType()
	{
		return sensorType;
	} 

	/**
	 * Get the av where attribute name is: xcoordinate.
	 * @return the float
	 */
	public float getXcoordinate()
	{
		return xcoordinate;
	} 

	/**
	 * Get the av where attribute name is: ycoordinate.
	 * @return the float
	 */
	public float getYcoordinate()
	{
		return ycoordinate;
	} 

	/**
	 * Get the av where attribute name is: zcoordinate.
	 * @return the float
	 */
	public float getZcoordinate()
	{
		return zcoordinate;
	} 

	/**
	 * Get the av where attribute name is: properties.
	 * @return the Map<String,String>
	 */
	public Map<String,String> getProperties()
	{
		return properties;
	} 

	/**
	 * Get an item by key from the 'properties' attribute.
	 * @param key the key
	 */
	public String getFromProperties(String key)
	{
		String item = null;
		// Returns null both when the map was never created and when the key is missing, so a
		// caller cannot tell the two cases apart, nor a key stored with a null value.
		if (properties != null)
			item = properties.get(key);
		return item;
	}


	/**
	 * Put item in the 'properties' attribute.
	 * @param key the key
	 * @param value the value
	 */
	public void putInProperties(String key, String value)
	{
		// Creates a HashMap on the first put. HashMap accepts null keys and values, and putting an
		// existing key replaces the old value.
		if (properties == null)
			properties = new HashMap<String,String>();
		properties.put(key, value);
	}


	/**
	 * Remove item from the 'properties' attribute.
	 * @param key the key
	 */
	public String removeFromProperties(String key)
	{
		String victim = null;
		// Returns the removed value, or null if the map is absent or had no entry for the key. An
		// empty map is kept after its last entry is removed.
		if (properties != null)
			victim = properties.remove(key);
		return victim;
	}

	/**
	 * Get the av where attribute name is: operStatus.
	 * @return the int
	 */
	public int getOperStatus()
	{
		return operStatus;
	} 

	
	//
	// Getter methods for reference fields
	//

 
	/**
	 * Get the associatedpartition reference as held in the field,
	 * without loading it.
	 * 
	 * @return the WCSPartition
	 * @see getAssociatedPartition
	 */
	public WCSPartition getLazyAssociatedPartition()
	{
		return lazyAssociatedPartition;
		
	} 
 
	/**
	 * Get the object associatedpartition identified
	 * by the name of the reference.
	 * If this object is detached, the associatedPartition
	 * object is loaded by dereferencing the reference.
	 * 
	 * @return the WCSPartition
	 * @see getLazyAssociatedPartition
	 */
	public WCSPartition getAssociatedPartition()
	{
		// A detached sensor loads the partition with dereferenceObject under the reference name.
		// An attached one returns the field as held. A null result leads the mask computation to
		// use the root mask.
		if (isDetached())
			return (WCSPartition)dereferenceObject("associatedPartition");
		else
			return getLazyAssociatedPartition();
 		
	} 
 
 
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
		// Works the same way for the service domain. A null result means the mask takes nothing
		// from a domain.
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
	 * Set the av where the attribute name is: name.
	 * @param name the String
	 */
	public void setName(String name)
	{
		// Stores any string; its length is not checked against MAX_LENGTH_NAME here.
		this.name = name;
	} 

	/**
	 * Set the av where the attribute name is: sensorType.
	 * @param sensorType the int
	 */
	public void setSensorType(int sensorType)
	{
		this.sensorType = sensorType;
	} 

	/**
	 * Set the av where the attribute name is: xcoordinate.
	 * @param xcoordinate the float
	 */
	public void setXcoordinate(float xcoordinate)
	{
		this.xcoordinate = xcoordinate;
	} 

	/**
	 * Set the av where the attribute name is: ycoordinate.
	 * @param ycoordinate the float
	 */
	public void setYcoordinate(float ycoordinate)
	{
		this.ycoordinate = ycoordinate;
	} 

	/**
	 * Set the av where the attribute name is: zcoordinate.
	 * @param zcoordinate the float
	 */
	public void setZcoordinate(float zcoordinate)
	{
		this.zcoordinate = zcoordinate;
	} 

	/**
	 * Set the av where the attribute name is: properties.
	 * @param properties the Map<String,String>
	 */
	public void setProperties(Map<String,String> properties)
	{
		// Stores the caller's map by reference, so later changes to it show through. Passing null
		// returns to the not-yet-created state, and the next put makes a fresh map.
		this.properties = properties;
	} 

	/**
	 * Set the av where the attribute name is: operStatus.
	 * @param operStatus the int
	 */
	public void setOperStatus(int operStatus)
	{
		this.operStatus = operStatus;
	} 
 
	/* 
	 * Set the associatedpartition reference field.
	 * @param value the {@link WCSPartition}
	 */
	public void setLazyAssociatedPartition(WCSPartition value)
	{
		// setAssociatedPartition forwards here and only the field changes. The partition mask
		// stays stale until computeAndPropagatePartitionMask runs.
		lazyAssociatedPartition = value;		
		 
	} 
 
	/**
	 * Set the reference associatedpartition to the 
	 * supplied arg.
	 * 
	 * @param value the {@link WCSPartition}
	 */
	public void setAssociatedPartition(WCSPartition value)
	{
		// This data member is the FK - so all we have to do is copy the FK to the field
		
		setLazyAssociatedPartition(value);
 		
	} 
 
	/* 
	 * Set the servicedomain reference field.
	 * @param value the {@link ServiceDomain}
	 */
	public void setLazyServiceDomain(ServiceDomain value)
	{
		// Only the field changes here. Sensor.reassignServiceDomain follows its setServiceDomain
		// call with a mask recomputation.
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
		return com.cisco.server.managedobjects.servicedomain.Sensor.class;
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
		// The base step runs first, then the mask is set, and then the object is saved, so the
		// saved sensor carries the new mask.
		super.propagatePartitionMask(partitionMask);

		setPartitionMask(partitionMask);


 
		// Save the object with its new mask
		SensorCG obj = (SensorCG) ObjectManager.getInstance().saveObject(this);

	}

	/* (non-Javadoc)
	 * @see com.cisco.server.managedobjects.common.ManagedObject#getObjectName()
	 */
	@Override
	public String getObjectName() {
		StringBuilder builder = new StringBuilder();
		
    // StringBuilder and string concatenation both turn null into the text null, so a sensor named
    // lobby with no MAC address is named "Sensor lobby/null".
    builder.append(CLASSNAME).append(" ").append(getName()).append("/" + getMacAddress());
		
		return builder.toString();
	}
	/**
	 * Status.
	 */
	protected int status = 5;

	/**
	 * @see com.cisco.server.managedobjects.common.ManagedObjectStatus#getStatus()
	 */
	public int getStatus() {
		// Returns the object status, which is a separate field from operStatus, through the
		// ManagedObjectStatus interface.
		return status;
	}

	/**
	 * Set the status for this object.
	 *
	 * @param objectStatus the status value for this object.
	 * @see com.cisco.server.managedobjects.common.ManagedObjectStatus#setStatus(int)
	 */
	public void setStatus(int objectStatus) {
		// Stores the given int with no check against any set of codes.
		status = objectStatus;
	}
}

/*
 * Holds a named region: a name string, a byte array of region points, and a region type code that
 * marks the region as an inside or an outside exclusion. Values are set and read through plain
 * accessors with no validation. The concrete behaviour comes from the subclass that getEntityClass
 * returns. Pushing a partition mask down runs the base-class step, stores the mask on this object
 * and saves it. The display name is the class label plus the object id.
 */
package com.cisco.server.managedobjects.servicedomain;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class RegionCG extends ManagedObject
{
	static public final String CLASSNAME = "Region";
	
	//
	// attribute fields
	//

	protected String regionName = null;

	/**
	 * The array is kept by reference: the getter hands out this same array and the setter stores
	 * the caller's array without copying it.
	 */
	protected byte[] regionPoints = null;

	 
	//
	// attribute id constants
	//

	/**
	 * Name of the attribute regionName.
	 * Property regionName is of type: String, with defined values: N/A.
	 */
	public final static String REGION_NAME = "regionName";

	/**
	 * Name of the attribute regionPoints.
	 * Property regionPoints is of type: [B, with defined values: N/A.
	 */
	public final static String REGION_POINTS = "regionPoints";

	
	//
	// Enumeration type members
	//
	 
	//
	// attribute regionType constants
	//

	protected int regionType = DEFAULT_REGION_TYPE;

	/**
	 * Name of the attribute regionType.
	 * Property regionType is of type: int, with defined values: N/A.
	 */
	public final static String REGION_TYPE = "regionType";

	/**
	 * Value: INSIDE_EXCLUSION for regionType
	 */
	public final static int DEFAULT_REGION_TYPE = 1;
	/**
	 * The type codes are 1 for inside exclusion and 2 for outside exclusion, with 1 as the
	 * default. Because the codes start at 1, __COUNT (2) equals the largest code, so it cannot
	 * serve as an exclusive upper bound the way the zero-based counts in the other records can.
	 */
	public final static int ENUM_REGION_TYPE_INSIDE_EXCLUSION = 1;
	public final static int ENUM_REGION_TYPE_OUTSIDE_EXCLUSION = 2;
	public final static int ENUM_REGION_TYPE__COUNT = 2;
	 

	//
	// Getter methods
	//

	/**
	 * Get the av where attribute name is: regionName.
	 * @return the String
	 */
	public String getRegionName()
	{
		return regionName;
	} 

	/**
	 * Get the av where attribute name is: regionPoints.
	 * @return the [B
	 */
	public byte[] getRegionPoints()
	{
		return regionPoints;
	} 

	/**
	 * Get the av where attribute name is: regionType.
	 * @return the int
	 */
	public int getRegionType()
	{
		return regionType;
	} 

	
	//
	// Setter methods
	//

	/**
	 * Set the av where the attribute name is: regionName.
	 * @param regionName the String
	 */
	public void setRegionName(String regionName)
	{
		this.regionName = regionName;
	} 

	/**
	 * Set the av where the attribute name is: regionPoints.
	 * @param regionPoints the [B
	 */
	public void setRegionPoints(byte[] regionPoints)
	{
		this.regionPoints = regionPoints;
	} 

	/**
	 * Set the av where the attribute name is: regionType.
	 * @param regionType the int
	 */
	public void setRegionType(int regionType)
	{
		// Stores any int, including 0 or 3, which match no ENUM_REGION_TYPE_ value.
		this.regionType = regionType;
	} 
	
	//
	// Class specific methods
	//
	
	/**
	 * @return the class which is used to managed this entity.
	 */
	public Class<?> getEntityClass() {
		return com.cisco.server.managedobjects.servicedomain.Region.class;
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
		// The base step runs first, then the mask is stored on this object, and then the object is
		// saved so the saved copy carries the new mask.
		super.propagatePartitionMask(partitionMask);

		setPartitionMask(partitionMask);


		// Save the object with its new mask
		RegionCG obj = (RegionCG) ObjectManager.getInstance().saveObject(this);

	}

	/* (non-Javadoc)
	 * @see com.cisco.server.managedobjects.common.ManagedObject#getObjectName()
	 */
	@Override
	public String getObjectName() {
		StringBuilder builder = new StringBuilder();
		
    // A region whose object id is 15 gets the name "Region 15", whatever its regionName is.
    builder.append(CLASSNAME).append(" ").append(getObjectId());
		
		return builder.toString();
	}
}

/*
 * Holds the stored attributes of a rails-regions line record: three float values that start at
 * zero and a byte array that starts null. Each value has a plain getter and setter, and a string
 * constant gives each attribute's name. The concrete behaviour lives in the subclass that
 * getEntityClass returns. When a partition mask is pushed down, the object runs the base-class
 * step, stores the mask on itself and then saves itself. Its display name is the class label
 * followed by the object id.
 */
package com.cisco.server.managedobjects.servicedomain;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class RailsRegionsLineInfoCG extends ManagedObject
{
	static public final String CLASSNAME = "RailsRegionsLineInfo";
	
	//
	// attribute fields
	//

	protected float startX = (float) 0.0;

	protected float startY = (float) 0.0;

	protected float binFt = (float) 0.0;

	/**
	 * The array is kept by reference. getData returns this same array and setData stores the
	 * caller's array, so later changes to it by a caller show up in this object's state.
	 */
	protected byte[] data = null;

	 
	//
	// attribute id constants
	//

	/**
	 * Name of the attribute startX.
	 * Property startX is of type: float, with defined values: N/A.
	 */
	public final static String START_X = "startX";

	/**
	 * Name of the attribute startY.
	 * Property startY is of type: float, with defined values: N/A.
	 */
	public final static String START_Y = "startY";

	/**
	 * Name of the attribute binFt.
	 * Property binFt is of type: float, with defined values: N/A.
	 */
	public final static String BIN_FT = "binFt";

	/**
	 * Name of the attribute data.
	 * Property data is of type: [B, with defined values: N/A.
	 */
	public final static String DATA = "data";

	 
	//
	// Getter methods
	//

	/**
	 * Get the av where attribute name is: startX.
	 * @return the float
	 */
	public float getStartX()
	{
		return startX;
	} 

	/**
	 * Get the av where attribute name is: startY.
	 * @return the float
	 */
	public float getStartY()
	{
		return startY;
	} 

	/**
	 * Get the av where attribute name is: binFt.
	 * @return the float
	 */
	public float getBinFt()
	{
		return binFt;
	} 

	/**
	 * Get the av where attribute name is: data.
	 * @return the [B
	 */
	public byte[] getData()
	{
		return data;
	} 

	
	//
	// Setter methods
	//

	/**
	 * Set the av where the attribute name is: startX.
	 * @param startX the float
	 */
	public void setStartX(float startX)
	{
		this.startX = startX;
	} 

	/**
	 * Set the av where the attribute name is: startY.
	 * @param startY the float
	 */
	public void setStartY(float startY)
	{
		this.startY = startY;
	} 

	/**
	 * Set the av where the attribute name is: binFt.
	 * @param binFt the float
	 */
	public void setBinFt(float binFt)
	{
		this.binFt = binFt;
	} 

	/**
	 * Set the av where the attribute name is: data.
	 * @param data the [B
	 */
	public void setData(byte[] data)
	{
		this.data = data;
	} 
	
	//
	// Class specific methods
	//
	
	/**
	 * @return the class which is used to managed this entity.
	 */
	public Class<?> getEntityClass() {
		// Gives the concrete subclass rather than this abstract class, so code that works from the
		// entity class handles the real type.
		return com.cisco.server.managedobjects.servicedomain.RailsRegionsLineInfo.class;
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
		// The base step runs first, then the mask is stored on this object, and only then is the
		// object saved. The saved state therefore already carries the new mask; saving before
		// setPartitionMask would write the old one.
		super.propagatePartitionMask(partitionMask);

		setPartitionMask(partitionMask);


		// Save the object with its new mask
		RailsRegionsLineInfoCG obj = (RailsRegionsLineInfoCG) ObjectManager.getInstance().saveObject(this);

	}

	/* (non-Javadoc)
	 * @see com.cisco.server.managedobjects.common.ManagedObject#getObjectName()
	 */
	@Override
	public String getObjectName() {
		StringBuilder builder = new StringBuilder();
		
    // Builds the label from CLASSNAME and the object id, so an object whose id is 42 gets the name
    // "RailsRegionsLineInfo 42".
    builder.append(CLASSNAME).append(" ").append(getObjectId());
		
		return builder.toString();
	}
}

/*
 * Stores one computed position result: a macAddress string, computedX, computedY, errorDistance
 * and analysisWt as floats, and computedSdId and computedTime as longs. The float fields start
 * from their DEFAULT constants, and each has MIN and MAX constants declared beside it.
 * Partition-mask propagation and getEntityClass follow the same pattern as the other managed
 * objects here, while getObjectName keys the object by MAC address and time instead of by object
 * id.
 */
package com.cisco.server.managedobjects.servicedomain;

public abstract class ComputedLocationCG extends com.cisco.server.managedobjects.common.ManagedObject {
	static public final String CLASSNAME = "ComputedLocation";
	//----------------------------- For default value support

	static public final float DEFAULT_COMPUTED_X = (float) -1;
	/**
	 * The bounds are longs while the field is a float, so comparing the two widens the long to
	 * float; -99999 and 99999 are both exactly representable as float.
	 */
	static public final long MIN_COMPUTED_X = (long)-99999;
	static public final long MAX_COMPUTED_X = (long)99999;
	static public final float DEFAULT_COMPUTED_Y = (float) -1;
	static public final long MIN_COMPUTED_Y = (long)-99999;
	static public final long MAX_COMPUTED_Y = (long)99999;
	/**
	 * Error distance defaults to -1, like x and y, and that value falls inside its MIN and MAX
	 * range of -99999 to 99999.
	 */
	static public final float DEFAULT_ERROR_DISTANCE = (float) -1;
	static public final long MIN_ERROR_DISTANCE = (long)-99999;
	static public final long MAX_ERROR_DISTANCE = (long)99999;
	/**
	 * Analysis weight is the only float here that defaults to 0 rather than -1.
	 */
	static public final float DEFAULT_ANALYSIS_WT = (float) 0;
	static public final long MIN_ANALYSIS_WT = (long)-99999;
	static public final long MAX_ANALYSIS_WT = (long)99999;

	//----------------------------- Auto generate

	//--Primitive Type
	protected String macAddress = null;
	protected float computedX = DEFAULT_COMPUTED_X;
	protected float computedY = DEFAULT_COMPUTED_Y;
	protected float errorDistance = DEFAULT_ERROR_DISTANCE;
	protected float analysisWt = DEFAULT_ANALYSIS_WT;
	/**
	 * Unlike the floats, these two longs have no DEFAULT or MIN/MAX constants and simply start at
	 * 0L.
	 */
	protected long computedSdId = 0L;
	protected long computedTime = 0L;

	//----------------------------- Properties

	static public final String MAC_ADDRESS = "macAddress";
	static public final String COMPUTED_X = "computedX";
	static public final String COMPUTED_Y = "computedY";
	static public final String ERROR_DISTANCE = "errorDistance";
	static public final String ANALYSIS_WT = "analysisWt";
	static public final String COMPUTED_SD_ID = "computedSdId";
	static public final String COMPUTED_TIME = "computedTime";

	@Override
	public Class<?> getEntityClass() {
		return ComputedLocation.class;
	}

	@Override
	public void propagatePartitionMask(com.cisco.common.util.PartitionMask mask) throws com.cisco.server.common.errors.InternalException,
			com.cisco.server.common.errors.ObjectNotFoundException, com.cisco.server.common.errors.ValidationException
	{
		//----- Auto Gen Begin
		super.propagatePartitionMask(mask);
		setPartitionMask(mask);
		// The save comes after setPartitionMask, so the stored object carries the new mask; the
		// cast fails if saveObject returns another type.
		ComputedLocationCG updatedCG = (ComputedLocationCG) com.cisco.server.managedobjects.common.ObjectManager.getInstance().saveObject(this);
		//----- Auto Gen End
	}
    //----------------------------- Attributes
	/**Getter and Setter for macAddress.*/
	public String getMacAddress() { return this.macAddress; } 
	public void setMacAddress(String macAddress) { this.macAddress = macAddress; }
	/**Getter and Setter for computedX.*/
	public float getComputedX() { return this.computedX; } 
	/**
	 * The setters store any float, including NaN or values beyond the MIN and MAX constants,
	 * without checking.
	 */
	public void setComputedX(float computedX) { this.computedX = computedX; }
	/**Getter and Setter for computedY.*/
	public float getComputedY() { return this.computedY; } 
	public void setComputedY(float computedY) { this.computedY = computedY; }
	/**Getter and Setter for errorDistance.*/
	public float getErrorDistance() { return this.errorDistance; } 
	public void setErrorDistance(float errorDistance) { this.errorDistance = errorDistance; }
	/**Getter and Setter for analysisWt.*/
	public float getAnalysisWt() { return this.analysisWt; } 
	public void setAnalysisWt(float analysisWt) { this.analysisWt = analysisWt; }
	/**Getter and Setter for computedSdId.*/
	public long getComputedSdId() { return this.computedSdId; } 
	public void setComputedSdId(long computedSdId) { this.computedSdId = computedSdId; }
	/**Getter and Setter for computedTime.*/
	public long getComputedTime() { return this.computedTime; } 
	public void setComputedTime(long computedTime) { this.computedTime = computedTime; }
	/** to uniquely identify the object  */
	@Override
	public String getObjectName() {
        final StringBuilder builder = new StringBuilder();
        builder.append("ComputedLocation ");
        // StringBuilder.append writes "null" for a null MAC, so an unset address gives a name such
        // as "ComputedLocation null/0".
        builder.append(getMacAddress());
        // A MAC of m and a computedTime of 1000 give "ComputedLocation m/1000", so two results for
        // the same MAC and time share one name.
        builder.append("/"+ getComputedTime());
        return builder.toString();
	}
}

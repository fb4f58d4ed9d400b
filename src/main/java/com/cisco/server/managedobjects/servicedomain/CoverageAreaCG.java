/*
 * Persists a named coverage area whose points are held as an opaque byte array and whose kind is
 * an int coverageAreaType that starts at 0. Besides the usual partition-mask save and entity-class
 * hook, it offers only plain accessors, and getObjectName identifies the area by object id rather
 * than by its name.
 */
package com.cisco.server.managedobjects.servicedomain;

public abstract class CoverageAreaCG extends com.cisco.server.managedobjects.common.ManagedObject {
	static public final String CLASSNAME = "CoverageArea";

	//----------------------------- Auto generate

	//--Primitive Type
	protected String coverageAreaName = null;
	/**
	 * The array is stored and returned by reference in both directions, with no copy, so a caller
	 * that changes a returned or passed-in array changes this object's points.
	 */
	protected byte[] coverageAreaPoints = null;
	protected int coverageAreaType = 0;

	//----------------------------- Properties

	static public final String COVERAGE_AREA_NAME = "coverageAreaName";
	static public final String COVERAGE_AREA_POINTS = "coverageAreaPoints";
	static public final String COVERAGE_AREA_TYPE = "coverageAreaType";

	@Override
	public Class<?> getEntityClass() {
		return CoverageArea.class;
	}

	@Override
	public void propagatePartitionMask(com.cisco.common.util.PartitionMask mask) throws com.cisco.server.common.errors.InternalException,
			com.cisco.server.common.errors.ObjectNotFoundException, com.cisco.server.common.errors.ValidationException
	{
		//----- Auto Gen Begin
		super.propagatePartitionMask(mask);
		setPartitionMask(mask);
		// The mask is set before saveObject, so the saved state includes it.
		CoverageAreaCG updatedCG = (CoverageAreaCG) com.cisco.server.managedobjects.common.ObjectManager.getInstance().saveObject(this);
		//----- Auto Gen End
	}
    //----------------------------- Attributes
	/**Getter and Setter for coverageAreaName.*/
	public String getCoverageAreaName() { return this.coverageAreaName; } 
	public void setCoverageAreaName(String coverageAreaName) { this.coverageAreaName = coverageAreaName; }
	/**Getter and Setter for coverageAreaPoints.*/
	public byte[] getCoverageAreaPoints() { return this.coverageAreaPoints; } 
	public void setCoverageAreaPoints(byte[] coverageAreaPoints) { this.coverageAreaPoints = coverageAreaPoints; }
	/**Getter and Setter for coverageAreaType.*/
	public int getCoverageAreaType() { return this.coverageAreaType; } 
	public void setCoverageAreaType(int coverageAreaType) { this.coverageAreaType = coverageAreaType; }
	/** to uniquely identify the object */
	@Override
	public String getObjectName() {
        final StringBuilder builder = new StringBuilder();
        builder.append("CoverageArea ");
        // Only the id is used, so renaming the area never changes this name.
        builder.append(getObjectId());
        return builder.toString();
	}
}

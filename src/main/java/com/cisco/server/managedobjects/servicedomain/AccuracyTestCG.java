/*
 * Holds the persisted state of an accuracy test as a managed object: a test name, type and status
 * codes, an accuracy value, a time window, export destination settings, a failure reason, a list
 * of actual locations and an associated floor. The two relationships are backed by lazy fields,
 * and their public getters read through dereferenceCollection or dereferenceObject when the
 * instance is detached, or from the lazy field otherwise. String constants name the properties,
 * and integer constants give defaults and enum codes.
 */
package com.cisco.server.managedobjects.servicedomain;

public abstract class AccuracyTestCG extends com.cisco.server.managedobjects.common.ManagedObject
{
		public static final String CLASSNAME = "AccuracyTest";
		
		

	
	public AccuracyTestCG()
	{
		
	}
	
	
	@Override
	public Class<?> getEntityClass()
	{
		// Reports the concrete AccuracyTest subclass, not this abstract base, as the entity type.
		return com.cisco.server.managedobjects.servicedomain.AccuracyTest.class;
	}




/**
 * The default type code equals ENUM_TYPE_ACCURACY_VERIFICATION, and with ENUM_TYPE__COUNT of 2 the
 * listed type codes are 0 and 1.
 */
public static final int DEFAULT_TYPE = 0;
public static final int ENUM_TYPE_ACCURACY_VERIFICATION = 0;
public static final int ENUM_TYPE_ONDEMAND = 1;
public static final int ENUM_TYPE__COUNT = 2;

public static final int DEFAULT_DEST_TYPE = 1;

public static final int DEFAULT_EXPORT_MODE = 2;

/**
 * The default status is ENUM_STATUS_IDLE, and ENUM_STATUS__COUNT of 4 covers codes 0 through 3.
 */
public static final int DEFAULT_STATUS = 0;
public static final int ENUM_STATUS_IDLE = 0;
public static final int ENUM_STATUS_SCHEDULED = 1;
public static final int ENUM_STATUS_RUNNING = 2;
public static final int ENUM_STATUS_FAILED = 3;
public static final int ENUM_STATUS__COUNT = 4;

/**
 * Both relationship property names carry the lazy prefix of their backing fields, while the
 * detached getters dereference the unprefixed names "actualLocations" and "associatedFloor".
 */
public static final String ACTUAL_LOCATIONS = "lazyActualLocations";
public static final String ASSOCIATED_FLOOR = "lazyAssociatedFloor";
public static final String TEST_NAME = "testName";
public static final String TYPE = "type";
public static final String ACCURACY = "accuracy";
public static final String FROM_TIME = "fromTime";
public static final String TO_TIME = "toTime";
public static final String DEST_TYPE = "destType";
public static final String EXPORT_MODE = "exportMode";
public static final String EMAIL_ADDR = "emailAddr";
public static final String STATUS = "status";
public static final String REASON_FOR_FAILURE = "reasonForFailure";

	/** One-to-many relationship */
	protected java.util.List<com.cisco.server.managedobjects.common.ManagedObject> lazyActualLocations;
	public java.util.List<com.cisco.server.managedobjects.common.ManagedObject> getLazyActualLocations(){
		return lazyActualLocations;
	}
	public void setLazyActualLocations(java.util.List<com.cisco.server.managedobjects.common.ManagedObject> lazyActualLocations) {
		this.lazyActualLocations = lazyActualLocations;
	}

	/**
	 * Never returns null: when the source gives null, an empty ArrayList is created and stored in
	 * the lazy field, so callers can add to the returned list directly.
	 */
	public java.util.List<com.cisco.server.managedobjects.common.ManagedObject> getActualLocations(){

		java.util.List<com.cisco.server.managedobjects.common.ManagedObject>currentVal = null;
		if (isDetached())
			currentVal = (java.util.List<com.cisco.server.managedobjects.common.ManagedObject>)dereferenceCollection("actualLocations");
		else
			currentVal = getLazyActualLocations();
	
		if (currentVal == null) {
			currentVal = new java.util.ArrayList<com.cisco.server.managedobjects.common.ManagedObject>();
			setLazyActualLocations(currentVal);
		}
		return currentVal;
	}
	/**
	 * Replaces the lazy list outright, and null is accepted; the next getActualLocations call then
	 * substitutes an empty list.
	 */
	public void setActualLocations(java.util.List<com.cisco.server.managedobjects.common.ManagedObject> actualLocations)
	{
		setLazyActualLocations(actualLocations);
	}
	/**
	 * Add and remove go through getActualLocations, so they act on the list it returns and never
	 * hit a null list; remove drops the first equal element and does nothing if none matches.
	 */
	public void addToActualLocations(com.cisco.server.managedobjects.common.ManagedObject actualLocation)
	{
		getActualLocations().add(actualLocation);
	}
	public void removeFromActualLocations(com.cisco.server.managedobjects.common.ManagedObject actualLocation)
	{
		getActualLocations().remove(actualLocation);
	}

	/** Associated floor */
	protected com.cisco.server.managedobjects.servicedomain.ServiceDomain lazyAssociatedFloor;
	public com.cisco.server.managedobjects.servicedomain.ServiceDomain getLazyAssociatedFloor(){
		return lazyAssociatedFloor;
	}
	public void setLazyAssociatedFloor(com.cisco.server.managedobjects.servicedomain.ServiceDomain associatedFloor) {
		this.lazyAssociatedFloor = associatedFloor;
	}

	/**
	 * Unlike the collection getter, this returns null when no floor is set or dereferenced.
	 */
	public com.cisco.server.managedobjects.servicedomain.ServiceDomain getAssociatedFloor(){

		com.cisco.server.managedobjects.servicedomain.ServiceDomain currentVal = null;
		if (isDetached())
			currentVal = (com.cisco.server.managedobjects.servicedomain.ServiceDomain)dereferenceObject("associatedFloor");
		else
			currentVal = getLazyAssociatedFloor();
		return currentVal;
	}
	public void setAssociatedFloor(com.cisco.server.managedobjects.servicedomain.ServiceDomain associatedFloor)
	{
		setLazyAssociatedFloor(associatedFloor);
	}
	protected String testName = null;
	public String getTestName(){
		return testName;
	}
	public void setTestName(String testName){
		this.testName = testName;
	}
	protected int  type = DEFAULT_TYPE;
	public int  getType(){
		return  type;
	}
	/**
	 * Any int is stored; nothing checks the value against ENUM_TYPE__COUNT.
	 */
	public void setType( int type){
		 this.type = type;
	}
	protected double accuracy = 0;
	public double getAccuracy(){
		return accuracy;
	}
	public void setAccuracy(double accuracy){
		this.accuracy = accuracy;
	}
	protected long fromTime = 0;
	public long getFromTime(){
		return fromTime;
	}
	public void setFromTime(long fromTime){
		this.fromTime = fromTime;
	}
	/**
	 * Both ends of the time window default to 0, and no ordering between fromTime and toTime is
	 * enforced.
	 */
	protected long toTime = 0;
	public long getToTime(){
		return toTime;
	}
	public void setToTime(long toTime){
		this.toTime = toTime;
	}
	protected int  destType = DEFAULT_DEST_TYPE;
	public int  getDestType(){
		return  destType;
	}
	public void setDestType( int destType){
		 this.destType = destType;
	}
	protected int  exportMode = DEFAULT_EXPORT_MODE;
	public int  getExportMode(){
		return  exportMode;
	}
	public void setExportMode( int exportMode){
		 this.exportMode = exportMode;
	}
	protected String emailAddr = null;
	public String getEmailAddr(){
		return emailAddr;
	}
	public void setEmailAddr(String emailAddr){
		this.emailAddr = emailAddr;
	}
	protected int  status = DEFAULT_STATUS;
	public int  getStatus(){
		return  status;
	}
	/**
	 * Stored without a range check against ENUM_STATUS__COUNT.
	 */
	public void setStatus( int status){
		 this.status = status;
	}
	protected String reasonForFailure = null;
	public String getReasonForFailure(){
		return reasonForFailure;
	}
	public void setReasonForFailure(String reasonForFailure){
		this.reasonForFailure = reasonForFailure;
	}
	
	/**
	 * Propagate partition mask to this instance
	 * @param partitionMask PartitionMask to assign to this instance
	 */
	@Override
	public void propagatePartitionMask(com.cisco.common.util.PartitionMask partitionMask) throws com.cisco.server.common.errors.InternalException,com.cisco.server.common.errors.ObjectNotFoundException,com.cisco.server.common.errors.ValidationException{
	    // The base class propagates the mask first, then the mask is set on this instance and the
	    // object is saved through the ObjectManager singleton.
	    super.propagatePartitionMask(partitionMask);
		this.setPartitionMask(partitionMask);
		// Save the entity
		AccuracyTestCG managedObject = (AccuracyTestCG) com.cisco.server.managedobjects.common.ObjectManager.getInstance().saveObject(this);
	}

	/**
	 * Returns the object name
	 **/
	@Override
	public java.lang.String getObjectName() {
		// Builds "AccuracyTest" plus a space plus the test name, so a test named "Floor1" gives
		// "AccuracyTest Floor1"; a null name is appended by StringBuilder as the text "null".
		StringBuilder name = new StringBuilder();
		name.append("AccuracyTest");
		name.append(" ");
		name.append(this.getTestName());
		return name.toString();
	 }




}

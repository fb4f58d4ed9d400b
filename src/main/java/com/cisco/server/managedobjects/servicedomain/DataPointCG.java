/*
 * Records one measurement that pairs an ap side with a client side. For each side it keeps a floor
 * id, x/y/z location and transmit power. The ap side also has apIfId, apIfType, apAngle,
 * apElevAngle and apAntennaName, and the client side has clientMacAddr and clientRssi. A timeStamp
 * and a count complete the record. Most numeric fields start at zero, but apZlocation,
 * apElevAngle, clientZlocation and count start from DEFAULT constants. apIfType is an int coded by
 * the ENUM_AP_IF_TYPE constants. Partition-mask propagation, the entity-class hook and an id-based
 * object name work as in the sibling managed objects.
 */
package com.cisco.server.managedobjects.servicedomain;

public abstract class DataPointCG extends com.cisco.server.managedobjects.common.ManagedObject {
	static public final String CLASSNAME = "DataPoint";
	//----------------------------- For default value support
	/** Constants for enum apIfType */
	static public final int ENUM_AP_IF_TYPE_802_11A = 0;
	static public final int ENUM_AP_IF_TYPE_802_11B = 1;
	static public final int ENUM_AP_IF_TYPE__COUNT = 2;
	/**
	 * The z defaults differ by side: the ap side starts at 10 and the client side at 3, while
	 * every x and y location starts at 0.
	 */
	static public final float DEFAULT_AP_ZLOCATION = (float) 10;
	static public final float DEFAULT_AP_ELEV_ANGLE = (float) 0;
	static public final float DEFAULT_CLIENT_ZLOCATION = (float) 3;
	/**
	 * Count defaults to 1, not 0, so a new data point counts as one until setCount says otherwise.
	 */
	static public final int DEFAULT_COUNT = 1;

	//----------------------------- Auto generate

	//--Primitive Type
	protected long apIfId = 0L;
	/**
	 * Starts at 0, which equals ENUM_AP_IF_TYPE_802_11A, so a point whose type was never set reads
	 * as that first code.
	 */
	protected int apIfType = 0;		// Enum
	protected long apFloorId = 0L;
	protected float apXlocation = 0;
	protected float apYlocation = 0;
	protected float apAngle = 0;
	protected float apTxPower = 0;
	protected String clientMacAddr = null;
	protected long clientFloorId = 0L;
	protected float clientXlocation = 0;
	protected float clientYlocation = 0;
	protected float clientTxPower = 0;
	/**
	 * RSSI is kept as an int, while both transmit powers are floats.
	 */
	protected int clientRssi = 0;
	/**
	 * Stays 0L until setTimeStamp is called; nothing here fills it from a clock.
	 */
	protected long timeStamp = 0L;
	protected float apZlocation = DEFAULT_AP_ZLOCATION;
	protected float apElevAngle = DEFAULT_AP_ELEV_ANGLE;
	protected float clientZlocation = DEFAULT_CLIENT_ZLOCATION;
	protected String apAntennaName = null;
	protected int count = DEFAULT_COUNT;

	//----------------------------- Properties

	static public final String AP_IF_ID = "apIfId";
	static public final String AP_IF_TYPE = "apIfType";
	static public final String AP_FLOOR_ID = "apFloorId";
	static public final String AP_XLOCATION = "apXlocation";
	static public final String AP_YLOCATION = "apYlocation";
	static public final String AP_ANGLE = "apAngle";
	static public final String AP_TX_POWER = "apTxPower";
	static public final String CLIENT_MAC_ADDR = "clientMacAddr";
	static public final String CLIENT_FLOOR_ID = "clientFloorId";
	static public final String CLIENT_XLOCATION = "clientXlocation";
	static public final String CLIENT_YLOCATION = "clientYlocation";
	static public final String CLIENT_TX_POWER = "clientTxPower";
	static public final String CLIENT_RSSI = "clientRssi";
	static public final String TIME_STAMP = "timeStamp";
	static public final String AP_ZLOCATION = "apZlocation";
	static public final String AP_ELEV_ANGLE = "apElevAngle";
	static public final String CLIENT_ZLOCATION = "clientZlocation";
	static public final String AP_ANTENNA_NAME = "apAntennaName";
	static public final String COUNT = "count";

	@Override
	public Class<?> getEntityClass() {
		return DataPoint.class;
	}

	@Override
	public void propagatePartitionMask(com.cisco.common.util.PartitionMask mask) throws com.cisco.server.common.errors.InternalException,
			com.cisco.server.common.errors.ObjectNotFoundException, com.cisco.server.common.errors.ValidationException
	{
		//----- Auto Gen Begin
		super.propagatePartitionMask(mask);
		setPartitionMask(mask);
		// The mask is set before the save, so the stored data point carries it; the cast fails if
		// saveObject returns another type.
		DataPointCG updatedCG = (DataPointCG) com.cisco.server.managedobjects.common.ObjectManager.getInstance().saveObject(this);
		//----- Auto Gen End
	}
    //----------------------------- Attributes
	/**Getter and Setter for apIfId.*/
	public long getApIfId() { return this.apIfId; } 
	public void setApIfId(long apIfId) { this.apIfId = apIfId; }
	/**Enum Getter and Setter for apIfType.*/
	public int getApIfType() { return this.apIfType; }
	/**
	 * Stores any int without checking it against ENUM_AP_IF_TYPE__COUNT, so a value such as 5 is
	 * kept as given.
	 */
	public void setApIfType(int apIfType) { this.apIfType=apIfType; }
	/**Getter and Setter for apFloorId.*/
	public long getApFloorId() { return this.apFloorId; } 
	public void setApFloorId(long apFloorId) { this.apFloorId = apFloorId; }
	/**Getter and Setter for apXlocation.*/
	public float getApXlocation() { return this.apXlocation; } 
	public void setApXlocation(float apXlocation) { this.apXlocation = apXlocation; }
	/**Getter and Setter for apYlocation.*/
	public float getApYlocation() { return this.apYlocation; } 
	public void setApYlocation(float apYlocation) { this.apYlocation = apYlocation; }
	/**Getter and Setter for apAngle.*/
	public float getApAngle() { return this.apAngle; } 
	public void setApAngle(float apAngle) { this.apAngle = apAngle; }
	/**Getter and Setter for apTxPower.*/
	public float getApTxPower() { return this.apTxPower; } 
	public void setApTxPower(float apTxPower) { this.apTxPower = apTxPower; }
	/**Getter and Setter for clientMacAddr.*/
	public String getClientMacAddr() { return this.clientMacAddr; } 
	public void setClientMacAddr(String clientMacAddr) { this.clientMacAddr = clientMacAddr; }
	/**Getter and Setter for clientFloorId.*/
	public long getClientFloorId() { return this.clientFloorId; } 
	public void setClientFloorId(long clientFloorId) { this.clientFloorId = clientFloorId; }
	/**Getter and Setter for clientXlocation.*/
	public float getClientXlocation() { return this.clientXlocation; } 
	public void setClientXlocation(float clientXlocation) { this.clientXlocation = clientXlocation; }
	/**Getter and Setter for clientYlocation.*/
	public float getClientYlocation() { return this.clientYlocation; } 
	public void setClientYlocation(float clientYlocation) { this.clientYlocation = clientYlocation; }
	/**Getter and Setter for clientTxPower.*/
	public float getClientTxPower() { return this.clientTxPower; } 
	public void setClientTxPower(float clientTxPower) { this.clientTxPower = clientTxPower; }
	/**Getter and Setter for clientRssi.*/
	public int getClientRssi() { return this.clientRssi; } 
	public void setClientRssi(int clientRssi) { this.clientRssi = clientRssi; }
	/**Getter and Setter for timeStamp.*/
	public long getTimeStamp() { return this.timeStamp; } 
	public void setTimeStamp(long timeStamp) { this.timeStamp = timeStamp; }
	/**Getter and Setter for apZlocation.*/
	public float getApZlocation() { return this.apZlocation; } 
	public void setApZlocation(float apZlocation) { this.apZlocation = apZlocation; }
	/**Getter and Setter for apElevAngle.*/
	public float getApElevAngle() { return this.apElevAngle; } 
	public void setApElevAngle(float apElevAngle) { this.apElevAngle = apElevAngle; }
	/**Getter and Setter for clientZlocation.*/
	public float getClientZlocation() { return this.clientZlocation; } 
	public void setClientZlocation(float clientZlocation) { this.clientZlocation = clientZlocation; }
	/**Getter and Setter for apAntennaName.*/
	public String getApAntennaName() { return this.apAntennaName; } 
	public void setApAntennaName(String apAntennaName) { this.apAntennaName = apAntennaName; }
	/**Getter and Setter for count.*/
	public int getCount() { return this.count; } 
	/**
	 * Accepts zero or negative values; the default of 1 applies only until this is called.
	 */
	public void setCount(int count) { this.count = count; }
	/** to uniquely identify the object */
	@Override
	public String getObjectName() {
        // Builds "DataPoint " followed by getObjectId(); an id of 7 gives "DataPoint 7", whatever
        // the measurement fields hold.
        final StringBuilder builder = new StringBuilder();
        builder.append("DataPoint ");
        builder.append(getObjectId());
        return builder.toString();
	}
}

/*
 * Stores the parameters of one link test on a device: index, source and destination MAC, data
 * rate, packet rate and size, and duration. MeshLinkTest fills these fields before creating the
 * test on the device, choosing the index within MIN_TEST_INDEX..MAX_TEST_INDEX. The object name
 * combines the device address with the test index. propagatePartitionMask stamps a mask on the
 * object before saving it.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * This class contains the attributes and operations to manage <code>MeshLinkTest</code> object. 
 */
public abstract class MeshLinkTestCG extends DeviceObject
{
	// Static variables
	public static final String CLASSNAME = "MeshLinkTest";

	/**
	 * The test index range is 1 to 16. MeshLinkTest passes these bounds to the id generator.
	 */
	public static final long MIN_TEST_INDEX = 1;
	public static final long MAX_TEST_INDEX = 16;
	public static final int DEFAULT_TEST_PKT_PERSEC = 100;
	public static final long MIN_TEST_PKT_PERSEC = 1;
	public static final long MAX_TEST_PKT_PERSEC = 35000;
	/**
	 * Packet size defaults to its maximum of 1500, while packet rate defaults to 100, inside 1 to
	 * 35000.
	 */
	public static final int DEFAULT_TEST_PKT_SIZE = 1500;
	public static final long MIN_TEST_PKT_SIZE = 1;
	public static final long MAX_TEST_PKT_SIZE = 1500;
	/**
	 * Duration defaults to 30, within 15 to 60; MeshLinkTest never sets it, so its tests carry
	 * this default.
	 */
	public static final int DEFAULT_TEST_DURATION = 30;
	public static final long MIN_TEST_DURATION = 15;
	public static final long MAX_TEST_DURATION = 60;

	// InstanceVariables
	protected int testIndex = 0;
	/**
	 * The MAC addresses start as null and the data rate as 0, so a test built without the setters
	 * carries those values. testIndex likewise starts at 0, outside its 1 to 16 range, until
	 * setTestIndex runs.
	 */
	protected String testSrcMacAddress = null;
	protected String testDestMacAddress = null;
	protected int testDataRate = 0;
	protected int testPktPersec = DEFAULT_TEST_PKT_PERSEC;
	protected int testPktSize = DEFAULT_TEST_PKT_SIZE;
	protected int testDuration = DEFAULT_TEST_DURATION;

    // Field Names
    public static final String TEST_INDEX = "testIndex";
    /**
     * Each string is the exact field name. MeshLinkTest uses these names to choose which
     * properties to read from the tests already on the device.
     */
    public static final String TEST_SRC_MAC_ADDRESS = "testSrcMacAddress";
    public static final String TEST_DEST_MAC_ADDRESS = "testDestMacAddress";
    public static final String TEST_DATA_RATE = "testDataRate";
    public static final String TEST_PKT_PERSEC = "testPktPersec";
    public static final String TEST_PKT_SIZE = "testPktSize";
    public static final String TEST_DURATION = "testDuration";

    /**
     * Returns the entity class. 
     * 
     * @return the entity class
     */
    @Override
    public Class<?> getEntityClass() {
		// Names the concrete MeshLinkTest subclass, since this class is abstract.
		return MeshLinkTest.class;
	}

	/**
	 * Method getTestIndex.
	 *
	 * @return int - Test Index
	 */
	public int getTestIndex() {
		return testIndex;
	}

	/**
	 * Method setTestIndex.
	 *
	 * @param testIndex - Test Index
	 */
	public void setTestIndex(int testIndex) {
		// Stored without a range check; MeshLinkTest supplies a value from 1 to 16.
		this.testIndex = testIndex;
	}

	/**
	 * Method getTestSrcMacAddress.
	 *
	 * @return String  - Source Mac Address
	 */
	public String getTestSrcMacAddress() {
		return testSrcMacAddress;
	}

	/**
	 * This method sets the test src Mac Address
	 * 
	 * @param testSrcMacAddress the testSrcMacAddress
	 * 
	 */
	public void setTestSrcMacAddress(String testSrcMacAddress) {
		this.testSrcMacAddress = testSrcMacAddress;
	}

	/**
	 * This method gets the test Dest Mac Address
	 * 
	 * @return String the testDestMacAddress
	 * 
	 */
	public String getTestDestMacAddress() {
		return testDestMacAddress;
	}

	/**
	 * Method setTestDestMacAddress.
	 *
	 * @param testDestMacAddress - Dest MacAddress
	 */
	public void setTestDestMacAddress(String testDestMacAddress) {
		this.testDestMacAddress = testDestMacAddress;
	}

	/**
	 * Method getTestDataRate.
	 *
	 * @return int , Test Data rate
	 */
	public int getTestDataRate() {
		return testDataRate;
	}

	/**
	 * Method setTestDataRate.
	 *
	 * @param testDataRate - data rate
	 */
	public void setTestDataRate(int testDataRate) {
		this.testDataRate = testDataRate;
	}

	/**
	 * This method gets the testPktPersec
	 * 
	 * @return int testPktPersec
	 * 
	 */
	public int getTestPktPersec() {
		return testPktPersec;
	}

	/**
	 * Method setTestPktPersec.
	 *
	 * @param testPktPersec the testPktPersec
	 */
	public void setTestPktPersec(int testPktPersec) {
		this.testPktPersec = testPktPersec;
	}

	/**
	 * Method getTestPktSize.
	 *
	 * @return int - Test Pkt Size
	 */
	public int getTestPktSize() {
		return testPktSize;
	}

	/**
	 * This method sets the testPktSize
	 * 
	 * @param testPktSize the testPktSize
	 * 
	 */
	public void setTestPktSize(int testPktSize) {
		this.testPktSize = testPktSize;
	}

	/**
	 * Method getTestDuration.
	 *
	 * @return int - test Duration
	 */
	public int getTestDuration() {
		return testDuration;
	}

	/**
	 * Method setTestDuration.
	 *
	 * @param testDuration - Test Duration
	 */
	public void setTestDuration(int testDuration) {
		this.testDuration = testDuration;
	}

	/**
	 * Propagates the partition mask, applies it to this object and saves it.
	 *
	 * @throws InternalException
	 * @throws ObjectNotFoundException
	 * @throws ValidationException
	 */
	 @Override
	 public void propagatePartitionMask(PartitionMask partitionMask)
	 	throws InternalException, ObjectNotFoundException, ValidationException {
 		// Superclass propagation comes first. The mask is then set on this object so that the
 		// following save persists it.
 		super.propagatePartitionMask(partitionMask);
 		this.setPartitionMask(partitionMask);
 		MeshLinkTestCG meshLinkTestCG = 
 			(MeshLinkTestCG) ObjectManager.getInstance().saveObject(this);
	} 
    
    /**
     * This method returns name of this object
     * 
     * @return the object name
     */
	@Override
	public String getObjectName() 
	{
    	// Builds "MeshLinkTest ", the device address, "/" and the index. For index 7 the name ends
    	// in "/7", before an index is set it ends in "/0", and a null address appears as the text
    	// "null".
    	StringBuilder sb = new StringBuilder();
    	sb.append("MeshLinkTest ");
    	sb.append(this.getDeviceIpAddress());
    	sb.append("/" + this.getTestIndex());
    	
		return sb.toString();
	}
}

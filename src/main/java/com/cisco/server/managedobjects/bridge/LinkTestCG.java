/*
 * Holds one link test run from a device: the target MAC address, the number and length of packets
 * to send, and the results read back, namely packets received, RSSI and SNR figures, and a result
 * state. The MIN, MAX and DEFAULT constants describe allowed values, but the setters store any int
 * unchecked. propagatePartitionMask follows the same super, set, save order as the other device
 * objects, and getObjectName combines class name, device IP and test id.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class LinkTestCG extends DeviceObject {

    public static final String CLASSNAME = "LinkTest";
    /**
     * Bounds are declared as long while the fields are int. testSendPktLength starts at 500,
     * inside 1 to 2000, and testSendPktCount starts at its upper bound of 20.
     */
    public static final long MIN_TEST_ID = 0;
    public static final long MAX_TEST_ID = 24;
    public static final int DEFAULT_TEST_SEND_PKT_COUNT = 20;
    public static final long MIN_TEST_SEND_PKT_COUNT = 1;
    public static final long MAX_TEST_SEND_PKT_COUNT = 20;
    public static final int DEFAULT_TEST_SEND_PKT_LENGTH = 500;
    public static final long MIN_TEST_SEND_PKT_LENGTH = 1;
    public static final long MAX_TEST_SEND_PKT_LENGTH = 2000;

    /**
     * A new test starts as ENUM_TEST_RESULT_IN_PROGRESS (1) and reads ENUM_TEST_RESULT_COMPLETE
     * (2) only after setTestResult stores that code.
     */
    public static final int DEFAULT_TEST_RESULT = 1;
    public static final int ENUM_TEST_RESULT_IN_PROGRESS = 1;
    public static final int ENUM_TEST_RESULT_COMPLETE = 2;
    public static final int ENUM_TEST_RESULT__COUNT = 2;
    public static final boolean DEFAULT_IS_LOCATION_CLIENT = false;

    protected int testId = 0;
    protected String testMacAddress = null;
    protected int testSendPktCount = DEFAULT_TEST_SEND_PKT_COUNT;
    protected int testSendPktLength = 
        DEFAULT_TEST_SEND_PKT_LENGTH;
    protected int testRecvPktCount = 0;
    protected int testClientRssi = 0;
    protected int testLocalSnr = 0;
    protected int testLocalRssi = 0;
    protected int testResult = DEFAULT_TEST_RESULT;
    protected boolean isLocationClient = DEFAULT_IS_LOCATION_CLIENT;


    public Class<?> getEntityClass() {
	return LinkTest.class;
    }

    public static final String TEST_ID = "testId";
    public int getTestId(){
        return testId;
    }
    /**
     * No check against MIN_TEST_ID or MAX_TEST_ID is made here, so any int is stored.
     */
    public void setTestId(int value){
	   testId = value;
    }

    public static final String TEST_MAC_ADDRESS = "testMacAddress";
    public String getTestMacAddress(){
        return testMacAddress;
    }
    public void setTestMacAddress(String value){
        testMacAddress = value;
    }
  
    public static final String TEST_SEND_PKT_COUNT = "testSendPktCount";
    public int getTestSendPktCount(){
        return testSendPktCount;
    }
    public void setTestSendPktCount(int value){
        testSendPktCount = value;
    }

    public static final String TEST_SEND_PKT_LENGTH = "testSendPktLength";
    public int getTestSendPktLength(){
        return testSendPktLength;
    }
    public void setTestSendPktLength(int value){
        testSendPktLength = value;
    }
  
    public static final String TEST_RECV_PKT_COUNT = "testRecvPktCount";
    public int getTestRecvPktCount(){
        return testRecvPktCount;
    }
    /**
     * Stored as given; nothing here bounds it or ties it to testSendPktCount.
     */
    public void setTestRecvPktCount(int value){
        testRecvPktCount = value;
    }

    public static final String TEST_CLIENT_RSSI = "testClientRssi";
    public int getTestClientRssi(){
        return testClientRssi;
    }
    public void setTestClientRssi(int value){
        testClientRssi = value;
    }
  
    public static final String TEST_LOCAL_SNR = "testLocalSnr";
    public int getTestLocalSnr(){
        return testLocalSnr;
    }
    public void setTestLocalSnr(int value){
        testLocalSnr = value;
    }
  
    public static final String TEST_LOCAL_RSSI = "testLocalRssi";
    public int getTestLocalRssi(){
        return testLocalRssi;
    }
    public void setTestLocalRssi(int value){
        testLocalRssi = value;
    }
  
    public static final String TEST_RESULT = "testResult";
    public int getTestResult(){
        return testResult;
    }
    public void setTestResult(int value){
        testResult = value;
    }
  
    public static final String IS_LOCATION_CLIENT = "isLocationClient";
    public boolean getIsLocationClient(){
        return isLocationClient;
    }
    public void setIsLocationClient(boolean value){
        isLocationClient = value;
    }
  	
    /**
     * Runs super propagation, sets the local mask, then saves this object, so the saved state
     * holds the new mask; an exception at any step stops the later ones.
     */
    public void propagatePartitionMask(PartitionMask partitionMask)
        throws InternalException, ObjectNotFoundException, ValidationException {
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        LinkTestCG ciD = (LinkTestCG) ObjectManager.getInstance().saveObject(this);
    }

  public String getObjectName() {
        StringBuilder name = new StringBuilder();
        name.append(CLASSNAME).append(" ").append(getDeviceIpAddress());
        name.append("/" + getTestId());
        return name.toString();
    }
}

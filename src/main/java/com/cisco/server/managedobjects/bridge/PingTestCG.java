package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * ping-test device object class.
 */
 

public abstract class PingTestCG  extends DeviceObject   
{
static public final String CLASSNAME = "PingTest";

 /**
  * This defines the current ping test Id default value
  */
 public static final int DEFAULT_TEST_ID = -1;

 /**
  * This defines the ping test Id minimum value
  */
 public static final long MIN_TEST_ID = 0L;

 /**
  * This defines the ping test Id maximum value
  */
 public static final long MAX_TEST_ID = 24L;

 /**
  * This defines the test IP address maximum length
  */
 public static final int MAX_LENGTH_TEST_IP_ADDRESS = 15;

 /**
  * This defines the ping test send count minimum value
  */
 public static final long MIN_TEST_SEND_COUNT = 1L;

 /**
  * This defines the ping test send count maximum value
  */
 public static final long MAX_TEST_SEND_COUNT = 20L;

 /**
  * This defines the in-progress enum value
  */
 public static final int ENUM_TEST_RESULT_IN_PROGRESS = 1;

 /**
  * This defines the complete enum value
  */
 public static final int ENUM_TEST_RESULT_COMPLETE = 2;

 /**
  * This defines the number of test-result enum values
  */
 public static final int ENUM_TEST_RESULT__COUNT = 2;

/**
 *         Default constructor
 */
public PingTestCG()
{
    super();
}

 
//-------------------------------------------------------------------------
// Property Storage
//-------------------------------------------------------------------------


    @Override
    public Class<?> getEntityClass(){
        // Reports the concrete subclass, not this abstract class.
        return PingTest.class;
    }





    /**
     * Starts at DEFAULT_TEST_ID (-1), outside MIN_TEST_ID..MAX_TEST_ID (0..24), so an id that was
     * never set can be told apart from a real one. testId is a key property.
     */
    protected int testId = DEFAULT_TEST_ID;
    /**
     * Each name constant spells its field name exactly, as SERVER_ADDRESS does where it is passed
     * into a query expression. Rename both together.
     */
    static public final String TEST_ID = "testId";

    protected String testIpAddress = null;
    static public final String TEST_IP_ADDRESS = "testIpAddress";

    /**
     * The property definition for the Test Send Count field.
     */
    protected int testSendCount = 0;
    static public final String TEST_SEND_COUNT = "testSendCount";

    /**
     * The property definition for the Test Receive Count field.
     */
    protected int testRecvCount = 0;
    static public final String TEST_RECV_COUNT = "testRecvCount";

    /**
     * The property definition for the Test Result field.
     */
    protected int testResult = 0;
    /**
     * The default 0 is neither ENUM_TEST_RESULT_IN_PROGRESS (1) nor ENUM_TEST_RESULT_COMPLETE (2),
     * so a fresh object reports no result state.
     */
    static public final String TEST_RESULT = "testResult";

    /**
     * The property definition for the Test Max Time Interval field.
     */
    protected int testMaxTimeInterval = 0;
    static public final String TEST_MAX_TIME_INTERVAL = "testMaxTimeInterval";

    /**
     * The property definition for the Test Min Time Interval field.
     */
    protected int testMinTimeInterval = 0;
    static public final String TEST_MIN_TIME_INTERVAL = "testMinTimeInterval";

    /**
     * The property definition for the Test Average Time Interval field.
     */
    protected int testAvgTimeInterval = 0;
    static public final String TEST_AVG_TIME_INTERVAL = "testAvgTimeInterval";





//-------------------------------------------------------------------------
// Access Methods
//-------------------------------------------------------------------------


/**
 * Get accessor method for Ping Test Id. 
 * Test Id.
 * 
 * @return      TestId (Key)
 */
public int getTestId()
{
    return (this.testId);
}



/**
 * Set accessor method for Ping Test Id. 
 * Test Id.
 * 
 * @param       newTestId (Key)
 */
public void setTestId(int newTestId)
{
    // No range check here. Values outside 0..24 are stored as given.
    this.testId = newTestId;
}



/**
 * Get accessor method for Test IP Address. 
 * Remote device IP Address to perform the test to.
 * 
 * @return      TestIpAddress (Optional)
 */
public String getTestIpAddress()
{
    return (this.testIpAddress);
}



/**
 * Set accessor method for Test IP Address. 
 * Remote device IP Address to perform the test to.
 * 
 * @param       newTestIpAddress
 */
public void setTestIpAddress(String newTestIpAddress)
{
    // No length check here. MAX_LENGTH_TEST_IP_ADDRESS of 15 fits a dotted IPv4 address such as
    // 255.255.255.255.
    this.testIpAddress = newTestIpAddress;
}



/**
 * Get accessor method for Send Count. 
 * Defines the number of test packets to send to target.
 * 
 * @return      TestSendCount
 */
public int getTestSendCount()
{
    // Returns 0 until set, which is below MIN_TEST_SEND_COUNT (1).
    return (this.testSendCount);
}



/**
 * Set accessor method for Send Count. 
 * Defines the number of test packets to send to target.
 * 
 * @param       newTestSendCount
 */
public void setTestSendCount(int newTestSendCount)
{
    // No check against MIN_TEST_SEND_COUNT..MAX_TEST_SEND_COUNT (1..20). Any int is stored.
    this.testSendCount = newTestSendCount;
}



/**
 * Get accessor method for Receive Count. 
 * Defines the number of test packets received from target.
 * 
 * @return      TestRecvCount
 */
public int getTestRecvCount()
{
    return (this.testRecvCount);
}



/**
 * Set accessor method for Receive Count. 
 * Defines the number of test packets received from target.
 * 
 * @param       newTestRecvCount
 */
public void setTestRecvCount(int newTestRecvCount)
{
    // Not checked against the send count.
    this.testRecvCount = newTestRecvCount;
}



/**
 * Get accessor method for enum. 
 * ping-test result enum.
 * 
 * @return      TestResult (Optional)
 */
public int getTestResult()
{
    return (this.testResult);
}



/**
 * Set accessor method for enum. 
 * ping-test result enum.
 * 
 * @param       newTestResult
 */
public void setTestResult(int newTestResult)
{
    // Any int is accepted, including values outside the ENUM_TEST_RESULT__COUNT (2) defined
    // results.
    this.testResult = newTestResult;
}



/**
 * Get accessor method for Maximum. 
 * Maximum time interval.
 * 
 * @return      TestMaxTimeInterval
 */
public int getTestMaxTimeInterval()
{
    return (this.testMaxTimeInterval);
}



/**
 * Set accessor method for Maximum. 
 * Maximum time interval.
 * 
 * @param       newTestMaxTimeInterval
 */
public void setTestMaxTimeInterval(int newTestMaxTimeInterval)
{
    this.testMaxTimeInterval = newTestMaxTimeInterval;
}



/**
 * Get accessor method for Minimum. 
 * Minimum time interval.
 * 
 * @return      TestMinTimeInterval
 */
public int getTestMinTimeInterval()
{
    return (this.testMinTimeInterval);
}



/**
 * Set accessor method for Minimum. 
 * Minimum time interval.
 * 
 * @param       newTestMinTimeInterval
 */
public void setTestMinTimeInterval(int newTestMinTimeInterval)
{
    this.testMinTimeInterval = newTestMinTimeInterval;
}



/**
 * Get accessor method for Average. 
 * Average time interval.
 * 
 * @return      TestAvgTimeInterval
 */
public int getTestAvgTimeInterval()
{
    return (this.testAvgTimeInterval);
}



/**
 * Set accessor method for Average. 
 * Average time interval.
 * 
 * @param       newTestAvgTimeInterval
 */
public void setTestAvgTimeInterval(int newTestAvgTimeInterval)
{
    this.testAvgTimeInterval = newTestAvgTimeInterval;
}

//-------------------------------------------------------------------------
// Hierarchical Operations
//-------------------------------------------------------------------------

public void propagatePartitionMask(PartitionMask partitionMask)
    throws InternalException, ObjectNotFoundException, ValidationException
{
    // Base-class propagation runs first. Then this object's own mask is set and saved at once.
    super.propagatePartitionMask(partitionMask);

    // Update this instance
    this.setPartitionMask(partitionMask);
    PingTestCG updatedInstance =
        (PingTestCG)ObjectManager.getInstance().saveObject(this);
}

    public String getObjectName()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("PingTest");
        sb.append(" ");
        sb.append(getDeviceIpAddress());
        sb.append("/"+getTestId());
        return sb.toString();
    }

}

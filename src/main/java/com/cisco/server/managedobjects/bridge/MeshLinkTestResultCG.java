package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Mesh link test result of a device
 * 
 */
public abstract class MeshLinkTestResultCG extends DeviceObject {

	/** CIW-Declared: Class Name */
	public static final String CLASSNAME = "MeshLinkTestResult";

	
    /** CIW-Declared: default/min/max values */
	public static final long MIN_TEST_INDEX          = 1L;
	/**
	 * Test indices run from 1 to 16 inclusive. setTestIndex below does not check this range, so
	 * callers must keep the value inside it.
	 */
	public static final long MAX_TEST_INDEX          = 16L;
	
    /** CIW-Declared: default values of enumeration fields */
	public static final int DEFAULT_TEST_RESULT        = 1;
    
    /** CIW-Declared: constants of enumeration fields */
	/** CIW-Declared: testResult */
    public static final int ENUM_TEST_RESULT_FAILED                = 1;
    /**
     * Result codes start at 1, not 0. FAILED (1) is also DEFAULT_TEST_RESULT.
     */
    public static final int ENUM_TEST_RESULT_IN_PROGRESS           = 2;
    public static final int ENUM_TEST_RESULT_SUCCESSFUL            = 3;
    /**
     * __COUNT is the number of result codes (3), not one past the largest. Because codes run 1..3,
     * a valid code satisfies 1 <= code <= COUNT.
     */
    public static final int ENUM_TEST_RESULT__COUNT                = 3;

    
    /** CIW-Declared: Attribute fields */
    protected int testIndex  = 0;  
	/**
	 * Counters are plain ints stored exactly as given. They are never summed or checked against
	 * each other here, so, for example, recvdGoodPktCount is not kept at or below recvdPktCount.
	 */
	protected int sentPktCount  = 0;
	protected int recvdPktCount  = 0;
	protected int recvdGoodPktCount  = 0;
	protected int recvdDupPktCount  = 0;
	protected int recvdShortPktCount  = 0;
	protected int recvdBigPktCount  = 0;
	protected int recvdPhyErrPktCount  = 0;
	protected int recvdCRCErrPktCount  = 0;
	protected int recvdSeqErrPktCount  = 0;
	protected int recvdAvgSNRCount  = 0;
	protected int recvdHighSNRCount  = 0;
	protected int recvdLowSNRCount  = 0;
	protected int recvdAvgNoiseFlCount  = 0;
	protected int recvdHighNoiseFlCount  = 0;
	protected int recvdLowNoiseFlCount  = 0;
	protected int recvdAvgRSSICount  = 0;
	protected int recvdHighRSSICount  = 0;
	protected int recvdLowRSSICount  = 0;
    /**
     * Starts at 1, which equals ENUM_TEST_RESULT_FAILED. An object whose result was never set
     * therefore reads as failed, not in progress.
     */
    protected int testResult  = 1;

    /** CIW-Declared: Attribute field Names */
	/** CIW-Declared: Name of testIndex */  
	public static final String TEST_INDEX = "testIndex";
	/** CIW-Declared: Name of sentPktCount */
	public static final String SENT_PKT_COUNT = "sentPktCount";
	/** CIW-Declared: Name of recvdPktCount */
	public static final String RECVD_PKT_COUNT = "recvdPktCount";
	/** CIW-Declared: Name of recvdGoodPktCount */ 
	public static final String RECVD_GOOD_PKT_COUNT = "recvdGoodPktCount";
	/** CIW-Declared: Name of recvdDupPktCount */  
	public static final String RECVD_DUP_PKT_COUNT = "recvdDupPktCount";
	/** CIW-Declared: Name of recvdShortPktCount */
	public static final String RECVD_SHORT_PKT_COUNT = "recvdShortPktCount";
	/** CIW-Declared: Name of recvdBigPktCount */
	public static final String RECVD_BIG_PKT_COUNT = "recvdBigPktCount";
	/** CIW-Declared: Name of recvdPhyErrPktCount */ 
	public static final String RECVD_PHY_ERR_PKT_COUNT = "recvdPhyErrPktCount";
	/** CIW-Declared: Name of recvdCRCErrPktCount */  
	public static final String RECVD_CRCERR_PKT_COUNT = "recvdCRCErrPktCount";
	/** CIW-Declared: Name of recvdSeqErrPktCount */
	public static final String RECVD_SEQ_ERR_PKT_COUNT = "recvdSeqErrPktCount";
	/** CIW-Declared: Name of recvdAvgSNRCount */
	public static final String RECVD_AVG_SNRCOUNT = "recvdAvgSNRCount";
	/** CIW-Declared: Name of recvdHighSNRCount */
    public static final String RECVD_HIGH_SNRCOUNT = "recvdHighSNRCount";
	/** CIW-Declared: Name of recvdLowSNRCount */  
    public static final String RECVD_LOW_SNRCOUNT = "recvdLowSNRCount";
    /** CIW-Declared: Name of recvdAvgNoiseFlCount */
	public static final String RECVD_AVG_NOISE_FL_COUNT = "recvdAvgNoiseFlCount";
	/** CIW-Declared: Name of recvdHighNoiseFlCount */
    public static final String RECVD_HIGH_NOISE_FL_COUNT = "recvdHighNoiseFlCount";
	/** CIW-Declared: Name of recvdLowNoiseFlCount */  
    public static final String RECVD_LOW_NOISE_FL_COUNT = "recvdLowNoiseFlCount";
    /** CIW-Declared: Name of recvdAvgRSSICount */
	public static final String RECVD_AVG_RSSICOUNT = "recvdAvgRSSICount";
	/** CIW-Declared: Name of recvdHighRSSICount */
    public static final String RECVD_HIGH_RSSICOUNT = "recvdHighRSSICount";
	/** CIW-Declared: Name of recvdLowRSSICount */  
    public static final String RECVD_LOW_RSSICOUNT = "recvdLowRSSICount";
    /** CIW-Declared: Name of testResult */  
	public static final String TEST_RESULT = "testResult";
    

    /**
	 * Get corresponding entity class
	 */
    public Class<?> getEntityClass() {
    	// Returns the concrete subclass, because this class is abstract and cannot be instantiated
    	// itself.
    	return MeshLinkTestResult.class;
    }


	/** CIW-Declared: Getter and Setter methods for the attribute fields */

    
	/**
	 * Get Test Index
	 */
	public int getTestIndex()
	{
		return testIndex;
	 
	}

	/**
	 * Set Test Index
	 */
	public void setTestIndex(int value)
	{
		// No range check is made. Values outside MIN_TEST_INDEX..MAX_TEST_INDEX are stored
		// unchanged.
		testIndex = value;
	}
    
	/**
	 * Get Sent Pkt Count
	 */
	public int getSentPktCount()
	{
		return sentPktCount;
	 
	}

	/**
	 * Set Sent Pkt Count
	 */
	public void setSentPktCount(int value)
	{
		sentPktCount = value;
	}
    
	/**
	 * Get Recvd Pkt Count
	 */
	public int getRecvdPktCount()
	{
		return recvdPktCount;
	 
	}

	
	/**
	 * Set Recvd Pkt Count
	 */
	public void setRecvdPktCount(int value)
	{
		recvdPktCount = value;
	}
    

	/**
	 * Get Recvd Good Pkt Count
	 */
	public int getRecvdGoodPktCount()
	{
		return recvdGoodPktCount;
	 
	}
	
	/**
	 * Set Recvd Good Pkt Count
	 */
	public void setRecvdGoodPktCount(int value)
	{
		recvdGoodPktCount = value;
	}
    
	/**
	 * Get Recvd Dup Pkt Count
	 */
	public int getRecvdDupPktCount()
	{
		return recvdDupPktCount;
	 
	}

	
	/**
	 * Set Recvd Dup Pkt Count
	 */
	public void setRecvdDupPktCount(int value)
	{
		recvdDupPktCount = value;
	}

	/**
	 * Get Recvd Short Pkt Count
	 */
	public int getRecvdShortPktCount()
	{
		return recvdShortPktCount;
	 
	}
	
	/**
	 * Set Recvd Short Pkt Count
	 */
	public void setRecvdShortPktCount(int value)
	{
		recvdShortPktCount = value;
	}
    
	/**
	 * Get Recvd Big Pkt Count
	 */
	public int getRecvdBigPktCount()
	{
		return recvdBigPktCount;
	 
	}

	
	/**
	 * Set Recvd Big Pkt Count
	 */
	public void setRecvdBigPktCount(int value)
	{
		recvdBigPktCount = value;
	}
    
	/**
	 * Get Phy Error Pkt Count
	 */
	public int getRecvdPhyErrPktCount()
	{
		return recvdPhyErrPktCount;
	 
	}

	
	/**
	 * Set Phy Error Pkt Count
	 */
	public void setRecvdPhyErrPktCount(int value)
	{
		recvdPhyErrPktCount = value;
	}
    
	/**
	 * Get CRC Error Pkt Count
	 */
	public int getRecvdCRCErrPktCount()
	{
		return recvdCRCErrPktCount;
	 
	}

	
	/**
	 * Set CRC Error Pkt Count
	 */
	public void setRecvdCRCErrPktCount(int value)
	{
		recvdCRCErrPktCount = value;
	}
    
	/**
	 * Get Seq Error Pkt Count
	 */
	public int getRecvdSeqErrPktCount()
	{
		return recvdSeqErrPktCount;
	 
	}

	
	/**
	 * Set Seq Error Pkt Count
	 */
	public void setRecvdSeqErrPktCount(int value)
	{
		recvdSeqErrPktCount = value;
	}
    
	/**
	 * Get Recvd Avg SNR Count
	 */
	public int getRecvdAvgSNRCount()
	{
		return recvdAvgSNRCount;
	 
	}
    
    /**
	 * Set Recvd Avg SNR Count
	 */
	public void setRecvdAvgSNRCount(int value)
	{
		recvdAvgSNRCount = value;
	}
    
	
	/**
	 * Get Recvd High SNR Count
	 */
	public int getRecvdHighSNRCount()
	{
		return recvdHighSNRCount;
	 
	}
	
	
	
	/**
	 * Set Recvd High SNR Count
	 */
	public void setRecvdHighSNRCount(int value)
	{
		recvdHighSNRCount = value;
	}
    
	/**
	 * Get Recvd Low SNR Count
	 */
	public int getRecvdLowSNRCount()
	{
		return recvdLowSNRCount;
	 
	}

	/**
	 * Set Recvd Low SNR Count
	 */
	public void setRecvdLowSNRCount(int value)
	{
		recvdLowSNRCount = value;
	}
    
	/**
	 * Get Recvd Avg Noise Fl Count
	 */
	public int getRecvdAvgNoiseFlCount()
	{
		return recvdAvgNoiseFlCount;
	 
	}

    /**
	 * Set Recvd Avg Noise Fl Count
	 */
	public void setRecvdAvgNoiseFlCount(int value)
	{
		recvdAvgNoiseFlCount = value;
	}
    
	/**
	 * Get Recvd High Noise Fl Count
	 */
	public int getRecvdHighNoiseFlCount()
	{
		return recvdHighNoiseFlCount;
	 
	}

	
	
	/**
	 * Set Recvd High Noise Fl Count
	 */
	public void setRecvdHighNoiseFlCount(int value)
	{
		recvdHighNoiseFlCount = value;
	}
    
	/**
	 * Get Recvd Low Noise Fl Count
	 */
	public int getRecvdLowNoiseFlCount()
	{
		return recvdLowNoiseFlCount;
	 
	}

	/**
	 * Set Recvd Low Noise Fl Count
	 */
	public void setRecvdLowNoiseFlCount(int value)
	{
		recvdLowNoiseFlCount = value;
	}
    
	/**
	 * Get Recvd Avg RSSI Count
	 */
	public int getRecvdAvgRSSICount()
	{
		return recvdAvgRSSICount;
	 
	}
    
    /**
	 * Set Recvd Avg RSSI Count
	 */
	public void setRecvdAvgRSSICount(int value)
	{
		recvdAvgRSSICount = value;
	}
    
	
	/**
	 * Get Recvd High RSSI Count
	 */
	public int getRecvdHighRSSICount()
	{
		return recvdHighRSSICount;
	 
	}
	
	
	/**
	 * Set Recvd High RSSI Count
	 */
	public void setRecvdHighRSSICount(int value)
	{
		recvdHighRSSICount = value;
	}
    
	/**
	 * Get Recvd Low RSSI Count
	 */
	public int getRecvdLowRSSICount()
	{
		return recvdLowRSSICount;
	 
	}

	/**
	 * Set Recvd Low RSSI Count
	 */
	public void setRecvdLowRSSICount(int value)
	{
		recvdLowRSSICount = value;
	}
    
    /**
	 * Get testResult
	 */
	public int getTestResult()
	{
		return testResult;
	 
	}

    /**
	 * Set testResult
	 */
	public void setTestResult(int testResult)
	{
		// Any int is accepted. Values that match none of the ENUM_TEST_RESULT_* codes are stored
		// unchanged.
		this.testResult = testResult;
	}
    
	

    /**
     *  Share the objects of the ManagedObject tree with the partition mask
     * 
     * This method is recursively called for the object and all it children within the tree
     * 
     */
    public void propagatePartitionMask(PartitionMask mask) 
            throws InternalException, 
            ObjectNotFoundException, 
            ValidationException
    {
        // store the partitionMask on this managed object by calling the super class implementation
        super.propagatePartitionMask(mask);

        // set the partition mask and save this object
        setPartitionMask(mask);
        // The superclass propagation runs first, then this object gets its own mask and is saved.
        // This class holds no child collection, so propagation ends with this save.
        MeshLinkTestResultCG obj = (MeshLinkTestResultCG)ObjectManager.getInstance().saveObject(this);

    }

    /**
	 * Get the printable object name
	 */
    public String getObjectName()
    {
        StringBuilder sb = new StringBuilder();
        sb.append(CLASSNAME);
        sb.append(" ");
        sb.append(getDeviceIpAddress());
        sb.append("/" + getTestIndex());
        
        return sb.toString();
    }


}

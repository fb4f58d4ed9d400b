/*
 * Keeps one time-stamped snapshot of the same security counters for a MAC address. It is a plain
 * ManagedObject, so it stores its own device IP address and event time instead of inheriting them
 * from a device record. Each value sits in a field with a getter, a setter and a String constant
 * spelled like the field. The class reports its entity class, names itself from the MAC address
 * and event time, and applies a partition mask before handing itself to the ObjectManager
 * singleton for saving.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Because this extends ManagedObject rather than DeviceObject, the deviceIpAddress field and its
 * accessors are declared here.
 */
public abstract class CcxV5SecurityRespStatsCG extends ManagedObject
{
	public static final String CLASSNAME = "CcxV5SecurityRespStats";

	/**
	 * The limit for the device IP address is 50. setDeviceIpAddress stores its argument without
	 * comparing it to this value, so any length check must happen outside these methods.
	 */
	public static final int	MAX_LENGTH_DEVICE_IP_ADDRESS	= 50;

	protected String macAddress  = null;
	protected String deviceIpAddress  = null;
	/**
	 * eventTime starts at 0, and getObjectName prints it as a decimal number, so a snapshot whose
	 * time was never set is named with "/0" at the end.
	 */
	protected long eventTime  = 0;
	/**
	 * Counters start at zero and accept any long through their setters. Each is kept separately
	 * even where names are close, such as tkipReplys and tkipReplays.
	 */
	protected long pairwiseCipher  = 0;
	protected long tkipIcvErrors  = 0;
	protected long tkipLocalMicFail  = 0;
	protected long ccmpReplys  = 0;
	protected long ccmpDecrypErrors  = 0;
	protected long tkipReplys  = 0;
	protected long mgmtTkipIcvErrors  = 0;
	protected long tkipLocalMicFailures  = 0;
	protected long ccmpReply  = 0;
	protected long ccmpDecryptErrors  = 0;
	protected long tkipReplays  = 0;
	protected long tkipMhdrErrors  = 0;
	protected long ccmpMhdrErrors  = 0;
	protected long bmsDisassoCount  = 0;
	protected long bmsDeauthCount  = 0;
	protected long bmsActionFrameCount  = 0;

	/**
	 * Constants match the field names character for character, including eventTime and
	 * deviceIpAddress, which have no constants in CcxV5SecurityRespCG.
	 */
	public static final String MAC_ADDRESS = "macAddress";
	public static final String DEVICE_IP_ADDRESS = "deviceIpAddress";
	public static final String EVENT_TIME = "eventTime";
	public static final String PAIRWISE_CIPHER = "pairwiseCipher";
	public static final String TKIP_ICV_ERRORS = "tkipIcvErrors";
	public static final String TKIP_LOCAL_MIC_FAIL = "tkipLocalMicFail";
	public static final String CCMP_REPLYS = "ccmpReplys";
	public static final String CCMP_DECRYP_ERRORS = "ccmpDecrypErrors";
	public static final String TKIP_REPLYS = "tkipReplys";
	public static final String MGMT_TKIP_ICV_ERRORS = "mgmtTkipIcvErrors";
	public static final String TKIP_LOCAL_MIC_FAILURES = "tkipLocalMicFailures";
	public static final String CCMP_REPLY = "ccmpReply";
	public static final String CCMP_DECRYPT_ERRORS = "ccmpDecryptErrors";
	public static final String TKIP_REPLAYS = "tkipReplays";
	public static final String TKIP_MHDR_ERRORS = "tkipMhdrErrors";
	public static final String CCMP_MHDR_ERRORS = "ccmpMhdrErrors";
	public static final String BMS_DISASSO_COUNT = "bmsDisassoCount";
	public static final String BMS_DEAUTH_COUNT = "bmsDeauthCount";
	public static final String BMS_ACTION_FRAME_COUNT = "bmsActionFrameCount";

	/**
	 * Returns the CcxV5SecurityRespStats class object rather than this abstract class.
	 */
	public Class<?> getEntityClass()
	{
		return CcxV5SecurityRespStats.class;
	}

	public String getMacAddress()
	{
		return(macAddress);
	}
	public void setMacAddress(String value)
	{
		macAddress = value;
	}

	public String getDeviceIpAddress()
	{
		return(deviceIpAddress);
	}
	/**
	 * Null, empty and over-length values are stored as given.
	 */
	public void setDeviceIpAddress(String value)
	{
		deviceIpAddress = value;
	}

	public long getEventTime()
	{
		return(eventTime);
	}
	public void setEventTime(long value)
	{
		eventTime = value;
	}

	public long getPairwiseCipher()
	{
		return(pairwiseCipher);
	}
	public void setPairwiseCipher(long value)
	{
		pairwiseCipher = value;
	}

	public long getTkipIcvErrors()
	{
		return(tkipIcvErrors);
	}
	public void setTkipIcvErrors(long value)
	{
		tkipIcvErrors = value;
	}

	public long getTkipLocalMicFail()
	{
		return(tkipLocalMicFail);
	}
	public void setTkipLocalMicFail(long value)
	{
		tkipLocalMicFail = value;
	}

	public long getCcmpReplys()
	{
		return(ccmpReplys);
	}
	public void setCcmpReplys(long value)
	{
		ccmpReplys = value;
	}

	public long getCcmpDecrypErrors()
	{
		return(ccmpDecrypErrors);
	}
	public void setCcmpDecrypErrors(long value)
	{
		ccmpDecrypErrors = value;
	}

	public long getTkipReplys()
	{
		return(tkipReplys);
	}
	public void setTkipReplys(long value)
	{
		tkipReplys = value;
	}

	public long getMgmtTkipIcvErrors()
	{
		return(mgmtTkipIcvErrors);
	}
	public void setMgmtTkipIcvErrors(long value)
	{
		mgmtTkipIcvErrors = value;
	}

	public long getTkipLocalMicFailures()
	{
		return(tkipLocalMicFailures);
	}
	public void setTkipLocalMicFailures(long value)
	{
		tkipLocalMicFailures = value;
	}

	public long getCcmpReply()
	{
		return(ccmpReply);
	}
	public void setCcmpReply(long value)
	{
		ccmpReply = value;
	}

	public long getCcmpDecryptErrors()
	{
		return(ccmpDecryptErrors);
	}
	public void setCcmpDecryptErrors(long value)
	{
		ccmpDecryptErrors = value;
	}

	public long getTkipReplays()
	{
		return(tkipReplays);
	}
	public void setTkipReplays(long value)
	{
		tkipReplays = value;
	}

	public long getTkipMhdrErrors()
	{
		return(tkipMhdrErrors);
	}
	public void setTkipMhdrErrors(long value)
	{
		tkipMhdrErrors = value;
	}

	public long getCcmpMhdrErrors()
	{
		return(ccmpMhdrErrors);
	}
	public void setCcmpMhdrErrors(long value)
	{
		ccmpMhdrErrors = value;
	}

	public long getBmsDisassoCount()
	{
		return(bmsDisassoCount);
	}
	public void setBmsDisassoCount(long value)
	{
		bmsDisassoCount = value;
	}

	public long getBmsDeauthCount()
	{
		return(bmsDeauthCount);
	}
	public void setBmsDeauthCount(long value)
	{
		bmsDeauthCount = value;
	}

	public long getBmsActionFrameCount()
	{
		return(bmsActionFrameCount);
	}
	public void setBmsActionFrameCount(long value)
	{
		bmsActionFrameCount = value;
	}

	/**
	 * Follows the same order as the device-bound records: superclass step, then this object's
	 * mask, then the save, so the saved object already holds the given mask. An exception from any
	 * step skips the steps after it.
	 */
	public void propagatePartitionMask(PartitionMask partitionMask) throws InternalException, ObjectNotFoundException, ValidationException
	{
		super.propagatePartitionMask(partitionMask);
		this.setPartitionMask(partitionMask);
		CcxV5SecurityRespStatsCG mo = (CcxV5SecurityRespStatsCG) ObjectManager.getInstance().saveObject(this);
	}

	/**
	 * For MAC M and eventTime 1500 the name is "CcxV5SecurityRespStats M/1500". The device IP is
	 * not part of it, so two snapshots for the same MAC differ in name only through eventTime.
	 */
	public String getObjectName()
	{
		StringBuilder buf = new StringBuilder();
		buf.append("CcxV5SecurityRespStats ");
		buf.append(this.getMacAddress());
		buf.append("/" + this.getEventTime());
		return buf.toString();
	}
}

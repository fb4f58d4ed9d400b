/*
 * Holds one set of security counters for a single MAC address as a record bound to a device
 * through DeviceObject. Every counter is a long that starts at zero and is read or written through
 * a plain getter and setter pair, with a String constant spelled exactly like its field. The class
 * also supplies its entity class and a display name built from the inherited device IP address and
 * the MAC address. Its partition mask step updates this record and then hands it to the
 * ObjectManager singleton's saveObject.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * The class is abstract and declares no constructor, so every subclass instance starts with the
 * field values declared below.
 */
public abstract class CcxV5SecurityRespCG extends DeviceObject
{
	public static final String CLASSNAME = "CcxV5SecurityResp";

	/**
	 * macAddress starts null; until it is set, getObjectName prints the text "null" after the
	 * slash, as Java string concatenation does for a null reference.
	 */
	protected String macAddress  = null;
	/**
	 * Each counter is its own long with no range check. A setter stores any value unchanged,
	 * negative included. Fields with close names, such as ccmpReplys and ccmpReply, are separate
	 * and are never copied into each other here.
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
	 * Each constant holds the exact spelling of the field it is named after, so renaming a field
	 * without its constant leaves the two out of step.
	 */
	public static final String MAC_ADDRESS = "macAddress";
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
	 * Returns the CcxV5SecurityResp class object rather than this abstract class.
	 */
	public Class<?> getEntityClass()
	{
		return CcxV5SecurityResp.class;
	}

	public String getMacAddress()
	{
		return(macAddress);
	}
	public void setMacAddress(String value)
	{
		macAddress = value;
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
	 * Runs the superclass step first, then sets this object's own mask, and only then passes this
	 * to saveObject, so the object handed over already carries the given mask. An exception from
	 * the superclass step leaves the method at once, so the mask is not set here and nothing is
	 * saved.
	 */
	public void propagatePartitionMask(PartitionMask partitionMask) throws InternalException, ObjectNotFoundException, ValidationException
	{
		super.propagatePartitionMask(partitionMask);
		this.setPartitionMask(partitionMask);
		// The returned object is cast to CcxV5SecurityRespCG, so a result of any other type throws
		// ClassCastException.
		CcxV5SecurityRespCG mo = (CcxV5SecurityRespCG) ObjectManager.getInstance().saveObject(this);
	}

	/**
	 * For device IP A and MAC M the name is "CcxV5SecurityResp A/M", with one space after the type
	 * name and a slash between the two parts.
	 */
	public String getObjectName()
	{
		StringBuilder buf = new StringBuilder();
		buf.append("CcxV5SecurityResp ");
		buf.append(this.getDeviceIpAddress());
		buf.append("/" + this.getMacAddress());
		return buf.toString();
	}
}

/*
 * Holds the latest set of wireless frame counters reported for one device, keyed by macAddress,
 * with each counter a long field with a getter, a setter and a string constant naming it. It
 * extends DeviceObject, whose device IP address is reused when building the display name.
 * Partition-mask propagation runs the inherited step, sets the mask on this object and then saves
 * it through the shared ObjectManager instance, in that order.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Abstract, and getEntityClass reports CcxV5Dot11Resp as the entity class.
 */
public abstract class CcxV5Dot11RespCG extends DeviceObject {
	public static final String CLASSNAME = "CcxV5Dot11Resp";

	/**
	 * The counters start at zero and the MAC at null; nothing here checks that a counter is
	 * non-negative or rises over time.
	 */
	protected String macAddress = null;
	protected long transFragmentCount = 0;
	protected long multiTransFrameCount = 0;
	protected long failCount = 0;
	protected long retryCount = 0;
	protected long multiRetryCount = 0;
	protected long frameDuplicateCount = 0;
	protected long rtsSuccCount = 0;
	protected long rtsFailCount = 0;
	protected long ackFailCount = 0;
	protected long recvFragmentCount = 0;
	protected long multiRecvFrameCount = 0;
	protected long fcsErrCount = 0;
	protected long transFrameCount = 0;


	/**
	 * Each constant's value matches the field identifier it names exactly, so field and constant
	 * must be renamed together.
	 */
	public static final String MAC_ADDRESS = "macAddress";
	public static final String TRANS_FRAGMENT_COUNT = "transFragmentCount";
	public static final String MULTI_TRANS_FRAME_COUNT = "multiTransFrameCount";
	public static final String FAIL_COUNT = "failCount";
	public static final String RETRY_COUNT = "retryCount";
	public static final String MULTI_RETRY_COUNT = "multiRetryCount";
	public static final String FRAME_DUPLICATE_COUNT = "frameDuplicateCount";
	public static final String RTS_SUCC_COUNT = "rtsSuccCount";
	public static final String RTS_FAIL_COUNT = "rtsFailCount";
	public static final String ACK_FAIL_COUNT = "ackFailCount";
	public static final String RECV_FRAGMENT_COUNT = "recvFragmentCount";
	public static final String MULTI_RECV_FRAME_COUNT = "multiRecvFrameCount";
	public static final String FCS_ERR_COUNT = "fcsErrCount";
	public static final String TRANS_FRAME_COUNT = "transFrameCount";


	/**
	 * Leaves all counters at zero and the MAC null until setters run.
	 */
	public CcxV5Dot11RespCG() {}

	/**
	 * Returns CcxV5Dot11Resp rather than this abstract type.
	 */
	@Override
	public Class<?> getEntityClass() {
		return CcxV5Dot11Resp.class;
	}


	public String getMacAddress() {
		return this.macAddress;
	}

	public void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
	}


	public long getTransFragmentCount() {
		return this.transFragmentCount;
	}

	public void setTransFragmentCount(long transFragmentCount) {
		this.transFragmentCount = transFragmentCount;
	}


	public long getMultiTransFrameCount() {
		return this.multiTransFrameCount;
	}

	public void setMultiTransFrameCount(long multiTransFrameCount) {
		this.multiTransFrameCount = multiTransFrameCount;
	}


	public long getFailCount() {
		return this.failCount;
	}

	public void setFailCount(long failCount) {
		this.failCount = failCount;
	}


	public long getRetryCount() {
		return this.retryCount;
	}

	public void setRetryCount(long retryCount) {
		this.retryCount = retryCount;
	}


	public long getMultiRetryCount() {
		return this.multiRetryCount;
	}

	public void setMultiRetryCount(long multiRetryCount) {
		this.multiRetryCount = multiRetryCount;
	}


	public long getFrameDuplicateCount() {
		return this.frameDuplicateCount;
	}

	public void setFrameDuplicateCount(long frameDuplicateCount) {
		this.frameDuplicateCount = frameDuplicateCount;
	}


	public long getRtsSuccCount() {
		return this.rtsSuccCount;
	}

	public void setRtsSuccCount(long rtsSuccCount) {
		this.rtsSuccCount = rtsSuccCount;
	}


	public long getRtsFailCount() {
		return this.rtsFailCount;
	}

	public void setRtsFailCount(long rtsFailCount) {
		this.rtsFailCount = rtsFailCount;
	}


	public long getAckFailCount() {
		return this.ackFailCount;
	}

	public void setAckFailCount(long ackFailCount) {
		this.ackFailCount = ackFailCount;
	}


	public long getRecvFragmentCount() {
		return this.recvFragmentCount;
	}

	public void setRecvFragmentCount(long recvFragmentCount) {
		this.recvFragmentCount = recvFragmentCount;
	}


	public long getMultiRecvFrameCount() {
		return this.multiRecvFrameCount;
	}

	public void setMultiRecvFrameCount(long multiRecvFrameCount) {
		this.multiRecvFrameCount = multiRecvFrameCount;
	}


	public long getFcsErrCount() {
		return this.fcsErrCount;
	}

	public void setFcsErrCount(long fcsErrCount) {
		this.fcsErrCount = fcsErrCount;
	}


	public long getTransFrameCount() {
		return this.transFrameCount;
	}

	public void setTransFrameCount(long transFrameCount) {
		this.transFrameCount = transFrameCount;
	}

	/**
	 * The inherited step runs before the mask is set locally and the object is saved, so the saved
	 * state carries the new mask; a failing save leaves the mask set in memory only.
	 */
	@Override
	public void propagatePartitionMask(PartitionMask partitionMask) throws InternalException, 
		ObjectNotFoundException, ValidationException {
		super.propagatePartitionMask(partitionMask);
		setPartitionMask(partitionMask);
		CcxV5Dot11RespCG obj = (CcxV5Dot11RespCG) ObjectManager.getInstance().saveObject(this);
	}

	/**
	 * The name joins the inherited device IP and this MAC with a slash, for example
	 * "CcxV5Dot11Resp <ip>/<mac>"; string concatenation turns a null MAC into the text "null".
	 */
	@Override
	public String getObjectName() {
		StringBuilder builder = new StringBuilder();
		builder.append(CLASSNAME + " ");
		builder.append(this.getDeviceIpAddress());
		builder.append("/" + this.getMacAddress());
		return builder.toString();
	}

}

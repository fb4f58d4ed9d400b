/*
 * Holds one timed sample of wireless frame counters for a device, keyed by macAddress and
 * eventTime, with the device's IP address stored in its own field. It extends ManagedObject rather
 * than DeviceObject, so deviceIpAddress and its accessors are declared here instead of being
 * inherited. Every counter is a long with a getter, a setter and a string constant naming it.
 * Partition-mask propagation runs the inherited step, sets the mask on this object and saves it
 * through the shared ObjectManager instance, in that order.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Abstract, and getEntityClass reports CcxV5Dot11RespStats as the entity class.
 */
public abstract class CcxV5Dot11RespStatsCG extends ManagedObject {
	public static final String CLASSNAME = "CcxV5Dot11RespStats";

	/**
	 * The setter for deviceIpAddress does not check this 50-character limit, so a longer value is
	 * stored unchanged here.
	 */
	public static final int MAX_LENGTH_DEVICE_IP_ADDRESS = 50;


	protected String macAddress = null;
	protected String deviceIpAddress = null;
	/**
	 * Stays zero until setEventTime runs, and getObjectName then shows "/0" for the sample.
	 */
	protected long eventTime = 0;
	/**
	 * These counters mirror the fields of CcxV5Dot11RespCG and start at zero, with no check on
	 * sign or growth.
	 */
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
	 * Each constant's value matches the field identifier it names exactly, so a field rename must
	 * be copied into its constant.
	 */
	public static final String MAC_ADDRESS = "macAddress";
	public static final String DEVICE_IP_ADDRESS = "deviceIpAddress";
	public static final String EVENT_TIME = "eventTime";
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
	 * Leaves both text fields null and every number zero until setters run.
	 */
	public CcxV5Dot11RespStatsCG() {}

	/**
	 * Returns CcxV5Dot11RespStats rather than this abstract type.
	 */
	@Override
	public Class<?> getEntityClass() {
		return CcxV5Dot11RespStats.class;
	}


	public String getMacAddress() {
		return this.macAddress;
	}

	public void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
	}


	public String getDeviceIpAddress() {
		return this.deviceIpAddress;
	}

	/**
	 * Stores the value unchecked, including null or text longer than MAX_LENGTH_DEVICE_IP_ADDRESS.
	 */
	public void setDeviceIpAddress(String deviceIpAddress) {
		this.deviceIpAddress = deviceIpAddress;
	}


	public long getEventTime() {
		return this.eventTime;
	}

	public void setEventTime(long eventTime) {
		this.eventTime = eventTime;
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
	 * The inherited step runs before the mask is set locally and the object is saved; if the save
	 * throws, the new mask stays on the in-memory object only.
	 */
	@Override
	public void propagatePartitionMask(PartitionMask partitionMask) throws InternalException, 
		ObjectNotFoundException, ValidationException {
		super.propagatePartitionMask(partitionMask);
		setPartitionMask(partitionMask);
		CcxV5Dot11RespStatsCG obj = (CcxV5Dot11RespStatsCG) ObjectManager.getInstance().saveObject(this);
	}

	/**
	 * The name joins MAC and event time rather than the IP, for example MAC "<mac>" and time 1000
	 * give "CcxV5Dot11RespStats <mac>/1000"; a null MAC becomes the text "null".
	 */
	@Override
	public String getObjectName() {
		StringBuilder builder = new StringBuilder();
		builder.append(CLASSNAME + " ");
		builder.append(this.getMacAddress());
		builder.append("/" + this.getEventTime());
		return builder.toString();
	}

}

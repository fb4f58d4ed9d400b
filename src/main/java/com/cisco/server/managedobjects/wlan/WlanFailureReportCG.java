/*
 * Holds a failure record with a configuration name, an error message, exception trace text and a
 * long timestamp, as an abstract base for the WlanFailureReport entity. propagatePartitionMask
 * applies a mask through the parent chain, sets it here and saves through ObjectManager.
 * getObjectName labels the record by its object id.
 */
package com.cisco.server.managedobjects.wlan;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class WlanFailureReportCG extends ManagedObject 
 {
	public static final String CLASSNAME = "WlanFailureReport";

	@Override
	public Class<?> getEntityClass() {
		return WlanFailureReport.class;
	}

	/**
	 * Configuration name
	 */
	protected String configName = null;

	public String getConfigName() {
		return configName;
	}

	public void setConfigName(String configName) {
		this.configName = configName;
	}

	/**
	 * Error message
	 */
	protected String errorMessage = null;

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	/**
	 * Exception trace
	 */
	protected String exceptionTrace = null;

	public String getExceptionTrace() {
		return exceptionTrace;
	}

	public void setExceptionTrace(String exceptionTrace) {
		this.exceptionTrace = exceptionTrace;
	}

	/**
	 * Named timeStamp with a capital S, unlike the timestamp fields of the Tsm records; TIME_STAMP
	 * must keep that spelling.
	 */
	protected long timeStamp = 0L;

	public long getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(long timeStamp) {
		this.timeStamp = timeStamp;
	}

	@Override
	public void propagatePartitionMask(PartitionMask mask) throws InternalException, ObjectNotFoundException, ValidationException 
	{
		super.propagatePartitionMask(mask);
		setPartitionMask(mask);
		WlanFailureReportCG temp = (WlanFailureReportCG) ObjectManager.getInstance().saveObject(this);
	}

	public static final String CONFIG_NAME = "configName";
	public static final String ERROR_MESSAGE = "errorMessage";
	public static final String EXCEPTION_TRACE = "exceptionTrace";
	public static final String TIME_STAMP = "timeStamp";

	@Override
	public String getObjectName()
	{
		// None of the report's own fields enter the name, so it depends only on getObjectId from
		// ManagedObject; an id of 42 gives WlanFailureReport 42.
		StringBuilder strBld = new StringBuilder();
		strBld.append(CLASSNAME + " ");
		strBld.append(getObjectId());
		return strBld.toString();
	}
}

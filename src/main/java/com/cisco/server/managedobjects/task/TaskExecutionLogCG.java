/*
 * Records one run of a task: who ran it, the task's name and class as plain strings, start and end
 * times, an outcome status and extra text. It holds no links to other managed objects, so every
 * field is a plain value written through its own setter. The class is an abstract ManagedObject
 * base whose entity class is TaskExecutionLog. propagatePartitionMask sets the mask and saves this
 * log through the ObjectManager singleton, and getObjectName labels the log by its object id.
 */
package com.cisco.server.managedobjects.task;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class TaskExecutionLogCG extends ManagedObject {
	
	//Constants
	public static final String CLASSNAME = "TaskExecutionLog";
	/**
	 * Status codes run from 0 to 5, and __COUNT is 6, one past the last valid code. STARTED is 0,
	 * which matches the executionStatus default.
	 */
	public static final int ENUM_EXECUTION_STATUS_STARTED = 0;
	public static final int ENUM_EXECUTION_STATUS_SUCCESS = 1;
	public static final int ENUM_EXECUTION_STATUS_WARNING = 2;
	public static final int ENUM_EXECUTION_STATUS_FAILURE = 3;
	public static final int ENUM_EXECUTION_STATUS_TIMED_OUT = 4;
	public static final int ENUM_EXECUTION_STATUS_INTERRUPTED = 5;
	public static final int ENUM_EXECUTION_STATUS__COUNT = 6;
	
	//Attributes
	protected String userName = null;
	/**
	 * The task's name and class are held as strings rather than as a reference to a task object.
	 */
	protected String taskName = null;
	protected String taskClass = null;
	/**
	 * Both times start at 0, and nothing here checks that endTime is not earlier than startTime.
	 */
	protected long startTime = 0;
	protected long endTime = 0;
	protected int executionStatus = 0;
	protected String additionalInfo = null;
	
	//Attribute Names
	public static final String USER_NAME = "userName";
	public static final String TASK_NAME = "taskName";
	public static final String TASK_CLASS = "taskClass";
	public static final String START_TIME = "startTime";
	public static final String END_TIME = "endTime";
	public static final String EXECUTION_STATUS = "executionStatus";
	public static final String ADDITIONAL_INFO = "additionalInfo";
	

	
	//Getters and Setters for attributes
	public Class< ?> getEntityClass() {
		return TaskExecutionLog.class;	
	}
	
	public String getUserName() {
		return userName;
	}

	public void setUserName(String value) {
		userName = value;
	}
	
	
	
	public String getTaskName() {
		return taskName;
	}

	public void setTaskName(String value) {
		taskName = value;
	}
	
	
	
	public String getTaskClass() {
		return taskClass;
	}

	public void setTaskClass(String value) {
		taskClass = value;
	}
	
	
	
	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long value) {
		startTime = value;
	}
	
	
	
	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long value) {
		endTime = value;
	}
	
	
	
	public int getExecutionStatus() {
		return executionStatus;
	}

	/**
	 * Stores any int; values outside 0..5 are not rejected here.
	 */
	public void setExecutionStatus(int value) {
		executionStatus = value;
	}
	
	
	
	public String getAdditionalInfo() {
		return additionalInfo;
	}

	public void setAdditionalInfo(String value) {
		additionalInfo = value;
	}
	
	public void propagatePartitionMask( PartitionMask mask )
			throws InternalException, ObjectNotFoundException,ValidationException {

		// The superclass propagation runs first; if it throws, the mask is not set and nothing is
		// saved.
		super.propagatePartitionMask( mask );
		this.setPartitionMask(mask);	
		TaskExecutionLogCG thisInstance = (TaskExecutionLogCG)ObjectManager.getInstance().saveObject(this);
		return;
	}
	

	public String getObjectName() {
		final StringBuilder buffer = new StringBuilder();
		
		// For example, object id 15 yields "TaskExecutionLog 15".
		buffer.append(CLASSNAME);
		buffer.append(" ");
		buffer.append(this.getObjectId());
		return buffer.toString();
	}
}

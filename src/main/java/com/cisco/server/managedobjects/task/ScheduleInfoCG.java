/*
 * Holds the persisted fields of one schedule: start and end times, a recurrence mode with an
 * interval, free-form extra text, and a link back to the scheduled task it belongs to. The class
 * is an abstract ManagedObject base whose getEntityClass names ScheduleInfo as the concrete
 * entity. While the object is attached, the task link is read from the lazy field. While it is
 * detached, the link is resolved through dereferenceObject. propagatePartitionMask applies a mask
 * to this object and then saves it through the ObjectManager singleton.
 */
package com.cisco.server.managedobjects.task;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class ScheduleInfoCG extends ManagedObject {
	
	//Constants
	public static final String CLASSNAME = "ScheduleInfo";
	/**
	 * Recurrence modes run from 0 to 7, and __COUNT is 8, one past the last, so a valid mode m
	 * satisfies 0 <= m < ENUM_RECURRENCE_MODE__COUNT.
	 */
	public static final int ENUM_RECURRENCE_MODE_NONE = 0;
	public static final int ENUM_RECURRENCE_MODE_MINUTE_FIXED_RATE = 1;
	public static final int ENUM_RECURRENCE_MODE_MINUTE_FIXED_DELAY = 2;
	public static final int ENUM_RECURRENCE_MODE_HOUR_FIXED_RATE = 3;
	public static final int ENUM_RECURRENCE_MODE_HOUR_FIXED_DELAY = 4;
	public static final int ENUM_RECURRENCE_MODE_DAY = 5;
	public static final int ENUM_RECURRENCE_MODE_WEEK = 6;
	public static final int ENUM_RECURRENCE_MODE_ON_DEMAND = 7;
	public static final int ENUM_RECURRENCE_MODE__COUNT = 8;
	
	//Attributes
	protected ScheduledTaskInfo lazyScheduledTask;//ScheduledTask
	protected long startTime = 0;
	protected long endTime = 0;
	/**
	 * Starts at 0, which is ENUM_RECURRENCE_MODE_NONE, and setRecurrenceMode stores any int
	 * without checking it against that range.
	 */
	protected int recurrenceMode = 0;
	protected int interval = 0;
	protected String additionalInfo = null;
	
	//Attribute Names
	public static final String SCHEDULED_TASK = "lazyScheduledTask";
	public static final String START_TIME = "startTime";
	public static final String END_TIME = "endTime";
	public static final String RECURRENCE_MODE = "recurrenceMode";
	public static final String INTERVAL = "interval";
	public static final String ADDITIONAL_INFO = "additionalInfo";
	

	
	//Getters and Setters for attributes
	public Class< ?> getEntityClass() {
		return ScheduleInfo.class;	
	}
	
	public ScheduledTaskInfo getLazyScheduledTask() {
		return lazyScheduledTask;
	}

	public void setLazyScheduledTask(ScheduledTaskInfo value) {
		lazyScheduledTask = value;
	}
	/**
	 * A detached object resolves the task with dereferenceObject("scheduledTask"), and an attached
	 * one returns the lazy field as stored, which may be null.
	 */
	public ScheduledTaskInfo getScheduledTask() {
		return
		isDetached()
		? (ScheduledTaskInfo)dereferenceObject("scheduledTask")
		: getLazyScheduledTask();
	}
	
	/**
	 * Writes only the lazy field, whether or not the object is detached.
	 */
	public void setScheduledTask(ScheduledTaskInfo value) {
		setLazyScheduledTask(value);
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
	
	
	
	public int getRecurrenceMode() {
		return recurrenceMode;
	}

	public void setRecurrenceMode(int value) {
		recurrenceMode = value;
	}
	
	
	
	public int getInterval() {
		return interval;
	}

	public void setInterval(int value) {
		interval = value;
	}
	
	
	
	public String getAdditionalInfo() {
		return additionalInfo;
	}

	public void setAdditionalInfo(String value) {
		additionalInfo = value;
	}
	
	public void propagatePartitionMask( PartitionMask mask )
			throws InternalException, ObjectNotFoundException,ValidationException {

		// The superclass step runs first; if it throws, the mask is not set here and nothing is
		// saved. The mask is set before the save so the saved record carries it.
		super.propagatePartitionMask( mask );
		this.setPartitionMask(mask);	
		ScheduleInfoCG thisInstance = (ScheduleInfoCG)ObjectManager.getInstance().saveObject(this);
		return;
	}
	

	public String getObjectName() {
		final StringBuilder buffer = new StringBuilder();
		
		// The label is the class label, a space and the object id; for example, id 42 gives
		// "ScheduleInfo 42".
		buffer.append(CLASSNAME);
		buffer.append(" ");
		buffer.append(this.getObjectId());
		return buffer.toString();
	}
}

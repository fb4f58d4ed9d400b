/*
 * Holds the persisted link between a task and its schedule, plus three flags: whether runs may
 * overlap, whether the pairing is enabled and whether it has expired. The class is an abstract
 * ManagedObject base whose entity class is ScheduledTaskInfo. Both links read the lazy field while
 * attached and go through dereferenceObject while detached, and both setters write only the lazy
 * field. propagatePartitionMask sets the mask on this object and saves it through the
 * ObjectManager singleton.
 */
package com.cisco.server.managedobjects.task;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class ScheduledTaskInfoCG extends ManagedObject {
	
	//Constants
	public static final String CLASSNAME = "ScheduledTaskInfo";
	
	//Attributes
	protected TaskInfo lazyTask;//Task
	protected ScheduleInfo lazySchedule;//Schedule
	/**
	 * All three flags start false, so a new record reports getEnabled() false until
	 * setEnabled(true) is called.
	 */
	protected boolean runParallel = false;
	protected boolean enabled = false;
	protected boolean expired = false;
	
	//Attribute Names
	public static final String TASK = "lazyTask";
	public static final String SCHEDULE = "lazySchedule";
	public static final String RUN_PARALLEL = "runParallel";
	public static final String ENABLED = "enabled";
	public static final String EXPIRED = "expired";
	

	
	//Getters and Setters for attributes
	public Class< ?> getEntityClass() {
		return ScheduledTaskInfo.class;	
	}
	
	public TaskInfo getLazyTask() {
		return lazyTask;
	}

	public void setLazyTask(TaskInfo value) {
		lazyTask = value;
	}
	/**
	 * A detached object resolves the link with dereferenceObject("task"), and an attached one
	 * returns lazyTask directly, which may be null.
	 */
	public TaskInfo getTask() {
		return
		isDetached()
		? (TaskInfo)dereferenceObject("task")
		: getLazyTask();
	}
	
	public void setTask(TaskInfo value) {
		setLazyTask(value);
	}
	
	public ScheduleInfo getLazySchedule() {
		return lazySchedule;
	}

	public void setLazySchedule(ScheduleInfo value) {
		lazySchedule = value;
	}
	/**
	 * Uses the same detached/attached split as getTask, keyed by "schedule".
	 */
	public ScheduleInfo getSchedule() {
		return
		isDetached()
		? (ScheduleInfo)dereferenceObject("schedule")
		: getLazySchedule();
	}
	
	public void setSchedule(ScheduleInfo value) {
		setLazySchedule(value);
	}
	
	
	public boolean getRunParallel() {
		return runParallel;
	}

	public void setRunParallel(boolean value) {
		runParallel = value;
	}
	
	
	
	public boolean getEnabled() {
		return enabled;
	}

	public void setEnabled(boolean value) {
		enabled = value;
	}
	
	
	
	public boolean getExpired() {
		return expired;
	}

	public void setExpired(boolean value) {
		expired = value;
	}
	
	public void propagatePartitionMask( PartitionMask mask )
			throws InternalException, ObjectNotFoundException,ValidationException {

		// If the superclass call throws, the mask is not set and the save is never reached.
		super.propagatePartitionMask( mask );
		this.setPartitionMask(mask);	
		ScheduledTaskInfoCG thisInstance = (ScheduledTaskInfoCG)ObjectManager.getInstance().saveObject(this);
		return;
	}
	

	public String getObjectName() {
		final StringBuilder buffer = new StringBuilder();
		
		// For example, object id 7 yields "ScheduledTaskInfo 7".
		buffer.append(CLASSNAME);
		buffer.append(" ");
		buffer.append(this.getObjectId());
		return buffer.toString();
	}
}

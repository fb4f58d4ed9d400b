/*
 * Describes a runnable task: a name, a class string, a description, a string-to-string property
 * map, and links to its scheduled-task record and to an associated Partition. The class is an
 * abstract ManagedObject base whose entity class is TaskInfo. Linked objects come from the lazy
 * fields while attached and from dereferenceObject while detached. The property map is created on
 * the first put, and reads and removals are null-safe. propagatePartitionMask sets the mask and
 * saves through the ObjectManager singleton, and getObjectName labels the task by name and class
 * instead of by object id.
 */
package com.cisco.server.managedobjects.task;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.admin.Partition;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

import java.util.HashMap;
import java.util.Map;

public abstract class TaskInfoCG extends ManagedObject {
	
	//Constants
	public static final String CLASSNAME = "TaskInfo";
	
	//Attributes
	protected ScheduledTaskInfo lazyScheduledTask;//ScheduledTask
	protected String taskName = null;
	protected String taskClass = null;
	protected String description = null;
	/**
	 * Stays null until setProperties or the first putInProperties call supplies a map.
	 */
	protected Map<String , String> properties = null;
	protected Partition lazyAssociatedPartition;//AssociatedPartition
	
	//Attribute Names
	public static final String SCHEDULED_TASK = "lazyScheduledTask";
	public static final String ASSOCIATED_PARTITION = "lazyAssociatedPartition";
	public static final String TASK_NAME = "taskName";
	public static final String TASK_CLASS = "taskClass";
	public static final String DESCRIPTION = "description";
	public static final String PROPERTIES = "properties";
	

	
	//Getters and Setters for attributes
	public Class< ?> getEntityClass() {
		return TaskInfo.class;	
	}
	
	public ScheduledTaskInfo getLazyScheduledTask() {
		return lazyScheduledTask;
	}

	public void setLazyScheduledTask(ScheduledTaskInfo value) {
		lazyScheduledTask = value;
	}
	/**
	 * A detached object uses dereferenceObject("scheduledTask"), and an attached one returns the
	 * lazy field as stored, possibly null.
	 */
	public ScheduledTaskInfo getScheduledTask() {
		return
		isDetached()
		? (ScheduledTaskInfo)dereferenceObject("scheduledTask")
		: getLazyScheduledTask();
	}
	
	public void setScheduledTask(ScheduledTaskInfo value) {
		setLazyScheduledTask(value);
	}
	
	
	public Partition getLazyAssociatedPartition() {
		return lazyAssociatedPartition;
	}

	public void setLazyAssociatedPartition(Partition value) {
		lazyAssociatedPartition = value;
	}
	/**
	 * Uses the same detached/attached split as getScheduledTask, keyed by "associatedPartition".
	 */
	public Partition getAssociatedPartition() {
		return
		isDetached()
		? (Partition)dereferenceObject("associatedPartition")
		: getLazyAssociatedPartition();
	}
	
	public void setAssociatedPartition(Partition value) {
		setLazyAssociatedPartition(value);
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
	
	
	
	public String getDescription() {
		return description;
	}

	public void setDescription(String value) {
		description = value;
	}
	
	
	
	/**
	 * Returns the live map or null, so changes a caller makes to it alter this object's
	 * properties. setProperties likewise keeps the caller's map rather than a copy.
	 */
	public Map<String, String> getProperties() {
		return properties;
	}

	public void setProperties(Map<String, String> value) {
		properties = value;
	}
	
	/**
	 * Returns null both when there is no map and when the key is absent, so callers cannot tell
	 * the two cases apart.
	 */
	public String getFromProperties(String key) {
		return (null == properties)? null : properties.get(key);
	}

	public void putInProperties(String key, String value) {
		// The map is created on demand so that objects without properties keep a null map. HashMap
		// accepts null keys and values, and a second put on the same key replaces the earlier
		// value.
		if (null == properties) {
			properties = new HashMap<String, String>();
		}
		properties.put(key, value);
	}
	
	/**
	 * Returns the removed value, or null if there was no map or no such key.
	 */
	public String removeFromProperties(String key) {
		return (null == properties)? null : properties.remove(key);
	}

	
	public void propagatePartitionMask( PartitionMask mask )
			throws InternalException, ObjectNotFoundException,ValidationException {

		super.propagatePartitionMask( mask );
		this.setPartitionMask(mask);	
		TaskInfoCG thisInstance = (TaskInfoCG)ObjectManager.getInstance().saveObject(this);
		return;
	}
	

	public String getObjectName() {
		final StringBuilder buffer = new StringBuilder();
		
		buffer.append(CLASSNAME);
		buffer.append(" ");
		// A null name or class is printed as "null". For example, name "backup" and class
		// "BackupJob" give "TaskInfo backup/BackupJob".
		buffer.append(this.getTaskName());
		buffer.append("/" + this.getTaskClass());
		return buffer.toString();
	}
}

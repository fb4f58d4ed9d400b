/*
 * Stores a pairing of a task name and a radio ID as a managed object, each in a plain string field
 * with an unchecked getter and setter. propagatePartitionMask runs the base step, sets the mask
 * and hands the object to the ObjectManager singleton to save, and getObjectName joins the class
 * name with both strings for log messages.
 */
package com.cisco.server.managedobjects.lrad;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Abstract; getEntityClass reports ScheduledAPs.class, not this class, as the entity type.
 */
public abstract class ScheduledAPsCG extends ManagedObject {

    /** Property class name */
    public static final String CLASSNAME = "ScheduledAPs";


    /// 
    /// Property get/set
    ///

    public Class<?> getEntityClass() { return ScheduledAPs.class; }

    // Property: taskName
    protected  String   taskName   = null;
    public  String   getTaskName() { return (taskName); }
    public void  setTaskName(String taskName) { this.taskName = taskName; }

    // Property: radioId
    protected  String   radioId   = null;
    public  String   getRadioId() { return (radioId); }
    public void  setRadioId(String radioId) { this.radioId = radioId; }

    // Property ID Definitions
    public static final String TASK_NAME = "taskName";
    public static final String RADIO_ID = "radioId";


    /**
     * This routine is called from ObjectManger to propagate a partition mask
     * to a contained object.  The mask is not propagated to any children which
     * must be set explicitly.
     */
    public void propagatePartitionMask(PartitionMask partMask) throws InternalException, ObjectNotFoundException, ValidationException 
    {
        // Invoke default processing on base class
        super.propagatePartitionMask(partMask);

        // Set the specified mask on this object
        setPartitionMask(partMask);
        // The save comes after the mask assignment so it sees the new mask; the cast result is not
        // used.
        ScheduledAPsCG.class.cast(ObjectManager.getInstance().saveObject(this));
    }

    /** Returns a concise string describing this managed object (usually the class
      * name and key) to use in log messages. */
    public String getObjectName()
    {
        // Return the object name 
        StringBuilder retString = new StringBuilder();
        retString.append(CLASSNAME + " ");
        // The label joins both fields with a slash, so task nightly and radio 1 give ScheduledAPs
        // nightly/1; either field, if null, prints as null.
        retString.append(getTaskName()); retString.append("/" + getRadioId());
        return retString.toString();
    }
}

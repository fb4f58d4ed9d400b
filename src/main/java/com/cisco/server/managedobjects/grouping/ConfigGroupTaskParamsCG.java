/*
 * Holds a scheduled task's name and time for a configuration group, with plain getters and setters
 * and string constants naming both fields. propagatePartitionMask runs the inherited propagation,
 * then sets the mask on this object and saves it through the ObjectManager singleton, with no
 * children to visit. ConfigGroupCG reaches objects of this type as children when it propagates its
 * own mask.
 */
package com.cisco.server.managedobjects.grouping;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class ConfigGroupTaskParamsCG extends ManagedObject
{
    public static final String CLASSNAME = "ConfigGroupTaskParams";


// 	CLASS FIELDS


    protected String
    taskName = null;

    /**
     * scheduledAt starts at 0 until a time is set; the setter accepts any long.
     */
    protected long
    scheduledAt = 0L;


// 	CLASS ATTRIBUTE NAMES


    public static final String TASK_NAME = "taskName";
    public static final String SCHEDULED_AT = "scheduledAt";



////  METHODS


// CONSTRUCTOR


     public ConfigGroupTaskParamsCG()
        {
        }


// PERSISTENCE METHODS


    public
    Class<?>
    getEntityClass ()
        {
        // Returns the fixed ConfigGroupTaskParams class, whatever the runtime subclass.
        return ConfigGroupTaskParams.class;
        }



// ATTRIBUTE ACCESS METHODS


     // Attribute: taskName
     

    public String
    getTaskName ()
        {
        return taskName;
        }

    public void
    setTaskName (String val)
        {
        taskName = val;
        }
        


     // Attribute: scheduledAt
     

    public long
    getScheduledAt ()
        {
        return scheduledAt;
        }

    public void
    setScheduledAt (long val)
        {
        scheduledAt = val;
        }
        


// PARTITION PROPAGATION

 
    public void
    propagatePartitionMask (PartitionMask mask)
                throws InternalException, 
                       ObjectNotFoundException,  
                       ValidationException
        {
        // The inherited propagation comes before this object's own mask is set and saved.
        super.propagatePartitionMask (mask);

        setPartitionMask (mask);
        // If saveObject throws, the mask is already set on this object in memory.
        ConfigGroupTaskParamsCG entity = 
                   (ConfigGroupTaskParamsCG) ObjectManager.getInstance ().saveObject (this);
        }

    
// NAMING METHOD


    public
    String
    getObjectName ()
        {
        StringBuilder buff = new StringBuilder ();

        buff.append ("ConfigGroupTaskParams ");
        // The name is the fixed prefix, one space, then the object id, since the task name is not
        // used here.
        buff.append (this.getObjectId ());

        return (buff.toString ());
        }

    }

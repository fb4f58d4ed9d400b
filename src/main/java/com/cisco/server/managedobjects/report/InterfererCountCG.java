/*
 * Holds one interferer count record: an event time, a type code, a key string and separate int
 * counts for the two bands in the field names. propagatePartitionMask runs the superclass step,
 * sets the mask and then saves through ObjectManager, and getObjectName labels the record by type,
 * key and time.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Base class holding the attributes of the InterfererCount entity.
 */
public abstract class InterfererCountCG extends ManagedObject
{
    //
    // Class name
    //
    public static final String CLASSNAME = "InterfererCount";
    
    //
    // Enum constants
    //
    public static final int ENUM_TYPE_MSE = 0;
    public static final int ENUM_TYPE_NETWORK = 1;
    /**
     * ENUM_TYPE__COUNT is 2, one more than the highest type code. The type field starts at 0,
     * which is ENUM_TYPE_MSE.
     */
    public static final int ENUM_TYPE__COUNT = 2;
    
    //
    // Attributes
    //
    protected long eventTime = 0;
    protected int type = 0;
    protected String key = null;
    /**
     * The two band counts are kept separately; nothing here adds them together.
     */
    protected int count24GHz = 0;
    protected int count50GHz = 0;
    
    //
    // Attribute names
    //
    public static final String EVENT_TIME = "eventTime";
    public static final String TYPE = "type";
    public static final String KEY = "key";
    public static final String COUNT24_GHZ = "count24GHz";
    public static final String COUNT50_GHZ = "count50GHz";
    
    // 
    // Getters for entity class
    // 
    /**
     * Get the assoicated entity class
     */
    public Class<?> getEntityClass()
    {
        // Returns the fixed class literal InterfererCount.class, whatever the runtime class.
        return InterfererCount.class; 
    }
    
    //
    // Attribute setters/getters
    //

    public long getEventTime() {
        return eventTime;
    }

    public void setEventTime(long eventTime) {
        this.eventTime = eventTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getCount24GHz() {
        return count24GHz;
    }

    public void setCount24GHz(int count24GHz) {
        this.count24GHz = count24GHz;
    }

    public int getCount50GHz() {
        return count50GHz;
    }

    public void setCount50GHz(int count50GHz) {
        this.count50GHz = count50GHz;
    }

    
    //
    // Business methods
    //

    @Override
    public void propagatePartitionMask(PartitionMask partitionMask)
        throws InternalException, ObjectNotFoundException, ValidationException
    {
        // Partition Handling
        super.propagatePartitionMask(partitionMask);

        // Save partition mask
        setPartitionMask(partitionMask);
        // Runs after setPartitionMask, so the saved object includes the new mask.
        InterfererCountCG obj = (InterfererCountCG)ObjectManager.getInstance().saveObject(this);
    }
    
    /**
     * Business logic method to return the object name.
     *
     * @return The object name as a String
     */
    @Override
    public String getObjectName()
    {
        // The type is appended as its raw int, not as a constant name. For example, type 1, key K
        // and event time 2000 give "InterfererCount 1/K/2000", and a null key shows as "null".
        StringBuilder nameStr = new StringBuilder();
        nameStr.append(CLASSNAME + " ");
        nameStr.append(getType());
        nameStr.append("/" + getKey());
        nameStr.append("/" + getEventTime());
        return nameStr.toString();
    }
}

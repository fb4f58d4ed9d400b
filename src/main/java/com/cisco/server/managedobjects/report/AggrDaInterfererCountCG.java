/*
 * Holds one aggregated interferer-count record as a read-only managed object. A type and a key
 * identify the record. Average, maximum and minimum int counts are kept for the 24GHz and 50GHz
 * groups, and totalCount and eventTime complete it. Values are filled in only through the plain
 * setters and read back through the getters. propagatePartitionMask is the one method that acts:
 * it passes the mask to the superclass, stores it on this object, then hands the object to the
 * ObjectManager singleton's saveObject.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * The class is abstract, so only subclasses are instantiated; it supplies the state, accessors and
 * save path.
 */
public abstract class AggrDaInterfererCountCG extends ManagedObject
{
    public static final String CLASSNAME = "AggrDaInterfererCount";

    /**
     * type, key and eventTime are the three values that getObjectName joins into the label; key
     * stays null until setKey is called.
     */
    protected int type = 0;
    protected String key = null;
    protected int avgCount24GHz = 0;
    protected int maxCount24GHz = 0;
    protected int minCount24GHz = 0;
    protected int avgCount50GHz = 0;
    protected int maxCount50GHz = 0;
    protected int minCount50GHz = 0;
    protected int totalCount = 0;
    protected long eventTime = 0;

    /**
     * Each constant spells its field's name exactly, for example AVG_COUNT24_GHZ is
     * "avgCount24GHz", so renaming a field without its constant makes the two disagree.
     */
    public static final String TYPE = "type";
    public static final String KEY = "key";
    public static final String AVG_COUNT24_GHZ = "avgCount24GHz";
    public static final String MAX_COUNT24_GHZ = "maxCount24GHz";
    public static final String MIN_COUNT24_GHZ = "minCount24GHz";
    public static final String AVG_COUNT50_GHZ = "avgCount50GHz";
    public static final String MAX_COUNT50_GHZ = "maxCount50GHz";
    public static final String MIN_COUNT50_GHZ = "minCount50GHz";
    public static final String TOTAL_COUNT = "totalCount";
    public static final String EVENT_TIME = "eventTime";

    public Class<?> getEntityClass()
    {
        return AggrDaInterfererCount.class;
    }

    public int getType()
    {
        return type;
    }

    public void setType(int value)
    {
        type = value;
    }

    public String getKey()
    {
        return key;
    }

    public void setKey(String value)
    {
        key = value;
    }

    public int getAvgCount24GHz()
    {
        return avgCount24GHz;
    }

    /**
     * The setters store any int, including negatives, without range checks, so nothing here keeps
     * min <= avg <= max within a group.
     */
    public void setAvgCount24GHz(int value)
    {
        avgCount24GHz = value;
    }

    public int getMaxCount24GHz()
    {
        return maxCount24GHz;
    }

    public void setMaxCount24GHz(int value)
    {
        maxCount24GHz = value;
    }

    public int getMinCount24GHz()
    {
        return minCount24GHz;
    }

    public void setMinCount24GHz(int value)
    {
        minCount24GHz = value;
    }

    public int getAvgCount50GHz()
    {
        return avgCount50GHz;
    }

    public void setAvgCount50GHz(int value)
    {
        avgCount50GHz = value;
    }

    public int getMaxCount50GHz()
    {
        return maxCount50GHz;
    }

    public void setMaxCount50GHz(int value)
    {
        maxCount50GHz = value;
    }

    public int getMinCount50GHz()
    {
        return minCount50GHz;
    }

    public void setMinCount50GHz(int value)
    {
        minCount50GHz = value;
    }

    public int getTotalCount()
    {
        return totalCount;
    }

    public void setTotalCount(int value)
    {
        totalCount = value;
    }

    public long getEventTime() {
        return eventTime;
    }

    public void setEventTime(long eventTime) {
        this.eventTime = eventTime;
    }

    /**
     * Declared final, so no subclass can change the answer; every instance reports true.
     */
    public final boolean isReadOnly()
    {
        return true;
    }

    public void propagatePartitionMask(PartitionMask partitionMask)
        throws InternalException, ObjectNotFoundException, ValidationException
    {
        super.propagatePartitionMask(partitionMask);
        // The mask is set on this object before the save, so the object passed to saveObject
        // already carries it; swapping these steps would hand over the old mask.
        setPartitionMask(partitionMask);
        AggrDaInterfererCountCG aggrDaInterfererCount = (AggrDaInterfererCountCG) ObjectManager.getInstance().saveObject(this);
    }

    public String getObjectName()
    {
        // With type 3, key still null and eventTime 0, the result is "AggrDaInterfererCount
        // 3/null/0", because string concatenation writes a null key as the text null.
        StringBuilder buf = new StringBuilder();
        buf.append("AggrDaInterfererCount ");
        buf.append(getType());
        buf.append("/" + getKey());
        buf.append("/" + getEventTime());
        return buf.toString();
    }

}

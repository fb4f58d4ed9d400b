/*
 * Holds one record of counts tagged with a type, a key and an event time, each kept as a plain
 * field behind a getter and setter and named by a matching string constant. A new object starts
 * with zero counts and a null key, and the setters then fill it in. It always reports itself as
 * read-only. When a partition mask is pushed down, it first runs the parent's step, then stores
 * the mask on itself and passes itself to the ObjectManager singleton to be saved. Its display
 * name joins type, key and event time.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Abstract Class for Managed object of type AggrHrInterfererCount.
 */

@SuppressWarnings("unused")
public abstract class AggrHrInterfererCountCG extends ManagedObject
{
    /**
     * Matches the simple name of the class that getEntityClass returns, and is the same text that
     * getObjectName writes before the first space.
     */
    public static final String CLASSNAME = "AggrHrInterfererCount";

    /**
     * Only type, key and eventTime take part in getObjectName; the count fields never appear in
     * the name.
     */
    protected int type;
    protected String key;
    protected int avgCount24GHz;
    protected int maxCount24GHz;
    protected int minCount24GHz;
    protected int avgCount50GHz;
    protected int maxCount50GHz;
    protected int minCount50GHz;
    protected int totalCount;
    protected long eventTime;

    /**
     * Each constant has exactly the same spelling as the field it stands for, so renaming a field
     * means changing its constant too, or the two will no longer match.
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


    /**
     * Default Constructor of AggrHrInterfererCountCG
     */
    public AggrHrInterfererCountCG ()
    {
        // These lines set the same values that Java already gives int, long and reference fields,
        // so a new object has every count and the event time at 0 and a null key until a setter
        // runs.
        type = 0;
        key = null;
        avgCount24GHz = 0;
        maxCount24GHz = 0;
        minCount24GHz = 0;
        avgCount50GHz = 0;
        maxCount50GHz = 0;
        minCount50GHz = 0;
        totalCount = 0;
        eventTime = 0;
    }

    /**
     * @return EntityClass associated with this managed object class.
     */
    @Override
    public Class<?> getEntityClass ()
    {
        // Returns the AggrHrInterfererCount class, whose name is also held in CLASSNAME, not this
        // abstract class.
        return AggrHrInterfererCount.class;
    }

    /**
     * For type
     */
    public int getType ()
    {
        return type;
    }

    /**
     * For type
     * @param type of type int
     */ 
    public void setType (int type)
    {
        // Stores the value as given with no range check; no setter here checks anything, so
        // nothing stops a min count from being larger than its max.
        this.type = type;
    }

    /**
     * For key
     */
    public String getKey ()
    {
        return key;
    }

    /**
     * For key
     * @param key of type String
     */ 
    public void setKey (String key)
    {
        this.key = key;
    }

    /**
     * For avgCount24GHz
     */
    public int getAvgCount24GHz ()
    {
        return avgCount24GHz;
    }

    /**
     * For avgCount24GHz
     * @param avgCount24GHz of type int
     */ 
    public void setAvgCount24GHz (int avgCount24GHz)
    {
        this.avgCount24GHz = avgCount24GHz;
    }

    /**
     * For maxCount24GHz
     */
    public int getMaxCount24GHz ()
    {
        return maxCount24GHz;
    }

    /**
     * For maxCount24GHz
     * @param maxCount24GHz of type int
     */ 
    public void setMaxCount24GHz (int maxCount24GHz)
    {
        this.maxCount24GHz = maxCount24GHz;
    }

    /**
     * For minCount24GHz
     */
    public int getMinCount24GHz ()
    {
        return minCount24GHz;
    }

    /**
     * For minCount24GHz
     * @param minCount24GHz of type int
     */ 
    public void setMinCount24GHz (int minCount24GHz)
    {
        this.minCount24GHz = minCount24GHz;
    }

    /**
     * For avgCount50GHz
     */
    public int getAvgCount50GHz ()
    {
        return avgCount50GHz;
    }

    /**
     * For avgCount50GHz
     * @param avgCount50GHz of type int
     */ 
    public void setAvgCount50GHz (int avgCount50GHz)
    {
        this.avgCount50GHz = avgCount50GHz;
    }

    /**
     * For maxCount50GHz
     */
    public int getMaxCount50GHz ()
    {
        return maxCount50GHz;
    }

    /**
     * For maxCount50GHz
     * @param maxCount50GHz of type int
     */ 
    public void setMaxCount50GHz (int maxCount50GHz)
    {
        this.maxCount50GHz = maxCount50GHz;
    }

    /**
     * For minCount50GHz
     */
    public int getMinCount50GHz ()
    {
        return minCount50GHz;
    }

    /**
     * For minCount50GHz
     * @param minCount50GHz of type int
     */ 
    public void setMinCount50GHz (int minCount50GHz)
    {
        this.minCount50GHz = minCount50GHz;
    }

    /**
     * For totalCount
     */
    public int getTotalCount ()
    {
        return totalCount;
    }

    /**
     * For totalCount
     * @param totalCount of type int
     */ 
    public void setTotalCount (int totalCount)
    {
        this.totalCount = totalCount;
    }

    /**
     * For eventTime
     */
    public long getEventTime ()
    {
        return eventTime;
    }

    /**
     * For eventTime
     * @param eventTime of type long
     */ 
    public void setEventTime (long eventTime)
    {
        this.eventTime = eventTime;
    }

    /**
     * Whether this ManagedObject represents an object to be only used for querying
     * @return true if only used for querying
     */
    @Override
    public final boolean isReadOnly()
    {
        // Because it is final, every subclass reports true and cannot change that.
        return true;
    }

    /**
     * Propagates the given PartitionMask to this ManagedObject and saves it
     * @param m partitionMask of type PartitionMask
     */
    @Override
    public void propagatePartitionMask (PartitionMask m) throws InternalException, ObjectNotFoundException, ValidationException
    {
        // The parent's propagation runs before this object sets or saves anything of its own.
        super.propagatePartitionMask(m);
        // The mask is set before the save call, so the object passed to saveObject already holds
        // m.
        this.setPartitionMask(m);
        // The value that saveObject returns is cast to this class, so a result of any other type
        // would throw ClassCastException here.
        AggrHrInterfererCountCG mo = (AggrHrInterfererCountCG) ObjectManager.getInstance().saveObject(this);
    }

    /**
     * @return string representing the name of this managed object
     */
    @Override
    public String getObjectName()
    {
        StringBuilder sb = new StringBuilder();

        sb.append("AggrHrInterfererCount ");

        // Concatenating with an empty string turns the int into its decimal text; with type 3, key
        // "k1" and eventTime 1700 the name is "AggrHrInterfererCount 3/k1/1700".
        sb.append(getType()+"");

        // String concatenation writes a null key as "null", so a new object's name is
        // "AggrHrInterfererCount 0/null/0".
        sb.append("/"+getKey());

        sb.append("/"+getEventTime());

        return sb.toString();

    }

 }

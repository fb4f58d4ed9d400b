/*
 * Holds one read-only aggregate record of client counts. Each record is identified by an int type,
 * a String key and a long eventTime. For each of seventeen count categories it stores an average,
 * a maximum and a minimum as plain int fields, plus a separate totalCount. Every field has a
 * public String constant holding its exact name, and a getter and setter that copy the value in or
 * out with no checks. The record tells its ManagedObject base that it is read-only, reports
 * AggrDaClientCount as its entity class and builds its display name from type, key and eventTime.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.server.managedobjects.common.ManagedObject;

/**
 * Being abstract, this class cannot be created with new, so callers need a concrete subclass. All
 * state lives in protected fields, so subclasses can read and write it directly without going
 * through the accessors below.
 */
public abstract class AggrDaClientCountCG extends ManagedObject
{
    /**
     * The value equals the simple name of the class returned by getEntityClass and the prefix
     * written by getObjectName. It is not the name of this class, which ends in CG.
     */
    public static final String CLASSNAME = "AggrDaClientCount";

    /**
     * Starts at 0 and becomes the first part of the object name. Any int is accepted, and no code
     * here gives meaning to a particular value.
     */
    protected int type = 0;

    /**
     * Starts null. An object whose key was never set therefore names itself with the text null in
     * that position, so a fresh instance is named "AggrDaClientCount 0/null/0".
     */
    protected String key = null;

    /**
     * This begins seventeen avg, max and min triples, one per count category, all defaulting to 0.
     * The average is an int, so a fractional average has to be rounded or truncated before it is
     * passed in. Nothing in this class enforces min ≤ avg ≤ max within a triple.
     */
    protected int avgProtocolaCount = 0;

    protected int maxProtocolaCount = 0;

    protected int minProtocolaCount = 0;

    protected int avgProtocoln5Count = 0;

    protected int maxProtocoln5Count = 0;

    protected int minProtocoln5Count = 0;

    /**
     * The Auth fields are separate from the same category without Auth. The class keeps no
     * relation between the two, so neither value bounds the other.
     */
    protected int avgProtocolwAuthCount = 0;

    protected int maxProtocolwAuthCount = 0;

    protected int minProtocolwAuthCount = 0;

    protected int avgProtocolwCount = 0;

    protected int maxProtocolwCount = 0;

    protected int minProtocolwCount = 0;

    protected int avgProtocolbAuthCount = 0;

    protected int maxProtocolbAuthCount = 0;

    protected int minProtocolbAuthCount = 0;

    protected int avgProtocolaAuthCount = 0;

    protected int maxProtocolaAuthCount = 0;

    protected int minProtocolaAuthCount = 0;

    protected int avgProtocolgCount = 0;

    protected int maxProtocolgCount = 0;

    protected int minProtocolgCount = 0;

    /**
     * The triples named with Dot11 use the same avg, max, min layout as the Protocol ones. Nothing
     * in the shown code depends on the order in which the triples are declared.
     */
    protected int avgDot11aAuthCount = 0;

    protected int maxDot11aAuthCount = 0;

    protected int minDot11aAuthCount = 0;

    protected int avgDot11bCount = 0;

    protected int maxDot11bCount = 0;

    protected int minDot11bCount = 0;

    protected int avgDot11gCount = 0;

    protected int maxDot11gCount = 0;

    protected int minDot11gCount = 0;

    protected int avgProtocolgAuthCount = 0;

    protected int maxProtocolgAuthCount = 0;

    protected int minProtocolgAuthCount = 0;

    protected int avgProtocoln24Count = 0;

    protected int maxProtocoln24Count = 0;

    protected int minProtocoln24Count = 0;

    protected int avgProtocoln5AuthCount = 0;

    protected int maxProtocoln5AuthCount = 0;

    protected int minProtocoln5AuthCount = 0;

    protected int avgDot11bAuthCount = 0;

    protected int maxDot11bAuthCount = 0;

    protected int minDot11bAuthCount = 0;

    protected int avgDot11aCount = 0;

    protected int maxDot11aCount = 0;

    protected int minDot11aCount = 0;

    protected int avgProtocolbCount = 0;

    protected int maxProtocolbCount = 0;

    protected int minProtocolbCount = 0;

    protected int avgProtocoln24AuthCount = 0;

    protected int maxProtocoln24AuthCount = 0;

    protected int minProtocoln24AuthCount = 0;

    /**
     * Stored on its own and never computed from the category fields. Setting any category leaves
     * it unchanged, so callers must keep the two consistent if they need them to agree.
     */
    protected int totalCount = 0;

    /**
     * A long that starts at 0 and forms the last part of the object name. The shown code states no
     * unit for it.
     */
    protected long eventTime = 0;

    // Field Names
    public static final String TYPE = "type";

    /**
     * Each constant holds the exact camel-case spelling of its field's name. Renaming a field
     * without changing its constant lets the two drift apart, because nothing here ties them
     * together at compile time.
     */
    public static final String KEY = "key";

    /**
     * Each constant name is the field name in upper case with an underscore at every word
     * boundary. For example, avgProtocolaCount becomes AVG_PROTOCOLA_COUNT, while the string value
     * keeps the camel case.
     */
    public static final String AVG_PROTOCOLA_COUNT = "avgProtocolaCount";

    public static final String MAX_PROTOCOLA_COUNT = "maxProtocolaCount";

    public static final String MIN_PROTOCOLA_COUNT = "minProtocolaCount";

    public static final String AVG_PROTOCOLN5_COUNT = "avgProtocoln5Count";

    public static final String MAX_PROTOCOLN5_COUNT = "maxProtocoln5Count";

    public static final String MIN_PROTOCOLN5_COUNT = "minProtocoln5Count";

    public static final String AVG_PROTOCOLW_AUTH_COUNT = "avgProtocolwAuthCount";

    public static final String MAX_PROTOCOLW_AUTH_COUNT = "maxProtocolwAuthCount";

    public static final String MIN_PROTOCOLW_AUTH_COUNT = "minProtocolwAuthCount";

    public static final String AVG_PROTOCOLW_COUNT = "avgProtocolwCount";

    public static final String MAX_PROTOCOLW_COUNT = "maxProtocolwCount";

    public static final String MIN_PROTOCOLW_COUNT = "minProtocolwCount";

    public static final String AVG_PROTOCOLB_AUTH_COUNT = "avgProtocolbAuthCount";

    public static final String MAX_PROTOCOLB_AUTH_COUNT = "maxProtocolbAuthCount";

    public static final String MIN_PROTOCOLB_AUTH_COUNT = "minProtocolbAuthCount";

    public static final String AVG_PROTOCOLA_AUTH_COUNT = "avgProtocolaAuthCount";

    public static final String MAX_PROTOCOLA_AUTH_COUNT = "maxProtocolaAuthCount";

    public static final String MIN_PROTOCOLA_AUTH_COUNT = "minProtocolaAuthCount";

    public static final String AVG_PROTOCOLG_COUNT = "avgProtocolgCount";

    public static final String MAX_PROTOCOLG_COUNT = "maxProtocolgCount";

    public static final String MIN_PROTOCOLG_COUNT = "minProtocolgCount";

    public static final String AVG_DOT11A_AUTH_COUNT = "avgDot11aAuthCount";

    public static final String MAX_DOT11A_AUTH_COUNT = "maxDot11aAuthCount";

    public static final String MIN_DOT11A_AUTH_COUNT = "minDot11aAuthCount";

    public static final String AVG_DOT11B_COUNT = "avgDot11bCount";

    public static final String MAX_DOT11B_COUNT = "maxDot11bCount";

    public static final String MIN_DOT11B_COUNT = "minDot11bCount";

    public static final String AVG_DOT11G_COUNT = "avgDot11gCount";

    public static final String MAX_DOT11G_COUNT = "maxDot11gCount";

    public static final String MIN_DOT11G_COUNT = "minDot11gCount";

    public static final String AVG_PROTOCOLG_AUTH_COUNT = "avgProtocolgAuthCount";

    public static final String MAX_PROTOCOLG_AUTH_COUNT = "maxProtocolgAuthCount";

    public static final String MIN_PROTOCOLG_AUTH_COUNT = "minProtocolgAuthCount";

    public static final String AVG_PROTOCOLN24_COUNT = "avgProtocoln24Count";

    public static final String MAX_PROTOCOLN24_COUNT = "maxProtocoln24Count";

    public static final String MIN_PROTOCOLN24_COUNT = "minProtocoln24Count";

    public static final String AVG_PROTOCOLN5_AUTH_COUNT = "avgProtocoln5AuthCount";

    public static final String MAX_PROTOCOLN5_AUTH_COUNT = "maxProtocoln5AuthCount";

    public static final String MIN_PROTOCOLN5_AUTH_COUNT = "minProtocoln5AuthCount";

    public static final String AVG_DOT11B_AUTH_COUNT = "avgDot11bAuthCount";

    public static final String MAX_DOT11B_AUTH_COUNT = "maxDot11bAuthCount";

    public static final String MIN_DOT11B_AUTH_COUNT = "minDot11bAuthCount";

    public static final String AVG_DOT11A_COUNT = "avgDot11aCount";

    public static final String MAX_DOT11A_COUNT = "maxDot11aCount";

    public static final String MIN_DOT11A_COUNT = "minDot11aCount";

    public static final String AVG_PROTOCOLB_COUNT = "avgProtocolbCount";

    public static final String MAX_PROTOCOLB_COUNT = "maxProtocolbCount";

    public static final String MIN_PROTOCOLB_COUNT = "minProtocolbCount";

    public static final String AVG_PROTOCOLN24_AUTH_COUNT = "avgProtocoln24AuthCount";

    public static final String MAX_PROTOCOLN24_AUTH_COUNT = "maxProtocoln24AuthCount";

    public static final String MIN_PROTOCOLN24_AUTH_COUNT = "minProtocoln24AuthCount";

    /**
     * Together with EVENT_TIME this ends the list. Every field declared above, fifty-five in all,
     * has exactly one matching constant.
     */
    public static final String TOTAL_COUNT = "totalCount";

    public static final String EVENT_TIME = "eventTime";

    /**
     * Only delegates to the ManagedObject no-argument constructor. Every field keeps its declared
     * default of 0 or null until a setter runs.
     */
    public AggrDaClientCountCG() {
        super();
    }

    /**
     * Returns a fixed class literal rather than getClass(). Every instance therefore reports the
     * same Class whatever its runtime type, unless a subclass overrides this method.
     */
    @Override
    public Class<?> getEntityClass() {
        return com.cisco.server.managedobjects.report.AggrDaClientCount.class;
    }

    // Getters and Setters.
    public int getType()
    {
        // Getters return the stored field directly. For the key this is the same String reference
        // that was last set; String is immutable, so callers cannot change the stored key through
        // it.
        return this.type;
    }

    public void setType(int type)
    {
        // Setters take any value, including negatives. None of them touches another field or saves
        // the object. The only save in this class is the one inside propagatePartitionMask.
        this.type = type;
    }

    public String getKey()
    {
        return this.key;
    }

    public void setKey(String key)
    {
        // Accepts null, which getObjectName later prints as the text null.
        this.key = key;
    }

    public int getAvgProtocolaCount()
    {
        return this.avgProtocolaCount;
    }

    public void setAvgProtocolaCount(int avgProtocolaCount)
    {
        // Setting an average does not adjust the matching max or min. A caller that writes an
        // average above the stored max leaves the triple inconsistent.
        this.avgProtocolaCount = avgProtocolaCount;
    }

    public int getMaxProtocolaCount()
    {
        return this.maxProtocolaCount;
    }

    public void setMaxProtocolaCount(int maxProtocolaCount)
    {
        this.maxProtocolaCount = maxProtocolaCount;
    }

    public int getMinProtocolaCount()
    {
        return this.minProtocolaCount;
    }

    public void setMinProtocolaCount(int minProtocolaCount)
    {
        // Values are stored exactly as given. A min of 0 cannot be told apart from a min that was
        // never set, because 0 is also the default.
        this.minProtocolaCount = minProtocolaCount;
    }

    public int getAvgProtocoln5Count()
    {
        return this.avgProtocoln5Count;
    }

    public void setAvgProtocoln5Count(int avgProtocoln5Count)
    {
        this.avgProtocoln5Count = avgProtocoln5Count;
    }

    public int getMaxProtocoln5Count()
    {
        return this.maxProtocoln5Count;
    }

    public void setMaxProtocoln5Count(int maxProtocoln5Count)
    {
        this.maxProtocoln5Count = maxProtocoln5Count;
    }

    public int getMinProtocoln5Count()
    {
        return this.minProtocoln5Count;
    }

    public void setMinProtocoln5Count(int minProtocoln5Count)
    {
        this.minProtocoln5Count = minProtocoln5Count;
    }

    public int getAvgProtocolwAuthCount()
    {
        return this.avgProtocolwAuthCount;
    }

    public void setAvgProtocolwAuthCount(int avgProtocolwAuthCount)
    {
        // The parameter is an int, so an aggregate above Integer.MAX_VALUE cannot be passed in.
        // Any clamping or narrowing has to happen in the caller.
        this.avgProtocolwAuthCount = avgProtocolwAuthCount;
    }

    public int getMaxProtocolwAuthCount()
    {
        return this.maxProtocolwAuthCount;
    }

    public void setMaxProtocolwAuthCount(int maxProtocolwAuthCount)
    {
        this.maxProtocolwAuthCount = maxProtocolwAuthCount;
    }

    public int getMinProtocolwAuthCount()
    {
        return this.minProtocolwAuthCount;
    }

    public void setMinProtocolwAuthCount(int minProtocolwAuthCount)
    {
        this.minProtocolwAuthCount = minProtocolwAuthCount;
    }

    public int getAvgProtocolwCount()
    {
        return this.avgProtocolwCount;
    }

    public void setAvgProtocolwCount(int avgProtocolwCount)
    {
        this.avgProtocolwCount = avgProtocolwCount;
    }

    public int getMaxProtocolwCount()
    {
        return this.maxProtocolwCount;
    }

    public void setMaxProtocolwCount(int maxProtocolwCount)
    {
        this.maxProtocolwCount = maxProtocolwCount;
    }

    public int getMinProtocolwCount()
    {
        return this.minProtocolwCount;
    }

    public void setMinProtocolwCount(int minProtocolwCount)
    {
        this.minProtocolwCount = minProtocolwCount;
    }

    public int getAvgProtocolbAuthCount()
    {
        return this.avgProtocolbAuthCount;
    }

    public void setAvgProtocolbAuthCount(int avgProtocolbAuthCount)
    {
        this.avgProtocolbAuthCount = avgProtocolbAuthCount;
    }

    public int getMaxProtocolbAuthCount()
    {
        return this.maxProtocolbAuthCount;
    }

    public void setMaxProtocolbAuthCount(int maxProtocolbAuthCount)
    {
        this.maxProtocolbAuthCount = maxProtocolbAuthCount;
    }

    public int getMinProtocolbAuthCount()
    {
        return this.minProtocolbAuthCount;
    }

    public void setMinProtocolbAuthCount(int minProtocolbAuthCount)
    {
        this.minProtocolbAuthCount = minProtocolbAuthCount;
    }

    public int getAvgProtocolaAuthCount()
    {
        return this.avgProtocolaAuthCount;
    }

    public void setAvgProtocolaAuthCount(int avgProtocolaAuthCount)
    {
        this.avgProtocolaAuthCount = avgProtocolaAuthCount;
    }

    public int getMaxProtocolaAuthCount()
    {
        return this.maxProtocolaAuthCount;
    }

    public void setMaxProtocolaAuthCount(int maxProtocolaAuthCount)
    {
        this.maxProtocolaAuthCount = maxProtocolaAuthCount;
    }

    public int getMinProtocolaAuthCount()
    {
        return this.minProtocolaAuthCount;
    }

    public void setMinProtocolaAuthCount(int minProtocolaAuthCount)
    {
        this.minProtocolaAuthCount = minProtocolaAuthCount;
    }

    public int getAvgProtocolgCount()
    {
        return this.avgProtocolgCount;
    }

    public void setAvgProtocolgCount(int avgProtocolgCount)
    {
        this.avgProtocolgCount = avgProtocolgCount;
    }

    public int getMaxProtocolgCount()
    {
        return this.maxProtocolgCount;
    }

    public void setMaxProtocolgCount(int maxProtocolgCount)
    {
        this.maxProtocolgCount = maxProtocolgCount;
    }

    public int getMinProtocolgCount()
    {
        return this.minProtocolgCount;
    }

    public void setMinProtocolgCount(int minProtocolgCount)
    {
        this.minProtocolgCount = minProtocolgCount;
    }

    public int getAvgDot11aAuthCount()
    {
        return this.avgDot11aAuthCount;
    }

    public void setAvgDot11aAuthCount(int avgDot11aAuthCount)
    {
        // Like every setter here, this one assigns the field and returns. It has no side effect on
        // the object name, which depends only on type, key and eventTime.
        this.avgDot11aAuthCount = avgDot11aAuthCount;
    }

    public int getMaxDot11aAuthCount()
    {
        return this.maxDot11aAuthCount;
    }

    public void setMaxDot11aAuthCount(int maxDot11aAuthCount)
    {
        this.maxDot11aAuthCount = maxDot11aAuthCount;
    }

    public int getMinDot11aAuthCount()
    {
        return this.minDot11aAuthCount;
    }

    public void setMinDot11aAuthCount(int minDot11aAuthCount)
    {
        this.minDot11aAuthCount = minDot11aAuthCount;
    }

    public int getAvgDot11bCount()
    {
        return this.avgDot11bCount;
    }

    public void setAvgDot11bCount(int avgDot11bCount)
    {
        this.avgDot11bCount = avgDot11bCount;
    }

    public int getMaxDot11bCount()
    {
        return this.maxDot11bCount;
    }

    public void setMaxDot11bCount(int maxDot11bCount)
    {
        this.maxDot11bCount = maxDot11bCount;
    }

    public int getMinDot11bCount()
    {
        return this.minDot11bCount;
    }

    public void setMinDot11bCount(int minDot11bCount)
    {
        this.minDot11bCount = minDot11bCount;
    }

    public int getAvgDot11gCount()
    {
        return this.avgDot11gCount;
    }

    public void setAvgDot11gCount(int avgDot11gCount)
    {
        this.avgDot11gCount = avgDot11gCount;
    }

    public int getMaxDot11gCount()
    {
        return this.maxDot11gCount;
    }

    public void setMaxDot11gCount(int maxDot11gCount)
    {
        this.maxDot11gCount = maxDot11gCount;
    }

    public int getMinDot11gCount()
    {
        return this.minDot11gCount;
    }

    public void setMinDot11gCount(int minDot11gCount)
    {
        this.minDot11gCount = minDot11gCount;
    }

    public int getAvgProtocolgAuthCount()
    {
        return this.avgProtocolgAuthCount;
    }

    public void setAvgProtocolgAuthCount(int avgProtocolgAuthCount)
    {
        this.avgProtocolgAuthCount = avgProtocolgAuthCount;
    }

    public int getMaxProtocolgAuthCount()
    {
        return this.maxProtocolgAuthCount;
    }

    public void setMaxProtocolgAuthCount(int maxProtocolgAuthCount)
    {
        this.maxProtocolgAuthCount = maxProtocolgAuthCount;
    }

    public int getMinProtocolgAuthCount()
    {
        return this.minProtocolgAuthCount;
    }

    public void setMinProtocolgAuthCount(int minProtocolgAuthCount)
    {
        this.minProtocolgAuthCount = minProtocolgAuthCount;
    }

    public int getAvgProtocoln24Count()
    {
        return this.avgProtocoln24Count;
    }

    public void setAvgProtocoln24Count(int avgProtocoln24Count)
    {
        this.avgProtocoln24Count = avgProtocoln24Count;
    }

    public int getMaxProtocoln24Count()
    {
        return this.maxProtocoln24Count;
    }

    public void setMaxProtocoln24Count(int maxProtocoln24Count)
    {
        this.maxProtocoln24Count = maxProtocoln24Count;
    }

    public int getMinProtocoln24Count()
    {
        return this.minProtocoln24Count;
    }

    public void setMinProtocoln24Count(int minProtocoln24Count)
    {
        this.minProtocoln24Count = minProtocoln24Count;
    }

    public int getAvgProtocoln5AuthCount()
    {
        return this.avgProtocoln5AuthCount;
    }

    public void setAvgProtocoln5AuthCount(int avgProtocoln5AuthCount)
    {
        this.avgProtocoln5AuthCount = avgProtocoln5AuthCount;
    }

    public int getMaxProtocoln5AuthCount()
    {
        return this.maxProtocoln5AuthCount;
    }

    public void setMaxProtocoln5AuthCount(int maxProtocoln5AuthCount)
    {
        this.maxProtocoln5AuthCount = maxProtocoln5AuthCount;
    }

    public int getMinProtocoln5AuthCount()
    {
        return this.minProtocoln5AuthCount;
    }

    public void setMinProtocoln5AuthCount(int minProtocoln5AuthCount)
    {
        this.minProtocoln5AuthCount = minProtocoln5AuthCount;
    }

    public int getAvgDot11bAuthCount()
    {
        return this.avgDot11bAuthCount;
    }

    public void setAvgDot11bAuthCount(int avgDot11bAuthCount)
    {
        this.avgDot11bAuthCount = avgDot11bAuthCount;
    }

    public int getMaxDot11bAuthCount()
    {
        return this.maxDot11bAuthCount;
    }

    public void setMaxDot11bAuthCount(int maxDot11bAuthCount)
    {
        this.maxDot11bAuthCount = maxDot11bAuthCount;
    }

    public int getMinDot11bAuthCount()
    {
        return this.minDot11bAuthCount;
    }

    public void setMinDot11bAuthCount(int minDot11bAuthCount)
    {
        this.minDot11bAuthCount = minDot11bAuthCount;
    }

    public int getAvgDot11aCount()
    {
        return this.avgDot11aCount;
    }

    public void setAvgDot11aCount(int avgDot11aCount)
    {
        this.avgDot11aCount = avgDot11aCount;
    }

    public int getMaxDot11aCount()
    {
        return this.maxDot11aCount;
    }

    public void setMaxDot11aCount(int maxDot11aCount)
    {
        this.maxDot11aCount = maxDot11aCount;
    }

    public int getMinDot11aCount()
    {
        return this.minDot11aCount;
    }

    public void setMinDot11aCount(int minDot11aCount)
    {
        this.minDot11aCount = minDot11aCount;
    }

    public int getAvgProtocolbCount()
    {
        return this.avgProtocolbCount;
    }

    public void setAvgProtocolbCount(int avgProtocolbCount)
    {
        this.avgProtocolbCount = avgProtocolbCount;
    }

    public int getMaxProtocolbCount()
    {
        return this.maxProtocolbCount;
    }

    public void setMaxProtocolbCount(int maxProtocolbCount)
    {
        this.maxProtocolbCount = maxProtocolbCount;
    }

    public int getMinProtocolbCount()
    {
        return this.minProtocolbCount;
    }

    public void setMinProtocolbCount(int minProtocolbCount)
    {
        this.minProtocolbCount = minProtocolbCount;
    }

    public int getAvgProtocoln24AuthCount()
    {
        return this.avgProtocoln24AuthCount;
    }

    public void setAvgProtocoln24AuthCount(int avgProtocoln24AuthCount)
    {
        this.avgProtocoln24AuthCount = avgProtocoln24AuthCount;
    }

    public int getMaxProtocoln24AuthCount()
    {
        return this.maxProtocoln24AuthCount;
    }

    public void setMaxProtocoln24AuthCount(int maxProtocoln24AuthCount)
    {
        this.maxProtocoln24AuthCount = maxProtocoln24AuthCount;
    }

    public int getMinProtocoln24AuthCount()
    {
        return this.minProtocoln24AuthCount;
    }

    public void setMinProtocoln24AuthCount(int minProtocoln24AuthCount)
    {
        this.minProtocoln24AuthCount = minProtocoln24AuthCount;
    }

    public int getTotalCount()
    {
        // Returns the stored field, not a sum of the category getters. For example, after setting
        // avgDot11aCount to 3 and avgDot11bCount to 4, this still returns 0 until setTotalCount is
        // called.
        return this.totalCount;
    }

    public void setTotalCount(int totalCount)
    {
        // Any int is kept, including a value smaller than some category's max. No cross-check is
        // made against the category fields.
        this.totalCount = totalCount;
    }

    public long getEventTime()
    {
        return this.eventTime;
    }

    public void setEventTime(long eventTime)
    {
        // Changing eventTime changes the string getObjectName returns, because the time is its
        // last part.
        this.eventTime = eventTime;
    }

    /**
     * Final and always returns true, so no subclass can report instances as writable. The
     * ManagedObject base receives true for every instance.
     */
    @Override
    public final boolean isReadOnly()
    {
        return true;
    }

    /**
     * The mask goes to the base first, is then set on this object, and the object is then saved.
     * The three checked exceptions can only come from those calls and pass straight to the caller.
     */
    @Override
    public void propagatePartitionMask(com.cisco.common.util.PartitionMask mask)
        throws com.cisco.server.common.errors.InternalException, com.cisco.server.common.errors.ObjectNotFoundException, com.cisco.server.common.errors.ValidationException
    {
        // If the base call throws, the mask is never set here and no save happens. The object is
        // left exactly as it was before the call.
        super.propagatePartitionMask(mask);
        // The mask is set before the save, so the object handed to ObjectManager already carries
        // the new mask.
        this.setPartitionMask(mask);

        // Saves the whole object through the ObjectManager singleton and casts the result to
        // AggrDaClientCountCG. If saveObject returns another type, this throws ClassCastException
        // after the mask has already been set in memory. If saveObject itself throws, the
        // in-memory object also keeps the new mask.
        com.cisco.server.managedobjects.report.AggrDaClientCountCG aggrDaClientCount = (com.cisco.server.managedobjects.report.AggrDaClientCountCG)com.cisco.server.managedobjects.common.ObjectManager.getInstance().saveObject(this);
    }

    @Override
    public String getObjectName() {
        // Builds the name as the prefix, then type, key and eventTime separated by slashes. For
        // example, type 3, key "x" and eventTime 42 give "AggrDaClientCount 3/x/42".
        StringBuilder sb = new StringBuilder();
        // The trailing space separates the fixed prefix from the type number. Without it a type of
        // 3 would run together as "AggrDaClientCount3".
        sb.append("AggrDaClientCount ");
        sb.append(getType());
        // The slash is joined to the key before append. A null key therefore becomes "/null"
        // rather than causing an exception.
        sb.append("/" + getKey());
        // The time is appended as its decimal long value with no formatting. An unset time shows
        // as 0.
        sb.append("/" + getEventTime());
        return sb.toString();
    }
}

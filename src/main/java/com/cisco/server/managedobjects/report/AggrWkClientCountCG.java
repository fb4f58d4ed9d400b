/*
 * Holds one row of aggregated client-count figures: an int type, a String key, and an avg/max/min
 * int triple for each of seventeen count groups. It also holds a totalCount and a long eventTime.
 * The hibernate tags map every field for persistence with field access, so values loaded from
 * storage are written straight into the fields and no setter runs on load. Every number starts at
 * 0 and key starts at null until a setter or a load changes them. The String constants repeat the
 * field names one for one, getObjectName builds a display label from type, key and eventTime, and
 * getEntityClass always reports AggrWkClientCount. isReadOnly always answers true, while
 * propagatePartitionMask runs the superclass step, applies the new mask to this object and then
 * saves it through the shared ObjectManager instance.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * @hibernate.class table="REP_AGGR_WK_CLIENT_COUNT" dynamic-insert="true" dynamic-update="true"
 * @jboss-net.xml-schema urn="reports-server.xsd"
 * @jboss-net.web-service-mapping type-namespace="urn:reports-server.xsd"
 */

public abstract class AggrWkClientCountCG
    extends ManagedObject
{
    /**
     * @see ManagedObject#getObjectName()
     * @exclude-from-dcstub force stub to return this
     */
    public String getObjectName()
    {
        // The label is built with a StringBuilder in a fixed order: prefix, then type, then key,
        // then eventTime. Anything that parses this name depends on that order and on the "/"
        // separators.
        StringBuilder builder = new StringBuilder();
        // The trailing space in the prefix is the only separator between the class word and the
        // type number. Without it, type 3 would run together as "AggrWkClientCount3".
        builder.append("AggrWkClientCount ");
        // Values are read through the public getters, not the fields, so a subclass that overrides
        // getType, getKey or getEventTime changes this label too. The int type is appended in
        // plain decimal.
        builder.append(getType());
        // String concatenation turns a null key into the text "null", so an object whose key was
        // never set or loaded still gets a label such as "AggrWkClientCount 0/null/0" instead of
        // throwing.
        builder.append("/" + getKey());
        // The long eventTime is appended in decimal with no formatting, so the label shows the raw
        // number exactly as stored.
        builder.append("/" + getEventTime());

        // Worked example: type 2, key "k1" and eventTime 1000 give "AggrWkClientCount 2/k1/1000".
        // A freshly built object with no setters called gives "AggrWkClientCount 0/null/0".
        return builder.toString();
    }

    /**
     * @see ManagedObject#getEntityClass()
     * @exclude-from-dcstub never nothing to mimic here
     */
    public Class<?> getEntityClass()
    {
        // Returns a class literal rather than getClass(), so the answer is AggrWkClientCount
        // whatever runtime subclass this object belongs to.
        return AggrWkClientCount.class;
    }
    /** @jboss-net.xml elem-qname="urn:reports-server.xsd" */
    public static final String CLASSNAME = "AggrWkClientCount";

    /** @hibernate.property access="field" */
protected int type = 0;
/** @hibernate.property access="field" */
protected String key = null;
/** @hibernate.property access="field" */
protected int avgProtocolaCount = 0;
/** @hibernate.property access="field" */
protected int maxProtocolaCount = 0;
/** @hibernate.property access="field" */
protected int minProtocolaCount = 0;
/** @hibernate.property access="field" */
protected int avgProtocoln5Count = 0;
/** @hibernate.property access="field" */
protected int maxProtocoln5Count = 0;
/** @hibernate.property access="field" */
protected int minProtocoln5Count = 0;
/** @hibernate.property access="field" */
protected int avgProtocolwAuthCount = 0;
/** @hibernate.property access="field" */
protected int maxProtocolwAuthCount = 0;
/** @hibernate.property access="field" */
protected int minProtocolwAuthCount = 0;
/** @hibernate.property access="field" */
protected int avgProtocolwCount = 0;
/** @hibernate.property access="field" */
protected int maxProtocolwCount = 0;
/** @hibernate.property access="field" */
protected int minProtocolwCount = 0;
/** @hibernate.property access="field" */
protected int avgProtocolbAuthCount = 0;
/** @hibernate.property access="field" */
protected int maxProtocolbAuthCount = 0;
/** @hibernate.property access="field" */
protected int minProtocolbAuthCount = 0;
/** @hibernate.property access="field" */
protected int avgProtocolaAuthCount = 0;
/** @hibernate.property access="field" */
protected int maxProtocolaAuthCount = 0;
/** @hibernate.property access="field" */
protected int minProtocolaAuthCount = 0;
/** @hibernate.property access="field" */
protected int avgProtocolgCount = 0;
/** @hibernate.property access="field" */
protected int maxProtocolgCount = 0;
/** @hibernate.property access="field" */
protected int minProtocolgCount = 0;
/** @hibernate.property access="field" */
protected int avgDot11aAuthCount = 0;
/** @hibernate.property access="field" */
protected int maxDot11aAuthCount = 0;
/** @hibernate.property access="field" */
protected int minDot11aAuthCount = 0;
/** @hibernate.property access="field" */
protected int avgDot11bCount = 0;
/** @hibernate.property access="field" */
protected int maxDot11bCount = 0;
/** @hibernate.property access="field" */
protected int minDot11bCount = 0;
/** @hibernate.property access="field" */
protected int avgDot11gCount = 0;
/** @hibernate.property access="field" */
protected int maxDot11gCount = 0;
/** @hibernate.property access="field" */
protected int minDot11gCount = 0;
/** @hibernate.property access="field" */
protected int avgProtocolgAuthCount = 0;
/** @hibernate.property access="field" */
protected int maxProtocolgAuthCount = 0;
/** @hibernate.property access="field" */
protected int minProtocolgAuthCount = 0;
/** @hibernate.property access="field" */
protected int avgProtocoln24Count = 0;
/** @hibernate.property access="field" */
protected int maxProtocoln24Count = 0;
/** @hibernate.property access="field" */
protected int minProtocoln24Count = 0;
/** @hibernate.property access="field" */
protected int avgProtocoln5AuthCount = 0;
/** @hibernate.property access="field" */
protected int maxProtocoln5AuthCount = 0;
/** @hibernate.property access="field" */
protected int minProtocoln5AuthCount = 0;
/** @hibernate.property access="field" */
protected int avgDot11bAuthCount = 0;
/** @hibernate.property access="field" */
protected int maxDot11bAuthCount = 0;
/** @hibernate.property access="field" */
protected int minDot11bAuthCount = 0;
/** @hibernate.property access="field" */
protected int avgDot11aCount = 0;
/** @hibernate.property access="field" */
protected int maxDot11aCount = 0;
/** @hibernate.property access="field" */
protected int minDot11aCount = 0;
/** @hibernate.property access="field" */
protected int avgProtocolbCount = 0;
/** @hibernate.property access="field" */
protected int maxProtocolbCount = 0;
/** @hibernate.property access="field" */
protected int minProtocolbCount = 0;
/** @hibernate.property access="field" */
protected int avgProtocoln24AuthCount = 0;
/** @hibernate.property access="field" */
protected int maxProtocoln24AuthCount = 0;
/** @hibernate.property access="field" */
protected int minProtocoln24AuthCount = 0;
/** @hibernate.property access="field" */
protected int totalCount = 0;
/** @hibernate.property access="field" */
protected long eventTime = 0;



    /**
     * Each constant holds the exact name of one persisted field, spelled the same character for
     * character. Renaming a field without also changing its constant, or the attr-name in the
     * matching getter's jboss-net tag, leaves the names out of step.
     */
    public static final String TYPE = "type";
    /**
     * KEY names the only String field. Every other constant below names an int field, except
     * EVENT_TIME, which names the long field.
     */
    public static final String KEY = "key";
/**
 * The avg/max/min constants come in threes, one three per count group, in the same order as the
 * field declarations above. Keeping that order makes it easy to check that each field has exactly
 * one constant.
 */
public static final String AVG_PROTOCOLA_COUNT = "avgProtocolaCount";
public static final String MAX_PROTOCOLA_COUNT = "maxProtocolaCount";
public static final String MIN_PROTOCOLA_COUNT = "minProtocolaCount";
public static final String AVG_PROTOCOLN5_COUNT = "avgProtocoln5Count";
public static final String MAX_PROTOCOLN5_COUNT = "maxProtocoln5Count";
public static final String MIN_PROTOCOLN5_COUNT = "minProtocoln5Count";
/**
 * Groups ending in Auth have their own three constants, separate from the group with the same
 * letter and no Auth suffix, for example PROTOCOLW_AUTH beside PROTOCOLW. The two groups share no
 * fields.
 */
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
/**
 * The Dot11 groups follow the same avg/max/min pattern as the Protocol groups. Their names are
 * kept exactly as the fields spell them, with the digit-letter casing such as Dot11aAuthCount.
 */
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
/**
 * This is the last of the fifty-one per-group constants, seventeen groups of three. Adding a group
 * means adding three fields, three constants and six accessors in matching form.
 */
public static final String AVG_PROTOCOLN24_AUTH_COUNT = "avgProtocoln24AuthCount";
public static final String MAX_PROTOCOLN24_AUTH_COUNT = "maxProtocoln24AuthCount";
public static final String MIN_PROTOCOLN24_AUTH_COUNT = "minProtocoln24AuthCount";
/**
 * totalCount has no avg/max/min form. It is a single int stored on its own, and nothing here
 * derives it from the per-group figures.
 */
public static final String TOTAL_COUNT = "totalCount";
/**
 * eventTime is the only long property. It is also the third part of the label that getObjectName
 * builds.
 */
public static final String EVENT_TIME = "eventTime";


    /**
     *  
     * 
     * @return type
     * @jboss-net.xml            
     *       elem-qname="urn:reports-server.xsd"
     *       attr-name="type"
     *        attr-required="true"
     */
     public int getType()
     {
         // Returns 0 until setType is called or the object is loaded, because the field starts at
         // 0. The value is also the second part of the object name.
         return type;
     }

        /**
     * SetTypeSet method
     * @param  type
     * 
     */
     public void setType(int type)
     {
         
         // The parameter shadows the field, so the this. prefix is needed. Without it the
         // parameter would be assigned to itself and the field would keep its old value. Any int
         // is accepted, including 0 and negative values.
         this.type = type;

     }

     


    /**
     *  
     * 
     * @return key
     * @jboss-net.xml            
     *       elem-qname="urn:reports-server.xsd"
     *       attr-name="key"
     *        attr-required="true"
     */
     public String getKey()
     {
         // Returns null until setKey is called or the row is loaded. Callers that use the key,
         // other than getObjectName, must allow for null.
         return key;
     }

        /**
     * SetKeySet method
     * @param  key
     * 
     */
     public void setKey(String key)
     {
         
         // Stores the reference as given, with no null or empty check. Because String is
         // immutable, the caller cannot change the stored key afterwards through its own
         // reference.
         this.key = key;

     }

     
    /**
     *  
     * 
     * @return avgProtocolaCount
     * @jboss-net.xml            
     *       elem-qname="urn:reports-server.xsd"
     *       attr-name="avgProtocolaCount"
     *        attr-required="true"
     */
     public int getAvgProtocolaCount()
     {
         // Returns the stored int as a copy, so a caller that changes the returned value does not
         // change this object. The value is 0 until it is set or loaded.
         return avgProtocolaCount;
     }

        /**
     * setAvgProtocolaCountSet method
     * @param  avgProtocolaCount
     * 
     */
     public void setAvgProtocolaCount(int avgProtocolaCount)
     {
         
         // The field holds an int, so any average passed here is already a whole number. A caller
         // with a figure such as 3.5 must turn it into an int before calling, and no fraction
         // survives.
         this.avgProtocolaCount = avgProtocolaCount;

     }

     
    /**
     *  
     * 
     * @return maxProtocolaCount
     * @jboss-net.xml            
     *       elem-qname="urn:reports-server.xsd"
     *       attr-name="maxProtocolaCount"
     *        attr-required="true"
     */
     public int getMaxProtocolaCount()
     {
         // The maximum is read straight from its own field. It is not computed from the avg or min
         // values, and setting those does not change it.
         return maxProtocolaCount;
     }

        /**
     * setMaxProtocolaCountSet method
     * @param  maxProtocolaCount
     * 
     */
     public void setMaxProtocolaCount(int maxProtocolaCount)
     {
         
         // Stores the value without comparing it to the stored avg or min. Any ordering among the
         // three values of a group holds only if the caller keeps it.
         this.maxProtocolaCount = maxProtocolaCount;

     }

     
    /**
     *  
     * 
     * @return minProtocolaCount
     * @jboss-net.xml            
     *       elem-qname="urn:reports-server.xsd"
     *       attr-name="minProtocolaCount"
     *        attr-required="true"
     */
     public int getMinProtocolaCount()
     {
         // Returns the minimum as last stored, 0 by default. A stored 0 therefore cannot be told
         // apart from a value that was never set, unless the row came from storage.
         return minProtocolaCount;
     }

        /**
     * setMinProtocolaCountSet method
     * @param  minProtocolaCount
     * 
     */
     public void setMinProtocolaCount(int minProtocolaCount)
     {
         
         // As with every setter here, the field is assigned directly with no side effect. Nothing
         // else in the object is notified or recomputed when it changes.
         this.minProtocolaCount = minProtocolaCount;

     }

     
    /**
     *  
     * 
     * @return avgProtocoln5Count
     * @jboss-net.xml            
     *       elem-qname="urn:reports-server.xsd"
     *       attr-name="avgProtocoln5Count"
     *        attr-required="true"
     */
     public int getAvgProtocoln5Count()
     {
         // The attr-name in this getter's jboss-net tag, avgProtocoln5Count, matches both the
         // field and AVG_PROTOCOLN5_COUNT. All three names must stay equal.
         return avgProtocoln5Count;
     }

        /**
     * setAvgProtocoln5CountSet method
     * @param  avgProtocoln5Count
     * 
     */
     public void setAvgProtocoln5Count(int avgProtocoln5Count)
     {
         
         // Because the hibernate mapping uses field access, loading a stored row writes this field
         // directly and never calls this setter. Logic added here would run only for calls made in
         // code.
         this.avgProtocoln5Count = avgProtocoln5Count;

     }

     
    /**
     *  
     * 
     * @return maxProtocoln5Count
     * @jboss-net.xml            
     *       elem-qname="urn:reports-server.xsd"
     *       attr-name="maxProtocoln5Count"
     *        attr-required="true"
     */
     public int getMaxProtocoln5Count()
     {
         // Returns the stored maximum for this group, as an independent value unrelated to the
         // other groups' fields.
         return maxProtocoln5Count;
     }

        /**
     * setMaxProtocoln5CountSet method
     * @param  maxProtocoln5Count
     * 
     */
     public void setMaxProtocoln5Count(int maxProtocoln5Count)
     {
         
         // Accepts any int, including negative numbers and Integer.MAX_VALUE (2147483647), and
         // stores it unchanged.
         this.maxProtocoln5Count = maxProtocoln5Count;

     }

     
    /**
     *  
     * 
     * @return minProtocoln5Count
     * @jboss-net.xml            
     *       elem-qname="urn:reports-server.xsd"
     *       attr-name="minProtocoln5Count"
     *        attr-required="true"
     */
     public int getMinProtocoln5Count()
     {
         // Reads the field directly. Its value is 0 for a new object and whatever the persistence
         // layer wrote for a loaded one.
         return minProtocoln5Count;
     }

        /**
     * setMinProtocoln5CountSet method
     * @param  minProtocoln5Count
     * 
     */
     public void setMinProtocoln5Count(int minProtocoln5Count)
     {
         
         // The parameter name matches the field, so only the this. prefix makes the assignment
         // reach the field.
         this.minProtocoln5Count = minProtocoln5Count;

     }

     
    /**
     *  
     * 
     * @return avgProtocolwAuthCount
     * @jboss-net.xml            
     *       elem-qname="urn:reports-server.xsd"
     *       attr-name="avgProtocolwAuthCount"
     *        attr-required="true"
     */
     public int getAvgProtocolwAuthCount()
     {
         // Belongs to the wAuth group, which is kept apart from the w group declared right after
         // it. The two groups share no fields.
         return avgProtocolwAuthCount;
     }

        /**
     * setAvgProtocolwAuthCountSet method
     * @param  avgProtocolwAuthCount
     * 
     */
     public void setAvgProtocolwAuthCount(int avgProtocolwAuthCount)
     {
         
         // Stores the average for the wAuth group only. The w group's average is a different
         // field, set through setAvgProtocolwCount.
         this.avgProtocolwAuthCount = avgProtocolwAuthCount;

     }

     
    /**
     *  
     * 
     * @return maxProtocolwAuthCount
     * @jboss-net.xml            
     *       elem-qname="urn:reports-server.xsd"
     *       attr-name="maxProtocolwAuthCount"
     *        attr-required="true"
     */
     public int getMaxProtocolwAuthCount()
     {
         // Returns the maximum last written by setMaxProtocolwAuthCount or by a load, and 0
         // otherwise.
         return maxProtocolwAuthCount;
     }

        /**
     * setMaxProtocolwAuthCountSet method
     * @param  maxProtocolwAuthCount
     * 
     */
     public void setMaxProtocolwAuthCount(int maxProtocolwAuthCount)
     {
         
         // No range check is done, so a value below the stored minimum is kept as given.
         this.maxProtocolwAuthCount = maxProtocolwAuthCount;

     }

     
    /**
     *  
     * 
     * @return minProtocolwAuthCount
     * @jboss-net.xml            
     *       elem-qname="urn:reports-server.xsd"
     *       attr-name="minProtocolwAuthCount"
     *        attr-required="true"
     */
     public int getMinProtocolwAuthCount()
     {
         // Returns this group's minimum with no fallback to another field. An unset value reads as
         // 0.
         return minProtocolwAuthCount;
     }

        /**
     * setMinProtocolwAuthCountSet method
     * @param  minProtocolwAuthCount
     * 
     */
     public void setMinProtocolwAuthCount(int minProtocolwAuthCount)
     {
         
         // Direct field assignment. The dynamic-update setting on the class mapping lets the
         // persistence layer write only the columns that changed, so changing one value does not
         // imply rewriting the others.
         this.minProtocolwAuthCount = minProtocolwAuthCount;

     }

     
    /**
     *  
     * 
     * @return avgProtocolwCount
     * @jboss-net.xml            
     *       elem-qname="urn:reports-server.xsd"
     *       attr-name="avgProtocolwCount"
     *        attr-required="true"
     */
     public int getAvgProtocolwCount()
     {
         // The getter for the w group's average. Note that the class reports itself read-only
         // through isReadOnly, even though this accessor pair still exists.
         return avgProtocolwCount;
     }

        /**
     * setAvgProtocolwCountSet method
     * @param  avgProtocolwCount
     * 
     */
     public void setAvgProtocolwCount(int avgProtocolwCount)
     {
         
         // Plain assignment, with nothing checked or derived.
         this.avgProtocolwCount = avgProtocolwCount;

     }

     
    /**
     *  
     * 
     * @return maxProtocolwCount
     * @jboss-net.xml            
     *       elem-qname="urn:reports-server.xsd"
     *       attr-name="maxProtocolwCount"
     *        attr-required="true"
     */
     public int getMaxProtocolwCount()
     {
         // Returns the w group's maximum exactly as last stored.
         return maxProtocolwCount;
     }

        /**
     * setMaxProtocolwCountSet method
     * @param  maxProtocolwCount
     * 
     */
     public void setMaxProtocolwCount(int maxProtocolwCount)
     {
         
         // Stores the maximum for the w group, with no check against its avg or min.
         this.maxProtocolwCount = maxProtocolwCount;

     }

     
    /**
     *  
     * 
     * @return minProtocolwCount
     * @jboss-net.xml            
     *       elem-qname="urn:reports-server.xsd"
     *       attr-name="minProtocolwCount"
     *        attr-required="true"
     */
     public int getMinProtocolwCount()
     {
         // Returns the w group's minimum, 0 until it is set or loaded.
         return minProtocolwCount;
     }

        /**
     * setMinProtocolwCountSet method
     * @param  minProtocolwCount
     * 
     */
     public void setMinProtocolwCount(int minProtocolwCount)
     {
         
         // Overwrites any earlier minimum outright. The setter keeps no history and does no min()
         // merge.
         this.minProtocolwCount = minProtocolwCount;

     }

     
    /**
     *  
     * 
     * @return avgProtocolbAuthCount
     * @jboss-net.xml            
     *       elem-qname="urn:reports-server.xsd"
     *       attr-name="avgProtocolbAuthCount"
     *        attr-required="true"
     */
     public int getAvgProtocolbAuthCount()
     {
         // Reads the average of the bAuth group, which is stored separately from the b group
         // further down.
         return avgProtocolbAuthCount;
     }

        /**
     * setAvgProtocolbAuthCountSet method
     * @param  avgProtocolbAuthCount
     * 
     */
     public void setAvgProtocolbAuthCount(int avgProtocolbAuthCount)
     {
         
         // Stores the value exactly as passed.
         this.avgProtocolbAuthCount = avgProtocolbAuthCount;

     }

     
    /**
     *  
     * 
     * @return maxProtocolbAuthCount
     * @jboss-net.xml            
     *       elem-qname="urn:reports-server.xsd"
     *       attr-name="maxProtocolbAuthCount"
     *        attr-required="true"
     */
     public int getMaxProtocolbAuthCount()
     {
         // Returns the stored maximum for the bAuth group.
         return maxProtocolbAuthCount;
     }

        /**
     * setMaxProtocolbAuthCountSet method
     * @param  maxProtocolbAuthCount
     * 
     */
     public void setMaxProtocolbAuthCount(int maxProtocolbAuthCount)
     {
         
         // Assignment only, with no validation or ordering check.
         this.maxProtocolbAuthCount = maxProtocolbAuthCount;

     }

     
    /**
     *  
     * 
     * @return minProtocolbAuthCount
     * @jboss-net.xml            
     *       elem-qname="urn:reports-server.xsd"
     *       attr-name="minProtocolbAuthCount"
     *        attr-required="true"
     */
     public int getMinProtocolbAuthCount()
     {
         // Returns the bAuth minimum, 0 by default.
         return minProtocolbAuthCount;
     }

        /**
     * setMinProtocolbAuthCountSet method
     * @param  minProtocolbAuthCount
     * 
     */
     public void setMinProtocolbAuthCount(int minProtocolbAuthCount)
     {
         
         // As with the other setters, this one is bypassed when a row is loaded, because of the
         // field-access mapping.
         this.minProtocolbAuthCount = minProtocolbAuthCount;

     }

     
    /**
     *  
     * 
     * @return avgProtocolaAuthCount
     * @jboss-net.xml            
     *       elem-qname="urn:reports-server.xsd"
     *       attr-name="avgProtocolaAuthCount"
     *        attr-required="true"
     */
     public int getAvgProtocolaAuthCount()
     {
         // aAuth group average. It is not the same field as avgProtocolaCount at the top of the
         // list.
         return avgProtocolaAuthCount;
     }

        /**
     * setAvgProtocolaAuthCountSet method
     * @param  avgProtocolaAuthCount
     * 
     */
     public void setAvgProtocolaAuthCount(int avgProtocolaAuthCount)
     {
         
         // Stores the aAuth average, with no effect on the Protocola fields.
         this.avgProtocolaAuthCount = avgProtocolaAuthCount;

     }

     
    /**
     *  
     * 
     * @return maxProtocolaAuthCount
     * @jboss-net.xml            
     *       elem-qname="urn:reports-server.xsd"
     *       attr-name="maxProtocolaAuthCount"
     *        attr-required="true"
     */
     public int getMaxProtocolaAuthCount()
     {
         // Returns the aAuth maximum as last stored.
         return maxProtocolaAuthCount;
     }

        /**
     * setMaxProtocolaAuthCountSet method
     * @param  maxProtocolaAuthCount
     * 
     */
     public void setMaxProtocolaAuthCount(int maxProtocolaAuthCount)
     {
         
         // Stores the value without comparing it to the other two aAuth fields.
         this.maxProtocolaAuthCount = maxProtocolaAuthCount;

     }

     
    /**
     *  
     * 
     * @return minProtocolaAuthCount
     * @jboss-net.xml            
     *       elem-qname="urn:reports-server.xsd"
     *       attr-name="minProtocolaAuthCount"
     *        attr-required="true"
     */
     public int getMinProtocolaAuthCount()
     {
         // Returns the aAuth minimum.
         return minProtocolaAuthCount;
     }

        /**
     * setMinProtocolaAuthCountSet method
     * @param  minProtocolaAuthCount
     * 
     */
     public void setMinProtocolaAuthCount(int minProtocolaAuthCount)
     {
         
         // Direct assignment of the aAuth minimum.
         this.minProtocolaAuthCount = minProtocolaAuthCount;

     }

     
    /**
     *  
     * 
     * @return avgProtocolgCount
     * @jboss-net.xml            
     *       elem-qname="urn:reports-server.xsd"
     *       attr-name="avgProtocolgCount"
     *        attr-required="true"
     */
     public int getAvgProtocolgCount()
     {
         // The g group average, stored as a whole number like every other average here.
         return avgProtocolgCount;
     }

        /**
     * setAvgProtocolgCountSet method
     * @param  avgProtocolgCount
     * 
     */
     public void setAvgProtocolgCount(int avgProtocolgCount)
     {
         
         // Stores the value as given.
         this.avgProtocolgCount = avgProtocolgCount;

     }

     
    /**
     *  
     * 
     * @return maxProtocolgCount
     * @jboss-net.xml            
     *       elem-qname="urn:reports-server.xsd"
     *       attr-name="maxProtocolgCount"
     *        attr-required="true"
     */
     public int getMaxProtocolgCount()
     {
         // Returns the g group maximum.
         return maxProtocolgCount;
     }

        /**
     * setMaxProtocolgCountSet method
     * @param  maxProtocolgCount
     * 
     */
     public void setMaxProtocolgCount(int maxProtocolgCount)
     {
         
         // No check ties this value to avgProtocolgCount or minProtocolgCount.
         this.maxProtocolgCount = maxProtocolgCount;

     }

     
    /**
     *  
     * 
     * @return minProtocolgCount
     * @jboss-net.xml            
     *       elem-qname="urn:reports-server.xsd"
     *       attr-name="minProtocolgCount"
     *        attr-required="true"
     */
     public int getMinProtocolgCount()
     {
         // Returns the g group minimum, 0 until it is set or loaded.
         return minProtocolgCount;
     }

        /**
     * setMinProtocolgCountSet method
     * @param  minProtocolgCount
     * 
     */
     public void setMinProtocolgCount(int minProtocolgCount)
     {
         
         // Stores the value with no side effects.
         this.minProtocolgCount = minProtocolgCount;

     }

     
    /**
     *  
     * 
     * @return avgDot11aAuthCount
     * @jboss-net.xml            
     *       elem-qname="urn:reports-server.xsd"
     *       attr-name="avgDot11aAuthCount"
     *        attr-required="true"
     */
     public int getAvgDot11aAuthCount()
     {
         // Dot11aAuth average. The Dot11 groups are separate fields from the Protocol groups with
         // similar letters.
         return avgDot11aAuthCount;
     }

        /**
     * setAvgDot11aAuthCountSet method
     * @param  avgDot11aAuthCount
     * 
     */
     public void setAvgDot11aAuthCount(int avgDot11aAuthCount)
     {
         
         // Stores the Dot11aAuth average as passed.
         this.avgDot11aAuthCount = avgDot11aAuthCount;

     }

     
    /**
     *  
     * 
     * @return maxDot11aAuthCount
     * @jboss-net.xml            
     *       elem-qname="urn:reports-server.xsd"
     *       attr-name="maxDot11aAuthCount"
     *        attr-required="true"
     */
     public int getMaxDot11aAuthCount()
     {
         // Returns the Dot11aAuth maximum.
         return maxDot11aAuthCount;
     }

        /**
     * setMaxDot11aAuthCountSet method
     * @param  maxDot11aAuthCount
     * 
     */
     public void setMaxDot11aAuthCount(int maxDot11aAuthCount)
     {
         
         // Stores the value without comparing it to the other two fields of this group.
         this.maxDot11aAuthCount = maxDot11aAuthCount;

     }

     
    /**
     *  
     * 
     * @return minDot11aAuthCount
     * @jboss-net.xml            
     *       elem-qname="urn:reports-server.xsd"
     *       attr-name="minDot11aAuthCount"
     *        attr-required="true"
     */
     public int getMinDot11aAuthCount()
     {
         // Returns the Dot11aAuth minimum.
         return minDot11aAuthCount;
     }

        /**
     * setMinDot11aAuthCountSet method
     * @param  minDot11aAuthCount
     * 
     */
     public void setMinDot11aAuthCount(int minDot11aAuthCount)
     {
         
         // Plain assignment.
         this.minDot11aAuthCount = minDot11aAuthCount;

     }

     
    /**
     *  
     * 
     * @return avgDot11bCount
     * @jboss-net.xml            
     *       elem-qname="urn:reports-server.xsd"
     *       attr-name="avgDot11bCount"
     *        attr-required="true"
     */
     public int getAvgDot11bCount()
     {
         // Dot11b average, read directly from its field.
         return avgDot11bCount;
     }

        /**
     * setAvgDot11bCountSet method
     * @param  avgDot11bCount
     * 
     */
     public void setAvgDot11bCount(int avgDot11bCount)
     {
         
         // Stores the Dot11b average. It is independent of avgDot11bAuthCount.
         this.avgDot11bCount = avgDot11bCount;

     }

     
    /**
     *  
     * 
     * @return maxDot11bCount
     * @jboss-net.xml            
     *       elem-qname="urn:reports-server.xsd"
     *       attr-name="maxDot11bCount"
     *        attr-required="true"
     */
     public int getMaxDot11bCount()
     {
         // Returns the Dot11b maximum.
         return maxDot11bCount;
     }

        /**
     * setMaxDot11bCountSet method
     * @param  maxDot11bCount
     * 
     */
     public void setMaxDot11bCount(int maxDot11bCount)
     {
         
         // Stores the value unchanged.
         this.maxDot11bCount = maxDot11bCount;

     }

     
    /**
     *  
     * 
     * @return minDot11bCount
     * @jboss-net.xml            
     *       elem-qname="urn:reports-server.xsd"
     *       attr-name="minDot11bCount"
     *        attr-required="true"
     */
     public int getMinDot11bCount()
     {
         // Returns the Dot11b minimum.
         return minDot11bCount;
     }

        /**
     * setMinDot11bCountSet method
     * @param  minDot11bCount
     * 
     */
     public void setMinDot11bCount(int minDot11bCount)
     {
         
         // Plain assignment.
         this.minDot11bCount = minDot11bCount;

     }

     
    /**
     *  
     * 
     * @return avgDot11gCount
     * @jboss-net.xml            
     *       elem-qname="urn:reports-server.xsd"
     *       attr-name="avgDot11gCount"
     *        attr-required="true"
     */
     public int getAvgDot11gCount()
     {
         // Dot11g average. There is no Dot11gAuth group among the fields, so this three has no
         // Auth partner.
         return avgDot11gCount;
     }

        /**
     * setAvgDot11gCountSet method
     * @param  avgDot11gCount
     * 
     */
     public void setAvgDot11gCount(int avgDot11gCount)
     {
         
         // Stores the value as passed.
         this.avgDot11gCount = avgDot11gCount;

     }

     
    /**
     *  
     * 
     * @return maxDot11gCount
     * @jboss-net.xml            
     *       elem-qname="urn:reports-server.xsd"
     *       attr-name="maxDot11gCount"
     *        attr-required="true"
     */
     public int getMaxDot11gCount()
     {
         // Returns the Dot11g maximum.
         return maxDot11gCount;
     }

        /**
     * setMaxDot11gCountSet method
     * @param  maxDot11gCount
     * 
     */
     public void setMaxDot11gCount(int maxDot11gCount)
     {
         
         // Stores the value without any range check.
         this.maxDot11gCount = maxDot11gCount;

     }

     
    /**
     *  
     * 
     * @return minDot11gCount
     * @jboss-net.xml            
     *       elem-qname="urn:reports-server.xsd"
     *       attr-name="minDot11gCount"
     *        attr-required="true"
     */
     public int getMinDot11gCount()
     {
         // Returns the Dot11g minimum.
         return minDot11gCount;
     }

        /**
     * setMinDot11gCountSet method
     * @param  minDot11gCount
     * 
     */
     public void setMinDot11gCount(int minDot11gCount)
     {
         
         // Plain assignment.
         this.minDot11gCount = minDot11gCount;

     }

     
    /**
     *  
     * 
     * @return avgProtocolgAuthCount
     * @jboss-net.xml            
     *       elem-qname="urn:reports-server.xsd"
     *       attr-name="avgProtocolgAuthCount"
     *        attr-required="true"
     */
     public int getAvgProtocolgAuthCount()
     {
         // gAuth group average, kept apart from the g group's fields.
         return avgProtocolgAuthCount;
     }

        /**
     * setAvgProtocolgAuthCountSet method
     * @param  avgProtocolgAuthCount
     * 
     */
     public void setAvgProtocolgAuthCount(int avgProtocolgAuthCount)
     {
         
         // Stores the value as passed.
         this.avgProtocolgAuthCount = avgProtocolgAuthCount;

     }

     
    /**
     *  
     * 
     * @return maxProtocolgAuthCount
     * @jboss-net.xml            
     *       elem-qname="urn:reports-server.xsd"
     *       attr-name="maxProtocolgAuthCount"
     *        attr-required="true"
     */
     public int getMaxProtocolgAuthCount()
     {
         // Returns the gAuth maximum.
         return maxProtocolgAuthCount;
     }

        /**
     * setMaxProtocolgAuthCountSet method
     * @param  maxProtocolgAuthCount
     * 
     */
     public void setMaxProtocolgAuthCount(int maxProtocolgAuthCount)
     {
         
         // Stores the value with no ordering check.
         this.maxProtocolgAuthCount = maxProtocolgAuthCount;

     }

     
    /**
     *  
     * 
     * @return minProtocolgAuthCount
     * @jboss-net.xml            
     *       elem-qname="urn:reports-server.xsd"
     *       attr-name="minProtocolgAuthCount"
     *        attr-required="true"
     */
     public int getMinProtocolgAuthCount()
     {
         // Returns the gAuth minimum.
         return minProtocolgAuthCount;
     }

        /**
     * setMinProtocolgAuthCountSet method
     * @param  minProtocolgAuthCount
     * 
     */
     public void setMinProtocolgAuthCount(int minProtocolgAuthCount)
     {
         
         // Plain assignment.
         this.minProtocolgAuthCount = minProtocolgAuthCount;

     }

     
    /**
     *  
     * 
     * @return avgProtocoln24Count
     * @jboss-net.xml            
     *       elem-qname="urn:reports-server.xsd"
     *       attr-name="avgProtocoln24Count"
     *        attr-required="true"
     */
     public int getAvgProtocoln24Count()
     {
         // n24 group average, read straight from its field.
         return avgProtocoln24Count;
     }

        /**
     * setAvgProtocoln24CountSet method
     * @param  avgProtocoln24Count
     * 
     */
     public void setAvgProtocoln24Count(int avgProtocoln24Count)
     {
         
         // Stores the value as given.
         this.avgProtocoln24Count = avgProtocoln24Count;

     }

     
    /**
     *  
     * 
     * @return maxProtocoln24Count
     * @jboss-net.xml            
     *       elem-qname="urn:reports-server.xsd"
     *       attr-name="maxProtocoln24Count"
     *        attr-required="true"
     */
     public int getMaxProtocoln24Count()
     {
         // Returns the n24 maximum.
         return maxProtocoln24Count;
     }

        /**
     * setMaxProtocoln24CountSet method
     * @param  maxProtocoln24Count
     * 
     */
     public void setMaxProtocoln24Count(int maxProtocoln24Count)
     {
         
         // Stores the value unchanged.
         this.maxProtocoln24Count = maxProtocoln24Count;

     }

     
    /**
     *  
     * 
     * @return minProtocoln24Count
     * @jboss-net.xml            
     *       elem-qname="urn:reports-server.xsd"
     *       attr-name="minProtocoln24Count"
     *        attr-required="true"
     */
     public int getMinProtocoln24Count()
     {
         // Returns the n24 minimum.
         return minProtocoln24Count;
     }

        /**
     * setMinProtocoln24CountSet method
     * @param  minProtocoln24Count
     * 
     */
     public void setMinProtocoln24Count(int minProtocoln24Count)
     {
         
         // Plain assignment.
         this.minProtocoln24Count = minProtocoln24Count;

     }

     
    /**
     *  
     * 
     * @return avgProtocoln5AuthCount
     * @jboss-net.xml            
     *       elem-qname="urn:reports-server.xsd"
     *       attr-name="avgProtocoln5AuthCount"
     *        attr-required="true"
     */
     public int getAvgProtocoln5AuthCount()
     {
         // n5Auth group average. It is a different field from avgProtocoln5Count near the top.
         return avgProtocoln5AuthCount;
     }

        /**
     * setAvgProtocoln5AuthCountSet method
     * @param  avgProtocoln5AuthCount
     * 
     */
     public void setAvgProtocoln5AuthCount(int avgProtocoln5AuthCount)
     {
         
         // Stores the value as passed.
         this.avgProtocoln5AuthCount = avgProtocoln5AuthCount;

     }

     
    /**
     *  
     * 
     * @return maxProtocoln5AuthCount
     * @jboss-net.xml            
     *       elem-qname="urn:reports-server.xsd"
     *       attr-name="maxProtocoln5AuthCount"
     *        attr-required="true"
     */
     public int getMaxProtocoln5AuthCount()
     {
         // Returns the n5Auth maximum.
         return maxProtocoln5AuthCount;
     }

        /**
     * setMaxProtocoln5AuthCountSet method
     * @param  maxProtocoln5AuthCount
     * 
     */
     public void setMaxProtocoln5AuthCount(int maxProtocoln5AuthCount)
     {
         
         // Stores the value with no check against its avg or min.
         this.maxProtocoln5AuthCount = maxProtocoln5AuthCount;

     }

     
    /**
     *  
     * 
     * @return minProtocoln5AuthCount
     * @jboss-net.xml            
     *       elem-qname="urn:reports-server.xsd"
     *       attr-name="minProtocoln5AuthCount"
     *        attr-required="true"
     */
     public int getMinProtocoln5AuthCount()
     {
         // Returns the n5Auth minimum.
         return minProtocoln5AuthCount;
     }

        /**
     * setMinProtocoln5AuthCountSet method
     * @param  minProtocoln5AuthCount
     * 
     */
     public void setMinProtocoln5AuthCount(int minProtocoln5AuthCount)
     {
         
         // Plain assignment.
         this.minProtocoln5AuthCount = minProtocoln5AuthCount;

     }

     
    /**
     *  
     * 
     * @return avgDot11bAuthCount
     * @jboss-net.xml            
     *       elem-qname="urn:reports-server.xsd"
     *       attr-name="avgDot11bAuthCount"
     *        attr-required="true"
     */
     public int getAvgDot11bAuthCount()
     {
         // Dot11bAuth average.
         return avgDot11bAuthCount;
     }

        /**
     * setAvgDot11bAuthCountSet method
     * @param  avgDot11bAuthCount
     * 
     */
     public void setAvgDot11bAuthCount(int avgDot11bAuthCount)
     {
         
         // Stores the value as given.
         this.avgDot11bAuthCount = avgDot11bAuthCount;

     }

     
    /**
     *  
     * 
     * @return maxDot11bAuthCount
     * @jboss-net.xml            
     *       elem-qname="urn:reports-server.xsd"
     *       attr-name="maxDot11bAuthCount"
     *        attr-required="true"
     */
     public int getMaxDot11bAuthCount()
     {
         // Returns the Dot11bAuth maximum.
         return maxDot11bAuthCount;
     }

        /**
     * setMaxDot11bAuthCountSet method
     * @param  maxDot11bAuthCount
     * 
     */
     public void setMaxDot11bAuthCount(int maxDot11bAuthCount)
     {
         
         // Stores the value unchanged.
         this.maxDot11bAuthCount = maxDot11bAuthCount;

     }

     
    /**
     *  
     * 
     * @return minDot11bAuthCount
     * @jboss-net.xml            
     *       elem-qname="urn:reports-server.xsd"
     *       attr-name="minDot11bAuthCount"
     *        attr-required="true"
     */
     public int getMinDot11bAuthCount()
     {
         // Returns the Dot11bAuth minimum.
         return minDot11bAuthCount;
     }

        /**
     * setMinDot11bAuthCountSet method
     * @param  minDot11bAuthCount
     * 
     */
     public void setMinDot11bAuthCount(int minDot11bAuthCount)
     {
         
         // Plain assignment.
         this.minDot11bAuthCount = minDot11bAuthCount;

     }

     
    /**
     *  
     * 
     * @return avgDot11aCount
     * @jboss-net.xml            
     *       elem-qname="urn:reports-server.xsd"
     *       attr-name="avgDot11aCount"
     *        attr-required="true"
     */
     public int getAvgDot11aCount()
     {
         // Dot11a average, independent of the Dot11aAuth fields.
         return avgDot11aCount;
     }

        /**
     * setAvgDot11aCountSet method
     * @param  avgDot11aCount
     * 
     */
     public void setAvgDot11aCount(int avgDot11aCount)
     {
         
         // Stores the value as passed.
         this.avgDot11aCount = avgDot11aCount;

     }

     
    /**
     *  
     * 
     * @return maxDot11aCount
     * @jboss-net.xml            
     *       elem-qname="urn:reports-server.xsd"
     *       attr-name="maxDot11aCount"
     *        attr-required="true"
     */
     public int getMaxDot11aCount()
     {
         // Returns the Dot11a maximum.
         return maxDot11aCount;
     }

        /**
     * setMaxDot11aCountSet method
     * @param  maxDot11aCount
     * 
     */
     public void setMaxDot11aCount(int maxDot11aCount)
     {
         
         // Stores the value with no ordering check.
         this.maxDot11aCount = maxDot11aCount;

     }

     
    /**
     *  
     * 
     * @return minDot11aCount
     * @jboss-net.xml            
     *       elem-qname="urn:reports-server.xsd"
     *       attr-name="minDot11aCount"
     *        attr-required="true"
     */
     public int getMinDot11aCount()
     {
         // Returns the Dot11a minimum.
         return minDot11aCount;
     }

        /**
     * setMinDot11aCountSet method
     * @param  minDot11aCount
     * 
     */
     public void setMinDot11aCount(int minDot11aCount)
     {
         
         // Plain assignment.
         this.minDot11aCount = minDot11aCount;

     }

     
    /**
     *  
     * 
     * @return avgProtocolbCount
     * @jboss-net.xml            
     *       elem-qname="urn:reports-server.xsd"
     *       attr-name="avgProtocolbCount"
     *        attr-required="true"
     */
     public int getAvgProtocolbCount()
     {
         // b group average, separate from the bAuth fields declared earlier.
         return avgProtocolbCount;
     }

        /**
     * setAvgProtocolbCountSet method
     * @param  avgProtocolbCount
     * 
     */
     public void setAvgProtocolbCount(int avgProtocolbCount)
     {
         
         // Stores the value as given.
         this.avgProtocolbCount = avgProtocolbCount;

     }

     
    /**
     *  
     * 
     * @return maxProtocolbCount
     * @jboss-net.xml            
     *       elem-qname="urn:reports-server.xsd"
     *       attr-name="maxProtocolbCount"
     *        attr-required="true"
     */
     public int getMaxProtocolbCount()
     {
         // Returns the b group maximum.
         return maxProtocolbCount;
     }

        /**
     * setMaxProtocolbCountSet method
     * @param  maxProtocolbCount
     * 
     */
     public void setMaxProtocolbCount(int maxProtocolbCount)
     {
         
         // Stores the value unchanged.
         this.maxProtocolbCount = maxProtocolbCount;

     }

     
    /**
     *  
     * 
     * @return minProtocolbCount
     * @jboss-net.xml            
     *       elem-qname="urn:reports-server.xsd"
     *       attr-name="minProtocolbCount"
     *        attr-required="true"
     */
     public int getMinProtocolbCount()
     {
         // Returns the b group minimum.
         return minProtocolbCount;
     }

        /**
     * setMinProtocolbCountSet method
     * @param  minProtocolbCount
     * 
     */
     public void setMinProtocolbCount(int minProtocolbCount)
     {
         
         // Plain assignment.
         this.minProtocolbCount = minProtocolbCount;

     }

     
    /**
     *  
     * 
     * @return avgProtocoln24AuthCount
     * @jboss-net.xml            
     *       elem-qname="urn:reports-server.xsd"
     *       attr-name="avgProtocoln24AuthCount"
     *        attr-required="true"
     */
     public int getAvgProtocoln24AuthCount()
     {
         // n24Auth group average. This is the last of the seventeen groups.
         return avgProtocoln24AuthCount;
     }

        /**
     * setAvgProtocoln24AuthCountSet method
     * @param  avgProtocoln24AuthCount
     * 
     */
     public void setAvgProtocoln24AuthCount(int avgProtocoln24AuthCount)
     {
         
         // Stores the value as passed.
         this.avgProtocoln24AuthCount = avgProtocoln24AuthCount;

     }

     
    /**
     *  
     * 
     * @return maxProtocoln24AuthCount
     * @jboss-net.xml            
     *       elem-qname="urn:reports-server.xsd"
     *       attr-name="maxProtocoln24AuthCount"
     *        attr-required="true"
     */
     public int getMaxProtocoln24AuthCount()
     {
         // Returns the n24Auth maximum.
         return maxProtocoln24AuthCount;
     }

        /**
     * setMaxProtocoln24AuthCountSet method
     * @param  maxProtocoln24AuthCount
     * 
     */
     public void setMaxProtocoln24AuthCount(int maxProtocoln24AuthCount)
     {
         
         // Stores the value with no check against the other two fields.
         this.maxProtocoln24AuthCount = maxProtocoln24AuthCount;

     }

     
    /**
     *  
     * 
     * @return minProtocoln24AuthCount
     * @jboss-net.xml            
     *       elem-qname="urn:reports-server.xsd"
     *       attr-name="minProtocoln24AuthCount"
     *        attr-required="true"
     */
     public int getMinProtocoln24AuthCount()
     {
         // Returns the n24Auth minimum.
         return minProtocoln24AuthCount;
     }

        /**
     * setMinProtocoln24AuthCountSet method
     * @param  minProtocoln24AuthCount
     * 
     */
     public void setMinProtocoln24AuthCount(int minProtocoln24AuthCount)
     {
         
         // Plain assignment, the last per-group setter.
         this.minProtocoln24AuthCount = minProtocoln24AuthCount;

     }

     
    /**
     *  
     * 
     * @return totalCount
     * @jboss-net.xml            
     *       elem-qname="urn:reports-server.xsd"
     *       attr-name="totalCount"
     *        attr-required="true"
     */
     public int getTotalCount()
     {
         // Returns totalCount as stored. It is not a sum of the group fields, so it can differ
         // from any total a caller computes from them.
         return totalCount;
     }

        /**
     * setTotalCountSet method
     * @param  totalCount
     * 
     */
     public void setTotalCount(int totalCount)
     {
         
         // Stores the total without reading or adjusting any group field.
         this.totalCount = totalCount;

     }

     
    /**
     *  
     * 
     * @return eventTime
     * @jboss-net.xml            
     *       elem-qname="urn:reports-server.xsd"
     *       attr-name="eventTime"
     *        attr-required="true"
     */
     public long getEventTime()
     {
         // Returns the long value that getObjectName appends as the last part of the label.
         return eventTime;
     }

        /**
     * setEventTimeSet method
     * @param  eventTime
     * 
     */
     public void setEventTime(long eventTime)
     {
         
         // Stores any long, including 0 and negative values. The new value shows up in the object
         // name straight away, because getObjectName reads it through the getter.
         this.eventTime = eventTime;

     }

     



    /**
     * isReadOnly method
     */
     public final boolean isReadOnly()
     {
         
         // Always true, and the method is final, so no subclass can report this object as
         // writable.
         return true;

     }
     



        /**
     * @see ManagedObject#propagatePartitionMask(PartitionMask)
     * @exclude-from-dcstub force stub to do something here
     */
     public void propagatePartitionMask(PartitionMask newMask) throws InternalException,
         ObjectNotFoundException,
         ValidationException
     {
         // The superclass step runs first. If it throws any of the declared exceptions, the mask
         // is not applied here and nothing is saved, so this object keeps its previous state.
         super.propagatePartitionMask(newMask);
         
         // The new mask is applied to this object only after the superclass step succeeds, so the
         // save that follows sees this object carrying newMask.
         setPartitionMask(newMask);
      
         // Hands this object to the shared ObjectManager instance for saving. The returned object
         // is cast to AggrWkClientCountCG, so a result of any other type would throw
         // ClassCastException. Exceptions from the save propagate to the caller uncaught.
         AggrWkClientCountCG aggrWkClientCountCG = 
                    (AggrWkClientCountCG) ObjectManager.getInstance().saveObject(this);

     }
     


    
}

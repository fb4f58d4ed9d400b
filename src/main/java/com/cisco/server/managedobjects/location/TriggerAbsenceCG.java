/*
 * Holds the settings of an absence trigger as a managed object that declares TriggerIf. The fields
 * are a param string with an operator code, trigger type and trigger class codes, the subTrigger
 * and andTerm flags, the links trackId and parentTriggerId, and a time in minutes. Setters store
 * each value without checking it against the enumeration ranges declared here.
 * propagatePartitionMask hands the mask to the ManagedObject base, records it on this object and
 * saves the object through the ObjectManager singleton. toXml writes the matching fields, the
 * flags and the time, but not the ids.
 */
package com.cisco.server.managedobjects.location;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TriggerIf;
import org.apache.commons.lang.StringEscapeUtils;

/**
 * Declares TriggerIf. Because the class is abstract, any TriggerIf method not supplied by
 * ManagedObject or this class is left to a subclass.
 */
public abstract class TriggerAbsenceCG extends ManagedObject implements TriggerIf
{
    public static final String CLASSNAME = "TriggerAbsence";

    public static final String XML_CLASSNAME = "AesTriggerAbsence";
    /**
     * DEFAULT_PARAM is in colon-separated MAC address form, which matches the default trigger type
     * 0, ENUM_TRIGGER_TYPE_MAC_ADDRESS.
     */
    public static final String DEFAULT_PARAM = "00:00:00:00:00:00";
    /**
     * Each enumeration runs from 0 to its __COUNT minus one: operator covers 0 to 1, trigger type
     * 0 to 3 and trigger class 0 to 5. Every DEFAULT equals the first value of its range.
     */
    public static final int DEFAULT_OPERATOR     = 0;
    public static final int ENUM_OPERATOR_EQUAL  = 0;
    public static final int ENUM_OPERATOR_LIKE   = 1;
    public static final int ENUM_OPERATOR__COUNT = 2;
    public static final int DEFAULT_TRIGGER_TYPE                    = 0;
    public static final int ENUM_TRIGGER_TYPE_MAC_ADDRESS           = 0;
    public static final int ENUM_TRIGGER_TYPE_ASSET_NAME            = 1;
    public static final int ENUM_TRIGGER_TYPE_ASSET_GROUP           = 2;
    public static final int ENUM_TRIGGER_TYPE_ASSET_CATEGORY        = 3;
    public static final int ENUM_TRIGGER_TYPE__COUNT                = 4;
    public static final int DEFAULT_TRIGGER_CLASS                   = 0;
    public static final int ENUM_TRIGGER_CLASS_ANY                  = 0;
    public static final int ENUM_TRIGGER_CLASS_MOBILE_STATION       = 1;
    public static final int ENUM_TRIGGER_CLASS_TAG                  = 2;
    public static final int ENUM_TRIGGER_CLASS_ROGUE_AP             = 3;
    public static final int ENUM_TRIGGER_CLASS_ROGUE_CLIENT         = 4;
    public static final int ENUM_TRIGGER_CLASS_INTERFERER           = 5;
    public static final int ENUM_TRIGGER_CLASS__COUNT               = 6;

    /**
     * timeInMins starts at 60 minutes. It is an int, and setTimeInMins accepts zero or negative
     * values as given.
     */
    public static final int DEFAULT_TIME_IN_MINS = 60;

    /**
     * trackId and parentTriggerId both start at 0. toXml does not write them, so the XML alone
     * does not carry these links.
     */
    protected long   trackId  = 0;
    protected long   parentTriggerId = 0;
    protected String param = DEFAULT_PARAM;
    /**
     * operator, triggerType and triggerClass hold plain ints rather than a Java enum, so any int
     * can be stored and is later written to XML unchanged.
     */
    protected int    operator = DEFAULT_OPERATOR;
    protected int    triggerType = DEFAULT_TRIGGER_TYPE;
    protected int    triggerClass = DEFAULT_TRIGGER_CLASS;
    /**
     * subTrigger and andTerm both start false, and toXml writes them as "true" or "false".
     */
    protected boolean subTrigger = false;
    protected boolean andTerm    = false;
    protected int     timeInMins = DEFAULT_TIME_IN_MINS;
    protected long     modifiedOn = 0;

    /**
     * Each constant spells the Java name of its field. toXml uses the same names as attributes for
     * every field it writes.
     */
    public static final String TRACK_ID        = "trackId";
    public static final String PARENT_TRIGGER_ID = "parentTriggerId";
    public static final String PARAM           = "param";
    public static final String OPERATOR        = "operator";
    public static final String TRIGGER_TYPE    = "triggerType";
    public static final String TRIGGER_CLASS   = "triggerClass";
    public static final String SUB_TRIGGER     = "subTrigger";
    public static final String AND_TERM        = "andTerm";
    public static final String TIME_IN_MINS    = "timeInMins";
    public static final String MODIFIED_ON     = "modifiedOn";


    /**
     * Reports TriggerAbsence as the entity class rather than this abstract class.
     */
    @Override
    public Class<?> getEntityClass() { return TriggerAbsence.class; }


	/**
	 * Get trackId
	 * @uml.property  name="trackId"
	 */
	public long getTrackId()
	{
		return this.trackId;
	}

	/**
	 * Set trackId
	 * @uml.property  name="trackId"
	 */
	public void setTrackId(long value)
	{
		this.trackId = value;
	}

	/**
	 * Get parentTriggerId
	 * @uml.property  name="parentTriggerId"
	 */
	public long getParentTriggerId()
	{
		return this.parentTriggerId;
	}

	/**
	 * Set parentTriggerId
	 * @uml.property  name="parentTriggerId"
	 */
	public void setParentTriggerId(long value)
	{
		this.parentTriggerId = value;
	}

	/**
	 * Get param
	 * @uml.property  name="param"
	 */
	public String getParam()
	{
		return this.param;
	}

	/**
	 * Set param
	 * @uml.property  name="param"
	 */
	public void setParam(String value)
	{
		this.param = value;
	}

	/**
	 * Get operator
	 * @uml.property  name="operator"
	 */
	public int getOperator()
	{
		return this.operator;
	}

	/**
	 * Set operator
	 * @uml.property  name="operator"
	 */
	public void setOperator(int value)
	{
		this.operator = value;
	}

	/**
	 * Get triggerType
	 * @uml.property  name="triggerType"
	 */
	public int getTriggerType()
	{
		return this.triggerType;
	}

	/**
	 * Set triggerType
	 * @uml.property  name="triggerType"
	 */
	public void setTriggerType(int value)
	{
		this.triggerType = value;
	}

	/**
	 * Get triggerClass
	 * @uml.property  name="triggerClass"
	 */
	public int getTriggerClass()
	{
		return this.triggerClass;
	}

	/**
	 * Set triggerClass
	 * @uml.property  name="triggerClass"
	 */
	public void setTriggerClass(int value)
	{
		this.triggerClass = value;
	}

	/**
	 * Get subTrigger
	 * @uml.property  name="subTrigger"
	 */
	public boolean getSubTrigger()
	{
		return this.subTrigger;
	}

	/**
	 * Set subTrigger
	 * @uml.property  name="subTrigger"
	 */
	public void setSubTrigger(boolean value)
	{
		this.subTrigger = value;
	}

	/**
	 * Get andTerm
	 * @uml.property  name="andTerm"
	 */
	public boolean getAndTerm()
	{
		return this.andTerm;
	}

	/**
	 * Set andTerm
	 * @uml.property  name="andTerm"
	 */
	public void setAndTerm(boolean value)
	{
		this.andTerm = value;
	}

	/**
	 * Get timeInMins
	 * @uml.property  name="timeInMins"
	 */
	public int getTimeInMins()
	{
		return this.timeInMins;
	}

	/**
	 * Set timeInMins
	 * @uml.property  name="timeInMins"
	 */
	public void setTimeInMins(int value)
	{
		this.timeInMins = value;
	}

	/**
	 * Get modifiedOn
	 * @uml.property  name="modifiedOn"
	 */
	public long getModifiedOn()
	{
		return this.modifiedOn;
	}

	/**
	 * Set modifiedOn
	 * @uml.property  name="modifiedOn"
	 */
	public void setModifiedOn(long value)
	{
		this.modifiedOn = value;
	}


    @Override
    public void propagatePartitionMask(PartitionMask partitionMask)
            throws InternalException, ObjectNotFoundException, ValidationException
    {
        // The base class handles the mask first, then this object records it, and the save comes
        // last, so saveObject receives the object with the new mask in place.
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        ObjectManager objectManager = ObjectManager.getInstance();
        TriggerAbsenceCG target = (TriggerAbsenceCG) objectManager.saveObject(this);
    }

    @Override
    public String getObjectName()
    {
        // With an object id of 9 the result is "TriggerAbsence 9".
        StringBuilder sb = new StringBuilder();
        sb.append(CLASSNAME);
        sb.append(" ");
        sb.append(getObjectId());
        return sb.toString();
    }


    /**
     * trackId, parentTriggerId and modifiedOn are not written. A default object gives
     * "<AesTriggerAbsence param="00:00:00:00:00:00" operator="0" triggerType="0" triggerClass="0"
     * subTrigger="false" andTerm="false" timeInMins="60"></AesTriggerAbsence>".
     */
    public String toXml()
    {
        StringBuffer sb = new StringBuffer();

        sb.append("<" + XML_CLASSNAME + " ");
        // param is the only String field, so it is the only value escaped. A LIKE pattern
        // containing & or < is written as entities, and a null param comes out as "null".
        sb.append("param=\"" + StringEscapeUtils.escapeXml(param) + "\" ");
        sb.append("operator=\"" + operator + "\" ");
        sb.append("triggerType=\"" + triggerType + "\" ");
        sb.append("triggerClass=\"" + triggerClass + "\" ");
        sb.append("subTrigger=\"" + subTrigger + "\" ");
        sb.append("andTerm=\"" + andTerm + "\" ");
        // timeInMins closes the opening tag with ">", so it must stay the last attribute appended
        // before the closing tag.
        sb.append("timeInMins=\"" + timeInMins + "\">");
        sb.append("</" + XML_CLASSNAME + ">");

        return sb.toString();
    }


}

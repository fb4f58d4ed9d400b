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
 * Abstract base for an emergency trigger. It carries the common trigger fields plus an int
 * condition mask. The mapped entity class is TriggerEmergency.
 */
public abstract class TriggerEmergencyCG extends ManagedObject implements TriggerIf
{
	///////////////////////////////////////////////////////////
	// Module Type Definitiions
	///////////////////////////////////////////////////////////
	public static final String CLASSNAME = "TriggerEmergency";
	public static final String XML_CLASSNAME = "AesTriggerEmergency";

	///////////////////////////////////////////////////////////
	// Enum: operator Definitions 
	///////////////////////////////////////////////////////////

	public static final String DEFAULT_PARAM = "00:00:00:00:00:00";

	// Enum Operator Equal
	public static final int DEFAULT_OPERATOR = 0;
	/**
	 * DEFAULT_OPERATOR and ENUM_OPERATOR_EQUAL share the value 0, so a new trigger starts as an
	 * equal match. Change both together.
	 */
	public static final int ENUM_OPERATOR_EQUAL = 0;

	// Enum Operator Like
	public static final int ENUM_OPERATOR_LIKE = 1;

	/**
	 * One past the highest operator code, so valid codes run from 0 to 1.
	 */
	public static final int ENUM_OPERATOR__COUNT = 2;

	///////////////////////////////////////////////////////////
	// Enum:  triggerType Definitions 
	///////////////////////////////////////////////////////////
	// Enum Opertor trigger type mac address
	public static final int DEFAULT_TRIGGER_TYPE = 0;
	/**
	 * The default type is the MAC address type, matching the MAC address form of DEFAULT_PARAM.
	 */
	public static final int ENUM_TRIGGER_TYPE_MAC_ADDRESS = 0;  

	// Enum Opertor trigger type asset name
	public static final int ENUM_TRIGGER_TYPE_ASSET_NAME = 1; 

	// Enum Opertor  trigger type asset group
	public static final int ENUM_TRIGGER_TYPE_ASSET_GROUP = 2; 

	// Enum Opertor trigger type asset category
	public static final int ENUM_TRIGGER_TYPE_ASSET_CATEGORY = 3;  


	public static final int ENUM_TRIGGER_TYPE__COUNT  = 4;
	///////////////////////////////////////////////////////////
	// Enum:  triggerClass Definitions 
	///////////////////////////////////////////////////////////
	// Enum Opertor  trigger class Any 0x0
	public static final int DEFAULT_TRIGGER_CLASS = 0;
	/**
	 * Class codes are sequential from 0 to 5, not single bits, despite the hex form. For example,
	 * 0x03 is ROGUE_AP, not TAG together with MOBILE_STATION.
	 */
	public static final int ENUM_TRIGGER_CLASS_ANY = 0x0;  

	// Enum Opertor trigger class MOBILE_STATION 0x1
	public static final int ENUM_TRIGGER_CLASS_MOBILE_STATION = 0x01; 

	// Enum Opertor  trigger class TAG 0x2
	public static final int ENUM_TRIGGER_CLASS_TAG = 0x02; 

	// Enum Opertor trigger class ROGUE_AP 0x3
	public static final int ENUM_TRIGGER_CLASS_ROGUE_AP = 0x03;  

	// Enum Opertor trigger class ROGUE_CLIENT 0x4
	public static final int ENUM_TRIGGER_CLASS_ROGUE_CLIENT = 0x04;  

	// Enum Opertor trigger class INTERFERER 0x5
	public static final int ENUM_TRIGGER_CLASS_INTERFERER = 0x05;  


	/**
	 * One past the highest class code, so valid codes run from 0 to 5.
	 */
	public static final int ENUM_TRIGGER_CLASS__COUNT  = 6;

	///////////////////////////////////////////////////////////
	// Atribute Definitions
	///////////////////////////////////////////////////////////
	protected long trackId = 0;  
	protected long parentTriggerId = 0; 
	protected String param = DEFAULT_PARAM;    
	protected int operator = DEFAULT_OPERATOR;   
	protected int triggerType = DEFAULT_TRIGGER_TYPE; 
	protected int triggerClass = DEFAULT_TRIGGER_CLASS;  
	protected boolean subTrigger = false; 
	protected boolean andTerm = false;  
	protected long modifiedOn = 0l;
	/**
	 * Starts with no bits set. No bit values are defined here, and the setter stores any int as
	 * given.
	 */
	protected int conditionMask = 0x0;
	///////////////////////////////////////////////////////////
	// Attribute Names
	///////////////////////////////////////////////////////////
	public static final String TRACK_ID = "trackId";
	/**
	 * Each name spells out the field it stands for. Keep the two equal when renaming a field.
	 */
	public static final String PARENT_TRIGGER_ID = "parentTriggerId";
	public static final String PARAM = "param";
	public static final String OPERATOR = "operator";
	public static final String TRIGGER_TYPE = "triggerType";
	public static final String TRIGGER_CLASS = "triggerClass";
	public static final String SUB_TRIGGER = "subTrigger";
	public static final String AND_TERM = "andTerm";
	public static final String MODIFIED_ON = "modifiedOn";
	public static final String CONDITION_MASK = "conditionMask";

	///////////////////////////////////////////////////////////
	// Get the class which the concrete implementation is mapped to
	///////////////////////////////////////////////////////////
	@Override
	public Class<?> getEntityClass() {
		return TriggerEmergency.class;
	}

	
	///////////////////////////////////////////////////////////
	// Attribute Accessor methods.
	///////////////////////////////////////////////////////////

	public long getTrackId() { 
		return trackId; 
	} 

	public void setTrackId(long trackId) { 
		this.trackId = trackId; 
	} 

	public long getParentTriggerId() { 
		return parentTriggerId; 
	} 

	public void setParentTriggerId(long parentTriggerId) { 
		this.parentTriggerId = parentTriggerId; 
	} 

	public String getParam() { 
		return param; 
	} 

	public void setParam(String param) { 
		this.param = param; 
	} 

	public int getOperator() { 
		return operator; 
	} 

	public void setOperator(int operator) { 
		// Accepts any int. Nothing here checks it against ENUM_OPERATOR__COUNT, so callers must
		// keep it within 0 to 1.
		this.operator = operator; 
	} 

	public int getTriggerType() { 
		return triggerType; 
	} 

	public void setTriggerType(int triggerType) { 
		this.triggerType = triggerType; 
	} 

	public int getTriggerClass() { 
		return triggerClass; 
	} 

	public void setTriggerClass(int triggerClass) { 
		this.triggerClass = triggerClass; 
	} 

	public boolean getSubTrigger() { 
		return subTrigger; 
	} 

	public void setSubTrigger(boolean subTrigger) { 
		this.subTrigger = subTrigger; 
	} 

	public boolean getAndTerm() { 
		return andTerm; 
	} 

	public void setAndTerm(boolean andTerm) { 
		this.andTerm = andTerm; 
	} 

	public long getModifiedOn() { 
		return modifiedOn; 
	} 

	public void setModifiedOn(long modifiedOn) { 
		this.modifiedOn = modifiedOn; 
	} 
	
	public int getConditionMask() {
		return conditionMask;
	}

	public void setConditionMask(int conditionMask) {
		this.conditionMask = conditionMask;
	}
	///////////////////////////////////////////////////////////
	// Method to set partition mask for Object
	///////////////////////////////////////////////////////////	
	@Override
	public void propagatePartitionMask(PartitionMask mask)
	    throws InternalException, ObjectNotFoundException, ValidationException {
	  // The super call runs first. Then this object's own mask is set, and then the object is
	  // saved so the stored record carries the new mask. If the save throws, the mask stays set in
	  // memory.
	  super.propagatePartitionMask(mask);
	  setPartitionMask(mask);
	  TriggerEmergencyCG trigger = (TriggerEmergencyCG)ObjectManager.getInstance().saveObject(this);
	}

	///////////////////////////////////////////////////////////
	// getObjectName: Return string ending with unique identifier of the managed
	// object instance
	///////////////////////////////////////////////////////////
	@Override
	public String getObjectName() {
		StringBuilder sb = new StringBuilder();
		// Gives the class name, a space and the object id. For example, id 42 gives
		// "TriggerEmergency 42".
		sb.append(CLASSNAME).append(" ").append(this.getObjectId());
		return sb.toString();
	}
	///////////////////////////////////////////////////////////
	// toXml: Return XML for the Aes Object
	///////////////////////////////////////////////////////////
	public String toXml() {

		StringBuffer sb = new StringBuffer();
		sb.append("<").append(XML_CLASSNAME).append(" ");
		// Values are quoted, and param is escaped; a null param appears as param="null".
		// trackId, parentTriggerId and modifiedOn are not written.
		sb.append("param=\"" + StringEscapeUtils.escapeXml(param) + "\" ");
		sb.append("operator=\"" + operator + "\" ");
		sb.append("triggerType=\"" + triggerType + "\" ");
		sb.append("triggerClass=\"" + triggerClass + "\" ");
		sb.append("subTrigger=\"" + subTrigger + "\" ");
		sb.append("andTerm=\"" + andTerm + "\" ");
		// The mask is written in decimal, not hex. For example, 0x0A appears as conditionMask="10".
		sb.append("conditionMask=\"" + conditionMask + "\">");
		sb.append("</").append(XML_CLASSNAME).append(">");
		return sb.toString();
	}	

}

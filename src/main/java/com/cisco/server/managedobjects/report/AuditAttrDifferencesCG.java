/*
 * Stores one attribute difference found by an audit: the attribute's name and path, the value held
 * in the database beside the value read from the device, whether the attribute is an enum, a bit
 * name, and the class name of the audited object. The fields are plain getter and setter pairs
 * with matching name constants. The type reports AuditAttrDifferences as its entity class, builds
 * a display name from the object id, and saves itself after taking a new partition mask.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class AuditAttrDifferencesCG extends ManagedObject
{ 

	public static final String CLASSNAME = "AuditAttrDifferences";
 
	// PRIMITIVE ATTRIBUTES
	protected String  attrName             = null;
	protected String  attrPath             = null;
	protected String  valueInDb            = null;
	protected String  valueInDevice        = null;
	protected boolean isEnum               = false;
	protected String  bitName              = null;
	protected String  auditObjectClassName = null;
 
	//  CONSTRAINTS
	public static final int MAX_LENGTH_ATTR_PATH = 128; 


	/**
	 * Matches the initializer of isEnum, so a new object starts with this default.
	 */
	public static final boolean DEFAULT_IS_ENUM = false;
	 
	/**
	 * As with the other name constants here, the string is exactly the field name it stands for.
	 */
	public static final String ATTR_NAME = "attrName";
	 	/**
	* Attribute AttrName
	*/ 
	public String getAttrName() {
		return attrName;
	} 

	public void setAttrName(String attrName) { 
		this.attrName = attrName;
	}
	
	public static final String ATTR_PATH = "attrPath";
	/**
	* Attribute AttrPath
	*/ 
	public String getAttrPath() {
		return attrPath;
	} 

	public void setAttrPath(String attrPath) { 
		this.attrPath = attrPath;
	}
	
	public static final String VALUE_IN_DB = "valueInDb";
	 	/**
	* Attribute ValueInDb
	*/ 
	public String getValueInDb() {
		return valueInDb;
	} 

	public void setValueInDb(String valueInDb) { 
		this.valueInDb = valueInDb;
	}
	
	public static final String VALUE_IN_DEVICE = "valueInDevice";
	 	/**
	* Attribute ValueInDevice
	*/ 
	public String getValueInDevice() {
		return valueInDevice;
	} 

	public void setValueInDevice(String valueInDevice) { 
		this.valueInDevice = valueInDevice;
	}
	
	public static final String IS_ENUM = "isEnum";
	 	/**
	* Attribute IsEnum
	*/ 
	public boolean getIsEnum() {
		return isEnum;
	} 

	public void setIsEnum(boolean isEnum) { 
		this.isEnum = isEnum;
	}
	
	public static final String BIT_NAME = "bitName";
	 	/**
	* Attribute BitName
	*/ 
	public String getBitName() {
		return bitName;
	} 

	public void setBitName(String bitName) { 
		this.bitName = bitName;
	}
	
	public static final String AUDIT_OBJECT_CLASS_NAME = "auditObjectClassName";
	 	/**
	* Attribute AuditObjectClassName
	*/ 
	public String getAuditObjectClassName() {
		return auditObjectClassName;
	} 

	public void setAuditObjectClassName(String auditObjectClassName) { 
		this.auditObjectClassName = auditObjectClassName;
	}
  
  @Override
  public Class<?> getEntityClass() { 
	return AuditAttrDifferences.class;
  }
  
	/**
	 * The superclass runs first, then the new mask is set, then the object is saved. AuditEntryCG
	 * calls this for each of its AuditAttrDifferences children, so this is the last step of that
	 * cascade; nothing is passed further down.
	 */
	public void propagatePartitionMask(PartitionMask newPartitionMask) throws InternalException, ObjectNotFoundException, ValidationException {
		super.propagatePartitionMask(newPartitionMask);
		setPartitionMask(newPartitionMask);
	  AuditAttrDifferencesCG savedObject = (AuditAttrDifferencesCG)ObjectManager.getInstance().saveObject(this);
	} 

	public String getObjectName() {
		StringBuilder builder = new StringBuilder();
		// Produces the type name, a space and the id, e.g. "AuditAttrDifferences 7" for object id
		// 7.
		builder.append("AuditAttrDifferences").append(" ").append(getObjectId());
		return builder.toString();
	} 

}

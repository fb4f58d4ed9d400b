/*
 * Models one audit entry for an audited object: its key, display name and class name, a device
 * sync state code, template and enforced flags, and a description. It also holds two child
 * collections, AuditAttrDifferences and OperationFailureControllerReport objects, kept as lists of
 * ManagedObject. The collection getters pick their source by whether the object is detached,
 * reading through dereferenceCollection in that case and from a private field otherwise. They
 * create an empty list when none exists, so add and remove never meet null. A partition mask
 * change is saved on this entry and then passed to every child that ConfigurationService finds for
 * the saved entry.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.services.ConfigurationService;

import java.util.ArrayList;
import java.util.List;

public abstract class AuditEntryCG extends ManagedObject
{ 

	public static final String CLASSNAME = "AuditEntry";
 
	// PRIMITIVE ATTRIBUTES
	protected String auditObjectKey         = null;
	protected String auditObjectDisplayName = null;
	protected String auditObjectClassname   = null;
	protected int    deviceSyncState        = 0;
	protected boolean isTemplate            = false;
	protected String  description           = "";
	protected boolean isEnforced            = false;
 
	//  AGGREGATIONS
	private List<ManagedObject> lazyAuditAttrDifferencess;
	/**
	 * Both lists start null and are filled only by their setters or by the first get call that
	 * finds no list.
	 */
	private List<ManagedObject> lazyOperationFailureControllerReports; 
 
	// CONSTRAINTS

	public static final int DEFAULT_DEVICE_SYNC_STATE = 0; 


	/*  values for attribute DeviceSyncState
	* 0 none
	* 1 NotPresentInACS
	* 2 NotPresentInSwitch
	* 3 DifferentInACSAndSwitch
	* 4 SameInACSAndSwitch
	* 5 NotAssociatedWithThisBase
	* 6 AssociatedWithNewBase
	* 7 InDownloadingState
	*/  
	public static final int ENUM_DEVICE_SYNC_STATE_NONE = 0;
	/**
	 * deviceSyncState uses codes 0 through 7. ENUM_DEVICE_SYNC_STATE__COUNT (8) is one past the
	 * highest, so a loop from 0 while below the count visits every code once.
	 */
	public static final int ENUM_DEVICE_SYNC_STATE_NOT_PRESENT_IN_ACS = 1;
	public static final int ENUM_DEVICE_SYNC_STATE_NOT_PRESENT_IN_SWITCH = 2;
	public static final int ENUM_DEVICE_SYNC_STATE_DIFFERENT_IN_ACS_AND_SWITCH = 3;
	public static final int ENUM_DEVICE_SYNC_STATE_SAME_IN_ACS_AND_SWITCH = 4;
	public static final int ENUM_DEVICE_SYNC_STATE_NOT_ASSOCIATED_WITH_THIS_BASE = 5;
	public static final int ENUM_DEVICE_SYNC_STATE_ASSOCIATED_WITH_NEW_BASE = 6; 
	public static final int ENUM_DEVICE_SYNC_STATE_IN_DOWNLOADING_STATE = 7;

	// Number of DeviceSyncState values
	public static final int ENUM_DEVICE_SYNC_STATE__COUNT = 8; 

	 
	public static final boolean DEFAULT_IS_TEMPLATE = false; 

	public static final String DEFAULT_DESCRIPTION = "";
	 
	 
	public static final boolean DEFAULT_IS_ENFORCED = false;
	 
	/**
	 * The string names the lazy field, not the key passed to dereferenceCollection, which is
	 * "AuditAttrDifferencess" without the lazy prefix.
	 */
	public static final String AUDIT_ATTR_DIFFERENCESS = "lazyAuditAttrDifferencess";
	 	/**
	* Returns a collection of lazyAuditAttrDifferencess
	*/
	public List<ManagedObject> getLazyAuditAttrDifferencess()  {
		return lazyAuditAttrDifferencess;
	}
	 
	/**
	* Sets association lazyAuditAttrDifferencess
	*/
	public void setLazyAuditAttrDifferencess(List<ManagedObject> lazyAuditAttrDifferencess) {
		this.lazyAuditAttrDifferencess = lazyAuditAttrDifferencess;
	}
	 
	/**
	* Returns a collection of AuditAttrDifferencess
	*/
	public List<ManagedObject> getAuditAttrDifferencess() {
		// On an attached entry whose field is null, the first call makes an empty ArrayList,
		// stores it in the field and returns it, so later calls and addToAuditAttrDifferencess
		// share that one list. On a detached entry, a non-null dereferenced list is returned
		// without being stored; only a null result is replaced by a new list, which is then kept
		// in the field.
		List list;
		if (isDetached()) {
			list = dereferenceCollection("AuditAttrDifferencess");
		}
		else {
			 list = getLazyAuditAttrDifferencess();
		}
		if (list == null) {
			list = new ArrayList<ManagedObject>();
			setLazyAuditAttrDifferencess(list);
		}
		return list;
	}
	 
	/**
	* Sets the aggregation AuditAttrDifferencess collection from a list of ManagedObject
	*/
	public void setAuditAttrDifferencess(List<ManagedObject> val) {
		// Replaces the list reference, not its contents. Null is allowed, and on an attached entry
		// the next get then creates a fresh empty list.
		setLazyAuditAttrDifferencess(val);
	}
	
	/**
	* Add the new ManagedObject object to the list of AuditAttrDifferencess collection
	*/
	public void addToAuditAttrDifferencess(ManagedObject newObject) {
		// Goes through the getter, so adding works even before any list exists and uses the same
		// detached or attached source.
		getAuditAttrDifferencess().add(newObject);
	}
	
	/**
	* Removes the specified ManagedObject object from the list of AuditAttrDifferencess collection
	*/
	public void removeFromAuditAttrDifferencess(ManagedObject obsoleteObject) {
		// List.remove(Object) drops only the first element equal to the argument and does nothing
		// if none matches.
		getAuditAttrDifferencess().remove(obsoleteObject);
	} 
	 
	/**
	 * Like AUDIT_ATTR_DIFFERENCESS, this names the field; the detached lookup key is
	 * "OperationFailureControllerReports".
	 */
	public static final String OPERATION_FAILURE_CONTROLLER_REPORTS = "lazyOperationFailureControllerReports";
	 	/**
	* Returns a collection of lazyOperationFailureControllerReports
	*/
	public List<ManagedObject> getLazyOperationFailureControllerReports()  {
		return lazyOperationFailureControllerReports;
	}
	 
	/**
	* Sets association lazyOperationFailureControllerReports
	*/
	public void setLazyOperationFailureControllerReports(List<ManagedObject> lazyOperationFailureControllerReports) {
		this.lazyOperationFailureControllerReports = lazyOperationFailureControllerReports;
	}
	 
	/**
	* Returns a collection of OperationFailureControllerReports
	*/
	public List<ManagedObject> getOperationFailureControllerReports() {
		// Uses the same selection as getAuditAttrDifferencess: detached objects read through
		// dereferenceCollection, attached ones use the field, and a null result becomes a new
		// empty list kept in the field.
		List list;
		if (isDetached()) {
			list = dereferenceCollection("OperationFailureControllerReports");
		}
		else {
			 list = getLazyOperationFailureControllerReports();
		}
		if (list == null) {
			list = new ArrayList<ManagedObject>();
			setLazyOperationFailureControllerReports(list);
		}
		return list;
	}
	 
	/**
	* Sets the aggregation OperationFailureControllerReports collection from a list of ManagedObject
	*/
	public void setOperationFailureControllerReports(List<ManagedObject> val) {
		setLazyOperationFailureControllerReports(val);
	}
	
	/**
	* Add the new ManagedObject object to the list of OperationFailureControllerReports collection
	*/
	public void addToOperationFailureControllerReports(ManagedObject newObject) {
		getOperationFailureControllerReports().add(newObject);
	}
	
	/**
	* Removes the specified ManagedObject object from the list of OperationFailureControllerReports collection
	*/
	public void removeFromOperationFailureControllerReports(ManagedObject obsoleteObject) {
		getOperationFailureControllerReports().remove(obsoleteObject);
	} 
	 
	public static final String AUDIT_OBJECT_KEY = "auditObjectKey";
	 	/**
	* Attribute AuditObjectKey
	*/ 
	public String getAuditObjectKey() {
		return auditObjectKey;
	} 

	public void setAuditObjectKey(String auditObjectKey) { 
		this.auditObjectKey = auditObjectKey;
	}
	
	public static final String AUDIT_OBJECT_DISPLAY_NAME = "auditObjectDisplayName";
	 	/**
	* Attribute AuditObjectDisplayName
	*/ 
	public String getAuditObjectDisplayName() {
		return auditObjectDisplayName;
	} 

	public void setAuditObjectDisplayName(String auditObjectDisplayName) { 
		this.auditObjectDisplayName = auditObjectDisplayName;
	}
	
	public static final String AUDIT_OBJECT_CLASSNAME = "auditObjectClassname";
	 	/**
	* Attribute AuditObjectClassname
	*/ 
	public String getAuditObjectClassname() {
		return auditObjectClassname;
	} 

	public void setAuditObjectClassname(String auditObjectClassname) { 
		this.auditObjectClassname = auditObjectClassname;
	}
	
	public static final String DEVICE_SYNC_STATE = "deviceSyncState";
		/**
		* Attribute DeviceSyncState
		*/ 
		public int getDeviceSyncState() {
			return deviceSyncState;
		} 

		/**
		 * Stores the code unchanged; the ENUM_DEVICE_SYNC_STATE_ constants above give the meaning
		 * of 0 through 7.
		 */
		public void setDeviceSyncState(int deviceSyncState) { 
			this.deviceSyncState = deviceSyncState;
		} 

	public static final String IS_TEMPLATE = "isTemplate";
	 	/**
	* Attribute IsTemplate
	*/ 
	public boolean getIsTemplate() {
		return isTemplate;
	} 

	public void setIsTemplate(boolean isTemplate) { 
		this.isTemplate = isTemplate;
	}
	
	public static final String DESCRIPTION = "description";
	 	/**
	* Attribute Description
	*/ 
	public String getDescription() {
		return description;
	} 

	public void setDescription(String description) { 
		this.description = description;
	}
	
	public static final String IS_ENFORCED = "isEnforced";
	 	/**
	* Attribute IsEnforced
	*/ 
	public boolean getIsEnforced() {
		return isEnforced;
	} 

	public void setIsEnforced(boolean isEnforced) { 
		this.isEnforced = isEnforced;
	}
  
  @Override
  public Class<?> getEntityClass() { 
	return AuditEntry.class;
  }
	public void propagatePartitionMask(PartitionMask newPartitionMask) throws InternalException, ObjectNotFoundException, ValidationException {
		super.propagatePartitionMask(newPartitionMask);
		setPartitionMask(newPartitionMask);
	  // The returned object, not this, is what the child lookups below use, so children are found
	  // for the entry as saved.
	  AuditEntryCG savedObject = (AuditEntryCG)ObjectManager.getInstance().saveObject(this);
	 
		ConfigurationService cfgService = ConfigurationService.getInstance();
		// Children are looked up through ConfigurationService rather than read from this object's
		// lazy lists.
		List<AuditAttrDifferences> auditAttrDifferencess = cfgService.getChildrenObjects(savedObject, AuditAttrDifferences.class);
		for (AuditAttrDifferences object : auditAttrDifferencess) {
			// Each child runs its own propagatePartitionMask, which sets and saves its mask. If
			// one throws, the loop stops with this entry and the earlier children already saved
			// under the new mask.
			object.propagatePartitionMask(newPartitionMask);
		}
		// These children are reached only after every AuditAttrDifferences child succeeds, so a
		// failure there leaves all of them untouched by this call.
		List<OperationFailureControllerReport> operationFailureControllerReports = cfgService.getChildrenObjects(savedObject, OperationFailureControllerReport.class);
		for (OperationFailureControllerReport object : operationFailureControllerReports) {
			object.propagatePartitionMask(newPartitionMask);
		}
	} 

	public String getObjectName() {
		StringBuilder builder = new StringBuilder();
		// Produces the type name, a space and the id, e.g. "AuditEntry 15" for object id 15.
		builder.append("AuditEntry").append(" ").append(getObjectId());
		return builder.toString();
	} 

}

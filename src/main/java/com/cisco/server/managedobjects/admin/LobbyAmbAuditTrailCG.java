/*
 * Records one guest-account operation by a lobby ambassador as a managed object: the event time,
 * the acting user, the guest user, the operation, its status, a reason and a key. Every field is a
 * plain value behind an unchecked setter, and only reason starts with a non-null default.
 * propagatePartitionMask runs the superclass step, sets the new mask on this record and saves it
 * through the ObjectManager singleton.
 */
package com.cisco.server.managedobjects.admin;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class LobbyAmbAuditTrailCG extends ManagedObject {
	public static final String CLASSNAME = "LobbyAmbAuditTrail";


	/**
	 * time at which the operation was performed 
	 */

	/**
	 * username of the lobbyamb user who performed the operation 
	 */

	/**
	 * username of the guest user on whom the operation was performed 
	 */

	/**
	 * user add or delete, login or logout 
	 */

	/**
	 * whether the operation was completed successfully or not 
	 */

	/**
	 * reason for failure if any
	 */
	public static final String DEFAULT_REASON = "---";

	/**
	 * generated key
	 */

	protected long eventTime = 0L;
	/**
	 * userName, guserName, operation, status and key all start null and eventTime starts at 0, so
	 * a reader that runs before the setters gets null or zero back.
	 */
	protected String userName = null;
	protected String guserName = null;
	protected String operation = null;
	protected String status = null;
	/**
	 * reason starts as the DEFAULT_REASON placeholder, so a record saved without any failure still
	 * carries a non-null reason; setReason(null) can still clear it.
	 */
	protected String reason = DEFAULT_REASON;
	protected String key = null;


	/**
	 * The constant strings equal the field names, so renaming a field without its constant breaks
	 * any reference to that attribute by name.
	 */
	public static final String EVENT_TIME = "eventTime";
	public static final String USER_NAME = "userName";
	public static final String GUSER_NAME = "guserName";
	public static final String OPERATION = "operation";
	public static final String STATUS = "status";
	public static final String REASON = "reason";
	public static final String KEY = "key";

	@Override
	public Class<?> getEntityClass() {
  	return LobbyAmbAuditTrail.class;
  }

	public long getEventTime() {
    return eventTime;
  }

	public void setEventTime(long attributeValue) {
		this.eventTime = attributeValue;
  }

	public String getUserName() {
    return userName;
  }

	public void setUserName(String attributeValue) {
		this.userName = attributeValue;
  }

	public String getGuserName() {
    return guserName;
  }

	public void setGuserName(String attributeValue) {
		this.guserName = attributeValue;
  }

	public String getOperation() {
    return operation;
  }

	public void setOperation(String attributeValue) {
		this.operation = attributeValue;
  }

	public String getStatus() {
    return status;
  }

	public void setStatus(String attributeValue) {
		this.status = attributeValue;
  }

	public String getReason() {
    return reason;
  }

	public void setReason(String attributeValue) {
		this.reason = attributeValue;
  }

	public String getKey() {
    return key;
  }

	public void setKey(String attributeValue) {
		this.key = attributeValue;
  }

	@Override
	public void propagatePartitionMask(PartitionMask newPartitionMask) throws InternalException, ObjectNotFoundException, ValidationException {
		// The superclass step runs before this record's own mask is set, and the save follows on
		// every call.
		super.propagatePartitionMask(newPartitionMask);
		setPartitionMask(newPartitionMask);
    LobbyAmbAuditTrailCG saved = (LobbyAmbAuditTrailCG)ObjectManager.getInstance().saveObject(this);
  }

  @Override
  public String getObjectName() {
  	StringBuilder sb = new StringBuilder();
  	// For example, an object id of 7 yields "LobbyAmbAuditTrail 7".
  	sb.append("LobbyAmbAuditTrail ");
  	sb.append(getObjectId());
  	return sb.toString();
  }
}

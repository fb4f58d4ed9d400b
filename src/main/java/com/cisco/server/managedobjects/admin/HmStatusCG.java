/*
 * Holds the Health Monitor's high-availability state code, a local and a secondary HTTP address
 * and an events string as a managed object, with plain getters and setters over protected fields.
 * setCurrentState stores any int, because the ENUM constants only name the known codes and nothing
 * here checks against them. propagatePartitionMask runs the superclass step first, then puts the
 * new mask on this object and saves it through the ObjectManager singleton, so a mask change is
 * persisted as part of propagation.
 */
package com.cisco.server.managedobjects.admin;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class HmStatusCG extends ManagedObject {
	public static final String CLASSNAME = "HmStatus";


	/**
	 * The current High Availability state of the Health Monitor as reported by  itself.
	High-Availability Health Monitor (HM) can also be deployed in a secondary (also referred to as "standby") state, where it will try to keep itself in sync with the primary HM server, and  will take over (also reffered to as failover) if the primary HM server is not available.

	Following is the list of High-Availability states defined for Health Monitor:
	HM_NOT_AVAILABLE = 0
	HA_NOT_CONFIGURED = 1
	HA_NOT_ENABLED = 2
	HA_INITIALIZING = 3
	PRIMARY_ACTIVE = 4
	PRIMARY_LOST_SECONDARY = 5
	PRIMARY_FAILOVER = 6
	PRIMARY_FAILBACK = 7
	PRIMARY_UNCERTAIN = 8
	SECONDARY_ALONE = 20,
	SECONDARY_SYNCING = 21
	SECONDARY_ACTIVE = 22
	SECONDARY_LOST_PRIMARY = 23
	SECONDARY_FAILOVER = 24
	SECONDARY_FAILBACK = 25
	SECONDARY_POST_FAILBACK = 26
	SECONDARY_UNCERTAIN = 27 
	 */
	public static final int DEFAULT_CURRENT_STATE = 1;

	/**
	 * The codes fall into two separate ranges: 0 to 8 for the standalone and primary states and 20
	 * to 27 for the secondary states. No state is defined for 9 to 19, so code cannot treat the
	 * values as one contiguous span.
	 */
	public static final int ENUM_CURRENT_STATE_HEALTH_MONITOR_NOT_AVAILABLE = 0;
	public static final int ENUM_CURRENT_STATE_HA_NOT_CONFIGURED = 1;
	public static final int ENUM_CURRENT_STATE_HA_NOT_ENABLED = 2;
	public static final int ENUM_CURRENT_STATE_HA_INITIALIZING = 3;
	public static final int ENUM_CURRENT_STATE_PRIMARY_ACTIVE = 4;
	public static final int ENUM_CURRENT_STATE_PRIMARY_LOST_SECONDARY = 5;
	public static final int ENUM_CURRENT_STATE_PRIMARY_FAILOVER = 6;
	public static final int ENUM_CURRENT_STATE_PRIMARY_FAILBACK = 7;
	public static final int ENUM_CURRENT_STATE_PRIMARY_UNCERTAIN = 8;
	public static final int ENUM_CURRENT_STATE_SECONDARY_ALONE = 20;
	public static final int ENUM_CURRENT_STATE_SECONDARY_SYNCING = 21;
	public static final int ENUM_CURRENT_STATE_SECONDARY_ACTIVE = 22;
	public static final int ENUM_CURRENT_STATE_SECONDARY_LOST_PRIMARY = 23;
	public static final int ENUM_CURRENT_STATE_SECONDARY_FAILOVER = 24;
	public static final int ENUM_CURRENT_STATE_SECONDARY_FAILBACK = 25;
	public static final int ENUM_CURRENT_STATE_SECONDARY_POST_FAILBACK = 26;
	public static final int ENUM_CURRENT_STATE_SECONDARY_UNCERTAIN = 27;

	/**
	 * This counts the named codes rather than spanning them: 0 through 8 gives nine and 20 through
	 * 27 gives eight, so 9 + 8 = 17. It is not the largest code plus one, so it cannot bound an
	 * array indexed by state.
	 */
	public static final int ENUM_CURRENT_STATE__COUNT = 17;
	public static final String DEFAULT_HM_LOCAL_HTTP_ADDRESS = "";
	public static final String DEFAULT_HM_SECONDARY_HTTP_ADDRESS = "";
	public static final String DEFAULT_HM_EVENTS = "";

	/**
	 * Starts at 1, the same value as ENUM_CURRENT_STATE_HA_NOT_CONFIGURED, so a newly built status
	 * reads as HA not configured until a state is set.
	 */
	protected int currentState = DEFAULT_CURRENT_STATE;
	protected String hmLocalHttpAddress = DEFAULT_HM_LOCAL_HTTP_ADDRESS;
	protected String hmSecondaryHttpAddress = DEFAULT_HM_SECONDARY_HTTP_ADDRESS;
	protected String hmEvents = DEFAULT_HM_EVENTS;


	/**
	 * Each constant's string equals its protected field's name, so a renamed field needs its
	 * constant renamed with it, or lookups by attribute name stop matching.
	 */
	public static final String CURRENT_STATE = "currentState";
	public static final String HM_LOCAL_HTTP_ADDRESS = "hmLocalHttpAddress";
	public static final String HM_SECONDARY_HTTP_ADDRESS = "hmSecondaryHttpAddress";
	public static final String HM_EVENTS = "hmEvents";

	@Override
	public Class<?> getEntityClass() {
  	return HmStatus.class;
  }

	public int getCurrentState() {
    return currentState;
  }

	public void setCurrentState(int attributeValue) {
		this.currentState = attributeValue;
  }

	public String getHmLocalHttpAddress() {
    return hmLocalHttpAddress;
  }

	public void setHmLocalHttpAddress(String attributeValue) {
		this.hmLocalHttpAddress = attributeValue;
  }

	public String getHmSecondaryHttpAddress() {
    return hmSecondaryHttpAddress;
  }

	public void setHmSecondaryHttpAddress(String attributeValue) {
		this.hmSecondaryHttpAddress = attributeValue;
  }

	public String getHmEvents() {
    return hmEvents;
  }

	public void setHmEvents(String attributeValue) {
		this.hmEvents = attributeValue;
  }

	@Override
	public void propagatePartitionMask(PartitionMask newPartitionMask) throws InternalException, ObjectNotFoundException, ValidationException {
		// The superclass propagation runs before this object's own mask is set. saveObject then
		// follows on every call, even when the mask passed in equals the current one.
		super.propagatePartitionMask(newPartitionMask);
		setPartitionMask(newPartitionMask);
    HmStatusCG saved = (HmStatusCG)ObjectManager.getInstance().saveObject(this);
  }

  @Override
  public String getObjectName() {
  	// The name is the fixed label followed by the object id; for example, an id of 42 yields
  	// "Health Monitor Status 42".
  	StringBuilder sb = new StringBuilder();
  	sb.append("Health Monitor Status ");
  	sb.append(getObjectId());
  	return sb.toString();
  }
}

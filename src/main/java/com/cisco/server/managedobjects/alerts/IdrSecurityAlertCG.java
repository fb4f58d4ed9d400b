/*
 * Extends NmsAlert with the fields of an IDR security alert: the AP's MAC address and radio slot,
 * device id and type, affected channels, severity, cluster id and a clear flag. Each field is a
 * plain value with one getter and one setter and no checks. propagatePartitionMask passes the mask
 * to the parent, sets it here and saves through ObjectManager, and getObjectName labels the alert
 * by class name and id.
 */
package com.cisco.server.managedobjects.alerts;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.NmsAlert;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class IdrSecurityAlertCG extends NmsAlert {

/**
* The class name
*/
	public static final String CLASSNAME = "IdrSecurityAlert";

	protected String apSysMacAddress;

	/**
	 * The numeric identifiers and codes are held as long and set without checks; nothing here
	 * interprets their values.
	 */
	protected long apDot11IfSlotId;

	protected long idrDeviceId;

	protected long idrDeviceType;

	protected long idrAffectedChannels;

	protected long idrSeverity;

	protected String idrClusterId;

	/**
	 * Starts false; its getter is named getIdrAlarmClear, not isIdrAlarmClear.
	 */
	protected boolean idrAlarmClear;

/**
* The attribute names
*/
	public static final String AP_SYS_MAC_ADDRESS = "apSysMacAddress";

	public static final String AP_DOT11_IF_SLOT_ID = "apDot11IfSlotId";

	public static final String IDR_DEVICE_ID = "idrDeviceId";

	public static final String IDR_DEVICE_TYPE = "idrDeviceType";

	public static final String IDR_AFFECTED_CHANNELS = "idrAffectedChannels";

	public static final String IDR_SEVERITY = "idrSeverity";

	public static final String IDR_CLUSTER_ID = "idrClusterId";

	public static final String IDR_ALARM_CLEAR = "idrAlarmClear";

	/**
	 * Strings start null and numbers at zero, so an alert not yet filled has no AP MAC address or
	 * cluster id.
	 */
	public IdrSecurityAlertCG() {
		super();
		apSysMacAddress = null;
		apDot11IfSlotId = 0;
		idrDeviceId = 0;
		idrDeviceType = 0;
		idrAffectedChannels = 0;
		idrSeverity = 0;
		idrClusterId = null;
		idrAlarmClear = false;
	}

	@Override
	public Class<?> getEntityClass() {
		return IdrSecurityAlert.class;
	}

	public String getApSysMacAddress() {
		return apSysMacAddress;
	}

	public void setApSysMacAddress(String value) {
		apSysMacAddress = value;
	}

	public long getApDot11IfSlotId() {
		return apDot11IfSlotId;
	}

	public void setApDot11IfSlotId(long value) {
		apDot11IfSlotId = value;
	}

	public long getIdrDeviceId() {
		return idrDeviceId;
	}

	public void setIdrDeviceId(long value) {
		idrDeviceId = value;
	}

	public long getIdrDeviceType() {
		return idrDeviceType;
	}

	public void setIdrDeviceType(long value) {
		idrDeviceType = value;
	}

	public long getIdrAffectedChannels() {
		return idrAffectedChannels;
	}

	public void setIdrAffectedChannels(long value) {
		idrAffectedChannels = value;
	}

	public long getIdrSeverity() {
		return idrSeverity;
	}

	public void setIdrSeverity(long value) {
		idrSeverity = value;
	}

	public String getIdrClusterId() {
		return idrClusterId;
	}

	public void setIdrClusterId(String value) {
		idrClusterId = value;
	}

	public boolean getIdrAlarmClear() {
		return idrAlarmClear;
	}

	public void setIdrAlarmClear(boolean value) {
		idrAlarmClear = value;
	}

	@Override
	public void propagatePartitionMask(PartitionMask value) throws InternalException,
			ObjectNotFoundException, ValidationException {
		// Order matters: parent propagation comes first, then the mask on this object, then the
		// save through the ObjectManager singleton, whose result is cast to IdrSecurityAlertCG.
		super.propagatePartitionMask(value);
		setPartitionMask(value);
		final ObjectManager om = ObjectManager.getInstance();
		IdrSecurityAlertCG roundTrip = (IdrSecurityAlertCG)om.saveObject(this);
	}

	@Override
	public String getObjectName() {
		// Yields "IdrSecurityAlert 5" for an object id of 5.
		StringBuilder sb = new StringBuilder();
		sb.append(CLASSNAME); // $codepro.audit.disable combineDuplicateStrings
		sb.append(" ");
		sb.append(getObjectId());
		return sb.toString();
	}


}

/*
 * Holds one snapshot of battery readings for a mesh device as a persistent DeviceObject. It has
 * text identity fields (MAC address, model name, software version, serial number) and integer
 * readings for status, charging state, charging level, remaining capacity, voltages, output power,
 * temperature and current. Callers fill the object through plain setters, which store values
 * without any check, and read it back through the matching getters; getEntityClass reports
 * MeshBatteryStat as the persistent entity class. propagatePartitionMask is the only method with
 * side effects: it hands the mask to the base-class version, stamps it on this object and saves
 * the object through ObjectManager. getObjectName builds a display label from the MAC address.
 */
package com.cisco.server.managedobjects.mesh;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * This is the baseclass for creating Mesh Battery Stats.
 *
 */
public abstract class MeshBatteryStatCG extends DeviceObject
{
	/** Class name of mesh battery stats */
	public static final String CLASSNAME = "MeshBatteryStat";
	/** Constant Integer defining Enum indicating the unknown state of a mesh battery */
	public static final int ENUM_BATTERY_STATUS_UNKNOWN = 1;
	/** Constant Integer defining Enum indicating the normal state of a mesh battery */
	public static final int ENUM_BATTERY_STATUS_NORMAL = 2;
	/** Constant Integer defining Enum indicating the overloaded state of a mesh battery */
	public static final int ENUM_BATTERY_STATUS_OVERLOADED = 3;
	/** Constant Integer defining Enum indicating the low state of a mesh battery */
	public static final int ENUM_BATTERY_STATUS_LOW = 4;
	/** Constant Integer defining Enum indicating the a/c fail state of a mesh battery */
	public static final int ENUM_BATTERY_STATUS_ACFAIL = 5;
	/** Constant Integer defining Enum indicating the replace state of a mesh battery */
	public static final int ENUM_BATTERY_STATUS_REPLACE = 6;
	/** Constant Integer defining Enum indicating the missing state of a mesh battery */
	public static final int ENUM_BATTERY_STATUS_MISSING = 7;
	/** Counter for number of different possible battery status states */
	public static final int ENUM_BATTERY_STATUS__COUNT = 7;

	/** Constant Integer defining Enum indicating the unknown state of a mesh battery's charging state */
	public static final int ENUM_BATTERY_CHARGING_STATE_UNKNOWN = 1;
	/** Constant Integer defining Enum indicating the disabled state of a mesh battery's charging state */
	public static final int ENUM_BATTERY_CHARGING_STATE_DISABLED = 2;
	/** Constant Integer defining Enum indicating the charging state of a mesh battery's charging state */
	public static final int ENUM_BATTERY_CHARGING_STATE_CHARGING = 3;
	/** Constant Integer defining Enum indicating the discharging state of a mesh battery's charging state */
	public static final int ENUM_BATTERY_CHARGING_STATE_DISCHARGING = 4;
	/** Constant Integer defining Enum indicating the charged state of a mesh battery's charging state */
	public static final int ENUM_BATTERY_CHARGING_STATE_CHARGED = 5;
	/** Counter for number of different possible battery charging states */
	public static final int ENUM_BATTERY_CHARGING_STATE__COUNT = 5;

	/** battery status: MAC address; persistent property*/
	protected String macAddress = null;
	/** battery status: Battery model name; persistent property*/
	protected String batteryModelName = null;
	/** battery status: current battery status; persistent property*/
	protected int batteryStatus = 0;
	/** battery status: current battery charging state; persistent property*/
	protected int batteryChargingState = 0;
	/** battery status: current battery charging level; persistent property*/
	protected int batteryChargingLevel = 0;
	/** battery status: current battery remaining capacity; persistent property*/
	protected int batteryRemainingCapacity = 0;
	/** battery status: battery software version; persistent property*/
	protected String batterySwVersion = null;
	/** battery status: battery serial number; persistent property*/
	protected String batterySerialNumber = null;
	/** battery status: current input voltage; persistent property*/
	protected int batteryInputVoltage = 0;
	/** battery status: current output voltage; persistent property*/
	protected int batteryOutputVoltage = 0;
	/** battery status: current output power; persistent property*/
	protected int batteryOutputPower = 0;
	/** battery status: current internal voltage; persistent property*/
	protected int batteryInternalVoltage = 0;
	/** battery status: current battery temperature; persistent property*/
	protected int batteryTemperature = 0;
	/** battery status: current battery current; persistent property*/
	protected int batteryCurrent = 0;

	/** Enumerated property names of this object's properties */
	public static final String MAC_ADDRESS					  = "macAddress";
	/**
	 * Each property-name string spells the field it labels exactly; for example, BATTERY_STATUS is
	 * "batteryStatus". Nothing in this class ties a constant to its field except that spelling, so
	 * renaming a field without changing its constant makes the two disagree.
	 */
	public static final String BATTERY_MODEL_NAME             = "batteryModelName";
	public static final String BATTERY_STATUS                 = "batteryStatus";
	public static final String BATTERY_CHARGING_STATE         = "batteryChargingState";
	public static final String BATTERY_CHARGING_LEVEL         = "batteryChargingLevel";
	public static final String BATTERY_REMAINING_CAPACITY     = "batteryRemainingCapacity";
	public static final String BATTERY_SW_VERSION             = "batterySwVersion";
	public static final String BATTERY_SERIAL_NUMBER          = "batterySerialNumber";
	public static final String BATTERY_INPUT_VOLTAGE          = "batteryInputVoltage";
	public static final String BATTERY_OUTPUT_VOLTAGE         = "batteryOutputVoltage";
	public static final String BATTERY_OUTPUT_POWER           = "batteryOutputPower";
	public static final String BATTERY_INTERNAL_VOLTAGE       = "batteryInternalVoltage";
	public static final String BATTERY_TEMPERATURE            = "batteryTemperature";
	public static final String BATTERY_CURRENT                = "batteryCurrent";

	/**
	 * Returns the persistent entity class of this object
	*/
	public Class<?> getEntityClass() { return MeshBatteryStat.class; }

	/**
	 * Accessor - Get the MAC address
	*/
	public String getMacAddress() {
		// Null until setMacAddress is called. getObjectName appends this value, so an unset
		// address shows in the label as the text null.
		return macAddress;
	}

	/**
	 * Accessor - Set the MAC address
	 * @param macAddress - the MAC address
	*/
	public void setMacAddress(String macAddress) {
		// Stored exactly as given, with no format check, trimming or case change.
		this.macAddress = macAddress;
	}

	/**
	 * Accessor - Get model name of this battery
	*/
	public String getBatteryModelName() {
		// Null until set, like the other text fields (software version, serial number); none of
		// them gets a default value.
		return batteryModelName;
	}

	/**
	 * Accessor - Set model name of this battery
	 * @param batteryModelName - this battery's model name
	*/
	public void setBatteryModelName(String batteryModelName) {
		this.batteryModelName = batteryModelName;
	}

	/**
	 * Accessor - Get the battery status
	*/
	public int getBatteryStatus() {
		// Returns 0 until a status is set. 0 matches none of the ENUM_BATTERY_STATUS constants (1
		// to 7), so an unset status is distinct from ENUM_BATTERY_STATUS_UNKNOWN, which is 1.
		return batteryStatus;
	}

	/**
	 * Accessor - Set the battery status
	 * @param batteryStatus - this battery's current status
	*/
	public void setBatteryStatus(int batteryStatus) {
		// Accepts any int; nothing compares it with the range 1 to ENUM_BATTERY_STATUS__COUNT (7),
		// so passing 8, for example, stores 8 unchanged.
		this.batteryStatus = batteryStatus;
	}

	/**
	 * Accessor - Get the battery charging state
	*/
	public int getBatteryChargingState() {
		// Starts at 0, outside the ENUM_BATTERY_CHARGING_STATE codes 1 to 5, and so different from
		// ENUM_BATTERY_CHARGING_STATE_UNKNOWN (1).
		return batteryChargingState;
	}

	/**
	 * Accessor - Set the battery charging state
	 * @param batteryChargingState - this battery's current state
	*/
	public void setBatteryChargingState(int batteryChargingState) {
		// Stores any int unchecked; the defined codes run from ENUM_BATTERY_CHARGING_STATE_UNKNOWN
		// (1) to ENUM_BATTERY_CHARGING_STATE__COUNT (5).
		this.batteryChargingState = batteryChargingState;
	}

	/**
	 * Accessor - Get the battery charging level
	*/
	public int getBatteryChargingLevel() {
		// The level is a plain int, with no percentage scale or clamp applied here; its initial 0
		// cannot be told apart from a real reading of 0.
		return batteryChargingLevel;
	}

	/**
	 * Accessor - Set the battery charging level
	 * @param batteryChargingLevel - this battery's current level
	*/
	public void setBatteryChargingLevel(int batteryChargingLevel) {
		this.batteryChargingLevel = batteryChargingLevel;
	}

	/**
	 * Accessor - Get the battery remaining capacity
	*/
	public int getBatteryRemainingCapacity() {
		// Remaining capacity is stored and returned as given, with no unit applied in this class
		// and no relation to the charging level enforced.
		return batteryRemainingCapacity;
	}

	/**
	 * Accessor - Set the battery remaining capacity
	 * @param batteryRemainingCapacity - this battery's current remaining capacity
	*/
	public void setBatteryRemainingCapacity(int batteryRemainingCapacity) {
		this.batteryRemainingCapacity = batteryRemainingCapacity;
	}

	/**
	 * Accessor - Get the battery software version
	*/
	public String getBatterySwVersion() {
		// The software version is held as free text, so no parsing or ordering of versions happens
		// in this class.
		return batterySwVersion;
	}

	/**
	 * Accessor - Set the battery software version
	 * @param batterySwVersion - this battery's current software version
	*/
	public void setBatterySwVersion(String batterySwVersion) {
		this.batterySwVersion = batterySwVersion;
	}

	/**
	 * Accessor - Get the battery serial number
	*/
	public String getBatterySerialNumber() {
		return batterySerialNumber;
	}

	/**
	 * Accessor - Set the battery serial number
	 * @param batterySerialNumber - this battery's current serial number
	*/
	public void setBatterySerialNumber(String batterySerialNumber) {
		this.batterySerialNumber = batterySerialNumber;
	}

	/**
	 * Accessor - Get the battery input voltage
	*/
	public int getBatteryInputVoltage() {
		// The voltage, power, temperature and current readings are plain ints, returned exactly as
		// stored with no unit conversion or scaling. Each starts at 0, which looks the same as a
		// real zero reading.
		return batteryInputVoltage;
	}

	/**
	 * Accessor - Set the battery input voltage
	 * @param batteryInputVoltage - this battery's current input voltage
	*/
	public void setBatteryInputVoltage(int batteryInputVoltage) {
		this.batteryInputVoltage = batteryInputVoltage;
	}

	/**
	 * Accessor - Get the battery output voltage
	*/
	public int getBatteryOutputVoltage() {
		return batteryOutputVoltage;
	}

	/**
	 * Accessor - Set the battery output voltage
	 * @param batteryOutputVoltage - this battery's current output voltage
	*/
	public void setBatteryOutputVoltage(int batteryOutputVoltage) {
		this.batteryOutputVoltage = batteryOutputVoltage;
	}

	/**
	 * Accessor - Get the battery output power
	*/
	public int getBatteryOutputPower() {
		return batteryOutputPower;
	}

	/**
	 * Accessor - Set the battery output power
	 * @param batteryOutputPower - this battery's current output power
	*/
	public void setBatteryOutputPower(int batteryOutputPower) {
		this.batteryOutputPower = batteryOutputPower;
	}

	/**
	 * Accessor - Get the battery internal voltage
	*/
	public int getBatteryInternalVoltage() {
		return batteryInternalVoltage;
	}

	/**
	 * Accessor - Set the battery internal voltage
	 * @param batteryInternalVoltage - this battery's current internal voltage
	*/
	public void setBatteryInternalVoltage(int batteryInternalVoltage) {
		this.batteryInternalVoltage = batteryInternalVoltage;
	}

	/**
	 * Accessor - Get the battery temperature
	*/
	public int getBatteryTemperature() {
		// Temperature is a signed int, so negative readings are kept as they come; no range limit
		// is applied.
		return batteryTemperature;
	}

	/**
	 * Accessor - Set the battery temperature
	 * @param batteryTemperature - this battery's temperature
	*/
	public void setBatteryTemperature(int batteryTemperature) {
		this.batteryTemperature = batteryTemperature;
	}

	/**
	 * Accessor - Get the battery current
	*/
	public int getBatteryCurrent() {
		return batteryCurrent;
	}

	/**
	 * Accessor - Set the battery current
	 * @param batteryCurrent - this battery's current
	*/
	public void setBatteryCurrent(int batteryCurrent) {
		this.batteryCurrent = batteryCurrent;
	}

	/**
	 * propagate partitionMask to related object (reflexive)
	 * @param   value new value - new value to set
	 * @throws  InternalException encapsulate unexpected error condition
	 */
	public void propagatePartitionMask(PartitionMask value)
	throws InternalException, ObjectNotFoundException, ValidationException
	{
		// Order matters: the base-class call runs first, then this object's mask is set, then the
		// object is saved, so the stored copy carries the new mask. If the base call throws, this
		// object's mask stays unchanged and nothing is saved.
		super.propagatePartitionMask(value); // propagate to contents
		setPartitionMask(value); // set mask attr. of self
		// Persists this object through the ObjectManager singleton after the mask change. An
		// InternalException, ObjectNotFoundException or ValidationException from this save or from
		// the earlier steps passes straight to the caller.
		MeshBatteryStatCG refreshed = (MeshBatteryStatCG)ObjectManager.getInstance().saveObject(this);
	}

	/**
	 * Returns a string naming this object.
	 * @return  a string description.
	 */
	public String getObjectName() {
		// The label is "MeshBatteryStat " followed by the MAC address; for example, address A
		// gives "MeshBatteryStat A". A null address gives "MeshBatteryStat null", because
		// StringBuilder.append writes null as that text.
		StringBuilder sb = new StringBuilder();
		sb.append("MeshBatteryStat ");
		sb.append(getMacAddress());
		return sb.toString();
	}
}

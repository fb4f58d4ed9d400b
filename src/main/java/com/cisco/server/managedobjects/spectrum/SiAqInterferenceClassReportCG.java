/*
 * Holds one interference report for a base radio: the radio's MAC address and slot, the channel, a
 * report index, and the measured device type, severity, power, duty cycle and device count. Every
 * field has a plain getter and setter with no range checks. The concrete
 * SiAqInterferenceClassReport class named by getEntityClass completes this abstract class.
 * propagatePartitionMask pushes a mask to the DeviceObject superclass, sets it here and saves
 * through the ObjectManager singleton, in the same sequence InterferingDeviceCG uses.
 */
package com.cisco.server.managedobjects.spectrum;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Interference class report.
 */
public abstract class SiAqInterferenceClassReportCG extends DeviceObject {

	// constants
	public static final String CLASSNAME = "SiAqInterferenceClassReport";

	// properties
	protected String macAddress = null;

	/**
	 * slotId, channelNumber and reportIndex start at 0, and together with macAddress they make up
	 * the text that getObjectName returns.
	 */
	protected int slotId = 0;

	protected int channelNumber = 0;

	protected int reportIndex = 0;

	/**
	 * Device type is stored as a bare int; nothing in this class ties it to the
	 * InterferingDeviceCG ENUM_DEVICE_TYPE codes or checks its range.
	 */
	protected int deviceType = 0;

	protected int severity = 0;

	protected int power = 0;

	protected int dutyCycle = 0;

	protected int deviceCount = 0;

	// Attribute names
	public static final String MAC_ADDRESS = "macAddress";
	/**
	 * Attribute name strings equal the field names they label, so a renamed field must be renamed
	 * here too.
	 */
	public static final String SLOT_ID = "slotId";
	public static final String CHANNEL_NUMBER = "channelNumber";
	public static final String REPORT_INDEX = "reportIndex";
	public static final String DEVICE_TYPE = "deviceType";
	public static final String SEVERITY = "severity";
	public static final String POWER = "power";
	public static final String DUTY_CYCLE = "dutyCycle";
	public static final String DEVICE_COUNT = "deviceCount";

	/**
	 * @return the entity class which contains meta data definitions.
	 */
	@Override
	public Class<?> getEntityClass() {
		// Names the concrete subclass rather than this abstract class as the holder of the
		// metadata definitions.
		return SiAqInterferenceClassReport.class;
	}

	/**
	 * @return the mac address of the base radio reporting interference
	 */
	public String getMacAddress() {
		return macAddress;
	}

	/**
	 * @param macAddress
	 *            the macAddress to set
	 */
	public void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
	}

	/**
	 * @return the slot id of the base radio reporting interference
	 */
	public int getSlotId() {
		return slotId;
	}

	/**
	 * @param slotId
	 *            the slotId to set
	 */
	public void setSlotId(int slotId) {
		this.slotId = slotId;
	}

	/**
	 * @return channel number that the interference was detected on
	 */
	public int getChannelNumber() {
		return channelNumber;
	}

	/**
	 * @param channelNumber
	 *            the channelNumber to set
	 */
	public void setChannelNumber(int channelNumber) {
		this.channelNumber = channelNumber;
	}

	/**
	 * @return the report index
	 */
	public int getReportIndex() {
		return reportIndex;
	}

	/**
	 * @param reportIndex
	 *            the reportIndex to set
	 */
	public void setReportIndex(int reportIndex) {
		this.reportIndex = reportIndex;
	}

	/**
	 * @return the type of interfering device.
	 */
	public int getDeviceType() {
		return deviceType;
	}

	/**
	 * @param deviceType
	 *            the deviceType to set
	 */
	public void setDeviceType(int deviceType) {
		this.deviceType = deviceType;
	}

	/**
	 * @return the severity of the interference
	 */
	public int getSeverity() {
		return severity;
	}

	/**
	 * @param severity
	 *            the severity to set
	 */
	public void setSeverity(int severity) {
		this.severity = severity;
	}

	/**
	 * @return the average power detected for the interfering device
	 */
	public int getPower() {
		return power;
	}

	/**
	 * @param power
	 *            the power to set
	 */
	public void setPower(int power) {
		this.power = power;
	}

	/**
	 * @return the percent amount of time detected
	 */
	public int getDutyCycle() {
		return dutyCycle;
	}

	/**
	 * @param dutyCycle
	 *            the dutyCycle to set
	 */
	public void setDutyCycle(int dutyCycle) {
		this.dutyCycle = dutyCycle;
	}

	/**
	 * @return the device count
	 */
	public int getDeviceCount() {
		return deviceCount;
	}

	/**
	 * @param deviceCount
	 *            the deviceCount to set
	 */
	public void setDeviceCount(int deviceCount) {
		this.deviceCount = deviceCount;
	}

	/**
	 * Propagates the partition mask to the super class, applies it to this
	 * object and saves the object.
	 */
	@Override
	public void propagatePartitionMask(PartitionMask mask)
			throws InternalException, ObjectNotFoundException,
			ValidationException {
		// The super call runs first, and the mask is then set on this object before the save so
		// the saved state includes it; no exception is caught here.
		super.propagatePartitionMask(mask);
		this.setPartitionMask(mask);
		SiAqInterferenceClassReportCG obj = (SiAqInterferenceClassReportCG) ObjectManager
				.getInstance().saveObject(this);

	}

	/**
	 * @return a user legible representation of this element.
	 */
	@Override
	public String getObjectName() {

		// Joins macAddress, slotId, channelNumber and reportIndex with slashes; slot 1, channel 6
		// and index 2 give the tail "/1/6/2", and an unset macAddress appears as the text null.
		StringBuilder builder = new StringBuilder();
		builder.append("SiAqInterferenceClassReport ");
		builder.append(getMacAddress());
		builder.append("/" + getSlotId());
		builder.append("/" + getChannelNumber());
		builder.append("/" + getReportIndex());
		return builder.toString();
	}

}

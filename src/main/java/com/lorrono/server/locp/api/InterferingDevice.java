package com.lorrono.server.locp.api;

/**
 * A non-802.11 device a spectrum sensor detected: its id, category, band and channels, and
 * readings of RSSI, duty cycle and severity.
 */
public class InterferingDevice extends LocpElement<InterferingDevice> {

	/** Categories of interfering devices, by wire code. */
	public enum DeviceCategory {
		UNCLASSIFIED(0), BLUETOOTH(1), MICROWAVE_OVEN(2), CORDLESS_PHONE(3), VIDEO_CAMERA(4),
		CONTINUOUS_TRANSMITTER(5), JAMMER(6), RADAR(7), WIFI_INVALID(8), OTHER(9);

		private final int value;

		private DeviceCategory(int value) {
			this.value = value;
		}

		public int value() {
			return value;
		}

		/** Null for an unknown code. */
		public static DeviceCategory fromValue(int value) {
			for (DeviceCategory c : values()) {
				if (c.value == value) {
					return c;
				}
			}
			return null;
		}
	}

	private int deviceId;
	private DeviceCategory deviceCategory;
	/** 1 = 2.4 GHz, 2 = 5 GHz. */
	private int affectedBand;
	/** Bitmap of the affected channels, as SpectrumAnalysisService.mapChannels reads it. */
	private byte[] affectedChannels = new byte[4];
	private int rssi;
	private int dutyCycle;
	private int severity;
	/** Seconds before the report when the device was first detected. */
	private int detectedTime;

	public int getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(int deviceId) {
		this.deviceId = deviceId;
	}

	public DeviceCategory getDeviceCategory() {
		return deviceCategory;
	}

	public void setDeviceCategory(DeviceCategory deviceCategory) {
		this.deviceCategory = deviceCategory;
	}

	public int getAffectedBand() {
		return affectedBand;
	}

	public void setAffectedBand(int affectedBand) {
		this.affectedBand = affectedBand;
	}

	public byte[] getAffectedChannels() {
		return affectedChannels;
	}

	public void setAffectedChannels(byte[] affectedChannels) {
		this.affectedChannels = affectedChannels;
	}

	public int getRssi() {
		return rssi;
	}

	public void setRssi(int rssi) {
		this.rssi = rssi;
	}

	public int getDutyCycle() {
		return dutyCycle;
	}

	public void setDutyCycle(int dutyCycle) {
		this.dutyCycle = dutyCycle;
	}

	public int getSeverity() {
		return severity;
	}

	public void setSeverity(int severity) {
		this.severity = severity;
	}

	public int getDetectedTime() {
		return detectedTime;
	}

	public void setDetectedTime(int detectedTime) {
		this.detectedTime = detectedTime;
	}

	/** Equal when id, category and band are. */
	public boolean equals(Object o) {
		if (!(o instanceof InterferingDevice)) {
			return false;
		}
		InterferingDevice d = (InterferingDevice) o;
		return deviceId == d.deviceId && deviceCategory == d.deviceCategory
			&& affectedBand == d.affectedBand;
	}

	public int hashCode() {
		return deviceId;
	}

	public String toString() {
		return asString("");
	}

	String asString(String indent) {
		return indent + "<InterferingDevice deviceId = \"" + deviceId + "\" deviceCategory = \""
			+ deviceCategory + "\" affectedBand = \"" + affectedBand + "\" rssi = \"" + rssi
			+ "\" dutyCycle = \"" + dutyCycle + "\" severity = \"" + severity + "\" />";
	}
}

/*
 * Describes one category of interfering devices on a channel: how many, and the highest RSSI, duty
 * cycle and severity seen. It is the element type of a channel's entry list, and its equals and
 * asString are what the channel-level comparison and rendering call for each entry.
 */
package com.lorrono.server.locp.api;

public class InterferingDeviceCategory extends LocpElement<InterferingDeviceCategory> {

	private int channelNumber = 0;
	private InterferingDevice.DeviceCategory deviceCategory = null;
	private int numInterferingDevices = 0;
	private int maxRSSI = 0;
	/**
	 * Unlike the fields above, dutyCycle and maxSeverity have no initializer and rely on Java's
	 * default of 0.
	 */
	private int dutyCycle;
	private int maxSeverity;
	
	public int getChannelNumber() {
		return channelNumber;
	}
	
	public void setChannelNumber(int channelNumber) {
		this.channelNumber = channelNumber;
	}
	
	public InterferingDevice.DeviceCategory getDeviceCategory() {
		return deviceCategory;
	}
	
	public void setDeviceCategory(InterferingDevice.DeviceCategory deviceCategory) {
		this.deviceCategory = deviceCategory;
	}
	
	public int getDutyCycle() {
		return dutyCycle;
	}
	
	public void setDutyCycle(int dutyCycle) {
		this.dutyCycle = dutyCycle;
	}
	
	public int getMaxRSSI() {
		return maxRSSI;
	}
	
	public void setMaxRSSI(int maxRSSI) {
		this.maxRSSI = maxRSSI;
	}
	
	public int getMaxSeverity() {
		return maxSeverity;
	}
	
	public void setMaxSeverity(int maxSeverity) {
		this.maxSeverity = maxSeverity;
	}
	
	public int getNumInterferingDevices() {
		return numInterferingDevices;
	}
	
	public void setNumInterferingDevices(int numInterferingDevices) {
		this.numInterferingDevices = numInterferingDevices;
	}
	
	public int hashCode() {
		return 31 * channelNumber + numInterferingDevices;
	}
	
	/**
	 * Any other type, including null, gives false; every field must match.
	 */
	public boolean equals(Object o) {
		
		if (!(o instanceof InterferingDeviceCategory)) {
			return false;
		}
		
		InterferingDeviceCategory idc = (InterferingDeviceCategory)o;
		
		// Compared by reference, not with equals, so two distinct but equal-looking category
		// objects do not match.
		if (deviceCategory != idc.deviceCategory) {
			return false;
		}
		if (numInterferingDevices != idc.numInterferingDevices) {
			return false;
		}
		if (maxRSSI != idc.maxRSSI) {
			return false;
		}
		if (dutyCycle != idc.dutyCycle) {
			return false;
		}
		if (maxSeverity != idc.maxSeverity) {
			return false;
		}
		if (channelNumber != idc.channelNumber) {
			return false;
		}
		
		return true;
		
	}

	public String toString() {
		return asString("");
	}
	
	/**
	 * Renders a single self-closing tag with no newline; the channel renderer appends one per
	 * entry.
	 */
	String asString(String indent) {
		StringBuffer buf = new StringBuffer();
		buf.append(indent + "<InterferingDeviceCategory"
				+ " deviceCategory = " + quote(deviceCategory)
				+ " numInterferingDevices = " + quote(numInterferingDevices)
				+ " maxRSSI = " + quote(maxRSSI)
				+ " dutyCycle = " + quote(dutyCycle)
				+ " maxSeverity = " + quote(maxSeverity)
				+ " channelNumber = " + quote(channelNumber) + "/>");
		return buf.toString();
	}
	
	/**
	 * Quotes the value's string form; an unset deviceCategory prints as "null".
	 */
	static final String quote(Object value) {
		return "\"" + value +"\"";
	}	
}

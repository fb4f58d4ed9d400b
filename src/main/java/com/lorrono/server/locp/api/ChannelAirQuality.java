/*
 * Holds air-quality figures for one channel together with its list of per-category interference
 * entries. A relative timestamp can be turned into an absolute one against a caller-supplied
 * reference time. equals and asString both walk into the category list, so that list must be set
 * before either is called; asString renders a nested tag text with each category as a child line.
 */
package com.lorrono.server.locp.api;

import java.util.List;

public class ChannelAirQuality extends LocpElement<ChannelAirQuality> {

	private List<InterferingDeviceCategory> deviceCategories = null;
	private int channelNumber = 0;
	private int timestamp = 0;
	/**
	 * Stays 0 until calculateAbsoluteTimestamp runs; equals and asString ignore it.
	 */
	private long absoluteTimestamp = 0;
	private int overallRSSI = 0;
	private int overallDutyCycle = 0;
	private int maxOverallDutyCycle = 0;
	private int numInterferingDevices = 0;
	private int maxInterferenceRSSI = 0;
	private int maxInterferenceDutyCycle = 0;
	private boolean hasDFSEventOcurred = false;
	private int aqMetric = 0;
	
	
	public int getAQMetric() {
		return aqMetric;
	}
	
	public void setAQMetric(int aqMetric) {
		this.aqMetric = aqMetric;
	}
	
	public int getChannelNumber() {
		return channelNumber;
	}
	
	public void setChannelNumber(int channelNumber) {
		this.channelNumber = channelNumber;
	}
	
	public boolean isHasDFSEventOcurred() {
		return hasDFSEventOcurred;
	}
	
	public void setHasDFSEventOcurred(boolean hasDFSEventOcurred) {
		this.hasDFSEventOcurred = hasDFSEventOcurred;
	}
	
	public int getMaxInterferenceDutyCycle() {
		return maxInterferenceDutyCycle;
	}
	
	public void setMaxInterferenceDutyCycle(int maxInterferenceDutyCycle) {
		this.maxInterferenceDutyCycle = maxInterferenceDutyCycle;
	}
	
	public int getMaxInterferenceRSSI() {
		return maxInterferenceRSSI;
	}
	
	public void setMaxInterferenceRSSI(int maxInterferenceRSSI) {
		this.maxInterferenceRSSI = maxInterferenceRSSI;
	}
	
	public int getMaxOverallDutyCycle() {
		return maxOverallDutyCycle;
	}
	
	public void setMaxOverallDutyCycle(int maxOverallDutyCycle) {
		this.maxOverallDutyCycle = maxOverallDutyCycle;
	}
	
	public int getNumInterferingDevices() {
		return numInterferingDevices;
	}
	
	public void setNumInterferingDevices(int numInterferingDevices) {
		this.numInterferingDevices = numInterferingDevices;
	}
	
	public int getOverallDutyCycle() {
		return overallDutyCycle;
	}
	
	public void setOverallDutyCycle(int overallDutyCycle) {
		this.overallDutyCycle = overallDutyCycle;
	}
	
	public int getOverallRSSI() {
		return overallRSSI;
	}
	
	public void setOverallRSSI(int overallRSSI) {
		this.overallRSSI = overallRSSI;
	}
	
	public int getTimestamp() {
		return timestamp;
	}
	
	public void setTimestamp(int timestamp) {
		this.timestamp = timestamp;
	}
	
	public long getAbsoluteTimestamp() {
		return absoluteTimestamp;
	}
	
	/* absolute timestamp is the reference time minus the relative timestamp */
	public void calculateAbsoluteTimestamp(long reference) {
		this.absoluteTimestamp = reference - timestamp;
	}

	public List<InterferingDeviceCategory> getDeviceCategories() {
		return deviceCategories;
	}

	public void setDeviceCategories(List<InterferingDeviceCategory> entries) {
		this.deviceCategories = entries;
	}
	
	/**
	 * Built from the same scalar fields that equals compares, so equal objects hash alike.
	 */
	public int hashCode() {
		int h = channelNumber;
		h = 31 * h + timestamp;
		h = 31 * h + overallRSSI;
		h = 31 * h + overallDutyCycle;
		h = 31 * h + maxOverallDutyCycle;
		h = 31 * h + numInterferingDevices;
		h = 31 * h + maxInterferenceRSSI;
		h = 31 * h + maxInterferenceDutyCycle;
		h = 31 * h + (hasDFSEventOcurred ? 1 : 0);
		h = 31 * h + aqMetric;
		return h;
	}
	
	/**
	 * Compares every scalar field except absoluteTimestamp, then the category lists; any other
	 * type, including null, gives false.
	 */
	public boolean equals(Object o) {
		
		if (!(o instanceof ChannelAirQuality)) {
			return false;
		}
		
		ChannelAirQuality caq = (ChannelAirQuality)o;
		
		if (channelNumber != caq.channelNumber) {
			return false;
		}
		if (timestamp != caq.timestamp) {
			return false;
		}
		if (overallRSSI != caq.overallRSSI) {
			return false;
		}
		if (overallDutyCycle != caq.overallDutyCycle) {
			return false;
		}
		if (maxOverallDutyCycle != caq.maxOverallDutyCycle) {
			return false;
		}
		if (numInterferingDevices != caq.numInterferingDevices) {
			return false;
		}
		if (maxInterferenceRSSI != caq.maxInterferenceRSSI) {
			return false;
		}
		if (maxInterferenceDutyCycle != caq.maxInterferenceDutyCycle) {
			return false;
		}
		if (hasDFSEventOcurred != caq.hasDFSEventOcurred) {
			return false;
		}
		if (aqMetric != caq.aqMetric) {
			return false;
		}
		// Throws NullPointerException if this object's list was never set; a null list on the
		// other side just gives false. Lists match only when their elements are equal in the same
		// order.
		if (!deviceCategories.equals(caq.deviceCategories)) {
			return false;
		}
		
		return true;
	}
	
	public String toString() {
		return asString("");
	}
	
	/**
	 * Package-private so enclosing renderers can pass a growing indent; the result ends without a
	 * trailing newline.
	 */
	String asString(String indent) {
		StringBuffer buf = new StringBuffer();
		String indentInc = "  ";
		
		buf.append(indent + "<ChannelAQ"
				+ " channelNumber = " + quote(channelNumber)
				+ " timestamp = " + quote(timestamp)
				+ " overallRSSI = " + quote(overallRSSI)
				+ " overallDutyCycle = " + quote(overallDutyCycle)
				+ " maxOverallDutyCycle = " + quote(maxOverallDutyCycle)
				+ " numInterferingDevices = " + quote(numInterferingDevices)
				+ " maxInterferenceRSSI = " + quote(maxInterferenceRSSI)
				+ " maxInterferenceDutyCycle = " + quote(maxInterferenceDutyCycle)
				+ " hasDFSEventOcurred = " + quote(hasDFSEventOcurred)
				+ " aqMetric = " + quote(aqMetric) + ">" + "\n");
		buf.append(indent + indentInc + "<entries>" + "\n");
		
		// Each category line is indented two spaces deeper than the entries tag, that is indent
		// plus four spaces.
		for (InterferingDeviceCategory dc : deviceCategories) {
			String line = dc.asString(indent + indentInc + "  ") + "\n";
			buf.append(line);
		}
		
		buf.append(indent + indentInc + "</entries>" + "\n");
		buf.append(indent + "</ChannelAQ>");
		return buf.toString();
	}
	/**
	 * Wraps the value's string form in double quotes; a null becomes "null" in quotes.
	 */
	static final String quote(Object value) {
		return "\"" + value +"\"";
	}	

}

/*
 * Holds a list of Entry readings. Each entry ties an AP MAC address, an interface slot id and an
 * antenna id to an RSSI value and an int timestamp. The list starts empty, and its setter stores
 * the given list itself rather than a copy, so later changes to that list show through
 * getEntries().
 */
package com.lorrono.server.locp.api;

import java.util.ArrayList;
import java.util.List;

/**
 * The RSSI at which APs heard a device, one entry per AP radio antenna.
 */
public class ApRssiMeasurements extends LocpElement<ApRssiMeasurements> {

	private List<Entry> entries = new ArrayList<Entry>();

	public List<Entry> getEntries() {
		return entries;
	}

	public void setEntries(List<Entry> entries) {
		// Keeps the caller's list reference, and null is stored too, so getEntries() may then
		// return null.
		this.entries = entries;
	}

	/** One AP radio antenna's reading. */
	public static class Entry {
		private String apMacAddress;
		private int ifSlotId;
		private int antennaId;
		private int rssi;
		/**
		 * An int timestamp whose unit and epoch are not fixed here.
		 */
		private int timestamp;

		public String getApMacAddress() {
			return apMacAddress;
		}

		public void setApMacAddress(String apMacAddress) {
			this.apMacAddress = apMacAddress;
		}

		public int getIfSlotId() {
			return ifSlotId;
		}

		public void setIfSlotId(int ifSlotId) {
			this.ifSlotId = ifSlotId;
		}

		public int getAntennaId() {
			return antennaId;
		}

		public void setAntennaId(int antennaId) {
			this.antennaId = antennaId;
		}

		public int getRssi() {
			return rssi;
		}

		/**
		 * A plain int with no range check, stored as received.
		 */
		public void setRssi(int rssi) {
			this.rssi = rssi;
		}

		public int getTimestamp() {
			return timestamp;
		}

		public void setTimestamp(int timestamp) {
			this.timestamp = timestamp;
		}
	}
}

/*
 * Carries the data of a coverage-hole alert on top of NmsLradAlert: a coverage threshold, counts
 * of failed and total clients, and up to five client readings held as separate MAC, RSSI and SNR
 * fields. All fields are plain values reached through one getter and one setter each, with no
 * validation or derived values. propagatePartitionMask hands the mask to the parent, sets it here
 * and saves the object through the ObjectManager singleton. getObjectName labels the alert by
 * class name and object id.
 */
package com.cisco.server.managedobjects.alerts;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class CoverageHoleAlertCG extends NmsLradAlert {

/**
* The class name
*/
	public static final String CLASSNAME = "CoverageHoleAlert";
	/**
	 * These fields are filled only through the setters, which store values without range checks;
	 * no code here ties failedClients to totalClients.
	 */
	protected int coverageThreshold;
	protected int failedClients;
	protected int totalClients;
	/**
	 * There are five fixed client slots, each with a MAC address, an RSSI and an SNR. No list or
	 * count of filled slots exists, so readers must check each slot themselves.
	 */
	protected String client1MacAddr;
	protected int client1Rssi;
	protected int client1Snr;
	protected String client2MacAddr;
	protected int client2Rssi;
	protected int client2Snr;
	protected String client3MacAddr;
	protected int client3Rssi;
	protected int client3Snr;
	protected String client4MacAddr;
	protected int client4Rssi;
	protected int client4Snr;
	protected String client5MacAddr;
	protected int client5Rssi;
	protected int client5Snr;

/**
* The attribute names
*/
	public static final String COVERAGE_THRESHOLD = "coverageThreshold";

	public static final String FAILED_CLIENTS = "failedClients";

	public static final String TOTAL_CLIENTS = "totalClients";

	public static final String CLIENT1_MAC_ADDR = "client1MacAddr";

	public static final String CLIENT1_RSSI = "client1Rssi";

	public static final String CLIENT1_SNR = "client1Snr";

	public static final String CLIENT2_MAC_ADDR = "client2MacAddr";

	public static final String CLIENT2_RSSI = "client2Rssi";

	public static final String CLIENT2_SNR = "client2Snr";

	public static final String CLIENT3_MAC_ADDR = "client3MacAddr";

	public static final String CLIENT3_RSSI = "client3Rssi";

	public static final String CLIENT3_SNR = "client3Snr";

	public static final String CLIENT4_MAC_ADDR = "client4MacAddr";

	public static final String CLIENT4_RSSI = "client4Rssi";

	public static final String CLIENT4_SNR = "client4Snr";

	public static final String CLIENT5_MAC_ADDR = "client5MacAddr";

	public static final String CLIENT5_RSSI = "client5Rssi";

	public static final String CLIENT5_SNR = "client5Snr";

	/**
	 * Every MAC starts null and every number at zero, so an empty slot is told apart from a real
	 * zero reading only by its null MAC address.
	 */
	public CoverageHoleAlertCG() {
		super();
		coverageThreshold = 0;
		failedClients = 0;
		totalClients = 0;
		client1MacAddr = null;
		client1Rssi = 0;
		client1Snr = 0;
		client2MacAddr = null;
		client2Rssi = 0;
		client2Snr = 0;
		client3MacAddr = null;
		client3Rssi = 0;
		client3Snr = 0;
		client4MacAddr = null;
		client4Rssi = 0;
		client4Snr = 0;
		client5MacAddr = null;
		client5Rssi = 0;
		client5Snr = 0;
	}

	@Override
	public Class<?> getEntityClass() {
		// Names the concrete CoverageHoleAlert subclass as the entity type.
		return CoverageHoleAlert.class;
	}

	public int getCoverageThreshold() {
		return coverageThreshold;
	}

	public void setCoverageThreshold(int value) {
		// The int cast changes nothing; any int, negative included, is stored as given.
		coverageThreshold = value;
	}

	public int getFailedClients() {
		return failedClients;
	}

	public void setFailedClients(int value) {
		failedClients = value;
	}

	public int getTotalClients() {
		return totalClients;
	}

	public void setTotalClients(int value) {
		totalClients = value;
	}

	public String getClient1MacAddr() {
		return client1MacAddr;
	}

	/**
	 * Accepts null, which returns the address of this slot to its constructed empty state.
	 */
	public void setClient1MacAddr(String value) {
		client1MacAddr = value;
	}

	public int getClient1Rssi() {
		return client1Rssi;
	}

	public void setClient1Rssi(int value) {
		client1Rssi = value;
	}

	public int getClient1Snr() {
		return client1Snr;
	}

	public void setClient1Snr(int value) {
		client1Snr = value;
	}

	public String getClient2MacAddr() {
		return client2MacAddr;
	}

	public void setClient2MacAddr(String value) {
		client2MacAddr = value;
	}

	public int getClient2Rssi() {
		return client2Rssi;
	}

	public void setClient2Rssi(int value) {
		client2Rssi = value;
	}

	public int getClient2Snr() {
		return client2Snr;
	}

	public void setClient2Snr(int value) {
		client2Snr = value;
	}

	public String getClient3MacAddr() {
		return client3MacAddr;
	}

	public void setClient3MacAddr(String value) {
		client3MacAddr = value;
	}

	public int getClient3Rssi() {
		return client3Rssi;
	}

	public void setClient3Rssi(int value) {
		client3Rssi = value;
	}

	public int getClient3Snr() {
		return client3Snr;
	}

	public void setClient3Snr(int value) {
		client3Snr = value;
	}

	public String getClient4MacAddr() {
		return client4MacAddr;
	}

	public void setClient4MacAddr(String value) {
		client4MacAddr = value;
	}

	public int getClient4Rssi() {
		return client4Rssi;
	}

	public void setClient4Rssi(int value) {
		client4Rssi = value;
	}

	public int getClient4Snr() {
		return client4Snr;
	}

	public void setClient4Snr(int value) {
		client4Snr = value;
	}

	public String getClient5MacAddr() {
		return client5MacAddr;
	}

	public void setClient5MacAddr(String value) {
		client5MacAddr = value;
	}

	public int getClient5Rssi() {
		return client5Rssi;
	}

	public void setClient5Rssi(int value) {
		client5Rssi = value;
	}

	public int getClient5Snr() {
		return client5Snr;
	}

	public void setClient5Snr(int value) {
		client5Snr = value;
	}

	@Override
	public void propagatePartitionMask(PartitionMask value) throws InternalException,
			ObjectNotFoundException, ValidationException {
		// Runs the parent propagation, then records the mask, then saves; an exception from the
		// parent skips both later steps.
		super.propagatePartitionMask(value);
		setPartitionMask(value);
		final ObjectManager om = ObjectManager.getInstance();
		// The save result is cast, so saveObject must return a CoverageHoleAlertCG or the cast
		// throws ClassCastException.
		CoverageHoleAlertCG roundTrip = (CoverageHoleAlertCG)om.saveObject(this);
	}

	@Override
	public String getObjectName() {
		// For an object id of 7 this yields "CoverageHoleAlert 7".
		StringBuilder sb = new StringBuilder();
		sb.append(CLASSNAME); // $codepro.audit.disable combineDuplicateStrings
		sb.append(" ");
		sb.append(getObjectId());
		return sb.toString();
	}


}

/*
 * Collects the outcome of one server addition as plain mutable state: the flags, case, status and
 * stored engine are set through setters, and six name lists grow through register calls and are
 * read back through getters. No value is validated and no call order is required, so callers may
 * fill the object in any sequence and read it afterwards.
 */
package com.cisco.server.location;

import com.cisco.server.managedobjects.location.ServerEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * Outcome of adding a location server: why it was refused, or the server stored, the case of
 * configuration found on both sides (1 to 4) with its message, and the names of what has to be
 * synchronized or discovered next.
 */
public class ServerAdditionResult extends ServerResult {

	/**
	 * Both flags default to false, so a result that is never marked reads as neither an existing
	 * server nor a permission refusal.
	 */
	private boolean doesServerExist = false;
	private boolean invalidPermission = false;
	private String serverName;
	private ServerEngine serverObj;
	/**
	 * Zero until set, which lies outside the cases 1 to 4, so a reader can tell that no case was
	 * recorded.
	 */
	private int caseNumber = 0;
	private String status;
	/**
	 * Each list starts empty rather than null, so the getters below can be iterated without a null
	 * check even when nothing was registered.
	 */
	private List<String> designsToSynchronize = new ArrayList<String>();
	private List<String> trackGroupsToSynchronize = new ArrayList<String>();
	private List<String> switchesToSynchronize = new ArrayList<String>();
	private List<String> wiredSwitchesToSynchronize = new ArrayList<String>();
	private List<String> switchesToDiscover = new ArrayList<String>();
	private List<String> wiredSwitchesToDiscover = new ArrayList<String>();

	public boolean getDoesServerExist() {
		return doesServerExist;
	}

	public void setDoesServerExist(boolean doesServerExist) {
		this.doesServerExist = doesServerExist;
	}

	public boolean getInvalidPermission() {
		return invalidPermission;
	}

	public void setInvalidPermission(boolean invalidPermission) {
		this.invalidPermission = invalidPermission;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public ServerEngine getServerObj() {
		return serverObj;
	}

	public void setServerObj(ServerEngine serverObj) {
		this.serverObj = serverObj;
	}

	public int getCaseNumber() {
		return caseNumber;
	}

	public void setCaseNumber(int caseNumber) {
		this.caseNumber = caseNumber;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Appends without checking for duplicates, so registering the same name twice yields two
	 * entries, kept in call order.
	 */
	public void registerDesignToSynchronize(String name) {
		designsToSynchronize.add(name);
	}

	public void registerTrackGroupToSynchronize(String name) {
		trackGroupsToSynchronize.add(name);
	}

	public void registerSwitchToSynchronize(String name) {
		switchesToSynchronize.add(name);
	}

	public void registerWiredSwitchToSynchronize(String ipAddress) {
		wiredSwitchesToSynchronize.add(ipAddress);
	}

	public void registerSwitchToDiscover(String ipAddress) {
		switchesToDiscover.add(ipAddress);
	}

	public void registerWiredSwitchToDiscover(String ipAddress) {
		wiredSwitchesToDiscover.add(ipAddress);
	}

	/**
	 * Returns the live list itself, not a copy, so a caller that adds or removes entries changes
	 * this result.
	 */
	public List<String> getDesignsToSynchronize() {
		return designsToSynchronize;
	}

	public List<String> getTrackGroupsToSynchronize() {
		return trackGroupsToSynchronize;
	}

	public List<String> getSwitchesToSynchronize() {
		return switchesToSynchronize;
	}

	public List<String> getWiredSwitchesToSynchronize() {
		return wiredSwitchesToSynchronize;
	}

	public List<String> getSwitchesToDiscover() {
		return switchesToDiscover;
	}

	public List<String> getWiredSwitchesToDiscover() {
		return wiredSwitchesToDiscover;
	}
}

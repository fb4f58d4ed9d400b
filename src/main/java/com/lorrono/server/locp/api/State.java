package com.lorrono.server.locp.api;

/**
 * The state of a reported device (e.g. active or inactive) and when it was reached, in seconds
 * before the report.
 */
public class State extends LocpElement<State> {

	public static final int INACTIVE = 0;
	public static final int ACTIVE = 1;

	private int stateValue;
	private int timestamp;

	public int getStateValue() {
		return stateValue;
	}

	public void setStateValue(int stateValue) {
		this.stateValue = stateValue;
	}

	public int getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(int timestamp) {
		this.timestamp = timestamp;
	}
}

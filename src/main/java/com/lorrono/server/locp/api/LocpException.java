package com.lorrono.server.locp.api;

/**
 * A LOCP message could not be sent or answered.
 */
public class LocpException extends Exception {

	public LocpException(String message) {
		super(message);
	}
}

package com.lorrono.server.locp.api;

/**
 * A request could not be written to its target.
 */
public class LocpSendErrorException extends LocpException {

	public LocpSendErrorException(String message) {
		super(message);
	}
}

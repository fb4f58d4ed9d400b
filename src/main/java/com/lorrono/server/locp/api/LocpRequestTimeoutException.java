package com.lorrono.server.locp.api;

/**
 * No response came for a request within the response timeout, retries included.
 */
public class LocpRequestTimeoutException extends LocpException {

	public LocpRequestTimeoutException(String message) {
		super(message);
	}
}

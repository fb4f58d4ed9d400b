package com.lorrono.server.locp.api;

/**
 * Answer to an EchoRequest. It has no elements.
 */
public class EchoResponse extends LocpResponse<EchoResponse> {

	public String toString() {
		return "<EchoResponse />";
	}
}

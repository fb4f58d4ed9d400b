package com.lorrono.server.locp.api;

/**
 * Keep-alive request; the peer answers with an EchoResponse. It has no elements.
 */
public class EchoRequest extends LocpRequest<EchoRequest> {

	public String toString() {
		return "<EchoRequest />";
	}
}

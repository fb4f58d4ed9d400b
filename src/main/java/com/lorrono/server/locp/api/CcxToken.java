package com.lorrono.server.locp.api;

/**
 * The opaque token that identifies a location report to a CCX client.
 */
public class CcxToken {

	private byte[] value;

	public byte[] getValue() {
		return value;
	}

	public void setValue(byte[] value) {
		this.value = value;
	}
}

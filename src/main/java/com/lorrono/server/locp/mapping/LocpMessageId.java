package com.lorrono.server.locp.mapping;

/**
 * Message ids, by their 16-bit wire code.
 */
public enum LocpMessageId {
	ECHO_REQUEST(0x0001),
	ECHO_RESPONSE(0x0002),
	SPECTRUM_MEASUREMENT_REQUEST(0x0030),
	SPECTRUM_MEASUREMENT_RESPONSE(0x0031);

	private final int value;

	private LocpMessageId(int value) {
		this.value = value;
	}

	public int value() {
		return value;
	}

	/** Null for an unknown code. */
	public static LocpMessageId fromValue(int value) {
		for (LocpMessageId id : values()) {
			if (id.value == value) {
				return id;
			}
		}
		return null;
	}
}

package com.lorrono.server.locp.mapping;

/**
 * Element types, by their 16-bit wire code.
 */
public enum LocpElementType {
	MAC_ADDRESS(0x0001),
	ENTRY_COUNT(0x0002),
	STATE(0x0003),
	AP_RSSI_MEASUREMENTS(0x0004),
	SPECTRUM_MEASUREMENT_OPTIONS(0x0010),
	INTERFERING_DEVICE(0x0011),
	CHANNEL_AIR_QUALITY(0x0012);

	private final int value;

	private LocpElementType(int value) {
		this.value = value;
	}

	public int value() {
		return value;
	}

	/** Null for an unknown code. */
	public static LocpElementType fromValue(int value) {
		for (LocpElementType t : values()) {
			if (t.value == value) {
				return t;
			}
		}
		return null;
	}
}

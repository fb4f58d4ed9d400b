package com.lorrono.server.locp.api;

/**
 * Kinds of location a location value can carry.
 */
public class LocationDescriptor {

	/** How the location is written. */
	public enum Format {
		GEO(0), CIVIC(1), CISCO(2);

		private final int value;

		private Format(int value) {
			this.value = value;
		}

		public int value() {
			return value;
		}
	}
}

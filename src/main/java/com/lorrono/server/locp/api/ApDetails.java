/*
 * Holds the mode, MAC address and slot id reported for an access point, with a lookup that turns a
 * raw mode integer into an ApMode. Unknown integers still produce an ApMode, whose getEnum returns
 * null, so the raw value is kept rather than rejected.
 */
package com.lorrono.server.locp.api;

public class ApDetails extends LocpElement<ApDetails> {

	private ApMode apMode = null;
	private String macAddress = null;
	private byte slotId = 0;
	
	public interface ApMode<T extends Enum<T>> {
		int value();
		Enum<T> getEnum();
	}

	public static enum ApModeEnum implements ApMode<ApModeEnum> {
		LOCAL(0),
		MONITOR(1),
		REMOTE(2),
		ROGUE_DETECTOR(3);

		private int value;

		ApModeEnum(int value) {
			this.value = value;
		}

		public int value() {
			return value;
		}	

		/**
		 * Scans the constants in declaration order: 2 gives REMOTE, while 9 gives a new wrapper
		 * whose value() is 9.
		 */
		public static ApMode fromValue(final int val) {
			ApMode mode = null;
			
			for (ApMode value : values()) {
				if (value.value() == val) {
					mode = value;
					break;
				}
			}
			
			// handle the case where the value isn't defined
			if (mode == null) {
				mode = new ApMode() {
					final int value = val;
					
					public Enum getEnum() {
						return null;
					}

					public int value() {
						return value;
					}
					
				};
			}
			
			return mode;
		}
		
		public Enum<ApModeEnum> getEnum() {
			return this;
		}


	}
	
	public ApMode getApMode() {
		return apMode;
	}
	
	public void setApMode(ApMode apMode) {
		this.apMode = apMode;
	}
	
	public String getMacAddress() {
		return macAddress;
	}
	
	public void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
	}

	public byte getSlotId() {
		return slotId;
	}

	public void setSlotId(byte slotId) {
		this.slotId = slotId;
	}
	
	
}

/*
 * Holds the 802.11 details of a station: reason, status and protocol codes plus capability flags
 * and a raw status code. Each coded field has an interface and an enum; fromValue returns the
 * matching constant or, for an unlisted integer, a wrapper that keeps the integer and whose
 * getEnum returns null. Callers can thus store any received code and test getEnum for null to tell
 * known codes from unknown ones.
 */
package com.lorrono.server.locp.api;

public class Ieee802_11Details extends LocpElement<Ieee802_11Details>{

	private ReasonCode reasonCode = null;
	private Status status = null;
	private Protocol protocol = null;
	private boolean cfPollable = false;
	private boolean cfPollRequest = false;
	private boolean channelAgilityEnabled = false;
	private boolean pbccOptionImplemented = false;
	private boolean shortPreambleOptionImplemented = false;
	/**
	 * Set independently of the status field; nothing here keeps the two consistent.
	 */
	private short statusCode = 0;

	public boolean isCfPollable() {
		return cfPollable;
	}

	public void setCfPollable(boolean cfPollable) {
		this.cfPollable = cfPollable;
	}

	public boolean isCfPollRequest() {
		return cfPollRequest;
	}

	public void setCfPollRequest(boolean cfPollRequest) {
		this.cfPollRequest = cfPollRequest;
	}

	public boolean isChannelAgilityEnabled() {
		return channelAgilityEnabled;
	}

	public void setChannelAgilityEnabled(boolean channelAgilityEnabled) {
		this.channelAgilityEnabled = channelAgilityEnabled;
	}

	public boolean isPbccOptionImplemented() {
		return pbccOptionImplemented;
	}

	public void setPbccOptionImplemented(boolean pbccOptionImplemented) {
		this.pbccOptionImplemented = pbccOptionImplemented;
	}

	public Protocol getProtocol() {
		return protocol;
	}

	public void setProtocol(Protocol protocol) {
		this.protocol = protocol;
	}

	public ReasonCode getReasonCode() {
		return reasonCode;
	}

	public void setReasonCode(ReasonCode reasonCode) {
		this.reasonCode = reasonCode;
	}

	public boolean isShortPreambleOptionImplemented() {
		return shortPreambleOptionImplemented;
	}

	public void setShortPreambleOptionImplemented(boolean shortPreambleOptionImplemented) {
		this.shortPreambleOptionImplemented = shortPreambleOptionImplemented;
	}

	public Status getStatus() {
		return status;
	}

	public void setStatus(Status status) {
		this.status = status;
	}

	public short getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(short statusCode) {
		this.statusCode = statusCode;
	}
	
	/**
	 * Typed as an interface so the field can hold either a ProtocolEnum constant or an
	 * unknown-code wrapper.
	 */
	public interface Protocol<T extends Enum<T>>	{
		int value();
		Enum<T> getEnum();
	}

	public static enum ProtocolEnum implements Protocol<ProtocolEnum>{
		DOT11A(1),
		DOT11B(2),
		DOT11G(3),
		UNKNOWN(4),
		MOBILE(5),
		DOT11N24(6),
		DOT11N5(7);

		private int value;

		ProtocolEnum(int value) {
			this.value = value;
		}

		public int value() {
			return value;
		}	

		/**
		 * Linear scan: 6 gives DOT11N24, while 0 gives a fresh wrapper each call, so two lookups
		 * of the same unknown code are different objects.
		 */
		public static Protocol fromValue(final int val) {
			Protocol protocol = null;

			for (Protocol current : values()) {
				if (current.value() == val) {
					protocol = current;
					break;
				}
			}
			
			// handle the case where the value isn't defined
			if (protocol == null) {
				protocol = new Protocol() {
					final int value = val;
					
					public int value() {
						return value;
					}
					
					// Null here is the only sign that the code was not one of the listed
					// constants.
					public Enum getEnum() {
						return null;
					}
				};
			}

			return protocol;
		}

		public Enum<ProtocolEnum> getEnum() {
			return this;
		}

	}
	
	public interface ReasonCode<T extends Enum<T>> {
		int value();
		Enum<T> getEnum();
	}
	
	public static enum ReasonCodeEnum implements ReasonCode<ReasonCodeEnum>{
		UNSPECIFIED(1),
		PREVIOUS_AUTH_NOT_VALID(2),
		DEAUTHENTICATION_LEAVING(3),
		DISASSOCIATION_DUE_TO_INACTIVITY(4),
		DISASSOCIATION_AP_BUSY(5),
		CLASS2_FRAME_FROM_NON_AUTH_STATION(6),
		CLASS2_FRAME_FROM_NON_ASS_STATION(7),
		DISASSOCIATION_STATE_HAS_LEFT(8),
		STA_REQ_ASSOCIATION_WITHOUT_AUTH(9),
		/**
		 * Codes 10 to 98 are unlisted and come back from fromValue as wrappers.
		 */
		MISSING_REASON_CODE(99);

		private int value;

		ReasonCodeEnum(int value) {
			this.value = value;
		}

		public int value() {
			return value;
		}	

		/**
		 * 4 gives DISASSOCIATION_DUE_TO_INACTIVITY; 0 gives a wrapper holding 0.
		 */
		public static ReasonCode fromValue(final int val) {
			ReasonCode code = null;

			for (ReasonCode value : values()) {
				if (value.value() == val) {
					code = value;
					break;
				}
			}
			
			// handle the case where the value isn't defined
			if (code == null) {
				code = new ReasonCode() {
					final int value = val;
					
					public int value() {
						return value;
					}
					
					public Enum getEnum() {
						return null;
					}
				};
			}

			return code;
		}

		public Enum<ReasonCodeEnum> getEnum() {
			return this;
		}

	}

	public interface Status<T extends Enum<T>> {
		int value();
		Enum<T> getEnum();
	}

	public static enum StatusEnum implements Status<StatusEnum>{
		IDLE(0),
		AAA_PENDING(1),
		AUTHENTICATED(2),
		ASSOCIATED(3),
		POWERSAVE(4),
		DISASSOCIATED(5),
		TO_BE_DELETED(6),
		PROBING(7),
		BLACK_LISTED(8);

		private int value;

		StatusEnum(int value) {
			this.value = value;
		}

		public int value() {
			return value;
		}	

		/**
		 * Values 0 to 8 map to constants in order; any other value, such as 9, gives a wrapper.
		 */
		public static Status fromValue(final int val) {
			Status status = null;

			for (Status current : values()) {
				if (current.value() == val) {
					status = current;
					break;
				}
			}
		
			
			// handle the case where the value isn't defined
			if (status == null) {
				status = new Status() {
					final int value = val;
					
					public int value() {
						return value;
					}
					
					public Enum getEnum() {
						return null;
					}
				};
			}

			return status;
		}
		
		public Enum<StatusEnum> getEnum() {
			return this;
		}


	}

}

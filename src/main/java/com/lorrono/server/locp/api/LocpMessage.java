package com.lorrono.server.locp.api;

/**
 * A LOCP message: on the wire a 16-bit message id, a sequence byte and a spare byte, then its
 * elements. The context carries what the transport knows about it (sequence number, id).
 */
public abstract class LocpMessage<T extends LocpMessage> extends BaseNode<T> {

	private Context context;

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	/** Transport data of one message. */
	public static class Context {
		private final LocpMessage message;

		public Context(LocpMessage message) {
			this.message = message;
		}

		public LocpMessage getMessage() {
			return message;
		}
	}
}

package com.lorrono.server.locp.session;

import com.lorrono.server.locp.api.LocpMessage;

/**
 * Receives the outcome of one request: the reply, a timeout after the retries, or a send error.
 * Exactly one of the three is called. The target and sequence number are set when the request is
 * sent.
 */
public abstract class LocpReplyHandler {

	protected LocpSessionTarget target;
	protected int sequenceNumber;

	final void process(LocpMessage message) {
		processImpl(message);
	}

	final void processTimeout(int retries) {
		processTimeoutImpl(retries);
	}

	final void processError(String errorMessage) {
		processErrorImpl(errorMessage);
	}

	protected abstract void processImpl(LocpMessage message);

	protected abstract void processTimeoutImpl(int retries);

	protected abstract void processErrorImpl(String errorMessage);
}

package com.lorrono.server.locp.session;

import com.lorrono.server.locp.api.LocpMessage;

/**
 * The application side of the LOCP sessions: gets every message that is no reply to a request of
 * this side, is told of status changes, and decides whether an incoming session is accepted.
 */
public abstract class LocpMessageDelegate {

	final void process(LocpSessionTarget target, LocpMessage message) {
		processImpl(target, message);
	}

	final void targetStatusChanged(LocpSessionTarget target) {
		targetStatusChangedImpl(target);
	}

	final boolean allowIncomingSession(LocpSessionTarget target) {
		return allowIncomingSessionImpl(target);
	}

	protected abstract void processImpl(LocpSessionTarget target, LocpMessage message);

	protected abstract void targetStatusChangedImpl(LocpSessionTarget target);

	protected abstract boolean allowIncomingSessionImpl(LocpSessionTarget target);
}

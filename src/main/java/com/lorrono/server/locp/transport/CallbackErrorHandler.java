package com.lorrono.server.locp.transport;

/**
 * Told of a failure of a dispatcher operation that ran later on a selector thread.
 */
public interface CallbackErrorHandler {

	void handleError(Exception e);
}

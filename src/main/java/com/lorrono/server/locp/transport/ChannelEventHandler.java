package com.lorrono.server.locp.transport;

/**
 * Handles a channel event (readable, writable, acceptable) on a thread of the LOCP pool. The
 * interest that fired is cleared before the handler runs; the handler adds it again when it wants
 * the next event.
 */
public interface ChannelEventHandler {

	void handle(ChannelEventStatus eventStatus);
}

package com.lorrono.server.locp.transport;

import java.nio.channels.SelectableChannel;

/**
 * Selects on registered channels and hands their events to handlers. Every operation runs later on
 * the selector thread; failures go to the given error handler.
 */
public interface ChannelEventDispatcher {

	void start();

	void terminate();

	void register(SelectableChannel channel, ChannelEventHandler handler, int interests,
		CallbackErrorHandler errorHandler);

	void cancel(SelectableChannel channel, CallbackErrorHandler errorHandler);

	void addInterests(SelectableChannel channel, int ops, CallbackErrorHandler errorHandler);

	void removeInterests(SelectableChannel channel, int ops, CallbackErrorHandler errorHandler);

	void changeInterests(SelectableChannel channel, int ops, CallbackErrorHandler errorHandler);
}

package com.lorrono.server.locp.transport;

import java.io.IOException;
import java.nio.channels.SelectableChannel;

/**
 * This provides the abstract base class for all implementations.
 */
public abstract class IOTransportBase implements IOTransport {

	protected LocpEndPoint endPoint = null;
	/** The channel being managed by this instance of the transport */
	protected SelectableChannel channel;
	protected ChannelEventDispatcher dispatcher;

	/**
	 * <u>Access for children only </u><br>
	 * This protected constructor is available only to children of this class.
	 * 
	 * @param channel
	 *            the channel enclosed by this transport implementation.
	 * @param dispatcher
	 *            the dispatcher delivering the channel's events
	 */
	protected IOTransportBase(SelectableChannel channel, ChannelEventDispatcher dispatcher) {
		this.channel = channel;
		this.dispatcher = dispatcher;

	}

	public void setEndPoint(LocpEndPoint endPoint) {
		this.endPoint = endPoint;
	}

	public SelectableChannel channel() {
		return channel;
	}

	public void close() throws IOException {
		channel.close();
	}

	public void addInterests(int ops, CallbackErrorHandler errorHandler) {
		this.dispatcher.addInterests(channel, ops, errorHandler);

	}

	public void cancel(CallbackErrorHandler errorHandler) {
		dispatcher.cancel(channel, errorHandler);

	}

	public void changeInterests(int ops, CallbackErrorHandler errorHandler) {
		dispatcher.changeInterests(channel, ops, errorHandler);

	}

	public void register(ChannelEventHandler eventHandler, int interestOps, CallbackErrorHandler errorHandler) {
		dispatcher.register(channel, eventHandler, interestOps, errorHandler);

	}

	public void removeInterests(int ops, CallbackErrorHandler errorHandler) {
		dispatcher.removeInterests(channel, ops, errorHandler);

	}

	/**
	 * @return the string representation of the enclosed channel
	 */
	public String toString() {
		return channel.toString();
	}
}

/*
 * Declares a connection's byte I/O and its dispatcher registration; LocpEndPoint sets itself as
 * the end point, registers an RxHandler for OP_READ, and adds OP_READ again after each read,
 * because firing clears that interest.
 */
package com.lorrono.server.locp.transport;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SelectableChannel;

/**
 * A connection's byte stream (plain TCP) and its registration with the dispatcher.
 */
public interface IOTransport {

	void setEndPoint(LocpEndPoint endPoint);

	SelectableChannel channel();

	int read(ByteBuffer buffer) throws IOException;

	int write(ByteBuffer buffer) throws IOException;

	void close() throws IOException;

	int getPort();

	InetAddress getInetAddress();

	/**
	 * Failures reach the error handler instead of this call, and LocpEndPoint's handlers respond
	 * by failing the connection.
	 */
	void register(ChannelEventHandler eventHandler, int interestOps, CallbackErrorHandler errorHandler);

	void addInterests(int ops, CallbackErrorHandler errorHandler);

	void removeInterests(int ops, CallbackErrorHandler errorHandler);

	void changeInterests(int ops, CallbackErrorHandler errorHandler);

	void cancel(CallbackErrorHandler errorHandler);
}

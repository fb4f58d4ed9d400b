/*
 * Wraps a SocketChannel as a TCP transport, adding byte counts to the end point, if one is set,
 * after each read and write. Address and port come from the channel's socket.
 */
package com.lorrono.server.locp.transport;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;

/**
 * Simple TCP level transport.
 * 
 */
public class IOTransportTcp extends IOTransportBase {

	public IOTransportTcp(SocketChannel channel, ChannelEventDispatcher dispatcher) {
		super(channel, dispatcher);
	}

	/**
	 * Bytes are counted only after setEndPoint has supplied an end point; the cast holds because
	 * the constructor accepts only a SocketChannel.
	 */
	public int read(ByteBuffer buffer) throws IOException {
		int num = ((SocketChannel) channel).read(buffer);
		if (endPoint != null)
			endPoint.addToTotalBytesReceived(num);
		return num;
	}

	public int write(ByteBuffer buffer) throws IOException {
		int num = ((SocketChannel) channel).write(buffer);
		if (endPoint != null)
			endPoint.addToTotalBytesSent(num);
		return num;
	}

	public int getPort() {
		return ((SocketChannel) channel).socket().getPort();
	}

	public InetAddress getInetAddress() {
		return ((SocketChannel) channel).socket().getInetAddress();
	}

	/**
	 * Builds "TCP[" + address + ":" + port + "]" from the socket's remote address and port.
	 */
	public String toString() {
		StringBuffer buf = new StringBuffer("TCP[");
		buf.append(getInetAddress()).append(":").append(getPort()).append("]");
		return buf.toString();
	}
}

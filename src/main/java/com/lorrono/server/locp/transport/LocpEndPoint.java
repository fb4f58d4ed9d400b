package com.lorrono.server.locp.transport;

import com.lorrono.server.locp.LogUtil;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.SocketChannel;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * One LOCP connection. On the TCP stream each LOCP message is preceded by its length as a 4-byte
 * big-endian int, since the message header carries none. Complete messages go to the listener,
 * and so does every status change.
 */
public class LocpEndPoint {

	/** Connection states. */
	public enum Status {
		INACTIVE, ACTIVE, CLOSED
	}

	/** Receives the messages and status changes of an end point. */
	public interface Listener {
		void messageReceived(LocpEndPoint endPoint, ByteBuffer message);

		void statusChanged(LocpEndPoint endPoint);
	}

	/** Largest message accepted from a peer. */
	public static final int MAX_MESSAGE_LENGTH = 1 << 20;

	IOTransport transport;
	private IOChannel channel;
	private final Listener listener;
	private final AtomicReference<Status> status = new AtomicReference<Status>(Status.INACTIVE);
	private final AtomicLong totalBytesReceived = new AtomicLong();
	private final AtomicLong totalBytesSent = new AtomicLong();
	private final Object readLock = new Object();

	private LocpEndPoint(SocketChannel socketChannel, ChannelEventDispatcher dispatcher, boolean client,
		Listener listener) throws IOException {
		this.listener = listener;
		this.transport = new IOTransportTcp(socketChannel, dispatcher);
		this.transport.setEndPoint(this);
		this.channel = client ? IOChannel.getInstanceClientMode(this) : IOChannel.getInstanceServerMode(this);
		changeStatus(Status.INACTIVE, Status.ACTIVE);
		transport.register(new RxHandler(), SelectionKey.OP_READ, new CallbackErrorHandler() {
			public void handleError(Exception e) {
				fail("register", e);
			}
		});
	}

	/**
	 * Connects to the peer, waiting at most timeoutMillis. An unresolved address throws
	 * UnresolvedAddressException; a refused or timed out connection an IOException.
	 */
	public static LocpEndPoint connect(InetSocketAddress address, int timeoutMillis,
		ChannelEventDispatcher dispatcher, Listener listener) throws IOException {
		if (address.isUnresolved()) {
			throw new java.nio.channels.UnresolvedAddressException();
		}
		SocketChannel sc = SocketChannel.open();
		try {
			sc.socket().connect(address, timeoutMillis);
			sc.socket().setTcpNoDelay(true);
			return new LocpEndPoint(sc, dispatcher, true, listener);
		} catch (IOException e) {
			sc.close();
			throw e;
		}
	}

	/** Wraps a connection accepted from a peer. */
	public static LocpEndPoint accepted(SocketChannel sc, ChannelEventDispatcher dispatcher, Listener listener)
		throws IOException {
		sc.socket().setTcpNoDelay(true);
		return new LocpEndPoint(sc, dispatcher, false, listener);
	}

	public Status getStatus() {
		return status.get();
	}

	/** Moves from one status to another; false when the end point was not in the first. */
	public boolean changeStatus(Status from, Status to) {
		boolean changed = status.compareAndSet(from, to);
		if (changed && from != to) {
			LogUtil.trace("LocpEndPoint status (endPoint,from,to)", this, from, to);
			listener.statusChanged(this);
		}
		return changed;
	}

	public void addToTotalBytesReceived(int count) {
		if (count > 0) {
			totalBytesReceived.addAndGet(count);
		}
	}

	public void addToTotalBytesSent(int count) {
		if (count > 0) {
			totalBytesSent.addAndGet(count);
		}
	}

	public long getTotalBytesReceived() {
		return totalBytesReceived.get();
	}

	public long getTotalBytesSent() {
		return totalBytesSent.get();
	}

	/** Queues one message (its bytes from position to limit) for writing. */
	public void send(ByteBuffer message) throws IOException {
		IOChannel ch = channel;
		if (ch == null || getStatus() != Status.ACTIVE) {
			throw new IOException("LOCP connection " + this + " is " + getStatus());
		}
		ByteBuffer framed = ByteBuffer.allocate(4 + message.remaining());
		framed.putInt(message.remaining());
		framed.put(message);
		framed.flip();
		ch.write(framed);
	}

	/** Closes the connection; the status becomes CLOSED. */
	public void close() {
		Status old = status.getAndSet(Status.CLOSED);
		IOChannel ch = channel;
		channel = null;
		if (ch != null) {
			try {
				ch.close();
			} catch (IOException e) {
				LogUtil.throwing("LocpEndPoint", "close", e);
			}
		}
		if (old != Status.CLOSED) {
			listener.statusChanged(this);
		}
	}

	private void fail(String where, Exception e) {
		LogUtil.trace("LocpEndPoint failure (endPoint,where,exception)", this, where, e);
		if (changeStatus(Status.ACTIVE, Status.INACTIVE)) {
			IOChannel ch = channel;
			channel = null;
			if (ch != null) {
				try {
					ch.close();
				} catch (IOException ce) {
					LogUtil.throwing("LocpEndPoint", "fail", ce);
				}
			}
		}
	}

	public String toString() {
		IOTransport t = transport;
		return t == null ? "LocpEndPoint[closed]" : "LocpEndPoint" + t;
	}

	/** Reads what arrived, passes on each complete message and asks for the next read. */
	private class RxHandler implements ChannelEventHandler {
		public void handle(ChannelEventStatus eventStatus) {
			synchronized (readLock) {
				IOChannel ch = channel;
				if (ch == null) {
					return;
				}
				try {
					int n;
					while ((n = ch.read()) > 0) {
						// keep reading until the socket has nothing more
					}
					ByteBuffer buf = ch.readBuffer;
					buf.flip();
					while (buf.remaining() >= 4) {
						int length = buf.getInt(buf.position());
						if (length < 0 || length > MAX_MESSAGE_LENGTH) {
							throw new IOException("Invalid LOCP message length " + length);
						}
						if (buf.remaining() < 4 + length) {
							break;
						}
						buf.getInt();
						byte[] message = new byte[length];
						buf.get(message);
						listener.messageReceived(LocpEndPoint.this, ByteBuffer.wrap(message));
					}
					buf.compact();
					if (n < 0) {
						fail("read", new IOException("Connection closed by peer"));
						return;
					}
					ch.getTransport().addInterests(SelectionKey.OP_READ, new CallbackErrorHandler() {
						public void handleError(Exception e) {
							fail("addInterests", e);
						}
					});
				} catch (Exception e) {
					fail("read", e);
				}
			}
		}
	}
}

package com.lorrono.server.locp.transport;

import com.lorrono.server.locp.LogUtil;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.SocketChannel;
import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLEngineResult;

/**
 * One LOCP connection, over TLS when an SSL context is given, else plain TCP. On the stream each
 * LOCP message is preceded by its length as a 4-byte big-endian int, since the message header
 * carries none. Complete messages go to the listener, and so does every status change.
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
	/** The TLS engine, null for plain TCP. */
	private final SSLEngine engine;
	/** Decrypted bytes not yet taken as messages. */
	private ByteBuffer appIn;
	/** Messages waiting for the TLS handshake to finish. */
	private final LinkedList<ByteBuffer> pendingOut = new LinkedList<ByteBuffer>();

	private LocpEndPoint(SocketChannel socketChannel, ChannelEventDispatcher dispatcher, boolean client,
		Listener listener, SSLContext ssl) throws IOException {
		this.listener = listener;
		this.transport = new IOTransportTcp(socketChannel, dispatcher);
		this.transport.setEndPoint(this);
		this.channel = client ? IOChannel.getInstanceClientMode(this) : IOChannel.getInstanceServerMode(this);
		if (ssl != null) {
			InetSocketAddress remote = (InetSocketAddress) socketChannel.socket().getRemoteSocketAddress();
			engine = ssl.createSSLEngine(remote.getHostString(), remote.getPort());
			engine.setUseClientMode(client);
			appIn = ByteBuffer.allocate(engine.getSession().getApplicationBufferSize());
			engine.beginHandshake();
			synchronized (readLock) {
				pump();
			}
		} else {
			engine = null;
		}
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
		ChannelEventDispatcher dispatcher, Listener listener, SSLContext ssl) throws IOException {
		if (address.isUnresolved()) {
			throw new java.nio.channels.UnresolvedAddressException();
		}
		SocketChannel sc = SocketChannel.open();
		try {
			sc.socket().connect(address, timeoutMillis);
			sc.socket().setTcpNoDelay(true);
			return new LocpEndPoint(sc, dispatcher, true, listener, ssl);
		} catch (IOException e) {
			sc.close();
			throw e;
		}
	}

	/** Wraps a connection accepted from a peer. */
	public static LocpEndPoint accepted(SocketChannel sc, ChannelEventDispatcher dispatcher, Listener listener,
		SSLContext ssl) throws IOException {
		sc.socket().setTcpNoDelay(true);
		return new LocpEndPoint(sc, dispatcher, false, listener, ssl);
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
		if (engine == null) {
			ch.write(framed);
			return;
		}
		synchronized (readLock) {
			pendingOut.add(framed);
			pump();
		}
	}

	/**
	 * Moves TLS data as far as it can: runs handshake tasks, writes handshake records and queued
	 * messages, and decrypts what was read into appIn. Call with readLock held.
	 */
	private void pump() throws IOException {
		IOChannel ch = channel;
		if (ch == null) {
			throw new IOException("LOCP connection " + this + " is closed");
		}
		ByteBuffer netIn = ch.readBuffer;
		netIn.flip();
		try {
			while (true) {
				SSLEngineResult.HandshakeStatus hs = engine.getHandshakeStatus();
				if (hs == SSLEngineResult.HandshakeStatus.NEED_TASK) {
					Runnable task;
					while ((task = engine.getDelegatedTask()) != null) {
						task.run();
					}
				} else if (hs == SSLEngineResult.HandshakeStatus.NEED_WRAP) {
					wrap(ch, ByteBuffer.allocate(0));
				} else if (hs == SSLEngineResult.HandshakeStatus.NEED_UNWRAP) {
					if (!unwrap(netIn)) {
						return;
					}
				} else {
					boolean progress = false;
					while (!pendingOut.isEmpty()) {
						ByteBuffer b = pendingOut.getFirst();
						int before = b.remaining();
						wrap(ch, b);
						if (b.remaining() < before) {
							progress = true;
						}
						if (b.hasRemaining()) {
							break;
						}
						pendingOut.removeFirst();
						progress = true;
					}
					if (unwrap(netIn)) {
						progress = true;
					}
					if (!progress) {
						return;
					}
				}
			}
		} finally {
			netIn.compact();
		}
	}

	private void wrap(IOChannel ch, ByteBuffer src) throws IOException {
		ByteBuffer net = ByteBuffer.allocate(engine.getSession().getPacketBufferSize());
		SSLEngineResult r = engine.wrap(src, net);
		if (r.getStatus() == SSLEngineResult.Status.CLOSED) {
			throw new IOException("TLS session closed");
		}
		net.flip();
		if (net.hasRemaining()) {
			ch.write(net);
		}
	}

	/** Decrypts one record into appIn; false when a whole record has not arrived yet. */
	private boolean unwrap(ByteBuffer netIn) throws IOException {
		if (!netIn.hasRemaining()) {
			return false;
		}
		int appSize = engine.getSession().getApplicationBufferSize();
		if (appIn.remaining() < appSize) {
			ByteBuffer bigger = ByteBuffer.allocate(appIn.position() + appSize);
			appIn.flip();
			bigger.put(appIn);
			appIn = bigger;
		}
		SSLEngineResult r = engine.unwrap(netIn, appIn);
		if (r.getStatus() == SSLEngineResult.Status.CLOSED) {
			throw new IOException("TLS session closed by peer");
		}
		if (r.getStatus() == SSLEngineResult.Status.BUFFER_UNDERFLOW) {
			return false;
		}
		return r.bytesConsumed() > 0 || r.bytesProduced() > 0;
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
					if (engine != null) {
						pump();
						buf = appIn;
					}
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
						buf.compact();
						listener.messageReceived(LocpEndPoint.this, ByteBuffer.wrap(message));
						if (engine != null) {
							buf = appIn;
						}
						buf.flip();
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

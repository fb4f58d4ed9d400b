/*
 * Runs this server's LOCP sessions: it opens outgoing connections, accepts incoming ones, encodes
 * outgoing messages and decodes what arrives. A request sent with a handler is kept in pending,
 * keyed by target and low sequence byte, until one of three things ends it: received finds the
 * matching response, its Pending timer task gives up after the resends, or failPending ends it
 * when the connection drops or the target is removed. pending is a plain HashMap and is only
 * touched while holding its own lock. init must run before getInstance returns anything.
 */
package com.lorrono.server.locp.session;

import com.lorrono.datamodel.ops.AesLocpParams;
import com.lorrono.server.locp.LogUtil;
import com.lorrono.server.locp.api.EchoRequest;
import com.lorrono.server.locp.api.EchoResponse;
import com.lorrono.server.locp.api.LocpException;
import com.lorrono.server.locp.api.LocpMessage;
import com.lorrono.server.locp.api.LocpRequest;
import com.lorrono.server.locp.api.LocpResponse;
import com.lorrono.server.locp.mapping.LocpMessageCodec;
import com.lorrono.server.locp.mapping.LocpMessageMapper;
import com.lorrono.server.locp.transport.ChannelEventDispatcher;
import com.lorrono.server.locp.transport.ChannelEventDispatcherImpl;
import com.lorrono.server.locp.transport.ChannelEventHandler;
import com.lorrono.server.locp.transport.ChannelEventStatus;
import com.lorrono.server.locp.transport.CallbackErrorHandler;
import com.lorrono.server.locp.transport.LocpEndPoint;
import com.lorrono.server.locp.transport.SSLContextFactory;
import com.lorrono.server.locp.util.LocpThreadPool;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.nio.channels.UnresolvedAddressException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.SSLContext;

/**
 * Keeps the LOCP session targets, sends messages to them and routes what they send: a response
 * goes to the reply handler of its request (matched by target and sequence number), anything else
 * to the message delegate. A request without response is sent again after the response timeout,
 * up to MAX_RETRIES times, before its handler is told of the timeout. Every echo interval each
 * connected target is sent an EchoRequest; one that has sent nothing for the neighbor dead
 * interval is closed.
 */
public class LocpSessionManager {

	/** The LOCP port; the system property locp.port overrides it. */
	public static final int DEFAULT_PORT = Integer.getInteger("locp.port", 16113).intValue();
	/**
	 * A request is written at most MAX_RETRIES + 1 times before its timeout is reported.
	 */
	public static final int MAX_RETRIES = 2;
	private static final int CONNECT_TIMEOUT_MILLIS = 5000;

	private static LocpSessionManager instance = null;

	private final LocpMessageDelegate delegate;
	private final AesLocpParams params;
	private final SSLContextFactory sslContextFactory;
	/** TLS context of the sessions; null means plain TCP. */
	private final SSLContext sslContext;
	private final ChannelEventDispatcher dispatcher;
	private final Map<LocpSessionTarget.Key, LocpSessionTarget> targets =
		new ConcurrentHashMap<LocpSessionTarget.Key, LocpSessionTarget>();
	private final Map<Integer, Listener> listeners = new ConcurrentHashMap<Integer, Listener>();
	/**
	 * Keyed by key(target, seq) and guarded by synchronized (pending) wherever it is used.
	 */
	private final Map<String, Pending> pending = new HashMap<String, Pending>();
	/**
	 * Starts at 1, and send keeps only the low byte, so the number after 255 is 0.
	 */
	private final AtomicInteger nextSequence = new AtomicInteger(1);
	/**
	 * A single daemon thread runs both the echo task and every Pending task, so a slow task delays
	 * the others.
	 */
	private final Timer timer = new Timer("LocpResponseTimer", true);

	/**
	 * Sets up the manager; until then getInstance returns null. With the system property
	 * enable-locp-listener set to true it also accepts sessions on the LOCP port.
	 */
	public static synchronized void init(LocpMessageDelegate delegate, AesLocpParams params,
		SSLContextFactory sslContextFactory) throws IOException {
		// Later calls are ignored, even when they pass other arguments.
		if (instance == null) {
			instance = new LocpSessionManager(delegate, params, sslContextFactory);
			if (Boolean.getBoolean("enable-locp-listener")) {
				instance.addLocalSessionTarget(DEFAULT_PORT);
			}
		}
	}

	public static LocpSessionManager getInstance() {
		return instance;
	}

	private LocpSessionManager(LocpMessageDelegate delegate, AesLocpParams params,
		SSLContextFactory sslContextFactory) throws IOException {
		this.delegate = delegate;
		this.params = params;
		this.sslContextFactory = sslContextFactory;
		this.sslContext = sslContextFactory == null ? null : sslContextFactory.createSSLContext();
		LocpThreadPool.init();
		this.dispatcher = new ChannelEventDispatcherImpl();
		this.dispatcher.start();
		// params must not be null. An echo interval of 0 or less disables the echo task; with 30 s
		// it first runs at 30000 ms and then every 30000 ms.
		long echo = params.getEchoIntervalInSecs() * 1000L;
		if (echo > 0) {
			timer.schedule(new EchoTask(), echo, echo);
		}
	}

	/** Keeps the sessions alive and closes those whose peer is gone. */
	private class EchoTask extends TimerTask {
		public void run() {
			// With a dead interval of 10 s, a target last heard more than 10000 ms before this run
			// is closed instead of echoed.
			long deadBefore = System.currentTimeMillis() - params.getNeighborDeadIntervalInSecs() * 1000L;
			for (LocpSessionTarget target : targets.values()) {
				LocpEndPoint ep = target.getEndPoint();
				if (ep == null || ep.getStatus() != LocpEndPoint.Status.ACTIVE) {
					continue;
				}
				// A dead interval of 0 or less turns the dead check off.
				if (params.getNeighborDeadIntervalInSecs() > 0 && target.lastHeard < deadBefore) {
					LogUtil.info("LOCP neighbor dead, closing (target)", target.getKey());
					ep.close();
				} else {
					// The echo is sent without a handler, so received drops its reply instead of
					// passing it to the delegate; the reply still updates lastHeard.
					send(target, new EchoRequest(), null);
				}
			}
		}
	}

	/** A request waiting for its response. */
	private class Pending extends TimerTask {
		final LocpSessionTarget target;
		final LocpRequest request;
		final LocpReplyHandler handler;
		int retries = 0;

		Pending(LocpSessionTarget target, LocpRequest request, LocpReplyHandler handler) {
			this.target = target;
			this.request = request;
			this.handler = handler;
		}

		/**
		 * Scheduled with the response timeout as both delay and period. With MAX_RETRIES 2 and a 5
		 * s timeout, a request sent at 0 is resent at 5 s and at 10 s, and timed out at 15 s with
		 * retries 2.
		 */
		public void run() {
			synchronized (pending) {
				// A task that is no longer mapped under its key does nothing: it has been answered
				// or failed, or a newer request on the same key replaced it.
				if (pending.get(key(target, handler.sequenceNumber)) != this) {
					return;
				}
				if (retries >= MAX_RETRIES) {
					pending.remove(key(target, handler.sequenceNumber));
					cancel();
				} else {
					retries++;
					try {
						// A failed resend is only logged; the task stays scheduled, so its next
						// run either tries again or reports the timeout.
						write(target, request);
						return;
					} catch (IOException e) {
						LogUtil.trace("Retry of LOCP request failed (target,seqNum)", target, handler.sequenceNumber, e);
						return;
					}
				}
			}
			// Called after the lock is released, so a handler that sends from here does not run
			// inside it.
			handler.processTimeout(retries);
		}
	}

	private static String key(LocpSessionTarget target, int sequenceNumber) {
		// Only the low byte of the sequence number is used, so 1 and 257 share a key, and a new
		// request with the same target and key replaces the older pending one.
		return target.getKey() + "#" + (sequenceNumber & 0xFF);
	}

	/** Adds a target on the LOCP port and connects to it; null if it is already added. */
	public LocpSessionTarget addSessionTarget(String host) {
		return addSessionTarget(host, DEFAULT_PORT);
	}

	/**
	 * Adds a target and connects to it. An unresolvable host throws UnresolvedAddressException and
	 * adds nothing; a failed connection leaves the target INACTIVE.
	 */
	public LocpSessionTarget addSessionTarget(String host, int port) {
		InetSocketAddress address = new InetSocketAddress(host, port);
		if (address.isUnresolved()) {
			throw new UnresolvedAddressException();
		}
		LocpSessionTarget.Key key = new LocpSessionTarget.Key(host, port);
		LocpSessionTarget target = new LocpSessionTarget(key, false);
		// The check and the insert happen under one lock, so two callers cannot both add the same
		// host and port.
		synchronized (targets) {
			if (targets.containsKey(key)) {
				return null;
			}
			// The target is registered before connecting, so it is kept and returned even when the
			// connection fails.
			targets.put(key, target);
		}
		try {
			target.setEndPoint(LocpEndPoint.connect(address, CONNECT_TIMEOUT_MILLIS, dispatcher,
				new EndPointListener(target), sslContext));
		} catch (IOException e) {
			LogUtil.info("Cannot connect LOCP target (target,reason)", key, e.toString());
		}
		return target;
	}

	public LocpSessionTarget getSessionTarget(String host) {
		return targets.get(new LocpSessionTarget.Key(host, DEFAULT_PORT));
	}

	public boolean removeSessionTarget(String host) {
		return removeSessionTarget(host, DEFAULT_PORT);
	}

	/** Closes and forgets the target; false if it was not added. */
	public boolean removeSessionTarget(String host, int port) {
		LocpSessionTarget target = targets.remove(new LocpSessionTarget.Key(host, port));
		if (target == null) {
			return false;
		}
		close(target);
		return true;
	}

	private void close(LocpSessionTarget target) {
		LocpEndPoint ep = target.getEndPoint();
		if (ep != null) {
			ep.close();
		}
		// Handlers of this target's requests hear an error now instead of waiting for their
		// timeout.
		failPending(target, "Target " + target.getKey() + " removed");
	}

	/** Listens for incoming sessions on the port; the returned target stands for the listener. */
	public LocpSessionTarget addLocalSessionTarget(int port) {
		// The lock makes lookup and bind a single step per port, so a second call for a port
		// already bound returns the existing target.
		synchronized (listeners) {
			Listener l = listeners.get(Integer.valueOf(port));
			if (l != null) {
				return l.target;
			}
			try {
				l = new Listener(port);
				listeners.put(Integer.valueOf(port), l);
				return l.target;
			} catch (IOException e) {
				// A bind failure is logged and gives null; nothing is stored, so a later call
				// tries again.
				LogUtil.error("Cannot listen for LOCP sessions (port,reason)", port, e.toString());
				return null;
			}
		}
	}

	public LocpSessionTarget getLocalSessionTarget(int port) {
		Listener l = listeners.get(Integer.valueOf(port));
		return l == null ? null : l.target;
	}

	public boolean removeLocalSessionTarget(int port) {
		Listener l = listeners.remove(Integer.valueOf(port));
		if (l == null) {
			return false;
		}
		l.close();
		return true;
	}

	public void send(String host, LocpMessage message, LocpReplyHandler handler) throws LocpException {
		LocpSessionTarget target = getSessionTarget(host);
		if (target == null) {
			throw new LocpException("No LOCP target " + host);
		}
		send(target, message, handler);
	}

	/**
	 * Sends the message; a message without a MessageContext gets the next sequence number. With a
	 * handler the message must be a request, and its handler hears the outcome.
	 */
	public void send(LocpSessionTarget target, LocpMessage message, LocpReplyHandler handler) {
		// A message that already has a MessageContext keeps its sequence number, so a caller can
		// set that number itself.
		if (!(message.getContext() instanceof LocpMessageMapper.MessageContext)) {
			LocpMessageMapper.MessageContext ctx = new LocpMessageMapper.MessageContext(message);
			ctx.setSequenceNumber(nextSequence.getAndIncrement() & 0xFF);
			message.setContext(ctx);
		}
		int seq = ((LocpMessageMapper.MessageContext) message.getContext()).getSequenceNumber();
		Pending p = null;
		// A message that is not a request but comes with a handler throws ClassCastException in
		// the Pending constructor, after the handler fields are set and before anything is
		// written.
		if (handler != null) {
			handler.target = target;
			handler.sequenceNumber = seq;
			p = new Pending(target, (LocpRequest) message, handler);
			// Registered before the write, so a response that arrives before write returns still
			// finds its handler.
			synchronized (pending) {
				pending.put(key(target, seq), p);
			}
		}
		try {
			write(target, message);
			if (p != null) {
				// At least one second, so a timeout of 0 s becomes 1000 ms.
				long timeout = Math.max(1, params.getResponseTimeoutInSecs()) * 1000L;
				// Scheduled only once the first write succeeded; a failed first write reports an
				// error instead.
				timer.schedule(p, timeout, timeout);
			}
		} catch (Exception e) {
			LogUtil.trace("LOCP send failed (target,seqNum,message)", target, seq, e);
			if (p != null) {
				boolean mine;
				synchronized (pending) {
					// failPending may already have removed and reported this request; checking
					// that the entry is still this Pending keeps the handler from hearing two
					// outcomes.
					mine = pending.get(key(target, seq)) == p;
					if (mine) {
						pending.remove(key(target, seq));
					}
				}
				if (mine) {
					handler.processError(e.toString());
				}
			}
		}
	}

	private void write(LocpSessionTarget target, LocpMessage message) throws IOException {
		LocpEndPoint ep = target.getEndPoint();
		if (ep == null) {
			throw new IOException("LOCP target " + target.getKey() + " is not connected");
		}
		ep.send(LocpMessageCodec.encode(message));
	}

	private void received(LocpSessionTarget target, ByteBuffer bytes) {
		// Set before decoding, so even bytes that cannot be decoded keep the target alive for the
		// dead check.
		target.lastHeard = System.currentTimeMillis();
		LocpMessage message;
		try {
			message = LocpMessageCodec.decode(bytes);
		} catch (RuntimeException e) {
			LogUtil.error("Undecodable LOCP message (target,reason)", target, e.toString());
			return;
		}
		if (message instanceof LocpResponse) {
			int seq = ((LocpMessageMapper.MessageContext) message.getContext()).getSequenceNumber();
			Pending p;
			synchronized (pending) {
				p = pending.remove(key(target, seq));
			}
			if (p != null) {
				// Cancelled first, so the timer cannot resend or time out a request that is being
				// answered.
				p.cancel();
				p.handler.process(message);
				return;
			}
			// An unmatched echo response is a reply to EchoTask and is dropped; any other
			// unmatched response goes to the delegate, as requests and notifications do.
			if (message instanceof EchoResponse) {
				return;
			}
		}
		delegate.process(target, message);
	}

	private void failPending(LocpSessionTarget target, String reason) {
		// Collects the failed requests under the lock and calls their handlers after releasing it.
		java.util.List<Pending> failed = new ArrayList<Pending>();
		synchronized (pending) {
			for (java.util.Iterator<Pending> it = pending.values().iterator(); it.hasNext();) {
				Pending p = it.next();
				if (p.target == target) {
					it.remove();
					p.cancel();
					failed.add(p);
				}
			}
		}
		for (Pending p : failed) {
			p.handler.processError(reason);
		}
	}

	/** Stops accepting sessions. */
	public void beginStop() {
		// Iterates over a copy because removeLocalSessionTarget removes entries from the map being
		// walked.
		for (Integer port : new ArrayList<Integer>(listeners.keySet())) {
			removeLocalSessionTarget(port.intValue());
		}
	}

	/** Closes every session and the dispatcher. */
	public void stop() {
		beginStop();
		for (LocpSessionTarget t : new ArrayList<LocpSessionTarget>(targets.values())) {
			removeSessionTarget(t.getKey().getHost(), t.getKey().getPort());
		}
		timer.cancel();
		dispatcher.terminate();
	}

	private class EndPointListener implements LocpEndPoint.Listener {
		private final LocpSessionTarget target;

		EndPointListener(LocpSessionTarget target) {
			this.target = target;
		}

		public void messageReceived(LocpEndPoint endPoint, ByteBuffer message) {
			received(target, message);
		}

		public void statusChanged(LocpEndPoint endPoint) {
			// Any status other than ACTIVE ends the pending requests of this target; the delegate
			// hears every change, including one back to ACTIVE.
			if (endPoint.getStatus() != LocpEndPoint.Status.ACTIVE) {
				failPending(target, "Connection to " + target.getKey() + " is " + endPoint.getStatus());
			}
			delegate.targetStatusChanged(target);
		}
	}

	/** A port this server accepts sessions on. */
	private class Listener implements ChannelEventHandler {
		final ServerSocketChannel server;
		final LocpSessionTarget target;

		Listener(int port) throws IOException {
			server = ServerSocketChannel.open();
			try {
				server.socket().setReuseAddress(true);
				server.socket().bind(new InetSocketAddress(port));
				server.configureBlocking(false);
			} catch (IOException e) {
				// Closes the channel when setup fails, so the socket is not left open, then
				// rethrows to addLocalSessionTarget.
				server.close();
				throw e;
			}
			// This target is keyed by the wildcard address and only stands for the port; no end
			// point is set on it.
			target = new LocpSessionTarget(new LocpSessionTarget.Key("0.0.0.0", port), true);
			dispatcher.register(server, this, SelectionKey.OP_ACCEPT, null);
		}

		public void handle(ChannelEventStatus eventStatus) {
			try {
				SocketChannel sc;
				while ((sc = server.accept()) != null) {
					InetSocketAddress remote = (InetSocketAddress) sc.socket().getRemoteSocketAddress();
					LocpSessionTarget incoming = new LocpSessionTarget(
						new LocpSessionTarget.Key(remote.getAddress().getHostAddress(), remote.getPort()), false);
					// The delegate sees the target before it is stored or connected; a refused
					// connection is closed at once.
					if (!delegate.allowIncomingSession(incoming)) {
						sc.close();
						continue;
					}
					// Keyed by remote address and port, replacing any target already stored under
					// that key.
					targets.put(incoming.getKey(), incoming);
					try {
						incoming.setEndPoint(LocpEndPoint.accepted(sc, dispatcher, new EndPointListener(incoming), sslContext));
					} catch (IOException e) {
						sc.close();
						throw e;
					}
				}
			} catch (IOException e) {
				LogUtil.throwing("LocpSessionManager.Listener", "handle", e);
			}
			// Asks the dispatcher again for accept events after every round, including a round
			// that failed.
			dispatcher.addInterests(server, SelectionKey.OP_ACCEPT, new CallbackErrorHandler() {
				public void handleError(Exception e) {
					LogUtil.throwing("LocpSessionManager.Listener", "handle", e);
				}
			});
		}

		void close() {
			dispatcher.cancel(server, null);
			try {
				server.close();
			} catch (IOException e) {
				LogUtil.throwing("LocpSessionManager.Listener", "close", e);
			}
		}
	}
}

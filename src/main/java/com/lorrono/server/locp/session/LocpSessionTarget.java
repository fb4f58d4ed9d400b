package com.lorrono.server.locp.session;

import com.lorrono.server.locp.transport.LocpEndPoint;

/**
 * A peer this server keeps a LOCP session with, by host and port, and the connection to it (none
 * while it is not connected). A local target stands for a port this server listens on.
 */
public class LocpSessionTarget {

	/** Host and port of a target. */
	public static class Key {
		private final String host;
		private final int port;

		public Key(String host, int port) {
			this.host = host;
			this.port = port;
		}

		public String getHost() {
			return host;
		}

		public int getPort() {
			return port;
		}

		public boolean equals(Object o) {
			return (o instanceof Key) && ((Key) o).host.equals(host) && ((Key) o).port == port;
		}

		public int hashCode() {
			return host.hashCode() * 31 + port;
		}

		public String toString() {
			return host + ":" + port;
		}
	}

	private final Key key;
	private final boolean local;
	private volatile LocpEndPoint endPoint;
	/** When the peer last sent something (or the connection was made), in milliseconds. */
	volatile long lastHeard;

	LocpSessionTarget(Key key, boolean local) {
		this.key = key;
		this.local = local;
	}

	public Key getKey() {
		return key;
	}

	public boolean isLocal() {
		return local;
	}

	LocpEndPoint getEndPoint() {
		return endPoint;
	}

	void setEndPoint(LocpEndPoint endPoint) {
		this.lastHeard = System.currentTimeMillis();
		this.endPoint = endPoint;
	}

	/** ACTIVE while connected (or, for a local target, while listening). */
	public LocpEndPoint.Status getStatus() {
		LocpEndPoint ep = endPoint;
		if (ep == null) {
			return local ? LocpEndPoint.Status.ACTIVE : LocpEndPoint.Status.INACTIVE;
		}
		return ep.getStatus();
	}

	public String toString() {
		return "LocpSessionTarget[" + key + ", " + getStatus() + "]";
	}
}

/*
 * Holds a selected channel's key together with the ready operations captured when the event was
 * built, and answers whether it is readable, writable or acceptable by testing those bits.
 */
package com.lorrono.server.locp.transport;

import java.nio.channels.SelectableChannel;
import java.nio.channels.SelectionKey;

/**
 * What a selector found ready on a channel, handed to its ChannelEventHandler.
 */
public class ChannelEventStatus {

	private final SelectionKey key;
	/**
	 * Fixed at construction, so the tests below see the set that fired, not later changes to the
	 * key's ready set.
	 */
	private final int readyOps;

	public ChannelEventStatus(SelectionKey key, int readyOps) {
		this.key = key;
		this.readyOps = readyOps;
	}

	public SelectableChannel channel() {
		return key.channel();
	}

	public int readyOps() {
		return readyOps;
	}

	public boolean isReadable() {
		return (readyOps & SelectionKey.OP_READ) != 0;
	}

	public boolean isWritable() {
		return (readyOps & SelectionKey.OP_WRITE) != 0;
	}

	public boolean isAcceptable() {
		return (readyOps & SelectionKey.OP_ACCEPT) != 0;
	}
}

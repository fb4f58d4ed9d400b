package com.lorrono.server.locp.mapping;

/**
 * Base of the LOCP mappers: a fixed header followed by a body whose length the subclass knows.
 */
public abstract class BaseMapper<T> {

	protected byte[] header;

	public abstract int getBodyLength();

	/** Header plus body, in bytes. */
	public int getTotalLength() {
		return header.length + getBodyLength();
	}
}

/*
 * Wraps one int count of following entries, with equality and hash based only on that count.
 */
package com.lorrono.server.locp.api;

/**
 * How many entries follow in a message.
 */
public class EntryCount extends LocpElement<EntryCount> {

	private int count;

	public EntryCount() {
	}

	public EntryCount(int count) {
		this.count = count;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public boolean equals(Object o) {
		// Uses instanceof, so a subclass with the same count also compares equal. A null argument
		// gives false.
		return (o instanceof EntryCount) && ((EntryCount) o).count == count;
	}

	public int hashCode() {
		// Returning the count keeps hashes of equal objects equal; for example, two EntryCount(5)
		// objects both hash to 5.
		return count;
	}
}

package com.lorrono.server.locp.api;

/**
 * A LOCP message or message element that a Visitor can walk.
 */
public interface Node<T extends Node> {

	void accept(Visitor<T> visitor);
}

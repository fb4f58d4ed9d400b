package com.lorrono.server.locp.api;

/**
 * Does one kind of work on nodes of one class.
 */
public interface Visitor<T extends Node> {

	void visit(T node);

	/** The class of node this visitor handles. */
	Class<? extends Node> getNodeClass();
}

/*
 * Hands this node to the visitor's visit, casting raw so it compiles.
 */
package com.lorrono.server.locp.api;

public abstract class BaseNode<T extends Node> implements Node<T>{
	
	public void accept(Visitor<T> visitor) {
		((Visitor) visitor).visit(this);
	}
}

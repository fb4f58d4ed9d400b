package com.lorrono.server.locp.api;

/**
 * An element of a LOCP message: on the wire a 16-bit type, a 16-bit length and the body.
 */
public abstract class LocpElement<T extends LocpElement> extends BaseNode<T> {
}

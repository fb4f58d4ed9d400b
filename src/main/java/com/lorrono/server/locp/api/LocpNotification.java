package com.lorrono.server.locp.api;

/**
 * A LOCP notification the peer sends unasked.
 */
public abstract class LocpNotification<T extends LocpNotification> extends LocpMessage<T> {
}

package com.lorrono.server.locp.api;

/**
 * A LOCP request; the peer answers it with a LocpResponse of the same sequence number.
 */
public abstract class LocpRequest<T extends LocpRequest> extends LocpMessage<T> {
}

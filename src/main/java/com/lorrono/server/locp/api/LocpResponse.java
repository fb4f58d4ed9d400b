package com.lorrono.server.locp.api;

/**
 * A LOCP response to the LocpRequest of the same sequence number.
 */
public abstract class LocpResponse<T extends LocpResponse> extends LocpMessage<T> {
}

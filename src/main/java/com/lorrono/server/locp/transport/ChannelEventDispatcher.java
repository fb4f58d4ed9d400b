package com.lorrono.server.locp.transport;

public interface ChannelEventDispatcher {
}

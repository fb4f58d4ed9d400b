package com.lorrono.server.locp.session;

public interface LocpMessageDelegate {
}

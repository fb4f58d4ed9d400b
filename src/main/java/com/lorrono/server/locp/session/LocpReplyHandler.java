package com.lorrono.server.locp.session;

public abstract class LocpReplyHandler {
}

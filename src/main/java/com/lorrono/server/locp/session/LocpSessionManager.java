package com.lorrono.server.locp.session;

public class LocpSessionManager {
}

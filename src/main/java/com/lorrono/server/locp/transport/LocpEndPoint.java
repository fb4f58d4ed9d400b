package com.lorrono.server.locp.transport;

public class LocpEndPoint {
}

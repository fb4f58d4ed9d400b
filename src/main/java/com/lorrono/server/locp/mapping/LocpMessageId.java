package com.lorrono.server.locp.mapping;

public enum LocpMessageId {
}

package com.lorrono.server.locp.mapping;

public class LocpElementMapperFactory {
}

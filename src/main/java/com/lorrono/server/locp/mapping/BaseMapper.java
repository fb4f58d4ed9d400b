package com.lorrono.server.locp.mapping;

public abstract class BaseMapper<T> {
}

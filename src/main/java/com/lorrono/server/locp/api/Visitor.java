package com.lorrono.server.locp.api;

public interface Visitor<T extends Node> {
}

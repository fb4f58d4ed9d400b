package com.lorrono.server.locp.api;

public interface Node<T extends Node> {
}

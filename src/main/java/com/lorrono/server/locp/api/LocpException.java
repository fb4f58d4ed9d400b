package com.lorrono.server.locp.api;

public class LocpException extends Exception {
}

package com.lorrono.server.locp.api;

public class LocpRequestTimeoutException extends LocpException {
}

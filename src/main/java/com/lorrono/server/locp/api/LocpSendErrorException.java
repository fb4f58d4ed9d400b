package com.lorrono.server.locp.api;

public class LocpSendErrorException extends LocpException {
}

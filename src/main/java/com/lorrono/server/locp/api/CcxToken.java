package com.lorrono.server.locp.api;

public class CcxToken {
}

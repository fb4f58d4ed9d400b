package com.lorrono.server.locp;

public class LocpAdmin {
}

package com.lorrono.server.locp;

public interface LocpService {
}

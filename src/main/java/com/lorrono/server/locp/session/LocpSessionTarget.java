package com.lorrono.server.locp.session;

public class LocpSessionTarget {
}

package com.lorrono.common.net;

import java.net.DatagramSocket;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Holds the sockets of the syslog destinations that notifications are sent to, one per
 * destination; clear closes them all when the notification service stops.
 */
public final class SysLoggerFactory {
    private static final SysLoggerFactory instance = new SysLoggerFactory();

    private final Map<String, DatagramSocket> sockets = new HashMap<String, DatagramSocket>();

    private SysLoggerFactory() {
    }

    public static SysLoggerFactory getInstance() {
        return instance;
    }

    public synchronized void clear() {
        for (Iterator<DatagramSocket> it = sockets.values().iterator(); it.hasNext();) {
            it.next().close();
        }
        sockets.clear();
    }
}

package com.cisco.common.ha.logging;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.ha.config.HealthMonitorConfig;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;

/**
 * The health monitor's event list: what happened, when, and in which health monitor state. The
 * newest MAX_EVENTS events are kept; each one is also written to the log.
 */
public class HmEvents {

    private static final int MAX_EVENTS = 500;

    private static HmEvents instance = null;

    private final LinkedList<String> events = new LinkedList<String>();

    public static synchronized HmEvents getInstance() {
        if (instance == null) {
            instance = new HmEvents();
        }
        return instance;
    }

    public synchronized void addEvent(int state, String message) {
        String stateName = (state >= 0 && state < HealthMonitorConfig.stateString.length)
            ? HealthMonitorConfig.stateString[state] : Integer.toString(state);
        String event = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())
            + " [" + stateName + "] " + message;
        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "HM event: " + event);
        events.addFirst(event);
        if (events.size() > MAX_EVENTS) {
            events.removeLast();
        }
    }

    /**
     * The events, newest first, one a line.
     */
    public synchronized String getEvents() {
        StringBuffer sb = new StringBuffer();
        for (String event : events) {
            sb.append(event).append('\n');
        }
        return sb.toString();
    }
}

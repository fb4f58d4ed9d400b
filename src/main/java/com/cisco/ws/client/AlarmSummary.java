package com.cisco.ws.client;

/**
 * Alarm counts of a regional server, as its MonitorApi returns them; the navigator keeps the
 * reply with the poll result.
 */
public class AlarmSummary implements java.io.Serializable {

    private static final long serialVersionUID = 1L;
}

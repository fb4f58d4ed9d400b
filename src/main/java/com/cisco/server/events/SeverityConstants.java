package com.cisco.server.events;

/**
 * Alarm severities; a lower number is more severe.
 */
public interface SeverityConstants {
    int SEVERITY_CRITICAL = 1;
    int SEVERITY_MAJOR = 2;
    int SEVERITY_MINOR = 3;
    int SEVERITY_WARNING = 4;
    int SEVERITY_CLEAR = 5;
    int SEVERITY_INFO = 6;
}

package com.cisco.server.reports.converters;

/**
 * Converts a duration in milliseconds into the text "hh:mm:ss", e.g. 3725000 gives "01:02:05".
 * Durations of a day or more keep counting hours. A null value stays null.
 */
public class MillisecToString extends AbstractConverter {

    public Object convert(Object objectToConvert) throws Exception {
        if (objectToConvert == null) {
            return null;
        }
        long secs = ((Number) objectToConvert).longValue() / 1000;
        long hours = secs / 3600;
        long mins = (secs % 3600) / 60;
        secs = secs % 60;
        return String.format("%02d:%02d:%02d", hours, mins, secs);
    }
}

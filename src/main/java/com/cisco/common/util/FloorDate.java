package com.cisco.common.util;

import java.util.GregorianCalendar;

/**
 * A time rounded down to a whole number of minutes within its day: with 60 minutes the start of
 * the hour, with 15 the last quarter hour. Seconds and milliseconds are dropped.
 */
public class FloorDate extends GregorianCalendar {
    private static final long serialVersionUID = -1870521417683802573L;

    public FloorDate(long timeInMillis, int minutes) {
        setTimeInMillis(timeInMillis);
        int minuteOfDay = get(HOUR_OF_DAY) * 60 + get(MINUTE);
        minuteOfDay -= minuteOfDay % minutes;
        set(HOUR_OF_DAY, minuteOfDay / 60);
        set(MINUTE, minuteOfDay % 60);
        set(SECOND, 0);
        set(MILLISECOND, 0);
    }
}

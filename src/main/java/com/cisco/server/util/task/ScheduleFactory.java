/*
 * Maps between the scheduler's Schedule classes and the stored ScheduleInfo row. createSchedule
 * picks a Schedule class from a RecurrenceMode, and updateScheduleInfo goes the other way, with
 * getRecurrenceMode inferring the mode from the schedule's class. Week days travel as a
 * comma-separated string in additionalInfo, written by toDayList and read by toDays. Minute and
 * hour fixed-rate schedules share one private subclass that differs only in its time unit, and
 * that unit is how the two modes are told apart again.
 */
package com.cisco.server.util.task;

import com.cisco.common.scheduler.AbstractSchedule;
import com.cisco.common.scheduler.DailySchedule;
import com.cisco.common.scheduler.FixedRateSchedule;
import com.cisco.common.scheduler.HourlyScheduleFD;
import com.cisco.common.scheduler.MinutelyScheduleFD;
import com.cisco.common.scheduler.NonRecurSchedule;
import com.cisco.common.scheduler.OnDemandSchedule;
import com.cisco.common.scheduler.Schedule;
import com.cisco.common.scheduler.WeeklySchedule;
import com.cisco.server.managedobjects.task.ScheduleInfo;

/**
 * Turns a recurrence mode, start and end time, interval and week days into a Schedule, and a
 * Schedule into the ScheduleInfo row that stores it (and back).
 */
public class ScheduleFactory {

    /**
     * The recurrence modes; the ordinal is the ScheduleInfo recurrenceMode value.
     */
    public enum RecurrenceMode {
        /**
         * Inserting or reordering constants would change the meaning of rows already stored; Day,
         * for example, is stored as 5.
         */
        None, MinuteFixedRate, MinuteFixedDelay, HourFixedRate, HourFixedDelay, Day, Week, OnDemand
    }

    private static final long MILLIS_PER_MINUTE = 60000L;

    private static final long MILLIS_PER_HOUR = 60 * MILLIS_PER_MINUTE;

    private static final ScheduleFactory instance = new ScheduleFactory();

    private ScheduleFactory() {
    }

    public static ScheduleFactory getInstance() {
        return instance;
    }

    public Schedule createSchedule(long startTime, RecurrenceMode mode, int interval) {
        // Passes -1 as the end time and no week days.
        return createSchedule(startTime, -1L, mode, interval, null);
    }

    public Schedule createSchedule(long startTime, long endTime, RecurrenceMode mode, int interval) {
        return createSchedule(startTime, endTime, mode, interval, null);
    }

    /**
     * @param daysOfWeek the week days of a weekly schedule (Calendar.DAY_OF_WEEK numbers)
     */
    public Schedule createSchedule(long startTime, long endTime, RecurrenceMode mode, int interval,
            int[] daysOfWeek) {
        // OnDemand falls to the default branch, which ignores start, end, interval and days; None
        // uses only the start time.
        switch (mode) {
        case None:
            return new NonRecurSchedule(startTime);
        case MinuteFixedRate:
            // Fixed-rate modes use the private FixedRate class with its unit in milliseconds;
            // fixed-delay modes use a separate scheduler class for each unit.
            return new FixedRate(startTime, endTime, interval, MILLIS_PER_MINUTE);
        case MinuteFixedDelay:
            return new MinutelyScheduleFD(startTime, endTime, interval);
        case HourFixedRate:
            return new FixedRate(startTime, endTime, interval, MILLIS_PER_HOUR);
        case HourFixedDelay:
            return new HourlyScheduleFD(startTime, endTime, interval);
        case Day:
            return new DailySchedule(startTime, endTime, interval);
        case Week:
            // Week days are joined into a string such as "2,4,6"; a null array gives an empty
            // string.
            return new WeeklySchedule(startTime, endTime, interval, toDayList(daysOfWeek));
        default:
            return new OnDemandSchedule();
        }
    }

    public Schedule createSchedule(ScheduleInfo info) {
        // The stored integer indexes the enum constants; a value outside 0 to 7 throws
        // ArrayIndexOutOfBoundsException.
        RecurrenceMode mode = RecurrenceMode.values()[info.getRecurrenceMode()];
        return createSchedule(info.getStartTime(), info.getEndTime(), mode, info.getInterval(),
                toDays(info.getAdditionalInfo()));
    }

    public ScheduleInfo createScheduleInfo(Schedule schedule) {
        ScheduleInfo info = new ScheduleInfo();
        updateScheduleInfo(info, schedule);
        return info;
    }

    /**
     * Writes the schedule's mode, times, interval and week days into the row.
     */
    public void updateScheduleInfo(ScheduleInfo info, Schedule schedule) {
        info.setRecurrenceMode(getRecurrenceMode(schedule).ordinal());
        // additionalInfo is cleared first, so a row reused for a non-weekly schedule keeps no old
        // week days.
        info.setAdditionalInfo(null);
        if (schedule instanceof AbstractSchedule) {
            AbstractSchedule s = (AbstractSchedule) schedule;
            info.setStartTime(s.getStartTime());
            info.setEndTime(s.getEndTime());
            info.setInterval(s.getInterval());
            if (schedule instanceof WeeklySchedule) {
                info.setAdditionalInfo(((WeeklySchedule) schedule).getDaysOfWeek());
            }
        } else if (schedule instanceof NonRecurSchedule) {
            // A one-time schedule stores its run time as the start, with end -1 and interval 0.
            info.setStartTime(((NonRecurSchedule) schedule).getRunTime());
            info.setEndTime(-1L);
            info.setInterval(0);
        } else {
            // Any other schedule, such as on-demand, stores no times: start and end -1, interval
            // 0.
            info.setStartTime(-1L);
            info.setEndTime(-1L);
            info.setInterval(0);
        }
    }

    public RecurrenceMode getRecurrenceMode(Schedule schedule) {
        if (schedule instanceof NonRecurSchedule) {
            return RecurrenceMode.None;
        } else if (schedule instanceof FixedRate) {
            // A unit of minutes maps to MinuteFixedRate and any other unit to HourFixedRate; these
            // match the two units that createSchedule gives FixedRate. A class not matched below
            // is treated as OnDemand.
            return ((FixedRate) schedule).unitMillis == MILLIS_PER_MINUTE ? RecurrenceMode.MinuteFixedRate
                    : RecurrenceMode.HourFixedRate;
        } else if (schedule instanceof MinutelyScheduleFD) {
            return RecurrenceMode.MinuteFixedDelay;
        } else if (schedule instanceof HourlyScheduleFD) {
            return RecurrenceMode.HourFixedDelay;
        } else if (schedule instanceof DailySchedule) {
            return RecurrenceMode.Day;
        } else if (schedule instanceof WeeklySchedule) {
            return RecurrenceMode.Week;
        }
        return RecurrenceMode.OnDemand;
    }

    private static String toDayList(int[] days) {
        StringBuilder sb = new StringBuilder();
        if (days != null) {
            for (int i = 0; i < days.length; i++) {
                if (i > 0) {
                    sb.append(',');
                }
                sb.append(days[i]);
            }
        }
        return sb.toString();
    }

    private static int[] toDays(String dayList) {
        if (dayList == null || dayList.trim().length() == 0) {
            return null;
        }
        // The string is trimmed and split on commas with any surrounding spaces, e.g. " 2 , 4"
        // gives {2, 4}. A part that is not an integer throws NumberFormatException.
        String[] parts = dayList.trim().split("\\s*,\\s*");
        int[] days = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            days[i] = Integer.parseInt(parts[i]);
        }
        return days;
    }

    /**
     * A schedule that runs every interval minutes or hours, counted from the start time (or, with
     * none, from the scheduler's sync point) so that runs do not drift.
     */
    private static class FixedRate extends FixedRateSchedule {

        private final long unitMillis;

        FixedRate(long startTime, long endTime, int interval, long unitMillis) {
            super(startTime, endTime, interval);
            this.unitMillis = unitMillis;
        }

        protected long getIntervalMillis() {
            // unitMillis is a long, so the product is computed as a long: interval 15 in minutes
            // gives 900000 ms, and interval 2 in hours gives 7200000 ms.
            return getInterval() * unitMillis;
        }
    }
}

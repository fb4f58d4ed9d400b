/*
 * Checks the scheduler end to end with a counting task whose run count and log show what ran.
 * One-shot schedules are set before the background threads start, and the test polls until they
 * expire. The test then runs tasks on demand, reschedules an expired task and reads back its log.
 * A second test only computes next run times of daily and weekly schedules from fixed calendar
 * instants, with no scheduler involved.
 */
package com.cisco.common.scheduler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cisco.common.task.AbstractTask;
import com.cisco.common.task.Task;
import com.cisco.common.task.TaskKey;
import com.cisco.common.task.TaskLogEntry;
import com.cisco.common.task.TaskException;
import com.cisco.common.task.TaskNotFoundException;
import com.cisco.common.task.TaskResult;

import java.util.Calendar;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Scheduled tasks run on their schedules on the scheduler's threads, a disabled task is held,
 * a task is run now on demand, and the results are kept in the task's log.
 */
class TaskSchedulerTest {

    /**
     * Counts its runs and returns a Warning result carrying the count, so log entries can be
     * matched to the run that made them.
     */
    static class CountingTask extends AbstractTask {
        /**
         * Volatile because a scheduler thread increments it while the test thread reads it.
         */
        volatile int runs;

        CountingTask(String name) {
            super(name, name);
        }

        protected TaskResult runTask() {
            runs++;
            return new TaskResult(TaskResult.Status.Warning, "run " + runs);
        }
    }

    /**
     * Polls every 20 ms for up to 10 seconds and returns silently on timeout, so a task that never
     * expires shows up as a wrong run count in the next assertion.
     */
    private static void waitForExpiry(TaskScheduler scheduler, TaskKey key) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (!scheduler.taskIsExpired(key) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
    }

    @Test
    void tasksRunOnScheduleAndOnDemandAndKeepTheirResults() throws Exception {
        // The finally block's shutdown stops this instance even when an assertion fails.
        TaskScheduler scheduler = TaskScheduler.createInstance(2, 5, null);
        try {
            CountingTask enabled = new CountingTask("enabled");
            CountingTask disabled = new CountingTask("disabled");
            // The 300 ms lead lets both schedules be registered before startBackgroundTasks, so
            // neither run time has passed when they are added.
            long runTime = System.currentTimeMillis() + 300;
            scheduler.schedule(enabled, new NonRecurSchedule(runTime));
            // The false argument adds the task held, so it must not run when its time comes.
            scheduler.schedule(disabled, new NonRecurSchedule(runTime), false);
            // A task that is already scheduled cannot be scheduled a second time, even with
            // another kind of schedule.
            assertThrows(TaskException.class, () -> scheduler.schedule(enabled, new OnDemandSchedule()));
            scheduler.startBackgroundTasks();

            waitForExpiry(scheduler, enabled.getKey());
            waitForExpiry(scheduler, disabled.getKey());
            assertEquals(1, enabled.runs);
            assertEquals(0, disabled.runs);
            // Once its one-shot run is done, the task no longer counts as scheduled.
            assertFalse(scheduler.taskIsScheduled(enabled.getKey()));

            // run now: all or none, whatever the enabled state
            TaskKey unknown = new TaskKey("unknown", CountingTask.class);
            // One unknown key fails the whole call, and the Idle state and the run count of 2
            // asserted next show the known task was not run either.
            assertThrows(TaskNotFoundException.class, () -> scheduler.executeNow(
                new TaskKey[] { enabled.getKey(), unknown }, "root", TaskScheduler.EXEC_SYNCHRONOUS));
            assertEquals(Task.State.Idle, enabled.getState());
            // The held task runs on demand; its count goes from 0 to 1.
            scheduler.executeNow(new TaskKey[] { enabled.getKey(), disabled.getKey() }, "root",
                TaskScheduler.EXEC_SYNCHRONOUS);
            assertEquals(2, enabled.runs);
            assertEquals(1, disabled.runs);

            // an expired task is rescheduled and runs again
            scheduler.reschedule(enabled, new NonRecurSchedule(System.currentTimeMillis() + 200));
            assertTrue(scheduler.taskIsScheduled(enabled.getKey()));
            waitForExpiry(scheduler, enabled.getKey());
            assertEquals(3, enabled.runs);

            // Entries come oldest first: the scheduled run by system, the on-demand run by root,
            // then the third run, whose message is "run 3".
            List<TaskLogEntry> log = enabled.getTaskLogger().getRecentEntries(0, 5);
            assertEquals(3, log.size());
            assertEquals("system", log.get(0).getUserName());
            assertEquals("root", log.get(1).getUserName());
            assertEquals(TaskLogEntry.ExecStatus.Warning, log.get(2).getExecStatus());
            assertEquals("run 3", log.get(2).getMessage());

            scheduler.unschedule(enabled.getKey());
            // After unschedule the scheduler no longer knows the key.
            assertThrows(TaskNotFoundException.class, () -> scheduler.getTask(enabled.getKey()));
        } finally {
            scheduler.shutdown();
        }
    }

    @Test
    void weeklyAndDailySchedulesKeepTheirTimeOfDayAndDays() {
        Calendar cal = Calendar.getInstance();
        // Clearing first zeroes the seconds and milliseconds, so the three instants are exactly
        // 10:00.
        cal.clear();
        cal.set(2024, Calendar.JANUARY, 1, 10, 0); // a Monday, 10:00
        long monday = cal.getTimeInMillis();
        cal.set(2024, Calendar.JANUARY, 3, 10, 0);
        long wednesday = cal.getTimeInMillis();
        cal.set(2024, Calendar.JANUARY, 8, 10, 0);
        long nextMonday = cal.getTimeInMillis();

        // The expected results below fit 2 and 4 as Calendar's numbers for Monday and Wednesday.
        WeeklySchedule weekly = new WeeklySchedule(monday, -1, 1, "2,4");
        // first run: Monday 10:00 has passed at 11:00, Tuesday is no run day
        assertEquals(wednesday, weekly.getNextRunTime(monday + 3600000L, -1));
        // After the Wednesday run, the next run day is the following Monday, five days later.
        assertEquals(nextMonday, weekly.getNextRunTime(wednesday + 5000, wednesday));

        DailySchedule everyWeek = new DailySchedule(monday, -1, 7);
        // With a 7-day interval and the last run at Monday 10:00, the next run is 7 × 86,400,000
        // ms later.
        assertEquals(nextMonday, everyWeek.getNextRunTime(monday + 5000, monday));
        // The next Monday falls after the Wednesday given as the second argument, so no run time
        // is left and -1 comes back.
        assertEquals(-1, new DailySchedule(monday, wednesday, 7).boundNextRunTime(nextMonday));
    }
}

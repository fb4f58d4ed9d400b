/*
 * Tests the hourly alarm clean-up and the deletion of a controller, on event services started once
 * for the class. Events go in through EventService and are turned into alarms asynchronously, so
 * each test polls with EventServices.waitFor before it acts or asserts. Entities carry a nanoTime
 * or random suffix, so rows left in the shared database by other tests or runs never match the
 * queries.
 */
package com.cisco.server.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.NmsAlert;
import com.cisco.server.managedobjects.common.NmsEvent;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.EventService;
import com.cisco.server.util.task.HourlyAlarmCleanupTask;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The hourly alarm clean-up task deletes the alarms cleared longer ago than the retention
 * (7 days by default) and keeps those cleared since; deleting a controller clears its own alarms.
 */
class AlarmCleanupTest {

    /**
     * Milliseconds per day: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    /** Once: a second schema export under the running event service would let its cached alarms overwrite new rows. */
    @BeforeAll
    static void start() throws Exception {
        EventServices.start();
    }

    @Test
    void alarmsClearedBeforeTheRetentionAreDeleted() throws Exception {
        long now = System.currentTimeMillis();
        String old = "CleanupOld_" + System.nanoTime();
        String recent = "CleanupRecent_" + System.nanoTime();
        EventService events = EventService.getInstance();
        // The old alarm is raised 10 days ago and cleared 9 days ago, past the 7-day default
        // retention. The recent one is raised 1 day ago and cleared a minute ago.
        events.addEvent(EventServices.event(old, "Switch", 2, now - 10 * DAY, "Link down " + old));
        events.addEvent(EventServices.event(old, "Switch", 5, now - 9 * DAY, "Link up " + old));
        events.addEvent(EventServices.event(recent, "Switch", 2, now - DAY, "Link down " + recent));
        events.addEvent(EventServices.event(recent, "Switch", 5, now - 60000, "Link up " + recent));
        // The test waits until both alarms are stored with severity 5, which the messages call
        // cleared, so the task cannot run before the clears land.
        assertEquals(1, EventServices.waitFor(NmsAlert.class, old, "severity", 5).size(), "old alarm cleared");
        assertEquals(1, EventServices.waitFor(NmsAlert.class, recent, "severity", 5).size(), "recent alarm cleared");
        assertEquals(1, EventServices.waitFor(NmsEvent.class, old, "severity", 5).size(), "clear event stored");

        HourlyAlarmCleanupTask task = new HourlyAlarmCleanupTask();
        task.setRunWait("test");
        // run() is called directly on this thread, so its deletions have finished before the
        // counts below.
        task.run();

        assertEquals(0L, count(NmsAlert.class, old), "old alarm deleted");
        assertEquals(1L, count(NmsAlert.class, recent), "recent alarm kept");
        // The old entity's events are deleted along with its alarm.
        assertEquals(0L, count(NmsEvent.class, old), "its events deleted");
    }

    /** Deleting a controller clears its own alarms, not those of a controller whose address starts with its address. */
    @Test
    void deletingAControllerClearsOnlyItsOwnAlarms() throws Exception {
        ConfigurationService cs = ConfigurationService.getInstance();
        // The random third octet, 0 to 249, keeps this address apart from addresses stored by
        // earlier runs.
        String address = "10.60." + (int) (Math.random() * 250) + ".1";
        Switch deleted = new Switch();
        deleted.setDeviceIpAddress(address);
        deleted = (Switch) cs.addObject(deleted);
        long now = System.currentTimeMillis();
        for (String entity : new String[] { "Audit_" + address + "2", "Audit_" + address }) {
            EventService.getInstance().addEvent(EventServices.event(entity, "Switch", 2, now, "Audit mismatch " + entity));
            // Each alarm must be stored at severity 2 before the delete, so the check below sees a
            // change.
            assertEquals(1, EventServices.waitFor(NmsAlert.class, entity, "severity", 2).size(), "alarm raised");
        }

        cs.deleteObject(deleted);

        assertFalse(EventServices.waitFor(NmsAlert.class, "Audit_" + address, "severity", 5).isEmpty(), "own alarm cleared");
        List kept = cs.getObjectsByQuery(new QueryCriteria(NmsAlert.class).setExpression(
                Exprs.eq("entity", "Audit_" + address + "2")));
        assertNotEquals(5, ((NmsAlert) kept.get(0)).getSeverity(), "other controller's alarm kept");
    }

    /**
     * Counts the stored rows of the class whose entity equals the given value exactly.
     */
    private static long count(Class<?> type, String entity) throws Exception {
        return ConfigurationService.getInstance().getObjectCount(
                new QueryCriteria(type).setExpression(Exprs.eq("entity", entity)));
    }
}

package com.cisco.server.events;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.managedobjects.common.NmsAlert;
import com.cisco.server.managedobjects.common.NmsEvent;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.EventService;
import com.cisco.server.util.task.HourlyAlarmCleanupTask;

import org.junit.jupiter.api.Test;

/**
 * The hourly alarm clean-up task deletes the alarms cleared longer ago than the retention
 * (7 days by default) and keeps those cleared since.
 */
class AlarmCleanupTest {

    private static final long DAY = 24L * 60 * 60 * 1000;

    @Test
    void alarmsClearedBeforeTheRetentionAreDeleted() throws Exception {
        EventServices.start();
        long now = System.currentTimeMillis();
        String old = "CleanupOld_" + System.nanoTime();
        String recent = "CleanupRecent_" + System.nanoTime();
        EventService events = EventService.getInstance();
        events.addEvent(EventServices.event(old, "Switch", 2, now - 10 * DAY, "Link down " + old));
        events.addEvent(EventServices.event(old, "Switch", 5, now - 9 * DAY, "Link up " + old));
        events.addEvent(EventServices.event(recent, "Switch", 2, now - DAY, "Link down " + recent));
        events.addEvent(EventServices.event(recent, "Switch", 5, now - 60000, "Link up " + recent));
        assertEquals(1, EventServices.waitFor(NmsAlert.class, old, "severity", 5).size(), "old alarm cleared");
        assertEquals(1, EventServices.waitFor(NmsAlert.class, recent, "severity", 5).size(), "recent alarm cleared");
        assertEquals(1, EventServices.waitFor(NmsEvent.class, old, "severity", 5).size(), "clear event stored");

        HourlyAlarmCleanupTask task = new HourlyAlarmCleanupTask();
        task.setRunWait("test");
        task.run();

        assertEquals(0L, count(NmsAlert.class, old), "old alarm deleted");
        assertEquals(1L, count(NmsAlert.class, recent), "recent alarm kept");
        assertEquals(0L, count(NmsEvent.class, old), "its events deleted");
    }

    private static long count(Class<?> type, String entity) throws Exception {
        return ConfigurationService.getInstance().getObjectCount(
                new QueryCriteria(type).setExpression(Exprs.eq("entity", entity)));
    }
}

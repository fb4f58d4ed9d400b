/*
 * Keeps named counters for one task kind in a map guarded by the object's own lock.
 */
package com.cisco.server.spt;

import java.util.HashMap;
import java.util.Map;

/**
 * Counters of one kind of task (SUBMITTED_COUNT, COMPLETED_COUNT, ...); pending is submitted less
 * completed.
 */
public class TaskStatistics {

    private final String name;
    private final Map<String, Long> stats = new HashMap<String, Long>();

    public TaskStatistics(String name) {
        this.name = name;
    }

    public synchronized void incrStat(String stat) {
        stats.put(stat, getStat(stat) + 1);
    }

    public synchronized long getStat(String stat) {
        Long v = stats.get(stat);
        // A counter never incremented reads as 0, so the first incrStat sets it to 1.
        return v == null ? 0 : v;
    }

    /**
     * Example: 5 submitted and 3 completed give 2.
     */
    public synchronized long getPendingCount() {
        return getStat("SUBMITTED_COUNT") - getStat("COMPLETED_COUNT");
    }

    public synchronized String toString() {
        return name + stats;
    }
}

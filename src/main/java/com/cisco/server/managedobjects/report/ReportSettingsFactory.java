package com.cisco.server.managedobjects.report;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps report settings that exist only in memory, such as those of a report being edited under
 * a temporary title, by name. Entries older than a day are dropped by the daily data cleanup.
 */
public class ReportSettingsFactory {

    /** How long an in-memory entry is kept: one day. */
    private static final long MAX_AGE_MILLIS = 24L * 60 * 60 * 1000;

    private static final Map<String, Entry> SETTINGS = new ConcurrentHashMap<String, Entry>();

    private static final class Entry {
        final ReportSettings settings;
        final long createdAt;

        Entry(ReportSettings settings, long createdAt) {
            this.settings = settings;
            this.createdAt = createdAt;
        }
    }

    private ReportSettingsFactory() {
    }

    /**
     * Returns the in-memory settings held under this name, or null.
     */
    public static ReportSettings getReportSettingsByName(String name) {
        Entry entry = (name == null) ? null : SETTINGS.get(name);
        return (entry == null) ? null : entry.settings;
    }

    /**
     * Holds these settings in memory under their setting name, replacing an earlier entry of that name.
     */
    public static void addReportSettings(ReportSettings settings) {
        SETTINGS.put(settings.getSettingName(), new Entry(settings, System.currentTimeMillis()));
    }

    /**
     * Drops the entries held longer than a day.
     */
    public static void cleanupOldEntries() {
        long cutoff = System.currentTimeMillis() - MAX_AGE_MILLIS;
        for (Iterator<Entry> it = SETTINGS.values().iterator(); it.hasNext();) {
            if (it.next().createdAt < cutoff) {
                it.remove();
            }
        }
    }
}

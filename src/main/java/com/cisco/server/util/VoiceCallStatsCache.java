package com.cisco.server.util;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Keeps the last polled voice call counters of each AP radio (by its id), so that the next poll
 * can store the change since then. Entries not refreshed for a day are dropped by cleanupCache.
 */
public class VoiceCallStatsCache {

    private final static long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;
    private static VoiceCallStatsCache instance = new VoiceCallStatsCache();

    private Map entries = new HashMap();

    private VoiceCallStatsCache() {}

    public static VoiceCallStatsCache getInstance()
    {
        return instance;
    }

    public synchronized void cacheVoiceCallStats(long lradId, int ifType, long dot11aVoiceCallCount,
            long dot11aVoiceCallTimePeriod, long dot11bVoiceCallCount, long dot11bVoiceCallTimePeriod,
            long eventTime, long lastAccess)
    {
        entries.put(new Long(lradId), new VoiceCallStatsEntry(lradId, ifType, dot11aVoiceCallCount,
                dot11aVoiceCallTimePeriod, dot11bVoiceCallCount, dot11bVoiceCallTimePeriod, eventTime, lastAccess));
    }

    public synchronized VoiceCallStatsEntry getVoiceCallStats(long lradId)
    {
        return (VoiceCallStatsEntry) entries.get(new Long(lradId));
    }

    public synchronized void cleanupCache()
    {
        int removed = 0;
        long accessLimit = System.currentTimeMillis() - ONE_DAY_MILLIS;
        for (Iterator it = entries.values().iterator(); it.hasNext();)
        {
            if (((VoiceCallStatsEntry) it.next()).getLastAccess() < accessLimit)
            {
                it.remove();
                removed++;
            }
        }
        AesLogImpl.getInstance().trace3(AesLog.LOG_GENERAL, "VoiceCallStatsCache cleanup removed", new Integer(removed), "entries");
    }
}

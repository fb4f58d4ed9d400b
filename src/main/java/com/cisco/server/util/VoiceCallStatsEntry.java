/*
 * Holds one radio's voice call counters. All fields are set only by the constructor, so
 * VoiceCallStatsCache.cacheVoiceCallStats stores a new entry under the same id rather than
 * changing an old one.
 */
package com.cisco.server.util;

/**
 * Simple class to contain the voice call counters of one AP radio, kept by VoiceCallStatsCache.
 */
public class VoiceCallStatsEntry
{
    /**
     * The cache keys the entry by this id.
     */
    private long lradId;
    private int ifType;
    private long dot11aVoiceCallCount;
    private long dot11aVoiceCallTimePeriod;
    private long dot11bVoiceCallCount;
    private long dot11bVoiceCallTimePeriod;
    private long eventTime;
    private long lastAccess;

    public VoiceCallStatsEntry(long lradId, int ifType, long dot11aVoiceCallCount, long dot11aVoiceCallTimePeriod,
            long dot11bVoiceCallCount, long dot11bVoiceCallTimePeriod, long eventTime, long lastAccess)
    {
        this.lradId = lradId;
        this.ifType = ifType;
        this.dot11aVoiceCallCount = dot11aVoiceCallCount;
        this.dot11aVoiceCallTimePeriod = dot11aVoiceCallTimePeriod;
        this.dot11bVoiceCallCount = dot11bVoiceCallCount;
        this.dot11bVoiceCallTimePeriod = dot11bVoiceCallTimePeriod;
        this.eventTime = eventTime;
        // Supplied by the caller. VoiceCallStatsCache.cleanupCache compares it with
        // currentTimeMillis minus one day, so it must be in epoch milliseconds. An entry stored
        // with a value 25 hours old is dropped at the next cleanup.
        this.lastAccess = lastAccess;
    }

    public long getLradId() { return lradId; }
    public int getIfType() { return ifType; }
    public long getDot11aVoiceCallCount() { return dot11aVoiceCallCount; }
    public long getDot11aVoiceCallTimePeriod() { return dot11aVoiceCallTimePeriod; }
    public long getDot11bVoiceCallCount() { return dot11bVoiceCallCount; }
    public long getDot11bVoiceCallTimePeriod() { return dot11bVoiceCallTimePeriod; }
    public long getEventTime() { return eventTime; }
    public long getLastAccess() { return lastAccess; }
}

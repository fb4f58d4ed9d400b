/*
 * Holds the byte counters of one port. Name and id are fixed at construction, while the counters,
 * event time and last access can be updated through the setters.
 */
package com.cisco.server.util;

/**
 * Simple class to contain the traffic counters of one switch port, kept by SwitchCache.
 */
public class SwitchEntry
{
    private String name;
    private int id;
    private long bytesTx;
    private long bytesRx;
    private long eventTime;
    private long lastAccess;

    /**
     * lastAccess is the construction time.
     */
    public SwitchEntry(String name, int id, long bytesTx, long bytesRx, long eventTime)
    {
        this.name = name;
        this.id = id;
        this.bytesTx = bytesTx;
        this.bytesRx = bytesRx;
        this.eventTime = eventTime;
        // Taken from the wall clock in epoch milliseconds, while eventTime comes from the caller.
        // Call setLastAccess to record a later use.
        this.lastAccess = System.currentTimeMillis();
    }

    public String getName() { return name; }
    public int getId() { return id; }
    public long getBytesTx() { return bytesTx; }
    public void setBytesTx(long bytesTx) { this.bytesTx = bytesTx; }
    public long getBytesRx() { return bytesRx; }
    public void setBytesRx(long bytesRx) { this.bytesRx = bytesRx; }
    public long getEventTime() { return eventTime; }
    public void setEventTime(long eventTime) { this.eventTime = eventTime; }
    public long getLastAccess() { return lastAccess; }
    public void setLastAccess(long lastAccess) { this.lastAccess = lastAccess; }
}

package com.cisco.server.util.polling;

import com.cisco.server.util.WCSThreadPool;

/**
 * A poll request queued with the OnDemandPollingService. scheduleType 2 first cancels the queued
 * requests whose names start with one of removeRequests; scheduleType 3 is dropped while a request
 * of the same name is still queued. A multi-threaded request must bring its own thread pool.
 */
public abstract class AbstractPolling {

    public String name;

    public int scheduleType;

    public String[] removeRequests;

    public volatile boolean canceled = false;

    public boolean isMultiThreaded = false;

    public WCSThreadPool threadPool;

    protected AbstractPolling(String name, int scheduleType) {
        this.name = name;
        this.scheduleType = scheduleType;
    }

    /** Does the polling, on a thread of the on-demand polling pool. */
    public abstract void run() throws Exception;
}

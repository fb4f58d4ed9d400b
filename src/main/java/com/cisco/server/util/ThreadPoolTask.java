package com.cisco.server.util;

/**
 * A unit of work submitted to a WCSThreadPool. The value returned by runTask is handed to the
 * submitter's ThreadPoolCallback.onTaskComplete; a throwable goes to onTaskException.
 */
public interface ThreadPoolTask {

    Object runTask() throws Exception;
}

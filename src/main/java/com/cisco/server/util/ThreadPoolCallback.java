package com.cisco.server.util;

/**
 * Receives the outcome of the tasks submitted to a WCSThreadPool.
 */
public interface ThreadPoolCallback {

    /** Called on the submitting thread before the task is handed to the pool. */
    void onTaskSubmitted();

    /** Called on the pool thread with the task's result. */
    void onTaskComplete(Object result);

    /** Called when the task, or its submission, throws. */
    void onTaskException(Throwable e);
}

package com.cisco.common.util;

import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * When a thread pool has no free thread and no room in its queue, the submitting thread waits for
 * room instead of the task being rejected, so work is slowed down and never lost. Only a pool that
 * is shut down rejects.
 */
public class WaitWhenBlockedPolicy implements RejectedExecutionHandler {
    private static final WaitWhenBlockedPolicy instance = new WaitWhenBlockedPolicy("default");

    private final String name;

    public WaitWhenBlockedPolicy(String name) {
        this.name = name;
    }

    public static WaitWhenBlockedPolicy getInstance() {
        return instance;
    }

    public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
        if (executor.isShutdown()) {
            throw new RejectedExecutionException("Thread pool " + name + " is shut down");
        }
        try {
            executor.getQueue().put(r);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new RejectedExecutionException("Interrupted waiting for thread pool " + name, e);
        }
    }
}

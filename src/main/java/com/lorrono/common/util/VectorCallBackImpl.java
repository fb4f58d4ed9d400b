/*
 * Collects results from a known number of tasks into one Vector and lets a caller block until all
 * have reported. Task threads call addResult, which counts each call and wakes the waiter.
 * waitForResult returns once taskCount calls have arrived, setTerminated has been called, or
 * waitCount wait periods have passed. All changes to shared state go through the object's own
 * monitor.
 */
package com.lorrono.common.util;

import java.util.Collection;
import java.util.Vector;

/**
 * Creates a callback object that generates a vector of objects from distinct tasks
 */
public class VectorCallBackImpl implements AesThreadCallBackInterface {
    private Vector output;
    private int callBacksReceived;
    private int waitCount = 14400; // maximum number of wait periods
    private int taskCount;
    private int granularity;
    private boolean terminated = false;
    private Object id;

    /** Constructs the callback with the given number of wait periods and wait granularity. */
    public VectorCallBackImpl(int taskCount, int waitCount, int granularity) {
        this.output = new Vector();
        this.taskCount = taskCount;
        this.waitCount = waitCount;
        this.granularity = granularity;
    }

    /** Constructs the callback that waits for all calls, with a default timeout. */
    public VectorCallBackImpl(int taskCount) {
        // The defaults allow up to 14400 waits of 500 ms each, at most 7,200,000 ms.
        this(taskCount, 14400, 500);
    }

    public synchronized void setDefaultWait(int waitCount) {
        this.waitCount = waitCount;
        // Waking the waiter makes it check the new limit at once.
        notifyAll();
    }

    public synchronized int getDefaultWait() {
        return waitCount;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public Object getId() {
        return id;
    }

    public synchronized void addResult(Collection partialResult) {
        if (partialResult != null) {
            output.addAll(partialResult);
        }

        // A null result still counts as one finished task.
        callBacksReceived++;
        notifyAll();
    }

    public synchronized void addResult(Object partialResult) {
        if (partialResult != null) {
            output.add(partialResult);
        }

        callBacksReceived++;
        notifyAll();
    }

    public synchronized int getCallBacksReceived() {
        return callBacksReceived;
    }

    public synchronized Vector getOutput() {
        // The live Vector is returned, so results added later still appear in it.
        return output;
    }

    public synchronized void setTerminated() {
        terminated = true;
        notifyAll();
    }

    /*
     * Waits for result or terminate/dispose.
     */
    public synchronized void waitForResult() {
        int iterCount = 0;
        long start = System.nanoTime();

        while (!terminated && (iterCount < waitCount) &&
                (callBacksReceived < taskCount)) {
            try {
                // Interrupts are swallowed, so only the three loop conditions end the wait, and
                // the method does not report which one did.
                wait(granularity);
            } catch (InterruptedException e) {
                // ignore and keep waiting
            }
            iterCount = (granularity > 0)
                    ? (int) Math.min(Integer.MAX_VALUE,
                            (System.nanoTime() - start) / 1000000L / granularity)
                    : iterCount + 1;
        }

        return;
    }

    public synchronized boolean isTerminated() {
        return terminated;
    }
}

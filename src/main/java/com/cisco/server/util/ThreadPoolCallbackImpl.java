/*
 * Counts tasks in flight and gathers their results, so that a submitting thread can block until
 * every submitted task has reported back. onTaskSubmitted raises the count. onTaskComplete adds a
 * non-null result, lowers the count and wakes any waiters. onTaskException logs the error and then
 * completes with null. waitForAllTasks and getResults wait on this object's monitor until the
 * count reaches zero, and getResults then returns the shared list itself.
 */
package com.cisco.server.util;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ThreadPoolCallbackImpl implements ThreadPoolCallback {

    private List results;

    private int runningTaskCount;

    public ThreadPoolCallbackImpl() {
        results = new ArrayList();
        runningTaskCount = 0;
    }

    public ThreadPoolCallbackImpl(int initialCapacity) {
        results = new ArrayList( initialCapacity );
        runningTaskCount = 0;
    }

    public synchronized void onTaskSubmitted() {
        runningTaskCount++;
    }

    public synchronized void onTaskComplete( Object result ) {
        if ( result != null ) {
            if ( result instanceof Collection ) {
                // A Collection result is flattened, so a task that returns a two-item list adds
                // two entries rather than one.
                results.addAll( (Collection) result );
            }
            else {
                results.add( result );
            }
        }
        runningTaskCount--;
        // Wakes threads blocked in waitForAllTasks so they can recheck the count.
        notifyAll();
    }

    public void onTaskException( Throwable e ) {
        AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, "ThreadPoolCallbackImpl","onTaskException",e);
        onTaskComplete(null);
    }

    public synchronized void waitForAllTasks() {
        while ( runningTaskCount > 0 ) {
            try {
                wait();
            }
            catch ( InterruptedException e ) {
                AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, "ThreadPoolCallbackImpl","waitForAllTasks",e);
                // The interrupt flag is restored and the method returns early, so getResults can
                // hand back results while tasks are still running.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    public synchronized List getResults() {
        waitForAllTasks();
        return results;
    }

}

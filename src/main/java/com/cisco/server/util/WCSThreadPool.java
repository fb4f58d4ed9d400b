package com.cisco.server.util;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.util.NamedThreadFactory;
import com.cisco.common.util.WaitWhenBlockedPolicy;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * ThreadPool used quickly dispatch to single threads and scale to multiple tasks.
 */
public class WCSThreadPool {

    private static final long MILLIS_PER_MINUTE = 1000 * 60;

    protected static class Task implements Runnable {

        private ThreadPoolTask task;

        private ThreadPoolCallback callback;

        public Task( ThreadPoolTask task, ThreadPoolCallback callback ) {
            this.task = task;
            this.callback = callback;
        }

        public void run() {
            try {
                // Any Throwable from the task, including an Error, goes to onTaskException instead
                // of ending the pool thread.
                Object result = task.runTask();

                callback.onTaskComplete( result );
            }
            catch ( Throwable e ) {
                callback.onTaskException(e);
            }
        }
    }

    private ExecutorService pe;

    protected WCSThreadPool( String name, int minThreads, int maxThreads, int timeOut ) {
	
		AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, "Creating threadpool "+
		"(min,max,keepalive) is " +
		"("+minThreads+","+
		    maxThreads+","+
		    timeOut   +")");
        // timeOut is in minutes, so 5 gives a 300000 ms keep-alive. The SynchronousQueue holds no
        // tasks, so each one is handed straight to a thread. With maxThreads busy, execute falls
        // to WaitWhenBlockedPolicy.
        this.pe = new ThreadPoolExecutor( minThreads, maxThreads, timeOut * MILLIS_PER_MINUTE, TimeUnit.MILLISECONDS,
                new SynchronousQueue(), new NamedThreadFactory( name ), WaitWhenBlockedPolicy.getInstance() );
    }

    /**
     * Submits the task to be run on an appropriate thread. The submitting thread may indicate some type of response
     * handler for answers and error conditions.
     * 
     * @param task
     * @param callback
     */
    public void submitTask( ThreadPoolTask task, ThreadPoolCallback callback ) {
        try {
            // The count is raised before execute so the task cannot complete first. If execute
            // throws, onTaskException brings the count back down.
            callback.onTaskSubmitted();
            pe.execute( new Task( task, callback ) );
        }
        catch ( Throwable e ) {
            callback.onTaskException(e);
        }
    }

    /** Turn off all the worker threads. */
    public void shutdownNow(){
	this.pe.shutdownNow();
    }
}

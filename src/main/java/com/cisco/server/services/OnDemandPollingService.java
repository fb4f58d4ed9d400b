/*
 * Runs on-demand polling requests through a bounded queue that a single background worker thread
 * drains, handing each request to the "ondemandpolling" thread pool. Callers enqueue requests with
 * poll(). A type-2 request first flags matching queued requests as canceled, and a type-3 request
 * is dropped if one with the same name is already waiting. The worker removes each request's name
 * from requestMap when it takes the request, skips canceled or misconfigured ones, and wraps the
 * rest in PollingThread for the pool. terminate() stops the loop and shuts both executors down.
 */
package com.cisco.server.services;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.util.NamedThreadFactory;
import com.cisco.server.util.ThreadPoolCallbackImpl;
import com.cisco.server.util.ThreadPoolTask;
import com.cisco.server.util.ThreadPools;
import com.cisco.server.util.WCSPreferences;
import com.cisco.server.util.WCSThreadPool;
import com.cisco.server.util.polling.AbstractPolling;

import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

public class OnDemandPollingService implements Runnable {
    /**
     * Created lazily by getInstance(), so the worker starts on first access.
     */
    private static OnDemandPollingService instance = null;

    private static final String PROP_NAME_ONDEMAND_POLLING_QUEUE_SIZE = "OnDemandPolling.QueueSize";
    private static final int DEFAULT_ON_DEMAND_POLLING_QUEUE_SIZE = 5000;

    /**
     * Capacity comes from the OnDemandPolling.QueueSize preference (default 5000), and put()
     * blocks once it is full.
     */
    private BlockingQueue<AbstractPolling> pollingQueue;

    /**
     * Names of requests that have been queued but not yet taken by run(), used only for the type-3
     * duplicate check.
     */
    private Map<String, AbstractPolling> requestMap = new ConcurrentHashMap<String, AbstractPolling>();

    private ExecutorService worker;

    private boolean terminated = false;

    private WCSThreadPool pool;

    public static synchronized OnDemandPollingService getInstance()
                                                           throws Exception {
        if (instance == null) {
            instance = new OnDemandPollingService();
        }
        return instance;
    }

    /**
     * Submitting this object to the single-thread executor starts run() at once, so requests
     * queued right after construction are picked up.
     */
    private OnDemandPollingService() {
        if (pollingQueue == null) {
            // initialize polling queue
            int queueSize = WCSPreferences.getInstance().getInt(
                                            PROP_NAME_ONDEMAND_POLLING_QUEUE_SIZE,
                                            DEFAULT_ON_DEMAND_POLLING_QUEUE_SIZE);
            pollingQueue = new LinkedBlockingQueue<AbstractPolling>(queueSize);
            pool = ThreadPools.getInstance().getPool("ondemandpolling");
            worker = Executors.newSingleThreadExecutor(new NamedThreadFactory(
                                                           "OnDemandPollingService", -1));
            // start the polling worker
            worker.submit(this);
        }
    }

    /**
     * The queue is cleared before the pools shut down so that no pending request is handed out
     * afterwards; the loop checks the flag only at the top of each pass.
     */
    public void terminate() {
        AesLogImpl.getInstance().trace1(
                                        AesLog.LOG_STATUS_POLL, "STOP OnDemand Polling");
        terminated = true;
        pollingQueue.clear();
        pool.shutdownNow();
        worker.shutdownNow();
    }

    public void poll(AbstractPolling polling)
                                             throws Exception {
        // Cancellation matches by prefix: removeRequests {"ap"} flags queued "ap1" and "ap2" but
        // not "map"; null entries are ignored.
        if (polling.scheduleType == 2) {
            int canceledCount = 0;

            // check to see if it's canceling
            if (polling.removeRequests != null
                && polling.removeRequests.length > 0) {
                for (int index = 0; index < polling.removeRequests.length; index++) {

                    String requestName = polling.removeRequests[index];

                    if (requestName != null) {

                        for (AbstractPolling queued : pollingQueue) {

                            // Already-canceled entries are skipped so each request is counted once
                            // even if several prefixes match it.
                            if (queued != null && !queued.canceled
                                && queued.name.indexOf(requestName) == 0) {
                                queued.canceled = true;
                                canceledCount++;
                            }
                        }
                    }
                }
            }

            AesLogImpl.getInstance().trace4(
                                            AesLog.LOG_STATUS_POLL, "OnDemand Polling", "canceled",
                                            canceledCount, "requests.");

        } else if (polling.scheduleType == 3
                   && requestMap.putIfAbsent(polling.name, polling) != null) {
            AesLogImpl.getInstance().trace3(
                                            AesLog.LOG_STATUS_POLL, "OnDemand Polling",
                                            "requests already exist in the queue", polling.name);
            return;
        }

        // A cancel request is queued and later run like any other request; a repeated name
        // overwrites the map entry.
        requestMap.put(polling.name, polling);
        pollingQueue.put(polling);
        AesLogImpl.getInstance().trace5(
                                        AesLog.LOG_STATUS_POLL, "OnDemand Polling", "Poll request",
                                        polling.name, "is queued on.", System.currentTimeMillis());
    }

    @Override
    public void run() {
        AbstractPolling polling = null;

        while (!terminated) {

            try {
                polling = pollingQueue.take();
                // Removing the name here lets a type-3 request with the same name be queued again
                // while this one runs.
                requestMap.remove(polling.name);

            } catch (InterruptedException e) {
                // An interrupt during take() ends the loop even if terminate() was never called.
                break;
            }

            if (polling.canceled) {
                AesLogImpl.getInstance().trace5(
                                                AesLog.LOG_STATUS_POLL, "OnDemand Polling",
                                                "Poll request", polling.name, "is canceled on.",
                                                System.currentTimeMillis());

                continue;
            } else {
                // Such a request is dropped with an error rather than submitted.
                if (polling.isMultiThreaded && polling.threadPool == null) {
                    AesLogImpl.getInstance().error3(
                                                    AesLog.LOG_STATUS_POLL, "OnDemand Polling",
                                                    "Must supply thread pool for multi-threaded polling",
                                                    polling.name);

                    continue;
                }

                AesLogImpl.getInstance().trace5(
                                                AesLog.LOG_STATUS_POLL, "OnDemand Polling",
                                                "Poll request", polling.name, "is processed on.",
                                                System.currentTimeMillis());

                pool.submitTask(new PollingThread(polling),
                                new ThreadPoolCallbackImpl());
            }

        }

        AesLogImpl.getInstance().trace1(
                                        AesLog.LOG_STATUS_POLL, "STOP OnDemand Polling");
    }

    /**
     * Adapts a request to the pool's task interface; runTask() runs it on a pool thread and always
     * returns null.
     */
    class PollingThread implements ThreadPoolTask {
        AbstractPolling _polling;

        PollingThread(AbstractPolling polling) {
            _polling = polling;
        }

        @Override
        public Object runTask()
                               throws Exception {
            _polling.run();
            return null;
        }
    }
}

package com.cisco.server.map;

import com.cisco.server.managedobjects.servicedomain.DataPoint;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * Calibration data points waiting to be written to the database, one queue per calibration model
 * (keyed by the model's object id as text). Collecting threads queue points; a
 * DataPointsQueueThread named after the model writes them.
 */
public class DataPointsStore {

    private static DataPointsStore instance = null;

    /** A queued point and when it was queued. */
    static class Entry {
        final DataPoint point;
        final long queuedAt;

        Entry(DataPoint point, long queuedAt) {
            this.point = point;
            this.queuedAt = queuedAt;
        }
    }

    private final Map<String, LinkedList<Entry>> queues = new HashMap<String, LinkedList<Entry>>();

    /** Points taken from the queue but not yet written, per model. */
    private final Map<String, Entry> inProgress = new HashMap<String, Entry>();

    public static synchronized DataPointsStore getInstance() {
        if (instance == null) {
            instance = new DataPointsStore();
        }
        return instance;
    }

    private DataPointsStore() {
    }

    public synchronized void enQDataPoint(DataPoint point, long modelId) {
        String key = String.valueOf(modelId);
        LinkedList<Entry> queue = queues.get(key);
        if (queue == null) {
            queue = new LinkedList<Entry>();
            queues.put(key, queue);
        }
        queue.add(new Entry(point, System.currentTimeMillis()));
        notifyAll();
    }

    /** Takes the next point of the model and marks it in progress; null when none is queued. */
    synchronized Entry take(String modelId) {
        LinkedList<Entry> queue = queues.get(modelId);
        Entry e = (queue == null || queue.isEmpty()) ? null : queue.removeFirst();
        if (e != null) {
            inProgress.put(modelId, e);
        }
        return e;
    }

    /** The point taken last for the model is written (or given up). */
    synchronized void done(String modelId) {
        inProgress.remove(modelId);
        notifyAll();
    }

    /** Waits up to the given time for a point of the model to be queued. */
    synchronized void awaitPoint(String modelId, long millis) throws InterruptedException {
        LinkedList<Entry> queue = queues.get(modelId);
        if (queue == null || queue.isEmpty()) {
            wait(millis);
        }
    }

    /**
     * True when every point of the model queued up to the given time has been written: none is
     * queued or in progress with an earlier queue time.
     */
    public synchronized boolean waitForQProcessing(String modelId, Date until) {
        long limit = until.getTime();
        Entry busy = inProgress.get(modelId);
        if (busy != null && busy.queuedAt <= limit) {
            return false;
        }
        LinkedList<Entry> queue = queues.get(modelId);
        return queue == null || queue.isEmpty() || queue.getFirst().queuedAt > limit;
    }
}

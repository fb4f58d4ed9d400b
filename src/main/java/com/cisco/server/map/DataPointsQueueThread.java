package com.cisco.server.map;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.util.AesObjectLock;
import com.cisco.server.services.ConfigurationService;

/**
 * Writes the queued data points of one calibration model (named by its object id) to the
 * database, each under the model's lock, and ends once the queue has stayed empty for a while.
 */
public class DataPointsQueueThread implements Runnable {

    /** How long an empty queue is waited on before the thread ends. */
    private static final long IDLE_MILLIS = 10000;

    private final String modelId;

    public DataPointsQueueThread(String modelId) {
        this.modelId = modelId;
    }

    public void run() {
        DataPointsStore store = DataPointsStore.getInstance();
        String strLock = "CalibrationModel" + modelId;
        try {
            while (true) {
                DataPointsStore.Entry e = store.take(modelId);
                if (e == null) {
                    store.awaitPoint(modelId, IDLE_MILLIS);
                    e = store.take(modelId);
                    if (e == null) {
                        return;
                    }
                }
                try {
                    AesObjectLock.getInstance().acquireLock(strLock, -1, Thread.currentThread(),
                            "DataPointsQueueThread.run");
                    ConfigurationService.getInstance().addObject(Long.parseLong(modelId), e.point);
                } catch (Exception ex) {
                    AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, "DataPointsQueueThread", "run", ex);
                } finally {
                    try {
                        if (AesObjectLock.getInstance().isLocked(strLock)) {
                            AesObjectLock.getInstance().freeLock(strLock, Thread.currentThread());
                        }
                    } catch (Exception ex) {
                        AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, "DataPointsQueueThread", "run", ex);
                    }
                    store.done(modelId);
                }
            }
        } catch (InterruptedException e) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, "DataPointsQueueThread", "run", e);
        }
    }
}

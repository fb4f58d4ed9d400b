/*
 * Lazily creates one shared instance that runs rogue access point switch-port traces on a fixed
 * thread pool sized from settings. Each traceRogueAp call builds a request, rejects it when the
 * pending count exceeds the configured queue limit, records the submission, resets the stored
 * trace details and status for that MAC address, and then hands a TraceRogueAp task to the pool
 * without waiting for it.
 */
package com.cisco.server.spt;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.util.PartitionMask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * SPT class is singleton and is responsible for submitting one rogue tracing task at a time.
 */
public class SPT {

    private final static String THIS_CLASS_NAME = "== SPT: " + SPT.class.getSimpleName();
    private static SPT instance = null;
    private final ExecutorService executorService;
    private final AesLog log = AesLogImpl.getInstance();
    /**
     * A single statistics object is attached to every request, so all tasks report into the same
     * counters that the queue-limit check reads.
     */
    private final TaskStatistics taskStatistics = new TaskStatistics("TraceRogueAp");

    /**
     * If the constructor throws, instance stays null and the next call tries again.
     */
    public static synchronized SPT getInstance() throws SwitchPortTraceException {
        if (instance == null) {
            instance = new SPT();
        }
        return instance;
    }

    private SPT() throws SwitchPortTraceException {
        int maximumConcurrentThreads = SptSettingsHandler.getInstance().getSptSettings().getTraceRogueApMaxThread();
        // Executors.newFixedThreadPool rejects a size of zero or less, so a setting of 0 or -3
        // becomes one thread.
        maximumConcurrentThreads = maximumConcurrentThreads <= 0 ? 1 : maximumConcurrentThreads;
        this.executorService = Executors.newFixedThreadPool(maximumConcurrentThreads);
    }

    public synchronized void traceRogueAp(String rogueApMacAddr, String alarmId, String wcsUser, PartitionMask rogueApAlarmPartitionMask, PartitionMask userCurrentPartitionMask) throws SwitchPortTraceException {

        log.trace(AesLog.LOG_FAULTS, Thread.currentThread().getName(), THIS_CLASS_NAME, ": traceRogueAp:", "rogueApMacAddr:", rogueApMacAddr, ", alarmId:", alarmId, ", wcsUser:", wcsUser, ", rogueApAlarmPartitionMask:", rogueApAlarmPartitionMask, ", userCurrentPartitionMask:", userCurrentPartitionMask);

        TaskRequest taskRequest = new TaskRequest();
        taskRequest.setRogueApMacAddr(rogueApMacAddr.toUpperCase());
        taskRequest.setAlarmId(alarmId);
        taskRequest.setWcsUser(wcsUser);
        taskRequest.setPartitionMask(rogueApAlarmPartitionMask);
        taskRequest.setUserCurrentPartitionMask(userCurrentPartitionMask);
        taskRequest.setTraceRogueApTaskStatistics(taskStatistics);

        log.trace(AesLog.LOG_FAULTS, Thread.currentThread().getName(), THIS_CLASS_NAME, ": traceRogueAp:", "taskRequest:", taskRequest);

        // The queue limit is read again on every call, while the thread count is fixed when the
        // instance is created.
        int maximumPendingTasksInQueue = SptSettingsHandler.getInstance().getSptSettings().getTraceRogueApMaxQueueSize();
        maximumPendingTasksInQueue = maximumPendingTasksInQueue <= 0 ? 1 : maximumPendingTasksInQueue;
        // The request is rejected only when the count is strictly greater, so with a limit of 5 a
        // pending count of 5 still passes.
        if (taskRequest.getTraceRogueApTaskStatistics().getPendingCount() > maximumPendingTasksInQueue) {
            StringBuilder sb = new StringBuilder();
            sb.append("Currently there are ");
            sb.append(this.taskStatistics.getPendingCount());
            sb.append(" (maximum allowed: ");
            sb.append(maximumPendingTasksInQueue);
            sb.append(") switch port tracing tasks are in the queue. ");
            sb.append("Please wait for some of the switch port tracing task ");
            sb.append("to complete, before starting a new trace.");

            throw new SwitchPortTraceException(sb.toString());
        }

        taskRequest.getTraceRogueApTaskStatistics().incrStat("SUBMITTED_COUNT");

        // Earlier details are cleared and the status is marked as started before submission, so
        // the new trace shows as in progress at once.
        TraceRogueApHelper.deleteSPTDetails(taskRequest.getRogueApMacAddr(), taskRequest.getPartitionMask());
        TraceRogueApHelper.updateTraceStatus(taskRequest.getRogueApMacAddr(), 1, taskRequest.getPartitionMask(), TraceRogueApHelper.getCurrentDateTime(), ": INFO: Switch port tracing started for rogue AP ", taskRequest.getRogueApMacAddr());
        TraceRogueApHelper.updateTraceStatusSummary(taskRequest.getRogueApMacAddr(), false, taskRequest.getPartitionMask(), "Switch port tracing is in progress...");

        TraceRogueAp task = new TraceRogueAp(taskRequest);
        executorService.submit(task);
    }
}

package com.cisco.server.grouping;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;

/**
 * Runs a config group task's perform on its own thread; a failure is logged.
 */
public class TaskRunner extends Thread {

    private final GroupTask task;

    public TaskRunner(GroupTask task) {
        super("ConfigGroupTask-" + task.getClass().getSimpleName());
        this.task = task;
        setDaemon(true);
    }

    public void run() {
        try {
            task.perform();
        } catch (Throwable t) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, "TaskRunner", "run", t);
        }
    }
}

package com.cisco.server.util.task;

import com.cisco.common.task.AbstractTask;
import com.cisco.common.task.TaskLogger;

/**
 * Base of the persistable tasks: their runs are logged in the database (TaskExecutionLog) rather
 * than in memory.
 */
public abstract class AbstractPersistableTask extends AbstractTask implements PersistableTask {

    public AbstractPersistableTask(String name, String description) {
        super(name, description);
    }

    protected TaskLogger createTaskLogger() {
        return new PersistentTaskLogger(getKey());
    }
}

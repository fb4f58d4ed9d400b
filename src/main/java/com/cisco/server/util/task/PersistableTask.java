package com.cisco.server.util.task;

import com.cisco.common.task.Task;

/**
 * A task whose schedule, enabled state and properties are kept in the database by
 * ScheduledTaskPersister, so that it comes back as it was when the server restarts.
 */
public interface PersistableTask extends Task {
}

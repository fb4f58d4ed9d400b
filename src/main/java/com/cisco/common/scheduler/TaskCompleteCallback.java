package com.cisco.common.scheduler;

import com.cisco.common.task.TaskKey;

/**
 * Told by a task sequence as each of its tasks completes, whether it ran,
 * was skipped or failed.
 */
public interface TaskCompleteCallback
{
   void notifyComplete(TaskKey taskKey);
}

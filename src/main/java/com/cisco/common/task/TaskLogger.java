package com.cisco.common.task;

import java.util.List;

/**
 * Records the runs of one task and returns its recent log entries.
 */
public interface TaskLogger {

  /**
   * Log the start of a run.
   * @return a token to pass to logTaskComplete for this run
   */
  Object logTaskStart(final String userName, final long time);

  void logTaskComplete(final Object logToken, final long time,
                       final TaskResult result);

  List<TaskLogEntry> getRecentEntries(final int firstEntry, final int numEntries);

  List<TaskLogEntry> getRecentEntries(final int firstEntry, final int numEntries,
                                      final long startTime, final long endTime);
}

/*
 * Keeps a bounded in-memory history of one task's runs, oldest first. Each logTaskStart appends a
 * Started entry and the following logTaskComplete replaces that last entry with its finished form,
 * so calls must alternate start then complete, which hasStarted enforces. Both getRecentEntries
 * overloads page through retained entries by position, the second counting only entries whose end
 * time falls in a window.
 */
package com.cisco.common.task;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * This provides default task logging facilities.  It keeps log data
 * in memory.
 */
public class MemoryTaskLogger implements TaskLogger {

  private TaskKey taskKey;
  private int maxEntries;
  private LinkedList<TaskLogEntry> log;
  /**
   * True between a logged start and its completion; it makes a second start or an unmatched
   * complete throw.
   */
  private boolean hasStarted;
  
  public MemoryTaskLogger(final TaskKey taskKey, final int maxEntries) {
    this.taskKey = taskKey;
    this.maxEntries = maxEntries;
    log = new LinkedList<TaskLogEntry>();
    hasStarted = false;
  }
  
  /**
   * Maps each of the four result statuses to the log status of the same name; any other value
   * falls through to the exception.
   */
  private TaskLogEntry.ExecStatus taskResultToExecStatus(
                                                  final TaskResult result) {
    switch (result.getStatus()) {
      case Success: {
        return TaskLogEntry.ExecStatus.Success;
      }
      case Warning: {
        return TaskLogEntry.ExecStatus.Warning;
      }
      case Failure: {
        return TaskLogEntry.ExecStatus.Failure;
      }
      case Interrupted: {
        return TaskLogEntry.ExecStatus.Interrupted;
      }
    }
    // Should never reach here...
    throw new IllegalArgumentException("Bad task result status");
  }
  
  public synchronized Object logTaskStart(final String userName, 
                                          final long time) {
    if (hasStarted) {
      throw new IllegalStateException("Cannot log start twice without end");
    }
    // Dropping the oldest entry first keeps the log at most maxEntries long; with maxEntries 5 and
    // five entries, the first goes and the new one becomes fifth.
    if (log.size() == maxEntries) {
      log.removeFirst();
    }
    log.add(new TaskLogEntry(taskKey, userName, TaskLogEntry.ExecStatus.Started,
        time, time, ""));
    hasStarted = true;
    // The token is the new entry's index, but logTaskComplete never reads it and always updates
    // the last entry.
    return new Integer(log.size() - 1);
  }

  public synchronized void logTaskComplete(final Object logToken, 
                                           final long time,
                                           final TaskResult result) {
    if (!hasStarted) {
      throw new IllegalStateException("Cannot log end without start");
    }
    // Rebuilding the entry keeps its key, user and start time while setting the final status, end
    // time and message.
    TaskLogEntry taskLogEntry = log.removeLast();
    log.add(new TaskLogEntry(taskLogEntry.getTaskKey(), 
        taskLogEntry.getUserName(), taskResultToExecStatus(result), 
        taskLogEntry.getStartTime(), time, result.getMessage()));
    hasStarted = false;
  }
  
  public synchronized List<TaskLogEntry> getRecentEntries(final int firstEntry,
                                                          final int numEntries) {
    List<TaskLogEntry> list = new ArrayList<TaskLogEntry>(log.size());
    int entryNum = 0;
    Iterator<TaskLogEntry> iter = log.iterator();
    
    while (iter.hasNext()) {
      TaskLogEntry taskLogEntry = iter.next();
      // Positions count from the oldest retained entry: firstEntry 1, numEntries 2 returns
      // positions 1 and 2, and numEntries of zero or less returns an empty list.
      if (entryNum >= firstEntry) {
        if (numEntries <= 0 || entryNum >= firstEntry + numEntries) {
          return list;
        }
        list.add(taskLogEntry);
      }
      entryNum++;
    }
    return list;
  }

  public synchronized List<TaskLogEntry> getRecentEntries(
      final int firstEntry, final int numEntries, final long startTime, 
      final long endTime) {
    List<TaskLogEntry> list = new ArrayList<TaskLogEntry>(log.size());
    if (numEntries <= 0) {
      return list;
    }
    int entryNum = 0;
    Iterator<TaskLogEntry> iter = log.iterator();
    while (iter.hasNext()) {
      TaskLogEntry taskLogEntry = iter.next();
      // Only entries whose end time lies within startTime..endTime inclusive are numbered, so
      // firstEntry and numEntries apply to the filtered sequence.
      if (startTime <= taskLogEntry.endTime && 
          taskLogEntry.endTime <= endTime) {
        if (entryNum >= firstEntry) {
          if (entryNum < firstEntry + numEntries) {
            list.add(taskLogEntry);
          }
          else {
            return list;
          }
        }
        entryNum++;
      }
    }
    return list;
  }

}

package com.cisco.common.scheduler;

import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.task.Task;
import com.cisco.common.task.TaskException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Implementation of a task sequence.  This class is not thread
 * safe and can only be used from a single thread.
 */
public class TaskSequence implements Runnable{
  private TaskCompleteCallback callback;
  private List<Task> taskSequence;

  /**
   * 
   * @param callback  TaskCompleteCallback
   */
  public TaskSequence(TaskCompleteCallback callback) {
    this.callback = callback;
    taskSequence = new ArrayList<Task>();
  }
  
  /**
   * 
   * @param callback  TaskCompleteCallback
   * @param initialSequenceCapacity int
   */
  public TaskSequence(TaskCompleteCallback callback,
                      int initialSequenceCapacity) {
    this.callback = callback;
    taskSequence = new ArrayList<Task>(initialSequenceCapacity);
  }
  
  /**
   * Insert a task into the sequence.  The sequence is ordered by the priority,
   * with higher priority (smaller values) executed before tasks with a lower
   * priority.  Tasks that are at the same priority are executed in the order
   * added.
   * 
   * @param task Task
   */
  public void addTask(Task task) {
    int priority = task.getPriority();
    // Inserts before the first task whose priority value is strictly larger, so equal priorities
    // keep the order added. With priorities 5, 10, 10, a new 7 goes to index 1 and a new 10 goes
    // last.
    for (int i = 0; i < taskSequence.size(); i++) {
      if (priority < taskSequence.get(i).getPriority()) {
        taskSequence.add(i, task);
        return;
      }
    }
    taskSequence.add(task);
  }
  
  /**
   * Cancel the runwait on all of the tasks in the sequence and notify the
   * callback for each of them.
   */
  public void cancelAllRunWait() {
    Iterator<Task> iter = taskSequence.iterator();
    while (iter.hasNext()) {
      Task task = iter.next();
      try {
        task.cancelRunWait();
      }
      catch (TaskException ex) {
        AesLogImpl.getInstance().throwing(ex);
        // Continue cancelling the task sequence
      }
      // Called even when cancelRunWait throws, so every task in the sequence gets a notification.
      callback.notifyComplete(task.getKey());
    }
  }
  
  /**
   * Run the sequence of tasks in order.  The callback is called for each task
   * that is completed, even if the task fails.
   */
  public void run() {
    try {
      Iterator<Task> iter = taskSequence.iterator();
      while (iter.hasNext()) {
        Task task = iter.next();
        try {
          task.run();
        }
        catch (Throwable ex) {
          AesLogImpl.getInstance().throwing(ex);
          // Continue running the task sequence
        }
        finally {
          // The callback fires even if the task throws, and the remaining tasks are still run and
          // notified.
          callback.notifyComplete(task.getKey());
        }
      }
    }
    catch (Throwable ex) {
      AesLogImpl.getInstance().throwing(ex);
      // The task scheduler threads cannot be allowed to terminate
    }
  }
  
}

package com.cisco.common.scheduler;

import com.cisco.common.task.TaskKey;

import java.util.List;

/**
 * Stores the scheduled tasks whose task is persistable, so that the task
 * scheduler finds them, with their schedules and enabled state, after a
 * restart.
 */
public interface TaskPersister
{
   ScheduledTask getPersistedTask(TaskKey key) throws Exception;

   /**
    * @return every stored scheduled task, expired ones included
    */
   List<ScheduledTask> getPersistedTaskList() throws Exception;

   boolean isPersistableTask(ScheduledTask task);

   /**
    * @return true if the task is stored and not expired
    */
   boolean isAlreadyPersisted(ScheduledTask task) throws Exception;

   void persistTask(ScheduledTask task) throws Exception;

   /**
    * Replace the stored entry of the task by its current state.
    */
   void repersistTask(ScheduledTask task) throws Exception;

   void updateTaskSchedule(ScheduledTask task) throws Exception;

   void updateTaskEnabled(ScheduledTask task) throws Exception;

   void updateTaskExpired(ScheduledTask task) throws Exception;

   void deleteTask(ScheduledTask task) throws Exception;

   /**
    * Delete the expired entries whose schedule started before the given
    * time.
    */
   void cleanup(long expirationTime) throws Exception;
}

package com.cisco.server.util.task;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.persistence.transaction.UserTransaction;
import com.cisco.common.scheduler.ScheduledTask;
import com.cisco.common.scheduler.TaskPersister;
import com.cisco.common.task.TaskKey;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.managedobjects.task.ScheduleInfo;
import com.cisco.server.managedobjects.task.ScheduledTaskInfo;
import com.cisco.server.managedobjects.task.TaskInfo;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.PersistenceService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The ScheduledTaskPersister class helps persist the ScheduledTask.  
 *
 */
public class ScheduledTaskPersister implements TaskPersister {

    /**
     * Source name passed to every throwing() log call in this class.
     */
    private static final String SCHEDULED_TASK_PERSISTER = "ScheduledTaskPersister";
    
    /**
     * Created eagerly when the class loads; getInstance() never returns null and every caller
     * shares this one instance.
     */
    private static ScheduledTaskPersister instance = new ScheduledTaskPersister();
    
    /**
     * Return the one and only instance for ScheduledTaskPersister.
     */
    public static ScheduledTaskPersister getInstance() {
        return instance;
    }
    
    /** 
     * Ensure this class is not instantiated from outside. Constructor is private.
     */    
    private ScheduledTaskPersister() {
    }
    
    /** Return the ScheduledTaskInfo associated with the TaskKey.
     *
     * @return the ScheduledTaskInfo
     *
     * @param key the TaskKey
     *
     */
    private ScheduledTaskInfo retrieveScheduledTaskInfo(TaskKey key) throws Exception {
        // The lookup matches on both task name and task class name, so two tasks with the same
        // name but different classes are separate entries.
        QueryCriteria qc = new QueryCriteria(com.cisco.server.managedobjects.task.TaskInfo.class);
        Map qryMap = new HashMap();
        qryMap.put("taskName", key.getName());
        qryMap.put("taskClass", key.getTaskClass().getName());
        qc.setExpression(Exprs.allEq(qryMap));
        try {
            // Persisted entries are reached through the TaskInfo's link to its scheduled task,
            // which is why the persist methods set that link before adding the TaskInfo.
            return ((TaskInfo) ConfigurationService.getInstance().getObjectByKeyQuery(qc)).getScheduledTask();
        }
        
        /* getObjectByKeyQuery will throw an exception 
         * if it is not found for ObjectNotFound.
         * Rethrow other exceptions.
         */
        catch (ObjectNotFoundException ex) {
            // Not found becomes null; every caller treats null as "nothing persisted for this
            // key".
            return null;
        }
    }
      
    /** 
     * See TaskPersister.getPersistedTask(TaskKey).
     */
    public ScheduledTask getPersistedTask(TaskKey key) throws Exception {
        ScheduledTaskInfo scheduledTaskInfo = retrieveScheduledTaskInfo(key);
        // Returns null when nothing is persisted; otherwise the factory rebuilds the live task
        // from the stored rows.
        return  scheduledTaskInfo != null ?  ScheduledTaskFactory.getInstance().createScheduledTask(scheduledTaskInfo) : null;
    }
    
    /**
     * See TaskPersister.getPersistedTaskList().
     */
    public List<ScheduledTask> getPersistedTaskList() throws Exception {

        try {
            /* getObjectsByClass is an expensive operation
             * It will do the following.
             * 
             * - retrieve the list of Scheduled Task entries (rows) 
             *   from the ScheduledTaskInfo table
             * - for each row
             *   + retrieve the associated schedule entry (row) from the ScheduledInfo table
             *   + retrieve the associated task entry (row) from the TaskInfo table
             * - for each task entry (row) 
             *   + retrieve the associated list of propertyMap entries (rows) from the 
             *     TaskInfo_PropertyMap table   
             * 
             * For now, we'll do the rebuilding of the ScheduledTask one ScheduledTaskInfo
             * at a time after the database operation completes.
             * 
             * It might be more efficient to do the rebuilding during the object builder 
             * callback methods for ScheduledTaskInfo, ScheduleInfo and TaskInfo.
             * The callbacks can take over rebuilding the specific object (task or schedule)
             * and assert the correctness of the corresponding cached object.
             */
            ScheduledTaskFactory factory = ScheduledTaskFactory.getInstance();
            
            // Loads every ScheduledTaskInfo, expired ones included, since no filter is applied.
            List<ScheduledTaskInfo> objs = ConfigurationService.getInstance().getObjectsByClass("ScheduledTaskInfo");

            // Sized for the row count; the result is shorter when some rows fail to rebuild.
            List<ScheduledTask>taskList = new ArrayList<ScheduledTask>(objs.size());
            
            ScheduledTask task = null;
            ScheduledTaskInfo taskInfo = null;
            
            for (ScheduledTaskInfo obj : objs) { 
                taskInfo = obj;

                // A row that cannot be rebuilt is logged and skipped, so one bad entry does not
                // stop the rest from loading.
                try {
                    task = factory.createScheduledTask(taskInfo);
                    taskList.add(task);
                }
                catch (Exception ex) {
                    
                    /* We have a problem creating a new task, but we can 
                     * continue on with the rest 
                     */
                    AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, SCHEDULED_TASK_PERSISTER, "getPersistedTaskList", ex);
                }
            }

            return taskList;
        }
        
        catch (Exception ex) {
            // Only failures outside the per-row loop, such as the load itself, reach here; they
            // are logged and rethrown.
            AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, SCHEDULED_TASK_PERSISTER, "getPersistedTaskList", ex);
            throw ex;
        }
    }
    
    /**
     * See TaskPersister.isPersistableTask(ScheduledTask)
     */
    public boolean isPersistableTask(ScheduledTask task) {
        // Persistability depends on the type of the wrapped task, not on the ScheduledTask.
        return (task.getTask() instanceof PersistableTask);
    }
    
    /** 
     * An existing known/persisted task is identified by its name.
     * 
     * It it possible for a known/persisted task to be marked
     * as expired.  This is to prevent the task from being 
     * accidentally rescheduled for a new occurrence when a NMS 
     * server is started up after a long time.
     *
     * See TaskPersister.isAlreadyPersisted(ScheduledTask)
     */
    public boolean isAlreadyPersisted(ScheduledTask task) throws Exception {
        ScheduledTaskInfo scheduledTaskInfo = retrieveScheduledTaskInfo(task.getTask().getKey());
        // An expired entry reports false, the same as having no entry at all.
        return (scheduledTaskInfo != null && !scheduledTaskInfo.getExpired());
    }
    
    /**
     * Persist the ScheduledTask.
     * 
     * See TaskPersister.persistTask(ScheduledTask).
     */
    public void persistTask(ScheduledTask task) throws Exception {
        
        UserTransaction transaction = null;
        
        try {
            
            // setCommitOnEnd(true) is the last step of the try, so an exception from any earlier
            // step reaches end() without the flag set.
            transaction = PersistenceService.getInstance().beginTransaction("RadiusAuthServerTemplate.persistTask");

            ConfigurationService configService = ConfigurationService.getInstance();
            
            ScheduledTaskFactory factory = ScheduledTaskFactory.getInstance();
            
            /* NOTE:  
             * The ScheduledTaskInfo will be persisted with the TaskInfo and ScheduleInfo.
             * Granted, that the uniqueness indicator of the ScheduledTaskInfo is the name 
             * of the TaskInfo, and the TaskInfo is persisting with the ScheduledTaskInfo
             * as sort of a one-to-many relationship.
             */ 
            ScheduledTaskInfo scheduledTaskInfo = factory.createScheduledTaskInfo(task);
            // The ScheduledTaskInfo is added first; the TaskInfo and ScheduleInfo are then linked
            // back to it and added in turn.
            configService.addObject(scheduledTaskInfo);
            
            TaskInfo taskInfo = scheduledTaskInfo.getTask();
            // The back link must be set before the add, or the stored TaskInfo cannot lead
            // retrieveScheduledTaskInfo back to this entry.
            taskInfo.setScheduledTask(scheduledTaskInfo);
            configService.addObject(taskInfo);
            
            ScheduleInfo scheduleInfo = scheduledTaskInfo.getSchedule();
            // Same back link for the schedule row.
            scheduleInfo.setScheduledTask(scheduledTaskInfo);
            configService.addObject(scheduleInfo);
            
            transaction.setCommitOnEnd(true); 
        }
        
        catch (Exception ex) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, SCHEDULED_TASK_PERSISTER, "persistNewTask", ex);
            throw ex;
        }
        
        finally {
            // Null only when beginTransaction itself threw.
            if (transaction != null) {
                // A failure in end() is logged and then rethrown to the caller.
                try {transaction.end(); } catch (Exception ex) { AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, SCHEDULED_TASK_PERSISTER, "persistNewTask", ex); throw(ex); }
            }
        }
    }

    /**
     * Re-persist an already persisted ScheduledTask.
     * 
     * See TaskPersister.persistTask(ScheduledTask).
     */
    public void repersistTask(ScheduledTask task) throws Exception {
        
        UserTransaction transaction = null;
        
        try {
            
            transaction = PersistenceService.getInstance().beginTransaction("RadiusAuthServerTemplate.repersistTask");

            ConfigurationService configService = ConfigurationService.getInstance();
            
            /* If there exists an existing ScheduledTaskInfo for ScheduledTask, delete
             * it.
             */
            ScheduledTaskInfo oldScheduledTaskInfo = retrieveScheduledTaskInfo(task.getTask().getKey());
            // The old entry has the same task name and class as the replacement.
            if (oldScheduledTaskInfo != null) {
                configService.deleteObject(oldScheduledTaskInfo);
                // Flushing sends the delete before the replacement rows are added in the same
                // transaction.
                transaction.flush();
            }

            /* NOTE:  
             * The ScheduledTaskInfo will be persisted with the TaskInfo and ScheduleInfo.
             * Granted, that the uniqueness indicator of the ScheduledTaskInfo is the name 
             * of the TaskInfo, and the TaskInfo is persisting with the ScheduledTaskInfo
             * as sort of a one-to-many relationship.
             */ 
            ScheduledTaskFactory factory = ScheduledTaskFactory.getInstance();
            
            ScheduledTaskInfo newScheduledTaskInfo = factory.createScheduledTaskInfo(task);
            configService.addObject(newScheduledTaskInfo);
            
            TaskInfo taskInfo = newScheduledTaskInfo.getTask();
            taskInfo.setScheduledTask(newScheduledTaskInfo);
            configService.addObject(taskInfo);
            
            ScheduleInfo scheduleInfo = newScheduledTaskInfo.getSchedule();
            scheduleInfo.setScheduledTask(newScheduledTaskInfo);
            configService.addObject(scheduleInfo);
            
            transaction.setCommitOnEnd(true); 
        }
        
        catch (Exception ex) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, SCHEDULED_TASK_PERSISTER, "persistNewTask", ex);
            throw ex;
        }
        
        finally {
            if (transaction != null) {
                try {transaction.end(); } catch (Exception ex) { AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, SCHEDULED_TASK_PERSISTER, "persistNewTask", ex); throw(ex); }
            }
        }
    }

    /**
     * Update the schedule of the ScheduledTask.
     * 
     * See TaskPersister.updateTaskSchedule(ScheduledTask).
     */
    public void updateTaskSchedule(ScheduledTask task) throws Exception {
        UserTransaction transaction = null;
        
        try {
            transaction = PersistenceService.getInstance().beginTransaction("RadiusAuthServerTemplate.updateTaskSchedule");
            
            ScheduledTaskInfo taskInfo = retrieveScheduledTaskInfo(task.getTask().getKey());
            // With no persisted entry nothing is changed, and the empty transaction still ends
            // with commit set.
            if (taskInfo != null) {
                ScheduleInfo scheduleInfo = taskInfo.getSchedule();
                ScheduleFactory factory = ScheduleFactory.getInstance();
                // The existing ScheduleInfo is updated in place from the task's current schedule;
                // only that row is saved.
                factory.updateScheduleInfo(scheduleInfo, task.getSchedule());
                
                ConfigurationService.getInstance().updateObject(scheduleInfo);
            }    
            
            transaction.setCommitOnEnd(true); 
        }
        
        catch (Exception ex) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, SCHEDULED_TASK_PERSISTER, "updateTaskSchedule", ex);
            throw ex;
        }
        
        finally {
            if (transaction != null) {
                try {transaction.end(); } catch (Exception ex) { AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, SCHEDULED_TASK_PERSISTER, "updateTaskSchedule", ex); }
            }
        }
    }
    
    /**
     * Update the enabled state of the ScheduledTask.
     * 
     * See TaskPersister.updateTaskEnabled(ScheduledTask).
     */
    public void updateTaskEnabled(ScheduledTask task) throws Exception {
        UserTransaction transaction = null;
        
        try {
            transaction = PersistenceService.getInstance().beginTransaction("RadiusAuthServerTemplate.updateTaskEnabled");
            
            ScheduledTaskInfo taskInfo = retrieveScheduledTaskInfo(task.getTask().getKey());
            if (taskInfo != null) {
                // Only the enabled flag is copied; schedule and properties are left as stored.
                taskInfo.setEnabled(task.isEnabled());
                
                ConfigurationService.getInstance().updateObject(taskInfo);
            }    
            
            transaction.setCommitOnEnd(true); 
        }
        
        catch (Exception ex) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, SCHEDULED_TASK_PERSISTER, "updateTaskEnabled", ex);
            throw ex;
        }
        
        finally {
            if (transaction != null) {
                try {transaction.end(); } catch (Exception ex) { AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, SCHEDULED_TASK_PERSISTER, "updateTaskEnabled", ex); }
            }
        }
    }
 
    /**
     * Update the expired state of the ScheduledTask.
     * 
     * See TaskPersister.updateTaskExpired(ScheduledTask).
     */
    public void updateTaskExpired(ScheduledTask task) throws Exception {
        UserTransaction transaction = null;
        
        try {
            transaction = PersistenceService.getInstance().beginTransaction("RadiusAuthServerTemplate.updateTaskExpired");
            
            ScheduledTaskInfo taskInfo = retrieveScheduledTaskInfo(task.getTask().getKey());
            if (taskInfo != null) {
                // Once set, isAlreadyPersisted reports false for this task and cleanup can select
                // it.
                taskInfo.setExpired(task.isExpired());
                
                ConfigurationService.getInstance().updateObject(taskInfo);
            }    
            
            transaction.setCommitOnEnd(true); 
        }
        
        catch (Exception ex) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, SCHEDULED_TASK_PERSISTER, "updateTaskExpired", ex);
            throw ex;
        }
        
        finally {
            if (transaction != null) {
                try {transaction.end(); } catch (Exception ex) { AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, SCHEDULED_TASK_PERSISTER, "updateTaskExpired", ex); }
            }
        }
    }
    
    /**
     * Delete the ScheduledTask.
     * 
     * See TaskPersister.deleteTask(ScheduledTask).
     */
    public void deleteTask(ScheduledTask task) throws Exception {
        UserTransaction transaction = null;
        
        try {
            transaction = PersistenceService.getInstance().beginTransaction("RadiusAuthServerTemplate.deleteTask");
            
            ScheduledTaskInfo taskInfo = retrieveScheduledTaskInfo(task.getTask().getKey());
            if (taskInfo != null) {
                // A task with no persisted entry is a no-op.
                ConfigurationService.getInstance().deleteObject(taskInfo);
            }    
            
            transaction.setCommitOnEnd(true); 
        }
        
        catch (Exception ex) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, SCHEDULED_TASK_PERSISTER, "deleteTask", ex);
            throw ex;
        }
        
        finally {
            if (transaction != null) {
                // Here a failure in end() is logged and then rethrown to the caller.
                try {transaction.end(); } catch (Exception ex) { AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, SCHEDULED_TASK_PERSISTER, "deleteTask", ex); throw(ex); }
            }
        }
    }
    
    /**
     * Deletes entries that are expired and whose schedule startTime is strictly below
     * expirationTime. With expirationTime 2000, an expired entry starting at 1000 is deleted; one
     * starting at 2000 is kept.
     */
    public void cleanup(long expirationTime) throws Exception {
    	UserTransaction transaction = null;
    	
    	try {
            transaction = PersistenceService.getInstance().beginTransaction("RadiusAuthServerTemplate.cleanup");
           
            ConfigurationService configService = ConfigurationService.getInstance();
            // get all the expired ScheduledTaskInfo objects whose schedule
            // started before the expiration time
    	    QueryCriteria qc = new QueryCriteria(ScheduledTaskInfo.class);
    	    qc.setExpression(Exprs.eq("expired", Boolean.TRUE).and(Exprs.get("lazySchedule").lt("startTime",expirationTime)));
    	    // Make a call to the configService to execute it 
    	    java.util.List<ScheduledTaskInfo> changeList = configService.getObjectsByQuery(qc);
    	    // All deletes run inside the one transaction started above.
    	    for (ScheduledTaskInfo si : changeList) {
    	    	configService.deleteObject(si);
    	    }

            
            transaction.setCommitOnEnd(true);
        }
        catch ( Exception ex) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, SCHEDULED_TASK_PERSISTER, "deleteTask", ex);
            throw ex;
        }

        finally {
            if (transaction != null) {
                // As in deleteTask, a failure in end() is rethrown.
                try {transaction.end(); } catch (Exception ex) { AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, SCHEDULED_TASK_PERSISTER, "deleteTask", ex); throw(ex); }
            }
        }
    }
	
    /**
     * Replaces the stored property map with the task's current getProperties(); schedule and flags
     * are untouched.
     */
    public void updateTaskProperties(ScheduledTask task) throws Exception {
        UserTransaction transaction = null;
        
        try {
            transaction = PersistenceService.getInstance().beginTransaction("RadiusAuthServerTemplate.updateTaskProperties");
            
            ScheduledTaskInfo taskInfo = retrieveScheduledTaskInfo(task.getTask().getKey());
            if (taskInfo != null) {
            	TaskInfo taskProperties = taskInfo.getTask();
            	Map<String, String> properties = task.getTask().getProperties();
            	taskProperties.setProperties(properties);
            	
            	ConfigurationService.getInstance().updateObject(taskProperties);
            }    
            
            transaction.setCommitOnEnd(true); 
        }
        
        catch (Exception ex) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, SCHEDULED_TASK_PERSISTER, "updateTaskProperties", ex);
            throw ex;
        }
        
        finally {
            if (transaction != null) {
                try {transaction.end(); } catch (Exception ex) { AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, SCHEDULED_TASK_PERSISTER, "updateTaskProperties", ex); }
            }
        }
    }

}

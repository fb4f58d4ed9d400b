/*
 * Registers the server's periodic polling tasks with the shared TaskScheduler when the singleton
 * is built, and keeps a map of those tasks that callers may see and run. createInstance builds it,
 * and getInstance blocks until createInstance has finished. initTask reuses a task the scheduler
 * already holds for a name and class, or creates one reflectively and schedules it. Which tasks
 * are registered depends on ProductService's mode flags and on whether location is licensed.
 * executeTasks and getTaskResultsContent pass requests to the scheduler and turn its exceptions
 * into the service's error types.
 */
package com.cisco.server.services;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.scheduler.Schedule;
import com.cisco.common.scheduler.TaskScheduler;
import com.cisco.common.task.Task;
import com.cisco.common.task.TaskException;
import com.cisco.common.task.TaskKey;
import com.cisco.common.task.TaskLogEntry;
import com.cisco.common.task.TaskNotFoundException;
import com.cisco.common.task.TaskRunningException;
import com.cisco.server.common.errors.CommonErrorCodes;
import com.cisco.server.common.errors.IllegalOperationException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ManagedObjectsErrorCodes;
import com.cisco.server.licensing.WCSLicensing;
import com.cisco.server.polling.PollAuditSwitch;
import com.cisco.server.polling.PollCleanup;
import com.cisco.server.polling.PollClientStatus;
import com.cisco.server.polling.PollClientTrapStatus;
import com.cisco.server.polling.PollConfigBackup;
import com.cisco.server.polling.PollDeviceStatus;
import com.cisco.server.polling.PollGuestAccount;
import com.cisco.server.polling.PollInterferingDeviceStatus;
import com.cisco.server.polling.PollLicenseStatus;
import com.cisco.server.polling.PollLocBackup;
import com.cisco.server.polling.PollLradStatus;
import com.cisco.server.polling.PollRegionalWcsStatus;
import com.cisco.server.polling.PollServerEngineStatus;
import com.cisco.server.polling.PollServerEngineSync;
import com.cisco.server.polling.PollSpectrumExpertStatus;
import com.cisco.server.polling.PollValidateLicense;
import com.cisco.server.polling.PollWCSBackup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class is responsible for managing tasks.
 * 
 */
public class PollingService implements CommonErrorCodes, ManagedObjectsErrorCodes {

	/**
	 * Tasks shown to callers, keyed by name plus class. Tasks registered with shouldVisible false
	 * are still scheduled but are left out of this map, so getSortedTaskKeys never lists them.
	 */
	private Map<TaskKey, Task> visibleTasks;
    /**
     * Volatile so the unlocked null check in getInstance sees an instance fully built under
     * _initMonitor.
     */
    private static volatile PollingService instance = null;
    /**
     * Guards creation and is also the object getInstance waits on until createInstance calls
     * notifyAll.
     */
    private static final Object _initMonitor = new Object();
    
    /**
     * Any exception from scheduling or reflective task creation leaves this constructor, so
     * createInstance throws and instance stays null.
     */
    private PollingService() throws Exception{
        // Must exist before initializeSystemTasks runs, because initTask puts entries into it.
        visibleTasks = new HashMap<TaskKey, Task>();
		initializeSystemTasks();
        
	}
    /**
     * Only the first successful call builds the instance; later calls do nothing. notifyAll wakes
     * threads blocked in getInstance.
     */
    public static void createInstance() throws Exception{
        synchronized (_initMonitor) {
            if (instance == null) {
                instance = new PollingService();
                _initMonitor.notifyAll();
            }
        }
    }
    /**
     * Once instance is set, the lock is skipped. Until then the caller waits on _initMonitor; an
     * interrupt is ignored and the loop waits again.
     */
    public static PollingService getInstance()
    {
        if (instance == null) {
            synchronized (_initMonitor) {
                while (instance == null) {
                    try {
                        _initMonitor.wait();
                    }
                    catch (InterruptedException ex) {
                    }
                }
            }
        }
        return instance;
    }
	
	/**
	 * Copies the visible keys into a new list and sorts it by task name with String.compareTo,
	 * which is case-sensitive. For example, "Configuration Backup" sorts before "Data Cleanup",
	 * which sorts before "Device Status".
	 */
	public List<TaskKey> getSortedTaskKeys() {
		Set tasks = this.visibleTasks.keySet();
		ArrayList<TaskKey> sortedTasks = new ArrayList<TaskKey>(tasks);
		Collections.sort(sortedTasks, new Comparator<TaskKey>() {
			public int compare(TaskKey k1, TaskKey k2) {
				return k1.getName().compareTo(k2.getName());
			}
		});
		
		return sortedTasks;
	}
	
	/**
     * Initialize the given task using the given parameters.
     * This method checks to make sure a task with the same key
     * does not already exist.
     * 
     * @param name the name of the task
     * @param c the class of the task
     * @param s the schedule
     * @param runNow the run-now flag passed to the scheduler
     * @throws Exception 
     */
	private void initTask(String name, Class c, Schedule s, boolean runNow) throws Exception {
	    // Same as the five-argument form with the task visible.
	    initTask(name, c, s, runNow, true);
	}
    /**
     * If the scheduler already holds a task for this key, that object is reused and s and runNow
     * are not applied. Only on TaskNotFoundException is a new instance created and scheduled. In
     * both cases a visible key is stored, so repeated calls never schedule a duplicate.
     */
    private void initTask(String name, Class c, Schedule s, boolean runNow, boolean shouldVisible) throws Exception {
        TaskScheduler taskScheduler = TaskScheduler.getInstance();
        TaskKey key = new TaskKey(name, c);
		Task t = null;
        try {
        	t = taskScheduler.getTask(key);
        } catch (TaskNotFoundException e) {
            // Needs an accessible no-argument constructor on c; otherwise the reflective call
            // throws out of initTask.
            t = (Task)c.newInstance();
            taskScheduler.schedule(t, s, runNow);
        }
		if (shouldVisible)
			this.visibleTasks.put(key, t);
    }

    /**
     * Unschedules the task and drops it from the visible map. A key the scheduler doesn't hold is
     * ignored, so the call still completes and only removes the map entry.
     */
    private void deleteTask(String name, Class c) {
        TaskScheduler taskScheduler = TaskScheduler.getInstance();
        TaskKey key = new TaskKey(name, c);
        try {
			taskScheduler.unschedule(key);
		} catch (TaskNotFoundException e) {
			// we don't actually care...
		}
        // Runs even when unschedule found nothing, so the map never keeps a key the scheduler has
        // dropped.
        this.visibleTasks.remove(key);
    }

    /**
     * Schedule the system tasks such as poling of devices. 
     */
   private void initializeSystemTasks() throws Exception {
	   // ProductService.getInstance blocks until ProductService.createInstance has run, so it must
	   // be created before this service.
	   boolean isWCS = ProductService.getInstance().isWCS();
       if (isWCS) {
    	   // only schedule a non-portal task if we are not in the portal mode
    	   initTask("Device Status", 
    			   PollDeviceStatus.class, PollDeviceStatus.DEFAULT_SCHEDULE, true);

    	   initTask("Wireless Status", 
    			   PollLradStatus.class, PollLradStatus.DEFAULT_SCHEDULE, true);

    	   initTask(PollClientStatus.TASKNAME, 
    			   PollClientStatus.class, PollClientStatus.DEFAULT_SCHEDULE, true);

    	   // Scheduled but hidden: shouldVisible is false.
    	   initTask("ClientTrapStatus", 
    			   PollClientTrapStatus.class, PollClientTrapStatus.DEFAULT_SCHEDULE, true, false);

       		// runNow is false here, as for the other backup tasks, while most other tasks pass
       		// true.
       		initTask("Configuration Backup", 
               		PollConfigBackup.class, PollConfigBackup.DEFAULT_SCHEDULE, false);

    	  initTask("Configuration Sync",
    			  PollAuditSwitch.class, PollAuditSwitch.DEFAULT_SCHEDULE, true);
    	  
    	  initTask(PollGuestAccount.TASKNAME,
    			  PollGuestAccount.class, PollGuestAccount.DEFAULT_SCHEDULE, true);
    	  
    	  initTask(PollLicenseStatus.TASKNAME,
    			  PollLicenseStatus.class, PollLicenseStatus.DEFAULT_SCHEDULE, true);

    	  initTask("Validate License",
    			  PollValidateLicense.class, PollValidateLicense.DEFAULT_SCHEDULE, true, false);

    	  initTask("Spectrum Expert Status",
    			  PollSpectrumExpertStatus.class, PollSpectrumExpertStatus.DEFAULT_SCHEDULE, true, false);
    	  
    	  initTask("Stale Interfering Device Expiration",
    			  PollInterferingDeviceStatus.class, PollInterferingDeviceStatus.DEFAULT_SCHEDULE, true, false);

    	  // The decision is made again on each construction, so location tasks the scheduler still
    	  // holds are removed when location is not licensed.
    	  if (WCSLicensing.getInstance().isLocationEnabled()) {
    		  enableLocationTasks();
    	  } else {
    		  disableLocationTasks();
    	  }
       }

       // Checked separately from isWCS: when ProductService sets both flags, both the isWCS tasks
       // and this one are registered.
       if (ProductService.getInstance().isPortal()) {
    	   initTask("Regional WCS Status",
    			   PollRegionalWcsStatus.class, PollRegionalWcsStatus.DEFAULT_SCHEDULE, true);
       }
       // Registered in every product mode.
       initTask("Data Cleanup",
               PollCleanup.class, PollCleanup.DEFAULT_SCHEDULE, true);
       
       initTask(PollWCSBackup.TASKNAME,
               PollWCSBackup.class, PollWCSBackup.DEFAULT_SCHEDULE, false);

   }
   
   /**
    * Adds the three location tasks; it can be called after construction, and repeat calls reuse
    * tasks already scheduled.
    */
   public void enableLocationTasks() throws Exception {
 	   initTask("Location Service Status",
			   PollServerEngineStatus.class, PollServerEngineStatus.DEFAULT_SCHEDULE, true);

 	   initTask("Location Service Backup",
    		   PollLocBackup.class, PollLocBackup.DEFAULT_SCHEDULE, false);

 	   initTask("Location Service Synchronization",
			   PollServerEngineSync.class, PollServerEngineSync.DEFAULT_SCHEDULE, true);

   }
   
   /**
    * Names and classes must match enableLocationTasks exactly, since TaskKey is built from both.
    */
   public void disableLocationTasks() {
	   deleteTask("Location Service Status",
			   PollServerEngineStatus.class);

	   deleteTask("Location Service Backup",
    		   PollLocBackup.class);

	   deleteTask("Location Service Synchronization",
			   PollServerEngineSync.class);

   }
   
    /**
     * Immediate executes the requested tasks.
     * 
     * @param taskKeys the task keys of the tasks to execute
     * @param userName
	 * @throws IllegalOperationException
	 * @throws InternalException
     */
   	public void executeTasks(TaskKey[] taskKeys, String userName) throws IllegalOperationException, InternalException {
		// A null array does nothing; an empty array is still passed to the scheduler.
		if (taskKeys == null)
			return;
		
        TaskScheduler taskScheduler = TaskScheduler.getInstance();
		try {
			// Requests execution in the scheduler's EXEC_ASYNCHRONOUS mode, with userName passed
			// along.
			taskScheduler.executeNow(taskKeys, userName, TaskScheduler.EXEC_ASYNCHRONOUS);
		} catch (TaskRunningException e) {
			// A task that is already running becomes an IllegalOperationException with code
			// COMMON-19 and the task key as its argument.
			throw new IllegalOperationException("COMMON-19", new Object[] { e.getTaskKeyString() });						
		} catch (TaskException e) {
			// Other scheduler task errors are logged with the task key and wrapped as COMMON-1.
			AesLogImpl.getInstance().error3(AesLog.LOG_CONFIG, e," while invoking task = ", e.getTaskKeyString());
			throw new InternalException("COMMON-1", e);			
		} catch (Exception e) {
			// Any other exception is logged and wrapped as COMMON-1 as well.
			AesLogImpl.getInstance().throwing(e);
			throw new InternalException("COMMON-1", e);			
		} 
	}
    
    /**
     * Retrieve task results and message in an interval.
     * @param key
     * @param from
     * @param to
     * @return List<TaskLogEntry>
     * @throws InternalException
     */
    public List<TaskLogEntry> getTaskResultsContent(TaskKey key, int from, int to)
            throws InternalException {
        // Looks up the task by key and returns the entries its logger gives for the from-to range.
        // Any TaskException or other failure is logged and rethrown as InternalException COMMON-1.
        TaskScheduler taskScheduler = TaskScheduler.getInstance();
        try {
            Task task = taskScheduler.getTask(key);
            return task.getTaskLogger().getRecentEntries(from, to);
        } catch (TaskException e) {
            AesLogImpl.getInstance().error3(AesLog.LOG_CONFIG, e,
                    " while retrieving task results = ", e.getTaskKeyString());
            throw new InternalException("COMMON-1", e);
        } catch (Exception e) {
            AesLogImpl.getInstance().throwing(e);
            throw new InternalException("COMMON-1", e);
        }
    }


}

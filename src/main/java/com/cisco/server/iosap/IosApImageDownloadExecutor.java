/*
 * Runs an AP image download on a background thread and stores each AP's result. Every executor
 * registers itself in a static table under a time-based task id, so getImageDownloadExecutor can
 * find it while it runs. startImageDownload starts a thread that locks the AP ids and runs
 * IosApImageDownloadTask. The thread then inserts or updates one IosApImageInfo record per MAC
 * address, all in one transaction. taskRunState is guarded by mutex and moves from NOT_STARTED to
 * INITIATED to COMPLETED. The worker's finally block frees locks only if the state is INITIATED,
 * then clears the lock set and removes the task id from the table.
 */
package com.cisco.server.iosap;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.util.AesException;
import com.lorrono.common.util.AesObjectLock;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.persistence.transaction.UserTransaction;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.managedobjects.ios.IosAp;
import com.cisco.server.managedobjects.ios.IosApImageInfo;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.PersistenceService;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Helper class for scheduling, monitoring, get result and transaction manager
 * for Image Download task.  
 */
public class IosApImageDownloadExecutor
{
    private String serverIp;
    /**
     * Keyed by AP id: the keys become the lock objects, and the values are matched by MAC address
     * against the download results.
     */
    private HashMap<Long, IosAp> aps;
    /**
     * Filled from the keys of aps when the worker starts, and emptied in its finally block.
     */
    Set<Long> lockObjects;
    private String userName;
    private String taskId;
    /**
     * Null until the worker thread creates it, so results are unavailable before then.
     */
    IosApImageDownloadTask downloadTask;
    
    public static final int TASK_NOT_STARTED=0;
    public static final int TASK_INITIATED=1;
    public static final int TASK_COMPLETED=2;
    
    private static final int LOCK_TIMEOUT = 1000;
    
    private Object mutex=new Object();
    private int taskRunState;
    
    private IosApImageFileManager ifm; //image file manager
	/**
	 * Static and synchronized, shared by all executors; an entry lives from construction until the
	 * worker's finally block removes it.
	 */
	private static Map<String, IosApImageDownloadExecutor> taskInfoTable = Collections.synchronizedMap(new Hashtable<String, IosApImageDownloadExecutor>());
	private static long lastTaskTime = 0;

	private static synchronized String nextTaskId()
	{
		long t = Math.max(System.currentTimeMillis(), lastTaskTime + 1);
		lastTaskTime = t;
		return "d_" + t;
	}
        
    /***
     * Constructs a new executor and registers it under a newly generated task id
     */  
    
    public IosApImageDownloadExecutor(IosApImageFileManager ifm, String serverIp, HashMap<Long, IosAp> aps, String userName)
    {	
    	lockObjects = new HashSet<Long>();
    	this.ifm = ifm;
        this.serverIp = serverIp; 
        this.aps = aps; 
        this.userName = userName;
        taskRunState=TASK_NOT_STARTED;
        downloadTask = null;
        // The id is "d_" plus the current millisecond time, advanced past the last id issued so
        // that two executors built in the same millisecond get distinct ids.
        taskId = nextTaskId();
        taskInfoTable.put(taskId, this);
    }
    
    /**
     * Get current image download executor, given a task id.
     * @param taskId the id assigned to the task
     * @return the executor associated with the task id
     */
    public static IosApImageDownloadExecutor getImageDownloadExecutor(String taskId)
    {
        // Returns null for an unknown id or for a task whose worker has finished.
        return taskInfoTable.get(taskId);
    }
    
    /**
     * Schedules an image download task
     *
     */
    public void startImageDownload() throws Exception
    {
    	Runnable executorTask = new Runnable() {
			public void run() {
				try 
				{
      				// If acquireLocks throws, taskRunState is still TASK_NOT_STARTED, so the
      				// finally block skips freeLocks.
      				lockObjects.addAll(aps.keySet());
    				AesObjectLock.getInstance().acquireLocks(lockObjects,
							     LOCK_TIMEOUT,
							     Thread.currentThread(),
							     "ImageDownload");
					IosApImageDownloadTaskResult result;
					// INITIATED is set only after the locks are held, which is what tells the
					// finally block to free them.
					synchronized (mutex) {
						taskRunState = TASK_INITIATED;
					}
					downloadTask = new IosApImageDownloadTask(ifm,taskId,serverIp,aps);
					downloadTask.setRunWait(userName);
					// runTask runs on this worker thread; its message is logged at info level
					// before results are saved.
					result = downloadTask.runTask();
					
					AesLogImpl.getInstance().info1(
							AesLog.LOG_GENERAL,
							result.getMessage());	    						
					
					// Results are keyed by MAC address, so the AP map is rebuilt by MAC address to
					// find each result's AP.
					Map<String, IosApImageInfo> imageTable = getImageDownloadResultInfo();			
					HashMap<String,IosAp>	iosMacTable	= getIosApsByMacAddr();
					
					// save to db.
					UserTransaction userTransaction = null;
					ConfigurationService configurationService = ConfigurationService.getInstance();
					try {
						userTransaction = PersistenceService.getInstance()
								.beginTransaction("IosApImageDownloadExecutor.run"); //$NON-NLS-1$
						for (IosApImageInfo imageInfo: imageTable.values())
						{
							String imageInfoMacAddress = imageInfo.getMacAddress();							
							IosAp ap = iosMacTable.get(imageInfoMacAddress);

							boolean exists=true;
							IosApImageInfo image;
							// A record that already exists with this MAC address is updated;
							// ObjectNotFoundException means a new record is created and later
							// added.
							try {
								image = (IosApImageInfo)
								    configurationService.getObjectByKeyQuery(
									    new QueryCriteria(IosApImageInfo.class)
								.setExpression(Exprs.eq("macAddress", imageInfoMacAddress)));
							} catch (ObjectNotFoundException e) 
							{
								exists=false;
								image = new IosApImageInfo();
							}						
							
							image.setApplyTime(imageInfo.getApplyTime());
							image.setDownloadId(imageInfo.getDownloadId());
							image.setDownloadResult(imageInfo.getDownloadResult());
							image.setDownloadStatus(imageInfo.getDownloadStatus());
							// The file name is copied only when the status is at least 8;
							// otherwise an existing record keeps its old name.
							if (imageInfo.getDownloadStatus() >= 8)
							  image.setImageFileName(imageInfo.getImageFileName());
							image.setIpAddress(imageInfo.getIpAddress());
							image.setMacAddress(imageInfoMacAddress);
							image.setResultReason(imageInfo.getResultReason());
							image.setSessionText(imageInfo.getSessionText());
	                        // The partition mask comes from the matched AP, not from the download
	                        // result.
	                        image.setPartitionMask(ap.getPartitionMask());

							if (!exists) {
								configurationService.addObject(image);
							} else {
								configurationService.updateObject(image);
							}														
						}			
						// Set only after every record is written; if any write throws, the
						// transaction ends in the finally block without this flag.
						userTransaction.setCommitOnEnd(true);
					} catch (Exception exception) {							
					    AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL,exception.getMessage());					
					} finally {
						if (userTransaction != null) {
							try {
								userTransaction.end();
							} catch (Throwable ee) {
								AesLogImpl.getInstance().error1(
										AesLog.LOG_GENERAL,
									    "Exception while closing transaction: " //$NON-NLS-1$
											+ ee.getMessage());
							}
						}
					}
				} catch (AesException e)
				{
					AesLogImpl.getInstance().error1(
							AesLog.LOG_GENERAL,
							e.getMessage());
				} catch (IosApImageFileException e)
				{
					AesLogImpl.getInstance().error1(
							AesLog.LOG_GENERAL,
							e.getMessage());
				} catch (Throwable e) {
					AesLogImpl.getInstance().error1(
							AesLog.LOG_GENERAL,
							e.getMessage());
		    	} 
				finally {
					try {
						// State is read and changed under mutex, so getTaskRunState reports
						// COMPLETED only after the locks are freed.
						synchronized (mutex) {
							{
								// locks are held only once the task was initiated
								if (taskRunState==TASK_INITIATED)
									AesObjectLock.getInstance().freeLocks(lockObjects,Thread.currentThread());
								taskRunState = TASK_COMPLETED;
							}
						}
						lockObjects.clear();
						// After this, getImageDownloadExecutor returns null for this task id.
						taskInfoTable.remove(taskId);
					} catch (Throwable e1) {
						AesLogImpl.getInstance().error1(
								AesLog.LOG_GENERAL,
								"Exception in finally block: " + e1.getMessage());
					}
				}
			}			
		};
		
		// The method returns as soon as the thread starts; callers follow progress through
		// getTaskRunState.
		Thread thread = new Thread(executorTask);
		thread.start();		
		return;
	}
    
    /** 
     * Get task run state
     * @return one of TASK_NOT_STARTED, TASK_INITIATED, TASK_COMPLETED
     */
    public int getTaskRunState()
    {
    	synchronized(mutex)
    	{
    		return taskRunState;
    	}    
    }
    
    /** 
     * Get the download result table
     * @return the results keyed by mac address, or null if no download task was created
     */
    public Map<String,IosApImageInfo> getImageDownloadResultInfo()
    {
    	if (downloadTask!=null)
    		return downloadTask.getDownloadResultTable();
    	return null;
    }
    
    /**
     * Returns task id
     * @return task id 
     */
    public String getTaskId()
    {
        return taskId;
    }
    
    public String getImageFileName()
    {
    	return ifm.getImageFileName();
    }
    
    /**
     * If two APs share a MAC address, the one seen later in the iteration wins.
     */
    public HashMap<String,IosAp> getIosApsByMacAddr(){
    	HashMap<String,IosAp>	iosMacTable	= new HashMap<String,IosAp>();
    	Iterator<IosAp> iosApIter = aps.values().iterator(); 
		while (iosApIter.hasNext())
		{
			IosAp ap = iosApIter.next();
			iosMacTable.put(ap.getMacAddress(), ap);
		}
		return iosMacTable;
    }
	
}

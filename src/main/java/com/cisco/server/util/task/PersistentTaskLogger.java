/*
 * Records task runs as TaskExecutionLog rows tagged with the task's name and class name.
 * logTaskStart adds a row and returns its object id; logTaskComplete must receive that same id to
 * fill in status, end time and message within its own transaction. Both getRecentEntries variants
 * page through this task's rows, newest start time first, and turn them into TaskLogEntry objects.
 * failIncompleteTasks runs a named update carrying a shutdown reason taken from the server
 * resource bundle. Every method except failIncompleteTasks logs its errors and does not rethrow
 * them.
 */
package com.cisco.server.util.task;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.persistence.transaction.UserTransaction;
import com.cisco.common.task.TaskKey;
import com.cisco.common.task.TaskLogEntry;
import com.cisco.common.task.TaskLogger;
import com.cisco.common.task.TaskResult;
import com.cisco.server.managedobjects.task.TaskExecutionLog;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.PersistenceService;
import com.cisco.server.util.ResourceSupportUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PersistentTaskLogger implements TaskLogger 
{
	/**
	 * Resource key read from the "server" bundle to get the reason text passed by
	 * failIncompleteTasks.
	 */
	private static final String SHUTDOWN_REASON = "ServerShutdownReason";
    /**
     * Identifies the task whose rows this logger writes and reads; both its name and its class
     * name are used as filters.
     */
    private TaskKey taskKey;
    
    public PersistentTaskLogger(TaskKey taskKey) 
    {
        this.taskKey = taskKey;
    }
    
    /**
     * Returns the new row's id as a Long for the caller to pass to logTaskComplete; returns null
     * when adding fails, and logTaskComplete then does nothing.
     */
    public Object logTaskStart(String userName, long startTime) 
    {
        TaskExecutionLog execLog = new TaskExecutionLog(taskKey.getName(), taskKey.getTaskClass().getName(),
                                                        userName, startTime);
        
        try 
        {
            // Added without the explicit transaction used in logTaskComplete; the object id is
            // read only after addObject returns.
            ConfigurationService.getInstance().addObject(execLog);
            
            return new Long(execLog.getObjectId());
        } 
        catch (Exception e) 
        {
            AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, "ScheduledTaskLogger", "logTaskStart", e);
            return null;
        }
    }
    
    public void logTaskComplete(Object logId, long endTime, TaskResult result) 
    {
        if(logId != null) 
        {
            // Runs outside the try, so a logId that is not a Long throws ClassCastException to the
            // caller.
            long logKey = ((Long)logId).longValue();
            ConfigurationService cs = ConfigurationService.getInstance();
            UserTransaction txn=null;
            
            try 
            {
                txn = PersistenceService.getInstance()
                	.beginTransaction("PersistentTaskLogger.logTaskComplete");
                
                TaskExecutionLog log = cs.getObjectById(TaskExecutionLog.class, logKey);
                
                // The row is updated and the commit flag set only if loading and updating succeed;
                // otherwise the error is logged and the transaction ends without its commit flag.
                log.updateCompletionInfo(TaskExecutionLog.taskResultToExecStatusInt(result),
                                         endTime, result.getMessage());
                
                cs.updateObject(log);
                txn.setCommitOnEnd(true);
            }
            catch (Exception e) 
            {
                AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, "ScheduledTaskLogger", "logTaskComplete", e);
            }
            finally
            {
            	// Once begun, the transaction is ended on every path; an error from end() is only
            	// logged.
            	if(txn != null)
            	{
	            	try
	            	{
	            		txn.end();
	            	}
	                catch (Exception e) 
	                {
	                	AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, "ScheduledTaskLogger", "logTaskComplete", e);
	                }
            	}
            }
        }
    }
    
    /**
     * Example: offset 20 with recentCount 10 gives the 21st to 30th of this task's rows by start
     * time, newest first; a recentCount of 0 or less sets no maximum.
     */
    public List<TaskLogEntry> getRecentEntries(int offset, int recentCount) 
    {
        QueryCriteria qc = new QueryCriteria(TaskExecutionLog.class);
        
        // specify first result and maximum number of results to return
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("taskName", taskKey.getName());
        paramMap.put("taskClass", taskKey.getTaskClass().getName());
        // Both name and class must match, so tasks sharing a name but differing in class are kept
        // apart.
        qc.setExpression(Exprs.allEq(paramMap));
        
        qc.addDescending("startTime");
        qc.setFirstResult(offset);
        
        if(recentCount > 0) 
        {
            qc.setMaxResults(recentCount);
        }
        
        try 
        {
            // On any query error an empty list is returned, so callers cannot tell a failure from
            // having no rows.
            List results = ConfigurationService.getInstance().getObjectsByQuery(qc);
            // list of TaskExecutionLog objects
            
            List<TaskLogEntry> resultList = new ArrayList<TaskLogEntry>(results.size());
            
            Iterator i = results.iterator();
            
            while(i.hasNext())
            {
                TaskExecutionLog log = (TaskExecutionLog)i.next();
                
                resultList.add(new TaskLogEntry(taskKey, log.getUserName(), 
                                                TaskExecutionLog.execStatusFromInt(log.getExecutionStatus()),
                                                log.getStartTime(), log.getEndTime(),
                                                log.getAdditionalInfo()));
            }
            
            return resultList;
        }
        catch (Exception e) 
        {
            AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, "ScheduledTaskLogger", "getRecentEntries", e);
            return new ArrayList<TaskLogEntry>();                    
        }
    }
  
    /**
     * Same filter, order and paging as the other overload, further limited to rows whose endTime
     * lies between startDate and endDate, both ends included.
     */
    public List<TaskLogEntry> getRecentEntries(int offset, int recentCount, long startDate, long endDate) 
    {
        QueryCriteria qc = new QueryCriteria(TaskExecutionLog.class);
        
        // specify first result and maximum number of results to return
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("taskName", taskKey.getName());
        paramMap.put("taskClass", taskKey.getTaskClass().getName());
        
        qc.setExpression(Exprs.allEq(paramMap).and(Exprs.ge("endTime", startDate)).
		                		and(Exprs.le("endTime", endDate)));
        qc.addDescending("startTime");
        qc.setFirstResult(offset);
        
        if(recentCount > 0) 
        {
            qc.setMaxResults(recentCount);
        }
        
        try 
        {
            List results = ConfigurationService.getInstance().getObjectsByQuery(qc);
            // list of TaskExecutionLog objects
            
            List<TaskLogEntry> resultList = new ArrayList<TaskLogEntry>(results.size());
            Iterator i = results.iterator();
            
            while(i.hasNext())
            {
                TaskExecutionLog log = (TaskExecutionLog)i.next();
                
                resultList.add(new TaskLogEntry(taskKey, log.getUserName(), 
			                                   TaskExecutionLog.execStatusFromInt(log.getExecutionStatus()),
			                                   log.getStartTime(), log.getEndTime(),
			                                   log.getAdditionalInfo()));
            }
            
            return resultList;
        }
        catch (Exception e) 
        {
            AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, "ScheduledTaskLogger", "getRecentEntries", e);
            
            return new ArrayList<TaskLogEntry>();                    
        }
	}
  
    /**
     * Static and not tied to any task key; the commit flag is set only if the named update
     * succeeds, the transaction is always ended, and any exception propagates to the caller.
     */
    public static void failIncompleteTasks() throws Exception
	{
		UserTransaction txn=null;
		try
		{
			txn = PersistenceService.getInstance().beginTransaction(
				"PersistentTaskLogger.failIncompleteTasks");
			
			Map<String,String> paramMap = new HashMap<String,String>();
			paramMap.put("reason", ResourceSupportUtil.getString("server",SHUTDOWN_REASON));
			txn.executeNamedUpdate("failIncompleteTasks", paramMap);
			txn.setCommitOnEnd(true);
		}
		finally
		{
			if(txn!=null)
			{
				txn.end();
			}
		}
	}
}

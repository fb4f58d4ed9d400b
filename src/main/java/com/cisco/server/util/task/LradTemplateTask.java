/*
 * Applies a stored Lrad template to a selected set of Lrads as a partition-scoped task. Its
 * parameters come from a LradTemplateTaskParams record, either looked up by task name or passed in
 * directly. runTask loads the parent template, resolves the selected ids to MAC addresses, takes
 * tree locks on those MACs, and inside one transaction writes a LradTemplateApplyReport per Lrad
 * before handing each Lrad to GroupingService. A failure for one Lrad is recorded in that Lrad's
 * report and does not stop the others, and the locks are released on every exit path once they
 * have been taken.
 */
package com.cisco.server.util.task;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.persistence.query.Results;
import com.cisco.common.persistence.transaction.TransactionException;
import com.cisco.common.persistence.transaction.UserTransaction;
import com.cisco.common.task.TaskResult;
import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.CommonErrorCodes;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.managedobjects.lrad.LradIfSubBandTemplate;
import com.cisco.server.managedobjects.lrad.LradIfTemplate;
import com.cisco.server.managedobjects.lrad.LradTemplate;
import com.cisco.server.managedobjects.lrad.LradTemplateApplyReport;
import com.cisco.server.managedobjects.lrad.LradTemplateTaskParams;
import com.cisco.server.managedobjects.lrad.MeshLradTemplate;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.GroupingService;
import com.cisco.server.services.PersistenceService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public class LradTemplateTask extends PartitionableTask implements CommonErrorCodes
{
    /**
     * Supplies the parent template id, selected Lrad ids, task name and scheduled time that
     * runTask reads; if the name lookup in the constructors returns null, runTask throws at its
     * first use before any lock is taken.
     */
    private LradTemplateTaskParams lradTemplateTaskParams;
    
    /**
     * Looks the parameters up by taskName, so a params record with exactly this task name must
     * already be stored.
     */
    public LradTemplateTask(String taskName, String taskDescription, String partition) throws Exception 
    {
        super(taskName, taskDescription, partition);
        lradTemplateTaskParams = getLradTemplateTaskParamsByName(taskName);
    }
    
    /**
     * The id goes only to the superclass; the parameters are still looked up by name, not by this
     * id.
     */
    public LradTemplateTask(String taskName, String taskDescription, long lradTemplateTaskParamsId, String partition) throws Exception 
    {
        super(taskName, taskDescription, lradTemplateTaskParamsId, partition);
        lradTemplateTaskParams = getLradTemplateTaskParamsByName(taskName);
    }

    
    /**
     * Uses the params' task name as both name and description and keeps the given object without
     * any lookup.
     */
    public LradTemplateTask(LradTemplateTaskParams lradTemplateTaskParams, String partition) throws InternalException, ObjectNotFoundException
    {
        super(lradTemplateTaskParams.getTaskName(), lradTemplateTaskParams.getTaskName(), partition);
        this.lradTemplateTaskParams = lradTemplateTaskParams;
    }

    
    /**
     * Equality query on taskName whose result is read as a single object, so at most one record
     * per task name is expected.
     */
    public static LradTemplateTaskParams getLradTemplateTaskParamsByName(String templateTaskParamName) throws Exception
    {
        QueryCriteria qc = new QueryCriteria(LradTemplateTaskParams.class).setExpression(
                        Exprs.eq("taskName", templateTaskParamName));
        return (LradTemplateTaskParams) ConfigurationService.getInstance().getObjectByKeyQuery(qc);
    }

    
    public LradTemplateTaskParams getLradTemplateTaskParams()
    {
        return lradTemplateTaskParams;
    }
    
    
    public void setLradTemplateTaskParams(LradTemplateTaskParams lradTemplateTaskParams)
    {
        this.lradTemplateTaskParams = lradTemplateTaskParams;
    }

    
    /**
     * Unboxes each id in order; a null element would throw NullPointerException.
     */
    private long[] getLongLradIdArray(Long[] oidArray)
    {
        long[] lradIds = new long[oidArray.length];
        
        for(int i=0; i<oidArray.length; i++)
        {
                lradIds[i] = oidArray[i].longValue();
        }
        
        return lradIds;
    }

    
    /**
     * Runs one query per id for that Lrad's macAddress property; ids with no matching row are
     * skipped, so the result can be shorter than the input, and it keeps the input order.
     */
    private Collection<String> getStringLradMacArray(Long[] oidArray) throws Exception
    {
        Collection<String> lradMacs = new ArrayList<String>(oidArray.length);
        for(int i=0; i<oidArray.length; i++)
        {
                QueryCriteria qc = new QueryCriteria(Lrad.class).setExpression(
                        Exprs.eq("objectId", oidArray[i])).setResultType(
                        Results.property("macAddress"));
                List macs = ConfigurationService.getInstance().getPropertiesByQuery(qc);
                
                if((macs != null) && (macs.size() > 0))
                {
                        lradMacs.add((String) macs.get(0));
                }
        }
        
        return lradMacs;
    }

    
    protected TaskResult runTask() throws Exception
    {
        AesLogImpl.getInstance().trace1(AesLog.LOG_CONFIG, "LradTemplateTask for " + getName() + " started");
        UserTransaction usrTx = null;
        LradIfTemplate lradIfMeshTmpl = null;
        LradIfTemplate lradIfTmpl = null;
        LradIfSubBandTemplate lradSubBands = null   ;
        MeshLradTemplate lradMesh = null;
        ConfigurationService confService = ConfigurationService.getInstance();
        // Everything before the try runs unguarded, so an exception here propagates out of runTask
        // instead of becoming a Failure result.
        long parentId = lradTemplateTaskParams.getParentId();
        LradTemplate lradTmpl = confService.getObjectById(LradTemplate.class, parentId);
        Set lradsSet = lradTemplateTaskParams.getSelectedLradIds();
        boolean lockAcquired = false;
        // The array is sized to the set so toArray fills it in place; a set element that is not a
        // Long would throw ArrayStoreException.
        Long[] oidArray = new Long[lradsSet.size()];
        long[] lradIds = null;
        oidArray = (Long[]) lradsSet.toArray(oidArray);
        lradIds = getLongLradIdArray(oidArray);
        // Initial value that the outer finally would see if the MAC lookup fails; it is replaced
        // by the MAC list before locking.
        Collection<String> lradTree = new ArrayList<String>(lradIds.length);
        
        try
        {
                lradTree = getStringLradMacArray(oidArray);
                // Locking is keyed by the MAC strings just resolved; if this throws, the outer
                // catch returns Failure and nothing is freed.
                confService.acquireLradTreeLocks(lradTree, "LradTemplateTask.runTask");
                // Set only after the lock call returns, so the outer finally frees locks only when
                // they were actually taken.
                lockAcquired = true;
                try
                {
                    PartitionMask partitionMask = getPartitionMask();
    
                        List<Lrad> radiosList = null;
                        // All report writes and template applications below share this one
                        // transaction, which gets its commit flag only after the whole loop
                        // completes.
                        usrTx = PersistenceService.getInstance().beginTransaction("LradTemplateTask.runTask");
                        
                        // With no selected ids nothing is written and the commit flag is never
                        // set, yet the task still returns Success.
                        if(lradIds.length > 0)
                        {
    
                                radiosList = confService.getObjectsByIds(Lrad.class, lradIds);
                                long scheduledAt = lradTemplateTaskParams.getScheduledAt();
    
                                List ifTemplates = lradTmpl.getLradIfTemplates();
    
                                // Interface templates with type 2 go to lradIfMeshTmpl and all
                                // others to lradIfTmpl; when several land in one slot the last in
                                // the list wins, and a slot with no match stays null when passed
                                // to applyLradTemplateToAp.
                                for(int i = 0; i < ifTemplates.size(); i++)
                                {
                                        LradIfTemplate ifTmpl = (LradIfTemplate) ifTemplates.get(i);
    
                                        if(ifTmpl.getIfType() == 2)
                                        {
                                                lradIfMeshTmpl = ifTmpl;
                                        }
                                        else
                                        {
                                                lradIfTmpl = ifTmpl;
                                        }
                                }
    
                                List meshTmpls = lradTmpl.getMeshLradTemplates();
                                // Only the first mesh and first sub-band template are used; an
                                // empty list throws here, which the inner catch logs, so no
                                // reports are written and the transaction ends without its commit
                                // flag.
                                lradMesh = (MeshLradTemplate) meshTmpls.get(0);
                                List subBands = lradTmpl.getLradIfSubBandTemplates();
                                lradSubBands = (LradIfSubBandTemplate) subBands.get(0);
    
                                for(int i = 0; i < radiosList.size(); i++)
                                {
                                        Lrad lrad = radiosList.get(i);
                                        // Each report is added with status 0 before any check, so
                                        // every Lrad returned by getObjectsByIds gets a report row
                                        // even when it later fails.
                                        LradTemplateApplyReport report = new LradTemplateApplyReport();
                                        report.setReportType(2);
                                        report.setTaskName(lradTemplateTaskParams.getTaskName());
                                        report.setScheduledAt(scheduledAt);
                                        report.setTimeStamp(System.currentTimeMillis());
                                        report.setLrad(lrad);
                                        report.setStatus(0);
                                        report.setPartitionMask(partitionMask);
                                        // Stored under the parent template id, which ties the
                                        // report to the template being applied.
                                        confService.addObject(parentId, report);
    
                                        try
                                        {
                                                // Checks run in order: no associated switch, then
                                                // unreachable switch; each stores status 4 with a
                                                // message and skips the apply call.
                                                Switch assWlsmSw = lrad.getAssociatedSwitch();
    
                                            // If AP is not associated to a controller.
                                            if(assWlsmSw == null)
                                            {
                                                report.setStatus(4);
                                                report.setApMessage("AP not associated to controller.");
                                                report = (LradTemplateApplyReport) confService.updateObject(report);
                                            }
                                            else if(assWlsmSw.getReachable() == false)
                                            {
                                                report.setStatus(4);
                                                report.setApMessage("AP controller " + assWlsmSw.getDeviceIpAddress() + 
																		" not reachable.");
                                                report = (LradTemplateApplyReport) confService.updateObject(report);
                                            }
                                            else
                                            {
                                                // Mark the report as in progress before applying the template
                                                report.setStatus(1);
                                                // Saved before the apply call so the stored report
                                                // already carries status 1 while GroupingService
                                                // works on it.
                                                report = (LradTemplateApplyReport) confService.updateObject(report);
    
                                                //Apply Lrad template is done using GroupingService!
                                                GroupingService.getInstance().
                                                    applyLradTemplateToAp(lrad, lradTmpl, lradIfMeshTmpl, lradIfTmpl, 
                                                                        lradMesh, lradSubBands, report, false);
    
                                                //get the report status again
                                                report = (LradTemplateApplyReport) confService.updateObject(report);
                                            }
                                        }
                                        catch(Exception conf)
                                        {
                                                // Any exception from the checks or the apply is
                                                // caught per Lrad: its report gets status 4 with the
                                                // exception text and the loop moves on to the next
                                                // Lrad.
                                                AesLogImpl.getInstance().error2(AesLog.LOG_CONFIG, "Unexpected error in applying template to AP", lrad.getLradName());
                                                AesLogImpl.getInstance().throwing(conf);
                                                report.setStatus(4);
                                                report.setApMessage("Unexpected Error :" + conf.getMessage());
        
                                                // If storing the failed report also fails, the error
                                                // is only logged and the report keeps whatever
                                                // status was last saved.
                                                try
                                                {
                                                        // store the failed report
                                                        report = (LradTemplateApplyReport) confService.updateObject(report);
                                                }
                                                catch(Exception sub)
                                                {
                                                    AesLogImpl.getInstance().error2(AesLog.LOG_CONFIG, "Unexpected exception in updating lrad template report", lrad.getLradName());
                                                    AesLogImpl.getInstance().throwing(sub);
                                                }
                                        }
                                }
                                // Per-Lrad failures are caught inside the loop, so they do not
                                // prevent this commit flag from being set.
                                usrTx.setCommitOnEnd(true);
                        }
                }
                catch(Exception execExcp)
                {
                        // Logged and returned as Failure; the finally blocks still end the
                        // transaction and free the locks.
                        AesLogImpl.getInstance().error1(AesLog.LOG_CONFIG, "Failed to execute LradTemplate task. " + getName());
                        AesLogImpl.getInstance().throwing(execExcp);
                        return new TaskResult(TaskResult.Status.Failure, execExcp.getMessage());
                }
                finally
                {
                        try
                        {
                                if(usrTx != null)
                                {
                                        usrTx.end();
                                }
                        }
                        catch(TransactionException te)
                        {
                            AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, "LradTemplateTask", "runTask", te);
                                // Returning from inside this finally still lets the outer finally
                                // run, so the locks are freed before Failure is returned.
                                return new TaskResult(TaskResult.Status.Failure, te.getMessage());
                        }
                }
        }
        catch(Exception confExcp)
        {
                // Catches failures from the MAC lookup or the lock call and returns Failure with
                // the exception's message.
                AesLogImpl.getInstance().error1(AesLog.LOG_CONFIG, "Failed to acquire lock in LradTemplate task. " + getName());
                AesLogImpl.getInstance().throwing(confExcp);
                return new TaskResult(TaskResult.Status.Failure, confExcp.getMessage());
        }
        finally
        {
                try
                {
                        // Runs on every exit path, including the returns above, so locks are freed
                        // exactly when they were acquired.
                        if(lockAcquired == true)
                        {
                                AesLogImpl.getInstance().trace1(AesLog.LOG_CONFIG, "Freeing lradTreeLock in LradTemplateTask:runTask");
                                confService.freeLradTreeLocks(lradTree);
                        }
                }
                catch(Exception terminal)
                {
                        // A failure to free the locks is only logged and does not change the
                        // returned result.
                        AesLogImpl.getInstance().error1(AesLog.LOG_FAULTS, "Error in freeing lradTreeLock in LradTemplateTask:runTask");
                        AesLogImpl.getInstance().throwing(terminal);
                }
        }

        AesLogImpl.getInstance().trace1(AesLog.LOG_CONFIG, "LradTemplateTask for " + getName() + " END");
        // Reached whenever no Failure was returned earlier.
        return new TaskResult(TaskResult.Status.Success);
    }
}

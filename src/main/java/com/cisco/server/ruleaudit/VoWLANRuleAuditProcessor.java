package com.cisco.server.ruleaudit;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.common.errors.DeviceUnreachableException;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.SnmpPropertiesIf;
import com.cisco.server.managedobjects.ruleaudit.RuleAuditIf;
import com.cisco.server.managedobjects.ruleaudit.RuleAuditReportForDevice;
import com.cisco.server.mediation.SnmpHelper;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.repository.MetadataRepository;

import java.util.Iterator;
import java.util.List;

/**
 * RuleAuditProcessor for VoWLAN.
 */

public class VoWLANRuleAuditProcessor extends RuleAuditProcessor 
{    
    /**
     * Constructor for VoWLANRuleAuditProcessor.
     * @param rules
     * @param sw
     * @param id
     * @param containerData
     * @param auditData
     * @throws Exception
     */
    public VoWLANRuleAuditProcessor(List rules, Switch sw, long id,
    		List containerData, List auditData) throws Exception
    {
        super(rules, sw, id,containerData,auditData);
    }
    
    @Override
    public Object runTask()throws Exception {
        
    	// The try covers the whole body, so the finally step counts this device on every exit:
    	// both early returns, the loop, and any exception that escapes.
    	try{           
            // The result only ever moves from true to false. One disabled, invalid,
            // version-mismatched or failing rule makes the task return false, even while the other
            // rules still run.
            Boolean     result  = new Boolean(true);
            
            // Check whether device version is ok or not.
            // Pre-Concannon switches cannot be audited.
            if(switchIsPreConcannon())
            {
                //Generate the device SW version mismatch report. 
            	RuleAuditManager.createAndSaveSWVersionMismatchReport(_switch,_detailsId);
            	AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, "VoWLANAudit -> Device Version Mismatch");
            	// Switch cannot be looked at.
                return new Boolean(false);
            }
            
            // Check whether I really have access to the device or not.
            if (_switch.getReachable() == false) 
            {
            	 AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, "VoWLANAudit -> Switch not reachable");
                 // An unreachable switch gets a single device-level report and no rule runs.
                 RuleAuditManager.createAndSaveUnreachableReport(_switch,_detailsId);
                 return new Boolean(false);
            }
            
            Iterator  ruleIter = _rules.iterator();
            
            //Total number of rules that has ultimately run.
            int ruleCount = 0; 
            /*Rulecount for which atleast one of the report 
            got generated without error Or generated
            without any failed report.*/
            int passedCount = 0; 
            
            for (RuleAuditIf     rai = null ; ruleIter.hasNext();) 
            {
                // The cast is outside the per-rule try. A list element that is not a RuleAuditIf
                // ends the whole task with ClassCastException rather than being skipped, though
                // the device is still counted.
                rai = (RuleAuditIf) ruleIter.next();
                // Any exception from one rule, other than an unreachable device, is logged and the
                // loop moves on to the next rule.
                try {
                    List reports = null;
                                    
                    // Disabled rules are not counted and get no report, but they still make the
                    // task result false.
                    if (true == rai.getEnabled()) 
                    {                        
                        // Invalid rules get an invalid-rule report and are never counted in
                        // ruleCount, so they do not block the all-passed report.
                        if (true == rai.getValid()) 
                        {   
                        	// Count every enabled and valid rule.
                        	ruleCount++;
                            // if the rule is of the apropriate version.
                        	if(versionIsOk(_switch, rai)){ 
                        		AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, "VoWLANAudit -> There's at least one valid and enabled Rule");
                                
	                            // fetchAndExecute may return a null list.
                            	
                            	try
                            	{
	                            	// ruleCount already includes this rule. If this call throws,
	                            	// the rule counts as run but not passed, so the all-passed
	                            	// report is not saved.
	                            	reports = rai.fetchAndExecute(_switch,_containerData,_auditData);
	                            }	
	                            catch(DeviceUnreachableException de)
	                            {
	                            	//the device may become unreachable while a rule runs.
	                            	//When this occurs record it and stop auditing this device.
	                            	AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL, "VoWLANAudit -> Switch not reachable: Stale Device status", de);
	                            	// Returning here skips the remaining rules and the all-passed
	                            	// check. Reports already saved for earlier rules are kept.
	                            	RuleAuditManager.createAndSaveUnreachableReport(_switch,_detailsId);
	                            	return new Boolean(false);
	                            		
	                            }
	                            
	                            // Consider the rulePassed only when a particular report is not null and 
	                            //when it is passed.
	                            if(isRulePassed(reports)){
	                            	// passedCount rises before the save below. If saving throws,
	                            	// the outer catch handles it and the rule still counts as
	                            	// passed.
	                            	passedCount++;
	                            }
                            	
	                            // Reports are saved whether or not the rule passed, including when
	                            // the list is null.
	                            RuleAuditManager.saveRuleAuditReportForDevice(reports,rai,_switch,_detailsId,_auditData);
                        	}	
                        	else 
                        	{
                        		AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL, "VoWLANAudit -> Rule Version Mismatch :",rai.getNameStr());
                                // A version-mismatched rule is counted in ruleCount but never in
                                // passedCount, so one such rule blocks the all-passed report.
                                RuleAuditManager.createAndSaveVersionMismatchReport(_switch,rai,_detailsId);
                                result = new Boolean(false);
                        	}
                        } 
                        else 
                        {
                        	AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL, "VoWLANAudit -> Invalid Rule :",rai.getNameStr());
                            RuleAuditManager.createAndSaveInvalidRuleReport(_switch,rai,_detailsId);
                            result = new Boolean(false);
                        }
                    } 
                    else 
                    {
                    	AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL, "VoWLANAudit -> Rule disabled :",rai.getNameStr());
                        result = new Boolean(false);
                    }
                }
                catch (Exception rae) 
                {
                	AesLogImpl.getInstance().error2(AesLog.LOG_GENERAL, "VoWLANAudit -> Rule Processing Exception", rae);
                	RuleAuditManager.printStackLog(rae);               
                    result = new Boolean(false);
                } 
            }
            // Both conditions are needed. With no counted rules, 0 == 0 would otherwise save an
            // all-passed report. With 3 counted and 2 passed, nothing is saved.
            if(ruleCount != 0 && ruleCount == passedCount){
            	RuleAuditManager.saveallPassedRuleAuditReportForDevice(_switch, _detailsId);
            }
            return result;
        }
        finally
        {
        	//irrespective of whether an audit run through without any problem
        	//or caused some error or was unable to run for unknown reasons
        	//always record the fact that this task has ultimately run 
        	RuleAuditManager.incrementDeviceCount(_detailsId);
        }
    }
    
    /**
     * Returns true if the current rule can be run for the switch, based
     * on the switch's SW version.
     * 
     * @param  sw   Switch against which the rule will be run.
     * @param  rule RuleIf to be executed
     * @return true  if the rule is compatible with the sw
     *         false otherwise.
     */
    protected boolean versionIsOk(Switch sw, RuleAuditIf rule) {
    	SnmpPropertiesIf swSnmpProperties = sw.getSnmpProperties();
    	// getClass() gives the concrete rule class, so that class's metadata decides support.
    	ClassMetadata rulemeta = MetadataRepository.getClassMetadata(rule.getClass());
    	
    	return SnmpHelper.getInstance().isClassSupportedInProductVersion(rulemeta, swSnmpProperties);
    }
    
    
    /**
     * Return true if the switch is pre concannon.
     * 
     * @return true if the switch is pre concannon.
     */
    private boolean switchIsPreConcannon() {
    	String sw_version = _switch.getSnmpProperties().getProductVersion();
    	
    	// compare the device version against 4.1.0.0
    	if (SnmpHelper.getInstance().compareSwitchVersion(4, 1, 0, 0, sw_version) > 0) {
    		return true;
    	}
		return false;
	}
    
    /**
     * Returns if the rule has passed or not.
     * 
     * @param reports
     * @return true if at least one report has passed.
     */
    private boolean isRulePassed(List<RuleAuditReportForDevice> reports) {
    	// A null or empty list counts as not passed. One report with result 0 is enough, whatever
    	// the others say: results 1, 0, 2 pass.
    	boolean rulePassed = false;
    	if(reports!=null && reports.size() > 0){
    		for(Iterator rptIter = reports.iterator(); rptIter.hasNext();){
    			try {
    				// A bad element or a failing getResult is logged and skipped, so the remaining
    				// reports are still checked.
    				RuleAuditReportForDevice report = (RuleAuditReportForDevice)rptIter.next();
    				// consider the rule to have passed, only when atleast one 
    				// of the report has passed.
    				if(report.getResult() == 0){ 
                        rulePassed = true;        
                    }
    			} 
    			catch (Exception e) {
                	AesLogImpl.getInstance().error2(AesLog.LOG_GENERAL, " Report related data could not be saved due to  ", e);
    			}
	     	}//end of for
    	}//end of if
    	return rulePassed;
    }
    
}

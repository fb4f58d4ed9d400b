package com.cisco.server.ruleaudit;

import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.ruleaudit.RuleAuditData;
import com.cisco.server.managedobjects.ruleaudit.RuleAuditIf;
import com.cisco.server.managedobjects.ruleaudit.RuleContainerData;
import com.cisco.server.util.ThreadPoolTask;

import java.util.List;

/**
 * Base class for RuleAudit processor. A RuleAuditProcessor will invoke a list
 * of RuleAudits and produce the resultant RuleAuditReportForDevice objects that will be put
 * in the DB.
 */
public abstract class RuleAuditProcessor implements ThreadPoolTask {
    
    /** List of rules to process. */
    protected List<RuleAuditIf> _rules; 
    
    /** Switch to process. */
    protected Switch _switch; 
    
    /**
     * Audit data and container data are shared by every rule run against this one switch.
     */
    protected List<RuleAuditData> _auditData;
    
    protected List<RuleContainerData> _containerData;
    
    /** DetailsId related to the Switch . */
    long _detailsId;
    
    
    /**
     * Constructor for RuleAuditProcessor. 
     * 
     * @param rules List of Rules to audit.
     * @param sw    Switch to audit.
     * @param id    Details id having the reports 
     * @param containerData
     * @param auditData
     * @throws Exception
     */
    public RuleAuditProcessor(List<RuleAuditIf> rules, Switch sw, long id,
    		List<RuleContainerData> containerData, List<RuleAuditData> auditData) throws Exception    
    {
        // Arguments are stored as given, with no null checks. A null rules list fails only when a
        // subclass iterates it.
        _rules    = rules;
        _switch   = sw;
        _detailsId= id;
        _containerData = containerData;
        _auditData = auditData;
    }
    
    /**
     * The base version always throws, so every concrete processor must override runTask.
     */
    public Object runTask()throws Exception
    {
        throw new Exception();
    }
    
}

/*
 * Applies a rogue rule group template to a list of switches by replacing whatever rogue rules the
 * switches hold with the group's member rules. applyTemplate loads the RogueRuleGroupRule links
 * for this group and fetches the RogueRuleTemplate objects they name. It then clears the devices
 * through removeRuleListInDevice and applies each rule with the priority from its link.
 * removeRuleListInDevice deletes the rules on each supporting device through the mediation layer.
 * It then deletes the stored RogueRule objects for those device addresses, all inside one
 * persistence transaction.
 */
package com.cisco.server.managedobjects.bridge;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.persistence.transaction.TransactionException;
import com.cisco.common.persistence.transaction.UserTransaction;
import com.cisco.server.common.OperationResult;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.PartialOperationException;
import com.cisco.server.managedobjects.common.SnmpPropertiesIf;
import com.cisco.server.mediation.SnmpHelper;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.repository.MetadataRepository;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.MediationService;
import com.cisco.server.services.PersistenceService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * Concrete ManagedObject Class (CG)
 */
public class RogueRuleGroupTemplate extends RogueRuleGroupTemplateCG
{
	public RogueRuleGroupTemplate() {
		super();
	}

	public OperationResult applyTemplate(List switches, boolean overwrite) throws InternalException,
			PartialOperationException {
		OperationResult result = new OperationResult();
		// Initial result value, returned unchanged when the group has no member rules.
		result.result = 5;
		try {
			List groupRuleObjs = null;
			Map props = new HashMap();
			props.put(RogueRuleGroupRule.GROUP_ID, getObjectId() );
			try {
				// Links are fetched by group id and sorted by priority; if the lookup throws,
				// the error is passed on and the devices are left untouched.
				groupRuleObjs = ConfigurationService.getInstance().getObjectsByProperties(RogueRuleGroupRule.CLASSNAME, props, RogueRuleGroupRule.PRIORITY);
			} catch(Exception e) {
				// Lookup failed, so the devices must not be cleared
				throw new InternalException("COMMON-1", e);
			}
			// Get the rule id's
			List<RogueRuleTemplate> rules = null;
			HashMap<Long,RogueRuleGroupRule> ruleToPriorityMap = new HashMap();
			if( groupRuleObjs != null && groupRuleObjs.size() > 0 ) {
				long [] ruleIds = new long[groupRuleObjs.size()];
				for( int i=0; i<groupRuleObjs.size(); i++) {
					RogueRuleGroupRule tempRuleObj = (RogueRuleGroupRule)groupRuleObjs.get(i);
					ruleIds[i] = tempRuleObj.getRuleId();
					// Keyed by rule id, so each rule returned by getObjectsByIds can find its
					// link, and through it its priority.
					ruleToPriorityMap.put(tempRuleObj.getRuleId(), tempRuleObj);
				}
				try {
					rules = ConfigurationService.getInstance().getObjectsByIds(RogueRuleTemplate.class, ruleIds);
				} catch(Exception e) {
					// Lookup failed, so the devices must not be cleared
					throw new InternalException("COMMON-1", e);
				}
			}
			// Apply the Rules which are members of the Group, each with its priority in the Group.
			if( rules == null ) rules = new ArrayList<RogueRuleTemplate>();
			// Remove All Rules in the Device First
			removeRuleListInDevice(switches);
			for( RogueRuleTemplate tempRuleObj : rules ) {
				RogueRuleGroupRule tempGrpRuleObj = ruleToPriorityMap.get(tempRuleObj.getObjectId());
				// Each rule takes its group-link priority and is enabled before it is applied.
				tempRuleObj.setPriority(tempGrpRuleObj.getPriority());
				tempRuleObj.setEnable(true);
	            // result is replaced on each pass, so the returned value comes from the last rule
	            // applied.
	            result = tempRuleObj.applyTemplate(switches );

			}
			return result;
		} catch (PartialOperationException partialExp) {
			OperationResult partialResult = partialExp.result;
            AesLogImpl.getInstance().trace2(
                    AesLog.LOG_GENERAL,
                    "Partial Operation Exception from Apply Template",
                    partialExp);
            // A partial failure is logged and rethrown as a new PartialOperationException that
            // carries the same result.
            throw new PartialOperationException("COMMON-9",
                    partialResult);
		}
	}

	/**
	 * This method removes the Rogue Rule List From a Set of Devices
	 * @param deviceIds
	 */
	public void removeRuleListInDevice(long[] deviceIds) {
		try {
			// Resolves the ids to Switch objects and delegates; any failure, including the lookup,
			// is logged and not rethrown.
			List<Switch> switches = (List<Switch>) ConfigurationService.getInstance().getObjectsByIds(Switch.class, deviceIds);
			removeRuleListInDevice(switches);
		} catch (Exception e) {
			AesLogImpl.getInstance().error2(AesLog.LOG_STATUS_POLL,
					"Exception while deleting RogueRule Object ",
					e.getMessage());
		}
	}

	/**
	 * Every element of devices must be a Switch, or the cast below fails.
	 */
	public void removeRuleListInDevice( List devices ) {
		UserTransaction transaction = null;
		try {
			// Steps in Removing RuleList from the Device:
			//		1. Delete the Objects from the Devices
			//		2. Delete the stored Objects of those Devices
			transaction = PersistenceService.getInstance().beginTransaction("RogueRuleTemplate.removeRuleListInDevice");
			ClassMetadata cmd = MetadataRepository.getClassMetadata("RogueRule");
			// Remove the Rules found on each Device that supports them
			for( Object obj : devices ) {
				Switch dev = (Switch) obj;
				SnmpPropertiesIf snmpProps = dev.getSnmpProperties();
				// Devices whose product version lacks the RogueRule class are skipped for removal
				// on the device, but their stored objects are still deleted below.
				if( SnmpHelper.getInstance().isClassSupportedInProductVersion(cmd, snmpProps) ) {
					// Reads the current RogueRule objects from the device itself, so rules that
					// were never stored locally are removed too.
					List wncdObjs = MediationService.getInstance().getAllObjects("RogueRule", snmpProps, true, cmd.getAllFieldNames(), cmd.managedChildClasses);
					if( (wncdObjs != null) && (wncdObjs.size() > 0) ) {
						for( Object cmdObj : wncdObjs ) {
							RogueRule tmpCmdObj = (RogueRule)cmdObj;
							tmpCmdObj.removeObjectInDevice(cmd);
						}
					}
				}
			}
			List<String> devIpAddrs = new ArrayList<String>();
			for( Object obj : devices ) {
				Switch dev = (Switch) obj;
				devIpAddrs.add(dev.getDeviceIpAddress());
			}
			QueryCriteria qc = new QueryCriteria(RogueRule.class);
			// One query covers all devices by matching deviceIpAddress against the collected
			// addresses.
			qc.setExpression(Exprs.in("deviceIpAddress", devIpAddrs.toArray()));
			List moObjs = ConfigurationService.getInstance().getObjectsByQuery(qc);
			if( (moObjs != null) && (moObjs.size() > 0) ) {
				ConfigurationService.getInstance().deleteObjects(moObjs);
			}
			// Else no objects exist, Don't do anything else
			transaction.setCommitOnEnd(true);
		} catch(Exception e) {
			// Errors are logged and not rethrown; commit on end is requested only after both
			// removal steps finish, so an exception skips that request.
			AesLogImpl.getInstance().error2(AesLog.LOG_STATUS_POLL,
					"Exception while deleting RogueRule Object ",
					e.getMessage());
		} finally {
            try {
            	// The transaction is always ended, whether or not the body failed; a failure while
            	// ending is only logged.
            	if( transaction != null ) transaction.end();
            } catch (TransactionException e) {
            	AesLogImpl.getInstance().error2(AesLog.LOG_STATUS_POLL,
						"Exception while deleting RogueRule Object",
						e.getMessage());
            }
		}

	}

}

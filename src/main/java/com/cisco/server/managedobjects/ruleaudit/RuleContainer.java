/*
 * Keeps a process-wide, ordered registry of default VoWLAN audit rules and links it to stored rule
 * containers. The static initializer fills _RegisteredRules once at class load.
 * saveAllDefaultRules attaches every registered rule to a container and adds it through
 * ConfigurationService, and resetToDefault deletes and rebuilds both the stored rules and the
 * registry. getVoWLANRuleAudit reorders a container's stored rules by name to follow the registry,
 * and updateValidityOfRules reads through it; deleteAllRules deletes every stored rule. Writes to
 * the registry and getVoWLANRuleAudit's read of it hold _Mutex.
 */
package com.cisco.server.managedobjects.ruleaudit;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.ruleaudit.RuleAuditManager;
import com.cisco.server.services.ConfigurationService;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

public class RuleContainer extends RuleContainerCG {
	/**
	 * The position of a rule in this list sets the order getVoWLANRuleAudit returns, and each
	 * entry's getName is the key used to match stored rules.
	 */
	protected static ArrayList _RegisteredRules;
	public static String _VoWLANDefaultRuleContainerName;
	public static Object _Mutex;

	static {
        try {
		   // The lock must exist before populateRules runs, because populateRules synchronizes on
		   // it and a null lock would throw NullPointerException.
		   _Mutex = new Object();
		   _RegisteredRules = new ArrayList();

		   populateRules();
		  }
		catch(RuntimeException rtex) {
		   // The exception is logged and rethrown, so class initialization fails and the default
		   // container name below is never assigned.
		   AesLogImpl.getInstance().error2(AesLog.LOG_GENERAL, "Runtime Exception occured", rtex);

		   throw rtex;
		}

        _VoWLANDefaultRuleContainerName = "VoWLANSystemDefinedDefault";
	}
	
	private static void populateRules() {
		synchronized(_Mutex) {
           // Rules are appended in this order, which becomes the order of a container's rules; a
           // rule listed here is part of every default save and every reset.
           _RegisteredRules.add(VoWLANRuleForSSID.addToDefaultRuleContainer());
           _RegisteredRules.add(VoWLANRuleFor7920APCAC.addToDefaultRuleContainer());
           _RegisteredRules.add(VoWLANRuleFor7920ClCAC.addToDefaultRuleContainer());
           _RegisteredRules.add(VoWLANRuleForDHCP.addToDefaultRuleContainer());
           _RegisteredRules.add(VoWLANRuleForMFPClient.addToDefaultRuleContainer());
           _RegisteredRules.add(VoWLANRuleForPlatinumQoS.addToDefaultRuleContainer());
           _RegisteredRules.add(VoWLANRuleForNonPlatinumQos.addToDefaultRuleContainer());
           _RegisteredRules.add(VoWLANRuleForWMM.addToDefaultRuleContainer());
           _RegisteredRules.add(VoWLANRuleForCCKM.addToDefaultRuleContainer());
           _RegisteredRules.add(VoWLANRuleForTSM.addToDefaultRuleContainer());
           _RegisteredRules.add(VoWLANRuleForACM.addToDefaultRuleContainer());
           _RegisteredRules.add(VoWLANRuleForDTPC.addToDefaultRuleContainer());
           _RegisteredRules.add(VoWLANRuleForEBW.addToDefaultRuleContainer());
           _RegisteredRules.add(VoWLANRuleForLoadCAC.addToDefaultRuleContainer());
           _RegisteredRules.add(VoWLANRuleForCACMaxBW.addToDefaultRuleContainer());
           _RegisteredRules.add(VoWLANRuleForCACMaxRRBW.addToDefaultRuleContainer());
           _RegisteredRules.add(VoWLANRuleForPicoCell.addToDefaultRuleContainer());
           _RegisteredRules.add(VoWLANRuleForBeaconPeriod.addToDefaultRuleContainer());
           _RegisteredRules.add(VoWLANRuleForShortPreamble.addToDefaultRuleContainer());
           _RegisteredRules.add(VoWLANRuleForFrag.addToDefaultRuleContainer());
           _RegisteredRules.add(VoWLANRuleForDataRate.addToDefaultRuleContainer());
           _RegisteredRules.add(VoWLANRuleForLoadBalance.addToDefaultRuleContainer());
           _RegisteredRules.add(VoWLANRuleForQoSProfile.addToDefaultRuleContainer());
           _RegisteredRules.add(VoWLANRuleForEAPReq.addToDefaultRuleContainer());
           _RegisteredRules.add(VoWLANRuleForARP.addToDefaultRuleContainer());
		}
	}
	
	public static void saveAllDefaultRules(RuleContainer rCont) throws Exception {
		synchronized(_Mutex) {
           for(Iterator itr = _RegisteredRules.iterator(); itr.hasNext(); ) {
	           VoWLANRuleAudit ruleAudit = (VoWLANRuleAudit) itr.next();

	           // Validity is refreshed and the container is set before addObject, so the stored
	           // copy carries both.
	           ruleAudit.updateValidity();

	           ruleAudit.setRuleContainer(rCont);
	           ConfigurationService.getInstance().addObject(ruleAudit);
           }
		}
	}

	public static void resetToDefault() throws Exception {
		synchronized(_Mutex) {
           RuleContainer rCont = RuleAuditManager.getDefaultVoWLANRuleContainer();

           // The container's stored rules are deleted before the registry below is cleared and
           // rebuilt.
           rCont.deleteAllRules();

           _RegisteredRules.clear();
           // populateRules takes _Mutex again; Java monitors are reentrant, so this nested lock
           // does not block, and the registry now holds new rule objects.
           populateRules();           
           saveAllDefaultRules(rCont);
		}
	}
	
    public void deleteAllRules() throws Exception {
   	    List ruleList = super.getVoWLANRuleAudit();
   	    // An empty list skips the delete call, so deleteObjects never gets zero rules.
   	    if (ruleList != null && ruleList.size() > 0) {
		   ConfigurationService.getInstance().deleteObjects(ruleList);
   	    }
  	}
    
    public List<ManagedObject> getVoWLANRuleAudit() {
    	List<ManagedObject> rules = super.getVoWLANRuleAudit();
    	// inflated set of registeredRules must be returned in the order 
    	// in which they appear in the list _RegisteredRules.
    	
    	Hashtable ht = new Hashtable();
    	// Stored rules are indexed by name; if two share a name, the later one replaces the
    	// earlier.
    	for ( ManagedObject mo : rules ) {
    		VoWLANRuleAudit ruleAudit = (VoWLANRuleAudit) mo;
    		ht.put(ruleAudit.getName(), ruleAudit);
    	}
    	
    	List<ManagedObject> inflatedRuleAudit = new ArrayList<ManagedObject>();
    	// Example: registry names [A, B] with stored rules [B, A, C] give [A, B]; C is dropped
    	// because it is not registered, and a registered name with no stored rule gives a null
    	// entry.
    	synchronized(_Mutex) {
    	for (Iterator itr = _RegisteredRules.iterator(); itr.hasNext(); ) {
	        VoWLANRuleAudit ruleAudit = (VoWLANRuleAudit) itr.next();
	        inflatedRuleAudit.add((VoWLANRuleAudit) ht.get(ruleAudit.getName()));
         }
    	}
    	
    	return inflatedRuleAudit;
    }

    public static void updateValidityOfRules(RuleContainer rcont) throws Exception {
       // Rules arrive in registry order, and each is saved right after updateValidity so that its
       // new validity is persisted.
       List rules = rcont.getVoWLANRuleAudit();
       for(Iterator itr = rules.iterator(); itr.hasNext(); ) {
           VoWLANRuleAudit ruleAudit = (VoWLANRuleAudit) itr.next();
           if (ruleAudit == null) {
               continue;
           }
           ruleAudit.updateValidity();
           ConfigurationService.getInstance().saveObject(ruleAudit);
       }
    }
    
}

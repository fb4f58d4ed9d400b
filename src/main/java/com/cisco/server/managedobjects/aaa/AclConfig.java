/*
 * Manages an access-control list on a controller together with its child rule objects. Deleting is
 * refused while a WLAN or interface still names the ACL. Provisioning and reprovisioning first
 * push the ACL itself through the parent class, then push the rules. The rule push first removes
 * surplus rules from the device, then sends the remaining ones in ascending index order.
 * createAclAndAclRuleTemplates either creates a new ACL template with one rule template per rule,
 * or reuses a matching template and widens its partition mask.
 */
package com.cisco.server.managedobjects.aaa;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.util.AesVersion;
import com.cisco.server.common.errors.DeviceUnreachableException;
import com.cisco.server.common.errors.DuplicateObjectException;
import com.cisco.server.common.errors.IllegalOperationException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.InvalidArgumentException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.SnmpOperationException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.admin.Partition;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateObject;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.repository.MetadataRepository;
import com.cisco.server.services.ConfigurationService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

public class AclConfig extends AclConfigCG {
	/**
	 * Controller versions strictly between these two bounds get the DSCP and protocol adjustment
	 * in provisionRules.
	 */
	private static final AesVersion CONCANNON_BEGIN = new AesVersion("4.1.0.0");

	private static final AesVersion CONCANNON_END = new AesVersion("4.1.176.0");
    private static final Object[] ACL_CONFIG_ZERO_NAME = {"AclConfig#0"};
    
	/**
	 * WlanConfig and InterfaceConfig objects are matched on the same parent and ACL name. The WLAN
	 * check runs first, so an ACL used by both reports ACL-001.
	 */
	public void validateForDelete() throws ValidationException, InternalException{
	    
	    ConfigurationService configurationService = ConfigurationService.getInstance();
	    
	    Properties props = new Properties();
	    props.put("lazyParent", this.getParent() );
	    props.put("aclName", this.getAclName() );

	    List listWlanConfig = configurationService.getObjectsByProperties("WlanConfig", props);
	    if ( listWlanConfig.size() > 0 ) {
	    	throw new ValidationException("errors.ACL-001.aclUsedByWlan");
	    }

	    List listInterfaceConfig = configurationService.getObjectsByProperties("InterfaceConfig", props);
	    if ( listInterfaceConfig.size() > 0 ) {
	    	throw new ValidationException("errors.ACL-002.aclUsedByInterface");
	    } 
	}

	/**
	 * Provisions the ACL and then its rules.
	 * @see com.cisco.server.managedobjects.common.DeviceObject#provision2(Collection)
	 */
	protected void provision2(Collection allDependencies)
	throws InternalException, ObjectNotFoundException,
	DeviceUnreachableException, SnmpOperationException, 
	InvalidArgumentException, IllegalOperationException
	{
		// The ACL must exist on the device before its child rules are pushed, so the parent
		// provisioning runs first.
		super.provision2( allDependencies );
	    provisionRules( false );
	}
	
	public void reprovision(DeviceObject snapshot, boolean forceProvision)
	throws InternalException, ObjectNotFoundException,
	DeviceUnreachableException, SnmpOperationException, InvalidArgumentException,
	IllegalOperationException
	{
		super.reprovision( snapshot, forceProvision );
	    provisionRules( true );
	}

	public TemplateObject discoverTemplate(Partition partition) throws InternalException {
		return null;
	}

	/**
	 * An object that has not been persisted (id 0) is rejected with COMMON-11 before any lookup.
	 */
	public List createAclAndAclRuleTemplates(Partition partition) throws InternalException {
	    if ( getObjectId() == 0 )
	    {
	        throw new InternalException( "COMMON-11", ACL_CONFIG_ZERO_NAME );
	    }
	    
	    List createdObjects = new ArrayList();
		Date beginDate = new Date();
		// When no template is found, a new one is built, stamped with the partition mask and
		// current time, and saved. A rule template is then added under it for each child
		// AclRuleConfig. Only the ACL template goes into the returned list, not the rule
		// templates.
		TemplateObject rtn = lookupTemplateObject();
		if (rtn == null) {
			TemplateObject template = buildTemplateObject();
			template.setPartitionMask(partition.getPartitionMask());
			template.setLastModifiedAt(beginDate.getTime());
			createdObjects.add(template);

			List rules = ConfigurationService.getInstance().getChildrenObjects(this, "AclRuleConfig");
			
			ObjectManager oman = ObjectManager.getInstance();
			try { 
				oman.addObject(template);
				for (Iterator i = rules.iterator(); i.hasNext();)
				{
					AclRuleConfig rule = (AclRuleConfig) i.next();
					AclRuleTemplate ruleTemplate = rule.createTemplateObject();
					ruleTemplate.setParent( template );
					oman.addObject(ruleTemplate);
				}
			} catch (DuplicateObjectException e) {
				// A duplicate while adding the template or any rule template is rethrown as
				// COMMON-1. Rule templates added before the duplicate stay added.
				throw new InternalException( "COMMON-1", e );
			}
		} else {
			// A compliant template replaces the current link only when this ACL is already bound
			// to some template; an unbound ACL stays unbound.
			if( this.compliesWith( rtn ) ) { 
				if (this.getTemplate() != null) { 
					this.setTemplate( rtn);
				} 
			}
			// The existing template's mask is ORed with the partition's mask and saved. The
			// template is reported as created only when this widening happened; if it already
			// covered the partition, the returned list is empty.
			if( !rtn.getPartitionMask().containsPartition( partition.getPartitionId() ) ) {
				try {
					rtn.setPartitionMask( rtn.getPartitionMask().or( partition.getPartitionMask() ) );
					ObjectManager.getInstance().saveObject( rtn );
				} catch (Exception e) {
					throw new InternalException( "COMMON-1", e );
				}
				createdObjects.add(rtn);
			}
		}
		return createdObjects;

	}

    private void provisionRules( final boolean replaceRules ) throws IllegalOperationException, DeviceUnreachableException, 
    SnmpOperationException, InvalidArgumentException, ObjectNotFoundException,
    InternalException 
    {
    	Switch swt = (Switch) this.getParent();
    	AesVersion ver = new AesVersion(swt.getProductVersion());
        ConfigurationService instance = ConfigurationService.getInstance();
        List<AclRuleConfig> rules = instance.getChildrenObjects( this, "AclRuleConfig" );
    	
    	//the device may hold more rules than memory; remove the surplus ones from the device
		List<AclRuleConfig> rulesFromDevice = instance.getChildrenObjectsFromDevice( this, "AclRuleConfig" );
		// Surplus removal only runs when the device holds more rules than memory.
		if (rulesFromDevice.size() > rules.size() ) {
			
			Map indexToRuleMap = new HashMap();
			Set rulesInMemoryPreSort = new TreeSet();
			for (int i = 0; i < rulesFromDevice.size(); i++) {
				AclRuleConfig currentRule = rulesFromDevice.get(i);
				rulesInMemoryPreSort.add(new Integer(currentRule.getRuleIndex()));
				indexToRuleMap.put(new Integer(currentRule.getRuleIndex()), currentRule);
			}
			
			//remove the rules with the highest indexes until the device count matches memory
			int nrRemoved =  rulesFromDevice.size();
			// This works out to rules.size(). For example, with 5 rules on the device and 3 in
			// memory, it is 5 - (5 - 3) = 3, so the loop below removes indexes 5 and 4. Each index
			// is looked up in indexToRuleMap built from the device list.
			int nrToMaintainOnEWLCMem  =  rulesFromDevice.size() - ( rulesFromDevice.size() - rules.size() );

			ClassMetadata md = MetadataRepository.getClassMetadata(this.getMetadataClassname());
       		for (int ruleIndex = nrRemoved; ruleIndex > nrToMaintainOnEWLCMem; ruleIndex--) {
       			((AclRuleConfig) indexToRuleMap.get( new Integer( ruleIndex ) )).removeObjectInDevice( md );
       		}
    	}
        
		// Fresh map and sorted set for the in-memory rules. The TreeSet orders indexes ascending.
		// If two rules share an index, only the later one stays in the map, so only that one is
		// provisioned.
		Map indexToRuleMap = new HashMap();
		Set rulesInMemoryPreSort = new TreeSet();
		for (int i = 0; i < rules.size(); i++) {
			AclRuleConfig currentRule = rules.get(i);
			rulesInMemoryPreSort.add(new Integer(currentRule.getRuleIndex()));
            if  ( ver.compareTo( CONCANNON_BEGIN ) > 0 && ver.compareTo( CONCANNON_END ) < 0 ) {
                AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, 
                        "Concannon Controller. Reset DSCP and PROTOCOL.");

                // A DSCP above 64 is divided by 4 using integer division, e.g. 128 becomes 32 and
                // 66 becomes 16. The change is made on the in-memory rule before it is
                // provisioned.
                if( currentRule.getDscp() > 64 ) {
                    AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, 
                            "Set DSCP for Rule#:" + currentRule.getRuleIndex() + ", " + currentRule.getDscp() + ", " + (currentRule.getDscp()/4));
                    currentRule.setDscp ( currentRule.getDscp()/4 );
                }
                if( currentRule.getProtocol() == 256 ) {
                    AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, 
                            "Set Protocol for Rule#:" + currentRule.getRuleIndex() + ", " + currentRule.getProtocol() + ", 64");
                    currentRule.setProtocol ( 64 );
                }
            }
			indexToRuleMap.put(new Integer(currentRule.getRuleIndex()), currentRule);
		}

		//provision rules in sorted order
		for (Iterator it = rulesInMemoryPreSort.iterator(); it.hasNext();) {
			AclRuleConfig currentRule = (AclRuleConfig) indexToRuleMap.get( (Integer) it.next() );
			currentRule.preProvision();
			currentRule.provision(); 
		}
    }
    
    /**
     * Deleting, adding and updating rules are all handed to AclHelper with this ACL as the owner.
     */
    public void deleteRules(long[] selectedObjects) 
	throws ObjectNotFoundException, InvalidArgumentException, 
	DuplicateObjectException, SnmpOperationException,
	DeviceUnreachableException, InternalException, ValidationException {
    	AclHelper.deleteRules(this, selectedObjects);
    }
    
    public void addNewRule( AclRuleConfig rule ) throws ObjectNotFoundException, InvalidArgumentException, DuplicateObjectException, SnmpOperationException, DeviceUnreachableException, InternalException, ValidationException, IllegalOperationException, ValidationException, InternalException, DeviceUnreachableException, SnmpOperationException, DuplicateObjectException, InvalidArgumentException, ObjectNotFoundException
    {
    	AclHelper.addNewRule( this, rule );
    }
    
    public void updateRule( AclRuleConfig rule ) throws ObjectNotFoundException, InvalidArgumentException, DuplicateObjectException, SnmpOperationException, DeviceUnreachableException, InternalException, ValidationException, IllegalOperationException, ValidationException, InternalException, DeviceUnreachableException, SnmpOperationException, DuplicateObjectException, InvalidArgumentException, ObjectNotFoundException
    {
    	AclHelper.updateRule( this, rule );
    }
   
}

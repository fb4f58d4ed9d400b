/*
 * Defines the base MAC filter template: an address, an optional WLAN profile name, a description
 * and an interface name. buildInstanceForContainer creates a new MacFilter under a switch from
 * these values. reApplyTemplateToInstance overwrites an existing instance with them and marks a
 * provisioned instance for reconciling. profileName stays on the template only; MacFilterTemplate
 * turns it into a WLAN id on the instance.
 */
package com.cisco.server.managedobjects.aaa;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.common.TemplateObject;

public abstract class MacFilterTemplateCG extends TemplateObject {

	public static final String CLASSNAME = "MacFilterTemplate"; 
	/**
	 * These limits are stored for callers; none of the setters here enforce them.
	 */
	public static final int MAX_LENGTH_MAC_FILTER_ADDRESS = 24; 
	public static final int MAX_LENGTH_PROFILE_NAME = 80; 
	public static final int MAX_LENGTH_DESCRIPTION = 32; 
	public static final String DEFAULT_INTERFACE_NAME = "management"; 
	public static final int MAX_LENGTH_INTERFACE_NAME = 32; 
	protected String macFilterAddress = null;
	/**
	 * null, an empty string and ANY_PROFILE all mean "no specific WLAN profile" to
	 * MacFilterTemplate.
	 */
	protected String profileName = null;
	protected String description = null;
	/**
	 * Defaults to "management", matching MacFilterCG's default interface.
	 */
	protected String interfaceName = DEFAULT_INTERFACE_NAME;
	
	@Override
	public Class<?> getEntityClass() {
		return MacFilterTemplate.class;
	}

	/*********** Accessors ****************************************
	 * 
	 * The following methods are accessors for the attributes of
	 * this class.
	 *
	 *****************************************************************/
	
	/** 
	 * macFilterAddress 
	 */
	public String getMacFilterAddress() {
		return macFilterAddress;
	}

	/** 
	 * macFilterAddress 
	 */	
	public void setMacFilterAddress(String macFilterAddress) {
		this.macFilterAddress = macFilterAddress;
	}
	
	/** 
	 * profileName 
	 */
	public String getProfileName(){
		return this.profileName;
	}
	
	/** 
	 * profileName 
	 */	
	public void setProfileName(String profileName){
		this.profileName = profileName;
	}
	
	/** 
	 * description 
	 */
	public String getDescription(){
		return this.description;
	}
	
	/** 
	 * description 
	 */	
	public void setDescription(String description){
		this.description = description;
	}

	/** 
	 * interfaceName 
	 */
	public String getInterfaceName() {
		return interfaceName;
	}

	/** 
	 * interfaceName 
	 */
	public void setInterfaceName(String interfaceName) {
		this.interfaceName = interfaceName;
	}

	/***************************************************************
	 ********************* IDENTIFIER ATTRIBUTES *******************
	 ***************************************************************/
	public static final String MAC_FILTER_ADDRESS = "macFilterAddress"; 
	public static final String PROFILE_NAME = "profileName"; 
	public static final String DESCRIPTION = "description"; 
	public static final String INTERFACE_NAME = "interfaceName"; 

	@Override
	public void propagatePartitionMask(PartitionMask partitionMask)
			throws InternalException, ObjectNotFoundException,
			ValidationException {
		// The superclass propagates first, then this template stores the mask and is saved.
		super.propagatePartitionMask(partitionMask);
		setPartitionMask(partitionMask);
		ObjectManager om = ObjectManager.getInstance();
		MacFilterTemplateCG result = (MacFilterTemplateCG) om.saveObject(this);
		return;
	}
	
	/** Synchronizes the given instance with the template as it exists.
	 */
	@Override
	protected void reApplyTemplateToInstance(TemplateInstance instanceObj) throws InternalException {
		// Only address, description and interface name are copied; the instance's wlanId is left
		// as it was, and MacFilterTemplate overrides this method to also refresh it.
		MacFilter ll = (MacFilter) instanceObj;
		// 2: template compliance state "matches"
		ll.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
		ll.setMacFilterAddress(this.getMacFilterAddress());
		ll.setDescription(this.getDescription());		
		ll.setInterfaceName(this.getInterfaceName());		

		// a provisioned instance (2) becomes reconcile pending (3)
		if (ll.getProvisionState() == 2) {
			ll.setProvisionState(3);
		}
		
		return;
	}

	
	@Override
	public TemplateInstance buildInstanceForContainer( Switch container)
	{
		// The instance is linked to its switch, the device IP, this template and the switch's
		// partition mask, so it falls in the same partition as its container. It starts as
		// matching because its values come straight from this template.
		MacFilter ll = new MacFilter();
		ll.setParent(container);
		ll.setDeviceIpAddress(container.getDeviceIpAddress());
		ll.setTemplate(this);
		ll.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
		ll.setPartitionMask(container.getPartitionMask());
		
		// Build the actual instance based on current template definition
		ll.setMacFilterAddress(this.getMacFilterAddress());
		ll.setDescription(this.getDescription());
		ll.setInterfaceName(this.getInterfaceName());
		
		return ll;	
	}

}

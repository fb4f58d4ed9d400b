/*
 * Holds one MAC filter entry on a device as an instance of a template, with its address, WLAN id,
 * interface name and description. compliesWith compares the address, description and interface
 * name with a MacFilterTemplate. buildTemplateObject copies those same three values into a new
 * template. lookupTemplateObject finds an existing template whose templateName equals this entry's
 * MAC address. propagatePartitionMask lets the superclass propagate the mask first, then stores
 * the mask on this object and saves it through ObjectManager.
 */
package com.cisco.server.managedobjects.aaa;

import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.common.TemplateObject;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.util.StringValidator;

import java.util.List;

public abstract class MacFilterCG extends TemplateInstance {

	public static final String CLASSNAME = "MacFilter"; 
	/**
	 * The length and range limits here are published for callers; none of the setters in this
	 * class check them, so any string or int is stored as given.
	 */
	public static final int MAX_LENGTH_MAC_FILTER_ADDRESS = 24; 
	public static final long MIN_WLAN_ID = 0; 
	/**
	 * The WLAN id bounds are longs while the field is an int, so a caller comparing against them
	 * widens the int.
	 */
	public static final long MAX_WLAN_ID = 17; 
	public static final String DEFAULT_INTERFACE_NAME = "management"; 
	public static final int MAX_LENGTH_INTERFACE_NAME = 32; 
	public static final int MAX_LENGTH_DESCRIPTION = 32; 
	protected String macFilterAddress = null;
	/**
	 * Defaults to 0 and is not copied by buildTemplateObject or compared by compliesWith;
	 * MacFilterTemplate fills it from the WLAN profile when it builds or re-applies an instance.
	 */
	protected int wlanId = 0;
	/**
	 * Starts as "management", the same default MacFilterTemplateCG uses, so a fresh instance and a
	 * fresh template agree on the interface until one of them is changed.
	 */
	protected String interfaceName = DEFAULT_INTERFACE_NAME;
	protected String description = null;
	
	@Override
	public Class<?> getEntityClass() {
		return MacFilter.class;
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
	 * wlanId 
	 */
	public int getWlanId(){
		return this.wlanId;
	}
	
	/** 
	 * wlanId 
	 */	
	public void setWlanId(int wlanId){
		this.wlanId = wlanId;
	}

	/** 
	 * interfaceName 
	 */
	public String getInterfaceName(){
		return this.interfaceName;
	}
	
	/** 
	 * interfaceName 
	 */	
	public void setInterfaceName(String interfaceName){
		this.interfaceName = interfaceName;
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



	
	/***************************************************************
	 ********************* IDENTIFIER ATTRIBUTES *******************
	 ***************************************************************/
	public static final String MAC_FILTER_ADDRESS = "macFilterAddress"; 
	/**
	 * Attribute-name keys that spell the field names above exactly, so they can be used wherever a
	 * property is named by string.
	 */
	public static final String WLAN_ID = "wlanId"; 
	public static final String INTERFACE_NAME = "interfaceName"; 
	public static final String DESCRIPTION = "description"; 

	@Override
	public void propagatePartitionMask(PartitionMask partitionMask)
			throws InternalException, ObjectNotFoundException,
			ValidationException {
		// The superclass runs first, then this object takes the mask, and the save persists the
		// new mask.
		super.propagatePartitionMask(partitionMask);
		setPartitionMask(partitionMask);
		ObjectManager om = ObjectManager.getInstance();
		MacFilterCG result = (MacFilterCG) om.saveObject(this);
		return;
	}
	
	@Override
	public String getObjectName() {
		StringBuilder name = new StringBuilder();
		name.append("MAC Filter ");
		// The stored address is passed through StringValidator.addColons before display, so the
		// name reads "MAC Filter " followed by that formatted address.
		String address = StringValidator.addColons(getMacFilterAddress());
		name.append(address);
		return name.toString();
	}
	
	/** 
	 * Compares the configuration of this instance with the configuration
	 * of the passed-in template.
	 */     
	@Override
	public boolean compliesWith(TemplateObject other) {
		if(!(other instanceof MacFilterTemplate)) {
			return false;
		}
		
		MacFilterTemplate ll = (MacFilterTemplate) other;
		// A null template value passes only when this value is also null. A non-null template
		// value must equal this value, so a null here fails. For example, template null and
		// instance null complies; template "aa" and instance null does not.
		if(ll.getMacFilterAddress() == null && this.getMacFilterAddress() != null
				|| (ll.getMacFilterAddress() != null && !ll.getMacFilterAddress().equals(this.getMacFilterAddress())))
		{
			return false;
		}
	
		if(ll.getDescription() == null && this.getDescription() != null
				|| (ll.getDescription() != null && !ll.getDescription().equals(this.getDescription())))
		{
			return false;
		}
	
		// The interface name uses the same null rules; wlanId is never checked, so instances on
		// different WLANs can still comply with one template.
		if(ll.getInterfaceName() == null && this.getInterfaceName() != null
				|| (ll.getInterfaceName() != null && !ll.getInterfaceName().equals(this.getInterfaceName())))
		{
			return false;
		}
	
		return true;	
	}
	
	/** For a given template, lookup the template object that this instance
	 * is currently based on.
	 */     
	@Override
	protected TemplateObject lookupTemplateObject() throws InternalException {
		QueryCriteria criteria = new QueryCriteria(MacFilterTemplate.class);
		// The query matches on templateName, not on the template's macFilterAddress field, so only
		// a template named after this exact address string is found.
		criteria.setExpression(Exprs.eq("templateName", this.getMacFilterAddress()));
		ConfigurationService configSvc = ConfigurationService.getInstance();
		List templates = configSvc.getObjectsByQuery(criteria);
		// An empty result gives null; when several templates match, the first in query order is
		// returned.
		return (templates.isEmpty()) ? null : (TemplateObject) templates.get(0);
	}
	
	/** For this instance, create a template based on its configuration.
	 */     
	@Override
	protected TemplateObject buildTemplateObject() {
		// Only the address, description and interface name are carried over; the new template's
		// profileName stays null, so it applies without a specific WLAN profile.
		MacFilterTemplate macFilterTemplate = new MacFilterTemplate();
		macFilterTemplate.setMacFilterAddress(this.getMacFilterAddress());
		macFilterTemplate.setDescription(this.getDescription());		
		macFilterTemplate.setInterfaceName(this.getInterfaceName());
		
		return macFilterTemplate;
	}



}

/*
 * Adds guest-account behaviour to the generated GuestUserCG: deciding during discovery whether a
 * device entry is a guest user, building and attaching a matching GuestUserTemplate, and writing
 * the lifetime to the device before provisioning. preDiscover and processDiscoveredObject filter
 * discovered entries. discoverTemplate and addGuestTemplateAtDiscovery link a kept entry to a
 * template, either found by user name or built from the entry's own values. buildTemplateObject
 * fills in the template's profile from the WLAN configuration and its start and end times from the
 * transient properties.
 */
package com.cisco.server.managedobjects.aaa;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.common.errors.DeviceUnreachableException;
import com.cisco.server.common.errors.DuplicateObjectException;
import com.cisco.server.common.errors.IllegalOperationException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.InvalidArgumentException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.SnmpOperationException;
import com.cisco.server.managedobjects.admin.Partition;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.SnmpPropertiesIf;
import com.cisco.server.managedobjects.common.TemplateObject;
import com.cisco.server.managedobjects.wlan.WlanConfig;
import com.cisco.server.mediation.SnmpHelper;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.repository.MetadataRepository;
import com.cisco.server.persistence.util.TransactionQueryCache;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.GuestUserService;

import java.util.Collection;
import java.util.Properties;

/** User overrideable class for GuestUser */
public class GuestUser extends GuestUserCG
{
  /**
   * Returns a template object presenting the values of the object.
   */
  @Override
protected TemplateObject buildTemplateObject() 
  {
    GuestUserTemplate template = (GuestUserTemplate) super.buildTemplateObject();
    
    // The superclass has already copied name, password, description, lifetime, guest flag and
    // role; the values set from here on are added only in this override.
    template.setApplyUserTo("controller");
    
    // WLAN id 0 maps to the fixed profile text, so no WlanConfig lookup happens. Any other id, for
    // example 3, is looked up under this object's parent with wlanId 3, and that config's profile
    // name is used.
    if(getWlanId() == 0)
    {
    	template.setProfile("ANY PROFILE");
    }
    else	
    {
	    Properties props = new Properties();
	    props.put("lazyParent", getParent());
	    props.put("wlanId", new Integer(getWlanId()));
	    try
	    {
	        WlanConfig wlanConfig = (WlanConfig) ConfigurationService.getInstance().getObjectByKeyProperties("WlanConfig", props);
	        template.setProfile(wlanConfig.getProfileName());
	    }
	    catch (InternalException e)
	    {
	        // A failed lookup leaves an empty profile and logs the exception rather than aborting
	        // template creation; the ObjectNotFoundException branch below does the same.
	        template.setProfile("");
	        AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG,toIdString(),"buildTemplateObject",e);
	    }
	    catch (ObjectNotFoundException e)
	    {
	    	template.setProfile("");
	        AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG,toIdString(),"buildTemplateObject",e);
	    }
    }  
    
    GuestUser gu = null;
    try
    {
        // Any failure here, including a ClassCastException from the cast, is logged and leaves gu
        // null. In that case start and end times are simply not set on the template.
        gu = (GuestUser)this.getTransientProperties();
    }
    catch(Exception e)
    {
        AesLogImpl.getInstance().trace2(AesLog.LOG_CONFIG,"Unable to get remaining lifetime in buildTemplateObject",e);
        
    }
    if(gu!= null)
    {
        GuestUserService.getInstance().setStartAndEndTime(template, gu.getRemainingTime());
    }
    
    return template;

  }

    public boolean processDiscoveredObject() 
    {
    	FieldMetadata isGuestUserFieldMeta = 
    	    MetadataRepository.getClassMetadata(getMetadataClassname()).getFieldMetadata(GuestUser.IS_GUEST_USER);
    	boolean isMatchingUser ;
    	try
    	{
	        // The rule depends on whether the device's product version supports the isGuestUser
	        // attribute. If it does, the stored flag decides. If not, any non-zero lifetime, for
	        // example 1, counts as a guest user and 0 does not.
	        if(SnmpHelper.getInstance().isDeviceAttributeSupportedInProductVersion(isGuestUserFieldMeta,
	                getSnmpProperties()))
	        {
	            isMatchingUser = this.isGuestUser;
	        }
	        else
	        {
		        if (this.lifeTime != 0)
		        {
		            isMatchingUser = true; 
		        }
		        else
		        {
		            isMatchingUser = false;
		        }
	        }
    	}
    	catch(InternalException e)
    	{
    	    AesLogImpl.getInstance().info(AesLog.LOG_ALL,
    	            "Error reading SNMP Parameters", e);
            // An error reading SNMP parameters means the entry is not treated as a matching user.
            return false;
    	}
    	
        return isMatchingUser;	
    }

    public void addGuestTemplateAtDiscovery(Partition partition) throws InternalException
    {
        TemplateObject guestTemplate = null;
        // The object must already be stored; an unsaved one (id 0) cannot be linked to a template.
        if (getObjectId() == 0)
            throw new InternalException("COMMON-11", new Object[] {"GuestUser#0"});
        
        guestTemplate = this.lookupTemplateObject();
        if(guestTemplate == null)
        {
            guestTemplate = buildTemplateObject();
            guestTemplate.setPartitionMask(partition.getPartitionMask());
            try 
            {
                ObjectManager.getInstance().addObject(guestTemplate);
            } 
            catch (DuplicateObjectException e)
            {
                throw new InternalException("COMMON-1", e);
            }                   
            
        }
        else if (!guestTemplate.getPartitionMask().containsPartition(partition.getPartitionId()))
        {
            try
            {
                // The template already exists but is not visible in this partition, so the
                // partition is ORed into its mask and the template is saved. Any failure is
                // wrapped as COMMON-1.
                guestTemplate.setPartitionMask(guestTemplate.getPartitionMask().or(partition.getPartitionMask()));
                ObjectManager.getInstance().saveObject(guestTemplate);
            }
            catch(Exception e)
            {
                throw new InternalException("COMMON-1", e);
            }
        }   
        try 
        {
		// Linking happens only after the template is stored. The instance is then set to
		// compliance state 2 and updated before the template's user status is reset to 0 and
		// updated.
		this.setTemplate(guestTemplate);
		this.setTemplateComplianceState(TEMPLATE_COMPLIANCE_COMPLIANT);    
		ObjectManager.getInstance().updateObject(this);
		
		GuestUserTemplate temp = (GuestUserTemplate)this.getTemplate();
		temp.setUserStatus(GuestUserTemplate.ENUM_USER_STATUS_ACTIVE);
		ObjectManager.getInstance().updateObject(temp);
        } catch (ObjectNotFoundException e) {
        	throw new InternalException("COMMON-1", e);
        }
    }
    
    /**
     * Runs the inherited pre-discovery and rejects accounts with a negative lifetime.
     * 
     *  @param spi SnmpPropertiesIf the properties of SNMP to use for this instance.
     *  @param xCache Global cache of data to avoid the same query over and over again.
     *  @return boolean True if the object should be discovered.
     */
    public boolean preDiscover(SnmpPropertiesIf spi, TransactionQueryCache xCache) throws InternalException
    {
    	boolean ret = super.preDiscover(spi, xCache);
        if (ret)
        {
            // Checked only when the superclass has already accepted the entry; a lifetime of -1 is
            // logged and the entry is rejected.
            if(getLifeTime() < 0)
            {
                AesLogImpl.getInstance().error4(AesLog.LOG_GENERAL, "Invalid Lifetime : ", getLifeTime(), 
                        "Not creating Guest user template : ", getGuestUserName()); 
                ret = false;
            }
        }
    	return ret;
    }	
        
    // Sets the lifetime explicitly on the device before the regular provisioning
	protected void provision2(Collection discovered) throws InternalException, ObjectNotFoundException, DeviceUnreachableException,
	SnmpOperationException, InvalidArgumentException, IllegalOperationException 
	{
		AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL,"Entering overridden provision2 method in class GuestUser");
		try
		{
			// A failure to write the lifetime is only traced, so super.provision2 still runs.
			// Exceptions thrown by super.provision2 itself propagate to the caller.
			this.setPropertyInDevice(LIFE_TIME);
        	AesLogImpl.getInstance().trace6(AesLog.LOG_GENERAL, "Successfully set lifetime ", Long.toString(this.getLifeTime()), " to account ", this.getGuestUserName()," on device ", this.getDeviceIpAddress());				
		}
		catch(Exception e)
		{
        	AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL, "Lifetime not set explicitly. Account may not exist on WLC ", this.getDeviceIpAddress());				
		}
		super.provision2(discovered);
		AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, "Exiting overridden provision2 method in class GuestUser");
	}
    
    public TemplateObject discoverTemplate(Partition partition) throws InternalException 
    {    	
    	// Entries not flagged as guest users produce no template.
    	if(!this.isGuestUser)
    	{
    		return null;
    	}
    	return super.discoverTemplate(partition);
    }    
}

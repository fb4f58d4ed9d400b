/*
 * Adds three discovery rules to the generated local network user. When a template is built from a
 * user, it fills in the profile from the WLAN configuration that the user's WLAN id points to. It
 * decides whether a discovered user is taken over from its guest flag or its lifetime, and it
 * returns no template for guest users. Failures while reading configuration or transient
 * properties are logged and never escape from these methods.
 */
package com.cisco.server.managedobjects.aaa;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.managedobjects.admin.Partition;
import com.cisco.server.managedobjects.common.ManagedObjectConstants;
import com.cisco.server.managedobjects.common.TemplateObject;
import com.cisco.server.managedobjects.wlan.WlanConfig;
import com.cisco.server.mediation.SnmpHelper;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.repository.MetadataRepository;
import com.cisco.server.services.ConfigurationService;

import java.util.Properties;

/**
 * Local Network User Implementation
 */
public class LocalNetUser
    extends LocalNetUserCG
{
    
    /**
     * Build a template object from this instance.  This overrides the
     * default method in order to take the profile from the WlanConfig
     * 
     * @return Template object
     */
    @Override
    protected TemplateObject buildTemplateObject() {
        LocalNetUserTemplate retval;
        
        retval = (LocalNetUserTemplate) super.buildTemplateObject();
        if (getWlanId() == 0) {
            // WLAN id 0 stands for any profile
            retval.setProfile(ManagedObjectConstants.ANY_PROFILE);
        } else {
            // Otherwise, get the profile from the WlanConfig
            Properties props = new Properties();
            // The WlanConfig is found by the pair of parent device and WLAN id, and the int is
            // boxed because Properties stores objects.
            props.put("lazyParent", getParent());
            props.put("wlanId", new Integer(getWlanId()));
            try {
                WlanConfig config = (WlanConfig) ConfigurationService
                        .getInstance().getObjectByKeyProperties(
                                "WlanConfig", props);
                // A failed lookup, including a null result that makes this line throw
                // NullPointerException, is caught and logged, and the template is still returned
                // with its profile left unset.
                retval.setProfile(config.getProfileName());
            } catch (Exception e) {
                AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG,
                        toIdString(), "buildTemplateObject", e);
            }
            
        }
        
        return retval;
    }
    
    
    /**
     * Decides whether a discovered user is taken over; guest users are not.
     * 
     * @return true if the item could be discovered.
     */
    public boolean processDiscoveredObject() {
        
        // Starts false, so any failure below, whether unreadable SNMP properties or missing
        // transient properties, means the user is not taken over.
        boolean retVal = false;
        
        // metadata of the guest user flag
        FieldMetadata fieldMetadata = MetadataRepository.getClassMetadata(getMetadataClassname())
                .getFieldMetadata(IS_GUEST_USER);
                 
        // is the element supported
        try {
            // The guest flag is used only when the device's product version supports that
            // attribute, judged from the field's metadata and this object's SNMP properties.
            if ( SnmpHelper.getInstance().isDeviceAttributeSupportedInProductVersion(fieldMetadata, getSnmpProperties() ) ) {

                LocalNetUser item = null;
                try {
                    // A failed read or cast is logged and leaves item null, which keeps retVal
                    // false, so such a user is not taken over.
                    item = (LocalNetUser) getTransientProperties();
                } catch (Exception e) {
                    AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG,
                            toIdString(), "processDiscoveredObject", e);
                }           
                
                if ( item != null ){
                    retVal =  !(item.getIsGuestUser());
                }
                
            } else {
                
                // without the guest flag, only users without a lifetime are discovered
                retVal =  (getLifeTime() == 0);
            }
        }
        catch (InternalException e)
        {
            // unable to read SNMP properties
            AesLogImpl.getInstance().info(AesLog.LOG_ALL,
                    "Error reading SNMP Parameters", e);
        }
        return retVal; 
    }
    
    
    /**
     * Before calling the base method to discover the LocalNetUser template,
     * check whether the LocalNetUser is a Guest User or not.
     * 
     * @return discovered template, or null for a guest user
     */
    public TemplateObject discoverTemplate(Partition p) throws InternalException {
        
         // Unlike processDiscoveredObject, a missing transient item here counts as a non-guest and
         // the base discovery still runs; null comes back only when the item's flag is true.
         LocalNetUser item = null;
         try {
             item = (LocalNetUser) getTransientProperties();
         } catch (Exception e) {
             AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG,
                     toIdString(), "discoverTemplate", e);
         }
         
         // create template for those not marked as Guest User
         if(item == null || item.isGuestUser == false) 
             return super.discoverTemplate(p);
         else
             return null;
     }
}

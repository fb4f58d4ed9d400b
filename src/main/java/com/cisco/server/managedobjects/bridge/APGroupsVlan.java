/*
 * Validates AP group objects for create, update and delete, and moves a single AP into a group.
 * Create requires a non-empty name that is unique under the same parent, then validates the WLAN
 * mappings. Mapping validation gathers every profile, interface, NAC and duplicate-profile error
 * into one aggregate exception. The static update path locks the AP by MAC, writes and provisions
 * the new group name, and releases the lock. It then resets the AP with a configurable pause
 * before and after the reset.
 */
package com.cisco.server.managedobjects.bridge;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.util.AesVersion;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.NmsException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.util.ResourceSupportUtil;

import java.util.ArrayList;
import java.util.List;

public class APGroupsVlan extends APGroupsVlanCG
{
    // Default delay (ms) around sending an SNMP reset to an AP. It is
    // overridden by the DELAY_PARAM property value when that is set.
    private static final long DEFAULT_DELAY_VALUE = 250;
    
    /**
     * Version threshold for 512-WLAN support.
     */
    public static final AesVersion supports512WlanVersion = 
        new AesVersion("5.2.10.0");
    
    public static final String DEFAULT_GROUP = "default-group";
    private static final String DELAY_PARAM = "apgroup.snmp.resetDelay";

    public APGroupsVlan()
    {
        super();
    }   
    
    public void validateForCreate() throws ValidationException,
    InternalException
    {
        // AP Group name must be unique per switch. And, AP Group name
        // must be assigned
        if (getApGroupsVlanName() == null || getApGroupsVlanName().length() == 0)
        {
            // An empty name fails before the uniqueness query is built.
            throw new ValidationException("errors.apGroups.emptyName");
        }
        
        QueryCriteria queryCriteria = new QueryCriteria(APGroupsVlan.class);
        queryCriteria.setExpression(Exprs.eq("lazyParent", getParent())
                        .and(Exprs.eq("apGroupsVlanName", getApGroupsVlanName())));
        
        try
        {            
            // A successful lookup means the name is already taken under this parent; only
            // ObjectNotFoundException lets validation continue.
            ConfigurationService
                .getInstance().getObjectByKeyQuery(queryCriteria);
                                 
            throw new ValidationException(
                    "errors.MO-130.apGroupVlanAlreadyConfigured",new Object[] {getApGroupsVlanName()});
        }
        catch (ObjectNotFoundException e) 
        {
            // do nothing.
        }
        
        validateMappings();
    }
    
    public void validateForUpdate() throws ValidationException,
                    InternalException
    {
        validateMappings();
    }
    
    /**************************************************************************
    * purpose:   validate the APGroupsVlan's APGroupsVlanMapping
    * exceptions: ValidationException/InternalException
    **************************************************************************/
    public void validateMappings() throws ValidationException, InternalException
    {
        // Errors from all mappings accumulate here, so one call reports every problem instead of
        // stopping at the first.
        ValidationException exceptionList = new ValidationException("errors.Common-01.multipleExceptions");

        List<String> profiles = new ArrayList<String>();
        List<ManagedObject> mappings = getAPGroupsVlanMappings();
        for (ManagedObject maObj : mappings)
        {
            APGroupsVlanMapping mapping = (APGroupsVlanMapping) maObj; 
            try
            {
                mapping.validateProfile();
            }
            catch (NmsException e)
            {
                exceptionList.addException(e);
            }

            try
            {
                mapping.validateInterface();
            }
            catch (NmsException e)
            {
                exceptionList.addException(e);
            }
            
            try
            {
                mapping.validateNAC();
            }
            catch (NmsException e)
            {
                exceptionList.addException(e);
            }
            
            // check duplicate WLAN profiles for an AP Group VLAN
            if (profiles.contains(mapping.getMappingProfile()))
            {
                exceptionList.addException(
                        new ValidationException(
                                "errors.apGroups.duplicateWlanProfile", 
                                new Object[] {mapping.getMappingProfile()}));
            }
            else
                profiles.add(mapping.getMappingProfile());
        }
        
        // Nothing is thrown when no errors were collected.
        if (exceptionList.getExceptions().size() > 0)
            throw exceptionList;
    }
    
    /**************************************************************************
     * purpose:   validate APGroupsVlan for delete(mainly about ap belonging to the APGroupsVlan)
     * exceptions: ValidationException/InternalException
     **************************************************************************/    
    @SuppressWarnings("unchecked")
    public void validateForDelete() throws ValidationException, InternalException
    {
        Switch controller = (Switch) getParent();
        
        QueryCriteria queryCriteria = new QueryCriteria(
                Lrad.class);
        // APs are matched by group name and by association with this group's parent controller, so
        // same-named groups elsewhere do not block deletion.
        queryCriteria.setExpression(Exprs.eq("groupVlanName", 
                this.getApGroupsVlanName())
                        .and(Exprs.eq("lazyAssociatedSwitch", controller)));
    
        List<Lrad> lradList = new ArrayList<Lrad>();
        
        try 
        {
            // If the query fails, the list stays empty and the delete goes ahead.
            lradList = ConfigurationService.getInstance().getObjectsByQuery(
                    queryCriteria);
        }
        catch(Exception ne)
        {
            // ignore as don't worry if no Lrad's found
        }

        if (null != lradList && lradList.size() > 0 )
        {
            throw new InternalException("errors.MO-10096.apGroupVlanUsedByAP");            
        }
        super.validateForDelete();
    }
    
    /*
     * Returns the reset delay, read from the managedobj resources
     */
    private static long getDelay()
    {
        // The property value is parsed as milliseconds, so "500" gives 500. An empty or missing
        // value keeps 250, and non-numeric text makes parseLong throw.
        String delayString =
            ResourceSupportUtil.getString("managedobj", DELAY_PARAM);

        long actualDelay = DEFAULT_DELAY_VALUE;

        if (delayString != null && delayString.length() != 0)
        {
            actualDelay = Long.parseLong(delayString);
        }

        return actualDelay;
    }
    /*
     * Reset AP and update its vlan Group
     */
    public static void updateAndResetLrad(Lrad lrad, String groupVlan)
            throws Exception
    {
        long delay = getDelay();

        Lrad updatedLrad = null;
        String macString = null;
        
        ArrayList macList = null;

        // Only the MAC lookup, locking, re-read and provisioning run while the lock is held; the
        // resets and sleeps come after it is released.
        try
        {
        // get the mac address of the AP
        macString = lrad.getMacAddress();
        macList = new ArrayList();
        macList.add(macString);

        // Lock on the mac address only in the try-block so it is
        // freed up immediately after use.
        AesLogImpl.getInstance().trace2(AesLog.LOG_CONFIG,
                "Acquiring lradTreeLock in APGroupsVlanGeneralAction",
                macString);

        ConfigurationService.getInstance().acquireLradTreeLocks(macList,
                "APGroupsVlanEditAction.executeUpdateAps");

        // read the lrad
        Lrad currentLrad = ConfigurationService.getInstance()
        .getObjectById(Lrad.class, lrad.getObjectId());
        currentLrad.setGroupVlanName(groupVlan);

        // add vlan name to list of changed properties
        ArrayList lradFields = new ArrayList();
        // Only groupVlanName is listed as changed, so only that property is updated and
        // provisioned.
        lradFields.add("groupVlanName");

        AesLogImpl.getInstance().trace(AesLog.LOG_CONFIG,
                "Setting AP Group Name: ", currentLrad.getMacAddress());

        // update and provision the lrad
        updatedLrad = (Lrad) ConfigurationService.getInstance()
        .updateAndProvisionObject(currentLrad, lradFields);
        }
        finally
        {
            // Free the lock immediately.
            try
            {
                // The lock is freed only if the MAC was read, so a failure before that point frees
                // nothing.
                if (macString != null)
                {
                    AesLogImpl
                    .getInstance()
                    .trace2(AesLog.LOG_CONFIG,
                    "Freeing lradTreeLock in APGroupsVlanGeneralAction",
                    macString);
                    ConfigurationService.getInstance()
                    .freeLradTreeLocks(macList);
                }
            }
            catch (Exception e1)
            {
                // A failure to free the lock is logged and swallowed, so it never hides an
                // exception from the update itself.
                AesLogImpl.getInstance().error2(AesLog.LOG_CONFIG,
                        "Error in freeing lradTreeLock", macString);
                AesLogImpl.getInstance().throwing(e1);
            }
        }

        // wait before sending the reset
        Thread.sleep(delay);

        // send reset to LRAD
        AesLogImpl.getInstance().trace(AesLog.LOG_CONFIG,
                "Sending Reset: ", updatedLrad.getMacAddress());
        // If the update threw, control never reaches here. On success, reset 1 is written to the
        // device only, with the delay on each side.
        updatedLrad.setReset(Lrad.ENUM_RESET_RESET);
        updatedLrad.setPropertyInDevice("reset");

        // sleep for some time after reset
        Thread.sleep(delay);

    }

}

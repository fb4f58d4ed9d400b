/*
 * Manages NTP server templates and their per-device NtpServer instances. preCreate rejects a
 * template whose server address is already used by another template. validateCreateOrApplyInstance
 * limits a switch to three NtpServer children, but still allows a template whose address matches
 * one already there. discoverNtpServerTemplates walks every NtpServer recorded for a device inside
 * one transaction, and findKeyMatchInstanceInContainer finds the instance matching a container's
 * device IP and this template's address.
 */
package com.cisco.server.managedobjects.bridge;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.persistence.transaction.UserTransaction;
import com.cisco.server.common.ValidationResult;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.PersistenceService;

import java.util.List;
import java.util.Properties;

/**
 * Sync time with this NTP server
 */
public class NtpServerTemplate extends NtpServerTemplateCG {

    /**
     * Check for uniqueness against serverAddress
     */
    public void preCreate() throws InternalException
    {
        // The inherited creation checks run before the duplicate query, so their failures take
        // priority.
        super.preCreate();

        QueryCriteria duplicateCheck =
            new QueryCriteria(NtpServerTemplate.class)
            .setExpression(Exprs.eq(SERVER_ADDRESS, getServerAddress()));

        try
        {
            // A successful lookup means another template already has this address, so it always
            // leads to the throw below; only ObjectNotFoundException lets creation continue.
            NtpServerTemplate obj = (NtpServerTemplate)ConfigurationService.getInstance().getObjectByKeyQuery(duplicateCheck);
            // throw an exception since we found a valid object
            throw new InternalException("errors.MO-062.duplicateNtpServerTemplate", new Object[]{obj.toIdString()});
        }
        catch(ObjectNotFoundException e)
        {
            return;
        }
    }

    /**
     * Test that there are less than three ntp servers residing on
     * device before apply or create the instance.
     */
    protected ValidationResult validateCreateOrApplyInstance(Switch container)
    throws InternalException 
    {
        ValidationResult result = super.validateCreateOrApplyInstance(container);
        // A failure from the inherited check is returned unchanged, with its own reason.
        if(!result.valid)
        {
            return result;
        }

        // The limit only applies once the switch already has three or more NtpServer children.
        if(ConfigurationService.getInstance().getChildrenObjects(container, "NtpServer").size() >= 3)
        {
            QueryCriteria qualifier = new QueryCriteria(NtpServer.class);

            qualifier.setExpression(Exprs.eq("lazyParent", container).and(Exprs.eq("serverAddress", getServerAddress())));

            // A zero count means the template's address would add a new server. For example, with
            // three servers and an address matching one of them, the count is 1 and the result
            // stays valid. With no match it is marked invalid with result 3.
            if(ConfigurationService.getInstance().getObjectCount(qualifier)==0)
            {
                result.valid = false;
                result.setReason("errors.MO-133.threeNtpServerSupported");
                result.setResult(3);
                return result;
            }
        }

        return result;
    }


    /**
     * Creates or updates the NtpServerTemplate objects for every NtpServer
     * found on the device with the given IP address.
     */
    public static void discoverNtpServerTemplates(String ipAddress)
    throws InternalException
    {
        UserTransaction ut = null;

        try
        {
            ut = PersistenceService.getInstance().beginTransaction("NtpServiceTemplate.discoverNtpServerTemplates");

            QueryCriteria qc = new QueryCriteria(NtpServer.class).setExpression(Exprs.eq("deviceIpAddress", ipAddress));
            List<NtpServer> ntpServerList = ut.getObjectsByQuery(qc);
            for(int i=0; i<ntpServerList.size(); i++)
            {
                NtpServer ntpServer = ntpServerList.get(i);
                ntpServer.createOrUpdateNtpServerTemplate();
            }
            
            // The commit flag is set only after every server has been processed, so an exception
            // in the loop skips it.
            ut.setCommitOnEnd(true);
        }
        catch(Exception e)
        {
            AesLogImpl.getInstance().throwing(AesLog.LOG_OBJ_MGR, "NtpServerTemplate", "discoverNtpServerTemplates", e);
            // Every failure is logged and then rethrown as a COMMON-1 InternalException that wraps
            // the cause.
            throw new InternalException("COMMON-1", e);
        }
        finally 
        {
            try
            {
                // ut is still null if beginTransaction itself threw.
                if (ut != null)
                {
                    ut.end();
                }
            }
            catch (Exception e)
            {
                AesLogImpl.getInstance().throwing(AesLog.LOG_OBJ_MGR, "NtpServerTemplate", "discoverNtpServerTemplates", e);
                // An exception from end() is thrown from finally, so it replaces any exception
                // already leaving the catch block.
                throw new InternalException("COMMON-1", e);
            }
        }
    }

        
    /**
     * Find the NtpServer instance using key properties defined by managed objects.
     */
    public TemplateInstance findKeyMatchInstanceInContainer(DeviceObject container) throws InternalException 
    {
    	Properties keyValues = new Properties();
        // The lookup key combines the container's device IP with this template's server address.
        keyValues.put("deviceIpAddress", container.getDeviceIpAddress());
        keyValues.put(SERVER_ADDRESS, this.getServerAddress());

        TemplateInstance instance = null;
        try
        {
        	instance = (TemplateInstance)ConfigurationService.getInstance().getObjectByKeyProperties("NtpServer", keyValues);
        }
        catch(ObjectNotFoundException onfx)
        {
        	// not found, return null
        }

        // Null means the container has no NtpServer with this address.
        return instance;
    }
}

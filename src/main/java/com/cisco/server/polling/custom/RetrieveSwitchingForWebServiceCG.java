/*
 * Pulls controller switching inventory from a regional WCS web service one page at a time and
 * hands each page to the poll unit's output for persisting. query checks its arguments and the WCS
 * monitor status, opens a WCS session, gets the inventory API, and then loops over pages until the
 * service returns nothing. Each returned SwitchingWs is turned into a Switching by
 * updateManagedObjectUsingWsObject, which also looks up the linked template and parent switch in
 * the configuration store. After paging ends, any IDs left in objectIdSet are deleted inside a
 * single persistence transaction.
 */
package com.cisco.server.polling.custom;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.transaction.TransactionException;
import com.cisco.common.persistence.transaction.UserTransaction;
import com.cisco.server.common.errors.WcsUnreachableException;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.bridge.Switching;
import com.cisco.server.managedobjects.bridge.SwitchingTemplate;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.portal.RegionalWcs;
import com.cisco.server.managedobjects.portal.WcsMonitorInfo;
import com.cisco.server.polling.driver.DeviceIf;
import com.cisco.server.polling.driver.JavaTableQueryIf;
import com.cisco.server.polling.driver.PollUnit;
import com.cisco.server.polling.driver.QueryResult;
import com.cisco.server.portal.WSManager;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.PersistenceService;
import com.cisco.ws.client.BaseInventoryCriteria;
import com.cisco.ws.client.InventoryApi;
import com.cisco.ws.client.SwitchingWs;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;

/**
 * Class used by PollUnit to retrieve Switching from WS. This class would be
 * called at runtime to retrieve Inventory.
 */
public class RetrieveSwitchingForWebServiceCG implements JavaTableQueryIf
{
    /**
     * Loaded once when the class initialises; query reads the inventory page size from it on every
     * call.
     */
    private static final ResourceBundle portalParameters =ResourceBundle
            .getBundle("com.cisco.server.resources.PortalParameters");

    public List query(DeviceIf device, List parameterList)
    {
        // Callers must pass exactly one parameter, and it must be a PollUnit; any other shape is
        // logged and nothing is polled.
        if( device == null || parameterList == null || parameterList.size() != 1
            || parameterList.get(0) == null
            || !(parameterList.get(0) instanceof PollUnit))
        {
            AesLogImpl.getInstance().error1( AesLog.LOG_PORTAL,"Invalid paramters.");
            return null;
        }
        // The page size is used twice: as the item limit of each web service call, and as the step
        // added to the start index between pages. A missing key or a non-numeric value throws
        // here, outside any try block, so the exception leaves query.
        int maximumCollectionSize =Integer.parseInt(portalParameters.getString("Portal.Inventory.maximumCollectionSize"));
        
        PollUnit pollUnit = (PollUnit) parameterList.get(0);
        // The cast assumes the device wraps a RegionalWcs.
        RegionalWcs regionalWcs = (RegionalWcs) device.getDeviceObject();

        // Only the first monitor info is checked. Any status other than 1 ends the poll here,
        // before a session is opened.
        if( ((WcsMonitorInfo) regionalWcs.getWcsMonitorInfos().get(0)).getStatus() != WcsMonitorInfo.ENUM_STATUS_UP)
        {
            AesLogImpl.getInstance().error( AesLog.LOG_PORTAL,"WCS ", regionalWcs.getIpAddress(),
                    "is unavailable, skipping polling for Switching");
            return null;
        }
        // Never changed in this method, so every persist call below receives 0.
        long lastSuccessfulInventoryCollectionTime= 0;
      				
        // Set of object IDs used for detecting changes.
        HashSet objectIdSet =new HashSet();

        AesLogImpl.getInstance()
                .info1( AesLog.LOG_PORTAL,"Starting to poll for Switching data");
        AesLogImpl
                .getInstance()
                .info1( AesLog.LOG_PORTAL,"Attempting to establish collection session with: "
                                                + regionalWcs.getIpAddress());
        try
        {
            // The session must exist before getInventoryApiWS is called below. Any failure here
            // ends the poll without a result.
            WSManager.getInstance().establishSessionWithWcs(regionalWcs, true);
        }
        catch( WcsUnreachableException e)
        {
            AesLogImpl
                    .getInstance()
                    .error( AesLog.LOG_PORTAL,"Unable to establish session with ", regionalWcs
                            .getIpAddress(),
                            " for inventory collection of Switching");
            AesLogImpl.getInstance().error( AesLog.LOG_PORTAL,e.getMessage());
            return null;
        }
        catch(Exception e1)
        {
            // Failures other than WcsUnreachableException are logged through throwing(), and the
            // poll is abandoned the same way.
            AesLogImpl.getInstance().throwing(e1);
            return null;
        }
        AesLogImpl.getInstance().info1( AesLog.LOG_PORTAL,
                "Established session with: " + regionalWcs.getIpAddress()+ " for inventory collection of Switching");
        InventoryApi inventoryApi = null;

        try
        {
            // If the API cannot be obtained, query returns before any paging starts.
            inventoryApi = WSManager.getInstance().getInventoryApiWS(regionalWcs);
        }
        catch( Exception e)
        {
            AesLogImpl.getInstance().throwing(e);
            return null;
        }

        BaseInventoryCriteria inventoryCriteria = new BaseInventoryCriteria();
    	
      // Set the initial collection start index and size of the collection
      inventoryCriteria.setStartIndex(0);
      // The first request covers items 0 to maximumCollectionSize-1.
      inventoryCriteria.setMaximumNumberOfItems(maximumCollectionSize);

   	// Holds the switching data returned from each collection call.
    SwitchingWs[] switchingWs = null;
	long startTime = 0;
    // The loop has one normal exit: a null or empty page. A web service exception returns from
    // query directly, which also skips the deletion phase at the end.
    while(true)
    {
    	// A new list for every page, so each persist call sees only the objects from that page.
    	ArrayList tempResults = new ArrayList();
  
        startTime = System.currentTimeMillis();

        AesLogImpl.getInstance().info1( AesLog.LOG_PORTAL,
                "Attempting to get inventory from: " + regionalWcs.getIpAddress()
                + " for Switching with start index: " + inventoryCriteria.getStartIndex() + " and size: "
                + inventoryCriteria.getMaximumNumberOfItems());

        try
        {
        	switchingWs = inventoryApi.getInventoryOfSwitchings(inventoryCriteria);
        }
        catch( Exception e)
        {
            AesLogImpl.getInstance().throwing(e);
            return null;
        }

        AesLogImpl.getInstance().info1( AesLog.LOG_PORTAL,
                "Completed getting inventory from: " + regionalWcs.getIpAddress() + " for Switching in "
                + (System.currentTimeMillis() - startTime) + " milliseconds");
	
    // A short page does not end the loop. With a page size of 500 and 1200 items, requests start
    // at 0, 500 and 1000, returning 500, 500 and 200 items. The request at 1500 comes back empty
    // and triggers the break.
    if( switchingWs == null || switchingWs.length == 0)
    {
        AesLogImpl
                .getInstance()
                .info1( AesLog.LOG_PORTAL,"Completed inventory collection from: " + regionalWcs.getIpAddress()
                                                + " for Switching");
        break;
    }
    else
    {
        AesLogImpl.getInstance().info1( AesLog.LOG_PORTAL,"Inventory data size from: "
                                                                  + regionalWcs.getIpAddress() + " for Switching"
                                                                  + " is: " + switchingWs.length);

    	for (int j = 0; j < switchingWs.length; ++j)
        {
            // A new Switching is built for every item. Persist is then responsible for matching it
            // to any stored record.
            Switching switching = new Switching();
            updateManagedObjectUsingWsObject(switchingWs[j], switching);
            
            // Associate the partitionMask with the object
            switching.setPartitionMask(regionalWcs.getPartitionMask());
            
            tempResults.add(switching);

        }


	    //      Set up paging information for the next iteration
	    inventoryCriteria.setStartIndex(inventoryCriteria.getStartIndex() + maximumCollectionSize);


    // The start index has already moved past this page. If persist returns null or throws, the
    // loop moves on to the next page and this page is not requested again.
    try
    {
        // Pass the resulting list to the output
        QueryResult qr = new QueryResult(device, pollUnit);
        qr.addResult("Switching", tempResults);
        
        // The returned list holds the managed objects that persist created or updated for this
        // page.
        List objectsCreatedAndUpdated=pollUnit.getOutput().persist(device, pollUnit, qr, lastSuccessfulInventoryCollectionTime);
  
        if (objectsCreatedAndUpdated==null)
        {
        	AesLogImpl.getInstance().error(AesLog.LOG_PORTAL,device.getDeviceIpAddress(),
        	"No return list from persist()!");
        		
        	// Skips the bookkeeping for this page only. Paging carries on.
        	continue;
        }
        
        // Remove from the Set of objects existing before the collection all objects
        // that were created or updated. What will remain are objects that were not
        // created or updated and need to be removed.
        for(Iterator objectIterator=objectsCreatedAndUpdated.iterator(); objectIterator.hasNext(); )
        {
        	ManagedObject next=(ManagedObject)objectIterator.next();
        	        	
        	// remove returns true only when the ID was already in the set. That is how an update
        	// is told apart from a new object for the trace log.
        	if (objectIdSet.remove(next.getObjectId()))
        	{
	            AesLogImpl.getInstance().trace( AesLog.LOG_PORTAL,"Updated object: "+next.getObjectId());
        	}
        	else
        	{
	            AesLogImpl.getInstance().trace( AesLog.LOG_PORTAL,"Added object: "+next.getObjectId());
        	}
        }
    }
    catch( Exception e1)
    {
        // Errors from persisting a page are logged as errors and do not stop paging.
        AesLogImpl.getInstance().error( AesLog.LOG_PORTAL,"Exception when output PollUnit "
            + pollUnit.getName() + " for " + device.getDeviceIpAddress() + ":", e1);
    }
    } // else
} // while(true)

     
    // Delete switching records that no longer exist.    
    if (objectIdSet.size()>0)
    {
        AesLogImpl.getInstance().info(AesLog.LOG_PORTAL,"Removing deleted entities ...");

		// All deletions share one transaction, opened here and ended in the finally block.
		UserTransaction transaction = null;
		try
        {
        transaction = PersistenceService.getInstance().beginTransaction("Switching.query");

		// Each leftover entry is expected to be a Long object ID; the cast below depends on that.
		for (Iterator i=objectIdSet.iterator();i.hasNext();)
		{
			Long next = (Long) i.next();
			AesLogImpl.getInstance().info(AesLog.LOG_PORTAL,"Removing object with ID:",next);
			try
			{
                // A failure deleting one object is logged and the loop continues, so one bad ID
                // does not stop the other deletions.
                ConfigurationService.getInstance().deleteObjectById(Switching.class,
					next.longValue());
			}
			catch(Exception e)
			{
			 	AesLogImpl.getInstance().error( AesLog.LOG_PORTAL,"Error removing object:",e.getMessage());
			}
		}

        // Reached only after every deletion has been attempted. Individual delete failures are
        // caught above, so they do not stop the commit flag from being set.
        transaction.setCommitOnEnd(true);

        }
        catch(TransactionException e)
		{
            AesLogImpl.getInstance().error( AesLog.LOG_PORTAL,"Error opening transaction:",e);
		}
		finally
        {
            if( transaction != null)
            {
                try
                {
                    // Runs whenever beginTransaction succeeded, even if something in the deletion
                    // loop threw. An error while ending the transaction is logged and not
                    // rethrown.
                    transaction.end();
                }
                catch( Exception e1)
                {
                    AesLogImpl.getInstance().error( AesLog.LOG_PORTAL,"Error closing transaction:", e1);
                }
            }
        }
    }

       // Every path through query returns null. Results reach storage only through the persist
       // calls inside the loop.
       return null;
       
	}
	
	/*
	 * Updates managed object from ws object 
	 */
        public void updateManagedObjectUsingWsObject(SwitchingWs switchingWs, Switching switching) 
	{
            // Copies the web service fields one-to-one onto the managed object, with no conversion
            // or null checks. The template and parent references are resolved afterwards by key
            // lookups.
            switching.setServicePortBurnedInMacAddress(switchingWs.getServicePortBurnedInMacAddress());
            switching.setServicePortIpAddress(switchingWs.getServicePortIpAddress());
            switching.setServicePortNetworkMask(switchingWs.getServicePortNetworkMask());
            switching.setServicePortNetworkConfigProtocol(switchingWs.getServicePortNetworkConfigProtocol());
            switching.setBurnedInMacAddress(switchingWs.getBurnedInMacAddress());
            switching.setNetworkIpAddress(switchingWs.getNetworkIpAddress());
            switching.setNetworkNetworkMask(switchingWs.getNetworkNetworkMask());
            switching.setDefaultGateway(switchingWs.getDefaultGateway());
            switching.setDsPortNumber(switchingWs.getDsPortNumber());
            switching.setManagementVlan(switchingWs.getManagementVlan());
            switching.setAllowWiressMgmt(switchingWs.getAllowWiressMgmt());
            switching.setPrimarySwitch(switchingWs.getPrimarySwitch());
            switching.setLoadBalancing(switchingWs.getLoadBalancing());
            switching.setOverAirProvisionApMode(switchingWs.getOverAirProvisionApMode());
            switching.setDot3FlowControlMode(switchingWs.getDot3FlowControlMode());
            switching.setDot3Bridging(switchingWs.isDot3Bridging());
            switching.setCdpOnController(switchingWs.isCdpOnController());
            switching.setCdpOnAllAps(switchingWs.isCdpOnAllAps());
            switching.setCdpRefreshTimeInterval(switchingWs.getCdpRefreshTimeInterval());
            switching.setCdpHoldTime(switchingWs.getCdpHoldTime());
            switching.setCdpAdvtVersion(switchingWs.getCdpAdvtVersion());
            switching.setUserIdleTimeout(switchingWs.getUserIdleTimeout());
            switching.setMobilityAnchorGroupKeepAliveCount(switchingWs.getMobilityAnchorGroupKeepAliveCount());
            switching.setMobilityAnchorGroupKeepAliveInterval(switchingWs.getMobilityAnchorGroupKeepAliveInterval());
            switching.setArpTimeout(switchingWs.getArpTimeout());
            switching.setSystemCurrentTime(switchingWs.getSystemCurrentTime());
            switching.setUpdateSystemTime(switchingWs.getUpdateSystemTime());
            switching.setLwappTransportMode(switchingWs.getLwappTransportMode());
            switching.setInfoLwappTransportMode(switchingWs.getInfoLwappTransportMode());
            switching.setPeerBlockingMode(switchingWs.getPeerBlockingMode());
            switching.setSystemTimezoneDelta(switchingWs.getSystemTimezoneDelta());
            switching.setSystemTimezoneDeltaMinutes(switchingWs.getSystemTimezoneDeltaMinutes());
            switching.setSystemTimezoneDaylightSavings(switchingWs.getSystemTimezoneDaylightSavings());
            switching.setRfMobilityGroup(switchingWs.getRfMobilityGroup());
            switching.setApFallback(switchingWs.getApFallback());
            switching.setAppleTalkBridging(switchingWs.getAppleTalkBridging());
            switching.setSystemTemperature(switchingWs.getSystemTemperature());
            switching.setRfNetworkName(switchingWs.getRfNetworkName());
            switching.setFastSsidChange(switchingWs.getFastSsidChange());
            switching.setInfoPowerSupply1Present(switchingWs.getInfoPowerSupply1Present());
            switching.setInfoPowerSupply1Operational(switchingWs.getInfoPowerSupply1Operational());
            switching.setInfoPowerSupply2Present(switchingWs.getInfoPowerSupply2Present());
            switching.setInfoPowerSupply2Operational(switchingWs.getInfoPowerSupply2Operational());
            switching.setLagConfigMode(switchingWs.getLagConfigMode());
            switching.setSymmetricTunnelingMode(switchingWs.isSymmetricTunnelingMode());
            switching.setInfoSymmetricTunnelingMode(switchingWs.isInfoSymmetricTunnelingMode());
            switching.setDhcpProxyEnabled(switchingWs.isDhcpProxyEnabled());
            switching.setApFailoverPriorityConfigurable(switchingWs.isApFailoverPriorityConfigurable());
            switching.setBroadcastForwarding(switchingWs.isBroadcastForwarding());
            switching.setLagMode(switchingWs.isLagMode());
            switching.setInfoLagMode(switchingWs.isInfoLagMode());
            switching.setWebRadiusAuthentication(switchingWs.getWebRadiusAuthentication());
            switching.setApPrimaryDiscoveryTimeout(switchingWs.getApPrimaryDiscoveryTimeout());
            switching.setAclCounter(switchingWs.isAclCounter());
            switching.setApGlobalPrimaryControllerAddress(switchingWs.getApGlobalPrimaryControllerAddress());
            switching.setApGlobalPrimaryControllerAddressType(switchingWs.getApGlobalPrimaryControllerAddressType());
            switching.setApGlobalPrimaryControllerName(switchingWs.getApGlobalPrimaryControllerName());
            switching.setApGlobalSecondaryControllerAddress(switchingWs.getApGlobalSecondaryControllerAddress());
            switching.setApGlobalSecondaryControllerAddressType(switchingWs.getApGlobalSecondaryControllerAddressType());
            switching.setApGlobalSecondaryControllerName(switchingWs.getApGlobalSecondaryControllerName());
            switching.setTalwarCpuUsage(switchingWs.getTalwarCpuUsage());
            switching.setGlobalTcpMssAdjust(switchingWs.getGlobalTcpMssAdjust());
            switching.setTemplateComplianceState(switchingWs.getTemplateComplianceState());
            switching.setLastAppliedAt(switchingWs.getLastAppliedAt());
            switching.setLastApplyStatus(switchingWs.getLastApplyStatus());
            switching.setDeviceIpAddress(switchingWs.getDeviceIpAddress());
            switching.setProvisionState(switchingWs.getProvisionState());

            SwitchingTemplate associationSwitchingTemplate = null;
            java.util.Properties associationSwitchingTemplateKeyProperties = new java.util.Properties();
            boolean associationSwitchingTemplateAttributeMissing = false;

            // The template is looked up by its name alone. Without a name, no lookup is tried.
            if( switchingWs.getAssocSwitchingTemplateTemplateName() != null)
            {
                associationSwitchingTemplateKeyProperties.put("templateName", switchingWs
                        .getAssocSwitchingTemplateTemplateName());
            }
            else
            {
                associationSwitchingTemplateAttributeMissing = true;
            }

            try
            {
                if( !associationSwitchingTemplateAttributeMissing)
                {
                    // The lookup returns a single SwitchingTemplate matched on the templateName
                    // key property.
                    associationSwitchingTemplate =(SwitchingTemplate) ConfigurationService.getInstance()
                            .getObjectByKeyProperties("SwitchingTemplate", associationSwitchingTemplateKeyProperties);
                }
            }
            catch( Exception e)
            {
                // A failed lookup is logged at trace level only, and the template stays null.
                AesLogImpl.getInstance().trace1( AesLog.LOG_PORTAL,
                                                         "SwitchingTemplate association was not found in DB");
            }

            // Always called, so the template reference is cleared (null) whenever the name is
            // missing or the lookup failed.
            switching.setLazyTemplate(associationSwitchingTemplate);

            Switch parentSwitch = null;
            java.util.Properties parentSwitchKeyProperties = new java.util.Properties();
            String parentDeviceIpAddress = switchingWs.getParentDeviceIpAddress();

            // With no parent IP address, the method returns and setParent is never called on this
            // object.
            if( parentDeviceIpAddress == null)
            {
                return;
            }

            parentSwitchKeyProperties.put("deviceIpAddress", parentDeviceIpAddress);

            try
            {
                // The parent Switch is found by its deviceIpAddress key property.
                parentSwitch =(Switch) ConfigurationService.getInstance().getObjectByKeyProperties("Switch",
                                                                                                              parentSwitchKeyProperties);
            }
            catch( Exception e)
            {
                AesLogImpl.getInstance().trace1( AesLog.LOG_PORTAL, "Switch parent was not found in DB");
                // If the parent lookup throws, the method returns and the parent stays unset. The
                // template set above is kept.
                return;
            }

            // Reached only when the lookup did not throw. Whatever it returned, including null,
            // becomes the parent.
            switching.setParent(parentSwitch);

	
	}
}

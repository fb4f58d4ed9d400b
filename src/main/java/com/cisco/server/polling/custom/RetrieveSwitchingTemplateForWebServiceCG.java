/*
 * Pages switching-template inventory from a regional WCS web service into SwitchingTemplate
 * managed objects and persists each page through the poll unit's output. query checks its input
 * and the WCS monitor status, then opens a session and gets an InventoryApi. It then requests
 * pages of maxCollectionSize items from index 0 until a page comes back null or empty. Each
 * web-service object is copied into a new SwitchingTemplate and tagged with the WCS partition
 * mask. IDs that persist returns are removed from a stale-ID set, and any IDs left at the end are
 * deleted in one transaction; query itself returns null on every path.
 */
package com.cisco.server.polling.custom;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.transaction.TransactionException;
import com.cisco.common.persistence.transaction.UserTransaction;
import com.cisco.server.common.errors.WcsUnreachableException;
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
import com.cisco.ws.client.SwitchingTemplateWs;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;

/**
 * @pqdk.bd.collection.query displayName="SwitchingTemplateWS:Inventory Query-wcs"
 */
public class RetrieveSwitchingTemplateForWebServiceCG implements JavaTableQueryIf
    {

    /**
     * Loaded once when the class initialises, so a missing bundle fails class loading rather than
     * a single poll.
     */
    private static final ResourceBundle portalParameters =
        ResourceBundle.getBundle("com.cisco.server.resources.PortalParameters");

    /**
     * Holds no per-instance state; all work, including the stale-ID set, is local to each query
     * call.
     */
    public RetrieveSwitchingTemplateForWebServiceCG()
        {
        }

    /**
     * @pqdk.bd.collection.query.method supportDotNotation="true" displayName="wcsInventorySwitchingTemplate" description="Query for
     *                                                                               SwitchingTemplateWS object info from Wcs."
     */
    public List query(DeviceIf device, List queryInput)
        {
        // Precondition: the input list must hold exactly one non-null PollUnit, otherwise the poll
        // ends with null before any contact with the WCS.
        if ((device == null) || (queryInput == null) || (queryInput.size() != 1) ||
                (queryInput.get(0) == null) || (!(queryInput.get(0) instanceof PollUnit)))
            {
            AesLogImpl.getInstance().error1(AesLog.LOG_PORTAL, "Invalid paramters.");
            return null;
            }

        // Read on every call and used both as the page size and as the step between start indexes;
        // a missing key or non-numeric value throws out of query uncaught.
        int maxCollectionSize =
            Integer.parseInt(portalParameters.getString("Portal.Inventory.maximumCollectionSize"));
        PollUnit pollUnit = (PollUnit)queryInput.get(0);
        // Assumes the device object is a RegionalWcs and looks only at its first monitor info; an
        // empty list would throw here.
        RegionalWcs regionalWcs = (RegionalWcs)device.getDeviceObject();
        WcsMonitorInfo wcsMonitorInfo = (WcsMonitorInfo)regionalWcs.getWcsMonitorInfos().get(0);
        // Polling is skipped unless that monitor reports the UP status, so a down WCS costs no
        // session attempt.
        if (wcsMonitorInfo.getStatus() != WcsMonitorInfo.ENUM_STATUS_UP)
            {
            AesLogImpl.getInstance().error(AesLog.LOG_PORTAL, "WCS ",
                    regionalWcs.getIpAddress(), "is unavailable, skipping polling for SwitchingTemplate");
            return null;
            }

        // for object deletion
        HashSet staleObjs = new HashSet();

        AesLogImpl.getInstance().info1(AesLog.LOG_PORTAL, "Starting to poll for SwitchingTemplate data");
        AesLogImpl.getInstance().info1(AesLog.LOG_PORTAL,
                "Attempting to establish collection session with: " + regionalWcs.getIpAddress());
        try
            {
            // The session must exist before the inventory API is fetched; an unreachable WCS logs
            // address and message, and any other failure logs the exception, with both ending the
            // poll with nothing persisted.
            WSManager.getInstance().establishSessionWithWcs(regionalWcs, true);
            }
        catch (WcsUnreachableException e)
            {
            AesLogImpl.getInstance().error(AesLog.LOG_PORTAL,
                    "Unable to establish session with ", regionalWcs.getIpAddress(),
                    " for inventory collection of SwitchingTemplate");
            AesLogImpl.getInstance().error(AesLog.LOG_PORTAL, e.getMessage());
            return null;
            }
        catch (Exception e)
            {
            AesLogImpl.getInstance().throwing(e);
            return null;
            }

        AesLogImpl.getInstance().info1(AesLog.LOG_PORTAL, "Established session with: " +
                regionalWcs.getIpAddress() + " for inventory collection of SwitchingTemplate");

        InventoryApi api = null;
        try
            {
            // Any failure to obtain the API ends the poll with null before the first page is
            // requested.
            api = WSManager.getInstance().getInventoryApiWS(regionalWcs);
            }
        catch (Exception e)
            {
            AesLogImpl.getInstance().throwing(e);
            return null;
            }

        // With maxCollectionSize 500, requests start at 0, 500, 1000 and so on. Only a null or
        // empty reply ends the loop, so a short final page still triggers one more request.
        BaseInventoryCriteria criteria = new BaseInventoryCriteria();
        criteria.setStartIndex(0);
        criteria.setMaximumNumberOfItems(maxCollectionSize);
        SwitchingTemplateWs[] inventoryObjs = null;
        List inventoryObjList = null;
        while (true)
            {
            // A fresh list for each page means each persist call receives only that page's
            // objects.
            inventoryObjList = new ArrayList();
            long startTime = System.currentTimeMillis();
            AesLogImpl.getInstance().info1(AesLog.LOG_PORTAL,
                    "Attempting to get inventory from: " + regionalWcs.getIpAddress() +
                    " for SwitchingTemplate with start index: " + criteria.getStartIndex() + " and size: " +
                    criteria.getMaximumNumberOfItems());
            try
                {
                // A failure here returns null at once: pages already persisted stay written, and
                // the stale-ID deletion below never runs.
                inventoryObjs = api.getInventoryOfSwitchingTemplates(criteria);
                }
            catch (Exception e)
                {
                AesLogImpl.getInstance().throwing(e);
                return null;
                }
            AesLogImpl.getInstance().info1(AesLog.LOG_PORTAL,
                    "Completed getting inventory from: " + regionalWcs.getIpAddress() +
                    " for SwitchingTemplate in " + (System.currentTimeMillis() - startTime) + " milliseconds");

            if ((inventoryObjs == null) || (inventoryObjs.length == 0))
                break;

            AesLogImpl.getInstance().info1(AesLog.LOG_PORTAL,
                    "Inventory data size from: " + regionalWcs.getIpAddress() + " for SwitchingTemplate is: " +
                    inventoryObjs.length);
            for (int i = 0; i < inventoryObjs.length; i++)
                {
                SwitchingTemplate managedObject = new SwitchingTemplate();
                updateManagedObjectUsingWsObject(inventoryObjs[i], managedObject);
                // Copied from the WCS because updateManagedObjectUsingWsObject leaves the
                // partition mask unset.
                managedObject.setPartitionMask(regionalWcs.getPartitionMask());
                inventoryObjList.add(managedObject);
                }

            // Advances by the configured size, not by the number actually returned, so the index
            // follows the requested page boundaries.
            criteria.setStartIndex(criteria.getStartIndex() + maxCollectionSize);

            try
                {
                // Results are filed under the "SwitchingTemplate" key for the poll unit's output
                // to persist.
                QueryResult queryResult = new QueryResult(device, pollUnit);
                queryResult.addResult("SwitchingTemplate", inventoryObjList);
                List<ManagedObject> objs = pollUnit.getOutput().persist(device, pollUnit, queryResult, 0L);
                if( objs == null )
                    {
                     AesLogImpl.getInstance().error( AesLog.LOG_PORTAL,
                                             device.getDeviceIpAddress(), "No return list from persist()!");
                    }
                else
                    {
                    for(ManagedObject updatedObj: objs)
                        {
                        // Set.remove returns true only when the ID was already in the set, which
                        // is the test for updated versus added; the two branches differ only in
                        // the trace message.
                        if(staleObjs.remove(updatedObj.getObjectId())) // modified
                            {
                            AesLogImpl.getInstance().trace(AesLog.LOG_PORTAL, "Updated object: "+updatedObj.getObjectId());
                            }
                        else // added
                            {
                            AesLogImpl.getInstance().trace(AesLog.LOG_PORTAL, "Added object: "+updatedObj.getObjectId());
                            }
                        }
                    }
                }
            catch (Exception e1)
                {
                // A persist failure is logged at trace level and the loop moves on to the next
                // page, so one bad page does not stop collection.
                AesLogImpl.getInstance().trace4(AesLog.LOG_PORTAL, device.getDeviceIpAddress(),
                        "Exception when output PollUnit", pollUnit.getName(), e1);
                }
            }
            // Reached only through the break on an empty or null page; every failure inside the
            // loop returns earlier.
            AesLogImpl.getInstance().info1(AesLog.LOG_PORTAL,
                    "Completed inventory collection from: " + regionalWcs.getIpAddress() +
                    " for SwitchingTemplate");

        // remove deleted entities
        if( staleObjs.size() > 0 )
            {
            // All deletions share one transaction, and each delete catches its own exception so
            // one failing ID does not stop the rest.
            AesLogImpl.getInstance().info(AesLog.LOG_PORTAL, "Removing deleted entities ...");
            UserTransaction ut = null;
            try
                {
                ut = PersistenceService.getInstance().beginTransaction("SwitchingTemplate.query");
                for(Iterator iter = staleObjs.iterator(); iter.hasNext();)
                    {
                    // The set is cast entry by entry, so it must hold only Long object IDs.
                    Long objId = (Long)iter.next();
                    AesLogImpl.getInstance().info(AesLog.LOG_PORTAL, "Removing object with ID:", objId);
                    try
                        {
                        ConfigurationService.getInstance().deleteObjectById(SwitchingTemplate.class, objId.longValue());
                        }
                    catch (Exception e)
                        {
                        AesLogImpl.getInstance().error(AesLog.LOG_PORTAL, "Error removing object:", e.getMessage());
                        }
                    }
                // The commit flag is set only after every delete has been attempted; if
                // beginTransaction throws, ut stays null and the finally block ends nothing.
                ut.setCommitOnEnd(true);
                }
            catch (TransactionException ee)
                {
                AesLogImpl.getInstance().error(AesLog.LOG_PORTAL, "Error opening transaction:", ee);
                }
            finally
                {
                if (ut != null)
                    {
                    try
                        {
                        // Ending the transaction commits it when the flag was set, and it is done
                        // in finally so the transaction is closed even if the loop throws.
                        ut.end();
                        }
                    catch (Exception e)
                        {
                        AesLogImpl.getInstance().error(AesLog.LOG_PORTAL, "Error closing transaction:", e);
                        }
                    }
                }
            }

        // Output leaves only through persist, so callers always receive null.
        return null;
        }

    /**
     * Copies each field one-to-one from the web-service object onto the managed object, using
     * is-getters for boolean fields. The partition mask is left unset here and must be set by the
     * caller. Last-modified time and template name are copied like every other field.
     */
    public void updateManagedObjectUsingWsObject(SwitchingTemplateWs wsObj, SwitchingTemplate managedObj)
        {
        // PartitionMask will be set by the caller method

        managedObj.setDot3FlowControlMode(wsObj.getDot3FlowControlMode());
        managedObj.setDot3Bridging(wsObj.isDot3Bridging());
        managedObj.setLwappTransportMode(wsObj.getLwappTransportMode());
        managedObj.setLoadBalancing(wsObj.getLoadBalancing());
        managedObj.setPeerBlockingMode(wsObj.getPeerBlockingMode());
        managedObj.setOverAirProvisionApMode(wsObj.getOverAirProvisionApMode());
        managedObj.setApFallback(wsObj.getApFallback());
        managedObj.setAppleTalkBridging(wsObj.getAppleTalkBridging());
        managedObj.setFastSsidChange(wsObj.getFastSsidChange());
        managedObj.setPrimarySwitch(wsObj.getPrimarySwitch());
        managedObj.setAllowWiressMgmt(wsObj.getAllowWiressMgmt());
        managedObj.setLagConfigMode(wsObj.getLagConfigMode());
        managedObj.setMobilityAnchorGroupKeepAliveCount(wsObj.getMobilityAnchorGroupKeepAliveCount());
        managedObj.setMobilityAnchorGroupKeepAliveInterval(wsObj.getMobilityAnchorGroupKeepAliveInterval());
        managedObj.setCdpOnController(wsObj.isCdpOnController());
        managedObj.setCdpOnAllAps(wsObj.isCdpOnAllAps());
        managedObj.setCdpRefreshTimeInterval(wsObj.getCdpRefreshTimeInterval());
        managedObj.setCdpHoldTime(wsObj.getCdpHoldTime());
        managedObj.setCdpAdvtVersion(wsObj.getCdpAdvtVersion());
        managedObj.setRfMobilityGroup(wsObj.getRfMobilityGroup());
        managedObj.setRfNetworkName(wsObj.getRfNetworkName());
        managedObj.setUserIdleTimeout(wsObj.getUserIdleTimeout());
        managedObj.setArpTimeout(wsObj.getArpTimeout());
        managedObj.setSymmetricTunnelingMode(wsObj.isSymmetricTunnelingMode());
        managedObj.setApFailoverPriorityConfigurable(wsObj.isApFailoverPriorityConfigurable());
        managedObj.setBroadcastForwarding(wsObj.isBroadcastForwarding());
        managedObj.setLagMode(wsObj.isLagMode());
        managedObj.setInfoLagMode(wsObj.isInfoLagMode());
        managedObj.setLagModeCommon(wsObj.isLagModeCommon());
        managedObj.setWebRadiusAuthentication(wsObj.getWebRadiusAuthentication());
        managedObj.setApPrimaryDiscoveryTimeout(wsObj.getApPrimaryDiscoveryTimeout());
        managedObj.setAclCounter(wsObj.isAclCounter());
        managedObj.setApGlobalPrimaryControllerAddress(wsObj.getApGlobalPrimaryControllerAddress());
        managedObj.setApGlobalPrimaryControllerAddressType(wsObj.getApGlobalPrimaryControllerAddressType());
        managedObj.setApGlobalPrimaryControllerName(wsObj.getApGlobalPrimaryControllerName());
        managedObj.setApGlobalSecondaryControllerAddress(wsObj.getApGlobalSecondaryControllerAddress());
        managedObj.setApGlobalSecondaryControllerAddressType(wsObj.getApGlobalSecondaryControllerAddressType());
        managedObj.setApGlobalSecondaryControllerName(wsObj.getApGlobalSecondaryControllerName());
        managedObj.setGlobalTcpMssAdjust(wsObj.getGlobalTcpMssAdjust());
        managedObj.setTemplateName(wsObj.getTemplateName());
        managedObj.setLastModifiedAt(wsObj.getLastModifiedAt());
        Properties socInputData = new Properties();
        int length = 0;
        }

    }

/*
 * Polls one WCS for CdpApNeighbors inventory through its web service and stores it page by page
 * through the poll unit's output. Before paging it records the object ids of stored neighbors
 * whose parent Lrad belongs to this WCS. Each id that persist returns is struck from that set, so
 * after the last page the set holds the stored rows the WCS no longer reported, and these are
 * deleted in one transaction. The steps run in a fixed order: status check, id snapshot, session,
 * API stub, paging, deletion. Any failure from opening the session to the end of paging returns
 * null at once and skips deletion.
 */
package com.cisco.server.polling.custom;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.persistence.query.Results;
import com.cisco.common.persistence.transaction.TransactionException;
import com.cisco.common.persistence.transaction.UserTransaction;
import com.cisco.server.common.errors.WcsUnreachableException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.lrad.CdpApNeighbors;
import com.cisco.server.managedobjects.lrad.Lrad;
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
import com.cisco.ws.client.CdpApNeighborsWs;
import com.cisco.ws.client.InventoryApi;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;

public class RetrieveCdpApNeighborsForWebServiceCG implements JavaTableQueryIf
{
    /**
     * Loaded once when the class initializes. Each query call reads the page size from it, so a
     * missing key or a non-integer value makes that call throw.
     */
    private static final ResourceBundle portalParameters = java.util.ResourceBundle.getBundle("com.cisco.server.resources.PortalParameters");

    public RetrieveCdpApNeighborsForWebServiceCG()
    {
    }

    /**
     * Expects exactly one parameter, the PollUnit whose output persists each page, and a device
     * that wraps a RegionalWcs. Stored data changes as a side effect, and the return value is null
     * on every path, including success.
     */
    public List query(DeviceIf device, List params)
    {
        if(device == null || params == null || params.size() != 1
                || params.get(0) == null || !(params.get(0) instanceof PollUnit))
        {
            AesLogImpl.getInstance().error1(AesLog.LOG_PORTAL, "Invalid paramters.");
            return null;
        }

        // Used both as the page size sent to the WCS and as the step added to the start index
        // after each page, so the two always stay equal.
        int maxCollectionSize = Integer.parseInt(portalParameters.getString("Portal.Inventory.maximumCollectionSize"));
        PollUnit pollUnit = (PollUnit)params.get(0);
        RegionalWcs wcs = (RegionalWcs)device.getDeviceObject();
        // Only the first monitor entry is consulted, so the WCS must have at least one. Any status
        // other than up ends the poll before the database or the network is touched.
        WcsMonitorInfo monitor = (WcsMonitorInfo)(wcs.getWcsMonitorInfos()).get(0);

        if(monitor.getStatus() != WcsMonitorInfo.ENUM_STATUS_UP) {
        	AesLogImpl.getInstance().error(AesLog.LOG_PORTAL, "WCS ", wcs.getIpAddress(), "is unavailable, skipping polling for CdpApNeighbors");
        	return null;
        }
        
        HashSet removeCandidates = new HashSet();
        // The stored CdpApNeighbors of this WCS: those under its own Lrads, the ones whose
        // wcsAddress is this WCS. If a query fails, the set stays empty and nothing is deleted.
        try
        {
            List parentIds = ConfigurationService.getInstance().getPropertiesByQuery(new QueryCriteria(Lrad.class)
                    .setExpression(Exprs.eq("wcsAddress", wcs.getIpAddress())).setResultType(Results.property("objectId")));
            // With no Lrads for this WCS the in() query is skipped and there are no removal
            // candidates.
            if(!parentIds.isEmpty())
            {
                removeCandidates.addAll(ConfigurationService.getInstance().getPropertiesByQuery(new QueryCriteria(CdpApNeighbors.class)
                        .setExpression(Exprs.in("parentId", parentIds)).setResultType(Results.property("objectId"))));
            }
        }
        catch(Exception e)
        {
            AesLogImpl.getInstance().error1(AesLog.LOG_PORTAL, "CdpApNeighbors objects could not be retrieved from DB");
            AesLogImpl.getInstance().throwing(e);
        }
        AesLogImpl.getInstance().info1(AesLog.LOG_PORTAL, "Starting to poll for CdpApNeighbors data");
        AesLogImpl.getInstance().info1(AesLog.LOG_PORTAL, "Attempting to establish collection session with: " + wcs.getIpAddress());

        try
        {
            // The session has to exist before the inventory stub is requested below. An
            // unreachable WCS gets its own log lines and any other error is logged as thrown; both
            // return null with nothing deleted.
            WSManager.getInstance().establishSessionWithWcs(wcs, true);
        }
        catch(WcsUnreachableException wcsue)
        {
            AesLogImpl.getInstance().error(AesLog.LOG_PORTAL, "Unable to establish session with ", wcs.getIpAddress(), " for inventory collection of CdpApNeighbors");
            AesLogImpl.getInstance().error(AesLog.LOG_PORTAL, wcsue.getMessage());
            return null;
        }
        catch(Exception e)
        {
            AesLogImpl.getInstance().throwing(e);
            return null;
        }

        AesLogImpl.getInstance().info1(AesLog.LOG_PORTAL, "Established session with: " + wcs.getIpAddress() + " for inventory collection of CdpApNeighbors");
        InventoryApi inventoryApi = null;
        try
        {
            inventoryApi = WSManager.getInstance().getInventoryApiWS(wcs);
        }
        catch(Exception e)
        {
            AesLogImpl.getInstance().throwing(e);
            return null;
        }

        // The same criteria object serves every page; only its start index moves.
        BaseInventoryCriteria inventoryCriteria = new BaseInventoryCriteria();
        inventoryCriteria.setStartIndex(0);
        inventoryCriteria.setMaximumNumberOfItems(maxCollectionSize);
        CdpApNeighborsWs wsItems[] = null;
        long startTime = 0L;
        List list = null;
        
        do
        {
            // A fresh list per page keeps each persist call limited to that page's objects.
            list = new ArrayList();
            startTime = System.currentTimeMillis();
            AesLogImpl.getInstance().info1(AesLog.LOG_PORTAL, "Attempting to get inventory from: " + wcs.getIpAddress() + " for CdpApNeighbors" + 
                    " with start index: " + inventoryCriteria.getStartIndex() + " and size: " + inventoryCriteria.getMaximumNumberOfItems());

            try
            {
                // A failure on any page returns null. Pages already persisted stay stored, but the
                // removal step is never reached, so nothing is deleted on a partial run.
                wsItems = inventoryApi.getInventoryOfCdpApNeighborss(inventoryCriteria);
            }
            catch(Exception e)
            {
                AesLogImpl.getInstance().throwing(e);
                return null;
            }

            AesLogImpl.getInstance().info1(AesLog.LOG_PORTAL, "Completed getting inventory from: " + wcs.getIpAddress() +  " for CdpApNeighbors" + 
                    " in " + (System.currentTimeMillis() - startTime) + " milliseconds");
            // Only a null or empty reply ends paging, not a short page. With a page size of 100
            // and 230 items, requests go out at 0, 100 and 200, and the 30-item page at 200 is
            // still followed by a request at 300.
            if(wsItems == null || wsItems.length == 0)
            {
                break;
            }
            AesLogImpl.getInstance().info1(AesLog.LOG_PORTAL, "Inventory data size from: " + wcs.getIpAddress() + " for CdpApNeighbors is: " + wsItems.length);
            
            for(int i = 0; i < wsItems.length; i++)
            {
                CdpApNeighbors moObject = new CdpApNeighbors();
                updateManagedObjectUsingWsObject(wsItems[i], moObject);
                // The partition mask comes from the WCS, not from the web-service item.
                moObject.setPartitionMask(wcs.getPartitionMask());
                
                list.add(moObject);
            }

            // Advanced by the configured size, not by the number of items received.
            inventoryCriteria.setStartIndex(inventoryCriteria.getStartIndex() + maxCollectionSize);
            try
            {
                QueryResult result = new QueryResult(device, pollUnit);
                result.addResult("CdpApNeighbors", list);
                // Each page is persisted on its own. An exception here, including a
                // ClassCastException from a returned item that is not a ManagedObject, is
                // logged as an error and ends the whole poll with null.
                List returnList = pollUnit.getOutput().persist(device, pollUnit, result, 0L);
                // When persist returns null, the ids of this page's stored rows are not struck
                // from the set, so they stay eligible for deletion after paging.
                if(returnList == null)
                {
                    AesLogImpl.getInstance().error(AesLog.LOG_PORTAL, device.getDeviceIpAddress(), "No return list from persist()!");
                }
                else
                {
                    for(Object item : returnList)
                    {
                        // remove() returns true only for an id taken in the snapshot. That tells
                        // an updated row from a newly added one and keeps updated rows from being
                        // deleted.
                        if(removeCandidates.remove(((ManagedObject) (item)).getObjectId()))
                        {
                            AesLogImpl.getInstance().trace(AesLog.LOG_PORTAL, (new StringBuilder()).append("Updated object: ").append(((ManagedObject) (item)).getObjectId()).toString());
                        }
                        else
                        {
                            AesLogImpl.getInstance().trace(AesLog.LOG_PORTAL, (new StringBuilder()).append("Added object: ").append(((ManagedObject) (item)).getObjectId()).toString());
                        }
                    }

                }
            }
            catch(Exception e)
            {
                AesLogImpl.getInstance().error(AesLog.LOG_PORTAL, device.getDeviceIpAddress(), "Exception when output PollUnit " + pollUnit.getName());
                AesLogImpl.getInstance().throwing(e);
                return null;
            }
        } while(true);
        AesLogImpl.getInstance().info1(AesLog.LOG_PORTAL, "Completed inventory collection from: " + wcs.getIpAddress() + " for CdpApNeighbors");

        // Skipped when every stored row was matched or when the snapshot query failed.
        if(removeCandidates.size() > 0)
        {
            UserTransaction ut = null;
            try
            {
                AesLogImpl.getInstance().info(AesLog.LOG_PORTAL, "Removing deleted entities ...");
                try
                {
                    // The transaction name is the class's simple name plus ".query", which gives
                    // CdpApNeighbors.query.
                    ut = PersistenceService.getInstance().beginTransaction(CdpApNeighbors.class.getSimpleName().concat(".query"));
                    for(Object id : removeCandidates)
                    {
                        // Ids come from the objectId property query, and each must be a Long for
                        // this cast.
                        Long item = (Long)id;
                        AesLogImpl.getInstance().info(AesLog.LOG_PORTAL, "Removing object with ID:", item);
                        try
                        {
                            // A failed delete is logged and skipped, so the remaining ids are
                            // still tried in the same transaction.
                            ConfigurationService.getInstance().deleteObjectById(CdpApNeighbors.class, item);
                        }
                        catch(Exception e)
                        {
                            AesLogImpl.getInstance().error(AesLog.LOG_PORTAL, "Error removing object:", e.getMessage());
                        }
                    }

                    // Reached only if the transaction opened. Commit on end is requested even when
                    // some deletes failed.
                    ut.setCommitOnEnd(true);
                }
                catch(TransactionException te)
                {
                    AesLogImpl.getInstance().error(AesLog.LOG_PORTAL, "Error opening transaction:", te);
                }
            }
            finally
            {
                try
                {
                    if(ut != null)
                    {
                        // Runs in finally so the transaction is ended even if a runtime exception
                        // escapes the delete loop. A failure here is only logged.
                        ut.end();
                    }
                }
                catch(Exception e)
                {
                    AesLogImpl.getInstance().error(AesLog.LOG_PORTAL, "Error closing transaction:", e);
                }
            }
        }
        return null;
    }

    /**
     * Copies the web-service fields one to one onto the managed object, then looks up the Lrad
     * whose macAddress equals the item's parent MAC address. With no parent MAC, or when the
     * lookup throws, the object is left without a parent and the method returns quietly. Otherwise
     * the lookup's result is set as the parent.
     */
    public void updateManagedObjectUsingWsObject(CdpApNeighborsWs wsItem, CdpApNeighbors moItem)
    {
        moItem.setMacAddress(wsItem.getMacAddress());
        moItem.setDeviceIndex(wsItem.getDeviceIndex());
        moItem.setApName(wsItem.getApName());
        moItem.setApIpAddressType(wsItem.getApIpAddressType());
        moItem.setApIpAddress(wsItem.getApIpAddress());
        moItem.setLocalPort(wsItem.getLocalPort());
        moItem.setApNeighborName(wsItem.getApNeighborName());
        moItem.setApNeighborIpAddressType(wsItem.getApNeighborIpAddressType());
        moItem.setApNeighborIpAddress(wsItem.getApNeighborIpAddress());
        moItem.setApNeighborPort(wsItem.getApNeighborPort());
        moItem.setApAdvtVersion(wsItem.getApAdvtVersion());
        moItem.setApPlatform(wsItem.getApPlatform());
        moItem.setApCapabilities(wsItem.getApCapabilities());
        moItem.setHoldtimeLeft(wsItem.getHoldtimeLeft());
        moItem.setDuplex(wsItem.getDuplex());
        moItem.setInterfaceSpeed(wsItem.getInterfaceSpeed());
        moItem.setDeviceIpAddress(wsItem.getDeviceIpAddress());
        moItem.setProvisionState(wsItem.getProvisionState());
        
        // Check to see if the parent already exists
        Properties keys = new Properties();
        String idValue;
        idValue = wsItem.getParentMacAddress();
        if(idValue == null)
        {
            return;
        }
        keys.put("macAddress", idValue);
        
        Lrad parent = null;
        try
        {
            // The type is named by its simple name, Lrad, and matched on the key properties built
            // above. An exception here is logged only at trace level.
            parent = (Lrad) ConfigurationService.getInstance().getObjectByKeyProperties(Lrad.class.getSimpleName(), keys);
        }
        catch(Exception e)
        {
        	AesLogImpl.getInstance().trace1(AesLog.LOG_PORTAL, "Lrad parent was not found in DB");
            return;
        }
        //set the parent reference
        moItem.setParent(parent);
    }
}

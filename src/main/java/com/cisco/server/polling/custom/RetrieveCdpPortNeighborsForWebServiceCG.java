/*
 * Polls one WCS for CdpPortNeighbors inventory through its web service and stores each page
 * through the poll unit's output. Before paging it records the object ids of stored neighbors
 * whose parent Switch belongs to this WCS. Ids that persist returns are struck from that set, and
 * whatever remains after the last page is deleted in one transaction. If opening the session,
 * getting the stub or fetching a page fails, the method returns null at once with nothing deleted;
 * if persist fails, the set is emptied and paging goes on. The method returns null on every path.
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
import com.cisco.server.managedobjects.bridge.CdpPortNeighbors;
import com.cisco.server.managedobjects.bridge.Switch;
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
import com.cisco.ws.client.CdpPortNeighborsWs;
import com.cisco.ws.client.InventoryApi;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;

public class RetrieveCdpPortNeighborsForWebServiceCG implements JavaTableQueryIf
{
    /**
     * Loaded once at class initialization. Each query call parses the page size from it, so a
     * missing key or a non-integer value makes that call throw.
     */
    private static final ResourceBundle portalParameters = java.util.ResourceBundle.getBundle("com.cisco.server.resources.PortalParameters");

    public RetrieveCdpPortNeighborsForWebServiceCG()
    {
    }

    /**
     * Expects exactly one parameter, a PollUnit, and a device that wraps a RegionalWcs. Results
     * are written through the poll unit's output rather than returned, so callers always get null.
     */
    public List query(DeviceIf device, List params)
    {
        if(device == null || params == null || params.size() != 1
                || params.get(0) == null || !(params.get(0) instanceof PollUnit))
        {
            AesLogImpl.getInstance().error1(AesLog.LOG_PORTAL, "Invalid paramters.");
            return null;
        }

        // Serves both as the page size requested and as the step the start index moves by after
        // each page.
        int maxCollectionSize = Integer.parseInt(portalParameters.getString("Portal.Inventory.maximumCollectionSize"));
        PollUnit pollUnit = (PollUnit)params.get(0);
        RegionalWcs wcs = (RegionalWcs)device.getDeviceObject();
        // Only the first monitor entry is checked, so the WCS must have at least one. Any status
        // other than up skips the whole poll before any database or network work.
        WcsMonitorInfo monitor = (WcsMonitorInfo)(wcs.getWcsMonitorInfos()).get(0);

        if(monitor.getStatus() != WcsMonitorInfo.ENUM_STATUS_UP) {
        	AesLogImpl.getInstance().error(AesLog.LOG_PORTAL, "WCS ", wcs.getIpAddress(), "is unavailable, skipping polling for CdpPortNeighbors");
        	return null;
        }
        
        HashSet removeCandidates = new HashSet();
        // The stored CdpPortNeighbors of this WCS: those under its own Switches, the ones whose
        // wcsAddress is this WCS. If a query fails, the set stays empty and nothing is deleted.
        try
        {
            List parentIds = ConfigurationService.getInstance().getPropertiesByQuery(new QueryCriteria(Switch.class)
                    .setExpression(Exprs.eq("wcsAddress", wcs.getIpAddress())).setResultType(Results.property("objectId")));
            // With no Switches for this WCS there is nothing to snapshot, and the in() query is
            // not run.
            if(!parentIds.isEmpty())
            {
                removeCandidates.addAll(ConfigurationService.getInstance().getPropertiesByQuery(new QueryCriteria(CdpPortNeighbors.class)
                        .setExpression(Exprs.in("parentId", parentIds)).setResultType(Results.property("objectId"))));
            }
        }
        catch(Exception e)
        {
            AesLogImpl.getInstance().error1(AesLog.LOG_PORTAL, "CdpPortNeighbors objects could not be retrieved from DB");
            AesLogImpl.getInstance().throwing(e);
        }
        AesLogImpl.getInstance().info1(AesLog.LOG_PORTAL, "Starting to poll for CdpPortNeighbors data");
        AesLogImpl.getInstance().info1(AesLog.LOG_PORTAL, "Attempting to establish collection session with: " + wcs.getIpAddress());

        try
        {
            // The session must be in place before the inventory stub is fetched. Either failure
            // returns null before paging, so no stored row is deleted.
            WSManager.getInstance().establishSessionWithWcs(wcs, true);
        }
        catch(WcsUnreachableException wcsue)
        {
            AesLogImpl.getInstance().error(AesLog.LOG_PORTAL, "Unable to establish session with ", wcs.getIpAddress(), " for inventory collection of CdpPortNeighbors");
            AesLogImpl.getInstance().error(AesLog.LOG_PORTAL, wcsue.getMessage());
            return null;
        }
        catch(Exception e)
        {
            AesLogImpl.getInstance().throwing(e);
            return null;
        }

        AesLogImpl.getInstance().info1(AesLog.LOG_PORTAL, "Established session with: " + wcs.getIpAddress() + " for inventory collection of CdpPortNeighbors");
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

        // One criteria object is reused across pages; only the start index changes.
        BaseInventoryCriteria inventoryCriteria = new BaseInventoryCriteria();
        inventoryCriteria.setStartIndex(0);
        inventoryCriteria.setMaximumNumberOfItems(maxCollectionSize);
        CdpPortNeighborsWs wsItems[] = null;
        long startTime = 0L;
        List list = null;
        
        do
        {
            // Each page gets its own list, so each persist call sees only that page.
            list = new ArrayList();
            startTime = System.currentTimeMillis();
            AesLogImpl.getInstance().info1(AesLog.LOG_PORTAL, "Attempting to get inventory from: " + wcs.getIpAddress() + " for CdpPortNeighbors" + 
                    " with start index: " + inventoryCriteria.getStartIndex() + " and size: " + inventoryCriteria.getMaximumNumberOfItems());

            try
            {
                // A fetch failure on any page returns null. Earlier pages remain stored and the
                // deletion step is skipped.
                wsItems = inventoryApi.getInventoryOfCdpPortNeighborss(inventoryCriteria);
            }
            catch(Exception e)
            {
                AesLogImpl.getInstance().throwing(e);
                return null;
            }

            AesLogImpl.getInstance().info1(AesLog.LOG_PORTAL, "Completed getting inventory from: " + wcs.getIpAddress() +  " for CdpPortNeighbors" + 
                    " in " + (System.currentTimeMillis() - startTime) + " milliseconds");
            // Paging stops only on a null or empty reply. With a page size of 50 and 120 items,
            // the 20-item page at 100 is still followed by a request at 150.
            if(wsItems == null || wsItems.length == 0)
            {
                break;
            }
            AesLogImpl.getInstance().info1(AesLog.LOG_PORTAL, "Inventory data size from: " + wcs.getIpAddress() + " for CdpPortNeighbors is: " + wsItems.length);
            
            for(int i = 0; i < wsItems.length; i++)
            {
                CdpPortNeighbors moObject = new CdpPortNeighbors();
                updateManagedObjectUsingWsObject(wsItems[i], moObject);
                // The partition mask is taken from the WCS for every object.
                moObject.setPartitionMask(wcs.getPartitionMask());
                
                list.add(moObject);
            }

            // Advanced before persist, so when persist fails and paging continues, the next
            // request still starts past the failed page.
            inventoryCriteria.setStartIndex(inventoryCriteria.getStartIndex() + maxCollectionSize);
            try
            {
                QueryResult result = new QueryResult(device, pollUnit);
                result.addResult("CdpPortNeighbors", list);
                // Each page is persisted separately. Any exception, including a cast failure on a
                // returned item, is logged as an error, nothing is deleted after paging, and
                // polling continues with the next page.
                List returnList = pollUnit.getOutput().persist(device, pollUnit, result, 0L);
                // On a null return list nothing is struck from the set, so this page's stored rows
                // stay eligible for deletion.
                if(returnList == null)
                {
                    AesLogImpl.getInstance().error(AesLog.LOG_PORTAL, device.getDeviceIpAddress(), "No return list from persist()!");
                }
                else
                {
                    for(Object item : returnList)
                    {
                        // Returns true only for ids from the starting snapshot, which separates
                        // updated rows from added ones and keeps updated rows from being deleted.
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
                AesLogImpl.getInstance().error(AesLog.LOG_PORTAL, "Exception when output PollUnit " + pollUnit.getName() + " for " + device.getDeviceIpAddress() + ":", e);
                // Once cleared, the set stays empty for the rest of the run, so every object
                // returned by later pages is logged as added.
                removeCandidates.clear();
            }
        } while(true);
        AesLogImpl.getInstance().info1(AesLog.LOG_PORTAL, "Completed inventory collection from: " + wcs.getIpAddress() + " for CdpPortNeighbors");

        // Skipped when every stored row was matched, the snapshot failed, or a persist failure
        // emptied the set.
        if(removeCandidates.size() > 0)
        {
            UserTransaction ut = null;
            try
            {
                AesLogImpl.getInstance().info(AesLog.LOG_PORTAL, "Removing deleted entities ...");
                try
                {
                    // Named from the class's simple name plus ".query", which gives
                    // CdpPortNeighbors.query.
                    ut = PersistenceService.getInstance().beginTransaction(CdpPortNeighbors.class.getSimpleName().concat(".query"));
                    for(Object id : removeCandidates)
                    {
                        Long item = (Long)id;
                        AesLogImpl.getInstance().info(AesLog.LOG_PORTAL, "Removing object with ID:", item);
                        try
                        {
                            // A failed delete is logged and the loop moves on to the next id in
                            // the same transaction.
                            ConfigurationService.getInstance().deleteObjectById(CdpPortNeighbors.class, item);
                        }
                        catch(Exception e)
                        {
                            AesLogImpl.getInstance().error(AesLog.LOG_PORTAL, "Error removing object:", e.getMessage());
                        }
                    }

                    // Only reached once the transaction has opened. Commit on end is requested
                    // even if some deletes failed.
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
                        // Ending the transaction in finally closes it even if an unexpected
                        // exception escapes the deletes. A failure while ending is only logged.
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
     * Copies the web-service fields straight across, then looks up the Switch whose
     * deviceIpAddress equals the item's parent device IP address. A null parent address or an
     * exception from the lookup leaves the object without a parent. Otherwise whatever the lookup
     * returns is set as the parent.
     */
    public void updateManagedObjectUsingWsObject(CdpPortNeighborsWs wsItem, CdpPortNeighbors moItem)
    {
        moItem.setPortIfIndex(wsItem.getPortIfIndex());
        moItem.setDeviceIndex(wsItem.getDeviceIndex());
        moItem.setIpAddressType(wsItem.getIpAddressType());
        moItem.setIpAddress(wsItem.getIpAddress());
        moItem.setVersion(wsItem.getVersion());
        moItem.setDeviceId(wsItem.getDeviceId());
        moItem.setDevicePort(wsItem.getDevicePort());
        moItem.setPlatform(wsItem.getPlatform());
        moItem.setCapabilities(wsItem.getCapabilities());
        moItem.setNativeVlan(wsItem.getNativeVlan());
        moItem.setDuplex(wsItem.getDuplex());
        moItem.setDeviceIpAddress(wsItem.getDeviceIpAddress());
        moItem.setProvisionState(wsItem.getProvisionState());
        
        // Check to see if the parent already exists
        Properties keys = new Properties();
        String idValue;
        idValue = wsItem.getParentDeviceIpAddress();
        if(idValue == null)
        {
            return;
        }
        keys.put("deviceIpAddress", idValue);
        
        Switch parent = null;
        try
        {
            // The lookup uses the simple name Switch and the single key property built above. An
            // exception is logged only at trace level.
            parent = (Switch) ConfigurationService.getInstance().getObjectByKeyProperties(Switch.class.getSimpleName(), keys);
        }
        catch(Exception e)
        {
        	AesLogImpl.getInstance().trace1(AesLog.LOG_PORTAL, "Switch parent was not found in DB");
            return;
        }
        //set the parent reference
        moItem.setParent(parent);
    }
}

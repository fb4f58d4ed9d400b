/*
 * Pulls InventoryInfo records page by page from a regional WCS through its web-service inventory
 * API and hands each page to the poll unit's output for persisting. query checks its arguments and
 * the WCS monitor status, opens a session, then loops over pages. Each page's InventoryInfoWs
 * items are turned into InventoryInfo objects by updateManagedObjectUsingWsObject, which also
 * links each record to a parent Switch found by IP address. Ids returned by persist are struck
 * from idsOriginal, and any ids still in that set when paging ends are deleted inside one
 * transaction.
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
import com.cisco.server.managedobjects.bridge.InventoryInfo;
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
import com.cisco.ws.client.InventoryApi;
import com.cisco.ws.client.InventoryInfoWs;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;

/**
 * The polling driver calls query through JavaTableQueryIf; there are no instance fields, so all
 * state lives in the locals of one call.
 */
public class RetrieveInventoryInfoForWebServiceCG implements JavaTableQueryIf
{
    private final static ResourceBundle portalParameters = ResourceBundle.getBundle("com.cisco.server.resources.PortalParameters");

    public List query(DeviceIf di, List polls)
    {
        // Exactly one PollUnit is accepted; an empty list, two entries or a non-PollUnit entry all
        // log and return null before any network work.
        if (!((di != null) && (polls != null) && (polls.size() == 1) && (polls.get(0) != null) && (polls.get(0) instanceof PollUnit)))
        {
            AesLogImpl.getInstance().error1(AesLog.LOG_PORTAL, "Invalid paramters.");
            return null;
        }
        // Page size for every request; a missing key or a non-numeric value throws out of query,
        // since nothing here catches it.
        int maximumCollectionSize = Integer.parseInt(portalParameters.getString("Portal.Inventory.maximumCollectionSize"));

        PollUnit pu = (PollUnit) polls.get(0);
        // The device object is cast unchecked, so the device must carry a RegionalWcs.
        RegionalWcs rwcs = (RegionalWcs) di.getDeviceObject();
        
        // SKIP collection if wcs is unreachable
        if (((WcsMonitorInfo) rwcs.getWcsMonitorInfos().get(0)).getStatus() != WcsMonitorInfo.ENUM_STATUS_UP)
        {
            // Reached when the first WcsMonitorInfo reports any status other than 1; the list must
            // hold at least one entry or get(0) throws.
            AesLogImpl.getInstance().error(AesLog.LOG_PORTAL, "WCS ", rwcs.getIpAddress(), "is unavailable, skipping polling for InventoryInfo");
            return null;
        }
        
        // Filled with the ids of the InventoryInfo stored under this WCS's own Switches, the ones
        // whose wcsAddress is this WCS; if a query fails, it stays empty and nothing is deleted.
        // Each id returned by persist is removed from this set; ids still in it after the last
        // page are deleted in the block at the end.
        HashSet<Long> idsOriginal = new HashSet<Long>();
        try
        {
            List switchIds = ConfigurationService.getInstance().getPropertiesByQuery(new QueryCriteria(Switch.class)
                    .setExpression(Exprs.eq("wcsAddress", rwcs.getIpAddress())).setResultType(Results.property("objectId")));
            if (!switchIds.isEmpty())
            {
                idsOriginal.addAll(ConfigurationService.getInstance().getPropertiesByQuery(new QueryCriteria(InventoryInfo.class)
                        .setExpression(Exprs.in("parentId", switchIds)).setResultType(Results.property("objectId"))));
            }
        }
        catch (Exception e)
        {
            AesLogImpl.getInstance().error1(AesLog.LOG_PORTAL, "InventoryInfo objects could not be retrieved from DB");
            AesLogImpl.getInstance().throwing(e);
        }
        
    	AesLogImpl.getInstance().info1(AesLog.LOG_PORTAL, "Starting to poll for InventoryInfo data");

    	AesLogImpl.getInstance().info1(AesLog.LOG_PORTAL, "Attempting to establish collection session with: " + rwcs.getIpAddress());
    	
    	try
    	{
            // The session must exist before getInventoryApiWS is called; any failure here ends the
            // poll with nothing fetched or written.
            WSManager.getInstance().establishSessionWithWcs(rwcs, true);
    	}
    	catch (WcsUnreachableException we)
    	{
            AesLogImpl.getInstance().error(AesLog.LOG_PORTAL, "Unable to establish session with ", rwcs.getIpAddress(), " for inventory collection of InventoryInfo");
            AesLogImpl.getInstance().error(AesLog.LOG_PORTAL, we.getMessage());
    		return null;
    	}
    	catch (Exception e)
    	{
    		AesLogImpl.getInstance().throwing(e);
    		return null;
    	}
    	
        AesLogImpl.getInstance().info1(AesLog.LOG_PORTAL, "Established session with: " + rwcs.getIpAddress() + " for inventory collection of InventoryInfo");
    	
    	InventoryApi inventoryApiWS = null;
    	try
    	{
    		inventoryApiWS = WSManager.getInstance().getInventoryApiWS(rwcs);
    	}
    	catch (Exception e)
    	{
    		AesLogImpl.getInstance().throwing(e);
    		return null;
    	}
    	
    	// Paging starts at index 0; with a page size of 500 the start indices go 0, 500, 1000, and
    	// so on.
    	BaseInventoryCriteria baseInventoryCriteria = new BaseInventoryCriteria();
        baseInventoryCriteria.setStartIndex(0);
        baseInventoryCriteria.setMaximumNumberOfItems(maximumCollectionSize);
        
        InventoryInfoWs[] inventoryInfoWsArray = null;
        
        long startTime = 0;
        do
        {
            // New list for each iteration
            List<Object> inventoryInfo = new ArrayList<Object>();
        	
        	startTime = System.currentTimeMillis();
        	
            AesLogImpl.getInstance().info1(AesLog.LOG_PORTAL, "Attempting to get inventory from: " + rwcs.getIpAddress() + " for InventoryInfo with start index: " + baseInventoryCriteria.getStartIndex() + " and size: " + baseInventoryCriteria.getMaximumNumberOfItems());
            
        	try 
        	{
        		// A failed fetch on any page returns at once, so pages already persisted stay and
        		// the delete step is skipped for this poll.
        		inventoryInfoWsArray = inventoryApiWS.getInventoryOfInventoryInfos(baseInventoryCriteria);
        	} 
        	catch (Exception e1) 
        	{
        		AesLogImpl.getInstance().throwing(e1);
        		return null;
        	}
            
        	AesLogImpl.getInstance().info1(AesLog.LOG_PORTAL, "Completed getting inventory from: " + rwcs.getIpAddress() + " for InventoryInfo in " + (System.currentTimeMillis() - startTime) + " milliseconds");
            
            // Only a null or empty page ends paging; a short page, such as 120 items when 500 were
            // asked for, still leads to one more request.
            if (inventoryInfoWsArray == null || inventoryInfoWsArray.length == 0)
            {
                AesLogImpl.getInstance().info1(AesLog.LOG_PORTAL, "Completed inventory collection from: " + rwcs.getIpAddress() + " for InventoryInfo");
                // Empty result indicates that we're done collecting data.
                break;
            }
            AesLogImpl.getInstance().info1(AesLog.LOG_PORTAL, "Inventory data size from: " + rwcs.getIpAddress() + " for InventoryInfo is: " + inventoryInfoWsArray.length);

            // Update all the Web Service response properties of InventoryInfo
            for (int i = 0; i < inventoryInfoWsArray.length; i++)
            {
                InventoryInfo inventoryInfoObject = new InventoryInfo();
                updateManagedObjectUsingWsObject(inventoryInfoWsArray[i], inventoryInfoObject);
                
                // Set partition mask
                inventoryInfoObject.setPartitionMask(rwcs.getPartitionMask());
                
                inventoryInfo.add(inventoryInfoObject);
            }
            
            // The start index moves on before persisting, so the continue after a null persist
            // result fetches the next page instead of repeating this one.
            baseInventoryCriteria.setStartIndex(baseInventoryCriteria.getStartIndex() + maximumCollectionSize);
            
            // Method that publishes data
            try
            {
                QueryResult qrActionActuals = new QueryResult(di, pu);
                qrActionActuals.addResult("InventoryInfo", inventoryInfo);
                
                // Returned objects are matched against idsOriginal by object id. Example: with the
                // set {7} and returned ids 7 and 9, 7 is removed and logged as updated, 9 is
                // logged as added, and the set ends empty.
                List<ManagedObject> idsNew = pu.getOutput().persist(di, pu, qrActionActuals, 0L);
                if (idsNew == null)
                {
                    AesLogImpl.getInstance().error(AesLog.LOG_PORTAL, di.getDeviceIpAddress(), "No return list from persist()!");
                    // In a do-while, continue jumps to the while test, which holds here because
                    // this page was non-empty.
                    continue;
                }
                
                for (ManagedObject idNew : idsNew)
                {
                    if (!idsOriginal.remove(idNew.getObjectId()))
                    {
                    	AesLogImpl.getInstance().trace(AesLog.LOG_PORTAL, "Added object: " + idNew.getObjectId());
                    }
                    else
                    {
                    	AesLogImpl.getInstance().trace(AesLog.LOG_PORTAL, "Updated object: " + idNew.getObjectId());
                    }
                }
            }
            catch (Exception ex1)
            {
                // A persist failure is traced, nothing is deleted after paging, and paging goes on
                // with the next page.
                AesLogImpl.getInstance().trace4(AesLog.LOG_PORTAL, di.getDeviceIpAddress(), "Exception when output PollUnit", pu.getName(), ex1);
                idsOriginal.clear();
            }
        } 
        while (inventoryInfoWsArray != null && inventoryInfoWsArray.length > 0);
        
        // DELETE OBJECTS
        if (idsOriginal.size() > 0)
        {
            AesLogImpl.getInstance().info(AesLog.LOG_PORTAL, "Removing deleted entities ...");
            
            // Initialize transaction object
            UserTransaction tx = null;
            
            try
            {
                // All deletions share one transaction; a failing delete is logged and skipped so
                // the rest still run, and the commit flag is set only if no TransactionException
                // occurs.
                tx = PersistenceService.getInstance().beginTransaction("InventoryInfo.query");
                
                // Delete objects that were not found in current inventory
                for (Long id : idsOriginal)
                {
                    AesLogImpl.getInstance().info(AesLog.LOG_PORTAL, "Removing object with ID:", id);
                    try
                    {
                        ConfigurationService.getInstance().deleteObjectById(InventoryInfo.class, id);
                    }
                    catch (Exception ex)
                    {
                        AesLogImpl.getInstance().error(AesLog.LOG_PORTAL, "Error removing object:", ex.getMessage());
                    }
                }
                
                // Commit transaction
                tx.setCommitOnEnd(true);
            }
            catch (TransactionException ex)
            {
                AesLogImpl.getInstance().error(AesLog.LOG_PORTAL, "Error opening transaction:", ex);
            }
            finally
            {
                // The transaction is ended whether or not the commit flag was set, so an error
                // does not leave it open.
                if (tx != null)
                {
                    try
                    {
                        // End transaction if open
                        tx.end();
                    }
                    catch (Exception ex)
                    {
                        AesLogImpl.getInstance().error(AesLog.LOG_PORTAL, "Error closing transaction:", ex);
                    }
                }
            }
        }
        // Always null; results reach storage only through persist.
        return null;
    }
    

    /**
     * Copies the web-service fields one to one, then looks up the Switch whose deviceIpAddress key
     * equals the record's parent IP. A null parent IP or a failed lookup returns early with the
     * parent unset and does not throw, so query still persists the record.
     */
    public void updateManagedObjectUsingWsObject(InventoryInfoWs inventoryInfoWsObject, InventoryInfo inventoryInfoInstance)
    {
    	inventoryInfoInstance.setInventoryDescription(inventoryInfoWsObject.getInventoryDescription());
    	inventoryInfoInstance.setMachineModel(inventoryInfoWsObject.getMachineModel());
    	inventoryInfoInstance.setSerialNumber(inventoryInfoWsObject.getSerialNumber());
    	inventoryInfoInstance.setMaintenanceLevel(inventoryInfoWsObject.getMaintenanceLevel());
    	inventoryInfoInstance.setBurnedInMacAddress(inventoryInfoWsObject.getBurnedInMacAddress());
    	inventoryInfoInstance.setIsGigECardPresent(inventoryInfoWsObject.isIsGigECardPresent());
    	inventoryInfoInstance.setIsCryptoCardPresent(inventoryInfoWsObject.isIsCryptoCardPresent());
    	inventoryInfoInstance.setProductVersion(inventoryInfoWsObject.getProductVersion());
    	inventoryInfoInstance.setIsForeignAPSupported(inventoryInfoWsObject.isIsForeignAPSupported());
    	inventoryInfoInstance.setManufacturerName(inventoryInfoWsObject.getManufacturerName());
    	inventoryInfoInstance.setEmrgVerInfo(inventoryInfoWsObject.getEmrgVerInfo());
    	inventoryInfoInstance.setNumberOfAPsSupported(inventoryInfoWsObject.getNumberOfAPsSupported());
    	inventoryInfoInstance.setIsCryptoCardTwoPresent(inventoryInfoWsObject.isIsCryptoCardTwoPresent());
    	inventoryInfoInstance.setDeviceIpAddress(inventoryInfoWsObject.getDeviceIpAddress());
    	inventoryInfoInstance.setProvisionState(inventoryInfoWsObject.getProvisionState());
 
    	Properties properties;
        Switch parent;
        properties = new Properties();

        String parentDeviceIpAddress = inventoryInfoWsObject.getParentDeviceIpAddress();
        
        if(parentDeviceIpAddress == null)
			return;
        
        properties.put("deviceIpAddress", parentDeviceIpAddress);

        try 
        { 
        	parent =(Switch) ConfigurationService.getInstance().getObjectByKeyProperties("Switch", properties); 
        } 
        catch(Exception ex)
        { 
        	AesLogImpl.getInstance().trace1(AesLog.LOG_PORTAL, "Switch parent was not found in DB"); 
        	return;
        }
        
        inventoryInfoInstance.setParent( parent);
    	   }
}

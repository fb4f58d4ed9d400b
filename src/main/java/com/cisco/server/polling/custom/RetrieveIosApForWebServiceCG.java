/*
 * Mirrors the IOS access points reported by a regional WCS into the local store. query first loads
 * the object ids of every IosAp already stored under this WCS address, then pages through
 * getInventoryOfIosAps. Each IosApWs is converted by updateManagedObjectUsingWsObject, stamped
 * with the WCS address and partition mask, and each page is passed to the poll unit's persist.
 * Every id persist returns is struck from the loaded set, and ids still left once paging ends are
 * deleted in one transaction. Results leave only through persist; query always returns null.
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
import com.cisco.server.managedobjects.geodata.GeoMarker;
import com.cisco.server.managedobjects.ios.IosAp;
import com.cisco.server.managedobjects.portal.RegionalWcs;
import com.cisco.server.managedobjects.portal.WcsMonitorInfo;
import com.cisco.server.managedobjects.servicedomain.ServiceDomain;
import com.cisco.server.polling.driver.DeviceIf;
import com.cisco.server.polling.driver.JavaTableQueryIf;
import com.cisco.server.polling.driver.PollUnit;
import com.cisco.server.polling.driver.QueryResult;
import com.cisco.server.portal.WSManager;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.PersistenceService;
import com.cisco.ws.client.BaseInventoryCriteria;
import com.cisco.ws.client.InventoryApi;
import com.cisco.ws.client.IosApWs;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;

/**
 * The polling driver calls query through JavaTableQueryIf; with no instance fields, each call
 * keeps its state in locals.
 */
public class RetrieveIosApForWebServiceCG implements JavaTableQueryIf
{
    /**
     * Loaded once at class initialization and shared by all calls; only the page-size key is read
     * from it.
     */
    private final static ResourceBundle portalParameters = ResourceBundle.getBundle("com.cisco.server.resources.PortalParameters");

    
    public List query(DeviceIf di, List polls)
    {
        // Exactly one PollUnit must be passed; anything else logs and returns null before the
        // database or the WCS is touched.
        if (!((di != null) && (polls != null) && (polls.size() == 1) && (polls.get(0) != null) && (polls.get(0) instanceof PollUnit)))
        {
            AesLogImpl.getInstance().error1(AesLog.LOG_PORTAL, "Invalid paramters.");
            return null;
        }
        // Page size for every request; a missing key or non-numeric value throws out of query,
        // since nothing here catches it.
        int maximumCollectionSize = Integer.parseInt(portalParameters.getString("Portal.Inventory.maximumCollectionSize"));

        PollUnit pu = (PollUnit) polls.get(0);
        // The device object is cast unchecked, so the device must carry a RegionalWcs.
        RegionalWcs rwcs = (RegionalWcs) di.getDeviceObject();
        
        // SKIP collection if wcs is unreachable
        if (((WcsMonitorInfo) rwcs.getWcsMonitorInfos().get(0)).getStatus() != WcsMonitorInfo.ENUM_STATUS_UP)
        {
            // Reached when the first WcsMonitorInfo reports any status other than 1; that list
            // must hold at least one entry or get(0) throws.
            AesLogImpl.getInstance().error(AesLog.LOG_PORTAL, "WCS ", rwcs.getIpAddress(), "is unavailable, skipping polling for IosAp");
            return null;
        }
        
        // GET OBJECT IDS FOR CURRENT INVENTORY FROM THE DATABASE
        HashSet<Long> idsOriginal = new HashSet<Long>();
        // Snapshot of what is stored before anything is fetched: only the objectId of IosAp rows
        // whose wcsAddress equals this WCS, with no result limit, each cast to Long. If the query
        // fails, polling goes on with the set empty or partly filled, and only ids already in it
        // can be deleted later.
        try
        {
            // Initialize the criteria.
            QueryCriteria criteria = new QueryCriteria(IosAp.class);

            // Set the expression clause.
            criteria.setExpression(Exprs.eq("wcsAddress", rwcs.getIpAddress()));

            // Set the first result number.
            criteria.setFirstResult(0);

            // Don't set a Maximum number of results.

            // Set the field to be returned.
            criteria.setResultType(Results.property("objectId"));

            // Execute the query.
            List idListFromDb = ConfigurationService.getInstance().getPropertiesByQuery(criteria);
            // A null list leaves the set empty, so the delete step at the end does nothing.
            if (idListFromDb != null)
            {
                AesLogImpl.getInstance().trace(AesLog.LOG_PORTAL, "IosAp instances retrieved from current inventory: " + idListFromDb.size());
                for (int m = 0; m < idListFromDb.size(); m++)
                {
                    Long objectId = (Long) idListFromDb.get(m);
                    idsOriginal.add(objectId);
                    AesLogImpl.getInstance().trace(AesLog.LOG_PORTAL, "Found object with ID:", objectId);
                }
            }
        }
        catch (Exception e)
        {
        	AesLogImpl.getInstance().error1(AesLog.LOG_PORTAL, "IosAp objects could not be retrieved from DB");
            AesLogImpl.getInstance().throwing(e);
        }

    	AesLogImpl.getInstance().info1(AesLog.LOG_PORTAL, "Starting to poll for IosAp data");
        
    	AesLogImpl.getInstance().info1(AesLog.LOG_PORTAL, "Attempting to establish collection session with: " + rwcs.getIpAddress());
    	
    	try
    	{
            // The session must exist before getInventoryApiWS is called; an unreachable WCS or any
            // other failure ends the poll with nothing written.
            WSManager.getInstance().establishSessionWithWcs(rwcs, true);
    	}
    	catch (WcsUnreachableException we)
    	{
            AesLogImpl.getInstance().error(AesLog.LOG_PORTAL, "Unable to establish session with ", rwcs.getIpAddress(), " for inventory collection of IosAp");
            AesLogImpl.getInstance().error(AesLog.LOG_PORTAL, we.getMessage());
    		return null;
    	}
    	catch (Exception e)
    	{
    		AesLogImpl.getInstance().throwing(e);
    		return null;
    	}
    	
        AesLogImpl.getInstance().info1(AesLog.LOG_PORTAL, "Established session with: " + rwcs.getIpAddress() + " for inventory collection of IosAp");
    	
    	InventoryApi inventoryApiWS = null;
    	try
    	{
    		// Any failure building the API client ends the poll before a page is fetched.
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
        
        IosApWs[] iosApWsArray = null;
        
        long startTime = 0;
        do
        {
            // New list for each iteration
            List<Object> iosApObjects = new ArrayList<Object>();
            
        	startTime = System.currentTimeMillis();
        	
            AesLogImpl.getInstance().info1(AesLog.LOG_PORTAL, "Attempting to get inventory from: " + rwcs.getIpAddress() + " for IosAp with start index: " + baseInventoryCriteria.getStartIndex() + " and size: " + baseInventoryCriteria.getMaximumNumberOfItems());
        	try 
        	{
        		// A failed fetch on any page returns before the delete step, so a partial
        		// inventory never leads to deletions.
        		iosApWsArray = inventoryApiWS.getInventoryOfIosAps(baseInventoryCriteria);
        	} 
        	catch (Exception e1) 
        	{
        		AesLogImpl.getInstance().throwing(e1);
        		return null;
        	}
            
        	AesLogImpl.getInstance().info1(AesLog.LOG_PORTAL, "Completed getting inventory from: " + rwcs.getIpAddress() + " for IosAp in " + (System.currentTimeMillis() - startTime) + " milliseconds");
            
            // Only a null or empty page ends paging; a short page, such as 120 items when 500 were
            // asked for, still leads to one more request.
            if (iosApWsArray == null || iosApWsArray.length == 0)
            {
                AesLogImpl.getInstance().info1(AesLog.LOG_PORTAL, "Completed inventory collection from: " + rwcs.getIpAddress() + " for IosAp");
                // Empty result indicates that we're done collecting data.
                break;
            }
            AesLogImpl.getInstance().info1(AesLog.LOG_PORTAL, "Inventory data size from: " + rwcs.getIpAddress() + " for IosAp is: " + iosApWsArray.length);
            
            // Update all the Web Service response properties of IosAp
            for (int i = 0; i < iosApWsArray.length; i++)
            {
                // The wcsAddress set on each instance below is the field the id query above
                // filters on, so the next poll finds these records as this WCS's inventory.
                IosAp iosApInstance = new IosAp();
                updateManagedObjectUsingWsObject(iosApWsArray[i], iosApInstance);
                
                // Set wcs address
                iosApInstance.setWcsAddress(rwcs.getIpAddress());
                
                // Set partition mask
                iosApInstance.setPartitionMask(rwcs.getPartitionMask());

                iosApObjects.add(iosApInstance);
            }
            
            // The start index moves on before persisting, so the continue after a null persist
            // result fetches the next page instead of repeating this one.
            baseInventoryCriteria.setStartIndex(baseInventoryCriteria.getStartIndex() + maximumCollectionSize);
            
            // Method that publishes data
            try
            {
                QueryResult qrActionActuals = new QueryResult(di, pu);
                qrActionActuals.addResult("IosAp", iosApObjects);
                
                // Returned objects are matched against idsOriginal by object id. Example: with
                // stored ids {10, 11, 12} and returned ids 10, 12 and 15, ids 10 and 12 are
                // removed and logged as updated, 15 is logged as added, and 11 stays in the set to
                // be deleted.
                List<ManagedObject> idsNew = pu.getOutput().persist(di, pu, qrActionActuals, 0L);
                if (idsNew == null)
                {
                    AesLogImpl.getInstance().error(AesLog.LOG_PORTAL, di.getDeviceIpAddress(), "No return list from persist()!");
                    // Ids of this page are unknown, so nothing is deleted after paging.
                    idsOriginal.clear();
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
        while (iosApWsArray != null && iosApWsArray.length > 0);
        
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
                tx = PersistenceService.getInstance().beginTransaction("IosAp.query");
                
                // Delete objects that were not found in current inventory
                for (Long id : idsOriginal)
                {
                    AesLogImpl.getInstance().info(AesLog.LOG_PORTAL, "Removing object with ID:", id);
                    try
                    {
                        ConfigurationService.getInstance().deleteObjectById(IosAp.class, id);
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
     * Copies the web-service fields onto the new IosAp, then attaches the ServiceDomain found
     * through getObjectByKeyProperties; the record names no GeoMarker, so none is attached. A
     * failed lookup is traced and leaves that association null instead of throwing, so query
     * still persists the access point.
     */
    public void updateManagedObjectUsingWsObject(IosApWs iosAp, IosAp iosApInstance) 
    {
    	iosApInstance.setMacAddress(iosAp.getMacAddress());
    	iosApInstance.setIpAddress(iosAp.getIpAddress());
    	iosApInstance.setLradName(iosAp.getLradName());
    	iosApInstance.setSysDescr(iosAp.getSysDescr());
    	iosApInstance.setSysLocation(iosAp.getSysLocation());
    	iosApInstance.setSysContact(iosAp.getSysContact());
    	iosApInstance.setReachable(iosAp.isReachable());
    	iosApInstance.setSysOid(iosAp.getSysOid());
    	iosApInstance.setWgbStatus(iosAp.isWgbStatus());
    	iosApInstance.setApUpTime(iosAp.getApUpTime());
    	iosApInstance.setSwSupportedForMigration(iosAp.isSwSupportedForMigration());
    	iosApInstance.setPrivSupportedForMigration(iosAp.isPrivSupportedForMigration());
    	iosApInstance.setRadioSupportedForMigration(iosAp.isRadioSupportedForMigration());
    	iosApInstance.setRoleSupportedForMigration(iosAp.isRoleSupportedForMigration());
    	iosApInstance.setSupportedForMigration(iosAp.isSupportedForMigration());
    	iosApInstance.setMacAddress(iosAp.getMacAddress());
    	iosApInstance.setLradName(iosAp.getLradName());
    	iosApInstance.setLocation(iosAp.getLocation());
    	iosApInstance.setSoftwareVersion(iosAp.getSoftwareVersion());
    	iosApInstance.setModel(iosAp.getModel());
    	iosApInstance.setSerialNumber(iosAp.getSerialNumber());
    	iosApInstance.setXcoordinate(iosAp.getXcoordinate());
    	iosApInstance.setYcoordinate(iosAp.getYcoordinate());
    	iosApInstance.setDot11aClientCount(iosAp.getDot11AClientCount());
    	iosApInstance.setDot11bClientCount(iosAp.getDot11BClientCount());
    	iosApInstance.setDot11gClientCount(iosAp.getDot11GClientCount());
    	iosApInstance.setIpAddress(iosAp.getIpAddress());
    	iosApInstance.setApType(iosAp.getApType());
    	iosApInstance.setApNetmask(iosAp.getApNetmask());
    	iosApInstance.setApGatewayIpAddress(iosAp.getApGatewayIpAddress());
    	iosApInstance.setZcoordinate(iosAp.getZcoordinate());
    	iosApInstance.setEthernetMac(iosAp.getEthernetMac());
    	iosApInstance.setAngle(iosAp.getAngle());
    	iosApInstance.setAdminStatus(iosAp.getAdminStatus());
    	iosApInstance.setApUpTime(iosAp.getApUpTime());

    	iosApInstance.setConvertedApIpAddress(iosAp.getConvertedApIpAddress());
    	iosApInstance.setConvertedDeviceIpAddress(iosAp.getConvertedDeviceIpAddress());
    	iosApInstance.setApOnlyStatus(iosAp.getApOnlyStatus());
    	iosApInstance.setRefreshRequired(iosAp.isRefreshRequired());
    	
        // CREATE ASSOCIATION; USE PRIMARY KEY ASSOCIATION NAME
        boolean skipAssoc = false;
    	GeoMarker tmpGeoMarker;
        Properties properties = new Properties();

        tmpGeoMarker = null;
        // The record names no GeoMarker key, and an empty key would match any GeoMarker, so the
        // lookup is skipped and setLazyGeoMarker receives null, as it does after an exception.
        skipAssoc = properties.isEmpty();
        try { if (false == skipAssoc) { tmpGeoMarker = (GeoMarker) ConfigurationService.getInstance().getObjectByKeyProperties("GeoMarker", properties); } } catch (Exception ex) { AesLogImpl.getInstance().trace1(AesLog.LOG_PORTAL, "GeoMarker association was not found in DB"); }
        iosApInstance.setLazyGeoMarker(tmpGeoMarker);

        // CREATE ASSOCIATION; USE PRIMARY KEY ASSOCIATION NAME
        ServiceDomain tmpServiceDomain = null;
        // The ServiceDomain is looked up by the wcsId key taken from the web-service object; a
        // null id sets skipAssoc, so no lookup runs and the access point gets a null
        // ServiceDomain.
        skipAssoc = false;
        // Get key property from outer object
        if (iosAp.getAssocServiceDomainWcsId() != null)
        	properties.put("wcsId", iosAp.getAssocServiceDomainWcsId());
        else
        	skipAssoc = true;
        try { if (false == skipAssoc) { tmpServiceDomain = (ServiceDomain) ConfigurationService.getInstance().getObjectByKeyProperties("ServiceDomain", properties); } } catch (Exception ex) { AesLogImpl.getInstance().trace1(AesLog.LOG_PORTAL, "ServiceDomain association was not found in DB"); }
        iosApInstance.setLazyServiceDomain(tmpServiceDomain);
        
        // These are set after both lookups, and since each lookup catches its own exception, they
        // are copied whether or not either association was found.
        iosApInstance.setDeviceIpAddress(iosAp.getDeviceIpAddress());
        iosApInstance.setProvisionState(iosAp.getProvisionState());
    }
}

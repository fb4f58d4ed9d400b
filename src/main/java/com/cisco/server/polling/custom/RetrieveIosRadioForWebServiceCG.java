/*
 * Pages IosRadio inventory from a regional WCS's inventory web service and turns each returned
 * record into an IosRadio managed object. Each page is persisted through the PollUnit output.
 * Afterwards, stored radios for this WCS that no page returned are deleted. query validates its
 * input and checks the WCS's first monitor status. It then loads the ids of stored radios,
 * establishes a session before fetching the InventoryApi, and loops with a growing start index
 * until a page comes back null or empty. updateManagedObjectUsingWsObject fills each new object
 * from a record and attaches the IosAp whose deviceIpAddress matches the record's parent address.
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
import com.cisco.server.managedobjects.ios.IosAp;
import com.cisco.server.managedobjects.ios.IosRadio;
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
import com.cisco.ws.client.IosRadioWs;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;

public class RetrieveIosRadioForWebServiceCG implements JavaTableQueryIf {

    /**
     * Loaded once for the class; its Portal.Inventory.maximumCollectionSize entry sets both the
     * page size requested from the service and the step by which the start index advances.
     */
    private static final ResourceBundle portalParameters = ResourceBundle.getBundle("com.cisco.server.resources.PortalParameters");
    
    /**
     * The executable code
     * 
     * @param pj   the device whose regional WCS is polled
     * @param args a List holding the single PollUnit used to persist the results
     * 
     * @return null, the results are persisted through the PollUnit output
     */
    public List query(DeviceIf pj, List args) {
        
        // Exactly one non-null PollUnit argument is accepted; any other shape is logged and the
        // poll ends before the WCS is contacted or anything is persisted.
        if (pj == null || args == null || args.size() != 1 || args.get(0) == null || !(args.get(0) instanceof PollUnit)) {
            AesLogImpl.getInstance().error1(AesLog.LOG_PORTAL, "Invalid paramters.");
            return null;
        }
        
        //  Get the maximum collection size
        int maximumCollectionSize = Integer.parseInt(portalParameters.getString("Portal.Inventory.maximumCollectionSize"));
        
        PollUnit pu = (PollUnit) args.get(0);
        // The device object is cast directly to RegionalWcs, so this query must only be attached
        // to devices backed by a regional WCS.
        RegionalWcs wcs = (RegionalWcs) pj.getDeviceObject();
        // Only the first monitor info's status is examined; any status other than up ends the poll
        // here, so stored radios are neither updated nor deleted on this run.
        if (((WcsMonitorInfo)wcs.getWcsMonitorInfos().get(0)).getStatus() != WcsMonitorInfo.ENUM_STATUS_UP){
            AesLogImpl.getInstance().error(AesLog.LOG_PORTAL, "WCS ", 
                    wcs.getIpAddress(), "is unavailable, skipping polling for IosRadio");
            return null;
        }
        
        // Any id still in this set after every page is persisted is deleted below. Ids returned by
        // persist are removed from it as they are seen. It starts with the radios stored under this
        // WCS's own IosAps, the ones whose wcsAddress is this WCS; if the query fails, it stays
        // empty and nothing is deleted.
        HashSet<Long> storedRadioIds = new HashSet<Long>();
        try {
            // The query asks only for the objectId property, so the result holds ids rather than
            // full IosRadio objects, which keeps the set small and lets persisted objects be
            // matched by id alone.
            storedRadioIds.addAll(ConfigurationService.getInstance().getPropertiesByQuery(new QueryCriteria(IosRadio.class)
                .setExpression(Exprs.eq("lazyIosRadioParent.wcsAddress", wcs.getIpAddress())).setResultType(Results.property("objectId"))));
        } catch (Exception e) {
            AesLogImpl.getInstance().error1(AesLog.LOG_PORTAL, "IosRadio objects could not be retrieved from DB");
            AesLogImpl.getInstance().throwing(e);
        }
        
        AesLogImpl.getInstance().info1(AesLog.LOG_PORTAL, "Starting to poll for IosRadio data");
        
        //  Establish session with WCS
        AesLogImpl.getInstance().info1(AesLog.LOG_PORTAL, "Attempting to establish collection session with: " + wcs.getIpAddress());
        try {
            WSManager.getInstance().establishSessionWithWcs(wcs, true);
        } catch (WcsUnreachableException e) {
            AesLogImpl.getInstance().error(AesLog.LOG_PORTAL, "Unable to establish session with ", 
                    wcs.getIpAddress(), " for inventory collection of IosRadio");
            AesLogImpl.getInstance().error(AesLog.LOG_PORTAL, e.getMessage());
            // An unreachable WCS ends the poll before any page is fetched, so the delete step
            // further down is never reached.
            return null;
        } catch (Exception e) {
            AesLogImpl.getInstance().throwing(e);
            return null;
        }
        AesLogImpl.getInstance().info1(AesLog.LOG_PORTAL, "Established session with: " + wcs.getIpAddress() + " for inventory collection of IosRadio");
        
        //  Get the inventory for the current collection session
        InventoryApi inventoryApi = null;
        try {
            inventoryApi = WSManager.getInstance().getInventoryApiWS(wcs);
        } catch (Exception e) {
            AesLogImpl.getInstance().throwing(e);
            return null;
        }
        
        // startTime and endTime only measure each page fetch for logging; endTime holds elapsed
        // milliseconds, not a clock time.
        Long startTime = null;
        long endTime = 0L;
        
        //  Collect inventory
        BaseInventoryCriteria criteria = new BaseInventoryCriteria();
        // Paging example: with a maximum collection size of 500, requests start at 0, 500, 1000
        // and so on until the service returns a null or empty array.
        criteria.setStartIndex(0);
        criteria.setMaximumNumberOfItems(maximumCollectionSize);
        IosRadioWs[] results = null;
        List<ManagedObject> mObjects = null;
        // The loop leaves only through the empty-page break or through a return when fetching or
        // persisting fails.
        while (true) {
            // A fresh list per page means each persist call receives only that page's radios.
            mObjects = new ArrayList<ManagedObject>();

            //  Get inventory
            startTime = System.currentTimeMillis();
            AesLogImpl.getInstance().info1(AesLog.LOG_PORTAL, "Attempting to get inventory from: " + wcs.getIpAddress() + " for IosRadio with start index: " + criteria.getStartIndex() + " and size: " + criteria.getMaximumNumberOfItems());
            try {
                results = inventoryApi.getInventoryOfIosRadios(criteria);
            } catch (Exception e) {
                AesLogImpl.getInstance().throwing(e);
                // A fetch failure part-way through returns before the delete step, so radios on
                // pages not yet read are not removed as missing.
                return null;
            }
            endTime = System.currentTimeMillis() - startTime;
            AesLogImpl.getInstance().info1(AesLog.LOG_PORTAL, "Completed getting inventory from: " + wcs.getIpAddress() + " for IosRadio in " + (endTime) + " milliseconds");
            
            //  Break out of loop if no data is returned
            if (results == null || results.length == 0) {
                break;
            }
            
            AesLogImpl.getInstance().info1(AesLog.LOG_PORTAL, "Inventory data size from: " + wcs.getIpAddress() + " for IosRadio is: " + results.length);
            
            //  Update the managedobject using the data from the web service
            for (int i=0; i<results.length; i++) {
                IosRadio mo = new IosRadio();
                updateManagedObjectUsingWsObject(results[i], mo);
                // Each radio takes the partition mask of the WCS it was read from.
                mo.setPartitionMask(wcs.getPartitionMask());
                mObjects.add(mo);
            }
            
            //  Set criteria for next iteration
            criteria.setStartIndex(criteria.getStartIndex() + maximumCollectionSize);
            
            try {
                QueryResult qr = new QueryResult(pj, pu);
                qr.addResult(IosRadio.class.getSimpleName(), mObjects);
                // persist returns the objects it wrote. An id found in storedRadioIds is logged as
                // an update and removed so it survives the delete step; an id not found is logged
                // as a newly added radio.
                List updatedObjects = pu.getOutput().persist(pj, pu, qr, 0L);
                if (updatedObjects != null) {
                    for (Iterator j = updatedObjects.iterator(); j.hasNext();) {
                        ManagedObject mo = (ManagedObject) j.next();
                        if (storedRadioIds.remove(mo.getObjectId())){
                            AesLogImpl.getInstance().trace(AesLog.LOG_PORTAL, "Updated object: " + mo.getObjectId());
                        } else {
                            AesLogImpl.getInstance().trace(AesLog.LOG_PORTAL, "Added object: " + mo.getObjectId());
                        }
                    }
                } else {
                    // A null return removes nothing from storedRadioIds for this page, so those
                    // radios stay candidates for deletion unless a later page reports them.
                    AesLogImpl.getInstance().error(AesLog.LOG_PORTAL, pj.getDeviceIpAddress(),
                    "No return list from persist()!");
                }
            } catch (Exception e) {
                AesLogImpl.getInstance().trace4(AesLog.LOG_PORTAL, pj.getDeviceIpAddress(),
                        "Exception when output PollUnit", pu.getName(), e);
                AesLogImpl.getInstance().error(AesLog.LOG_PORTAL, "Error persisting IosRadio page from " + wcs.getIpAddress() + ":", e);
                // A persist failure also returns before the delete step, so no stored radio is
                // deleted on a run that did not finish.
                return null;
            }
        } //  loop for polling
        
        AesLogImpl.getInstance().info1(AesLog.LOG_PORTAL, "Completed inventory collection from: " + wcs.getIpAddress() + " for IosRadio");
        
        // Reached only after the final empty page. Every id left was stored under this WCS but
        // reported by no page, so it is treated as a radio the WCS no longer has.
        if (storedRadioIds.size() > 0 ){
            AesLogImpl.getInstance().info(AesLog.LOG_PORTAL , "Removing deleted entities ...");
            UserTransaction tran = null;
            try {
                // All deletions share one transaction opened under the name IosRadio.query.
                tran = PersistenceService.getInstance().beginTransaction("IosRadio.query");

                
                for ( Long id : storedRadioIds ){
                    AesLogImpl.getInstance().info(AesLog.LOG_PORTAL , "Removing object with ID:" , id ) ;

                    try{
                        
                        // Each delete has its own catch, so a failing id is logged and the
                        // remaining ids are still deleted.
                        ConfigurationService.getInstance().deleteObjectById( IosRadio.class , id );
                    }
                    catch(Exception e){
                        AesLogImpl.getInstance().error(AesLog.LOG_PORTAL , "Error removing object:" , e.getMessage()) ;
                    }
                }

                // Commit is requested only after the loop completes; the actual commit happens
                // when tran.end() runs in the finally block.
                tran.setCommitOnEnd(true);
        
            }
            catch ( TransactionException te ){
                AesLogImpl.getInstance().error( AesLog.LOG_PORTAL , "Error opening transaction:" , te ) ;
            }
            finally{
                // tran is null only when beginTransaction itself threw, in which case there is
                // nothing to end.
                if ( tran != null ){
                    try{
                        tran.end();
                    }
                    catch(Exception e){
                        AesLogImpl.getInstance().error(AesLog.LOG_PORTAL , "Error closing transaction:" , e ) ;
                    }
                }
            }
        }
        
        // Always null; callers see the outcome only through what was persisted and deleted.
        return null;
    }

    /**
     * Update a managed object using the data object returned from the web service.
     * 
     * @param result
     * @param mo
     */
    public void updateManagedObjectUsingWsObject(IosRadioWs result, IosRadio mo) {
        
        // Web service fields are copied straight across with no conversion, so the IosRadio holds
        // exactly what the WCS reported.
        mo.setMacAddress(result.getMacAddress());
        mo.setSlotId(result.getSlotId());
        mo.setRadioMacAddress(result.getRadioMacAddress());
        mo.setType(result.getType());
        mo.setLradIfName(result.getLradIfName());
        mo.setIfDescr(result.getIfDescr());
        mo.setAdminStatus(result.getAdminStatus());
        mo.setOperStatus(result.getOperStatus());
        mo.setIfOperStatus(result.getIfOperStatus());
        mo.setChannelNumber(result.getChannelNumber());
        mo.setPowerLevel(result.getPowerLevel());
        mo.setPowerListStr(result.getPowerListStr());
        mo.setNumberOfClients(result.getNumberOfClients());
        mo.setRadioType(result.getRadioType());
        mo.setLradEthernetMac(result.getLradEthernetMac());
        mo.setRole(result.getRole());
        mo.setNativePowerUseStandard(result.isNativePowerUseStandard());
        mo.setDot11PHYType(result.getDot11PHYType());
        mo.setCd11HtPhyOperBand(result.getCd11HtPhyOperBand());
        
        mo.setMacAddress(result.getMacAddress());
        mo.setSlotId(result.getSlotId());
        mo.setIfType(result.getIfType());
        mo.setIfTypeSubBand(result.getIfTypeSubBand());
        mo.setLradIfName(result.getLradIfName());
        mo.setChannelNumber(result.getChannelNumber());
        mo.setPowerLevel(result.getPowerLevel());
        mo.setOperStatus(result.getOperStatus());
        mo.setAdminStatus(result.getAdminStatus());
        mo.setNumberOfClients(result.getNumberOfClients());
        mo.setLradEthernetMac(result.getLradEthernetMac());

        mo.setIpAddress(result.getIpAddress());
        mo.setConvertedApIpAddress(result.getConvertedApIpAddress());
        mo.setConvertedDeviceIpAddress(result.getConvertedDeviceIpAddress());

        mo.setAntennaAngle(result.getAntennaAngle());
        mo.setAntennaElevAngle(result.getAntennaElevAngle());
        mo.setAntennaPatternName(result.getAntennaPatternName());
        mo.setAntennaGain(result.getAntennaGain());
        mo.setPowerListStr(result.getPowerListStr());
        mo.setIsBackhaul(result.isIsBackhaul());

        mo.setDeviceIpAddress(result.getDeviceIpAddress());
        mo.setProvisionState(result.getProvisionState()); 
        
        //  Attach parent
        Properties props = new Properties();
        String s = null;
        IosAp ap = null;
        props = new Properties();
        // The parent is located by the record's parent device IP address, matched against the
        // IosAp key property deviceIpAddress.
        s = result.getParentDeviceIpAddress();
        //  No parent address, nothing to attach
        if (s == null){
            // With no parent address the radio keeps no parent and the remaining steps are
            // skipped.
            return;
        }
        props.put("deviceIpAddress", s);
        try {
            // Only an exception from the lookup skips setParent; if the lookup returns null
            // instead, setParent is called with null.
            ap = (IosAp) ConfigurationService.getInstance().getObjectByKeyProperties(IosAp.class.getSimpleName(), props);
        } catch (Exception e) {
            AesLogImpl.getInstance().trace1(AesLog.LOG_PORTAL, "IosAp parent was not found in DB");
            return;
        }
        mo.setParent(ap);
    }

}

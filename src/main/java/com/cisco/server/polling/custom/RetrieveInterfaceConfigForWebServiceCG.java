/*
 * Pages interface configuration records out of a regional WCS through its inventory web service
 * and persists them batch by batch through the poll unit's output. query checks its single
 * PollUnit argument and the WCS monitor status, opens a web-service session, then requests windows
 * of maximumCollectionSize records by advancing a start index until the service returns a null or
 * empty batch. updateManagedObjectUsingWsObject copies each record into a new InterfaceConfig and
 * links a parent Switch found by IP address. Each object is also given the WCS partition mask.
 * After the loop, any ids left in existingObjectIds are deleted inside one transaction, and every
 * path returns null.
 */
package com.cisco.server.polling.custom;

import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.transaction.TransactionException;
import com.cisco.common.persistence.transaction.UserTransaction;
import com.cisco.server.common.errors.WcsUnreachableException;
import com.cisco.server.managedobjects.bridge.InterfaceConfig;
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
import com.cisco.ws.client.InterfaceConfigWs;
import com.cisco.ws.client.InventoryApi;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;

/**
 * Used for reading interface config data from WCS for web service collection. The actual regional
 * WCS partition is set onto each interface config object before persisting.
 * 
 */
public class RetrieveInterfaceConfigForWebServiceCG implements JavaTableQueryIf {

    /**
     * Event category passed to every log call in this class.
     */
    private static final int LOG_EVENT_OPER_POLLING_ASSETS = 8192;

    /**
     * Loaded once when the class initializes, so the batch-size parameter is read from the same
     * bundle on every poll.
     */
    private static final ResourceBundle portalParameters = 
        ResourceBundle.getBundle("com.cisco.server.resources.PortalParameters");
    
    /**
     * Expects exactly one non-null PollUnit in args. Anything else is logged and returns null. The
     * batch size is parsed outside any try, so a non-numeric parameter value throws
     * NumberFormatException out of query.
     */
    public List query(DeviceIf di, List args) {
        if (di != null && args != null && args.size() == 1 && args.get(0) != null
            && args.get(0) instanceof PollUnit) {
            // Set the maximum assets to be requested in a single batch
            int maximumNumberOfItems = Integer.parseInt(portalParameters
                .getString("Portal.Inventory.maximumCollectionSize"));
            
            PollUnit pollUnit = (PollUnit) args.get(0);
            // Cast without a type check: a device object that is not a RegionalWcs throws
            // ClassCastException here.
            RegionalWcs wcs = (RegionalWcs) di.getDeviceObject();
            // Only poll a WCS whose monitor status is 1
            if (((WcsMonitorInfo) wcs.getWcsMonitorInfos().get(0)).getStatus() != WcsMonitorInfo.ENUM_STATUS_UP) {
                // Only the first monitor info is consulted. Any status other than ENUM_STATUS_UP
                // ends the poll before a session is opened.
                AesLogImpl.getInstance().error(LOG_EVENT_OPER_POLLING_ASSETS, "WCS ",
                    wcs.getIpAddress(), "is unavailable, skipping polling for InterfaceConfig");
                return null;
            }
            // Ids found in this set when persisted objects come back are logged as updates and
            // removed. Ids still present after all batches are deleted below as no longer reported
            // by the WCS.
            HashSet existingObjectIds;
            existingObjectIds = new HashSet();
                      
            AesLogImpl.getInstance().info1(LOG_EVENT_OPER_POLLING_ASSETS, 
                                             "Starting to poll for InterfaceConfig data");

            // Make sure that the WS Session is established
            AesLogImpl.getInstance().info1(LOG_EVENT_OPER_POLLING_ASSETS, 
                                             "Attempting to establish collection session with: " 
                                             + wcs.getIpAddress());
            // The session has to be in place before getInventoryApiWS is asked for the service
            // below.
            try {
                WSManager.getInstance().establishSessionWithWcs(wcs, true);
            } catch (WcsUnreachableException ex) {
                // An unreachable WCS is logged with its message, while any other exception is
                // logged as thrown. Both abort the whole poll with null.
                AesLogImpl.getInstance().error(LOG_EVENT_OPER_POLLING_ASSETS, 
                                                "Unable to establish session with ", wcs.getIpAddress(), 
                                                " for inventory collection of InterfaceConfig");
                AesLogImpl.getInstance().error(LOG_EVENT_OPER_POLLING_ASSETS, ex.getMessage());
                return null;
            } catch (java.lang.Exception ex) {
                AesLogImpl.getInstance().throwing(ex);
                return null;
            }

            AesLogImpl.getInstance().info1(LOG_EVENT_OPER_POLLING_ASSETS,
                                             "Established session with: "
                                             + wcs.getIpAddress()
                                             + " for inventory collection of InterfaceConfig");

            // One service handle is obtained here and reused for every batch request in the loop.
            InventoryApi service = null;
            try {
                service = WSManager.getInstance().getInventoryApiWS(wcs);
            } catch (java.lang.Exception ex) {
                AesLogImpl.getInstance().throwing(ex);
                return null;
            }

            InterfaceConfigWs[] inventory = null;
            // The same criteria object is reused across iterations; only its start index changes,
            // while the window size stays fixed.
            BaseInventoryCriteria criteria = new BaseInventoryCriteria();
            criteria.setStartIndex(0);
            criteria.setMaximumNumberOfItems(maximumNumberOfItems);
            
            // Ends only on a null or empty batch or on a fetch exception (which returns). A failed
            // persist skips that batch but keeps paging.
            while (true) {
                // A fresh list per iteration means each persist call receives only the current
                // window's objects.
                List alarmList = new ArrayList();
                long start = System.currentTimeMillis();
                AesLogImpl.getInstance().info1(LOG_EVENT_OPER_POLLING_ASSETS,
                                                 "Attempting to get inventory from: "
                                                 + wcs.getIpAddress()
                                                 + " for InterfaceConfig with start index: "
                                                 + criteria.getStartIndex() + " and size: "
                                                 + criteria.getMaximumNumberOfItems());
                try {
                    // A fetch failure returns null immediately, so batches persisted before it
                    // stay as they are and the deletion step below is skipped.
                    inventory = service.getInventoryOfInterfaceConfigs(criteria);
                } catch (java.lang.Exception ex) {
                    AesLogImpl.getInstance().throwing(ex);
                    return null;
                }
                AesLogImpl.getInstance().info1(LOG_EVENT_OPER_POLLING_ASSETS,
                                                 "Completed getting inventory from: "
                                                 + wcs.getIpAddress()
                                                 + " for InterfaceConfig in "
                                                 + (System.currentTimeMillis() - start)
                                                 + " milliseconds");

                // A null or empty array is the only normal exit, so the service signals the end by
                // returning nothing past the last record.
                if ((inventory == null) || (inventory.length == 0)) {
                    AesLogImpl.getInstance().info1(LOG_EVENT_OPER_POLLING_ASSETS, 
                                                     "Completed inventory collection from: "
                                                     + wcs.getIpAddress()
                                                     + " for InterfaceConfig");
                    break;
                }

                AesLogImpl.getInstance().info1(LOG_EVENT_OPER_POLLING_ASSETS,
                                                 "Inventory data size from: " + wcs.getIpAddress()
                                                 + " for InterfaceConfig is: " 
                                                 + inventory.length);

                // Each record becomes a newly built InterfaceConfig, with no stored object loaded
                // first, and is given the WCS partition mask before it is queued.
                for (int i = 0; i < inventory.length; i++) {
                    InterfaceConfig mo = new InterfaceConfig();
                    updateManagedObjectUsingWsObject(inventory[i], mo);

                    // setting the partition of the interface config to be same as the wcs.
                    mo.setPartitionMask(wcs.getPartitionMask());

                    // stuff it into the array
                    alarmList.add(mo);
                }
            
                // Set the start position to be the max number items further from here
                criteria.setStartIndex(criteria.getStartIndex() + maximumNumberOfItems);
                
                // Transform the results into a generic list of persistable objects
                List mosPersisted = null;
                // The start index has already moved forward, e.g. 0 then 500 then 1000 for a size
                // of 500. The continue branches below therefore fetch the next window rather than
                // retrying this one.
                try {
                    // The batch is wrapped under the key "InterfaceConfig" together with the
                    // device and poll unit, then handed to the poll unit's output for persisting.
                    QueryResult aesQueryResult = new QueryResult(di, pollUnit);
                    aesQueryResult.addResult("InterfaceConfig", alarmList);
        
                    // And finally persist
                    mosPersisted = pollUnit.getOutput().persist(di, pollUnit, aesQueryResult,
                        0l);
                    // A null return is logged against the device address and the loop goes on to
                    // the next window.
                    if (mosPersisted == null) {
                        AesLogImpl.getInstance().error(LOG_EVENT_OPER_POLLING_ASSETS,
                            di.getDeviceIpAddress(), "No return list from persist()!");
                        continue;
                    } else {
                        // Remove each as we see from the total
                        Iterator itMos = mosPersisted.iterator();
                        // Walks the persisted objects only to classify them in the trace log: an
                        // id removed from existingObjectIds counts as updated, any other id as
                        // added.
                        while (itMos.hasNext()) {
                            ManagedObject mo = (ManagedObject) itMos.next();
                            if (existingObjectIds.remove(mo.getObjectId())) {
                                AesLogImpl.getInstance().trace(
                                    LOG_EVENT_OPER_POLLING_ASSETS,
                                    "Updated object: " + mo.getObjectId());
                            } else {
                                AesLogImpl.getInstance().trace(
                                    LOG_EVENT_OPER_POLLING_ASSETS,
                                    "Added object: " + mo.getObjectId());
                            }
                        }
                    }
                } catch (final java.lang.Exception ex) {
                    // Any exception from building or persisting the result is traced with the poll
                    // unit name, and the batch is skipped without ending the loop.
                    AesLogImpl.getInstance().trace4(LOG_EVENT_OPER_POLLING_ASSETS,
                        di.getDeviceIpAddress(), "Exception when output PollUnit", pollUnit
                            .getName(), ex);
                    continue;
                }
            }

            // The transaction is opened only when at least one id is left over.
            if (existingObjectIds.size() > 0) {
                AesLogImpl.getInstance().info(LOG_EVENT_OPER_POLLING_ASSETS,
                    "Removing deleted entities ...");
                UserTransaction tx = null;
                try {
                    // All deletions share this single transaction.
                    tx = PersistenceService.getInstance().beginTransaction(
                        "InterfaceConfig.query");
                    Iterator itIds = existingObjectIds.iterator();
                    while (itIds.hasNext()) {
                        Long id = (Long) itIds.next();
                        AesLogImpl.getInstance().info(LOG_EVENT_OPER_POLLING_ASSETS,
                            "Removing object with ID:", id);
                        // A failed delete is logged and the remaining ids are still attempted.
                        try {
                            ConfigurationService.getInstance().deleteObjectById(
                                InterfaceConfig.class, id);
                        } catch (Exception e) {
                            AesLogImpl.getInstance().error(
                                LOG_EVENT_OPER_POLLING_ASSETS, 
                                "Error removing object:",
                                e.getMessage());
                        }
                    }
                    // Reached only after every id was attempted. It marks the transaction to
                    // commit when tx.end() runs in the finally block. A TransactionException
                    // before this point leaves the flag unset.
                    tx.setCommitOnEnd(true);
                } catch (final TransactionException ex) {
                    AesLogImpl.getInstance().error(LOG_EVENT_OPER_POLLING_ASSETS,
                        "Error opening transaction:", ex);
                } finally {
                    // tx stays null when beginTransaction itself threw, so there is nothing to
                    // end.
                    if (tx != null) {
                        try {
                            tx.end();
                        } catch (final Exception ex) {
                            AesLogImpl.getInstance().error(
                                LOG_EVENT_OPER_POLLING_ASSETS,
                                "Error closing transaction:", ex);
                        }
                    }
                }
            }

            // Returns null even on success; the data has already been written batch by batch
            // through persist.
            return null;
        } else {
            // Reached when the device, the argument list, its size or its single PollUnit element
            // fails the check above.
            AesLogImpl.getInstance().error1(LOG_EVENT_OPER_POLLING_ASSETS,
                "Invalid paramters.");
            return null;
        }
    }

    /**
     * Fill the Interface Config MO with data from Interface Config WS Object.
     * 
     * @param wsObj
     *            InterfaceConfigWS object.
     * @param mo
     *            Interface Config MO.
     */
    public void updateManagedObjectUsingWsObject(InterfaceConfigWs wsObj, InterfaceConfig mo) {
        // Scalar fields are copied one to one before the parent lookup. They are therefore set
        // even when the method returns early without a parent.
        mo.setInterfaceName(wsObj.getInterfaceName());
        mo.setVlanId(wsObj.getVlanId());
        mo.setInterfaceType(wsObj.getInterfaceType());
        mo.setMacAddress(wsObj.getMacAddress());
        mo.setIpAddress(wsObj.getIpAddress());
        mo.setNetmask(wsObj.getNetmask());
        mo.setGateway(wsObj.getGateway());
        mo.setPortNum(wsObj.getPortNum());
        mo.setPrimaryDhcpAddress(wsObj.getPrimaryDhcpAddress());
        mo.setSecondaryDhcpAddress(wsObj.getSecondaryDhcpAddress());
        mo.setDhcpProtocol(wsObj.getDhcpProtocol());
        mo.setDnsHostName(wsObj.getDnsHostName());
        mo.setAclName(wsObj.getAclName());
        mo.setInterfaceApManagement(wsObj.getInterfaceApManagement());
        mo.setActivePortNum(wsObj.getActivePortNum());
        mo.setSecondaryPortNum(wsObj.getSecondaryPortNum());
        mo.setQuarantineInterface(wsObj.isQuarantineInterface());
        mo.setIsInterfaceWired(wsObj.isIsInterfaceWired());
        mo.setQuarantineVlanId(wsObj.getQuarantineVlanId());
        mo.setTemplateComplianceState(wsObj.getTemplateComplianceState());
        mo.setLastAppliedAt(wsObj.getLastAppliedAt());
        mo.setLastApplyStatus(wsObj.getLastApplyStatus());
        mo.setDeviceIpAddress(wsObj.getDeviceIpAddress());
        mo.setProvisionState(wsObj.getProvisionState());
        // The filter carries a single key property, deviceIpAddress, used to find the parent
        // Switch.
        Properties filter = new Properties();

        String parentDeviceIpAddress = wsObj.getParentDeviceIpAddress();
        
        // Without a parent IP address the object keeps no parent and no lookup is made.
        if(parentDeviceIpAddress == null) {
            return;
        }

        filter.put("deviceIpAddress", parentDeviceIpAddress);
        Switch parent = null;

        // Check to see if the parent device exists in the DB
        try {
            // Any exception here is logged as a missing parent and leaves the parent unset. That
            // includes a failed cast of a result that is not a Switch.
            parent = (Switch) ConfigurationService.getInstance().getObjectByKeyProperties(
                "Switch", filter);
        } catch (Exception e) {
            AesLogImpl.getInstance().trace1(LOG_EVENT_OPER_POLLING_ASSETS,
                "Switch parent was not found in DB");
            return;
        }
        // Whatever the lookup returned is set as the parent, with no null check.
        mo.setParent(parent);
    }
}

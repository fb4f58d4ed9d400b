/*
 * Polls one regional WCS for its LradIf inventory through the inventory web service and persists
 * it page by page. query checks its single PollUnit parameter and the first monitor status. It
 * then opens a session, gets the InventoryApi stub and asks for pages, moving the start index
 * forward by the configured collection size until a page comes back null or empty.
 * updateManagedObjectUsingWsObject turns each page into LradIf managed objects, which get the WCS
 * partition mask and go to the poll unit's output to be persisted. IDs left in removedElements are
 * then deleted in one transaction, and every return path yields null.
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
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.managedobjects.lrad.LradIf;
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
import com.cisco.ws.client.LradIfWs;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;

public class RetrieveLradIfForWebServiceCG implements JavaTableQueryIf {

    /**
     * Loaded once when the class initialises; the page size is read from this bundle on every call
     * to query.
     */
    private static final ResourceBundle portalParameters = ResourceBundle
            .getBundle("com.cisco.server.resources.PortalParameters");

    public List query(DeviceIf de, List parameters) {
        // The parameter list must hold exactly one non-null PollUnit; anything else is logged and
        // returns null before the device object is touched.
        if ((de == null) || (parameters == null) || (parameters.size() != 1)
                || (parameters.get(0) == null)
                || !(parameters.get(0) instanceof PollUnit)) {
            AesLogImpl.getInstance().error1(AesLog.LOG_PORTAL,
                    "Invalid paramters.");
            return null;
        }
        // This sits outside any try block, so a missing key or a non-numeric value makes the
        // exception escape query instead of returning null.
        int maximumCollectionSize = (Integer.parseInt(portalParameters
                .getString("Portal.Inventory.maximumCollectionSize")));

        PollUnit unit = (PollUnit) parameters.get(0);

        // The device object is cast without a check, so only a RegionalWcs is accepted here.
        RegionalWcs regionalWcs = (RegionalWcs) de.getDeviceObject();

        // Only the first monitor info is consulted, so at least one entry is assumed; any status
        // other than 1 skips the whole poll.
        if (((WcsMonitorInfo) regionalWcs.getWcsMonitorInfos().get(0)).getStatus() != WcsMonitorInfo.ENUM_STATUS_UP) {
            AesLogImpl.getInstance().error(AesLog.LOG_PORTAL, "WCS ",
                    regionalWcs.getIpAddress(),
                    "is unavailable, skipping polling for LradIf");
            return null;
        }

        // Holds Long object IDs that will be deleted after collection; every ID that persist
        // reports is taken out, so only IDs seen in no page stay to be deleted.
        java.util.HashSet removedElements = new HashSet();
        // It starts with the LradIfs stored under this WCS's Lrads (an LradIf holds no WCS
        // address of its own); if the query fails, nothing is deleted.
        try {
            removedElements.addAll(ConfigurationService.getInstance().getPropertiesByQuery(new QueryCriteria(LradIf.class)
                    .setExpression(Exprs.eq("lazyLradIfParent.wcsAddress", regionalWcs.getIpAddress()))
                    .setResultType(Results.property("objectId"))));
        } catch (Exception e) {
            AesLogImpl.getInstance().error1(AesLog.LOG_PORTAL, "LradIf objects could not be retrieved from DB");
            AesLogImpl.getInstance().throwing(e);
        }

        AesLogImpl.getInstance().info1(AesLog.LOG_PORTAL,
                "Starting to poll for LradIf data");

        AesLogImpl.getInstance().info1(
                AesLog.LOG_PORTAL,
                "Attempting to establish collection session with: "
                        + regionalWcs.getIpAddress());
        // The session must exist before the stub is requested; an unreachable WCS logs its
        // message, any other failure is logged with throwing, and both end the poll.
        try {
            WSManager.getInstance().establishSessionWithWcs(regionalWcs, true);
        } catch (WcsUnreachableException wcue) {
            AesLogImpl.getInstance().error(AesLog.LOG_PORTAL,
                    "Unable to establish session with ",
                    regionalWcs.getIpAddress(),
                    " for inventory collection of LradIf");
            AesLogImpl.getInstance().error(AesLog.LOG_PORTAL, wcue.getMessage());
            return null;
        } catch (Exception e) {
            AesLogImpl.getInstance().throwing(e);
            return null;
        }

        AesLogImpl.getInstance().info1(
                AesLog.LOG_PORTAL,
                "Established session with: " + regionalWcs.getIpAddress()
                        + " for inventory collection of LradIf");

        InventoryApi stub = null;

        try {
            // Without a stub nothing can be fetched, so a failure here also ends the poll.
            stub = WSManager.getInstance().getInventoryApiWS(regionalWcs);
        } catch (Exception e) {
            AesLogImpl.getInstance().throwing(e);
            return null;
        }

        // One criteria object is reused for every page; only its start index changes inside the
        // loop.
        BaseInventoryCriteria criteria = new BaseInventoryCriteria();
        criteria.setStartIndex(0);
        criteria.setMaximumNumberOfItems(maximumCollectionSize);

        LradIfWs[] inventoryItems = null;
        boolean doneCollecting = false;
        long beginTime = 0;
        List managedObjects;
        // Example with a page size of 500: requests start at 0, 500, 1000 and so on, and the loop
        // stops at the first null or zero-length reply, even if an earlier page held fewer than
        // 500 items.
        while (!doneCollecting) {
            // A fresh list per page, so each persist call gets only this page's objects.
            managedObjects = new ArrayList();
            beginTime = System.currentTimeMillis();
            AesLogImpl.getInstance().info1(AesLog.LOG_PORTAL,
                    "Attempting to get inventory from: "
                            + regionalWcs.getIpAddress()
                            + " for LradIf with start index: "
                            + criteria.getStartIndex() + " and size: "
                            + criteria.getMaximumNumberOfItems());
            try {
                // A failure on any page returns at once; pages already persisted stay stored and
                // the removal step below is skipped.
                inventoryItems = stub.getInventoryOfLradIfs(criteria);
            } catch (Exception e) {
                AesLogImpl.getInstance().throwing(e);
                return null;
            }
            AesLogImpl.getInstance().info1(
                    AesLog.LOG_PORTAL,
                    "Completed getting inventory from: "
                            + regionalWcs.getIpAddress()
                            + " for LradIf in "
                            + (System.currentTimeMillis() - beginTime)
                            + " milliseconds");

            if ((inventoryItems != null)
                    && (inventoryItems.length != 0)) {
                AesLogImpl.getInstance().info1(
                        AesLog.LOG_PORTAL,
                        "Inventory data size from: "
                                + regionalWcs.getIpAddress()
                                + " for LradIf is: "
                                + inventoryItems.length);

                // create the list of managed objects
                for (int i = 0; i < inventoryItems.length; i++) {
                    // create managed object from inventory object
                    LradIf mo = new LradIf();
                    // copy the inventory data into the managed object
                    updateManagedObjectUsingWsObject(inventoryItems[i], mo);
                    // Every object takes the partition mask of the WCS it came from.
                    mo.setPartitionMask(regionalWcs.getPartitionMask());
                    managedObjects.add(mo);
                }

                // Moved forward before persisting, so that the continue on a null ID list and the
                // caught exception below both go on to the next page instead of asking for the
                // same one again.
                criteria.setStartIndex(criteria.getStartIndex()
                        + maximumCollectionSize);
                // output the managed objects back to persist
                try {
                    QueryResult output = new QueryResult(de, unit);
                    output
                            .addResult("LradIf", managedObjects);

                    // The returned list holds ManagedObject instances, which are cast when their
                    // IDs are matched below.
                    List objectIDs = unit.getOutput().persist(de, unit,
                            output, 0);
                    if (objectIDs == null) {
                        AesLogImpl
                                .getInstance()
                                .error(
                                        AesLog.LOG_PORTAL,
                                        de.getDeviceIpAddress(),
                                        "No return list from persist()!");
                        // The IDs of this page are unknown, so nothing is deleted after
                        // collection, which carries on with the next start index.
                        removedElements.clear();
                        continue;
                    }

                    Iterator iter = objectIDs.iterator();
                    ManagedObject currentManagedObject = null;
                    Long currentObjectId = null;
                    while (iter.hasNext()) {
                        currentManagedObject = (ManagedObject) iter.next();
                        // check the removedObjects list
                        // if it is on that list
                        // it it already exists, and therefore has not been
                        // removed...
                        currentObjectId = currentManagedObject
                                .getObjectId();
                        // HashSet.remove returns true only when the ID was present, which decides
                        // whether the object is traced as updated or added.
                        if (removedElements.remove(currentObjectId)) {
                            AesLogImpl.getInstance().trace(
                                    AesLog.LOG_PORTAL,
                                    "Updated object: " + currentObjectId);
                        } else {
                            AesLogImpl.getInstance().trace(AesLog.LOG_PORTAL,
                                    "Added object: " + currentObjectId);
                        }
                    }

                } catch (Exception ex) {
                    // A persist failure for one page is logged with the device address and unit
                    // name, nothing is deleted after collection, and collection goes on with the
                    // next page.
                    removedElements.clear();
                    String reason = "Exception when output PollUnit";
                    AesLogImpl.getInstance().trace4(AesLog.LOG_PORTAL,
                            de.getDeviceIpAddress(), reason, unit.getName(),
                            ex);
                }

            } else {
                AesLogImpl.getInstance().info1(
                        AesLog.LOG_PORTAL,
                        "Completed inventory collection from: "
                                + regionalWcs.getIpAddress()
                                + " for LradIf");
                // Apart from the early returns, this is the only way out of the loop.
                doneCollecting = true;
            }

        }
        /**
         * we need to remove any lradIfs that exist in N+1 but don't exist
         * in the inventory collection done to this point.
         */
        if (removedElements.size() > 0) {
            AesLogImpl.getInstance().info(AesLog.LOG_PORTAL,
                    "Removing deleted entities ...");
            UserTransaction transaction = null;
            try {
                try {
                    // All deletions share one transaction, so they are committed together when it
                    // ends.
                    transaction = PersistenceService.getInstance()
                            .beginTransaction("LradIf.query");
                    Iterator iterator = removedElements.iterator();
                    Long objectId = null;
                    while (iterator.hasNext()) {
                        objectId = (Long) iterator.next();
                        AesLogImpl.getInstance().info(AesLog.LOG_PORTAL,
                                "Removing object with ID:", objectId);
                        // Each deletion has its own try, so one failed delete is logged and the
                        // rest are still attempted.
                        try {
                            /*
                             * try removing the object, but if there is an error, don't
                             * stop trying to remove the others.
                             */
                            ConfigurationService.getInstance()
                                    .deleteObjectById(LradIf.class, objectId);
                        } catch (Exception ex) {
                            AesLogImpl.getInstance().error(AesLog.LOG_PORTAL,
                                    "Error removing object:", ex.getMessage());
                        }
                    }
                    // The commit flag is set only after every ID has been tried; if
                    // beginTransaction throws, transaction stays null and nothing is ended below.
                    transaction.setCommitOnEnd(true);
                } catch (TransactionException te) {
                    AesLogImpl.getInstance().error(AesLog.LOG_PORTAL,
                            "Error opening transaction:", te);
                }
            } finally {
                // The transaction is ended whether or not the commit flag was set, and an error
                // while ending is logged, not rethrown.
                if (transaction != null) {
                    try {
                        transaction.end();
                    } catch (Exception e) {
                        AesLogImpl.getInstance().error(AesLog.LOG_PORTAL, "Error closing transaction:", e);
                    }
                }
            }
        }

        // Results reach the caller only through the poll unit's persist calls, never through this
        // return value.
        return null;
    }

    /**
     * Copies the web service inventory data into the managed object and
     * resolves its parent Lrad by MAC address.
     * 
     * @param wsObject
     *                inventory object received from the web service
     * @param managedObject
     *                managed object to fill in
     */
    public void updateManagedObjectUsingWsObject(LradIfWs wsObject,
            LradIf managedObject) {

        // Every field is copied straight from the web service object with no conversion.
        managedObject.setMacAddress(wsObject.getMacAddress());
        managedObject.setSlotId(wsObject.getSlotId());
        managedObject.setIfType(wsObject.getIfType());
        managedObject.setIfTypeSubBand(wsObject.getIfTypeSubBand());
        managedObject.setLradIfName(wsObject.getLradIfName());
        managedObject.
                setPhyChannelAssignment(wsObject.getPhyChannelAssignment());
        managedObject.setChannelNumber(wsObject.getChannelNumber());
        managedObject.setPhyTxPowerControl(wsObject.getPhyTxPowerControl());
        managedObject.setPowerLevel(wsObject.getPowerLevel());
        managedObject.setAntennaType(wsObject.getAntennaType());
        managedObject.setAntennaMode(wsObject.getAntennaMode());
        managedObject.setAntennaDiversity(wsObject.getAntennaDiversity());
        managedObject.setNumberOfWlans(wsObject.getNumberOfWlans());
        managedObject.setOperStatus(wsObject.getOperStatus());
        managedObject.setAdminStatus(wsObject.getAdminStatus());
        managedObject.
                setPreviousChannelNumber(wsObject.getPreviousChannelNumber());
        managedObject
                .setLastChannelUpdateTime(wsObject.getLastChannelUpdateTime());
        managedObject.
                setPreviousPowerLevel(wsObject.getPreviousPowerLevel());
        managedObject
                .setLastPowerLevelUpdateTime(wsObject.
                        getLastPowerLevelUpdateTime());

        managedObject.setSwitchPort(wsObject.getSwitchPort());
        managedObject.setNumberOfClients(wsObject.getNumberOfClients());
        managedObject.setWlanOverride(wsObject.getWlanOverride());
        managedObject.setAntennaOptions(wsObject.getAntennaOptions());
        managedObject.setApSniffEnable(wsObject.getApSniffEnable());
        managedObject.setSniffChannelNumber(wsObject.getSniffChannelNumber());
        managedObject
                .setSniffServerIpAddress(wsObject.getSniffServerIpAddress());
        managedObject.setChannelListStr(wsObject.getChannelListStr());
        managedObject.setAntennaGain(wsObject.getAntennaGain());
        managedObject.setPowerListStr(wsObject.getPowerListStr());
        managedObject
                .setRegDomainSupported(wsObject.getRegDomainSupported());
        managedObject
                .setMfpVersionSupported(wsObject.getMfpVersionSupported());
        managedObject
                .setMfpProtectionCapability(wsObject.getMfpProtectionCapability());
        managedObject.
                setMfpValidationCapability(wsObject.getMfpValidationCapability());
        // Boolean fields of the web service object are read through is-prefixed getters.
        managedObject.setLocationmodeEnable(wsObject.isLocationmodeEnable());
        managedObject.setLomFirstChannel(wsObject.getLomFirstChannel());
        managedObject.setLomSecondChannel(wsObject.getLomSecondChannel());
        managedObject.setLomThirdChannel(wsObject.getLomThirdChannel());
        managedObject.setLomFourthChannel(wsObject.getLomFourthChannel());
        managedObject.setIsBackhaul(wsObject.isIsBackhaul());
        managedObject.setBssId(wsObject.getBssId());
        managedObject.setCountryString(wsObject.getCountryString());
        managedObject.setTrackingOptimizedModeCommon(wsObject.isTrackingOptimizedModeCommon());
        managedObject.setMacAddress(wsObject.getMacAddress());
        managedObject.setSlotId(wsObject.getSlotId());
        managedObject.setIfType(wsObject.getIfType());
        managedObject.setIfTypeSubBand(wsObject.getIfTypeSubBand());
        managedObject.setLradIfName(wsObject.getLradIfName());
        managedObject.setChannelNumber(wsObject.getChannelNumber());
        managedObject.setPowerLevel(wsObject.getPowerLevel());
        managedObject.setOperStatus(wsObject.getOperStatus());
        managedObject.setAdminStatus(wsObject.getAdminStatus());
        managedObject.setNumberOfClients(wsObject.getNumberOfClients());
        managedObject.setLradEthernetMac(wsObject.getLradEthernetMac());
        managedObject.setIpAddress(wsObject.getIpAddress());
        managedObject
                .setConvertedApIpAddress(wsObject.getConvertedApIpAddress());
        managedObject
                .setConvertedDeviceIpAddress(wsObject
                        .getConvertedDeviceIpAddress());
        managedObject.setAntennaAngle(wsObject.getAntennaAngle());
        managedObject.setAntennaElevAngle(wsObject.getAntennaElevAngle());
        managedObject.setAntennaPatternName(wsObject.getAntennaPatternName());
        managedObject.setAntennaGain(wsObject.getAntennaGain());
        managedObject.setPowerListStr(wsObject.getPowerListStr());
        managedObject.setIsBackhaul(wsObject.isIsBackhaul());
        managedObject.setDeviceIpAddress(wsObject.getDeviceIpAddress());
        managedObject.setProvisionState(wsObject.getProvisionState());

        // handle the parent resolution
        Properties filterProperties = new Properties();
        Lrad mrtt = null;
        Properties props = new Properties();
        // The parent is found by the parent MAC address; when it is null the method returns and
        // the object keeps no parent, though the caller still persists it.
        String lradMac = wsObject.getParentMacAddress();
        if (lradMac == null)
            return;

        // The Lrad lookup uses the macAddress key property alone.
        props.put("macAddress", lradMac);

        try {
            // If the lookup throws, it is traced and the object is left without a parent; the
            // caller still adds and persists it.
            mrtt = (Lrad) ConfigurationService.getInstance().getObjectByKeyProperties(
                    "Lrad", props);
        } catch (Exception e) {
            AesLogImpl.getInstance().trace1(AesLog.LOG_PORTAL,
                    "Lrad parent was not found in DB");
            return;
        }
        // Whatever the lookup returned is set as the parent without a null check.
        managedObject.setParent(mrtt);
    }

}

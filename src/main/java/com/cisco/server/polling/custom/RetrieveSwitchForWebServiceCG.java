/*
 * Mirrors a remote WCS's switch inventory into the local database through its web-service API.
 * query first records the ids of every local Switch whose wcsAddress is this WCS, opens a session,
 * and then pages through the remote inventory in blocks of the configured maximum collection size.
 * Each page is turned into new Switch objects and persisted through the poll unit's output, and
 * ids returned by persist are struck from the recorded set. When a page comes back empty, the ids
 * still left belong to switches the WCS no longer reports, and they are deleted in one
 * transaction. The method always returns null; its results reach the database only through
 * persistence.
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
import com.cisco.server.managedobjects.bridge.Network;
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
import com.cisco.ws.client.SwitchWs;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;

/**
 * This class retrieves Switch Data from WCS by using web service and 
 * updates the local database.
 */
public class RetrieveSwitchForWebServiceCG implements JavaTableQueryIf {
    // Holds reference to outside resource bundle where the max size of
    // data retrieved from WCS is defined.
    private static final ResourceBundle portalParameters = ResourceBundle
            .getBundle("com.cisco.server.resources.PortalParameters");

    /**
     * Expects list to hold exactly one non-null PollUnit, whose output persists each page, and the
     * device object must be a RegionalWcs. Anything else is logged and answered with null.
     */
    public List query(DeviceIf di, List list) {
        // Checks to make sure values in List are not null and has expected
        // Object type
        if (di == null || list == null || (list.size() != 1)
                || (list.get(0) == null) || !(list.get(0) instanceof PollUnit)) {
            AesLogImpl.getInstance().error1(AesLog.LOG_PORTAL,
                    "Invalid paramters.");

            return null;
        }

        // Maximum size of data needs to be retrieved from WCS
        int maxCollectionSize = Integer.parseInt(portalParameters
                .getString("Portal.Inventory.maximumCollectionSize"));
        PollUnit pu = (PollUnit) list.get(0);
        RegionalWcs wcs = (RegionalWcs) di.getDeviceObject();

        // Verifies WCS reachability
        if (((WcsMonitorInfo) wcs.getWcsMonitorInfos().get(0)).getStatus() != WcsMonitorInfo.ENUM_STATUS_UP) {
            // Only the first monitor info's status is checked. Any value other than 1 skips the
            // whole poll without touching the database.
            AesLogImpl.getInstance().error(AesLog.LOG_PORTAL, "WCS ",
                    wcs.getIpAddress(),
                    "is unavailable, skipping polling for Switch");

            return null;
        }

        // Keeps ids for all Switch objects retrieved from the local DB
        HashSet objectIdsToDelete = new HashSet();

        // If this lookup fails, the set stays empty: the poll still runs, but no stale switch is
        // deleted at the end.
        try {
            QueryCriteria qc = new QueryCriteria(Switch.class).setExpression(Exprs
                    .eq("wcsAddress", wcs.getIpAddress()));
            qc.setFirstResult(0);
            // Only the objectId property is fetched, so each element is a Long rather than a full
            // Switch.
            qc.setResultType(Results.property("objectId"));

            List objectIds = ConfigurationService.getInstance()
                    .getPropertiesByQuery(qc);
            if (objectIds != null) {
                AesLogImpl.getInstance().trace(AesLog.LOG_PORTAL,
                        "Switch instances retrieved from current inventory: " +
                        objectIds.size());

                // Duplicate ids collapse in the HashSet, so each id is deleted at most once.
                for (int i = 0; i < objectIds.size(); i++) {
                    Long objectId = (Long) objectIds.get(i);
                    objectIdsToDelete.add(objectId);
                    AesLogImpl.getInstance().trace(AesLog.LOG_PORTAL,
                            "Found object with ID:", objectId);
                }
            }
        } catch (Exception ee) {
            AesLogImpl.getInstance().error1(AesLog.LOG_PORTAL,
                    "Switch objects could not be retrieved from DB");
            AesLogImpl.getInstance().throwing(ee);
        }

        AesLogImpl.getInstance().info1(AesLog.LOG_PORTAL,
                "Starting to poll for Switch data");
        AesLogImpl.getInstance().info1(AesLog.LOG_PORTAL,
                "Attempting to establish collection session with: " +
                wcs.getIpAddress());

        // Establishes session and returns if session cannot be established
        try {
            // A WcsUnreachableException has its message logged, and any other failure is logged
            // through throwing. Both end the poll before any remote inventory is read, leaving
            // local data untouched.
            WSManager.getInstance().establishSessionWithWcs(wcs, true);
        } catch (WcsUnreachableException ex) {
            AesLogImpl.getInstance().error(AesLog.LOG_PORTAL,
                    "Unable to establish session with ", wcs.getIpAddress(),
                    " for inventory collection of Switch");
            AesLogImpl.getInstance().error(AesLog.LOG_PORTAL, ex.getMessage());

            return null;
        } catch (Exception ex) {
            AesLogImpl.getInstance().throwing(ex);

            return null;
        }

        AesLogImpl.getInstance().info1(AesLog.LOG_PORTAL,
                "Established session with: " + wcs.getIpAddress() +
                " for inventory collection of Switch");

        SwitchWs[] switchs = null;
        InventoryApi inventoryApi = null;

        try {
            // Gets an instance of InventoryApi for Switch
            inventoryApi = WSManager.getInstance().getInventoryApiWS(wcs);
        } catch (Exception e) {
            AesLogImpl.getInstance().throwing(e);

            return null;
        }

        // Paging starts at index 0 and asks for maxCollectionSize items per call. The start index
        // then advances by that same amount after each page, so with a size of 500 the calls start
        // at 0, 500, 1000 and so on.
        BaseInventoryCriteria baseInventoryCriteria = new BaseInventoryCriteria();
        baseInventoryCriteria.setStartIndex(0);
        baseInventoryCriteria.setMaximumNumberOfItems(maxCollectionSize);

        long startTime = 0;
        List addOrUpdateMos = null;

        // The loop has no exit condition of its own. It ends only when a page is null or empty,
        // after the cleanup, or when the remote call throws.
        do {
            // A fresh list is made for each page, so each persist call receives only that page's
            // switches.
            addOrUpdateMos = new ArrayList();
            startTime = System.currentTimeMillis();
            AesLogImpl.getInstance().info1(AesLog.LOG_PORTAL,
                    "Attempting to get inventory from: " + wcs.getIpAddress() +
                    " for Switch with start index: " +
                    baseInventoryCriteria.getStartIndex() + " and size: " +
                    baseInventoryCriteria.getMaximumNumberOfItems());

            try {
                // Retrieves inventory data according to
                // BaseInventoryCriteria settings
                switchs = inventoryApi.getInventoryOfSwitchs(baseInventoryCriteria);
            } catch (Exception e) {
                AesLogImpl.getInstance().throwing(e);

                // A failing page abandons the poll. Pages already persisted stay, and nothing is
                // deleted, because the cleanup runs only after an empty page.
                return null;
            }

            AesLogImpl.getInstance().info1(AesLog.LOG_PORTAL,
                    "Completed getting inventory from: " + wcs.getIpAddress() +
                    " for Switch in " +
                    (System.currentTimeMillis() - startTime) +
                    " milliseconds");

            // No more inventory data to retrieve from WCS
            if ((switchs == null) || (switchs.length == 0)) {
                // An empty page marks the end of the inventory. Whatever ids remain in
                // objectIdsToDelete were never returned by persist for any page.
                AesLogImpl.getInstance().info1(AesLog.LOG_PORTAL,
                        "Completed inventory collection from: " +
                        wcs.getIpAddress() + " for Switch");

                // remove all unmanaged Switch's from DB.
                if (objectIdsToDelete.size() > 0) {
                    AesLogImpl.getInstance().info(AesLog.LOG_PORTAL,
                            "Removing deleted entities ...");

                    UserTransaction ut = null;

                    try {
                        // All deletions share one transaction. If a single delete fails, it is
                        // logged and the loop moves on to the next id.
                        ut = PersistenceService.getInstance().beginTransaction("Switch.query");

                        for (Iterator i = objectIdsToDelete.iterator();
                                i.hasNext();) {
                            Long objectId = (Long) i.next();
                            AesLogImpl.getInstance().info(AesLog.LOG_PORTAL,
                                    "Removing object with ID:", objectId);

                            try {
                                ConfigurationService.getInstance()
                                        .deleteObjectById(Switch.class,
                                        objectId);
                            } catch (Exception ex) {
                                AesLogImpl.getInstance().error(AesLog.LOG_PORTAL,
                                        "Error removing object:",
                                        ex.getMessage());
                            }
                        }

                        // The commit-on-end flag is set only when every id has been visited
                        // without a TransactionException. The finally block calls end() on any
                        // transaction that was opened, whether or not the flag was set.
                        ut.setCommitOnEnd(true);
                    } catch (TransactionException ex) {
                        AesLogImpl.getInstance().error(AesLog.LOG_PORTAL,
                                "Error opening transaction:", ex);
                    } finally {
                        if (ut != null) {
                            try {
                                ut.end();
                            } catch (Exception e) {
                                AesLogImpl.getInstance().error(AesLog.LOG_PORTAL,
                                        "Error closing transaction:", e);
                            }
                        }
                    }
                }

                // The method returns null here as well, so callers never receive the switch list.
                return null;
            }

            AesLogImpl.getInstance().info1(AesLog.LOG_PORTAL,
                    "Inventory data size from: " + wcs.getIpAddress() +
                    " for Switch is: " + switchs.length);

            Switch mo;

            // Updates inventory data with values retrieved from WCS
            for (int i = 0; i < switchs.length; i++) {
                // A new Switch is built for every record rather than loading the stored row.
                // Matching it to an existing row is left to persist, whose returned objects carry
                // the ids checked below.
                mo = new Switch();
                updateManagedObjectUsingWsObject(switchs[i], mo);
                // The wcsAddress set here is what the opening query filters on, so switches stored
                // now are found as this WCS's inventory on the next poll.
                mo.setWcsAddress(wcs.getIpAddress());
                mo.setPartitionMask(wcs.getPartitionMask());
                addOrUpdateMos.add(mo);
            }

            // baseInventoryCriteria is set to advance to the next inventory
            baseInventoryCriteria.setStartIndex(baseInventoryCriteria.getStartIndex() +
                maxCollectionSize);

            // Results outputs
            try {
                // The page is wrapped as the "Switch" result of this device and poll unit, which
                // is the form the output's persist call takes.
                QueryResult newResults = new QueryResult(di, pu);
                newResults.addResult("Switch", addOrUpdateMos);
                List returnMos = pu.getOutput().persist(di, pu, newResults, 0L);

                if (returnMos == null) {
                    AesLogImpl.getInstance().error(AesLog.LOG_PORTAL,
                            di.getDeviceIpAddress(),
                            "No return list from persist()!");
                    objectIdsToDelete.clear();
                } else {
                    for (Iterator rmIterator = returnMos.iterator();
                            rmIterator.hasNext();) {
                        ManagedObject mOb = (ManagedObject) rmIterator.next();

                        // remove returns true only for an id recorded at the start, so a returned
                        // object is logged as updated if it already existed locally and as added
                        // otherwise. Either way, it is no longer a candidate for deletion.
                        if (objectIdsToDelete.remove(mOb.getObjectId())) {
                            AesLogImpl.getInstance().trace(AesLog.LOG_PORTAL,
                                    "Updated object: " + mOb.getObjectId());
                        } else {
                            AesLogImpl.getInstance().trace(AesLog.LOG_PORTAL,
                                    "Added object: " + mOb.getObjectId());
                        }
                    }
                }
            } catch (Exception e) {
                // A persist failure is traced, and the loop moves on to the next page. Since that
                // page's ids cannot be told apart, no switch is deleted at the end of this poll.
                AesLogImpl.getInstance().trace4(AesLog.LOG_PORTAL,
                        di.getDeviceIpAddress(), "Exception when " +
                        "output PollUnit", pu.getName(), e);
                objectIdsToDelete.clear();
            }
        } while (true);
    }

    /**
     * This method extracts data from the inventory WebService object
     * and copies it into the managed object.
     * 
     * @param wsObj is reference to WebService content
     * @param mob managed object to update
     */
    public void updateManagedObjectUsingWsObject(SwitchWs wsObj, Switch mob) {
        mob.setSwitchName(wsObj.getSwitchName());
        mob.setSwitchLocation(wsObj.getSwitchLocation());
        mob.setSwitchSysContact(wsObj.getSwitchSysContact());
        mob.setProductVersion(wsObj.getProductVersion());
        mob.setSaveConfig(wsObj.isSaveConfig());
        mob.setLastBackupTime(wsObj.getLastBackupTime());
        mob.setAutoRefresh(wsObj.isAutoRefresh());
        mob.setAutoRefreshWithDelete(wsObj.isAutoRefreshWithDelete());
        mob.setAutoRefreshSettings(wsObj.isAutoRefreshSettings());
        mob.setAutoRestore(wsObj.isAutoRestore());
        mob.setAutoProvision(wsObj.isAutoProvision());
        mob.setAcsLradIfUpDownTrapCount(wsObj.getAcsLradIfUpDownTrapCount());
        mob.setAcsLradTrapCount(wsObj.getAcsLradTrapCount());
        mob.setAcsLradIfLoadProfileTrapCount(wsObj.getAcsLradIfLoadProfileTrapCount());
        mob.setAcsLradIfNoiseProfileTrapCount(wsObj.getAcsLradIfNoiseProfileTrapCount());
        mob.setAcsLradIfInterferenceProfileTrapCount(wsObj
                .getAcsLradIfInterferenceProfileTrapCount());
        mob.setAcsLradIfCoverageProfileTrapCount(wsObj.getAcsLradIfCoverageProfileTrapCount());
        mob.setLradIfUpDownTrapCount(wsObj.getLradIfUpDownTrapCount());
        mob.setLradTrapCount(wsObj.getLradTrapCount());
        mob.setLradIfLoadProfileTrapCount(wsObj.getLradIfLoadProfileTrapCount());
        mob.setLradIfNoiseProfileTrapCount(wsObj.getLradIfNoiseProfileTrapCount());
        mob.setLradIfInterferenceProfileTrapCount(wsObj
                .getLradIfInterferenceProfileTrapCount());
        mob.setLradIfCoverageProfileTrapCount(wsObj.getLradIfCoverageProfileTrapCount());
        mob.setReachable(wsObj.isReachable());
        mob.setSwitchType(wsObj.getSwitchType());
        mob.setConvertedDeviceIpAddress(wsObj.getConvertedDeviceIpAddress());
        mob.setAuditStatus(wsObj.getAuditStatus());
        mob.setAuditTime(wsObj.getAuditTime());
        mob.setDot11aClientCount(wsObj.getDot11AClientCount());
        mob.setDot11bClientCount(wsObj.getDot11BClientCount());
        mob.setSnmpPortNumber(wsObj.getSnmpPortNumber());
        mob.setTrapPortNumber(wsObj.getTrapPortNumber());
        mob.setReadSnmpVersion(wsObj.getReadSnmpVersion());
        mob.setReadAuthType(wsObj.getReadAuthType());
        mob.setReadPrivType(wsObj.getReadPrivType());
        mob.setReadRetries(wsObj.getReadRetries());
        mob.setReadTimeout(wsObj.getReadTimeout());
        mob.setWriteSnmpVersion(wsObj.getWriteSnmpVersion());
        mob.setWriteAuthType(wsObj.getWriteAuthType());
        mob.setWritePrivType(wsObj.getWritePrivType());
        mob.setWriteRetries(wsObj.getWriteRetries());
        mob.setWriteTimeout(wsObj.getWriteTimeout());
        mob.setSysOid(wsObj.getSysOid());
        mob.setDeviceIpAddress(wsObj.getDeviceIpAddress());
        mob.setProvisionState(wsObj.getProvisionState());

        Properties keyProps = new Properties();
        int deviceIpAddress = 0;
        Network nw = null;
        keyProps = new Properties();

        // The parent link is set only when the record names a parent IP. With no parent IP, or
        // when the Network lookup throws, the method returns with every other field copied and the
        // parent left unset.
        String parentIpAddress = wsObj.getParentIpAddress();

        if (parentIpAddress == null) {
            return;
        }

        // The parent Network is found by its ipAddress key property, matched against the record's
        // parent IP.
        keyProps.put("ipAddress", parentIpAddress);

        try {
            nw = (Network) ConfigurationService.getInstance()
                    .getObjectByKeyProperties("Network", keyProps);
        } catch (Exception e) {
            AesLogImpl.getInstance().trace1(AesLog.LOG_PORTAL,
                    "Network parent was not found in DB");

            return;
        }

        // If the lookup returns null without throwing, the parent is set to null.
        mob.setParent(nw);
    }
}

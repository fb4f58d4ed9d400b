/*
 * Merges polled 802.11n radio settings into the matching stored LradIfDot11n record. It extracts
 * the polled object from the query result and looks up the stored record by MAC address and slot.
 * It resolves the parent LradIf, from the record or by a second query, and then the grandparent
 * Lrad's associated switch. The switch's product version decides which bandwidth field is copied.
 * The stored record is re-read and saved while the AP's tree lock is held. Every path returns
 * false, whether the record was skipped, failed or saved.
 */
package com.cisco.server.polling.custom;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.util.AesVersion;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.managedobjects.lrad.LradIf;
import com.cisco.server.managedobjects.lrad.LradIfDot11n;
import com.cisco.server.polling.driver.DeviceIf;
import com.cisco.server.polling.driver.OutputObject;
import com.cisco.server.polling.driver.PreRecordJavaCallIf;
import com.cisco.server.polling.driver.QueryResult;
import com.cisco.server.services.ConfigurationService;

import java.util.ArrayList;
import java.util.List;

/**
 * Pre-record processor for LradIfDot11n polling. Copies the polled 802.11n
 * fields onto the LradIfDot11n object stored in the database.
 */

public class PreProcessLradIfDot11n implements PreRecordJavaCallIf {
    /**
     * Used as the source tag in every log call.
     */
    private String CLASSNAME = "PreProcessLradIfDot11n";

    /**
     * keys, together with outputObject's key names, select the polled row within result.
     * pollUnitRunStartTime and systemTimingParameters are not read.
     */
    public boolean invoke(DeviceIf deviceIf, QueryResult result, Object[] keys, OutputObject outputObject, long pollUnitRunStartTime, List systemTimingParameters)
            throws Exception {

        AesLogImpl.getInstance().trace(AesLog.LOG_STATUS_POLL, CLASSNAME, "Begin PreProcess");
        if (result == null) {
            AesLogImpl.getInstance().error(AesLog.LOG_STATUS_POLL, CLASSNAME, "Empty QueryResult");
            return false;
        }
        Object object = null;

        LradIfDot11n snmpLradIfDot11n = null;

        try {
            // get snmpLradIfDot11n POJO from SNMP
            snmpLradIfDot11n = (LradIfDot11n) result.getObject("LradIfDot11n", outputObject.getKeys(), keys);

        } catch (Exception e) {
            // log a suitable message about the invalid output object.

            AesLogImpl.getInstance().error(AesLog.LOG_STATUS_POLL, deviceIf.getDeviceIpAddress(), CLASSNAME, "Invalid output object.", keys, e);
            // An exception during extraction means the row could not be mapped to an LradIfDot11n,
            // so the record is skipped.
            return false;
        }

        if (snmpLradIfDot11n == null) {
            // A row that yields no object is skipped without logging.
            return false;
        }

        ConfigurationService cs = ConfigurationService.getInstance();

        // Query dbLradIfDot11n and dbLradIf
        LradIfDot11n dbLradIfDot11n = null;
        LradIf dbLradIf = null;

        try {
            QueryCriteria query = new QueryCriteria(LradIfDot11n.class);
            query.setExpression(Exprs.eq("macAddress", snmpLradIfDot11n.getMacAddress()).and(Exprs.eq("slotId", snmpLradIfDot11n.getSlotId())));

            // If no stored record matches, getParent throws. The catch only traces this, and the
            // null check below then skips the record.
            dbLradIfDot11n = (LradIfDot11n) cs.getObjectByKeyQuery(query);
            dbLradIf = (LradIf) dbLradIfDot11n.getParent();

        } catch (Exception ex) {
            AesLogImpl.getInstance().trace(AesLog.LOG_STATUS_POLL, CLASSNAME, "Exception querying LradIfDot11n", ex.getMessage());

        }
        if (dbLradIfDot11n == null) {
            AesLogImpl.getInstance().trace(AesLog.LOG_STATUS_POLL, CLASSNAME, "Invalid Dot11n Object. Skipping Record");
            return false;
        }

        // The stored record may come back without its parent, so the LradIf is looked up
        // separately with the same MAC and slot.
        if (dbLradIf == null) {
            try {
                QueryCriteria query = new QueryCriteria(LradIf.class);
                query.setExpression(Exprs.eq("macAddress", snmpLradIfDot11n.getMacAddress()).and(Exprs.eq("slotId", snmpLradIfDot11n.getSlotId())));

                dbLradIf = (LradIf) cs.getObjectByKeyQuery(query);

            } catch (Exception ex) {
                AesLogImpl.getInstance().trace(AesLog.LOG_STATUS_POLL, CLASSNAME, "Exception querying LradIf", ex.getMessage(), "Parent Object for ", snmpLradIfDot11n.getMacAddress(),
                        "Slot", snmpLradIfDot11n.getSlotId(), "not found in DB. Skipping Record");
                return false;

            }
        }
        if (dbLradIf == null) {
            AesLogImpl.getInstance().trace(AesLog.LOG_STATUS_POLL, CLASSNAME, "Invalid LradIf Object.", "Parent Object for ", snmpLradIfDot11n.getMacAddress(), "Slot",
                    snmpLradIfDot11n.getSlotId(), "not found in DB. Skipping Record");
            return false;
        }
        
        // Holds the single MAC address whose LRAD tree is locked for the update.
        List macList = new ArrayList();
        boolean treeLocked = false;
        try {

            Lrad dbLrad = (Lrad) dbLradIf.getParent();
            Switch associatedSwitch = dbLrad.getAssociatedSwitch();
            int pause = 0;
            // With no switch there is no version to choose the bandwidth field, so the record is
            // skipped. The finally block still runs but frees nothing, because no lock is held
            // yet.
            if (associatedSwitch == null) {
                AesLogImpl.getInstance().trace(AesLog.LOG_STATUS_POLL, CLASSNAME, "Cannot find Associated Switch for AP", dbLrad.getMacAddress(), "Skipping Record");
                return false;
            }

            boolean isDot11nAcVersion = false;
            AesVersion dot11nAcBaseVersion = new AesVersion("5.1.85.0");
            AesVersion currentVersion = new AesVersion(associatedSwitch.getProductVersion());

            // At or above the base version the polled channelBW field is used; below it, the
            // channelBandwidth field is used. Only the chosen field is copied.
            if (currentVersion.compareTo(dot11nAcBaseVersion) >= 0) {
                isDot11nAcVersion = true;
            }

            macList.add(dbLradIfDot11n.getMacAddress());

            AesLogImpl.getInstance().trace(AesLog.LOG_STATUS_POLL, CLASSNAME, "Update LradIfDot11n. Acquiring LradTreeLocks", "...");

            // The record is read again and updated under the lock, so the save does not overwrite
            // concurrent changes. treeLocked is set only after acquisition succeeds, so finally
            // frees only locks actually held.
            cs.acquireLradTreeLocks(macList, CLASSNAME);
            treeLocked = true;

            QueryCriteria lockedQuery = new QueryCriteria(LradIfDot11n.class);
            lockedQuery.setExpression(Exprs.eq("macAddress", snmpLradIfDot11n.getMacAddress()).and(Exprs.eq("slotId", snmpLradIfDot11n.getSlotId())));
            // The record is re-read with the same MAC and slot while the lock is held. The copy
            // read earlier is used only to reach the parent and the switch.
            dbLradIfDot11n = (LradIfDot11n) cs.getObjectByKeyQuery(lockedQuery);

            // Update Values

            dbLradIfDot11n.setIfType11nCapable(snmpLradIfDot11n.getIfType11nCapable());

            if (isDot11nAcVersion) {
                if (snmpLradIfDot11n.getChannelBW() > 0) {
                    dbLradIfDot11n.setChannelBW(snmpLradIfDot11n.getChannelBW());
                }
            } else {
                if (snmpLradIfDot11n.getChannelBandwidth() > 0) {
                    dbLradIfDot11n.setChannelBandwidth(snmpLradIfDot11n.getChannelBandwidth());
                }
            }

            if (snmpLradIfDot11n.getExtensionChannel() > 0) {
                dbLradIfDot11n.setExtensionChannel(snmpLradIfDot11n.getExtensionChannel());
            }

            // persist

            LradIfDot11n updatedLradIfDot11n = (LradIfDot11n) cs.saveObject(dbLradIfDot11n);

            AesLogImpl.getInstance().trace(AesLog.LOG_STATUS_POLL, CLASSNAME, "Updated LradIfDot11n. Mac:", snmpLradIfDot11n.getMacAddress(), "Slot:", snmpLradIfDot11n.getSlotId());
        } catch (InternalException ex) {
            // Each failure type is traced and turned into a false return, and the finally block
            // runs after any of them.
            AesLogImpl.getInstance().trace(AesLog.LOG_STATUS_POLL, CLASSNAME, "InternalException persisting LradIfDot11n Parameters", ex.getMessage());
            return false;
        } catch (ValidationException vex) {
            AesLogImpl.getInstance().trace(AesLog.LOG_STATUS_POLL, CLASSNAME, "ValidationException persisting LradIfDot11n Parameters", vex.getMessage());
            return false;

        } catch (ObjectNotFoundException oex) {
            AesLogImpl.getInstance().trace(AesLog.LOG_STATUS_POLL, CLASSNAME, "ObjectNotFoundException persisting LradIfDot11n Parameters", oex.getMessage());
            return false;

        } catch (Exception e) {
            AesLogImpl.getInstance().trace(AesLog.LOG_STATUS_POLL, CLASSNAME, "Unknown Exception persisting LradIfDot11n Parameters", "Class:", e.getClass().getName(), "Message:",
                    e.getMessage());
            return false;

        } finally {
            AesLogImpl.getInstance().trace(AesLog.LOG_STATUS_POLL, CLASSNAME, "Freeing LradTreeLocks", "...");
            try {
                if (treeLocked) {
                    cs.freeLradTreeLocks(macList);
                }
            } catch (Exception fe) {

            }
            AesLogImpl.getInstance().trace(AesLog.LOG_STATUS_POLL, CLASSNAME, "Freed LradTreeLocks", "...");
        }
        // Reached only after a successful save, and the result is still false.
        return false;
    }
}

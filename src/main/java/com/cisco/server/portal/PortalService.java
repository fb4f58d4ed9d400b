/*
 * Registers new regional WCS servers and updates existing ones as a lazily awaited singleton. Each
 * public operation opens a persistence transaction and checks that the server answers, first on
 * its service port and then by host ping. It then stores the object through ConfigurationService
 * and opens a session through WSManager. Adding a server also fetches monitor data, checks version
 * compatibility, records monitor info, partition membership and client counts, and queues a
 * background inventory poll. The transaction's commit flag is set only as the last step of a fully
 * successful path, and `end()` always runs in `finally`.
 */
package com.cisco.server.portal;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.util.AesVersion;
import com.cisco.common.persistence.transaction.TransactionException;
import com.cisco.common.persistence.transaction.UserTransaction;
import com.cisco.server.common.errors.CommonErrorCodes;
import com.cisco.server.common.errors.DuplicateObjectException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.InvalidArgumentException;
import com.cisco.server.common.errors.ManagedObjectsErrorCodes;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.common.errors.WcsUnreachableException;
import com.cisco.server.managedobjects.admin.NavigatorPartition;
import com.cisco.server.managedobjects.portal.RegionalWcs;
import com.cisco.server.managedobjects.portal.WcsMonitorInfo;
import com.cisco.server.managedobjects.report.ClientCount;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.repository.MetadataRepository;
import com.cisco.server.polling.driver.PollDriver;
import com.cisco.server.polling.driver.PollTask;
import com.cisco.server.polling.driver.TransientWcsSrvMgr;
import com.cisco.server.polling.driver.WcsSrvDeviceMgr;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.EventService;
import com.cisco.server.services.MonitorService;
import com.cisco.server.services.PersistenceService;
import com.cisco.server.util.NavigatorToWCSVersion;
import com.cisco.server.util.ThreadPoolCallback;
import com.cisco.server.util.ThreadPoolTask;
import com.cisco.server.util.ThreadPools;
import com.cisco.server.util.Version;
import com.cisco.ws.client.MonitorApi;
import com.cisco.ws.client.WSException;
import com.cisco.ws.client.WcsMonitorData;

import java.net.UnknownHostException;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.xml.rpc.ServiceException;

import org.hibernate.cfg.DefaultNamingStrategy;
import org.hibernate.cfg.NamingStrategy;

public class PortalService implements CommonErrorCodes, ManagedObjectsErrorCodes {
    /**
     * Each reachability check, on the service port and then on the host, is given this many
     * seconds.
     */
    private static final int PING_TIMEOUT_SECS = 15;

    /**
     * Set once inside `createInstance` while holding `_initMonitor`; `getInstance` waits on the
     * same monitor until this is non-null.
     */
    private static volatile PortalService instance = null;

    private static final Object _initMonitor = new Object();

    /**
     * Computed once in the constructor, so metadata registered after the singleton is created is
     * not reflected here.
     */
    private HashSet<String> inventoryClassList;

    private PortalService() {
        inventoryClassList = computeInventoryList();
    }

    /**
     * Idempotent: later calls find `instance` already set and do nothing. `notifyAll` releases
     * every thread blocked in `getInstance`.
     */
    public static void createInstance() {

        synchronized (_initMonitor) {
            if (instance == null) {
                instance = new PortalService();
                _initMonitor.notifyAll();
            }
        }
        return;
    }

    /**
     * Blocks until `createInstance` has run. The `while` loop re-checks after every wakeup, and an
     * interrupt does not end the wait: the loop simply waits again.
     */
    public static PortalService getInstance() {

        if (instance == null) {
            synchronized (_initMonitor) {
                while (instance == null) {
                    try {
                        _initMonitor.wait();
                    } catch (InterruptedException ie) {
                    }
                }
            }
        }
        return instance;
    }

    /**
     * Returns the singleton's own set rather than a copy, so changes made by a caller are seen by
     * every other caller.
     */
    public HashSet<String> getInventoryClassList() {
        return inventoryClassList;
    }

    /**
     * Rethrows a failure from ending a transaction whose commit was requested.
     */
    private static void rethrowEndFailure(Exception e) throws TransactionException {
        if (e instanceof TransactionException) {
            throw (TransactionException) e;
        }
        if (e instanceof RuntimeException) {
            throw (RuntimeException) e;
        }
        throw new RuntimeException(e);
    }

    /**
     * Collects the class names whose metadata both names a web-services poll task and declares a
     * field named exactly "wcsAddress". For example, a class with a poll task name but no such
     * field is left out, and so is a class with that field but a null or empty task name.
     */
    public HashSet computeInventoryList() {

        NamingStrategy ns = DefaultNamingStrategy.INSTANCE;

        HashSet className = new HashSet();
        for (ClassMetadata cMd : (Collection<ClassMetadata>) MetadataRepository.classNameToMetadataList
                .values()) {
            // Checking for null first avoids calling `length()` on a missing task name; null and
            // empty names are treated alike.
            if ((cMd.generateWebServicesPollTaskName == null)
                    || (cMd.generateWebServicesPollTaskName.length() <= 0)) {
                continue;
            }
            // Linear scan over the fields that stops at the first field named "wcsAddress".
            boolean found = false;
            FieldMetadata fMd = null;
            for (FieldMetadata fieldMetadata : cMd.fieldMetadataList) {
                fMd = fieldMetadata;
                if ((fMd.fieldName.equals("wcsAddress"))) {
                    found = true;
                    break;
                }
            }

            if (found) {

                className.add(cMd.className);
            }
        }

        return className;

    }

    /**
     * Validates reachability, persists the changed record, then reopens the WCS session with the
     * new values. If any step fails, the `finally` block re-reads the stored record and reopens
     * the session with it, so the live session stays consistent with what is in the store.
     */
    public RegionalWcs updateRegionalWcs(RegionalWcs rwcs)
            throws ObjectNotFoundException, ServiceException,
            ValidationException, DuplicateObjectException, InternalException,
            TransactionException, InvalidArgumentException,
            WcsUnreachableException {
        UserTransaction txn = null;
        boolean isCompleted = false;
        Exception endFailure = null;

        try {

            txn = PersistenceService.getInstance().beginTransaction(
                    "PortalService.updateRegionalWcs");

            // Service port silent but host answering yields the COMMON-3 key; both silent yields
            // COMMON-2. Either exception is thrown before anything is written, and it still
            // triggers the session restore in `finally`.
            if (!(MonitorService.getInstance().pingService(
                    rwcs.getIpAddress(), rwcs.getPortNumber(),
                    PING_TIMEOUT_SECS))) {
                if (MonitorService.getInstance()
                        .ping(rwcs.getIpAddress(), PING_TIMEOUT_SECS)) {
                    throw new WcsUnreachableException(
                            "portalerror.COMMON-3.wcsDown");
                }
                throw new WcsUnreachableException(
                        "portalerror.COMMON-2.ipUnreachable");
            }

            // Reassigned so that both the caller and the later restore path use the instance
            // returned by the update.
            rwcs = (RegionalWcs) ConfigurationService.getInstance()
                    .updateObject(rwcs);

            // Now, establish session with wcs
            WSManager.getInstance().establishSessionWithWcs(rwcs, true);
            // Set only after the update and the session both succeed; the restore logic in
            // `finally` keys off this flag.
            isCompleted = true;
            txn.setCommitOnEnd(true);

        } catch (UnknownHostException e) {

            AesLogImpl.getInstance().throwing(e);
            throw new WcsUnreachableException(
                    "portalerror.COMMON-2.ipUnreachable", e);
        } catch (WSException e) {

            AesLogImpl.getInstance().throwing(e);
            throw new WcsUnreachableException(
                    "portalerror.COMMON-1.loginIssue", e);
        } finally {
            // Runs on every exit path, including the rethrown `WcsUnreachableException`s. A
            // failure in `end()` is rethrown only after a successful path, so it never masks the
            // original exception.
            if (txn != null) {
                try {
                    // this also commits the transaction if required
                    txn.end();
                } catch (Exception ee) {
                    AesLogImpl.getInstance().throwing(
                            AesLog.LOG_CONFIG, "PortalService",
                            "updateRegionalWcs", ee);
                    if (isCompleted) {
                        isCompleted = false;
                        endFailure = ee;
                    }
                }
            }
            // If the transaction could not be completed successfully,
            // retrieve the rwcs using new transaction and reestablish session
            if (!isCompleted) {
                // A fresh lookup by object id, made after the transaction has ended, picks up the
                // stored values rather than the rejected input.
                RegionalWcs rwcsInTxn = ConfigurationService
                        .getInstance().getObjectById(RegionalWcs.class,
                                rwcs.getObjectId());
                // A failure to reopen the session is logged and swallowed, so the exception that
                // caused the failed update is the one the caller sees.
                try {
                    WSManager.getInstance().establishSessionWithWcs(rwcsInTxn,
                            true);
                } catch (Exception e) {
                    AesLogImpl
                            .getInstance()
                            .error2(
                                    AesLog.LOG_PORTAL,
                                    "Error in re-establishing session withn old crendentials",
                                    rwcsInTxn.getIpAddress());
                    AesLogImpl.getInstance().throwing(
                            AesLog.LOG_CONFIG, "PortalService",
                            "updateRegionalWcs", e);
                }
            }
            if (endFailure != null) {
                rethrowEndFailure(endFailure);
            }
        }

        return rwcs;
    }

    /**
     * Persists a new WCS and attaches it to the partition named `navPartition`. Mismatched
     * versions, a missing monitor API and SOAP, login or host errors all throw before the commit
     * flag is set.
     */
    public RegionalWcs addRegionalWcs(RegionalWcs rwcs, String navPartition)
            throws ObjectNotFoundException, ServiceException,
            ValidationException, DuplicateObjectException, InternalException,
            TransactionException, InvalidArgumentException,
            WcsUnreachableException, WSException {

        UserTransaction txn = null;
        boolean commitRequested = false;

        try {

            txn = PersistenceService.getInstance().beginTransaction(
                    "PortalService.addRegionalWcs");

            // Same two-stage reachability test as in `updateRegionalWcs`; the else branch holds
            // the entire add path.
            if (!(MonitorService.getInstance().pingService(
                    rwcs.getIpAddress(), rwcs.getPortNumber(),
                    PING_TIMEOUT_SECS))) {
                if (MonitorService.getInstance()
                        .ping(rwcs.getIpAddress(), PING_TIMEOUT_SECS)) {
                    throw new WcsUnreachableException(
                            "portalerror.COMMON-3.wcsDown");
                }
                throw new WcsUnreachableException(
                        "portalerror.COMMON-2.ipUnreachable");
            } else {
                // put object in data store
                ConfigurationService.getInstance().addObject(rwcs);
                // The session is opened with the same `true` flag used by `updateRegionalWcs`,
                // before the monitor API and the session id are requested below.
                WSManager.getInstance().establishSessionWithWcs(rwcs, true);

                // update wcs version and number of network devices in wcs
                MonitorApi monitorApiWS = WSManager.getInstance()
                        .getMonitorApiWS(rwcs);
                // A null API aborts with `InternalException`, which passes through the catch
                // blocks unchanged and leaves the transaction uncommitted.
                if (monitorApiWS == null) {
                    throw new InternalException(
                            "portalerror.COMMON-2.ipUnreachable");
                }

                // These two alarm-hiding settings are passed to `getWcsMonitorData` in
                // acknowledged-then-assigned order.
                boolean isAssignedAlarmHide = EventService.hideAssignedAlarms();
                boolean isAckedHide = EventService.hideAcknowledgedAlarms();

                WcsMonitorData wmd = monitorApiWS.getWcsMonitorData(
                        isAckedHide, isAssignedAlarmHide);

                // Only major and minor numbers are compared. For example, WCS version major 5,
                // minor 2 gives "5.2", which must equal exactly the `versionMap` entry for this
                // product's "major.minor". A missing map entry yields null, fails `equals`, and is
                // reported as incompatible.
                AesVersion aesv = new AesVersion(wmd.getWcsVersion());
                String dotDelimitedWcsVersion = (aesv.getMajorNumber() + "." + aesv
.getMinorNumber());
                String dotDelimitedNavVersion = (Version.majorNumber + "." + Version.minorNumber);

                if (!dotDelimitedWcsVersion.equals(NavigatorToWCSVersion.versionMap
.get(dotDelimitedNavVersion))) {
                    throw new WcsUnreachableException(
                            "portalerror.COMMON-6.incompatiableWcsVersion");
                }

                // The license flag is copied before the `updateObject` call below persists the
                // record.
                rwcs.setIsWcsLicensed(wmd.isIsWcsLicensed());

                AesLogImpl.getInstance().trace2(
                        AesLog.LOG_GENERAL, "WCS Monitor Data From",
                        rwcs.getIpAddress());
                AesLogImpl.getInstance().trace8(
                        AesLog.LOG_GENERAL,
                        "Total Controller Cnt "
                                + String.valueOf(wmd.getTotalControllerCnt()),
                        ", Unreachable Controller Cnt "
                                + String.valueOf(wmd
                                        .getUnreachableControllerCnt()),
                        ", Total AP Cnt " + String.valueOf(wmd.getTotalApCnt()),
                        ", OOS AP Cnt "
                                + String.valueOf(wmd.getOutOfServiceApCnt()),
                        ", Critical Cnt "
                                + String.valueOf(wmd.getTotalCriticalAlarmCnt()),
                        ", Major Alarm Cnt "
                                + String.valueOf(wmd.getTotalMajorAlarmCnt()),
                        ", Minor Alarm Cnt "
                                + String.valueOf(wmd.getTotalMinorAlarmCnt()),
                        ", isWcsLicensed " + wmd.isIsWcsLicensed());

                // Monitor info is stored under the new WCS's object id, together with the session
                // id that WSManager holds for its IP address.
                WcsMonitorInfo wmi = new WcsMonitorInfo();
                wmi.setWcsMonitorInfo(wmd);
                String ipAddress = rwcs.getIpAddress();
                String sessionId = WSManager.getInstance()
                        .getSessionIdForRegionalWcs(ipAddress);
                wmi.setSessionId(sessionId);

                ConfigurationService.getInstance().addObject(rwcs.getObjectId(),
                        wmi);

                // The partition is looked up by its `partitionName` key property and added to the
                // WCS's associations.
                Map keyPropToValue = new HashMap();
                keyPropToValue.put("partitionName", navPartition);
                rwcs.addToAssociatedNavigatorPartitions((NavigatorPartition) ConfigurationService
                        .getInstance().getObjectByKeyProperties(
                                "NavigatorPartition", keyPropToValue));

                // Persists the association and reassigns `rwcs`, so the mask below and the
                // returned value use the updated instance.
                rwcs = (RegionalWcs) ConfigurationService.getInstance()
                        .updateObject(rwcs);

                // create partition mask in regional wcs
                rwcs.propagatePartitionMask(rwcs.computePartitionMask());

                AesLogImpl.getInstance().trace1(
                        AesLog.LOG_GENERAL,
                        "added wcsMonitorInfo: wcs up");

                // Records an initial client-count sample keyed by IP address, with per-band counts
                // taken from the same monitor data.
                ClientCount wcsCount = new ClientCount();
                wcsCount.setEventTime(System.currentTimeMillis());
                wcsCount.setType(5);
                wcsCount.setKey(rwcs.getIpAddress());
                wcsCount.setDot11aCount(wmd.getTotalDot11AClientCnt());
                wcsCount.setDot11bCount(wmd.getTotalDot11BClientCnt());
                wcsCount.setDot11gCount(wmd.getTotalDot11GClientCnt());
                ConfigurationService.getInstance().addObject(wcsCount);

                // The poll is submitted before the commit flag is set and before `end()`, so it
                // can start while the transaction is still open. Its outcome is only logged by the
                // callback.
                PollWcsTask pwt = new PollWcsTask(new TransientWcsSrvMgr(rwcs));
                PollWcsCallback pwcb = new PollWcsCallback();
                ThreadPools.getInstance().getPool("background")
                        .submitTask(pwt, pwcb);

                // Last step of the success path; any exception above leaves this unset.
                txn.setCommitOnEnd(true);
                commitRequested = true;
            }

        } catch (UnknownHostException e) {
            // Each caught exception is logged and rethrown as `WcsUnreachableException` with its
            // own key: unknown host gives COMMON-2, `WSException` gives COMMON-1 and
            // `RemoteException` gives COMMON-4.
            AesLogImpl.getInstance().throwing(e);
            throw new WcsUnreachableException(
                    "portalerror.COMMON-2.ipUnreachable", e);
        } catch (WSException e) {
            AesLogImpl.getInstance().throwing(e);
            throw new WcsUnreachableException(
                    "portalerror.COMMON-1.loginIssue", e);
        } catch (RemoteException re) {
            AesLogImpl.getInstance().throwing(re);
            throw new WcsUnreachableException(
                    "portalerror.COMMON-4.soapError", re);
        } finally {
            // An error from `end()` is logged, and rethrown after a completed add, so the caller
            // never receives an unpersisted `rwcs`.
            if (txn != null) {
                try {
                    // this also commits the transaction if required
                    txn.end();
                } catch (Exception ee) {
                    AesLogImpl.getInstance().throwing(
                            AesLog.LOG_CONFIG, "PortalService",
                            "addRegionalWcs", ee);
                    if (commitRequested) {
                        rethrowEndFailure(ee);
                    }
                }
            }
        }
        // Reached only when no exception escaped the try block.
        AesLogImpl.getInstance().trace(AesLog.LOG_GENERAL,
                "Completed adding regional WCS");
        return rwcs;

    }

    /**
     * Ignores the task's result and only logs completion or failure of the background poll.
     */
    private static class PollWcsCallback implements ThreadPoolCallback {

        public void onTaskSubmitted() {
        }

        public void onTaskComplete(Object result) {

            AesLogImpl.getInstance().trace(AesLog.LOG_GENERAL,
                    "successfully polled regional WCS");
        }

        public void onTaskException(Throwable e) {

            AesLogImpl.getInstance().error(AesLog.LOG_GENERAL,
                    "Error in executing poll task:", e);
        }
    }

    /**
     * Wraps one transient device manager, built for a single WCS, so the poll targets that server
     * alone.
     */
    private static class PollWcsTask implements ThreadPoolTask {

        WcsSrvDeviceMgr _wsm;

        public PollWcsTask(WcsSrvDeviceMgr wsm) {
            _wsm = wsm;
        }

        /**
         * Runs every poll task registered with PollDriver, one after another, against the wrapped
         * manager. An exception from one task ends the loop and leaves `runTask`, so the remaining
         * tasks do not run. The null return is never used by `PollWcsCallback`.
         */
        public Object runTask() throws Exception {

            AesLogImpl.getInstance().trace(AesLog.LOG_GENERAL,
                    "Polling RegionalWcs for Inventory data ...");

            for (PollTask pt : PollDriver.getInstance().getAllPollTasks()) {
                pt.pollNetwork(_wsm);
            }

            return null;
        }
    }

}

/*
 * Audits a switch and its access points by comparing the objects read from the device with the
 * objects stored in the database. Every difference is recorded as audit entries under one
 * AuditReport, and the resulting audit status is written back to the switch and Lrad records. A
 * run calls preProcessConfigSync, then setInitProperties, then processConfigSyncObjects for a
 * switch or processLradConfigSyncObjects/apInValidState for a single Lrad, and finally
 * postProcessConfigSync. Non-Lrad classes go through auditClasses, which picks one of four
 * strategies from two static mode flags, and Lrad-family classes go through auditLradClasses,
 * which keeps a per-MAC differences map. In template-based mode, config groups with enforcement on
 * get their templates re-applied, and the outcomes are gathered in the static configAuditSetColln,
 * which postProcessConfigSync turns into alarms and saves.
 */
package com.cisco.server.discovery;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.util.AesObjectLock;
import com.cisco.common.persistence.query.BinaryExpression;
import com.cisco.common.persistence.query.Expression;
import com.cisco.common.persistence.query.ExpressionList;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.persistence.query.Results;
import com.cisco.common.persistence.transaction.TransactionException;
import com.cisco.common.persistence.transaction.UserTransaction;
import com.cisco.server.common.OperationResult;
import com.cisco.server.common.errors.DeviceUnreachableException;
import com.cisco.server.common.errors.DuplicateObjectException;
import com.cisco.server.common.errors.IllegalOperationException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.InvalidArgumentException;
import com.cisco.server.common.errors.NmsException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.PartialOperationException;
import com.cisco.server.common.errors.SnmpOperationException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.events.CategoryMap;
import com.cisco.server.events.SeverityMap;
import com.cisco.server.managedobjects.bridge.InterfaceConfig;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.NmsAlert;
import com.cisco.server.managedobjects.common.NmsEvent;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.common.TemplateObject;
import com.cisco.server.managedobjects.grouping.ConfigGroup;
import com.cisco.server.managedobjects.grouping.ConfigGroupHelper;
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.managedobjects.report.AuditEntry;
import com.cisco.server.managedobjects.report.AuditReport;
import com.cisco.server.managedobjects.report.OperationFailureControllerReport;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.MetadataUtil;
import com.cisco.server.metadata.repository.MetadataRepository;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.EventService;
import com.cisco.server.services.PersistenceService;
import com.cisco.server.services.ToolsServices;
import com.cisco.server.util.ResourceSupportUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Each instance owns one AuditReport and fills it during one audit; the audit-mode flags and the
 * config audit set collection are static, so all instances share them and the latest
 * preProcessConfigSync call sets them for everyone.
 */
public class NetworkAudit implements IConfigSyncAudit {
    /**
     * Class and method names joined with a dot to name the persistence transactions and to tag log
     * entries, so a failure can be traced to the audit step that began the transaction.
     */
    private static final String NETWORK_AUDIT_CLASSNAME = "NetworkAudit";
    private static final String FN_PROCESS_DEVICE_UNREACHABLE_EXCEPTION = "processDeviceUnreachableException";
    private static final String FN_INTERNAL_AUDIT_LRAD_TREE = "internalAuditLradTree";
    private static final String FN_INTERNAL_AUDIT_SWITCH_TREE = "internalAuditSwitchTree";
    private static final String ERROR_CODES = "errorCodes";
    private static final String CONFIG_GROUP = "ConfigGroup ";
    /**
     * Created in the constructor and never replaced; every audit entry, diff and failure report
     * written by this instance is parented to it, and its operation status is what
     * processConfigSyncObjects maps onto the switch audit status.
     */
    private AuditReport auditReport = null;
    /**
     * Audit type from setInitProperties; when it is 0, the internal audits persist the report with
     * status 0 and an internal-error note before rethrowing, while any other value leaves
     * commit-on-end unset on failure.
     */
    private int networkAudit = 0;
    /**
     * Audit time from setInitProperties, stamped on the switch and on each of its Lrads in
     * processConfigSyncObjects; it stays -1 if setInitProperties was not called first.
     */
    private long nowTime = -1;
    private static final String AUDIT_SEPARATOR = " ";
    /**
     * Static formatter used only to stamp the current time into the enforcement failure and
     * success event messages; the pattern gives month abbreviation, day, year, hour, minutes,
     * seconds and the AM/PM marker.
     */
    private static final SimpleDateFormat AUDIT_DF = new SimpleDateFormat(
                    "MMM dd yyyy h:mm:ss aaa");
    /**
     * Config audit sets loaded by preProcessConfigSync for template-based audits; being static, it
     * accumulates enforcement results from every switch audited since the last reset, and it stays
     * null until the first template-based preProcessConfigSync, which the template methods that
     * read it rely on.
     */
    private static CopyOnWriteArrayList<ConfigGroup> configAuditSetColln = null;
    /**
     * Copied from AuditHelper in preProcessConfigSync; together with isAuditOnSelectedParameters
     * it decides which of the four auditClasses strategies runs, and both are stored on each
     * report by internalAuditSwitchTree.
     */
    private static boolean isTemplateBasedAudit = false;
    private static boolean isAuditOnSelectedParameters = false;

    public NetworkAudit() {
        auditReport = new AuditReport();
    }

    public AuditReport getAuditReport() {
        return auditReport;
    }

    /**
     * Runs once after the devices of a run are audited. When template-based audit is on and at
     * least one config audit set was loaded, it raises or clears enforcement alarms from the
     * counters gathered in configAuditSetColln and then saves those counters.
     */
    public void postProcessConfigSync() {

        AesLogImpl.getInstance().trace1(AesLog.LOG_CONFIG, "Inside postProcessConfigSync");
        AesLogImpl.getInstance().trace2(AesLog.LOG_CONFIG, "postProcessConfigSync::templateBasedAudit is set to ", isTemplateBasedAudit);
        // configAuditSetColln is only assigned when isTemplateBasedAudit is true, so the flag test
        // must stay first to keep size() from running on a collection that was never loaded.
        if (isTemplateBasedAudit && configAuditSetColln.size() > 0) {
            // process enforcement alarms
            processEnforcementAlarms();

            // updating CAS enforcement info in db
            try {
                // Saves the enforcement state gathered in configAuditSetColln; an error is logged
                // and not rethrown, so the alarms already raised or cleared above still stand.
                ConfigGroupHelper.updateAuditInfoInDb(configAuditSetColln);
            } catch (Exception e) {
                AesLogImpl.getInstance().error2(AesLog.LOG_CONFIG, "Exception during updating config group audit info in db ", e);
            }
        }
    }

    /**
     * Must run before the process methods: the report key set here is later read back as the
     * controller IP by the template audits, and nowTime and networkAudit drive the audit time and
     * the failure handling.
     */
    public void setInitProperties(String auditReportKey, String timeOfOperation, long nowTime,
                    int networkAudit) {
        auditReport.setAuditReportKey(auditReportKey);
        auditReport.setTimeOfOperation(timeOfOperation);
        auditReport.setEventTime(nowTime);
        this.networkAudit = networkAudit;
        this.nowTime = nowTime;
        auditReport.setAuditType(networkAudit);
    }

    /**
     * Reads both audit-mode flags from AuditHelper into the static fields and, for template-based
     * audits, replaces configAuditSetColln with the config groups returned after their enforcement
     * counters are reset.
     */
    public void preProcessConfigSync() {

        isTemplateBasedAudit = AuditHelper.getInstance().isTemplateBasedAudit();
        isAuditOnSelectedParameters = AuditHelper.getInstance().isAuditOnSelectedParameters();

        AesLogImpl.getInstance()
                        .trace4(AesLog.LOG_CONFIG,
                                        "preProcessConfigSync::templateBasedAudit- ",
                                        isTemplateBasedAudit, ", AuditOnSelectedParameters- ",
                                        isAuditOnSelectedParameters);

        if (isTemplateBasedAudit) {
            try {
                // The collection is rebuilt on every template-based run, so counters from earlier
                // runs are dropped; if the reset throws, the error is logged and the collection
                // keeps what it held before.
                AesLogImpl.getInstance()
                                .trace1(AesLog.LOG_CONFIG,
                                                "Resetting ConfigAuditSets enforcement counters");
                // initialize CAS static collection
                configAuditSetColln =
                                new CopyOnWriteArrayList<ConfigGroup>(
                                                ConfigGroupHelper.resetEnforcementCounters());
            } catch (Exception e) {
                AesLogImpl.getInstance().error2(AesLog.LOG_CONFIG,
                                "Found exception during enforcement counters reset", e);
            }
        }
    }

    /**
     * Audits one switch and all its Lrads in one pass. internalAuditSwitchTree fills and persists
     * the report and returns a per-MAC map of Lrad difference flags. The report status is then
     * mapped to the switch audit status and saved, each Lrad of the switch is updated under its
     * tree lock, and finally switch alarms are cleared or a difference event is raised.
     */
    public void processConfigSyncObjects(Switch switchObject, Switch deviceObject,
                    Map<String, Map> dbObjectsMap, Map<String, Map> deviceObjectsMap,
                    Map<String, Map> lradDBObjectsMap, Map<String, Map> lradDeviceObjectsMap)
                    throws InternalException, DuplicateObjectException, ValidationException,
                    ObjectNotFoundException, InvalidArgumentException, IllegalOperationException,
                    SnmpOperationException, DeviceUnreachableException {

        // Internal audit of switch and LRAD trees to obtain exact audit state.
        Map<String, Boolean> lradFlagMap =
                        internalAuditSwitchTree(switchObject, deviceObject, dbObjectsMap,
                                        deviceObjectsMap, lradDBObjectsMap, lradDeviceObjectsMap);

        // Report status 1, set when differences were found, and 2, set when none were, carry over
        // unchanged; 3, which processDeviceUnreachableException sets, and any other value become
        // switch audit status 0.
        if (auditReport.getOperationStatus() == 1) {
            switchObject.setAuditStatus(1);
        } else if (auditReport.getOperationStatus() == 2) {
            switchObject.setAuditStatus(2);
        } else if (auditReport.getOperationStatus() == 3) {
            switchObject.setAuditStatus(0);
        } else {
            switchObject.setAuditStatus(0);
        }

        // Update Switch audit status, audit time to DB
        switchObject.setAuditTime(nowTime);
        // Saved before the Lrad locks are taken, so the switch record is updated even if acquiring
        // those locks later throws.
        switchObject.updateAuditInfoInDb();

        // Acquire locks on lrads associated with the switch being audited
        ConfigurationService configService = ConfigurationService.getInstance();

        String switchIP = switchObject.getDeviceIpAddress();

        // The MACs come from a DB query on the switch's deviceIpAddress, so an Lrad seen on the
        // device but absent from the DB is not in this list and is not updated below.
        Collection macAddresses = getLradMacAddressesForSwitch(switchObject);

        // All Lrad tree locks of the switch are taken together and released in the finally block
        // below, so an exception while updating one Lrad still frees every lock.
        configService.acquireLradTreeLocks(macAddresses,
                        "NetworkAudit.processConfigSyncObjects");

        try {
            // Loop through each LRAD to update the LRAD's audit status and audit time and set the
            // audit report id.
            for (Object object : macAddresses) {

                String macAddress = (String) object;

                // Get the result of the internal audit for this LRAD
                Boolean lradFlag = lradFlagMap.get(macAddress);

                // A null flag means auditLradClasses recorded nothing for this MAC, with no
                // Lrad-class object for it and no differences in its other classes, so its audit
                // info is left as it was.
                if (lradFlag != null) {
                    // Get the LRAD object
                    Map keyPropertiesMap = new HashMap();
                    keyPropertiesMap.put("macAddress", macAddress);
                    keyPropertiesMap.put("deviceIpAddress", switchIP);
                    try {
                        // The Lrad is looked up by MAC and switch IP together; a missing Lrad or
                        // an internal error is only logged, and the loop moves on so the remaining
                        // Lrads are still updated.
                        Lrad lrad =
                                        (Lrad) configService.getObjectByKeyProperties("Lrad",
                                                        keyPropertiesMap);

                        // true from the internal audit means at least one difference was recorded
                        // for this MAC and gives audit status 1; false gives 2, the same mapping
                        // used for the switch.
                        if (lradFlag) {
                            lrad.setAuditStatus(1);

                        } else {
                            lrad.setAuditStatus(2);
                        }
                        lrad.setAuditTime(nowTime);
                        // Links the Lrad to the report that internalAuditSwitchTree added in its
                        // transaction.
                        lrad.setAuditReportId(auditReport.getObjectId());
                        lrad.updateAuditInfoInDb();

                    } catch (ObjectNotFoundException ex) {
                        AesLogImpl.getInstance().throwing(ex);
                    } catch (InternalException ex) {
                        AesLogImpl.getInstance().throwing(ex);
                    }
                }
            }
        } finally {
            configService.freeLradTreeLocks(macAddresses);
        }

        // Runs after the locks are freed. Status 2 clears the switch's audit alarms and status 1
        // raises a difference event; status 3 or 0 does neither.
        if (auditReport.getOperationStatus() == 2) {
            // Clear the alarms pertaining to this switch if any.
            AuditHelper.getInstance().clearAuditSwitchAlarms(switchObject);
        } else if (auditReport.getOperationStatus() == 1) {
            // If the changes operation is completed successfully
            // that is status is only differences but
            // not errors or unreachable then an event is generated
            // to indicate that the Switch is not in sync with the controller information.
            generateEvent(auditReport, switchObject);
        }
    }

    /**
     * Marks the report as unreachable, with status 3 and the note 'Device Unreachable', inside a
     * transaction set to commit, but only when retryCount is 0; any other count returns without
     * touching the report.
     */
    public void processDeviceUnreachableException(int retryCount) throws InternalException {
        UserTransaction transaction = null;
        if (retryCount == 0) {
            try {
                transaction =
                                PersistenceService.getInstance().beginTransaction(
                                                NetworkAudit.NETWORK_AUDIT_CLASSNAME + "."
                                                                + FN_PROCESS_DEVICE_UNREACHABLE_EXCEPTION);
                auditReport.setOperationStatus(3);
                auditReport.setAdditionalInfo("Device Unreachable");
                transaction.setCommitOnEnd(true);
            } catch (TransactionException e) {
                AesLogImpl.getInstance().info4(AesLog.LOG_CONFIG,
                                NetworkAudit.NETWORK_AUDIT_CLASSNAME,
                                FN_PROCESS_DEVICE_UNREACHABLE_EXCEPTION,
                                auditReport.getAuditReportKey(), e);
                throw new InternalException("COMMON-1", e);
            } catch (Exception e) {
                // Any other failure records status 0 with an internal-error note and is rethrown
                // wrapped; the finally block ends the transaction in every case and only logs
                // errors raised while ending it.
                AesLogImpl.getInstance().info3(AesLog.LOG_CONFIG,
                                NetworkAudit.NETWORK_AUDIT_CLASSNAME,
                                FN_PROCESS_DEVICE_UNREACHABLE_EXCEPTION, e);
                auditReport.setOperationStatus(0);
                auditReport.setAdditionalInfo("Internal Exception. Check the log files.");
                transaction.setCommitOnEnd(true);
                throw new InternalException("COMMON-1", e);
            } finally {
                try {
                    if (transaction != null) {
                        transaction.end();
                    }
                } catch (Exception exc) {
                    AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG,
                                    NetworkAudit.NETWORK_AUDIT_CLASSNAME,
                                    FN_PROCESS_DEVICE_UNREACHABLE_EXCEPTION, exc);
                }
            }
        }
    }

    /**
     * Audits a single Lrad tree. internalAuditLradTree persists the report and returns whether the
     * Lrad has differences, then the report and Lrad audit status are set from that flag and saved
     * with the nowTime parameter, which shadows the field. The report is returned whether or not
     * the Lrad was updated.
     */
    public AuditReport processLradConfigSyncObjects(Lrad deviceLrad,
                    Map<String, Map> configsMap, Map<String, Map> deviceConfigsMap, long nowTime)
                    throws ObjectNotFoundException, InvalidArgumentException,
                    IllegalOperationException, SnmpOperationException, DeviceUnreachableException,
                    ValidationException, DuplicateObjectException, InternalException {

        ConfigurationService configService = ConfigurationService.getInstance();

        // Internal audit of LRAD trees to obtain exact audit state.
        Boolean hasDiffs =
                        internalAuditLradTree(deviceLrad, configsMap, deviceConfigsMap);
        // null means no flag was recorded for the MAC in auditLradClasses; then the Lrad's audit
        // info is not touched and the report keeps the status set by internalAuditLradTree.
        if (hasDiffs != null) {

            boolean acquiredLock = false;

            Collection macAddresses = new ArrayList(1);
            macAddresses.add(deviceLrad.getMacAddress());

            // The lock is taken only if the current thread does not already hold it, and
            // acquiredLock makes the finally block release only a lock taken here, so a caller
            // that locked the Lrad first keeps its lock.
            if (!AesObjectLock.getInstance().isLockedByThread(deviceLrad.getMacAddress(),
                            Thread.currentThread())) {

                AesLogImpl.getInstance().trace1(AesLog.LOG_CONFIG,
                                "Lrad not locked by current thread. Acquiring "
                                                + deviceLrad.getMacAddress());
                configService.acquireLradTreeLocks(macAddresses,
                                "NetworkAudit.processLradConfigSyncObjects");
                acquiredLock = true;
            }

            try {
                // Same mapping as in internalAuditLradTree: true gives status 1 to both report and
                // Lrad, false gives 2.
                if (hasDiffs) {
                    auditReport.setOperationStatus(1);
                    deviceLrad.setAuditStatus(1);
                } else {
                    auditReport.setOperationStatus(2);
                    deviceLrad.setAuditStatus(2);
                }
                deviceLrad.setAuditTime(nowTime);
                deviceLrad.setAuditReportId(auditReport.getObjectId());
                // Update LRAD's audit status and audit time
                deviceLrad.updateAuditInfoInDb();
            } finally {
                if (acquiredLock) {
                    configService.freeLradTreeLocks(macAddresses);
                }
            }
        }

        return auditReport;
    }

    /**
     * Runs the Lrad-class audit for one MAC in its own transaction with auto-flush off, adding the
     * report first so audit entries can be parented to it. It returns that MAC's flag from
     * auditLradClasses, which may be true, false or null; the report status is 1 only for true,
     * while false and null both give 2.
     */
    private Boolean internalAuditLradTree(Lrad deviceLrad, Map<String, Map> dbObjectsMap,
                    Map<String, Map> deviceObjectsMap) throws InternalException,
                    DuplicateObjectException, ValidationException, ObjectNotFoundException,
                    InvalidArgumentException, IllegalOperationException, SnmpOperationException,
                    DeviceUnreachableException {

        // Transaction
        UserTransaction transaction = null;

        try {
            // Start a transaction
            transaction =
                            PersistenceService.getInstance().beginTransaction(
                                            NetworkAudit.NETWORK_AUDIT_CLASSNAME + "."
                                                            + FN_INTERNAL_AUDIT_LRAD_TREE);
            transaction.setAutoFlush(false);

            // Persist AuditReport
            ConfigurationService.getInstance().addObject(auditReport);

            // Keyed by Lrad MAC and filled by auditLradClasses; the call below passes an equality
            // expression on this Lrad's macAddress.
            Map auditDetails = new HashMap();

            // Audit Lrads
            auditLradClasses(dbObjectsMap, deviceObjectsMap,
                            Exprs.eq("macAddress", deviceLrad.getMacAddress()), auditDetails);

            Boolean hasDiffs = (Boolean) auditDetails.get(deviceLrad.getMacAddress());
            if (hasDiffs != null && hasDiffs.booleanValue()) {
                auditReport.setOperationStatus(1);
            } else {
                auditReport.setOperationStatus(2);
            }

            // Commit the transaction
            transaction.setCommitOnEnd(true);

            // Return LRAD has differences flag
            return (Boolean) auditDetails.get(deviceLrad.getMacAddress());
        } catch (TransactionException e) {
            AesLogImpl.getInstance().info3(AesLog.LOG_CONFIG,
                            NetworkAudit.NETWORK_AUDIT_CLASSNAME, FN_INTERNAL_AUDIT_LRAD_TREE, e);
            AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG,
                            NetworkAudit.NETWORK_AUDIT_CLASSNAME, FN_INTERNAL_AUDIT_LRAD_TREE, e);
            throw new InternalException("COMMON-1", e);
        } catch (Exception e) {
            AesLogImpl.getInstance().info3(AesLog.LOG_CONFIG,
                            NetworkAudit.NETWORK_AUDIT_CLASSNAME, FN_INTERNAL_AUDIT_LRAD_TREE, e);
            AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG,
                            NetworkAudit.NETWORK_AUDIT_CLASSNAME, FN_INTERNAL_AUDIT_LRAD_TREE, e);
            // For networkAudit 0 the report is committed with status 0 so the failed audit is
            // kept; for other audit types the transaction ends without commit-on-end being set.
            if (networkAudit == 0) {
                auditReport.setOperationStatus(0);
                auditReport.setAdditionalInfo("Internal Exception. Check the log files.");
                transaction.setCommitOnEnd(true);
            }
            throw new InternalException("COMMON-1", e);
        } finally {
            try {
                if (transaction != null) {
                    transaction.end();
                }
            } catch (Exception exc) {
                AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG,
                                NetworkAudit.NETWORK_AUDIT_CLASSNAME, FN_INTERNAL_AUDIT_LRAD_TREE,
                                exc);
            }
        }
    }

    /**
     * Audits the switch object itself, then every non-Lrad class through auditClasses and every
     * Lrad-family class through auditLradClasses, all in one transaction with the report added
     * first. The report status becomes 1 if any of the three steps found a difference and 2
     * otherwise, and the returned map gives each Lrad MAC's difference flag to
     * processConfigSyncObjects.
     */
    private Map<String, Boolean> internalAuditSwitchTree(Switch deviceSwitch, DeviceObject device,
                    Map<String, Map> dbObjectsMap, Map<String, Map> deviceObjectsMap,
                    Map<String, Map> lradDBObjectsMap, Map<String, Map> lradDeviceObjectsMap)
                    throws InternalException, DuplicateObjectException, ValidationException,
                    ObjectNotFoundException, InvalidArgumentException, IllegalOperationException,
                    SnmpOperationException, DeviceUnreachableException {

        ConfigurationService configService = ConfigurationService.getInstance();

        // Transaction
        UserTransaction transaction = null;

        try {
            // Start a transaction
            transaction =
                            PersistenceService.getInstance().beginTransaction(
                                            NetworkAudit.NETWORK_AUDIT_CLASSNAME + "."
                                                            + FN_INTERNAL_AUDIT_SWITCH_TREE);
            // Auto-flush stays off for the whole audit; applyTemplateOnController switches it on
            // only while applying a template and restores the saved value afterwards.
            transaction.setAutoFlush(false);

            // Persist AuditReport
            configService.addObject(auditReport);

            boolean hasDiffs = false;

            boolean isAuditOnSelectedParams =
                            AuditHelper.getInstance().isAuditOnSelectedParameters();

            // In selected-parameters mode the switch is compared only on the attributes associated
            // with its display class name; if that list is null, the switch object itself is not
            // compared and hasDiffs stays false for it.
            if (isAuditOnSelectedParams) {

                ClassMetadata deviceClassMetadata =
                                MetadataRepository.getClassMetadata(deviceSwitch.getClass());
                ArrayList selectedAttrsList =
                                ToolsServices.getInstance().getGlobalConfigSetAssociatedAttrs(
                                                deviceClassMetadata.displayNameClassName);

                if (selectedAttrsList != null) {
                    // Audit Switch Object
                    hasDiffs = deviceSwitch.audit(device, auditReport, true, selectedAttrsList);
                }
            } else {
                // When the audit on selected attributes is false.
                // Audit Switch Object
                hasDiffs = deviceSwitch.audit(device, auditReport, true);
            }

            AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL,
                            "Audit - Time: Before auditing non-lrad classes w.r.t DB ",
                            deviceSwitch.getDeviceIpAddress());
            // Audit Objects against DB
            if (auditClasses(dbObjectsMap, deviceObjectsMap, transaction)) {
                hasDiffs = true;
            }

            // Hash map with key as mac
            Map auditDetails = new HashMap();

            // Equality on the switch IP, handed to auditLradClasses together with the Lrad maps
            // read for this switch.
            BinaryExpression lradDeviceExpr =
                            Exprs.eq("deviceIpAddress", deviceSwitch.getDeviceIpAddress());

            AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL,
                            "Audit - Time: Before auditing lrad classes w.r.t DB ",
                            deviceSwitch.getDeviceIpAddress());
            // Audit Lrads against DB
            auditLradClasses(lradDBObjectsMap, lradDeviceObjectsMap, lradDeviceExpr, auditDetails);

            AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL,
                            "Audit - Time: After auditing lrad classes w.r.t DB ",
                            deviceSwitch.getDeviceIpAddress());

            // Audit status of the switch depends on the audit status of its children.
            if (hasDiffs || auditDetails.values().contains(true)) {
                auditReport.setOperationStatus(1);
            } else {
                auditReport.setOperationStatus(2);
            }

            // Records the static mode flags on the report alongside its results.
            auditReport.setIsTemplateBasedAudit(isTemplateBasedAudit);
            auditReport.setIsAuditOnSelectedParameters(isAuditOnSelectedParameters);

            // Commit the transaction
            transaction.setCommitOnEnd(true);

            // Returned only after commit-on-end is set, so end() in the finally block runs with
            // commit-on-end before the caller uses the flags.
            return auditDetails;

        } catch (TransactionException e) {
            AesLogImpl.getInstance().info3(
                            AesLog.LOG_CONFIG,
                            NetworkAudit.NETWORK_AUDIT_CLASSNAME, FN_INTERNAL_AUDIT_SWITCH_TREE
                                            + deviceSwitch.getDeviceIpAddress(), e);
            AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG,
                            NetworkAudit.NETWORK_AUDIT_CLASSNAME, FN_INTERNAL_AUDIT_SWITCH_TREE, e);
            throw new InternalException("COMMON-1", e);
        } catch (Exception e) {
            AesLogImpl.getInstance().info3(AesLog.LOG_CONFIG,
                            NetworkAudit.NETWORK_AUDIT_CLASSNAME, FN_INTERNAL_AUDIT_SWITCH_TREE, e);
            AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG,
                            NetworkAudit.NETWORK_AUDIT_CLASSNAME, FN_INTERNAL_AUDIT_SWITCH_TREE, e);
            // Same failure rule as internalAuditLradTree: only audit type 0 commits a status-0
            // report before the exception is rethrown as COMMON-1.
            if (networkAudit == 0) {
                auditReport.setOperationStatus(0);
                auditReport.setAdditionalInfo("Internal Exception. Check the log files.");
                transaction.setCommitOnEnd(true);
            }
            throw new InternalException("COMMON-1", e);
        } finally {
            try {
                if (transaction != null) {
                    transaction.end();
                }
            } catch (Exception exc) {
                AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG,
                                NetworkAudit.NETWORK_AUDIT_CLASSNAME, FN_INTERNAL_AUDIT_SWITCH_TREE,
                                exc);
            }
        }
    }

    /**
     * Compares Lrad-family objects class by class in the order given by
     * MetadataRepository.getLradAuditSequence. Objects reported by the device are audited against
     * their DB counterpart, DB-only objects are recorded as not found on the device, and every
     * finding is keyed by the object's macAddress in macAuditDetails. controllerMac collects the
     * MACs of registered-and-valid Lrads so that later AP-family classes can tell whether their
     * parent Lrad is usable.
     */
    private void auditLradClasses(Map<String, Map> originalDBObjectsByClassMap,
                    Map<String, Map> deviceObjectsByClassMap, Expression lradDeviceExpr,
                    Map<String, Boolean> macAuditDetails) throws ObjectNotFoundException,
                    DuplicateObjectException, ValidationException, InvalidArgumentException,
                    InternalException {

        ConfigurationService configService = ConfigurationService.getInstance();

        Collection<DeviceObject> classObjects;

        Set<String> classNameSet = originalDBObjectsByClassMap.keySet();

        Iterator<String> classNameItr = classNameSet.iterator();
        
        // MAC addresses of registered and valid Lrads
        Set<String> controllerMac = new HashSet<String>();
        

        // Audit AP Objects
        String[] queryNames = MetadataRepository.getLradAuditSequence();
        for (int count = 0; count < queryNames.length; count++) {
            
            // Only classes present in the DB map are audited; a class that appears only in the
            // device map is never visited here.
            if(!classNameSet.contains(queryNames[count])){
                AesLogImpl.getInstance()
                                .trace3(AesLog.LOG_CONFIG,
                                                NetworkAudit.NETWORK_AUDIT_CLASSNAME,
                                                "auditLradClasses - no dev objects. skipping audit - ",
                                                queryNames[count]);
                continue;
            }
            
            String className = queryNames[count];
            AesLogImpl.getInstance().trace3(AesLog.LOG_CONFIG,
                            NetworkAudit.NETWORK_AUDIT_CLASSNAME, "auditLradClasses", className);
            // One criteria per class, reused for every DB-only object below with its key
            // expression replaced each time.
            QueryCriteria criteria = new QueryCriteria(MetadataUtil.getClassForName(className));

            // Get the local copy of the DB objects map for this class
            Map originalDBObjectMap =
                            (Map) ((HashMap) originalDBObjectsByClassMap.get(className)).clone();

            // Get the device objects map for this class
            Map deviceObjectsMap = deviceObjectsByClassMap.get(className);

            // The DB map was cloned just above, so removing matched keys while walking the device
            // objects leaves the caller's map intact and leaves only DB-only objects for the
            // second loop; the clone cast requires the DB map to be a HashMap, and the device map
            // for the class must exist.
            Iterator deviceObjectsKeyIterator = deviceObjectsMap.keySet().iterator();
            // Iterator over device objects' keys
            while (deviceObjectsKeyIterator.hasNext()) {

                String deviceObjectKey = (String) deviceObjectsKeyIterator.next();

                DeviceObject deviceObject = (DeviceObject) deviceObjectsMap.get(deviceObjectKey);
                // Removing instead of reading marks the DB object as matched; a null here means
                // the object exists only on the device, and audit is then called with a null DB
                // object.
                DeviceObject dbObject = (DeviceObject) originalDBObjectMap.remove(deviceObjectKey);
                String macAddress = (String) deviceObject.getAttributeValue("macAddress");

                AesLogImpl.getInstance().trace3(AesLog.LOG_CONFIG,
                                NetworkAudit.NETWORK_AUDIT_CLASSNAME, "before audit object",
                                deviceObjectKey);
                
                
                //Audit device object, unless its parent is in downloading state
                if (dbObject != null
                                && isAPRelatedObjectInDownloadState(className, dbObject, controllerMac)) {
                    macAuditDetails.put(macAddress, true);
                }
                
                else if (deviceObject.audit(dbObject, auditReport, true)) {
                    macAuditDetails.put(macAddress, true);
                } else {
                    // Only Lrad-class objects record false, and only when the MAC has no flag yet,
                    // so a true from any class is never overwritten. Example: a clean Lrad puts
                    // false, a later AP-family class with differences puts true, and the MAC ends
                    // as true.
                    if ("Lrad".equals(className)) {
                        if (!macAuditDetails.containsKey(macAddress)) {
                            macAuditDetails.put(macAddress, false);
                        }
                    }
                }
            }

            String[] dbClassKeyAttrs =
                            MetadataRepository.getClassMetadata(className).keyAttributeNames;

            if (originalDBObjectMap == null) {
            	
                AesLogImpl
                                .getInstance()
                                .trace4(AesLog.LOG_CONFIG,
                                                NetworkAudit.NETWORK_AUDIT_CLASSNAME,
                                                "auditLradClasses",
                                                "classSpecificDeviceObjectsMap is empty for class:",
                                                className);
            }
               else {
                // Iterate over objects which are present in DB and not in device
                classObjects = (Collection<DeviceObject>) originalDBObjectMap.values();

                Iterator<DeviceObject> deviceDBObjectIterator = classObjects.iterator();

                while (deviceDBObjectIterator.hasNext()) {

                	DeviceObject dbObject = deviceDBObjectIterator.next();
                	
                    String macAddress = (String) dbObject.getAttributeValue("macAddress");
                    
                  //Audit device object, unless its parent is in downloading state
                    if (isAPRelatedObjectInDownloadState(className, dbObject, controllerMac)) {
                        macAuditDetails.put(macAddress, true);
                        }                    
                    
                    else {
                        // Re-queries the DB by the class's key attributes. Whether the object is
                        // found or ObjectNotFoundException is thrown, the same entry with sync
                        // state 1 is written and the MAC is flagged; the found case only adds an
                        // info log line. Other exceptions from the query propagate.
                        criteria.setExpression(buildKeyQueryExpression(dbClassKeyAttrs,
                                        dbObject));
                        try {
                            DeviceObject queriedDevObject =
                                            (DeviceObject) configService
                                                            .getObjectByKeyQuery(criteria);
                            AesLogImpl
                            .getInstance()
                            .info6(
                                            AesLog.LOG_CONFIG,
                                            NetworkAudit.NETWORK_AUDIT_CLASSNAME,
                                            "AP Entry for ",
                                            dbObject.getExternalKey(),
                                            " not found in WCSDB for controller ",
                                            dbObject.getDeviceIpAddress(),
                                            ". Next wireless poll will pick this AP details.");
                            
                            // Create audit entry for deletion
                            AuditEntry auditEntry = new AuditEntry();
                            auditEntry.setAuditObjectKey(dbObject.getExternalKey());
                            auditEntry
                                            .setAuditObjectDisplayName(dbObject.getObjectName());
                            auditEntry.setAuditObjectClassname(className);
                            auditEntry.setDeviceSyncState(1);
                            auditEntry.setParent(auditReport);
                            configService.addObject(auditEntry);
                            
                            macAuditDetails.put(macAddress, true);
                        
                        }catch(ObjectNotFoundException ox){

                            // Create audit entry indicating the object is not found on device. This audit entry is a child of the audit report
                            AuditEntry auditEntry = new AuditEntry();
                            auditEntry.setAuditObjectKey(dbObject.getExternalKey());
                            auditEntry.setAuditObjectDisplayName(dbObject.getObjectName());
                            auditEntry.setAuditObjectClassname(className);
                            auditEntry.setDeviceSyncState(1);
                            auditEntry.setParent(auditReport);
                            configService.addObject(auditEntry);
                            
                            macAuditDetails.put(macAddress, true);

                        }
                    }
                }

            }

        }

    }

    /**
     * Checks if lrad or ap in downloading state
     */
    private boolean isAPRelatedObjectInDownloadState(String className, 
            DeviceObject deviceObject, Set<String> controllerMac) throws InternalException, ValidationException, DuplicateObjectException{
        
        // Returns true when the object must count as a difference without comparing attributes: an
        // Lrad that is not registered and valid, for which an audit entry with sync state 7 is
        // also written, or an AP-family object whose macAddress is not in controllerMac. A valid
        // Lrad adds its MAC to the set and returns false; other objects, and any call with a null
        // set, return false.
        boolean isStateP = false;
        
        if(controllerMac != null){
            if(deviceObject instanceof Lrad){
                Lrad lrad = (Lrad) deviceObject;
                if(lrad.isRegisteredAndValid()){
                    controllerMac.add(lrad.getMacAddress());
                }else{
                    //LRAD in invalid state
                    // Store the audit result of the AP
                    AuditEntry auditEntry = new AuditEntry();
                    auditEntry.setAuditObjectKey(deviceObject.getExternalKey());
                    auditEntry.setAuditObjectDisplayName(deviceObject.getObjectName());
                    auditEntry.setAuditObjectClassname(className);
                    auditEntry.setDeviceSyncState(7);
                    auditEntry.setParent(auditReport);
                    ConfigurationService.getInstance().addObject(auditEntry);
                    AesLogImpl
                    .getInstance()
                    .info4(
                                    AesLog.LOG_CONFIG,
                                    deviceObject.getExternalKey(),
                                    " ignored for audit as parent Lrad" ,
                                    deviceObject.getAttributeValue("macAddress"),
                                    "Is in downloading state");
                    isStateP = true;
                }
                
            }else if(deviceObject.isApFamilyObject()){
                // Relies on Lrads having been handled earlier in the same auditLradClasses call;
                // an AP-family object whose Lrad was not seen there as valid, including one whose
                // Lrad class comes later in the sequence, counts as in download state.
                if(! controllerMac.contains(deviceObject.getAttributeValue("macAddress"))){
                    AesLogImpl
                    .getInstance()
                    .info4(
                                    AesLog.LOG_CONFIG,
                                    deviceObject.getExternalKey(),
                                    " ignored for audit as parent Lrad" ,
                                    deviceObject.getAttributeValue("macAddress"),
                                    "Is in downloading state");
                    isStateP = true;
                }
            }
        }
        
        return isStateP;
    }
    
    /**
     * @param key
     * @param deviceObject
     * @return expression
     * @throws InternalException 
     */
    private static Expression buildKeyQueryExpression(String key[], DeviceObject deviceObject) throws InternalException{

        // Builds an AND of equality tests, one per key attribute, each using the object's current
        // value. For keys {a, b} it yields a = value(a) AND b = value(b); a null or empty key
        // array returns null.
        Expression expression = null;
        if(key == null || key.length ==0)
            return expression;
        ExpressionList expList = Exprs.andList();

        for(int i = 0 ; i< key.length; i++){
            String sKey = key[i];
            BinaryExpression binExpression = Exprs.eq(sKey, deviceObject.getAttributeValue(sKey));
            expList.add(binExpression);
        }

        expression = expList;

        return expression;
    }

    /**
     * Audits every non-transient non-Lrad class by handing copies of the class maps to one of four
     * strategies chosen from the static isTemplateBasedAudit and isAuditOnSelectedParameters
     * flags, and returns true if that strategy found any difference. The transaction goes only to
     * the template-based strategies, which may re-apply templates on the controller.
     */
    private boolean auditClasses(Map<String, Map> dbObjectsByClassMap,
                    Map<String, Map> deviceObjectsByClassMap, UserTransaction transaction)
                    throws ObjectNotFoundException, DuplicateObjectException, ValidationException,
                    InvalidArgumentException, InternalException {

        boolean hasDiffs = false;

        // The ConcurrentHashMap copies duplicate only the outer class-name maps; the per-class
        // inner maps still belong to the caller, which is why each strategy clones or copies them
        // before removing entries.
        ConcurrentHashMap<String, Map> deepCopyDeviceObject =
                        new ConcurrentHashMap<String, Map>(deviceObjectsByClassMap);

        // Get the local copy of the DB objects map for this class
        ConcurrentHashMap<String, Map> deepCopyDBObject =
                        new ConcurrentHashMap<String, Map>(dbObjectsByClassMap);
        // Iterate over concrete class objects
        Set<String> deViceClassNames = deepCopyDBObject.keySet();
        // deViceClassNames is a live key-set view of the DB-map copy, so removing through this
        // iterator drops the transient class from both the copy and the set every strategy
        // iterates, without touching the caller's map.
        Iterator<String> deviceClassNamesItr = deViceClassNames.iterator();

        // Remove transient classes from objects for class
        while (deviceClassNamesItr.hasNext()) {
            String className = deviceClassNamesItr.next();
            ClassMetadata metaData = MetadataRepository.getClassMetadata(className);
            if (metaData.isTransient) {
                AesLogImpl.getInstance().trace2(AesLog.LOG_CONFIG,
                                "Removing transient class", className);
                deviceClassNamesItr.remove();
            }
        }

        // Four cases from the two flags. Example: template-based on with selected parameters off
        // goes to templateBasedAuditAllParameters, and both flags off go to dbAuditAllParameters.
        if (isTemplateBasedAudit && isAuditOnSelectedParameters) {
            // The audit is CAS based and User selected global config attribute for audit on which
            // global config is not applied.

            hasDiffs =
                            templateBasedAuditSelectedParameters(deViceClassNames,
                                            deepCopyDeviceObject, deepCopyDBObject, transaction);

        } else if (isTemplateBasedAudit && !isAuditOnSelectedParameters) {
            // The audit is CAS based template but User not selected global config attribute for
            // audit.

            hasDiffs =
                            templateBasedAuditAllParameters(deViceClassNames, deepCopyDeviceObject,
                                            deepCopyDBObject, transaction);

        } else if (!isTemplateBasedAudit && isAuditOnSelectedParameters) {
            // The audit is DB based and Used selected global config attributes for audit on which
            // global config is applied.

            hasDiffs =
                            dbAuditSelectedParameters(deViceClassNames, deepCopyDeviceObject,
                                            deepCopyDBObject);

        } else {
            // The audit is DB based and Used not selected global config attributes for audit.

            hasDiffs = dbAuditAllParameters(deViceClassNames, deepCopyDeviceObject, deepCopyDBObject);
        }

        return hasDiffs;
    }

    /**
     * For each class, template-instance classes are audited against the latest values of their
     * templates, config-audit-set templates with no instance on the device are audited or created,
     * and everything left is compared object by object in processDBDevMaps. Keys handled by the
     * template steps are removed from both local maps so processDBDevMaps does not audit them
     * again. The report key serves as the controller IP.
     */
    private boolean templateBasedAuditAllParameters(Set<String> deViceClassNames,
                    ConcurrentHashMap<String, Map> deepCopyDeviceObject,
                    ConcurrentHashMap<String, Map> deepCopyDBObject,
                    UserTransaction transaction) throws ObjectNotFoundException,
                    DuplicateObjectException, ValidationException, InvalidArgumentException,
                    InternalException {

        boolean hasDiffs = false;
        String controllerIP = auditReport.getAuditReportKey();
        ConfigurationService configService = ConfigurationService.getInstance();

        HashMap remainingConfigGroupTemplateMap = null;

        Iterator<String> deviceClassNamesItr = deViceClassNames.iterator();
        // Iterate over class names
        while (deviceClassNamesItr.hasNext()) {
            String className = deviceClassNamesItr.next();
            AesLogImpl.getInstance().trace3(AesLog.LOG_CONFIG,
                            NetworkAudit.NETWORK_AUDIT_CLASSNAME, "templateBasedAuditAllParameters",
                            "Classname:" + className);
            boolean isTemplateClass = false;
            // Reset per class; for a non-template class it stays empty, so the config-audit-set
            // loop below does nothing for it.
            remainingConfigGroupTemplateMap = new HashMap();
            // Get the local copy of the DB objects map for this class
            Map originalDBObjectMap =
                            (Map) ((HashMap) deepCopyDBObject.get(className)).clone();

            // Get the device objects map for this class
            Map classSpecificDeviceObjectsMap = deepCopyDeviceObject.get(className);

            Iterator deviceObjectsKeyIterator = classSpecificDeviceObjectsMap.keySet().iterator();

            // Copy of the device map so handled keys can be removed without changing the caller's
            // inner map.
            Map localDeviceObjectMap = new HashMap();

            localDeviceObjectMap.putAll(classSpecificDeviceObjectsMap);

            ClassMetadata metaData = MetadataRepository.getClassMetadata(className);
            String associatedClassName = "";
            // Only classes derived from TemplateInstance take the template path; the config audit
            // set supplies the templates of the associated template class for this controller, and
            // entries are removed below by template internal key.
            if (MetadataUtil
                            .isDescendantClassOf(metaData,
                                            "com.cisco.server.managedobjects.common.TemplateInstance")) {
                // TemplateInstance
                associatedClassName =
                                MetadataUtil.getAssociatedClassName(className,
                                                "template_templateInstances");
                remainingConfigGroupTemplateMap =
                                ConfigGroupHelper.getTemplatesToBeAuditedFromConfigAuditSet(
                                                configAuditSetColln, associatedClassName,
                                                controllerIP);

                AesLogImpl.getInstance().trace2(AesLog.LOG_CONFIG,
                                "No of templates to be audited from config audit set:",
                                remainingConfigGroupTemplateMap.size());
                isTemplateClass = true;
            }
            // Iterator over device objects' keys
            while (deviceObjectsKeyIterator.hasNext() && isTemplateClass) {

                String deviceObjectKey = (String) deviceObjectsKeyIterator.next();

                DeviceObject deviceObject =
                                (DeviceObject) classSpecificDeviceObjectsMap.get(deviceObjectKey);

                DeviceObject dbObject = (DeviceObject) originalDBObjectMap.get(deviceObjectKey);
                if (deviceObject instanceof TemplateInstance) {
                    TemplateInstance templateInst = (TemplateInstance) deviceObject;

                    // Do nothing for newly created template instances which are part of
                    // configgroup but not applied
                    if (templateInst.getTemplateComplianceState() > 1) {

                        TemplateObject templateObject = templateInst.getTemplate();

                        try {
                            AesLogImpl
                                            .getInstance()
                                            .trace2(AesLog.LOG_CONFIG,
                                                            "From dbObj -- Template external key",
                                                            templateObject.getExternalKey());

                            // Builds an instance holding the template's current values for this
                            // controller and device object; that instance, not the device object,
                            // is compared with the DB object.
                            TemplateInstance currentConfigTemplateInst =
                                            AuditHelper.getInstance()
                                                            .buildLatestTemplateValuesInstance(
                                                                            className,
                                                                            templateObject,
                                                                            controllerIP,
                                                                            deviceObject);

                            AesLogImpl.getInstance().trace2(AesLog.LOG_CONFIG,
                                            "Template instance external key",
                                            templateInst.getExternalKey());

                            // Check whether the template is directly applied
                            if (dbObject != null && currentConfigTemplateInst != null) {
                                AesLogImpl.getInstance().trace2(AesLog.LOG_CONFIG,
                                                "DeviceObj external key",
                                                dbObject.getExternalKey());
                                if (templateAudit(currentConfigTemplateInst, dbObject,
                                                controllerIP, transaction)) {
                                    hasDiffs = true;
                                }

                            } else if (dbObject == null) {
                                hasDiffs = true;
                                isCreateOnDevice(templateObject, 2, controllerIP, deviceObject,
                                                currentConfigTemplateInst, transaction);
                            }

                        } catch (Exception ex) {
                            AesLogImpl.getInstance().error4(AesLog.LOG_CONFIG,
                                            "Template not found for device object: ",
                                            templateInst.getExternalKey(), " Found exception: ", ex);
                            ex.printStackTrace();
                        }

                        // Removing the template from the remaining map keeps the config-audit-set
                        // loop below from auditing it a second time.
                        if (templateObject != null) {
                            // Remove template
                            remainingConfigGroupTemplateMap.remove(templateObject.getInternalKey());
                        }

                        // Removed from both maps whether or not the audit succeeded, so
                        // processDBDevMaps skips this key.
                        originalDBObjectMap.remove(deviceObjectKey);

                        localDeviceObjectMap.remove(deviceObjectKey);
                    }

                }

            }

            // Audit templates which are part of Configaudit set
            AesLogImpl
                            .getInstance()
                            .trace2(AesLog.LOG_CONFIG,
                                            "No of config audit set non-applied templates to be audited",
                                            remainingConfigGroupTemplateMap.size());
            Iterator<?> itre =
                            remainingConfigGroupTemplateMap.entrySet().iterator();
            // Templates still in the map belong to a config audit set for this controller but had
            // no instance on the device; each is instantiated for the controller and matched to a
            // DB object by the instance's external key.
            while (itre.hasNext()) {
                Map.Entry pairs = (Map.Entry) itre.next();

                try {
                    TemplateObject templateObject = (TemplateObject) pairs.getValue();

                    TemplateInstance configSetTemplateInstance =
                                    templateObject
                                                    .buildInstanceForContainer(configService
                                                                    .getControllerByIp(controllerIP));

                    AesLogImpl.getInstance().trace2(AesLog.LOG_CONFIG,
                                    "casTemplateObject instance external key",
                                    configSetTemplateInstance.getExternalKey());

                    DeviceObject dbObject =
                                    (DeviceObject) originalDBObjectMap
                                                    .remove(configSetTemplateInstance
                                                                    .getExternalKey());
                    localDeviceObjectMap.remove(configSetTemplateInstance.getExternalKey());

                    // No DB object: recorded as a create and enforced if the group requires it;
                    // when no group is found, that fact is only logged before the create is
                    // recorded.
                    if (dbObject == null) {
                        ConfigGroup templatePartofCAS =
                                        ConfigGroupHelper.getTemplatePartOf(configAuditSetColln,
                                                        templateObject, controllerIP);
                        if (templatePartofCAS == null) {
                            AesLogImpl.getInstance().trace2(AesLog.LOG_CONFIG,
                                            "template removed from config group ",
                                            configSetTemplateInstance.getExternalKey());
                        }
                        isCreateOnDevice(templateObject, 2, controllerIP, null,
                                        configSetTemplateInstance, transaction);
                        hasDiffs = true;
                    } else {
                        if (templateAudit(configSetTemplateInstance, dbObject, controllerIP,
                                        transaction)) {
                            hasDiffs = true;
                        }
                    }

                } catch (Exception e) {
                    AesLogImpl.getInstance().trace2(AesLog.LOG_CONFIG,
                                    "found exception ", e);
                }
            }

            // Audit Objects against DB
            if (processDBDevMaps(className, localDeviceObjectMap, originalDBObjectMap, null)) {
                hasDiffs = true;
            }

        }

        return hasDiffs;
    }

    /**
     * Same flow as templateBasedAuditAllParameters, but each class is limited to the attributes
     * associated with its display class name. Classes with none are skipped entirely, and the list
     * is passed to templateAudit, isCreateOnDevice and processDBDevMaps so that only those
     * attributes are compared and enforced.
     */
    private boolean templateBasedAuditSelectedParameters(Set<String> deViceClassNames,
                    ConcurrentHashMap<String, Map> deepCopyDeviceObject,
                    ConcurrentHashMap<String, Map> deepCopyDBObject,
                    UserTransaction transaction) throws ObjectNotFoundException,
                    DuplicateObjectException, ValidationException, InvalidArgumentException,
                    InternalException {

        boolean hasDiffs = false;
        String controllerIP = auditReport.getAuditReportKey();

        ConfigurationService configService = ConfigurationService.getInstance();
        HashMap remainingConfigGroupTemplateMap;

        Iterator<String> deviceClassNamesItr = deViceClassNames.iterator();
        // Iterate over class names
        while (deviceClassNamesItr.hasNext()) {
            String className = deviceClassNamesItr.next();
            AesLogImpl.getInstance().trace3(AesLog.LOG_CONFIG,
                            NetworkAudit.NETWORK_AUDIT_CLASSNAME, "auditClasses", "Classname:"
                                            + className);

            ClassMetadata deviceClassMetadata = MetadataRepository.getClassMetadata(className);
            ArrayList selectedAttrsList =
                            ToolsServices.getInstance().getGlobalConfigSetAssociatedAttrs(
                                            deviceClassMetadata.displayNameClassName);

            // A skipped class gets no audit at all, including its DB-only and device-only objects.
            if (selectedAttrsList == null || selectedAttrsList.size() == 0) {
                AesLogImpl.getInstance()
                                .trace1(AesLog.LOG_CONFIG,
                                                "Skipping audit for this class, attributes are not selected for audit.");
                continue;
            }

            boolean isTemplateClass = false;
            remainingConfigGroupTemplateMap = new HashMap();

            // Get the local copy of the DB objects map for this class
            Map originalDBObjectMap =
                            (Map) ((HashMap) deepCopyDBObject.get(className)).clone();

            // Get the device objects map for this class
            Map classSpecificDeviceObjectsMap = deepCopyDeviceObject.get(className);

            Iterator deviceObjectsKeyIterator = classSpecificDeviceObjectsMap.keySet().iterator();

            Map localDeviceObjectMap = new HashMap();

            localDeviceObjectMap.putAll(classSpecificDeviceObjectsMap);

            String associatedClassName = "";
            if (MetadataUtil
                            .isDescendantClassOf(deviceClassMetadata,
                                            "com.cisco.server.managedobjects.common.TemplateInstance")) {
                // TemplateInstance
                associatedClassName =
                                MetadataUtil.getAssociatedClassName(className,
                                                "template_templateInstances");
                remainingConfigGroupTemplateMap =
                                ConfigGroupHelper.getTemplatesToBeAuditedFromConfigAuditSet(
                                                configAuditSetColln, associatedClassName,
                                                controllerIP);

                AesLogImpl.getInstance().trace2(AesLog.LOG_CONFIG,
                                "No of templates to be audited from config audit set:",
                                remainingConfigGroupTemplateMap.size());
                isTemplateClass = true;
            }
            // Iterator over device objects' keys
            while (deviceObjectsKeyIterator.hasNext() && isTemplateClass) {

                String deviceObjectKey = (String) deviceObjectsKeyIterator.next();

                DeviceObject deviceObject =
                                (DeviceObject) classSpecificDeviceObjectsMap.get(deviceObjectKey);

                DeviceObject dbObject = (DeviceObject) originalDBObjectMap.get(deviceObjectKey);

                if (deviceObject instanceof TemplateInstance) {
                    TemplateInstance templateInst = (TemplateInstance) deviceObject;
                    // Do nothing for newly created template instances which are part of
                    // configgroup but not applied
                    if (templateInst.getTemplateComplianceState() > 1) {

                        TemplateObject templateObject = templateInst.getTemplate();

                        try {

                            TemplateInstance currentConfigTemplateInst =
                                            AuditHelper.getInstance()
                                                            .buildLatestTemplateValuesInstance(
                                                                            className,
                                                                            templateObject,
                                                                            controllerIP,
                                                                            deviceObject);

                            AesLogImpl.getInstance().trace2(AesLog.LOG_CONFIG,
                                            "Template instance external key",
                                            templateInst.getExternalKey());

                            // Check whether the template is directly applied
                            if (dbObject != null && currentConfigTemplateInst != null) {

                                AesLogImpl.getInstance().trace2(AesLog.LOG_CONFIG,
                                                "Auditing template aganist DB object for: ",
                                                dbObject.getExternalKey());

                                // The device object is passed as remoteDevObject so that
                                // enforcement can apply only the selected attributes to it.
                                if (templateAudit(currentConfigTemplateInst, dbObject,
                                                controllerIP, selectedAttrsList, deviceObject,
                                                transaction)) {
                                    hasDiffs = true;
                                }

                            } else if (dbObject == null) {
                                hasDiffs = true;

                                // The selected attributes and the device object go to
                                // isCreateOnDevice so that an enforced create applies only those
                                // attributes.
                                isCreateOnDevice(templateObject, 2, controllerIP, selectedAttrsList,
                                                deviceObject, currentConfigTemplateInst, transaction);
                            }

                        } catch (Exception ex) {
                            AesLogImpl.getInstance().error4(AesLog.LOG_CONFIG,
                                            "Template not found for device object: ",
                                            templateInst.getExternalKey(), " Found exception: ", ex);
                        }

                        if (templateObject != null) {
                            // Remove template
                            remainingConfigGroupTemplateMap.remove(templateObject.getInternalKey());
                        }

                        originalDBObjectMap.remove(deviceObjectKey);

                        localDeviceObjectMap.remove(deviceObjectKey);
                    }

                }

            }

            // Audit templates which are part of Configaudit set
            AesLogImpl
                            .getInstance()
                            .trace2(AesLog.LOG_CONFIG,
                                            "No of config audit set non-applied templates to be audited",
                                            remainingConfigGroupTemplateMap.size());
            Iterator<?> itre =
                            remainingConfigGroupTemplateMap.entrySet().iterator();
            // Same config-audit-set pass as in the all-parameters variant, restricted to the
            // selected attributes.
            while (itre.hasNext()) {

                Map.Entry pairs = (Map.Entry) itre.next();

                TemplateObject templateObject = (TemplateObject) pairs.getValue();
                try {
                    TemplateInstance configSetTemplateInstance =
                                    templateObject
                                                    .buildInstanceForContainer(configService
                                                                    .getControllerByIp(controllerIP));

                    AesLogImpl.getInstance().trace2(
                                    AesLog.LOG_CONFIG,
                                    "Audtiting config group ( non-applied) template- ",
                                    configSetTemplateInstance.getExternalKey());

                    // Here deviceObject is taken from the DB-side map and dbObject from the
                    // device-side copy, and both keys are removed so processDBDevMaps skips them;
                    // the DB-side entry decides between create and audit, and the device-side
                    // entry is passed to templateAudit as remoteDevObject.
                    DeviceObject deviceObject =
                                    (DeviceObject) originalDBObjectMap
                                                    .remove(configSetTemplateInstance
                                                                    .getExternalKey());
                    DeviceObject dbObject =
                                    (DeviceObject) localDeviceObjectMap
                                                    .remove(configSetTemplateInstance
                                                                    .getExternalKey());

                    if (deviceObject == null) {
                        ConfigGroup templatePartofCAS =
                                        ConfigGroupHelper.getTemplatePartOf(configAuditSetColln,
                                                        templateObject, controllerIP);
                        if (templatePartofCAS == null) {
                            AesLogImpl.getInstance().trace2(AesLog.LOG_CONFIG,
                                            "template removed from CAS ",
                                            configSetTemplateInstance.getExternalKey());
                        }

                        // No device object and no instance are passed, so any enforcement applies
                        // the whole template rather than the selected attributes, following the
                        // fallback in applyTemplateOnController.
                        isCreateOnDevice(templateObject, 2, controllerIP, selectedAttrsList, null,
                                        null, transaction);
                        hasDiffs = true;
                    } else {

                        if (templateAudit(configSetTemplateInstance, deviceObject, controllerIP,
                                        selectedAttrsList, dbObject, transaction)) {
                            hasDiffs = true;
                        }
                    }

                } catch (Exception e) {
                    // Per-template failures are logged at error level and the loop continues with
                    // the next template.
                    AesLogImpl.getInstance().error2(AesLog.LOG_CONFIG,
                                    "Template not found, Found exception: ", e);
                }
            }

            // Audit Objects against DB
            if (processDBDevMaps(className, localDeviceObjectMap, originalDBObjectMap,
                            selectedAttrsList)) {
                hasDiffs = true;
            }
        }

        return hasDiffs;
    }

    /**
     * Plain DB audit: for each class, a clone of the DB map and a copy of the device map are
     * compared on all attributes in processDBDevMaps; no templates or transaction are involved.
     */
    private boolean dbAuditAllParameters(Set<String> deViceClassNames,
                    ConcurrentHashMap<String, Map> deepCopyDeviceObject,
                    ConcurrentHashMap<String, Map> deepCopyDBObject)
                    throws ObjectNotFoundException, DuplicateObjectException, ValidationException,
                    InvalidArgumentException, InternalException {
        boolean hasDiffs = false;

        Iterator<String> deviceClassNamesItr = deViceClassNames.iterator();
        // Iterate over class names
        while (deviceClassNamesItr.hasNext()) {
            String className = deviceClassNamesItr.next();
            AesLogImpl.getInstance().trace3(AesLog.LOG_CONFIG,
                            NetworkAudit.NETWORK_AUDIT_CLASSNAME, "auditClasses", "Classname:"
                                            + className);

            // Get the local copy of the DB objects map for this class
            Map originalDBObjectMap =
                            (Map) ((HashMap) deepCopyDBObject.get(className)).clone();

            // Get the device objects map for this class
            Map classSpecificDeviceObjectsMap = deepCopyDeviceObject.get(className);

            Map localDeviceObjectMap = new HashMap();

            localDeviceObjectMap.putAll(classSpecificDeviceObjectsMap);

            // Audit Objects against DB
            if (processDBDevMaps(className, localDeviceObjectMap, originalDBObjectMap, null)) {
                hasDiffs = true;
            }
        }

        return hasDiffs;

    }

    /**
     * Like dbAuditAllParameters, but each class is compared only on the attributes associated with
     * its display class name, and classes with none are skipped.
     */
    private boolean dbAuditSelectedParameters(Set<String> deViceClassNames,
                    ConcurrentHashMap<String, Map> deepCopyDeviceObject,
                    ConcurrentHashMap<String, Map> deepCopyDBObject)
                    throws ObjectNotFoundException, DuplicateObjectException, ValidationException,
                    InvalidArgumentException, InternalException {
        boolean hasDiffs = false;

        Iterator<String> deviceClassNamesItr = deViceClassNames.iterator();
        // Iterate over class names
        while (deviceClassNamesItr.hasNext()) {
            String className = deviceClassNamesItr.next();
            AesLogImpl.getInstance().trace3(AesLog.LOG_CONFIG,
                            NetworkAudit.NETWORK_AUDIT_CLASSNAME, "auditClasses", "Classname:"
                                            + className);

            // Get the local copy of the DB objects map for this class
            Map originalDBObjectMap =
                            (Map) ((HashMap) deepCopyDBObject.get(className)).clone();

            // Get the device objects map for this class
            Map classSpecificDeviceObjectsMap = deepCopyDeviceObject.get(className);

            Map localDeviceObjectMap = new HashMap();
            localDeviceObjectMap.putAll(classSpecificDeviceObjectsMap);

            ClassMetadata deviceClassMetadata = MetadataRepository.getClassMetadata(className);
            ArrayList selectedAttrsList =
                            ToolsServices.getInstance().getGlobalConfigSetAssociatedAttrs(
                                            deviceClassMetadata.displayNameClassName);

            if (selectedAttrsList == null || selectedAttrsList.size() == 0) {
                AesLogImpl.getInstance()
                                .trace1(AesLog.LOG_CONFIG,
                                                "Skipping audit for this class, attributes are not selected for audit.");
                continue;
            }

            // Audit Objects against DB
            if (processDBDevMaps(className, localDeviceObjectMap, originalDBObjectMap,
                            selectedAttrsList)) {
                hasDiffs = true;
            }
        }

        return hasDiffs;
    }

    /**
     * Returns only the macAddress property of the Lrads whose stored deviceIpAddress equals the
     * switch's IP.
     */
    private static Collection<String> getLradMacAddressesForSwitch(Switch deviceSwitch)
                    throws InternalException {

        QueryCriteria criteria = new QueryCriteria(Lrad.class);
        Expression expression = Exprs.eq("deviceIpAddress", deviceSwitch.getDeviceIpAddress());
        criteria.setExpression(expression);

        criteria.setResultType(Results.property("macAddress"));

        Collection<String> macAddressesColl =
                        ConfigurationService.getInstance().getPropertiesByQuery(criteria);

        return macAddressesColl;
    }

    /**
     * Builds and adds an audit-difference event for the switch. Severity, category and type all
     * come from the AUDIT_STATUS_DIFFERENCE mappings, node and source are the switch IP, and the
     * text and help carry the same message.
     */
    public static void generateEvent(AuditReport auditReport, Switch deviceSwitch)
                    throws InternalException {

        NmsEvent nmsEvent = new NmsEvent();
        String message =
                        ResourceSupportUtil.getFormattedString("AlertMessage",
                                        "AUDIT_SWITCH_POLICY", new Object[] {
                                                        deviceSwitch.getObjectName(),
                                                        auditReport.getTimeOfOperation() });
        nmsEvent.setSeverity(SeverityMap.getInstance().getSeverity("AUDIT_STATUS_DIFFERENCE"));
        nmsEvent.setType("AUDIT_STATUS_DIFFERENCE");




        String logMessage = "";

        // The message is the formatted line with the switch name and operation time, followed by
        // three resource strings joined by single spaces.
        logMessage =
                        message + ". "
                                        + ResourceSupportUtil.getString("AlertMessage",
                                                        "AUDIT_SWITCH_POLICY_CONFIG_DIFF") + " "
                                        + ResourceSupportUtil.getString("server", "ApplicationShortName")
                                        + " "
                                        + ResourceSupportUtil.getString("AlertMessage",
                                                        "AUDIT_SWITCH_POLICY_DEVICE");


        nmsEvent.setEventTime(new Date().getTime());
        nmsEvent.setGeneratedBy("Nms");
        nmsEvent.setCategory(CategoryMap.getInstance().getCategory("AUDIT_STATUS_DIFFERENCE"));
        nmsEvent.setNode(deviceSwitch.getDeviceIpAddress());
        nmsEvent.setSource(deviceSwitch.getDeviceIpAddress());
        nmsEvent.setEventType("Audit");
        // Entity is 'Audit_' followed by the switch IP.
        nmsEvent.setEntity("Audit_" + deviceSwitch.getDeviceIpAddress());
        nmsEvent.setText(logMessage);
        nmsEvent.setHelp(logMessage);
        nmsEvent.setSourceDisplayName(deviceSwitch.getObjectName());
        nmsEvent.setPartitionMask(deviceSwitch.getPartitionMask());
        EventService.getInstance().addEvent(nmsEvent);
    }

    /**
     * Audits a template instance on all attributes, with no device object for selective
     * enforcement.
     */
    private boolean templateAudit(TemplateInstance configSetTemplateInstance,
                    DeviceObject deviceObject, String controllerIP, UserTransaction transaction) {
        return templateAudit(configSetTemplateInstance, deviceObject, controllerIP, null, null,
                        transaction);
    }

    /**
     * Compares the template instance with the DB object, optionally keeps only diffs on the
     * selected attributes, and if any remain writes an audit entry with sync state 3 and the diffs
     * as its children. When the template's group has enforcement on, it then re-applies the
     * template and adds any failure report under the same entry. Exceptions are logged and
     * swallowed; the result is true once differences were found, even if a later step failed.
     */
    private boolean templateAudit(TemplateInstance configSetTemplateInstance,
                    DeviceObject deviceObject, String controllerIP, ArrayList selectedAttrsList,
                    DeviceObject remoteDevObject, UserTransaction transaction) {

        boolean hasDiffs = false;

        try {
            List diffsList =
                            configSetTemplateInstance.audit(deviceObject, configSetTemplateInstance
                                            .getTemplate().getMetadataClassname(), true);

            // Filtering runs only when a selection is given and the raw list is not empty.
            // Example: 5 raw diffs with 2 on selected attributes leave 2; an empty filtered list
            // means no entry is written.
            if (selectedAttrsList != null && diffsList.size() > 0) {
                /*
                 * Here the audit is apply on selected attributes, hence filter only selected
                 * attribute diffs.
                 */

                AesLogImpl.getInstance().trace3(AesLog.LOG_CONFIG,
                                "Filtering diffs: ", diffsList.size(),
                                " for selected attrs.");
                diffsList = AuditHelper.getInstance().filterDiffs(diffsList, selectedAttrsList);
                AesLogImpl.getInstance().trace2(AesLog.LOG_CONFIG,
                                "Final diff count: ", diffsList.size());
            }

            TemplateObject templateObject = configSetTemplateInstance.getTemplate();

            AesLogImpl
                            .getInstance()
                            .trace2(AesLog.LOG_CONFIG,
                                            "Inside NetworkAudit::templateAudit() - templateName",
                                            templateObject.getTemplateName());

            if (diffsList.size() > 0) {
                hasDiffs = true;
                AesLogImpl.getInstance().trace2(AesLog.LOG_CONFIG,
                                "No. of diffs", diffsList.size());
                // The group is null for a template not in any group for this controller;
                // createAuditEntry then describes it as an independent template and no enforcement
                // happens.
                ConfigGroup templatePartOf =
                                ConfigGroupHelper.getTemplatePartOf(configAuditSetColln,
                                                configSetTemplateInstance.getTemplate(),
                                                controllerIP);

                ConfigurationService configService = ConfigurationService.getInstance();

                // Standard Audit operations.
                // Create audit entry for the template.
                AuditEntry auditEntry =
                                createAuditEntry(3, templateObject, templatePartOf,
                                                configSetTemplateInstance);
                // The entry is added before addObjects so that its object id can serve as the
                // parent of each diff.
                auditEntry.setParent(auditReport);
                configService.addObject(auditEntry);
                // Parent object is Audit entry.
                // iterate over the diff list and called addObject operation.
                configService.addObjects(auditEntry.getObjectId(), diffsList);

                // Marking the group as having enforced diffs is what later makes
                // processEnforcementAlarms send a success event when no enforcement failed.
                if (templatePartOf != null && templatePartOf.getIsEnforceEnabled()) {
                    // Update enforcement counter
                    templatePartOf.setIsDiffsEnforced(true);

                    AesLogImpl
                                    .getInstance()
                                    .trace6(AesLog.LOG_CONFIG,
                                                    "Enforcing template: ",
                                                    templateObject.getTemplateName(),
                                                    " on controller ",
                                                    controllerIP,
                                                    ". No. of attributes enforced: ",
                                                    diffsList.size());
                    // apply template here
                    List auditFailedList = null;

                    // With a selection, the instance and the device object are passed so that only
                    // the selected attributes are applied; without one, the whole template is
                    // applied.
                    if (selectedAttrsList != null) {
                        auditFailedList =
                                        applyTemplateOnController(templateObject, templatePartOf,
                                                        controllerIP, selectedAttrsList,
                                                        configSetTemplateInstance, remoteDevObject,
                                                        transaction);
                    } else {
                        auditFailedList =
                                        applyTemplateOnController(templateObject, templatePartOf,
                                                        controllerIP, selectedAttrsList, null, null,
                                                        transaction);
                    }

                    // applyTemplateOnController returns an empty list on success and a one-element
                    // list holding the failure report otherwise.
                    if (auditFailedList.size() > 0) {
                        configService.addObjects(auditEntry.getObjectId(), auditFailedList);
                    }
                }

            }
        } catch (Exception e) {
            AesLogImpl.getInstance().error2(AesLog.LOG_CONFIG,
                            "NetworkAudit::templateAudit(), Found Exception ", e);
        }
        return hasDiffs;
    }

    /**
     * Applies the template, or only the selected attributes, to the controller found by IP, with
     * the transaction's auto-flush on for the call and restored afterwards. On success the group's
     * succeeded-controller list is updated and an empty list is returned. On any failure the
     * group's failed list and failure count are updated, an error text is derived from the
     * exception, and a one-element list with an OperationFailureControllerReport is returned.
     * Either way the result is copied into configAuditSetColln.
     */
    private List applyTemplateOnController(TemplateObject templateObject,
                    ConfigGroup configGroup, String controllerIP,
                    ArrayList selectedAttrsList, TemplateInstance configSetTemplateInstance, DeviceObject remoteDevObject, UserTransaction transaction)
                    throws InternalException, TransactionException {

        List auditReportsList = new ArrayList();

        OperationResult result = null;

        AesLogImpl.getInstance().trace1(AesLog.LOG_CONFIG,
                        "Inside NetworkAudit::applyTemplateOnController");

        List l = new ArrayList();
        boolean appliedTemplateOnDevice = false;
        String error = "";
        // Saved so that the finally block restores the caller's setting, which the audit
        // transactions use with auto-flush off.
        boolean backupAutoFlush = transaction.getAutoFlush();
        try {
            l.add(ConfigurationService.getInstance().getControllerByIp(controllerIP));
            transaction.setAutoFlush(true);
            if (selectedAttrsList != null) {

                // Selective application needs both the instance and the device object; if either
                // is missing, the whole template is applied and appliedTemplateOnDevice adds a
                // possible-error note to any failure message.
                if (remoteDevObject != null && configSetTemplateInstance !=null){
                    AuditHelper.getInstance().applySelectedTemplateAttrs(controllerIP, selectedAttrsList,
                                      configSetTemplateInstance, templateObject, remoteDevObject);
                }else{
                    appliedTemplateOnDevice = true;
                    AesLogImpl.getInstance().info(AesLog.LOG_CONFIG,
                                    "Applying template to device",
                                    templateObject.getTemplateName());
                    templateObject.applyTemplate(l, false);
                }
            } else {
                templateObject.applyTemplate(l, false);
            }

            // Update successfully enforced controller list
            configGroup.updateSuccEnforcedControllerList(controllerIP);
            updateConfigAuditSetColln(configGroup);
            return auditReportsList;
        } catch (PartialOperationException e) {

            configGroup.updateFailedToEnforceOnControllers(controllerIP);
            configGroup.incrementNumberOfFailedEnforcements();

            result = e.result;
            // When sub-results exist, only the first one's reason and detail are used for the
            // message.
            if (result.subOperationResults != null && result.subOperationResults.size() != 0) {
                result = (OperationResult) e.result.subOperationResults.get(0);
            }
            // The error text is looked up in the errorCodes resource by reason code and formatted
            // with reasonDetail when present; with no reason code it stays empty, and the report
            // later falls back to the result string.
            if (result.reason != null) {
                if (result.reasonDetail != null) {
                    Object[] reasonAttr = { result.reasonDetail };
                    error =
                                    ResourceSupportUtil.getFormattedString(ERROR_CODES,
                                                    result.reason, reasonAttr);
                } else {
                    error = ResourceSupportUtil.getString(ERROR_CODES, result.reason);
                }
            }
        } catch (NmsException ae) {

            configGroup.updateFailedToEnforceOnControllers(controllerIP);
            configGroup.incrementNumberOfFailedEnforcements();

            result = new OperationResult();
            result.result = 3;
            Throwable re = ae.getTargetException();

            // If the NmsException wraps another NmsException, the inner one supplies the message
            // code and attributes.
            if (re != null && re instanceof NmsException) {
                ae = (NmsException) re;
            }

            String reason = ae.getMsgCode();
            // With a message code the text comes from errorCodes, formatted with the exception's
            // attributes when present; without one, the exception message is used as is.
            if (reason != null) {

                if (ae.getAttributes() != null) {
                    error =
                                    ResourceSupportUtil.getFormattedString(ERROR_CODES, reason,
                                                    ae.getAttributes());
                } else {
                    error = ResourceSupportUtil.getString(ERROR_CODES, reason);
                }
            } else {
                error = ae.getMessage();
            }

            result.reason = error;
            result.exception = ae;
        } catch (Exception e) {
            configGroup.updateFailedToEnforceOnControllers(controllerIP);
            configGroup.incrementNumberOfFailedEnforcements();
            result = new OperationResult();
            result.result = 3;
            result.exception = e;
            error = e.getMessage();
        } finally {
            transaction.setAutoFlush(backupAutoFlush);
        }

        // Example: a whole-template fallback that fails with error text E gets the reason E
        // followed by the possibleError resource string; every other failure gets E alone.
        if (appliedTemplateOnDevice) {
            result.reason =
                            error.concat(ResourceSupportUtil.getString("monitor",
                                            "switch.auditConfig.possibleError"));
        } else {
            result.reason = error;
        }

        // Update failed to enforce controller list in configaduit colln
        updateConfigAuditSetColln(configGroup);

        // Built after result.reason is final, so the failure report carries the complete message.
        OperationFailureControllerReport operFailControllerReport =
                        createOperationFailureControllerReport(templateObject, configGroup, result);

        auditReportsList.add(operFailControllerReport);

        return auditReportsList;
    }

    /**
     * Copies the group's failure count, diffs-enforced flag and both controller lists onto every
     * element of configAuditSetColln with the same group name, so postProcessConfigSync acts on
     * this enforcement result. Matching is by group name only.
     */
    private void updateConfigAuditSetColln(ConfigGroup configGroup) {

        for (int j = 0; j < configAuditSetColln.size(); j++) {
            ConfigGroup cas = configAuditSetColln.get(j);

            if (cas.getGroupName().equals(configGroup.getGroupName())) {
                cas.setNumberOfFailedEnforcements(configGroup.getNumberOfFailedEnforcements());
                cas.setIsDiffsEnforced(configGroup.getIsDiffsEnforced());
                cas.setSuccEnforcedControllerList(configGroup.getSuccEnforcedControllerList());
                cas.setFailedToEnforceOnControllers(configGroup
                                .getFailedToEnforceOnControllers());
            }
        }

    }

    /**
     * Builds, without saving, an audit entry for a template: key, class name and the given sync
     * state come from the template, and the description names its config group or marks it as an
     * independent template. For a group, the enforced flag is copied from the group.
     */
    private AuditEntry createAuditEntry(int operation, TemplateObject templateObject,
                    ConfigGroup configGroup, DeviceObject remoteDeviceObject)
                                    throws InternalException {
        // Audit entry for the template
        AuditEntry auditEntry = new AuditEntry();
        auditEntry.setAuditObjectKey(templateObject.getExternalKey());

        // InterfaceConfigTemplate entries with a device object add the interface name, giving
        // class name, space, template name, slash, interface name; the device object must then be
        // an InterfaceConfig for the cast.
        if (templateObject.getMetadataClassname().equals("InterfaceConfigTemplate")
                        && remoteDeviceObject != null) {

            auditEntry.setAuditObjectDisplayName(templateObject.getMetadataClassname() + " "
                            + templateObject.getTemplateName() + "/"
                            + ((InterfaceConfig) remoteDeviceObject).getInterfaceName());

        } else {
            auditEntry.setAuditObjectDisplayName(templateObject.getMetadataClassname() + " "
                            + templateObject.getObjectName());

        }

        auditEntry.setAuditObjectClassname(templateObject.getMetadataClassname());
        auditEntry.setDeviceSyncState(operation);
        auditEntry.setIsTemplate(true);

        if (configGroup != null) {
            // Both branches set the same description and differ only in their trace text.
            if (configGroup.getIsConfigAuditSet()) {
                auditEntry
                                .setDescription(CONFIG_GROUP
                                                + configGroup.getGroupName());

                AesLogImpl.getInstance()
                                .trace4(AesLog.LOG_CONFIG, "templateName ",
                                                templateObject.getTemplateName(),
                                                " applied via CAS-", configGroup.getGroupName());

            } else {
                auditEntry
                                .setDescription(CONFIG_GROUP
                                                + configGroup.getGroupName());

                AesLogImpl.getInstance()
                                .trace4(AesLog.LOG_CONFIG, "templateName ",
                                                templateObject.getTemplateName(),
                                                " applied via CG-", configGroup.getGroupName());

            }
            auditEntry.setIsEnforced(configGroup.getIsEnforceEnabled());
        } else {
            auditEntry.setDescription("Independent Template");

        }
        return auditEntry;
    }

    /**
     * Walks configAuditSetColln and turns each enforcement-enabled group's counters into alarms.
     * Any failed enforcement raises a failure event; no failures with diffs enforced clears old
     * failure alarms and sends a success event; no failures and nothing enforced clears both old
     * failure and success alarms. Groups with enforcement off are left alone, and any exception
     * ends the walk and is logged.
     */
    private void processEnforcementAlarms() {
        // Raise/Clear alarms for configgroups
        try {

            for (int j = 0; j < configAuditSetColln.size(); j++) {
                ConfigGroup casObj = configAuditSetColln.get(j);
                AesLogImpl.getInstance().trace6(AesLog.LOG_CONFIG,
                                "ConfigAuditSet :", casObj.getGroupName(),
                                "Is Enforce Enabled: ", casObj.getIsEnforceEnabled(),
                                "Is diffs enforced: ", casObj.getIsDiffsEnforced());

                AesLogImpl.getInstance().trace2(AesLog.LOG_CONFIG,
                                "No of failed enforcements", casObj.getNumberOfFailedEnforcements());

                // Example: a failure count of 2 raises the failure event whatever the
                // diffs-enforced flag says; a count of 0 with the flag true goes to the second
                // branch.
                if (casObj.getIsEnforceEnabled() && casObj.getNumberOfFailedEnforcements() > 0) {
                    // Raise enforcement failure alarm
                    raiseEnforceFailedCriticalEvent(casObj);

                } else if (casObj.getIsEnforceEnabled() && casObj.getIsDiffsEnforced()
                                && casObj.getNumberOfFailedEnforcements() == 0) {
                    // Clear any previous critical alarms
                    clearAnyPreviousFailedCriticalEvent(casObj);

                    // Send an event indicate enforcement success.
                    indicateEnforcementSuccessEvent(casObj);

                } else if (casObj.getIsEnforceEnabled() && !casObj.getIsDiffsEnforced()
                                && casObj.getNumberOfFailedEnforcements() == 0) {
                    // Clear failed to enforce critical alarms, if any
                    clearAnyPreviousFailedCriticalEvent(casObj);

                    // Clear any major event generated for differences.
                    clearAnyPreviousEnforcementMajorEvent(casObj);
                }
            }
        } catch (Exception e) {
            AesLogImpl.getInstance().error2(AesLog.LOG_CONFIG,
                            "NetworkAudit::processEnforcementAlarms, Found exception", e);
        }

    }

    /**
     * Adds a CONFIGAUDITSET_ENFORCEMENT_FAIL event for the group, with node, source and entity
     * built from the group name and text listing the controllers it failed on.
     * clearAnyPreviousFailedCriticalEvent later finds these alarms by this category, the group name
     * in the entity and the same resource text in the message.
     */
    private void raiseEnforceFailedCriticalEvent(ConfigGroup cas) throws InternalException {

        NmsEvent nmsEvent = new NmsEvent();

        // Uses the current time, not the audit time, in the message.
        String auditPerformedTime = AUDIT_DF.format(new Date());

        String message =
                        ResourceSupportUtil.getFormattedString("AlertMessage",
                                        "AUDIT_SWITCH_POLICY", new Object[] {
                                                        cas.getGroupName(), auditPerformedTime });

        AesLogImpl.getInstance().trace1(AesLog.LOG_CONFIG,
                        "Inside raiseEnforceFailedCriticalEvent");
        nmsEvent.setSeverity(SeverityMap.getInstance().getSeverity(
                        "CONFIGAUDITSET_ENFORCEMENT_FAIL"));
        nmsEvent.setType("CONFIGAUDITSET_ENFORCEMENT_FAIL");

        String logMessage = "";

        // Text is the formatted line with group name and time, then the failure resource string,
        // then the controller list formatted with the group name and its failed-controller list.
        logMessage =
                        message
                                        + ". "
                                        + ResourceSupportUtil.getString("AlertMessage",
                                                        "CONFIGAUDITSET_ENFORCEMENT_FAIL")
                                        + ResourceSupportUtil.getFormattedString("AlertMessage",
                                                        "CONFIGAUDITSET_CONTROLLER_LIST",
                                                        new Object[] { cas.getGroupName(), cas.getFailedToEnforceOnControllers() });

        nmsEvent.setEventTime(new Date().getTime());
        nmsEvent.setGeneratedBy("Nms");
        nmsEvent.setCategory(CategoryMap.getInstance().getCategory(
                        "CONFIGAUDITSET_ENFORCEMENT_FAIL"));
        nmsEvent.setNode(cas.getGroupName());
        nmsEvent.setSource(cas.getGroupName());
        nmsEvent.setEventType("Audit");
        nmsEvent.setEntity("Audit_" + cas.getGroupName());
        nmsEvent.setText(logMessage);

        nmsEvent.setSourceDisplayName(cas.getObjectName());
        EventService.getInstance().addEvent(nmsEvent);
    }

    /**
     * Same event layout as the failure event, but with the success category and the list of
     * controllers the group was enforced on; clearAnyPreviousEnforcementMajorEvent matches it
     * later.
     */
    private void indicateEnforcementSuccessEvent(ConfigGroup cas) throws InternalException {

        NmsEvent nmsEvent = new NmsEvent();

        String auditPerformedTime = AUDIT_DF.format(new Date());

        String message =
                        ResourceSupportUtil.getFormattedString("AlertMessage",
                                        "AUDIT_SWITCH_POLICY", new Object[] {
                                                        cas.getGroupName(), auditPerformedTime });

        AesLogImpl.getInstance().trace1(AesLog.LOG_CONFIG,
                        "Inside indicateEnforcementSuccessEvent");

        nmsEvent.setSeverity(SeverityMap.getInstance().getSeverity(
                        "CONFIGAUDITSET_ENFORCEMENT_SUCCESS"));
        nmsEvent.setType("CONFIGAUDITSET_ENFORCEMENT_SUCCESS");

        String logMessage = "";

        logMessage =
                        message
                                        + ". "
                                        + ResourceSupportUtil.getString("AlertMessage",
                                                        "CONFIGAUDITSET_ENFORCEMENT_SUCCESS")
                                        + ResourceSupportUtil.getFormattedString("AlertMessage",
                                                        "CONFIGAUDITSET_CONTROLLER_LIST",
                                                        new Object[] { cas.getGroupName(), cas.getSuccEnforcedControllerList() });

        nmsEvent.setEventTime(new Date().getTime());
        nmsEvent.setGeneratedBy("Nms");
        nmsEvent.setCategory(CategoryMap.getInstance().getCategory(
                        "CONFIGAUDITSET_ENFORCEMENT_SUCCESS"));
        nmsEvent.setNode(cas.getGroupName());
        nmsEvent.setSource(cas.getGroupName());
        nmsEvent.setEventType("Audit");
        nmsEvent.setEntity("Audit_" + cas.getGroupName());
        nmsEvent.setText(logMessage);

        nmsEvent.setSourceDisplayName(cas.getObjectName());
        EventService.getInstance().addEvent(nmsEvent);
    }

    /**
     * Finds alarms in the enforcement-failure category that are not at severity 5, whose entity
     * contains the group name and whose message contains the failure resource text, and adds a
     * clear event for each. Query errors are logged, not rethrown.
     */
    private void clearAnyPreviousFailedCriticalEvent(ConfigGroup casObj) throws InternalException {
        QueryCriteria criteria = new QueryCriteria(NmsAlert.class);

        ExpressionList andExpression = Exprs.andList();

        // Match at category
        andExpression.add(Exprs.eq("category", CategoryMap.getInstance().getCategory(
                        "CONFIGAUDITSET_ENFORCEMENT_FAIL")));

        // Exclude cleared alerts
        andExpression.add(Exprs.ne("severity", 5));

        // The % wildcards on both sides match any entity containing the group name, including the
        // 'Audit_' plus name entity set by the raise method.
        andExpression.add(Exprs.like("entity", "%" + casObj.getGroupName() + "%"));

        String matchMessage =
                        ResourceSupportUtil.getString("AlertMessage",
                                        "CONFIGAUDITSET_ENFORCEMENT_FAIL");
        andExpression.add(Exprs.like("message", "%" + matchMessage + "%"));

        criteria.setExpression(andExpression);
        long genTime = -1;
        try {
            List clearAlarms = ConfigurationService.getInstance().getObjectsByQuery(criteria);
            // One timestamp is shared by all clear events from this call.
            genTime = System.currentTimeMillis();

            Iterator<NmsAlert> iterator = clearAlarms.iterator();
            while (iterator.hasNext()) {

                NmsAlert tempAlert = iterator.next();
                generateClearEvent(tempAlert, genTime, casObj);
            }
        } catch (InternalException ex) {
            AesLogImpl
                            .getInstance()
                            .error2(AesLog.LOG_CONFIG,
                                            "Found Exception in NetworkAudit::clearAnyPreviousFailedCriticalEvent",
                                            ex);
        }
    }

    /**
     * Same search as clearAnyPreviousFailedCriticalEvent, but for the enforcement-success category
     * and its resource text, so the success alarms of the group are cleared.
     */
    private void clearAnyPreviousEnforcementMajorEvent(ConfigGroup casObj) throws InternalException {
        QueryCriteria criteria = new QueryCriteria(NmsAlert.class);

        ExpressionList andExpression = Exprs.andList();

        // Match at category
        andExpression.add(Exprs.eq("category", CategoryMap.getInstance().getCategory(
                        "CONFIGAUDITSET_ENFORCEMENT_SUCCESS")));

        // Exclude cleared alerts
        andExpression.add(Exprs.ne("severity", 5));

        andExpression.add(Exprs.like("entity", "%" + casObj.getGroupName() + "%"));

        String matchMessage =
                        ResourceSupportUtil.getString("AlertMessage",
                                        "CONFIGAUDITSET_ENFORCEMENT_SUCCESS");
        andExpression.add(Exprs.like("message", "%" + matchMessage + "%"));

        criteria.setExpression(andExpression);
        long genTime = -1;
        try {
            List clearAlarms = ConfigurationService.getInstance().getObjectsByQuery(criteria);
            genTime = System.currentTimeMillis();

            Iterator<NmsAlert> iterator = clearAlarms.iterator();
            while (iterator.hasNext()) {

                NmsAlert tempAlert = iterator.next();
                generateClearEvent(tempAlert, genTime, casObj);

            }
        } catch (InternalException ex) {
            AesLogImpl
                            .getInstance()
                            .error2(AesLog.LOG_CONFIG,
                                            "Found Exception in NetworkAudit::clearAnyPreviousEnforcementMajorEvent",
                                            ex);
        }
    }

    /**
     * Builds a clear event that copies category, type, entity, alert type, source, display name,
     * text and help from the alarm and sets the node to the group name.
     */
    public static void generateClearEvent(NmsAlert nmsAlert, long genTime, ConfigGroup cas)
                    throws InternalException {

        NmsEvent nmsEvent = new NmsEvent();
        nmsEvent.setCategory(nmsAlert.getCategory());
        // Severity 5 is the same value that the clear queries exclude with their severity != 5
        // condition.
        nmsEvent.setSeverity(5);
        nmsEvent.setType(nmsAlert.getType());
        nmsEvent.setEntity(nmsAlert.getEntity());
        nmsEvent.setEventTime(genTime);
        nmsEvent.setEventType(nmsAlert.getAlertType());
        nmsEvent.setGeneratedBy("Nms");
        nmsEvent.setSource(nmsAlert.getSource());
        nmsEvent.setSourceDisplayName(nmsAlert.getSourceDisplayName());

        nmsEvent.setNode(cas.getGroupName());

        nmsEvent.setText(nmsAlert.getMessage());
        nmsEvent.setHelp(nmsAlert.getHelp());

        EventService.getInstance().addEvent(nmsEvent);
    }

    /**
     * Create path with no attribute selection.
     */
    private void isCreateOnDevice(TemplateObject templateObject, int operation,
                    String controllerIP, DeviceObject remoteDeviceObject,
                    TemplateInstance configSetTemplateInstance, UserTransaction transaction)
                    throws ObjectNotFoundException, DuplicateObjectException, ValidationException,
                    InvalidArgumentException, InternalException, TransactionException {
        isCreateOnDevice(templateObject, operation, controllerIP, null, remoteDeviceObject,
                        configSetTemplateInstance, transaction);
    }

    /**
     * Records a template that has no DB object as an audit entry with the given sync state; the
     * callers pass 2. If the template belongs to a config audit set with enforcement on for this
     * controller, the entry is marked enforced and the template is applied first. The entry is
     * then saved under the report, with any failure report as its child.
     */
    private void isCreateOnDevice(TemplateObject templateObject, int operation,
                    String controllerIP, ArrayList selectedAttrsList,
                    DeviceObject remoteDeviceObject, TemplateInstance configSetTemplateInstance, UserTransaction transaction)
                    throws ObjectNotFoundException, DuplicateObjectException, ValidationException,
                    InvalidArgumentException, InternalException, TransactionException {

        ConfigurationService configService = ConfigurationService.getInstance();

        ConfigGroup templatePartofCAS =
                        ConfigGroupHelper.getTemplatePartOf(configAuditSetColln, templateObject,
                                        controllerIP);

        AuditEntry audit = null;

        List auditFailedList = new ArrayList();

        audit = createAuditEntry(operation, templateObject, templatePartofCAS, remoteDeviceObject);

        if (templatePartofCAS != null) {
            // Unlike templateAudit, which enforces for any group with enforcement on, this path
            // also requires the group to be a config audit set.
            if (templatePartofCAS.getIsConfigAuditSet() && templatePartofCAS.getIsEnforceEnabled()) {
                // Update enforcement counter
                templatePartofCAS.setIsDiffsEnforced(true);

                audit.setIsEnforced(true);
                // apply template here
                auditFailedList =
                                applyTemplateOnController(templateObject, templatePartofCAS,
                                                controllerIP, selectedAttrsList,
                                                configSetTemplateInstance, remoteDeviceObject,
                                                transaction);
            }
        }
        // Saved after the apply, so the enforced flag and the failure children belong to the same
        // entry.
        audit.setParent(auditReport);
        configService.addObject(audit);
        if (auditFailedList.size() > 0) {
            configService.addObjects(audit.getObjectId(), auditFailedList);
        }

    }

    /**
     * Describes a failed apply: names come from the template, the description from the group as in
     * createAuditEntry, and the error message from result.reason, or from result.getResultString()
     * when the reason is null or empty.
     */
    private OperationFailureControllerReport createOperationFailureControllerReport(
                    TemplateObject templateObject, ConfigGroup configGroup,
                    OperationResult result) {
        OperationFailureControllerReport operFailControllerReport =
                        new OperationFailureControllerReport();
        operFailControllerReport.setConfigName(templateObject.getMetadataClassname());
        operFailControllerReport.setInstanceName(templateObject.getMetadataClassname() + " "
                        + templateObject.getObjectName());
        operFailControllerReport.setIsTemplate(true);

        if (configGroup != null) {
            if (configGroup.getIsConfigAuditSet()) {
                operFailControllerReport.setDescription(CONFIG_GROUP
                                + configGroup.getGroupName());
            } else {
                operFailControllerReport.setDescription(CONFIG_GROUP
                                + configGroup.getGroupName());
            }
        } else {
            operFailControllerReport
                            .setDescription("Independent Template");
        }
        if (result.reason == null || result.reason.length() == 0) {
            operFailControllerReport.setErrorMessage(result.getResultString());
        } else {

            operFailControllerReport.setErrorMessage(result.reason);
        }
        return operFailControllerReport;
    }

    /**
     * Compares the leftover device and DB objects of one class. A device object with no DB match
     * gets an entry with sync state 2, a matched pair is audited on all or the selected
     * attributes, and every DB object left unmatched gets an entry with sync state 1. Returns true
     * if anything was recorded or any audit found a difference.
     */
    private boolean processDBDevMaps(String className, Map remainingDeviceObjectsMap,
                    Map remainingDBObjectMap, ArrayList selectedAttrsList)
                    throws ObjectNotFoundException, DuplicateObjectException, ValidationException,
                    InvalidArgumentException, InternalException {

        boolean hasDiffs = false;
        Iterator deviceObjectsKeyIterator = remainingDeviceObjectsMap.keySet().iterator();

        ConfigurationService configService = ConfigurationService.getInstance();

        // Iterator over device objects' keys
        while (deviceObjectsKeyIterator.hasNext()) {

            String deviceObjectKey = (String) deviceObjectsKeyIterator.next();

            DeviceObject deviceObject =
                            (DeviceObject) remainingDeviceObjectsMap.get(deviceObjectKey);

            // Removing here is what leaves only the DB-only objects for the second loop, so
            // callers pass a clone of their DB map.
            DeviceObject dbObject = (DeviceObject) remainingDBObjectMap.remove(deviceObjectKey);

            if (dbObject == null) {

                // Create audit entry indicating the object is not found in DB. This audit entry is
                // a child of the audit report
                AuditEntry auditEntry = new AuditEntry();
                auditEntry.setAuditObjectKey(deviceObjectKey);
                auditEntry.setAuditObjectDisplayName(deviceObject.getObjectName());
                auditEntry.setAuditObjectClassname(className);
                auditEntry.setDeviceSyncState(2);
                auditEntry.setParent(auditReport);
                configService.addObject(auditEntry);
                hasDiffs = true;
            } else {
                if (selectedAttrsList != null) {

                    // Audit selected attributes
                    if (deviceObject.audit(dbObject, auditReport, true, selectedAttrsList)) {
                        hasDiffs = true;
                    }
                } else {
                    if (deviceObject.audit(dbObject, auditReport, true)) {
                        hasDiffs = true;
                    }
                }
            }
        }

        // Iterate over objects which are present in DB and not in Device
        if (remainingDBObjectMap != null) {
            Collection<DeviceObject> classObjects = remainingDBObjectMap.values();

            Iterator<DeviceObject> deviceDBObjectIterator = classObjects.iterator();

            while (deviceDBObjectIterator.hasNext()) {

                DeviceObject dbObject = deviceDBObjectIterator.next();

                // Create audit entry indicating the object is not found on device. This audit entry
                // is a child of the audit report
                AuditEntry auditEntry = new AuditEntry();
                auditEntry.setAuditObjectKey(dbObject.getExternalKey());
                auditEntry.setAuditObjectDisplayName(dbObject.getObjectName());
                auditEntry.setAuditObjectClassname(className);
                auditEntry.setDeviceSyncState(1);
                auditEntry.setParent(auditReport);
                configService.addObject(auditEntry);
                hasDiffs = true;
            }
        }
        return hasDiffs;
    }

    /**
     * Checks through checkAPState whether the Lrad on the device is registered and valid, and
     * returns the answer in validState[0], the caller's one-element array. If it is valid and no
     * exception occurred, nothing else changes. Otherwise the Lrad's audit info is updated under
     * its tree lock; an ObjectNotFoundException also persists the report with an audit entry built
     * by AuditHelper.
     */
    public AuditReport apInValidState(Lrad lrad, DeviceLradObjectGetter deviceLradObjectGetter,
                    long auditTime, boolean[] validState) throws ObjectNotFoundException,
                    InvalidArgumentException, IllegalOperationException, SnmpOperationException,
                    DeviceUnreachableException, ValidationException, DuplicateObjectException,
                    InternalException {

        ConfigurationService configService = ConfigurationService.getInstance();
        boolean isOperationStatusChecked = false;

        try {
            // If checkAPState throws, validState[0] keeps whatever value the caller put there.
            validState[0] = checkAPState(lrad, deviceLradObjectGetter);
        } catch (ObjectNotFoundException oe) {
            auditReport.setOperationStatus(1);
            configService.addObject(auditReport);
            AuditEntry auditEntry = AuditHelper.getInstance().createAuditEntry(5,
                            lrad);

            auditEntry.setParent(auditReport);
            configService.addObject(auditEntry);
            // isOperationStatusChecked makes the finally block update the Lrad even if
            // validState[0] was true on entry.
            isOperationStatusChecked = true;
        } catch (Exception ex) {
            AesLogImpl.getInstance().info3(AesLog.LOG_CONFIG,
                            NetworkAudit.NETWORK_AUDIT_CLASSNAME,
                            "checkAPState", ex);
            auditReport.setOperationStatus(0);
            auditReport.setAdditionalInfo("Internal Exception. Check the log files.");
            isOperationStatusChecked = true;
        } finally {

            // Update the Lrad audit info unless the AP is in valid state
            if (!validState[0] || isOperationStatusChecked) {

                boolean acquiredLock = false;

                Collection macAddresses = new ArrayList(1);
                macAddresses.add(lrad.getMacAddress());

                // Same lock rule as processLradConfigSyncObjects: lock only if this thread does
                // not hold the lock yet, and release only a lock taken here.
                if (!AesObjectLock.getInstance().isLockedByThread(lrad.getMacAddress(),
                                Thread.currentThread())) {

                    AesLogImpl.getInstance().trace1(AesLog.LOG_CONFIG,
                                    "Lrad not locked by current thread. Acquiring "
                                                    + lrad.getMacAddress());
                    configService.acquireLradTreeLocks(macAddresses,
                                    "NetworkAudit.apInValidState");
                    acquiredLock = true;
                }

                try {

                    // Both branches set report status 1. The Lrad gets audit status 1 after an
                    // exception in checkAPState, and 4 when the device Lrad was not valid or was
                    // not returned at all, since checkAPState then returns false without throwing.
                    if (isOperationStatusChecked) {
                        auditReport.setOperationStatus(1);
                        lrad.setAuditStatus(1);
                    } else {
                        // AP is in DOWNLOADING state
                        auditReport.setOperationStatus(1);
                        lrad.setAuditStatus(4);
                    }
                    lrad.setAuditTime(auditTime);
                    lrad.setAuditReportId(auditReport.getObjectId());
                    // Update LRAD's audit status and audit time
                    lrad.updateAuditInfoInDb();
                } finally {
                    if (acquiredLock) {
                        configService.freeLradTreeLocks(macAddresses);
                    }
                }
            }
        }

        AesLogImpl.getInstance().trace2(AesLog.LOG_CONFIG,
                        " AP in VALID state? ", validState[0]);

        return auditReport;
    }

    /**
     * Reads the Lrad from the device through deviceLradObjectGetter and returns true only if it
     * exists and is registered and valid. A device Lrad that exists but is not valid gets the
     * report saved with status 4 in a new transaction; a null device Lrad returns false with
     * nothing saved. Exceptions other than TransactionException propagate to apInValidState.
     */
    private boolean checkAPState(Lrad lrad, DeviceLradObjectGetter deviceLradObjectGetter)
                    throws InternalException, DuplicateObjectException, ValidationException,
                    ObjectNotFoundException, InvalidArgumentException, IllegalOperationException,
                    SnmpOperationException, DeviceUnreachableException {

        // Transaction
        UserTransaction transaction = null;

        try {
            boolean isValid = false;

            Lrad deviceLrad =
                            deviceLradObjectGetter.getDeviceLrad(lrad, lrad.getSnmpProperties());

            if (deviceLrad != null && deviceLrad.isRegisteredAndValid()) {
                isValid = true;
            } else if (deviceLrad != null) {
                AesLogImpl.getInstance().info2(AesLog.LOG_CONFIG,
                                deviceLrad.getExternalKey(),
                                " -- in downloading state.");
                // Start a transaction
                transaction =
                                PersistenceService.getInstance().beginTransaction(
                                                NetworkAudit.NETWORK_AUDIT_CLASSNAME + "."
                                                                + "checkAPState");
                transaction.setAutoFlush(false);
                auditReport.setOperationStatus(4);

                // Persist AuditReport
                ConfigurationService.getInstance().addObject(auditReport);

                // Commit the transaction
                transaction.setCommitOnEnd(true);
            }

            // Return AP state
            return isValid;
        } catch (TransactionException e) {

            // A transaction failure is logged and rethrown as COMMON-1; the finally block still
            // ends any transaction that was begun.
            AesLogImpl.getInstance().info3(AesLog.LOG_CONFIG,
                            NetworkAudit.NETWORK_AUDIT_CLASSNAME, "checkAPState", e);
            AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG,
                            NetworkAudit.NETWORK_AUDIT_CLASSNAME, "checkAPState", e);
            throw new InternalException("COMMON-1", e);
        } finally {
            try {
                if (transaction != null) {
                    transaction.end();
                }
            } catch (Exception exc) {
                AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG,
                                NetworkAudit.NETWORK_AUDIT_CLASSNAME, "checkAPState", exc);
            }
        }
    }

}

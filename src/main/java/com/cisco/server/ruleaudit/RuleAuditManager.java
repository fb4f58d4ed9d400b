/*
 * Creates the stored containers of the VoWLAN rule audit on demand and writes per-device audit
 * reports. Containers are looked up by name through ConfigurationService; a missing one is added,
 * and the default rule container also gets the registered rules. Each report helper sets a result
 * code and a text from the bundle, prefixed with the rule name when a rule is given. Every report
 * then goes through save, which attaches it to the run's details object when the id is positive.
 * Message lookups return the key itself when the bundle lookup throws.
 */
package com.cisco.server.ruleaudit;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.ruleaudit.RuleAuditData;
import com.cisco.server.managedobjects.ruleaudit.RuleAuditIf;
import com.cisco.server.managedobjects.ruleaudit.RuleAuditReportForDevice;
import com.cisco.server.managedobjects.ruleaudit.RuleContainer;
import com.cisco.server.managedobjects.ruleaudit.VoWLANRuleAuditContainer;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.util.ResourceSupportUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Keeps the VoWLAN rule audit's stored containers (the default rule container with the
 * registered rules, the default audit data container) and writes the per-device reports of an
 * audit run under the run's details object, counting the devices done.
 */
public final class RuleAuditManager {

    /** Bundle (short name, see ResourceSupportUtil) of the report texts. */
    public static final String BUNDLE = "ruleaudit";

    /**
     * Set only after both default containers have been found or created, so it marks successful
     * initialisation.
     */
    private static RuleAuditManager instance = null;

    /** Devices audited so far, by details id. */
    private static final Map<Long, Integer> deviceCounts = new HashMap<Long, Integer>();

    private RuleAuditManager() {
    }

    /**
     * Makes sure the default rule container (with every registered rule) and the default audit
     * data container are stored.
     */
    public static synchronized void createInstance() throws Exception {
        // A second call does nothing. If an earlier call threw, instance is still null, so the
        // next call tries again.
        if (instance != null) {
            return;
        }
        // The rule container is ensured before the audit data container; a failure in the first
        // stops the second from being created.
        getDefaultVoWLANRuleContainer();
        getVoWLANRuleAuditContainer(VoWLANRuleAuditContainer._VoWLANDefaultAuditContainer);
        instance = new RuleAuditManager();
    }

    /**
     * The stored default rule container; created with the registered rules when missing.
     */
    public static synchronized RuleContainer getDefaultVoWLANRuleContainer() throws Exception {
        RuleContainer container = (RuleContainer) find(RuleContainer.CLASSNAME, RuleContainer._VoWLANDefaultRuleContainerName);
        // find returns null when the object does not exist, which is what triggers creation here.
        if (container == null) {
            container = new RuleContainer();
            container.setName(RuleContainer._VoWLANDefaultRuleContainerName);
            container = (RuleContainer) ConfigurationService.getInstance().addObject(container);
            // The default rules are saved only when the container is newly created; an existing
            // container keeps what is stored.
            RuleContainer.saveAllDefaultRules(container);
        }
        return container;
    }

    /**
     * The stored audit data container of this name; created empty when missing.
     */
    public static synchronized VoWLANRuleAuditContainer getVoWLANRuleAuditContainer(String name) throws Exception {
        VoWLANRuleAuditContainer container = (VoWLANRuleAuditContainer) find(VoWLANRuleAuditContainer.CLASSNAME, name);
        if (container == null) {
            container = new VoWLANRuleAuditContainer();
            container.setName(name);
            container = (VoWLANRuleAuditContainer) ConfigurationService.getInstance().addObject(container);
        }
        return container;
    }

    /**
     * Looks the object up by its "name" property. The string value is converted to the declared
     * field type inside ConfigurationService.
     */
    private static Object find(String className, String name) throws InternalException {
        try {
            Properties props = new Properties();
            props.setProperty("name", name);
            return ConfigurationService.getInstance().getObjectByKeyProperties(className, props);
        } catch (ObjectNotFoundException e) {
            return null;
        }
    }

    public static String getFormattedMessage(String key) {
        // This variant reads the plain string with no argument formatting, unlike the two-argument
        // overload.
        return getFormattedMessageForBundle(key, BUNDLE);
    }

    public static String getFormattedMessage(String key, Object[] args) {
        try {
            return ResourceSupportUtil.getFormattedString(BUNDLE, key, args);
        } catch (RuntimeException e) {
            return key;
        }
    }

    public static String getFormattedMessageForBundle(String key, String bundle) {
        try {
            return ResourceSupportUtil.getString(bundle, key);
        } catch (RuntimeException e) {
            return key;
        }
    }

    public static void printStackLog(Exception e) {
        AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, "RuleAuditManager", "audit", e);
    }

    /** Counts one more device as done for the audit run. */
    public static void incrementDeviceCount(long detailsId) {
        // The map is static and shared by all runs. Holding its lock makes the read and the put
        // one step, so two increments for the same run cannot both read the same count.
        synchronized (deviceCounts) {
            Integer n = deviceCounts.get(detailsId);
            // The first device of a run gives 1, and each later call adds one.
            deviceCounts.put(detailsId, n == null ? 1 : n + 1);
        }
    }

    /**
     * Stores the rule's reports for the device under the run's details object.
     */
    public static void saveRuleAuditReportForDevice(List reports, RuleAuditIf rule, Switch sw, long detailsId,
                                                    List<RuleAuditData> auditData) throws Exception {
        // A null list stores nothing.
        if (reports == null) {
            return;
        }
        for (Object o : reports) {
            RuleAuditReportForDevice report = (RuleAuditReportForDevice) o;
            if (report.getDetails() == null) {
                // Only reports without details get the "<rule name>: <device IP>" text; details
                // already set are kept.
                report.setDetails(rule.getNameStr() + ": " + sw.getDeviceIpAddress());
            }
            save(detailsId, report);
        }
    }

    public static void saveallPassedRuleAuditReportForDevice(Switch sw, long detailsId) throws Exception {
        saveReport(sw, null, detailsId, RuleAuditReportForDevice.ENUM_RESULT_MATCH, "devReport.allPassed");
    }

    public static void createAndSaveUnreachableReport(Switch sw, long detailsId) throws Exception {
        saveReport(sw, null, detailsId, RuleAuditReportForDevice.ENUM_RESULT_MISMATCH, "devReport.unreachable");
    }

    public static void createAndSaveSWVersionMismatchReport(Switch sw, long detailsId) throws Exception {
        saveReport(sw, null, detailsId, RuleAuditReportForDevice.ENUM_RESULT_MISMATCH, "devReport.swVersionMismatch");
    }

    public static void createAndSaveVersionMismatchReport(Switch sw, RuleAuditIf rule, long detailsId) throws Exception {
        saveReport(sw, rule, detailsId, RuleAuditReportForDevice.ENUM_RESULT_MISMATCH, "devReport.ruleVersionMismatch");
    }

    public static void createAndSaveInvalidRuleReport(Switch sw, RuleAuditIf rule, long detailsId) throws Exception {
        saveReport(sw, rule, detailsId, RuleAuditReportForDevice.ENUM_RESULT_MISMATCH, "devReport.invalidRule");
    }

    private static void saveReport(Switch sw, RuleAuditIf rule, long detailsId, int result, String messageKey)
            throws Exception {
        RuleAuditReportForDevice report = new RuleAuditReportForDevice();
        report.setResult(result);
        // The text is the bundle message for the key followed by ": " and the device's IP address.
        String text = getFormattedMessage(messageKey) + ": " + sw.getDeviceIpAddress();
        // With a rule the text becomes "<rule name>: <message>: <IP>"; without one it stays
        // "<message>: <IP>".
        report.setDetails(rule == null ? text : rule.getNameStr() + ": " + text);
        save(detailsId, report);
    }

    private static void save(long detailsId, RuleAuditReportForDevice report) throws Exception {
        // A positive id stores the report as a child of the details object; 0 or a negative id
        // stores it with no parent.
        if (detailsId > 0) {
            ConfigurationService.getInstance().addObject(detailsId, report);
        } else {
            ConfigurationService.getInstance().addObject(report);
        }
    }
}

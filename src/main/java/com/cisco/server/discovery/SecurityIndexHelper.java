/*
 * Scores one controller per call from the objects read from it: each loaded rule looks up its
 * class, flags every object whose attribute has the insecure value, and subtracts the rule's
 * weight from 100. The new report, with its findings and issue count, replaces the controller's
 * stored report, matched by IP.
 */
package com.cisco.server.discovery;

import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.report.SecurityIndexControllerReport;
import com.cisco.server.managedobjects.report.SecurityIndexReport;
import com.cisco.server.services.ConfigurationService;

import java.util.List;
import java.util.Map;

/**
 * Scores a controller against the security index rules (SecurityIndexPropertiesLoader): each
 * object that breaks a rule gives a finding (SecurityIndexReport) and lowers the controller's
 * score (100 less the weights, not below 0); the controller's report replaces its previous one.
 */
public class SecurityIndexHelper {

    private static SecurityIndexHelper instance = null;

    private SecurityIndexHelper() {
    }

    /**
     * Loading the rules first means scoreController finds them ready.
     */
    public static synchronized void createInstance() {
        if (instance == null) {
            SecurityIndexPropertiesLoader.createInstance();
            instance = new SecurityIndexHelper();
        }
    }

    public static SecurityIndexHelper getInstance() {
        // Calling createInstance here lets callers score without preProcessConfigSync having run.
        createInstance();
        return instance;
    }

    /**
     * @param deviceObjects the controller's objects read from it, by class name and key
     */
    public SecurityIndexControllerReport scoreController(Switch sw, Map<String, Map> deviceObjects) throws Exception {
        SecurityIndexControllerReport report = new SecurityIndexControllerReport();
        report.setSecurityObjectKey(sw.getDeviceIpAddress());
        report.setSecurityObjectDisplayName(sw.getObjectName());
        int lost = 0;
        int issues = 0;
        for (SecurityIndexPropertiesLoader.Rule rule : SecurityIndexPropertiesLoader.getInstance().getRules()) {
            Map objects = deviceObjects.get(rule.className);
            // Classes not read from the controller contribute no findings.
            if (objects == null) {
                continue;
            }
            for (Object o : objects.values()) {
                ManagedObject mo = (ManagedObject) o;
                Object value = mo.getAttributeValue(rule.attribute);
                // Values are compared in string form, so 1 and "1" both match an insecure value
                // "1"; a null attribute never matches.
                if (value != null && String.valueOf(value).equals(rule.insecureValue)) {
                    SecurityIndexReport finding = new SecurityIndexReport();
                    finding.setSecurityConfigId(rule.id);
                    finding.setSecurityConfigType(rule.className);
                    finding.setWcsSecurityIssueDescription(rule.issue + ": " + mo.getObjectName());
                    finding.setSecuritySolutionDescription(rule.solution);
                    report.addToSecurityIndexReports(finding);
                    // Each matching object counts separately, e.g. three matches of a weight-20
                    // rule take 60 off.
                    lost += rule.weight;
                    issues++;
                }
            }
        }
        report.setSecurityIssuesCount(issues);
        // Clamped at 0: losses of 60 give 40, losses of 130 give 0 rather than -30.
        report.setControllerScore(Math.max(0, 100 - lost));
        ConfigurationService cs = ConfigurationService.getInstance();
        // Old reports for this IP are deleted before the new one is added, so the added report
        // takes their place; the stored copy returned by addObject is what the caller gets.
        List old = cs.getObjectsByQuery(new QueryCriteria(SecurityIndexControllerReport.class)
                .setExpression(Exprs.eq("securityObjectKey", sw.getDeviceIpAddress())));
        cs.deleteObjects(old);
        return (SecurityIndexControllerReport) cs.addObject(report);
    }
}

/*
 * Tests the VoWLAN rule audit end to end against an SNMP agent and a real database. One setup
 * starts the agent, creates the schema and brings up the persistence, configuration, MIB and
 * mediation services in a fixed order. addController stores one controller built from the agent
 * and caches it in a static field, and the tests that call it audit that same controller. Each
 * test first writes into the agent the values the controller should report, then runs a stored or
 * newly built rule against the controller and checks the report's result and its attribute
 * differences.
 */
package com.cisco.server.ruleaudit;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.cisco.server.TestController;
import com.cisco.server.TestDatabase;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.ruleaudit.RuleAuditAttrDifferences;
import com.cisco.server.managedobjects.ruleaudit.RuleAuditData;
import com.cisco.server.managedobjects.ruleaudit.RuleAuditReportForDevice;
import com.cisco.server.managedobjects.ruleaudit.RuleContainer;
import com.cisco.server.managedobjects.ruleaudit.VoWLANRuleAudit;
import com.cisco.server.managedobjects.ruleaudit.VoWLANRuleAuditContainer;
import com.cisco.server.managedobjects.ruleaudit.VoWLANRuleForPicoCell;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.repository.MetadataRepository;
import com.cisco.server.mediation.MediationConstants;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.MediationService;
import com.cisco.server.services.PersistenceService;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.mib.MibService;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UnsignedInteger32;

import standin.controller.ControllerAgent;

/**
 * Against the controller stand-in and PostgreSQL (started by .ci/run): the server's start
 * stores the default VoWLAN rules; auditing a controller that has load balancing on (bad for
 * voice) with the stored load balancing rule stores a violation report.
 */
class VoWLANRuleAuditTest {

    /**
     * Started once in start and stopped in stop, so a value one test sets on the agent stays there
     * for the tests that run after it.
     */
    private static ControllerAgent agent;

    @BeforeAll
    static void start() throws Exception {
        // Finds the MIB folder through a known file on the test class path; that folder becomes
        // both the mibs.root property and the agent's MIB source.
        File mibs = new File(VoWLANRuleAuditTest.class.getClassLoader().getResource("mibs/SNMPv2-MIB.my").toURI())
                .getParentFile();
        System.setProperty("mibs.root", mibs.getAbsolutePath());
        agent = new ControllerAgent(mibs.getAbsolutePath());
        // The base port comes from the ControllerAgent.PORT_SETTING system property or
        // DEFAULT_PORT; the offset 23 keeps this agent apart from the offsets 47 and 46 used by
        // the other test classes here.
        agent.start(Integer.getInteger(ControllerAgent.PORT_SETTING, ControllerAgent.DEFAULT_PORT) + 23);

        TestDatabase.createSchema();
        PersistenceService.createInstance();
        ConfigurationService.createInstance();
        // The implementation class is set before createInstance, which then builds that class.
        MibService.setServiceClass("com.lorrono.common.mib.xml.MibServiceXml");
        MibService.createInstance(AesLogImpl.getInstance(), new String[] { mibs.getAbsolutePath() },
                MediationConstants.ALL_MIBS);
        MediationService.createInstance();
    }

    @AfterAll
    static void stop() throws Exception {
        agent.stop();
    }

    /**
     * Null until the first addController call; after that every caller gets the same stored
     * controller.
     */
    private static Switch controller;

    private static Switch addController() throws Exception {
        if (controller != null) {
            return controller;
        }
        // The version written to the agent's scalar (instance .0) matches the one set on the
        // Switch below, so the stored object and the device report the same version.
        agent.setValue(agent.oid("agentInventoryProductVersion").append(0), new OctetString("6.0.196.0"));
        Switch sw = TestController.switchOf(agent);
        sw.setReachable(true);
        sw.setProductVersion("6.0.196.0");
        // addObject returns the stored object, which is cached in place of the unsaved one.
        controller = (Switch) ConfigurationService.getInstance().addObject(sw);
        return controller;
    }

    @Test
    void loadBalancingOnTheControllerViolatesTheVoiceRule() throws Exception {
        // The manager is created before the lookup; the check that exactly one
        // VoWLANRuleForLoadBalance exists, inside the default rule container, depends on it.
        RuleAuditManager.createInstance();
        List rules = ConfigurationService.getInstance().getObjectsByClass("VoWLANRuleForLoadBalance");
        assertEquals(1, rules.size());
        VoWLANRuleAudit rule = (VoWLANRuleAudit) rules.get(0);
        assertEquals(RuleContainer._VoWLANDefaultRuleContainerName, rule.getRuleContainer().getName());

        // Load balancing is set to 1 on the agent before the audit runs, so the controller reports
        // it as on and the rule must flag it.
        agent.setValue(agent.oid("bsnGlobalDot11LoadBalancing").append(0), new Integer32(1));
        Switch sw = addController();
        RuleAuditData auditData = new RuleAuditData();
        auditData.putInUsrData(VoWLANRuleAuditContainer._UsrSSID, ""); // no voice SSID given: the global check
        // The processor gets the one rule, the controller, 0, an empty list and the one audit data
        // entry, then runs synchronously through runTask.
        Object passed = new VoWLANRuleAuditProcessor(Collections.singletonList(rule), sw, 0, new ArrayList(),
                Collections.singletonList(auditData)).runTask();

        // runTask returns Boolean.TRUE while the stored report records a mismatch, so its return
        // value and the audit outcome are separate things.
        assertEquals(Boolean.TRUE, passed);
        // Counts every stored RuleAuditReportForDevice, not just this audit's, so the expected 1
        // also requires that no other report is in the table.
        List reports = ConfigurationService.getInstance().getObjectsByClass("RuleAuditReportForDevice");
        assertEquals(1, reports.size());
        RuleAuditReportForDevice report = (RuleAuditReportForDevice) reports.get(0);
        assertEquals(RuleAuditReportForDevice.ENUM_RESULT_MISMATCH, report.getResult());
    }

    /** The pico cell rule reads the controller's RRM rows itself: pico cell mode on for 802.11a breaks it. */
    @Test
    void picoCellModeOnTheControllerViolatesThePicoCellRule() throws Exception {
        Switch sw = addController();
        for (int ifType = 1; ifType <= 2; ifType++) {
            // RowStatus 1 is active in the SNMP RowStatus convention; it makes each RRM row exist
            // before its pico cell mode is read.
            agent.setValue(agent.oid("wlcRrmConfigRowStatus").append(ifType), new Integer32(1));
            agent.setValue(agent.oid("wlcRrmConfigPicoCellMode").append(ifType), new Integer32(ifType)); // bg (1): off, a (2): V1
        }
        // Built in memory and never stored; the rule reads the controller through fetchAndExecute
        // itself.
        VoWLANRuleForPicoCell rule = new VoWLANRuleForPicoCell();
        rule.setPicoEnabled11a(true);
        rule.setPicoEnabled11bg(true);

        // Called with two empty lists, unlike report, which passes audit data with an empty SSID.
        List reports = rule.fetchAndExecute(sw, new ArrayList(), new ArrayList());

        RuleAuditReportForDevice report = (RuleAuditReportForDevice) reports.get(0);
        assertEquals(RuleAuditReportForDevice.ENUM_RESULT_MISMATCH, report.getResult());
        List diffs = report.getRuleAuditAttrDifferencess();
        // One difference per RRM row: the first carries the a row's mode 2 as its device value,
        // the second has result 0, which the last test counts as no violation.
        assertEquals(2, diffs.size());
        assertEquals("2", ((RuleAuditAttrDifferences) diffs.get(0)).getValueInDevice());
        assertEquals(0, ((RuleAuditAttrDifferences) diffs.get(1)).getResult());
    }

    /**
     * A value rule (beacon period: as the rule gives it), a range rule (CAC bandwidth: at most the
     * rule's) and a list rule (data rates: each as the rule's list gives it), as stored by the
     * server's start, against the controller's settings.
     */
    @Test
    void valueRangeAndListRulesCompareTheControllersSettings() throws Exception {
        RuleAuditManager.createInstance();
        Switch sw = addController();
        // Beacon period is 100 on 802.11a and 102 on 802.11b, so only the b value can differ from
        // a rule of 100.
        agent.setValue(agent.oid("bsnGlobalDot11aBeaconPeriod").append(0), new Integer32(100));
        agent.setValue(agent.oid("bsnGlobalDot11bBeaconPeriod").append(0), new Integer32(102));
        // CAC bandwidth is 75 on a and 70 on b, both expected to fall within the stored range
        // rule.
        agent.setValue(agent.oid("cLQd11aVoiceMaxAdmBandwidth").append(0), new UnsignedInteger32(75));
        agent.setValue(agent.oid("cLQd11bVoiceMaxAdmBandwidth").append(0), new UnsignedInteger32(70));
        VoWLANRuleAudit rates = storedRule("VoWLANRuleForDataRate");
        // Writes every data rate field of VoWLANDeviceForDataRate to the agent, under the MIB name
        // its metadata gives, using the stored rule's own value, so every rate starts out
        // matching.
        for (Iterator i = MetadataRepository.getClassMetadata("VoWLANDeviceForDataRate").fieldMetadataList.iterator(); i.hasNext();) {
            FieldMetadata fm = (FieldMetadata) i.next();
            agent.setValue(agent.oid(fm.deviceMibAttributeName).append(0),
                    new Integer32(((Number) rates.getAttributeValue(fm.fieldName)).intValue()));
        }
        // Overwrites one rate after the loop, so exactly one rate disagrees with the rule.
        agent.setValue(agent.oid("bsnGlobalDot11bDataRate11Mhz").append(0), new Integer32(1)); // supported, not mandatory

        RuleAuditReportForDevice beacon = report(storedRule("VoWLANRuleForBeaconPeriod"), sw);
        assertEquals(RuleAuditReportForDevice.ENUM_RESULT_MISMATCH, beacon.getResult());
        // The second difference is the b band: device 102 against rule 100.
        RuleAuditAttrDifferences b = (RuleAuditAttrDifferences) beacon.getRuleAuditAttrDifferencess().get(1);
        assertEquals("102", b.getValueInDevice());
        assertEquals("100", b.getValueInRule());
        assertEquals(RuleAuditReportForDevice.ENUM_RESULT_MATCH, report(storedRule("VoWLANRuleForCACMaxBW"), sw).getResult());
        RuleAuditReportForDevice rate = report(rates, sw);
        assertEquals(RuleAuditReportForDevice.ENUM_RESULT_MISMATCH, rate.getResult());
        int violations = 0;
        // A difference's result is summed as a count of violations; only the 11 Mbps rate changed
        // above, so the sum is 1.
        for (Object o : rate.getRuleAuditAttrDifferencess()) {
            violations += ((RuleAuditAttrDifferences) o).getResult();
        }
        assertEquals(1, violations);
    }

    /**
     * The first stored object of the class; get(0) throws IndexOutOfBoundsException if the
     * server's start stored none.
     */
    private static VoWLANRuleAudit storedRule(String className) throws Exception {
        return (VoWLANRuleAudit) ConfigurationService.getInstance().getObjectsByClass(className).get(0);
    }

    /**
     * Runs one rule against the controller with audit data whose SSID is empty, the global check,
     * and returns the first report from the list fetchAndExecute returns.
     */
    private static RuleAuditReportForDevice report(VoWLANRuleAudit rule, Switch sw) throws Exception {
        RuleAuditData auditData = new RuleAuditData();
        auditData.putInUsrData(VoWLANRuleAuditContainer._UsrSSID, "");
        return (RuleAuditReportForDevice) rule.fetchAndExecute(sw, new ArrayList(), Collections.singletonList(auditData)).get(0);
    }
}

/*
 * Tests the controller configuration audit and the RRM audit against a controller agent and a
 * freshly created schema. Setup starts the agent, then creates the services in dependency order:
 * persistence and configuration before the MIB service, then mediation, then the event service,
 * which takes the mediation and persistence instances. The two tests share the agent and one
 * stored switch added on first use, so whichever test runs first stores it. The audit test changes
 * the device's name after the switch is stored; the RRM test seeds MIB rows before running the
 * audit through ConfigSyncHelper.
 */
package com.cisco.server.discovery;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cisco.server.TestController;
import com.cisco.server.TestDatabase;
import com.cisco.server.faultmanagement.NmsEventToNmsAlertCorrelator;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.report.AuditAttrDifferences;
import com.cisco.server.managedobjects.rrmdashboard.RrmAuditConfig;
import com.cisco.server.managedobjects.rrmdashboard.RrmAuditDot11aConfig;
import com.cisco.server.managedobjects.rrmdashboard.RrmAuditDot11bConfig;
import com.cisco.server.mediation.MediationConstants;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.EventService;
import com.cisco.server.services.MediationService;
import com.cisco.server.services.PersistenceService;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.mib.MibService;

import java.io.File;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UnsignedInteger32;

import standin.controller.ControllerAgent;

/**
 * Against the controller stand-in and PostgreSQL (started by .ci/run): the controller's
 * name is changed on the device behind the server's back, and the configuration audit of the
 * controller reports the difference; the RRM audit stores the controller's RRM settings.
 */
class ConfigAuditTest {

    /**
     * Shared by both tests; started in start and stopped in stop.
     */
    private static ControllerAgent agent;

    @BeforeAll
    static void start() throws Exception {
        // The MIB directory is the parent of a known MIB file on the test classpath; if that
        // resource is missing, getResource returns null and toURI throws.
        File mibs = new File(ConfigAuditTest.class.getClassLoader().getResource("mibs/SNMPv2-MIB.my").toURI())
                .getParentFile();
        // Set before the agent and services are built, so anything reading mibs.root while they
        // are created sees this directory.
        System.setProperty("mibs.root", mibs.getAbsolutePath());
        agent = new ControllerAgent(mibs.getAbsolutePath());
        // One above the configured port setting, or one above DEFAULT_PORT when the setting is
        // absent.
        agent.start(Integer.getInteger(ControllerAgent.PORT_SETTING, ControllerAgent.DEFAULT_PORT) + 1);

        // The schema must exist before the persistence service is created on it.
        TestDatabase.createSchema();
        PersistenceService.createInstance();
        ConfigurationService.createInstance();
        // The implementation class must be chosen before createInstance, which builds the
        // instance.
        MibService.setServiceClass("com.lorrono.common.mib.xml.MibServiceXml");
        MibService.createInstance(AesLogImpl.getInstance(), new String[] { mibs.getAbsolutePath() },
                MediationConstants.ALL_MIBS);
        MediationService.createInstance();
        EventService.createInstance(MediationService.getInstance(), PersistenceService.getInstance(),
                new NmsEventToNmsAlertCorrelator());
    }

    @AfterAll
    static void stop() throws Exception {
        // Only the agent is stopped; the services and the stored rows stay for later test classes.
        agent.stop();
    }

    /**
     * Null until the first controller() call, after which it holds the stored copy returned by
     * addObject.
     */
    private static Switch controller;

    /** The stored controller wlc-22 on the stand-in, added once for the class. */
    private static Switch controller() throws Exception {
        // The switch is added only once per class, so repeated calls return the same stored
        // object.
        if (controller == null) {
            Switch sw = TestController.switchOf(agent);
            sw.setSwitchName("wlc-22");
            sw.setReachable(true);
            // The object returned by addObject is kept, not sw itself.
            controller = (Switch) ConfigurationService.getInstance().addObject(sw);
        }
        return controller;
    }

    @Test
    void auditFindsTheChangedControllerName() throws Exception {
        OID sysName = new OID("1.3.6.1.2.1.1.5.0");
        // The device name is set to the stored name first, so if this test adds the switch, the
        // only difference is the change made below.
        agent.setValue(sysName, new OctetString("wlc-22"));
        Switch sw = controller();

        // The change is made on the device after the switch is stored, so the device and the
        // database now disagree on the name.
        agent.setValue(sysName, new OctetString("wlc-22-changed"));
        var report = ConfigSyncHelper.auditSwitchTree(sw, "test", true);

        // The test expects status 1 from the audit.
        assertEquals(1, report.getOperationStatus());
        List diffs = ConfigurationService.getInstance().getObjectsByClass("AuditAttrDifferences");
        // Other difference rows may exist; the test passes if any row has attribute switchName and
        // the new device value.
        assertTrue(diffs.stream().anyMatch(d -> "switchName".equals(((AuditAttrDifferences) d).getAttrName())
                && "wlc-22-changed".equals(((AuditAttrDifferences) d).getValueInDevice())));
    }

    /** The RRM audit of the "Configuration Sync" task stores the controller's 802.11a RRM row and both bands' settings and thresholds. */
    @Test
    void rrmAuditStoresTheControllersRrmSettings() throws Exception {
        for (String column : new String[] { "RowStatus", "PicoCellMode", "RxSenseThresholdMin", "RxSenseThresholdMax",
                "RxSenseThresholdCurr", "CcaSenseThresholdMin", "CcaSenseThresholdMax", "CcaSenseThresholdCurr",
                "TransmitPowerLevelMin", "TransmitPowerLevelMax", "TransmitPowerLevelCurr", "DcaChannelWidth" }) {
            // Setting every listed column of row 2 to 1 makes the whole 802.11a row readable
            // before the audit runs.
            agent.setValue(agent.oid("wlcRrmConfig" + column).append(2), new Integer32(1)); // row of ifType 2 (802.11a)
        }
        agent.setValue(agent.oid("wlcRrmConfigTransmitPowerLevelCurr").append(2), new Integer32(3));
        agent.setValue(agent.oid("bsnGlobalDot11aDynamicTransmitPowerControl").append(0), new Integer32(3)); // off
        agent.setValue(agent.oid("bsnGlobalDot11bDynamicTransmitPowerControl").append(0), new Integer32(2)); // on demand
        for (String band : new String[] { "a", "b" }) { // the band's RRM thresholds, the data and voice RSSI ones in the band's row
            // Band a uses row 2 and band b uses row 1. The thresholds are 1000 × (index + 1),
            // which gives 3000 for a and 2000 for b, as asserted below.
            int index = "a".equals(band) ? 2 : 1;
            agent.setValue(agent.oid("bsnRrmDot11" + band + "ThroughputThreshold").append(0), new UnsignedInteger32(1000 * (index + 1)));
            for (int column = 2; column <= 3; column++) {
                // Columns 2 and 3 of the band's clrRrmParametersEntry row are both set to -80.
                agent.setValue(new OID(agent.oid("clrRrmParametersEntry")).append(column).append(index), new Integer32(-80));
            }
        }
        RRMAudit rrmAudit = new RRMAudit();
        // The audit is prepared before the sync; the array passed to ConfigSyncHelper holds only
        // this audit.
        rrmAudit.preProcessConfigSync();
        new ConfigSyncHelper(new IConfigSyncAudit[] { rrmAudit }).configSyncSwitchTree(controller(), "test");

        List stored = ConfigurationService.getInstance().getObjectsByClass("RrmAuditConfig");
        // Exactly one row is expected, matching the single 802.11a row seeded above.
        assertEquals(1, stored.size());
        RrmAuditConfig config = (RrmAuditConfig) stored.get(0);
        assertEquals("127.0.0.1", config.getDeviceIpAddr());
        assertEquals(2, config.getRadioIfType());
        assertEquals(3, config.getTransmitPowerLevelCurr());
        List dot11a = ConfigurationService.getInstance().getObjectsByClass("RrmAuditDot11aConfig");
        assertEquals(3, ((RrmAuditDot11aConfig) dot11a.get(0)).getDynamicPowerAssignment());
        assertEquals(3000, ((RrmAuditDot11aConfig) dot11a.get(0)).getThroughputThreshold());
        List dot11b = ConfigurationService.getInstance().getObjectsByClass("RrmAuditDot11bConfig");
        assertEquals(2, ((RrmAuditDot11bConfig) dot11b.get(0)).getDynamicPowerAssignment());
        assertEquals(2000, ((RrmAuditDot11bConfig) dot11b.get(0)).getThroughputThreshold());
    }
}

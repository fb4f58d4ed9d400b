/*
 * Checks licence handling against the test database in two ways. unlicensedServerAlarmsOnApCount
 * stores an AP, then starts a second JVM running this class's main. That process creates the
 * services the validation task needs, runs PollValidateLicense, prints the licensing flags and
 * waits for alarms. The parent reads that output and counts the alarms itself.
 * licenceStatusStoresTheControllersLicences fills licence rows on a ControllerAgent, runs
 * PollLicenseStatus, and follows the stored WlcLicense and WlcSummary rows as the agent stops and
 * restarts and the controller is deleted. main never creates the schema; it uses the one the
 * parent made.
 */
package com.cisco.server.licensing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.scheduler.TaskScheduler;
import com.cisco.server.TestController;
import com.cisco.server.TestDatabase;
import com.cisco.server.faultmanagement.NmsEventToNmsAlertCorrelator;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.NmsAlert;
import com.cisco.server.managedobjects.licensing.WlcLicense;
import com.cisco.server.managedobjects.licensing.WlcSummary;
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.mediation.MediationConstants;
import com.cisco.server.polling.PollLicenseStatus;
import com.cisco.server.polling.PollValidateLicense;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.EventService;
import com.cisco.server.services.MediationService;
import com.cisco.server.services.PersistenceService;
import com.cisco.server.services.PollingService;
import com.cisco.server.services.ProductService;
import com.cisco.server.util.task.ScheduledTaskPersister;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.mib.MibService;
import com.lorrono.common.net.LocalHostUtils;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UnsignedInteger32;

import standin.controller.ControllerAgent;

/**
 * On PostgreSQL (started by .ci/run): no licence file ships, so the server is unlicensed
 * (no AP allowed) and the daily licence validation raises the AP count alarm for a stored AP. The
 * task runs in a server process of its own: the licence snapshot and the polling service it
 * switches are one per process.
 */
class LicenseValidationTest {

    /**
     * Alarms are matched on this name, built from the host name. Parent and child run on the same
     * host, so both compute the same value.
     */
    private static final String ENTITY = "LicenseValidator_" + LocalHostUtils.getInstance().getHostName();

    /** The server's side: the services the task needs, as the server starts them, then the task. */
    public static void main(String[] args) throws Exception {
        // The child starts in a fresh JVM, so it creates every service the task uses itself, in
        // this order, before running the task.
        PersistenceService.createInstance();
        ConfigurationService.createInstance();
        File mibs = new File(LicenseValidationTest.class.getClassLoader().getResource("mibs/SNMPv2-MIB.my").toURI())
                .getParentFile();
        MibService.setServiceClass("com.lorrono.common.mib.xml.MibServiceXml");
        MibService.createInstance(AesLogImpl.getInstance(), new String[] { mibs.getAbsolutePath() },
                MediationConstants.ALL_MIBS);
        MediationService.createInstance();
        EventService.createInstance(MediationService.getInstance(), PersistenceService.getInstance(),
                new NmsEventToNmsAlertCorrelator());
        ProductService.createInstance();
        TaskScheduler.createInstance(1, 5, ScheduledTaskPersister.getInstance());
        PollingService.createInstance();

        // The task runs on this thread, and the licensing state it leaves is then read from
        // WCSLicensing.
        PollValidateLicense task = new PollValidateLicense();
        task.setRunWait("test");
        task.run();

        WCSLicensing licensing = WCSLicensing.getInstance();
        // The parent looks for this line in the output and expects licensed=false
        // overApCount=true.
        System.out.println("licensed=" + licensing.isLicensed() + " overApCount=" + licensing.isOverApCount());
        // Polls every 500 ms, up to 60 times (about 30 s), and stops as soon as one alarm is
        // counted.
        for (int i = 0; i < 60 && alarms() == 0; i++) {
            Thread.sleep(500); // events become alarms in batches
        }
        // System.exit ends the JVM with status 0 even if service threads are still running; the
        // parent asserts that status.
        System.exit(0);
    }

    /**
     * Counts NmsAlert rows for ENTITY whose severity is not 5; both the child's wait and the
     * parent's check use it.
     */
    private static long alarms() throws Exception {
        return ConfigurationService.getInstance().getObjectCount(new QueryCriteria(NmsAlert.class)
                .setExpression(Exprs.eq("entity", ENTITY).and(Exprs.ne("severity", 5))));
    }

    /**
     * Only the schema and the persistence and configuration services are set up here; the licence
     * status test creates the MIB and mediation services itself.
     */
    @BeforeAll
    static void createSchema() throws Exception {
        TestDatabase.createSchema();
        PersistenceService.createInstance();
        ConfigurationService.createInstance();
    }

    @Test
    void unlicensedServerAlarmsOnApCount() throws Exception {
        // The MAC is 00:24 followed by four random bytes. Each byte is (int)(Math.random() * 256),
        // from 0 to 255, printed as two hex digits, for example 00:24:0a:ff:00:7b.
        Lrad ap = new Lrad();
        ap.setMacAddress(String.format("00:24:%02x:%02x:%02x:%02x", (int) (Math.random() * 256),
                (int) (Math.random() * 256), (int) (Math.random() * 256), (int) (Math.random() * 256)));
        ConfigurationService.getInstance().addObject(ap, false);

        // The child runs the java binary under the current java.home, with the same class path and
        // this class as its main class, so main runs there.
        Process p = new ProcessBuilder(Arrays.asList(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-cp", System.getProperty("java.class.path"), LicenseValidationTest.class.getName()))
                .redirectErrorStream(true).start();
        // Standard input is closed, and standard error is merged into the output, which is read to
        // its end before waitFor.
        p.getOutputStream().close();
        String output = new String(p.getInputStream().readAllBytes());
        // The child's output is each assertion's message, so a failure shows what the child
        // printed.
        assertEquals(0, p.waitFor(), output);

        assertTrue(output.contains("licensed=false overApCount=true"), output);
        // The child raised the alarm in the shared database, so the parent can count it.
        assertTrue(alarms() > 0, output);
    }

    /** "License Status" stores the licences a controller reports, under the controller's address. */
    @Test
    void licenceStatusStoresTheControllersLicences() throws Exception {
        // The MIB and mediation services are created here, the same way main creates them.
        File mibs = new File(LicenseValidationTest.class.getClassLoader().getResource("mibs/SNMPv2-MIB.my").toURI())
                .getParentFile();
        MibService.setServiceClass("com.lorrono.common.mib.xml.MibServiceXml");
        MibService.createInstance(AesLogImpl.getInstance(), new String[] { mibs.getAbsolutePath() },
                MediationConstants.ALL_MIBS);
        MediationService.createInstance();
        ControllerAgent agent = new ControllerAgent(mibs.getAbsolutePath());
        // The agent for this test listens on the base port plus 24.
        agent.start(Integer.getInteger(ControllerAgent.PORT_SETTING, ControllerAgent.DEFAULT_PORT) + 24);
        try {
            // Two licence rows are filled: i = 0 for FEATURE_BASE at row 1.1.1, and i = 1 for
            // FEATURE_PLUS_AP_COUNT at row 1.1.2.
            String[] features = { WlcLicense.FEATURE_BASE, WlcLicense.FEATURE_PLUS_AP_COUNT };
            String[] counts = { "ValidityPeriod", "ValidityPeriodRemaining", "ExpiredPeriod", "MaxUsageCount",
                    "UsageCountRemaining" };
            for (int i = 0; i < features.length; i++) {
                OID row = new OID(new int[] { 1, 1, i + 1 }); // physical entity 1, store 1, licence i + 1
                agent.setValue(agent.oid("wlcLicenseFeatureName").append(row), new OctetString(features[i]));
                agent.setValue(agent.oid("wlcLicenseFeatureVersion").append(row), new OctetString("1.0"));
                agent.setValue(agent.oid("wlcLicenseComments").append(row), new OctetString(""));
                agent.setValue(agent.oid("wlcLicenseType").append(row), new Integer32(WlcLicense.ENUM_TYPE_PERMANENT));
                agent.setValue(agent.oid("wlcLicenseStatus").append(row), new Integer32(WlcLicense.ENUM_STATUS_IN_USE));
                // Counted is i + 1: TruthValue 1 (true) for the base licence, and 2 (false) for
                // the AP count licence.
                agent.setValue(agent.oid("wlcLicenseCounted").append(row), new Integer32(i + 1)); // TruthValue
                agent.setValue(agent.oid("wlcLicenseEulaStatus").append(row), new Integer32(1));
                for (String count : counts) {
                    // Every count column gets 25 * i: 0 for the first licence and 25 for the
                    // second, which is the MaxUsageCount checked below.
                    agent.setValue(agent.oid("wlcLicense" + count).append(row), new UnsignedInteger32(25 * i));
                }
            }
            Switch sw = TestController.switchOf(agent);
            sw.setReachable(true);
            sw.setSwitchType(13);
            ConfigurationService.getInstance().addObject(sw);

            PollLicenseStatus task = new PollLicenseStatus();
            task.setRunWait("test");
            task.run();

            List licences = ConfigurationService.getInstance().getObjectsByQuery(new QueryCriteria(WlcLicense.class)
                    .setExpression(Exprs.eq("deviceIpAddress", "127.0.0.1")));
            assertEquals(2, licences.size());
            WlcLicense first = (WlcLicense) licences.get(0);
            // The query's order is not relied on; the licence with index 2, the AP count licence,
            // is picked from either position.
            WlcLicense second = first.getLicenseIndex() == 2 ? first : (WlcLicense) licences.get(1);
            assertEquals(WlcLicense.FEATURE_PLUS_AP_COUNT, second.getFeatureName());
            assertEquals(WlcLicense.ENUM_STATUS_IN_USE, second.getStatus());
            assertEquals(25, second.getMaxUsageCount());
            assertEquals(sw.getObjectId(), second.getParentId()); // stored under the controller

            // the controller stops answering (still marked reachable): its licences and their summary go
            QueryCriteria summary = new QueryCriteria(WlcSummary.class).setExpression(Exprs.eq("deviceIpAddress", "127.0.0.1"));
            // While the agent still answers, exactly one summary is stored for the address.
            assertEquals(1, ConfigurationService.getInstance().getObjectCount(summary));
            agent.stop();
            task.setRunWait("test");
            task.run();
            assertEquals(0, ConfigurationService.getInstance().getObjectCount(summary));

            // answering again, its licences are stored anew; the controller's delete takes them
            agent.start(agent.getPort());
            task.setRunWait("test");
            task.run();
            QueryCriteria licencesOf = new QueryCriteria(WlcLicense.class).setExpression(Exprs.eq("deviceIpAddress", "127.0.0.1"));
            assertEquals(2, ConfigurationService.getInstance().getObjectCount(licencesOf));
            // Deleting the controller, re-read by id, also removes the licences stored under it,
            // leaving none for the address.
            ConfigurationService.getInstance().deleteObject(ConfigurationService.getInstance().getObjectById(Switch.class, sw.getObjectId()));
            assertEquals(0, ConfigurationService.getInstance().getObjectCount(licencesOf));
        } finally {
            // Stopping in finally also covers a failure before the restart; on the normal path it
            // stops the restarted agent.
            agent.stop();
        }
    }
}

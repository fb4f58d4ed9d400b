package com.cisco.server.licensing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.scheduler.TaskScheduler;
import com.cisco.server.TestDatabase;
import com.cisco.server.faultmanagement.NmsEventToNmsAlertCorrelator;
import com.cisco.server.managedobjects.common.NmsAlert;
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.mediation.MediationConstants;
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

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Job 24 on PostgreSQL (started by .ci/run): no licence file ships, so the server is unlicensed
 * (no AP allowed) and the daily licence validation raises the AP count alarm for a stored AP. The
 * task runs in a server process of its own: the licence snapshot and the polling service it
 * switches are one per process.
 */
class LicenseValidationTest {

    private static final String ENTITY = "LicenseValidator_" + LocalHostUtils.getInstance().getHostName();

    /** The server's side: the services the task needs, as the server starts them, then the task. */
    public static void main(String[] args) throws Exception {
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

        PollValidateLicense task = new PollValidateLicense();
        task.setRunWait("test");
        task.run();

        WCSLicensing licensing = WCSLicensing.getInstance();
        System.out.println("licensed=" + licensing.isLicensed() + " overApCount=" + licensing.isOverApCount());
        for (int i = 0; i < 60 && alarms() == 0; i++) {
            Thread.sleep(500); // events become alarms in batches
        }
        System.exit(0);
    }

    private static long alarms() throws Exception {
        return ConfigurationService.getInstance().getObjectCount(new QueryCriteria(NmsAlert.class)
                .setExpression(Exprs.eq("entity", ENTITY).and(Exprs.ne("severity", 5))));
    }

    @BeforeAll
    static void createSchema() throws Exception {
        TestDatabase.createSchema();
        PersistenceService.createInstance();
        ConfigurationService.createInstance();
    }

    @Test
    void unlicensedServerAlarmsOnApCount() throws Exception {
        Lrad ap = new Lrad();
        ap.setMacAddress(String.format("00:24:%02x:%02x:%02x:%02x", (int) (Math.random() * 256),
                (int) (Math.random() * 256), (int) (Math.random() * 256), (int) (Math.random() * 256)));
        ConfigurationService.getInstance().addObject(ap, false);

        Process p = new ProcessBuilder(Arrays.asList(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-cp", System.getProperty("java.class.path"), LicenseValidationTest.class.getName()))
                .redirectErrorStream(true).start();
        p.getOutputStream().close();
        String output = new String(p.getInputStream().readAllBytes());
        assertEquals(0, p.waitFor(), output);

        assertTrue(output.contains("licensed=false overApCount=true"), output);
        assertTrue(alarms() > 0, output);
    }
}

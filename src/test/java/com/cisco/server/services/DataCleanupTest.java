/*
 * Checks data cleanup three ways: through DBAdmin and MaintMode launched as separate JVMs, and
 * through DataCleanup called in process with a chunk size of 1. The setup reuses
 * ConfigurationServiceTest.createSchema, so the agent, schema and services are the ones that class
 * starts. Each test stores rows under a unique key, some dated 400 days back and some dated now,
 * runs the cleanup and counts what is left under that key. run builds a temporary home folder in
 * the layout the tools expect, and fails the test with the tool's output when the exit code is not
 * 0.
 */
package com.cisco.server.services;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.packaging.PackagingConstants;
import com.cisco.server.managedobjects.admin.AuditTrail;
import com.cisco.server.managedobjects.ap.DeletedAp;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.grouping.ConfigDiffReport;
import com.cisco.server.managedobjects.grouping.ConfigGroupReport;
import com.cisco.server.managedobjects.grouping.GroupControllerReport;
import com.cisco.server.managedobjects.report.AuditReport;
import com.cisco.server.managedobjects.report.LradIfLoadStats;
import com.cisco.server.metadata.repository.MetadataRepository;
import com.cisco.server.persistence.util.PersistenceUtil;
import com.cisco.server.polling.DataCleanup;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * `DBAdmin datacleanup` run the way a user runs it (WEBNMS_HOME as working directory,
 * database up) removes rows past their retain period and the statistics of APs flagged as deleted.
 */
class DataCleanupTest {

    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms; the 24L literal makes the product a long, so 400 * DAY
     * (34,560,000,000) does not overflow an int.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    @BeforeAll
    static void createSchema() throws Exception {
        // Reuses the agent, schema and service setup of ConfigurationServiceTest.
        ConfigurationServiceTest.createSchema();
    }

    @Test
    void dbadminDatacleanupRemovesExpiredRowsAndDeletedApStatistics(@TempDir Path home) throws Exception {
        // the tool refuses to run for other users on Unix
        assumeTrue(PackagingConstants.IS_WINDOWS || PackagingConstants.IS_ROOT_USER);
        ConfigurationService cs = ConfigurationService.getInstance();
        String user = "cleanup-" + System.nanoTime();
        long now = System.currentTimeMillis();
        // One login 400 days old and one dated now, under the same user; only the recent one
        // should survive.
        for (long age : new long[] { 400 * DAY, 0 }) {
            AuditTrail entry = new AuditTrail();
            entry.setUserName(user);
            entry.setOperation("login");
            entry.setAuditTime(now - age);
            cs.addObject(entry);
        }
        // Four random bytes give this run its own MAC address for the DeletedAp and its
        // statistics.
        String mac = String.format("00:25:%02x:%02x:%02x:%02x", (int) (Math.random() * 256),
                (int) (Math.random() * 256), (int) (Math.random() * 256), (int) (Math.random() * 256));
        DeletedAp deleted = new DeletedAp();
        deleted.setMacAddress(mac);
        cs.addObject(deleted);
        LradIfLoadStats stats = new LradIfLoadStats();
        stats.setMacAddress(mac);
        // The statistics are dated now, so only the DeletedAp flag, not their age, can remove
        // them.
        stats.setEventTime(now);
        cs.addObject(stats);

        // The tool runs in a separate JVM, so the counts below read what that process committed.
        run(home, "com.cisco.packaging.DBAdmin", "-force", "datacleanup");

        assertEquals(1, cs.getObjectCount(new QueryCriteria(AuditTrail.class).setExpression(Exprs.eq("userName", user))));
        assertEquals(0, cs.getObjectCount(new QueryCriteria(DeletedAp.class).setExpression(Exprs.eq("macAddress", mac))));
        assertEquals(0, cs.getObjectCount(new QueryCriteria(LradIfLoadStats.class).setExpression(Exprs.eq("macAddress", mac))));
    }

    /**
     * `MaintMode cleanup` runs the nightly cleanup task (PollCleanup), which also removes audit and
     * configuration group reports past their retain period (their metadata names the time field),
     * with the reports of the group report's controllers.
     */
    @Test
    void maintModeCleanupRemovesOldAuditAndConfigGroupReports(@TempDir Path home) throws Exception {
        assumeTrue(PackagingConstants.IS_WINDOWS || PackagingConstants.IS_ROOT_USER);
        ConfigurationService cs = ConfigurationService.getInstance();
        String key = "cleanup-" + System.nanoTime();
        // 400 days before now, which the assertions expect to be past the reports' retain period.
        long old = System.currentTimeMillis() - 400 * DAY;
        AuditReport audit = new AuditReport();
        audit.setAuditReportKey(key);
        audit.setEventTime(old);
        cs.addObject(audit);
        ConfigGroupReport group = new ConfigGroupReport();
        group.setMobilityGroupName(key);
        group.setTimeOfOperation(old);
        cs.addObject(group);
        // The controller report is stored under the group and the diff report under it in turn, so
        // the diff is the group's grandchild and must go with it.
        ManagedObject controller = cs.addObject(group.getObjectId(), new GroupControllerReport());
        ConfigDiffReport diff = new ConfigDiffReport();
        diff.setReportType(1);
        diff.setDiffType(1);
        diff.setDiffMsgCode(key);
        cs.addObject(controller.getObjectId(), diff);

        run(home, "com.cisco.packaging.MaintMode", "cleanup");

        assertEquals(0, cs.getObjectCount(new QueryCriteria(AuditReport.class).setExpression(Exprs.eq("auditReportKey", key))));
        assertEquals(0, cs.getObjectCount(new QueryCriteria(ConfigGroupReport.class).setExpression(Exprs.eq("mobilityGroupName", key))));
        assertEquals(0, cs.getObjectCount(new QueryCriteria(ConfigDiffReport.class).setExpression(Exprs.eq("diffMsgCode", key))));
    }

    /** A cleanup in chunks keeps the recent rows whose ids lie between expired ones. */
    @Test
    void chunkedCleanupKeepsRecentRowsInsideTheIdRange() throws Exception {
        ConfigurationService cs = ConfigurationService.getInstance();
        String user = "chunks-" + System.nanoTime();
        long now = System.currentTimeMillis();
        // Stored in the order old, new, old, so the recent row gets an id between the two expired
        // ones when ids rise in insertion order.
        for (long age : new long[] { 400 * DAY, 0, 400 * DAY }) {
            AuditTrail entry = new AuditTrail();
            entry.setUserName(user);
            entry.setOperation("login");
            entry.setAuditTime(now - age);
            cs.addObject(entry);
        }
        // The chunk size is a static field: it is set to 1 so each expired row forms its own
        // chunk, and it is restored in finally so later tests see the old value even if the
        // cleanup throws.
        int chunkSize = DataCleanup.deleteChunkSize;
        DataCleanup.deleteChunkSize = 1;
        try {
            // Cleans only the AuditTrail class, with now as the reference time.
            new DataCleanup("test", DataCleanup.NIGHTLY_OPTIONS, now)
                    .cleanupClass(MetadataRepository.getClassMetadata("AuditTrail"));
        } finally {
            DataCleanup.deleteChunkSize = chunkSize;
        }

        // Only the recent row remains; the expired rows on both sides of it are gone.
        assertEquals(1, cs.getObjectCount(new QueryCriteria(AuditTrail.class).setExpression(Exprs.eq("userName", user))));
    }

    /** Runs the tool in WEBNMS_HOME (a temporary folder) as a user does; it must end with 0. */
    private static void run(Path home, String... tool) throws Exception {
        File mibs = new File(DataCleanupTest.class.getClassLoader().getResource("mibs/SNMPv2-MIB.my").toURI())
                .getParentFile();
        // webnms is the working directory: logs, db/bin and classes are made inside it and bin
        // beside it (../bin) before the tool starts.
        File webnms = home.resolve("webnms").toFile();
        for (String dir : new String[] { "logs", "db/bin", "../bin", "classes" }) {
            new File(webnms, dir).mkdirs();
        }
        // Copies the server jar into classes under the name ACSServer.jar.
        Files.copy(PersistenceUtil.ACS_JAR.toPath(), new File(webnms, "classes/ACSServer.jar").toPath());
        // The same Java runtime and class path as the test, headless, with mibs.root pointing at
        // the test MIBs.
        List<String> command = new ArrayList<String>(Arrays.asList(
                new File(System.getProperty("java.home"), "bin/java").getPath(), "-Djava.awt.headless=true",
                "-Dmibs.root=" + mibs, "-cp", System.getProperty("java.class.path")));
        command.addAll(Arrays.asList(tool));
        Process p = new ProcessBuilder(command).directory(webnms).redirectErrorStream(true).start();
        // Closing stdin gives the tool end of input at once, so it cannot wait on it.
        p.getOutputStream().close();
        // Reads all output before waitFor, so a full pipe cannot block the child while the test
        // waits for it to exit.
        String output = new String(p.getInputStream().readAllBytes());
        assertEquals(0, p.waitFor(), output);
    }
}

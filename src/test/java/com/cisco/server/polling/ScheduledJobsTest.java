/*
 * Runs server scheduled jobs end to end against a ControllerAgent answering SNMP and a test
 * database schema. The @BeforeAll method starts the agent and creates the persistence,
 * configuration, MIB, mediation, event, product and scheduler singletons in dependency order. The
 * tests that need polling create PollingService themselves, then drive jobs through
 * TaskScheduler.executeNow, PollingService.executeTasks, the scheduler's schedule calls or a
 * task's own run method. Values set on the agent are what the polls read, and the objects read
 * back through ConfigurationService are what the tests assert. The controller Switch is added once
 * and shared through the static cache in controller().
 */
package com.cisco.server.polling;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.scheduler.NonRecurSchedule;
import com.cisco.common.scheduler.TaskScheduler;
import com.cisco.common.task.TaskKey;
import com.cisco.common.task.TaskLogEntry;
import com.cisco.server.TestController;
import com.cisco.server.TestDatabase;
import com.cisco.server.aaa.FTPUserManager;
import com.cisco.server.faultmanagement.NmsEventToNmsAlertCorrelator;
import com.cisco.server.location.LocationService;
import com.cisco.server.managedobjects.admin.FTPUser;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.global.Dot11aConfig;
import com.cisco.server.managedobjects.global.Dot11bConfig;
import com.cisco.server.managedobjects.location.ServerEngine;
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.managedobjects.lrad.LradIf;
import com.cisco.server.managedobjects.bridge.TransferConfig;
import com.cisco.server.managedobjects.report.AggrHrLradIfLoadStats;
import com.cisco.server.managedobjects.report.LradIfLoadStats;
import com.cisco.server.managedobjects.report.ResourceInfo;
import com.cisco.server.managedobjects.task.ScheduleInfo;
import com.cisco.server.managedobjects.task.TaskInfo;
import com.cisco.server.mediation.MediationConstants;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.EventService;
import com.cisco.server.services.MediationService;
import com.cisco.server.services.PersistenceService;
import com.cisco.server.services.PollingService;
import com.cisco.server.services.ProductService;
import com.cisco.server.startup.NmsServer;
import com.cisco.server.startup.FTPServer;
import com.cisco.server.startup.TftpServer;
import com.cisco.server.util.task.AccuracyEndTask;
import com.cisco.server.util.task.HourlyAggregationTask;
import com.cisco.server.util.task.ScheduledTaskPersister;
import com.lorrono.client.WipsServiceStandIn;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.mib.MibService;
import com.lorrono.common.net.LocalHostUtils;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.ResourceBundle;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.Variable;

import ranab.server.ftp.FtpServer;

import standin.controller.ControllerAgent;

/**
 * Scheduled jobs as the server starts them, against the controller stand-in and the database:
 * the task list of PollingService with the database persister, AP radio status, the controller
 * configuration backup to the TFTP server, a data collection defined in polling/conf XML, the
 * hourly aggregation and the location server backup.
 */
class ScheduledJobsTest {

    /**
     * Started once and shared by all tests; values one test sets on it stay for later ones, which
     * is why the stuck-upload test puts the upload status back afterwards.
     */
    private static ControllerAgent agent;

    /**
     * Cached result of controller(); null until the first test that needs the controller stores
     * it.
     */
    private static Switch controller;

    /**
     * Order matters: the MIB directory must be known before the agent and MibService load it, the
     * schema must exist before PersistenceService, and MediationService and PersistenceService
     * must exist before EventService, which receives both instances.
     */
    @BeforeAll
    static void start() throws Exception {
        // Finds the MIB directory as the parent of one MIB file resolved through the class loader;
        // the resource must be a plain file, not a jar entry, for File to accept its URI.
        File mibs = new File(ScheduledJobsTest.class.getClassLoader().getResource("mibs/SNMPv2-MIB.my").toURI())
                .getParentFile();
        System.setProperty("mibs.root", mibs.getAbsolutePath());
        agent = new ControllerAgent(mibs.getAbsolutePath());
        // Listens on the port from the ControllerAgent.PORT_SETTING system property, or
        // DEFAULT_PORT when unset, plus two.
        agent.start(Integer.getInteger(ControllerAgent.PORT_SETTING, ControllerAgent.DEFAULT_PORT) + 2);

        TestDatabase.createSchema();
        PersistenceService.createInstance();
        ConfigurationService.createInstance();
        MibService.setServiceClass("com.lorrono.common.mib.xml.MibServiceXml");
        MibService.createInstance(AesLogImpl.getInstance(), new String[] { mibs.getAbsolutePath() },
                MediationConstants.ALL_MIBS);
        MediationService.createInstance();
        EventService.createInstance(MediationService.getInstance(), PersistenceService.getInstance(),
                new NmsEventToNmsAlertCorrelator());
        ProductService.createInstance();
        // The scheduler stores its tasks through ScheduledTaskPersister, the same persister the
        // task-list test re-reads the enabled state from.
        TaskScheduler.createInstance(2, 60, ScheduledTaskPersister.getInstance());
    }

    @AfterAll
    static void stop() throws Exception {
        agent.stop();
    }

    /** The controller on the stand-in, stored once with the children that discovery gives it. */
    private static synchronized Switch controller() throws Exception {
        // Synchronized and cached, so the controller and its children are added to the database at
        // most once per JVM, however many tests call this and in whatever order.
        if (controller != null) {
            return controller;
        }
        // The product version is set on the agent before TestController.switchOf reads the agent,
        // and again on the Switch, so the agent and the stored record report the same version.
        agent.setValue(agent.oid("agentInventoryProductVersion").append(0), new OctetString("6.0.182.0"));
        Switch sw = TestController.switchOf(agent);
        sw.setReachable(true);
        sw.setProductVersion("6.0.182.0");
        ConfigurationService cs = ConfigurationService.getInstance();
        // addObject returns the stored object; its object id is needed to parent the children
        // added below.
        sw = (Switch) cs.addObject(sw);
        DeviceObject[] children = { new TransferConfig(), new Dot11aConfig(), new Dot11bConfig() };
        for (DeviceObject child : children) {
            child.setDeviceIpAddress("127.0.0.1");
            cs.addObject(sw.getObjectId(), child);
        }
        return controller = sw;
    }

    /**
     * Builds a MAC string of 00, then first in two hex digits, then four random bytes;
     * randomMac(19) gives 00:13:xx:xx:xx:xx. A first above 255 would print more than two hex
     * digits.
     */
    private static String randomMac(int first) {
        StringBuilder mac = new StringBuilder(String.format("00:%02x", first));
        for (int i = 0; i < 4; i++) {
            mac.append(String.format(":%02x", (int) (Math.random() * 256)));
        }
        return mac.toString();
    }

    @Test
    void wirelessStatusPollStoresTheRadioStatusTheControllerReports() throws Exception {
        String mac = randomMac(19);
        // fromHexString with ':' as separator turns the string into six raw bytes.
        OctetString macBytes = OctetString.fromHexString(mac, ':');
        // toSubIndex(true) gives the six bytes as six sub-identifiers with no length prefix;
        // appended to each AP column OID below, it addresses this AP's row.
        OID ap = new OID(macBytes.toSubIndex(true).getValue());
        // The radio row index is the AP index followed by slot 0, matching the slot id of the
        // stored LradIf.
        OID radio = new OID(ap).append(0);
        String[] apColumns = { "bsnAPName", "bsnAPOperationStatus", "bsnAPAdminStatus", "bsnAPSoftwareVersion",
                "bsnAPEthernetMacAddress", "bsnAPPortNumber" };
        Variable[] apValues = { new OctetString("ap-19"), new Integer32(1), new Integer32(1),
                new OctetString("6.0.182.0"), macBytes, new Integer32(1) };
        for (int i = 0; i < apColumns.length; i++) {
            agent.setValue(agent.oid(apColumns[i]).append(ap), apValues[i]);
        }
        agent.setValue(agent.oid("bsnAPIfType").append(radio), new Integer32(1));
        agent.setValue(agent.oid("bsnAPIfPhyChannelNumber").append(radio), new Integer32(1));
        agent.setValue(agent.oid("bsnAPIfAdminStatus").append(radio), new Integer32(1));
        agent.setValue(agent.oid("bsnAPIfOperStatus").append(radio), new Integer32(1));
        for (String profile : new String[] { "Load", "Interference", "Noise", "Coverage" }) {
            agent.setValue(agent.oid("bsnAPIf" + profile + "ProfileState").append(radio), new Integer32(1));
        }

        ConfigurationService cs = ConfigurationService.getInstance();
        // Makes sure the controller Switch and its children are stored before the poll runs; the
        // returned object is not needed here.
        controller();
        Lrad lrad = new Lrad();
        lrad.setMacAddress(mac);
        lrad.setEthernetMac(mac);
        lrad.setLradName("ap-19");
        lrad.setDeviceIpAddress("127.0.0.1");
        lrad.setSoftwareVersion("6.0.182.0");
        lrad.setOperationalStatus(1);
        lrad = (Lrad) cs.addObject(lrad);
        LradIf stored = new LradIf();
        stored.setParent(lrad);
        stored.setMacAddress(mac);
        stored.setSlotId(0);
        stored.setIfType(1);
        stored.setChannelNumber(1);
        stored.setDeviceIpAddress("127.0.0.1");
        stored.setAdminStatus(1);
        // Stored with oper status 2 while the agent reports 1 for the radio, so the final
        // assertion passes only if the poll wrote the reported value.
        stored.setOperStatus(2);
        stored = (LradIf) cs.addObject(lrad.getObjectId(), stored);

        PollingService.createInstance();
        // The result is read straight after executeNow, relying on EXEC_SYNCHRONOUS to have run
        // the task before the call returns.
        TaskScheduler.getInstance().executeNow(
                new TaskKey[] { new TaskKey("Wireless Status", PollLradStatus.class) }, "jobs-test",
                TaskScheduler.EXEC_SYNCHRONOUS);

        assertEquals(1, ((LradIf) cs.getObjectById(LradIf.class, stored.getObjectId())).getOperStatus());
    }

    @Test
    void controllerResourcesDefinedInXmlStoreTheComputedMemoryUse() throws Exception {
        controller();
        // CPU 37, free memory 250 and total memory 999 are the agent values the resource
        // definition reads.
        agent.setValue(agent.oid("wlcSwitchStatsCpuUtilization").append(0), new Integer32(37));
        agent.setValue(agent.oid("wlcSwitchStatsFreeMemory").append(0), new Integer32(250));
        agent.setValue(agent.oid("wlcSwitchStatsTotalMemory").append(0), new Integer32(999));
        // Only rows with an event time at or after this moment are counted, so rows from earlier
        // runs don't match.
        long start = System.currentTimeMillis();

        // Runs the task named in the polling XML definitions through the helper of
        // PollDefinitionsTest.
        PollDefinitionsTest.runXmlDefinedTask("Controller Resources");

        QueryCriteria qc = new QueryCriteria(ResourceInfo.class);
        qc.setExpression(Exprs.ge("eventTime", Long.valueOf(start)));
        List rows = ConfigurationService.getInstance().getObjectsByQuery(qc);
        assertEquals(1, rows.size());
        ResourceInfo info = (ResourceInfo) rows.get(0);
        assertEquals(37, info.getCpuUtil());
        assertEquals(250, info.getFreeMem());
        // 75 agrees with the used share of memory, (999 - 250) / 999 = 74.97 percent, rounded;
        // free memory is kept as reported, 250.
        assertEquals(75, info.getMemUtil());
    }

    @Test
    void systemTasksAreListedDisabledRunAndTheirResultsKept() throws Exception {
        PollingService.createInstance();
        PollingService polling = PollingService.getInstance();
        TaskKey deviceStatus = new TaskKey("Device Status", PollDeviceStatus.class);
        List<TaskKey> keys = polling.getSortedTaskKeys();
        // Device Status is among the sorted keys, the ClientTrapStatus key is not.
        assertTrue(keys.contains(deviceStatus));
        assertFalse(keys.contains(new TaskKey("ClientTrapStatus", PollClientTrapStatus.class)));

        // disabled, the state is stored and read back by a new scheduler (as at the next start)
        TaskScheduler.getInstance().setEnableTask(deviceStatus, false);
        // A new scheduler over the same persister stands for the next start: the disabled flag it
        // reports is read from what setEnableTask stored.
        TaskScheduler.createInstance(2, 60, ScheduledTaskPersister.getInstance());
        assertFalse(TaskScheduler.getInstance().taskIsEnabled(deviceStatus));
        // Enabled again before the run below, so the stored state is back to enabled.
        TaskScheduler.getInstance().setEnableTask(deviceStatus, true);

        // Counts the log entries before the run, so the check needs exactly one more however many
        // earlier runs left.
        int before = polling.getTaskResultsContent(deviceStatus, 0, 0).size();
        polling.executeTasks(new TaskKey[] { deviceStatus }, "jobs-test");
        List<TaskLogEntry> results = polling.getTaskResultsContent(deviceStatus, 0, 0);
        // Checks every 100 ms for up to 600 rounds, 60 seconds, until a new entry exists and the
        // first one, read as the newest run, has a non-zero end time.
        for (int i = 0; i < 600 && (results.size() == before || results.get(0).getEndTime() == 0); i++) {
            Thread.sleep(100);
            results = polling.getTaskResultsContent(deviceStatus, 0, 0);
        }
        assertEquals(before + 1, results.size());
        assertEquals("jobs-test", results.get(0).getUserName());
        assertEquals(TaskLogEntry.ExecStatus.Success, results.get(0).getExecStatus());
    }

    @Test
    void persistedTaskRescheduledThenUnscheduledKeepsOnlyItsCurrentRows() throws Exception {
        // The nano-time suffix gives a task name no earlier run stored, so the row counts below
        // see only this task.
        String name = "rescheduled-" + System.nanoTime();
        AccuracyEndTask task = new AccuracyEndTask(name);
        // An hour ahead plus up to about 100 seconds of nano-time spread, so the task does not
        // fire during the test and its schedule window rarely overlaps another run's.
        long first = System.currentTimeMillis() + 3600000L + System.nanoTime() % 100000;
        TaskScheduler scheduler = TaskScheduler.getInstance();
        scheduler.schedule(task, new NonRecurSchedule(first), false);
        scheduler.reschedule(task, new NonRecurSchedule(first + 60000));

        ConfigurationService cs = ConfigurationService.getInstance();
        QueryCriteria taskRows = new QueryCriteria(TaskInfo.class).setExpression(Exprs.eq("taskName", name));
        // The window from first to first + 60000 covers both the original and the rescheduled
        // start, so a single row at first + 60000 shows the earlier schedule row was replaced, not
        // kept beside it.
        QueryCriteria scheduleRows = new QueryCriteria(ScheduleInfo.class)
                .setExpression(Exprs.ge("startTime", Long.valueOf(first)).and(Exprs.le("startTime", Long.valueOf(first + 60000))));
        assertEquals(1, cs.getObjectsByQuery(taskRows).size());
        List schedules = cs.getObjectsByQuery(scheduleRows);
        assertEquals(1, schedules.size());
        assertEquals(first + 60000, ((ScheduleInfo) schedules.get(0)).getStartTime());

        // After unschedule the persister has no task for the key, and both the task row and the
        // schedule row are gone.
        scheduler.unschedule(task.getKey());
        assertNull(ScheduledTaskPersister.getInstance().getPersistedTask(task.getKey()));
        assertEquals(0, cs.getObjectsByQuery(taskRows).size());
        assertEquals(0, cs.getObjectsByQuery(scheduleRows).size());
    }

    @Test
    void configBackupSendsTheControllerConfigurationToTheTftpServer() throws Exception {
        // The packaging bundle gives both the port the TFTP server uses and its root directory,
        // read below.
        ResourceBundle packaging = ResourceBundle.getBundle("com.cisco.packaging.PackagingResources");
        try {
            new TftpServer().callMain();
        } catch (IllegalStateException alreadyServing) {
            // started by another test of this JVM
        }
        // Points the agent's upload at the TFTP port from the same bundle.
        System.setProperty(ControllerAgent.TFTP_PORT_SETTING, packaging.getString("TftpPort"));
        // A unique name is put in the agent so the matching backup file can be told apart from
        // files of earlier runs; the backup text is expected to contain the line "OID = name".
        String name = "wlc-21-" + System.nanoTime();
        agent.setValue(new OID("1.3.6.1.2.1.1.5.0"), new OctetString(name));

        ConfigurationService cs = ConfigurationService.getInstance();
        Switch sw = controller();
        PollingService.createInstance();
        TaskScheduler.getInstance().executeNow(
                new TaskKey[] { new TaskKey(PollConfigBackup.TASKNAME, PollConfigBackup.class) }, "jobs-test",
                TaskScheduler.EXEC_SYNCHRONOUS);

        // A last backup time above 0 on the stored switch shows the task recorded a backup.
        assertTrue(((Switch) cs.getObjectById(Switch.class, sw.getObjectId())).getLastBackupTime() > 0);
        File root = new File(packaging.getString("TftpRoot"));
        File backup = null;
        // the TFTP server closes the file after its last acknowledgement
        for (int i = 0; i < 50 && backup == null; i++, Thread.sleep(100)) {
            // Checks up to 50 times with 100 ms sleeps, about 5 seconds; the sleep sits in the
            // loop's update part, so it also runs once after the file is found. Only files named
            // 127_0_0_1_ and ending in .cfg are read.
            for (File f : root.listFiles((d, n) -> n.startsWith("127_0_0_1_") && n.endsWith(".cfg"))) {
                if (new String(Files.readAllBytes(f.toPath())).contains("1.3.6.1.2.1.1.5.0 = " + name)) {
                    backup = f;
                }
            }
        }
        // The file must be deletable for the test to pass, and deleting it keeps the TFTP root
        // from filling with backups across runs.
        assertTrue(backup != null && backup.delete());
    }

    @Test
    void configBackupGivesUpAnUploadThatStaysInProgress() throws Exception {
        // Upload status scalar; 1 is the value the test starts and ends with.
        OID uploadStatus = agent.oid("agentTransferUploadStatus").append(0);
        ConfigurationService cs = ConfigurationService.getInstance();
        Switch sw = controller();
        // Read before the run, so the last assertion shows the failed backup left the time
        // unchanged.
        long lastBackup = ((Switch) cs.getObjectById(Switch.class, sw.getObjectId())).getLastBackupTime();
        agent.setValue(uploadStatus, new Integer32(1));
        // once the upload is started, the controller reports it as starting (2) from then on
        Thread stuck = new Thread(() -> {
            // Loops every 5 ms until interrupted; an interrupt during the sleep ends it through
            // the return, one between sleeps through the flag check.
            while (!Thread.currentThread().isInterrupted()) {
                // The check and the write happen under the agent's lock, so other code locking the
                // agent never sees the value between them.
                synchronized (agent) {
                    // Any value other than 1, such as one the backup task writes to start an
                    // upload, is replaced by 2, so the upload never leaves that state.
                    if (agent.getValue(uploadStatus).toInt() != 1) {
                        agent.setValue(uploadStatus, new Integer32(2));
                    }
                }
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        stuck.start();
        PollingService.createInstance();
        TaskKey backup = new TaskKey(PollConfigBackup.TASKNAME, PollConfigBackup.class);
        try {
            // Bounds the run to four minutes; assertTimeoutPreemptively runs the lambda in another
            // thread and fails the test if it has not returned by then.
            assertTimeoutPreemptively(Duration.ofMinutes(4), () -> TaskScheduler.getInstance().executeNow(
                    new TaskKey[] { backup }, "jobs-test", TaskScheduler.EXEC_SYNCHRONOUS));
        } finally {
            // Stops the thread and waits for it before restoring status 1, so the thread cannot
            // overwrite the restore; this runs even when the timeout fails.
            stuck.interrupt();
            stuck.join();
            agent.setValue(uploadStatus, new Integer32(1));
        }
        assertEquals(lastBackup, ((Switch) cs.getObjectById(Switch.class, sw.getObjectId())).getLastBackupTime());
        // The first result entry is the run just made and must be a failure.
        assertEquals(TaskLogEntry.ExecStatus.Failure,
                PollingService.getInstance().getTaskResultsContent(backup, 0, 0).get(0).getExecStatus());
    }

    /**
     * A location server's backup (the task runs behind the location licence check, which
     * nothing passes here) reaches the server's FTP service under the location FTP user.
     */
    @Test
    void locationServerBackupIsUploadedToTheFtpServer() throws Exception {
        // Absolute path under target, used both as the location FTP user's home and as the FTP
        // server's root.
        File ftpRoot = new File("target/location-backup-ftp").getAbsoluteFile();
        // The location FTP user gets ftpRoot as its home, and the change is stored with
        // updateObject.
        FTPServer.initializeFTPUser("ftp-user", false);
        FTPUser ftpUser = FTPServer.getLocationFTPUser();
        ftpUser.setUserHome(ftpRoot.getPath());
        ConfigurationService.getInstance().updateObject(ftpUser);
        int ftpPort;
        // Binding port 0 lets the system pick a free port; the socket is closed at once so the FTP
        // server can bind that port.
        try (ServerSocket free = new ServerSocket(0)) {
            ftpPort = free.getLocalPort();
        }
        File conf = new File(ftpRoot.getParentFile(), "location-backup-ftpd.conf");
        // The FTP server's config names the port, the root directory and FTPUserManager as user
        // manager, one key per line.
        Files.write(conf.toPath(), ("FtpServer.server.config.port=" + ftpPort + "\nFtpServer.server.config.root.dir="
            + ftpRoot + "\nFtpServer.server.config.user.manager=" + FTPUserManager.class.getName() + "\n").getBytes());
        FtpServer ftp = new FtpServer(conf);
        ftp.start();
        // WipsServiceStandIn takes the FTP port from this property and LocalHostUtils the peer
        // address, so the backup goes to this FTP server on loopback.
        System.setProperty(WipsServiceStandIn.FTP_PORT_SETTING, Integer.toString(ftpPort));
        System.setProperty(LocalHostUtils.PEER_SERVER_ADDRESS_PROP, "127.0.0.1");
        ServerEngine mse = new ServerEngine();
        // Name and address carry nano-time parts so a server added by an earlier run is unlikely
        // to clash; the address stays within 127.0.38.
        mse.setServerName("mse-38b-" + System.nanoTime() % 1000000);
        mse.setIpAddress("127.0.38." + (1 + System.nanoTime() % 250));
        mse.setUserName("admin");
        mse.setPassword("admin");
        mse.setPort(4040);
        LocationService.getInstance().addLocationServer(mse);
        try {
            // Runs one backup thread's task directly in this thread, on the server as
            // LocationService stored it, so the licence check the scheduled task runs behind is
            // not involved.
            new PollLocBackup().new BackupServerThread(
                LocationService.getInstance().getServerEngineByName(mse.getServerName())).runTask();
        } finally {
            // The FTP server is stopped even if the backup throws.
            ftp.stop();
        }
        // Exactly one file named Backup_ plus the server name plus _ must exist, be non-empty and
        // be deleted afterwards.
        File[] backups = ftpRoot.listFiles((d, n) -> n.startsWith("Backup_" + mse.getServerName() + "_"));
        assertEquals(1, backups.length);
        assertTrue(backups[0].length() > 0 && backups[0].delete());
    }

    @Test
    void hourlyAggregationStoresAveragesOfTheLastHour() throws Exception {
        // randomMac(28) gives 00:1c followed by four random bytes, so only this test's rows match
        // the query below.
        String mac = randomMac(28);
        long now = System.currentTimeMillis();
        int[] counts = { 4, 8 };
        for (int i = 0; i < counts.length; i++) {
            LradIfLoadStats stats = new LradIfLoadStats();
            stats.setMacAddress(mac);
            stats.setSlotId(1);
            // Event times now - 2 and now - 3 minutes, both inside the last hour.
            stats.setEventTime(now - (i + 2) * 60000L);
            stats.setDot11aCount(counts[i]);
            ConfigurationService.getInstance().addObject(stats);
        }
        // Creates the aggregation tasks for this moment; the hourly task is then run at once and
        // synchronously.
        NmsServer.createAggregationTasks(now, 1);
        TaskScheduler.getInstance().executeNow(
                new TaskKey[] { new TaskKey(HourlyAggregationTask.TASKNAME, HourlyAggregationTask.class) }, "jobs-test",
                TaskScheduler.EXEC_SYNCHRONOUS);

        QueryCriteria qc = new QueryCriteria(AggrHrLradIfLoadStats.class);
        qc.setExpression(Exprs.eq("macAddress", mac));
        List rows = ConfigurationService.getInstance().getObjectsByQuery(qc);
        assertEquals(1, rows.size());
        AggrHrLradIfLoadStats row = (AggrHrLradIfLoadStats) rows.get(0);
        // Counts 4 and 8 give average (4 + 8) / 2 = 6, maximum 8, minimum 4 and two samples.
        assertEquals(6, row.getAvgDot11aCount());
        assertEquals(8, row.getMaxDot11aCount());
        assertEquals(4, row.getMinDot11aCount());
        assertEquals(2, row.getTotalCount());
    }
}

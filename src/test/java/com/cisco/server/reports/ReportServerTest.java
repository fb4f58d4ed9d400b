/*
 * Runs report descriptors through ReportServer.countAndGenerateReport in partition 0 and checks
 * the rows they give, often after exporting them through PresentationUtil as CSV or PDF files.
 * Data comes from JDBC inserts into the wcsdb.modb tables or from objects stored through
 * ConfigurationService and the event and polling services, and it stays in the shared database
 * across tests, so each test keeps to its own MAC, address and ID range and compares counts where
 * other rows could interfere. simpleSettings builds the settings a user would leave at their
 * defaults, and the catalogue test runs every public descriptor with them. Scheduled runs go
 * through TaskScheduler and ReportTask; the wIPS reports need an FTP service and a location server
 * answering over HTTPS.
 */
package com.cisco.server.reports;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.scheduler.NonRecurSchedule;
import com.cisco.common.scheduler.TaskScheduler;
import com.cisco.server.TrustedCertificate;
import com.cisco.server.aaa.FTPUserManager;
import com.cisco.server.clients.ClientDataProcessor;
import com.cisco.server.events.EventServices;
import com.cisco.server.faultmanagement.AbstractEventHelper.AlarmState;
import com.cisco.server.faultmanagement.LradIfEventCreationHelper;
import com.cisco.server.location.LocationService;
import com.cisco.server.managedobjects.admin.FTPUser;
import com.cisco.server.managedobjects.admin.Partition;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.NmsAlert;
import com.cisco.server.managedobjects.common.NmsEvent;
import com.cisco.server.managedobjects.global.Dot11aConfig;
import com.cisco.server.managedobjects.global.Dot11bConfig;
import com.cisco.server.managedobjects.location.ServerEngine;
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.managedobjects.lrad.LradIf;
import com.cisco.server.managedobjects.lrad.LradIfProfileStates;
import com.cisco.server.managedobjects.lrad.LradMeshNode;
import com.cisco.server.managedobjects.report.ClientCount;
import com.cisco.server.managedobjects.report.CompositeReportSettings;
import com.cisco.server.managedobjects.report.ReportSettings;
import com.cisco.server.managedobjects.report.SimpleReportSettings;
import com.cisco.server.managedobjects.report.StationInfo;
import com.cisco.server.managedobjects.servicedomain.ServiceDomain;
import com.cisco.server.managedobjects.wlan.BsnMobileStation;
import com.cisco.server.managedobjects.wlan.BsnMobileStationStats;
import com.cisco.server.persistence.util.PersistenceUtil;
import com.cisco.server.reports.descriptor.BasicFilterDef;
import com.cisco.server.reports.descriptor.CompositeReport;
import com.cisco.server.reports.descriptor.FilterDefinition;
import com.cisco.server.reports.descriptor.FixedSelectionFilterDef;
import com.cisco.server.reports.descriptor.HierarchicalFilterDef;
import com.cisco.server.reports.descriptor.ReportAttribute;
import com.cisco.server.reports.descriptor.ReportDescriptor;
import com.cisco.server.reports.descriptor.ReportFilter;
import com.cisco.server.reports.descriptor.ScopedReport;
import com.cisco.server.reports.descriptor.ScopingEntity;
import com.cisco.server.reports.presentation.PresentationUtil;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.EventService;
import com.cisco.server.startup.FTPServer;
import com.cisco.server.util.polling.SnmpPollingResult;
import com.cisco.server.util.task.ReportTask;
import com.cisco.server.util.task.ScheduledTaskPersister;
import com.cisco.server.wips.common.report.WipsReportCsvFileReader;
import com.lorrono.client.LocationServerStandIn;
import com.lorrono.client.WipsServiceStandIn;
import com.lorrono.common.net.LocalHostUtils;

import java.io.File;
import java.io.StringReader;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLContext;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.xml.sax.helpers.AttributesImpl;

import ranab.server.ftp.FtpServer;

/**
 * On PostgreSQL (started by .ci/run): controllers stored in the database are listed by the
 * "ControllerInventory" report of the descriptor catalogue, run through ReportServer in the root
 * partition and exported as CSV and PDF into webacs/temp/reports/. The same report saved
 * with a schedule is persisted by the TaskScheduler, comes back from the database when the
 * scheduler is made again, runs through ReportTask and leaves its CSV in the report repository.
 * The catalogue: every report of the descriptor files is parsed and runs.
 */
class ReportServerTest {

    /**
     * Runs once before all tests; the event service must be running before any test adds events or
     * a location server.
     */
    @BeforeAll
    static void createSchemaAndRows() throws Exception {
        // the services in the server's order, the event service among them (a location server's
        // addition registers for its traps)
        EventServices.start();
        // The connection is opened with false and committed explicitly after the rows are written.
        PersistenceUtil util = PersistenceUtil.getInstance();

        // two controllers in the root partition (bit 0), one outside every partition
        try (Connection conn = util.openConnection(false);
             PreparedStatement ps = conn.prepareStatement("insert into wcsdb.modb.Switch (ID, LOCKVERSION, switchName, "
                 + "switchLocation, productVersion, PARTITIONMASK, PARTITIONMASK1, PARTITIONMASK2, PARTITIONMASK3) "
                 + "values (?, 0, ?, ?, ?, ?, 0, 0, 0)")) {
            // Columns: ID, name, location, version, partition mask; mask 1 sets bit 0, the root
            // partition, and mask 0 leaves wlc-hidden outside every partition, so it must not
            // appear in any partition 0 report.
            Object[][] rows = { { 9001L, "wlc-b", "Lab", "4.2.61.0", 1L }, { 9002L, "wlc-a", "Hall", "5.2.157.0", 1L },
                { 9003L, "wlc-hidden", "Roof", "5.2.157.0", 0L } };
            for (Object[] r : rows) {
                for (int i = 0; i < r.length; i++) {
                    // JDBC parameters are 1-based, hence i + 1.
                    ps.setObject(i + 1, r[i]);
                }
                ps.executeUpdate();
            }
            conn.commit();
        }
    }

    @Test
    void controllerInventoryExportsCsvAndPdf() throws Exception {
        SimpleReportSettings settings = new SimpleReportSettings();
        settings.setSettingName("inventory-41");
        settings.setReportName("ControllerInventory");
        settings.setParameters(new HashMap<String, String>());

        // wlc-a comes first although wlc-b was inserted first, so the report sorts by name.
        ReportData data = ReportServer.instance().countAndGenerateReport(settings, Partition.getPartitionById(0), false, 0);
        assertEquals(2, data.numObjects());
        assertEquals("wlc-a", data.getObject(0)[0]);

        PresentationUtil.ReportFileInfo csv = PresentationUtil.getInstance().buildJasperReport(settings, data,
            PresentationUtil.EXPORT_CSV);
        String text = new String(Files.readAllBytes(new File(csv.getFullPathName()).toPath()),
            StandardCharsets.UTF_8);
        // indexOf returns -1 when absent, so both the order and the presence of wlc-a are checked.
        assertTrue(text.indexOf("wlc-a") < text.indexOf("wlc-b") && text.indexOf("wlc-a") >= 0, text);
        assertTrue(!text.contains("wlc-hidden"), text);

        // a hidden column before visible ones is left out of the export (it once broke the column sizes)
        ReportAttribute[] attrs = data.attributes().clone();
        // The hidden flag goes only onto the new attribute object placed in the cloned array; the
        // attribute objects in data's original array are left as they were.
        attrs[0] = new ReportAttribute(attrs[0]);
        AttributesImpl hidden = new AttributesImpl();
        // The flag is passed in SAX attribute form through accept, the same form the descriptor
        // XML gives it.
        hidden.addAttribute("", "hidden", "hidden", "CDATA", "true");
        attrs[0].accept(hidden);
        data.setAttributes(attrs);
        String shown = new String(Files.readAllBytes(new File(PresentationUtil.getInstance().buildJasperReport(settings,
            data, PresentationUtil.EXPORT_CSV).getFullPathName()).toPath()), StandardCharsets.UTF_8);
        // With the first column (the controller name) hidden, wlc-a must be gone while the
        // location Hall of the same row still exports.
        assertTrue(!shown.contains("wlc-a") && shown.contains("Hall"), shown);

        PresentationUtil.ReportFileInfo pdf = PresentationUtil.getInstance().buildJasperReport(settings, data,
            PresentationUtil.EXPORT_PDF);
        byte[] bytes = Files.readAllBytes(new File(pdf.getFullPathName()).toPath());
        // A PDF file starts with the bytes %PDF.
        assertEquals("%PDF", new String(bytes, 0, 4, StandardCharsets.US_ASCII));
    }

    /** A report run on demand under a temporary title is found by that title when it is edited. */
    @Test
    void aReportRunUnderATemporaryTitleIsFoundByItForEditing() throws Exception {
        SimpleReportSettings settings = new SimpleReportSettings();
        // The time suffix makes the title unique on each run.
        settings.setSettingName("TEMP_TITLE_" + System.currentTimeMillis());
        settings.setReportName("ControllerInventory");
        settings.setParameters(new HashMap<String, String>());
        ReportUtil.runReport(settings, Partition.getPartitionById(0).getPartitionName());
        // assertSame: the lookup by title must return the very settings object that was run, not
        // an equal copy.
        assertSame(settings, ReportUtil.getReportSettingsByTitle(settings.getSettingName()));
    }

    @Test
    void scheduledReportIsSavedToTheRepository() throws Exception {
        SimpleReportSettings settings = new SimpleReportSettings();
        // Unique per run, so the repository directory named after it holds only this run's file.
        settings.setSettingName("scheduled-42-" + System.currentTimeMillis());
        settings.setReportName("ControllerInventory");
        settings.setParameters(new HashMap<String, String>());
        // The settings are stored first, so the persisted task can refer to them when it is read
        // back.
        ConfigurationService.getInstance().addObject(settings);

        TaskScheduler.createInstance(1, 5, ScheduledTaskPersister.getInstance());
        ReportTask task = new ReportTask(settings, Partition.getPartitionById(0).getPartitionName());
        task.setExportMode(PresentationUtil.EXPORT_CSV);
        // Scheduled 1.5 s ahead, so the task is still pending when the second scheduler is created
        // below.
        TaskScheduler.getInstance().schedule(task, new NonRecurSchedule(System.currentTimeMillis() + 1500), true,
            true);

        // a restart: the task and its report settings are read back from the database
        TaskScheduler scheduler = TaskScheduler.createInstance(1, 5, ScheduledTaskPersister.getInstance());
        File dir = new File(ReportTask.getReportRootDir(), settings.getSettingName());
        try {
            scheduler.startBackgroundTasks();
            // Polls every 100 ms for at most 60 s until the task has run.
            long deadline = System.currentTimeMillis() + 60000;
            while (!scheduler.taskIsExpired(task.getKey()) && System.currentTimeMillis() < deadline) {
                Thread.sleep(100);
            }
            File[] saved = dir.listFiles();
            // listFiles gives null for a missing directory; this counts that as 0 files, so the
            // later saved[0] accesses are only reached when a file exists.
            assertEquals(1, saved == null ? 0 : saved.length);
            assertTrue(saved[0].getName().endsWith(".csv"), saved[0].getName());
            String text = new String(Files.readAllBytes(saved[0].toPath()), StandardCharsets.UTF_8);
            assertTrue(text.contains("wlc-a") && text.contains("wlc-b") && !text.contains("wlc-hidden"), text);
        } finally {
            scheduler.unschedule(task.getKey());
            scheduler.shutdown();
            // Cleanup copes with a missing directory, for which listFiles gives null.
            for (File f : dir.listFiles() == null ? new File[0] : dir.listFiles()) {
                f.delete();
            }
            dir.delete();
        }
    }

    @Test
    void networkAuditDetailsShowsTheLatestNetworkAudit() throws Exception {
        try (Connection conn = PersistenceUtil.getInstance().openConnection(false);
             PreparedStatement audit = conn.prepareStatement("insert into wcsdb.modb.AuditReport (ID, LOCKVERSION, "
                 + "auditReportKey, timeOfOperation, eventTime, auditType, PARTITIONMASK, PARTITIONMASK1, PARTITIONMASK2, "
                 + "PARTITIONMASK3) values (?, 0, '10.0.0.9', ?, ?, 0, 1, 0, 0, 0)");
             PreparedStatement entry = conn.prepareStatement("insert into wcsdb.modb.AuditEntry (ID, LOCKVERSION, PARENTID, "
                 + "auditObjectDisplayName, PARTITIONMASK, PARTITIONMASK1, PARTITIONMASK2, PARTITIONMASK3) "
                 + "values (?, 0, ?, ?, 1, 0, 0, 0)")) {
            // ID, the text stored in timeOfOperation and eventTime in milliseconds; the second
            // audit is 100000 ms later than the first.
            Object[][] audits = { { 9101L, "audit-older", 4102444800000L }, { 9102L, "audit-newer", 4102444900000L } };
            for (Object[] a : audits) {
                audit.setLong(1, (Long) a[0]);
                audit.setString(2, (String) a[1]);
                audit.setLong(3, (Long) a[2]);
                audit.executeUpdate();
                // Each entry uses its audit's ID both as its own ID (in another table) and as
                // PARENTID, tying it to that audit.
                entry.setLong(1, (Long) a[0]);
                entry.setLong(2, (Long) a[0]);
                entry.setString(3, "entry-of-" + a[1]);
                entry.executeUpdate();
            }
            conn.commit();
        }
        SimpleReportSettings settings = simpleSettings("network_audit_details");
        ReportData data = ReportServer.instance().countAndGenerateReport(settings, Partition.getPartitionById(0), false, 0);
        // Only the audit with the later eventTime is reported: its timeOfOperation text in column
        // 1 and its entry's display name in column 2.
        assertEquals(1, data.numObjects());
        assertEquals("audit-newer", data.getObject(0)[1]);
        assertEquals("entry-of-audit-newer", data.getObject(0)[2]);
    }

    /**
     * Reports over what the polls store, each run with the criteria its descriptor gives and
     * exported as CSV: a guest profile's sessions, the APs of the SSIDs (not the one in monitor
     * mode), a legacy location server, the client sessions, the controller's throughput by
     * protocol, the radios without alarms (the two radios of one AP down, their critical alarms
     * raised as the status poll raises them), a floor's throughput (its two APs' stations) and
     * the error percentiles of an accuracy test.
     */
    @Test
    void reportsOfStoredDataGiveTheirRowsAndExportAsCsv() throws Exception {
        ConfigurationService cs = ConfigurationService.getInstance();
        // A floor area under the root service domain; only APs 1 and 2 are placed on it.
        ServiceDomain floor = new ServiceDomain();
        floor.setDomainName("floor-31");
        floor.setDomainType(ServiceDomain.ENUM_DOMAIN_TYPE_FLOOR_AREA);
        floor = (ServiceDomain) cs.addObject(cs.getRootServiceDomain().getObjectId(), floor);
        long sample = System.currentTimeMillis() - 60000;
        for (int n = 1; n <= 3; n++) {
            Lrad ap = new Lrad();
            ap.setMacAddress("00:31:00:00:00:0" + n);
            ap.setLradName("ap-31-" + n);
            ap.setDeviceIpAddress("10.31.0.1");
            ap.setSoftwareVersion("6.0.182.0");
            // AP 3 alone is in monitor mode and has no service domain, so reports of APs by SSID
            // must leave it out.
            ap.setMonitorOnlyMode(n == 3 ? Lrad.ENUM_MONITOR_ONLY_MODE_MONITOR : Lrad.ENUM_MONITOR_ONLY_MODE_LOCAL);
            ap.setPartitionMask(Partition.getPartitionById(0).computePartitionMask());
            ap.setServiceDomain(n < 3 ? floor : null);
            ap.setAdminStatus(1);
            ap = (Lrad) cs.addObject(ap, false);
            // Two radios per AP: slot 0 as if type 1 on channel 1, slot 1 as if type 2 on channel
            // 36, six radios in all.
            for (int slot = 0; slot <= 1; slot++) {
                LradIf radio = new LradIf();
                radio.setParent(ap);
                radio.setMacAddress(ap.getMacAddress());
                radio.setSlotId(slot);
                radio.setIfType(slot + 1);
                radio.setChannelNumber(slot == 0 ? 1 : 36);
                radio.setAntennaPatternName(slot == 0 ? "Internal-Omni-2.4GHz" : "Internal-Omni-5GHz");
                // AP 1's radios get oper status 1, the others 2; the alarms waited for further
                // down are those of AP 1's two radios.
                radio.setOperStatus(n == 1 ? 1 : 2);
                radio.setAdminStatus(1);
                cs.addObject(ap.getObjectId(), radio);
                List<NmsEvent> events = new ArrayList<NmsEvent>();
                // The events are prepared as the status poll prepares them and handed to the event
                // service, which raises the alarms without the test waiting here; waitFor below
                // waits for them.
                LradIfEventCreationHelper.prepareLradIfOperStatusEvent(radio, "10.31.0.1", sample, events,
                    AlarmState.CLEAR, "Nms", (Dot11aConfig) null, (Dot11bConfig) null);
                for (NmsEvent event : events) {
                    EventService.getInstance().addEvent(event);
                }
            }
            StationInfo station = new StationInfo();
            station.setEventTime(sample);
            station.setDeviceIpAddress("10.31.0.1");
            station.setMacAddress("00:31:aa:00:00:0" + n);
            station.setLradMacAddr(ap.getMacAddress());
            station.setProtocol(3);
            // Throughputs 1000, 2000 and 3000; the floor's two APs give 1000 + 2000 = 3000,
            // expected in the CSV as 3.00.
            station.setThroughput(1000 * n);
            station.setWepState(1);
            cs.addObject(station);
        }
        try (Connection conn = PersistenceUtil.getInstance().openConnection(false);
             Statement st = conn.createStatement()) {
            st.executeUpdate("insert into wcsdb.modb.WlanConfig (ID, LOCKVERSION, deviceIpAddress, wlanId, ssId, profileName, "
                + "webSecurity, PARTITIONMASK, PARTITIONMASK1, PARTITIONMASK2, PARTITIONMASK3) "
                + "values (9301, 0, '10.31.0.1', 1, 'guest-net', 'guest-net', 1, 1, 0, 0, 0)");
            // Two open sessions, one on the guest profile guest-net (whose WLAN has web security)
            // and one on staff, so the guest report must give only guest-31.
            st.executeUpdate("insert into wcsdb.modb.ClientSessionInfo (ID, LOCKVERSION, clientMacAddress, clientUsername, "
                + "profileName, ssId, associatedAP, sessionStartTime, sessionEndTime, sessionTime) values "
                + "(9311, 0, '00:31:aa:00:00:01', 'guest-31', 'guest-net', 'guest-net', 'ap-31-1', " + sample + ", 0, 60), "
                + "(9312, 0, '00:31:aa:00:00:02', 'staff-31', 'staff', 'staff', 'ap-31-2', " + sample + ", 0, 60)");
            // A location server of product type 0 on port 8080, expected in the inventory CSV with
            // the port twice as 8080/8080.
            st.executeUpdate("insert into wcsdb.modb.ServerEngine (ID, LOCKVERSION, serverName, ipAddress, productType, port, "
                + "httpsEnabled, PARTITIONMASK, PARTITIONMASK1, PARTITIONMASK2, PARTITIONMASK3) "
                + "values (9321, 0, 'lbs-31', '10.31.0.9', 0, 8080, 0, 1, 0, 0, 0)");
            conn.commit();
        }
        try {
            // Each csv call asserts the row count before exporting, with the report name as the
            // failure message.
            String guests = csv("guest_association_history", 1);
            assertTrue(guests.contains("guest-31") && !guests.contains("staff-31"), guests);
            String aps = csv("ap_by_location_and_ssid", 2);
            assertTrue(aps.contains("ap-31-2") && !aps.contains("ap-31-3"), aps);
            String servers = csv("location_server_inventory", 1);
            assertTrue(servers.contains("2710 Location Server") && servers.contains("8080/8080"), servers);
            csv("client_sessions", 2);
            // Protocol 3 of the stored stations is expected to be labelled 802.11g.
            assertTrue(csv("controller_throughput", 1).contains("802.11g"));
            String floors = csv("service_domain_throughput", 1);
            assertTrue(floors.contains("floor-31") && floors.contains("3.00"), floors);
            csv("accuracyTestPercentMeter", 5);
            for (int slot = 0; slot <= 1; slot++) {
                // Both radio alarms of AP 1 must reach severity 1 before the radios without alarms
                // are counted.
                EventServices.waitFor(NmsAlert.class, "OperStatus_LradIf!00:31:00:00:00:01!" + slot, "severity", 1);
            }
            // Of the six radios, the two of AP 1 carry alarms, leaving 4 without alarms; the count
            // is column 0 of the report's first row.
            assertEquals(4, ReportServer.instance().countAndGenerateReport(simpleSettings("radios_ok"),
                Partition.getPartitionById(0), false, 0).getObject(0)[0]);
        } finally {
            try (Connection conn = PersistenceUtil.getInstance().openConnection(false);
                 Statement st = conn.createStatement()) {
                // Only the server row is removed, and it is removed even when an assertion fails;
                // the other rows inserted here stay.
                st.executeUpdate("delete from wcsdb.modb.ServerEngine where ID = 9321");
                conn.commit();
            }
        }
    }

    /**
     * Error Distance over Time by Location averages a tag's error distances over each 30 seconds,
     * weighted by their analysis weights, with a step row one second before each later average.
     */
    @Test
    void errorDistanceOverTimeByLocationAveragesEachThirtySeconds() throws Exception {
        // Ten minutes back, inside the default 60-minute duration.
        long t = System.currentTimeMillis() - 600000;
        try (Connection conn = PersistenceUtil.getInstance().openConnection(false);
             Statement st = conn.createStatement()) {
            st.executeUpdate("insert into wcsdb.modb.AccuracyTest (ID, LOCKVERSION, testName) values (9501, 0, 'walk-27')");
            st.executeUpdate("insert into wcsdb.modb.ActualLocation (ID, LOCKVERSION, associatedTestId, macAddress, locationX, "
                + "locationY, accuracy90) values (9502, 0, 9501, '00:27:aa:00:00:01', 10, 20, 4)");
            // Samples (error, weight, time): (2, 1, t), (6, 3, t+10 s), (9, 1, t+60 s); the first
            // two share one 30-second window.
            st.executeUpdate("insert into wcsdb.modb.ComputedLocation (ID, LOCKVERSION, PARENTID, macAddress, errorDistance, "
                + "analysisWt, computedTime) values (9503, 0, 9502, '00:27:aa:00:00:01', 2, 1, " + t + "), "
                + "(9504, 0, 9502, '00:27:aa:00:00:01', 6, 3, " + (t + 10000) + "), "
                + "(9505, 0, 9502, '00:27:aa:00:00:01', 9, 1, " + (t + 60000) + ")");
            conn.commit();
        }
        SimpleReportSettings settings = simpleSettings("accuracyTestOTMac");
        settings.getParameters().put("testName", "walk-27");
        ReportData data = ReportServer.instance().countAndGenerateReport(settings, Partition.getPartitionById(0), false, 0);
        List<String> names = Arrays.asList(data.attributeNames());
        List<List<Object>> rows = new ArrayList<List<Object>>();
        for (int i = 0; i < data.numObjects(); i++) {
            Object[] row = data.getObject(i);
            rows.add(Arrays.asList(row[names.indexOf("computedTime")], row[names.indexOf("errorDistance")]));
        }
        // First window: weighted error (2*1 + 6*3) / (1 + 3) = 5.0 at the mean sample time t+5000;
        // step row with the same 5.0 at t+59000, one second before the next window's average 9.0
        // at t+60000.
        assertEquals(Arrays.asList(Arrays.asList(new Date(t + 5000), 5.0), Arrays.asList(new Date(t + 59000), 5.0),
            Arrays.asList(new Date(t + 60000), 9.0)), rows);
        // errorAvg over all samples is (2*1 + 6*3 + 9*1) / (1 + 3 + 1) = 29 / 5 = 5.8; accuracy90
        // comes from the actual location row.
        assertEquals(Arrays.asList(5.8, 4.0), Arrays.asList(data.getObject(2)[names.indexOf("errorAvg")],
            data.getObject(2)[names.indexOf("accuracy90")]));
    }

    /**
     * Radio Interface Alarms counts each radio once, under the severity of its alarm: with its AP
     * disassociated (critical, the AP's own alarm) and one of its two radios failing its load
     * profile (major), that radio is one more Major, the other one more Ok, and no Critical is added.
     */
    @Test
    void radioInterfaceAlarmsCountTheRadiosByTheirAlarms() throws Exception {
        // Counts are taken before and after, so radios stored by other tests do not affect the
        // comparison.
        Map<String, Integer> before = radioCounts();
        ConfigurationService cs = ConfigurationService.getInstance();
        Lrad ap = new Lrad();
        ap.setMacAddress("00:43:0c:00:00:01");
        ap.setLradName("ap-43");
        ap.setDeviceIpAddress("10.43.0.1");
        ap.setPartitionMask(Partition.getPartitionById(0).computePartitionMask());
        ap = (Lrad) cs.addObject(ap, false);
        List<LradIf> radios = new ArrayList<LradIf>();
        for (int slot = 0; slot <= 1; slot++) {
            LradIf radio = new LradIf();
            radio.setParent(ap);
            radio.setMacAddress(ap.getMacAddress());
            radio.setSlotId(slot);
            radio.setIfType(slot + 1);
            radio.setChannelNumber(slot == 0 ? 1 : 36);
            radio.setAntennaPatternName(slot == 0 ? "Internal-Omni-2.4GHz" : "Internal-Omni-5GHz");
            radios.add((LradIf) cs.addObject(ap.getObjectId(), radio));
        }
        try {
            List<NmsEvent> events = new ArrayList<NmsEvent>();
            // The disassociation event gives the AP itself an alarm of severity 1; its radios are
            // not counted as Critical for it.
            LradIfEventCreationHelper.prepareLradDisassociationEvent(ap, "10.43.0.1", System.currentTimeMillis(), events,
                AlarmState.CLEAR, false, "Nms");
            LradIfProfileStates profiles = new LradIfProfileStates();
            // Profile states are set on radio 0 only, giving it the load profile alarm of severity
            // 2 waited for below.
            profiles.setParent(radios.get(0));
            profiles.setNoiseProfileState(1);
            profiles.setInterferenceProfileState(1);
            profiles.setCoverageProfileState(1);
            LradIfEventCreationHelper.prepareLradIfProfileEvents(profiles, System.currentTimeMillis(), events,
                new AlarmState[] { AlarmState.CLEAR, AlarmState.CLEAR, AlarmState.CLEAR, AlarmState.CLEAR }, "Nms");
            for (NmsEvent event : events) {
                EventService.getInstance().addEvent(event);
            }
            // waitFor returns the matching alerts once they have the given severity; exactly one
            // is expected for each key.
            assertEquals(1, EventServices.waitFor(NmsAlert.class, ap.getExternalKey(), "severity", 1).size());
            assertEquals(1, EventServices.waitFor(NmsAlert.class, "LoadProfile_" + radios.get(0).getExternalKey(),
                "severity", 2).size());
            Map<String, Integer> after = radioCounts();
            // Critical and Minor unchanged, Major one more (radio 0) and No Alarms one more (radio
            // 1).
            assertEquals(Arrays.asList(before.get("Critical"), before.get("Major") + 1, before.get("Minor"),
                before.get("No Alarms") + 1), Arrays.asList(after.get("Critical"), after.get("Major"), after.get("Minor"),
                after.get("No Alarms")));
        } finally {
            for (LradIf radio : radios) {
                cs.deleteObject(radio); // the radios without alarms are those of the other reports
            }
        }
    }

    /** Radio Interface Alarms' count of each severity (no row: none). */
    private static Map<String, Integer> radioCounts() throws Exception {
        // A composite of every child descriptor of radio_interface_status, each at its defaults.
        CompositeReportSettings settings = new CompositeReportSettings("radios-43", "radio_interface_status", null);
        for (ReportDescriptor child : ((CompositeReport) ReportServer.instance().getDescriptor("radio_interface_status"))
            .descriptors()) {
            settings.addSetting(simpleSettings(child.reportName()));
        }
        ReportData data = ReportServer.instance().countAndGenerateReport(settings, Partition.getPartitionById(0), false, 0);
        Map<String, Integer> counts = new HashMap<String, Integer>();
        // Every label starts at 0, so a severity with no row reads as 0 rather than null.
        for (String label : new String[] { "Critical", "Major", "Minor", "No Alarms" }) {
            counts.put(label, 0);
        }
        for (Object row : data.getData()) {
            // Each row is (label, count).
            counts.put((String) ((Object[]) row)[0], (Integer) ((Object[]) row)[1]);
        }
        return counts;
    }

    /**
     * The rapid air quality charts over the radio of an AP detached from its controller, as
     * Switch.preDelete leaves it (no device address): they run, without rows of it.
     */
    @Test
    void rapidChartsRunWithTheRadioOfADetachedAp(@TempDir Path install) throws Exception {
        ConfigurationService cs = ConfigurationService.getInstance();
        Lrad ap = new Lrad();
        ap.setMacAddress("00:38:00:00:00:01");
        ap.setLradName("ap-38");
        // An empty device address, as Switch.preDelete leaves the AP and radio.
        ap.setDeviceIpAddress("");
        ap = (Lrad) cs.addObject(ap, false);
        LradIf radio = new LradIf();
        radio.setParent(ap);
        radio.setMacAddress(ap.getMacAddress());
        radio.setIfType(1);
        radio.setChannelNumber(1);
        radio.setDeviceIpAddress("");
        radio = (LradIf) cs.addObject(ap.getObjectId(), radio);
        try {
            String output = AirQualityChartsTest.runCharts(install, radio.getObjectId());
            // With no rows the utilization and interference charts list only channelNumber as
            // attribute, and each header shows 0 rows.
            assertTrue(output.contains("SiMinAQRapid [channelNumber, aqMinIndex] 0\n")
                && output.contains("SiChannelUtilizationRapid [channelNumber] 0\n")
                && output.contains("SiRadioInterferenceRapid [channelNumber] 0\n"), output);
        } finally {
            cs.deleteObject(radio); // the radios without alarms are those of the other reports
        }
    }

    /**
     * Mesh Nodes walks each mesh AP up through its parents: two APs that name each other as
     * parent (polled while they swap roles) each get the other in their path, and the report ends.
     */
    @Test
    void meshNodesEndsTheWalkOfTwoApsThatNameEachOtherAsParent() throws Exception {
        ConfigurationService cs = ConfigurationService.getInstance();
        for (int n = 1; n <= 2; n++) {
            Lrad ap = new Lrad();
            ap.setMacAddress("00:44:00:00:00:0" + n);
            ap.setLradName("mesh-44-" + n);
            ap.setPartitionMask(Partition.getPartitionById(0).computePartitionMask());
            ap = (Lrad) cs.addObject(ap, false);
            LradMeshNode node = new LradMeshNode();
            node.setMacAddress(ap.getMacAddress());
            // AP 1 names AP 2 as parent and AP 2 names AP 1 (3 - n), a cycle the walk must break.
            node.setParentAddress("00:44:00:00:00:0" + (3 - n));
            cs.addObject(ap.getObjectId(), node);
        }
        // assertTimeoutPreemptively aborts the run after 60 s, so a walk that never ends fails the
        // test instead of hanging it.
        ReportData data = assertTimeoutPreemptively(Duration.ofSeconds(60), () -> ReportServer.instance()
            .countAndGenerateReport(simpleSettings("mesh_nodes"), Partition.getPartitionById(0), false, 0));
        List<Object> paths = new ArrayList<Object>();
        for (int i = 0; i < data.numObjects(); i++) {
            paths.add(data.getObject(i)[Arrays.asList(data.attributeNames()).indexOf("meshPath")]);
        }
        // Each path lists the parent, a backslash, then the AP, one backslash each since "\\" is a
        // single character.
        assertTrue(paths.contains("mesh-44-2\\mesh-44-1") && paths.contains("mesh-44-1\\mesh-44-2"), paths.toString());
    }

    /**
     * A client found by the client poll (its station row and its first
     * statistics sample, as ClientHelper hands them to ClientDataProcessor) gives AP Throughput a
     * row of its AP, whose time exports as a date to CSV and PDF with the default protocols.
     */
    @Test
    void apThroughputOfAPolledClientExportsToCsvAndPdf() throws Exception {
        Switch controller = new Switch();
        controller.setDeviceIpAddress("10.38.0.1");
        controller.setSwitchName("wlc-38");
        controller = (Switch) ConfigurationService.getInstance().addObject(controller);
        BsnMobileStation client = new BsnMobileStation();
        client.setDeviceIpAddress("10.38.0.1");
        client.setMacAddress("00:38:aa:00:00:01");
        client.setLradMacAddr("00:38:00:00:00:01");
        client.setStatus(3);
        client.setProtocol(3);
        BsnMobileStationStats stats = new BsnMobileStationStats();
        stats.setDeviceIpAddress("10.38.0.1");
        stats.setMacAddress("00:38:aa:00:00:01");
        stats.setRssi(-60);
        stats.setBytesReceived(5000);
        // Both polling results have the same controller and are handed over together, the station
        // row first and then its statistics sample, with a poll time one minute back.
        ClientDataProcessor.getInstance().processResults(Arrays.asList(
            new SnmpPollingResult(controller, BsnMobileStation.CLASSNAME, new ArrayList<Object>(Arrays.asList(client)), 0),
            new SnmpPollingResult(controller, BsnMobileStationStats.CLASSNAME, new ArrayList<Object>(Arrays.asList(stats)), 0)),
            System.currentTimeMillis() - 60000, null);
        QueryCriteria stored = new QueryCriteria(StationInfo.class).setExpression(Exprs.eq("macAddress", "00:38:aa:00:00:01"));
        // The station row is stored by ClientDataProcessor after processResults returns, so this
        // waits up to 60 * 500 ms = 30 s for it.
        for (int i = 0; i < 60 && ConfigurationService.getInstance().getObjectsByQuery(stored).isEmpty(); i++) {
            Thread.sleep(500);
        }

        SimpleReportSettings settings = simpleSettings("ap_throughput");
        ReportData data = ReportServer.instance().countAndGenerateReport(settings, Partition.getPartitionById(0), false, 0);
        String csv = new String(Files.readAllBytes(new File(PresentationUtil.getInstance().buildJasperReport(settings, data,
            PresentationUtil.EXPORT_CSV).getFullPathName()).toPath()), StandardCharsets.UTF_8);
        // The AP's MAC is the row key of AP Throughput.
        assertTrue(csv.contains("00:38:00:00:00:01"), csv);
        byte[] pdf = Files.readAllBytes(new File(PresentationUtil.getInstance().buildJasperReport(settings, data,
            PresentationUtil.EXPORT_PDF).getFullPathName()).toPath());
        assertEquals("%PDF", new String(pdf, 0, 4, StandardCharsets.US_ASCII));
    }

    /**
     * 802.11n Controller Throughput sums each time's samples of a controller,
     * Selected those of the protocols chosen (all by default), Total those of every protocol;
     * Client Count counts the clients of the protocols chosen (all) and names the controller of
     * its scope (none chosen). The catalogue test checks that no report run with its defaults
     * misses the filter its processor reads.
     */
    @Test
    void controllerThroughputAndClientCountSumTheChosenProtocols() throws Exception {
        // three hours ago, out of the last hour that the other tests' reports cover
        long sample = System.currentTimeMillis() - 3 * 3600000L;
        // protocol takes 1 and 3 only, giving throughputs 1000 and 3000.
        for (int protocol = 1; protocol <= 3; protocol += 2) {
            StationInfo station = new StationInfo();
            station.setEventTime(sample);
            station.setDeviceIpAddress("10.38.1.1");
            station.setMacAddress("00:38:bb:00:00:0" + protocol);
            station.setProtocol(protocol);
            station.setThroughput(1000 * protocol);
            station.setWepState(1);
            ConfigurationService.getInstance().addObject(station);
        }
        ClientCount count = new ClientCount();
        count.setKey("10.38.1.1");
        count.setEventTime(sample);
        // 2 + 3 = 5 clients, the expected assoCount with all protocols chosen.
        count.setProtocolaCount(2);
        count.setProtocolgCount(3);
        ConfigurationService.getInstance().addObject(count);

        // Defaults choose all protocols: selected and total are both (1000 + 3000) expressed as
        // 4.0.
        assertEquals(Arrays.asList("10.38.1.1", 4.0, 4.0),
            firstRow(simpleSettings("controller_throughput"), sample, "reportBy", "selProtocolThroughput", "throughput"));
        SimpleReportSettings g = simpleSettings("controller_throughput");
        // Choosing only 802.11g (filter value (3)) keeps the selected sum at 3000, shown as 3.0,
        // while the total stays 4.0.
        g.setFilterInstance("802.11g,");
        g.setFilterInstanceKey("(3),0,,");
        assertEquals(Arrays.asList("10.38.1.1", 3.0, 4.0), firstRow(g, sample, "reportBy", "selProtocolThroughput", "throughput"));
        assertEquals(Arrays.asList("10.38.1.1", 5), firstRow(simpleSettings("client_count"), sample, "key", "assoCount"));
    }

    /**
     * Bandwidth over Time computes its rates from the times of the samples and shows each time as
     * a date, in the table, the CSV and the PDF.
     */
    @Test
    void bandwidthOverTimeShowsItsTimesAsDates() throws Exception {
        long sample = System.currentTimeMillis() - 5 * 3600000L;
        for (int n = 0; n <= 1; n++) {
            StationInfo station = new StationInfo();
            // Two samples 500 ms apart, each with 1000 bytes sent.
            station.setEventTime(sample + 500 * n);
            station.setDeviceIpAddress("10.43.1.1");
            station.setMacAddress("00:43:bb:00:00:01");
            station.setProtocol(3);
            station.setWepState(1);
            station.setDeltaBytesSent(1000);
            ConfigurationService.getInstance().addObject(station);
        }
        SimpleReportSettings settings = simpleSettings("bandwidth_over_time");
        // The first sample has no earlier one to take a rate from, so bpsOut is null.
        assertEquals(Arrays.asList(new Date(sample), null), firstRow(settings, sample, "eventTime", "bpsOut"));
        ReportData data = ReportServer.instance().countAndGenerateReport(settings, Partition.getPartitionById(0), false, 0);
        List<String> names = new ArrayList<String>();
        for (ReportAttribute a : data.attributes()) {
            names.add(a.attributeName());
        }
        // 1000 bytes * 8 bits / 0.5 s = 16000 bits per second.
        assertEquals(Arrays.asList(new Date(sample + 500), 16000.0),
            Arrays.asList(data.getObject(1)[names.indexOf("eventTime")], data.getObject(1)[names.indexOf("bpsOut")]));
        String csv = new String(Files.readAllBytes(new File(PresentationUtil.getInstance().buildJasperReport(settings, data,
            PresentationUtil.EXPORT_CSV).getFullPathName()).toPath()), StandardCharsets.UTF_8);
        // The first 8 digits of the millisecond time must not appear, so the CSV shows the time as
        // a date and not as a number.
        assertTrue(!csv.contains(Long.toString(sample).substring(0, 8)) && csv.contains("16000"), csv);
        byte[] pdf = Files.readAllBytes(new File(PresentationUtil.getInstance().buildJasperReport(settings, data,
            PresentationUtil.EXPORT_PDF).getFullPathName()).toPath());
        assertEquals("%PDF", new String(pdf, 0, 4, StandardCharsets.US_ASCII));
    }

    /** The columns of the report's first row at the time. */
    private static List<Object> firstRow(SimpleReportSettings settings, long time, String... columns) throws Exception {
        // duration is removed so that the explicit start and end times, in milliseconds, give a
        // window of 1 s either side of the sample.
        settings.getParameters().remove("duration");
        settings.getParameters().put("startTime", Long.toString(time - 1000));
        settings.getParameters().put("endTime", Long.toString(time + 1000));
        ReportData data = ReportServer.instance().countAndGenerateReport(settings, Partition.getPartitionById(0), false, 0);
        List<String> names = new ArrayList<String>();
        for (ReportAttribute a : data.attributes()) {
            names.add(a.attributeName());
        }
        List<Object> cells = new ArrayList<Object>();
        for (String column : columns) {
            // indexOf gives -1 for a column the report lacks, which makes this throw.
            cells.add(data.getObject(0)[names.indexOf(column)]);
        }
        return cells;
    }

    /** The report's CSV export, once the report gave the number of rows. */
    private static String csv(String reportName, int rows) throws Exception {
        SimpleReportSettings settings = simpleSettings(reportName);
        ReportData data = ReportServer.instance().countAndGenerateReport(settings, Partition.getPartitionById(0), false, 0);
        assertEquals(rows, data.numObjects(), reportName);
        return new String(Files.readAllBytes(new File(PresentationUtil.getInstance().buildJasperReport(settings, data,
            PresentationUtil.EXPORT_CSV).getFullPathName()).toPath()), StandardCharsets.UTF_8);
    }

    /**
     * Settings as a user leaves them: the last 60 minutes, fixed values for the MAC, test name and
     * calibration model parameters that some reports read, every column group, the first scope
     * with nothing chosen and each filter level at its default.
     */
    private static SimpleReportSettings simpleSettings(String reportName) {
        SimpleReportSettings settings = new SimpleReportSettings();
        settings.setSettingName("catalogue-" + reportName);
        settings.setReportName(reportName);
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("duration", "60");
        parameters.put("macAddress", "00:0b:85:00:00:01");
        parameters.put("testName", "none");
        parameters.put("calibrationModelId", "0");
        ReportDescriptor rd = ReportServer.instance().getDescriptor(reportName);
        if (!rd.allAttributeGroups().isEmpty()) {
            // every column group chosen
            parameters.put("attr_group", String.join(",", (Set<String>) rd.allAttributeGroups()));
        }
        if (rd instanceof ScopedReport) {
            // the first scope, nothing chosen in it
            parameters.put("scopeName", ((ScopingEntity) ((ScopedReport) rd).scopedEntities().get(0)).name());
            // Instance and key follow the value,level,last-level form, here an empty value at
            // level 0.
            parameters.put("scopeInstance", ",");
            parameters.put("scopeInstanceKey", ",0,,");
        }
        // a scoped report shows the filter of its primary report
        ReportFilter filter = rd instanceof ScopedReport ? ((ScopedReport) rd).primaryReport().filter() : rd.filter();
        if (filter != null) {
            // as a user leaves it: each filter level at its default selection ("value,level,last level")
            FilterDefinition fd = filter.filterDefinition();
            FilterDefinition[] levels = fd instanceof HierarchicalFilterDef
                ? ((HierarchicalFilterDef) fd).filterElements() : new FilterDefinition[] { fd };
            StringBuilder instance = new StringBuilder();
            StringBuilder key = new StringBuilder();
            for (int i = 0; i < levels.length; i++) {
                // Several default selections are joined with ';' into one selection.
                String selection = String.join(";", ((BasicFilterDef) levels[i]).defaultSelection());
                instance.append(selection).append(',');
                if (levels[i] instanceof FixedSelectionFilterDef) {
                    // the key holds the filter value of the selection
                    FixedSelectionFilterDef fixed = (FixedSelectionFilterDef) levels[i];
                    // The joined selection must appear among the fixed selection values, otherwise
                    // get(-1) throws.
                    selection = fixed.getFixedFilterValues().get(fixed.getFixedSelectionValues().indexOf(selection));
                }
                // For one fixed-selection level whose selection maps to (3) this gives "(3),0,,",
                // the form set by hand in the throughput test.
                key.append(selection).append(',').append(i).append(",,");
            }
            parameters.put("filterInstance", instance.toString());
            parameters.put("filterInstanceKey", key.toString());
        }
        settings.setParameters(parameters);
        return settings;
    }

    /** Every report of the descriptor files is in the catalogue and runs on tables without its data. */
    @Test
    void everyCatalogueReportParsesAndRuns() throws Exception {
        String dir = "com/cisco/server/reports/conf/";
        // ReportDescriptors.lst lists the descriptor XML files under the same resource directory.
        String list = new String(ReportServerTest.class.getClassLoader().getResourceAsStream(dir + "ReportDescriptors.lst")
            .readAllBytes(), StandardCharsets.UTF_8);
        List<String> failures = new ArrayList<String>();
        // a processor that finds no filter of its report logs so
        Handler missingFilter = new Handler() {
            public void publish(LogRecord r) {
                if (r.getMessage().contains("filter instance key is null")) {
                    failures.add(r.getMessage());
                }
            }

            public void flush() {
            }

            public void close() {
            }
        };
        // Added to the com.lorrono logger, so records of its child loggers reach it too.
        Logger.getLogger("com.lorrono").addHandler(missingFilter);
        int reports = 0;
        for (String file : list.split("\\s+")) {
            // Tokens that are empty, start with '#' or do not end in .xml are skipped.
            if (file.isEmpty() || file.startsWith("#") || !file.endsWith(".xml")) {
                continue;
            }
            String xml = new String(ReportServerTest.class.getClassLoader().getResourceAsStream(dir + file).readAllBytes(),
                StandardCharsets.UTF_8);
            // Matches report elements at two-space indentation, the top-level reports of a
            // descriptor file; group 2 is the report name.
            Matcher m = Pattern.compile("\n  <(TabularReport|CompositeReport|ScopedReport) reportName=\"([^\"]+)\"").matcher(xml);
            while (m.find()) {
                reports++;
                ReportDescriptor rd = ReportServer.instance().getDescriptor(m.group(2));
                if (rd == null) {
                    failures.add(m.group(2) + ": not parsed");
                    continue;
                }
                // Private descriptors are checked only for being parsed and are not run.
                if (!rd.isPublic()) {
                    continue;
                }
                try {
                    ReportSettings settings;
                    if (rd instanceof CompositeReport) {
                        CompositeReportSettings composite = new CompositeReportSettings("catalogue-" + rd.reportName(),
                            rd.reportName(), null);
                        for (ReportDescriptor child : ((CompositeReport) rd).descriptors()) {
                            composite.addSetting(simpleSettings(child.reportName()));
                        }
                        settings = composite;
                    } else {
                        settings = simpleSettings(rd.reportName());
                    }
                    // Any exception other than the two refusals below counts as a failure;
                    // Throwable also catches errors.
                    ReportServer.instance().countAndGenerateReport(settings, Partition.getPartitionById(0), false, 0);
                } catch (ReportException e) {
                    // no location server runs wIPS here: the wIPS reports are refused, nothing else is
                    if (!ReportServer.MSE_SERVER_UNREACHABLE.equals(e.getMessage())
                        && !ReportServer.MSE_REPORT_WIPS_SERVICE_DISABLED.equals(e.getMessage())) {
                        failures.add(rd.reportName() + ": " + e);
                    }
                } catch (Throwable e) {
                    failures.add(rd.reportName() + ": " + e);
                }
            }
        }
        Logger.getLogger("com.lorrono").removeHandler(missingFilter);
        // All failures are reported together, with the number of reports found.
        assertTrue(failures.isEmpty(), reports + " reports, failed: " + String.join("\n", failures));
        // unlicensed: the PLUS reports of a composite are left out
        assertEquals(0, ((CompositeReport) ReportServer.instance().getDescriptor("accuracy_test")).descriptors().length);
    }

    /**
     * A location server running wIPS holds two alarms of two policies; both wIPS reports
     * ask it for their rows, which it uploads by FTP to the server's FTP job.
     */
    @Test
    void wipsReportsGiveTheRowsOfTheLocationServersAlarms() throws Exception {
        // the server's FTP service with the location server's account, its home under target
        File ftpRoot = new File("target/wips-ftp").getAbsoluteFile();
        // The location server's FTP account, its home under target so each run writes there.
        FTPServer.initializeFTPUser("ftp-user", false);
        FTPUser ftpUser = FTPServer.getLocationFTPUser();
        ftpUser.setUserHome(ftpRoot.getPath());
        ConfigurationService.getInstance().updateObject(ftpUser);
        int ftpPort;
        // Port 0 asks the system for a free port; the socket is closed before the FTP server binds
        // that port.
        try (ServerSocket free = new ServerSocket(0)) {
            ftpPort = free.getLocalPort();
        }
        File conf = new File(ftpRoot.getParentFile(), "wips-ftpd.conf");
        // The FTP server's configuration file: port, root directory and the server's own
        // FTPUserManager for its accounts.
        Files.write(conf.toPath(), ("FtpServer.server.config.port=" + ftpPort + "\nFtpServer.server.config.root.dir="
            + ftpRoot + "\nFtpServer.server.config.user.manager=" + FTPUserManager.class.getName() + "\n")
            .getBytes(StandardCharsets.UTF_8));
        FtpServer ftp = new FtpServer(conf);
        ftp.start();
        // Tells the wIPS service which FTP port and server address to upload its report files to.
        System.setProperty(WipsServiceStandIn.FTP_PORT_SETTING, Integer.toString(ftpPort));
        System.setProperty(LocalHostUtils.PEER_SERVER_ADDRESS_PROP, "127.0.0.1");

        ServerEngine mse = new ServerEngine();
        // Name and address are derived from nanoTime so repeated runs do not reuse an existing
        // server row.
        mse.setServerName("mse-43-" + System.nanoTime() % 1000000);
        mse.setIpAddress("127.0.47." + (1 + System.nanoTime() % 250));
        mse.setUserName("admin");
        mse.setPassword("admin");
        mse.setPort(4040);
        mse.setProductType(2);
        try (ServerSocket free = new ServerSocket(0)) {
            mse.setHttpsPort(free.getLocalPort());
        }
        WipsServiceStandIn wips = LocationServerStandIn.at(mse.getIpAddress()).getWipsService();
        long now = System.currentTimeMillis() / 1000;
        // Two alarms on different APs and channels; their AP MACs and alarm names are what the two
        // reports are expected to give.
        wips.addAlarm(new WipsServiceStandIn.Alarm(1, 1, "00:43:00:00:00:01", "00:43:aa:00:00:01",
            "00:43:00:00:00:01", 6, "lobby", now - 600, now - 60, true));
        wips.addAlarm(new WipsServiceStandIn.Alarm(4, 2, "00:43:00:00:00:02", "00:43:aa:00:00:02",
            "00:43:00:00:00:02", 11, "hall", now - 900, now - 120, false));
        wips.start(mse.getIpAddress(), mse.getHttpsPort());
        // The wIPS service's certificate is trusted for the HTTPS calls; the previous SSL context
        // is returned and restored in finally.
        SSLContext previous = TrustedCertificate.trust(wips.getCertificate());
        try {
            LocationService.getInstance().addLocationServer(mse);
            List<Object> topN = rows("wips_top_n_ap", 1);
            // Compared as sets, so row order does not matter.
            assertEquals(new HashSet<Object>(Arrays.asList("00:43:00:00:00:01", "00:43:00:00:00:02")),
                new HashSet<Object>(topN));
            List<Object> alarms = rows("wips_alarm_list", 0);
            assertEquals(new HashSet<Object>(Arrays.asList("Authentication Flood", "Spoofed Access Point")),
                new HashSet<Object>(alarms));
        } finally {
            // the other reports of the catalogue run without a wIPS service
            LocationService.getInstance().removeLocationServer(Long.toString(
                LocationService.getInstance().getServerEngineByName(mse.getServerName()).getObjectId()));
            ftp.stop();
            wips.stop();
            TrustedCertificate.restore(previous);
        }
    }

    /** A wIPS report row with a trailing comma, one field more than the header, is still read. */
    @Test
    void aWipsReportRowLongerThanItsHeaderIsRead() throws Exception {
        // The header has 2 fields and the row 3, the last one empty because of the trailing comma.
        WipsReportCsvFileReader reader = new WipsReportCsvFileReader(new StringReader("type,severity\n1,2,\n"),
            new String[] { "type", "severity" }, null);
        assertEquals("2", reader.getNextRow().get("severity"));
    }

    /** Column i of the report's rows over the last hour, all wIPS categories and scopes. */
    private static List<Object> rows(String reportName, int column) throws Exception {
        SimpleReportSettings settings = new SimpleReportSettings();
        settings.setSettingName("wips-" + reportName);
        settings.setReportName(reportName);
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("duration", "60");
        // Empty filter and scope keys choose all wIPS categories and scopes.
        parameters.put("filterInstanceKey", "");
        parameters.put("scopeInstanceKey", "");
        settings.setParameters(parameters);
        ReportData data = ReportServer.instance().countAndGenerateReport(settings, Partition.getPartitionById(0), false, 0);
        List<Object> cells = new ArrayList<Object>();
        for (int i = 0; i < data.numObjects(); i++) {
            cells.add(data.getObject(i)[column]);
        }
        return cells;
    }
}

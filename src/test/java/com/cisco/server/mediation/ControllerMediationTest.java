/*
 * JUnit tests that run the server's services against a ControllerAgent, an SNMP agent on loopback,
 * and check both the agent's values and the rows in the test database. The setup starts the agent
 * once, builds the service singletons in dependency order, and creates a scheduler that the polls
 * run on. Helpers build a controller that points at the agent, store it once and cache it, refresh
 * it, and fill the agent with AP rows. Tests then drive MediationService, ConfigurationService,
 * DiscoveryService and the scheduled polls. The agent, the database and the cached controller are
 * shared by every test, and the two tests that delete the controller clear the cache so the next
 * helper call stores a new one.
 */
package com.cisco.server.mediation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.scheduler.OnDemandSchedule;
import com.cisco.common.scheduler.TaskScheduler;
import com.cisco.common.task.AbstractTask;
import com.cisco.common.task.TaskKey;
import com.cisco.server.TestController;
import com.cisco.server.TestDatabase;
import com.cisco.server.common.errors.InvalidArgumentException;
import com.cisco.server.faultmanagement.NmsEventToNmsAlertCorrelator;
import com.cisco.server.faultmanagement.TrapFilterRepository;
import com.cisco.server.managedobjects.bridge.APGroupsVlan;
import com.cisco.server.managedobjects.bridge.APGroupsVlanMapping;
import com.cisco.server.managedobjects.bridge.FileTransferConfig;
import com.cisco.server.managedobjects.bridge.InterfaceConfig;
import com.cisco.server.managedobjects.bridge.Port;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.bridge.WcpControllerPeerInfo;
import com.cisco.server.managedobjects.global.Dot11aConfig;
import com.cisco.server.managedobjects.global.Dot11bConfig;
import com.cisco.server.events.EventServices;
import com.cisco.server.events.SeverityMap;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.NmsAlert;
import com.cisco.server.managedobjects.common.NmsEvent;
import com.cisco.server.managedobjects.licensing.WlcLicense;
import com.cisco.server.managedobjects.licensing.WlcSummary;
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.managedobjects.lrad.LradIf;
import com.cisco.server.managedobjects.wlan.RogueIgnore;
import com.cisco.server.managedobjects.wlan.WlanConfig;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.repository.MetadataRepository;
import com.cisco.server.metadata.repository.TrapTypesRepository;
import com.cisco.server.polling.PollDeviceStatus;
import com.cisco.server.polling.PollLradStatus;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.DiscoveryService;
import com.cisco.server.services.EventService;
import com.cisco.server.services.MediationService;
import com.cisco.server.services.PersistenceService;
import com.cisco.server.services.ProductService;
import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.logging.AesLogLevel;
import com.lorrono.common.mib.MibService;
import com.lorrono.common.mib.lib.Mib;
import com.lorrono.common.mib.lib.ObjectType;
import com.lorrono.common.mib.xml.MibServiceXml;
import com.lorrono.common.net.LocalHostUtils;

import java.io.File;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.snmp4j.smi.Counter32;
import org.snmp4j.smi.Counter64;
import org.snmp4j.smi.Gauge32;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.TimeTicks;
import org.snmp4j.smi.UnsignedInteger32;
import org.snmp4j.smi.Variable;

import standin.controller.ControllerAgent;

/**
 * Against the controller stand-in: an object is read and modified on the
 * controller through MediationService, the Device Status poll run by the TaskScheduler stores
 * whether the controller answers, and a stored AP's change is provisioned to its controller.
 */
class ControllerMediationTest {

    /** The server's trap port for this test (a setting; loopback only). */
    private static final int TRAP_PORT = Integer.getInteger("trap.test.port", 16162) + 6;

    /**
     * Passed as both addresses to acceptTrapsFromAddress, so traps the agent sends from loopback
     * are accepted.
     */
    private static final InetAddress LOOPBACK = InetAddress.getLoopbackAddress();

    /**
     * One agent for all tests, started in start. The device status test stops it and then starts
     * it again on the same port.
     */
    private static ControllerAgent agent;

    /**
     * Cache for storedController: null until the first call, and set back to null after a test
     * deletes the controller so the next call stores a fresh one.
     */
    private static Switch stored;

    /**
     * Order matters here: the agent and its MIB root come first, then the database and the
     * persistence and configuration services, then MIBs and mediation, then events, trap filters
     * and the scheduler. Each step uses instances made by the steps before it.
     */
    @BeforeAll
    static void start() throws Exception {
        // The MIB directory is found through one known file on the test classpath, and its parent
        // is used as the root. If the resource is missing, getResource returns null and toURI
        // throws a NullPointerException.
        File mibs = new File(ControllerMediationTest.class.getClassLoader().getResource("mibs/SNMPv2-MIB.my").toURI())
                .getParentFile();
        // Read back by the row helper, which loads the same MIBs to find a table's columns.
        System.setProperty("mibs.root", mibs.getAbsolutePath());
        agent = new ControllerAgent(mibs.getAbsolutePath());
        // The port comes from the system property named by ControllerAgent.PORT_SETTING, and falls
        // back to the agent's default.
        agent.start(Integer.getInteger(ControllerAgent.PORT_SETTING, ControllerAgent.DEFAULT_PORT));
        // The appended 0 addresses the scalar instance of the inventory version object.
        agent.setValue(agent.oid("agentInventoryProductVersion").append(0), new OctetString("6.0.182.0"));

        // the database, as ConfigurationServiceTest makes it
        ProductService.createInstance(); // as the server starts: the controller children's checks wait for it
        // The schema must exist before PersistenceService is created over it.
        TestDatabase.createSchema();
        PersistenceService.createInstance();
        ConfigurationService.createInstance();
        ConfigurationService.getInstance().initializeDefaultInstances(); // as the server starts: the root service domain

        // The implementation class is set before createInstance. MibService is then built over the
        // same directory the agent loaded, with every MIB listed in MediationConstants.ALL_MIBS.
        MibService.setServiceClass("com.lorrono.common.mib.xml.MibServiceXml");
        MibService.createInstance(AesLogImpl.getInstance(), new String[] { mibs.getAbsolutePath() },
                MediationConstants.ALL_MIBS);
        MediationService.createInstance();
        // Takes the mediation and persistence instances, so both must already exist.
        EventService.createInstance(MediationService.getInstance(), PersistenceService.getInstance(),
                new NmsEventToNmsAlertCorrelator());
        // Trap types and filters are registered so the trap sent in the disassociation test is
        // recognised and passed on.
        TrapTypesRepository.initialize();
        TrapFilterRepository.getInstance().registerTrapFilters();
        // Created last. runNow schedules and executes polls on this instance.
        TaskScheduler.createInstance(2, 60, null);
    }

    @AfterAll
    static void stop() throws Exception {
        // Only the agent is stopped. The service singletons and the database stay as the tests
        // left them.
        agent.stop();
    }

    /**
     * Each call returns a new, unstored Switch aimed at the agent's address and port, with the
     * trap port this test listens on.
     */
    private static Switch controller() {
        Switch sw = TestController.switchOf(agent);
        sw.setSwitchType(8); // a controller on a switch module: the Device Status poll reads its peer too
        sw.setTrapPortNumber(TRAP_PORT);
        return sw;
    }

    @Test
    void readsAndModifiesTheControllerName() throws Exception {
        OID sysName = new OID("1.3.6.1.2.1.1.5.0");
        // The value is seeded on the agent first, so the read below can only get it by a real SNMP
        // GET.
        agent.setValue(sysName, new OctetString("wlc-13"));

        Switch sw = controller();
        // Only switchName is read. The returned Switch is then reused as the object to modify.
        Switch read = (Switch) MediationService.getInstance().getSingletonObject("Switch", sw, false,
                Arrays.asList("switchName"), null);
        assertEquals("wlc-13", read.getSwitchName());

        read.setSwitchName("wlc-13b");
        // Writes only the listed field. The check reads the agent directly, not the mediation
        // layer, so it proves the SET reached the device.
        MediationService.getInstance().modifyObject(read, sw, false, Arrays.asList("switchName"), null, false, null,
                false);
        assertEquals("wlc-13b", agent.getValue(sysName).toString());
    }

    /** The controller stored once: its address is unique among the stored controllers. */
    private static Switch storedController() throws Exception {
        // Lazy: the first caller stores the controller, and later callers share the same stored
        // object and its object id.
        if (stored == null) {
            // addObject returns the stored copy, which carries the object id the tests look up by.
            stored = (Switch) ConfigurationService.getInstance().addObject(controller());
        }
        return stored;
    }

    /** With the SNMP values traced, a file transfer's FTP password sent to a controller stays out of the log. */
    @Test
    void ftpPasswordOfAFileTransferIsKeptOutOfTheValueTrace() throws Exception {
        // Every record's raw message is appended, so the checks below search the whole trace the
        // SNMP mediation produced.
        StringBuilder logged = new StringBuilder();
        Handler handler = new Handler() {
            public void publish(LogRecord r) { logged.append(r.getMessage()); }
            public void flush() { }
            public void close() { }
        };
        Logger logger = Logger.getLogger("com.lorrono");
        // The previous logger level, log level and SNMP logger flag are saved so the finally block
        // can restore them for later tests.
        Level loggerLevel = logger.getLevel();
        AesLogImpl log = AesLogImpl.getInstance();
        AesLogLevel level = log.getLevel();
        boolean snmpOn = log.getLogger(AesLog.LOG_SNMP_MED);
        logger.addHandler(handler);
        logger.setLevel(Level.ALL);
        log.setLogger(AesLog.LOG_SNMP_MED);
        log.setLevel(AesLogLevel.TRACE);
        // Values are shown in the trace from here on, so a password would appear unless the value
        // trace keeps it out.
        SnmpHelper.getInstance().setTraceDisplayValues(true);
        try {
            // The ftpPassword field's metadata is passed as both metadata arguments when the field
            // value is converted into an SNMP variable.
            FieldMetadata fm = MetadataRepository.getClassMetadata("FileTransferConfig").getFieldMetadata("ftpPassword");
            // The variable itself still carries the password. Only the logged trace must leave it
            // out.
            assertEquals("Ftp-Secret", SnmpHelper.getInstance().makeSnmpVarFromFieldValue("Ftp-Secret", fm, fm, null).toString());
        } finally {
            // Restored in reverse order. The SNMP logger is cleared only if it was off before, so
            // a run that had it on keeps it on.
            SnmpHelper.getInstance().setTraceDisplayValues(false);
            log.setLevel(level);
            if (!snmpOn) {
                log.clearLogger(AesLog.LOG_SNMP_MED);
            }
            logger.setLevel(loggerLevel);
            logger.removeHandler(handler);
        }
        // Proves that a trace line was written at all. Without this check, an empty log would also
        // pass the next assertion.
        assertTrue(logged.indexOf("OCTET STRING") >= 0);
        assertFalse(logged.indexOf("Ftp-Secret") >= 0);
    }

    @Test
    void deviceStatusPollStoresWhetherTheControllerAnswers() throws Exception {
        ConfigurationService cs = ConfigurationService.getInstance();
        Switch sw = storedController();
        // One task instance is run twice, so runNow schedules it on the first run and only
        // executes it on the second.
        PollDeviceStatus task = new PollDeviceStatus();
        runNow(task);
        // Read again from the database by id, so the flag is the one the poll stored, not the
        // cached object's.
        assertTrue(((Switch) cs.getObjectById(Switch.class, sw.getObjectId())).getReachable());

        // With the agent stopped, the second poll gets no answer and must store the controller as
        // unreachable.
        agent.stop();
        try {
            runNow(task);
            assertFalse(((Switch) cs.getObjectById(Switch.class, sw.getObjectId())).getReachable());
        } finally {
            // Restarted in finally on the same port, so later tests find the agent even if the
            // assertion failed.
            agent.start(agent.getPort());
        }
    }

    @Test
    void provisionsAnApsNewNameAndKeepsItsMeshNeighbors() throws Exception {
        ConfigurationService cs = ConfigurationService.getInstance();
        storedController();
        // Each random byte is in 0..255 and is printed as two hex digits. For example, 0.5 * 256 =
        // 128 gives "80", so one MAC could be 00:29:80:0a:ff:01.
        String mac = String.format("00:29:%02x:%02x:%02x:01", (int) (Math.random() * 256), (int) (Math.random() * 256),
                (int) (Math.random() * 256));
        OctetString macBytes = OctetString.fromHexString(mac, ':');
        // toSubIndex(true) uses the six MAC bytes as sub-ids without a length prefix. For example,
        // 00:29:80:… becomes the index 0.41.128….
        OID ap = new OID(macBytes.toSubIndex(true).getValue());
        agent.setValue(agent.oid("bsnAPName").append(ap), new OctetString("ap-29"));
        agent.setValue(agent.oid("bsnAPEthernetMacAddress").append(ap), macBytes);
        // a neighbor the controller reports for the AP (a status row no user creates)
        OID neighbor = new OID(ap).append(new OID(new int[] { 6, 0, 41, 0, 0, 0, 2 }));
        // Fills columns 2 through 22 of the neighbour row. Columns 16 to 21 get Counter32 zeros
        // and the rest get Integer32 zeros.
        for (int column = 2; column <= 22; column++) {
            agent.setValue(new OID(agent.oid("bsnMeshNeighsEntry")).append(column).append(neighbor),
                    column >= 16 && column <= 21 ? new Counter32(0) : new Integer32(0));
        }

        Lrad lrad = new Lrad();
        lrad.setMacAddress(mac);
        lrad.setEthernetMac(mac);
        lrad.setLradName("ap-29");
        lrad.setDeviceIpAddress("127.0.0.1");
        lrad.setSoftwareVersion("6.0.182.0");
        // The AP is stored first and renamed afterwards, so updateAndProvisionObject sees a change
        // to push to the controller.
        lrad = (Lrad) cs.addObject(lrad);
        lrad.setLradName("ap-29b");
        cs.updateAndProvisionObject(lrad);
        // The new name must be on the agent under the AP's MAC index.
        assertEquals("ap-29b", agent.getValue(agent.oid("bsnAPName").append(ap)).toString());
        // The neighbour row seeded above must still be there after provisioning.
        assertNotNull(agent.getValue(agent.oid("bsnMeshNeighsType").append(neighbor)));
    }

    /** A transfer configuration in TFTP mode, the default, reaches the controller's row of that mode. */
    @Test
    void tftpTransferConfigurationIsProvisionedToTheController() throws Exception {
        Switch sw = storedController();
        // The table index is two sub-ids: the transfer type, then the transfer mode.
        OID tftpDownload = new OID(new int[] { FileTransferConfig.ENUM_TRANSFER_TYPE_DOWNLOAD,
                FileTransferConfig.ENUM_TRANSFER_MODE_TFTP });
        // The row is created with default values first, so provisioning writes into an existing
        // row of that index.
        TestController.row(agent, "clsTransferConfigEntry", tftpDownload);
        FileTransferConfig transfer = new FileTransferConfig();
        transfer.setDeviceIpAddress("127.0.0.1");
        transfer.setTransferType(FileTransferConfig.ENUM_TRANSFER_TYPE_DOWNLOAD);
        transfer.setTransferMode(FileTransferConfig.ENUM_TRANSFER_MODE_TFTP);
        transfer.setServerAddress("127.0.0.9");
        transfer.setFilePath("/images");
        transfer.setFileName("wlc-6.0.196.0.aes");
        // Added under the stored controller's id, which decides which device the configuration is
        // provisioned to.
        ConfigurationService.getInstance().addAndProvisionObject(sw.getObjectId(), transfer);
        assertEquals("wlc-6.0.196.0.aes", agent.getValue(agent.oid("clsTransferFilename").append(tftpDownload)).toString());
    }

    /** Rogue-ignore MACs written to the controller read back from their rows; a value out of range is refused. */
    @Test
    void rogueIgnoreMacsReadBackFromTheControllerAndAValueOutOfRangeIsRefused() throws Exception {
        Switch sw = storedController();
        // Set.of has no fixed order. Reading into a TreeSet and comparing with Set equality makes
        // the check independent of order.
        Set<String> macs = Set.of("00:44:00:00:00:01", "00:44:00:00:00:02");
        for (String mac : macs) {
            RogueIgnore ignore = new RogueIgnore();
            ignore.setDeviceIpAddress("127.0.0.1");
            ignore.setMacAddress(mac);
            // Each ignore entry is created through the object's own method, for the agent's
            // address.
            ignore.createIgnoreObject();
        }
        Set<String> read = new TreeSet<String>();
        // Reads every RogueIgnore row from the controller, asking only for macAddress.
        for (Object o : MediationService.getInstance().getAllObjects("RogueIgnore", sw, false,
                Arrays.asList("macAddress"), null)) {
            read.add(((RogueIgnore) o).getMacAddress());
        }
        assertEquals(macs, read);

        Lrad ap = new Lrad();
        ap.setMacAddress("00:44:00:00:00:03");
        ap.setStatsCollectionInterval(70000); // beyond the controller's 0..65535
        // The modify must throw InvalidArgumentException for the out-of-range interval.
        assertThrows(InvalidArgumentException.class, () -> MediationService.getInstance().modifyObject(ap, sw, false,
                Arrays.asList("statsCollectionInterval"), null, false, null, false));
    }

    /** A WLAN is created, changed and removed on the controller and in the database, its default AP group mapping with it. */
    @Test
    void wlanIsCreatedChangedAndRemovedOnTheControllerAndInTheDatabase() throws Exception {
        ConfigurationService cs = ConfigurationService.getInstance();
        Switch sw = storedController();
        // The management interface and the default AP group are stored first. The WLAN names that
        // interface, and the mapping count is checked under that group.
        InterfaceConfig management = new InterfaceConfig();
        management.setInterfaceName("management");
        management.setDeviceIpAddress("127.0.0.1");
        cs.addObject(sw.getObjectId(), management);
        APGroupsVlan group = new APGroupsVlan();
        group.setApGroupsVlanName(APGroupsVlan.DEFAULT_GROUP);
        group.setDeviceIpAddress("127.0.0.1");
        group = (APGroupsVlan) cs.addObject(sw.getObjectId(), group);

        WlanConfig wlan = new WlanConfig();
        wlan.setDeviceIpAddress("127.0.0.1");
        wlan.setProfileName("wlan5");
        wlan.setSsId("wlan5");
        wlan.setInterfaceName("management");
        // Adding assigns the WLAN id, which is then used as the index of the SSID on the agent.
        wlan = (WlanConfig) cs.addAndProvisionObject(sw.getObjectId(), wlan);
        OID ssid = agent.oid("bsnDot11EssSsid").append(wlan.getWlanId());
        assertEquals("wlan5", agent.getValue(ssid).toString());
        // Exactly one mapping is expected under the default group once the WLAN exists.
        assertEquals(1, cs.getChildrenObjects(group, APGroupsVlanMapping.class).size());

        wlan.setSsId("wlan5b");
        wlan = (WlanConfig) cs.updateAndProvisionObject(wlan);
        assertEquals("wlan5b", agent.getValue(ssid).toString());

        // One delete must remove the agent's SSID row, the stored WLAN and its mapping. The three
        // assertions below check each of these.
        cs.deleteObject(wlan);
        assertNull(agent.getValue(ssid));
        assertNull(cs.getObjectById(WlanConfig.class, wlan.getObjectId(), false));
        assertEquals(0, cs.getChildrenObjects(group, APGroupsVlanMapping.class).size());
    }

    /** Diagnostics turned on for a WLAN move its own AP group mappings, not another controller's of the same profile. */
    @Test
    void wlanDiagnosticsLeaveTheMappingsOfAnotherControllerAlone() throws Exception {
        ConfigurationService cs = ConfigurationService.getInstance();
        // Two controllers are stored. The one at .3 gets the WLAN; the one at .2 gets a mapping
        // for the same profile name wlan7.
        APGroupsVlan group = storedDefaultGroup("127.0.0.3");
        APGroupsVlanMapping otherMapping = new APGroupsVlanMapping();
        otherMapping.setDeviceIpAddress("127.0.0.2");
        otherMapping.setApGroupsVlanName(APGroupsVlan.DEFAULT_GROUP);
        otherMapping.setMappingProfile("wlan7");
        otherMapping.setInterfaceMappingName("management");
        otherMapping.setParent(storedDefaultGroup("127.0.0.2"));
        // saveObject stores the mapping without sending anything to a device.
        otherMapping = (APGroupsVlanMapping) cs.saveObject(otherMapping);

        WlanConfig wlan = new WlanConfig();
        wlan.setDeviceIpAddress("127.0.0.3");
        wlan.setProfileName("wlan7");
        wlan.setSsId("wlan7");
        wlan.setInterfaceName("management");
        // Added under the .3 controller, which is the default group's parent. updateObject then
        // stores the change without provisioning it.
        wlan = (WlanConfig) cs.addObject(group.getParentId(), wlan);
        wlan.setDiagnosticsEnable(true);
        cs.updateObject(wlan);

        // The .3 group's mapping has moved to the "virtual" interface.
        assertEquals("virtual", ((APGroupsVlanMapping) cs.getChildrenObjects(group, APGroupsVlanMapping.class).get(0))
                .getInterfaceMappingName());
        // The .2 mapping of the same profile still names "management".
        assertEquals("management", ((APGroupsVlanMapping) cs.getObjectById(APGroupsVlanMapping.class,
                otherMapping.getObjectId())).getInterfaceMappingName());
    }

    /** A stored controller of the address, not asked (saved as it is), with its management interface and default AP group. */
    private static APGroupsVlan storedDefaultGroup(String address) throws Exception {
        // saveObject is used for every object here, so nothing is read from the agent. The product
        // version and the parent links are set by hand instead.
        Switch sw = controller();
        sw.setDeviceIpAddress(address);
        sw.setProductVersion("6.0.182.0");
        sw = (Switch) ConfigurationService.getInstance().saveObject(sw);
        InterfaceConfig management = new InterfaceConfig();
        management.setInterfaceName("management");
        management.setDeviceIpAddress(address);
        management.setParent(sw);
        ConfigurationService.getInstance().saveObject(management);
        APGroupsVlan group = new APGroupsVlan();
        group.setApGroupsVlanName(APGroupsVlan.DEFAULT_GROUP);
        group.setDeviceIpAddress(address);
        group.setParent(sw);
        return (APGroupsVlan) ConfigurationService.getInstance().saveObject(group);
    }

    @Test
    void deviceStatusTakesThePortStatusAndTheSwitchModulesPeerFromTheController() throws Exception {
        ConfigurationService cs = ConfigurationService.getInstance();
        Switch sw = storedController();
        Port port = new Port();
        port.setDeviceIpAddress("127.0.0.1");
        port.setPortNumber(2);
        port.setAdminMode(1);
        port.setOperStatus(1);
        port = (Port) cs.addObject(sw.getObjectId(), port);
        // The stored port says operational status 1, but the agent's row for port 2 says 2. After
        // the poll, the stored status must follow the agent.
        TestController.row(agent, "wlcPortConfigEntry", new OID(new int[] { 2 }), "wlcPortConfigAdminMode",
                new Integer32(1), "wlcPortConfigOperStatus", new Integer32(2)); // the link went down
        WcpControllerPeerInfo peer = new WcpControllerPeerInfo();
        peer.setDeviceIpAddress("127.0.0.1");
        peer.setWcpDeviceName("cat-old");
        peer.setWcpPeerIpAddress("127.0.0.8");
        peer = (WcpControllerPeerInfo) cs.addObject(sw.getObjectId(), peer); // as the controller's refresh stored it
        // The peer's name and slot are scalars, hence instance 0. The stored peer still holds the
        // old name until the poll runs.
        agent.setValue(agent.oid("wlcWcpPeerDeviceName").append(0), new OctetString("cat-8"));
        agent.setValue(agent.oid("wlcWcpPeerSlotNumber").append(0), new Integer32(3));

        runNow(new PollDeviceStatus());

        peer = cs.getObjectById(WcpControllerPeerInfo.class, peer.getObjectId());
        assertEquals("cat-8", peer.getWcpDeviceName());
        assertEquals(3, peer.getWcpSlotNumber());
        // The poll has copied both the peer values and the port status from the agent into the
        // stored objects.
        assertEquals(2, cs.getObjectById(Port.class, port.getObjectId()).getOperStatus());
    }

    @Test
    void wirelessStatusStoresAFoundApWithItsRadios() throws Exception {
        ConfigurationService cs = ConfigurationService.getInstance();
        Switch sw = storedController();
        // Both band configurations are stored before the poll finds the AP.
        cs.addObject(sw.getObjectId(), new Dot11aConfig()); // the controller's 802.11 band settings, as its refresh stores them
        cs.addObject(sw.getObjectId(), new Dot11bConfig());
        String mac = apOnTheController("00:19");
        // The same index derivation that apOnTheController uses, so the software version below
        // lands on this AP's row.
        OID ap = new OID(OctetString.fromHexString(mac, ':').toSubIndex(true).getValue());

        runNow(new PollLradStatus());

        // The same MAC query is used to find the AP after each poll.
        QueryCriteria byMac = new QueryCriteria(Lrad.class).setExpression(Exprs.eq("macAddress", mac));
        List found = cs.getObjectsByQuery(byMac);
        assertEquals(1, found.size());
        Lrad foundAp = (Lrad) found.get(0);
        // stored through its discover hooks: linked to its controller, with its radios and their profile states
        assertEquals(sw.getObjectId(), foundAp.getAssociatedSwitch().getObjectId());
        assertEquals("127.0.0.1", foundAp.getLastKnownWlcIpAddress());
        assertNotNull(foundAp.getServiceDomain());
        // Two radios are expected, one for each bsnAPIfEntry row the helper created.
        List radios = cs.getChildrenObjects(foundAp, "LradIf");
        assertEquals(2, radios.size());
        for (Object radio : radios) {
            assertNotNull(cs.getChildObject((LradIf) radio, "LradIfProfileStates"));
        }

        // upgraded: the poll refreshes the stored AP's tree
        agent.setValue(agent.oid("bsnAPSoftwareVersion").append(ap), new OctetString("6.0.196.0"));
        // The second poll must update the existing AP rather than add another, so the count stays
        // 1, the id is unchanged and the version is the new one.
        runNow(new PollLradStatus());
        List refreshed = cs.getObjectsByQuery(byMac);
        assertEquals(1, refreshed.size());
        assertEquals(((Lrad) found.get(0)).getObjectId(), ((Lrad) refreshed.get(0)).getObjectId());
        assertEquals("6.0.196.0", ((Lrad) refreshed.get(0)).getSoftwareVersion());

        // the controller reports a load profile failure on the first radio: its alarm is raised
        agent.setValue(agent.oid("bsnAPIfLoadProfileState").append(new OID(ap).append(0)), new Integer32(0));
        // Runs after the first radio's load profile state is set to 0 on the agent.
        runNow(new PollLradStatus());
        // The external key of the slot 0 radio forms the id of its load profile alert.
        String radio = ((LradIf) cs.getObjectsByQuery(new QueryCriteria(LradIf.class).setExpression(
                Exprs.eq("macAddress", mac).and(Exprs.eq("slotId", 0)))).get(0)).getExternalKey();
        // EventServices.waitFor must return an alert of that id with the severity SeverityMap
        // gives for the load profile failure.
        assertFalse(EventServices.waitFor(NmsAlert.class, "LoadProfile_" + radio, "severity",
                SeverityMap.getInstance().getSeverity("RADIO_LOAD_PROFILE_FAILED")).isEmpty());
    }

    /**
     * Deleting the controller leaves no row of it, its APs, stats or licences and takes the server
     * off its trap receivers; adding it again, its refresh stores it anew.
     */
    @Test
    void deletedControllerLeavesNoRowAndIsAddedAgain() throws Exception {
        ConfigurationService cs = ConfigurationService.getInstance();
        // A refreshed controller, so its child rows such as the stats exist before the delete.
        Switch sw = refreshedController();
        String mac = apOnTheController("00:27");
        runNow(new PollLradStatus());
        runNow(new PollDeviceStatus()); // puts the server on the controller's trap receivers
        WlcLicense licence = new WlcLicense(); // as License Status stores it
        licence.setDeviceIpAddress("127.0.0.1");
        licence.setFeatureName(WlcLicense.FEATURE_BASE_AP_COUNT);
        licence.setStatus(WlcLicense.ENUM_STATUS_IN_USE);
        cs.addObject(sw.getObjectId(), licence);
        // Builds the summary table, so a WlcSummary row for the controller exists to be removed.
        WlcSummary.updateTable();
        OID receiver = agent.oid("wlcTrapReceiverIpAddress").append(
                new OctetString(LocalHostUtils.getInstance().getManagementAddress()).toSubIndex(false));
        assertNotNull(agent.getValue(receiver));
        // Every type here must have no row left for the controller's address after the delete.
        String[] kept = { "Switch", "SwitchStats", "WlcLicense", "WlcSummary", "TrapReceiver" };

        // The delete is given the controller as re-read from the database. The cache is then
        // cleared so the next storedController call adds it anew.
        cs.deleteObject(cs.getObjectById(Switch.class, sw.getObjectId()));
        stored = null;

        for (String type : kept) {
            // The type name is the failure message, so a failing run names which type kept a row.
            assertEquals(0, cs.getObjectsByQuery(new QueryCriteria(cs.getManagedObjectClass(type)).setExpression(
                    Exprs.eq("deviceIpAddress", "127.0.0.1"))).size(), type);
        }
        // its AP stays as one no controller has (Switch.preDelete detaches it), its radios with it
        for (Class<?> type : new Class<?>[] { Lrad.class, LradIf.class }) {
            for (Object o : cs.getObjectsByQuery(new QueryCriteria(type).setExpression(Exprs.eq("macAddress", mac)))) {
                assertEquals("", ((DeviceObject) o).getDeviceIpAddress());
            }
        }
        // The delete also removed the server's address from the agent's trap receivers.
        assertNull(agent.getValue(receiver));
        // storedController adds the controller again. The refresh must then store exactly one
        // SwitchStats for it.
        DiscoveryService.getInstance().refreshSwitchAndChildren(storedController(), false);
        assertEquals(1, cs.getChildrenObjects(storedController(), "SwitchStats").size());
    }

    /**
     * An AP found again, on its controller added again and back on it after it left (on its
     * disassociation trap), is stored linked to it: its next disassociation trap is taken.
     */
    @Test
    void anApFoundAgainIsLinkedAndItsDisassociationTrapRaisesItsEvent() throws Exception {
        ConfigurationService cs = ConfigurationService.getInstance();
        refreshedController();
        String mac = apOnTheController("00:37");
        runNow(new PollLradStatus());
        // The controller is deleted after the AP is found, which leaves the stored AP detached
        // before the rounds begin.
        cs.deleteObject(cs.getObjectById(Switch.class, stored.getObjectId()));
        stored = null;
        // The trap variables by name: the AP's MAC bytes and port 1.
        Map<String, Variable> trap = Map.of("bsnAPMacAddrTrapVariable", OctetString.fromHexString(mac, ':'),
                "bsnAPPortNumberTrapVariable", new Integer32(1));
        // Two rounds. In each, the controller is refreshed, the AP is found linked to it and a
        // disassociation trap is sent. The event count must reach the round number: 1, then 2.
        for (int taken = 1; taken <= 2; taken++) {
            // In round one the cache is empty, so a new controller is stored. Round two refreshes
            // that same controller.
            long id = refreshedController().getObjectId();
            // traps come from its interface, as the interfaces read with a controller added make it
            EventService.getInstance().acceptTrapsFromAddress(LOOPBACK, LOOPBACK);
            runNow(new PollLradStatus());
            Lrad ap = (Lrad) cs.getObjectsByQuery(new QueryCriteria(Lrad.class).setExpression(
                    Exprs.eq("macAddress", mac))).get(0);
            assertEquals(id, ap.getAssociatedSwitch().getObjectId());

            // Sent to the server's trap port on loopback with community "public".
            agent.sendTrap("udp:127.0.0.1/" + TRAP_PORT, "public", "LRAD_DISASSOCIATED", trap);
            QueryCriteria raised = new QueryCriteria(NmsEvent.class).setExpression(Exprs.eq("entity",
                    ap.getExternalKey()).and(Exprs.eq("type", "AP_DISASSOCIATED")).and(Exprs.eq("generatedBy", "Controller")));
            // Waits up to 60 × 500 ms, 30 seconds, for the event count to reach this round's
            // number.
            for (int i = 0; i < 60 && cs.getObjectsByQuery(raised).size() < taken; i++) {
                Thread.sleep(500);
            }
            assertEquals(taken, cs.getObjectsByQuery(raised).size());
        }
    }

    /** The stored controller, read again from the stand-in with its 802.11 band settings. */
    private static Switch refreshedController() throws Exception {
        // Bands 1 and 2 both get values before the refresh reads the band settings.
        for (int band = 1; band <= 2; band++) {
            agent.setValue(agent.oid("cLApNwLegacyBeamForming").append(band), new Integer32(1));
            agent.setValue(agent.oid("cLApNwTxPowerThreshold").append(band), new Integer32(-70));
        }
        // The controller is re-read by id, so the refresh starts from the stored state rather than
        // the cached object.
        return DiscoveryService.getInstance().refreshSwitchAndChildren(
                ConfigurationService.getInstance().getObjectById(Switch.class, storedController().getObjectId()), false);
    }

    /** An AP with two radios (802.11b, 802.11a) on the controller, with their profile states; its MAC address. */
    private static String apOnTheController(String prefix) throws Exception {
        // The prefix becomes part of the format string, so it must contain no %. For example,
        // "00:19" gives "00:19:xx:xx:xx:01".
        String mac = String.format(prefix + ":%02x:%02x:%02x:01", (int) (Math.random() * 256), (int) (Math.random() * 256),
                (int) (Math.random() * 256));
        OctetString macBytes = OctetString.fromHexString(mac, ':');
        OID ap = new OID(macBytes.toSubIndex(true).getValue());
        // The AP row has two slots and an operational status of 1. Every other column is at its
        // lowest value.
        row("bsnAPEntry", ap, "bsnAPName", new OctetString("ap-" + prefix), "bsnAPOperationStatus", new Integer32(1),
                "bsnAPEthernetMacAddress", macBytes, "bsnAPNumOfSlots", new Integer32(2),
                "bsnAPSoftwareVersion", new OctetString("6.0.182.0"));
        for (int slot = 0; slot <= 1; slot++) {
            // Slot 0 gets interface type 1 and channel 1. Slot 1 gets type 2 and channel 36.
            row("bsnAPIfEntry", new OID(ap).append(slot), "bsnAPIfType", new Integer32(slot + 1),
                    "bsnAPIfPhyChannelNumber", new Integer32(slot == 0 ? 1 : 36));
            // Both profile states start at 1. The wireless status test later sets slot 0 to 0.
            row("bsnAPIfProfileStateEntry", new OID(ap).append(slot), "bsnAPIfLoadProfileState", new Integer32(1));
        }
        return mac;
    }

    /** Runs the task now, as the scheduler runs it (scheduled once on demand). */
    private static void runNow(AbstractTask task) throws Exception {
        // Scheduled only once per task key. Later calls with the same task just execute it.
        if (!TaskScheduler.getInstance().taskIsScheduled(task.getKey())) {
            TaskScheduler.getInstance().schedule(task, new OnDemandSchedule(), true);
        }
        // Synchronous, so whatever the task stores is in the database when runNow returns.
        TaskScheduler.getInstance().executeNow(new TaskKey[] { task.getKey() }, "test", TaskScheduler.EXEC_SYNCHRONOUS);
    }

    /**
     * A table row as the controller holds it: every column at the lowest value its syntax allows
     * (an address as 0.0.0.0 of type ipv4), then the given values (column name, value).
     */
    private static void row(String entry, OID index, Object... values) throws Exception {
        OID e = agent.oid(entry);
        // Every MIB under the root is loaded again on each call, to find the columns of the given
        // entry.
        String mibs = System.getProperty("mibs.root");
        for (Mib mib : MibServiceXml.loadMibs(null, new String[] { mibs }, MediationConstants.ALL_MIBS).getMibs()) {
            for (ObjectType t : mib.getObjectTypes()) {
                // Keeps only the entry's columns: OIDs one sub-id longer than the entry that start
                // with it. Not-accessible columns, such as indexes, are skipped, as are columns
                // without a syntax.
                if (t.getValue() == null || t.getValue().size() != e.size() + 1 || !t.getValue().startsWith(e)
                        || "not-accessible".equals(t.getAccess()) || t.getSyntax() == null) {
                    continue;
                }
                // The lowest value comes from the first named value, or else the range's lower
                // bound, or else 0. For example, an enum starting at 1 gives 1, and a range
                // 0..65535 gives 0.
                long low = !t.getNamedValues().isEmpty() ? t.getNamedValues().firstKey().longValue()
                        : t.getRange() != null ? t.getRange()[0] : 0;
                String base = t.getBaseSyntax();
                // InetAddress, InetAddressType and MacAddress are chosen by their declared syntax.
                // Other columns go by base syntax, and counters and time ticks always start at 0.
                // An InetAddress gets four zero bytes and its type 1, as the helper's comment
                // says.
                Variable v = "InetAddress".equals(t.getSyntax()) ? new OctetString(new byte[4])
                        : "InetAddressType".equals(t.getSyntax()) ? new Integer32(1)
                        : "IpAddress".equals(base) ? new IpAddress("0.0.0.0")
                        : "INTEGER".equals(base) || "Integer32".equals(base) ? new Integer32((int) low)
                        : "Unsigned32".equals(base) ? new UnsignedInteger32(low)
                        : "Gauge32".equals(base) ? new Gauge32(low)
                        : "Counter32".equals(base) ? new Counter32(0)
                        : "Counter64".equals(base) ? new Counter64(0)
                        : "TimeTicks".equals(base) ? new TimeTicks(0)
                        : "MacAddress".equals(t.getSyntax()) ? new OctetString(new byte[6]) : new OctetString();
                // Each value is set at the column's OID followed by the row index.
                agent.setValue(new OID(t.getValue()).append(index), v);
            }
        }
        // Name and value pairs are applied after the defaults, so they override them. An odd count
        // of values throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < values.length; i += 2) {
            agent.setValue(agent.oid((String) values[i]).append(index), (Variable) values[i + 1]);
        }
    }
}

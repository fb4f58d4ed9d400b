/*
 * Runs LocationService end to end against a freshly built schema and the location server found at
 * each engine's IP address. Every test adds its own ServerEngine through addServer, which
 * registers it with LocationService and reads it back by name. The sync tests build model objects
 * and pick their rows from a sync record list. They call synchronizeRecords with a map from
 * element name to server names, then read the result back through AesClientHelper or from a
 * ControllerAgent's SNMP values. The poll tests run PollDriver tasks and query the stored rows.
 * start must run first, because it creates every service singleton the tests use, in dependency
 * order.
 */
package com.cisco.server.location;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.TestController;
import com.cisco.server.TestDatabase;
import com.cisco.server.clients.StationCache;
import com.cisco.server.faultmanagement.NmsEventToNmsAlertCorrelator;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.location.MseLicFile;
import com.cisco.server.managedobjects.location.MseLicSESummary;
import com.cisco.server.managedobjects.location.ServerEngine;
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.managedobjects.report.InterfererInfo;
import com.cisco.server.managedobjects.report.LocSrvStats;
import com.cisco.server.managedobjects.report.StationInfo;
import com.cisco.server.managedobjects.servicedomain.ServiceDomain;
import com.cisco.server.mediation.MediationConstants;
import com.cisco.server.managedobjects.wlan.BsnMobileStation;
import com.cisco.server.mse.licensing.LicensingManager;
import com.cisco.server.polling.driver.PollDriver;
import com.cisco.server.polling.driver.PollTask;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.EventService;
import com.cisco.server.services.MapService;
import com.cisco.server.services.MediationService;
import com.cisco.server.services.PersistenceService;
import com.cisco.server.services.ProductService;
import com.lorrono.client.AesClient;
import com.lorrono.client.LocationServerStandIn;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.mib.MibService;
import com.lorrono.datamodel.core.AesAP;
import com.lorrono.datamodel.core.AesBuilding;
import com.lorrono.datamodel.core.AesFloor;
import com.lorrono.datamodel.core.AesGroup;
import com.lorrono.datamodel.core.AesNetworkDesign;
import com.lorrono.datamodel.core.AesSwitch;
import com.lorrono.datamodel.location.AesBaseStats;
import com.lorrono.datamodel.location.AesMobileStation;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OctetString;

import standin.controller.ControllerAgent;

/**
 * On PostgreSQL (started by .ci/run) against the location-server stand-in on
 * this machine: a floor and its AP are synchronised through LocationService; the location server
 * holds no licence (none ships), and what is tested here runs without one.
 */
class LocationServerTest {

    @BeforeAll
    static void start() throws Exception {
        // The MIB folder is found as the parent of a known MIB file on the classpath, so every MIB
        // beside it is loaded.
        File mibs = new File(LocationServerTest.class.getClassLoader().getResource("mibs/SNMPv2-MIB.my").toURI())
                .getParentFile();
        // Order matters: the schema exists before PersistenceService, and ConfigurationService and
        // ProductService exist before the default instances are built.
        TestDatabase.createSchema();
        PersistenceService.createInstance();
        ConfigurationService.createInstance();
        ProductService.createInstance();
        ConfigurationService.getInstance().initializeDefaultInstances();
        // The implementation class has to be chosen before createInstance, which builds that
        // class.
        MibService.setServiceClass("com.lorrono.common.mib.xml.MibServiceXml");
        MibService.createInstance(AesLogImpl.getInstance(), new String[] { mibs.getAbsolutePath() },
                MediationConstants.ALL_MIBS);
        MediationService.createInstance();
        // EventService is handed the MediationService and PersistenceService instances, so those
        // two must be created before this line.
        EventService.createInstance(MediationService.getInstance(), PersistenceService.getInstance(),
                new NmsEventToNmsAlertCorrelator());
        MapService.createInstance();
    }

    /**
     * Builds a 100 by 80 domain under parent and returns the stored copy from addObject, whose
     * object id is what child domains and AP assignment refer to.
     */
    private static ServiceDomain domain(ServiceDomain parent, String name, int type) throws Exception {
        ServiceDomain sd = new ServiceDomain();
        sd.setDomainName(name);
        sd.setDomainType(type);
        sd.setLength(100);
        sd.setWidth(80);
        return (ServiceDomain) ConfigurationService.getInstance().addObject(parent.getObjectId(), sd);
    }

    /** Adds a location server of the product type on a loopback address of its own. */
    private static ServerEngine addServer(String name, int productType) throws Exception {
        ServerEngine engine = new ServerEngine();
        engine.setServerName(name);
        // Each octet is (int)(random*250+1), a value from 1 to 250; a draw of 0.5 gives 126. This
        // gives each server a likely distinct loopback address, and LocationServerStandIn.at later
        // finds the server by that address.
        engine.setIpAddress("127." + (int) (Math.random() * 250 + 1) + "." + (int) (Math.random() * 250 + 1) + "."
            + (int) (Math.random() * 250 + 1));
        engine.setUserName("admin");
        engine.setPassword("admin");
        engine.setPort(4040);
        engine.setProductType(productType);
        // addLocationServer reports the name it added; the engine is then read back by name so the
        // caller holds the stored object with its id and services.
        ServerAdditionResult added = LocationService.getInstance().addLocationServer(engine);
        assertEquals(name, added.getServerName());
        return LocationService.getInstance().getServerEngineByName(name);
    }

    @Test
    void floorAndItsApAreSynchronisedWithTheLocationServer() throws Exception {
        ConfigurationService cs = ConfigurationService.getInstance();
        // nanoTime modulo one million gives at most six digits, which keep the campus, AP and
        // server names of this run distinct from other tests sharing the schema.
        String suffix = Long.toString(System.nanoTime() % 1000000);
        ServerEngine engine = addServer("mse-38-" + suffix, 0);

        String campusName = "campus-38-" + suffix;
        ServiceDomain campus = domain(cs.getRootServiceDomain(), campusName, ServiceDomain.ENUM_DOMAIN_TYPE_CAMPUS);
        // The floor sits two levels under the campus (campus, then building, then floor), the
        // shape the design read below expects.
        ServiceDomain floor = domain(domain(campus, "building", ServiceDomain.ENUM_DOMAIN_TYPE_MULTI_FLOOR),
            "floor-1", ServiceDomain.ENUM_DOMAIN_TYPE_FLOOR_AREA);
        Lrad ap = new Lrad();
        // Four random bytes, each 0 to 255, follow the fixed 00:38 prefix, for example
        // 00:38:0a:ff:10:01.
        ap.setMacAddress(String.format("00:38:%02x:%02x:%02x:%02x", (int) (Math.random() * 256),
            (int) (Math.random() * 256), (int) (Math.random() * 256), (int) (Math.random() * 256)));
        ap.setLradName("ap-38-" + suffix);
        // The stored AP is kept, because its object id is needed for the floor assignment.
        ap = (Lrad) cs.addObject(ap, false);
        MapService.getInstance().assignAPsToServiceDomain(Arrays.asList(ap.getObjectId()), floor.getObjectId());

        // the user picks the server for the campus in the synchronisation list
        SyncMultiRecord record = null;
        // The last record whose element name equals the campus name wins; if none matches, record
        // stays null and a list holding null is passed on.
        for (SyncMultiRecord r : LocationService.getInstance().determineNDSyncRecordList()) {
            if (campusName.equals(r.getElementName())) {
                record = r;
            }
        }
        // The map key is the element name of the record, and the value lists the servers that
        // record is synchronised with.
        HashMap<String, ArrayList<String>> servers = new HashMap<>();
        servers.put(campusName, new ArrayList<>(Arrays.asList(engine.getServerName())));
        LocationService.getInstance().synchronizeRecords(Arrays.asList(record), servers, false, null);

        AesNetworkDesign query = new AesNetworkDesign();
        query.setName(campusName);
        AesClient client = AesClientHelper.getInstance().getAesClient(engine);
        // The design is fetched by name only, since the query object sets nothing else.
        AesNetworkDesign design = client.getClientDesignImpl().getNetworkDesign(query);
        // Takes the first group, its first building and that building's first floor, which holds
        // only while the campus has the one building and floor built above.
        AesBuilding building = (AesBuilding) ((AesGroup) design.getGroupList().get(0)).getBuildingList().get(0);
        AesFloor aesFloor = (AesFloor) building.getFloorList().get(0);
        assertEquals("floor-1", aesFloor.getName());
        assertEquals(ap.getMacAddress(), ((AesAP) aesFloor.getAPList().get(0)).getMacAddress());
        // the addition stored the server's identity for the APs to authenticate it
        Properties template = new Properties();
        // The template name is the server's MAC with colons removed; for example 00:11:22:33:44:55
        // becomes 001122334455.
        template.put("templateName", client.getClientAdminImpl().getServerAuthInfo().getMacAddress().replace(":", ""));
        assertEquals(1, cs.getObjectsByProperties("ApAuthTemplate", template).size());
    }

    /**
     * Synchronising a controller with the location server applies the server's AP
     * authorization template to the controller, so that its APs accept the server.
     */
    @Test
    void controllerSyncAppliesTheServersApTemplate() throws Exception {
        // The agent reads its MIBs from the same classpath folder that start passes to MibService.
        File mibs = new File(getClass().getClassLoader().getResource("mibs/SNMPv2-MIB.my").toURI()).getParentFile();
        ControllerAgent agent = new ControllerAgent(mibs.getAbsolutePath());
        // The port is the PORT_SETTING system property, or DEFAULT_PORT, plus 39, keeping it apart
        // from the agent TemplateAndPartitionTest starts at plus 1.
        agent.start(Integer.getInteger(ControllerAgent.PORT_SETTING, ControllerAgent.DEFAULT_PORT) + 39);
        try {
            // The agent reports the same version the Switch is given below, so the stored
            // controller and the agent agree.
            agent.setValue(agent.oid("agentInventoryProductVersion").append(0), new OctetString("6.0.182.0"));
            String suffix = Long.toString(System.nanoTime() % 1000000);
            Switch sw = TestController.switchOf(agent);
            sw.setSwitchName("wlc-38a-" + suffix);
            sw.setProductVersion("6.0.182.0");
            sw.setReachable(true);
            sw = (Switch) ConfigurationService.getInstance().addObject(sw);
            ServerEngine engine = addServer("mse-38a-" + suffix, 0);
            HashMap<String, ArrayList<String>> servers = new HashMap<>();
            List<SyncMultiRecord> records = new ArrayList<>();
            // Only the row for this controller is synchronised; each matching record also gets its
            // own entry in the server map.
            for (SyncMultiRecord r : LocationService.getInstance().determineSwitchSyncRecordList()) {
                if (r.getElementName().equals(sw.getSwitchName())) {
                    records.add(r);
                    servers.put(r.getElementName(), new ArrayList<>(Arrays.asList(engine.getServerName())));
                }
            }
            LocationService.getInstance().synchronizeRecords(records, servers, false, null);

            // The AP authorization entry is keyed by the server's MAC without colons, as in the
            // floor test's template name.
            String mac = AesClientHelper.getInstance().getAesClient(engine).getClientAdminImpl().getServerAuthInfo()
                    .getMacAddress().replace(":", "");
            // toSubIndex(false) adds the string's length before its bytes, so a 12-character MAC
            // gives an index of 13 parts. The row's status column is expected to read 1.
            assertEquals(new Integer32(1),
                    agent.getValue(agent.oid("wlcApAuthRowStatus").append(new OctetString(mac).toSubIndex(false))));
        } finally {
            // Stopping in finally frees the agent's port even when an assertion fails.
            agent.stop();
        }
    }

    /** A location server is removed with the services it runs. */
    @Test
    void aLocationServerIsRemovedWithItsServices() throws Exception {
        // Product type 2 is used here because the engine it adds has services, which the next line
        // requires before removal.
        ServerEngine mse = addServer("mse-38r-" + System.nanoTime() % 1000000, 2);
        assertFalse(mse.getMseServices().isEmpty());
        // Removal takes the object id as a string, and afterwards a lookup by name returns null.
        LocationService.getInstance().removeLocationServer(Long.toString(mse.getObjectId()));
        assertNull(LocationService.getInstance().getServerEngineByName(mse.getServerName()));
    }

    /**
     * The "Client Statistics" poll of a controller older than 4.1.115.0 reads the statistics
     * of its clients from the location server that holds the controller (the stations that refer to
     * it, joined to their statistics) and stores them as the client's StationInfo.
     */
    @Test
    void clientStatisticsAreReadThroughTheLocationServer() throws Exception {
        ConfigurationService cs = ConfigurationService.getInstance();
        String suffix = Long.toString(System.nanoTime() % 1000000);
        Switch sw = new Switch();
        // The last octet is 1 plus nanoTime modulo 250; nanoTime ending in 1234 gives 234, so
        // 127.0.20.235.
        sw.setDeviceIpAddress("127.0.20." + (1 + System.nanoTime() % 250));
        sw.setSwitchName("wlc-20-" + suffix);
        sw.setProductVersion("4.0.179.0");
        sw = (Switch) cs.addObject(sw);
        ServerEngine engine = addServer("mse-20-" + suffix, 0);
        HashMap<String, ArrayList<String>> servers = new HashMap<>();
        List<SyncMultiRecord> records = new ArrayList<>();
        for (SyncMultiRecord r : LocationService.getInstance().determineSwitchSyncRecordList()) {
            if (r.getElementName().equals(sw.getSwitchName())) {
                records.add(r);
                servers.put(r.getElementName(), new ArrayList<>(Arrays.asList(engine.getServerName())));
            }
        }
        LocationService.getInstance().synchronizeRecords(records, servers, false, null);

        // The last MAC byte is nanoTime modulo 256 in two hex digits; 300 gives 44, written 2c.
        String mac = "00:20:0a:0b:0c:" + String.format("%02x", System.nanoTime() % 256);
        BsnMobileStation client = new BsnMobileStation();
        // The client carries the controller's IP address, which the test later expects to find on
        // the stored StationInfo.
        client.setDeviceIpAddress(sw.getDeviceIpAddress());
        client.setMacAddress(mac);
        client.setStatus(3);
        client.setProtocol(3);
        client.setWepState(1);
        cs.addObject(sw.getObjectId(), client);
        // The station cache is rebuilt after the client is stored, so the poll can see the new
        // client.
        StationCache.getInstance().initializeCache();
        LocationServerStandIn mse = LocationServerStandIn.at(engine.getIpAddress());
        AesMobileStation station = new AesMobileStation();
        station.setMacAddress(mac);
        // The station refers to the first switch the server lists, which the synchronisation above
        // put there; that reference is how the server ties the station to this controller.
        station.setSwitchRef(mse.list(AesSwitch.class, null).get(0).getObjectId());
        mse.add(station);
        // The stats row is joined to the station by MAC address only.
        AesBaseStats stats = new AesBaseStats();
        stats.setMacAddress(mac);
        stats.setRSSI(-55);
        stats.setBytesReceived(1234);
        mse.add(stats);

        File conf = new File(getClass().getClassLoader()
                .getResource("com/cisco/server/polling/conf/PollTask.dtd").toURI()).getParentFile();
        // Poll definitions are loaded from the folder holding PollTask.dtd, with a trailing
        // separator appended to the path.
        PollTask poll = PollDriver.getInstance(conf.getPath() + File.separator).getPollTask("Client Statistics");
        poll.setTaskValue("pollPeriodValue", Long.valueOf(poll.getPollIntervalValueDef()));
        poll.pollNetwork();

        // A single StationInfo row for the MAC shows the poll stored the statistics once, with the
        // RSSI, byte count and controller address taken from the server.
        List rows = cs.getObjectsByQuery(new QueryCriteria(StationInfo.class).setExpression(Exprs.eq("macAddress", mac)));
        assertEquals(1, rows.size());
        assertEquals(-55, ((StationInfo) rows.get(0)).getRssi());
        assertEquals(1234, ((StationInfo) rows.get(0)).getBytesReceived());
        assertEquals(sw.getDeviceIpAddress(), ((StationInfo) rows.get(0)).getDeviceIpAddress());
    }

    /**
     * "Location Server Statistics" against a legacy location server, which has no
     * interferers to give, stores its statistics on each run and no interferer row.
     */
    @Test
    void aLegacyLocationServerGetsItsStatisticsAndNoBlankInterfererRow() throws Exception {
        ServerEngine engine = addServer("mse-39s-" + System.nanoTime() % 1000000, 0);
        File conf = new File(getClass().getClassLoader()
                .getResource("com/cisco/server/polling/conf/PollTask.dtd").toURI()).getParentFile();
        PollTask poll = PollDriver.getInstance(conf.getPath() + File.separator).getPollTask("Location Server Statistics");
        // Two runs must leave two LocSrvStats rows for this engine, one per run, rather than one
        // row replaced.
        poll.pollNetwork();
        poll.pollNetwork();

        ConfigurationService cs = ConfigurationService.getInstance();
        assertEquals(2, cs.getObjectsByQuery(new QueryCriteria(LocSrvStats.class)
            .setExpression(Exprs.eq("deviceIpAddress", engine.getIpAddress()))).size());
        // The query is not limited to this engine: no InterfererInfo row anywhere may lack
        // mseIPAddress.
        assertEquals(0, cs.getObjectsByQuery(new QueryCriteria(InterfererInfo.class)
            .setExpression(Exprs.isNull("mseIPAddress"))).size());
    }

    @Test
    void theLocationServerHoldsNoLicence() throws Exception {
        ServerEngine mse = addServer("mse-39-" + System.nanoTime() % 1000000, 2);
        assertTrue(LicensingManager.isLicensingSupported(mse));
        // Type 2 is used because licensing is supported for it; the refresh runs and still stores
        // no child licence objects.
        LicensingManager.refreshLicensing(mse);
        // no licence file and no licensed service engine: nothing is stored for it
        assertEquals(0, ConfigurationService.getInstance().getChildrenObjects(mse, MseLicFile.class).size());
        assertEquals(0, ConfigurationService.getInstance().getChildrenObjects(mse, MseLicSESummary.class).size());
    }

    /** An accuracy log zip that holds its folder's own entry unzips into the test's logs folder. */
    @Test
    void accuracyLogsZippedWithTheirFolderAreUnzipped(@TempDir Path dir) throws Exception {
        // The folder entry mse/ comes before its file, which is the layout under test; closing the
        // stream at the end of the try block writes the zip's directory before it is read.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(dir.resolve("mse.zip").toFile()))) {
            out.putNextEntry(new ZipEntry("mse/"));
            out.putNextEntry(new ZipEntry("mse/accuracy.log"));
            out.write("fix".getBytes());
        }
        Path logs = Files.createDirectory(dir.resolve("logs"));
        // The zip is named relative to dir, the source folder, and the logs folder is the target;
        // the helper must report true.
        assertTrue(AccuracyTestHelper.moveAccuracyLogs(new ArrayList(List.of("mse.zip")), dir.toString(),
            logs.toString(), "t"));
        // The file lands under its folder inside logs, with its three bytes intact.
        assertEquals("fix", Files.readString(logs.resolve("mse/accuracy.log")));
    }
}

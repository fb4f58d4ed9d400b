/*
 * Exercises a navigator against a RegionalServerStandIn serving web-service data on its own
 * loopback address. Setup starts event services, MonitorService and PortalService, starts the
 * regional server and makes the navigator trust its certificate, keeping the previous SSL context
 * to restore at the end. Tests set monitor data and inventory lists on the regional server, then
 * run PortalService calls, the PollInventory.xml task parsed by task(), per-type poll units built
 * by unitsOf(), or PollRegionalWcsStatus, and check the rows stored through ConfigurationService.
 * Some tests first store rows under other loopback server addresses to show a poll leaves them
 * alone.
 */
package com.cisco.server.portal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.TrustedCertificate;
import com.cisco.server.common.errors.WcsUnreachableException;
import com.cisco.server.events.EventServices;
import com.cisco.server.events.SeverityMap;
import com.cisco.server.faultmanagement.WcsEventHelper;
import com.cisco.server.managedobjects.admin.NavigatorPartition;
import com.cisco.server.managedobjects.bridge.InventoryInfo;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.NmsAlert;
import com.cisco.server.managedobjects.geodata.GeoMarker;
import com.cisco.server.managedobjects.lrad.CdpApNeighbors;
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.managedobjects.lrad.LradIf;
import com.cisco.server.managedobjects.portal.RegionalWcs;
import com.cisco.server.managedobjects.portal.WcsMonitorInfo;
import com.cisco.server.managedobjects.report.ClientCount;
import com.cisco.server.polling.PollRegionalWcsStatus;
import com.cisco.server.polling.custom.RetrieveLradIfForWebServiceCG;
import com.cisco.server.polling.driver.PollTask;
import com.cisco.server.polling.driver.PollTaskConfigFactory;
import com.cisco.server.polling.driver.TransientWcsSrvMgr;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.MonitorService;
import com.cisco.server.util.Version;
import com.cisco.server.util.xmldata.XMLDocumentProcessor;
import com.cisco.ws.client.CdpApNeighborsWs;
import com.cisco.ws.client.InventoryInfoWs;
import com.cisco.ws.client.LradIfWs;
import com.cisco.ws.client.LradWs;
import com.cisco.ws.client.SwitchWs;
import com.cisco.ws.client.WcsMonitorData;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.xml.parsers.SAXParserFactory;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.regional.RegionalServerStandIn;

/**
 * Against the regional-server stand-in: the navigator adds a regional server (the UI's
 * PortalService call), opens its session and records its monitor data, pulls its inventory with
 * the portal's inventory poll task, and the status poll reads its alarm and monitor data again.
 */
class RegionalServerTest {

    /** The regional server's address: a loopback address of its own. */
    private static final String ADDRESS = "127.0.0.45";

    /**
     * Started once and shared by the tests; an inventory list set by one test stays until another
     * test replaces that type's list.
     */
    private static RegionalServerStandIn regional;

    /**
     * SSL context in force before the regional certificate was trusted; put back in stop().
     */
    private static SSLContext previous;

    @BeforeAll
    static void start() throws Exception {
        // Event, monitor and portal services exist before any test adds a server or raises an
        // alarm.
        EventServices.start();
        MonitorService.createInstance();
        PortalService.createInstance();
        regional = new RegionalServerStandIn(new File("target/regional-standin"));
        // Port from the PORT_SETTING system property, or DEFAULT_PORT when unset.
        regional.start(ADDRESS, Integer.getInteger(RegionalServerStandIn.PORT_SETTING, RegionalServerStandIn.DEFAULT_PORT));
        // the navigator trusts the regional server's certificate (KeyAdmin importcacert at a real one)
        previous = TrustedCertificate.trust(regional.getCertificate());
    }

    @AfterAll
    static void stop() throws Exception {
        regional.stop();
        // Restores the SSL context saved at start, after the server is stopped.
        TrustedCertificate.restore(previous);
    }

    @Test
    void regionalServerIsAddedPolledAndItsInventoryPulled() throws Exception {
        // Monitor data of 3 APs, 2 critical alarms and 7 802.11g clients; the stored monitor info
        // is later expected to carry the same numbers.
        WcsMonitorData data = new WcsMonitorData();
        data.setWcsVersion("6.0.196.0");
        data.setTotalApCnt(3);
        data.setTotalCriticalAlarmCnt(2);
        data.setTotalDot11GClientCnt(7);
        regional.setMonitorData(data);
        LradWs ap = new LradWs();
        ap.setMacAddress("00:45:45:00:00:01");
        ap.setLradName("regional-ap-45");
        ap.setSelectedCountryCode("US");
        // One AP in the inventory; its MAC is what the Lrad queries below select on.
        regional.setInventory(LradWs.class, Arrays.asList(ap));

        NavigatorPartition partition = new NavigatorPartition();
        // The nano-time suffix keeps the partition name unique for each run.
        partition.setPartitionName("region-45-" + System.nanoTime());
        ConfigurationService.getInstance().addObject(partition);
        RegionalWcs wcs = new RegionalWcs();
        wcs.setName("region-45");
        wcs.setIpAddress(ADDRESS);
        wcs.setPortNumber(regional.getPort());

        // this build is a WCS (6.0): a navigator of it finds no matching regional version
        WcsUnreachableException refused = assertThrows(WcsUnreachableException.class,
            () -> PortalService.getInstance().addRegionalWcs(wcs, partition.getPartitionName()));
        // The refusal carries this message code.
        assertEquals("portalerror.COMMON-6.incompatiableWcsVersion", refused.getMsgCode());

        // the navigator 1.5 manages WCS 6.0 servers
        int major = Version.majorNumber;
        // Version numbers are static and shared, so they are saved and restored in the finally
        // block whether or not the add succeeds.
        int minor = Version.minorNumber;
        RegionalWcs added;
        try {
            Version.majorNumber = 1;
            Version.minorNumber = 5;
            // The retry uses the same wcs object with its object id set back to 0.
            wcs.setObjectId(0);
            added = PortalService.getInstance().addRegionalWcs(wcs, partition.getPartitionName());
        } finally {
            Version.majorNumber = major;
            Version.minorNumber = minor;
        }
        // A session id for the address shows the add opened a session with the regional server.
        assertNotNull(WSManager.getInstance().getSessionIdForRegionalWcs(ADDRESS));
        RegionalWcs stored = (RegionalWcs) ConfigurationService.getInstance().getObjectById(RegionalWcs.class,
            added.getObjectId());
        WcsMonitorInfo info = (WcsMonitorInfo) stored.getWcsMonitorInfos().get(0);
        assertEquals(3, info.getTotalApCnt());
        assertEquals(2, info.getTotalCriticalAlarmCnt());
        // Only the 802.11g client count was set, 7, so the total client count equals it.
        assertEquals(7, info.getTotalClientCnt());
        stored.setName("region-45-renamed");
        // The rename is checked by reading the server back by object id.
        PortalService.getInstance().updateRegionalWcs(stored);
        assertEquals("region-45-renamed", ((RegionalWcs) ConfigurationService.getInstance()
            .getObjectById(RegionalWcs.class, added.getObjectId())).getName());

        // the portal's inventory poll over this server (PortalService's PollWcsTask on a navigator)
        PollTask inventory = task(getClass().getClassLoader().getResource("com/cisco/server/polling/conf/portal/PollInventory.xml"));
        // TransientWcsSrvMgr wraps the stored server as the device the poll visits.
        inventory.pollNetwork(new TransientWcsSrvMgr(stored));
        List aps = ConfigurationService.getInstance().getObjectsByQuery(new QueryCriteria(Lrad.class)
            .setExpression(Exprs.eq("macAddress", "00:45:45:00:00:01")));
        assertEquals(1, aps.size());
        assertEquals("regional-ap-45", ((Lrad) aps.get(0)).getLradName());
        // The AP row records the address of the regional server it came from.
        assertEquals(ADDRESS, ((Lrad) aps.get(0)).getWcsAddress());
        ap.setLradName("regional-ap-45-renamed");
        regional.setInventory(LradWs.class, Arrays.asList(ap));
        // A second poll after the rename updates the name on the row with that MAC.
        inventory.pollNetwork(new TransientWcsSrvMgr(stored));
        aps = ConfigurationService.getInstance().getObjectsByQuery(new QueryCriteria(Lrad.class)
            .setExpression(Exprs.eq("macAddress", "00:45:45:00:00:01")));
        assertEquals("regional-ap-45-renamed", ((Lrad) aps.get(0)).getLradName());

        // the status poll reads the server's counts again
        data.setTotalApCnt(4);
        // The AP count is raised to 4 on the monitor data object already handed to the regional
        // server, without setting it again; the status poll is run directly here through run(),
        // not through the scheduler.
        PollRegionalWcsStatus status = new PollRegionalWcsStatus();
        status.setRunWait("test");
        status.run();
        stored = (RegionalWcs) ConfigurationService.getInstance().getObjectById(RegionalWcs.class,
            added.getObjectId());
        assertEquals(4, ((WcsMonitorInfo) stored.getWcsMonitorInfos().get(0)).getTotalApCnt());
        // A ClientCount row of type 5 keyed by the server's address must exist after the status
        // poll.
        assertFalse(ConfigurationService.getInstance().getObjectsByQuery(new QueryCriteria(ClientCount.class)
            .setExpression(Exprs.eq("type", 5).and(Exprs.eq("key", ADDRESS)))).isEmpty());
    }

    /**
     * An inventory poll removes the rows of its regional server that the server no longer reports:
     * the second poll reports the rows under the server's second controller and access point, no
     * longer those under its first. The rows it still reports and those under another server's
     * devices stay.
     */
    @Test
    void inventoryPollRemovesOnlyTheRowsItsServerNoLongerReports() throws Exception {
        Switch otherController = new Switch();
        otherController.setDeviceIpAddress("10.46.0.1");
        otherController.setWcsAddress("127.0.0.46");
        ConfigurationService.getInstance().addObject(otherController);
        Lrad otherAp = new Lrad();
        otherAp.setMacAddress("00:46:46:00:01:01");
        otherAp.setWcsAddress("127.0.0.46");
        ConfigurationService.getInstance().addObject(otherAp);
        CdpApNeighbors otherApNeighbor = new CdpApNeighbors();
        otherApNeighbor.setMacAddress(otherAp.getMacAddress());
        InventoryInfo otherInventory = new InventoryInfo();
        otherInventory.setDeviceIpAddress(otherController.getDeviceIpAddress());
        // Each pair is child then parent; the loop sets the parent before storing the child.
        ManagedObject[][] otherRows = { { otherApNeighbor, otherAp }, { otherInventory, otherController } };
        for (ManagedObject[] row : otherRows) {
            row[0].setParent(row[1]);
            ConfigurationService.getInstance().addObject(row[0]);
        }

        SwitchWs[] controllers = { new SwitchWs(), new SwitchWs() };
        LradWs[] aps = { new LradWs(), new LradWs() };
        for (int n = 0; n < 2; n++) {
            controllers[n].setDeviceIpAddress("10.45.0." + (n + 1));
            aps[n].setMacAddress("00:45:45:00:01:0" + (n + 1));
            aps[n].setLradName("regional-ap-45-" + (n + 1));
            aps[n].setSelectedCountryCode("US");
        }
        regional.setInventory(SwitchWs.class, Arrays.asList(controllers));
        regional.setInventory(LradWs.class, Arrays.asList(aps));
        RegionalWcs wcs = upServer();
        PollTask inventory = task(getClass().getClassLoader().getResource("com/cisco/server/polling/conf/portal/PollInventory.xml"));
        // the third poll reports the rows of the second again
        for (int n : new int[] { 0, 1, 1 }) {
            // rows in provision state 1, not provisioned in a device
            CdpApNeighborsWs apNeighbor = new CdpApNeighborsWs();
            // In poll n the child rows name AP n and controller n as parents, so the first poll
            // reports children under the first pair and the second and third under the second
            // pair.
            apNeighbor.setMacAddress(aps[n].getMacAddress());
            apNeighbor.setParentMacAddress(aps[n].getMacAddress());
            apNeighbor.setProvisionState(1);
            InventoryInfoWs inventoryInfo = new InventoryInfoWs();
            inventoryInfo.setDeviceIpAddress(controllers[n].getDeviceIpAddress());
            inventoryInfo.setParentDeviceIpAddress(controllers[n].getDeviceIpAddress());
            inventoryInfo.setProvisionState(1);
            // Each poll replaces the reported child lists with one row each, so rows reported
            // earlier are absent from later polls.
            regional.setInventory(CdpApNeighborsWs.class, Arrays.asList(apNeighbor));
            regional.setInventory(InventoryInfoWs.class, Arrays.asList(inventoryInfo));
            inventory.pollNetwork(new TransientWcsSrvMgr(wcs));
        }

        // parents[n][0] is the stored Lrad of AP n and parents[n][1] the stored Switch of
        // controller n, the same column order as otherRows.
        ManagedObject[][] parents = new ManagedObject[2][];
        for (int n = 0; n < 2; n++) {
            parents[n] = new ManagedObject[] {
                ConfigurationService.getInstance().getObjectByKeyProperties("Lrad",
                    Collections.singletonMap("macAddress", aps[n].getMacAddress())),
                ConfigurationService.getInstance().getObjectByKeyProperties("Switch",
                    Collections.singletonMap("deviceIpAddress", controllers[n].getDeviceIpAddress())) };
        }
        // For each child kind the counts are expected as 0 under the first pair, whose rows were
        // removed, 1 under the second, reported twice but stored once, and 1 under the other
        // server's parent, left as it was.
        for (int i = 0; i < otherRows.length; i++) {
            Class kind = otherRows[i][0].getClass();
            assertEquals(Arrays.asList(0, 1, 1), Arrays.asList(children(kind, parents[0][i]),
                children(kind, parents[1][i]), children(kind, otherRows[i][1])), kind.getSimpleName());
        }
    }

    /**
     * Counts rows of the given kind whose parent id is the parent's object id.
     */
    private static int children(Class kind, ManagedObject parent) throws Exception {
        return ConfigurationService.getInstance().getObjectsByQuery(new QueryCriteria(kind)
            .setExpression(Exprs.parentIdEq(parent.getObjectId()))).size();
    }

    /** Deleting a regional server clears its own down alarm, not that of a server whose address starts with its address. */
    @Test
    void deletingARegionalServerClearsOnlyItsOwnAlarm() throws Exception {
        // Severity SeverityMap gives the WCS_DOWN event, used to raise both down alarms.
        int down = SeverityMap.getInstance().getSeverity("WCS_DOWN");
        RegionalWcs kept = new RegionalWcs();
        kept.setName("region-46");
        kept.setIpAddress("127.0.0.46");
        kept = (RegionalWcs) ConfigurationService.getInstance().addObject(kept);
        RegionalWcs deleted = new RegionalWcs();
        deleted.setName("region-4");
        deleted.setIpAddress("127.0.0.4");
        deleted = (RegionalWcs) ConfigurationService.getInstance().addObject(deleted);
        try {
            // Each alarm is raised and waited for in turn, so both alerts are at the down severity
            // before the delete.
            WcsEventHelper.createWcsStatusEvent(kept, down);
            EventServices.waitFor(NmsAlert.class, "OperStatus_127.0.0.46", "severity", down);
            WcsEventHelper.createWcsStatusEvent(deleted, down);
            EventServices.waitFor(NmsAlert.class, "OperStatus_127.0.0.4", "severity", down);

            // The delete is expected to change only the alert for 127.0.0.4.
            ConfigurationService.getInstance().deleteObject(deleted);

            // Waits for the deleted server's alert to reach severity 5.
            assertFalse(EventServices.waitFor(NmsAlert.class, "OperStatus_127.0.0.4", "severity", 5).isEmpty());
            List alarms = ConfigurationService.getInstance().getObjectsByQuery(new QueryCriteria(NmsAlert.class)
                .setExpression(Exprs.eq("entity", "OperStatus_127.0.0.46")));
            // The kept server's alert, the first row for its entity, is not at severity 5.
            assertNotEquals(5, ((NmsAlert) alarms.get(0)).getSeverity());
        } finally {
            // The kept server is deleted in finally so it does not remain for later runs.
            ConfigurationService.getInstance().deleteObject(kept);
        }
    }

    /**
     * A poll after the regional server dropped an AP's radio removes the row stored for it and
     * keeps another server's; a polled AP, whose record names no map marker, is linked to none.
     */
    @Test
    void radioPollRemovesDroppedRadiosAndAnApGetsNoGeoMarker() throws Exception {
        ConfigurationService config = ConfigurationService.getInstance();
        // The marker is stored but never linked, so a marker on the polled AP would have come from
        // the poll.
        GeoMarker marker = new GeoMarker();
        marker.setFolderName("marker-47");
        marker.setAltitudeMode(GeoMarker.ENUM_ALTITUDE_MODE_CLAMP_TO_GROUND);
        marker = (GeoMarker) config.addObject(marker);
        Lrad otherAp = new Lrad();
        otherAp.setMacAddress("00:47:47:00:00:01");
        otherAp.setWcsAddress("127.0.0.47");
        otherAp = (Lrad) config.addObject(otherAp);
        LradIf otherRadio = new LradIf();
        // otherRadio is filled through the same converter the radio poll unit uses, from a radio
        // of the other AP, so it looks like a polled row under another server.
        new RetrieveLradIfForWebServiceCG().updateManagedObjectUsingWsObject(radio(otherAp.getMacAddress()), otherRadio);
        otherRadio = (LradIf) config.addObject(otherRadio);

        LradWs ap = new LradWs();
        ap.setMacAddress("00:45:45:00:01:01");
        ap.setSelectedCountryCode("US");
        regional.setInventory(LradWs.class, Arrays.asList(ap));
        // The regional server reports one AP and one radio for it.
        regional.setInventory(LradIfWs.class, Arrays.asList(radio(ap.getMacAddress())));
        RegionalWcs wcs = upServer();
        TransientWcsSrvMgr server = new TransientWcsSrvMgr(wcs);
        // the inventory task stores the AP; its radios are polled on their own, once with the
        // radio and once after the server no longer reports it
        task(getClass().getClassLoader().getResource("com/cisco/server/polling/conf/portal/PollInventory.xml"))
            .pollNetwork(server);
        // A poll task holding only the LradIf unit, so radios are polled apart from the inventory
        // task.
        PollTask units = unitsOf("LradIf");
        units.pollNetwork(server);
        Lrad polledAp = (Lrad) config.getObjectsByQuery(new QueryCriteria(Lrad.class)
            .setExpression(Exprs.eq("macAddress", ap.getMacAddress()))).get(0);
        // Radios are found by their parentId, the stored AP's object id.
        QueryCriteria radios = new QueryCriteria(LradIf.class).setExpression(Exprs.eq("parentId", polledAp.getObjectId()));
        assertEquals(1, config.getObjectsByQuery(radios).size());
        // An empty list means the next poll reports no radio for the AP.
        regional.setInventory(LradIfWs.class, new ArrayList<LradIfWs>());
        units.pollNetwork(server);

        // polledAp was read before the second radio poll; its marker is null.
        assertNull(polledAp.getGeoMarker());
        assertTrue(config.getObjectsByQuery(radios).isEmpty());
        // The other server's radio remains, looked up by its object id.
        assertNotNull(config.getObjectById(LradIf.class, otherRadio.getObjectId(), false));
        // Removes the rows this test stored apart from the polls.
        config.deleteObject(otherAp);
        config.deleteObject(marker);
    }

    /** The first radio (802.11b, slot 0) of an AP. */
    private static LradIfWs radio(String apMacAddress) {
        // The radio carries the AP's MAC both as its parent MAC, linking it to the AP, and as its
        // own.
        LradIfWs radio = new LradIfWs();
        radio.setParentMacAddress(apMacAddress);
        radio.setMacAddress(apMacAddress);
        radio.setIfType(LradIf.ENUM_IF_TYPE_802_11B);
        radio.setIfTypeSubBand(1);
        radio.setChannelNumber(1);
        radio.setOperStatus(1);
        radio.setAdminStatus(1);
        return radio;
    }

    /** This regional server, up, as the portal's inventory task finds it. */
    private static RegionalWcs upServer() {
        // Only address, port and an up monitor info are set; name and object id stay unset.
        RegionalWcs wcs = new RegionalWcs();
        wcs.setIpAddress(ADDRESS);
        wcs.setPortNumber(regional.getPort());
        WcsMonitorInfo up = new WcsMonitorInfo();
        up.setStatus(WcsMonitorInfo.ENUM_STATUS_UP);
        wcs.addToWcsMonitorInfos(up);
        return wcs;
    }

    private static PollTask task(URL url) throws Exception {
        // Parses the XML with a SAX reader into a PollTask through PollTaskConfigFactory;
        // verify(null) is called before the task is handed out.
        PollTask task = (PollTask) new XMLDocumentProcessor().process(url,
            SAXParserFactory.newInstance().newSAXParser().getXMLReader(), new PollTaskConfigFactory(), null);
        task.verify(null);
        return task;
    }

    /** A poll task of each type's own inventory query, stored as the portal's inventory task stores it. */
    private static PollTask unitsOf(String... types) throws Exception {
        // The DOCTYPE points at the PollTask DTD on the class path by URL, so the parser can
        // resolve it for a file written outside the class path.
        StringBuilder xml = new StringBuilder("<!DOCTYPE PollTask SYSTEM '").append(RegionalServerTest.class
            .getClassLoader().getResource("com/cisco/server/polling/conf/PollTask.dtd")).append("'><PollTask name='units'"
            + " interval='60' recurrenceMode='MinuteFixedRate' deviceManager='com.cisco.server.polling.driver.WcsSrvDeviceMgr'>");
        for (String type : types) {
            // Each unit applies to any device type, fetches rows with Retrieve plus the type plus
            // ForWebServiceCG and outputs them keyed by objectId; for LradIf that class is
            // RetrieveLradIfForWebServiceCG.
            xml.append("<PollUnit name='" + type + "'><ApplicableDevice><DeviceType type='*'/></ApplicableDevice><Query>"
                + "<QueryBlock><JavaTableQuery object='" + type + "' class='com.cisco.server.polling.custom.Retrieve" + type
                + "ForWebServiceCG'><Value systemvalue='PollUnit'/></JavaTableQuery></QueryBlock></Query><Output>"
                + "<OutputObject object='" + type + "' keys='" + type + ".objectId'/></Output></PollUnit>");
        }
        // Written under the directory given to the regional server at start, then parsed like any
        // task file.
        File file = new File("target/regional-standin/units.xml");
        Files.write(file.toPath(), xml.append("</PollTask>").toString().getBytes("UTF-8"));
        return task(file.toURI().toURL());
    }
}

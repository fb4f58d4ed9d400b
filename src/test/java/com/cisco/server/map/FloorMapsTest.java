/*
 * Integration tests for floors, RF heat maps, AP planning and map calibration, run against a real
 * database and an SNMP agent that the services poll. The shared setup starts the agent and then
 * creates the services in dependency order, once for the whole class. Each test builds its own
 * campus, building and floor under the root domain, with a nanoTime-suffixed campus name so runs
 * never meet the duplicate-name check. Helpers write rows into the agent's tables, store matching
 * APs and clients, and reuse one controller that is created lazily and cached in a static field.
 * Polls store what they find on worker threads, so tests wait for those objects by re-querying.
 */
package com.cisco.server.map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.prdch.client.wcs.tasks.WCSClientVendorInfoTask;
import com.cisco.prdch.common.PrdChDataDoc;
import com.cisco.server.TestController;
import com.cisco.server.TestDatabase;
import com.cisco.server.common.CalibrationCoverageMap;
import com.cisco.server.clients.StationCache;
import com.cisco.server.common.HeatMap;
import com.cisco.server.common.MapLradIfInfo;
import com.cisco.server.common.MapMonitorFilter;
import com.cisco.server.common.MapMonitorInfo;
import com.cisco.server.common.MobileStationApRssiDataDetails;
import com.cisco.server.common.PlanningModeProposal;
import com.cisco.server.common.errors.InvalidArgumentException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.faultmanagement.NmsEventToNmsAlertCorrelator;
import com.cisco.server.location.Instantiator;
import com.cisco.server.location.LocationUtils;
import com.cisco.server.managedobjects.bridge.ChokePoint;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.NmsAlert;
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.managedobjects.lrad.LradIf;
import com.cisco.server.managedobjects.lrad.LradIfHeatMap;
import com.cisco.server.managedobjects.lrad.PlannedAp;
import com.cisco.server.managedobjects.servicedomain.CalibrationModel;
import com.cisco.server.managedobjects.servicedomain.CivicAddress;
import com.cisco.server.managedobjects.servicedomain.DataPoint;
import com.cisco.server.managedobjects.servicedomain.FloorRegion;
import com.cisco.server.managedobjects.servicedomain.Obstacle;
import com.cisco.server.managedobjects.servicedomain.RailsRegionsLineInfo;
import com.cisco.server.managedobjects.servicedomain.ServiceDomain;
import com.cisco.server.managedobjects.wlan.BsnMobileStation;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.DiscoveryService;
import com.cisco.server.services.MapCalibrationService;
import com.cisco.server.mediation.MediationConstants;
import com.cisco.server.polling.PollClientStatus;
import com.cisco.server.polling.PollLradStatus;
import com.cisco.server.services.EventService;
import com.cisco.server.services.MapService;
import com.cisco.server.services.MediationService;
import com.cisco.server.services.OnDemandPollingService;
import com.cisco.server.services.PersistenceService;
import com.cisco.server.services.ProductService;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.mib.MibService;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;

import standin.controller.ControllerAgent;

/**
 * On PostgreSQL (started by .ci/run): maps and floors, RF heat maps and AP planning,
 * map calibration, with the map, RF prediction and calibration services started the way NmsServer
 * starts them; the radios of placed APs are read from the controller stand-in.
 */
class FloorMapsTest {

    /** The floor type the map code works with (4; 1 is a campus, 2 a building). */
    private static final int FLOOR = ServiceDomain.ENUM_DOMAIN_TYPE_FLOOR_AREA;

    /**
     * The SNMP agent every test writes values into; values set by one test stay in it for the
     * tests that follow.
     */
    private static ControllerAgent agent;
    /**
     * The stored controller shared by all tests; null until storedController first creates it.
     */
    private static Switch controller;

    @BeforeAll
    static void start() throws Exception {
        // The MIB directory is found as the parent of a known MIB resource; File(URI) only accepts
        // a file: URI, so the resources must sit on the file system rather than inside a jar.
        File mibs = new File(FloorMapsTest.class.getClassLoader().getResource("mibs/SNMPv2-MIB.my").toURI())
            .getParentFile();
        // Published as a system property before any service below is created.
        System.setProperty("mibs.root", mibs.getAbsolutePath());
        agent = new ControllerAgent(mibs.getAbsolutePath());
        // The port is the configured base (or the agent's default when the property is absent or
        // not a number) plus 36, so this class's agent listens on its own port.
        agent.start(Integer.getInteger(ControllerAgent.PORT_SETTING, ControllerAgent.DEFAULT_PORT) + 36);
        // The schema must exist before the persistence service starts, and configuration must
        // exist before its default instances are initialized.
        TestDatabase.createSchema();
        PersistenceService.createInstance();
        ConfigurationService.createInstance();
        ProductService.createInstance();
        ConfigurationService.getInstance().initializeDefaultInstances();
        MapService.createInstance();
        RfPredictionServiceHelper.createInstance();
        MapCalibrationService.createInstance();
        // The MIB service class has to be chosen before createInstance, which loads every MIB from
        // the same directory the agent uses.
        MibService.setServiceClass("com.lorrono.common.mib.xml.MibServiceXml");
        MibService.createInstance(AesLogImpl.getInstance(), new String[] { mibs.getAbsolutePath() },
            MediationConstants.ALL_MIBS);
        // Mediation is created before events because EventService takes the mediation instance as
        // an argument.
        MediationService.createInstance();
        EventService.createInstance(MediationService.getInstance(), PersistenceService.getInstance(),
            new NmsEventToNmsAlertCorrelator());
    }

    @AfterAll
    static void stop() throws Exception {
        // Only the agent is stopped; the services stay up until the JVM ends.
        agent.stop();
    }

    /**
     * Stores a 100 x 80 domain under the parent and returns the stored copy; only floors get the
     * default calibration model as their RF model, and autoplace and the resize test depend on
     * these dimensions.
     */
    private static ServiceDomain domain(ServiceDomain parent, String name, int type) throws Exception {
        ServiceDomain sd = new ServiceDomain();
        sd.setDomainName(name);
        sd.setDomainType(type);
        sd.setLength(100);
        sd.setWidth(80);
        if (type == FLOOR) {
            sd.setRfModelId(MapCalibrationService.getInstance().getDefaultCalibrationModel(type));
        }
        return (ServiceDomain) ConfigurationService.getInstance().addObject(parent.getObjectId(), sd);
    }

    @Test
    void campusBuildingAndFloorAreStored() throws Exception {
        ConfigurationService cs = ConfigurationService.getInstance();
        // The nanoTime suffix keeps the campus name unique, so a later run or another test never
        // meets the duplicate-name check.
        String campusName = "campus-35-" + System.nanoTime();
        ServiceDomain campus = domain(cs.getRootServiceDomain(), campusName, ServiceDomain.ENUM_DOMAIN_TYPE_CAMPUS);
        ServiceDomain building = domain(campus, "building", ServiceDomain.ENUM_DOMAIN_TYPE_MULTI_FLOOR);
        ServiceDomain floor = domain(building, "floor-1", FLOOR);

        ServiceDomain stored = cs.getObjectById(ServiceDomain.class, floor.getObjectId());
        // The full name joins the names from the campus down with " > "; the root domain is not
        // part of it.
        assertEquals(campusName + " > building > floor-1", stored.getFqsdn());
        assertEquals(building.getObjectId(), stored.getParentId());
        // a second floor of the same name in the building is refused
        assertThrows(ValidationException.class,
            () -> domain(building, "floor-1", FLOOR));
    }

    @Test
    void plannedApsArePlacedAndTheFloorHeatMapIsComputed() throws Exception {
        ConfigurationService cs = ConfigurationService.getInstance();
        ServiceDomain campus = domain(cs.getRootServiceDomain(), "campus-36-" + System.nanoTime(),
            ServiceDomain.ENUM_DOMAIN_TYPE_CAMPUS);
        ServiceDomain floor = domain(domain(campus, "building", ServiceDomain.ENUM_DOMAIN_TYPE_MULTI_FLOOR),
            "floor-1", FLOOR);
        // The floor is 100 x 80 = 8000 square feet, and at 6000 square feet per AP that rounds up
        // to 2 planned APs.
        List<?> placed = autoplace(floor);
        assertEquals(2, placed.size());
        List<Long> ids = ids(placed);
        // Heat maps for the two placed APs with a -85 threshold; index 1 of the returned array is
        // the 802.11b map and index 0 is the 802.11a map.
        HeatMap[] maps = RfPredictionServiceHelper.getInstance().getPlannedServiceDomainHeatMapForGivenAps(
            floor.getObjectId(), ids, -85, 1, 0.7f);
        HeatMap dot11b = maps[1];
        assertTrue(dot11b.getNumOfXBins() > 1 && dot11b.getNumOfYBins() > 1);
        // the signal is stronger at an AP than in the floor's corner
        PlannedAp ap = (PlannedAp) placed.get(0);
        // rssiAt reads the map's byte at each point, so the bin under the AP must hold a higher
        // value than the bin at the origin.
        assertTrue(rssiAt(dot11b, ap.getXlocation(), ap.getYlocation()) > rssiAt(dot11b, 0, 0));

        // the planning proposal draws the floor's image with a marker (the installation's
        // webacs/images/ap_planned_green.gif) for each planned AP
        File images = new File("webacs/images/domainmaps");
        // Paths are relative to the working directory; the proposal code looks for its images
        // under webacs.
        images.mkdirs();
        // REPLACE_EXISTING keeps a rerun from failing with FileAlreadyExistsException.
        Files.copy(Paths.get("src/main/dist/webnms/webacs/images/ap_planned_green.gif"),
            Paths.get("webacs/images/ap_planned_green.gif"), StandardCopyOption.REPLACE_EXISTING);
        // A blank 200 x 160 image keeps the floor's 100:80 aspect ratio.
        ImageIO.write(new BufferedImage(200, 160, BufferedImage.TYPE_INT_RGB), "png", new File(images, "floor-36.png"));
        ServiceDomain stored = cs.getObjectById(ServiceDomain.class, floor.getObjectId());
        // The image name is relative to webacs, where the file was just written.
        stored.setImageName("/images/domainmaps/floor-36.png");
        cs.updateObject(stored);
        PlanningModeProposal proposal = RfPredictionServiceHelper.getInstance().generatePlanningModeProposal(
            floor.getObjectId(), -85, 0.7f, "dot11b");
        // The drawn image is read back relative to webacs and is expected to be 600 px wide, three
        // times the 200 px source.
        assertEquals(600, ImageIO.read(new File("webacs", proposal.getFloorWithApsImg())).getWidth());
    }

    /** Area class 1 at full power over the whole 100 x 80 ft floor: one AP for each 6000 square feet. */
    private static List<?> autoplace(ServiceDomain floor) throws Exception {
        // The template's names, antennas and power levels are copied to each AP that autoplace
        // creates.
        PlannedAp template = new PlannedAp();
        template.setApName("planned");
        template.setApType(3);
        template.setDot11aAntennaName("Internal-Omni-5GHz");
        template.setDot11bAntennaName("Internal-Omni-2.4GHz");
        template.setDot11aPowerLevel(1);
        template.setDot11bPowerLevel(1);
        // The selected area is the whole floor, from (0, 0) to (100, 80), and the final 1 is the
        // area class.
        RfPredictionServiceHelper.getInstance().autoplacePlannedApsOnFloorinSelectedArea(
            floor.getObjectId(), 0, 0, 100, 80, template, 1);
        // The floor is reloaded so the list holds what autoplace stored, not the caller's copy.
        return ConfigurationService.getInstance().getObjectById(ServiceDomain.class, floor.getObjectId()).getPlannedAps();
    }

    /**
     * Every element must be a ManagedObject, or the cast throws ClassCastException.
     */
    private static List<Long> ids(List<?> objects) {
        List<Long> ids = new ArrayList<>();
        for (Object o : objects) {
            ids.add(((ManagedObject) o).getObjectId());
        }
        return ids;
    }

    /**
     * Heat maps are found by floor id alone, so this still works after the floor itself is
     * deleted.
     */
    private static List<?> heatMapsOf(ServiceDomain floor) throws Exception {
        return ConfigurationService.getInstance().getObjectsByQuery(
            new QueryCriteria(LradIfHeatMap.class).setExpression(Exprs.eq("floorId", floor.getObjectId())));
    }

    /**
     * Autoplace, which computes the coverage (heat maps) of the planned APs it places, run again on
     * the floor replaces them, their heat maps with them; a planned AP's delete takes its heat maps.
     */
    @Test
    void plannedApsGoWithTheirHeatMaps() throws Exception {
        ConfigurationService cs = ConfigurationService.getInstance();
        ServiceDomain floor = floor("campus-36p-");
        List<Long> first = ids(autoplace(floor));
        // Two planned APs with one 802.11a and one 802.11b map each make 4 heat maps.
        assertEquals(4, heatMapsOf(floor).size());

        List<Long> second = ids(autoplace(floor));
        assertEquals(2, second.size());
        // No id repeats, so the second run replaced the first APs instead of reusing them.
        assertTrue(Collections.disjoint(first, second));
        // the 802.11a and b heat maps of the second placement's APs alone
        assertEquals(4, heatMapsOf(floor).size());

        // Deleting one of the two APs removes its two maps and leaves the other AP's 2.
        cs.deleteObject(cs.getObjectById(PlannedAp.class, second.get(0)));
        assertEquals(2, heatMapsOf(floor).size());
    }

    /** A campus's delete takes the out-of-sync alarms of that campus, not those of one whose name ends like it. */
    @Test
    void campusDeleteTakesOnlyItsOwnOutOfSyncAlarms() throws Exception {
        ConfigurationService cs = ConfigurationService.getInstance();
        String name = "campus-52-" + System.nanoTime();
        ServiceDomain campus = domain(cs.getRootServiceDomain(), name, ServiceDomain.ENUM_DOMAIN_TYPE_CAMPUS);
        // The second alarm's entity also ends with the campus name, so a delete that matched on
        // the name's ending would remove it too.
        long own = outOfSyncAlarm(name), other = outOfSyncAlarm("old " + name);
        MapService.getInstance().deleteServiceDomainById(campus.getObjectId());
        // The lookup with false is used where the object should be gone, and returns null for it.
        assertEquals(null, cs.getObjectById(NmsAlert.class, own, false));
        // The other alarm's id is still stored.
        assertEquals(other, cs.getObjectById(NmsAlert.class, other).getObjectId());
    }

    private static long outOfSyncAlarm(String element) throws Exception {
        NmsAlert alert = new NmsAlert();
        alert.setEntity("OutOfSync_mse-52_1_" + element);
        alert.setSeverity(2);
        return ConfigurationService.getInstance().addObject(alert).getObjectId();
    }

    /** A floor whose only contents are chokepoints moves them with its new size. */
    @Test
    void floorResizeMovesItsChokepoints() throws Exception {
        ConfigurationService cs = ConfigurationService.getInstance();
        ServiceDomain floor = floor("campus-35s-");
        // The chokepoint is stored first and only then tied to the floor through an update.
        ChokePoint door = new ChokePoint();
        door.setMacAddress("00:0b:85:35:00:01");
        door.setChokePointName("door");
        door.setXcoordinate(20);
        door.setYcoordinate(30);
        door = (ChokePoint) cs.addObject(door);
        door.setServiceDomain(floor);
        cs.updateObject(door);

        // The floor is reloaded so the resize starts from the stored version.
        floor = cs.getObjectById(ServiceDomain.class, floor.getObjectId());
        // Width is the X extent, so halving it from 80 to 40 scales x by 0.5 (20 becomes 10); the
        // length of 100 is unchanged, so y stays at 30.
        floor.setWidth(40); // from 80
        MapService.getInstance().updateServiceDomain(floor);
        door = cs.getObjectById(ChokePoint.class, door.getObjectId());
        assertEquals(10f, door.getXcoordinate(), 0.01f);
        assertEquals(30f, door.getYcoordinate(), 0.01f);
    }

    /**
     * A floor region planned for both bands takes the 802.11a area at its 802.11a rate and the
     * 802.11b/g area at its 802.11b/g rate (6 Mbps: 4500 square feet), and keeps the smaller.
     */
    @Test
    void floorRegionForBothBandsIsPrecalculatedFromEachBandsRate() throws Exception {
        ServiceDomain floor = floor("campus-36r-");
        FloorRegion region = new FloorRegion();
        region.setRegionName("region");
        region.setProtocol(2);
        region.setDot11aRate(10);
        region.setDot11bRate(6);
        region.setWidth(100);
        region.setLength(80);
        region = (FloorRegion) ConfigurationService.getInstance().addObject(floor.getObjectId(), region);
        // The recomputed region is returned and used for the checks, not the copy that was added.
        region = RfPredictionServiceHelper.getInstance().precalculatePlannedApsForFloorRegion(floor.getObjectId(),
            region.getObjectId());
        // 4500 is the 802.11b/g area at 6 Mbps, the smaller of the two bands' areas, and it is
        // compared exactly as a float.
        assertEquals(4500f, region.getApCoverageArea());
        assertTrue(region.getTotalAps() > 0);
    }

    /**
     * A campus's delete takes its civic address, its buildings, their floors and what the floors hold
     * (a planned AP with its heat maps, a wall); the AP placed on a floor moves to the root domain.
     */
    @Test
    void campusDeleteTakesItsBuildingsFloorsAndPlannedApsAndMovesItsApsToTheRoot() throws Exception {
        ConfigurationService cs = ConfigurationService.getInstance();
        ServiceDomain floor = floor("campus-35d-");
        // The parent links of the floor that floor() returned lead to its building and campus.
        ServiceDomain building = (ServiceDomain) floor.getParent();
        ServiceDomain campus = (ServiceDomain) building.getParent();
        Lrad ap = placedAp(floor, new OID());
        List<Long> planned = ids(autoplace(floor));
        Obstacle wall = new Obstacle();
        wall.setAttenuationType(1);
        // The wall is a two-point polyline from (0, 0) to (50, 0), serialized by Instantiator.
        wall.setObstaclePoints(Instantiator.toByteArray(new float[][] { { 0, 0 }, { 50, 0 } }));
        wall = (Obstacle) cs.addObject(floor.getObjectId(), wall);
        CivicAddress address = new CivicAddress();
        // The address is tied to the campus as reloaded from the store.
        address.setServiceDomain(cs.getObjectById(ServiceDomain.class, campus.getObjectId()));
        address = (CivicAddress) cs.addObject(address);
        // Checked before the delete, to show the campus really links back to its address.
        assertEquals(address.getObjectId(), cs.getObjectById(ServiceDomain.class, campus.getObjectId())
            .getCivicAddress().getObjectId());

        MapService.getInstance().deleteServiceDomainById(campus.getObjectId());
        // Every level of the tree, campus, building and floor, must be gone.
        for (long id : new long[] { campus.getObjectId(), building.getObjectId(), floor.getObjectId() }) {
            assertEquals(null, cs.getObjectById(ServiceDomain.class, id, false));
        }
        assertEquals(null, cs.getObjectById(PlannedAp.class, planned.get(0), false));
        assertEquals(null, cs.getObjectById(Obstacle.class, wall.getObjectId(), false));
        assertEquals(null, cs.getObjectById(CivicAddress.class, address.getObjectId(), false));
        // The deleted floor's id still works here, since heatMapsOf only queries on it.
        assertEquals(0, heatMapsOf(floor).size());
        // The real AP survives the delete and is reassigned to the root domain.
        assertTrue(cs.getObjectById(Lrad.class, ap.getObjectId()).getServiceDomain().getIsRootDomain());
    }

    @Test
    void heatMapOfPlacedApsTakesTheRadioStatusFromTheController() throws Exception {
        // The prefix is also used by another test; the nanoTime suffix keeps the two campuses
        // apart.
        ServiceDomain floor = floor("campus-36r-");
        Lrad ap = placedAp(floor, new OID());

        // The AP's radio on the agent reports status 2 at power level 1, and this is what the
        // drawn map uses.
        HeatMap[] maps = RfPredictionServiceHelper.getInstance().getServiceDomainHeatMapForGivenLrads(
            floor.getObjectId(), new Vector<>(Arrays.asList(ap.getObjectId())), -85);
        // the 802.11b radio is drawn (a radio left down gives images/blackheatmap.jpg); no 802.11a radio
        assertEquals("images/domainmaps/heatmaps/HeatMap_" + floor.getObjectId() + "_1.png", maps[1].imageFileName);
        // The AP has only an 802.11b interface, so the 802.11a map has no bins.
        assertEquals(0, maps[0].getNumOfXBins());
    }

    /** A floor's heat-map recompute stores the line info of the floor's rails (none here) for the floor. */
    @Test
    void heatMapRecomputeStoresTheRailsLineInfoOfTheFloor() throws Exception {
        ServiceDomain floor = floor("campus-36t-");
        placedAp(floor, new OID());
        // A full recompute of the floor's coverage, which is what stores the rails line info.
        RfPredictionServiceHelper.getInstance().computeFloorCoverageHeatMap(floor.getObjectId());
        List<?> stored = ConfigurationService.getInstance().getObjectById(ServiceDomain.class, floor.getObjectId())
            .getRailsRegionsLineInfos();
        assertEquals(1, stored.size());
        // The single stored entry deserializes to an empty double array because the floor has no
        // rails.
        assertEquals(0, ((double[]) Instantiator.fromByteArray(((RailsRegionsLineInfo) stored.get(0)).getData())).length);
    }

    @Test
    void mapMonitorReadsTheRadiosStatusAndLoadFromTheController() throws Exception {
        ServiceDomain floor = floor("campus-35m-");
        OID radio = new OID();
        // placedAp appends the AP's MAC sub-ids and slot 0 to this OID in place, so afterwards
        // radio holds the radio's row index.
        placedAp(floor, radio);
        // the radio's rows of the load, profile state and 802.11n tables
        String[] columns = { "bsnAPIfLoadRxUtilization", "bsnAPIfLoadTxUtilization", "bsnAPIfLoadChannelUtilization",
            "bsnAPIfPoorSNRClients", "bsnAPIfLoadProfileState", "bsnAPIfInterferenceProfileState",
            "bsnAPIfNoiseProfileState", "bsnAPIfCoverageProfileState", "cLApDot11nSupport" };
        // Each value goes with the column at the same position; for example the third column,
        // channel utilization, gets 40.
        int[] values = { 10, 20, 40, 3, 0, 1, 1, 1, 1 };
        for (int i = 0; i < columns.length; i++) {
            agent.setValue(agent.oid(columns[i]).append(radio), new Integer32(values[i]));
        }
        MapMonitorFilter filter = new MapMonitorFilter();
        // Reading from the device, with full rather than basic info, is what makes the service
        // query the agent.
        filter.fetchFromDevice = true;
        filter.getOnlyBasicInfo = false;

        MapMonitorInfo info = MapService.getInstance().getMapMonitorInfo(floor.getObjectId(), filter);
        MapLradIfInfo read = (MapLradIfInfo) info.dot11LradIfs.get(0);
        assertTrue(read.getIsReachable());
        // The stored interface says 1, but placedAp set 2 on the agent, so a 2 shows the status
        // came from the controller.
        assertEquals(2, read.getOperStatus());
        assertEquals(10, read.getRxUtilization());
        assertEquals(40, read.getChannelUtilization());
        assertEquals(3, read.getNumberOfPoorClients());
        assertEquals(0, read.getLoadProfileState());
        assertTrue(read.isDot11nCapable());
    }

    @Test
    void aClientIsLocatedBesideTheApThatHearsIt() throws Exception {
        ConfigurationService cs = ConfigurationService.getInstance();
        ServiceDomain floor = floor("campus-36l-");
        // The AP is reloaded and moved to (30, 20), and the heat maps are recomputed so location
        // uses the new position.
        Lrad ap = cs.getObjectById(Lrad.class, placedAp(floor, new OID()).getObjectId());
        ap.setXcoordinate(30);
        ap.setYcoordinate(20);
        cs.updateObject(ap);
        RfPredictionServiceHelper.getInstance().computeFloorCoverageHeatMap(floor.getObjectId());
        MobileStationApRssiDataDetails heard = new MobileStationApRssiDataDetails();
        heard.lradObjId = ap.getObjectId();
        heard.lradIfObjId = ((LradIf) ap.getLradIfs().get(0)).getObjectId();
        heard.domainObjId = floor.getObjectId();
        // The client's only reading: -60 at the AP's first radio on this floor.
        heard.rssi = -60;

        HeatMap located = new LocatableDevice.LegitimateClient("00:36:00:00:00:01",
            new ArrayList<>(Arrays.asList(heard))).getLocationHeatMap(true, false);
        // A status of 0 is what this test expects for a client located from one reading.
        assertEquals(0, located.locationStatus);
        // the AP's location heat map is not square: its bins are read X first, as it was stored
        assertTrue(Math.hypot(located.nodeLocation[0] - 30, located.nodeLocation[1] - 20) < 10);
    }

    /**
     * Builds a campus, building and floor with the given campus prefix plus nanoTime and returns
     * the floor.
     */
    private static ServiceDomain floor(String campus) throws Exception {
        return domain(domain(domain(ConfigurationService.getInstance().getRootServiceDomain(), campus + System.nanoTime(),
            ServiceDomain.ENUM_DOMAIN_TYPE_CAMPUS), "building", ServiceDomain.ENUM_DOMAIN_TYPE_MULTI_FLOOR),
            "floor-1", FLOOR);
    }

    /**
     * An AP placed at 50/40 on the floor with its 802.11b radio (index appended to radio), stored
     * down; the controller (stored once, with its 802.11b settings) reports it up at power level 1.
     */
    private static Lrad placedAp(ServiceDomain floor, OID radio) throws Exception {
        ConfigurationService cs = ConfigurationService.getInstance();
        // Every placed AP is associated with the one cached controller.
        Switch sw = storedController();
        // The 00:36 prefix is fixed and four bytes are random; each value is 0-255, so %02x always
        // gives two hex digits.
        String mac = String.format("00:36:%02x:%02x:%02x:%02x", (int) (Math.random() * 256),
            (int) (Math.random() * 256), (int) (Math.random() * 256), (int) (Math.random() * 256));
        // With implied length the MAC becomes six sub-ids with no length prefix, and slot 0
        // follows; OID.append changes the caller's OID in place.
        radio.append(OctetString.fromHexString(mac, ':').toSubIndex(true)).append(0);
        // The agent reports status 2 while the stored interface below keeps 1, so tests can tell
        // which source a value came from.
        agent.setValue(agent.oid("bsnAPIfOperStatus").append(radio), new Integer32(2));
        agent.setValue(agent.oid("bsnAPIfPhyTxPowerLevel").append(radio), new Integer32(1));
        Lrad ap = new Lrad();
        ap.setMacAddress(mac);
        ap.setLradName("ap-36-" + mac);
        ap.setApType(3);
        ap.setXcoordinate(50);
        ap.setYcoordinate(40);
        ap.setDeviceIpAddress("127.0.0.1");
        ap.setAssociatedSwitch(sw);
        // The AP is stored before its interface, because the interface is added under the AP's
        // object id.
        ap = (Lrad) cs.addObject(ap, false);
        LradIf ifB = new LradIf();
        ifB.setParent(ap);
        ifB.setMacAddress(mac);
        ifB.setSlotId(0);
        ifB.setIfType(1);
        ifB.setChannelNumber(1);
        ifB.setDeviceIpAddress("127.0.0.1");
        ifB.setAntennaPatternName("Internal-Omni-2.4GHz");
        ifB.setOperStatus(1);
        cs.addObject(ap.getObjectId(), ifB);
        // Assignment goes through the map service rather than a plain update.
        MapService.getInstance().assignAPsToServiceDomain(Arrays.asList(ap.getObjectId()), floor.getObjectId());
        return ap;
    }

    private static Switch storedController() throws Exception {
        // The first call creates and caches the controller; later calls return that same object.
        return controller != null ? controller : (controller = controller(ConfigurationService.getInstance()));
    }

    private static Switch controller(ConfigurationService cs) throws Exception {
        // The version is set on the agent before switchOf reads it, and on the switch, before the
        // switch is stored.
        agent.setValue(agent.oid("agentInventoryProductVersion").append(0), new OctetString("6.0.182.0"));
        Switch sw = TestController.switchOf(agent);
        sw.setProductVersion("6.0.182.0");
        sw.setReachable(true);
        sw = (Switch) cs.addObject(sw);
        // One band-settings row for each of bands 1 and 2.
        for (int band = 1; band <= 2; band++) {
            TestController.row(agent, "wlcApNwBandEntry", new OID(new int[] { band }));
        }
        // its refresh stores its settings (the 802.11 bands among them)
        return DiscoveryService.getInstance().refreshSwitchAndChildren(sw, false);
    }

    /**
     * The calibration walk on a floor with three APs that the Wireless Status poll found on the
     * controller, with a CCX v4 client that the client poll found there (6.0, so the client is
     * registered on the controller and its readings are read at the stop): two points,
     * then a walk along a line; each stored data point holds a reading seeded on the controller at
     * the position the client was at. The model finishes and applies to the floor.
     */
    @Test
    void calibrationWalkStoresTheClientsReadingsWhereTheyWereTaken() throws Exception {
        ConfigurationService cs = ConfigurationService.getInstance();
        ServiceDomain floor = floor("campus-37w-");
        storedController();
        for (int i = 1; i <= 3; i++) {
            // The MACs end in 01, 02 and 03, and the same octets are the index of each AP's rows.
            OctetString ap = OctetString.fromHexString("00:29:00:00:00:0" + i, ':');
            TestController.row(agent, "bsnAPEntry", ap.toSubIndex(true), "bsnAPName", new OctetString("ap-29-" + i),
                "bsnAPOperationStatus", new Integer32(1), "bsnAPEthernetMacAddress", ap, "bsnAPNumOfSlots",
                new Integer32(1), "bsnAPSoftwareVersion", new OctetString("6.0.182.0"));
            TestController.row(agent, "bsnAPIfEntry", ap.toSubIndex(true).append(0), "bsnAPIfType", new Integer32(1),
                "bsnAPIfPhyChannelNumber", new Integer32(1));
            TestController.row(agent, "bsnAPIfProfileStateEntry", ap.toSubIndex(true).append(0));
        }
        PollLradStatus wirelessStatus = new PollLradStatus();
        wirelessStatus.setRunWait("test");
        // The poll stores the APs on worker threads, so they are waited for below.
        wirelessStatus.run();
        // the APs the Wireless Status poll found, placed on the floor
        Lrad[] aps = new Lrad[3];
        for (int i = 0; i < aps.length; i++) {
            // get(0) throws if the poll has not stored the AP within waitFor's 30 s.
            aps[i] = (Lrad) waitFor(new QueryCriteria(Lrad.class)
                .setExpression(Exprs.eq("macAddress", "00:29:00:00:00:0" + (i + 1)))).get(0);
            MapService.getInstance().assignAPsToServiceDomain(Arrays.asList(aps[i].getObjectId()), floor.getObjectId());
            aps[i] = cs.getObjectById(Lrad.class, aps[i].getObjectId());
            // Positions are (10, 10), (50, 40) and (90, 10) for i = 0, 1 and 2.
            aps[i].setXcoordinate(10 + 40 * i);
            aps[i].setYcoordinate(10 + 30 * (i % 2));
            cs.updateObject(aps[i]);
        }
        String mac = "00:29:aa:bb:cc:01";
        // The client is associated with the first AP.
        OID client = polledClient(mac, aps[0]);
        long modelId = newModel().getObjectId();
        MapCalibrationService calibration = MapCalibrationService.getInstance();

        Set<String> seeded = new HashSet<>();
        float[][] points = { { 20, 30 }, { 70, 50 } };
        for (float[] p : points) {
            // Starting a point returns null.
            assertEquals(null, calibration.createCalibrationDataPointsForModel(mac, modelId, floor.getObjectId(), p[0], p[1]));
            // A stationary point uses the same from and to, so all 5 readings per AP sit at p.
            seedReadings(client, aps, 5, p, p, 4000, seeded);
            // 3 APs with 5 readings each make 15 samples.
            assertEquals(15, calibration.getNumberOfSamplesCollected(mac, floor.getObjectId()));
            calibration.stopCalibrationDataPoint(mac, modelId, floor.getObjectId(), p[0], p[1], p[0], p[1], 4000);
        }
        calibration.initiateCalibrationDataPointsForModel(mac, modelId, floor.getObjectId(), 0, 40, 20, 20);
        // The walk runs from (0, 40) to (80, 40) with 8 readings per AP over 8000 ms.
        seedReadings(client, aps, 8, new float[] { 0, 40 }, new float[] { 80, 40 }, 8000, seeded);
        calibration.stopCalibrationDataPoint(mac, modelId, floor.getObjectId(), 0, 40, 80, 40, 8000);

        calibration.finishCalibrationModel(modelId);
        List<?> dataPoints = cs.getObjectById(CalibrationModel.class, modelId).getDataPoints();
        // Two points of 15 readings each plus the walk's 3 x 8 make 30 + 24 = 54 data points.
        assertEquals(54, dataPoints.size());
        Set<String> stored = new HashSet<>();
        for (Object o : dataPoints) {
            DataPoint d = (DataPoint) o;
            stored.add(d.getClientXlocation() + "/" + d.getClientYlocation() + "/" + d.getClientRssi());
        }
        // Every stored position and RSSI must match a seeded string exactly, formatted the same
        // way.
        assertEquals(seeded, stored);
        calibration.applyCalibrationModelToFloors(modelId, new Vector<>(Arrays.asList(floor.getObjectId())), false);
        // Applying the model makes it the floor's RF model.
        assertEquals(modelId, cs.getObjectById(ServiceDomain.class, floor.getObjectId()).getRfModelId());

        // A MAC the client poll never found is refused with this message code.
        InvalidArgumentException refused = assertThrows(InvalidArgumentException.class, () -> calibration
            .createCalibrationDataPointsForModel("00:29:00:00:00:99", modelId, floor.getObjectId(), 1, 1));
        assertEquals("errors.ServiceDomain-18.clientMacNotDetected", refused.getMsgCode());
        PrdChDataDoc doc = new PrdChDataDoc();
        // The vendor report is expected to list the polled client's MAC prefix in upper case.
        new WCSClientVendorInfoTask().generateReport(doc);
        assertTrue(doc.printXML().contains("00:29:AA"));
    }

    /**
     * A point on a controller before 5.0.9.0: the data points are the RSSI at which the controller
     * reports the client heard by each AP's radio, at the point.
     */
    @Test
    void calibrationPointOnAControllerBefore509TakesTheRadiosHearingTheClient() throws Exception {
        ConfigurationService cs = ConfigurationService.getInstance();
        ServiceDomain floor = floor("campus-37o-");
        Lrad ap = cs.getObjectById(Lrad.class, placedAp(floor, new OID()).getObjectId());
        String mac = "00:29:aa:bb:cc:02";
        OID client = polledClient(mac, ap);
        Switch sw = cs.getObjectById(Switch.class, controller.getObjectId());
        sw.setProductVersion("5.0.0.0");
        cs.updateObject(sw);
        // The row index is client MAC, AP MAC, then slot 0; append also changes client in place.
        OID row = client.append(OctetString.fromHexString(ap.getMacAddress(), ':').toSubIndex(true)).append(0);
        TestController.row(agent, "wlcMobileStationApRssiEntry", row, "wlcMobileStationApRssiApIfType", new Integer32(1),
            "wlcMobileStationApRssiRssi", new Integer32(-61));
        long modelId = newModel().getObjectId();
        // Set before the point is created, so the service's RSSI measuring wait is configured from
        // it.
        System.setProperty("WAIT_TIME_FOR_RSSI_MEASURE", "1");
        try {
            CalibrationCoverageMap map = MapCalibrationService.getInstance()
                .createCalibrationDataPointsForModel(mac, modelId, floor.getObjectId(), 30, 20);
            // One radio hears the client, so the last location has 1 data point.
            assertEquals(1, map.getDataPointInLastLocation());
        } finally {
            sw = cs.getObjectById(Switch.class, controller.getObjectId());
            sw.setProductVersion("6.0.182.0");
            cs.updateObject(sw);
        }
        // Polls every 200 ms until the model's queue of data points is written; there is no
        // timeout.
        while (!DataPointsStore.getInstance().waitForQProcessing(String.valueOf(modelId), new Date())) {
            Thread.sleep(200);
        }
        DataPoint p = (DataPoint) cs.getObjectById(CalibrationModel.class, modelId).getDataPoints().get(0);
        // The stored RSSI is the -61 from the agent's row, at the point's x of 30.
        assertEquals(-61, p.getClientRssi());
        assertEquals(30, p.getClientXlocation(), 0.01);
    }

    private static CalibrationModel newModel() throws Exception {
        CalibrationModel model = new CalibrationModel();
        model.setModelName("model-37-" + System.nanoTime());
        // Each model gets a fresh identifier from LocationUtils.
        model.setAesUId(LocationUtils.getNewAesUId(CalibrationModel.class));
        return (CalibrationModel) ConfigurationService.getInstance().addObject(model);
    }

    /**
     * A CCX v4 802.11b client associated at the AP's radio on the controller, found there by the
     * client poll; its index on the controller.
     */
    private static OID polledClient(String mac, Lrad ap) throws Exception {
        // The client's row index is its MAC as six sub-ids.
        OID client = OctetString.fromHexString(mac, ':').toSubIndex(true);
        TestController.row(agent, "bsnMobileStationEntry", client, "bsnMobileStationAPMacAddr",
            OctetString.fromHexString(ap.getMacAddress(), ':'), "bsnMobileStationStatus", new Integer32(3),
            "bsnMobileStationProtocol", new Integer32(2), "bsnMobileStationCcxVersion", new Integer32(4));
        // The station cache is initialized before the poll runs.
        StationCache.getInstance().initializeCache();
        // Called only to create the service; the instance is not kept.
        OnDemandPollingService.getInstance();
        PollClientStatus poll = new PollClientStatus();
        poll.setRunWait("test");
        poll.run();
        // The result is ignored, so a client not stored within 30 s only shows up later as a
        // failed assertion.
        waitFor(new QueryCriteria(BsnMobileStation.class).setExpression(Exprs.eq("macAddress", mac)));
        return client;
    }

    /** The stored objects, waited for up to 30 s (polls store what they find on worker threads). */
    private static List<?> waitFor(QueryCriteria query) throws Exception {
        // At most 60 further queries 500 ms apart, 30 s in all; an empty list is returned if
        // nothing appears.
        List<?> found = ConfigurationService.getInstance().getObjectsByQuery(query);
        for (int i = 0; i < 60 && found.isEmpty(); i++) {
            Thread.sleep(500);
            found = ConfigurationService.getInstance().getObjectsByQuery(query);
        }
        return found;
    }

    /**
     * Readings of the client at each AP, one a second of a walk from from to to that takes stopMs:
     * what the client was heard at and where, kept in seeded as "x/y/rssi".
     */
    private static void seedReadings(OID client, Lrad[] aps, int count, float[] from, float[] to, int stopMs,
        Set<String> seeded) {
        for (int a = 0; a < aps.length; a++) {
            OID ap = OctetString.fromHexString(aps[a].getMacAddress(), ':').toSubIndex(true);
            for (int i = 0; i < count; i++) {
                // RSSI falls 5 per AP and 1 per reading: AP 0's first reading is -40 and AP 2's
                // fourth is -53.
                int rssi = -40 - 5 * a - i;
                // f is the fraction of the stop elapsed at reading i; for the walk, i = 4 gives
                // 4000 / 8000 = 0.5.
                float f = i * 1000f / stopMs;
                // The row index is client, AP, 0, the reading's time in ms, then 1.
                agent.setValue(agent.oid("clD11ClientCalibDataRssiValue").append(client).append(ap).append(0)
                    .append(i * 1000).append(1), new Integer32(rssi));
                // With f = 0.5 on the walk from (0, 40) to (80, 40), the string is "40.0/40.0/"
                // and the RSSI, matching how the test formats stored points.
                seeded.add((from[0] + f * (to[0] - from[0])) + "/" + (from[1] + f * (to[1] - from[1])) + "/" + rssi);
            }
        }
    }

    private static int rssiAt(HeatMap map, double x, double y) {
        // Bins are (coordinate - start) / binsize, capped at the last bin but not clamped below 0.
        int xBin = (int) Math.min(map.getNumOfXBins() - 1, (x - map.getStartCoordInX()) / map.binsize);
        int yBin = (int) Math.min(map.getNumOfYBins() - 1, (y - map.getStartCoordInY()) / map.binsize);
        // Bytes are stored row by row with x varying fastest; for example, with 100 X bins, bin
        // (50, 40) is at 50 + 40 * 100 = 4050.
        return map.getMapInfoInByteArray()[xBin + yBin * map.getNumOfXBins()];
    }

    @Test
    void calibrationFitsThePathLossOfTheModelsDataPoints() throws Exception {
        ConfigurationService cs = ConfigurationService.getInstance();
        ServiceDomain campus = domain(cs.getRootServiceDomain(), "campus-37-" + System.nanoTime(),
            ServiceDomain.ENUM_DOMAIN_TYPE_CAMPUS);
        ServiceDomain floor = domain(domain(campus, "building", ServiceDomain.ENUM_DOMAIN_TYPE_MULTI_FLOOR),
            "floor-1", FLOOR);
        CalibrationModel model = newModel();
        // 60 802.11b samples of a client walking away from an AP: rssi = -30 - 35 log10(d)
        List<DataPoint> points = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            DataPoint p = new DataPoint();
            p.setApIfType(1);
            p.setApFloorId(floor.getObjectId());
            p.setClientFloorId(floor.getObjectId());
            p.setApYlocation(40);
            p.setApAntennaName("Internal-Omni-2.4GHz");
            p.setClientXlocation(5 + i);
            p.setClientYlocation(40);
            // For example, i = 5 gives x = 10 and -30 - 35 = -65.
            p.setClientRssi((int) Math.round(-30 - 35 * Math.log10(5 + i)));
            p.setCount(1);
            points.add(p);
        }
        // The points are added under the model's id, which makes them its data points.
        cs.addObjects(model.getObjectId(), points);

        MapCalibrationService calibration = MapCalibrationService.getInstance();
        // The returned model is expected to have calibration status 1.
        model = calibration.initiateCalibrationModel(model.getObjectId(), floor.getObjectId()).getCalibrationModel();
        assertEquals(1, model.getCalibrationStatus());
        // Of the progress values read from the 60 points, index 1 is expected to be 100 and index
        // 3 to be 60.
        int[] progress = calibration.getCalibrationModelProgressIndicator(model,
            cs.getObjectById(CalibrationModel.class, model.getObjectId()).getDataPoints());
        assertEquals(100, progress[1]);
        assertEquals(60, progress[3]);

        // what the end of data collection records (stopCalibrationDataPoint with a live client)
        model.setDot11bCriteriaReached(1);
        cs.updateObject(model);
        model = calibration.finishCalibrationModel(model.getObjectId());
        // The fit recovers the generating curve: -35 per decade of distance gives param1 near
        // -3.5, and the -30 intercept gives param2.
        assertEquals(-3.5, model.getLocationDot11bParam1(), 0.1);
        assertEquals(-30, model.getLocationDot11bParam2(), 1);
    }
}

package com.cisco.server.location;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cisco.server.TestDatabase;
import com.cisco.server.faultmanagement.NmsEventToNmsAlertCorrelator;
import com.cisco.server.managedobjects.location.MseLicFile;
import com.cisco.server.managedobjects.location.MseLicSESummary;
import com.cisco.server.managedobjects.location.ServerEngine;
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.managedobjects.servicedomain.ServiceDomain;
import com.cisco.server.mediation.MediationConstants;
import com.cisco.server.mse.licensing.LicensingManager;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.EventService;
import com.cisco.server.services.MapService;
import com.cisco.server.services.MediationService;
import com.cisco.server.services.PersistenceService;
import com.cisco.server.services.ProductService;
import com.lorrono.client.AesClient;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.mib.MibService;
import com.lorrono.datamodel.core.AesAP;
import com.lorrono.datamodel.core.AesBuilding;
import com.lorrono.datamodel.core.AesFloor;
import com.lorrono.datamodel.core.AesGroup;
import com.lorrono.datamodel.core.AesNetworkDesign;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Properties;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Jobs 38 and 39 on PostgreSQL (started by .ci/run) against the location-server stand-in on this
 * machine: a floor and its AP are synchronised through LocationService; the location server holds
 * no licence (none ships).
 */
class LocationServerTest {

    @BeforeAll
    static void start() throws Exception {
        File mibs = new File(LocationServerTest.class.getClassLoader().getResource("mibs/SNMPv2-MIB.my").toURI())
                .getParentFile();
        TestDatabase.createSchema();
        PersistenceService.createInstance();
        ConfigurationService.createInstance();
        ProductService.createInstance();
        ConfigurationService.getInstance().initializeDefaultInstances();
        MibService.setServiceClass("com.lorrono.common.mib.xml.MibServiceXml");
        MibService.createInstance(AesLogImpl.getInstance(), new String[] { mibs.getAbsolutePath() },
                MediationConstants.ALL_MIBS);
        MediationService.createInstance();
        EventService.createInstance(MediationService.getInstance(), PersistenceService.getInstance(),
                new NmsEventToNmsAlertCorrelator());
        MapService.createInstance();
    }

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
        engine.setIpAddress("127." + (int) (Math.random() * 250 + 1) + "." + (int) (Math.random() * 250 + 1) + "."
            + (int) (Math.random() * 250 + 1));
        engine.setUserName("admin");
        engine.setPassword("admin");
        engine.setPort(4040);
        engine.setProductType(productType);
        ServerAdditionResult added = LocationService.getInstance().addLocationServer(engine);
        assertEquals(name, added.getServerName());
        return LocationService.getInstance().getServerEngineByName(name);
    }

    @Test
    void floorAndItsApAreSynchronisedWithTheLocationServer() throws Exception {
        ConfigurationService cs = ConfigurationService.getInstance();
        String suffix = Long.toString(System.nanoTime() % 1000000);
        ServerEngine engine = addServer("mse-38-" + suffix, 0);

        String campusName = "campus-38-" + suffix;
        ServiceDomain campus = domain(cs.getRootServiceDomain(), campusName, ServiceDomain.ENUM_DOMAIN_TYPE_CAMPUS);
        ServiceDomain floor = domain(domain(campus, "building", ServiceDomain.ENUM_DOMAIN_TYPE_MULTI_FLOOR),
            "floor-1", ServiceDomain.ENUM_DOMAIN_TYPE_FLOOR_AREA);
        Lrad ap = new Lrad();
        ap.setMacAddress(String.format("00:38:%02x:%02x:%02x:%02x", (int) (Math.random() * 256),
            (int) (Math.random() * 256), (int) (Math.random() * 256), (int) (Math.random() * 256)));
        ap.setLradName("ap-38-" + suffix);
        ap = (Lrad) cs.addObject(ap, false);
        MapService.getInstance().assignAPsToServiceDomain(Arrays.asList(ap.getObjectId()), floor.getObjectId());

        // the user picks the server for the campus in the synchronisation list
        SyncMultiRecord record = null;
        for (SyncMultiRecord r : LocationService.getInstance().determineNDSyncRecordList()) {
            if (campusName.equals(r.getElementName())) {
                record = r;
            }
        }
        HashMap<String, ArrayList<String>> servers = new HashMap<>();
        servers.put(campusName, new ArrayList<>(Arrays.asList(engine.getServerName())));
        LocationService.getInstance().synchronizeRecords(Arrays.asList(record), servers, false, null);

        AesNetworkDesign query = new AesNetworkDesign();
        query.setName(campusName);
        AesClient client = AesClientHelper.getInstance().getAesClient(engine);
        AesNetworkDesign design = client.getClientDesignImpl().getNetworkDesign(query);
        AesBuilding building = (AesBuilding) ((AesGroup) design.getGroupList().get(0)).getBuildingList().get(0);
        AesFloor aesFloor = (AesFloor) building.getFloorList().get(0);
        assertEquals("floor-1", aesFloor.getName());
        assertEquals(ap.getMacAddress(), ((AesAP) aesFloor.getAPList().get(0)).getMacAddress());
        // the addition stored the server's identity for the APs to authenticate it
        Properties template = new Properties();
        template.put("templateName", client.getClientAdminImpl().getServerAuthInfo().getMacAddress().replace(":", ""));
        assertEquals(1, cs.getObjectsByProperties("ApAuthTemplate", template).size());
    }

    @Test
    void theLocationServerHoldsNoLicence() throws Exception {
        ServerEngine mse = addServer("mse-39-" + System.nanoTime() % 1000000, 2);
        assertTrue(LicensingManager.isLicensingSupported(mse));
        LicensingManager.refreshLicensing(mse);
        // no licence file and no licensed service engine: nothing is stored for it
        assertEquals(0, ConfigurationService.getInstance().getChildrenObjects(mse, MseLicFile.class).size());
        assertEquals(0, ConfigurationService.getInstance().getChildrenObjects(mse, MseLicSESummary.class).size());
    }
}

package com.cisco.server.mediation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cisco.common.scheduler.OnDemandSchedule;
import com.cisco.common.scheduler.TaskScheduler;
import com.cisco.common.task.TaskKey;
import com.cisco.server.TestDatabase;
import com.cisco.server.common.errors.InvalidArgumentException;
import com.cisco.server.faultmanagement.NmsEventToNmsAlertCorrelator;
import com.cisco.server.managedobjects.bridge.APGroupsVlan;
import com.cisco.server.managedobjects.bridge.APGroupsVlanMapping;
import com.cisco.server.managedobjects.bridge.InterfaceConfig;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.managedobjects.wlan.RogueIgnore;
import com.cisco.server.managedobjects.wlan.WlanConfig;
import com.cisco.server.polling.PollDeviceStatus;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.EventService;
import com.cisco.server.services.MediationService;
import com.cisco.server.services.PersistenceService;
import com.cisco.server.services.ProductService;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.mib.MibService;

import java.io.File;
import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.snmp4j.smi.Counter32;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;

import standin.controller.ControllerAgent;

/**
 * Jobs 13, 18 and 29 against the controller stand-in: an object is read and modified on the
 * controller through MediationService, the Device Status poll run by the TaskScheduler stores
 * whether the controller answers, and a stored AP's change is provisioned to its controller.
 */
class ControllerMediationTest {

    private static ControllerAgent agent;

    private static Switch stored;

    @BeforeAll
    static void start() throws Exception {
        File mibs = new File(ControllerMediationTest.class.getClassLoader().getResource("mibs/SNMPv2-MIB.my").toURI())
                .getParentFile();
        System.setProperty("mibs.root", mibs.getAbsolutePath());
        agent = new ControllerAgent(mibs.getAbsolutePath());
        agent.start(Integer.getInteger(ControllerAgent.PORT_SETTING, ControllerAgent.DEFAULT_PORT));
        agent.setValue(agent.oid("agentInventoryProductVersion").append(0), new OctetString("6.0.182.0"));

        // the database, as ConfigurationServiceTest makes it
        ProductService.createInstance(); // as the server starts: the controller children's checks wait for it
        TestDatabase.createSchema();
        PersistenceService.createInstance();
        ConfigurationService.createInstance();

        MibService.setServiceClass("com.lorrono.common.mib.xml.MibServiceXml");
        MibService.createInstance(AesLogImpl.getInstance(), new String[] { mibs.getAbsolutePath() },
                MediationConstants.ALL_MIBS);
        MediationService.createInstance();
        EventService.createInstance(MediationService.getInstance(), PersistenceService.getInstance(),
                new NmsEventToNmsAlertCorrelator());
        TaskScheduler.createInstance(2, 60, null);
    }

    @AfterAll
    static void stop() throws Exception {
        agent.stop();
    }

    private static Switch controller() {
        Switch sw = new Switch();
        sw.setDeviceIpAddress("127.0.0.1");
        sw.setSnmpPortNumber(agent.getPort());
        sw.setReadSnmpVersion(MediationConstants.SNMP_V2_PROPERTY_VALUE);
        sw.setWriteSnmpVersion(MediationConstants.SNMP_V2_PROPERTY_VALUE);
        sw.setReadCommunity("public");
        sw.setWriteCommunity("private");
        sw.setReadTimeout(2);
        sw.setReadRetries(1);
        return sw;
    }

    @Test
    void readsAndModifiesTheControllerName() throws Exception {
        OID sysName = new OID("1.3.6.1.2.1.1.5.0");
        agent.setValue(sysName, new OctetString("wlc-13"));

        Switch sw = controller();
        Switch read = (Switch) MediationService.getInstance().getSingletonObject("Switch", sw, false,
                Arrays.asList("switchName"), null);
        assertEquals("wlc-13", read.getSwitchName());

        read.setSwitchName("wlc-13b");
        MediationService.getInstance().modifyObject(read, sw, false, Arrays.asList("switchName"), null, false, null,
                false);
        assertEquals("wlc-13b", agent.getValue(sysName).toString());
    }

    /** The controller stored once: its address is unique among the stored controllers. */
    private static Switch storedController() throws Exception {
        if (stored == null) {
            stored = (Switch) ConfigurationService.getInstance().addObject(controller());
        }
        return stored;
    }

    @Test
    void deviceStatusPollStoresWhetherTheControllerAnswers() throws Exception {
        ConfigurationService cs = ConfigurationService.getInstance();
        Switch sw = storedController();
        PollDeviceStatus task = new PollDeviceStatus();
        TaskScheduler.getInstance().schedule(task, new OnDemandSchedule(), true);
        TaskKey[] keys = { task.getKey() };

        TaskScheduler.getInstance().executeNow(keys, "test", TaskScheduler.EXEC_SYNCHRONOUS);
        assertTrue(((Switch) cs.getObjectById(Switch.class, sw.getObjectId())).getReachable());

        agent.stop();
        try {
            TaskScheduler.getInstance().executeNow(keys, "test", TaskScheduler.EXEC_SYNCHRONOUS);
            assertFalse(((Switch) cs.getObjectById(Switch.class, sw.getObjectId())).getReachable());
        } finally {
            agent.start(agent.getPort());
        }
    }

    @Test
    void provisionsAnApsNewNameAndKeepsItsMeshNeighbors() throws Exception {
        ConfigurationService cs = ConfigurationService.getInstance();
        storedController();
        String mac = String.format("00:29:%02x:%02x:%02x:01", (int) (Math.random() * 256), (int) (Math.random() * 256),
                (int) (Math.random() * 256));
        OctetString macBytes = OctetString.fromHexString(mac, ':');
        OID ap = new OID(macBytes.toSubIndex(true).getValue());
        agent.setValue(agent.oid("bsnAPName").append(ap), new OctetString("ap-29"));
        agent.setValue(agent.oid("bsnAPEthernetMacAddress").append(ap), macBytes);
        // a neighbor the controller reports for the AP (a status row no user creates)
        OID neighbor = new OID(ap).append(new OID(new int[] { 6, 0, 41, 0, 0, 0, 2 }));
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
        lrad = (Lrad) cs.addObject(lrad);
        lrad.setLradName("ap-29b");
        cs.updateAndProvisionObject(lrad);
        assertEquals("ap-29b", agent.getValue(agent.oid("bsnAPName").append(ap)).toString());
        assertNotNull(agent.getValue(agent.oid("bsnMeshNeighsType").append(neighbor)));
    }

    /** Rogue-ignore MACs written to the controller read back from their rows; a value out of range is refused. */
    @Test
    void rogueIgnoreMacsReadBackFromTheControllerAndAValueOutOfRangeIsRefused() throws Exception {
        Switch sw = storedController();
        Set<String> macs = Set.of("00:44:00:00:00:01", "00:44:00:00:00:02");
        for (String mac : macs) {
            RogueIgnore ignore = new RogueIgnore();
            ignore.setDeviceIpAddress("127.0.0.1");
            ignore.setMacAddress(mac);
            ignore.createIgnoreObject();
        }
        Set<String> read = new TreeSet<String>();
        for (Object o : MediationService.getInstance().getAllObjects("RogueIgnore", sw, false,
                Arrays.asList("macAddress"), null)) {
            read.add(((RogueIgnore) o).getMacAddress());
        }
        assertEquals(macs, read);

        Lrad ap = new Lrad();
        ap.setMacAddress("00:44:00:00:00:03");
        ap.setStatsCollectionInterval(70000); // beyond the controller's 0..65535
        assertThrows(InvalidArgumentException.class, () -> MediationService.getInstance().modifyObject(ap, sw, false,
                Arrays.asList("statsCollectionInterval"), null, false, null, false));
    }

    /** A WLAN is created, changed and removed on the controller and in the database, its default AP group mapping with it. */
    @Test
    void wlanIsCreatedChangedAndRemovedOnTheControllerAndInTheDatabase() throws Exception {
        ConfigurationService cs = ConfigurationService.getInstance();
        Switch sw = storedController();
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
        wlan = (WlanConfig) cs.addAndProvisionObject(sw.getObjectId(), wlan);
        OID ssid = agent.oid("bsnDot11EssSsid").append(wlan.getWlanId());
        assertEquals("wlan5", agent.getValue(ssid).toString());
        assertEquals(1, cs.getChildrenObjects(group, APGroupsVlanMapping.class).size());

        wlan.setSsId("wlan5b");
        wlan = (WlanConfig) cs.updateAndProvisionObject(wlan);
        assertEquals("wlan5b", agent.getValue(ssid).toString());

        cs.deleteObject(wlan);
        assertNull(agent.getValue(ssid));
        assertNull(cs.getObjectById(WlanConfig.class, wlan.getObjectId(), false));
        assertEquals(0, cs.getChildrenObjects(group, APGroupsVlanMapping.class).size());
    }
}

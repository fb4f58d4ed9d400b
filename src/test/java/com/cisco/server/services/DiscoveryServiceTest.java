/*
 * Tests controller refresh through DiscoveryService against an SNMP agent. Children the device has
 * are stored; children that are only stored are kept or removed depending on
 * refreshSwitchAndChildren's boolean argument; and deleting a WLAN read from the device removes it
 * from the agent. The setup starts the agent on the base port plus 46, then the schema and the
 * services. storedController stores one controller built from the agent and caches its id in a
 * static field. Each test re-reads that controller by id, writes rows into the agent, refreshes
 * and compares the stored children.
 */
package com.cisco.server.services;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.cisco.server.TestController;
import com.cisco.server.TestDatabase;
import com.cisco.server.managedobjects.bridge.NtpServer;
import com.cisco.server.managedobjects.bridge.Port;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.global.Dot11aConfig;
import com.cisco.server.managedobjects.global.Dot11bConfig;
import com.cisco.server.managedobjects.wlan.WlanConfig;
import com.cisco.server.mediation.MediationConstants;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.mib.MibService;

import java.io.File;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;

import standin.controller.ControllerAgent;

/**
 * Against the controller stand-in: refreshing a controller from the device reads its
 * managed children (here its NTP servers) with it; a server the device has is added, one only
 * stored is kept, and deleted when the refresh deletes what the device no longer has.
 */
class DiscoveryServiceTest {

    private static ControllerAgent agent;

    /**
     * 0 means no controller stored yet; storedController sets it once.
     */
    private static long controllerId;

    @BeforeAll
    static void start() throws Exception {
        File mibs = new File(DiscoveryServiceTest.class.getClassLoader().getResource("mibs/SNMPv2-MIB.my").toURI())
                .getParentFile();
        System.setProperty("mibs.root", mibs.getAbsolutePath());
        agent = new ControllerAgent(mibs.getAbsolutePath());
        agent.start(Integer.getInteger(ControllerAgent.PORT_SETTING, ControllerAgent.DEFAULT_PORT) + 46);

        TestDatabase.createSchema();
        PersistenceService.createInstance();
        ConfigurationService.createInstance();
        MibService.setServiceClass("com.lorrono.common.mib.xml.MibServiceXml");
        MibService.createInstance(AesLogImpl.getInstance(), new String[] { mibs.getAbsolutePath() },
                MediationConstants.ALL_MIBS);
        MediationService.createInstance();
    }

    @AfterAll
    static void stop() throws Exception {
        agent.stop();
    }

    /**
     * Collects the addresses of the controller's stored NTP children into a sorted set, so
     * comparisons ignore order and duplicates.
     */
    private static Set<String> storedNtpServers(Switch sw) throws Exception {
        Set<String> addresses = new TreeSet<String>();
        for (NtpServer ntp : ConfigurationService.getInstance().getChildrenObjects(sw, NtpServer.class)) {
            addresses.add(ntp.getServerAddress());
        }
        return addresses;
    }

    /** The controller stored once (its address is unique among the stored controllers). */
    private static long storedController() throws Exception {
        if (controllerId != 0) {
            return controllerId;
        }
        // The version is written to the agent before switchOf builds the Switch from the agent.
        agent.setValue(agent.oid("agentInventoryProductVersion").append(0), new OctetString("6.0.182.0"));
        Switch sw = TestController.switchOf(agent);
        sw.setReachable(true);
        controllerId = ConfigurationService.getInstance().addObject(sw).getObjectId();
        return controllerId;
    }

    @Test
    void refreshAddsTheDevicesChildrenAndDeletesMissingOnes() throws Exception {
        ConfigurationService cs = ConfigurationService.getInstance();
        long id = storedController();
        Switch sw = cs.getObjectById(Switch.class, id); // the stored controller, as the refresh jobs load it
        NtpServer storedOnly = new NtpServer();
        storedOnly.setDeviceIpAddress("127.0.0.1");
        storedOnly.setServerAddress("10.46.1.1");
        // Stored only in the database; the agent never gets a row for 10.46.1.1.
        cs.addObject(sw.getObjectId(), storedOnly);
        agent.setValue(agent.oid("wlcNtpServerRowStatus").append("10.46.2.2"), new Integer32(1));

        // With false, the refresh adds the device's server and keeps the stored-only one.
        DiscoveryService.getInstance().refreshSwitchAndChildren(sw, false);
        assertEquals(Set.of("10.46.1.1", "10.46.2.2"), storedNtpServers(sw));

        // With true, on the controller re-read by id, the stored-only server is deleted and the
        // device's server stays.
        DiscoveryService.getInstance().refreshSwitchAndChildren(cs.getObjectById(Switch.class, id), true);
        assertEquals(Set.of("10.46.2.2"), storedNtpServers(sw));
    }

    /** A WLAN read from the controller is stored as discovered: removing it removes it from the controller too. */
    @Test
    void aWlanReadFromTheControllerIsRemovedFromItWhenDeleted() throws Exception {
        ConfigurationService cs = ConfigurationService.getInstance();
        Switch sw = cs.getObjectById(Switch.class, storedController());
        // Creates WLAN row 7 on the agent with its SSID.
        agent.setValue(agent.oid("cLWlanRowStatus").append(7), new Integer32(1));
        agent.setValue(agent.oid("bsnDot11EssSsid").append(7), new OctetString("wlan-46"));

        DiscoveryService.getInstance().refreshSwitchAndChildren(sw, false);
        List<WlanConfig> wlans = cs.getChildrenObjects(sw, WlanConfig.class);
        // The refresh stores exactly one WLAN under the controller.
        assertEquals(1, wlans.size());

        cs.deleteObject(wlans.get(0));
        // After the delete, the SSID cell for row 7 is gone from the agent.
        assertNull(agent.getValue(agent.oid("bsnDot11EssSsid").append(7)));
    }

    /** A port that an earlier refresh stored and the controller no longer has is removed from the database only. */
    @Test
    void refreshRemovesAPortTheControllerNoLongerHas() throws Exception {
        ConfigurationService cs = ConfigurationService.getInstance();
        Switch sw = cs.getObjectById(Switch.class, storedController());
        // The agent gets a port config row for port 1 only, with admin mode 1.
        TestController.row(agent, "wlcPortConfigEntry", new OID(new int[] { 1 }), "wlcPortConfigAdminMode",
                new Integer32(1));
        Port gone = new Port();
        gone.setPortNumber(2);
        gone.setProvisionState(2); // as discovered
        cs.addObject(sw.getObjectId(), gone);

        // Two refreshes with true, the second on the controller re-read by id; afterwards only
        // port 1 is stored.
        DiscoveryService.getInstance().refreshSwitchAndChildren(sw, true);
        DiscoveryService.getInstance().refreshSwitchAndChildren(cs.getObjectById(Switch.class, sw.getObjectId()), true);
        List<Port> ports = cs.getChildrenObjects(sw, Port.class);
        assertEquals(1, ports.size());
        assertEquals(1, ports.get(0).getPortNumber());
        // No admin mode cell for port 2 on the agent: removing the port wrote nothing to the
        // device.
        assertNull(agent.getValue(agent.oid("wlcPortConfigAdminMode").append(2)));
    }

    @Test
    void refreshStoresTheSingleInstanceChildrenWithTheirBandSettings() throws Exception {
        ConfigurationService cs = ConfigurationService.getInstance();
        Switch sw = cs.getObjectById(Switch.class, storedController());
        // the legacy beam forming and power threshold settings are kept per band (1: 802.11b, 2: 802.11a)
        for (int band = 1; band <= 2; band++) {
            // Band 1 gets beam forming 1 and threshold -71; band 2 gets beam forming 2 and
            // threshold -72.
            agent.setValue(agent.oid("cLApNwLegacyBeamForming").append(band), new Integer32(band));
            agent.setValue(agent.oid("cLApNwTxPowerThreshold").append(band), new Integer32(-70 - band));
        }

        DiscoveryService.getInstance().refreshSwitchAndChildren(sw, false);

        // Each single-instance child class must be stored exactly once under the controller; the
        // class name is the failure message.
        for (String single : new String[] { "Dot11aConfig", "Dot11bConfig", "TransferConfig", "Switching",
                "SwitchStats", "InventoryInfo", "Dot1dStp", "Dot11Config" }) {
            assertEquals(1, cs.getChildrenObjects(sw.getObjectId(), single).size(), single);
        }
        Dot11aConfig a = (Dot11aConfig) cs.getChildObject(sw, "Dot11aConfig");
        // The 802.11a object carries band 2's values (-72 and 2), and the 802.11b object carries
        // band 1's threshold of -71.
        assertEquals(-72, a.getTxPowerThreshold());
        assertEquals(2, a.getGlobalBeamForming());
        assertEquals(-71, ((Dot11bConfig) cs.getChildObject(sw, "Dot11bConfig")).getTxPowerThreshold());
    }
}

package com.cisco.server.services;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.cisco.server.TestDatabase;
import com.cisco.server.managedobjects.bridge.NtpServer;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.mediation.MediationConstants;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.mib.MibService;

import java.io.File;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OctetString;

import standin.controller.ControllerAgent;

/**
 * Jobs 14/18 against the controller stand-in: refreshing a controller from the device reads its
 * managed children (here its NTP servers) with it; a server the device has is added, one only
 * stored is kept, and deleted when the refresh deletes what the device no longer has.
 */
class DiscoveryServiceTest {

    private static ControllerAgent agent;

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

    private static Set<String> storedNtpServers(Switch sw) throws Exception {
        Set<String> addresses = new TreeSet<String>();
        for (NtpServer ntp : ConfigurationService.getInstance().getChildrenObjects(sw, NtpServer.class)) {
            addresses.add(ntp.getServerAddress());
        }
        return addresses;
    }

    @Test
    void refreshAddsTheDevicesChildrenAndDeletesMissingOnes() throws Exception {
        agent.setValue(agent.oid("agentInventoryProductVersion").append(0), new OctetString("6.0.182.0"));
        Switch sw = new Switch();
        sw.setDeviceIpAddress("127.0.0.1");
        sw.setSnmpPortNumber(agent.getPort());
        sw.setReadSnmpVersion(MediationConstants.SNMP_V2_PROPERTY_VALUE);
        sw.setWriteSnmpVersion(MediationConstants.SNMP_V2_PROPERTY_VALUE);
        sw.setReadCommunity("public");
        sw.setWriteCommunity("private");
        sw.setReadTimeout(2);
        sw.setReadRetries(1);
        sw.setReachable(true);
        ConfigurationService cs = ConfigurationService.getInstance();
        long id = cs.addObject(sw).getObjectId();
        sw = cs.getObjectById(Switch.class, id); // the stored controller, as the refresh jobs load it
        NtpServer storedOnly = new NtpServer();
        storedOnly.setDeviceIpAddress("127.0.0.1");
        storedOnly.setServerAddress("10.46.1.1");
        cs.addObject(sw.getObjectId(), storedOnly);
        agent.setValue(agent.oid("wlcNtpServerRowStatus").append("10.46.2.2"), new Integer32(1));

        DiscoveryService.getInstance().refreshSwitchAndChildren(sw, false);
        assertEquals(Set.of("10.46.1.1", "10.46.2.2"), storedNtpServers(sw));

        DiscoveryService.getInstance().refreshSwitchAndChildren(cs.getObjectById(Switch.class, id), true);
        assertEquals(Set.of("10.46.2.2"), storedNtpServers(sw));
    }
}

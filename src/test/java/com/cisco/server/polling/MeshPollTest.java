/*
 * Runs the mesh polls of the XML definitions against a local ControllerAgent and checks what the
 * server stores. start() brings up the agent and the server services once, then stores a reachable
 * controller and refreshes it with its children. Each test writes MIB table rows into the agent
 * through row() and lets discoverAp() store the mesh AP with the Wireless Status poll. It then
 * runs a named poll through PollDefinitionsTest.runXmlDefinedTask and reads the results back with
 * one(). Random MAC addresses keep the tests apart, since they share one agent and one database,
 * and one() takes the latest row when a poll has run more than once.
 */
package com.cisco.server.polling;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.scheduler.OnDemandSchedule;
import com.cisco.common.scheduler.TaskScheduler;
import com.cisco.common.task.TaskKey;
import com.cisco.server.TestController;
import com.cisco.server.TestDatabase;
import com.cisco.server.faultmanagement.NmsEventToNmsAlertCorrelator;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.managedobjects.lrad.LradIfDot11n;
import com.cisco.server.managedobjects.lrad.LradMeshNeighbors;
import com.cisco.server.managedobjects.lrad.LradMeshNode;
import com.cisco.server.managedobjects.lrad.LradMeshStrandedAp;
import com.cisco.server.managedobjects.lrad.LradMeshStrandedDetectingAp;
import com.cisco.server.managedobjects.lrad.ParentMeshLink;
import com.cisco.server.managedobjects.mesh.MeshPacketQueueStats;
import com.cisco.server.managedobjects.report.BridgeLinkStats;
import com.cisco.server.managedobjects.report.MeshPacketQueueStatsTrendData;
import com.cisco.server.mediation.MediationConstants;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.DiscoveryService;
import com.cisco.server.services.EventService;
import com.cisco.server.services.MediationService;
import com.cisco.server.services.PersistenceService;
import com.cisco.server.services.ProductService;
import com.cisco.server.util.task.ScheduledTaskPersister;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.mib.MibService;
import com.lorrono.common.mib.lib.ObjectType;
import com.lorrono.common.mib.xml.MibServiceXml;

import java.io.File;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.snmp4j.smi.Counter32;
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
 * The mesh polls defined in polling/conf XML, run as the server schedules them against
 * the controller stand-in: Mesh Node Status keeps each mesh AP's neighbors, the stranded APs they
 * show and the per-minute rates of links and packet queues; Mesh Link Status keeps each AP's link
 * to its parent with its packet error rate; 802.11n Radio Status keeps a mesh AP radio's channel
 * bandwidth. The mesh APs are found by the Wireless Status poll.
 */
class MeshPollTest {

    /**
     * Shared by every test: started once in start() and stopped in stop().
     */
    private static ControllerAgent agent;


    @BeforeAll
    static void start() throws Exception {
        // The directory that holds SNMPv2-MIB.my serves as the MIB root for the agent, for the
        // MibService and for row().
        File mibs = new File(MeshPollTest.class.getClassLoader().getResource("mibs/SNMPv2-MIB.my").toURI())
                .getParentFile();
        // row() reads this property back to load BSN-REF-MIB.
        System.setProperty("mibs.root", mibs.getAbsolutePath());
        agent = new ControllerAgent(mibs.getAbsolutePath());
        // Offset 27 from the base port keeps this agent apart from the one PollDefinitionsTest
        // starts at offset 29.
        agent.start(Integer.getInteger(ControllerAgent.PORT_SETTING, ControllerAgent.DEFAULT_PORT) + 27);
        // The agent reports the same software version that the Switch below is stored with.
        agent.setValue(agent.oid("agentInventoryProductVersion").append(0), new OctetString("6.0.182.0"));

        // Services are created in dependency order: the schema before persistence, and the MIB
        // service class before the MIB service. Mediation and persistence come before the
        // EventService, which takes both.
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
        ConfigurationService.getInstance().initializeDefaultInstances(); // as the server starts: the root service domain
        // The scheduler comes last; discoverAp and runXmlDefinedTask schedule and run their tasks
        // on it.
        TaskScheduler.createInstance(2, 60, ScheduledTaskPersister.getInstance());

        Switch sw = TestController.switchOf(agent);
        sw.setReachable(true);
        sw.setProductVersion("6.0.182.0");
        // addObject assigns the id that is used to read the stored Switch back for the refresh.
        long id = ConfigurationService.getInstance().addObject(sw).getObjectId();
        for (int band = 1; band <= 2; band++) { // the band settings a controller holds per band
            // Each band number is appended as a single sub-identifier, giving rows .1 and .2.
            agent.setValue(agent.oid("cLApNwLegacyBeamForming").append(band), new Integer32(1));
            agent.setValue(agent.oid("cLApNwTxPowerThreshold").append(band), new Integer32(-70));
        }
        // added, as the server adds a controller: refreshed with its children from the controller
        DiscoveryService.getInstance().refreshSwitchAndChildren(
                ConfigurationService.getInstance().getObjectById(Switch.class, id), false);
    }

    @AfterAll
    static void stop() throws Exception {
        agent.stop();
    }

    @Test
    void meshNodeStatusKeepsStrandedApsAndTheRatesSinceTheLastPoll() throws Exception {
        String ap = mac(1);
        String parent = mac(2);
        String stranded = mac(3);
        ConfigurationService cs = ConfigurationService.getInstance();
        Lrad lrad = discoverAp(ap);
        // The node reports routing state sync, which the poll stores as routing state 3.
        row("bsnMeshNodeEntry", index(ap), "bsnMeshNodeRoutingState", new OctetString("sync"));
        // First readings for the link to the parent: 1000 packets transmitted, 950 successful.
        neighbor(ap, parent, 0, 1000, 950);
        // A type 2 neighbor whose MAC no stored AP has. The poll keeps it as a stranded AP in
        // state 1, with this AP recorded as the detecting one and its SNR of 21.
        row("bsnMeshNeighsEntry", index(ap, stranded), "bsnMeshNeighsType", new Integer32(2),
                "bsnMeshNeighsLinkSnr", new Integer32(21));
        // The packet queue row's index is the AP's six sub-identifiers followed by queue 1.
        OID queue = index(ap).append(1);
        row("clMeshPacketQueueStatsEntry", queue, "clMeshPacketQueuePacketsDropped", new Counter32(120));

        PollDefinitionsTest.runXmlDefinedTask("Mesh Node Status");

        assertEquals(3, ((LradMeshNode) one(LradMeshNode.class, ap)).getRoutingState());
        LradMeshStrandedAp strandedAp = (LradMeshStrandedAp) one(LradMeshStrandedAp.class, stranded);
        assertEquals(1, strandedAp.getState());
        LradMeshStrandedDetectingAp detecting = (LradMeshStrandedDetectingAp) one(LradMeshStrandedDetectingAp.class,
                stranded);
        assertEquals(ap, detecting.getDetectingMacAddress());
        assertEquals(21, detecting.getNeighborLinkSnr());
        assertEquals(strandedAp.getObjectId(), detecting.getParentId());
        LradMeshNeighbors link = (LradMeshNeighbors) one(LradMeshNeighbors.class, ap, parent);
        assertEquals(lrad.getObjectId(), link.getParentId());

        // the readings stored three minutes ago, the counters grown since
        link.setEventTime(link.getEventTime() - 180000);
        // Both rows are backdated by 180000 ms, which is three minutes, and saved, so the next
        // poll divides the counters' growth by three minutes.
        cs.updateObject(link);
        MeshPacketQueueStats stats = (MeshPacketQueueStats) one(MeshPacketQueueStats.class, ap);
        stats.setEventTime(stats.getEventTime() - 180000);
        cs.updateObject(stats);
        // Worked numbers for the second poll: (1600 - 1000) / 3 = 200 packets per minute, (1600 -
        // 1584) / 1600 = 1.0 percent errors, and dropped packets (210 - 120) / 3 = 30 per minute.
        neighbor(ap, parent, 0, 1600, 1584);
        row("clMeshPacketQueueStatsEntry", queue, "clMeshPacketQueuePacketsDropped", new Counter32(210));

        PollDefinitionsTest.runXmlDefinedTask("Mesh Node Status");

        BridgeLinkStats linkStats = (BridgeLinkStats) one(BridgeLinkStats.class, ap, parent);
        assertEquals(200, linkStats.getMeshNeighTotalTxPktsPerMinute());
        assertEquals(1.0, linkStats.getMeshPacketErrorRate(), 0.001);
        assertEquals(30, ((MeshPacketQueueStatsTrendData) one(MeshPacketQueueStatsTrendData.class, ap))
                .getPacketQueuePacketsDroppedPerMinute());
    }

    @Test
    void meshNodeStatusKeepsAKnownApWithoutControllerAsStranded() throws Exception {
        String ap = mac(7);
        String known = mac(8);
        discoverAp(ap);
        Lrad lost = new Lrad(); // an AP the server knows that no controller holds
        lost.setMacAddress(known);
        // The AP is stored with no controller. The asserts expect it to be kept as stranded in
        // state 0, whereas the unknown MAC of the test above is kept in state 1.
        ConfigurationService.getInstance().addObject(lost);
        // Only the type column is given; every other column of the row keeps row()'s defaults.
        row("bsnMeshNeighsEntry", index(ap, known), "bsnMeshNeighsType", new Integer32(2));

        PollDefinitionsTest.runXmlDefinedTask("Mesh Node Status");

        assertEquals(0, ((LradMeshStrandedAp) one(LradMeshStrandedAp.class, known)).getState());
        assertEquals(ap, ((LradMeshStrandedDetectingAp) one(LradMeshStrandedDetectingAp.class, known))
                .getDetectingMacAddress());
    }

    @Test
    void meshLinkStatusKeepsTheLinkToTheParentWithItsErrorRate() throws Exception {
        String ap = mac(4);
        String parent = mac(5);
        Lrad lrad = discoverAp(ap);
        LradMeshNode node = (LradMeshNode) one(LradMeshNode.class, ap);
        // discoverAp reported the node in state maint, which is stored as 5, with the AP as its
        // parent.
        assertEquals(5, node.getRoutingState());
        assertEquals(lrad.getObjectId(), node.getParentId());
        // 1000 transmitted and 950 successful gives 50 / 1000, the packet error rate of 5 that the
        // assertion expects.
        neighbor(ap, parent, 0, 1000, 950);

        PollDefinitionsTest.runXmlDefinedTask("Mesh Link Status");

        ParentMeshLink link = (ParentMeshLink) one(ParentMeshLink.class, ap);
        assertEquals(parent, link.getMacAddressNeigh());
        assertEquals(5, link.getPacketErrorRate());
        assertEquals(node.getObjectId(), link.getParentId());
    }

    @Test
    void dot11nRadioStatusKeepsTheChannelBandwidthTheControllerReports() throws Exception {
        String ap = mac(6);
        OID radio = index(ap).append(1);
        // The radio row, indexed by the AP's index plus slot 1, reports bandwidth 3 before
        // discovery.
        row("cLApDot11IfEntry", radio, "cLApDot11IfType", new Integer32(2), "cLAp11nChannelBandwidth", new Integer32(3));
        discoverAp(ap);
        // The bandwidth changes to 4 after discovery, so an asserted 4 can only come from the
        // 802.11n poll.
        agent.setValue(agent.oid("cLAp11nChannelBandwidth").append(radio), new Integer32(4));

        PollDefinitionsTest.runXmlDefinedTask("802.11n Radio Status");

        assertEquals(4, ((LradIfDot11n) one(LradIfDot11n.class, ap)).getChannelBW());
    }

    private static String mac(int n) {
        // Three random middle octets keep the APs of different tests and runs apart in the shared
        // database and agent. The last octet is n, so mac(3) ends in :03.
        return String.format("00:27:%02x:%02x:%02x:%02x", (int) (Math.random() * 256), (int) (Math.random() * 256),
                (int) (Math.random() * 256), n);
    }

    private static OID index(String... macs) {
        OID oid = new OID();
        for (String mac : macs) {
            // Each MAC's six bytes become six sub-identifiers with no length prefix, so two MACs
            // give the twelve-part index that the neighbor rows use.
            oid.append(new OID(OctetString.fromHexString(mac, ':').toSubIndex(true).getValue()));
        }
        return oid;
    }

    /**
     * The controller reports the mesh AP with two radios, in its maintenance routing state; the
     * Wireless Status poll stores it.
     */
    private static Lrad discoverAp(String mac) throws Exception {
        // The AP row sets name, Ethernet MAC, two slots and software version; the other bsnAPEntry
        // columns take row()'s defaults.
        row("bsnAPEntry", index(mac), "bsnAPName", new OctetString("mesh-" + mac), "bsnAPEthernetMacAddress",
                OctetString.fromHexString(mac, ':'), "bsnAPNumOfSlots", new Integer32(2), "bsnAPSoftwareVersion",
                new OctetString("6.0.182.0"));
        // Slot 0 is type 1 on channel 1 and slot 1 is type 2 on channel 36, each indexed by the
        // AP's index plus the slot.
        for (int slot = 0; slot <= 1; slot++) {
            row("bsnAPIfEntry", index(mac).append(slot), "bsnAPIfType", new Integer32(slot + 1),
                    "bsnAPIfPhyChannelNumber", new Integer32(slot == 0 ? 1 : 36));
        }
        row("bsnMeshNodeEntry", index(mac), "bsnMeshNodeRoutingState", new OctetString("maint"));
        PollLradStatus wirelessStatus = new PollLradStatus();
        // Every test calls this method, so the on-demand task is scheduled only when a call finds
        // it missing.
        if (!TaskScheduler.getInstance().taskIsScheduled(wirelessStatus.getKey())) {
            TaskScheduler.getInstance().schedule(wirelessStatus, new OnDemandSchedule(), true);
        }
        // The poll runs synchronously, so the Lrad is stored by the time one() queries for it.
        TaskScheduler.getInstance().executeNow(new TaskKey[] { wirelessStatus.getKey() }, "mesh-test",
                TaskScheduler.EXEC_SYNCHRONOUS);
        return (Lrad) one(Lrad.class, mac);
    }

    /** The stand-in reports the neighbor of the AP with these transmit counters. */
    private static void neighbor(String ap, String neighbor, int type, long total, long success) throws Exception {
        row("bsnMeshNeighsEntry", index(ap, neighbor), "bsnMeshNeighsType", new Integer32(type),
                "bsnMeshNeighsTotalTxPkts", new Counter32(total), "bsnMeshNeighsSuccessTxPkts", new Counter32(success));
    }

    /** The stand-in reports a table row: every column of the entry, the named ones with the values given. */
    private static void row(String entry, OID index, Object... values) throws Exception {
        OID entryOid = agent.oid(entry);
        String[] mibsRoot = { System.getProperty("mibs.root") };
        // BSN-REF-MIB is loaded afresh from the mibs.root directory on every call, and its object
        // types supply the entry's columns.
        for (ObjectType t : MibServiceXml.loadMibs(null, mibsRoot, new String[] { "BSN-REF-MIB" }).lookupMib("BSN-REF-MIB")
                .getObjectTypes()) {
            OID column = t.getValue();
            // The columns are the object types exactly one sub-identifier below the entry;
            // not-accessible ones are left out.
            if (column.size() != entryOid.size() + 1 || !column.startsWith(entryOid)
                    || "not-accessible".equals(t.getAccess())) {
                continue;
            }
            Variable value = "MacAddress".equals(t.getSyntax()) ? new OctetString(new byte[6])
                    : "InetAddress".equals(t.getSyntax()) ? new OctetString(new byte[4])
                    : "IpAddress".equals(t.getBaseSyntax()) ? new IpAddress("0.0.0.0")
                    : t.getBaseSyntax().startsWith("INTEGER") || "Integer32".equals(t.getBaseSyntax()) ? new Integer32(1)
                    : "Counter32".equals(t.getBaseSyntax()) ? new Counter32(0)
                    : "Gauge32".equals(t.getBaseSyntax()) ? new Gauge32(0)
                    : "Unsigned32".equals(t.getBaseSyntax()) ? new UnsignedInteger32(0)
                    : "TimeTicks".equals(t.getBaseSyntax()) ? new TimeTicks(0) : new OctetString("");
            // values holds name/value pairs, and a name given twice ends up with its last value.
            for (int i = 0; i < values.length; i += 2) {
                if (t.getName().equals(values[i])) {
                    value = (Variable) values[i + 1];
                }
            }
            // append changes the OID it is called on, so the MIB's column OID is copied first.
            agent.setValue(new OID(column).append(index), value);
        }
    }

    /** The object of the class with the MAC address (and the neighbor's, when given) stored last. */
    private static ManagedObject one(Class<?> type, String mac, String... neighbor) throws Exception {
        QueryCriteria qc = new QueryCriteria(type);
        // When a neighbor MAC is given, a row must match both ends of the link.
        qc.setExpression(neighbor.length == 0 ? Exprs.eq("macAddress", mac)
                : Exprs.eq("macAddress", mac).and(Exprs.eq("macAddressNeigh", neighbor[0])));
        ManagedObject last = null;
        for (Object row : ConfigurationService.getInstance().getObjectsByQuery(qc)) {
            // Several polls can store rows for the same MAC, so the highest object id is taken as
            // the latest.
            if (last == null || ((ManagedObject) row).getObjectId() > last.getObjectId()) {
                last = (ManagedObject) row;
            }
        }
        assertNotNull(last, type.getSimpleName() + " of " + mac);
        return last;
    }
}

/*
 * Starts one SNMP controller agent on a port 20 above the configured or default one, then builds
 * the schema, the services and the station cache once for all tests. Each test writes rows into
 * the agent with associate or station, makes sure the controller is stored, runs PollClientStatus
 * and waits for the rows that worker threads store. The static agent and controller fields are
 * shared state. One test replaces the agent with a fresh one on the same port, and another deletes
 * the controller and clears the field so it is stored again on next use. A session is open when
 * its sessionEndTime is Long.MAX_VALUE.
 */
package com.cisco.server.clients;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.TestController;
import com.cisco.server.TestDatabase;
import com.cisco.server.faultmanagement.NmsEventToNmsAlertCorrelator;
import com.cisco.server.managedobjects.bridge.Port;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.report.ClientCount;
import com.cisco.server.managedobjects.report.ClientSessionInfo;
import com.cisco.server.managedobjects.wlan.BsnMobileStation;
import com.cisco.server.mediation.MediationConstants;
import com.cisco.server.polling.PollClientStatus;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.DiscoveryService;
import com.cisco.server.services.EventService;
import com.cisco.server.services.MediationService;
import com.cisco.server.services.OnDemandPollingService;
import com.cisco.server.services.PersistenceService;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.mib.MibService;
import com.lorrono.common.mib.lib.Mib;
import com.lorrono.common.mib.lib.ObjectType;
import com.lorrono.common.mib.xml.MibServiceXml;

import java.io.File;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.snmp4j.smi.Counter32;
import org.snmp4j.smi.Counter64;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.TimeTicks;
import org.snmp4j.smi.UnsignedInteger32;
import org.snmp4j.smi.Variable;

import standin.controller.ControllerAgent;

/**
 * Against the controller stand-in and PostgreSQL (started by .ci/run): a station
 * associated on the controller is found by the client status poll, stored, given an open client
 * session and counted for its controller.
 */
class ClientStatusPollTest {

    /**
     * Replaced during one test by a fresh agent on the same port, so later tests use whatever that
     * agent holds.
     */
    private static ControllerAgent agent;

    /**
     * Kept, so that the replacement agent and associate load the same MIB directory the services
     * were given.
     */
    private static String mibsRoot;

    /**
     * Null until first stored. It is set back to null when a test deletes the controller, so
     * storedController adds it again.
     */
    private static Switch controller;

    @BeforeAll
    static void start() throws Exception {
        // The MIB directory is found from a file known to be in it. Its absolute path is set as
        // mibs.root, which TestController.row reads.
        File mibs = new File(ClientStatusPollTest.class.getClassLoader().getResource("mibs/SNMPv2-MIB.my").toURI())
                .getParentFile();
        mibsRoot = mibs.getAbsolutePath();
        System.setProperty("mibs.root", mibsRoot);
        agent = new ControllerAgent(mibs.getAbsolutePath());
        // The port is 20 above the configured or default value. TestController.switchOf copies the
        // agent's port into the stored controller, and the replacement agent later starts on the
        // same port, so the stored record still reaches it.
        agent.start(Integer.getInteger(ControllerAgent.PORT_SETTING, ControllerAgent.DEFAULT_PORT) + 20);

        TestDatabase.createSchema();
        PersistenceService.createInstance();
        ConfigurationService.createInstance();
        MibService.setServiceClass("com.lorrono.common.mib.xml.MibServiceXml");
        MibService.createInstance(AesLogImpl.getInstance(), new String[] { mibs.getAbsolutePath() },
                MediationConstants.ALL_MIBS);
        MediationService.createInstance();
        EventService.createInstance(MediationService.getInstance(), PersistenceService.getInstance(),
                new NmsEventToNmsAlertCorrelator()); // as the server starts: a controller's delete clears its alarms
        // Built after the services it reads from exist. Tests call it again to act as a server
        // start.
        StationCache.getInstance().initializeCache();
        OnDemandPollingService.getInstance();
    }

    @AfterAll
    static void stop() throws Exception {
        agent.stop();
    }

    /** A station associated on the controller, as the controller holds it: every column has a value. */
    private static void associate(String index, String ssid) throws Exception {
        // For every readable column of bsnMobileStationEntry, a typed empty value is written
        // first, so the poll finds no column missing. The explicit values set below then overwrite
        // some of those columns.
        OID entry = agent.oid("bsnMobileStationEntry");
        for (Mib mib : MibServiceXml.loadMibs(null, new String[] { mibsRoot }, MediationConstants.ALL_MIBS).getMibs()) {
            for (ObjectType t : mib.getObjectTypes()) {
                if (t.getValue() != null && t.getValue().size() == entry.size() + 1 && t.getValue().startsWith(entry)
                        && !"not-accessible".equals(t.getAccess())) {
                    station(t.getName(), index, emptyValue(t.getSyntax(), t.getBaseSyntax()));
                }
            }
        }
        // The AP MAC is parsed with ':' as its separator. Slot 1, the SSID, status 3 and protocol
        // 2 are what the tests later assert or count.
        station("bsnMobileStationAPMacAddr", index, OctetString.fromHexString("00:20:00:00:00:0a", ':'));
        station("bsnMobileStationAPIfSlotId", index, new Integer32(1));
        station("bsnMobileStationSsid", index, new OctetString(ssid));
        station("bsnMobileStationStatus", index, new Integer32(3));
        station("bsnMobileStationSecurityPolicyStatus", index, new Integer32(0));
        station("bsnMobileStationProtocol", index, new Integer32(2));
    }

    /** The controller stored once (its address is unique among the stored controllers). */
    private static Switch storedController() throws Exception {
        // The controller is stored only on first use, because the address must stay unique among
        // stored controllers. Later calls return the cached object, which can be stale; callers
        // that need current fields reload it by id.
        if (controller == null) {
            Switch sw = TestController.switchOf(agent);
            sw.setReachable(true);
            controller = (Switch) ConfigurationService.getInstance().addObject(sw);
        }
        return controller;
    }

    @Test
    void associatedStationGetsASessionAndIsCounted() throws Exception {
        String mac = "00:20:aa:bb:cc:01";
        // The row index is the MAC in decimal bytes: 00:20:aa:bb:cc:01 gives .0.32.170.187.204.1.
        // This is how the query by clientMacAddress below matches the polled station.
        associate(".0.32.170.187.204.1", "wlan-20");
        storedController();

        PollClientStatus task = new PollClientStatus();
        // setRunWait is called before every run, including repeat runs of the same task object.
        task.setRunWait("test");
        task.run();

        List sessions = waitFor(new QueryCriteria(ClientSessionInfo.class)
                .setExpression(Exprs.eq("clientMacAddress", mac)));
        assertFalse(sessions.isEmpty(), "session stored");
        ClientSessionInfo session = (ClientSessionInfo) sessions.get(0);
        assertEquals("wlan-20", session.getSsId());
        // The session's controller address is the loopback address that switchOf took from the
        // agent.
        assertEquals("127.0.0.1", session.getControllerIpAddress());

        // the next cycle: nothing changed on the controller, the clients are counted
        task.setRunWait("test");
        task.run();
        List counts = waitFor(new QueryCriteria(ClientCount.class)
                .setExpression(Exprs.eq("type", 0).and(Exprs.eq("key", "127.0.0.1"))));
        assertFalse(counts.isEmpty(), "controller count stored");
        // Protocol 2, set by associate, is counted in getProtocolbCount. The count row is keyed by
        // type 0 and the controller address.
        assertEquals(1, ((ClientCount) counts.get(0)).getProtocolbCount());
    }

    @Test
    void aReturningStationIsUpdatedNotStoredAgain() throws Exception {
        String mac = "00:20:aa:bb:cc:04";
        Switch sw = storedController();
        // the station as stored from its last visit: gone from the controller since
        BsnMobileStation former = new BsnMobileStation();
        former.setDeviceIpAddress("127.0.0.1");
        former.setMacAddress(mac);
        former.setStatus(5);
        // The station is stored under the controller with status 5 before the poll. The poll must
        // find this row by MAC and update it instead of adding a second one.
        long id = ConfigurationService.getInstance().addObject(sw.getObjectId(), former).getObjectId();
        associate(".0.32.170.187.204.4", "wlan-4");
        // Overrides the protocol 2 that associate wrote, so this station adds nothing to the
        // 802.11b count another test checks.
        station("bsnMobileStationProtocol", ".0.32.170.187.204.4", new Integer32(1)); // not counted as 802.11b

        PollClientStatus task = new PollClientStatus();
        task.setRunWait("test");
        task.run();

        QueryCriteria query = new QueryCriteria(BsnMobileStation.class).setExpression(Exprs.eq("macAddress", mac));
        List stored = ConfigurationService.getInstance().getObjectsByQuery(query);
        // Re-queries every 500 ms, up to 60 times (30 s), until the stored status becomes 3, since
        // the update happens on a worker thread.
        for (int i = 0; i < 60 && ((BsnMobileStation) stored.get(0)).getStatus() != 3; i++) {
            Thread.sleep(500);
            stored = ConfigurationService.getInstance().getObjectsByQuery(query);
        }
        assertEquals(1, stored.size());
        BsnMobileStation station = (BsnMobileStation) stored.get(0);
        // The same object id shows that the row was updated rather than replaced.
        assertEquals(id, station.getObjectId());
        assertEquals(3, station.getStatus());
        assertEquals("wlan-4", station.getSsId());
    }

    /**
     * Two clients the poll stored, one of which leaves the controller (it restarts), and its ports:
     * the controller's update reaches it and keeps the rows of the clients and ports it still holds.
     */
    @Test
    void controllerWhoseStoredClientLeftIsUpdated() throws Exception {
        ConfigurationService cs = ConfigurationService.getInstance();
        Switch sw = cs.getObjectById(Switch.class, storedController().getObjectId());
        // Port 1 is written before the refresh, so the refresh stores at least one port row to
        // count.
        port(1);
        DiscoveryService.getInstance().refreshSwitchAndChildren(sw, false); // as the server adds it
        associate(".0.32.170.187.204.5", "wlan-5");
        associate(".0.32.170.187.204.6", "wlan-6");
        PollClientStatus task = new PollClientStatus();
        task.setRunWait("test");
        task.run();
        QueryCriteria left = new QueryCriteria(BsnMobileStation.class).setExpression(
                Exprs.eq("macAddress", "00:20:aa:bb:cc:05"));
        QueryCriteria stays = new QueryCriteria(BsnMobileStation.class).setExpression(
                Exprs.eq("macAddress", "00:20:aa:bb:cc:06"));
        // Both stations must be stored before the agent is replaced. Otherwise the test would not
        // show that station 5 left.
        assertFalse(waitFor(left).isEmpty() || waitFor(stays).isEmpty(), "clients stored");
        int ports = cs.getObjectsByQuery(new QueryCriteria(Port.class)).size();
        assertTrue(ports > 0, "ports stored");
        // A new agent holds none of the old values. Only station 6 and port 1 are written again,
        // so station 5 has left the controller while its row is still stored.
        agent.stop();
        agent = new ControllerAgent(mibsRoot);
        agent.start(Integer.getInteger(ControllerAgent.PORT_SETTING, ControllerAgent.DEFAULT_PORT) + 20);
        associate(".0.32.170.187.204.6", "wlan-6");
        port(1);

        Switch stored = cs.getObjectById(Switch.class, sw.getObjectId());
        stored.setSwitchLocation("floor 5");
        // This both stores the location and provisions it. The assertions check the stored field
        // and also the agent's sysLocation.0, then confirm the port count and station 6's row are
        // unchanged.
        cs.updateAndProvisionObject(stored);

        assertEquals("floor 5", cs.getObjectById(Switch.class, sw.getObjectId()).getSwitchLocation());
        assertEquals("floor 5", agent.getValue(agent.oid("sysLocation").append(0)).toString());
        assertEquals(ports, cs.getObjectsByQuery(new QueryCriteria(Port.class)).size());
        assertEquals(1, cs.getObjectsByQuery(stays).size());

        // the next cycle takes the one that left as it takes any client that left
        task.setRunWait("test");
        task.run();
        List gone = cs.getObjectsByQuery(left);
        // The next poll marks the departed station with status 5. The loop waits up to 30 s for
        // it, while the station still on the controller keeps status 3.
        for (int i = 0; i < 60 && ((BsnMobileStation) gone.get(0)).getStatus() != 5; i++) {
            Thread.sleep(500);
            gone = cs.getObjectsByQuery(left);
        }
        assertEquals(5, ((BsnMobileStation) gone.get(0)).getStatus());
        assertEquals(3, ((BsnMobileStation) cs.getObjectsByQuery(stays).get(0)).getStatus());
    }

    /** A deleted controller's clients are left with no open session, and a restart leaves none open. */
    @Test
    void clientSessionsEndWhenTheControllerIsDeletedAndAtServerStart() throws Exception {
        String mac = "00:20:aa:bb:cc:07";
        associate(".0.32.170.187.204.7", "wlan-7");
        QueryCriteria open = new QueryCriteria(ClientSessionInfo.class).setExpression(
                Exprs.eq("clientMacAddress", mac).and(Exprs.eq("sessionEndTime", Long.MAX_VALUE)));
        PollClientStatus task = new PollClientStatus();
        // Round 0 stores the controller, polls, then deletes it; right after the delete, no open
        // session is left. Round 1 stores the controller again and polls. The single open session
        // then shows that the earlier one was ended, not reused.
        for (int round = 0; round < 2; round++) {
            storedController();
            task.setRunWait("test");
            task.run();
            assertEquals(1, waitFor(open).size());
            if (round == 0) {
                ConfigurationService.getInstance().deleteObject(
                        ConfigurationService.getInstance().getObjectById(Switch.class, controller.getObjectId()));
                controller = null;
                assertEquals(0, ConfigurationService.getInstance().getObjectsByQuery(open).size());
            }
        }

        // Run again as at server start: afterwards no session of any client is open.
        StationCache.getInstance().initializeCache(); // as the server starts
        assertEquals(0, ConfigurationService.getInstance().getObjectsByQuery(new QueryCriteria(ClientSessionInfo.class)
                .setExpression(Exprs.eq("sessionEndTime", Long.MAX_VALUE))).size());
    }

    /** A client on its controller across a restart: the old session closed for it, one new one open. */
    @Test
    void clientStayingAcrossARestartGetsOneNewSession() throws Exception {
        String mac = "00:20:aa:bb:cc:08";
        associate(".0.32.170.187.204.8", "wlan-8");
        storedController();
        QueryCriteria open = new QueryCriteria(ClientSessionInfo.class).setExpression(
                Exprs.eq("clientMacAddress", mac).and(Exprs.eq("sessionEndTime", Long.MAX_VALUE)));
        PollClientStatus task = new PollClientStatus();
        task.setRunWait("test");
        task.run();
        // The open session before the restart is kept so its id and end reason can be compared
        // afterwards.
        ClientSessionInfo before = (ClientSessionInfo) waitFor(open).get(0);

        StationCache.getInstance().initializeCache(); // as the server starts
        task.setRunWait("test");
        task.run();

        List sessions = waitFor(open);
        assertEquals(1, sessions.size());
        // A different id shows that a new session was opened for the same client. The old one was
        // closed with the restart reason text.
        assertNotEquals(before.getObjectId(), ((ClientSessionInfo) sessions.get(0)).getObjectId());
        assertEquals("WCS restarted", ConfigurationService.getInstance()
                .getObjectById(ClientSessionInfo.class, before.getObjectId()).getReasonMsg());
    }

    /** A client that roams to another controller: its old session ends at the roam and stays so. */
    @Test
    void roamToAnotherControllerEndsTheOldSessionAtTheRoam() throws Exception {
        String mac = "00:20:aa:bb:cc:09";
        // The roam time is set one minute in the past. The first controller's session starts a
        // minute before it, the second starts at the roam, and a later poll of the second
        // controller comes 30 s after.
        long roam = System.currentTimeMillis() - 60000;
        ClientSessionManager sessions = ClientSessionManager.getInstance();
        sessions.updateSession(client("127.0.0.3", mac, "00:20:00:00:00:0b"), null, null, roam - 60000);
        sessions.updateSession(client("127.0.0.4", mac, "00:20:00:00:00:0c"), null, null, roam);
        sessions.updateSession(client("127.0.0.4", mac, "00:20:00:00:00:0c"), null, null, roam + 30000); // next poll

        List old = ConfigurationService.getInstance().getObjectsByQuery(new QueryCriteria(ClientSessionInfo.class)
                .setExpression(Exprs.eq("clientMacAddress", mac).and(Exprs.eq("controllerIpAddress", "127.0.0.3"))));
        // The old session ends at the roam time (roam), not at the later poll's time (roam +
        // 30000).
        assertEquals(roam, ((ClientSessionInfo) old.get(0)).getSessionEndTime());
    }

    /** A client associated on an AP of the given controller, as its poll reports it. */
    private static BsnMobileStation client(String controllerIp, String mac, String ap) {
        BsnMobileStation client = new BsnMobileStation();
        client.setDeviceIpAddress(controllerIp);
        client.setMacAddress(mac);
        client.setIpAddress("10.0.0.9");
        client.setLradMacAddr(ap);
        client.setLradIfSlotId(1);
        client.setSsId("wlan-9");
        client.setStatus(3);
        client.setProtocol(2);
        return client;
    }

    /**
     * MacAddress is tested against the declared syntax before any base type, so its columns get 6
     * zero bytes instead of an empty string. Unsigned32 and Gauge32 both give an UnsignedInteger32
     * of 0. Any other base type falls through to an empty OctetString.
     */
    private static Variable emptyValue(String syntax, String base) {
        if ("MacAddress".equals(syntax)) {
            return new OctetString(new byte[6]);
        } else if ("IpAddress".equals(base)) {
            return new IpAddress("0.0.0.0");
        } else if ("INTEGER".equals(base) || "Integer32".equals(base)) {
            return new Integer32(0);
        } else if ("Unsigned32".equals(base) || "Gauge32".equals(base)) {
            return new UnsignedInteger32(0);
        } else if ("Counter32".equals(base)) {
            return new Counter32(0);
        } else if ("Counter64".equals(base)) {
            return new Counter64(0);
        } else if ("TimeTicks".equals(base)) {
            return new TimeTicks(0);
        }
        return new OctetString();
    }

    /** A port of the controller, enabled and up. */
    private static void port(int number) {
        // All three columns of the given row are set to 1.
        for (String column : new String[] { "wlcPortConfigAdminMode", "wlcPortConfigOperStatus", "wlcPortConfigIfIndex" }) {
            agent.setValue(agent.oid(column).append(number), new Integer32(1));
        }
    }

    private static void station(String column, String index, Variable value) {
        // The index begins with a dot, so adding it to the column's dotted OID gives the full
        // instance OID.
        agent.setValue(new OID(agent.oid(column).toDottedString() + index), value);
    }

    /** The stored rows, waited for up to 30 s (clients are processed and counted on worker threads). */
    private static List waitFor(QueryCriteria query) throws Exception {
        // If nothing appears within the wait, the last empty result is returned, and the caller's
        // assertion reports the failure.
        List found = ConfigurationService.getInstance().getObjectsByQuery(query);
        for (int i = 0; i < 60 && found.isEmpty(); i++) {
            Thread.sleep(500);
            found = ConfigurationService.getInstance().getObjectsByQuery(query);
        }
        return found;
    }
}

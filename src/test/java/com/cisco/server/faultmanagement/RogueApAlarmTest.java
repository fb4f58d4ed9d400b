/*
 * Three tests drive the rogue alarm path from start to finish. In two of them a controller agent
 * sends rogue traps over loopback UDP to a trap port the server registers. In the third the "Rogue
 * AP" poll reads rogue records from a location server that is synchronized with a stored Switch.
 * Each test then polls the store until the expected RogueApAlert appears, because trap and poll
 * handling finish asynchronously. start must run first, since its MIB directory builds every
 * ControllerAgent. The trap tests deregister their port and stop their agent in finally, so a
 * failed assertion leaves neither behind.
 */
package com.cisco.server.faultmanagement;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.events.EventServices;
import com.cisco.server.managedobjects.alerts.RogueApAlert;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.report.RogueApHistoryData;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.EventService;

import com.cisco.server.location.LocationService;
import com.cisco.server.location.SyncMultiRecord;
import com.cisco.server.managedobjects.location.ServerEngine;
import com.cisco.server.polling.driver.PollDriver;
import com.cisco.server.polling.driver.PollTask;
import com.lorrono.client.LocationServerStandIn;
import com.lorrono.datamodel.core.AesSwitch;
import com.lorrono.datamodel.location.AesRogueAP;
import com.lorrono.datamodel.location.AesRogueAPLocation;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.net.InetAddress;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.Variable;

import standin.controller.ControllerAgent;

/**
 * A controller's rogue AP traps become a rogue alarm whose state follows them (detected:
 * state 2 at the rogue severity; removed: state 11, cleared, its text and help naming the rogue, the
 * detecting AP and the radio), and the rogue listener records the
 * alarm in the rogue AP history; a second rogue reported on the wired network raises its alarm in
 * state 7. Each alarm carries its message text.
 */
class RogueApAlarmTest {

    /** The server's trap port for this test (a setting; loopback only). */
    private static final int TRAP_PORT = Integer.getInteger("trap.test.port", 16162) + 1;

    /**
     * MIB directory returned by EventServices.start; it is set once before any test and passed to
     * each ControllerAgent the tests create.
     */
    private static File mibs;

    @BeforeAll
    static void start() throws Exception {
        // Runs once for the class, so every test shares the started event services and their MIB
        // directory.
        mibs = EventServices.start();
    }

    @Test
    void rogueTrapsRaiseAndClearTheRogueAlarm() throws Exception {
        ControllerAgent agent = new ControllerAgent(mibs.getAbsolutePath());
        // The agent listens on the configured base port plus 3. TRAP_PORT is the trap base plus 1,
        // so it is 16163 with the default 16162.
        agent.start(Integer.getInteger(ControllerAgent.PORT_SETTING, ControllerAgent.DEFAULT_PORT) + 3);
        // The listener is registered under "rogue-test", the same name the finally block
        // deregisters, so it goes away even when an assertion fails.
        EventService.getInstance().registerForTraps(TRAP_PORT, "rogue-test");
        try {
            InetAddress controller = InetAddress.getByName("127.0.0.1");
            // Traps from the controller address are accepted, and the Switch stored below at the
            // same address gives those traps a controller to belong to.
            EventService.getInstance().acceptTrapsFromAddress(controller, controller);
            Switch sw = new Switch();
            sw.setDeviceIpAddress("127.0.0.1");
            ConfigurationService.getInstance().addObject(sw);

            // The rogue's row index is its MAC's six octets in decimal: 0.22.182.10.20.30 is
            // 00:16:b6:0a:14:1e (22 = 0x16, 182 = 0xb6, 30 = 0x1e), which is how the entity used
            // below matches the trap.
            String rogueIndex = "0.22.182.10.20.30";
            String rogueMac = "00:16:b6:0a:14:1e";
            // Values about the detecting AP are indexed by the rogue index followed by further
            // sub-identifiers, so they name a row under this rogue.
            String detected = rogueIndex + ".0.11.133.1.2.3.1";
            // A LinkedHashMap iterates in insertion order, so the values are handed to sendTrap in
            // the order they are put.
            Map<String, Variable> objects = new LinkedHashMap<String, Variable>();
            objects.put("bsnRogueAPAirespaceAPName." + detected, new OctetString("ap-lobby"));
            objects.put("bsnRogueAPAirespaceAPRSSI." + detected, new Integer32(-70));
            objects.put("bsnRogueAPAirespaceAPSNR." + detected, new Integer32(20));
            objects.put("bsnRogueAPChannelNumber." + rogueIndex, new Integer32(6));
            objects.put("bsnRogueAPSsid." + rogueIndex, new OctetString("freewifi"));
            // For radio type 1 the removal text checked later names radio '802.11b'.
            objects.put("bsnRogueAPRadioType." + rogueIndex, new Integer32(1));
            objects.put("bsnRogueAPOnWiredNetwork." + rogueIndex, new Integer32(0));
            objects.put("bsnRogueAdhocMode." + rogueIndex, new Integer32(0));
            agent.sendTrap("udp:127.0.0.1/" + TRAP_PORT, "public", "ROGUE_AP_DETECTED", objects);

            // The alarm is found by the entity the helper builds from the MAC, not by the MAC
            // itself.
            String entity = RogueAPHelper.rogueEntityFromMacAddress(rogueMac);
            // State 2 is the detected state. waitFor returns an empty list if no such alarm shows
            // up, which the next line turns into a failure.
            List raised = EventServices.waitFor(RogueApAlert.class, entity, "state", 2);
            assertFalse(raised.isEmpty(), "rogue alarm raised");
            RogueApAlert alarm = (RogueApAlert) raised.get(0);
            assertEquals(rogueMac, alarm.getRogueApMacAddr());
            assertEquals(3, alarm.getSeverity());
            assertEquals("freewifi", alarm.getSsId());
            assertTrue(alarm.getMessage().startsWith("Rogue AP '" + rogueMac
                    + "' detected by AP 'ap-lobby' on radio '"), alarm.getMessage());
            // The history row is written separately by the rogue listener, so it gets its own
            // bounded wait.
            assertFalse(waitForHistory(rogueMac).isEmpty(), "rogue history recorded");

            // The removal trap reuses the same values, so it targets the same entity and moves
            // that alarm to state 11.
            agent.sendTrap("udp:127.0.0.1/" + TRAP_PORT, "public", "ROGUE_AP_REMOVED", objects);
            List removed = EventServices.waitFor(RogueApAlert.class, entity, "state", 11);
            assertFalse(removed.isEmpty(), "rogue alarm removed");
            RogueApAlert cleared = (RogueApAlert) removed.get(0);
            assertEquals(5, cleared.getSeverity());
            String removal = "Rogue AP '" + rogueMac + "' removed: detecting AP 'ap-lobby', radio '802.11b'.";
            // Only the message's start is fixed, but the help must equal the removal text exactly.
            assertTrue(cleared.getMessage().startsWith(removal), cleared.getMessage());
            assertEquals(removal, cleared.getHelp());

            // The next index ends in 31 = 0x1f, giving MAC 00:16:b6:0a:14:1f. Its trap carries
            // only the wired flag (1) and ad hoc mode (0), and the expected alarm state is 7.
            String wiredIndex = "0.22.182.10.20.31";
            Map<String, Variable> wired = new LinkedHashMap<String, Variable>();
            wired.put("bsnRogueAPOnWiredNetwork." + wiredIndex, new Integer32(1));
            wired.put("bsnRogueAdhocMode." + wiredIndex, new Integer32(0));
            agent.sendTrap("udp:127.0.0.1/" + TRAP_PORT, "public", "ROGUE_AP_ON_NETWORK", wired);
            String wiredMac = "00:16:b6:0a:14:1f";
            List onNetwork = EventServices.waitFor(RogueApAlert.class,
                    RogueAPHelper.rogueEntityFromMacAddress(wiredMac), "state", 7);
            assertFalse(onNetwork.isEmpty(), "rogue on the wired network raised");
            assertEquals("Rogue AP '" + wiredMac + "' is on the wired network.",
                    ((RogueApAlert) onNetwork.get(0)).getMessage());
        } finally {
            // The listener is deregistered before the agent stops, on both passing and failing
            // runs.
            EventService.getInstance().deregisterForTraps("rogue-test");
            agent.stop();
        }
    }

    /** An ad hoc rogue reported on the wired network raises the ad hoc alarm, with its message. */
    @Test
    void adhocRogueOnTheWiredNetworkRaisesTheAdhocAlarm() throws Exception {
        ControllerAgent agent = new ControllerAgent(mibs.getAbsolutePath());
        agent.start("127.0.0.52", Integer.getInteger(ControllerAgent.PORT_SETTING, ControllerAgent.DEFAULT_PORT) + 52);
        EventService.getInstance().registerForTraps(TRAP_PORT + 51, "adhoc-rogue-test");
        try {
            InetAddress controller = InetAddress.getByName("127.0.0.52");
            EventService.getInstance().acceptTrapsFromAddress(controller, controller);
            Switch sw = new Switch();
            sw.setDeviceIpAddress("127.0.0.52");
            ConfigurationService.getInstance().addObject(sw);
            // 52 = 0x34, so the rogue's MAC is 00:16:b6:0a:14:34.
            String rogueIndex = "0.22.182.10.20.52";
            Map<String, Variable> objects = new LinkedHashMap<String, Variable>();
            objects.put("bsnRogueAPOnWiredNetwork." + rogueIndex, new Integer32(1));
            // With ad hoc mode 1 the same on-network trap gives state 2 and the ad hoc message,
            // where ad hoc 0 in the first test gave state 7.
            objects.put("bsnRogueAdhocMode." + rogueIndex, new Integer32(1));
            agent.sendTrap("udp:127.0.0.1/" + (TRAP_PORT + 51), "public", "ROGUE_AP_ON_NETWORK", objects);
            String rogueMac = "00:16:b6:0a:14:34";
            List raised = EventServices.waitFor(RogueApAlert.class,
                    RogueAPHelper.rogueEntityFromMacAddress(rogueMac), "state", 2);
            assertFalse(raised.isEmpty(), "ad hoc rogue on the wired network raised");
            assertEquals("Ad hoc rogue '" + rogueMac + "' is on the wired network.",
                    ((RogueApAlert) raised.get(0)).getMessage());
        } finally {
            EventService.getInstance().deregisterForTraps("adhoc-rogue-test");
            agent.stop();
        }
    }

    /**
     * The "Rogue AP" poll reads the rogues the location server of a controller has seen (its
     * switch reference, changed within the poll period) and raises their alarms; a controller
     * without a location server gives no rogues and no failure of the poll's hooks.
     */
    @Test
    void rogueApPollRaisesTheAlarmsOfTheLocationServersRogues() throws Exception {
        // Run-specific name suffix and address octets keep these records distinct from stored
        // ones; e.g. a nanoTime of 1234567 gives suffix "234567" and octet 1 + 67 = 68.
        String suffix = Long.toString(System.nanoTime() % 1000000);
        Switch sw = new Switch();
        sw.setDeviceIpAddress("127.0.44." + (1 + System.nanoTime() % 250));
        sw.setSwitchName("wlc-44-" + suffix);
        sw = (Switch) ConfigurationService.getInstance().addObject(sw);
        // The second controller gets no location server; the poll must pass over it without
        // raising alarms or logging failures.
        Switch alone = new Switch();
        alone.setDeviceIpAddress("127.0.46." + (1 + System.nanoTime() % 250));
        alone.setSwitchName("wlc-44-alone-" + suffix);
        ConfigurationService.getInstance().addObject(alone);
        ServerEngine engine = new ServerEngine();
        engine.setServerName("mse-44-" + suffix);
        engine.setIpAddress("127.0.45." + (1 + System.nanoTime() % 250));
        engine.setUserName("admin");
        engine.setPassword("admin");
        engine.setPort(4040);
        // The location server is registered before the sync records are computed, so it can be
        // named as a target below.
        LocationService.getInstance().addLocationServer(engine);
        HashMap<String, ArrayList<String>> servers = new HashMap<>();
        List<SyncMultiRecord> records = new ArrayList<>();
        // Only the sync record of the first switch is kept, and its element name maps to this one
        // server, so only that switch is synchronized to it.
        for (SyncMultiRecord r : LocationService.getInstance().determineSwitchSyncRecordList()) {
            if (r.getElementName().equals(sw.getSwitchName())) {
                records.add(r);
                servers.put(r.getElementName(), new ArrayList<>(Arrays.asList(engine.getServerName())));
            }
        }
        LocationService.getInstance().synchronizeRecords(records, servers, false, null);

        LocationServerStandIn mse = LocationServerStandIn.at(engine.getIpAddress());
        // get(0) takes the first switch the location server holds after the sync; its object id is
        // the switch reference the rogues are stored under.
        long switchRef = mse.list(AesSwitch.class, null).get(0).getObjectId();
        String[] macs = { "00:44:0a:0b:0c:01", "00:44:0a:0b:0c:02" };
        for (int i = 0; i < 2; i++) {
            AesRogueAP rogue = new AesRogueAP();
            rogue.setMacAddress(macs[i]);
            rogue.setSwitchRef(switchRef);
            rogue.setOnNetwork(i);
            rogue.setState(2);
            rogue.setSsid("rogue-net-" + i);
            mse.add(rogue);
            // Each rogue also gets a location record keyed by the same MAC.
            AesRogueAPLocation location = new AesRogueAPLocation();
            location.setMacAddress(macs[i]);
            mse.add(location);
        }

        // The poll configuration directory is found as the parent of PollTask.dtd on the
        // classpath, and PollDriver is given that path with a trailing separator.
        File conf = new File(getClass().getClassLoader()
                .getResource("com/cisco/server/polling/conf/PollTask.dtd").toURI()).getParentFile();
        PollTask poll = PollDriver.getInstance(conf.getPath() + File.separator).getPollTask("Rogue AP");
        // The poll period is set to the task's default interval, the window within which the
        // location server's records count as changed.
        poll.setTaskValue("pollPeriodValue", Long.valueOf(poll.getPollIntervalValueDef()));
        List<String> errors = new ArrayList<>();
        // Captures each message of WARNING or above logged under "com.lorrono" while the poll
        // runs.
        Handler handler = new Handler() {
            public void publish(LogRecord r) {
                if (r.getLevel().intValue() >= Level.WARNING.intValue()) {
                    errors.add(r.getMessage());
                }
            }
            public void flush() {
            }
            public void close() {
            }
        };
        // The handler is attached only around pollNetwork and removed in finally, so it never
        // outlives this test.
        Logger.getLogger("com.lorrono").addHandler(handler);
        try {
            poll.pollNetwork();
        } finally {
            Logger.getLogger("com.lorrono").removeHandler(handler);
        }
        // No captured warning may mention "PostObject"; on failure the message lists every
        // captured warning.
        assertFalse(errors.stream().anyMatch(m -> m.contains("PostObject")), errors.toString());

        for (int i = 0; i < 2; i++) {
            List raised = EventServices.waitFor(RogueApAlert.class,
                    RogueAPHelper.rogueEntityFromMacAddress(macs[i]), "onNetwork", i);
            // Exactly one alarm per rogue with its onNetwork value. waitFor returns as soon as at
            // least one exists, so a second alarm stored later would not be counted.
            assertEquals(1, raised.size(), macs[i]);
        }
    }

    /**
     * Queries the history by rogue MAC once, then retries up to 60 times at 500 ms (about 30 s),
     * and returns an empty list if none appeared.
     */
    private static List waitForHistory(String rogueMac) throws Exception {
        QueryCriteria query = new QueryCriteria(RogueApHistoryData.class)
                .setExpression(Exprs.eq("rogueMacAddr", rogueMac));
        List found = ConfigurationService.getInstance().getObjectsByQuery(query);
        for (int i = 0; i < 60 && found.isEmpty(); i++) {
            Thread.sleep(500);
            found = ConfigurationService.getInstance().getObjectsByQuery(query);
        }
        return found;
    }
}

package com.cisco.server.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.TestController;
import com.cisco.server.TestDatabase;
import com.cisco.server.faultmanagement.NmsEventToNmsAlertCorrelator;
import com.cisco.server.faultmanagement.TrapFilterRepository;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.ios.IosAp;
import com.cisco.server.managedobjects.ios.IosRadio;
import com.cisco.server.managedobjects.common.NmsAlert;
import com.cisco.server.managedobjects.common.NmsEvent;
import com.cisco.server.mediation.MediationConstants;
import com.cisco.server.metadata.repository.TrapTypesRepository;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.EventService;
import com.cisco.server.services.MediationService;
import com.cisco.server.services.PersistenceService;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.mib.MibService;

import java.io.File;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.Variable;

import standin.controller.ControllerAgent;

/**
 * A trap the controller stand-in sends to the server's trap port goes through the trap
 * receiver, dispatcher and trap filters to an event, and the event becomes an alarm; both are
 * stored.
 */
class TrapToAlarmTest {

    /** The server's trap port for this test (a setting; loopback only). */
    private static final int TRAP_PORT = Integer.getInteger("trap.test.port", 16162);

    /**
     * The first agent; later tests start extra agents on its port at other loopback addresses.
     */
    private static ControllerAgent agent;

    /**
     * Kept so later tests can build extra agents from the same MIB directory.
     */
    private static File mibs;

    @BeforeAll
    static void start() throws Exception {
        mibs = new File(TrapToAlarmTest.class.getClassLoader().getResource("mibs/SNMPv2-MIB.my").toURI())
                .getParentFile();
        System.setProperty("mibs.root", mibs.getAbsolutePath());
        agent = new ControllerAgent(mibs.getAbsolutePath());
        // an address of its own: controllers other test classes add register theirs
        agent.start("127.0.0.5", Integer.getInteger(ControllerAgent.PORT_SETTING, ControllerAgent.DEFAULT_PORT) + 1);

        TestDatabase.createSchema();
        PersistenceService.createInstance();
        ConfigurationService.createInstance();
        MibService.setServiceClass("com.lorrono.common.mib.xml.MibServiceXml");
        MibService.createInstance(AesLogImpl.getInstance(), new String[] { mibs.getAbsolutePath() },
                MediationConstants.ALL_MIBS);
        MediationService.createInstance();
        // Trap types are loaded before the event service is created and before the trap filters
        // are registered.
        TrapTypesRepository.initialize();
        EventService.createInstance(MediationService.getInstance(), PersistenceService.getInstance(),
                new NmsEventToNmsAlertCorrelator());
        // as NmsServer does at start: the trap filters, then the controllers' trap ports and addresses
        TrapFilterRepository.getInstance().registerTrapFilters();
        InetAddress controller = InetAddress.getByName("127.0.0.5");
        EventService.getInstance().registerForTraps(TRAP_PORT, "127.0.0.5");
        EventService.getInstance().acceptTrapsFromAddress(controller, controller);
    }

    @AfterAll
    static void stop() throws Exception {
        // Undoes the registration made in start for 127.0.0.5.
        EventService.getInstance().deregisterForTraps("127.0.0.5");
        agent.stop();
    }

    @Test
    void authenticationFailureTrapBecomesAnEventAndAnAlarm() throws Exception {
        // The controller is stored before the trap is sent, so the trap comes from a known device.
        ConfigurationService.getInstance().addObject(TestController.switchOf(agent));

        // A LinkedHashMap keeps the varbinds in insertion order.
        Map<String, Variable> objects = new LinkedHashMap<String, Variable>();
        objects.put("bsnAuthFailureUserName", new OctetString("mallory"));
        objects.put("bsnAuthFailureUserType", new Integer32(1));
        agent.sendTrap("udp:127.0.0.1/" + TRAP_PORT, "public", "authenticationFailure", objects);

        // The test expects the entity to be Authentication_ followed by the agent's address.
        String entity = "Authentication_127.0.0.5";
        List events = waitFor(NmsEvent.class, entity);
        List alarms = waitFor(NmsAlert.class, entity);
        assertFalse(events.isEmpty(), "event stored");
        assertFalse(alarms.isEmpty(), "alarm stored");
        NmsAlert alarm = (NmsAlert) alarms.get(0);
        assertEquals("AUTHENTICATION_FAILURE", alarm.getType());
        // The alarm keeps the severity of the event that raised it.
        assertEquals(((NmsEvent) events.get(0)).getSeverity(), alarm.getSeverity());
    }

    /** A controller added while the server runs: its trap port and management address are registered as it is added. */
    @Test
    void trapOfAControllerAddedWhileTheServerRunsBecomesAnAlarm() throws Exception {
        ControllerAgent second = new ControllerAgent(mibs.getAbsolutePath());
        // A different loopback address lets this agent reuse the first agent's port.
        second.start("127.0.0.2", agent.getPort());
        try {
            // The interface index is the string management as a non-implied sub-index: its length
            // comes first, then one sub-identifier per character.
            OID management = new OctetString("management").toSubIndex(false);
            second.setValue(new OID(second.oid("agentInterfaceRowStatus")).append(management), new Integer32(1));
            second.setValue(new OID(second.oid("agentInterfaceIPAddress")).append(management), new IpAddress("127.0.0.2"));
            Switch sw = TestController.switchOf(second);
            // A port distinct from TRAP_PORT; the test registers nothing for it by hand.
            sw.setTrapPortNumber(TRAP_PORT + 1);
            ConfigurationService.getInstance().addObject(sw);

            Map<String, Variable> objects = new LinkedHashMap<String, Variable>();
            objects.put("bsnAuthFailureUserName", new OctetString("eve"));
            objects.put("bsnAuthFailureUserType", new Integer32(1));
            // Reaching an alarm through this port shows that addObject registered both the port
            // and the address.
            second.sendTrap("udp:127.0.0.1/" + (TRAP_PORT + 1), "public", "authenticationFailure", objects);
            assertFalse(waitFor(NmsAlert.class, "Authentication_127.0.0.2").isEmpty(), "alarm stored");
        } finally {
            // Deregistered in finally, so a failed assertion leaves no listener behind for
            // 127.0.0.2.
            EventService.getInstance().deregisterForTraps("127.0.0.2");
            second.stop();
        }
    }

    /** A full alarm cache whose alarms are all checked out takes a new one once a check-out is given back unchanged. */
    @Test
    void fullAlertCacheTakesANewAlarmWhenACheckOutIsCancelled() throws Exception {
        // One alarm fills this cache, which is the full-cache case described above.
        final AlertCache cache = new AlertCache(1, 60000, EventService.getInstance(), PersistenceService.getInstance());
        NmsAlert held = new NmsAlert();
        held.setEntity("Held_1");
        // The held alarm fills the only slot and stays checked out.
        cache.cacheAlert("Held_1", held, true);
        final NmsAlert next = new NmsAlert();
        next.setEntity("Next_1");
        // The second put runs on its own thread because it blocks while the cache is full; an
        // interrupt is re-flagged on that thread.
        Thread put = new Thread(() -> {
            try {
                cache.cacheAlert("Next_1", next, false);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        // Daemon, so a put that never wakes cannot keep the JVM alive.
        put.setDaemon(true);
        put.start();
        // The test polls up to 100 × 50 ms = 5 s until the put is WAITING, so the cancel below
        // happens while the put is blocked.
        for (int i = 0; i < 100 && put.getState() != Thread.State.WAITING; i++) {
            Thread.sleep(50);
        }

        // Returning the held alarm unchanged frees the slot the blocked put waits for.
        cache.cancelCheckOut(held);
        put.join(5000);
        assertFalse(put.isAlive(), "the waiting put went on");
        // An identity check: the cache must hold the exact instance that was put.
        assertTrue(cache.getCachedAlert("Next_1") == next);
    }

    /**
     * An autonomous AP stored with two radios: the status listener, started as the server starts
     * it, recomputes every radio by its key, and a link-down trap for one radio sets that radio's
     * status to the alarm's.
     */
    @Test
    void linkDownOfAnAutonomousApRadioSetsTheRadioStatus() throws Exception {
        ConfigurationService cs = ConfigurationService.getInstance();
        IosAp ap = new IosAp();
        ap.setDeviceIpAddress("127.0.0.6");
        ap.setMacAddress("00:0b:85:60:00:06");
        ap = (IosAp) cs.addObject(ap);
        for (int slot = 0; slot < 2; slot++) {
            IosRadio radio = new IosRadio();
            radio.setDeviceIpAddress("127.0.0.6");
            radio.setMacAddress(ap.getMacAddress());
            radio.setSlotId(slot);
            // Slot 0 gets ifType 2 and slot 1 gets ifType 1, so each radio differs by both slot
            // and type.
            radio.setIfType(2 - slot);
            // Each radio is added under the AP's object id.
            cs.addObject(ap.getObjectId(), radio);
        }
        List<String> errors = Collections.synchronizedList(new ArrayList<String>());
        Handler handler = new Handler() {
            public void publish(LogRecord r) {
                // A record counts if it carries a throwable or its level is SEVERE or higher; the
                // test asserts the list is empty at the end.
                if (r.getThrown() != null || r.getLevel().intValue() >= Level.SEVERE.intValue()) {
                    errors.add(r.getMessage() + " " + r.getThrown());
                }
            }
            public void flush() {
            }
            public void close() {
            }
        };
        Logger.getLogger("com.lorrono").addHandler(handler);
        ControllerAgent apAgent = new ControllerAgent(mibs.getAbsolutePath());
        apAgent.start("127.0.0.6", agent.getPort());
        try {
            // Starts the status listener the way server start does, after the AP and its radios
            // are stored.
            EventService.getInstance().postInitialize();
            InetAddress address = InetAddress.getByName("127.0.0.6");
            EventService.getInstance().acceptTrapsFromAddress(address, address);
            Map<String, Variable> objects = new LinkedHashMap<String, Variable>();
            objects.put("ifIndex", new Integer32(1));
            objects.put("locIfReason", new OctetString("down"));
            apAgent.sendTrap("udp:127.0.0.1/" + TRAP_PORT, "public", "linkDown", objects);

            // The expected entity joins IosRadio, the AP's MAC address and 1 with exclamation
            // marks.
            assertFalse(waitFor(NmsAlert.class, "IosRadio!00:0b:85:60:00:06!1").isEmpty(), "alarm stored");
            List radios = waitFor(new QueryCriteria(IosRadio.class).setExpression(Exprs.eq("status", 1)));
            assertEquals(1, radios.size(), "one radio critical");
            // Only the radio in slot 1 has status 1, the value the message calls critical.
            assertEquals(1, ((IosRadio) radios.get(0)).getSlotId());
            assertTrue(errors.isEmpty(), errors.toString());
        } finally {
            // The handler is removed in finally, so it collects nothing from later tests.
            Logger.getLogger("com.lorrono").removeHandler(handler);
            apAgent.stop();
        }
    }

    /** The stored objects of the class for the entity, waited for up to 30 s (events and alarms are written in batches). */
    private static List waitFor(Class<?> type, String entity) throws Exception {
        return waitFor(new QueryCriteria(type).setExpression(Exprs.eq("entity", entity)));
    }

    /** The stored objects the query finds, waited for up to 30 s. */
    private static List waitFor(QueryCriteria query) throws Exception {
        // The query runs once at once and then up to 60 more times at 500 ms intervals, about 30 s
        // in all. The result may still be empty, and callers assert on that.
        List found = ConfigurationService.getInstance().getObjectsByQuery(query);
        for (int i = 0; i < 60 && found.isEmpty(); i++) {
            Thread.sleep(500);
            found = ConfigurationService.getInstance().getObjectsByQuery(query);
        }
        return found;
    }
}

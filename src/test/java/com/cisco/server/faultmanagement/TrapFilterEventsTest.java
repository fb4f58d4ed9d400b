package com.cisco.server.faultmanagement;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.TestController;
import com.cisco.server.events.EventServices;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.bridge.Switching;
import com.cisco.server.managedobjects.common.NmsAlert;
import com.cisco.server.managedobjects.common.NmsEvent;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.global.Dot11Config;
import com.cisco.server.managedobjects.global.Dot11aConfig;
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.managedobjects.lrad.LradIf;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.DiscoveryService;
import com.cisco.server.services.EventService;

import java.net.InetAddress;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.snmp4j.smi.Gauge32;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UnsignedInteger32;
import org.snmp4j.smi.Variable;

import standin.controller.ControllerAgent;

/**
 * Traps the controller stand-in sends with their values typed as the MIB data types them
 * (MACs as 6 octets, addresses and names as text where the MIB data has DisplayString) become events with readable texts, and their alarms raise and clear.
 */
class TrapFilterEventsTest {

    /** The server's trap port for this test (a setting; loopback only). */
    private static final int TRAP_PORT = Integer.getInteger("trap.test.port", 16162) + 5;

    private static final String IP = "127.0.0.7";

    /**
     * Shared by every test and helper; created in start and stopped in stop.
     */
    private static ControllerAgent agent;

    /**
     * The stored controller, replaced in start by what addObject returns, so APs and settings link
     * to the stored object.
     */
    private static Switch controller;

    @BeforeAll
    static void start() throws Exception {
        agent = new ControllerAgent(EventServices.start().getAbsolutePath());
        // The agent is bound to IP on the configured base port plus 5; traps go to TRAP_PORT, the
        // trap base plus 5 (16167 with the default).
        agent.start(IP, Integer.getInteger(ControllerAgent.PORT_SETTING, ControllerAgent.DEFAULT_PORT) + 5);
        // These scalars are set before the Switch is built from the agent, so they are in place
        // when the server reads the controller.
        agent.setValue(agent.oid("agentInventoryProductVersion").append(0), new OctetString("6.0.182.0"));
        agent.setValue(agent.oid("bsnGlobalDot11aNetworkStatus").append(0), new Integer32(1));
        agent.setValue(agent.oid("bsnGlobalDot11bNetworkStatus").append(0), new Integer32(1));
        controller = TestController.switchOf(agent);
        // The trap port is set on the Switch before it is stored.
        controller.setTrapPortNumber(TRAP_PORT);
        controller = (Switch) ConfigurationService.getInstance().addObject(controller);
        InetAddress address = InetAddress.getByName(IP);
        // Traps from the agent's address are accepted; they are attributed to the stored
        // controller at that address.
        EventService.getInstance().acceptTrapsFromAddress(address, address);
    }

    @AfterAll
    static void stop() throws Exception {
        // Deregisters under the controller's IP as the key.
        EventService.getInstance().deregisterForTraps(IP);
        agent.stop();
    }

    /** The RADIUS server's address comes as text (DisplayString in the MIB data). */
    @Test
    void radiusServerTrapsRaiseAndClearTheServerAlarm() throws Exception {
        Map<String, Variable> objects = new LinkedHashMap<String, Variable>();
        objects.put("claRadiusAddress", new OctetString("10.10.10.5"));
        objects.put("claRadiusPortNum", new Integer32(1812));
        send("RADIUS_SERVER_DEACTIVATED", objects);
        // The server alarm's entity is "RadiusServer_" plus the sending controller's IP. The raise
        // check takes any severity other than 5.
        NmsAlert raised = alarm("entity", "RadiusServer_" + IP, false);
        assertTrue(raised.getMessage().contains("10.10.10.5"), raised.getMessage());
        send("RADIUS_SERVER_ACTIVATED", objects);
        // The activation trap reuses the same values and must bring the same entity's alarm to
        // severity 5.
        alarm("entity", "RadiusServer_" + IP, true);
    }

    /** An interferer's device type comes as text (DisplayString in the MIB data). */
    @Test
    void interfererTrapsRaiseAndClearTheInterferenceAlarm() throws Exception {
        Map<String, Variable> objects = new LinkedHashMap<String, Variable>();
        objects.put("cgtDeviceId", new Integer32(7));
        objects.put("cgtSessionId", new Integer32(3));
        objects.put("cgtDeviceType", new OctetString("Microwave Oven"));
        objects.put("cgtDevicePower", new Integer32(-60));
        send("COGNIO_INTERFERENCE_DETECTED", objects);
        // Matched by type, not entity; the clear trap must bring an alarm of type
        // INTERFERENCE_DETECTED to severity 5.
        NmsAlert raised = alarm("type", "INTERFERENCE_DETECTED", false);
        assertTrue(raised.getMessage().contains("Microwave Oven"), raised.getMessage());
        send("COGNIO_INTERFERENCE_CLEAR", objects);
        alarm("type", "INTERFERENCE_DETECTED", true);
    }

    /**
     * A port trap first looks for an autonomous AP at the sender's address (no class metadata); the
     * event names the port by the interface index its refresh read from the controller.
     */
    @Test
    void linkDownAndUpRaiseAndClearThePortAlarm() throws Exception {
        // The port table row at index 3 gets admin mode 1 and interface index 3. The refresh then
        // reads it, so the trap's ifIndex 3 resolves to port '3'.
        TestController.row(agent, "wlcPortConfigEntry", new OID(new int[] { 3 }), "wlcPortConfigAdminMode",
                new Integer32(1), "wlcPortConfigIfIndex", new Integer32(3));
        DiscoveryService.getInstance().refreshClass("Port", controller.getSnmpProperties(), controller, false, null);
        Map<String, Variable> objects = new LinkedHashMap<String, Variable>();
        objects.put("ifIndex", new Integer32(3));
        objects.put("ifAdminStatus", new Integer32(1));
        send("linkDown", objects);
        NmsAlert raised = alarm("type", "LINK_DOWN", false);
        // Both the port number and the sending controller's address appear in the text.
        assertEquals("Link down: port '3', source '" + IP + "'.", raised.getMessage());
        send("linkUp", objects);
        alarm("type", "LINK_DOWN", true);
    }

    /** The neighbor AP's RSSI and radio type come as INTEGER. */
    @Test
    void voiceCoverageHoleTrapMakesItsEvent() throws Exception {
        Map<String, Variable> objects = new LinkedHashMap<String, Variable>();
        // MACs go out as six octets via mac(); the stored text must show the client MAC in colon
        // form.
        objects.put("cldcClientMacAddress", mac("00:1a:2b:3c:4d:01"));
        objects.put("cldcApMacAddress", mac("00:0b:85:40:50:70"));
        objects.put("cLApName", new OctetString("ap-voice"));
        objects.put("cldcIfType", new Integer32(1));
        objects.put("clrRrmNeighborApCount", new Integer32(1));
        objects.put("clrRrmNeighborApMacAddress", mac("00:0b:85:40:50:71"));
        objects.put("clrRrmNeighborApRssi", new Integer32(-72));
        objects.put("clrRrmNeighborApIfType", new Integer32(1));
        // The WLAN index is sent as an unsigned 32-bit value, unlike the INTEGER values above.
        objects.put("cLWlanIndex", new UnsignedInteger32(1));
        send("VOICE_COVERAGE_HOLE_ALARM", objects);
        List events = waitFor(NmsEvent.class, Exprs.eq("type", "VOICE_COVERAGE_HOLE_ALARM"));
        assertFalse(events.isEmpty(), "voice coverage hole event stored");
        assertTrue(((NmsEvent) events.get(0)).getText().contains("00:1a:2b:3c:4d:01"), ((NmsEvent) events.get(0)).getText());
    }

    /** A location sensor status trap without its content, or whose content ends at Enabled, still makes its event. */
    @Test
    void locationSensorStatusTrapsWithoutAStatusValueMakeTheirEvents() throws Exception {
        Map<String, Variable> objects = new LinkedHashMap<String, Variable>();
        objects.put("ciscoLocationSensorMacAddress", mac("00:0b:85:40:50:b0"));
        // The first trap carries only the sensor MAC. The map is reused, so the second carries a
        // new MAC plus the content "Enabled".
        send("LOC_SENSOR_STATUS", objects);
        objects.put("ciscoLocationSensorMacAddress", mac("00:0b:85:40:50:b1"));
        objects.put("ciscoLocationSensorNotificationContent", new OctetString("Enabled"));
        send("LOC_SENSOR_STATUS", objects);
        for (String sensor : new String[] { "00:0b:85:40:50:b0", "00:0b:85:40:50:b1" }) {
            // Each sensor's event is found by the sensor's MAC as entity.
            assertFalse(waitFor(NmsEvent.class, Exprs.eq("entity", sensor)).isEmpty(), sensor);
        }
    }

    /** A repeated coverage hole trap of the same AP and client within the throttle window makes no second event. */
    @Test
    void repeatedVoiceCoverageHoleTrapIsThrottled() throws Exception {
        Map<String, Variable> objects = new LinkedHashMap<String, Variable>();
        objects.put("cldcApMacAddress", mac("00:0b:85:40:50:72"));
        objects.put("cldcIfType", new Integer32(1));
        objects.put("clrRrmNeighborApCount", new Integer32(1));
        objects.put("clrRrmNeighborApMacAddress", mac("00:0b:85:40:50:73"));
        objects.put("clrRrmNeighborApRssi", new Integer32(-72));
        objects.put("clrRrmNeighborApIfType", new Integer32(1));
        // The same AP with client 02 twice, then client 03; only the client MAC changes between
        // sends.
        for (String client : new String[] { "00:1a:2b:3c:4d:02", "00:1a:2b:3c:4d:02", "00:1a:2b:3c:4d:03" }) {
            objects.put("cldcClientMacAddress", mac(client));
            send("VOICE_COVERAGE_HOLE_ALARM", objects);
        }
        // Waiting for client 03's event shows the server reached the last trap before the count
        // below.
        assertFalse(waitFor(NmsEvent.class, Exprs.eq("clientMacAddressVoWlan", "00:1a:2b:3c:4d:03")).isEmpty());
        // The pause gives a second 02 event time to be stored if throttling let it through;
        // without it the count could miss a late duplicate.
        Thread.sleep(1000);
        // Exactly one event for client 02: the repeat within the window was dropped.
        assertEquals(1, waitFor(NmsEvent.class, Exprs.eq("clientMacAddressVoWlan", "00:1a:2b:3c:4d:02")).size());
    }

    /**
     * An AP's MAC comes as 6 octets and its port as INTEGER: disassociation raises the AP's alarm,
     * association clears it, the reboot reason makes its information event.
     */
    @Test
    void apDisassociationAndAssociationRaiseAndClearTheApAlarm() throws Exception {
        String mac = "00:0b:85:40:50:60";
        // The AP is stored linked to the controller before the trap, so the alarm can name it and
        // use its external key as entity.
        Lrad ap = ap(mac);
        Map<String, Variable> objects = new LinkedHashMap<String, Variable>();
        objects.put("bsnAPMacAddrTrapVariable", mac(mac));
        objects.put("bsnAPPortNumberTrapVariable", new Integer32(1));
        objects.put("cLApName", new OctetString(ap.getLradName()));
        objects.put("cLApLastRebootReason", new Integer32(4));
        send("LRAD_DISASSOCIATED", objects);
        // The disassociation alarm's entity is the stored AP's external key, and its message
        // includes the AP name.
        NmsAlert raised = alarm("entity", ap.getExternalKey(), false);
        assertTrue(raised.getMessage().contains(ap.getLradName()), raised.getMessage());
        send("LRAD_ASSOCIATED", objects);
        alarm("entity", ap.getExternalKey(), true);
        // The same values also serve the reboot reason trap; its event is expected at severity 6,
        // an information event.
        send("LRAD_REBOOTREASON", objects);
        List reboots = waitFor(NmsEvent.class, Exprs.eq("type", "LRAD_REBOOTREASON"));
        assertFalse(reboots.isEmpty(), "reboot reason event stored");
        assertEquals(6, ((NmsEvent) reboots.get(0)).getSeverity());
    }

    /** A country change reads the radios' channel and power lists from the controller. */
    @Test
    void countryChangeRefreshesTheRadiosChannelAndPowerLists() throws Exception {
        String mac = "00:0b:85:40:50:80";
        LradIf radio = radio(ap(mac), 0);
        // The radio row index is the AP MAC's octets followed by slot 0; for 00:0b:85:40:50:80
        // that is 0.11.133.64.80.128.0.
        OID row = index(mac).append(0);
        agent.setValue(new OID(agent.oid("bsnAPIfPhyChannelNumber")).append(row), new Integer32(6));
        agent.setValue(new OID(agent.oid("bsnAPIfPhyTxPowerLevel")).append(row), new Integer32(2));
        // These lists are the values the radio must show after the country change; the server
        // reads them from the agent, not from the trap.
        agent.setValue(new OID(agent.oid("bsnAPIfChannelList")).append(row), new OctetString("1,6,11"));
        agent.setValue(new OID(agent.oid("bsnAPIfTxPowerList")).append(row), new OctetString("20,17,14"));
        Dot11Config country = new Dot11Config();
        // The stored setting has country "US" while the trap reports "US,CA", so the country list
        // differs from what is stored.
        country.setMultipleCountryCode("US");
        child(country);
        Map<String, Variable> objects = new LinkedHashMap<String, Variable>();
        objects.put("cldMultipleCountryCode", new OctetString("US,CA"));
        send("DOT11_COUNTRY_CHANGED", objects);
        // The event type is COUNTRY_CODE_CHANGED, not the notification's name.
        assertFalse(waitFor(NmsEvent.class, Exprs.eq("type", "COUNTRY_CODE_CHANGED")).isEmpty(), "event stored");
        // The radio is read back by id, since the copy held here does not see the server's update.
        radio = (LradIf) ConfigurationService.getInstance().getObjectById(LradIf.class, radio.getObjectId());
        assertEquals("1,6,11", radio.getChannelListStr());
        assertEquals("20,17,14", radio.getPowerListStr());
    }

    /** A radio trap of a type the MIB data and the trap types name; its text labels each value as what it is. */
    @Test
    void radioDownAndUpRaiseAndClearTheRadioAlarm() throws Exception {
        String mac = "00:0b:85:40:50:90";
        Lrad ap = ap(mac);
        // Slot 1 is stored with interface type 2; the down text names this radio type '802.11a'.
        LradIf radio = radio(ap, 1);
        Dot11aConfig band = new Dot11aConfig();
        // A stored 802.11a band setting with admin status 1 belongs to the controller before the
        // trap arrives.
        band.setAdminStatus(1);
        child(band);
        Map<String, Variable> objects = new LinkedHashMap<String, Variable>();
        objects.put("bsnAPDot3MacAddress", mac(mac));
        objects.put("bsnAPIfSlotId", new Integer32(1));
        objects.put("bsnAPIfAdminStatus", new Integer32(1));
        objects.put("bsnAPAdminStatus", new Integer32(1));
        send("LRADIF_DOWN", objects);
        // The radio alarm's entity is "OperStatus_" plus the radio's external key.
        String entity = "OperStatus_" + radio.getExternalKey();
        String down = alarm("entity", entity, false).getMessage();
        assertEquals("Radio down: AP name '" + ap.getLradName() + "', radio type '802.11a', controller IP address '" + IP + "'.",
                down);
        send("LRADIF_UP", objects);
        alarm("entity", entity, true);
    }

    /**
     * The duplicate address a controller reports and the anchor whose path went down are labelled as
     * what they are.
     */
    @Test
    void duplicateIpAndMobilityAnchorTextsLabelTheirValues() throws Exception {
        Map<String, Variable> objects = new LinkedHashMap<String, Variable>();
        objects.put("bsnDuplicateIpReportedByAP", new Integer32(0));
        objects.put("bsnDuplicateIpTrapClear", new Integer32(0));
        objects.put("bsnDuplicateIpTrapVariable", new OctetString("10.10.10.9"));
        objects.put("bsnRogueAPDot11MacAddress", mac("00:1a:2b:3c:4d:09"));
        send("DUPLICATE_IP_ADDRESS", objects);
        // The event type SWITCH_DETECTED_DUPLICATE_IP differs from the trap name. The text labels
        // the sender's IP, the MAC, and the duplicate address.
        assertEquals("Controller detected duplicate IP: device IP '" + IP + "', MAC address '00:1a:2b:3c:4d:09', "
                + "duplicate IP address '10.10.10.9'.", text("SWITCH_DETECTED_DUPLICATE_IP"));
        // Cleared so the mobility trap carries only the anchor address.
        objects.clear();
        // The anchor address is sent as four raw octets and must appear in dotted form,
        // 10.10.10.8.
        objects.put("cLMobilityAnchorIPAddress", new OctetString(new byte[] { 10, 10, 10, 8 }));
        send("MOBILITY_ANCHOR_CTRL_PATH_DOWN", objects);
        assertEquals("Mobility anchor ctrl path down: device IP address '" + IP + "', anchor IP address '10.10.10.8'.",
                text("MOBILITY_ANCHOR_CTRL_PATH_DOWN"));
    }

    /** The trusted AP alarm's text is a message, not its bare key. */
    @Test
    void trustedApMissingAlarmHasItsMessage() throws Exception {
        String rogueIndex = "0.22.182.10.20.40";
        Map<String, Variable> objects = new LinkedHashMap<String, Variable>();
        // Index ...40 is 0x28, so the trusted AP's MAC is 00:16:b6:0a:14:28, as the entity and
        // message below expect.
        objects.put("bsnRogueAPOnWiredNetwork." + rogueIndex, new Integer32(0));
        objects.put("bsnClearTrapVariable", new Integer32(0));
        send("TRUSTED_AP_MISSING", objects);
        NmsAlert raised = alarm("entity", "TrustedRogueMissing_00:16:b6:0a:14:28", false);
        assertEquals("Trusted AP '00:16:b6:0a:14:28' is missing, controller '" + IP + "'.", raised.getMessage());
    }

    /**
     * The RRM group texts are formatted twice; each value still comes out quoted and labelled, the
     * sender's IP address and MAC joined by '/'.
     */
    @Test
    void rrmGroupTrapsQuoteAndLabelTheirValues() throws Exception {
        Switching switching = new Switching();
        switching.setBurnedInMacAddress("00:0b:85:00:00:01");
        // The controller's burned-in MAC is stored as a child setting; the expected sender part
        // joins the controller IP and this MAC with '/'.
        child(switching);
        Map<String, Variable> objects = new LinkedHashMap<String, Variable>();
        // Interface type 2 gives radio band '802.11a/n' in the texts.
        objects.put("cldcIfType", new Integer32(2));
        objects.put("clrRrmSysIpAddress", new IpAddress("10.10.10.4"));
        objects.put("clrRrmSysMacAddress", mac("00:0b:85:00:00:04"));
        String sender = "controller IP address/MAC address '" + IP + "/00:0b:85:00:00:01', ";
        send("RRM_DOT11_A_B_LEADER_CHANGE", objects);
        // These events are found by the "eventType" property rather than "type".
        assertEquals("RRM dot11 a b leader change: " + sender + "controller MAC address '00:0b:85:00:00:01', "
                + "new leader IP address '10.10.10.4', radio band '802.11a/n'.", text("eventType", "RRM_DOT11_A_B_LEADER_CHANGE"));
        for (String change : new String[] { "added", "removed" }) {
            // Gives RRM_DOT11_A_B_MEMBER_ADDED and then RRM_DOT11_A_B_MEMBER_REMOVED, with the
            // lower-case word in the text.
            send("RRM_DOT11_A_B_MEMBER_" + change.toUpperCase(), objects);
            assertEquals("RRM dot11 a b member " + change + ": " + sender + "member MAC address '00:0b:85:00:00:04', "
                    + "member IP address '10.10.10.4', radio band '802.11a/n'.",
                    text("eventType", "RRM_DOT11_A_B_MEMBER_" + change.toUpperCase()));
        }
    }

    /** Air quality and interferer security traps of a radio the server has no record of still make their events. */
    @Test
    void cleanAirTrapsOfAnUnknownRadioMakeTheirEvents() throws Exception {
        Map<String, Variable> objects = new LinkedHashMap<String, Variable>();
        // No AP or radio is stored for this MAC, so the events must be built without a known
        // radio.
        objects.put("cLApSysMacAddress", mac("00:0b:85:40:50:a0"));
        objects.put("cLApDot11IfSlotId", new UnsignedInteger32(1));
        objects.put("cLSiAlarmClear", new Integer32(1));
        objects.put("cLSiAqChannelNumber", new UnsignedInteger32(36));
        objects.put("cLSiAqIndex", new UnsignedInteger32(20));
        objects.put("cLSiD11AqiTrapThreshold", new Gauge32(35));
        send("SI_AQ_TRAPS", objects);
        assertEquals("Air quality alert: channel '36', air quality index '20', threshold '35'.", text("SI_AQ_TRAPS"));
        // The map keeps the air quality values, so the security trap carries those as well as its
        // interferer values.
        objects.put("cLSiIdrDeviceId", new UnsignedInteger32(4));
        objects.put("cLSiIdrClusterId", mac("00:0b:85:40:50:a1"));
        objects.put("cLSiIdrDeviceType", new UnsignedInteger32(0));
        objects.put("cLSiIdrSeverity", new Integer32(10));
        objects.put("cLSiIdrAffectedChannels", new UnsignedInteger32(1));
        send("SI_SECURITY_TRAPS", objects);
        // For these values the text reads device type 'Interferer' and affected channels
        // 'Unknown'.
        assertEquals("Interferer security alert: device type 'Interferer', affected channels 'Unknown', severity '10'.",
                text("SI_SECURITY_TRAPS"));
    }

    private static void send(String notification, Map<String, Variable> objects) throws Exception {
        // Every trap goes to the server on loopback at TRAP_PORT with community "public".
        agent.sendTrap("udp:127.0.0.1/" + TRAP_PORT, "public", notification, objects);
    }

    private static OctetString mac(String mac) {
        // Parses the colon-separated hex into a six-octet value, the form the traps send MACs in.
        return OctetString.fromHexString(mac, ':');
    }

    private static OID index(String mac) {
        // With implied length the six octets become six sub-identifiers, with no length prefix in
        // front.
        return new OID(mac(mac).toSubIndex(true).getValue());
    }

    /** An AP of the controller, stored linked to it. */
    private static Lrad ap(String mac) throws Exception {
        Lrad ap = new Lrad();
        ap.setMacAddress(mac);
        // The name is "ap-" plus the MAC from index 12 on; for 00:0b:85:40:50:60 it is "ap-50:60".
        ap.setLradName("ap-" + mac.substring(12));
        ap.setDeviceIpAddress(IP);
        ap.setAssociatedSwitch(controller);
        // The stored AP is returned, so callers use its external key and stored name.
        return (Lrad) ConfigurationService.getInstance().addObject(ap, false);
    }

    /** A setting of the controller as a refresh stores it. */
    private static void child(DeviceObject setting) throws Exception {
        setting.setDeviceIpAddress(IP);
        // Linked to the stored controller at its IP, so the server finds the setting as the
        // controller's child.
        setting.setParent(controller);
        ConfigurationService.getInstance().addObject(setting, false);
    }

    private static LradIf radio(Lrad ap, int slot) throws Exception {
        LradIf radio = new LradIf();
        radio.setParent(ap);
        radio.setMacAddress(ap.getMacAddress());
        radio.setSlotId(slot);
        // The interface type is always slot plus 1: slot 0 gives 1 and slot 1 gives 2.
        radio.setIfType(slot + 1);
        radio.setChannelNumber(1);
        radio.setDeviceIpAddress(IP);
        // Stored with channel 1 and operational status 2 before any trap arrives.
        radio.setOperStatus(2);
        return (LradIf) ConfigurationService.getInstance().addObject(radio);
    }

    /** The alarm matching the property, raised or cleared, waited for up to 30 s. */
    private static NmsAlert alarm(String property, String value, boolean cleared) throws Exception {
        // Cleared means severity 5, and raised means any other severity, so the same property
        // finds either state.
        List found = waitFor(NmsAlert.class, Exprs.eq(property, value)
                .and(cleared ? Exprs.eq("severity", 5) : Exprs.ne("severity", 5)));
        assertFalse(found.isEmpty(), (cleared ? "cleared " : "raised ") + value);
        return (NmsAlert) found.get(0);
    }

    /** The text of the event of the type, waited for up to 30 s. */
    private static String text(String type) throws Exception {
        // Looks the event up by its "type" property.
        return text("type", type);
    }

    /** The text of the event whose property has the value, waited for up to 30 s. */
    private static String text(String property, String value) throws Exception {
        // The first matching event is used; its text is compared by the caller.
        List events = waitFor(NmsEvent.class, Exprs.eq(property, value));
        assertFalse(events.isEmpty(), value + " event stored");
        return ((NmsEvent) events.get(0)).getText();
    }

    private static List waitFor(Class<?> type, com.cisco.common.persistence.query.Expression expression)
            throws Exception {
        // One query is built and reused for every attempt.
        QueryCriteria query = new QueryCriteria(type).setExpression(expression);
        List found = ConfigurationService.getInstance().getObjectsByQuery(query);
        // Up to 60 retries 500 ms apart (about 30 s) after the first query. The loop returns as
        // soon as a query is non-empty, or returns the empty list at the end.
        for (int i = 0; i < 60 && found.isEmpty(); i++) {
            Thread.sleep(500);
            found = ConfigurationService.getInstance().getObjectsByQuery(query);
        }
        return found;
    }
}

package com.cisco.server.wips;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.cisco.server.events.EventServices;
import com.cisco.server.managedobjects.alerts.WipsAlert;
import com.cisco.server.services.EventService;

import java.io.File;
import java.net.InetAddress;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.Variable;

import standin.controller.ControllerAgent;

/**
 * A wIPS trap of the location server becomes a wIPS alarm of the security category, its
 * severity and name given by the wIPS policy definition (WIDsPolicyUIDefn.xml); an alarm of the
 * location server's own policy category is of the location service; the same trap with the active
 * flag off clears it.
 */
class WipsAlarmTest {

    /** The server's trap port for this test (a setting; loopback only). */
    private static final int TRAP_PORT = Integer.getInteger("trap.test.port", 16162) + 2;

    @Test
    void wipsTrapRaisesAndClearsAWipsAlarm() throws Exception {
        File mibs = EventServices.start();
        ControllerAgent mse = new ControllerAgent(mibs.getAbsolutePath());
        mse.start(Integer.getInteger(ControllerAgent.PORT_SETTING, ControllerAgent.DEFAULT_PORT) + 4);
        EventService.getInstance().registerForTraps(TRAP_PORT, "wips-test");
        try {
            InetAddress address = InetAddress.getByName("127.0.0.1");
            EventService.getInstance().acceptTrapsFromAddress(address, address);
            long hash = System.nanoTime() & 0x3fffffff;
            Map<String, Variable> objects = new LinkedHashMap<String, Variable>();
            objects.put("cLIpsHashKey", new Integer32((int) hash));
            objects.put("cLIpsSeverity", new Integer32(2));
            objects.put("cLIpsActive", new Integer32(1));
            objects.put("cLIpsType", new Integer32(1));
            objects.put("cLIpsKAMApName", new OctetString("ap-roof"));
            mse.sendTrap("udp:127.0.0.1/" + TRAP_PORT, "public", "WIPS_TRAPS", objects);

            String entity = "wIPS!MSE_127.0.0.1_" + hash;
            List raised = EventServices.waitFor(WipsAlert.class, entity, "severity", 2);
            assertFalse(raised.isEmpty(), "wIPS alarm raised at the policy's Major");
            WipsAlert alarm = (WipsAlert) raised.get(0);
            assertEquals("Security", alarm.getCategory());
            assertEquals("wIPS AP 'ap-roof'", alarm.getSourceDisplayName());
            assertEquals("Authentication Flood", alarm.getMessage());

            // an alarm of the location server's own policy (top category 502)
            Map<String, Variable> own = new LinkedHashMap<String, Variable>(objects);
            own.put("cLIpsHashKey", new Integer32((int) hash + 1));
            own.put("cLIpsType", new Integer32(6));
            mse.sendTrap("udp:127.0.0.1/" + TRAP_PORT, "public", "WIPS_TRAPS", own);
            List engine = EventServices.waitFor(WipsAlert.class, "wIPS!MSE_127.0.0.1_" + (hash + 1), "severity", 2);
            assertFalse(engine.isEmpty(), "location server's own wIPS alarm raised");
            assertEquals("Location Service", ((WipsAlert) engine.get(0)).getCategory());
            assertEquals("wIPS Service Down", ((WipsAlert) engine.get(0)).getMessage());

            objects.put("cLIpsActive", new Integer32(0));
            mse.sendTrap("udp:127.0.0.1/" + TRAP_PORT, "public", "WIPS_TRAPS", objects);
            assertFalse(EventServices.waitFor(WipsAlert.class, entity, "severity", 5).isEmpty(), "wIPS alarm cleared");
        } finally {
            EventService.getInstance().deregisterForTraps("wips-test");
            mse.stop();
        }
    }
}

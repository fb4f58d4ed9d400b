package com.cisco.server.spt;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.util.PartitionMask;
import com.cisco.server.TestDatabase;
import com.cisco.server.managedobjects.spt.SwitchPortMacDetails;
import com.cisco.server.managedobjects.spt.TraceStatus;
import com.cisco.server.managedobjects.wlan.SnmpSwitch;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.PersistenceService;

import java.io.File;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;

import standin.controller.ControllerAgent;

/**
 * Switch-port tracing: a wired switch (the SNMP agent stand-in) has learned, on port 7
 * (GigabitEthernet1/0/7), the wired MAC address one below a rogue access point's radio MAC; the
 * trace started through SPT finds that port.
 */
class SwitchPortTraceTest {

    @Test
    void rogueIsFoundOnItsSwitchPort() throws Exception {
        TestDatabase.createSchema();
        PersistenceService.createInstance();
        ConfigurationService.createInstance();

        File mibs = new File(getClass().getClassLoader().getResource("mibs/SNMPv2-MIB.my").toURI()).getParentFile();
        ControllerAgent wiredSwitch = new ControllerAgent(mibs.getAbsolutePath());
        // The agent runs 44 above the configured or default agent port, and the switch row below
        // uses the port the agent reports.
        wiredSwitch.start(Integer.getInteger(ControllerAgent.PORT_SETTING, ControllerAgent.DEFAULT_PORT) + 44);
        try {
            // a random locally administered MAC, so that no other run's rows match
            long n = System.nanoTime() & 0xffffffL;
            // Only 24 bits of nanoTime are used; clearing the lowest bit of the last byte keeps it
            // even, so adding one cannot carry. Example: low byte 0x3B gives wired 0x3A and rogue
            // 0x3B.
            int[] wired = { 0x02, 0x44, 0x00, (int) (n >> 16) & 0xff, (int) (n >> 8) & 0xff, (int) n & 0xfe };
            String rogue = String.format("02:44:00:%02X:%02X:%02X", wired[3], wired[4], wired[5] + 1);
            // The forwarding entry is indexed by the six MAC bytes and names bridge port 7.
            wiredSwitch.setValue(new OID("1.3.6.1.2.1.17.4.3.1.2").append(new OID(wired)), new Integer32(7));
            // Bridge port 7 maps to interface index 10107, whose description is set next; the
            // trace must follow all three entries.
            wiredSwitch.setValue(new OID("1.3.6.1.2.1.17.1.4.1.2.7"), new Integer32(10107));
            wiredSwitch.setValue(new OID("1.3.6.1.2.1.2.2.1.2.10107"), new OctetString("GigabitEthernet1/0/7"));
            ConfigurationService.getInstance().deleteObjects(ConfigurationService.getInstance().getObjectsByQuery(
                    new QueryCriteria(SnmpSwitch.class).setExpression(Exprs.eq("deviceIpAddress", "127.0.0.1"))));
            SnmpSwitch sw = new SnmpSwitch();
            sw.setDeviceIpAddress("127.0.0.1");
            sw.setIpAddress("127.0.0.1");
            sw.setSnmpPortNumber(wiredSwitch.getPort());
            sw.setReadSnmpVersion("v2");
            sw.setReadCommunity("public");
            sw.setReadTimeout(2);
            sw.setReadRetries(1);
            // addObject returns the stored object, which replaces the local one.
            sw = (SnmpSwitch) ConfigurationService.getInstance().addObject(sw);

            SPT.getInstance().traceRogueAp(rogue.toLowerCase(), "alarm-44", "root", new PartitionMask(), new PartitionMask());

            QueryCriteria byRogue = new QueryCriteria(TraceStatus.class).setExpression(Exprs.eq(TraceStatus.ROGUE_AP_MAC_ADDR, rogue));
            int status = 0;
            // Polls every 100 ms for up to 30 s; the comparison relies on the completed status
            // ranking at or above the in-progress values. get(0) needs the TraceStatus row to
            // exist as soon as traceRogueAp returns.
            for (int i = 0; i < 300 && status < TraceStatus.ENUM_TRACE_STATUS_COMPLETED; i++) {
                Thread.sleep(100);
                status = ((TraceStatus) ConfigurationService.getInstance().getObjectsByQuery(byRogue).get(0)).getTraceStatus();
            }
            assertEquals(TraceStatus.ENUM_TRACE_STATUS_COMPLETED, status);
            List ports = ConfigurationService.getInstance().getObjectsByQuery(new QueryCriteria(SwitchPortMacDetails.class)
                    .setExpression(Exprs.eq(SwitchPortMacDetails.ROGUE_AP_MAC_ADDR, rogue)));
            assertEquals(1, ports.size());
            SwitchPortMacDetails port = (SwitchPortMacDetails) ports.get(0);
            assertEquals("GigabitEthernet1/0/7", port.getPortDesc());
            // The expected type value for a wired MAC found one below the rogue's radio MAC.
            assertEquals("+1/-1", port.getMacAddrType());
        } finally {
            wiredSwitch.stop();
        }
    }
}

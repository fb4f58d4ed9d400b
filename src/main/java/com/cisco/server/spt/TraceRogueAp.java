/*
 * Runs one trace per request. run reads the settings, marks the trace running and searches each
 * stored switch that is not excluded, in turn. In a finally block it writes the final status, the
 * collected log text, the summary and COMPLETED_COUNT. For each switch, traceSwitch opens its own
 * SNMP session, maps bridge ports to interface indexes, classifies each forwarding-table MAC
 * against the rogue's and stores one SwitchPortMacDetails per kept match. A failure on one switch
 * is logged and the next switch is tried; a failure before the loop, such as an unparsable MAC,
 * leaves the status FAILED.
 */
package com.cisco.server.spt;

import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.managedobjects.spt.SptSettings;
import com.cisco.server.managedobjects.spt.SwitchPortMacDetails;
import com.cisco.server.managedobjects.spt.SwitchVlanTrunkPortTable;
import com.cisco.server.managedobjects.spt.TraceStatus;
import com.cisco.server.managedobjects.wlan.SnmpSwitch;
import com.cisco.server.services.ConfigurationService;
import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;
import org.snmp4j.util.DefaultPDUFactory;
import org.snmp4j.util.TreeEvent;
import org.snmp4j.util.TreeUtils;

/**
 * One switch port trace of a rogue access point: the bridge forwarding table (BRIDGE-MIB
 * dot1dTpFdbPort) of every stored wired switch (SnmpSwitch, read over SNMP with its read
 * community) is searched for the rogue's MAC address, with the SptSettings: the addresses one
 * below and above it (plusOneMinusOneSearch, a wired MAC next to the radio's), any address of
 * its vendor prefix (ouiSearch), trunk ports skipped (excludeTrunkPorts, the stored
 * SwitchVlanTrunkPortTable rows), excluded switches (switchExcludeList) and stopping at the first
 * switch with an exact match (stopOnFirstMatch). Every port found is stored as a
 * SwitchPortMacDetails; the TraceStatus tells the progress and the result.
 */
public class TraceRogueAp implements Runnable {

    /**
     * Walked to map each bridge port number to its interface index.
     */
    private static final OID DOT1D_BASE_PORT_IF_INDEX = new OID("1.3.6.1.2.1.17.1.4.1.2");
    /**
     * Walked to find the bridge port behind each learned MAC; the MAC's six octets are the last
     * six sub-identifiers of each returned OID.
     */
    private static final OID DOT1D_TP_FDB_PORT = new OID("1.3.6.1.2.1.17.4.3.1.2");
    /**
     * Read for each matched port, with the interface index appended, to get the port description.
     */
    private static final OID IF_DESCR = new OID("1.3.6.1.2.1.2.2.1.2");

    private final TaskRequest request;

    public TraceRogueAp(TaskRequest request) {
        this.request = request;
    }

    public void run() {
        String rogue = request.getRogueApMacAddr();
        // Starts as FAILED so that an exception before the status is set below still ends the
        // trace as failed in the finally block.
        int status = TraceStatus.ENUM_TRACE_STATUS_FAILED;
        StringBuilder log = new StringBuilder();
        // Counts stored ports of every match kind over all switches, not the switches themselves.
        int found = 0;
        try {
            SptSettings settings = SptSettingsHandler.getInstance().getSptSettings();
            // Every non-hex character is stripped before parsing, so "00:1A:2B:3C:4D:5E" and
            // "001a.2b3c.4d5e" give the same 48-bit value; a string with no hex digits makes
            // parseLong throw, which fails the whole trace.
            long mac = toLong(rogue);
            // Entries are split on commas, semicolons or whitespace, with surrounding spaces
            // dropped, and compared to each switch IP by exact string equality; a null list
            // excludes nothing.
            List<String> excluded = settings.getSwitchExcludeList() == null ? new ArrayList<String>()
                    : Arrays.asList(settings.getSwitchExcludeList().trim().split("\\s*[,;\\s]\\s*"));
            TraceRogueApHelper.updateTraceStatus(rogue, TraceStatus.ENUM_TRACE_STATUS_RUNNING, request.getPartitionMask(),
                    TraceRogueApHelper.getCurrentDateTime(), ": INFO: Switch port tracing running for rogue AP ", rogue);
            boolean errors = false;
            for (Object o : ConfigurationService.getInstance().getObjectsByQuery(new QueryCriteria(SnmpSwitch.class))) {
                SnmpSwitch sw = (SnmpSwitch) o;
                String ip = sw.getDeviceIpAddress();
                if (excluded.contains(ip)) {
                    continue;
                }
                try {
                    // counts[0] holds the exact matches and counts[1] the +1/-1 and OUI matches
                    // stored for this switch.
                    int[] counts = traceSwitch(sw, settings, mac);
                    found += counts[0] + counts[1];
                    log.append(TraceRogueApHelper.getCurrentDateTime()).append(": INFO: switch ").append(ip).append(": ")
                            .append(counts[0] + counts[1]).append(" port(s) found\n");
                    // Only an exact match can stop the loop; +1/-1 and OUI matches never end the
                    // search early.
                    if (counts[0] > 0 && settings.getStopOnFirstMatch()) {
                        break;
                    }
                } catch (Exception e) {
                    // The switch's error goes into the log and the loop goes on, so the trace
                    // still completes, as COMPLETED_WITH_ERRORS.
                    errors = true;
                    log.append(TraceRogueApHelper.getCurrentDateTime()).append(": ERROR: switch ").append(ip).append(": ")
                            .append(e.getMessage()).append('\n');
                }
            }
            status = errors ? TraceStatus.ENUM_TRACE_STATUS_COMPLETED_WITH_ERRORS : TraceStatus.ENUM_TRACE_STATUS_COMPLETED;
        } catch (Exception e) {
            AesLogImpl.getInstance().error2(AesLog.LOG_FAULTS, "Switch port tracing of " + rogue + " failed", e);
            log.append(TraceRogueApHelper.getCurrentDateTime()).append(": ERROR: ").append(e.getMessage()).append('\n');
        } finally {
            // Runs on every outcome, so the status, summary and COMPLETED_COUNT are written even
            // after a failure. The summary counts ports: two exact ports on one switch plus one
            // OUI port on another give 3.
            TraceRogueApHelper.updateTraceStatus(rogue, status, request.getPartitionMask(), log);
            TraceRogueApHelper.updateTraceStatusSummary(rogue, false, request.getPartitionMask(), found > 0
                    ? "Rogue AP " + rogue + " found on " + found + " switch port(s)."
                    : "Rogue AP " + rogue + " not found on any switch port.");
            request.getTraceRogueApTaskStatistics().incrStat("COMPLETED_COUNT");
        }
    }

    /** Searches one switch; gives the exact matches and the other matches stored. */
    private int[] traceSwitch(SnmpSwitch sw, SptSettings settings, long mac) throws Exception {
        int[] counts = new int[2];
        // A new UDP transport per switch, closed in the finally block even when a walk or get
        // throws.
        Snmp snmp = new Snmp(new DefaultUdpTransportMapping());
        try {
            snmp.listen();
            CommunityTarget target = new CommunityTarget(new UdpAddress(InetAddress.getByName(sw.getDeviceIpAddress()),
                    sw.getSnmpPortNumber()), new OctetString(sw.getReadCommunity()));
            // Any version string other than "v1" is treated as v2c; the stored timeout is in
            // seconds and is converted to milliseconds.
            target.setVersion("v1".equals(sw.getReadSnmpVersion()) ? SnmpConstants.version1 : SnmpConstants.version2c);
            target.setTimeout(sw.getReadTimeout() * 1000L);
            target.setRetries(sw.getReadRetries());
            TreeUtils tree = new TreeUtils(snmp, new DefaultPDUFactory());
            Map<Integer, Integer> portIfIndex = new HashMap<Integer, Integer>();
            // Keyed by the last OID sub-identifier, the bridge port number; the value is that
            // port's interface index.
            for (VariableBinding p : walk(tree, target, DOT1D_BASE_PORT_IF_INDEX)) {
                portIfIndex.put(p.getOid().last(), p.getVariable().toInt());
            }
            for (VariableBinding vb : walk(tree, target, DOT1D_TP_FDB_PORT)) {
                // Strips the walked column prefix, leaving the row index; rows whose index is not
                // exactly six sub-identifiers are skipped.
                OID index = new OID(vb.getOid().getValue(), DOT1D_TP_FDB_PORT.size(), vb.getOid().size() - DOT1D_TP_FDB_PORT.size());
                if (index.size() != 6) {
                    continue;
                }
                long entry = 0;
                for (int i = 0; i < 6; i++) {
                    // Packs the six octets big-endian into a 48-bit value: 0, 26, 43, 60, 77, 94
                    // give 0x001A2B3C4D5E.
                    entry = (entry << 8) | index.get(i);
                }
                // Exact wins over the others, and +1/-1 over OUI. With mac 0x001A2B3C4D5E, the
                // entry 0x001A2B3C4D5F is "+1/-1", and 0x001A2B000001 is "OUI" because shifting
                // right by 24 keeps the top three octets, 0x001A2B, on both sides.
                String type = entry == mac ? "Exact"
                        : settings.getPlusOneMinusOneSearch() && Math.abs(entry - mac) == 1 ? "+1/-1"
                        : settings.getOuiSearch() && (entry >>> 24) == (mac >>> 24) ? "OUI" : null;
                if (type == null) {
                    continue;
                }
                // When the bridge port has no mapped interface index, the bridge port number
                // itself is used as the index.
                Integer ifIndex = portIfIndex.get(vb.getVariable().toInt());
                if (ifIndex == null) {
                    ifIndex = vb.getVariable().toInt();
                }
                // Skipped trunk ports are neither stored nor counted.
                if (settings.getExcludeTrunkPorts() && isTrunk(sw.getDeviceIpAddress(), ifIndex)) {
                    continue;
                }
                PDU get = new PDU();
                get.add(new VariableBinding(new OID(IF_DESCR).append(ifIndex)));
                ResponseEvent answer = snmp.get(get, target);
                // With no response, or with an exception value such as noSuchInstance, the
                // interface index as text is used as the description.
                String portDesc = answer.getResponse() == null || answer.getResponse().get(0).getVariable().isException()
                        ? String.valueOf(ifIndex) : answer.getResponse().get(0).getVariable().toString();
                SwitchPortMacDetails details = new SwitchPortMacDetails();
                details.setRogueApMacAddr(request.getRogueApMacAddr());
                details.setSwitchIpAddr(sw.getDeviceIpAddress());
                details.setPortDesc(portDesc);
                details.setMacAddr(toMac(entry));
                details.setMacAddrType(type);
                if (request.getPartitionMask() != null) {
                    details.setPartitionMask(request.getPartitionMask());
                }
                ConfigurationService.getInstance().addObject(details);
                // Counted only after the row is stored, so a failing add ends this switch's search
                // as an error without counting the port.
                counts["Exact".equals(type) ? 0 : 1]++;
            }
        } finally {
            snmp.close();
        }
        return counts;
    }

    /**
     * Collects every binding under the root; an error event throws, which fails the current
     * switch.
     */
    private static List<VariableBinding> walk(TreeUtils tree, CommunityTarget target, OID root) throws Exception {
        List<VariableBinding> result = new ArrayList<VariableBinding>();
        for (TreeEvent e : tree.getSubtree(target, root)) {
            if (e.isError()) {
                throw new Exception(e.getErrorMessage());
            }
            if (e.getVariableBindings() != null) {
                result.addAll(Arrays.asList(e.getVariableBindings()));
            }
        }
        return result;
    }

    /**
     * A port counts as trunk only if a stored SwitchVlanTrunkPortTable row has this switch IP,
     * this ifIndex and the trunking dynamic status.
     */
    private static boolean isTrunk(String switchIp, int ifIndex) throws Exception {
        return !ConfigurationService.getInstance().getObjectsByQuery(new QueryCriteria(SwitchVlanTrunkPortTable.class)
                .setExpression(Exprs.eq("deviceIpAddress", switchIp)
                        .and(Exprs.eq(SwitchVlanTrunkPortTable.VLAN_TRUNK_PORT_IF_INDEX, ifIndex))
                        .and(Exprs.eq(SwitchVlanTrunkPortTable.VLAN_TRUNK_PORT_DYNAMIC_STATUS,
                                SwitchVlanTrunkPortTable.ENUM_VLAN_TRUNK_PORT_DYNAMIC_STATUS_TRUNKING)))).isEmpty();
    }

    private static long toLong(String mac) {
        return Long.parseLong(mac.replaceAll("[^0-9A-Fa-f]", ""), 16);
    }

    /**
     * Formats the low 48 bits as six colon-separated upper-case hex pairs, high octet first:
     * 0x001A2B3C4D5E gives "00:1A:2B:3C:4D:5E".
     */
    private static String toMac(long mac) {
        StringBuilder sb = new StringBuilder();
        for (int shift = 40; shift >= 0; shift -= 8) {
            sb.append(String.format("%02X", (mac >>> shift) & 0xff)).append(shift > 0 ? ":" : "");
        }
        return sb.toString();
    }
}

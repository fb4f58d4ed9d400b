package com.cisco.server;

import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.mediation.MediationConstants;
import com.lorrono.common.mib.lib.Mib;
import com.lorrono.common.mib.lib.ObjectType;
import com.lorrono.common.mib.xml.MibServiceXml;

import org.snmp4j.smi.Counter32;
import org.snmp4j.smi.Counter64;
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
 * The controller stand-in as the server knows a controller.
 */
public final class TestController {

    private TestController() {
    }

    /**
     * A controller (not yet stored) at the stand-in's address and port: SNMP v2c with the
     * communities the stand-in answers, a 2 s timeout and one retry.
     */
    public static Switch switchOf(ControllerAgent agent) {
        Switch sw = new Switch();
        sw.setDeviceIpAddress(agent.getAddress());
        sw.setSnmpPortNumber(agent.getPort());
        sw.setReadSnmpVersion(MediationConstants.SNMP_V2_PROPERTY_VALUE);
        sw.setWriteSnmpVersion(MediationConstants.SNMP_V2_PROPERTY_VALUE);
        sw.setReadCommunity("public");
        sw.setWriteCommunity("private");
        sw.setReadTimeout(2);
        sw.setReadRetries(1);
        return sw;
    }

    /**
     * A table row on the stand-in as a controller holds it: every column of the entry at the lowest
     * value its syntax allows (an address as 0.0.0.0 of type ipv4; the MIB data of mibs.root), then
     * the given values (column name, value).
     */
    public static void row(ControllerAgent agent, String entry, OID index, Object... values) throws Exception {
        OID e = agent.oid(entry);
        for (Mib mib : MibServiceXml.loadMibs(null, new String[] { System.getProperty("mibs.root") },
                MediationConstants.ALL_MIBS).getMibs()) {
            for (ObjectType t : mib.getObjectTypes()) {
                if (t.getValue() == null || t.getValue().size() != e.size() + 1 || !t.getValue().startsWith(e)
                        || "not-accessible".equals(t.getAccess()) || t.getSyntax() == null) {
                    continue;
                }
                long low = !t.getNamedValues().isEmpty() ? t.getNamedValues().firstKey().longValue()
                        : t.getRange() != null ? t.getRange()[0] : 0;
                String base = t.getBaseSyntax();
                Variable v = "InetAddress".equals(t.getSyntax()) ? new OctetString(new byte[4])
                        : "InetAddressType".equals(t.getSyntax()) ? new Integer32(1)
                        : "IpAddress".equals(base) ? new IpAddress("0.0.0.0")
                        : "INTEGER".equals(base) || "Integer32".equals(base) ? new Integer32((int) low)
                        : "Unsigned32".equals(base) ? new UnsignedInteger32(low)
                        : "Gauge32".equals(base) ? new Gauge32(low)
                        : "Counter32".equals(base) ? new Counter32(0)
                        : "Counter64".equals(base) ? new Counter64(0)
                        : "TimeTicks".equals(base) ? new TimeTicks(0)
                        : "MacAddress".equals(t.getSyntax()) ? new OctetString(new byte[6]) : new OctetString();
                agent.setValue(new OID(t.getValue()).append(index), v);
            }
        }
        for (int i = 0; i < values.length; i += 2) {
            agent.setValue(agent.oid((String) values[i]).append(index), (Variable) values[i + 1]);
        }
    }
}

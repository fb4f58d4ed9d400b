package com.cisco.server;

import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.mediation.MediationConstants;
import com.lorrono.common.mib.lib.Mib;
import com.lorrono.common.mib.lib.ObjectType;
import com.lorrono.common.mib.xml.MibServiceXml;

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
     * A client station on the stand-in at the index (its MAC address) as a controller holds it:
     * every readable column of its row at its empty value (the MIB data of mibs.root); the caller
     * sets the columns that matter.
     */
    public static void station(ControllerAgent agent, OID index) throws Exception {
        OID entry = agent.oid("bsnMobileStationEntry");
        for (Mib mib : MibServiceXml.loadMibs(null, new String[] { System.getProperty("mibs.root") },
                MediationConstants.ALL_MIBS).getMibs()) {
            for (ObjectType t : mib.getObjectTypes()) {
                if (t.getValue() != null && t.getValue().size() == entry.size() + 1 && t.getValue().startsWith(entry)
                        && !"not-accessible".equals(t.getAccess())) {
                    agent.setValue(new OID(t.getValue()).append(index), emptyValue(t.getSyntax(), t.getBaseSyntax()));
                }
            }
        }
    }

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
}

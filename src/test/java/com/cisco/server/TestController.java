package com.cisco.server;

import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.mediation.MediationConstants;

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
}

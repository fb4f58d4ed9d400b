package com.cisco.server.metadata;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.cisco.server.TestDatabase;
import com.cisco.server.common.OperationResult;
import com.cisco.server.managedobjects.bridge.NtpServer;
import com.cisco.server.managedobjects.bridge.NtpServerTemplate;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.mediation.MediationConstants;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.MediationService;
import com.cisco.server.services.PersistenceService;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.mib.MibService;

import java.io.File;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OctetString;

import standin.controller.ControllerAgent;

/**
 * Job 30 for a template whose instance is a table row: applying an NTP server template to a
 * controller stores the instance under it and creates the row on the controller through its
 * RowStatus column, indexed by the server address.
 */
class TemplateInstanceRowTest {

    private static ControllerAgent agent;

    @BeforeAll
    static void start() throws Exception {
        File mibs = new File(TemplateInstanceRowTest.class.getClassLoader().getResource("mibs/SNMPv2-MIB.my").toURI())
                .getParentFile();
        System.setProperty("mibs.root", mibs.getAbsolutePath());
        agent = new ControllerAgent(mibs.getAbsolutePath());
        agent.start(Integer.getInteger(ControllerAgent.PORT_SETTING, ControllerAgent.DEFAULT_PORT) + 30);

        TestDatabase.createSchema();
        PersistenceService.createInstance();
        ConfigurationService.createInstance();
        MibService.setServiceClass("com.lorrono.common.mib.xml.MibServiceXml");
        MibService.createInstance(AesLogImpl.getInstance(), new String[] { mibs.getAbsolutePath() },
                MediationConstants.ALL_MIBS);
        MediationService.createInstance();
    }

    @AfterAll
    static void stop() throws Exception {
        agent.stop();
    }

    @Test
    void applyingAnNtpServerTemplateCreatesTheRowOnTheController() throws Exception {
        ConfigurationService cs = ConfigurationService.getInstance();
        agent.setValue(agent.oid("agentInventoryProductVersion").append(0), new OctetString("6.0.182.0"));
        Switch sw = new Switch();
        sw.setDeviceIpAddress("127.0.0.1");
        sw.setSnmpPortNumber(agent.getPort());
        sw.setReadSnmpVersion(MediationConstants.SNMP_V2_PROPERTY_VALUE);
        sw.setWriteSnmpVersion(MediationConstants.SNMP_V2_PROPERTY_VALUE);
        sw.setReadCommunity("public");
        sw.setWriteCommunity("private");
        sw.setReadTimeout(2);
        sw.setReadRetries(1);
        sw.setReachable(true);
        sw = (Switch) cs.addObject(sw);

        NtpServerTemplate template = new NtpServerTemplate();
        template.setServerAddress("10.30.0.1");
        template = (NtpServerTemplate) cs.addObject(template);

        OperationResult result = template.applyTemplate(Collections.singletonList(sw));
        assertEquals(5, result.result);
        List<NtpServer> built = cs.getChildrenObjects(sw, NtpServer.class);
        assertEquals(1, built.size());
        assertEquals(template.getServerAddress(), built.get(0).getServerAddress());
        assertEquals(new Integer32(1),
                agent.getValue(agent.oid("wlcNtpServerRowStatus").append(template.getServerAddress())));
    }
}

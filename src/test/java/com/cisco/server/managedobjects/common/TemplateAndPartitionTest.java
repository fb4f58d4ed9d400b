/*
 * Runs template and partition checks against one ControllerAgent SNMP agent started for the class
 * and a freshly built schema, with the services created in start. Tests share a single stored
 * controller through addController, so later tests meet the instances and agent rows that earlier
 * ones left. The ACL tests add a time suffix to their names to keep them apart. The apply tests
 * check the stored instance through ConfigurationService and the sent values through
 * agent.getValue on OIDs built from MIB names. The validation tests only call
 * validateCreateOrApplyInstance, on an in-memory controller whose version or type they change
 * without storing it.
 */
package com.cisco.server.managedobjects.common;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.TestController;
import com.cisco.server.TestDatabase;
import com.cisco.server.common.OperationResult;
import com.cisco.server.managedobjects.aaa.AclHelper;
import com.cisco.server.managedobjects.aaa.AclRuleTemplate;
import com.cisco.server.managedobjects.aaa.AclTemplate;
import com.cisco.server.managedobjects.aaa.RadiusAcctServer;
import com.cisco.server.managedobjects.aaa.RadiusAcctServerTemplate;
import com.cisco.server.managedobjects.aaa.RadiusAuthServer;
import com.cisco.server.managedobjects.aaa.RadiusAuthServerTemplate;
import com.cisco.server.managedobjects.bridge.IdsIpsSensorConfig;
import com.cisco.server.managedobjects.bridge.IdsIpsSensorConfigTemplate;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.bridge.SwitchingTemplate;
import com.cisco.server.managedobjects.wlan.APUsernamePassword;
import com.cisco.server.managedobjects.wlan.APUsernamePasswordTemplate;
import com.cisco.server.mediation.MediationConstants;
import com.cisco.server.persistence.util.PersistenceUtil;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.MediationService;
import com.cisco.server.services.PersistenceService;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.mib.MibService;

import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;

import standin.controller.ControllerAgent;

/**
 * Templates and the partition masks of the model: a template applied to a controller builds, stores
 * and provisions its instance there, and a partition mask set on the controller reaches the
 * objects under it; a template removed with its instances leaves no rule behind.
 */
class TemplateAndPartitionTest {

    /**
     * Shared by every test and started once, so all tests provision the same agent.
     */
    private static ControllerAgent agent;

    @BeforeAll
    static void start() throws Exception {
        File mibs = new File(TemplateAndPartitionTest.class.getClassLoader().getResource("mibs/SNMPv2-MIB.my").toURI())
                .getParentFile();
        // The MIB folder is published as mibs.root before any service is created.
        System.setProperty("mibs.root", mibs.getAbsolutePath());
        agent = new ControllerAgent(mibs.getAbsolutePath());
        // The port is the PORT_SETTING property, or DEFAULT_PORT, plus 1, apart from the plus 39
        // that LocationServerTest uses.
        agent.start(Integer.getInteger(ControllerAgent.PORT_SETTING, ControllerAgent.DEFAULT_PORT) + 1);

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

    /**
     * Zero means no controller has been stored yet; after the first call it holds the stored
     * controller's id.
     */
    private static long controllerId;

    /** The stand-in's controller, added once and read as stored. */
    private static Switch addController() throws Exception {
        // Only the first call sets the agent version and stores the controller; later calls only
        // read it back by id.
        if (controllerId == 0) {
            agent.setValue(agent.oid("agentInventoryProductVersion").append(0), new OctetString("6.0.182.0"));
            Switch sw = TestController.switchOf(agent);
            sw.setReachable(true);
            controllerId = ConfigurationService.getInstance().addObject(sw).getObjectId();
        }
        return ConfigurationService.getInstance().getObjectById(Switch.class, controllerId);
    }

    /**
     * Returns the APUsernamePassword children stored under the controller, which is where an
     * applied template's instance lands.
     */
    private static List<APUsernamePassword> instances(Switch sw) throws Exception {
        return ConfigurationService.getInstance().getChildrenObjects(sw, APUsernamePassword.class);
    }

    @Test
    void appliesATemplateAndPropagatesAPartitionMaskThroughTheController() throws Exception {
        ConfigurationService cs = ConfigurationService.getInstance();
        Switch sw = addController();

        APUsernamePasswordTemplate template = new APUsernamePasswordTemplate();
        template.setAPUserName("apadmin");
        template.setAPPassword("Secret-12");
        template.setEnablePassword("Enable-12");
        template = (APUsernamePasswordTemplate) cs.addObject(template);

        OperationResult result = template.applyTemplate(Collections.singletonList(sw));
        // The test expects a result code of 5, the same code the other apply tests check.
        assertEquals(5, result.result);
        List<APUsernamePassword> built = instances(sw);
        assertEquals(1, built.size());
        // The instance keeps the id of the template that built it.
        assertEquals(template.getObjectId(), built.get(0).getTemplateId());
        // The user name has reached the agent's global credential object, so the apply also sent
        // it to the controller.
        assertEquals("apadmin", agent.getValue(agent.oid("cLApCredentialGlobalUserName").append(0)).toString());

        // Starts from the root mask and adds bit 5, which the instance lacks before propagation.
        PartitionMask mask = new PartitionMask(ManagedObject.ROOT_PARTITION_MASK);
        mask.setBit(5, true);
        assertFalse(built.get(0).getPartitionMask().containsPartition(5));
        ((Switch) cs.getObjectById(Switch.class, sw.getObjectId())).propagatePartitionMask(mask);
        assertTrue(cs.getObjectById(Switch.class, sw.getObjectId()).getPartitionMask().containsPartition(5));
        assertTrue(instances(sw).get(0).getPartitionMask().containsPartition(5));
    }

    /** The sensor password a template gives its instance is stored encrypted, as in the template. */
    @Test
    void appliedSensorTemplateStoresItsInstancePasswordEncrypted() throws Exception {
        ConfigurationService cs = ConfigurationService.getInstance();
        Switch sw = addController();
        IdsIpsSensorConfigTemplate template = new IdsIpsSensorConfigTemplate();
        template.setTemplateName("10.1.1.9");
        template.setAddressType(1);
        template.setAddress("10.1.1.9");
        template.setUserName("sensor");
        template.setPassword("Sensor-12");
        template.setQueryInterval(15000);
        template = (IdsIpsSensorConfigTemplate) cs.addObject(template);
        assertEquals(5, template.applyTemplate(Collections.singletonList(sw)).result);

        IdsIpsSensorConfig stored = (IdsIpsSensorConfig) cs.getChildrenObjects(sw, IdsIpsSensorConfig.class).get(0);
        // Through the model the instance gives back the plain password.
        assertEquals("Sensor-12", stored.getPassword());
        // Reading the column over plain JDBC bypasses the model, so the raw stored text must not
        // contain the password.
        try (Connection conn = PersistenceUtil.getInstance().openConnection(false);
             ResultSet rs = conn.createStatement().executeQuery("select password from wcsdb.modb.IdsIpsSensorConfig")) {
            assertTrue(rs.next());
            assertFalse(rs.getString(1).contains("Sensor-12"));
        }
    }

    @Test
    void removedAclTemplateLeavesNoRuleInTheDatabaseOrOnTheController() throws Exception {
        ConfigurationService cs = ConfigurationService.getInstance();
        Switch sw = addController();
        AclTemplate acl = new AclTemplate();
        acl.setAclName("acl-rm-" + System.nanoTime() % 10000);
        acl = (AclTemplate) cs.addObject(acl);
        // Both rules are added at index 1; each new one goes in front, so 17 ends at index 1 and 6
        // at index 2.
        for (int protocol : new int[] { 6, 17 }) {
            AclRuleTemplate rule = new AclRuleTemplate();
            rule.setRuleIndex(1);
            rule.setProtocol(protocol);
            AclHelper.addNewRule(acl, rule);
        }
        // The ACL is read back so it carries the rules added through AclHelper before it is
        // applied.
        acl = cs.getObjectById(AclTemplate.class, acl.getObjectId());
        assertEquals(5, acl.applyTemplate(Collections.singletonList(sw)).result);
        // snmp4j's OID.append changes the OID it is called on, so rules is copied with new
        // OID(rules) before each index is added, letting it be reused below.
        OID rules = agent.oid("wlcAclRuleRowStatus").append(new OctetString(acl.getAclName()).toSubIndex(false));
        assertEquals(1, agent.getValue(new OID(rules).append(2)).toInt());

        // Removing the template and its instances must also delete rules 1 and 2 on the agent and
        // the rule rows in the store.
        acl.removeTemplate(null, true);
        assertNull(cs.getObjectById(AclTemplate.class, acl.getObjectId(), false));
        assertEquals(0, cs.getChildrenObjects(acl, AclRuleTemplate.class).size());
        assertNull(agent.getValue(new OID(rules).append(1)));
        assertNull(agent.getValue(new OID(rules).append(2)));
    }

    /** A rule edited and moved to a later index keeps its edits there; the rules between move up. */
    @Test
    void aclRuleMovedToALaterIndexKeepsItsEdits() throws Exception {
        ConfigurationService cs = ConfigurationService.getInstance();
        AclTemplate acl = new AclTemplate();
        acl.setAclName("acl-mv-" + System.nanoTime() % 10000);
        acl = (AclTemplate) cs.addObject(acl);
        // Trace: after the three inserts the order is 1, 6, 17 at indices 1 to 3.
        for (int protocol : new int[] { 17, 6, 1 }) { // each in front: 1, 6, 17
            AclRuleTemplate rule = new AclRuleTemplate();
            rule.setRuleIndex(1);
            rule.setProtocol(protocol);
            AclHelper.addNewRule(acl, rule);
        }
        for (Object o : cs.getChildrenObjects(acl, AclRuleTemplate.class)) {
            AclRuleTemplate rule = (AclRuleTemplate) o;
            // Only the rule at index 1 (protocol 1) is moved to index 3 and changed to protocol
            // 50.
            if (rule.getRuleIndex() == 1) {
                rule.setRuleIndex(3);
                rule.setProtocol(50);
                AclHelper.updateRule(acl, rule);
            }
        }
        // Slot 0 is never written and stays 0; slots 1 to 3 take each rule's protocol by its
        // index. After the move, 6 and 17 have moved up to 1 and 2 and the edited rule sits at 3
        // with 50.
        int[] protocols = new int[4];
        for (Object o : cs.getChildrenObjects(acl, AclRuleTemplate.class)) {
            protocols[((AclRuleTemplate) o).getRuleIndex()] = ((AclRuleTemplate) o).getProtocol();
        }
        assertArrayEquals(new int[] { 0, 6, 17, 50 }, protocols);
    }

    /** A template holding as many rules as an ACL takes (64) is applied whole. */
    @Test
    void aclTemplateWithTheMostRulesIsApplied() throws Exception {
        ConfigurationService cs = ConfigurationService.getInstance();
        AclTemplate acl = new AclTemplate();
        acl.setAclName("acl-64-" + System.nanoTime() % 10000);
        acl = (AclTemplate) cs.addObject(acl);
        // Indices run from 1 to 64 in order, so each rule is added at its own index with nothing
        // shifted.
        for (int index = 1; index <= 64; index++) {
            AclRuleTemplate rule = new AclRuleTemplate();
            rule.setRuleIndex(index);
            AclHelper.addNewRule(acl, rule);
        }
        acl = cs.getObjectById(AclTemplate.class, acl.getObjectId());
        assertEquals(5, acl.applyTemplate(Collections.singletonList(addController())).result);
        OID rules = agent.oid("wlcAclRuleRowStatus").append(new OctetString(acl.getAclName()).toSubIndex(false));
        // Appending changes rules itself, which is fine here because it is not used again; rule 64
        // reading 1 shows the last rule was sent.
        assertEquals(1, agent.getValue(rules.append(64)).toInt());
        acl.removeTemplate(null, true); // the controller's other ACLs are provisioned against its rules
    }

    /** Four RADIUS servers on a controller before 3.0.12.0 refuse a fifth, not a template of one of them. */
    @Test
    void radiusTemplateOfAnExistingServerPassesTheFourServerLimit() throws Exception {
        Switch sw = addController();
        for (int index = 1; index <= 4; index++) {
            RadiusAcctServer acct = new RadiusAcctServer();
            acct.setServerIndex(index);
            acct.setServerAddress("10.2.2." + index);
            acct.setServerPort(1813);
            ConfigurationService.getInstance().addObject(sw.getObjectId(), acct);
            RadiusAuthServer auth = new RadiusAuthServer();
            auth.setServerIndex(index);
            auth.setServerAddress("10.2.2." + index);
            auth.setServerPort(1812);
            ConfigurationService.getInstance().addObject(sw.getObjectId(), auth);
        }
        sw.setProductVersion("3.0.0.0");
        RadiusAcctServerTemplate acct = new RadiusAcctServerTemplate();
        acct.setServerAddress("10.2.2.3");
        acct.setServerPort(1813);
        assertTrue(((TemplateObject) acct).validateCreateOrApplyInstance(sw).valid);
        acct.setServerAddress("10.2.2.5");
        assertEquals("errors.MO-065.onlyFourAuthServersAllowed",
                ((TemplateObject) acct).validateCreateOrApplyInstance(sw).getReason());

        RadiusAuthServerTemplate auth = new RadiusAuthServerTemplate();
        auth.setServerAddress("10.2.2.3");
        auth.setServerPort(1812);
        // The authentication template at an existing address passes the same way.
        assertTrue(((TemplateObject) auth).validateCreateOrApplyInstance(sw).valid);
    }

    /** A switching template passes the checks of a controller of type 13 with dot3 bridging off, not with it on. */
    @Test
    void switchingTemplateOnAType13ControllerIsRefusedOnlyWithDot3Bridging() throws Exception {
        Switch sw = addController();
        // The type change is also in memory only; this is the controller type the method comment
        // calls 13.
        sw.setSwitchType(Switch.ENUM_SWITCH_TYPE_TALWAR);
        TemplateObject template = new SwitchingTemplate();
        // A default SwitchingTemplate is valid for that type.
        assertTrue(template.validateCreateOrApplyInstance(sw).valid);

        ((SwitchingTemplate) template).setDot3Bridging(true);
        assertEquals("errors.MO-10091.dot3BridgingNotSupported", template.validateCreateOrApplyInstance(sw).getReason());
    }
}

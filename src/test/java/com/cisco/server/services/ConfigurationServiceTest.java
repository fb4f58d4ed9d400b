/*
 * Exercises ConfigurationService on a real schema: add, query, update and delete of a parent with
 * children, deletion of controllers together with their children, provisioning an ACL with its
 * rules to an SNMP agent, and renaming an AP. createSchema starts the agent and then
 * ProductService, the schema and the persistence, configuration, MIB and mediation services;
 * DataCleanupTest also uses it as its own setup. Each test makes unique names or random addresses,
 * so rows from other tests or earlier runs do not match its queries. Two tests add and delete
 * twice under one key to show that a deleted object can be added again.
 */
package com.cisco.server.services;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.util.ConvertIpToNumeric;
import com.cisco.server.TestController;
import com.cisco.server.TestDatabase;
import com.cisco.server.managedobjects.aaa.AclConfig;
import com.cisco.server.managedobjects.aaa.AclRuleConfig;
import com.cisco.server.managedobjects.bridge.APGroupsVlan;
import com.cisco.server.managedobjects.bridge.InterfaceConfig;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.bridge.TrapReceiver;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.grouping.ConfigGroupReport;
import com.cisco.server.managedobjects.grouping.GroupControllerReport;
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.managedobjects.lrad.LradIf;
import com.cisco.server.managedobjects.wlan.BsnMobileStation;
import com.cisco.server.mediation.MediationConstants;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.mib.MibService;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;

import standin.controller.ControllerAgent;

/**
 * On PostgreSQL (started by .ci/run through stubs/db/bin/solid on localhost:1315): the
 * schema is made the way DBAdmin makes it, then a managed object with children is added, found by
 * query, updated and deleted through the ConfigurationService; a controller's object with its
 * children is provisioned to the controller stand-in and deleted from it.
 */
class ConfigurationServiceTest {

    private static ControllerAgent agent;

    @BeforeAll
    static void createSchema() throws Exception {
        // Resolves the MIB folder from a file on the test class path and shares it with the agent
        // and MibService.
        File mibs = new File(ConfigurationServiceTest.class.getClassLoader().getResource("mibs/SNMPv2-MIB.my").toURI())
                .getParentFile();
        System.setProperty("mibs.root", mibs.getAbsolutePath());
        agent = new ControllerAgent(mibs.getAbsolutePath());
        // The offset 47 keeps this agent's port apart from the other test classes here, which add
        // 23 and 46.
        agent.start(Integer.getInteger(ControllerAgent.PORT_SETTING, ControllerAgent.DEFAULT_PORT) + 47);
        ProductService.createInstance(); // as the server starts: the controller children's checks wait for it
        TestDatabase.createSchema();
        PersistenceService.createInstance();
        ConfigurationService.createInstance();
        // The MIB implementation class must be set before createInstance builds it.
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
    void addFindUpdateDeleteWithChildren() throws Exception {
        ConfigurationService cs = ConfigurationService.getInstance();
        // The nanoTime suffix keeps the name unique across runs, so the name query below finds
        // only this report.
        String name = "group-29-" + System.nanoTime();
        ConfigGroupReport report = new ConfigGroupReport();
        report.setMobilityGroupName(name);
        report.setReportType(2);
        cs.addObject(report);
        // addObject fills in the id on the passed object; a non-zero id shows the row was stored.
        assertNotEquals(0L, report.getObjectId());

        GroupControllerReport first = new GroupControllerReport();
        first.setControllerId(11);
        GroupControllerReport second = new GroupControllerReport();
        second.setControllerId(12);
        // Both children are stored under the report's id in one call.
        cs.addObjects(report.getObjectId(), Arrays.asList(first, second));

        // Kept for reuse: the same criteria count the rows again after the delete.
        QueryCriteria byName = new QueryCriteria(ConfigGroupReport.class)
                .setExpression(Exprs.eq("mobilityGroupName", name));
        List found = cs.getObjectsByQuery(byName);
        assertEquals(1, found.size());
        ConfigGroupReport stored = (ConfigGroupReport) found.get(0);
        // the children list is read from the database after the query's session has closed
        List children = stored.getGroupControllerReports();
        assertEquals(2, children.size());
        // 11 + 12 = 23, so the sum checks both children whatever order the list returns them in.
        assertEquals(23, ((GroupControllerReport) children.get(0)).getControllerId()
                + ((GroupControllerReport) children.get(1)).getControllerId());

        stored.setOperationStatus(1);
        // updateObject returns the stored copy, and its two children are still attached after the
        // update.
        ConfigGroupReport updated = (ConfigGroupReport) cs.updateObject(stored);
        assertEquals(2, updated.getGroupControllerReports().size());
        // Re-reading by id shows that operation status 1 reached the database.
        assertEquals(1, cs.getObjectById(ConfigGroupReport.class, report.getObjectId()).getOperationStatus());

        // Children are deleted before their parent, and both counts must end at 0.
        cs.deleteObjects(updated.getGroupControllerReports());
        cs.deleteObjectById(ConfigGroupReport.class, report.getObjectId());
        assertEquals(0, cs.getObjectCount(byName));
        assertEquals(0, cs.getChildrenObjects(report.getObjectId(), GroupControllerReport.class).size());
    }

    @Test
    void deleteControllerRunsItsPreDeleteInTheSameTransaction() throws Exception {
        // Switch.preDelete queries its children by "lazyParent" inside the delete's transaction
        ConfigurationService cs = ConfigurationService.getInstance();
        Switch sw = new Switch();
        // Random last two octets, each 0 to 249, make a clash with other stored controllers
        // unlikely.
        sw.setDeviceIpAddress("10.29." + (int) (Math.random() * 250) + "." + (int) (Math.random() * 250));
        sw = (Switch) cs.addObject(sw);
        cs.deleteObject(sw);
        // With false, the test expects getObjectById to return null once the row is gone.
        assertNull(cs.getObjectById(Switch.class, sw.getObjectId(), false));
    }

    @Test
    void deletedControllerTakesItsChildrenWithItAndIsAddedAgain() throws Exception {
        ConfigurationService cs = ConfigurationService.getInstance();
        String address = "10.6." + (int) (Math.random() * 250) + "." + (int) (Math.random() * 250);
        // Two rounds on one address: the second add only passes if the first delete removed the
        // controller and every child.
        for (int round = 0; round < 2; round++) {
            Switch sw = new Switch();
            sw.setDeviceIpAddress(address);
            sw = (Switch) cs.addObject(sw);
            InterfaceConfig management = new InterfaceConfig();
            management.setInterfaceName("management");
            APGroupsVlan group = new APGroupsVlan();
            group.setApGroupsVlanName(APGroupsVlan.DEFAULT_GROUP);
            TrapReceiver receiver = new TrapReceiver();
            receiver.setTrapReceiverName("receiver-6");
            BsnMobileStation client = new BsnMobileStation();
            client.setMacAddress("00:06:00:00:00:01");
            // One child from each of four classes, each carrying the controller's address so the
            // per-class count below can find it.
            List<DeviceObject> children = Arrays.asList(management, group, receiver, client);
            for (DeviceObject child : children) {
                child.setDeviceIpAddress(address);
            }
            cs.addObjects(sw.getObjectId(), children);

            cs.deleteObjectById(Switch.class, sw.getObjectId()); // as stored, its children not read yet
            for (DeviceObject child : children) {
                QueryCriteria onController = new QueryCriteria(child.getClass())
                        .setExpression(Exprs.eq("deviceIpAddress", address));
                // The class's simple name is the failure message, so a failure names the child
                // class that survived.
                assertEquals(0, cs.getObjectCount(onController), child.getClass().getSimpleName());
            }
        }
    }

    @Test
    void deletedAclTakesItsRulesWithItAndIsAddedAgain() throws Exception {
        ConfigurationService cs = ConfigurationService.getInstance();
        // The version is written to the agent before switchOf builds the Switch from it.
        agent.setValue(agent.oid("agentInventoryProductVersion").append(0), new OctetString("6.0.182.0"));
        Switch sw = TestController.switchOf(agent);
        sw.setReachable(true);
        sw = (Switch) cs.addObject(sw);
        // nanoTime modulo 10000 keeps the name short: acl-46- plus at most four digits.
        String name = "acl-46-" + System.nanoTime() % 10000;
        // The ACL name becomes an SNMP sub-index; in snmp4j, toSubIndex(false) prefixes the name
        // with its length. The third rule's cell adds rule index 3 after it.
        OID aclRow = agent.oid("bsnAclRowStatus").append(new OctetString(name).toSubIndex(false));
        OID thirdRule = agent.oid("wlcAclRuleProtocol").append(new OctetString(name).toSubIndex(false)).append(3);
        for (int round = 0; round < 2; round++) {
            AclConfig acl = new AclConfig();
            acl.setAclName(name);
            List<AclRuleConfig> rules = new ArrayList<>();
            for (int index = 1; index <= 3; index++) {
                AclRuleConfig rule = new AclRuleConfig();
                rule.setDeviceIpAddress(sw.getDeviceIpAddress());
                rule.setAclName(name);
                rule.setRuleIndex(index);
                // Protocol is 10 * round + index: round 0 gives 1, 2, 3 and round 1 gives 11, 12,
                // 13, so the agent check tells the rounds apart.
                rule.setProtocol(10 * round + index);
                rules.add(rule);
            }
            acl.setChildren("AclRuleConfig", rules);
            // Stores the ACL with its rules under the controller and writes them to the agent; the
            // returned stored ACL replaces the local one.
            acl = (AclConfig) cs.addAndProvisionObject(sw.getObjectId(), acl);
            assertEquals(3, cs.getChildrenObjects(acl, AclRuleConfig.class).size());
            // The third rule's protocol on the agent is 3 in round 0 and 13 in round 1.
            assertEquals(10 * round + 3, agent.getValue(thirdRule).toInt());

            cs.deleteObject(acl); // as added, its rules not read
            assertEquals(0, cs.getChildrenObjects(acl, AclRuleConfig.class).size());
            // The ACL's row status is gone from the agent, so the delete also removed the ACL from
            // the device.
            assertNull(agent.getValue(aclRow));
        }
    }

    /** Renaming an AP with a radio keeps the numeric form of its controller's address. */
    @Test
    void renamedApKeepsItsControllersAddress() throws Exception {
        ConfigurationService cs = ConfigurationService.getInstance();
        // Random last two bytes give each run its own AP MAC address.
        String mac = String.format("00:52:00:00:%02x:%02x", (int) (Math.random() * 256), (int) (Math.random() * 256));
        Lrad ap = new Lrad();
        ap.setMacAddress(mac);
        ap.setLradName("ap-52");
        ap.setDeviceIpAddress("10.52.0.1");
        ap.setIpAddress("10.52.0.20");
        ap = (Lrad) cs.addObject(ap);
        LradIf radio = new LradIf();
        radio.setParent(ap);
        radio.setMacAddress(mac);
        radio.setDeviceIpAddress("10.52.0.1");
        cs.addObject(radio, false);

        // The AP is re-read by id, so the rename is applied to the stored row.
        ap = cs.getObjectById(Lrad.class, ap.getObjectId());
        ap.setLradName("ap-52-renamed");
        cs.updateObject(ap);
        Lrad stored = cs.getObjectById(Lrad.class, ap.getObjectId());
        assertEquals("ap-52-renamed", stored.getLradName());
        // The numeric address is compared with ConvertIpToNumeric's result for the controller
        // address set before the rename.
        assertEquals(ConvertIpToNumeric.toLong("10.52.0.1"), stored.getConvertedDeviceIpAddress());
    }
}

/*
 * Runs the grouping service end to end against a ControllerAgent SNMP agent and the test database.
 * Each test uses one shared stored controller, builds templates or a config group from it, and
 * starts an audit, apply or reboot run. It then checks the run's reports and the agent's values.
 * Runs finish on their own thread, so controllerReport polls the stored ConfigGroupReport until
 * its operation status leaves 0, then returns its single controller report. Every test calls
 * addController before making a group.
 */
package com.cisco.server.grouping;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cisco.server.TestController;
import com.cisco.server.TestDatabase;
import com.cisco.server.managedobjects.aaa.AclHelper;
import com.cisco.server.managedobjects.aaa.AclRuleTemplate;
import com.cisco.server.managedobjects.aaa.AclTemplate;
import com.cisco.server.managedobjects.aaa.BlackListClientTemplate;
import com.cisco.server.managedobjects.aaa.LdapServer;
import com.cisco.server.managedobjects.aaa.LdapServerTemplate;
import com.cisco.server.managedobjects.aaa.MgmtUserAuthOrderTemplate;
import com.cisco.server.managedobjects.aaa.MgmtUserAuthTemplate;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.bridge.SwitchStats;
import com.cisco.server.managedobjects.global.Dot11Config;
import com.cisco.server.managedobjects.grouping.ConfigDiffReport;
import com.cisco.server.managedobjects.grouping.ConfigGroup;
import com.cisco.server.managedobjects.grouping.ConfigGroupReport;
import com.cisco.server.managedobjects.grouping.GroupControllerReport;
import com.cisco.server.managedobjects.wlan.APUsernamePasswordTemplate;
import com.cisco.server.mediation.MediationConstants;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.GroupingService;
import com.cisco.server.services.MediationService;
import com.cisco.server.services.PersistenceService;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.mib.MibService;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;

import standin.controller.ControllerAgent;

/**
 * Against the controller stand-in and PostgreSQL (started by .ci/run): a config group made
 * from a controller takes over the controller's template; when the controller's value has been
 * changed on the device, the group's audit reports the difference and applying the group puts the
 * template's value back.
 */
class ConfigGroupTest {

    /**
     * One agent serves every test of the class. It is started once in start and stopped in stop.
     */
    private static ControllerAgent agent;

    @BeforeAll
    static void start() throws Exception {
        // The MIB folder is the parent of SNMPv2-MIB.my on the test class path. Its path goes to
        // the agent and, through the mibs.root property and createInstance, to the MIB service, so
        // both sides load the same MIB files.
        File mibs = new File(ConfigGroupTest.class.getClassLoader().getResource("mibs/SNMPv2-MIB.my").toURI())
                .getParentFile();
        System.setProperty("mibs.root", mibs.getAbsolutePath());
        agent = new ControllerAgent(mibs.getAbsolutePath());
        // The agent listens on the base port (the PORT_SETTING system property, else DEFAULT_PORT)
        // plus 22. The other test classes here use +21 and +24, so their agents get separate
        // ports.
        agent.start(Integer.getInteger(ControllerAgent.PORT_SETTING, ControllerAgent.DEFAULT_PORT) + 22);

        // The schema is created before the persistence and configuration services start.
        // MibService is given its implementation class before createInstance is called.
        TestDatabase.createSchema();
        PersistenceService.createInstance();
        ConfigurationService.createInstance();
        MibService.setServiceClass("com.lorrono.common.mib.xml.MibServiceXml");
        MibService.createInstance(AesLogImpl.getInstance(), new String[] { mibs.getAbsolutePath() },
                MediationConstants.ALL_MIBS);
        MediationService.createInstance();
        GroupingService.createInstance();
    }

    @AfterAll
    static void stop() throws Exception {
        agent.stop();
    }

    /**
     * The stored controller shared by every test of the class; it stays null until addController
     * first runs.
     */
    private static Switch controller;

    /**
     * Stores the agent as a controller once and returns that same stored Switch on every later
     * call, so all tests work against one controller row.
     */
    private static Switch addController() throws Exception {
        if (controller != null) {
            return controller;
        }
        // The product version is written to the agent before TestController.switchOf builds the
        // switch from it.
        agent.setValue(agent.oid("agentInventoryProductVersion").append(0), new OctetString("6.0.182.0"));
        Switch sw = TestController.switchOf(agent);
        sw.setReachable(true);
        // The object returned by addObject, not the unsaved sw, is cached and returned.
        controller = (Switch) ConfigurationService.getInstance().addObject(sw);
        return controller;
    }

    @Test
    void auditFindsTheChangedValueAndApplyingTheGroupPutsItBack() throws Exception {
        // The test applies a credentials template to the controller and makes a group from the
        // controller. It then changes one value on the agent, audits (expecting one difference)
        // and applies (expecting the template's value back on the agent).
        ConfigurationService cs = ConfigurationService.getInstance();
        Switch sw = addController();
        cs.addObject(sw.getObjectId(), new Dot11Config()); // as the controller's discovery stores it
        APUsernamePasswordTemplate template = new APUsernamePasswordTemplate();
        template.setAPUserName("group-admin");
        template.setAPPassword("Secret-30");
        template.setEnablePassword("Enable-30");
        template = (APUsernamePasswordTemplate) cs.addObject(template);
        // Applying the template writes group-admin to the controller before the group exists, so
        // the group made next takes this template over.
        template.applyTemplate(Collections.singletonList(sw));

        ConfigGroup group = new ConfigGroup();
        // System.nanoTime() % 100000 adds a suffix from 0 to 99999, so the group name varies from
        // run to run.
        group.setGroupName("group-30-" + System.nanoTime() % 100000);
        group = GroupingService.getInstance().addConfigGroup(group, "127.0.0.1", true);
        OID userName = agent.oid("cLApCredentialGlobalUserName").append(0);
        // The value is changed only after the group was made, so the device now disagrees with the
        // group's template, which is what the audit compares.
        agent.setValue(userName, new OctetString("changed-on-device"));

        // initiateAuditConfigGroup returns before the run finishes; controllerReport waits for the
        // run and returns the one controller's report.
        GroupControllerReport audited = controllerReport(
                GroupingService.getInstance().initiateAuditConfigGroup(group.getObjectId()));
        // The single differing value is enough for the controller's audit status to be
        // STATUS_FAILURE.
        assertEquals(ConfigGroupTaskHelper.STATUS_FAILURE, audited.getStatus());
        // The difference reports are stored as children of the controller report; exactly one is
        // expected, for the changed user name.
        List diffs = cs.getChildrenObjects(audited, ConfigDiffReport.class);
        assertEquals(1, diffs.size());
        assertEquals(2, ((ConfigDiffReport) diffs.get(0)).getDiffType()); // differs from the template

        GroupControllerReport applied = controllerReport(
                GroupingService.getInstance().initiateApplyConfigGroup(group.getObjectId()));
        // Once the apply run succeeds, the agent holds group-admin again in place of
        // changed-on-device.
        assertEquals(ConfigGroupTaskHelper.STATUS_SUCCESS, applied.getStatus());
        assertEquals("group-admin", agent.getValue(userName).toString());
    }

    /**
     * A disabled client (the template had no metadata, its objects no MIB data) and an LDAP server
     * (the controller refused its address type) reach the controller, join a group made from it
     * with a management authentication order (audited by its order rows), audit clean, and changes
     * on the controller are reported.
     */
    @Test
    void disabledClientAndLdapServerTemplatesReachTheControllerAndAreAudited() throws Exception {
        ConfigurationService cs = ConfigurationService.getInstance();
        Switch sw = addController();
        // Each of the three templates is applied to the controller before the group is made, so
        // the group takes all of them over. Every apply is expected to return result 5.
        BlackListClientTemplate client = new BlackListClientTemplate();
        client.setMacAddress("00:33:00:00:00:01");
        client.setDescription("lab laptop");
        client = (BlackListClientTemplate) cs.addObject(client);
        assertEquals(5, client.applyTemplate(Collections.singletonList(sw)).result);
        LdapServerTemplate ldap = new LdapServerTemplate();
        ldap.setServerAddress("10.33.0.1");
        ldap.setServerUserBase("dc=example");
        ldap.setServerUserType("uid");
        ldap.setServerUserAttribute("cn");
        ldap.setServerBindType(1);
        ldap = (LdapServerTemplate) cs.addObject(ldap);
        assertEquals(5, ldap.applyTemplate(Collections.singletonList(sw)).result);
        // The order template is stored first so its id can parent the order row. It is then read
        // back by id before being applied, so the applied object is the stored one with the row
        // under it.
        MgmtUserAuthTemplate order = (MgmtUserAuthTemplate) cs.addObject(new MgmtUserAuthTemplate());
        MgmtUserAuthOrderTemplate local = new MgmtUserAuthOrderTemplate();
        local.setOrderName("local");
        local.setAuthenticationType(1);
        local.setPriorityOrder(1);
        cs.addObject(order.getObjectId(), local);
        order = cs.getObjectById(MgmtUserAuthTemplate.class, order.getObjectId());
        assertEquals(5, order.applyTemplate(Collections.singletonList(sw), false).result);
        // The client row is indexed by its MAC address as six decimal sub-identifiers:
        // 00:33:00:00:00:01 becomes 0.51.0.0.0.1, since hex 33 is 51.
        OID description = agent.oid("wlcBlackListClientDescription").append("0.51.0.0.0.1");
        assertEquals("lab laptop", agent.getValue(description).toString());
        // The LDAP server's index comes from the LdapServer object stored under the controller,
        // and the agent's address type at that index must be 1.
        int index = ((LdapServer) cs.getChildrenObjects(sw, LdapServer.class).get(0)).getServerIndex();
        assertEquals(new Integer32(1), agent.getValue(agent.oid("cldlServerAddressType").append(index)));

        ConfigGroup group = new ConfigGroup();
        group.setGroupName("group-33-" + System.nanoTime() % 100000);
        group = GroupingService.getInstance().addConfigGroup(group, "127.0.0.1", true);
        // Only difference reports whose message code equals one of these three template names
        // count, so differences from other templates on the shared controller are left out.
        String[] names = { client.getTemplateName(), ldap.getTemplateName(), order.getTemplateName() };
        // Right after the group is made, none of the three templates differs from the device.
        assertEquals(0, templateDiffs(group, names).size());
        agent.setValue(description, new OctetString("changed on device"));
        // The order row at index 1 gets priority 2 where the template set 1. Together with the
        // changed description, this gives the two differences checked below, both of diff type 2.
        agent.setValue(agent.oid("wlcMgmtUserAuthOrderPriorityOrder").append(1), new Integer32(2));
        List<ConfigDiffReport> diffs = templateDiffs(group, names);
        assertEquals(2, diffs.size());
        for (ConfigDiffReport diff : diffs) {
            assertEquals(2, diff.getDiffType());
        }
    }

    /**
     * Rules are added to an ACL template as its page adds them (the second before the first), and
     * applying the template puts them on the controller in that order.
     */
    @Test
    void aclTemplateRulesAreAddedInOrderAndReachTheController() throws Exception {
        ConfigurationService cs = ConfigurationService.getInstance();
        Switch sw = addController();
        AclTemplate acl = new AclTemplate();
        // The name gets a suffix from 0 to 9999. The same name also forms the rule rows' index on
        // the agent.
        acl.setAclName("acl-39-" + System.nanoTime() % 10000);
        acl = (AclTemplate) cs.addObject(acl);
        AclRuleTemplate web = new AclRuleTemplate();
        web.setRuleIndex(1);
        web.setRuleAction(AclRuleTemplate.ENUM_RULE_ACTION_PERMIT);
        web.setProtocol(6);
        // Both rules are given index 1: the permit rule (protocol 6) is added first, then the deny
        // rule. The checks below find the deny rule at index 1 and the permit rule at index 2, so
        // the rule added second ends up first.
        AclHelper.addNewRule(acl, web);
        AclRuleTemplate deny = new AclRuleTemplate();
        deny.setRuleIndex(1);
        deny.setSourceAddress("10.39.0.0");
        deny.setSourceMask("255.255.0.0");
        AclHelper.addNewRule(acl, deny);

        // Re-reading the template picks up the rules AclHelper stored; both must be there before
        // it is applied.
        acl = cs.getObjectById(AclTemplate.class, acl.getObjectId());
        assertEquals(2, acl.getAclRuleTemplates().size());
        assertEquals(5, acl.applyTemplate(Collections.singletonList(sw)).result);
        // The rule rows are indexed by the ACL name as a string sub-index followed by the rule
        // number. toSubIndex(false) keeps the length prefix, so a name of abc gives 3.97.98.99.
        OID rule = new OctetString(acl.getAclName()).toSubIndex(false);
        assertEquals(0, agent.getValue(agent.oid("wlcAclRuleAction").append(rule).append(1)).toInt());
        assertEquals("10.39.0.0", agent.getValue(agent.oid("wlcAclRuleSourceAddress").append(rule).append(1)).toString());
        assertEquals(1, agent.getValue(agent.oid("wlcAclRuleAction").append(rule).append(2)).toInt());
        assertEquals(6, agent.getValue(agent.oid("wlcAclRuleProtocol").append(rule).append(2)).toInt());
    }

    /**
     * Auditing a group again deletes its earlier audit report, and with it that report's
     * controller report and difference reports.
     */
    @Test
    void auditAgainDeletesTheEarlierReportsControllerAndDifferenceReports() throws Exception {
        ConfigurationService cs = ConfigurationService.getInstance();
        addController();
        ConfigGroup group = new ConfigGroup();
        group.setGroupName("audit-again-" + System.nanoTime() % 100000);
        group = GroupingService.getInstance().addConfigGroup(group, "127.0.0.1", true);
        BlackListClientTemplate client = new BlackListClientTemplate();
        client.setMacAddress("00:49:00:00:00:01");
        // never applied to the controller, so the audit reports it missing there
        GroupingService.getInstance().addTemplateToConfigGroup(group, (BlackListClientTemplate) cs.addObject(client));
        // The first audit must report at least one difference, or the check after the second audit
        // would prove nothing about deleted difference reports.
        GroupControllerReport first = controllerReport(
                GroupingService.getInstance().initiateAuditConfigGroup(group.getObjectId()));
        assertTrue(cs.getChildrenObjects(first, ConfigDiffReport.class).size() > 0);

        // The second report is not needed, but waiting for that run to finish means the earlier
        // reports' delete is done before the checks.
        controllerReport(GroupingService.getInstance().initiateAuditConfigGroup(group.getObjectId()));
        // Both the earlier controller report and every difference report under its id must be
        // gone.
        assertNull(cs.getObjectById(GroupControllerReport.class, first.getObjectId(), false));
        assertEquals(0, cs.getChildrenObjects(first.getObjectId(), ConfigDiffReport.class).size());
    }

    /** The group's audit reports of the named templates. */
    private static List<ConfigDiffReport> templateDiffs(ConfigGroup group, String[] names) throws Exception {
        List<ConfigDiffReport> diffs = new ArrayList<>();
        // Each call starts a fresh audit and waits for it, so the result reflects the agent's
        // values at that moment. With no matching code, it returns an empty list.
        for (Object o : ConfigurationService.getInstance().getChildrenObjects(
                controllerReport(GroupingService.getInstance().initiateAuditConfigGroup(group.getObjectId())),
                ConfigDiffReport.class)) {
            if (Arrays.asList(names).contains(((ConfigDiffReport) o).getDiffMsgCode())) {
                diffs.add((ConfigDiffReport) o);
            }
        }
        return diffs;
    }

    /**
     * Rebooting the group saves the controller's configuration and resets it: its up time starts
     * again, and it answers once the task's wait is over.
     */
    @Test
    void rebootRestartsTheGroupsController() throws Exception {
        Switch sw = addController();
        ConfigGroup group = new ConfigGroup();
        group.setGroupName("reboot-30-" + System.nanoTime() % 100000);
        group = GroupingService.getInstance().addConfigGroup(group, "127.0.0.1", true);
        // The wait lets the up time reach 300, matching the 3 s in the comment, so that an up time
        // below 300 after the reboot can only mean a restart.
        while (upTime(sw) < 300) { // up for 3 s at least
            Thread.sleep(500);
        }

        ConfigGroupReport report = GroupingService.getInstance().initiateRebootConfigGroup(group.getObjectId(), true);
        // The controller report's status is read at once, then re-read every 250 ms, up to 20
        // times (about 5 s), while it is still 0.
        GroupControllerReport rebooted = (GroupControllerReport) report.getGroupControllerReports().get(0);
        for (int i = 0; i < 20 && rebooted.getStatus() == 0; i++) {
            Thread.sleep(250);
            rebooted = (GroupControllerReport) ConfigurationService.getInstance().getObjectById(
                    GroupControllerReport.class, rebooted.getObjectId());
        }
        assertEquals(1, rebooted.getStatus()); // the reset was sent
        // The up time is below 300 again, so the agent restarted.
        assertTrue(upTime(sw) < 300, "up time " + upTime(sw));
        Thread.sleep(60000); // the task's wait for the controller to come back
        // After the minute's wait, the overall run has finished and its controller report's status
        // is 2.
        assertEquals(2, controllerReport(report).getStatus());
    }

    /**
     * Returns the up time of the SwitchStats object the configuration service gets for the
     * controller; the reboot test compares it with 300.
     */
    private static long upTime(Switch sw) throws Exception {
        return ((SwitchStats) ConfigurationService.getInstance().getChildObjectFromDevice(sw, "SwitchStats")).getUpTime();
    }

    /** The controller's report of the group run, once the run (on its own thread) has finished. */
    private static GroupControllerReport controllerReport(ConfigGroupReport report) throws Exception {
        // Polls every 500 ms, up to 60 times (about 30 s), while the operation status is 0. Each
        // pass re-reads the stored report by id, because the run updates the stored row.
        for (int i = 0; i < 60 && report.getOperationStatus() == 0; i++) {
            Thread.sleep(500);
            report = (ConfigGroupReport) ConfigurationService.getInstance().getObjectById(ConfigGroupReport.class,
                    report.getObjectId());
        }
        // A run still at 0 after the wait fails here. Exactly one controller report is expected,
        // as the tests store one controller.
        assertEquals(1, report.getOperationStatus());
        List controllers = report.getGroupControllerReports();
        assertEquals(1, controllers.size());
        return (GroupControllerReport) controllers.get(0);
    }
}

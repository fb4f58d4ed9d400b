package com.cisco.server.metadata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.cisco.server.TestController;
import com.cisco.server.TestDatabase;
import com.cisco.server.common.OperationResult;
import com.cisco.server.common.errors.PartialOperationException;
import com.cisco.server.managedobjects.aaa.LocalEapProfile;
import com.cisco.server.managedobjects.aaa.LocalEapProfileTemplate;
import com.cisco.server.managedobjects.aaa.MgmtUserAuthOrder;
import com.cisco.server.managedobjects.aaa.MgmtUserAuthOrderTemplate;
import com.cisco.server.managedobjects.aaa.MgmtUserAuthTemplate;
import com.cisco.server.managedobjects.aaa.NetUserPriorityOrder;
import com.cisco.server.managedobjects.aaa.NetUserPriorityOrderTemplate;
import com.cisco.server.managedobjects.aaa.NetUserPriorityTemplate;
import com.cisco.server.managedobjects.bridge.APGroupsVlan;
import com.cisco.server.managedobjects.bridge.APGroupsVlanMapping;
import com.cisco.server.managedobjects.bridge.InterfaceConfig;
import com.cisco.server.managedobjects.bridge.NtpServer;
import com.cisco.server.managedobjects.bridge.NtpServerTemplate;
import com.cisco.server.managedobjects.bridge.SnmpCommunity;
import com.cisco.server.managedobjects.bridge.SnmpCommunityTemplate;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.wlan.WlanApplyReport;
import com.cisco.server.managedobjects.wlan.WlanConfig;
import com.cisco.server.managedobjects.wlan.WlanScheduleDetail;
import com.cisco.server.managedobjects.wlan.WlanTemplate;
import com.cisco.server.mediation.MediationConstants;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.MediationService;
import com.cisco.server.services.PersistenceService;
import com.cisco.server.services.ProductService;
import com.cisco.server.util.task.WlanConfigsTask;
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
 * For a template whose instance is a table row: applying an NTP server template to a
 * controller stores the instance under it and creates the row on the controller through its
 * RowStatus column, indexed by the server address; then rows keyed by encrypted values, BITS
 * columns and templates with ordered children.
 */
class TemplateInstanceRowTest {

    /**
     * One agent for the whole class, started in start() and stopped in stop().
     */
    private static ControllerAgent agent;

    @BeforeAll
    static void start() throws Exception {
        // The MIB directory is found by resolving one known MIB file on the classpath and taking
        // its parent, so the same path serves the agent, the mibs.root property and MibService.
        File mibs = new File(TemplateInstanceRowTest.class.getClassLoader().getResource("mibs/SNMPv2-MIB.my").toURI())
                .getParentFile();
        System.setProperty("mibs.root", mibs.getAbsolutePath());
        agent = new ControllerAgent(mibs.getAbsolutePath());
        // The agent listens on the configured or default port plus 30; MigrationTest starts its
        // agent at plus 34, so the two agents get different ports.
        agent.start(Integer.getInteger(ControllerAgent.PORT_SETTING, ControllerAgent.DEFAULT_PORT) + 30);

        // The schema is created before PersistenceService and the services that follow it are
        // created.
        TestDatabase.createSchema();
        PersistenceService.createInstance();
        ConfigurationService.createInstance();
        // The service class is named before createInstance, which is given the log, the MIB
        // directory and the full MIB list.
        MibService.setServiceClass("com.lorrono.common.mib.xml.MibServiceXml");
        MibService.createInstance(AesLogImpl.getInstance(), new String[] { mibs.getAbsolutePath() },
                MediationConstants.ALL_MIBS);
        MediationService.createInstance();
        ProductService.createInstance();
    }

    @AfterAll
    static void stop() throws Exception {
        agent.stop();
    }

    /**
     * The cached stored controller, shared by every test; it is null until the first call to
     * controller().
     */
    private static Switch controller;

    private static Switch controller() throws Exception {
        // Later calls return the same stored Switch, so rows and children from earlier tests are
        // still on it.
        if (controller != null) {
            return controller;
        }
        // The product version scalar (instance .0) is set on the agent before the switch is built
        // from it.
        agent.setValue(agent.oid("agentInventoryProductVersion").append(0), new OctetString("6.0.182.0"));
        Switch sw = TestController.switchOf(agent);
        sw.setReachable(true);
        // The object that addObject returns is kept, not the local sw, so later children are added
        // under its object id.
        controller = (Switch) ConfigurationService.getInstance().addObject(sw);
        return controller;
    }

    @Test
    void applyingAnNtpServerTemplateCreatesTheRowOnTheController() throws Exception {
        ConfigurationService cs = ConfigurationService.getInstance();
        Switch sw = controller();

        NtpServerTemplate template = new NtpServerTemplate();
        template.setServerAddress("10.30.0.1");
        // The stored copy returned by addObject replaces the local template, so applyTemplate runs
        // on the persisted object.
        template = (NtpServerTemplate) cs.addObject(template);

        OperationResult result = template.applyTemplate(Collections.singletonList(sw));
        assertEquals(5, result.result);
        // The instance is looked up as a stored child of the controller, not by the template.
        List<NtpServer> built = cs.getChildrenObjects(sw, NtpServer.class);
        assertEquals(1, built.size());
        assertEquals(template.getServerAddress(), built.get(0).getServerAddress());
        // The row index is the server address appended to the column OID; RowStatus 1 is active in
        // SNMPv2-TC, so the row exists on the agent.
        assertEquals(new Integer32(1),
                agent.getValue(agent.oid("wlcNtpServerRowStatus").append(template.getServerAddress())));
    }

    /**
     * Rows keyed by an encrypted attribute and rows with a BITS column: the SNMP community row is
     * indexed by the clear community name, which is stored encrypted; the local EAP profile's
     * methods travel as BITS and are read back from the controller.
     */
    @Test
    void encryptedKeyAndBitsColumnsReachTheController() throws Exception {
        ConfigurationService cs = ConfigurationService.getInstance();
        SnmpCommunityTemplate community = new SnmpCommunityTemplate();
        community.setCommunityName("ops30");
        community.setIpMask("255.255.255.0");
        community = (SnmpCommunityTemplate) cs.addObject(community);
        assertEquals(5, community.applyTemplate(Collections.singletonList(controller())).result);
        // toSubIndex(false) puts the length before the characters, so "ops30" appends
        // 5.111.112.115.51.48 to the IP mask column OID.
        assertEquals("255.255.255.0", agent.getValue(agent.oid("wlcSnmpCommunityIpMask")
                .append(new OctetString("ops30").toSubIndex(false))).toString());
        List<SnmpCommunity> stored = cs.getChildrenObjects(controller(), SnmpCommunity.class);
        // Reloading by id and comparing with the clear name checks that the stored value reads
        // back as the name that was set.
        assertEquals("ops30", cs.getObjectById(SnmpCommunity.class, stored.get(0).getObjectId()).getCommunityName());

        LocalEapProfileTemplate profile = new LocalEapProfileTemplate();
        profile.setEapProfileName("eap30");
        profile.setEapMethodName("40"); // peap only
        profile = (LocalEapProfileTemplate) cs.addObject(profile);
        assertEquals(5, profile.applyTemplate(Collections.singletonList(controller())).result);
        // This read goes to the controller, not the database, so the method value checked below
        // has made the round trip through the BITS column.
        LocalEapProfile onDevice = (LocalEapProfile) cs.getChildrenObjectsFromDevice(controller(), "LocalEapProfile").get(0);
        assertEquals("eap30", onDevice.getEapProfileName());
        assertEquals("40", onDevice.getEapMethodName());
    }

    /** A template with ordered children: the management authentication order gives one row per type. */
    @Test
    void authenticationOrderTemplateProvisionsOneRowPerType() throws Exception {
        ConfigurationService cs = ConfigurationService.getInstance();
        // The parent template is stored first so that its object id can parent the order children.
        MgmtUserAuthTemplate template = (MgmtUserAuthTemplate) cs.addObject(new MgmtUserAuthTemplate());
        for (int type = 1; type <= 2; type++) { // local first, RADIUS second
            MgmtUserAuthOrderTemplate order = new MgmtUserAuthOrderTemplate();
            order.setOrderName("order" + type);
            order.setAuthenticationType(type);
            order.setPriorityOrder(type);
            // Each order is stored under the template's id: pass 1 gives type 1 at priority 1,
            // pass 2 gives type 2 at priority 2.
            cs.addObject(template.getObjectId(), order);
        }
        // Reloaded so that the template carries the orders stored under it; the object from
        // addObject was returned before they existed.
        template = cs.getObjectById(MgmtUserAuthTemplate.class, template.getObjectId());

        assertEquals(5, template.applyTemplate(Collections.singletonList(controller()), false).result);
        assertEquals(2, cs.getChildrenObjects(controller(), MgmtUserAuthOrder.class).size());
        // The row at index 2 is the second order, so its priority column holds 2.
        assertEquals(new Integer32(2), agent.getValue(agent.oid("wlcMgmtUserAuthOrderPriorityOrder").append(2)));
    }

    /** Applied again with a type the controller has no row for yet, an ordered template adds that row. */
    @Test
    void reappliedPriorityTemplateAddsTheRowOfANewType() throws Exception {
        ConfigurationService cs = ConfigurationService.getInstance();
        // The first pass stores a template with type 1 only; the second stores a new template with
        // types 1 and 2 and applies it to the same controller.
        for (int types = 1; types <= 2; types++) { // local first, then local and LDAP
            NetUserPriorityTemplate template = new NetUserPriorityTemplate();
            template.setTemplateName("priority" + types);
            template = (NetUserPriorityTemplate) cs.addObject(template);
            // The inner loop runs types times, so the second template gets one order per type, 1
            // then 2.
            for (int type = 1; type <= types; type++) {
                NetUserPriorityOrderTemplate order = new NetUserPriorityOrderTemplate();
                order.setOrderName("priority" + type);
                order.setAuthenticationType(type);
                order.setPriorityOrder(type);
                cs.addObject(template.getObjectId(), order);
            }
            template = cs.getObjectById(NetUserPriorityTemplate.class, template.getObjectId());
            assertEquals(5, template.applyTemplate(Collections.singletonList(controller()), false).result);
        }
        // Two applies with 1 and 2 orders give 2 rows, not 3: the type 1 row from the first pass
        // is reused and only type 2 is added.
        assertEquals(2, cs.getChildrenObjects(controller(), NetUserPriorityOrder.class).size());
        assertEquals(new Integer32(2), agent.getValue(agent.oid("wlcNetUserPriorityOrderPriorityOrder").append(2)));
    }

    /**
     * The default AP group stored by applyWlanTemplate; it is null until that method first runs.
     */
    private static APGroupsVlan defaultGroup;
    /**
     * The cached result of the single WLAN template apply; null means it has not run yet.
     */
    private static OperationResult wlanApplied;

    /** Applies the WLAN template "wlan30" once, with the children discovery stores for the controller. */
    private static synchronized OperationResult applyWlanTemplate() throws Exception {
        // The cache and the synchronized modifier mean the template is applied only once, so the
        // three WLAN tests share one WLAN.
        if (wlanApplied != null) {
            return wlanApplied;
        }
        ConfigurationService cs = ConfigurationService.getInstance();
        // A management interface and the default AP group are stored as children of the controller
        // before the apply.
        InterfaceConfig management = new InterfaceConfig();
        management.setInterfaceName("management");
        management.setDeviceIpAddress("127.0.0.1");
        cs.addObject(controller().getObjectId(), management);
        APGroupsVlan group = new APGroupsVlan();
        group.setApGroupsVlanName(APGroupsVlan.DEFAULT_GROUP);
        group.setDeviceIpAddress("127.0.0.1");
        // The stored group is kept so that the mapping test can list its children.
        defaultGroup = (APGroupsVlan) cs.addObject(controller().getObjectId(), group);
        WlanTemplate template = new WlanTemplate();
        template.setProfileName("wlan30");
        template.setSsId("voice30");
        template = (WlanTemplate) cs.addObject(template);
        return wlanApplied = template.applyTemplate(Collections.singletonList(controller()));
    }

    /**
     * A WLAN template on a controller from 5.2 on: the new row is read whole, then set, and the
     * WLAN is mapped into the controller's stored default AP group.
     */
    @Test
    void wlanTemplateCreatesTheWlanOnTheController() throws Exception {
        assertEquals(5, applyWlanTemplate().result);
        // The first WLAN on the agent has index 1.
        assertEquals("voice30", agent.getValue(agent.oid("bsnDot11EssSsid").append(1)).toString());
        List<APGroupsVlanMapping> mappings = ConfigurationService.getInstance().getChildrenObjects(defaultGroup,
                APGroupsVlanMapping.class);
        assertEquals(1, mappings.size());
        assertEquals("wlan30", mappings.get(0).getMappingProfile());
    }

    /** A WLAN template with the diagnostic channel is refused on a controller whose one WLAN already has it. */
    @Test
    void wlanTemplateWithTheDiagnosticChannelIsRefusedWhereTheOtherWlanHasIt() throws Exception {
        ConfigurationService cs = ConfigurationService.getInstance();
        assertEquals(5, applyWlanTemplate().result);
        // get(0) is the one WLAN that applyWlanTemplate created.
        WlanConfig wlan = (WlanConfig) cs.getChildrenObjects(controller(), WlanConfig.class).get(0);
        wlan.setDiagnosticsEnable(true);
        // The flag is saved so that the stored WLAN has diagnostics on when the second template is
        // applied.
        cs.saveObject(wlan);
        try {
            WlanTemplate template = new WlanTemplate();
            template.setProfileName("wlan31");
            template.setSsId("diag31");
            template.setDiagnosticsEnable(true);
            WlanTemplate diagnostic = (WlanTemplate) cs.addObject(template);
            assertThrows(PartialOperationException.class,
                    () -> diagnostic.applyTemplate(Collections.singletonList(controller())));
            // The count stays 1: the refused template added no WLAN.
            assertEquals(1, cs.getChildrenObjects(controller(), WlanConfig.class).size());
        } finally {
            // The WLAN is reloaded by id and the flag cleared in finally, so the shared WLAN has
            // diagnostics off again for the other tests even when an assertion fails.
            wlan = cs.getObjectById(WlanConfig.class, wlan.getObjectId());
            wlan.setDiagnosticsEnable(false);
            cs.saveObject(wlan);
        }
    }

    /** A scheduled WLAN status change: the schedule's WLANs get its admin status, and its report says all applied. */
    @Test
    void wlanScheduleSetsTheAdminStatusOfItsWlans() throws Exception {
        ConfigurationService cs = ConfigurationService.getInstance();
        assertEquals(5, applyWlanTemplate().result);
        WlanConfig wlan = (WlanConfig) cs.getChildrenObjects(controller(), WlanConfig.class).get(0);
        // This flips the current status: a stored 1 gives 0, and 0 gives 1, so the set value
        // differs from the one already on the agent.
        int status = 1 - wlan.getAdminStatus();
        WlanScheduleDetail schedule = new WlanScheduleDetail();
        // nanoTime keeps the task name unique in the shared database.
        schedule.setTaskName("wlan30-" + System.nanoTime());
        schedule.setStatus(status);
        schedule.addToWlanConfigs(wlan);
        schedule = (WlanScheduleDetail) cs.addObject(schedule);

        // The task is built from the stored schedule's task name.
        WlanConfigsTask task = new WlanConfigsTask(schedule.getTaskName(), "WLAN status");
        task.setRunWait("test");
        // run() is called on the test thread, so the checks below follow the task directly.
        task.run();

        // The WLAN's admin status column at index 1 now holds the flipped value.
        assertEquals(new Integer32(status), agent.getValue(agent.oid("wlcWlanConfigAdminStatus").append(1)));
        List<WlanApplyReport> reports = cs.getChildrenObjects(schedule, WlanApplyReport.class);
        assertEquals(2, reports.get(0).getOperationStatus());
    }
}

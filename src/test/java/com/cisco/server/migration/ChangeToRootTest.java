package com.cisco.server.migration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.util.PartitionMask;
import com.cisco.server.TestDatabase;
import com.cisco.server.managedobjects.bridge.ChangeToRootReport;
import com.cisco.server.managedobjects.bridge.MigrationAnalysisReport;
import com.cisco.server.managedobjects.ios.IosAp;
import com.cisco.server.services.ChangeToRootService;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.MigrationAnalysisService;
import com.cisco.server.services.PersistenceService;

import java.io.File;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.cli.CliDeviceStandIn;

/**
 * Job 34 (change to root): an autonomous access point, the CLI device stand-in on its own
 * loopback address and the Telnet port, is given the root station role over its command line by
 * ChangeToRootService; the stored report ends with status 2 (done). The migration analysis reads
 * the same command line and marks a root AP at privilege 15 as supported for migration.
 */
class ChangeToRootTest {

    @BeforeAll
    static void createSchema() throws Exception {
        TestDatabase.createSchema();
        PersistenceService.createInstance();
        ConfigurationService.createInstance();
    }

    @Test
    void radioBecomesRoot() throws Exception {
        Random r = new Random();
        String ip = "127." + (1 + r.nextInt(250)) + "." + (1 + r.nextInt(250)) + "." + (2 + r.nextInt(250));
        CliDeviceStandIn ap = new CliDeviceStandIn("ap34", "cisco", "Cisco", "Enable34", "IOS",
                new ArrayList<String>());
        ap.start(InetAddress.getByName(ip), 23);
        // the session log goes to WEBNMS_HOME/webacs/migration (the web application's directory)
        new File("webacs").mkdirs();
        try {
            ChangeToRootService.getInstance().initiateRoleChange(
                    new ArrayList<TelnetInfo>(Arrays.asList(new TelnetInfo(ip, "cisco", "Cisco", "Enable34"))),
                    new PartitionMask());
            QueryCriteria qc = new QueryCriteria(ChangeToRootReport.class).setExpression(Exprs.eq("apAddress", ip));
            int status = 0;
            for (int i = 0; i < 300 && status < 2; i++) {
                Thread.sleep(200);
                List reports = ConfigurationService.getInstance().getObjectsByQuery(qc);
                status = ((ChangeToRootReport) reports.get(0)).getStatus();
            }
            assertEquals(2, status);
            List<String> config = ap.getConfig();
            assertTrue(config.contains(" station-role root"), config.toString());
            assertTrue(config.contains(" exec-timeout 0"), config.toString());
        } finally {
            ap.stop();
        }
    }

    @Test
    void analysisMarksARootApSupported() throws Exception {
        Random r = new Random();
        String ip = "127." + (1 + r.nextInt(250)) + "." + (1 + r.nextInt(250)) + "." + (2 + r.nextInt(250));
        CliDeviceStandIn device = new CliDeviceStandIn("ap34", "cisco", "Cisco", "Enable34", "IOS",
                Arrays.asList("interface Dot11Radio0", " station-role root"));
        device.start(InetAddress.getByName(ip), 23);
        new File("webacs").mkdirs();
        try {
            IosAp ap = new IosAp();
            ap.setIpAddress(ip);
            ap.setDeviceIpAddress(ip);
            ap.setSysOid("1.3.6.1.4.1.9.1.685");
            ap.setReadSnmpVersion("v2c");
            ap.setWriteSnmpVersion("v2c");
            ap.setTelnetUserName("cisco");
            ap.setTelnetPassword("Cisco");
            ap.setEnablePassword("Enable34");
            ConfigurationService cs = ConfigurationService.getInstance();
            ap = (IosAp) cs.addObject(ap);
            MigrationAnalysisService.getInstance().initiateMigrationAnalysis(
                    new ArrayList<IosAp>(Arrays.asList(ap)), new PartitionMask());
            QueryCriteria qc = new QueryCriteria(MigrationAnalysisReport.class).setExpression(Exprs.eq("apAddress", ip));
            int status = 0;
            for (int i = 0; i < 300 && status < 2; i++) {
                Thread.sleep(200);
                status = ((MigrationAnalysisReport) cs.getObjectsByQuery(qc).get(0)).getStatus();
            }
            assertEquals(2, status);
            assertTrue(((IosAp) cs.getObjectById(IosAp.class, ap.getObjectId())).getSupportedForMigration());
        } finally {
            device.stop();
        }
    }
}

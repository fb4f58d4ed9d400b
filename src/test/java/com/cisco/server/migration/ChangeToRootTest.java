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
 * Change to root: two autonomous access points, CLI device stand-ins on their own
 * loopback addresses and the Telnet port, one with its radio in repeater role, one with a second
 * radio in repeater role, are given the root station role on every radio over their command line
 * by ChangeToRootService; the stored reports end with status 2 (done). The migration analysis reads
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
    void radiosBecomeRoot() throws Exception {
        Random r = new Random();
        String net = "127." + (1 + r.nextInt(250)) + "." + (1 + r.nextInt(250)) + ".";
        int host = 2 + r.nextInt(250);
        // one AP with its radio in repeater role, one with two radios, the second in repeater role
        CliDeviceStandIn repeater = new CliDeviceStandIn("ap34", "cisco", "Cisco", "Enable34", "IOS",
                Arrays.asList("interface Dot11Radio0", " station-role repeater"));
        CliDeviceStandIn dual = new CliDeviceStandIn("ap34", "cisco", "Cisco", "Enable34", "IOS",
                Arrays.asList("interface Dot11Radio0", " station-role root", "interface Dot11Radio1",
                        " station-role repeater"));
        repeater.start(InetAddress.getByName(net + host), 23);
        dual.start(InetAddress.getByName(net + (host + 1)), 23);
        // the session log goes to WEBNMS_HOME/webacs/migration (the web application's directory)
        new File("webacs").mkdirs();
        try {
            ChangeToRootService.getInstance().initiateRoleChange(new ArrayList<TelnetInfo>(Arrays.asList(
                    new TelnetInfo(net + host, "cisco", "Cisco", "Enable34"),
                    new TelnetInfo(net + (host + 1), "cisco", "Cisco", "Enable34"))), new PartitionMask());
            for (int ap = host; ap <= host + 1; ap++) {
                QueryCriteria qc = new QueryCriteria(ChangeToRootReport.class)
                        .setExpression(Exprs.eq("apAddress", net + ap));
                int status = 0;
                for (int i = 0; i < 300 && status < 2; i++) {
                    Thread.sleep(200);
                    List reports = ConfigurationService.getInstance().getObjectsByQuery(qc);
                    status = ((ChangeToRootReport) reports.get(0)).getStatus();
                }
                assertEquals(2, status);
            }
            assertEquals(Arrays.asList("interface Dot11Radio0", " station-role root"), radios(repeater));
            assertEquals(Arrays.asList("interface Dot11Radio0", " station-role root", "interface Dot11Radio1",
                    " station-role root"), radios(dual));
            assertTrue(dual.getConfig().contains(" exec-timeout 0"), dual.getConfig().toString());
        } finally {
            repeater.stop();
            dual.stop();
        }
    }

    /** The radio sections of the device's running configuration. */
    private static List<String> radios(CliDeviceStandIn ap) {
        List<String> radios = new ArrayList<String>();
        for (String l : ap.getConfig()) {
            if (l.startsWith("interface Dot11Radio") || l.startsWith(" station-role")) {
                radios.add(l);
            }
        }
        return radios;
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
            boolean supported = false;
            // the analysis saves the report's final status a moment before the AP's flags
            for (int i = 0; i < 300 && (status < 2 || !supported); i++) {
                Thread.sleep(200);
                status = ((MigrationAnalysisReport) cs.getObjectsByQuery(qc).get(0)).getStatus();
                supported = ((IosAp) cs.getObjectById(IosAp.class, ap.getObjectId())).getSupportedForMigration();
            }
            assertEquals(2, status);
            assertTrue(supported);
        } finally {
            device.stop();
        }
    }
}

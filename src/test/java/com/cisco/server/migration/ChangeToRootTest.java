package com.cisco.server.migration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.util.PartitionMask;
import com.cisco.server.TestDatabase;
import com.cisco.server.managedobjects.bridge.ChangeToRootReport;
import com.cisco.server.services.ChangeToRootService;
import com.cisco.server.services.ConfigurationService;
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
 * ChangeToRootService; the stored report ends with status 2 (done).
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
}

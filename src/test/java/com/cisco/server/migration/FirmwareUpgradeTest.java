package com.cisco.server.migration;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.util.PartitionMask;
import com.cisco.server.TestDatabase;
import com.cisco.server.managedobjects.bridge.UpgradeFirmwareReport;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.PersistenceService;
import com.cisco.server.services.UpgradeFirmwareService;
import com.cisco.server.startup.TftpServer;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;
import java.util.ResourceBundle;

import org.junit.jupiter.api.Test;

import standin.cli.CliDeviceStandIn;

/**
 * Firmware upgrade: an autonomous access point, the CLI device stand-in on its own
 * loopback address, fetches the image from the server's TFTP server, reloads and comes back; the
 * stored report ends with status 2 (done). The program waits a minute before it reconnects.
 */
class FirmwareUpgradeTest {

    @Test
    void imageIsFetchedOverTftpAndTheApReloads() throws Exception {
        TestDatabase.createSchema();
        PersistenceService.createInstance();
        ConfigurationService.createInstance();
        ResourceBundle packaging = ResourceBundle.getBundle("com.cisco.packaging.PackagingResources");
        // An IllegalStateException is taken to mean the server is already running, so the test
        // goes on.
        try {
            new TftpServer().callMain();
        } catch (IllegalStateException alreadyServing) {
            // started by another test of this JVM
        }
        // nanoTime gives each run its own file name in the TFTP root; the file is deleted in
        // finally.
        File image = new File(packaging.getString("TftpRoot"), "ap-image-" + System.nanoTime() + ".tar");
        byte[] bytes = new byte[1700];
        new Random().nextBytes(bytes);
        image.getParentFile().mkdirs();
        Files.write(image.toPath(), bytes);
        Random r = new Random();
        String ip = "127." + (1 + r.nextInt(250)) + "." + (1 + r.nextInt(250)) + "." + (2 + r.nextInt(250));
        CliDeviceStandIn ap = new CliDeviceStandIn("ap34", "cisco", "Cisco", "Enable34", "IOS", new ArrayList<String>());
        ap.start(InetAddress.getByName(ip), 23);
        // the session log goes to WEBNMS_HOME/webacs/migration (the web application's directory)
        new File("webacs").mkdirs();
        try {
            String url = "tftp://127.0.0.1:" + packaging.getString("TftpPort") + "/" + image.getName();
            UpgradeFirmwareService.getInstance().initiateFirmwareUpgrade(
                    new ArrayList<UpgradeInfo>(Arrays.asList(new UpgradeInfo(ip, "cisco", "Cisco", "Enable34", url))),
                    new PartitionMask());
            QueryCriteria qc = new QueryCriteria(UpgradeFirmwareReport.class).setExpression(Exprs.eq("apAddress", ip));
            int status = 0;
            // The poll runs at most 600 times at 200 ms, 120 s in all, which leaves room for the
            // minute's wait before the reconnect.
            for (int i = 0; i < 600 && status < 2; i++) {
                Thread.sleep(200);
                status = ((UpgradeFirmwareReport) ConfigurationService.getInstance().getObjectsByQuery(qc).get(0)).getStatus();
            }
            assertEquals(2, status);
            assertArrayEquals(bytes, ap.getImage());
        } finally {
            ap.stop();
            image.delete();
        }
    }
}

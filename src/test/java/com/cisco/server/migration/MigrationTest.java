package com.cisco.server.migration;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.util.PartitionMask;
import com.cisco.server.TestController;
import com.cisco.server.events.EventServices;
import com.cisco.server.managedobjects.aaa.ApAuthTemplate;
import com.cisco.server.managedobjects.bridge.Migration;
import com.cisco.server.managedobjects.bridge.MigrationReport;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.bridge.Switching;
import com.cisco.server.managedobjects.ios.IosAp;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.MigrationService;
import com.cisco.server.startup.TftpServer;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Random;
import java.util.ResourceBundle;

import org.junit.jupiter.api.Test;
import org.snmp4j.smi.OctetString;

import standin.cli.CliDeviceStandIn;
import standin.controller.ControllerAgent;

/**
 * Autonomous AP migration: an access point without a manufacturer-installed certificate,
 * the CLI device stand-in on its own loopback address, is checked, given a self-signed certificate,
 * the root certificates, the recovery image and the controller's address over TFTP and reloaded by
 * MigrationService under a migration template whose controller (the SNMP stand-in, its command line
 * on the same address) gives the time and takes the AP's key hash into its auth-list; the AP's
 * report ends as done (2) and its auth template is stored. A second AP, its radio in repeater role,
 * fails (4), so the template ends with some APs failed (4).
 */
class MigrationTest {

    @Test
    void apIsMigratedToTheController() throws Exception {
        File mibs = EventServices.start();
        ControllerAgent agent = new ControllerAgent(mibs.getAbsolutePath());
        agent.start(Integer.getInteger(ControllerAgent.PORT_SETTING, ControllerAgent.DEFAULT_PORT) + 34);
        ResourceBundle packaging = ResourceBundle.getBundle("com.cisco.packaging.PackagingResources");
        try {
            new TftpServer().callMain();
        } catch (IllegalStateException alreadyServing) {
            // started by another test of this JVM
        }
        // the AP fetches tftp://server/file from the server's TFTP port; the env_vars copy goes to this address
        System.setProperty(CliDeviceStandIn.TFTP_PORT_SETTING, packaging.getString("TftpPort"));
        System.setProperty("localhost.managementAddress", "127.0.0.1");
        String imageName = "recovery-" + System.nanoTime() + ".tar";
        File image = new File(packaging.getString("TftpRoot"), imageName);
        image.getParentFile().mkdirs();
        byte[] bytes = new byte[2100];
        new Random().nextBytes(bytes);
        Files.write(image.toPath(), bytes);
        new File("webacs").mkdirs();
        // the root certificates the AP is given (read once by migration.Rootcerts, whose names are
        // not touched before); the device refuses empty ones
        File rootcerts = new File("migration/rootcerts");
        rootcerts.mkdirs();
        for (String name : new String[] {"airespace-new-root-cert", "airespace-device-root-cert",
            "airespace-old-root-cert", "cisco-mfg-root-cert", "cisco-root-cert"}) {
            byte[] der = new byte[600];
            new Random().nextBytes(der);
            Files.write(new File(rootcerts, name + ".pem").toPath(), ("-----BEGIN CERTIFICATE-----\n"
                    + Base64.getMimeEncoder(64, "\n".getBytes()).encodeToString(der) + "\n-----END CERTIFICATE-----\n").getBytes());
        }
        Random r = new Random();
        String net = "127." + (1 + r.nextInt(250)) + "." + (1 + r.nextInt(250)) + ".";
        int host = 2 + r.nextInt(250);
        String ip = net + host;
        String version = "Cisco IOS Software, C1200 Software (C1200-K9W7-M), Version 12.3(8)JEA, RELEASE SOFTWARE (fc2)";
        CliDeviceStandIn ap = new CliDeviceStandIn("ap34", "cisco", "Cisco", "Enable34", version,
                Arrays.asList("hostname ap34", "interface Dot11Radio0", " station-role root", "interface BVI1",
                        " ip address " + ip + " 255.0.0.0", "ip default-gateway 127.0.0.1"));
        ap.putFile("env_vars", "IOS_STATIC_IP_ADDR=" + ip + "\nIOS_STATIC_NETMASK=255.0.0.0\nIOS_STATIC_HOSTNAME=ap34\n");
        ap.start(InetAddress.getByName(ip), 23);
        // a second AP, its radio in repeater role, is not migrated
        CliDeviceStandIn repeater = new CliDeviceStandIn("ap34r", "cisco", "Cisco", "Enable34", version,
                Arrays.asList("interface Dot11Radio0", " station-role repeater"));
        repeater.start(InetAddress.getByName(net + (host + 1)), 23);
        CliDeviceStandIn wlc = new CliDeviceStandIn("(Controller) ", "admin", "admin34", "", "WLC", new ArrayList<String>());
        wlc.start(InetAddress.getByName("127.0.0.1"), 23);
        try {
            ConfigurationService cs = ConfigurationService.getInstance();
            agent.setValue(agent.oid("bsnSystemCurrentTime").append(0), new OctetString("Fri Dec 18 16:40:00 2026"));
            Switch sw = TestController.switchOf(agent);
            sw = (Switch) cs.addObject(sw);
            Switching switching = new Switching();
            switching.setDeviceIpAddress("127.0.0.1");
            cs.addObject(sw.getObjectId(), switching);
            IosAp iosAp = new IosAp();
            iosAp.setIpAddress(ip);
            iosAp.setSysOid("1.3.6.1.4.1.9.1.685");
            cs.addObject(iosAp);
            Migration template = new Migration();
            template.setMigrationName("migration-34-" + System.nanoTime());
            template.setControllerIpAddress("127.0.0.1");
            template.setApMgrIpAddress("127.0.0.1");
            template.setUserName("admin");
            template.setPassword("admin34");
            template.setDownloadServerIP("127.0.0.1");
            template.setDownloadPath("/");
            template.setImageName(imageName);
            template = (Migration) cs.addObject(template);

            MigrationService.getInstance().initiateMigration(template.getObjectId(),
                    new ArrayList<TelnetInfo>(Arrays.asList(new TelnetInfo(ip, "cisco", "Cisco", "Enable34"),
                            new TelnetInfo(net + (host + 1), "cisco", "Cisco", "Enable34"))), new PartitionMask());
            QueryCriteria qc = new QueryCriteria(MigrationReport.class).setExpression(Exprs.eq("apAddress", ip));
            byte[] a = InetAddress.getByName(ip).getAddress();
            QueryCriteria auth = new QueryCriteria(ApAuthTemplate.class).setExpression(Exprs.eq("apMacAddress",
                    String.format("00007f%02x%02x%02x", a[1], a[2], a[3])));
            int status = 0;
            int state = 1;
            int authTemplates = 0;
            for (int i = 0; i < 300 && (status < 2 || state == 1 || authTemplates == 0); i++) {
                Thread.sleep(200);
                status = ((MigrationReport) cs.getObjectsByQuery(qc).get(0)).getStatus();
                state = cs.getObjectById(Migration.class, template.getObjectId()).getState();
                authTemplates = cs.getObjectsByQuery(auth).size();
            }
            assertEquals(2, status);
            QueryCriteria failed = new QueryCriteria(MigrationReport.class)
                    .setExpression(Exprs.eq("apAddress", net + (host + 1)));
            assertEquals(4, ((MigrationReport) cs.getObjectsByQuery(failed).get(0)).getStatus());
            // some of the migration's APs failed
            assertEquals(4, state);
            assertEquals(1, authTemplates);
            assertTrue(wlc.getAuthList().containsKey(String.format("00:00:7f:%02x:%02x:%02x", a[1], a[2], a[3])),
                    wlc.getAuthList().toString());
            assertArrayEquals(bytes, ap.getImage());
            assertTrue(ap.getFile("env_vars").contains("IOS_STATIC_CONTROLLER_IP_ADDR=127.0.0.1"), ap.getFile("env_vars"));
        } finally {
            ap.stop();
            repeater.stop();
            wlc.stop();
            agent.stop();
            image.delete();
            for (File f : rootcerts.listFiles()) {
                f.delete();
            }
            rootcerts.delete();
            rootcerts.getParentFile().delete();
            // the env_vars file sent to the AP, and the AP's auth-list and power files in the working directory
            for (File f : image.getParentFile().listFiles((d, n) -> n.startsWith("Env_vars_" + ip + "_"))) {
                f.delete();
            }
            for (File f : new File(".").listFiles((d, n) -> n.startsWith(ip.replace('.', '_') + "_"))) {
                f.delete();
            }
        }
    }
}

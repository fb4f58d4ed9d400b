package com.cisco.server.support;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cisco.server.TestDatabase;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.PersistenceService;
import com.cisco.server.startup.TftpServer;

import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Random;
import java.util.zip.ZipFile;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.cli.CliDeviceStandIn;

/**
 * A support information request for the network summary is collected in the
 * background by TCAT; the zip kept for download holds the product data reports, which count a
 * stored controller under its software version. A request for controller and access point
 * information reads the controller's command line and has it upload the AP's crash file to the
 * server's TFTP directory.
 */
class SupportInfoTest {

    @BeforeAll
    static void createSchema() throws Exception {
        TestDatabase.createSchema();
        PersistenceService.createInstance();
        ConfigurationService.createInstance();
    }

    @Test
    void networkSummaryIsCollectedForDownload() throws Exception {
        // The nanoTime suffix makes the version unique to this run, so the report entry for it can
        // count only this switch.
        String version = "46." + System.nanoTime();
        Switch sw = new Switch();
        sw.setDeviceIpAddress("127.0.46.1");
        sw.setSwitchName("wlc-46");
        sw.setProductVersion(version);
        ConfigurationService.getInstance().addObject(sw);

        TCAT tcat = TCAT.getInstance();
        tcat.sendInformation("sr46", true, false, null, false, null, null, "network summary", true);
        // The result object is read repeatedly below; its status changes as the background
        // collection runs.
        TaskResult result = tcat.getTaskResult();
        // Polls every 100 ms for up to 30 s while the status stays 10, then requires status 20.
        for (int i = 0; i < 300 && result.getStatus() == 10; i++) {
            Thread.sleep(100);
        }
        assertEquals(20, result.getStatus(), result.getErrorList().toString());
        assertTrue(result.getErrorList().isEmpty(), result.getErrorList().toString());
        try (ZipFile zip = new ZipFile(result.getFileName())) {
            // The download archive is expected to hold exactly four entries.
            assertEquals(4, zip.size());
            String byVersion = new String(zip.getInputStream(zip.getEntry("DeviceByVersionInfo.xml")).readAllBytes(),
                    StandardCharsets.UTF_8);
            // (?s) lets . match newlines in the XML; the dots in the version are escaped so they
            // match only literal dots. The three parameters must appear in this order, separated
            // only by whitespace.
            assertTrue(byVersion.matches("(?s).*<ParamValue key=\"DeviceCount\" value=\"1\"/>\\s*<ParamValue key=\"Type\" "
                    + "value=\"[^\"]*\"/>\\s*<ParamValue key=\"Version\" value=\"" + version.replace(".", "\\.") + "\"/>.*"),
                    byVersion);
        }
    }

    @Test
    void controllerInfoAndApCrashFileAreCollected() throws Exception {
        try {
            // A TFTP server already started by another test in this JVM makes this throw
            // IllegalStateException, which is ignored.
            new TftpServer().callMain();
        } catch (IllegalStateException alreadyServing) {
            // started by another test of this JVM
        }
        // Set before the request is sent, so the collection that runs afterwards sees a loopback
        // management address.
        System.setProperty("localhost.managementAddress", "127.0.0.1");
        Random r = new Random();
        String ip = "127." + (1 + r.nextInt(250)) + "." + (1 + r.nextInt(250)) + "." + (2 + r.nextInt(250));
        CliDeviceStandIn wlc = new CliDeviceStandIn("(Controller) ", "admin", "admin46", "", "Product Version 46.0",
                new ArrayList<String>());
        wlc.putFile("ap46.crash", "crash of ap46");
        // Port 23 is the standard telnet port; binding it on Unix usually needs elevated rights.
        wlc.start(InetAddress.getByName(ip), 23);
        try {
            Switch sw = new Switch();
            sw.setDeviceIpAddress(ip);
            sw.setSwitchName("wlc-46-cli");
            sw.setTelnetUserName("admin");
            sw.setTelnetPassword("admin46");
            ConfigurationService.getInstance().addObject(sw);

            TCAT tcat = TCAT.getInstance();
            tcat.sendInformation("sr46cli", false, true, ip, true, "ap46.crash", "Crash", null, true);
            TaskResult result = tcat.getTaskResult();
            // Same wait as the first test: up to 30 s while the status stays 10.
            for (int i = 0; i < 300 && result.getStatus() == 10; i++) {
                Thread.sleep(100);
            }
            assertEquals(20, result.getStatus(), result.getErrorList().toString());
            try (ZipFile zip = new ZipFile(result.getFileName())) {
                assertTrue(new String(zip.getInputStream(zip.getEntry("sysinfo.txt")).readAllBytes(),
                        StandardCharsets.UTF_8).contains("Product Version 46.0"));
                assertEquals("crash of ap46", new String(zip.getInputStream(zip.getEntry("ap46.crash")).readAllBytes(),
                        StandardCharsets.UTF_8));
            }
        } finally {
            wlc.stop();
        }
    }
}

/*
 * Runs the installer's port check and password actions through an installer proxy whose variables
 * stand in for what a user enters. The first test holds one port open so that the port check
 * reports it. The same proxy then passes to the password action, whose files are read back. The
 * second test runs the installer example in a child JVM with edited settings and expects an empty
 * port-check result.
 */
package com.cisco.packaging;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cisco.common.util.DbPasswordFile;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.InstallerResources;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The installer actions as the installer runs them: the port check passes on the shipped
 * settings and refuses an HTTP port that is taken, and the passwords entered in the installer are
 * stored for the server's first start.
 */
class InstallerActionsTest {

    @TempDir
    Path install;

    /**
     * The socket is closed before the number is returned, so the port is free at that moment but
     * may be taken again later.
     */
    private static String freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return Integer.toString(socket.getLocalPort());
        }
    }

    @Test
    void portCheckRefusesABusyPortAndPasswordsAreStored() throws Exception {
        InstallerProxy ip = new InstallerProxy(new InstallerResources(install.toFile(), 0));
        ip.setVariable("$USER_INSTALL_DIR$", install.toString());
        // HTTPS and HM get free ports, so the HTTP port is the only busy one.
        ip.setVariable("$HTTPS_PORT$", freePort());
        ip.setVariable("$HM_PORT$", freePort());
        ip.setVariable("$ROOT_PASSWORD$", "Root-pw1");
        ip.setVariable("$FTP_PASSWORD$", "Ftp-pw1");
        // The socket stays open while the check runs, so its port is really in use.
        try (ServerSocket busy = new ServerSocket(0)) {
            ip.setVariable("$HTTP_PORT$", Integer.toString(busy.getLocalPort()));
            new CheckForPortAvailability().install(ip);
            String result = String.valueOf(ip.getVariable("$CHECK_PORT$"));
            // The message starts with the busy HTTP port, for example "HTTP Port (45321)".
            assertTrue(result.startsWith("HTTP Port (" + busy.getLocalPort() + ")"), result);
            assertTrue(result.contains("already in use"), result);
        }

        // Passwords are written to files under webnms/Temp in the install directory and read back
        // through DbPasswordFile.
        new SetPasswords().install(ip);
        File temp = install.resolve("webnms").resolve("Temp").toFile();
        assertEquals("Root-pw1", DbPasswordFile.getInstance().readPassword(new File(temp, SetPasswords.ROOT_FILE).getPath()));
        assertEquals("Ftp-pw1", DbPasswordFile.getInstance().readPassword(new File(temp, SetPasswords.FTP_FILE).getPath()));
    }

    @Test
    void portCheckPassesOnTheShippedSettings() throws Exception {
        // the shipped settings and the installer's default ports; the tests' own database and TFTP server
        // hold DatabasePort and TftpPort
        Path settings = install.resolve("classes/com/cisco/packaging/PackagingResources.properties");
        Files.createDirectories(settings.getParent());
        Files.writeString(settings, Files.readString(Paths.get("src/main/resources/com/cisco/packaging/PackagingResources.properties"))
            .replace("DatabasePort=1315", "DatabasePort=" + freePort()).replace("TftpPort=1069", "TftpPort=" + freePort()));
        // The install's classes come first on the class path, so the edited settings hide the
        // shipped copy.
        Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
            install.resolve("classes") + File.pathSeparator + System.getProperty("java.class.path"),
            "com.zerog.ia.api.pub.InstallerExample", install.toString(), "$HTTP_PORT$=8080", "$HTTPS_PORT$=8443",
            "$HM_PORT$=8082", "$ROOT_PASSWORD$=Root-pw1", "$FTP_PASSWORD$=Ftp-pw1").redirectErrorStream(true).start();
        String output = new String(p.getInputStream().readAllBytes());
        assertEquals(0, p.waitFor(), output);
        // A line "$CHECK_PORT$ = " with nothing after it means the check reported no busy port.
        assertTrue(output.lines().anyMatch("$CHECK_PORT$ = "::equals), output);
    }
}

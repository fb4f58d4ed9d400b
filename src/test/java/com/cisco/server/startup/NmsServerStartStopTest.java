/*
 * Lays out a temporary installation, creates its key and trust entry, starts the web server and
 * then launches StartNmsServer as a separate JVM, polling WCSAdmin status until the server reports
 * itself up. Every admin tool runs as its own JVM through java(), with the installation directory
 * as working directory and with stdin closed. The tests run in @Order groups: status checks first,
 * then FTP user and restore checks while the server runs, then stopWCS, then an export that
 * expects the FTP user created in the second group. Tests in the same order group may run in
 * either order. The whole class is skipped unless it runs as root on a host with the web server
 * and its module present.
 */
package com.cisco.server.startup;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import com.cisco.packaging.AdminCommand;
import com.cisco.packaging.PackagingConstants;
import com.cisco.server.TestDatabase;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.commons.net.ftp.FTPClient;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

/**
 * StartNmsServer is started once, the way bin/launchNms.sh
 * starts it (in WEBNMS_HOME, laid out like bin/setup-runtime.sh does, with the key of "KeyAdmin
 * genkey"), against the database that .ci/run starts; the tools run as a user runs them.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class NmsServerStartStopTest {

    @TempDir
    static Path install;
    private static File webnms;
    private static Process server;
    /**
     * Shared by the FTP test and the later export test, which looks for this name in the exported
     * FTP user table.
     */
    private static String ftpUser = "loc" + System.nanoTime() % 100000;

    @BeforeAll
    static void startServer() throws Exception {
        // The tools refuse to run for other users on Unix; the web server in front is Debian's apache2.
        assumeTrue(PackagingConstants.IS_ROOT_USER && new File("/usr/sbin/apache2").canExecute()
            && new File("/usr/lib/apache2/modules/mod_jk.so").exists());
        webnms = TestDatabase.layOutInstallation(install).toFile();
        // run() asserts exit code 0 and fails setup otherwise.
        run(0, "com.cisco.packaging.KeyAdmin", "-force", "genkey");
        run(0, "com.cisco.packaging.KeyAdmin", "-force", "importcacert", "nmskey",
            new File(webnms, "apache/conf/ssl.crt/server.cer").getAbsolutePath());
        run(0, "com.cisco.packaging.ApacheAdmin", "start");

        // The server's combined output goes to launchout.txt, which the first status test appends
        // to its failure message.
        server = java(StartNmsServer.class.getName())
            .redirectOutput(new File(webnms, "logs/launchout.txt")).start();
        // Polls every 2 s for up to 5 min, stopping on status 0 or 8 or when the server process
        // exits; setup itself asserts nothing, and the tests check the state.
        long end = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(5);
        int status;
        do {
            Thread.sleep(2000);
            status = exitCode("com.cisco.packaging.WCSAdmin", "status");
        } while (status != 0 && status != 8 && server.isAlive() && System.currentTimeMillis() < end);
    }

    @AfterAll
    static void stopServer() {
        if (server != null) {
            // Covers runs where stopWCS failed or never ran; server stays null when the assumption
            // skipped setup.
            server.destroyForcibly();
        }
        // The web server is stopped only if the layout was created; its errors are ignored.
        if (webnms != null) {
            try {
                exitCode("com.cisco.packaging.ApacheAdmin", "stop");
            } catch (Exception e) {
                // the temporary directory goes with it
            }
        }
    }

    @Test
    @Order(1)
    void wcsAdminStatusReportsTheServerRunning() throws Exception {
        // Expected -1 makes run() return the output with the exit code appended, so the assertion
        // checks that the code is 0 and that the message is present together.
        String output = run(-1, "com.cisco.packaging.WCSAdmin", "status");
        assertTrue(output.endsWith("\n0") && output.contains("WCS is running."),
            output + Files.readString(webnms.toPath().resolve("logs/launchout.txt")));
    }

    @Test
    @Order(1)
    void apacheAdminStatusSeesTheWebPortServed() throws Exception {
        String output = run(0, "com.cisco.packaging.ApacheAdmin", "status");
        assertTrue(output.contains("Apache server is running"), output);
    }

    @Test
    @Order(2)
    void locationFtpUserSetByPasswordAdminUploadsByFtp() throws Exception {
        String user = ftpUser;
        run(0, "com.cisco.packaging.PasswordAdmin", "location-ftp-user", user, "Loc9876!y");

        FTPClient ftp = new FTPClient();
        ftp.connect("127.0.0.1", Integer.parseInt(AdminCommand.PACKAGING_RESOURCES.getString("FtpPort")));
        try {
            // The wrong password must be refused before the right one is tried on the same
            // connection.
            assertFalse(ftp.login(user, "Wrong9876!y"));
            assertTrue(ftp.login(user, "Loc9876!y"));
            // Passive mode makes the client open the data connection, so the transfer does not
            // need the server to connect back to the test.
            ftp.enterLocalPassiveMode();
            assertTrue(ftp.storeFile("lbs-backup.txt", new ByteArrayInputStream("backup".getBytes())));
        } finally {
            ftp.disconnect();
        }
        File root = new File(webnms, AdminCommand.PACKAGING_RESOURCES.getString("FtpRoot"));
        assertEquals("backup", Files.readString(root.toPath().resolve("lbs-backup.txt")));
    }

    @Test
    @Order(2)
    void restoreFromFtpLeavesABackupStillBeingUploaded() throws Exception {
        // An incomplete file placed where restorefromftp looks for uploads.
        File upload = new File(webnms, AdminCommand.PACKAGING_RESOURCES.getString("FtpRoot") + "/remote_nms/up.nmsbackup");
        upload.getParentFile().mkdirs();
        Files.writeString(upload.toPath(), "part");
        Process p = java("com.cisco.packaging.DBAdmin", "restorefromftp", upload.getName()).start();
        p.getOutputStream().close();
        BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream()));
        StringBuilder output = new StringBuilder();
        for (String line; (line = out.readLine()) != null;) {
            output.append(line).append('\n');
            // Output is read line by line while DBAdmin runs, so the file can be changed at the
            // moment DBAdmin starts checking it.
            if (line.startsWith("Checking to see if it is still transferring")) {
                // the upload goes on while DBAdmin watches the file
                Thread.sleep(1000);
                Files.writeString(upload.toPath(), "more", StandardOpenOption.APPEND);
                // The file grows and its modification time jumps 5 s ahead, so it looks as if it
                // is still being written.
                upload.setLastModified(upload.lastModified() + 5000);
            }
        }
        // DBAdmin is expected to give up with exit code 10 rather than restore a partial archive.
        assertEquals(10, p.waitFor(), output.toString());
        assertTrue(output.toString().contains("is still transferring"), output.toString());
    }

    @Test
    @Order(3)
    void stopWcsShutsTheServerDownAndFreesItsPorts() throws Exception {
        run(0, "com.cisco.packaging.WCSAdmin", "stopWCS");
        // Waits up to 2 minutes for the server JVM to exit, then requires exit code 0.
        assertTrue(server.waitFor(2, TimeUnit.MINUTES));
        assertEquals(0, server.exitValue());
        assertEquals(4, exitCode("com.cisco.packaging.WCSAdmin", "status"));
        for (String port : new String[] { "RmiRegistryPort", "WebContainerPort", "FtpPort" }) {
            // Binding each configured port throws BindException if the stopped server still holds
            // it.
            new ServerSocket(Integer.parseInt(AdminCommand.PACKAGING_RESOURCES.getString(port))).close();
        }
    }

    @Test
    @Order(4)
    void exportDataWritesEveryTableIntoTheArchive() throws Exception {
        // Runs after the server has stopped, against the same database.
        File archive = install.resolve("export.zip").toFile();
        run(0, "com.cisco.packaging.ExportDataDriver", "-all", archive.getAbsolutePath());
        try (ZipFile zip = new ZipFile(archive)) {
            // orElseThrow fails the test if the archive has no FTPUser.dat under solidexport.
            ZipEntry ftpUsers = zip.stream().filter(e -> e.getName().endsWith("solidexport/FTPUser.dat"))
                .findFirst().orElseThrow();
            assertTrue(new String(zip.getInputStream(ftpUsers).readAllBytes()).contains(ftpUser));
            assertTrue(zip.stream().anyMatch(e -> e.getName().endsWith("keystore/keystore")));
        }
    }

    /**
     * Relative paths in these options, such as the trust store and MIB root, resolve against the
     * installation directory set as the working directory.
     */
    private static ProcessBuilder java(String mainClass, String... args) {
        List<String> command = new ArrayList<>(Arrays.asList(
            new File(System.getProperty("java.home"), "bin/java").getPath(),
            "--add-opens", "java.base/java.lang=ALL-UNNAMED", "-Djava.awt.headless=true",
            "-Djavax.net.ssl.trustStore=keystore/truststore", "-Djavax.net.ssl.trustStoreType=JKS",
            "-Djavax.net.ssl.trustStorePassword=<TRUSTSTORE_PASSWORD>", "-Dmibs.root=classes/mibs",
            "-Daes.dir=" + webnms.getAbsolutePath(),
            "-Djava.library.path=" + System.getProperty("java.library.path"),
            "-cp", System.getProperty("java.class.path"), mainClass));
        command.addAll(Arrays.asList(args));
        // Merging stderr into stdout lets callers read a single stream without either pipe filling
        // up and blocking the child.
        return new ProcessBuilder(command).directory(webnms).redirectErrorStream(true);
    }

    private static int exitCode(String mainClass, String... args) throws Exception {
        // Output is discarded so that no pipe can fill up while only the exit code is awaited.
        Process p = java(mainClass, args).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        // Closing stdin gives the tool end of input at once, so a prompt cannot block it.
        p.getOutputStream().close();
        return p.waitFor();
    }

    private static String run(int expected, String mainClass, String... args) throws Exception {
        Process p = java(mainClass, args).start();
        p.getOutputStream().close();
        // All output is read before waitFor; waiting first could deadlock once the pipe buffer is
        // full.
        String output = new String(p.getInputStream().readAllBytes());
        int rc = p.waitFor();
        if (expected < 0) {
            return output + "\n" + rc;
        }
        assertEquals(expected, rc, output);
        return output;
    }
}

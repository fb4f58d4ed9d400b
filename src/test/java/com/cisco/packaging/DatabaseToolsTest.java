/*
 * Runs the database admin tools as child JVMs inside a temporary installation. Some checks go
 * straight to the server through PersistenceUtil. A small prompt-and-answer loop feeds stdin
 * whenever an expected prompt appears at the end of the output. The restore test builds a second
 * installation whose settings point at a free port. It creates that database with reinitdb, makes
 * a backup and changes a row, then restores and checks that the row and the keystore come back as
 * expected.
 */
package com.cisco.packaging;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import com.cisco.server.persistence.util.PersistenceUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.PosixFilePermissions;
import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * DBAdmin and MaintMode run the way a user runs them, in WEBNMS_HOME, against the
 * database that .ci/run starts (solid stand-in over PostgreSQL on localhost:DatabasePort, user
 * dba with the default password).
 */
class DatabaseToolsTest {

    @TempDir
    Path install;

    private File webnms;

    /**
     * Runs before every test; if the assumption fails, each test is skipped.
     */
    @BeforeEach
    void layOutInstallation() {
        // The tools refuse to run for other users on Unix.
        assumeTrue(PackagingConstants.IS_WINDOWS || PackagingConstants.IS_ROOT_USER);
        webnms = install.resolve("webnms").toFile();
        for (String dir : new String[] { "logs", "db/bin", "TFTP" }) {
            new File(webnms, dir).mkdirs();
        }
        install.resolve("bin").toFile().mkdirs();
    }

    /**
     * With no prompts, the loop in converse closes stdin as soon as the first character of output
     * arrives.
     */
    private String run(String tool, String... args) throws Exception {
        return converse(new String[0], tool, args);
    }

    /**
     * Runs the tool with WEBNMS_HOME/classes ahead of the build's classes, as bin/admin.sh does;
     * prompts holds pairs of a prompt and the line a user types when it shows.
     */
    private String converse(String[] prompts, String tool, String... args) throws Exception {
        // The relative "classes" entry resolves against webnms, the working directory, so settings
        // written there override the build's copies.
        List<String> command = new ArrayList<>(Arrays.asList(
            new File(System.getProperty("java.home"), "bin/java").getPath(), "-Djava.awt.headless=true",
            "-cp", "classes" + File.pathSeparator + System.getProperty("java.class.path"),
            "com.cisco.packaging." + tool));
        command.addAll(Arrays.asList(args));
        ProcessBuilder builder = new ProcessBuilder(command).directory(webnms).redirectErrorStream(true);
        // the database tools take the port of the installation's settings
        builder.environment().remove("WCS_DB_PORT");
        Process p = builder.start();
        OutputStream in = p.getOutputStream();
        StringBuilder output = new StringBuilder();
        InputStream out = p.getInputStream();
        // Indexes the prompts array by pairs: prompts[i] is awaited and prompts[i + 1] is the
        // answer.
        int i = 0;
        // Output is read one byte at a time so that a prompt with no line ending can be matched.
        for (int c; (c = out.read()) != -1;) {
            output.append((char) c);
            // Only the next prompt in order is compared, against the tail of everything read so
            // far.
            if (i < prompts.length && output.length() >= prompts[i].length()
                && output.substring(output.length() - prompts[i].length()).equals(prompts[i])) {
                in.write((prompts[i + 1] + "\n").getBytes());
                in.flush();
                i += 2;
            }
            // Once every answer is sent, stdin is closed a single time, and setting in to null
            // stops a second close.
            if (i == prompts.length && in != null) {
                in.close();
                in = null;
            }
        }
        // The exit code is checked only after all output is drained, and the output is the failure
        // message.
        assertEquals(0, p.waitFor(), output.toString());
        return output.toString();
    }

    @Test
    void dbadminVerboseStatusReadsTheServersState() throws Exception {
        String output = run("DBAdmin", "-v", "status");
        assertTrue(output.contains("Database size: "), output);
    }

    @Test
    void dbadminTraceLogsStatementsAndDefragInfoReadsTheFreeSpace() throws Exception {
        try (Connection con = PersistenceUtil.getInstance().openConnection(true); Statement st = con.createStatement()) {
            try {
                String output = run("DBAdmin", "trace");
                assertTrue(output.contains("log_statement = all"), output);
            } finally {
                // Turns tracing and monitoring off even when the trace assertion fails, so later
                // statements on this server are not traced.
                st.execute("ADMIN COMMAND 'trace off sql'");
                st.execute("ADMIN COMMAND 'trace off rpc'");
                st.execute("ADMIN COMMAND 'monitor off'");
            }
            // every other row deleted and vacuumed: free space in the table's pages
            st.execute("create table defrag_probe as select n, repeat('x', 500) t from generate_series(1, 4000) n");
            st.execute("delete from defrag_probe where n % 2 = 0");
            st.execute("vacuum defrag_probe");
            String output = run("DBAdmin", "-info", "defrag");
            // Dropped before the assertion, so a failing check does not leave the table behind.
            st.execute("drop table defrag_probe");
            // Captures the number before "MB", for example 0.97 from "Free space = 0.97MB".
            Matcher free = Pattern.compile("Free space = ([0-9.]+)MB").matcher(output);
            assertTrue(free.find() && Double.parseDouble(free.group(1)) > 0, output);
        }
    }

    @Test
    void maintModeDumpsTheTableSizes() throws Exception {
        String output = run("MaintMode", "tablesizes");
        assertTrue(output.contains("Completed WCS table sizes dump"), output);
    }

    @Test
    void restoreBringsBackRowsChangedAfterTheBackup() throws Exception {
        // an installation of its own: its database on a free port, made by reinitdb
        String port;
        // Port 0 lets the system pick a free port; the socket is closed at once so the new
        // database can bind it.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = Integer.toString(socket.getLocalPort());
        }
        Path classes = webnms.toPath().resolve("classes");
        Files.createDirectories(classes.resolve("com/cisco/packaging"));
        // The replace only works if the shipped file has the exact text DatabasePort=1315;
        // otherwise the settings keep the original port.
        Files.writeString(classes.resolve("com/cisco/packaging/PackagingResources.properties"),
            Files.readString(Paths.get("src/main/resources/com/cisco/packaging/PackagingResources.properties"))
                .replace("DatabasePort=1315", "DatabasePort=" + port));
        Files.writeString(classes.resolve("hibernate.properties"),
            Files.readString(Paths.get("src/main/resources/hibernate.properties")).replace(":1315/", ":" + port + "/"));
        String mappings = "com/cisco/server/persistence/hibernate/conf";
        // Packs the mapping files into a jar under classes, where the tools look for them.
        try (JarOutputStream jar = new JarOutputStream(new FileOutputStream(classes.resolve("ACSServer.jar").toFile()))) {
            for (File f : Paths.get("src/main/resources", mappings).toFile().listFiles()) {
                jar.putNextEntry(new JarEntry(mappings + "/" + f.getName()));
                jar.write(Files.readAllBytes(f.toPath()));
                jar.closeEntry();
            }
        }
        for (File f : new File("stubs/db/bin").listFiles()) {
            Files.copy(f.toPath(), webnms.toPath().resolve("db/bin").resolve(f.getName()));
            // Copied files may lose their execute bit, so it is set again.
            webnms.toPath().resolve("db/bin").resolve(f.getName()).toFile().setExecutable(true);
        }
        for (File f : new File("src/main/dist/bin").listFiles()) {
            Files.copy(f.toPath(), install.resolve("bin").resolve(f.getName()));
        }
        // the database server runs as the postgres user
        Files.setPosixFilePermissions(install, PosixFilePermissions.fromString("rwxr-xr-x"));

        // a mistyped confirmation is asked again
        converse(new String[] { "root user password: ", "Root-pw12", "Confirm Password: ", "Root-pw21",
            "root user password: ", "Root-pw12", "Confirm Password: ", "Root-pw12",
            "ftp-user password: ", "Ftpuser-pw12", "Confirm password: ", "Ftpuser-pw12" }, "DBAdmin", "-force", "reinitdb");
        try {
            run("DBAdmin", "start");
            // The backup file is kept outside webnms, so a restore does not overwrite it.
            String backup = install.resolve("db.nmsbackup").toString();
            Path keystore = webnms.toPath().resolve("keystore/keystore");
            Files.createDirectories(keystore.getParent());
            // The keystore gets one content before the backup and another after, which shows
            // whether restore puts the backed-up key back.
            Files.writeString(keystore, "key at the backup");
            run("DBAdmin", "backup", backup);
            Files.writeString(keystore, "key made since");
            String name = " where prefkey like '%GeneratedBy/name'";
            run("DBAdmin", "sql", "update wcsdb.modb.wcspreference set value = 'changed'" + name);
            assertTrue(run("DBAdmin", "sql", "select value from wcsdb.modb.wcspreference" + name).contains("changed"));
            run("DBAdmin", "-force", "restore", backup);
            String output = run("DBAdmin", "sql", "select value from wcsdb.modb.wcspreference" + name);
            // After the restore the row has its value from the backup again, which contains WCS,
            // and the change is gone.
            assertTrue(output.contains("WCS") && !output.contains("changed"), output);
            // the server's key comes back only with -certs
            assertEquals("key made since", Files.readString(keystore));
        } finally {
            // Stops the database server of this installation even when a step fails, and waits for
            // the stop command to finish.
            new ProcessBuilder("db/bin/solid", "-x", "shutdown", "-c", "db/eval_kit/standalone").directory(webnms)
                .start().waitFor();
        }
    }
}

package com.cisco.packaging;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Jobs 3 and 6: DBAdmin and MaintMode run the way a user runs them, in WEBNMS_HOME, against the
 * database that .ci/run starts (solid stand-in over PostgreSQL on localhost:DatabasePort, user
 * dba with the default password).
 */
class DatabaseToolsTest {

    @TempDir
    Path install;

    private File webnms;

    @BeforeEach
    void layOutInstallation() {
        // The tools refuse to run for other users on Unix.
        assumeTrue(PackagingConstants.IS_WINDOWS || PackagingConstants.IS_ROOT_USER);
        webnms = install.resolve("webnms").toFile();
        for (String dir : new String[] { "logs", "db/bin" }) {
            new File(webnms, dir).mkdirs();
        }
        install.resolve("bin").toFile().mkdirs();
    }

    private String run(String tool, String... args) throws Exception {
        List<String> command = new ArrayList<>(Arrays.asList(
            new File(System.getProperty("java.home"), "bin/java").getPath(),
            "-Djava.awt.headless=true", "-cp", System.getProperty("java.class.path"),
            "com.cisco.packaging." + tool));
        command.addAll(Arrays.asList(args));
        Process p = new ProcessBuilder(command).directory(webnms).redirectErrorStream(true).start();
        p.getOutputStream().close();
        String output = new String(p.getInputStream().readAllBytes());
        assertEquals(0, p.waitFor(), output);
        return output;
    }

    @Test
    void dbadminVerboseStatusReadsTheServersState() throws Exception {
        String output = run("DBAdmin", "-v", "status");
        assertTrue(output.contains("Database size:"), output);
    }

    @Test
    void maintModeDumpsTheTableSizes() throws Exception {
        String output = run("MaintMode", "tablesizes");
        assertTrue(output.contains("Completed WCS table sizes dump"), output);
    }
}

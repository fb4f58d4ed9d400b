package com.cisco.packaging;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import com.cisco.server.persistence.util.PersistenceUtil;

import java.io.File;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
    void dbadminTraceLogsStatementsAndDefragInfoReadsTheFreeSpace() throws Exception {
        try (Connection con = PersistenceUtil.getInstance().openConnection(true); Statement st = con.createStatement()) {
            try {
                String output = run("DBAdmin", "trace");
                assertTrue(output.contains("log_statement = all"), output);
            } finally {
                st.execute("ADMIN COMMAND 'trace off sql'");
                st.execute("ADMIN COMMAND 'trace off rpc'");
                st.execute("ADMIN COMMAND 'monitor off'");
            }
            // every other row deleted and vacuumed: free space in the table's pages
            st.execute("create table defrag_probe as select n, repeat('x', 500) t from generate_series(1, 4000) n");
            st.execute("delete from defrag_probe where n % 2 = 0");
            st.execute("vacuum defrag_probe");
            String output = run("DBAdmin", "-info", "defrag");
            st.execute("drop table defrag_probe");
            Matcher free = Pattern.compile("Free space = ([0-9.]+)MB").matcher(output);
            assertTrue(free.find() && Double.parseDouble(free.group(1)) > 0, output);
        }
    }

    @Test
    void maintModeDumpsTheTableSizes() throws Exception {
        String output = run("MaintMode", "tablesizes");
        assertTrue(output.contains("Completed WCS table sizes dump"), output);
    }
}

/*
 * Builds a throwaway installation in a temporary directory, links the system's httpd and modules
 * into it and copies in the shipped configuration and resources. It then runs the key and
 * web-server admin tools as separate JVM processes from that directory. Each run waits for the
 * child to exit and checks its exit code. The finally block issues a quiet stop whose result is
 * ignored, so a failed assertion never leaves the server running.
 */
package com.cisco.packaging;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * "ApacheAdmin start | status | stop" run the way a user runs them, in WEBNMS_HOME laid out
 * like bin/setup-runtime.sh does (Debian's apache2 as apache/bin/httpd, the key of "KeyAdmin genkey").
 */
class ApacheAdminTest {

    @TempDir
    Path install;

    /**
     * Set by the test before any run, since run uses it as the child's working directory.
     */
    private File webnms;

    @Test
    void startRunsHttpdOnTheWebPortsAndStopEndsIt() throws Exception {
        // The tools refuse to run for other users on Unix; httpd is Debian's apache2 with mod_jk.
        assumeTrue(PackagingConstants.IS_ROOT_USER && new File("/usr/sbin/apache2").canExecute()
            && new File("/usr/lib/apache2/modules/mod_jk.so").exists());
        webnms = install.resolve("webnms").toFile();
        for (String dir : new String[] { "apache/bin", "apache/logs", "apache/conf/ssl.crt", "classes/com/cisco/packaging",
            "logs", "web" }) {
            new File(webnms, dir).mkdirs();
        }
        install.resolve("jre").toFile().mkdirs();
        install.resolve("bin").toFile().mkdirs();
        // The tools find httpd and its modules through these links, at the same relative paths as
        // a real installation.
        Files.createSymbolicLink(webnms.toPath().resolve("apache/bin/httpd"), Paths.get("/usr/sbin/apache2"));
        Files.createSymbolicLink(webnms.toPath().resolve("apache/modules"), Paths.get("/usr/lib/apache2/modules"));
        try (Stream<Path> files = Files.walk(Paths.get("src/main/dist/webnms/apache"))) {
            for (Path f : (Iterable<Path>) files::iterator) {
                // Maps each shipped file to the same relative path under webnms/apache.
                Path target = webnms.toPath().resolve("apache").resolve(Paths.get("src/main/dist/webnms/apache").relativize(f));
                if (Files.isDirectory(f)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(f, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        String properties = "com/cisco/packaging/PackagingResources.properties";
        // Copies the settings from the test class path so the tools read the same ports the test
        // checks against.
        Files.copy(Paths.get(getClass().getClassLoader().getResource(properties).toURI()),
            webnms.toPath().resolve("classes").resolve(properties));
        // The key is generated first because starting the server needs it.
        run(0, KeyAdmin.class.getName(), "-force", "genkey");

        try {
            run(0, ApacheAdmin.class.getName(), "start");
            assertTrue(run(0, ApacheAdmin.class.getName(), "status").contains("Apache server is running"));
            assertTrue(Files.readString(webnms.toPath().resolve("apache/ssl/ssl.conf"))
                .contains("Listen 127.0.0.1:" + AdminCommand.PACKAGING_RESOURCES.getString("HttpsPort")));
            run(0, ApacheAdmin.class.getName(), "stop");
        } finally {
            // Runs after success too; with -1 its exit code is not checked, so an already stopped
            // server does not fail the test.
            run(-1, ApacheAdmin.class.getName(), "-q", "stop");
        }
        // Exit code 4 is what status returns for a stopped server.
        assertTrue(run(4, ApacheAdmin.class.getName(), "status").contains("Apache server is stopped"));
    }

    /** Runs a tool in WEBNMS_HOME; a negative expected exit code is not checked. */
    private String run(int expected, String mainClass, String... args) throws Exception {
        // Five fixed slots: java, the headless flag, -cp, the class path and the main class, then
        // the tool arguments.
        String[] command = new String[5 + args.length];
        command[0] = new File(System.getProperty("java.home"), "bin/java").getPath();
        command[1] = "-Djava.awt.headless=true";
        command[2] = "-cp";
        command[3] = System.getProperty("java.class.path");
        command[4] = mainClass;
        System.arraycopy(args, 0, command, 5, args.length);
        Process p = new ProcessBuilder(command).directory(webnms).redirectErrorStream(true).start();
        // Closing stdin means a tool that reads input sees end of stream at once instead of
        // waiting.
        p.getOutputStream().close();
        // All output is read before waitFor, so a child that writes a lot cannot block on a full
        // pipe.
        String output = new String(p.getInputStream().readAllBytes());
        int rc = p.waitFor();
        if (expected >= 0) {
            assertEquals(expected, rc, output + " " + String.join(" ", args));
        }
        return output;
    }
}

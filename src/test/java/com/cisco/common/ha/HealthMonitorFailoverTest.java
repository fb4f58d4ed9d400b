package com.cisco.common.ha;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import com.cisco.common.ha.server.HealthMonitorHelper;
import com.cisco.common.ha.util.EncryptionUtil;
import com.cisco.packaging.AdminCommand;
import com.cisco.packaging.PackagingConstants;
import com.cisco.server.TestDatabase;
import com.cisco.ws.ha.client.HaMailConfig;
import com.cisco.ws.ha.client.HealthMonitorHaConfig;
import com.cisco.ws.ha.client.util.HealthMonitorUtil;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.net.ftp.FTPClient;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A primary and a secondary installation, each in a network namespace of its own (its own
 * loopback, so each health monitor has database port 1315 and the server ports to itself; CI's
 * database is not touched), joined by a veth pair. Both are started with "WCSAdmin start", the
 * primary registers the secondary through its WcsHealthMonitorApi (what the HA settings page
 * calls), the two exchange heartbeats and the secondary's database streams the primary's. While
 * the secondary is down the primary is alone (5); back, it catches up and the pair is protected
 * again (4). Then the primary goes down and the secondary fails over: it starts the server of the
 * primary's instance (WCS_<primary>), which has the primary's data. Once the primary is back, it
 * fails back (what the secondary's Failback page asks of it) and its own server runs again.
 */
class HealthMonitorFailoverTest {

    private static final long ID = ProcessHandle.current().pid();
    private static final String[] NODES = { "wcs-ha-p" + ID, "wcs-ha-s" + ID };
    private static final String PRIMARY = "198.18.77.1";
    private static final String SECONDARY = "198.18.77.2";

    @TempDir
    static Path dir;

    @Test
    void secondaryTakesOverWhenThePrimaryGoesDownAndFailsBack() throws Exception {
        assumeTrue(PackagingConstants.IS_ROOT_USER && new File("/usr/lib/postgresql").isDirectory()
            && new File("/usr/sbin/apache2").canExecute() && new File("/usr/lib/apache2/modules/mod_jk.so").exists());
        assumeTrue(sh("ip netns add " + NODES[0] + " && ip netns add " + NODES[1]) == 0);
        assertEquals(0, sh("ip link add " + NODES[0] + " type veth peer name " + NODES[1]
            + " && ip link set " + NODES[0] + " netns " + NODES[0] + " && ip link set " + NODES[1] + " netns " + NODES[1]
            + " && ip -n " + NODES[0] + " addr add " + PRIMARY + "/24 dev " + NODES[0]
            + " && ip -n " + NODES[1] + " addr add " + SECONDARY + "/24 dev " + NODES[1]
            + " && ip -n " + NODES[0] + " link set " + NODES[0] + " up && ip -n " + NODES[1] + " link set " + NODES[1] + " up"
            + " && ip -n " + NODES[0] + " link set lo up && ip -n " + NODES[1] + " link set lo up"));

        Files.setPosixFilePermissions(dir, PosixFilePermissions.fromString("rwxr-xr-x"));
        Path base = dir.resolve("b");
        Path webnms = TestDatabase.layOutInstallation(base);
        assertEquals(0, java(webnms, null, "com.cisco.packaging.KeyAdmin", "-force", "genkey").waitFor());
        assertEquals(0, java(webnms, null, "com.cisco.packaging.KeyAdmin", "-force", "importcacert", "nmskey",
            webnms.resolve("apache/conf/ssl.crt/server.cer").toString()).waitFor());
        // short paths: the database's socket lives in its data directory below the installation
        Path primary = copy(base, dir.resolve("p"));
        Path secondary = copy(base, dir.resolve("s"));
        Files.writeString(primary.resolve("webnms/classes/HaConfig.properties"), "localIpAddress=" + PRIMARY + "\n");
        Files.writeString(secondary.resolve("webnms/classes/HaConfig.properties"), "isPrimary=false\nlocalIpAddress="
            + SECONDARY + "\nauthenticationKey=" + EncryptionUtil.getInstance().encryptValue("Ha-Key-1") + "\n");

        // the primary's database, made before its first start as "DBAdmin reinitdb" makes it
        assertEquals(0, sh("cd " + primary + "/webnms && ip netns exec " + NODES[0] + " env -u WCS_DB_PORT db/bin/solid"
            + " -x recreate_noconfirm -U dba -P dba -c db/eval_kit/standalone"));
        // each machine's web server in front of its server's web container; the primary's is started by
        // the health monitor's start of the server
        assertEquals(0, admin(secondary, NODES[1], "ApacheAdmin", "start").waitFor(), log(secondary));
        Process secondaryStart = admin(secondary, NODES[1], "WCSAdmin", "start");
        assertEquals(0, admin(primary, NODES[0], "WCSAdmin", "start").waitFor(), log(primary));
        assertEquals(0, secondaryStart.waitFor(), log(secondary));

        assertEquals(0, client(primary, NODES[0], "register", PRIMARY, SECONDARY, "Ha-Key-1"), log(primary));
        assertEquals(0, client(primary, NODES[0], "await", PRIMARY, SECONDARY, "4", "60"), log(primary));
        assertEquals(0, client(secondary, NODES[1], "await", SECONDARY, PRIMARY, "21", "60"), log(secondary));
        // heartbeats every 5 s: three missed ones would start the failover
        Thread.sleep(20000);
        assertEquals(0, client(secondary, NODES[1], "await", SECONDARY, PRIMARY, "21", "0"), log(secondary));
        // no failover yet: the secondary stands in for no primary
        assertEquals(1, client(secondary, NODES[1], "failover-host", SECONDARY), log(secondary));

        // the secondary machine goes down: its database no longer streams, the primary is alone
        killAll(NODES[1]);
        assertEquals(0, client(primary, NODES[0], "await", PRIMARY, SECONDARY, "5", "120"), log(primary));
        assertEquals(0, admin(secondary, NODES[1], "ApacheAdmin", "start").waitFor(), log(secondary));
        assertEquals(0, admin(secondary, NODES[1], "WCSAdmin", "start").waitFor(), log(secondary));
        assertEquals(0, client(primary, NODES[0], "await", PRIMARY, SECONDARY, "4", "180"), log(primary));
        assertEquals(0, client(secondary, NODES[1], "await", SECONDARY, PRIMARY, "21", "60"), log(secondary));
        // a row written on the primary: a location FTP user
        assertEquals(0, admin(primary, NODES[0], "PasswordAdmin", "location-ftp-user", "hauser", "Loc9876!y").waitFor(),
            log(primary));

        // the primary machine goes down: every process of its namespace ends at once
        killAll(NODES[0]);
        // 22 (secondary active) once the server of the primary's instance runs
        assertEquals(0, client(secondary, NODES[1], "await", SECONDARY, PRIMARY, "22", "300", "Completed failover"),
            log(secondary));
        // the server that took over has the row: the user logs in to its FTP server
        assertEquals(0, client(secondary, NODES[1], "ftp", "hauser", "Loc9876!y"), log(secondary));
        assertEquals(0, client(secondary, NODES[1], "failover-host", SECONDARY), log(secondary));

        // the primary is back (its server stays down while the secondary is active) and fails back:
        // its database is made the standby of the secondary's, the two switch roles, its server
        // starts, the secondary's stops
        assertEquals(0, admin(primary, NODES[0], "ApacheAdmin", "start").waitFor(), log(primary));
        admin(primary, NODES[0], "WCSAdmin", "start").waitFor();
        assertEquals(0, client(primary, NODES[0], "failback", PRIMARY, SECONDARY), log(primary));
        assertEquals(0, client(primary, NODES[0], "await", PRIMARY, SECONDARY, "4", "300", "Completed failback"),
            log(primary));
        assertEquals(0, client(secondary, NODES[1], "await", SECONDARY, PRIMARY, "21", "0"), log(secondary));
    }

    @AfterAll
    static void stopNodes() throws Exception {
        for (String node : NODES) {
            killAll(node);
            sh("ip netns del " + node + " 2>/dev/null; true");
        }
    }

    /**
     * Run in a node's namespace (the test's own may not reach it): "register" as the HA settings
     * page does it, "await" a health monitor's state of its partner (exit 0 once reached).
     */
    public static void main(String[] args) throws Exception {
        if (args[0].equals("register")) {
            HealthMonitorHaConfig config = new HealthMonitorHaConfig();
            config.setPrimaryIpAddress(args[1]);
            config.setPrimaryHostName("primary");
            config.setSecondaryIpAddress(args[2]);
            config.setSecondaryAuthenticationKey(EncryptionUtil.getInstance().encryptValue(args[3]));
            config.setEmailAddress("admin@localhost");
            config.setFailoverType(2);
            config.setIsHaEnabled(true);
            System.exit(HealthMonitorUtil.getInstance().getWcsHealthMonitorApi(args[1])
                .wcsHaRegistration(config, new HaMailConfig()) ? 0 : 1);
        }
        if (args[0].equals("ftp")) {
            FTPClient ftp = new FTPClient();
            ftp.connect("127.0.0.1", Integer.parseInt(AdminCommand.PACKAGING_RESOURCES.getString("FtpPort")));
            System.exit(ftp.login(args[1], args[2]) ? 0 : 1);
        }
        if (args[0].equals("failover-host")) {
            // the primary the secondary stands in for, whose host name its server's licences carry
            System.exit(HealthMonitorHelper.getHealthMonitorApi(args[1]).getFailoverPrimaryHostName().equals("primary") ? 0 : 1);
        }
        if (args[0].equals("failback")) {
            // what the secondary's Failback page asks of the primary
            HealthMonitorHelper.getHealthMonitorApi(args[1]).startFailback(args[2]);
            System.exit(0);
        }
        // "await" HOST PARTNER STATE SECONDS [TEXT]: until the state is reached (and TEXT is an event)
        long end = System.currentTimeMillis() + 1000L * Integer.parseInt(args[4]);
        boolean reached;
        String events;
        do {
            reached = HealthMonitorHelper.getHealthMonitorApi(args[1]).getHealthMonitorState(args[2])
                == Integer.parseInt(args[3]);
            events = HealthMonitorUtil.getInstance().getWcsHealthMonitorApi(args[1]).getHmEvents();
            reached &= args.length < 6 || events.contains(args[5]);
        } while (!reached && System.currentTimeMillis() < end && sleep());
        System.out.println(events);
        System.exit(reached ? 0 : 1);
    }

    private static boolean sleep() throws InterruptedException {
        Thread.sleep(2000);
        return true;
    }

    private static Path copy(Path from, Path to) throws Exception {
        Files.createDirectories(to.getParent());
        TestDatabase.copyTree(from, to);
        return to;
    }

    /**
     * A tool of the installation run as a user runs it (bin/admin.sh) in the node's namespace.
     */
    private static Process admin(Path install, String node, String... args) throws Exception {
        List<String> command = new ArrayList<>(Arrays.asList("ip", "netns", "exec", node, "bash",
            install.resolve("bin/admin.sh").toString()));
        command.addAll(Arrays.asList(args));
        return start(new ProcessBuilder(command), install.resolve("webnms/logs/test-client.txt"));
    }

    private static int client(Path install, String node, String... args) throws Exception {
        return java(install.resolve("webnms"), node, HealthMonitorFailoverTest.class.getName(), args).waitFor();
    }

    private static Process java(Path webnms, String node, String mainClass, String... args) throws Exception {
        List<String> command = new ArrayList<>(node == null ? List.of() : List.of("ip", "netns", "exec", node));
        command.addAll(Arrays.asList(new File(System.getProperty("java.home"), "bin/java").getPath(),
            "-Djavax.net.ssl.trustStore=keystore/truststore", "-Djavax.net.ssl.trustStoreType=JKS",
            "-Djavax.net.ssl.trustStorePassword=<TRUSTSTORE_PASSWORD>", "-Daes.dir=" + webnms,
            "-cp", System.getProperty("java.class.path"), mainClass));
        command.addAll(Arrays.asList(args));
        return start(new ProcessBuilder(command).directory(webnms.toFile()), webnms.resolve("logs/test-client.txt"));
    }

    private static Process start(ProcessBuilder builder, Path output) throws Exception {
        // the database tools take the port of the installation, not the one of the test database
        builder.environment().remove("WCS_DB_PORT");
        Files.createDirectories(output.getParent());
        Process p = builder.redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.appendTo(output.toFile()))
            .start();
        p.getOutputStream().close();
        return p;
    }

    private static String log(Path install) throws Exception {
        return Files.readString(install.resolve("webnms/logs/test-client.txt"));
    }

    private static int sh(String command) throws Exception {
        return new ProcessBuilder("sh", "-c", command).inheritIO().start().waitFor();
    }

    private static void killAll(String node) throws Exception {
        for (int round = 0; round < 20; round++) {
            Process pids = new ProcessBuilder("sh", "-c", "ip netns pids " + node).start();
            String[] list = new String(pids.getInputStream().readAllBytes()).trim().split("\\s+");
            pids.waitFor();
            if (list[0].isEmpty()) {
                return;
            }
            for (String pid : list) {
                ProcessHandle.of(Long.parseLong(pid)).ifPresent(ProcessHandle::destroyForcibly);
            }
            Thread.sleep(500);
        }
    }
}

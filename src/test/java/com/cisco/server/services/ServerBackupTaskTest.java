package com.cisco.server.services;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cisco.server.polling.PollWCSBackup;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.zip.GZIPInputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The server backup task, run as the scheduler runs it in a server started in WEBNMS_HOME,
 * writes a compressed backup archive holding the database backup and the backup properties into
 * its backup location.
 */
class ServerBackupTaskTest {

    /** The server's side: the task run in WEBNMS_HOME (the working directory), location args[0] */
    public static void main(String[] args) throws Exception {
        ProductService.createInstance();
        PollWCSBackup task = new PollWCSBackup();
        task.setBackupLocation(args[0]);
        task.setRunWait("root");
        task.run();
        System.exit(0);
    }

    @Test
    void backupTaskWritesTheDatabaseArchive(@TempDir Path home) throws Exception {
        File webnms = home.resolve("webnms").toFile();
        for (String dir : new String[] { "logs", "db/bin", "../bin", "TFTP", "Temp" }) {
            new File(webnms, dir).mkdirs();
        }
        File location = home.resolve("backups").toFile();
        Process p = new ProcessBuilder(Arrays.asList(
                new File(System.getProperty("java.home"), "bin/java").getPath(), "-Djava.awt.headless=true",
                "-cp", System.getProperty("java.class.path"), ServerBackupTaskTest.class.getName(),
                location.getPath())).directory(webnms).redirectErrorStream(true).start();
        p.getOutputStream().close();
        String output = new String(p.getInputStream().readAllBytes());
        assertEquals(0, p.waitFor(), output);

        File[] backups = location.listFiles((d, name) -> name.endsWith(".nmsbackup"));
        assertEquals(1, backups == null ? 0 : backups.length, output);
        String contents;
        try (GZIPInputStream in = new GZIPInputStream(new FileInputStream(backups[0]))) {
            contents = new String(in.readAllBytes(), "ISO-8859-1");
        }
        assertTrue(contents.contains("solid.db") && contents.contains("backup.properties"), backups[0].getName());
    }
}

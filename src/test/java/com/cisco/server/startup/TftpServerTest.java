/*
 * Starts the server's TFTP service in this JVM, or reuses it if another test already started it,
 * then uploads a 1300-byte file to the configured TFTP port on loopback and checks the stored file
 * and a download of it byte for byte. The TFTP root is a path from the packaging resources, so it
 * resolves against the working directory.
 */
package com.cisco.server.startup;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.ResourceBundle;

import org.apache.commons.net.tftp.TFTP;
import org.apache.commons.net.tftp.TFTPClient;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

/**
 * The NMS server's TFTP server stores uploads (controller configuration backups) in the
 * TFTP root and serves them back.
 */
class TftpServerTest {

    private static final ResourceBundle RESOURCES = ResourceBundle.getBundle("com.cisco.packaging.PackagingResources");
    /**
     * A relative path from the resources resolves against the JVM's working directory.
     */
    private static final File ROOT = new File(RESOURCES.getString("TftpRoot"));
    private static final File UPLOAD = new File(ROOT, "tftp-test-config.cfg");

    @AfterAll
    static void cleanUp() {
        UPLOAD.delete();
        // Deleting the directory succeeds only if it is empty, so other files left in it keep it
        // in place.
        ROOT.delete();
    }

    @Test
    void uploadThenDownloadThroughTheTftpRoot() throws Exception {
        try {
            // A second start in the same JVM throws IllegalStateException, which is ignored so the
            // running server is used.
            new TftpServer().callMain();
        } catch (IllegalStateException alreadyServing) {
            // started by another test of this JVM
        }
        int port = Integer.parseInt(RESOURCES.getString("TftpPort"));
        InetAddress host = InetAddress.getLoopbackAddress();
        // With 512-byte TFTP blocks this is 512 + 512 + 276, so the last block is short and ends
        // the transfer.
        byte[] config = new byte[1300]; // three blocks, the last one short
        for (int i = 0; i < config.length; i++) {
            // The cast wraps, giving a varied byte pattern in which a dropped or reordered block
            // would show.
            config[i] = (byte) (i * 7);
        }
        TFTPClient client = new TFTPClient();
        client.open();
        try {
            client.sendFile(UPLOAD.getName(), TFTP.BINARY_MODE, new ByteArrayInputStream(config), host, port);
            // The file is read as soon as sendFile returns, so the server must have written it by
            // the time it acknowledges the last block.
            assertArrayEquals(config, Files.readAllBytes(UPLOAD.toPath()));

            ByteArrayOutputStream back = new ByteArrayOutputStream();
            client.receiveFile(UPLOAD.getName(), TFTP.BINARY_MODE, back, host, port);
            assertArrayEquals(config, back.toByteArray());
        } finally {
            client.close();
        }
    }
}

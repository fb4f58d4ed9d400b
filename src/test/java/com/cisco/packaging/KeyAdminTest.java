package com.cisco.packaging;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * "KeyAdmin genkey" run the way a user runs it, in WEBNMS_HOME, creates the RSA key and its
 * self-signed certificate under alias nmskey in keystore/keystore and exports both for Apache.
 */
class KeyAdminTest {

    @TempDir
    Path install;

    @Test
    void genkeyCreatesTheServerKeyAndExportsItForApache() throws Exception {
        // The tool refuses to run for other users on Unix (exit code 3).
        assumeTrue(PackagingConstants.IS_WINDOWS || PackagingConstants.IS_ROOT_USER);
        File webnms = install.resolve("webnms").toFile();
        for (String dir : new String[] { "apache/conf/ssl.crt", "classes/com/cisco/packaging", "logs" }) {
            new File(webnms, dir).mkdirs();
        }
        install.resolve("bin").toFile().mkdirs();

        runKeyAdmin(webnms, 0, "genkey");

        KeyStore keyStore = KeyStore.getInstance(KeyAdmin.KEYSTORE_TYPE);
        try (InputStream in = new FileInputStream(new File(webnms, "keystore/keystore"))) {
            keyStore.load(in, KeyAdmin.KEYSTORE_PASSWORD.toCharArray());
        }
        assertTrue(keyStore.isKeyEntry(KeyAdmin.KEY_ALIAS));
        X509Certificate cert = (X509Certificate) keyStore.getCertificate(KeyAdmin.KEY_ALIAS);
        assertEquals(cert.getSubjectX500Principal(), cert.getIssuerX500Principal());
        assertTrue(Files.readString(webnms.toPath().resolve("apache/conf/ssl.crt/server.cer")).contains("CERTIFICATE"));
        assertTrue(Files.size(webnms.toPath().resolve("apache/conf/ssl.crt/server.key")) > 0);

        // a signing request named without its full path is refused before the key is replaced
        byte[] key = Files.readAllBytes(webnms.toPath().resolve("keystore/keystore"));
        runKeyAdmin(webnms, 2, "-csr", "genkey", "server.csr");
        assertArrayEquals(key, Files.readAllBytes(webnms.toPath().resolve("keystore/keystore")));
    }

    /** Runs KeyAdmin -force with the arguments in webnms, as a user runs it, and checks its exit code. */
    private static void runKeyAdmin(File webnms, int exitCode, String... args) throws Exception {
        List<String> command = new ArrayList<String>(Arrays.asList(
            new File(System.getProperty("java.home"), "bin/java").getPath(), "-Djava.awt.headless=true",
            "-cp", System.getProperty("java.class.path"), KeyAdmin.class.getName(), "-force"));
        command.addAll(Arrays.asList(args));
        Process p = new ProcessBuilder(command).directory(webnms).redirectErrorStream(true).start();
        String output = new String(p.getInputStream().readAllBytes());
        assertEquals(exitCode, p.waitFor(), output);
    }
}

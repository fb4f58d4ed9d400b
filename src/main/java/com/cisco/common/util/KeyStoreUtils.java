package com.cisco.common.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.lorrono.common.net.X500DistinguishedName;

/**
 * Keeps the server's key and certificates in a key store file: creates a self-signed RSA key, writes
 * a certificate signing request, imports keys and certificates from PEM files and writes the key and
 * its chain as PEM files for the web server. Key pairs and requests are made by the JDK's keytool;
 * everything else is done on the loaded store, which is saved after each change.
 */
public class KeyStoreUtils {
    private static final int KEY_SIZE = 2048;
    private static final String SIG_ALG = "SHA256withRSA";
    private static final int LINE_LENGTH = 64;
    private static final String STORE_PASS_ENV = "KEYSTORE_STOREPASS";
    private static final String KEY_PASS_ENV = "KEYSTORE_KEYPASS";

    private final String path;
    private final String password;
    private final String type;

    public KeyStoreUtils(String path, String password, String type) {
        this.path = path;
        this.password = password;
        this.type = type;
    }

    private KeyStore load() throws Exception {
        KeyStore ks = KeyStore.getInstance(type);
        File file = new File(path);
        if (file.exists()) {
            InputStream in = new FileInputStream(file);
            try {
                ks.load(in, password.toCharArray());
            } finally {
                in.close();
            }
        } else {
            ks.load(null, password.toCharArray());
        }
        return ks;
    }

    private void save(KeyStore ks) throws Exception {
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        OutputStream out = new FileOutputStream(file);
        try {
            ks.store(out, password.toCharArray());
        } finally {
            out.close();
        }
    }

    public boolean entryExists(String alias) throws Exception {
        return load().containsAlias(alias);
    }

    public void deleteEntry(String alias) throws Exception {
        KeyStore ks = load();
        if (!ks.containsAlias(alias)) {
            throw new IllegalArgumentException("No entry " + alias);
        }
        ks.deleteEntry(alias);
        save(ks);
    }

    /** Every certificate of the store by alias, in the store's order. */
    public Map<String, X509Certificate> getAllCertificates() throws Exception {
        KeyStore ks = load();
        Map<String, X509Certificate> certs = new LinkedHashMap<String, X509Certificate>();
        for (Enumeration<String> e = ks.aliases(); e.hasMoreElements();) {
            String alias = e.nextElement();
            Certificate cert = ks.getCertificate(alias);
            if (cert instanceof X509Certificate) {
                certs.put(alias, (X509Certificate) cert);
            }
        }
        return certs;
    }

    /**
     * Replaces the entry with a new RSA key and a self-signed certificate for the name, valid for
     * validDays.
     */
    public void generateRsaKeyCertPair(String alias, String keyPassword,
            X500DistinguishedName dn, int validDays) throws Exception {
        KeyStore ks = load();
        if (ks.containsAlias(alias)) {
            ks.deleteEntry(alias);
            save(ks);
        } else if (!new File(path).exists()) {
            save(ks);
        }
        keytool(new String[] { "-genkeypair", "-alias", alias, "-keyalg", "RSA", "-keysize",
                String.valueOf(KEY_SIZE), "-sigalg", SIG_ALG, "-dname", dn.getName(),
                "-validity", String.valueOf(validDays), "-keypass:env", KEY_PASS_ENV }, keyPassword);
    }

    /** Writes a PKCS#10 certificate signing request for the entry's key, in PEM form. */
    public void exportCSRToFile(String alias, String keyPassword, String fileName)
            throws Exception {
        keytool(new String[] { "-certreq", "-alias", alias, "-sigalg", SIG_ALG, "-keypass:env",
                KEY_PASS_ENV, "-file", fileName }, keyPassword);
    }

    /** Writes the entry's certificate chain, key certificate first, in PEM form. */
    public void exportCertificateChainToFile(String alias, String fileName) throws Exception {
        KeyStore ks = load();
        Certificate[] chain = ks.getCertificateChain(alias);
        if (chain == null) {
            Certificate cert = ks.getCertificate(alias);
            if (cert == null) {
                throw new IllegalArgumentException("No entry " + alias);
            }
            chain = new Certificate[] { cert };
        }
        PrintWriter out = new PrintWriter(fileName, "US-ASCII");
        try {
            for (int i = 0; i < chain.length; i++) {
                writePem(out, "CERTIFICATE", chain[i].getEncoded());
            }
        } finally {
            out.close();
        }
    }

    /** Writes the entry's private key unencrypted in PEM (PKCS#8) form, readable by the owner only. */
    public void exportRsaKeyToFile(String alias, String keyPassword, String fileName)
            throws Exception {
        Key key = load().getKey(alias, keyPassword.toCharArray());
        if (!(key instanceof PrivateKey)) {
            throw new IllegalArgumentException("No private key " + alias);
        }
        File file = new File(fileName);
        PrintWriter out = new PrintWriter(file, "US-ASCII");
        try {
            writePem(out, "PRIVATE KEY", key.getEncoded());
        } finally {
            out.close();
        }
        file.setReadable(false, false);
        file.setReadable(true, true);
    }

    /** Replaces the entry with the private key (PEM, PKCS#8 or PKCS#1 RSA) and its certificate chain (PEM or DER). */
    public void importKeyAndCertFromFiles(String alias, String keyPassword, String keyFile,
            String certFile) throws Exception {
        PrivateKey key = readPrivateKey(keyFile);
        Certificate[] chain = readCertificates(certFile);
        KeyStore ks = load();
        ks.setKeyEntry(alias, key, keyPassword.toCharArray(), chain);
        save(ks);
    }

    /** Puts the signed certificate chain (e.g. the answer to the request) on the entry's key. */
    public void importSignedCertChainFromFile(String alias, String keyPassword, String certFile)
            throws Exception {
        KeyStore ks = load();
        Key key = ks.getKey(alias, keyPassword.toCharArray());
        if (!(key instanceof PrivateKey)) {
            throw new IllegalArgumentException("No private key " + alias);
        }
        Certificate[] chain = readCertificates(certFile);
        if (!chain[0].getPublicKey().equals(ks.getCertificate(alias).getPublicKey())) {
            throw new IllegalArgumentException("The certificate is not for the key " + alias);
        }
        ks.setKeyEntry(alias, key, keyPassword.toCharArray(), chain);
        save(ks);
    }

    /** Adds a trusted certificate (PEM or DER) under the alias. */
    public void importCertificateFromFile(String alias, String certFile) throws Exception {
        Certificate[] certs = readCertificates(certFile);
        KeyStore ks = load();
        ks.setCertificateEntry(alias, certs[0]);
        save(ks);
    }

    private static Certificate[] readCertificates(String fileName) throws Exception {
        InputStream in = new FileInputStream(fileName);
        try {
            Collection<? extends Certificate> certs =
                CertificateFactory.getInstance("X.509").generateCertificates(in);
            if (certs.isEmpty()) {
                throw new IllegalArgumentException("No certificate in " + fileName);
            }
            return certs.toArray(new Certificate[certs.size()]);
        } finally {
            in.close();
        }
    }

    private static PrivateKey readPrivateKey(String fileName) throws Exception {
        String text = new String(Files.readAllBytes(new File(fileName).toPath()), "US-ASCII");
        byte[] der;
        if (text.contains("-----BEGIN RSA PRIVATE KEY-----")) {
            der = pkcs1ToPkcs8(pemBody(text, "RSA PRIVATE KEY"));
        } else if (text.contains("-----BEGIN PRIVATE KEY-----")) {
            der = pemBody(text, "PRIVATE KEY");
        } else {
            der = Files.readAllBytes(new File(fileName).toPath());
        }
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
    }

    private static byte[] pemBody(String text, String label) {
        String begin = "-----BEGIN " + label + "-----";
        String end = "-----END " + label + "-----";
        int b = text.indexOf(begin);
        int e = text.indexOf(end, b);
        if (b < 0 || e < 0) {
            throw new IllegalArgumentException("No " + label + " in PEM text");
        }
        return Base64.getMimeDecoder().decode(text.substring(b + begin.length(), e));
    }

    // Wraps a PKCS#1 RSAPrivateKey in a PKCS#8 PrivateKeyInfo with the rsaEncryption algorithm.
    private static byte[] pkcs1ToPkcs8(byte[] pkcs1) throws IOException {
        byte[] algorithm = { 0x30, 0x0d, 0x06, 0x09, 0x2a, (byte) 0x86, 0x48, (byte) 0x86,
            (byte) 0xf7, 0x0d, 0x01, 0x01, 0x01, 0x05, 0x00 };
        byte[] version = { 0x02, 0x01, 0x00 };
        byte[] octets = derEncode(0x04, pkcs1);
        byte[] body = new byte[version.length + algorithm.length + octets.length];
        System.arraycopy(version, 0, body, 0, version.length);
        System.arraycopy(algorithm, 0, body, version.length, algorithm.length);
        System.arraycopy(octets, 0, body, version.length + algorithm.length, octets.length);
        return derEncode(0x30, body);
    }

    private static byte[] derEncode(int tag, byte[] content) {
        int len = content.length;
        byte[] lenBytes;
        if (len < 0x80) {
            lenBytes = new byte[] { (byte) len };
        } else {
            int n = (len > 0xffff) ? 3 : (len > 0xff) ? 2 : 1;
            lenBytes = new byte[n + 1];
            lenBytes[0] = (byte) (0x80 | n);
            for (int i = 0; i < n; i++) {
                lenBytes[n - i] = (byte) (len >> (8 * i));
            }
        }
        byte[] out = new byte[1 + lenBytes.length + len];
        out[0] = (byte) tag;
        System.arraycopy(lenBytes, 0, out, 1, lenBytes.length);
        System.arraycopy(content, 0, out, 1 + lenBytes.length, len);
        return out;
    }

    private static void writePem(PrintWriter out, String label, byte[] der) {
        String b64 = Base64.getEncoder().encodeToString(der);
        out.println("-----BEGIN " + label + "-----");
        for (int i = 0; i < b64.length(); i += LINE_LENGTH) {
            out.println(b64.substring(i, Math.min(b64.length(), i + LINE_LENGTH)));
        }
        out.println("-----END " + label + "-----");
    }

    // Runs the JDK's keytool on this store. The store and key passwords reach it in its
    // environment, not on its command line, where any user of the machine could read them.
    private void keytool(String[] args, String keyPassword) throws Exception {
        List<String> cmd = new ArrayList<String>();
        cmd.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool");
        for (int i = 0; i < args.length; i++) {
            cmd.add(args[i]);
        }
        cmd.add("-keystore");
        cmd.add(path);
        cmd.add("-storetype");
        cmd.add(type);
        cmd.add("-storepass:env");
        cmd.add(STORE_PASS_ENV);
        cmd.add("-noprompt");
        Map<String, String> env = new HashMap<String, String>();
        env.put(STORE_PASS_ENV, password);
        env.put(KEY_PASS_ENV, keyPassword);
        final StringBuffer output = new StringBuffer();
        ProcessOutputHandler handler = new ProcessOutputHandler() {
            public void println(String out) {
                output.append(out).append('\n');
            }

            public void printerr(String err) {
                output.append(err).append('\n');
            }
        };
        int rc = new ProcessRunner(cmd.toArray(new String[cmd.size()]), handler, env).runCommand();
        if (rc != 0) {
            throw new IOException("keytool " + args[0] + " failed: " + output.toString().trim());
        }
    }
}

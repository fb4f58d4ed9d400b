/*
 * Stand-in for an autonomous access point's command line (Telnet), for AP migration, change to
 * root and firmware upgrade: login (Username/Password), "enable" with the enable password,
 * "show privilege", a running configuration kept as lines ("configure terminal", submodes such as
 * "interface Dot11Radio0" (interface names are case-insensitive), "no <line>", "exit", "end",
 * "show running-config"), "show version" from the version text given at start, "| include/exclude
 * <text>" filters, "write" and "reload", "archive download[-sw] /over[write] tftp://host[:port]/file"
 * (fetched over TFTP) and "show archive status", "show controllers [dN]" (the Dot11RadioN
 * interfaces, each with its "Radio AIR-..." model line), "show interfaces
 * <name>" (the Ethernet address is 0000 and the four bytes of the device's listening address),
 * flash files ("more [flash:]name", "copy tftp://... flash:name"). A tftp:// URL without a port
 * is fetched from -Dstandin.cli.tftpPort (default 69). A controller's "show sysinfo" (the version
 * text) and "transfer upload mode|serverip|port|path|filename <value>", "transfer upload start"
 * (sends the flash file of that name to the TFTP server), "config auth-list add ssc <mac> <hash>",
 * "config auth-list ap-policy ssc enable", "show auth-list". "test pb display" shows flash file "pb"
 * (the manufacturer-installed certificate records; none without it); "crypto key generate rsa
 * ... label L modulus N" makes an RSA key pair, "show crypto key mypubkey rsa" shows the public keys,
 * "crypto ca authen T" takes a CA certificate for trust point T (an empty one is refused).
 * Other commands answer nothing. Plain text, no Telnet option negotiation.
 * Run: java standin.cli.CliDeviceStandIn <port> <user> <password> <enable password> [config file]
 */
package standin.cli;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.URI;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.net.tftp.TFTP;
import org.apache.commons.net.tftp.TFTPClient;

public class CliDeviceStandIn {

    /** The TFTP port of URLs that name none (default 69). */
    public static final String TFTP_PORT_SETTING = "standin.cli.tftpPort";

    private final String hostname;
    private final String user;
    private final String password;
    private final String enablePassword;
    private final String version;
    /** Running configuration; submode lines are indented by one space under their section. */
    private final List<String> config = new ArrayList<String>();
    private ServerSocket server;
    /** The image archive last downloaded, and the "show archive status" answer. */
    private byte[] image = new byte[0];
    private String archiveStatus = "IDLE: No upgrade in progress";
    /** Files in flash by name, e.g. env_vars. */
    private final Map<String, byte[]> flash = new HashMap<String, byte[]>();
    /** A controller's "transfer upload <name> <value>" settings (mode, serverip, port, path, filename). */
    private final Map<String, String> transfer = new HashMap<String, String>();
    /** RSA public keys (DER) by label. */
    private final Map<String, byte[]> keys = new java.util.LinkedHashMap<String, byte[]>();
    /** A controller's auth-list: key hash by AP MAC address, and whether APs with an SSC are allowed. */
    private final Map<String, String> authList = new java.util.LinkedHashMap<String, String>();
    private volatile boolean sscPolicy;

    public CliDeviceStandIn(String hostname, String user, String password, String enablePassword, String version,
                            List<String> initialConfig) {
        this.hostname = hostname;
        this.user = user;
        this.password = password;
        this.enablePassword = enablePassword;
        this.version = version;
        config.addAll(initialConfig);
    }

    public synchronized List<String> getConfig() {
        return new ArrayList<String>(config);
    }

    /** The image archive last fetched by "archive download". */
    public synchronized byte[] getImage() {
        return image;
    }

    public synchronized Map<String, String> getAuthList() {
        return new java.util.LinkedHashMap<String, String>(authList);
    }

    public synchronized void putFile(String name, String text) {
        flash.put(name, text.getBytes(StandardCharsets.ISO_8859_1));
    }

    public synchronized String getFile(String name) {
        byte[] b = flash.get(name);
        return b == null ? null : new String(b, StandardCharsets.ISO_8859_1);
    }

    public int start(int port) throws IOException {
        return start(InetAddress.getLoopbackAddress(), port);
    }

    /** Listens on the given local address, e.g. one loopback address per device on port 23. */
    public int start(InetAddress address, int port) throws IOException {
        server = new ServerSocket(port, 5, address);
        Thread t = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket s = server.accept();
                    Thread session = new Thread(() -> session(s));
                    session.setDaemon(true);
                    session.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "cli-standin");
        t.setDaemon(true);
        t.start();
        return server.getLocalPort();
    }

    public void stop() throws IOException {
        server.close();
    }

    private void session(Socket s) {
        try (Socket socket = s;
             BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
             PrintWriter out = new PrintWriter(socket.getOutputStream(), true)) {
            boolean loggedIn = false;
            for (int attempt = 0; attempt < 3 && !loggedIn; attempt++) {
                out.print("\r\nUsername: ");
                out.flush();
                String u = in.readLine();
                out.print("Password: ");
                out.flush();
                String p = in.readLine();
                loggedIn = user.equals(trim(u)) && password.equals(trim(p));
                if (!loggedIn) {
                    out.print("% Authentication failed\r\n");
                }
            }
            if (!loggedIn) {
                return;
            }
            int privilege = 1;
            String section = null;
            boolean configMode = false;
            while (true) {
                String mode = configMode ? (section == null ? "(config)" : "(config-sub)") : "";
                out.print("\r\n" + hostname + mode + (privilege == 15 ? "#" : ">"));
                out.flush();
                String line = in.readLine();
                if (line == null) {
                    return;
                }
                String cmd = trim(line);
                out.print(line + "\r\n");
                String filter = null;
                boolean exclude = false;
                int bar = cmd.indexOf(" | ");
                if (bar > 0) {
                    String f = cmd.substring(bar + 3).trim();
                    exclude = f.startsWith("exclude ");
                    filter = f.substring(f.indexOf(' ') + 1).trim();
                    cmd = cmd.substring(0, bar).trim();
                }
                List<String> output = new ArrayList<String>();
                if (cmd.equals("enable")) {
                    out.print("Password: ");
                    out.flush();
                    if (enablePassword.equals(trim(in.readLine()))) {
                        privilege = 15;
                    } else {
                        output.add("% Access denied");
                    }
                } else if (cmd.equals("show privilege")) {
                    output.add("Current privilege level is " + privilege);
                } else if (cmd.startsWith("show version") || cmd.equals("show sysinfo")) {
                    output.add(version);
                } else if (cmd.equals("show run") || cmd.startsWith("show running") || cmd.equals("sh run")) {
                    output.addAll(getConfig());
                } else if (cmd.equals("configure terminal") || cmd.equals("conf t")) {
                    configMode = privilege == 15;
                    if (!configMode) {
                        output.add("% Invalid input");
                    }
                } else if (cmd.equals("end")) {
                    configMode = false;
                    section = null;
                } else if (cmd.equals("exit")) {
                    if (section != null) {
                        section = null;
                    } else if (configMode) {
                        configMode = false;
                    } else {
                        return;
                    }
                } else if (cmd.startsWith("archive download") && privilege == 15) {
                    archiveStatus = download(cmd.substring(cmd.lastIndexOf(' ') + 1));
                    output.add(archiveStatus.startsWith("SUCCESS") ? "archive download: takes " + image.length + " bytes"
                            : "%Error " + archiveStatus.substring(archiveStatus.indexOf(" ") + 1));
                } else if (cmd.startsWith("show int")) {
                    String[] w = cmd.split(" ");
                    output.add((w.length > 2 ? w[2] : "Ethernet0") + " is up, line protocol is up");
                    output.add("  Hardware is Ethernet, address is " + mac(socket) + " (bia " + mac(socket) + ")");
                } else if (cmd.startsWith("more ")) {
                    String f = getFile(fileName(cmd.substring(5)));
                    if (f == null) {
                        output.add("%Error opening flash:/" + fileName(cmd.substring(5)) + " (No such file or directory)");
                    } else {
                        for (String l : f.split("\r?\n")) {
                            output.add(l);
                        }
                    }
                } else if (cmd.startsWith("copy tftp:") && cmd.split(" ").length == 3 && privilege == 15) {
                    String[] w = cmd.split(" ");
                    out.print("Destination filename [" + fileName(w[2]) + "]? ");
                    out.flush();
                    String name = trim(in.readLine());
                    name = name.length() == 0 ? fileName(w[2]) : fileName(name);
                    try {
                        byte[] data = fetch(w[1]);
                        synchronized (this) {
                            flash.put(name, data);
                        }
                        output.add("[OK - " + data.length + " bytes]");
                    } catch (Exception e) {
                        output.add("%Error opening " + w[1] + " (" + e.getMessage() + ")");
                    }
                } else if (cmd.equals("transfer upload start")) {
                    out.print("\r\nAre you sure you want to start? (y/N) ");
                    out.flush();
                    output.add(trim(in.readLine()).startsWith("y") ? upload() : "Transfer Canceled");
                } else if (cmd.startsWith("transfer upload ") && cmd.split(" ").length == 4) {
                    synchronized (this) {
                        transfer.put(cmd.split(" ")[2], cmd.split(" ")[3]);
                    }
                } else if (cmd.equals("test pb display")) {
                    // the parameter block holds the manufacturer-installed certificate records, if any
                    String pb = getFile("pb");
                    output.add(pb == null ? "Parameter Block Doesnt have any Records" : pb);
                } else if (cmd.startsWith("crypto key generate rsa") && configMode) {
                    String[] w = cmd.split(" ");
                    int modulus = java.util.Arrays.asList(w).indexOf("modulus");
                    output.add(generateKey(cmd.substring(cmd.indexOf(" label ") + 7).split(" ")[0],
                            modulus < 0 ? 512 : Integer.parseInt(w[modulus + 1])));
                } else if (cmd.startsWith("sh crypto key mypubkey rsa") || cmd.startsWith("show crypto key mypubkey rsa")) {
                    synchronized (this) {
                        for (Map.Entry<String, byte[]> k : keys.entrySet()) {
                            output.add("Key name: " + k.getKey());
                            output.add(" Usage: General Purpose Key");
                            output.add(" Key Data:");
                            StringBuilder hex = new StringBuilder(" ");
                            for (int i = 0; i < k.getValue().length; i++) {
                                hex.append(i % 4 == 0 ? " " : "").append(String.format("%02X", k.getValue()[i]));
                                if (i % 32 == 31 || i == k.getValue().length - 1) {
                                    output.add(hex.toString());
                                    hex = new StringBuilder(" ");
                                }
                            }
                        }
                    }
                } else if (cmd.equals("show archive status")) {
                    output.add(archiveStatus);
                } else if (cmd.equals("write") || cmd.startsWith("copy run")) {
                    output.add("[OK]");
                } else if (cmd.equals("reload")) {
                    out.print("Proceed with reload? [confirm]");
                    out.flush();
                    in.readLine();
                    return;
                } else if (cmd.startsWith("show controllers")) {
                    // the radio interfaces of the configuration, each with its radio model (a 2.4 GHz radio 0,
                    // a 5 GHz radio 1, as the platform of the version text has them); "show controllers d0"
                    // names Dot11Radio0 only
                    String[] w = cmd.split(" ");
                    boolean ap1130 = version.contains("C1130");
                    for (String l : getConfig()) {
                        if (l.startsWith("interface Dot11Radio") && (w.length < 3 || l.endsWith(w[2].substring(1)))) {
                            output.add(l);
                            boolean first = l.endsWith("0");
                            String model = ap1130 ? (first ? "AIR-AP1131G" : "AIR-AP1131A")
                                    : (first ? "AIR-MP21G" : "AIR-RM21A");
                            output.add("Radio " + model + ", Base Address " + mac(socket));
                        }
                    }
                } else if (cmd.startsWith("crypto ca authen") && configMode) {
                    output.add(authenticate(cmd.substring(cmd.lastIndexOf(' ') + 1), in, out));
                } else if (cmd.startsWith("config auth-list add ssc ") && cmd.split(" ").length == 6) {
                    // a controller's auth-list: MAC address and the 40 hex digits of the key hash
                    String[] w = cmd.split(" ");
                    if (w[4].matches("([0-9a-fA-F]{2}:){5}[0-9a-fA-F]{2}") && w[5].matches("[0-9a-fA-F]{40}")) {
                        synchronized (this) {
                            authList.put(w[4].toLowerCase(), w[5]);
                        }
                    } else {
                        output.add("Incorrect input! Use 'config auth-list add ssc <MAC addr> <key hash>'");
                    }
                } else if (cmd.equals("config auth-list ap-policy ssc enable")) {
                    sscPolicy = true;
                } else if (cmd.equals("show auth-list")) {
                    output.add("Allow APs with Self-Signed Certificate (SSC) .... "
                            + (sscPolicy ? "enabled" : "disabled"));
                    output.add("Mac Addr                  Cert Type    Key Hash");
                    for (Map.Entry<String, String> e : getAuthList().entrySet()) {
                        output.add(String.format("%-25s SSC          %s", e.getKey(), e.getValue()));
                    }
                } else if (configMode && cmd.length() > 0) {
                    section = configure(section, cmd.startsWith("int ") ? "interface " + cmd.substring(4) : cmd);
                }
                for (String o : output) {
                    if (filter == null || o.contains(filter) != exclude) {
                        out.print(o + "\r\n");
                    }
                }
            }
        } catch (IOException e) {
            // session closed
        }
    }

    /** Fetches the archive; gives the archive status. */
    private synchronized String download(String url) {
        try {
            image = fetch(url);
            return "SUCCESS: Upgrade complete.";
        } catch (Exception e) {
            return "ERROR: " + e.getMessage();
        }
    }

    /** "crypto key generate rsa ... label L [modulus N]": a new RSA key pair of N bits (512 without a modulus). */
    private synchronized String generateKey(String label, int modulus) {
        try {
            java.security.KeyPairGenerator g = java.security.KeyPairGenerator.getInstance("RSA");
            g.initialize(modulus);
            keys.put(label, g.generateKeyPair().getPublic().getEncoded());
            return "% The key modulus size is " + modulus + " bits";
        } catch (Exception e) {
            return "% Key generation failed: " + e.getMessage();
        }
    }

    /**
     * "crypto ca authen T": reads a CA certificate (base 64, PEM lines allowed) up to a blank line or
     * "quit", then asks to accept it; an empty or undecodable certificate is refused. An accepted one
     * is kept under trust point T as " certificate ca <SHA-1 fingerprint>".
     */
    private String authenticate(String trustpoint, BufferedReader in, PrintWriter out) throws IOException {
        if (!getConfig().contains("crypto ca trustpoint " + trustpoint)) {
            return "% Trustpoint " + trustpoint + " not found";
        }
        out.print("Enter the base 64 encoded CA certificate.\r\n"
                + "End with a blank line or the word \"quit\" on a line by itself\r\n");
        out.flush();
        StringBuilder base64 = new StringBuilder();
        for (String l = trim(in.readLine()); l.length() > 0 && !l.equals("quit"); l = trim(in.readLine())) {
            base64.append(l.startsWith("-----") ? "" : l);
        }
        byte[] der;
        try {
            der = java.util.Base64.getDecoder().decode(base64.toString());
        } catch (IllegalArgumentException e) {
            der = new byte[0];
        }
        if (der.length == 0) {
            return "% Error in receiving Certificate";
        }
        String fingerprint;
        try {
            fingerprint = String.format("%040X", new java.math.BigInteger(1,
                    java.security.MessageDigest.getInstance("SHA-1").digest(der)));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
        out.print("Certificate has the following attributes:\r\nFingerprint: " + fingerprint
                + "\r\n% Do you accept this certificate? [yes/no]: ");
        out.flush();
        if (!trim(in.readLine()).startsWith("y")) {
            return "% Certificate not accepted";
        }
        configure("crypto ca trustpoint " + trustpoint, "certificate ca " + fingerprint);
        return "Trustpoint CA certificate accepted.";
    }

    /** Sends the flash file named by "transfer upload filename" to the TFTP server set before. */
    private synchronized String upload() {
        byte[] data = flash.get(transfer.get("filename"));
        if (data == null || !"tftp".equals(transfer.get("mode"))) {
            return "% Transfer failed: no file " + transfer.get("filename") + " or mode not tftp";
        }
        String name = (transfer.getOrDefault("path", "/") + "/" + transfer.get("filename")).replaceAll("/+", "/").substring(1);
        TFTPClient tftp = new TFTPClient();
        try {
            tftp.open();
            try {
                int port = transfer.containsKey("port") ? Integer.parseInt(transfer.get("port"))
                        : Integer.getInteger(TFTP_PORT_SETTING, TFTP.DEFAULT_PORT);
                tftp.sendFile(name, TFTP.BINARY_MODE, new ByteArrayInputStream(data), InetAddress.getByName(transfer.get("serverip")), port);
            } finally {
                tftp.close();
            }
            return "File transfer operation completed successfully.";
        } catch (Exception e) {
            return "% Transfer failed: " + e.getMessage();
        }
    }

    /** Fetches tftp://host[:port]/file with a TFTP read request. */
    private static byte[] fetch(String url) throws Exception {
        URI uri = new URI(url);
        if (!"tftp".equals(uri.getScheme())) {
            throw new IOException("only tftp:// files are fetched");
        }
        TFTPClient tftp = new TFTPClient();
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        tftp.open();
        try {
            tftp.receiveFile(uri.getPath().substring(1), TFTP.BINARY_MODE, data, InetAddress.getByName(uri.getHost()),
                    uri.getPort() < 0 ? Integer.getInteger(TFTP_PORT_SETTING, TFTP.DEFAULT_PORT) : uri.getPort());
        } finally {
            tftp.close();
        }
        return data.toByteArray();
    }

    /** The Ethernet address: 0000 and the four bytes of the device's listening address. */
    private static String mac(Socket socket) {
        byte[] a = socket.getLocalAddress().getAddress();
        return String.format("0000.%02x%02x.%02x%02x", a[0], a[1], a[2], a[3]);
    }

    /** "flash:/env_vars", "flash:env_vars" or "env_vars" -> "env_vars". */
    private static String fileName(String path) {
        String f = path.trim();
        f = f.startsWith("flash:") ? f.substring(6) : f;
        return f.startsWith("/") ? f.substring(1) : f;
    }

    /** Applies a configuration line; returns the section (submode) now entered, or null. */
    private synchronized String configure(String section, String cmd) {
        boolean no = cmd.startsWith("no ");
        String body = no ? cmd.substring(3) : cmd;
        if (section == null && body.startsWith("interface ")) {
            // interface names are case-insensitive and may have a space before the number:
            // "interface dot11Radio 0" is interface Dot11Radio0
            String name = body.substring(10).replace(" ", "");
            body = "interface " + Character.toUpperCase(name.charAt(0)) + name.substring(1);
            for (String l : config) {
                if (l.equalsIgnoreCase(body)) {
                    body = l;
                }
            }
        }
        if (section == null && (body.startsWith("interface ") || body.startsWith("line ")
                || body.startsWith("crypto ca trustpoint ") || body.startsWith("crypto ca profile "))) {
            if (no) {
                removeSection(body);
                return null;
            }
            if (!config.contains(body)) {
                config.add(body);
            }
            return body;
        }
        int start = section == null ? 0 : config.indexOf(section) + 1;
        int end = start;
        while (section != null && end < config.size() && config.get(end).startsWith(" ")) {
            end++;
        }
        String entry = section == null ? body : " " + body;
        // a line with the same words but the last (the value) is replaced; "no <line>" removes it
        int lastSpace = body.lastIndexOf(' ');
        String key = no || lastSpace < 0 ? body : body.substring(0, lastSpace);
        List<String> scope = section == null ? config : config.subList(start, end);
        for (int i = 0; i < scope.size(); i++) {
            String l = scope.get(i);
            if (section == null && l.startsWith(" ")) {
                continue;
            }
            String t = l.trim();
            if (t.equals(key) || t.startsWith(key + " ")) {
                scope.remove(i);
                break;
            }
        }
        if (!no) {
            scope.add(entry);
        }
        return section;
    }

    private void removeSection(String section) {
        int i = config.indexOf(section);
        if (i >= 0) {
            config.remove(i);
            while (i < config.size() && config.get(i).startsWith(" ")) {
                config.remove(i);
            }
        }
    }

    private static String trim(String s) {
        return s == null ? "" : s.trim();
    }

    public static void main(String[] args) throws Exception {
        List<String> cfg = args.length > 4 ? Files.readAllLines(Paths.get(args[4])) : new ArrayList<String>();
        CliDeviceStandIn device = new CliDeviceStandIn("ap", args[1], args[2], args[3],
            System.getProperty("standin.cli.version", "Access point software, Version 12.3"), cfg);
        System.out.println("CLI device stand-in on port " + device.start(Integer.parseInt(args[0])));
        Thread.currentThread().join();
    }
}

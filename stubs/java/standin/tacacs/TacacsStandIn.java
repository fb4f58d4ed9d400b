/*
 * Stand-in for a TACACS+ server (RFC 8907), for operator logins in TACACS+ mode:
 * one user with its password (PAP authentication START) and the attribute-value pairs its
 * authorization REQUEST gets back (e.g. "role0=Admin"); bodies are obfuscated with the shared key.
 * Run: java standin.tacacs.TacacsStandIn <port> <key> <user> <password> [attr=value ...]
 */
package standin.tacacs;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;

/**
 * Answers TACACS+ clients on the loopback address, one packet per connection, on a daemon thread.
 * A type 1 packet is read as a START and checked against the one user and password; any other type
 * is answered with that user's attribute pairs. Each body is XORed with MD5 pads built from the
 * session id, the key, the version and the sequence number, and the reply carries that number plus
 * one.
 */
public class TacacsStandIn {

    private final byte[] key;
    private final String user;
    private final String password;
    private final List<String> attributes;
    private ServerSocket server;

    public TacacsStandIn(String key, String user, String password, List<String> attributes) {
        this.key = key.getBytes(StandardCharsets.UTF_8);
        this.user = user;
        this.password = password;
        this.attributes = attributes;
    }

    public int start(int port) throws IOException {
        server = new ServerSocket(port, 5, InetAddress.getLoopbackAddress());
        Thread t = new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket s = server.accept()) {
                    answer(s);
                } catch (Exception e) {
                    // next connection
                }
            }
        }, "tacacs-standin");
        t.setDaemon(true);
        t.start();
        return server.getLocalPort();
    }

    public void stop() throws IOException {
        server.close();
    }

    private void answer(Socket s) throws Exception {
        DataInputStream in = new DataInputStream(s.getInputStream());
        byte[] head = new byte[12];
        in.readFully(head);
        int len = ((head[8] & 0xff) << 24) | ((head[9] & 0xff) << 16) | ((head[10] & 0xff) << 8) | (head[11] & 0xff);
        byte[] body = new byte[len];
        in.readFully(body);
        int version = head[0] & 0xff;
        int type = head[1] & 0xff;
        byte[] session = Arrays.copyOfRange(head, 4, 8);
        // Unlike RFC 8907, this ignores the header's unencrypted flag, so every body goes through
        // the pad.
        body = crypt(body, session, version, head[2] & 0xff);
        byte[] reply;
        if (type == 1) {
            // START: action, priv, type, service, user_len, port_len, rem_len, data_len
            int ulen = body[4] & 0xff;
            int plen = body[5] & 0xff;
            int rlen = body[6] & 0xff;
            int dlen = body[7] & 0xff;
            String u = new String(body, 8, ulen, StandardCharsets.UTF_8);
            String p = new String(body, 8 + ulen + plen + rlen, dlen, StandardCharsets.UTF_8);
            boolean pass = user.equals(u) && password.equals(p);
            reply = new byte[] {(byte) (pass ? 1 : 2), 0, 0, 0, 0, 0};
        } else {
            // authorization REQUEST: PASS_ADD with the configured pairs
            int ulen = body[4] & 0xff;
            String u = new String(body, 8 + (body[7] & 0xff), ulen, StandardCharsets.UTF_8);
            List<String> args = user.equals(u) ? attributes : List.of();
            java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream();
            b.write(args.isEmpty() ? 16 : 1);
            b.write(args.size());
            b.write(new byte[] {0, 0, 0, 0});
            for (String a : args) {
                b.write(a.getBytes(StandardCharsets.UTF_8).length);
            }
            for (String a : args) {
                b.write(a.getBytes(StandardCharsets.UTF_8));
            }
            reply = b.toByteArray();
        }
        OutputStream out = s.getOutputStream();
        byte[] rh = Arrays.copyOf(head, 12);
        rh[2] = (byte) ((head[2] & 0xff) + 1);
        rh[8] = (byte) (reply.length >> 24);
        rh[9] = (byte) (reply.length >> 16);
        rh[10] = (byte) (reply.length >> 8);
        rh[11] = (byte) reply.length;
        out.write(rh);
        out.write(crypt(reply, session, version, rh[2] & 0xff));
        out.flush();
    }

    private byte[] crypt(byte[] body, byte[] session, int version, int seq) throws Exception {
        byte[] out = new byte[body.length];
        byte[] pad = new byte[0];
        for (int i = 0; i < body.length; i++) {
            if (i % 16 == 0) {
                MessageDigest md = MessageDigest.getInstance("MD5");
                md.update(session);
                md.update(key);
                md.update(new byte[] {(byte) version, (byte) seq});
                if (i > 0) {
                    md.update(pad);
                }
                pad = md.digest();
            }
            out[i] = (byte) (body[i] ^ pad[i % 16]);
        }
        return out;
    }

    public static void main(String[] args) throws Exception {
        TacacsStandIn s = new TacacsStandIn(args[1], args[2], args[3], Arrays.asList(args).subList(4, args.length));
        System.out.println("TACACS+ stand-in on port " + s.start(Integer.parseInt(args[0])));
        Thread.currentThread().join();
    }
}

/*
 * Authenticates logins against TACACS+ servers: initialize keeps the enabled TACACSServer entries
 * sorted by server index, and authenticate walks that list. On each server, authenticate runs a
 * PAP authentication exchange and then an authorization exchange whose argument strings go to
 * addAttribute. Each exchange opens a fresh TCP connection with its own random session id, sends a
 * 12-byte header built by header and a body XORed by crypt, and reads back one reply. Only I/O
 * failures move on to the next server; any answer from a server, pass or fail, ends the loop.
 * initialize must run before authenticate, which reads only the list initialize fills.
 */
package com.cisco.server.aaa;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.managedobjects.admin.AAAMode;
import com.cisco.server.managedobjects.admin.TACACSServer;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Logs users in against the enabled TACACS+ servers (TACACSServer, in server index order; RFC
 * 8907 over TCP, body obfuscated with the server key): a PAP authentication START, then an
 * authorization REQUEST for service "wcs" whose returned arguments ("role0=...", "task0=...",
 * "partition0=...") give the authorization. A server that cannot be reached passes the login on
 * to the next; when none answers the login fails with an error.
 */
public class TacacsModule extends AAAModule {

    /**
     * Sent as the only authorization argument, "service=" followed by this value.
     */
    public static final String SERVICE = "wcs";

    /**
     * Header type byte values for the two exchanges, followed by the reply status values that
     * count as a pass; an authorization reply with either PASS status has its arguments read.
     */
    private static final int TYPE_AUTHEN = 1;
    private static final int TYPE_AUTHOR = 2;
    private static final int AUTHEN_PASS = 1;
    private static final int AUTHOR_PASS_ADD = 1;
    private static final int AUTHOR_PASS_REPL = 2;

    /**
     * Supplies the per-exchange session ids, which also feed the body pad in crypt.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    private List<TACACSServer> servers = new ArrayList<TACACSServer>();

    public int getModuleMode() {
        return AAAMode.ENUM_AAA_MODE_TACACS;
    }

    public void initialize() throws InternalException {
        super.initialize();
        // Rebuilt on every call, so a server disabled since the previous initialize drops out.
        servers = new ArrayList<TACACSServer>();
        for (Object o : getServers(TACACSServer.class)) {
            TACACSServer s = (TACACSServer) o;
            if (s.getAdminStatus() == TACACSServer.ENUM_ADMIN_STATUS_ENABLE) {
                servers.add(s);
            }
        }
        // Ascending server index sets the order in which authenticate tries servers.
        Collections.sort(servers, new Comparator<TACACSServer>() {
            public int compare(TACACSServer a, TACACSServer b) {
                return a.getServerIndex() - b.getServerIndex();
            }
        });
    }

    protected boolean authenticate(String userName, String password, AuthorizationInfo info)
            throws InternalException {
        // An empty list falls straight through to the exception at the end.
        for (TACACSServer server : servers) {
            byte[] key = RadiusModule.keyBytes(server.getServerKey(),
                server.getServerKeyFormat() == TACACSServer.ENUM_SERVER_KEY_FORMAT_HEX);
            byte[] user = userName.getBytes(StandardCharsets.UTF_8);
            try {
                // authentication START: action login, priv 1, PAP, service login
                ByteArrayOutputStream start = new ByteArrayOutputStream();
                byte[] pw = password.getBytes(StandardCharsets.UTF_8);
                // The length fields are cast to a byte, so a user name or password over 255 UTF-8
                // bytes keeps only the low byte of its length; port and remote address lengths are
                // 0, and the password goes as the data field.
                start.write(new byte[] {1, 1, 2, 1, (byte) user.length, 0, 0, (byte) pw.length});
                start.write(user);
                start.write(pw);
                // The version byte differs from the one used for authorization and also feeds the
                // pad in crypt, so both sides must use the same value.
                byte[] reply = exchange(server, key, 0xc1, TYPE_AUTHEN, start.toByteArray());
                // Any reply other than PASS rejects the login at once; the remaining servers are
                // not asked.
                if ((reply[0] & 0xff) != AUTHEN_PASS) {
                    return false;
                }
                // authorization REQUEST: method TACACS+, priv 1, PAP, service login
                byte[] arg = ("service=" + SERVICE).getBytes(StandardCharsets.UTF_8);
                ByteArrayOutputStream req = new ByteArrayOutputStream();
                // Seven fixed fields (the four above plus user, port and remote address lengths),
                // an argument count of 1 and that argument's length, followed by the user and
                // argument bytes; for example, user "bob" gives a user length byte of 3.
                req.write(new byte[] {6, 1, 2, 1, (byte) user.length, 0, 0, 1, (byte) arg.length});
                req.write(user);
                req.write(arg);
                reply = exchange(server, key, 0xc0, TYPE_AUTHOR, req.toByteArray());
                int status = reply[0] & 0xff;
                if (status == AUTHOR_PASS_ADD || status == AUTHOR_PASS_REPL) {
                    int argCount = reply[1] & 0xff;
                    int msgLen = ((reply[2] & 0xff) << 8) | (reply[3] & 0xff);
                    int dataLen = ((reply[4] & 0xff) << 8) | (reply[5] & 0xff);
                    // The reply body holds the status, the argument count, two 16-bit lengths, one
                    // length byte per argument, the server message, the data and finally the
                    // arguments. For example, two arguments with no message or data put their
                    // lengths at bytes 6 and 7 and the first argument at byte 8.
                    int pos = 6 + argCount + msgLen + dataLen;
                    for (int i = 0; i < argCount; i++) {
                        int len = reply[6 + i] & 0xff;
                        addAttribute(info, new String(reply, pos, len, StandardCharsets.UTF_8));
                        pos += len;
                    }
                }
                // Reached after a passing authentication; the attributes added above, if any, are
                // all the authorization this login receives.
                return true;
            } catch (IOException e) {
                // Only I/O errors from exchange land here; the loop then tries the next server.
                AesLogImpl.getInstance().error2(AesLog.LOG_GENERAL, "[TacacsModule] TACACS+ server error " + server.getServerAddress(), e.getMessage());
            }
        }
        throw new InternalException("COMMON-1", "No TACACS+ server answered");
    }

    /**
     * Sends one packet (sequence 1) of a new session and returns the reply body in clear.
     */
    private static byte[] exchange(TACACSServer server, byte[] key, int version, int type, byte[] body)
            throws IOException {
        // One session id serves every retry of this exchange, and the reply is decrypted with the
        // same id.
        int session = RANDOM.nextInt();
        IOException last = null;
        // Makes getRetries() + 1 attempts in all, each on a new connection.
        for (int attempt = 0; attempt <= server.getRetries(); attempt++) {
            Socket socket = new Socket();
            try {
                // Converts seconds to milliseconds with a floor of one second; for example, a
                // timeout of 0 or 3 gives 1000 or 3000 ms, used both for connecting and for each
                // read.
                int timeout = Math.max(1, server.getTimeout()) * 1000;
                socket.connect(new InetSocketAddress(server.getServerAddress(), server.getPort()), timeout);
                socket.setSoTimeout(timeout);
                OutputStream out = socket.getOutputStream();
                out.write(header(version, type, 1, session, body.length));
                // Sequence 1 is used both in the header and in the pad; the header carries the
                // clear body length, which the XOR leaves unchanged.
                out.write(crypt(body, session, key, version, 1));
                out.flush();
                DataInputStream in = new DataInputStream(socket.getInputStream());
                byte[] head = new byte[12];
                in.readFully(head);
                // Reads the big-endian body length from header bytes 8 to 11.
                int len = ((head[8] & 0xff) << 24) | ((head[9] & 0xff) << 16) | ((head[10] & 0xff) << 8) | (head[11] & 0xff);
                byte[] reply = new byte[len];
                in.readFully(reply);
                // Flag bit 0x01 marks an unencrypted body; otherwise the pad is rebuilt from the
                // reply's own version and sequence bytes rather than the ones sent.
                if ((head[3] & 0x01) == 0) {
                    reply = crypt(reply, session, key, head[0] & 0xff, head[2] & 0xff);
                }
                return reply;
            } catch (IOException e) {
                last = e;
            } finally {
                // Closed after every attempt, successful or not; by then the reply has been read
                // in full.
                socket.close();
            }
        }
        throw last;
    }

    static byte[] header(int version, int type, int seq, int session, int length) {
        return new byte[] {(byte) version, (byte) type, (byte) seq, 0,
            (byte) (session >> 24), (byte) (session >> 16), (byte) (session >> 8), (byte) session,
            (byte) (length >> 24), (byte) (length >> 16), (byte) (length >> 8), (byte) length};
    }

    /** Body obfuscation of RFC 8907 section 4.5 (the same operation both ways). */
    static byte[] crypt(byte[] body, int session, byte[] key, int version, int seq) {
        byte[] sessionBytes = {(byte) (session >> 24), (byte) (session >> 16), (byte) (session >> 8), (byte) session};
        byte[] out = new byte[body.length];
        byte[] pad = new byte[0];
        for (int i = 0; i < body.length; i++) {
            // Each 16-byte pad block is an MD5 over the session id, key, version and sequence,
            // chained with the previous block from the second block on. Because the body is XORed
            // with these blocks, applying crypt twice restores the input; for example, a 40-byte
            // body needs three blocks, made at indexes 0, 16 and 32.
            if (i % 16 == 0) {
                pad = RadiusModule.md5(sessionBytes, key, new byte[] {(byte) version, (byte) seq}, i == 0 ? new byte[0] : pad);
            }
            out[i] = (byte) (body[i] ^ pad[i % 16]);
        }
        return out;
    }
}

/*
 * Authenticates against RADIUS servers over UDP. initialize keeps the enabled servers and sorts
 * them by server index, and authenticate tries them in that order. For each server, exchange
 * builds the request, sends it and waits for a reply whose identifier and response authenticator
 * match. The first Accept or Reject decides the login. An Accept's vendor attributes go through
 * readAttributes and addAttribute into the AuthorizationInfo. initialize must run before
 * startSession; until then the server list is empty and authenticate throws at once.
 */
package com.cisco.server.aaa;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.managedobjects.admin.AAAMode;
import com.cisco.server.managedobjects.admin.RadiusServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Logs users in against the enabled RADIUS servers (RadiusServer, in server index order) with an
 * Access-Request (RFC 2865, PAP or CHAP as the server's auth type says). Access-Accept logs the
 * user in; its vendor-specific attribute-value pairs (vendor 9, "role0=...", "task0=...",
 * "partition0=...") give the authorization. Access-Reject refuses; a server that does not answer
 * passes the request on to the next, and when none answers the login fails with an error.
 */
public class RadiusModule extends AAAModule {

    private static final int ACCESS_REQUEST = 1;
    private static final int ACCESS_ACCEPT = 2;
    private static final int ACCESS_REJECT = 3;
    private static final int USER_NAME = 1;
    private static final int USER_PASSWORD = 2;
    private static final int CHAP_PASSWORD = 3;
    private static final int VENDOR_SPECIFIC = 26;
    private static final int CHAP_CHALLENGE = 60;
    private static final int VENDOR_CISCO = 9;

    private static final SecureRandom RANDOM = new SecureRandom();

    private List<RadiusServer> servers = new ArrayList<RadiusServer>();

    public int getModuleMode() {
        return AAAMode.ENUM_AAA_MODE_RADIUS;
    }

    public void initialize() throws InternalException {
        super.initialize();
        servers = new ArrayList<RadiusServer>();
        for (Object o : getServers(RadiusServer.class)) {
            RadiusServer s = (RadiusServer) o;
            if (s.getAdminStatus() == RadiusServer.ENUM_ADMIN_STATUS_ENABLE) {
                servers.add(s);
            }
        }
        // Ascending server index sets the try order, so index 1 is asked before index 2.
        Collections.sort(servers, new Comparator<RadiusServer>() {
            public int compare(RadiusServer a, RadiusServer b) {
                return a.getServerIndex() - b.getServerIndex();
            }
        });
    }

    protected boolean authenticate(String userName, String password, AuthorizationInfo info)
            throws InternalException {
        // A server that gives no reply or fails with an IOException is skipped, and the loop moves
        // on to the next one; the first verified answer ends the loop.
        for (RadiusServer server : servers) {
            try {
                byte[] reply = exchange(server, userName, password);
                if (reply == null) {
                    continue;
                }
                if ((reply[0] & 0xff) == ACCESS_ACCEPT) {
                    readAttributes(reply, info);
                    return true;
                }
                // A Reject is an answer, so it refuses the login without asking later servers.
                return false;
            } catch (IOException e) {
                AesLogImpl.getInstance().error2(AesLog.LOG_GENERAL, "[RadiusModule] RADIUS server error " + server.getServerAddress(), e.getMessage());
            }
        }
        // Reached only when every server timed out or failed, or when the list is empty.
        throw new InternalException("COMMON-1", "No RADIUS server answered");
    }

    /**
     * Sends the request with the server's retries and timeout; returns the verified reply, or
     * null if the server did not answer.
     */
    private byte[] exchange(RadiusServer server, String userName, String password) throws IOException {
        // A hex-format key is read two digits per byte; any other key is taken as its UTF-8 bytes.
        byte[] secret = keyBytes(server.getServerKey(), server.getServerKeyFormat() == RadiusServer.ENUM_SERVER_KEY_FORMAT_HEX);
        // Fresh random values for each request: the reply must echo this identifier, and its
        // authenticator is checked against this request authenticator.
        int id = RANDOM.nextInt(256);
        byte[] authenticator = new byte[16];
        RANDOM.nextBytes(authenticator);

        ByteArrayOutputStream attrs = new ByteArrayOutputStream();
        attribute(attrs, USER_NAME, userName.getBytes(StandardCharsets.UTF_8));
        byte[] pw = password.getBytes(StandardCharsets.UTF_8);
        // For CHAP, the password itself is not sent. The 17-byte value is the CHAP id followed by
        // MD5(id, password, authenticator), and the request authenticator is also sent as the
        // challenge.
        if (server.getAuthType() == RadiusServer.ENUM_AUTH_TYPE_CHAP) {
            byte chapId = (byte) RANDOM.nextInt(256);
            byte[] chap = new byte[17];
            chap[0] = chapId;
            System.arraycopy(md5(new byte[] {chapId}, pw, authenticator), 0, chap, 1, 16);
            attribute(attrs, CHAP_PASSWORD, chap);
            attribute(attrs, CHAP_CHALLENGE, authenticator);
        } else {
            attribute(attrs, USER_PASSWORD, hidePassword(pw, secret, authenticator));
        }
        byte[] body = attrs.toByteArray();
        // The 20-byte header holds the code, the identifier, a big-endian two-byte total length
        // and the authenticator; for example, 30 attribute bytes give a length of 50.
        byte[] packet = new byte[20 + body.length];
        packet[0] = ACCESS_REQUEST;
        packet[1] = (byte) id;
        packet[2] = (byte) (packet.length >> 8);
        packet[3] = (byte) packet.length;
        System.arraycopy(authenticator, 0, packet, 4, 16);
        System.arraycopy(body, 0, packet, 20, body.length);

        InetAddress address = InetAddress.getByName(server.getServerAddress());
        DatagramSocket socket = new DatagramSocket();
        try {
            // The timeout is converted from seconds to milliseconds with a floor of one second,
            // because a timeout of 0 would make receive block forever.
            socket.setSoTimeout(Math.max(1, server.getTimeout()) * 1000);
            // The first send plus the configured retries, so two retries mean three sends in
            // total.
            for (int attempt = 0; attempt <= server.getRetries(); attempt++) {
                socket.send(new DatagramPacket(packet, packet.length, address, server.getAuthPort()));
                byte[] buf = new byte[4096];
                DatagramPacket in = new DatagramPacket(buf, buf.length);
                try {
                    // Reads until a matching reply or a timeout arrives. Replies shorter than 20
                    // bytes, with another identifier, with a bad authenticator or with another
                    // code are dropped, and each receive waits out a full timeout again.
                    while (true) {
                        socket.receive(in);
                        byte[] reply = Arrays.copyOf(in.getData(), in.getLength());
                        if (reply.length >= 20 && (reply[1] & 0xff) == id && verify(reply, authenticator, secret)) {
                            int code = reply[0] & 0xff;
                            if (code == ACCESS_ACCEPT || code == ACCESS_REJECT) {
                                return reply;
                            }
                        }
                    }
                } catch (SocketTimeoutException e) {
                    AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL, "[RadiusModule] no answer from", server.getServerAddress());
                }
            }
            return null;
        } finally {
            // Closes the socket on every path: a reply, no answer, or an IOException.
            socket.close();
        }
    }

    private static void attribute(ByteArrayOutputStream out, int type, byte[] value) {
        out.write(type);
        // The length byte counts the two header bytes as well as the value.
        out.write(value.length + 2);
        out.write(value, 0, value.length);
    }

    /** User-Password hiding of RFC 2865 section 5.2. */
    private static byte[] hidePassword(byte[] pw, byte[] secret, byte[] authenticator) {
        // Rounds the padded length up to a multiple of 16, with a minimum of 16: an empty password
        // gives 16, 5 bytes give 16 and 17 bytes give 32; copyOf fills the padding with zeros.
        int len = Math.max(16, (pw.length + 15) / 16 * 16);
        byte[] padded = Arrays.copyOf(pw, len);
        byte[] out = new byte[len];
        byte[] prev = authenticator;
        for (int i = 0; i < len; i += 16) {
            // Each 16-byte block is XORed with MD5(secret, previous hidden block); the first block
            // uses the request authenticator.
            byte[] b = md5(secret, prev);
            for (int j = 0; j < 16; j++) {
                out[i + j] = (byte) (padded[i + j] ^ b[j]);
            }
            prev = Arrays.copyOfRange(out, i, i + 16);
        }
        return out;
    }

    /** Response Authenticator = MD5(Code+ID+Length+RequestAuth+Attributes+Secret). */
    private static boolean verify(byte[] reply, byte[] requestAuth, byte[] secret) {
        int length = ((reply[2] & 0xff) << 8) | (reply[3] & 0xff);
        // The header length decides which bytes are hashed: bytes after it are ignored, and a
        // length below 20 or beyond the received data fails the check.
        if (length > reply.length || length < 20) {
            return false;
        }
        byte[] check = Arrays.copyOf(reply, length);
        // The reply's authenticator field is replaced by the request authenticator before hashing,
        // and the result must equal the authenticator the reply carried.
        System.arraycopy(requestAuth, 0, check, 4, 16);
        return MessageDigest.isEqual(md5(check, secret), Arrays.copyOfRange(reply, 4, 20));
    }

    private static void readAttributes(byte[] reply, AuthorizationInfo info) {
        int length = ((reply[2] & 0xff) << 8) | (reply[3] & 0xff);
        int pos = 20;
        while (pos + 2 <= length) {
            int type = reply[pos] & 0xff;
            int len = reply[pos + 1] & 0xff;
            // An attribute length under 2 would never move pos forward, and one that runs past the
            // end would read beyond the packet; either case ends the walk.
            if (len < 2 || pos + len > length) {
                break;
            }
            // Vendor-Specific layout: type, length, 4-byte vendor id, vendor type, vendor length,
            // then the string. The vendor length counts its own two bytes, so "role0=x" gives a
            // vendor length of 9 and an attribute length of 15.
            if (type == VENDOR_SPECIFIC && len > 8) {
                int vendor = ((reply[pos + 2] & 0xff) << 24) | ((reply[pos + 3] & 0xff) << 16)
                    | ((reply[pos + 4] & 0xff) << 8) | (reply[pos + 5] & 0xff);
                int vlen = reply[pos + 7] & 0xff;
                if (vendor == VENDOR_CISCO && vlen >= 2 && 6 + vlen <= len) {
                    addAttribute(info, new String(reply, pos + 8, vlen - 2, StandardCharsets.UTF_8));
                }
            }
            pos += len;
        }
    }

    static byte[] keyBytes(String key, boolean hex) {
        if (key == null) {
            return new byte[0];
        }
        if (!hex) {
            return key.getBytes(StandardCharsets.UTF_8);
        }
        // Two hex digits become one byte, so "0a1B" gives {0x0a, 0x1b}; a non-hex digit throws
        // NumberFormatException.
        byte[] b = new byte[key.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(key.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }

    /**
     * Hashes the parts as if they were concatenated; because MD5 is required, a missing algorithm
     * becomes an unchecked IllegalStateException.
     */
    static byte[] md5(byte[]... parts) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            for (byte[] p : parts) {
                md.update(p);
            }
            return md.digest();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

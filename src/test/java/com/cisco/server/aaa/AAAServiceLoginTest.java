/*
 * Runs two JUnit tests over one shared schema and one set of service instances, all created once
 * before any test. The login test logs in through local users first. It then stores a RADIUS
 * server record that points at a loopback UDP socket, answered by serve on a daemon thread, and
 * switches the stored AAAMode row to RADIUS. Later it stores a TACACS+ server record and switches
 * the mode again, so each login goes to whichever mode was stored last. The other test changes a
 * stored user's partitions through read, change, update cycles and reads them back with
 * partitionNames.
 */
package com.cisco.server.aaa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cisco.server.TestDatabase;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.admin.AAAMode;
import com.cisco.server.managedobjects.admin.RadiusServer;
import com.cisco.server.managedobjects.admin.TACACSServer;
import com.cisco.server.managedobjects.admin.TempUser;
import com.cisco.server.managedobjects.admin.UserGroup;
import com.cisco.server.managedobjects.admin.WCSPartition;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.services.AAAService;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.PersistenceService;
import com.cisco.server.services.ProductService;

import java.io.ByteArrayOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.tacacs.TacacsStandIn;

/**
 * On PostgreSQL (started by .ci/run): an operator logs in through AAAService, first
 * against the local users (the root user AAAService creates), then with the mode set to RADIUS
 * against a RADIUS server on this machine that accepts one user and gives it the Admin role, then
 * with the mode set to TACACS+ against the TACACS+ stand-in, which does the same for another user.
 */
class AAAServiceLoginTest {

    /**
     * Shared key of both external servers: serve uses it to unhide the password and sign replies,
     * and the same value is stored as the server key of the RADIUS and TACACS+ records.
     */
    private static final String SECRET = "testing123";

    /**
     * The schema exists before any service instance is made, and AAAService is created last. The
     * first login depends on the root user being present with password Public123.
     */
    @BeforeAll
    static void createSchema() throws Exception {
        TestDatabase.createSchema();
        PersistenceService.createInstance();
        ConfigurationService.createInstance();
        ProductService.createInstance();
        AAAService.createInstance();
    }

    @Test
    void localThenRadiusThenTacacsLogin() throws Exception {
        AAAService aaa = AAAService.getInstance();
        assertTrue(aaa.authenticate("root", "Public123"));
        assertTrue(aaa.getUserGroupsByUser("root").contains("Root"));
        assertTrue(aaa.getTasksByUser("root").contains("Users and Groups"));
        assertFalse(aaa.authenticate("root", "wrong"));
        // Before any partition is added, root's only partition is the one named root.
        assertEquals(Arrays.asList("root"), aaa.getPartitionsByUser("root"));
        // Each round stores partition siteN with id N, then an operator bound to it alone. The
        // login and the partition list confirm that a user added through ConfigurationService is
        // seen by AAAService at once. Ids 1 and 2 are used here and 3 and 4 in the other test, so
        // the partitions do not clash whatever order the tests run in.
        for (int i = 1; i <= 2; i++) {
            WCSPartition partition = new WCSPartition();
            partition.setPartitionName("site" + i);
            partition.setPartitionId(i);
            ConfigurationService.getInstance().addObject(partition);
            TempUser user = new TempUser();
            user.setUserName("operator" + i);
            user.setUnencryptedUserPassword("Operator" + i + "pw");
            user.addToAssociatedPartitions(partition);
            ConfigurationService.getInstance().addObject(user);
            assertTrue(aaa.authenticate("operator" + i, "Operator" + i + "pw"));
            assertEquals(Arrays.asList("site" + i), aaa.getPartitionsByUser("operator" + i));
        }

        // Port 0 on the loopback address lets the system choose a free port, which is read back
        // for the server record. Closing the socket at the end of this block makes serve's receive
        // throw, which ends its loop.
        try (DatagramSocket radius = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            Thread server = new Thread(() -> serve(radius));
            // Daemon, so the serving thread cannot keep the JVM alive if the socket is never
            // closed.
            server.setDaemon(true);
            server.start();

            ConfigurationService cs = ConfigurationService.getInstance();
            RadiusServer rs = new RadiusServer();
            rs.setServerIndex(1);
            rs.setServerAddress("127.0.0.1");
            rs.setAuthPort(radius.getLocalPort());
            rs.setServerKey(SECRET);
            rs.setAdminStatus(RadiusServer.ENUM_ADMIN_STATUS_ENABLE);
            cs.addObject(rs);
            // The mode is read from the first stored AAAMode object, changed and updated. Logins
            // follow the stored mode, so the RADIUS server record alone does not switch
            // authentication.
            AAAMode mode = (AAAMode) cs.getObjectsByClass("AAAMode").get(0);
            mode.setAaaMode(AAAMode.ENUM_AAA_MODE_RADIUS);
            cs.updateObject(mode);

            assertTrue(aaa.authenticate("alice", "secret-pw"));
            // The user's mode is checked as well, to show that the RADIUS login decided the result
            // and not a local user record.
            assertEquals(AAAMode.ENUM_AAA_MODE_RADIUS, aaa.getModeByUser("alice"));
            assertTrue(aaa.getUserGroupsByUser("alice").contains("Admin"));
            assertFalse(aaa.authenticate("alice", "bad-pw"));
        }

        // Accepts only bob with tacacs-pw under the same key, and gives the role0=Admin pair,
        // which the assertions below expect to map to the Admin group.
        TacacsStandIn tacacs = new TacacsStandIn(SECRET, "bob", "tacacs-pw", Arrays.asList("role0=Admin"));
        try {
            ConfigurationService cs = ConfigurationService.getInstance();
            TACACSServer ts = new TACACSServer();
            ts.setServerIndex(1);
            ts.setServerAddress("127.0.0.1");
            // Starting on port 0 returns the port actually bound, which becomes the port of the
            // stored server record.
            ts.setPort(tacacs.start(0));
            ts.setServerKey(SECRET);
            ts.setAdminStatus(TACACSServer.ENUM_ADMIN_STATUS_ENABLE);
            cs.addObject(ts);
            AAAMode mode = (AAAMode) cs.getObjectsByClass("AAAMode").get(0);
            mode.setAaaMode(AAAMode.ENUM_AAA_MODE_TACACS);
            cs.updateObject(mode);

            assertTrue(aaa.authenticate("bob", "tacacs-pw"));
            assertEquals(AAAMode.ENUM_AAA_MODE_TACACS, aaa.getModeByUser("bob"));
            assertTrue(aaa.getUserGroupsByUser("bob").contains("Admin"));
            assertFalse(aaa.authenticate("bob", "bad-pw"));
        } finally {
            // Stopped in finally, so a failed assertion still releases the server's port.
            tacacs.stop();
        }
    }

    /** The partitions of a stored operator changed as the Users page does: read, change, update. */
    @Test
    void operatorsPartitionsChange() throws Exception {
        ConfigurationService cs = ConfigurationService.getInstance();
        List<ManagedObject> both = new ArrayList<>();
        for (int i = 3; i <= 4; i++) {
            WCSPartition partition = new WCSPartition();
            partition.setPartitionName("site" + i);
            partition.setPartitionId(i);
            // The objects returned by addObject are kept, because they are stored objects that a
            // user's partition list can refer to.
            both.add(cs.addObject(partition));
        }
        TempUser user = new TempUser();
        user.setUserName("operator3");
        user.setUnencryptedUserPassword("Operator3pw");
        user.setAssociatedPartitions(new ArrayList<>(both));
        long id = cs.addObject(user).getObjectId();

        TempUser stored = cs.getObjectById(TempUser.class, id);
        // List.remove(int) drops the second partition by position. The stored order is kept, so
        // site4 goes and site3 stays.
        stored.getAssociatedPartitions().remove(1);
        cs.updateObject(stored);
        // partitionNames reloads the user, so the assertion sees what was stored, not the local
        // object.
        assertEquals(Arrays.asList("site3"), partitionNames(id));

        // the Root group is the root user's alone: refused, nothing stored
        TempUser refused = cs.getObjectById(TempUser.class, id);
        // Both partitions and the Root group are changed in one update. After the refusal, the
        // list still reads site3, which shows that the partition change was not stored either.
        refused.setAssociatedPartitions(new ArrayList<>(both));
        refused.addToAssociatedUserGroups((ManagedObject) cs.getObjectsByClass("UserGroup").stream()
            .filter(g -> ((UserGroup) g).getUserGroupName().equals("Root")).findFirst().get());
        assertThrows(ValidationException.class, () -> cs.updateObject(refused));
        assertEquals(Arrays.asList("site3"), partitionNames(id));

        // Reloaded before each update, so every change starts from the stored state rather than
        // from a stale copy.
        stored = cs.getObjectById(TempUser.class, id);
        stored.getAssociatedPartitions().clear();
        cs.updateObject(stored);
        // Clearing the list stores a user with no partitions, giving an empty list rather than an
        // error.
        assertEquals(Arrays.asList(), partitionNames(id));
        stored = cs.getObjectById(TempUser.class, id);
        stored.setAssociatedPartitions(new ArrayList<>(both));
        cs.updateObject(stored);
        assertEquals(Arrays.asList("site3", "site4"), partitionNames(id));
    }

    /**
     * Names are sorted, so the comparison does not depend on the order in which the partitions
     * come back.
     */
    private static List<String> partitionNames(long userId) throws Exception {
        List<String> names = new ArrayList<>();
        for (ManagedObject p : ConfigurationService.getInstance().getObjectById(TempUser.class, userId).getAssociatedPartitions()) {
            names.add(((WCSPartition) p).getPartitionName());
        }
        Collections.sort(names);
        return names;
    }

    /** Answers Access-Requests: alice / secret-pw is accepted with role0=Admin, all else rejected. */
    private static void serve(DatagramSocket socket) {
        // 4096 bytes is the largest RADIUS packet, so one receive always takes a whole request.
        byte[] buf = new byte[4096];
        try {
            while (true) {
                DatagramPacket p = new DatagramPacket(buf, buf.length);
                socket.receive(p);
                // The buffer is reused, so only the bytes actually received are copied out.
                byte[] req = Arrays.copyOf(p.getData(), p.getLength());
                // Bytes 4 to 19 hold the request authenticator, which is needed both to unhide the
                // password and to sign the reply.
                byte[] auth = Arrays.copyOfRange(req, 4, 20);
                String user = null;
                byte[] hidden = null;
                // Attributes start at offset 20. Each one is a type byte, a length byte that
                // counts its own 2-byte header, and then the value; the & 0xff reads lengths over
                // 127 as positive.
                for (int pos = 20; pos + 2 <= req.length; pos += req[pos + 1] & 0xff) {
                    byte[] value = Arrays.copyOfRange(req, pos + 2, pos + (req[pos + 1] & 0xff));
                    // Type 1 is User-Name and type 2 is User-Password; all other attributes are
                    // skipped.
                    if (req[pos] == 1) {
                        user = new String(value, StandardCharsets.UTF_8);
                    } else if (req[pos] == 2) {
                        hidden = value;
                    }
                }
                // The mask is the MD5 of the secret followed by the request authenticator. XOR
                // with it reverses the client's hiding of the first 16 bytes.
                byte[] b = RadiusModule.md5(SECRET.getBytes(StandardCharsets.UTF_8), auth);
                StringBuilder pw = new StringBuilder();
                // Decoding stops at the first zero byte, which is the padding. For example,
                // secret-pw gives 9 characters, and the 10th XOR is 0. Only the first 16-byte
                // block is read, so longer passwords would not match.
                for (int i = 0; hidden != null && i < 16 && (hidden[i] ^ b[i]) != 0; i++) {
                    pw.append((char) (hidden[i] ^ b[i]));
                }
                boolean ok = "alice".equals(user) && "secret-pw".equals(pw.toString());
                ByteArrayOutputStream attrs = new ByteArrayOutputStream();
                if (ok) {
                    byte[] avpair = "role0=Admin".getBytes(StandardCharsets.UTF_8);
                    // A Vendor-Specific attribute (type 26). Its length is the pair plus 8: a
                    // 2-byte header, a 4-byte vendor id 9, then sub-type 1 and its own length
                    // byte. For role0=Admin (11 bytes), that is 19 in total and 13 inside.
                    attrs.write(26);
                    attrs.write(avpair.length + 8);
                    attrs.write(new byte[] {0, 0, 0, 9, 1, (byte) (avpair.length + 2)});
                    attrs.write(avpair);
                }
                byte[] body = attrs.toByteArray();
                byte[] resp = new byte[20 + body.length];
                // Code 2 is Access-Accept and code 3 is Access-Reject. The identifier is echoed
                // back so the client can match the reply to its request.
                resp[0] = (byte) (ok ? 2 : 3);
                resp[1] = req[1];
                // The length is written as two big-endian bytes. With the pair above, it is 20 +
                // 19 = 39.
                resp[2] = (byte) (resp.length >> 8);
                resp[3] = (byte) resp.length;
                // The request authenticator goes in first, because the response authenticator is
                // the MD5 of this reply followed by the secret. That hash then overwrites bytes 4
                // to 19.
                System.arraycopy(auth, 0, resp, 4, 16);
                System.arraycopy(body, 0, resp, 20, body.length);
                byte[] sig = RadiusModule.md5(resp, SECRET.getBytes(StandardCharsets.UTF_8));
                System.arraycopy(sig, 0, resp, 4, 16);
                // The reply goes back to the address and port the request came from.
                socket.send(new DatagramPacket(resp, resp.length, p.getSocketAddress()));
            }
        } catch (Exception closed) {
            // socket closed at the end of the test
        }
    }
}

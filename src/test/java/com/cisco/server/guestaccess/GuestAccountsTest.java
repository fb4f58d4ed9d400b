package com.cisco.server.guestaccess;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.scheduler.TaskScheduler;
import com.cisco.common.task.TaskKey;
import com.cisco.server.TestController;
import com.cisco.server.TestDatabase;
import com.cisco.server.email.GlobalMailConfig;
import com.cisco.server.email.MailSettings;
import com.cisco.server.managedobjects.aaa.GuestUser;
import com.cisco.server.managedobjects.aaa.GuestUserTemplate;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.mediation.MediationConstants;
import com.cisco.server.polling.PollGuestAccount;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.GuestUserService;
import com.cisco.server.services.MediationService;
import com.cisco.server.services.PersistenceService;
import com.cisco.server.services.ProductService;
import com.cisco.server.util.task.ScheduledTaskPersister;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.mib.MibService;

import java.io.File;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;

import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.TimeTicks;
import org.snmp4j.smi.UnsignedInteger32;

import standin.controller.ControllerAgent;

/**
 * Guest accounts against the controller stand-in, PostgreSQL (started by .ci/run) and a test mail
 * server. A guest user scheduled for a controller is pushed to the controller when its
 * task runs, stored as the controller's guest user, made active, and its credentials are mailed to
 * the guest. The guest account sync marks expired the accounts no controller holds.
 */
class GuestAccountsTest {

    /**
     * Listens on the base port plus 21 for the whole class.
     */
    private static ControllerAgent agent;

    /**
     * The controller stored in start, which the first test's guest is pushed to.
     */
    private static Switch sw;

    @BeforeAll
    static void start() throws Exception {
        File mibs = new File(GuestAccountsTest.class.getClassLoader().getResource("mibs/SNMPv2-MIB.my").toURI())
                .getParentFile();
        System.setProperty("mibs.root", mibs.getAbsolutePath());
        agent = new ControllerAgent(mibs.getAbsolutePath());
        agent.start(Integer.getInteger(ControllerAgent.PORT_SETTING, ControllerAgent.DEFAULT_PORT) + 21);
        // The version is set on the agent before controller() builds and stores the switch from
        // it.
        agent.setValue(agent.oid("agentInventoryProductVersion").append(0), new OctetString("6.0.196.0"));

        TestDatabase.createSchema();
        PersistenceService.createInstance();
        ConfigurationService.createInstance();
        MibService.setServiceClass("com.lorrono.common.mib.xml.MibServiceXml");
        MibService.createInstance(AesLogImpl.getInstance(), new String[] { mibs.getAbsolutePath() },
                MediationConstants.ALL_MIBS);
        MediationService.createInstance();
        ProductService.createInstance();
        // TaskScheduler is created before the controller is stored; the scheduling tests run their
        // guest tasks through it.
        TaskScheduler.createInstance(1, 5, ScheduledTaskPersister.getInstance());
        sw = controller();
    }

    @AfterAll
    static void stop() throws Exception {
        agent.stop();
    }

    @Test
    void scheduledGuestIsPushedToTheControllerAndMailed() throws Exception {
        int port;
        // Opening a ServerSocket on port 0 lets the system pick a free port. The socket is closed
        // again so GreenMail can bind that port.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        GreenMail smtp = new GreenMail(new ServerSetup(port, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
        smtp.start();
        try {
            // The mail configuration points at the GreenMail server on that port and is stored
            // before the guest task runs.
            GlobalMailConfig mail = new GlobalMailConfig();
            mail.setPrimaryMailServer("127.0.0.1");
            mail.setPrimaryMailPort(port);
            mail.setFromAddress("wcs@localhost");
            MailSettings.storeMailConfiguration(mail);

            String name = "guest33-" + System.nanoTime() % 100000;
            GuestUserTemplate guest = new GuestUserTemplate();
            guest.setTemplateName(name);
            guest.setGuestUserName(name);
            guest.setUserPassword("visit-33");
            guest.setDescription("visitor");
            guest.setApplyUserTo("controller");
            guest.setProfile("ANY PROFILE");
            guest.setEmailID("visitor@localhost");
            guest.setCreatedBy("root");
            // Midnight today: the start date is midnight and the end date is 86,400,000 ms (24
            // hours) later, so the limited validity spans today, with hours 8 and 9.
            Calendar midnight = Calendar.getInstance();
            midnight.set(Calendar.HOUR_OF_DAY, 0);
            midnight.set(Calendar.MINUTE, 0);
            midnight.set(Calendar.SECOND, 0);
            midnight.set(Calendar.MILLISECOND, 0);
            guest.setEndDate(midnight.getTimeInMillis() + 86400000L);
            GuestUserParams params = new GuestUserParams();
            params.setValidity("limited");
            params.setStartDate(midnight.getTimeInMillis());
            params.setEndDate(midnight.getTimeInMillis() + 86400000L);
            params.setHours(8);
            params.setEndHours(9);
            // The controller list holds the stored controller's object id as a string, giving the
            // task one controller to push to.
            params.setControllerList(new String[] { String.valueOf(sw.getObjectId()) });
            GuestUserService.getInstance().scheduleGuestUser(guest, params);

            // The checks below run as soon as executeNow returns, so they rely on the task having
            // finished when run with EXEC_SYNCHRONOUS.
            TaskScheduler.getInstance().executeNow(new TaskKey[] { guest.getTaskKey() }, "root",
                    TaskScheduler.EXEC_SYNCHRONOUS);

            // A GuestUser with this run's name must be stored for the controller's address,
            // 127.0.0.1.
            List users = ConfigurationService.getInstance().getObjectsByClass("GuestUser");
            assertTrue(users.stream().anyMatch(u -> name.equals(((GuestUser) u).getGuestUserName())
                    && "127.0.0.1".equals(((GuestUser) u).getDeviceIpAddress())), "guest user stored for the controller");
            // Only guestUserName and lifeTime are read from the agent's rows. The device's
            // lifetime must equal the lifetime of the template re-read from the database.
            List onDevice = MediationService.getInstance().getAllObjects("GuestUser", sw.getSnmpProperties(), false,
                    Arrays.asList("guestUserName", "lifeTime"), null);
            GuestUserTemplate stored = (GuestUserTemplate) ConfigurationService.getInstance()
                    .getObjectById(GuestUserTemplate.class, guest.getObjectId());
            assertTrue(onDevice.stream().anyMatch(u -> name.equals(((GuestUser) u).getGuestUserName())
                    && ((GuestUser) u).getLifeTime() == stored.getLifeTime()), "on the controller, with its lifetime");
            // The re-read template's user status is expected to be 0 after the push.
            assertEquals(0, stored.getUserStatus());

            // waitForIncomingEmail waits up to 30 s for one message, which must go to the guest's
            // address and carry the password in its body.
            assertTrue(smtp.waitForIncomingEmail(30000, 1), "credentials mailed");
            MimeMessage received = smtp.getReceivedMessages()[0];
            assertEquals("visitor@localhost", received.getAllRecipients()[0].toString());
            assertTrue(GreenMailUtil.getBody(received).contains("Guest account Password : visit-33"));
        } finally {
            // The SMTP server is stopped even when an assertion fails, which frees the port.
            smtp.stop();
        }
    }

    /** A scheduled guest user whose run finds no controller to take it is marked expired. */
    @Test
    void scheduledGuestWithNoControllerIsMarkedExpired() throws Exception {
        String name = "guest33n-" + System.nanoTime() % 100000;
        GuestUserTemplate guest = new GuestUserTemplate();
        guest.setTemplateName(name);
        guest.setGuestUserName(name);
        guest.setUserPassword("visit-33");
        guest.setApplyUserTo("controller");
        guest.setProfile("ANY PROFILE");
        guest.setCreatedBy("root");
        GuestUserParams params = new GuestUserParams();
        // Unlimited validity is given with a start date only.
        params.setValidity("unlimited");
        params.setStartDate(System.currentTimeMillis());
        // An empty controller list leaves the run with no controller, and the re-read template
        // must then have status 3.
        params.setControllerList(new String[0]);
        GuestUserService.getInstance().scheduleGuestUser(guest, params);

        TaskScheduler.getInstance().executeNow(new TaskKey[] { guest.getTaskKey() }, "root",
                TaskScheduler.EXEC_SYNCHRONOUS);

        assertEquals(3, ((GuestUserTemplate) ConfigurationService.getInstance()
                .getObjectById(GuestUserTemplate.class, guest.getObjectId())).getUserStatus());
    }

    @Test
    void guestAccountSyncExpiresAccountsNoControllerHolds() throws Exception {
        // Both names get stored templates with status 0, but only held gets a row on the agent.
        String held = "held23-" + System.nanoTime() % 100000;
        String gone = "gone23-" + System.nanoTime() % 100000;
        // the controller's row of the held account: every column has a value
        OID entry = agent.oid("bsnLocalNetUserEntry");
        // The row index is the name as an SNMP string index, its length followed by each character
        // code. A name abc, for example, gives .3.97.98.99.
        String index = "." + held.length() + held.chars().mapToObj(c -> "." + c).collect(Collectors.joining());
        // Columns 2 to 12 each get a value of a fixed type: OctetString for 3, 4 and 9, TimeTicks
        // 0 for 6, UnsignedInteger32 0 for 10 and 11, and Integer32 1 for the rest (for example
        // column 5).
        for (int column = 2; column <= 12; column++) {
            agent.setValue(new OID(entry.toDottedString() + "." + column + index),
                    column == 3 || column == 4 || column == 9 ? new OctetString() : column == 6 ? new TimeTicks(0)
                            : column == 10 || column == 11 ? new UnsignedInteger32(0) : new Integer32(1));
        }
        ConfigurationService.getInstance().addObject(guestTemplate(held));
        GuestUserTemplate expired = (GuestUserTemplate) ConfigurationService.getInstance().addObject(guestTemplate(gone));

        // run() is called on the test thread, so the statuses are read after the sync has
        // finished.
        PollGuestAccount task = new PollGuestAccount();
        task.setRunWait("test");
        task.run();

        // The held template, found by guest user name, keeps status 0; the gone one, read by id,
        // is expected at 3.
        QueryCriteria query = new QueryCriteria(GuestUserTemplate.class).setExpression(Exprs.eq("guestUserName", held));
        assertEquals(0, ((GuestUserTemplate) ConfigurationService.getInstance().getObjectByKeyQuery(query)).getUserStatus());
        assertEquals(3, ((GuestUserTemplate) ConfigurationService.getInstance()
                .getObjectById(GuestUserTemplate.class, expired.getObjectId())).getUserStatus());
    }

    /**
     * Builds an unsaved template whose template name and guest user name are the same, with
     * password pw- plus the name and status 0.
     */
    private static GuestUserTemplate guestTemplate(String name) {
        GuestUserTemplate guest = new GuestUserTemplate();
        guest.setTemplateName(name);
        guest.setGuestUserName(name);
        guest.setUserPassword("pw-" + name);
        guest.setUserStatus(0);
        return guest;
    }

    /** The stand-in as a stored controller. */
    private static Switch controller() throws Exception {
        // Stores the agent as a reachable controller with the same version the agent reports.
        Switch sw = TestController.switchOf(agent);
        sw.setReachable(true);
        sw.setProductVersion("6.0.196.0");
        return (Switch) ConfigurationService.getInstance().addObject(sw);
    }
}

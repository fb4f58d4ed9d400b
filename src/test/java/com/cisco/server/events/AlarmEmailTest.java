/*
 * Tests alarm e-mail end to end: it starts the event services and a GreenMail SMTP server on a
 * free loopback port. It then stores mail settings pointing at that server and adds an enabled
 * filter for Mesh Links at critical severity. Finally it raises a matching event and waits for the
 * listener's cycle to deliver the message.
 */
package com.cisco.server.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cisco.server.email.GlobalMailConfig;
import com.cisco.server.email.MailSettings;
import com.cisco.server.managedobjects.admin.AlarmEmailFilter;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.EventService;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

import java.net.ServerSocket;

import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.Test;

/**
 * With the mail server set in the mail settings and an alarm e-mail filter for a category,
 * an alarm of that category that enters a watched severity is mailed to the filter's address by
 * the e-mail listener's check cycle (every 60 s).
 */
class AlarmEmailTest {

    @Test
    void criticalAlarmOfAWatchedCategoryIsMailed() throws Exception {
        EventServices.start();
        int port;
        // Binding to port 0 lets the OS pick a free port; the socket is closed so GreenMail can
        // bind to that port.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        GreenMail smtp = new GreenMail(new ServerSetup(port, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
        smtp.start();
        try {
            GlobalMailConfig mail = new GlobalMailConfig();
            mail.setPrimaryMailServer("127.0.0.1");
            mail.setPrimaryMailPort(port);
            mail.setFromAddress("wcs@localhost");
            // The mail settings are stored before the alarm is raised, so the listener sends
            // through this server.
            MailSettings.storeMailConfiguration(mail);

            AlarmEmailFilter filter = new AlarmEmailFilter();
            filter.setPartitionId(0);
            filter.setCategoryName("Mesh Links");
            filter.setEnabled(true);
            filter.setSeverityMask(AlarmEmailFilter.BITMASK_SEVERITY_MASK_CRITICAL);
            filter.setToAddress("noc@localhost");
            ConfigurationService.getInstance().addObject(filter);
            // Reloaded so the event service picks up the filter just stored.
            EventService.getInstance().loadAlarmEmailFilters();

            String entity = "MailTest_" + System.nanoTime();
            // The test expects severity 1 to count as critical: the filter watches only critical,
            // and the subject is checked for Critical.
            EventService.getInstance().addEvent(EventServices.event(entity, "Mesh Links", 1,
                    System.currentTimeMillis(), "Mesh link down at " + entity));

            // The 100 s wait covers the 60 s check cycle with margin.
            assertTrue(smtp.waitForIncomingEmail(100000, 1), "alarm mail received");
            MimeMessage received = smtp.getReceivedMessages()[0];
            assertEquals("noc@localhost", received.getAllRecipients()[0].toString());
            assertTrue(received.getSubject().contains("Critical"), received.getSubject());
            assertTrue(GreenMailUtil.getBody(received).contains("Mesh link down at " + entity));
        } finally {
            // Stopped in finally, so the port is released even when an assertion fails.
            smtp.stop();
        }
    }
}

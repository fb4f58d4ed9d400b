/*
 * Sends e-mail through the mail servers that MailSettings stores: the primary server first, the
 * secondary one when the primary fails. A server with a user name is logged in to.
 */
package com.cisco.server.services;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.email.GlobalMailConfig;
import com.cisco.server.email.MailSettings;

import java.util.Date;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * Holds one shared instance; getInstance returns null until createInstance has run, and the public
 * constructor lets other code make further instances alongside it.
 */
public class EmailService {

    private static EmailService instance;

    /**
     * Synchronized so that two threads starting up together cannot both see null and make two
     * instances.
     */
    public static synchronized void createInstance() {
        if (instance == null)
            instance = new EmailService();
    }

    public static EmailService getInstance() {
        return instance;
    }

    public EmailService() {
    }

    /**
     * Sends a plain text mail to one or more comma separated addresses.
     *
     * @throws InternalException when no mail server is set or every server refused the mail
     */
    public void sendEmail(String toAddress, String subject, String message) throws InternalException {
        // The settings are read again on every send, so a change to the mail servers takes effect
        // on the next mail without a restart.
        GlobalMailConfig config = MailSettings.retrieveMailConfiguration();
        if (toAddress == null || toAddress.trim().length() == 0)
            throw new InternalException("No e-mail address to send to");

        // Keeps only the latest failure, so when both servers refuse, the secondary server's
        // message is the one reported.
        MessagingException failure = null;
        String[][] servers = {
            { config.getPrimaryMailServer(), String.valueOf(config.getPrimaryMailPort()),
              config.getPrimaryUserName(), config.getPrimaryPassword() },
            { config.getSecMailServer(), String.valueOf(config.getSecMailPort()),
              config.getSecUserName(), config.getSecPassword() }
        };
        for (String[] server : servers) {
            // A server with a blank host is skipped; when both are blank, failure stays null and
            // the "No mail server is configured" message is thrown.
            if (server[0] == null || server[0].trim().length() == 0)
                continue;
            try {
                send(server[0].trim(), Integer.parseInt(server[1]), server[2], server[3],
                     config.getFromAddress(), toAddress, subject, message);
                // The first server that accepts the mail ends the method, so the secondary server
                // is only tried after the primary fails.
                return;
            } catch (MessagingException e) {
                AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, "EmailService", "sendEmail", e);
                failure = e;
            }
        }
        throw new InternalException(failure != null ? failure.getMessage() : "No mail server is configured");
    }

    private void send(String host, int port, String user, String password, String from,
                      String to, String subject, String text) throws MessagingException {
        Properties props = new Properties();
        props.put("mail.smtp.host", host);
        props.put("mail.smtp.port", String.valueOf(port));
        // A null or empty user name turns SMTP authentication off, and connect() then takes the
        // host and port from these properties.
        boolean auth = user != null && user.length() > 0;
        props.put("mail.smtp.auth", String.valueOf(auth));
        Session session = Session.getInstance(props);

        MimeMessage mail = new MimeMessage(session);
        mail.setFrom(new InternetAddress(from));
        // Strict parsing is off, so a list such as "a@x, b@y" is split into two recipients.
        mail.setRecipients(Message.RecipientType.TO, InternetAddress.parse(to, false));
        mail.setSubject(subject);
        mail.setText(text);
        mail.setSentDate(new Date());

        Transport transport = session.getTransport("smtp");
        try {
            if (auth)
                transport.connect(host, port, user, password);
            else
                transport.connect();
            transport.sendMessage(mail, mail.getAllRecipients());
        } finally {
            // Closing in finally releases the connection even when connect or sendMessage throws.
            transport.close();
        }
    }
}

/*
 * Builds one JavaMail message per attempt and hands it to Transport. sendEmail picks the
 * recipients and tries the primary SMTP server; on a MessagingException it repeats the whole send
 * through the secondary server when one is set. getInstance returns null until createInstance has
 * been called.
 */
package com.cisco.common.ha.email;

import com.cisco.common.ha.config.MailConfig;

import java.util.Date;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * Sends the health monitor's notifications through the SMTP servers of a MailConfig: the primary
 * mail server, and the secondary one when the primary fails.
 */
public class EmailService {

    private static EmailService instance = null;

    /**
     * Repeated calls keep the first instance.
     */
    public static synchronized void createInstance() {
        if (instance == null) {
            instance = new EmailService();
        }
    }

    /**
     * Not synchronized, and returns null before createInstance has run.
     */
    public static EmailService getInstance() {
        return instance;
    }

    /**
     * @param to comma separated addresses; the MailConfig's addresses when empty
     * @param plainText false for an HTML message
     */
    public void sendEmail(MailConfig mailConfig, String to, String subject, String message, boolean plainText)
        throws MessagingException {
        if (to == null || to.trim().length() == 0) {
            to = mailConfig.getToAddress();
        }
        if (to == null || to.trim().length() == 0) {
            throw new MessagingException("No e-mail address to send to");
        }
        try {
            send(mailConfig.getPrimaryMailServer(), mailConfig.getPrimaryMailPort(),
                mailConfig.getPrimaryUserName(), mailConfig.getPrimaryPassword(), mailConfig, to, subject,
                message, plainText);
        } catch (MessagingException e) {
            // Only a MessagingException leads to the secondary. With no secondary the primary's
            // exception is rethrown; if the secondary fails too, its exception propagates instead.
            String secondary = mailConfig.getSecMailServer();
            if (secondary == null || secondary.trim().length() == 0) {
                throw e;
            }
            send(secondary, mailConfig.getSecMailPort(), mailConfig.getSecUserName(),
                mailConfig.getSecPassword(), mailConfig, to, subject, message, plainText);
        }
    }

    private void send(String host, int port, String user, String password, MailConfig mailConfig, String to,
        String subject, String message, boolean plainText) throws MessagingException {
        // A blank host is reported as a MessagingException, so sendEmail's catch also moves on to
        // the secondary when the primary host is empty.
        if (host == null || host.trim().length() == 0) {
            throw new MessagingException("No mail server configured");
        }
        Properties props = new Properties();
        props.put("mail.smtp.host", host.trim());
        // A port of 0 or below falls back to 25, the standard SMTP port.
        props.put("mail.smtp.port", Integer.toString(port > 0 ? port : 25));
        // Authentication is used only when a user name is set; the password is read only in that
        // case.
        boolean auth = user != null && user.length() > 0;
        props.put("mail.smtp.auth", Boolean.toString(auth));
        // Session.getInstance makes a new session for each send, so one server's settings do not
        // carry over to the other.
        Session session = Session.getInstance(props);
        MimeMessage msg = new MimeMessage(session);
        msg.setFrom(new InternetAddress(mailConfig.getFromAddress()));
        // A malformed address list throws AddressException, which is a MessagingException and so
        // also leads sendEmail to retry through the secondary.
        msg.setRecipients(Message.RecipientType.TO, InternetAddress.parse(to));
        msg.setSubject(subject);
        msg.setSentDate(new Date());
        if (plainText) {
            msg.setText(message);
        } else {
            msg.setContent(message, "text/html; charset=utf-8");
        }
        if (auth) {
            Transport.send(msg, user, password);
        } else {
            Transport.send(msg);
        }
    }
}

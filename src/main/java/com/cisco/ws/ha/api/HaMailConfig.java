/*
 * A plain serializable JavaBean holding mail delivery settings: two mail servers, each with its
 * own port, user name and password, plus sender, recipients, subject, message text and one boolean
 * flag. It has no logic and no explicit constructor. Each setter stores its argument unchanged and
 * each getter returns the field as last set, so a bean serializer can fill it property by property
 * and read it back through the getters.
 */
package com.cisco.ws.ha.api;

/**
 * Mail settings exchanged between the health monitors and the servers they watch, server side (ws.ha.server); the same bean on both sides of the web services.
 */
public class HaMailConfig implements java.io.Serializable {

    /**
     * Fixed so that Java serialization keeps one stream identifier for this class even when fields
     * change; a stream that lacks a field leaves that field at its default.
     */
    private static final long serialVersionUID = 1L;

    private String primaryMailServer;
    /**
     * A plain int, so a bean whose port was never set reports 0, not null.
     */
    private int primaryMailPort;
    private String secMailServer;
    private int secMailPort;
    private String fromAddress;
    private String toAddress;
    /**
     * Kept apart from toAddress: setting either one never changes the other, so the two can
     * disagree.
     */
    private String[] toAddressArray;
    private String primaryUserName;
    private String primaryPassword;
    private String secUserName;
    private String secPassword;
    private String subject;
    private String message;
    private boolean applyToAlarms;

    public String getPrimaryMailServer() {
        return primaryMailServer;
    }

    public void setPrimaryMailServer(String primaryMailServer) {
        this.primaryMailServer = primaryMailServer;
    }

    public int getPrimaryMailPort() {
        return primaryMailPort;
    }

    public void setPrimaryMailPort(int primaryMailPort) {
        this.primaryMailPort = primaryMailPort;
    }

    public String getSecMailServer() {
        return secMailServer;
    }

    public void setSecMailServer(String secMailServer) {
        this.secMailServer = secMailServer;
    }

    public int getSecMailPort() {
        return secMailPort;
    }

    public void setSecMailPort(int secMailPort) {
        this.secMailPort = secMailPort;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }

    public String getToAddress() {
        return toAddress;
    }

    public void setToAddress(String toAddress) {
        this.toAddress = toAddress;
    }

    public String[] getToAddressArray() {
        return toAddressArray;
    }

    public void setToAddressArray(String[] toAddressArray) {
        // Stores the caller's array itself, not a copy, so later writes to that array show through
        // getToAddressArray.
        this.toAddressArray = toAddressArray;
    }

    public String getPrimaryUserName() {
        return primaryUserName;
    }

    public void setPrimaryUserName(String primaryUserName) {
        this.primaryUserName = primaryUserName;
    }

    public String getPrimaryPassword() {
        return primaryPassword;
    }

    public void setPrimaryPassword(String primaryPassword) {
        this.primaryPassword = primaryPassword;
    }

    public String getSecUserName() {
        return secUserName;
    }

    public void setSecUserName(String secUserName) {
        this.secUserName = secUserName;
    }

    public String getSecPassword() {
        return secPassword;
    }

    public void setSecPassword(String secPassword) {
        this.secPassword = secPassword;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Named get rather than is; JavaBeans introspection accepts either form for a boolean, so the
     * property is still applyToAlarms.
     */
    public boolean getApplyToAlarms() {
        return applyToAlarms;
    }

    public void setApplyToAlarms(boolean applyToAlarms) {
        this.applyToAlarms = applyToAlarms;
    }
}

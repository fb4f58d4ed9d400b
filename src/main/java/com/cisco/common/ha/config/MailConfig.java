/*
 * Carries mail server settings for a primary and a secondary server, sender and recipient
 * addresses, message subject and body, and an alarm flag, mostly as plain fields with getters and
 * setters. toString and the string constructor form a ';' delimited round trip of the ten server,
 * address and credential fields; subject, message, applyToAlarms and the recipient array are not
 * part of it. setToAddress keeps the raw comma-separated recipients and their parsed array
 * together.
 */
package com.cisco.common.ha.config;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 *
 * This class is data-container for email related configuration properties.
 */
public class MailConfig { 
    protected String primaryMailServer;
    protected int primaryMailPort;
    protected String secMailServer;
    protected int secMailPort;
    protected String fromAddress;
    protected String toAddress;
    /**
     * Parsed form of toAddress, assigned only through setToAddress or setToAddressArray.
     */
    protected String[] toAddressArray;
    protected String subject;
    protected String message;
    protected String primaryUser;
    protected String primaryPass;
    protected String secUser;
    protected String secPass;
    protected boolean applyToAlarms;
    
    public MailConfig() { }

    public MailConfig( String filestr ) {
        int i = 0;
        // Expects ten tokens in toString order, e.g. "m1;25;m2;26;f;t;u1;p1;u2;p2" gives ports 25
        // and 26; fewer tokens throw ArrayIndexOutOfBoundsException, non-numeric ports
        // NumberFormatException, and split drops trailing empty strings, so an empty last field
        // also leaves too few tokens.
        String[] tokens = filestr.split(";");
        primaryMailServer = tokens[i++];
        primaryMailPort = Integer.parseInt(tokens[i++]);
        secMailServer = tokens[i++];
        secMailPort = Integer.parseInt(tokens[i++]);
        fromAddress = tokens[i++];
        // Assigned through setToAddress so toAddressArray is parsed along with it.
        setToAddress(tokens[i++]);
        primaryUser = tokens[i++];
        primaryPass = tokens[i++];
        secUser = tokens[i++];
        secPass = tokens[i++];
    }

    public String getPrimaryMailServer() {
        return primaryMailServer;
    }

    public void setPrimaryMailServer(String mailServer) {
        this.primaryMailServer = mailServer;
    }

    public int getPrimaryMailPort() {
        return primaryMailPort;
    }

    public void setPrimaryMailPort(int mailPort) {
        this.primaryMailPort = mailPort;
    }

    public String getPrimaryUserName() {
        return primaryUser;
    }

    public void setPrimaryUserName(String primaryUser) {
        this.primaryUser = primaryUser;
    }

    public String getPrimaryPassword() {
        return primaryPass;
    }

    public void setPrimaryPassword(String primaryPass) {
        this.primaryPass = primaryPass;
    }

    public String getSecUserName() {
        return secUser;
    }

    public void setSecUserName(String secUser) {
        this.secUser = secUser;
    }

    public String getSecPassword() {
        return secPass;
    }

    public void setSecPassword(String secPass) {
        this.secPass = secPass;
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

    /**
     * @param toAddress is a comma delimited string
     */
    public void setToAddress( String toAddress) {
        this.toAddress = toAddress;

        // A null address leaves toAddressArray as it was.
        if ( this.toAddress == null ) return;

        Vector temp = new Vector();
        // StringTokenizer skips empty tokens between consecutive commas and each token is trimmed,
        // so "a, b,,c" gives {"a","b","c"} and an empty string gives a zero-length array.
        StringTokenizer st =
                new StringTokenizer( this.toAddress, "," );
        int count = st.countTokens();
        for ( int i = 0; i < count; i ++ ) {
            temp.add(st.nextToken().trim());
        }
        toAddressArray = (String[])temp.toArray(new String[0]);
    }

    public String[] getToAddressArray() {
        return toAddressArray;
    }

    public void setToAddressArray(String[] toAddressArray) {
        this.toAddressArray = toAddressArray;
    }

    public void setSubject( String subject ) {
        this.subject = subject;
    }

    public String getSubject() {
        return subject;
    }

    public void setMessage( String message ) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setApplyToAlarms( boolean yesNo ) {
        this.applyToAlarms = yesNo;
    }

    public boolean getApplyToAlarms() {
        return applyToAlarms;
    }

    public String toString() {
        // Order must match the string constructor; a ';' inside any value, a password included,
        // shifts later fields when the string is parsed back.
        StringBuffer b = new StringBuffer();
        b.append(primaryMailServer).append(";");
        b.append(primaryMailPort).append(";");
        b.append(secMailServer).append(";");
        b.append(secMailPort).append(";");
        b.append(fromAddress).append(";");
        b.append(toAddress).append(";");
        b.append(primaryUser).append(";");
        b.append(primaryPass).append(";");
        b.append(secUser).append(";");
        b.append(secPass);
        return b.toString();
    }

}

/*
 * Holds one set of outgoing-mail settings: primary and secondary server hosts, ports and
 * credentials, sender and recipient addresses, a subject, a message body and an alarms flag. Most
 * members are a plain field paired with a getter and setter. The recipients are kept in two forms.
 * setToAddress stores the raw comma-separated string and also derives toAddressArray from it,
 * while setToAddressArray replaces only the array. Calling setToAddress after setToAddressArray
 * therefore overwrites the custom array, unless the address passed is null.
 */
package com.cisco.server.email;

import java.util.List;

import com.cisco.server.util.StringUtils;

/**
 * Class to store the global Mail configuration: the primary and secondary Mail
 * Servers, their credentials, and the From and To Addresses.
 */
public class GlobalMailConfig {
    
    protected String primaryMailServer;
    /**
     * Ints default to 0 in Java, so both ports read as 0 until a setter runs.
     */
    protected int primaryMailPort ;
    
    protected String secMailServer;
    protected int secMailPort;
    
    protected String fromAddress;
    protected String toAddress;
    /**
     * Only setToAddress and setToAddressArray write this. It stays null on a new object until one
     * of them is called with a value.
     */
    protected String[] toAddressArray;
    
    protected String subject;
    protected String message;
    
    protected String primaryUser;
    protected String primaryPass;
    
    protected String secUser;
    protected String secPass;
    
    protected boolean applyToAlarms;
  
    public String getPrimaryMailServer() {
        return primaryMailServer;
    }
    
    public void setPrimaryMailServer(final String server) {
        primaryMailServer = server;
    }
    
    public int getPrimaryMailPort() {
        return primaryMailPort;
    }
    
    public void setPrimaryMailPort(final int port) {
        primaryMailPort = port;
    }
    
    public String getPrimaryUserName() {
        return primaryUser;
    }
    
    public void setPrimaryUserName(final String name) {
        primaryUser = name;
    }
    
    public String getPrimaryPassword() {
        return primaryPass;
    }
    
    public void setPrimaryPassword(final String password) {
        primaryPass = password;
    }
    
    public String getSecUserName() {
        return secUser;
    }
    
    public void setSecUserName(final String name) {
        secUser = name;
    }

    public String getSecPassword() {
        return secPass;
    }
    
    public void setSecPassword(final String password) {
        secPass = password;
    }
    
    public String getSecMailServer() {
        return secMailServer;
    }
    
    public void setSecMailServer(final String mailServer) {
        this.secMailServer = mailServer;
    }
    
    public int getSecMailPort() {
        return secMailPort;
    }
    
    public void setSecMailPort(final int mailPort) {
        this.secMailPort = mailPort;
    }
    
    public String getFromAddress() {
        return fromAddress;
    }
    
    public void setFromAddress(final String address) {
        this.fromAddress = address;
    }
    
    public String getToAddress() {
        return toAddress;
    }
    
    /**
     * if setToAddress is called, it initialize the toAddressArray member
     * var with those values.
     * 
     * @param address
     *            comma separated list of addresses
     */
    public void setToAddress(final String address) {
        this.toAddress = address;
    
        // this addresses will be the one designated by default, but user can
        // overide this addresses with its own list.
        if (this.toAddress == null) {
            // Returning before the split leaves toAddress null but toAddressArray holding whatever
            // it held before, which is null on a fresh object.
            return;
        }
        final List toList = StringUtils.split(this.toAddress, ',');
        // The cast is needed because split's result is used as a raw List. The zero-length
        // argument makes toArray allocate a String[] sized to the list, so a two-item list gives a
        // length-2 array.
        this.toAddressArray = (String[]) toList.toArray(new String[0]);
    }
    
    public String[] getToAddressArray() {
        return toAddressArray;
    }
    
    public void setToAddressArray(final String[] toArray) {
        // toAddress is not updated here, so getToAddress can disagree with this array afterwards.
        this.toAddressArray = toArray;
    }
    
    public void setSubject(final String subject) {
        this.subject = subject;
    }

    public String getSubject() {
        return this.subject;
    }

    public void setMessage(final String message) {
        this.message = message;
    }
    
    public String getMessage() {
        return this.message;
    }
    
    public void setApplyToAlarms(final boolean apply) {
        this.applyToAlarms = apply;
    }
    
    public boolean getApplyToAlarms() {
        // Returns false until setApplyToAlarms is called, since boolean fields default to false.
        return this.applyToAlarms;
    }

}

/*
 * Holds one guest user session record: who logged in, from which client and access point, when the
 * session started and ended, and how many bytes moved each way. Setters only assign, with no
 * checks. propagatePartitionMask runs the superclass handling, stores the mask on this object and
 * saves it through ObjectManager, in that order. getObjectName joins the device address, user
 * name, session id and login time into one label.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Base class holding the attributes of the GuestUserSessionsStats entity.
 */
public abstract class GuestUserSessionsStatsCG extends ManagedObject
{
    //
    // Class name
    //
    public static final String CLASSNAME = "GuestUserSessionsStats";
    
    //
    // Attributes
    //
    protected String guestUserName = null;
    /**
     * sessionId is an int, while the three times and two byte counts are long; all numeric fields
     * start at 0 until set.
     */
    protected int sessionId = 0;
    protected long eventTime = 0;
    protected String deviceIpAddress = null;
    protected String clientMacAddress = null;
    protected String clientIpAddress = null;
    protected String apMacAddress = null;
    protected long loginTime = 0;
    protected long logoutTime = 0;
    /**
     * rxBytes and txBytes are long, so they can count past the int limit of about 2.1 billion.
     */
    protected long rxBytes = 0;
    protected long txBytes = 0;
    
    //
    // Attribute names
    //
    public static final String GUEST_USER_NAME = "guestUserName";
    /**
     * Each name string matches the spelling of its field exactly.
     */
    public static final String SESSION_ID = "sessionId";
    public static final String EVENT_TIME = "eventTime";
    public static final String DEVICE_IP_ADDRESS = "deviceIpAddress";
    public static final String CLIENT_MAC_ADDRESS = "clientMacAddress";
    public static final String CLIENT_IP_ADDRESS = "clientIpAddress";
    public static final String AP_MAC_ADDRESS = "apMacAddress";
    public static final String LOGIN_TIME = "loginTime";
    public static final String LOGOUT_TIME = "logoutTime";
    public static final String RX_BYTES = "rxBytes";
    public static final String TX_BYTES = "txBytes";
    
    // 
    // Getters for entity class
    // 
    /**
     * Get the assoicated entity class
     */
    public Class<?> getEntityClass()
    {
        // Always returns the fixed class literal GuestUserSessionsStats.class, not the runtime
        // class.
        return GuestUserSessionsStats.class; 
    }
    
    //
    // Attribute setters/getters
    //

    public String getGuestUserName() {
        return guestUserName;
    }

    public void setGuestUserName(String guestUserName) {
        this.guestUserName = guestUserName;
    }

    public int getSessionId() {
        return sessionId;
    }

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }

    public long getEventTime() {
        return eventTime;
    }

    public void setEventTime(long eventTime) {
        this.eventTime = eventTime;
    }

    public String getDeviceIpAddress() {
        return deviceIpAddress;
    }

    public void setDeviceIpAddress(String deviceIpAddress) {
        this.deviceIpAddress = deviceIpAddress;
    }

    public String getClientMacAddress() {
        return clientMacAddress;
    }

    public void setClientMacAddress(String clientMacAddress) {
        this.clientMacAddress = clientMacAddress;
    }

    public String getClientIpAddress() {
        return clientIpAddress;
    }

    public void setClientIpAddress(String clientIpAddress) {
        this.clientIpAddress = clientIpAddress;
    }

    public String getApMacAddress() {
        return apMacAddress;
    }

    public void setApMacAddress(String apMacAddress) {
        this.apMacAddress = apMacAddress;
    }

    public long getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }

    public long getLogoutTime() {
        return logoutTime;
    }

    public void setLogoutTime(long logoutTime) {
        this.logoutTime = logoutTime;
    }

    public long getRxBytes() {
        return rxBytes;
    }

    public void setRxBytes(long rxBytes) {
        this.rxBytes = rxBytes;
    }

    public long getTxBytes() {
        return txBytes;
    }

    public void setTxBytes(long txBytes) {
        this.txBytes = txBytes;
    }

    
    //
    // Business methods
    //

    @Override
    public void propagatePartitionMask(PartitionMask partitionMask)
        throws InternalException, ObjectNotFoundException, ValidationException
    {
        // Partition Handling
        super.propagatePartitionMask(partitionMask);

        // Save partition mask
        setPartitionMask(partitionMask);
        // The save comes last, so the stored object carries the new mask. An exception from the
        // superclass step or from setPartitionMask leaves the object unsaved.
        GuestUserSessionsStatsCG obj = (GuestUserSessionsStatsCG)ObjectManager.getInstance().saveObject(this);
    }
    
    /**
     * Business logic method to return the object name.
     *
     * @return The object name as a String
     */
    @Override
    public String getObjectName()
    {
        // Builds four parts joined by "/": with device address D, user "guest1", session 7 and
        // login time 5000, the result is "GuestUserSessionsStats D/guest1/7/5000". Null strings
        // appear as "null", and an unset session or login time appears as "0".
        StringBuilder nameStr = new StringBuilder();
        nameStr.append(CLASSNAME + " ");
        nameStr.append(getDeviceIpAddress());
        nameStr.append("/" + getGuestUserName());
        nameStr.append("/" + getSessionId());
        nameStr.append("/" + getLoginTime());
        return nameStr.toString();
    }
}

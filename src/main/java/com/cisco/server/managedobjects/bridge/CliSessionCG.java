/*
 * Holds one CliSession record on a device: session index, user name, connection type, client
 * address, session time, idle time and an admin status, each in a field with a get/set pair. Int
 * constants list the codes for connection type and admin status, and String constants give each
 * property name. propagatePartitionMask runs the inherited propagation, sets the mask on this
 * object and then saves it through the ObjectManager singleton, so the stored copy has the new
 * mask. getObjectName labels a session by its device address and session index alone.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Base object class for type: CliSession.
 */

public abstract class CliSessionCG extends DeviceObject
{
    //================== Constants ================================

    /** Entity class name. */
    public static final String CLASSNAME = "CliSession";

    /**
     * ENUM: ConnectionType.
     * "User Accounting :: Connection Type"
     */
    public static final int ENUM_CONNECTION_TYPE_SERIAL = 1;
    /**
     * Connection type codes run 1 to 4 without gaps, so here ENUM_CONNECTION_TYPE__COUNT (4) also
     * equals the largest code. connectionType starts at 0, which matches none of these constants.
     * setConnectionType stores any int without checking it against them.
     */
    public static final int ENUM_CONNECTION_TYPE_TELNET = 2;
    public static final int ENUM_CONNECTION_TYPE_WEP = 3;
    public static final int ENUM_CONNECTION_TYPE_SSL = 4;
    /** Number of enumeration values. */
    public static final int ENUM_CONNECTION_TYPE__COUNT = 4;

    /**
     * ENUM: AdminStatus.
     * "Types of action"
     */
    public static final int ENUM_ADMIN_STATUS_ACTIVE = 1;
    /**
     * AdminStatus has just two codes, 1 and 6. ENUM_ADMIN_STATUS__COUNT (2) therefore counts
     * constants and must not be read as a range, since 2 through 5 are not defined here.
     * adminStatus starts at 0, which is neither code.
     */
    public static final int ENUM_ADMIN_STATUS_TERMINATE = 6;
    /** Number of enumeration values. */
    public static final int ENUM_ADMIN_STATUS__COUNT = 2;


 
    //================== Instance Variables =======================

    /** Value for field "SessionIndex", from table CliSession. */
    protected int sessionIndex = 0;

    /** Value for field "UserName", from table CliSession. */
    protected String userName = null;

    /** Value for field "ConnectionType", from table CliSession. */
    protected int connectionType = 0;

    /** Value for field "SessionIpAddress", from table CliSession. */
    protected String sessionIpAddress = null;

    /** Value for field "SessionTime", from table CliSession. */
    protected long sessionTime = 0L;

    /** Value for field "IdleTime", from table CliSession. */
    protected long idleTime = 0L;

    /** Value for field "AdminStatus", from table CliSession. */
    protected int adminStatus = 0;


    //================== Property Names ===========================

    public static final String SESSION_INDEX = "sessionIndex";

    /**
     * Each property name string matches its field name exactly, so a renamed field needs its
     * constant renamed as well.
     */
    public static final String USER_NAME = "userName";

    public static final String CONNECTION_TYPE = "connectionType";

    public static final String SESSION_IP_ADDRESS = "sessionIpAddress";

    public static final String SESSION_TIME = "sessionTime";

    public static final String IDLE_TIME = "idleTime";

    public static final String ADMIN_STATUS = "adminStatus";

    //================== Entity Class =============================

    /** Returns the Class for the Entity Object. */
    public Class<?> getEntityClass() { return CliSession.class; }

    //================== Accessors ================================

    /**
     * Returns the value of the "SessionIndex" field, from table CliSession.
     */
    public int getSessionIndex() { return sessionIndex; }

    /**
     * Sets the value of the "SessionIndex" field, from table CliSession.
     */
    public void setSessionIndex(int val) { sessionIndex = val; }


    /**
     * Returns the value of the "UserName" field, from table CliSession.
     */
    public String getUserName() { return userName; }

    /**
     * Sets the value of the "UserName" field, from table CliSession.
     */
    public void setUserName(String val) { userName = val; }


    /**
     * Returns the value of the "ConnectionType" field, from table CliSession.
     */
    public int getConnectionType() { return connectionType; }

    /**
     * Sets the value of the "ConnectionType" field, from table CliSession.
     */
    public void setConnectionType(int val) { connectionType = val; }


    /**
     * Returns the value of the "SessionIpAddress" field, from table CliSession.
     */
    public String getSessionIpAddress() { return sessionIpAddress; }

    /**
     * Sets the value of the "SessionIpAddress" field, from table CliSession.
     */
    public void setSessionIpAddress(String val) { sessionIpAddress = val; }


    /**
     * Returns the value of the "SessionTime" field, from table CliSession.
     */
    public long getSessionTime() { return sessionTime; }

    /**
     * Sets the value of the "SessionTime" field, from table CliSession.
     */
    public void setSessionTime(long val) { sessionTime = val; }


    /**
     * Returns the value of the "IdleTime" field, from table CliSession.
     */
    public long getIdleTime() { return idleTime; }

    /**
     * Sets the value of the "IdleTime" field, from table CliSession.
     */
    public void setIdleTime(long val) { idleTime = val; }


    /**
     * Returns the value of the "AdminStatus" field, from table CliSession.
     */
    public int getAdminStatus() { return adminStatus; }

    /**
     * Sets the value of the "AdminStatus" field, from table CliSession.
     */
    public void setAdminStatus(int val) { adminStatus = val; }


    //================== Overrides ================================

    /**
     * Propagates the mask to object along with any contained objects.
     * 
     */
    public void propagatePartitionMask(PartitionMask partitionMask) throws InternalException, ObjectNotFoundException, ValidationException 
    {
        // The inherited propagation runs first, then this object gets the mask, then it is saved.
        // Keep the save after the mask is set.
        super.propagatePartitionMask(partitionMask);
        // Setting the mask before the save is what makes the stored record carry it. Without this
        // line, the save would write the previous mask. An exception from the save leaves the new
        // mask in memory only.
        setPartitionMask(partitionMask); 
    
        // Save object again with new mask
        CliSessionCG obj = (CliSessionCG) ObjectManager.getInstance().saveObject(this);
    }

    /**
     * Returns the object name for this instance, which is derived
     * from key columns of the underlying table. Note: this may not be
     * unique in all cases. 
     */
    public String getObjectName() 
    { 
        StringBuilder sb = new StringBuilder();
        sb.append(CLASSNAME);
        sb.append(" ");
        sb.append(getDeviceIpAddress());
        sb.append("/");
        // Only the session index follows the device address, so any two sessions with the same
        // device and index share a label. An index never set shows as 0. User name, connection
        // type and the time fields play no part in the label.
        sb.append(getSessionIndex());
        return sb.toString();
    }
}

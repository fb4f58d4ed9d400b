/*
 * Holds one ClientEventRoamingLog record on a device: the client MAC address, a sequence number, a
 * client timestamp, target and source MAC addresses, and the transition time, reason and result,
 * each in a field with a get/set pair. Int constants list the codes for the transition reason, and
 * String constants give each property name. propagatePartitionMask runs the inherited propagation,
 * sets the mask on this object and saves it through the ObjectManager singleton, so the stored
 * record carries the new mask. getObjectName labels a record by device address, client MAC address
 * and sequence number.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Base object class for type: ClientEventRoamingLog.
 */

public abstract class ClientEventRoamingLogCG extends DeviceObject
{
    //================== Constants ================================

    /** Entity class name. */
    public static final String CLASSNAME = "ClientEventRoamingLog";

    /**
     * ENUM: RoamingLogsTransitionReason.
     */
    public static final int ENUM_ROAMING_LOGS_TRANSITION_REASON_NORMAL_ROAM_POOR_LINK = 1;
    /**
     * Transition reason codes run from 1 to 18 with no gaps, each constant one higher than the one
     * before. So ENUM_ROAMING_LOGS_TRANSITION_REASON__COUNT (18) also equals the largest code. A
     * new code added at the end must raise both.
     */
    public static final int ENUM_ROAMING_LOGS_TRANSITION_REASON_NORMAL_ROAM_LOAD_BAL = 2;
    public static final int ENUM_ROAMING_LOGS_TRANSITION_REASON_INSUFFICIENT_CAPACITY = 3;
    public static final int ENUM_ROAMING_LOGS_TRANSITION_REASON_INF_DIRECTED_ROAM = 4;
    public static final int ENUM_ROAMING_LOGS_TRANSITION_REASON_FIRST_ASSOCIATION_TO_WLAN = 5;
    public static final int ENUM_ROAMING_LOGS_TRANSITION_REASON_ROAMING_FROM_CELLULAR = 6;
    public static final int ENUM_ROAMING_LOGS_TRANSITION_REASON_ROAMING_TO_CELLULAR = 7;
    public static final int ENUM_ROAMING_LOGS_TRANSITION_REASON_NORMAL_ROAM_BETTER_AP = 8;
    public static final int ENUM_ROAMING_LOGS_TRANSITION_REASON_DISASSOCIATED_OR_DEAUTHENTICATED = 9;
    /**
     * Codes 10 and 11 differ only in the last part of their names. Compare against the constant
     * itself rather than its spelling when matching a stored value.
     */
    public static final int ENUM_ROAMING_LOGS_TRANSITION_REASON_FAILED_8021X_EAP_AUTH = 10;
    public static final int ENUM_ROAMING_LOGS_TRANSITION_REASON_FAILED_8021X_4WAY_HANDSHAKE = 11;
    public static final int ENUM_ROAMING_LOGS_TRANSITION_REASON_MANY_REPLAY_COUNTERS = 12;
    public static final int ENUM_ROAMING_LOGS_TRANSITION_REASON_MANY_DATA_MIC_FAILURES = 13;
    public static final int ENUM_ROAMING_LOGS_TRANSITION_REASON_MANY_MGT_MIC_FAILURES = 14;
    public static final int ENUM_ROAMING_LOGS_TRANSITION_REASON_MAX_RETRANSMISSIONS_EXCEDDED = 15;
    public static final int ENUM_ROAMING_LOGS_TRANSITION_REASON_EXCESSIVE_INTERFERENCE = 16;
    public static final int ENUM_ROAMING_LOGS_TRANSITION_REASON_MANY_BROADCAST_DISASSOCIATIONS = 17;
    /**
     * 18 is the highest reason code defined here. roamingLogsTransitionReason starts at 0, which
     * matches none of the constants, and setRoamingLogsTransitionReason stores any int without
     * checking it against this list.
     */
    public static final int ENUM_ROAMING_LOGS_TRANSITION_REASON_MANY_BROADCAST_DEAUTH = 18;
    /** Number of enumeration values. */
    public static final int ENUM_ROAMING_LOGS_TRANSITION_REASON__COUNT = 18;


 
    //================== Instance Variables =======================

    /** Value for field "RoamingmacAddress", from table ClientEventRoamingLog. */
    protected String roamingmacAddress = null;

    /** Value for field "RoamingsequenceNum", from table ClientEventRoamingLog. */
    protected int roamingsequenceNum = 0;

    /** Value for field "RoamingclientTimeStamp", from table ClientEventRoamingLog. */
    protected long roamingclientTimeStamp = 0L;

    /** Value for field "RoaminglogstargetssidmacAddress", from table ClientEventRoamingLog. */
    protected String roaminglogstargetssidmacAddress = null;

    /** Value for field "RoaminglogssourcessidmacAddress", from table ClientEventRoamingLog. */
    protected String roaminglogssourcessidmacAddress = null;

    /** Value for field "RoamingLogsTransitionTime", from table ClientEventRoamingLog. */
    protected int roamingLogsTransitionTime = 0;

    /** Value for field "RoamingLogsTransitionReason", from table ClientEventRoamingLog. */
    protected int roamingLogsTransitionReason = 0;

    /** Value for field "RoamingLogsTransitionResult", from table ClientEventRoamingLog. */
    protected int roamingLogsTransitionResult = 0;


    //================== Property Names ===========================

    public static final String ROAMINGMAC_ADDRESS = "roamingmacAddress";

    /**
     * The property name strings keep the exact spelling of their fields, including the lower-case
     * joins in roamingmacAddress and roamingsequenceNum. Renaming a field means renaming its
     * string.
     */
    public static final String ROAMINGSEQUENCE_NUM = "roamingsequenceNum";

    /**
     * The client timestamp is held as a long, while the transition time named below is held as an
     * int. A value moved between the two must fit in an int.
     */
    public static final String ROAMINGCLIENT_TIME_STAMP = "roamingclientTimeStamp";

    /**
     * The target and source MAC addresses are plain Strings with no length constant in this class.
     * Neither one is part of the object name.
     */
    public static final String ROAMINGLOGSTARGETSSIDMAC_ADDRESS = "roaminglogstargetssidmacAddress";

    public static final String ROAMINGLOGSSOURCESSIDMAC_ADDRESS = "roaminglogssourcessidmacAddress";

    /**
     * The transition time is an int that starts at 0. This class does not say what unit it is in.
     */
    public static final String ROAMING_LOGS_TRANSITION_TIME = "roamingLogsTransitionTime";

    /**
     * The transition reason uses the ENUM_ROAMING_LOGS_TRANSITION_REASON codes above, 1 through
     * 18.
     */
    public static final String ROAMING_LOGS_TRANSITION_REASON = "roamingLogsTransitionReason";

    /**
     * The transition result has no ENUM constants in this class. Its int value is stored and
     * returned exactly as given, starting from 0.
     */
    public static final String ROAMING_LOGS_TRANSITION_RESULT = "roamingLogsTransitionResult";

    //================== Entity Class =============================

    /** Returns the Class for the Entity Object. */
    public Class<?> getEntityClass() { return ClientEventRoamingLog.class; }

    //================== Accessors ================================

    /**
     * Returns the value of the "RoamingmacAddress" field, from table ClientEventRoamingLog.
     */
    public String getRoamingmacAddress() { return roamingmacAddress; }

    /**
     * Sets the value of the "RoamingmacAddress" field, from table ClientEventRoamingLog.
     */
    public void setRoamingmacAddress(String val) { roamingmacAddress = val; }


    /**
     * Returns the value of the "RoamingsequenceNum" field, from table ClientEventRoamingLog.
     */
    public int getRoamingsequenceNum() { return roamingsequenceNum; }

    /**
     * Sets the value of the "RoamingsequenceNum" field, from table ClientEventRoamingLog.
     */
    public void setRoamingsequenceNum(int val) { roamingsequenceNum = val; }


    /**
     * Returns the value of the "RoamingclientTimeStamp" field, from table ClientEventRoamingLog.
     */
    public long getRoamingclientTimeStamp() { return roamingclientTimeStamp; }

    /**
     * Sets the value of the "RoamingclientTimeStamp" field, from table ClientEventRoamingLog.
     */
    public void setRoamingclientTimeStamp(long val) { roamingclientTimeStamp = val; }


    /**
     * Returns the value of the "RoaminglogstargetssidmacAddress" field, from table ClientEventRoamingLog.
     */
    public String getRoaminglogstargetssidmacAddress() { return roaminglogstargetssidmacAddress; }

    /**
     * Sets the value of the "RoaminglogstargetssidmacAddress" field, from table ClientEventRoamingLog.
     */
    public void setRoaminglogstargetssidmacAddress(String val) { roaminglogstargetssidmacAddress = val; }


    /**
     * Returns the value of the "RoaminglogssourcessidmacAddress" field, from table ClientEventRoamingLog.
     */
    public String getRoaminglogssourcessidmacAddress() { return roaminglogssourcessidmacAddress; }

    /**
     * Sets the value of the "RoaminglogssourcessidmacAddress" field, from table ClientEventRoamingLog.
     */
    public void setRoaminglogssourcessidmacAddress(String val) { roaminglogssourcessidmacAddress = val; }


    /**
     * Returns the value of the "RoamingLogsTransitionTime" field, from table ClientEventRoamingLog.
     */
    public int getRoamingLogsTransitionTime() { return roamingLogsTransitionTime; }

    /**
     * Sets the value of the "RoamingLogsTransitionTime" field, from table ClientEventRoamingLog.
     */
    public void setRoamingLogsTransitionTime(int val) { roamingLogsTransitionTime = val; }


    /**
     * Returns the value of the "RoamingLogsTransitionReason" field, from table ClientEventRoamingLog.
     */
    public int getRoamingLogsTransitionReason() { return roamingLogsTransitionReason; }

    /**
     * Sets the value of the "RoamingLogsTransitionReason" field, from table ClientEventRoamingLog.
     */
    public void setRoamingLogsTransitionReason(int val) { roamingLogsTransitionReason = val; }


    /**
     * Returns the value of the "RoamingLogsTransitionResult" field, from table ClientEventRoamingLog.
     */
    public int getRoamingLogsTransitionResult() { return roamingLogsTransitionResult; }

    /**
     * Sets the value of the "RoamingLogsTransitionResult" field, from table ClientEventRoamingLog.
     */
    public void setRoamingLogsTransitionResult(int val) { roamingLogsTransitionResult = val; }


    //================== Overrides ================================

    /**
     * Propagates the mask to object along with any contained objects.
     * 
     */
    public void propagatePartitionMask(PartitionMask partitionMask) throws InternalException, ObjectNotFoundException, ValidationException 
    {
        // The inherited propagation runs first, then this object takes the mask, then it is saved.
        // Moving the save earlier would store the previous mask.
        super.propagatePartitionMask(partitionMask);
        // The mask must be on this object before the save that follows. If the save throws one of
        // the declared exceptions, the new mask exists only in memory.
        setPartitionMask(partitionMask); 
    
        // Save object again with new mask
        ClientEventRoamingLogCG obj = (ClientEventRoamingLogCG) ObjectManager.getInstance().saveObject(this);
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
        // roamingmacAddress starts as null and is appended as the text "null" until set. It goes
        // in exactly as stored, with no change of case or separators.
        sb.append(getRoamingmacAddress());
        sb.append("/");
        // Records from the same device and client MAC that share a sequence number get the same
        // label. The timestamp, the source and target addresses and the transition fields do not
        // tell them apart here.
        sb.append(getRoamingsequenceNum());
        return sb.toString();
    }
}

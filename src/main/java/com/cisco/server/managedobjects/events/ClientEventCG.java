/*
 * Abstract base for ClientEvent records that adds five trap fields to NmsEvent, each with a plain
 * getter and setter, plus string constants spelling each field's name and int codes for the trap
 * type. getEntityClass reports the concrete ClientEvent class, and getObjectName builds a display
 * name from CLASSNAME and the object id. propagatePartitionMask passes the mask to the superclass,
 * sets it on this object and saves the object through ObjectManager.
 */
package com.cisco.server.managedobjects.events;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.NmsEvent;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class ClientEventCG
    extends NmsEvent
{
    
    /**
     * Constructor for the <code>ClientEventCG</code>.
     */
    public ClientEventCG()
    {
        // Do nothing.
    }
    
    /**
     * Returns the concrete ClientEvent class even when called through this abstract type.
     */
    public Class<?> getEntityClass()
    {
        return ClientEvent.class;
    }

    /** The full name of this class */
    public static final String CLASSNAME
        = "ClientEvent";

    /** 
     * Enum values of trapType for ClientEvent.
     */
    public static final int ENUM_TRAP_TYPE_DISASSOCIATE = 1;
    /**
     * Trap type codes run contiguously from 1 upward; 0 is left as the unset value that trapType
     * starts with.
     */
    public static final int ENUM_TRAP_TYPE_DEAUTHENTICATE = 2;
    public static final int ENUM_TRAP_TYPE_AUTHENTICATE_FAIL = 3;
    public static final int ENUM_TRAP_TYPE_ASSOCIATE_FAIL = 4;
    public static final int ENUM_TRAP_TYPE_BLACK_LISTED = 5;
    public static final int ENUM_TRAP_TYPE_ACKNOWLEDGED = 6;
    public static final int ENUM_TRAP_TYPE_ASSOCIATE = 7;
    public static final int ENUM_TRAP_TYPE_AUTHENTICATE = 8;
    public static final int ENUM_TRAP_TYPE_WEP_KEY_DECRYPT_ERROR = 9;
    public static final int ENUM_TRAP_TYPE_WPA_MIC_ERROR_COUNTER_ACTIVATED = 10;
    public static final int ENUM_TRAP_TYPE_ASSOCIATED_TO_DIAG_WLAN = 11;
    public static final int ENUM_TRAP_TYPE_VOIP_CALL_FAILURE = 12;
    public static final int ENUM_TRAP_TYPE_MOVED_TO_RUN_STATE = 13;

    /**
     * This equals the highest code because the codes run from 1 to 13 with no gaps, so 1 through
     * ENUM_TRAP_TYPE__COUNT covers every valid code.
     */
    public static final int ENUM_TRAP_TYPE__COUNT = 13;

    /** trap type:  0 value is invalid       */
    protected int trapType = 0;

    /** client device mac address  */
    protected String clientMacAddress = null;

    /** client username  */
    protected String clientUsername = null;

    /** client ip address  */
    protected String clientIpAddress = null;

    /** time of trap  */
    protected String trapTime = null;

    /** trapType */
    public static final String 
        TRAP_TYPE = "trapType";

    /** clientMacAddress */
    public static final String 
        CLIENT_MAC_ADDRESS = "clientMacAddress";

    /** clientUsername */
    public static final String 
        CLIENT_USERNAME = "clientUsername";

    /** clientIpAddress */
    public static final String 
        CLIENT_IP_ADDRESS = "clientIpAddress";

    /** trapTime */
    public static final String 
        TRAP_TIME = "trapTime";

    /** trapType */
    public int getTrapType()
    {
        return trapType;
    }

    /** trapType */
    public void setTrapType(int value)
    {
        // Stores any int without checking it against the trap type codes, so 0 or 14 is kept as
        // given.
        trapType = value;
    }

    /** clientMacAddress */
    public String getClientMacAddress()
    {
        return clientMacAddress;
    }
    
    /** clientMacAddress */
    public void setClientMacAddress(String value)
    {
        // The value is stored as given; this setter does no MAC format check.
        clientMacAddress = value;
    }

    /** clientUsername */
    public String getClientUsername()
    {
        return clientUsername;
    }
    
    /** clientUsername */
    public void setClientUsername(String value)
    {
        clientUsername = value;
    }

    /** clientIpAddress */
    public String getClientIpAddress()
    {
        return clientIpAddress;
    }
    
    /** clientIpAddress */
    public void setClientIpAddress(String value)
    {
        // No IP format check is done here either; the string is stored as passed, null included.
        clientIpAddress = value;
    }

    /** trapTime */
    public String getTrapTime()
    {
        return trapTime;
    }
    
    /** trapTime */
    public void setTrapTime(String value)
    {
        // The trap time is kept as a String and never parsed, so any text is accepted.
        trapTime = value;
    }

    // --- BEGIN: NMS METHODS ---------------------------------------------- //

    /***************************************************************************
     * Apply the {@link PartitionMask} to this object and save it.
     * @param partitionMask Partition information
     ***************************************************************************/
    public void propagatePartitionMask(PartitionMask partitionMask) 
        throws InternalException, ObjectNotFoundException, ValidationException {
        // The superclass handles the mask first, and the mask is then set on this object before
        // saveObject, so the object handed to the save already carries it.
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        ClientEventCG updatedArtifact 
            = (ClientEventCG) ObjectManager.getInstance().saveObject(this);
    }
    
    /***************************************************************************
     * Generate a human-readable object name for this MO for use in UI messages:
     * the class name followed by the object id.
     ***************************************************************************/
    public String getObjectName() {

        StringBuilder b = new StringBuilder();

        // start with the classname...
        b.append(ClientEventCG.CLASSNAME);

        // ...and append the key...
        b.append(" ");
        // For an object id of 42 the name is "ClientEvent 42": CLASSNAME, one space, then the id.
        b.append(getObjectId());

        // ...and return
        return b.toString();
    }
    
    // --- END: NMS METHODS ------------------------------------------------ //
}

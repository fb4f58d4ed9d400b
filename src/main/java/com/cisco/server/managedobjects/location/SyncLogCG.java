/*
 * Abstract managed-object record of one synchronization event: the server and element involved,
 * when it happened, the sync type, its direction, whether it ran automatically, and any exception
 * text. The fields are plain values with direct getters and setters and no validation.
 * propagatePartitionMask sets and saves only this object's mask because there are no children, and
 * getObjectName labels the record by object id.
 */
package com.cisco.server.managedobjects.location;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 *  SyncLogCG Class for SyncLog
 */
public abstract class SyncLogCG extends ManagedObject {

    /** This is name of this class. It is used in access strings and in XML serialization. */
    public static final String CLASSNAME = "SyncLog";

    // Access strings and default values
    
    public static final int DEFAULT_SYNC_TYPE = 0;
    /**
     * Sync type codes run 0 to 3, and ENUM_SYNC_TYPE__COUNT gives the number of codes. setSyncType
     * stores any int without checking, and the default 0 is NET_DESIGN.
     */
    public static final int ENUM_SYNC_TYPE_NET_DESIGN =  0;    
    public static final int ENUM_SYNC_TYPE_CONTROLLER =  1;    
    public static final int ENUM_SYNC_TYPE_EVENT_GROUP =  2;    
    public static final int ENUM_SYNC_TYPE_WIRED_SWITCH =  3;    
    public static final int ENUM_SYNC_TYPE__COUNT = 4;

    public static final int DEFAULT_DIRECTION = 0;
    /**
     * Direction codes are 0 for push and 1 for pull, with __COUNT equal to 2. The default 0 makes
     * a new record a push.
     */
    public static final int ENUM_DIRECTION_PUSH =  0;    
    public static final int ENUM_DIRECTION_PULL =  1;    
    public static final int ENUM_DIRECTION__COUNT = 2;

  
    /**
     * Fields  
     */  
    protected String serverName = null;
    /**
     * Stays 0 until setEventTime is called. No unit conversion happens in this class.
     */
    protected long eventTime = 0; // Time MSE generated the event
    protected int syncType = DEFAULT_SYNC_TYPE;
    protected String elementName = null;
    protected String alternateName = null;
    protected String syncMessage = null; // If an exception occurred, the message text
    protected int direction = DEFAULT_DIRECTION;
    /**
     * Defaults to false, so a record counts as not automatic unless setIsAuto(true) is called.
     */
    protected boolean isAuto = false;

    /**
     * Access Strings
     */

    public static final String SERVER_NAME = "serverName";
    /**
     * Like SERVER_NAME, each access string matches its field name exactly.
     */
    public static final String EVENT_TIME = "eventTime";
    public static final String SYNC_TYPE = "syncType";
    public static final String ELEMENT_NAME = "elementName";
    public static final String ALTERNATE_NAME = "alternateName";
    public static final String SYNC_MESSAGE = "syncMessage";
    public static final String DIRECTION = "direction";
    public static final String IS_AUTO = "isAuto";


    /**
     * Reports the concrete SyncLog subclass as the entity type.
     */
    public Class<?> getEntityClass() {
        return com.cisco.server.managedobjects.location.SyncLog.class;
    }

    
    public String getServerName() {
        return this.serverName;
    }

    
    public void setServerName(String aServerName) {
        this.serverName = aServerName;
    }

    
    public long getEventTime() {
        return this.eventTime;
    }

    
    public void setEventTime(long aEventTime) {
        this.eventTime = aEventTime;
    }

    
    public int getSyncType() {
        return this.syncType;
    }

    
    public void setSyncType(int aSyncType) {
        this.syncType = aSyncType;
    }

    
    public String getElementName() {
        return this.elementName;
    }

    
    public void setElementName(String aElementName) {
        this.elementName = aElementName;
    }

    
    public String getAlternateName() {
        return this.alternateName;
    }

    
    public void setAlternateName(String aAlternateName) {
        this.alternateName = aAlternateName;
    }

    
    public String getSyncMessage() {
        return this.syncMessage;
    }

    
    public void setSyncMessage(String aSyncMessage) {
        this.syncMessage = aSyncMessage;
    }

    
    public int getDirection() {
        return this.direction;
    }

    
    public void setDirection(int aDirection) {
        this.direction = aDirection;
    }

    
    public boolean getIsAuto() {
        return this.isAuto;
    }

    
    public void setIsAuto(boolean aIsAuto) {
        this.isAuto = aIsAuto;
    }

    
    /**
     * Propagate the supplied partition mask to the whole object graph (not for collections)
     * 
     * @param aPartitionMask
     * @throws ValidationException
     * @throws ObjectNotFoundException
     * @throws InternalException
     */
    public void propagatePartitionMask(PartitionMask aPartitionMask)
                throws InternalException, ObjectNotFoundException, ValidationException
            {
                // Runs the inherited propagation, assigns the mask here, then saves this object.
                // There are no child objects to visit.
                super.propagatePartitionMask(aPartitionMask);
                // Change this object's partition mask first!
                setPartitionMask(aPartitionMask);
                SyncLogCG me = (SyncLogCG)ObjectManager.getInstance().saveObject(this);
            }
    
    
    /**
     * getObjectName - objects implement this to return a string identifying the object to a user
     */
    public String getObjectName()
    {
      StringBuilder result = new StringBuilder();
      // If getObjectId yields 42, the result is "SyncLog 42". serverName and elementName are not
      // part of the label.
      result.append(CLASSNAME).append(" ").append(this.getObjectId());
      return(result.toString());
    }
}

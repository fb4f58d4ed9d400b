/*
 * Holds one logged frame from a client diagnostic test on a device: the client MAC address, a
 * sequence number, the frame direction, a timestamp and the frame message, each in a field with a
 * get/set pair. Int constants give the two direction codes, and String constants give each
 * property name. propagatePartitionMask runs the inherited propagation, sets the mask on this
 * object and saves it through the ObjectManager singleton, so the stored frame carries the new
 * mask. getObjectName combines the device address, MAC address and sequence number into a label.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Base object class for type: ClientDiagTestLoggedFrame.
 */

public abstract class ClientDiagTestLoggedFrameCG extends DeviceObject
{
    //================== Constants ================================

    /** Entity class name. */
    public static final String CLASSNAME = "ClientDiagTestLoggedFrame";

    /**
     * ENUM: FrameDirection.
     * "Frame direction"
     */
    public static final int ENUM_FRAME_DIRECTION_UP = 0;
    /**
     * Direction codes are 0 and 1, and frameDirection starts at 0. A frame whose direction was
     * never set therefore reads as UP. ENUM_FRAME_DIRECTION__COUNT (2) here equals the largest
     * code plus one.
     */
    public static final int ENUM_FRAME_DIRECTION_DOWN = 1;
    /** Number of enumeration values. */
    public static final int ENUM_FRAME_DIRECTION__COUNT = 2;


 
    //================== Instance Variables =======================

    /** Value for field "LoggedFrameMacAddress", from table ClientDiagTestLoggedFrame. */
    protected String loggedFrameMacAddress = null;

    /** Value for field "LoggedFrameSequenceNum", from table ClientDiagTestLoggedFrame. */
    protected int loggedFrameSequenceNum = 0;

    /** Value for field "FrameDirection", from table ClientDiagTestLoggedFrame. */
    protected int frameDirection = 0;

    /** Value for field "LoggedFrameTimeStamp", from table ClientDiagTestLoggedFrame. */
    protected long loggedFrameTimeStamp = 0L;

    /** Value for field "LoggedFrameMessage", from table ClientDiagTestLoggedFrame. */
    protected String loggedFrameMessage = null;


    //================== Property Names ===========================

    public static final String LOGGED_FRAME_MAC_ADDRESS = "loggedFrameMacAddress";

    /**
     * These strings repeat the field names exactly, letter case included, so rename both together.
     */
    public static final String LOGGED_FRAME_SEQUENCE_NUM = "loggedFrameSequenceNum";

    public static final String FRAME_DIRECTION = "frameDirection";

    public static final String LOGGED_FRAME_TIME_STAMP = "loggedFrameTimeStamp";

    public static final String LOGGED_FRAME_MESSAGE = "loggedFrameMessage";

    //================== Entity Class =============================

    /** Returns the Class for the Entity Object. */
    public Class<?> getEntityClass() { return ClientDiagTestLoggedFrame.class; }

    //================== Accessors ================================

    /**
     * Returns the value of the "LoggedFrameMacAddress" field, from table ClientDiagTestLoggedFrame.
     */
    public String getLoggedFrameMacAddress() { return loggedFrameMacAddress; }

    /**
     * Sets the value of the "LoggedFrameMacAddress" field, from table ClientDiagTestLoggedFrame.
     */
    public void setLoggedFrameMacAddress(String val) { loggedFrameMacAddress = val; }


    /**
     * Returns the value of the "LoggedFrameSequenceNum" field, from table ClientDiagTestLoggedFrame.
     */
    public int getLoggedFrameSequenceNum() { return loggedFrameSequenceNum; }

    /**
     * Sets the value of the "LoggedFrameSequenceNum" field, from table ClientDiagTestLoggedFrame.
     */
    public void setLoggedFrameSequenceNum(int val) { loggedFrameSequenceNum = val; }


    /**
     * Returns the value of the "FrameDirection" field, from table ClientDiagTestLoggedFrame.
     */
    public int getFrameDirection() { return frameDirection; }

    /**
     * Sets the value of the "FrameDirection" field, from table ClientDiagTestLoggedFrame.
     */
    public void setFrameDirection(int val) { frameDirection = val; }


    /**
     * Returns the value of the "LoggedFrameTimeStamp" field, from table ClientDiagTestLoggedFrame.
     */
    public long getLoggedFrameTimeStamp() { return loggedFrameTimeStamp; }

    /**
     * Sets the value of the "LoggedFrameTimeStamp" field, from table ClientDiagTestLoggedFrame.
     */
    public void setLoggedFrameTimeStamp(long val) { loggedFrameTimeStamp = val; }


    /**
     * Returns the value of the "LoggedFrameMessage" field, from table ClientDiagTestLoggedFrame.
     */
    public String getLoggedFrameMessage() { return loggedFrameMessage; }

    /**
     * Sets the value of the "LoggedFrameMessage" field, from table ClientDiagTestLoggedFrame.
     */
    public void setLoggedFrameMessage(String val) { loggedFrameMessage = val; }


    //================== Overrides ================================

    /**
     * Propagates the mask to object along with any contained objects.
     * 
     */
    public void propagatePartitionMask(PartitionMask partitionMask) throws InternalException, ObjectNotFoundException, ValidationException 
    {
        // Inherited propagation comes first, then the mask on this object, then the save. The save
        // must come last so that it writes the new mask.
        super.propagatePartitionMask(partitionMask);
        // The mask is set before saving; if the two were swapped, the stored frame would keep its
        // previous mask. An exception thrown by the save leaves the change only in memory.
        setPartitionMask(partitionMask); 
    
        // Save object again with new mask
        ClientDiagTestLoggedFrameCG obj = (ClientDiagTestLoggedFrameCG) ObjectManager.getInstance().saveObject(this);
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
        // The MAC address is appended exactly as stored, with no reformatting. A null address, its
        // starting value, is written as "null".
        sb.append(getLoggedFrameMacAddress());
        sb.append("/");
        // Frames from the same device and MAC that share a sequence number get the same label.
        // Direction, timestamp and message are not included.
        sb.append(getLoggedFrameSequenceNum());
        return sb.toString();
    }
}

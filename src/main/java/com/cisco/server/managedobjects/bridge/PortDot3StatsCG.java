/*
 * Abstract base for a per-port record of Ethernet error and collision counters, each held as a
 * long that starts at 0. Every counter has a name constant, a getter and a setter that overwrites
 * the stored value without checks or accumulation. getObjectName labels the record by device
 * address and port number, and propagatePartitionMask sets the mask and saves the record, with no
 * child objects to pass it on to.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Abstract base class for a PortDot3Stats.
 */
public abstract class PortDot3StatsCG extends DeviceObject {
    /**
     * Same text that getObjectName puts in front of every name.
     */
    public static final String CLASSNAME = "PortDot3Stats";


    @Override
    public Class<?> getEntityClass() {
        // Returns the concrete PortDot3Stats class rather than this abstract base.
        return PortDot3Stats.class;
    }

////////////////////////////////////////////////////////////////////////////////////////////////////
// Field portNumber
////////////////////////////////////////////////////////////////////////////////////////////////////
    protected int portNumber = 0;

////////////////////////////////////////////////////////////////////////////////////////////////////
// Field alignmentErrors
////////////////////////////////////////////////////////////////////////////////////////////////////
    protected long alignmentErrors = 0;

////////////////////////////////////////////////////////////////////////////////////////////////////
// Field fcsErrors
////////////////////////////////////////////////////////////////////////////////////////////////////
    protected long fcsErrors = 0;

////////////////////////////////////////////////////////////////////////////////////////////////////
// Field singleCollisionFrames
////////////////////////////////////////////////////////////////////////////////////////////////////
    protected long singleCollisionFrames = 0;

////////////////////////////////////////////////////////////////////////////////////////////////////
// Field multipleCollisionFrames
////////////////////////////////////////////////////////////////////////////////////////////////////
    protected long multipleCollisionFrames = 0;

////////////////////////////////////////////////////////////////////////////////////////////////////
// Field sqeTestErrors
////////////////////////////////////////////////////////////////////////////////////////////////////
    protected long sqeTestErrors = 0;

////////////////////////////////////////////////////////////////////////////////////////////////////
// Field deferredTransmissions
////////////////////////////////////////////////////////////////////////////////////////////////////
    protected long deferredTransmissions = 0;

////////////////////////////////////////////////////////////////////////////////////////////////////
// Field lateCollisions
////////////////////////////////////////////////////////////////////////////////////////////////////
    protected long lateCollisions = 0;

////////////////////////////////////////////////////////////////////////////////////////////////////
// Field excessiveCollisions
////////////////////////////////////////////////////////////////////////////////////////////////////
    protected long excessiveCollisions = 0;

////////////////////////////////////////////////////////////////////////////////////////////////////
// Field internalMacTransmitErrors
////////////////////////////////////////////////////////////////////////////////////////////////////
    protected long internalMacTransmitErrors = 0;

////////////////////////////////////////////////////////////////////////////////////////////////////
// Field carrierSenseErrors
////////////////////////////////////////////////////////////////////////////////////////////////////
    protected long carrierSenseErrors = 0;

////////////////////////////////////////////////////////////////////////////////////////////////////
// Field frameTooLongs
////////////////////////////////////////////////////////////////////////////////////////////////////
    protected long frameTooLongs = 0;

////////////////////////////////////////////////////////////////////////////////////////////////////
// Field internalMacReceiveErrors
////////////////////////////////////////////////////////////////////////////////////////////////////
    protected long internalMacReceiveErrors = 0;

    /**
     * Each name constant repeats its field's name, so a field rename must keep the two in step.
     */
    public static final String PORT_NUMBER = "portNumber";
    /**
     * The port number is the only non-counter property and is part of the object name.
     */
    public int getPortNumber() {
        return portNumber;
    }

    public void setPortNumber(int portNumber) {
        this.portNumber = portNumber;
    }

    public static final String ALIGNMENT_ERRORS = "alignmentErrors";
    /**
     * Counters are long, so values beyond the int range are kept; all of them start at 0.
     */
    public long getAlignmentErrors() {
        return alignmentErrors;
    }

    /**
     * Setters replace the counter with the given value; a new reading overwrites the old one
     * rather than adding to it, and negative values are stored as given.
     */
    public void setAlignmentErrors(long alignmentErrors) {
        this.alignmentErrors = alignmentErrors;
    }

    public static final String FCS_ERRORS = "fcsErrors";
    public long getFcsErrors() {
        return fcsErrors;
    }

    public void setFcsErrors(long fcsErrors) {
        this.fcsErrors = fcsErrors;
    }

    public static final String SINGLE_COLLISION_FRAMES = "singleCollisionFrames";
    public long getSingleCollisionFrames() {
        return singleCollisionFrames;
    }

    public void setSingleCollisionFrames(long singleCollisionFrames) {
        this.singleCollisionFrames = singleCollisionFrames;
    }

    public static final String MULTIPLE_COLLISION_FRAMES = "multipleCollisionFrames";
    public long getMultipleCollisionFrames() {
        return multipleCollisionFrames;
    }

    public void setMultipleCollisionFrames(long multipleCollisionFrames) {
        this.multipleCollisionFrames = multipleCollisionFrames;
    }

    public static final String SQE_TEST_ERRORS = "sqeTestErrors";
    public long getSqeTestErrors() {
        return sqeTestErrors;
    }

    public void setSqeTestErrors(long sqeTestErrors) {
        this.sqeTestErrors = sqeTestErrors;
    }

    public static final String DEFERRED_TRANSMISSIONS = "deferredTransmissions";
    public long getDeferredTransmissions() {
        return deferredTransmissions;
    }

    public void setDeferredTransmissions(long deferredTransmissions) {
        this.deferredTransmissions = deferredTransmissions;
    }

    public static final String LATE_COLLISIONS = "lateCollisions";
    public long getLateCollisions() {
        return lateCollisions;
    }

    public void setLateCollisions(long lateCollisions) {
        this.lateCollisions = lateCollisions;
    }

    public static final String EXCESSIVE_COLLISIONS = "excessiveCollisions";
    public long getExcessiveCollisions() {
        return excessiveCollisions;
    }

    public void setExcessiveCollisions(long excessiveCollisions) {
        this.excessiveCollisions = excessiveCollisions;
    }

    public static final String INTERNAL_MAC_TRANSMIT_ERRORS = "internalMacTransmitErrors";
    public long getInternalMacTransmitErrors() {
        return internalMacTransmitErrors;
    }

    public void setInternalMacTransmitErrors(long internalMacTransmitErrors) {
        this.internalMacTransmitErrors = internalMacTransmitErrors;
    }

    public static final String CARRIER_SENSE_ERRORS = "carrierSenseErrors";
    public long getCarrierSenseErrors() {
        return carrierSenseErrors;
    }

    public void setCarrierSenseErrors(long carrierSenseErrors) {
        this.carrierSenseErrors = carrierSenseErrors;
    }

    public static final String FRAME_TOO_LONGS = "frameTooLongs";
    public long getFrameTooLongs() {
        return frameTooLongs;
    }

    public void setFrameTooLongs(long frameTooLongs) {
        this.frameTooLongs = frameTooLongs;
    }

    public static final String INTERNAL_MAC_RECEIVE_ERRORS = "internalMacReceiveErrors";
    public long getInternalMacReceiveErrors() {
        return internalMacReceiveErrors;
    }

    public void setInternalMacReceiveErrors(long internalMacReceiveErrors) {
        this.internalMacReceiveErrors = internalMacReceiveErrors;
    }

    @Override
    public void propagatePartitionMask(PartitionMask partitionMask) 
            throws InternalException, ObjectNotFoundException, ValidationException {
        // The superclass step runs before this record's own mask is set.
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        // The record is saved after its mask is set; unlike the port, it has no child collections,
        // so propagation ends here.
        PortDot3StatsCG portDot3Stats = (PortDot3StatsCG) ObjectManager.getInstance().saveObject(this);
    }

    @Override
    public String getObjectName() {
        // Builds "PortDot3Stats " + device address + "/" + port number; with device address A and
        // port 3 the result is "PortDot3Stats A/3".
        StringBuilder sb = new StringBuilder();
        sb.append("PortDot3Stats ");
        sb.append(getDeviceIpAddress());
        // The slash and port number are joined into one string before the append.
        sb.append("/" + getPortNumber());
        return sb.toString();
    }
}

/*
 * Holds a rail drawn on a floor map, parented to its ServiceDomain: its points as a serialized
 * float[][] and the snap width around it. The copy constructor copies both, as ServiceDomain does
 * when it clones a domain. getObjectName labels the rail by class name and id.
 */
package com.cisco.server.managedobjects.servicedomain;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public class Rail extends ManagedObject {

    public static final String CLASSNAME = "Rail";

    public Rail() {
    }

    /**
     * Copies the attributes of the given Rail; the copy has no identity, parent or partition mask
     * of its own yet.
     */
    public Rail(Rail original) {
        setRailPoints(original.getRailPoints());
        setSnapWidth(original.getSnapWidth());
    }

    protected byte[] railPoints = null;
    protected float snapWidth = 0;

    public static final String RAIL_POINTS = "railPoints";
    public static final String SNAP_WIDTH = "snapWidth";

    public byte[] getRailPoints() {
        return railPoints;
    }

    public void setRailPoints(byte[] railPoints) {
        this.railPoints = railPoints;
    }

    public float getSnapWidth() {
        return snapWidth;
    }

    public void setSnapWidth(float snapWidth) {
        this.snapWidth = snapWidth;
    }

    @Override
    public Class<?> getEntityClass() {
        return Rail.class;
    }

    @Override
    public String getObjectName() {
        return CLASSNAME + " " + getObjectId();
    }

    @Override
    public void propagatePartitionMask(PartitionMask partitionMask)
            throws InternalException, ObjectNotFoundException, ValidationException {
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        ObjectManager.getInstance().saveObject(this);
    }
}

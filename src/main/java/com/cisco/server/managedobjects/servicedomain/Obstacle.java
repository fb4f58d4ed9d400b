/*
 * Holds an obstacle drawn on a floor map, parented to its ServiceDomain: its end points as a
 * serialized float[][] and its attenuation type (type 1 obstacles are passed on to the location
 * server). The copy constructor copies both, as ServiceDomain does when it clones a domain.
 * getObjectName labels the obstacle by class name and id.
 */
package com.cisco.server.managedobjects.servicedomain;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public class Obstacle extends ManagedObject {

    public static final String CLASSNAME = "Obstacle";

    public Obstacle() {
    }

    /**
     * Copies the attributes of the given Obstacle; the copy has no identity, parent or partition mask
     * of its own yet.
     */
    public Obstacle(Obstacle original) {
        setObstaclePoints(original.getObstaclePoints());
        setAttenuationType(original.getAttenuationType());
    }

    protected byte[] obstaclePoints = null;
    protected int attenuationType = 0;

    public static final String OBSTACLE_POINTS = "obstaclePoints";
    public static final String ATTENUATION_TYPE = "attenuationType";

    public byte[] getObstaclePoints() {
        return obstaclePoints;
    }

    public void setObstaclePoints(byte[] obstaclePoints) {
        this.obstaclePoints = obstaclePoints;
    }

    public int getAttenuationType() {
        return attenuationType;
    }

    public void setAttenuationType(int attenuationType) {
        this.attenuationType = attenuationType;
    }

    @Override
    public Class<?> getEntityClass() {
        return Obstacle.class;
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

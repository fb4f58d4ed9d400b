/*
 * Holds a named marker placed on a map, parented to its ServiceDomain: its name and its x/y
 * position on the map. The copy constructor copies the name and position, as ServiceDomain does
 * when it clones a domain. getObjectName labels the marker by its name.
 */
package com.cisco.server.managedobjects.servicedomain;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public class Marker extends ManagedObject {

    public static final String CLASSNAME = "Marker";

    public Marker() {
    }

    /**
     * Copies the attributes of the given Marker; the copy has no identity, parent or partition mask
     * of its own yet.
     */
    public Marker(Marker original) {
        setMarkerName(original.getMarkerName());
        setXlocation(original.getXlocation());
        setYlocation(original.getYlocation());
    }

    protected String markerName = null;
    protected float xlocation = 0;
    protected float ylocation = 0;

    public static final String MARKER_NAME = "markerName";
    public static final String XLOCATION = "xlocation";
    public static final String YLOCATION = "ylocation";

    public String getMarkerName() {
        return markerName;
    }

    public void setMarkerName(String markerName) {
        this.markerName = markerName;
    }

    public float getXlocation() {
        return xlocation;
    }

    public void setXlocation(float xlocation) {
        this.xlocation = xlocation;
    }

    public float getYlocation() {
        return ylocation;
    }

    public void setYlocation(float ylocation) {
        this.ylocation = ylocation;
    }

    @Override
    public Class<?> getEntityClass() {
        return Marker.class;
    }

    @Override
    public String getObjectName() {
        return CLASSNAME + " " + getMarkerName();
    }

    @Override
    public void propagatePartitionMask(PartitionMask partitionMask)
            throws InternalException, ObjectNotFoundException, ValidationException {
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        ObjectManager.getInstance().saveObject(this);
    }
}

/*
 * Holds a GPS marker of a map: a point of the map (x/y) with its latitude and longitude, and the
 * ServiceDomain it belongs to. getObjectName labels the marker by class name and id.
 */
package com.cisco.server.managedobjects.servicedomain;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public class GpsMarker extends ManagedObject {

    /**
     * Prefix used by getObjectName, so an object id of 42 gives "GpsMarker 42".
     */
    public static final String CLASSNAME = "GpsMarker";

    /**
     * Map coordinates are floats while latitude and longitude are doubles; all four start at 0 and
     * no range check is made on either pair.
     */
    protected float xlocation = 0;
    protected float ylocation = 0;
    protected double latitude = 0;
    protected double longitude = 0;

    /**
     * Attribute-name constants that repeat the field names.
     */
    public static final String XLOCATION = "xlocation";
    public static final String YLOCATION = "ylocation";
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";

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

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public Class<?> getEntityClass() {
        // Returns the class literal rather than getClass(), so a subclass still reports GpsMarker.
        return GpsMarker.class;
    }

    @Override
    public String getObjectName() {
        return CLASSNAME + " " + getObjectId();
    }

    @Override
    public void propagatePartitionMask(PartitionMask partitionMask)
            throws InternalException, ObjectNotFoundException, ValidationException {
        // After the superclass step, the marker takes the same mask and is saved at once through
        // ObjectManager, so each call writes to storage.
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        ObjectManager.getInstance().saveObject(this);
    }

    /**
     * The map this marker belongs to.
     */
    protected ServiceDomain lazyServiceDomain;

    /**
     * Names the lazy field; getServiceDomain dereferences "serviceDomain" instead.
     */
    public static final String SERVICE_DOMAIN = "lazyServiceDomain";

    public ServiceDomain getLazyServiceDomain() {
        return lazyServiceDomain;
    }

    public void setLazyServiceDomain(ServiceDomain serviceDomain) {
        this.lazyServiceDomain = serviceDomain;
    }

    public ServiceDomain getServiceDomain() {
        // Detached markers resolve the domain through dereferenceObject by name; attached ones
        // return the field as it is, possibly null.
        return (isDetached()) ? (ServiceDomain) dereferenceObject("serviceDomain") : getLazyServiceDomain();
    }

    public void setServiceDomain(ServiceDomain serviceDomain) {
        setLazyServiceDomain(serviceDomain);
    }
}

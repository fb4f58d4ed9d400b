/*
 * Holds one Spectrum Expert (SE) sensor known to the server: its host name and IP address, with the
 * interfering devices it reports (InterferingDevice) and the access points it detects (DetectedAP)
 * as lazy one-to-many lists. getObjectName labels the SE by its host name. propagatePartitionMask
 * passes the mask up through the superclass, stores it on this object and saves it through
 * ObjectManager.
 */
package com.cisco.server.managedobjects.spectrum;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract base whose concrete entity is SpectrumExpert, as getEntityClass reports; ManagedObject
 * supplies the bean-only and detached checks and the dereferenceCollection call that the list
 * getters use.
 */
public abstract class SpectrumExpertCG extends ManagedObject {

    public static final String CLASSNAME = "SpectrumExpert";

    protected String seHostName = null;
    protected String seIpAddress = null;
    /**
     * Null until set, or until getInterferingDevices finds no list and stores an empty one here.
     */
    private List<ManagedObject> lazyInterferingDevices;
    private List<ManagedObject> lazyDetectedAPs;

    public static final String SE_HOST_NAME = "seHostName";
    public static final String SE_IP_ADDRESS = "seIpAddress";
    /**
     * The two collection constants name the lazy fields, while the getters pass
     * "interferingDevices" and "detectedAPs" to dereferenceCollection.
     */
    public static final String INTERFERING_DEVICES = "lazyInterferingDevices";
    public static final String DETECTED_APS = "lazyDetectedAPs";

    public String getSeHostName() {
        return seHostName;
    }

    public void setSeHostName(String seHostName) {
        this.seHostName = seHostName;
    }

    public String getSeIpAddress() {
        return seIpAddress;
    }

    public void setSeIpAddress(String seIpAddress) {
        this.seIpAddress = seIpAddress;
    }

    /**
     * Returns the raw field, which may be null; unlike getInterferingDevices it never
     * dereferences.
     */
    public List<ManagedObject> getLazyInterferingDevices() {
        return lazyInterferingDevices;
    }

    public void setLazyInterferingDevices(List<ManagedObject> value) {
        this.lazyInterferingDevices = value;
    }

    /**
     * Return the collection of one-to-many objects for collection 'InterferingDevices'
     **/
    public List<ManagedObject> getInterferingDevices() {
        List<ManagedObject> result = null;
        // A persisted object that is detached resolves the collection through
        // dereferenceCollection; a bean-only object, or one that is not detached, reads the lazy
        // field directly.
        if (!isBeanOnly() && isDetached())
            result = (List<ManagedObject>) dereferenceCollection("interferingDevices");
        else
            result = getLazyInterferingDevices();
        // A null from either branch becomes a new empty list stored in the lazy field, so callers
        // never get null and later adds reach the stored list; a non-null dereferenced list is
        // returned without being stored.
        if (result == null) {
            result = new ArrayList<ManagedObject>();
            setLazyInterferingDevices(result);
        }
        return result;
    }

    public void setInterferingDevices(List<ManagedObject> value) {
        setLazyInterferingDevices(value);
    }

    /**
     * Goes through getInterferingDevices, so it acts on whichever list that getter returns;
     * ArrayList keeps duplicates, and removeFromInterferingDevices drops only the first equal
     * element.
     */
    public void addToInterferingDevices(ManagedObject obj) {
        getInterferingDevices().add(obj);
    }

    public void removeFromInterferingDevices(ManagedObject obj) {
        getInterferingDevices().remove(obj);
    }

    public List<ManagedObject> getLazyDetectedAPs() {
        return lazyDetectedAPs;
    }

    public void setLazyDetectedAPs(List<ManagedObject> value) {
        this.lazyDetectedAPs = value;
    }

    /**
     * Return the collection of one-to-many objects for collection 'DetectedAPs'
     **/
    public List<ManagedObject> getDetectedAPs() {
        // Same lookup as getInterferingDevices, using "detectedAPs" and the lazy detected AP
        // field.
        List<ManagedObject> result = null;
        if (!isBeanOnly() && isDetached())
            result = (List<ManagedObject>) dereferenceCollection("detectedAPs");
        else
            result = getLazyDetectedAPs();
        if (result == null) {
            result = new ArrayList<ManagedObject>();
            setLazyDetectedAPs(result);
        }
        return result;
    }

    public void setDetectedAPs(List<ManagedObject> value) {
        setLazyDetectedAPs(value);
    }

    public void addToDetectedAPs(ManagedObject obj) {
        getDetectedAPs().add(obj);
    }

    public void removeFromDetectedAPs(ManagedObject obj) {
        getDetectedAPs().remove(obj);
    }
    @Override
    public Class<?> getEntityClass() {
        return SpectrumExpert.class;
    }

    @Override
    public String getObjectName() {
        // With no host name set, this reads "Spectrum Expert null".
        return "Spectrum Expert " + getSeHostName();
    }

    @Override
    public void propagatePartitionMask(PartitionMask partitionMask)
            throws InternalException, ObjectNotFoundException, ValidationException {
        // If the superclass step throws, the mask is neither set here nor saved.
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        ObjectManager.getInstance().saveObject(this);
    }
}

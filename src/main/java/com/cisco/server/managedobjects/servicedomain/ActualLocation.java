/*
 * Holds one test point of a location accuracy test: the MAC address of the tested client, its
 * actual x/y position, and the 90th percentile accuracy found when the test is analysed. It
 * belongs to its AccuracyTest (associatedTest), and the locations computed for it are a lazy one-
 * to-many list. getObjectName labels the point by MAC address.
 */
package com.cisco.server.managedobjects.servicedomain;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

import java.util.ArrayList;
import java.util.List;

public class ActualLocation extends ManagedObject {

    /**
     * Prefix used by getObjectName, so MAC "aa" gives "ActualLocation aa" and a null MAC gives
     * "ActualLocation null".
     */
    public static final String CLASSNAME = "ActualLocation";

    protected String macAddress = null;
    protected float locationX = 0;
    protected float locationY = 0;
    protected float accuracy90 = 0;
    /**
     * Backing list for getComputedLocations; it stays null until that getter first runs and stores
     * an empty list in it.
     */
    private List<ManagedObject> lazyComputedLocations;

    /**
     * Attribute-name constants that repeat the field names; COMPUTED_LOCATIONS names the lazy
     * backing field, not the "computedLocations" name that getComputedLocations dereferences.
     */
    public static final String MAC_ADDRESS = "macAddress";
    public static final String LOCATION_X = "locationX";
    public static final String LOCATION_Y = "locationY";
    public static final String ACCURACY90 = "accuracy90";
    public static final String COMPUTED_LOCATIONS = "lazyComputedLocations";

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public float getLocationX() {
        return locationX;
    }

    public void setLocationX(float locationX) {
        this.locationX = locationX;
    }

    public float getLocationY() {
        return locationY;
    }

    public void setLocationY(float locationY) {
        this.locationY = locationY;
    }

    public float getAccuracy90() {
        return accuracy90;
    }

    public void setAccuracy90(float accuracy90) {
        this.accuracy90 = accuracy90;
    }

    public List<ManagedObject> getLazyComputedLocations() {
        return lazyComputedLocations;
    }

    public void setLazyComputedLocations(List<ManagedObject> value) {
        this.lazyComputedLocations = value;
    }

    /**
     * Return the collection of one-to-many objects for collection 'ComputedLocations'
     **/
    public List<ManagedObject> getComputedLocations() {
        // A detached object that is not bean-only loads the list through dereferenceCollection by
        // name; in every other case the in-memory field is used.
        List<ManagedObject> result = null;
        if (!isBeanOnly() && isDetached())
            result = (List<ManagedObject>) dereferenceCollection("computedLocations");
        else
            result = getLazyComputedLocations();
        // A null from either path is replaced by a new empty list that is also stored in the
        // field, so callers never receive null.
        if (result == null) {
            result = new ArrayList<ManagedObject>();
            setLazyComputedLocations(result);
        }
        return result;
    }

    /**
     * Stores the given reference without copying it; a null here turns into an empty list on the
     * next read.
     */
    public void setComputedLocations(List<ManagedObject> value) {
        setLazyComputedLocations(value);
    }

    /**
     * Adds to whichever list getComputedLocations returns, including a freshly created empty one.
     */
    public void addToComputedLocations(ManagedObject obj) {
        getComputedLocations().add(obj);
    }

    /**
     * Removes the first element equal to obj; an absent object leaves the list unchanged.
     */
    public void removeFromComputedLocations(ManagedObject obj) {
        getComputedLocations().remove(obj);
    }

    @Override
    public Class<?> getEntityClass() {
        // Returns the class literal rather than getClass(), so a subclass still reports
        // ActualLocation.
        return ActualLocation.class;
    }

    @Override
    public String getObjectName() {
        return CLASSNAME + " " + getMacAddress();
    }

    @Override
    public void propagatePartitionMask(PartitionMask partitionMask)
            throws InternalException, ObjectNotFoundException, ValidationException {
        // The superclass propagates first, then this point takes the same mask and is saved
        // through ObjectManager, so every call writes to storage, even when the mask is unchanged.
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        ObjectManager.getInstance().saveObject(this);
    }

    /**
     * The accuracy test this point belongs to (stored in associatedTestId).
     */
    protected AccuracyTest lazyAssociatedTest;

    /**
     * Names the lazy field, while getAssociatedTest dereferences "associatedTest" instead.
     */
    public static final String ASSOCIATED_TEST = "lazyAssociatedTest";

    public AccuracyTest getLazyAssociatedTest() {
        return lazyAssociatedTest;
    }

    public void setLazyAssociatedTest(AccuracyTest associatedTest) {
        this.lazyAssociatedTest = associatedTest;
    }

    public AccuracyTest getAssociatedTest() {
        // Detached objects resolve the test through dereferenceObject by name; attached ones
        // return the field as it is, which may be null.
        return (isDetached()) ? (AccuracyTest) dereferenceObject("associatedTest") : getLazyAssociatedTest();
    }

    public void setAssociatedTest(AccuracyTest associatedTest) {
        setLazyAssociatedTest(associatedTest);
    }
}

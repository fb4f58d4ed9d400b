/*
 * Holds a mesh access point that other mesh access points hear as a neighbour but that no
 * controller knows (stranded), keyed by its MAC address: when it was first and last seen, its
 * state, and the access points that detect it (LradMeshStrandedDetectingAp) as a lazy one-to-many
 * list. getObjectName labels the access point by its MAC address.
 */
package com.cisco.server.managedobjects.lrad;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Persisted managed object; getEntityClass, getObjectName and propagatePartitionMask replace the
 * ManagedObject behaviour, while the accessors just read and write the fields.
 */
public class LradMeshStrandedAp extends ManagedObject {

    public static final String CLASSNAME = "LradMeshStrandedAp";

    protected String macAddress = null;
    protected long firstSeen = 0;
    protected long lastSeen = 0;
    protected int state = 0;
    private List<ManagedObject> lazyLradMeshStrandedDetectingAps;

    public static final String MAC_ADDRESS = "macAddress";
    public static final String FIRST_SEEN = "firstSeen";
    public static final String LAST_SEEN = "lastSeen";
    public static final String STATE = "state";
    /**
     * The value names the lazy field, not the association name lradMeshStrandedDetectingAps that
     * getLradMeshStrandedDetectingAps passes to dereferenceCollection.
     */
    public static final String LRAD_MESH_STRANDED_DETECTING_APS = "lazyLradMeshStrandedDetectingAps";

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public long getFirstSeen() {
        return firstSeen;
    }

    public void setFirstSeen(long firstSeen) {
        this.firstSeen = firstSeen;
    }

    public long getLastSeen() {
        return lastSeen;
    }

    public void setLastSeen(long lastSeen) {
        this.lastSeen = lastSeen;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Returns the raw field, which can be null; getLradMeshStrandedDetectingAps is the accessor
     * that never hands back null.
     */
    public List<ManagedObject> getLazyLradMeshStrandedDetectingAps() {
        return lazyLradMeshStrandedDetectingAps;
    }

    public void setLazyLradMeshStrandedDetectingAps(List<ManagedObject> value) {
        this.lazyLradMeshStrandedDetectingAps = value;
    }

    /**
     * Return the collection of one-to-many objects for collection 'LradMeshStrandedDetectingAps'
     **/
    public List getLradMeshStrandedDetectingAps() {
        // Two sources: a detached object that is not bean-only fetches the list through
        // dereferenceCollection by association name, and any other object reads the lazy field
        // directly.
        List<ManagedObject> result = null;
        if (!isBeanOnly() && isDetached())
            result = (List<ManagedObject>) dereferenceCollection("lradMeshStrandedDetectingAps");
        else
            result = getLazyLradMeshStrandedDetectingAps();
        // A null result becomes a new empty ArrayList stored in the lazy field, so later add and
        // remove calls find that same list; the detached branch stores it in the field too.
        if (result == null) {
            result = new ArrayList<ManagedObject>();
            setLazyLradMeshStrandedDetectingAps(result);
        }
        return result;
    }

    /**
     * Only replaces the lazy field; null is accepted and turned into an empty list by the next
     * call to the getter.
     */
    public void setLradMeshStrandedDetectingAps(List<ManagedObject> value) {
        setLazyLradMeshStrandedDetectingAps(value);
    }

    /**
     * Works on whatever list the getter returns, so a detached object adds to the dereferenced
     * list and an attached one to its lazy field.
     */
    public void addToLradMeshStrandedDetectingAps(ManagedObject obj) {
        getLradMeshStrandedDetectingAps().add(obj);
    }

    /**
     * List.remove(Object) matches by equals and drops only the first match; an object not in the
     * list leaves it unchanged.
     */
    public void removeFromLradMeshStrandedDetectingAps(ManagedObject obj) {
        getLradMeshStrandedDetectingAps().remove(obj);
    }

    @Override
    public Class<?> getEntityClass() {
        return LradMeshStrandedAp.class;
    }

    @Override
    public String getObjectName() {
        // With no MAC address set, the name reads "LradMeshStrandedAp null".
        return CLASSNAME + " " + getMacAddress();
    }

    @Override
    public void propagatePartitionMask(PartitionMask partitionMask)
            throws InternalException, ObjectNotFoundException, ValidationException {
        // Order matters: superclass propagation runs first, then the mask is set here, then
        // saveObject persists this object; an exception at any step skips the later ones.
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        ObjectManager.getInstance().saveObject(this);
    }
}

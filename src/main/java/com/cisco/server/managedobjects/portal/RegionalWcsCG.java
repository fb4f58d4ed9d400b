/*
 * Holds a regional server managed from the navigator: its name, IP address and service port, and
 * whether it is licensed, with the navigator partitions it is associated with and its monitor
 * snapshots (WcsMonitorInfo) as lazy one-to-many lists. The constant for each association names
 * its lazy field. propagatePartitionMask passes the mask up through the superclass, stores it on
 * this object and saves it through ObjectManager.
 */
package com.cisco.server.managedobjects.portal;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract, so instances come from subclasses; getEntityClass reports RegionalWcs rather than this
 * class.
 */
public abstract class RegionalWcsCG extends ManagedObject {

    /**
     * Uses the name RegionalWcs, not the name of this abstract class.
     */
    public static final String CLASSNAME = "RegionalWcs";

    protected String name = null;
    protected String ipAddress = null;
    protected int portNumber = 0;
    protected boolean isWcsLicensed = false;
    /**
     * May be null until getAssociatedNavigatorPartitions fills it with an empty list.
     */
    private List<ManagedObject> lazyAssociatedNavigatorPartitions;
    /**
     * May be null until getWcsMonitorInfos fills it with an empty list.
     */
    private List<ManagedObject> lazyWcsMonitorInfos;

    public static final String NAME = "name";
    public static final String IP_ADDRESS = "ipAddress";
    public static final String PORT_NUMBER = "portNumber";
    public static final String IS_WCS_LICENSED = "isWcsLicensed";
    /**
     * Names the lazy field, while the getter passes associatedNavigatorPartitions to
     * dereferenceCollection.
     */
    public static final String ASSOCIATED_NAVIGATOR_PARTITIONS = "lazyAssociatedNavigatorPartitions";
    /**
     * Names the lazy field, while the getter passes wcsMonitorInfos to dereferenceCollection.
     */
    public static final String WCS_MONITOR_INFOS = "lazyWcsMonitorInfos";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public int getPortNumber() {
        return portNumber;
    }

    public void setPortNumber(int portNumber) {
        this.portNumber = portNumber;
    }

    public boolean getIsWcsLicensed() {
        return isWcsLicensed;
    }

    public void setIsWcsLicensed(boolean isWcsLicensed) {
        this.isWcsLicensed = isWcsLicensed;
    }

    /**
     * Returns the raw field, possibly null; getAssociatedNavigatorPartitions never returns null.
     */
    public List<ManagedObject> getLazyAssociatedNavigatorPartitions() {
        return lazyAssociatedNavigatorPartitions;
    }

    public void setLazyAssociatedNavigatorPartitions(List<ManagedObject> value) {
        this.lazyAssociatedNavigatorPartitions = value;
    }

    /**
     * Return the collection of one-to-many objects for collection 'AssociatedNavigatorPartitions'
     **/
    public List<ManagedObject> getAssociatedNavigatorPartitions() {
        List<ManagedObject> result = null;
        // A detached object that is not bean-only fetches the partitions through
        // dereferenceCollection; any other object reads the lazy field directly.
        if (!isBeanOnly() && isDetached())
            result = (List<ManagedObject>) dereferenceCollection("associatedNavigatorPartitions");
        else
            result = getLazyAssociatedNavigatorPartitions();
        // A null result becomes a new empty ArrayList kept in the lazy field, so repeated calls
        // and add or remove share one list; this also happens on the detached branch.
        if (result == null) {
            result = new ArrayList<ManagedObject>();
            setLazyAssociatedNavigatorPartitions(result);
        }
        return result;
    }

    /**
     * Sets only the lazy field; a null value is replaced with an empty list by the next getter
     * call.
     */
    public void setAssociatedNavigatorPartitions(List<ManagedObject> value) {
        setLazyAssociatedNavigatorPartitions(value);
    }

    /**
     * Adds to the list the getter returns, dereferenced or lazy depending on the detached state.
     */
    public void addToAssociatedNavigatorPartitions(ManagedObject obj) {
        getAssociatedNavigatorPartitions().add(obj);
    }

    /**
     * Drops the first element equal to obj; an absent object leaves the list unchanged.
     */
    public void removeFromAssociatedNavigatorPartitions(ManagedObject obj) {
        getAssociatedNavigatorPartitions().remove(obj);
    }

    /**
     * Returns the raw field, possibly null; getWcsMonitorInfos never returns null.
     */
    public List<ManagedObject> getLazyWcsMonitorInfos() {
        return lazyWcsMonitorInfos;
    }

    public void setLazyWcsMonitorInfos(List<ManagedObject> value) {
        this.lazyWcsMonitorInfos = value;
    }

    /**
     * Return the collection of one-to-many objects for collection 'WcsMonitorInfos'
     **/
    public List<ManagedObject> getWcsMonitorInfos() {
        List<ManagedObject> result = null;
        // Same two-way choice as for the partitions: dereferenceCollection for a detached object
        // that is not bean-only, the lazy field otherwise.
        if (!isBeanOnly() && isDetached())
            result = (List<ManagedObject>) dereferenceCollection("wcsMonitorInfos");
        else
            result = getLazyWcsMonitorInfos();
        // A null result is replaced with an empty ArrayList saved in the lazy field, so the caller
        // and later calls share it.
        if (result == null) {
            result = new ArrayList<ManagedObject>();
            setLazyWcsMonitorInfos(result);
        }
        return result;
    }

    /**
     * Sets only the lazy field; null becomes an empty list on the next getter call.
     */
    public void setWcsMonitorInfos(List<ManagedObject> value) {
        setLazyWcsMonitorInfos(value);
    }

    /**
     * Adds to the list returned by getWcsMonitorInfos, so the detached state decides which list
     * changes.
     */
    public void addToWcsMonitorInfos(ManagedObject obj) {
        getWcsMonitorInfos().add(obj);
    }

    /**
     * Drops the first element equal to obj; an absent object changes nothing.
     */
    public void removeFromWcsMonitorInfos(ManagedObject obj) {
        getWcsMonitorInfos().remove(obj);
    }
    @Override
    public Class<?> getEntityClass() {
        // Reports the concrete RegionalWcs class rather than this abstract class, so every
        // subclass instance reports the same entity class.
        return RegionalWcs.class;
    }

    @Override
    public void propagatePartitionMask(PartitionMask partitionMask)
            throws InternalException, ObjectNotFoundException, ValidationException {
        // Superclass propagation runs first, then the mask is stored here and saveObject persists
        // this object; an exception stops the later steps.
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        ObjectManager.getInstance().saveObject(this);
    }
}

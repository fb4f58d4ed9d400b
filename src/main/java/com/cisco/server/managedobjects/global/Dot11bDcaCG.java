/*
 * Holds a device's list of DCA config objects plus two channel strings, and saves itself through
 * ObjectManager when a partition mask is pushed down. getDCAConfigs feeds the add and remove
 * helpers. It reads a named collection when the object is detached and this object's field
 * otherwise, and it creates an empty list when either gives null.
 */
package com.cisco.server.managedobjects.global;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

import java.util.ArrayList;
import java.util.List;

public abstract class Dot11bDcaCG extends DeviceObject {

    public static final String CLASSNAME = "Dot11bDca";
    /**
     * Null until it is set or until getDCAConfigs creates it.
     */
    protected List<ManagedObject> lazyDCAConfigs;
    protected String dot11bDcaChannelStr = null;
    protected String dcaChannelStr = null;
    public static final String D_CACONFIGS = "lazyDCAConfigs";
    public static final String DOT11B_DCA_CHANNEL_STR = "dot11bDcaChannelStr";
    public static final String DCA_CHANNEL_STR = "dcaChannelStr";

    public Class<?> getEntityClass() {
        return com.cisco.server.managedobjects.global.Dot11bDca.class;
    }

    public List<ManagedObject> getLazyDCAConfigs() {
        return lazyDCAConfigs;
    }

    public void setLazyDCAConfigs(List<ManagedObject> lazyDCAConfigs) {
        this.lazyDCAConfigs = lazyDCAConfigs;
    }

    public List<ManagedObject> getDCAConfigs() {
        // When detached, the list comes from the collection named dCAConfigs. A list passed to
        // setDCAConfigs therefore shows here only while the object is attached.
        List<ManagedObject> DCAConfigs = isDetached() ? dereferenceCollection("dCAConfigs")
                                                      : getLazyDCAConfigs();
        // A null from either source becomes a new empty list, which is stored in the field so that
        // later calls share it.
        if (DCAConfigs == null) {
            DCAConfigs = new ArrayList<ManagedObject>();
            setLazyDCAConfigs(DCAConfigs);
        }

        return DCAConfigs;
    }

    public void setDCAConfigs(List<ManagedObject> DCAConfigs) {
        setLazyDCAConfigs(DCAConfigs);
    }

    public void addToDCAConfigs(ManagedObject managedObject) {
        List<ManagedObject> DCAConfigs = getDCAConfigs();
        // There is no duplicate check, so the same object can be added twice.
        DCAConfigs.add(managedObject);
    }

    public void removeFromDCAConfigs(ManagedObject managedObject) {
        List<ManagedObject> DCAConfigs = getDCAConfigs();
        // Removes only the first equal element and does nothing when none matches.
        DCAConfigs.remove(managedObject);
    }

    public String getDot11bDcaChannelStr() {
        return this.dot11bDcaChannelStr;
    }

    public void setDot11bDcaChannelStr(String dot11bDcaChannelStr) {
        this.dot11bDcaChannelStr = dot11bDcaChannelStr;
    }

    public String getDcaChannelStr() {
        return this.dcaChannelStr;
    }

    public void setDcaChannelStr(String dcaChannelStr) {
        this.dcaChannelStr = dcaChannelStr;
    }

   /**
     * Propagates the partition mask through the superclass, attaches it to this object and saves this object.
     */
    public void propagatePartitionMask(PartitionMask mask) throws InternalException, ObjectNotFoundException, ValidationException {
        // The mask is set on this object before the save, so the stored copy carries it.
        super.propagatePartitionMask(mask);
        setPartitionMask(mask);
        Dot11bDcaCG thisInstance = (Dot11bDcaCG) ObjectManager.getInstance().saveObject(this);
    }

    public String getObjectName()
    {
        // Gives the class name, a space, then the device IP address.
        StringBuilder objectNameBuilder = new StringBuilder();
        objectNameBuilder.append(CLASSNAME);
        objectNameBuilder.append(" ");
        objectNameBuilder.append(getDeviceIpAddress());
        return objectNameBuilder.toString();
    }
}

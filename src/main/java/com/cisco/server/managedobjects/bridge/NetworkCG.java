/*
 * Represents a named network with an address and netmask that holds a list of switches and reports
 * a status. The switch list comes from the lazily held field when the object is attached and
 * through dereferenceCollection when it is detached. Every list accessor goes through getSwitchs,
 * so callers never receive null. Propagating a partition mask saves the network and then asks each
 * child Switch to recompute and propagate its own mask, so a change cascades down the hierarchy.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ManagedObjectStatus;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.services.ConfigurationService;

import java.util.ArrayList;
import java.util.List;

public abstract class NetworkCG extends ManagedObject implements ManagedObjectStatus {

    public static final String CLASSNAME = "Network";
    /**
     * The name limit is only declared: setNetworkName stores any string.
     */
    public static final int MAX_LENGTH_NETWORK_NAME = 40;
    public static final String DEFAULT_IP_ADDRESS = "0.0.0.0";
    public static final String DEFAULT_NETMASK = "0.0.0.0";

    public Class<?>  getEntityClass() { return Network.class; }

    private List<ManagedObject> lazySwitchs;

    protected String networkName = null;
    protected String ipAddress = "0.0.0.0";
    protected String netmask = "0.0.0.0";
    /**
     * This is the initial status reported through ManagedObjectStatus until setStatus is called.
     */
    protected int status = 5;

    public static final String SWITCHS = "lazySwitchs";
    public static final String NETWORK_NAME = "networkName";
    public static final String IP_ADDRESS = "ipAddress";
    public static final String NETMASK = "netmask";

    public NetworkCG()
    {
    } //lint !e1541

    public List<ManagedObject> getLazySwitchs() { return lazySwitchs; }
    public void setLazySwitchs(List<ManagedObject> value) { lazySwitchs = value; }

    public List<ManagedObject> getSwitchs() {
        // When the object is detached the list comes from dereferenceCollection; otherwise it
        // comes from the lazy field.
        List<ManagedObject> x = isDetached()?
                                        dereferenceCollection("Switchs"):
                                        getLazySwitchs();
        // A missing list is replaced by a new empty one stored in the lazy field, so later calls
        // and the add and remove methods work on that same list.
        if (x == null) {
            x = new ArrayList<ManagedObject>();
            setLazySwitchs(x);
        }
        return x;
    }
    public void setSwitchs(List<ManagedObject> value) {
        setLazySwitchs(value);
    }
    public void addToSwitchs(ManagedObject deviceobj) {
        getSwitchs().add(deviceobj);
    }
    public void removeFromSwitchs(ManagedObject deviceobj) {
        getSwitchs().remove(deviceobj);
    }

    public String getNetworkName() { return networkName; }
    public void setNetworkName(String value) { networkName = value; }

    public String getIpAddress() { return ipAddress; }
    public void setIpAddress(String value) { ipAddress = value; }

    public String getNetmask() { return netmask; }
    public void setNetmask(String value) { netmask = value; }

    public void propagatePartitionMask(PartitionMask PartitionMaskGroup)
    throws InternalException, ObjectNotFoundException,
           ValidationException
    {
        super.propagatePartitionMask(PartitionMaskGroup);
        setPartitionMask(PartitionMaskGroup);
        // Children are looked up for the object returned by saveObject, after the new mask has
        // been stored.
        NetworkCG newobj = (NetworkCG) ObjectManager.getInstance().saveObject(this);
        ConfigurationService cfgSvc = ConfigurationService.getInstance();
        java.util.List setofObjs = null;
        java.util.Iterator iterator = null;

        setofObjs = cfgSvc.getChildrenObjects(newobj, Switch.class);
        for (iterator = setofObjs.iterator(); iterator.hasNext(); ) {
            Switch obj = (Switch) iterator.next();
            // Each switch computes its own mask rather than receiving this network's mask
            // directly.
            obj.computeAndPropagatePartitionMask();
        }
    }

    /**
     * Get Object Name from this object
     *
     * @return String
     */
    public String getObjectName()
    {
        StringBuilder sbuf = new StringBuilder();

        sbuf.append("Network ");
        // A null name is appended as the text "null", giving "Network null".
        sbuf.append(getNetworkName());

        return sbuf.toString();
    }

    /** 
     *  This method is from ManagedObjectStatus interface.
     */
    public int getStatus() { return status; }

    /**
     *  This method is from ManagedObjectStatus interface.
     */
    public void setStatus(int value) { status = value; }
}

/*
 * Maps a WLAN id to a VLAN id for one access point, identified by MAC address; both ids start at
 * 0. The display name combines the MAC address and the WLAN id. When the partition mask
 * propagates, the superclass acts first, then the mask is set here and this object is saved.
 */
package com.cisco.server.managedobjects.lrad;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class HreapApVlanNameIdCG extends DeviceObject {
    public static final String CLASSNAME = "HreapApVlanNameId";

    /**
     * The MAC address and WLAN id together form the display name. The VLAN id is the value stored
     * for that pair.
     */
    protected String macAddress = null;
    protected int reapApWlanId = 0;
    protected int reapApVlanId = 0;

    public static final String MAC_ADDRESS = "macAddress";
    public static final String REAP_AP_WLAN_ID = "reapApWlanId";
    public static final String REAP_AP_VLAN_ID = "reapApVlanId";

    public Class<?> getEntityClass() {
        return HreapApVlanNameId.class;
    }

    public String getMacAddress() {
        return macAddress;
    }
    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }
    public int getReapApWlanId() {
        return reapApWlanId;
    }
    public void setReapApWlanId(int reapApWlanId) {
        this.reapApWlanId = reapApWlanId;
    }
    public int getReapApVlanId() {
        return reapApVlanId;
    }
    public void setReapApVlanId(int reapApVlanId) {
        this.reapApVlanId = reapApVlanId;
    }

    /**
     * The same order as the other records: the superclass acts, then the mask is set here before
     * saveObject, so the save carries it.
     */
    public void propagatePartitionMask(PartitionMask partitionMask) throws InternalException, ObjectNotFoundException, ValidationException {
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        HreapApVlanNameIdCG hreapapvlannameid = (HreapApVlanNameIdCG) ObjectManager.getInstance().saveObject(this);
    }

    /**
     * For example, MAC aa:bb with WLAN id 3 gives "HreapApVlanNameId aa:bb/3"; a fresh object
     * gives "HreapApVlanNameId null/0".
     */
    public String getObjectName() {
        StringBuilder sb = new StringBuilder();
        sb.append("HreapApVlanNameId ");
        sb.append(getMacAddress());
        sb.append("/" + getReapApWlanId());
        return sb.toString();
    }

}

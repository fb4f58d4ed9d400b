/*
 * Stores one access point's native VLAN setting, keyed by MAC address: a VLAN id that starts at 0
 * and an enable flag that starts false. It builds a display name from the MAC address. When the
 * partition mask propagates, the superclass acts first, then the mask is set here and this object
 * is saved.
 */
package com.cisco.server.managedobjects.lrad;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class HreapApNativeVlanCG extends DeviceObject {
    public static final String CLASSNAME = "HreapApNativeVlan";

    public static final boolean DEFAULT_REAP_AP_VLAN_ENABLE = false;

    protected String macAddress = null;
    protected int reapApNativeVlanId = 0;
    protected boolean reapApVlanEnable = DEFAULT_REAP_AP_VLAN_ENABLE;

    public static final String MAC_ADDRESS = "macAddress";
    public static final String REAP_AP_NATIVE_VLAN_ID = "reapApNativeVlanId";
    public static final String REAP_AP_VLAN_ENABLE = "reapApVlanEnable";

    public Class<?> getEntityClass() {
        return HreapApNativeVlan.class;
    }

    public String getMacAddress() {
        return macAddress;
    }
    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }
    public int getReapApNativeVlanId() {
        return reapApNativeVlanId;
    }
    public void setReapApNativeVlanId(int reapApNativeVlanId) {
        this.reapApNativeVlanId = reapApNativeVlanId;
    }
    public boolean getReapApVlanEnable() {
        return reapApVlanEnable;
    }
    public void setReapApVlanEnable(boolean reapApVlanEnable) {
        this.reapApVlanEnable = reapApVlanEnable;
    }

    /**
     * The superclass handles the mask first. The mask is then set on this object before
     * saveObject, so the save carries it.
     */
    public void propagatePartitionMask(PartitionMask partitionMask) throws InternalException, ObjectNotFoundException, ValidationException {
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        HreapApNativeVlanCG hreapapnativevlan = (HreapApNativeVlanCG) ObjectManager.getInstance().saveObject(this);
    }

    /**
     * Only the MAC address follows the label. For example, MAC aa:bb gives "HreapApNativeVlan
     * aa:bb", and a null MAC prints "null".
     */
    public String getObjectName() {
        StringBuilder sb = new StringBuilder();
        sb.append("HreapApNativeVlan ");
        sb.append(getMacAddress());
        return sb.toString();
    }

}

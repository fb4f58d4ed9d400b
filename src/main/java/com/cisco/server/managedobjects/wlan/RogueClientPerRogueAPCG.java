/*
 * Pairs a MAC address with a rogue client MAC address, as an abstract base whose getEntityClass
 * returns RogueClientPerRogueAP. propagatePartitionMask applies a mask through DeviceObject and
 * here, then saves via ObjectManager. getObjectName includes both MAC addresses, so each pair on a
 * device gets its own name.
 */
package com.cisco.server.managedobjects.wlan;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class RogueClientPerRogueAPCG extends DeviceObject {

    public static final String CLASSNAME = "RogueClientPerRogueAP";

    protected String macAddress = null;

    protected String rogueClientMacAddress = null;

    public static final String MAC_ADDRESS = "macAddress";

    public static final String ROGUE_CLIENT_MAC_ADDRESS = "rogueClientMacAddress";

    @Override
    public Class<?> getEntityClass() {
        return RogueClientPerRogueAP.class;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getRogueClientMacAddress() {
        return rogueClientMacAddress;
    }

    public void setRogueClientMacAddress(String rogueClientMacAddress) {
        this.rogueClientMacAddress = rogueClientMacAddress;
    }

    /**
     * The super call, then setPartitionMask, then the save, so the persisted object holds the new
     * mask.
     */
    @Override
    public void propagatePartitionMask(PartitionMask pm)
            throws InternalException, ObjectNotFoundException, ValidationException {
        super.propagatePartitionMask(pm);
        setPartitionMask(pm);
        RogueClientPerRogueAPCG rogueclientperrogueapcg = (RogueClientPerRogueAPCG) ObjectManager.getInstance().saveObject(this);
    }

    /**
     * The name is "RogueClientPerRogueAP <ip>/A/C" for MAC A and client MAC C, and a null field
     * prints as the text null.
     */
    @Override
    public String getObjectName() {
        StringBuilder builder = new StringBuilder();
        builder.append(CLASSNAME + " ");
        builder.append(this.getDeviceIpAddress());
        builder.append("/" + this.getMacAddress());
        builder.append("/" + this.getRogueClientMacAddress());
        return builder.toString();
    }
}

/*
 * Holds one channel interference record for an access point radio, identified by MAC address, slot
 * and channel number, together with power and utilization readings. The string constants give the
 * attribute names of those fields, and getEntityClass ties the record to the concrete
 * LradIfChannelInterference class.
 */
package com.cisco.server.managedobjects.lrad;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class LradIfChannelInterferenceCG extends DeviceObject {
    public static final String CLASSNAME = "LradIfChannelInterference";

    protected String macAddress  = null;
    protected int    slotId      = 0;
    protected int    channelNo   = 0;
    protected int    power       = 0;
    protected int    utilization = 0;

    public static final String MAC_ADDRESS  = "macAddress";
    public static final String SLOT_ID      = "slotId";
    public static final String CHANNEL_NO   = "channelNo";
    public static final String POWER        = "power";
    public static final String UTILIZATION  = "utilization";

    public Class<?> getEntityClass() { return LradIfChannelInterference.class; }

    public String getMacAddress() { return macAddress; }
    public void setMacAddress(String val) { macAddress = val; }

    public int getSlotId() { return slotId; }
    public void setSlotId(int val) { slotId = val; }

    public int getChannelNo() { return channelNo; }
    public void setChannelNo(int val) { channelNo = val; }

    public int getPower() { return power; }
    public void setPower(int val) { power = val; }

    public int getUtilization() { return utilization; }
    public void setUtilization(int val) { utilization = val; }

    /**
     * Applies the mask through the superclass first, sets it on this record, then saves the record
     * through ObjectManager so the new mask is stored.
     */
    public void propagatePartitionMask(PartitionMask mask) throws InternalException, ObjectNotFoundException, ValidationException {
        super.propagatePartitionMask(mask);
        setPartitionMask(mask);
        // Save updated object to database
        LradIfChannelInterferenceCG channelinterference = (LradIfChannelInterferenceCG)ObjectManager.getInstance().saveObject(this);
    }

    /**
     * Builds a name such as "LradIfChannelInterference <mac>/1/6" for slot 1 and channel 6; a null
     * MAC shows up as "null".
     */
    public String getObjectName() {
        StringBuilder strBuffer = new StringBuilder();
        strBuffer.append("LradIfChannelInterference ");
        strBuffer.append(getMacAddress());
        strBuffer.append("/"+getSlotId());
        strBuffer.append("/"+getChannelNo());
        return strBuffer.toString();
    }
}

/*
 * Holds one client sighting as reported by a detecting radio: client MAC, detecting radio MAC,
 * slot, radio type, channel, RSSI, SNR and last-heard time. It is an abstract base whose
 * getEntityClass names RogueClientAirespaceAP. Getters and setters store values as given.
 * propagatePartitionMask pushes a mask up to DeviceObject, sets it here and saves the object via
 * ObjectManager. getObjectName combines the device address, both MAC addresses and the slot.
 */
package com.cisco.server.managedobjects.wlan;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class RogueClientAirespaceAPCG extends DeviceObject {

    public static final String CLASSNAME = "RogueClientAirespaceAP";

    /**
     * These are the bounds for slotId, declared as long while slotId is an int, and setSlotId
     * stores its argument without comparing it to them.
     */
    public static final long MIN_SLOT_ID = 0;

    public static final long MAX_SLOT_ID = 2;

    /**
     * Radio type codes run from 1 to 3, so here the __COUNT of 3 equals the highest code, and the
     * default radioType of 0 matches none of them.
     */
    public static final int ENUM_RADIO_TYPE_802_11B = 1;

    public static final int ENUM_RADIO_TYPE_802_11A = 2;

    public static final int ENUM_RADIO_TYPE_UNKNOWN = 3;

    public static final int ENUM_RADIO_TYPE__COUNT = 3;

    protected String macAddress = null;

    protected String detectingLradMacAddress = null;

    protected int slotId = 0;

    protected int radioType = 0;

    protected String lradName = null;

    protected int channelNumber = 0;

    protected int lradRssi = 0;

    /**
     * lastHeard is a String here, unlike the int field of the same name in RogueApDetectingLradCG,
     * so values cannot be copied between the two types unchanged.
     */
    protected String lastHeard = null;

    protected int lradSnr = 0;

    public static final String MAC_ADDRESS = "macAddress";

    public static final String DETECTING_LRAD_MAC_ADDRESS = "detectingLradMacAddress";

    public static final String SLOT_ID = "slotId";

    public static final String RADIO_TYPE = "radioType";

    public static final String LRAD_NAME = "lradName";

    public static final String CHANNEL_NUMBER = "channelNumber";

    public static final String LRAD_RSSI = "lradRssi";

    public static final String LAST_HEARD = "lastHeard";

    public static final String LRAD_SNR = "lradSnr";

    @Override
    public Class<?> getEntityClass() {
        return RogueClientAirespaceAP.class;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getDetectingLradMacAddress() {
        return detectingLradMacAddress;
    }

    public void setDetectingLradMacAddress(String detectingLradMacAddress) {
        this.detectingLradMacAddress = detectingLradMacAddress;
    }

    public int getSlotId() {
        return slotId;
    }

    public void setSlotId(int slotId) {
        this.slotId = slotId;
    }

    public int getRadioType() {
        return radioType;
    }

    public void setRadioType(int radioType) {
        this.radioType = radioType;
    }

    public String getLradName() {
        return lradName;
    }

    public void setLradName(String lradName) {
        this.lradName = lradName;
    }

    public int getChannelNumber() {
        return channelNumber;
    }

    public void setChannelNumber(int channelNumber) {
        this.channelNumber = channelNumber;
    }

    public int getLradRssi() {
        return lradRssi;
    }

    public void setLradRssi(int lradRssi) {
        this.lradRssi = lradRssi;
    }

    public String getLastHeard() {
        return lastHeard;
    }

    public void setLastHeard(String lastHeard) {
        this.lastHeard = lastHeard;
    }

    public int getLradSnr() {
        return lradSnr;
    }

    public void setLradSnr(int lradSnr) {
        this.lradSnr = lradSnr;
    }

    /**
     * The super call comes first, then the mask is set and the object is saved, so the stored copy
     * reflects pm. The declared exceptions pass straight to the caller.
     */
    @Override
    public void propagatePartitionMask(PartitionMask pm)
            throws InternalException, ObjectNotFoundException, ValidationException {
        super.propagatePartitionMask(pm);
        setPartitionMask(pm);
        RogueClientAirespaceAPCG rogueclientairespaceapcg = (RogueClientAirespaceAPCG) ObjectManager.getInstance().saveObject(this);
    }

    /**
     * The detecting MAC address and slotId are part of the name, so one client MAC heard on slots
     * 0 and 1 of radio L gives two names ending "/M/L/0" and "/M/L/1".
     */
    @Override
    public String getObjectName() {
        StringBuilder builder = new StringBuilder();
        builder.append(CLASSNAME + " ");
        builder.append(this.getDeviceIpAddress());
        builder.append("/" + this.getMacAddress());
        builder.append("/" + this.getDetectingLradMacAddress());
        builder.append("/" + this.getSlotId());
        return builder.toString();
    }
}

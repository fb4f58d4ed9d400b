/*
 * Holds the data for one detecting record: its own and the detecting radio's MAC addresses, slot,
 * interface type, channel, signal readings, containment, security and preamble settings. It is an
 * abstract base whose getEntityClass names the concrete RogueApDetectingLrad type. Plain getters
 * and setters carry every field, and integer constants give the codes for the enum-valued ones.
 * propagatePartitionMask hands a mask up to DeviceObject, applies it here and then saves the
 * object through ObjectManager. getObjectName builds a readable name from the device address and
 * the key fields.
 */
package com.cisco.server.managedobjects.wlan;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class RogueApDetectingLradCG extends DeviceObject {

    public static final String CLASSNAME = "RogueApDetectingLrad";

    /**
     * The interface type codes are 1, 2 and 4, not a run from 0, so ENUM_LRAD_IF_TYPE__COUNT
     * counts the three codes and is not an upper bound: code 4 is above the count of 3.
     */
    public static final int ENUM_LRAD_IF_TYPE_802_11B = 1;

    public static final int ENUM_LRAD_IF_TYPE_802_11A = 2;

    public static final int ENUM_LRAD_IF_TYPE_UWB = 4;

    public static final int ENUM_LRAD_IF_TYPE__COUNT = 3;

    /**
     * The containment codes are 0 to 3 plus 99 for unknown, and the __COUNT of 5 is the number of
     * codes, so a range check against 5 would reject the valid 99.
     */
    public static final int ENUM_CONTAINMENT_MODE_NONE = 0;

    public static final int ENUM_CONTAINMENT_MODE_DISCOURAGED = 1;

    public static final int ENUM_CONTAINMENT_MODE_CFP = 2;

    public static final int ENUM_CONTAINMENT_MODE_MAX = 3;

    public static final int ENUM_CONTAINMENT_MODE_UNKNOWN = 99;

    public static final int ENUM_CONTAINMENT_MODE__COUNT = 5;

    /**
     * The WEP, preamble and WPA pairs each use only codes 0 and 1, so for these three the __COUNT
     * of 2 also equals the highest code plus one.
     */
    public static final int ENUM_WEP_MODE_DISABLED = 0;

    public static final int ENUM_WEP_MODE_ENABLED = 1;

    public static final int ENUM_WEP_MODE__COUNT = 2;

    public static final int ENUM_PREAMBLE_LONG = 0;

    public static final int ENUM_PREAMBLE_SHORT = 1;

    public static final int ENUM_PREAMBLE__COUNT = 2;

    public static final int ENUM_WPA_MODE_DISABLED = 0;

    public static final int ENUM_WPA_MODE_ENABLED = 1;

    public static final int ENUM_WPA_MODE__COUNT = 2;

    /**
     * Fields start as null or 0, and 0 is not one of the interface type codes 1, 2 or 4, so an
     * unset lradIfType matches no listed type.
     */
    protected String macAddress = null;

    protected String lradMacAddress = null;

    protected int lradSlotId = 0;

    protected int lradIfType = 0;

    protected String lradName = null;

    protected int channelNumber = 0;

    protected String ssId = null;

    protected int lradRSSI = 0;

    protected int lradSNR = 0;

    /**
     * The default of 0 reads as ENUM_CONTAINMENT_MODE_NONE until a value is set.
     */
    protected int containmentMode = 0;

    protected int containingChannelCount = 0;

    /**
     * This is a single string kept beside the separate containingChannelCount, and neither setter
     * updates the other field, so callers must set both to keep them in step.
     */
    protected String containingChannelNumbers = null;

    protected int lastHeard = 0;

    protected int wepMode = 0;

    protected int preamble = 0;

    protected int wpaMode = 0;

    /**
     * Each name constant holds the exact name of the field it matches, so renaming a field without
     * renaming its constant breaks that match.
     */
    public static final String MAC_ADDRESS = "macAddress";

    public static final String LRAD_MAC_ADDRESS = "lradMacAddress";

    public static final String LRAD_SLOT_ID = "lradSlotId";

    public static final String LRAD_IF_TYPE = "lradIfType";

    public static final String LRAD_NAME = "lradName";

    public static final String CHANNEL_NUMBER = "channelNumber";

    public static final String SS_ID = "ssId";

    public static final String LRAD_RSSI = "lradRSSI";

    public static final String LRAD_SNR = "lradSNR";

    public static final String CONTAINMENT_MODE = "containmentMode";

    public static final String CONTAINING_CHANNEL_COUNT = "containingChannelCount";

    public static final String CONTAINING_CHANNEL_NUMBERS = "containingChannelNumbers";

    public static final String LAST_HEARD = "lastHeard";

    public static final String WEP_MODE = "wepMode";

    public static final String PREAMBLE = "preamble";

    public static final String WPA_MODE = "wpaMode";

    /**
     * Returns the concrete subclass rather than this abstract type, so the entity type is the
     * subclass.
     */
    @Override
    public Class<?> getEntityClass() {
        return RogueApDetectingLrad.class;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getLradMacAddress() {
        return lradMacAddress;
    }

    public void setLradMacAddress(String lradMacAddress) {
        this.lradMacAddress = lradMacAddress;
    }

    public int getLradSlotId() {
        return lradSlotId;
    }

    public void setLradSlotId(int lradSlotId) {
        this.lradSlotId = lradSlotId;
    }

    public int getLradIfType() {
        return lradIfType;
    }

    public void setLradIfType(int lradIfType) {
        this.lradIfType = lradIfType;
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

    public String getSsId() {
        return ssId;
    }

    public void setSsId(String ssId) {
        this.ssId = ssId;
    }

    public int getLradRSSI() {
        return lradRSSI;
    }

    public void setLradRSSI(int lradRSSI) {
        this.lradRSSI = lradRSSI;
    }

    public int getLradSNR() {
        return lradSNR;
    }

    public void setLradSNR(int lradSNR) {
        this.lradSNR = lradSNR;
    }

    public int getContainmentMode() {
        return containmentMode;
    }

    public void setContainmentMode(int containmentMode) {
        this.containmentMode = containmentMode;
    }

    public int getContainingChannelCount() {
        return containingChannelCount;
    }

    public void setContainingChannelCount(int containingChannelCount) {
        this.containingChannelCount = containingChannelCount;
    }

    public String getContainingChannelNumbers() {
        return containingChannelNumbers;
    }

    public void setContainingChannelNumbers(String containingChannelNumbers) {
        this.containingChannelNumbers = containingChannelNumbers;
    }

    public int getLastHeard() {
        return lastHeard;
    }

    public void setLastHeard(int lastHeard) {
        this.lastHeard = lastHeard;
    }

    public int getWepMode() {
        return wepMode;
    }

    public void setWepMode(int wepMode) {
        this.wepMode = wepMode;
    }

    public int getPreamble() {
        return preamble;
    }

    public void setPreamble(int preamble) {
        this.preamble = preamble;
    }

    public int getWpaMode() {
        return wpaMode;
    }

    public void setWpaMode(int wpaMode) {
        this.wpaMode = wpaMode;
    }

    /**
     * DeviceObject's propagation runs first, then pm is stored on this object and the object is
     * saved through the ObjectManager singleton, so the saved state carries the new mask. Any of
     * the three declared exceptions from these steps goes to the caller.
     */
    @Override
    public void propagatePartitionMask(PartitionMask pm)
            throws InternalException, ObjectNotFoundException, ValidationException {
        super.propagatePartitionMask(pm);
        setPartitionMask(pm);
        RogueApDetectingLradCG rogueapdetectinglradcg = (RogueApDetectingLradCG) ObjectManager.getInstance().saveObject(this);
    }

    /**
     * Joins CLASSNAME and the device IP with the MAC address, the radio MAC address and the slot,
     * separated by slashes. For example, MAC M, radio MAC L and slot 1 give "RogueApDetectingLrad
     * <ip>/M/L/1", and a null MAC prints as the text null.
     */
    @Override
    public String getObjectName() {
        StringBuilder builder = new StringBuilder();
        builder.append(CLASSNAME + " ");
        builder.append(this.getDeviceIpAddress());
        builder.append("/" + this.getMacAddress());
        builder.append("/" + this.getLradMacAddress());
        builder.append("/" + this.getLradSlotId());
        return builder.toString();
    }
}

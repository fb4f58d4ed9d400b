/*
 * Holds the summary for one client MAC: the number of detecting access points, first and last seen
 * times, BSSID, containment level and state code. It is an abstract base whose getEntityClass
 * returns RogueClient. Setters store values as given, with no checks against the enum constants.
 * propagatePartitionMask sends a mask to DeviceObject, applies it and saves through ObjectManager.
 * getObjectName identifies the record by device address and MAC only.
 */
package com.cisco.server.managedobjects.wlan;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class RogueClientCG extends DeviceObject {

    public static final String CLASSNAME = "RogueClient";

    /**
     * Containment levels form the unbroken run 0 to 4, so the __COUNT of 5 here equals the highest
     * level plus one, and the default 0 means unassigned.
     */
    public static final int ENUM_CONTAINMENT_LEVEL_UNASSIGNED = 0;

    public static final int ENUM_CONTAINMENT_LEVEL_LEVEL_1 = 1;

    public static final int ENUM_CONTAINMENT_LEVEL_LEVEL_2 = 2;

    public static final int ENUM_CONTAINMENT_LEVEL_LEVEL_3 = 3;

    public static final int ENUM_CONTAINMENT_LEVEL_LEVEL_4 = 4;

    public static final int ENUM_CONTAINMENT_LEVEL__COUNT = 5;

    /**
     * State codes are 0, 1, 2, 6, 7 and 8, with a gap from 3 to 5. ENUM_STATE__COUNT counts these
     * six codes, so CONTAINED_PENDING (8) lies above it and a check against the count would reject
     * it.
     */
    public static final int ENUM_STATE_INITIALIZING = 0;

    public static final int ENUM_STATE_PENDING = 1;

    public static final int ENUM_STATE_ALERT = 2;

    public static final int ENUM_STATE_CONTAINED = 6;

    public static final int ENUM_STATE_THREAT = 7;

    public static final int ENUM_STATE_CONTAINED_PENDING = 8;

    public static final int ENUM_STATE__COUNT = 6;

    protected String macAddress = null;

    /**
     * Stored as set, with no link to any collection of detecting records, so it changes only
     * through setTotalDetectingAps.
     */
    protected int totalDetectingAps = 0;

    /**
     * firstSeen and lastSeen are kept as strings, and the setters do not compare them or enforce
     * any order between them.
     */
    protected String firstSeen = null;

    protected String lastSeen = null;

    protected String bssId = null;

    protected int containmentLevel = 0;

    protected int state = 0;

    public static final String MAC_ADDRESS = "macAddress";

    public static final String TOTAL_DETECTING_APS = "totalDetectingAps";

    public static final String FIRST_SEEN = "firstSeen";

    public static final String LAST_SEEN = "lastSeen";

    public static final String BSS_ID = "bssId";

    public static final String CONTAINMENT_LEVEL = "containmentLevel";

    public static final String STATE = "state";

    @Override
    public Class<?> getEntityClass() {
        return RogueClient.class;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public int getTotalDetectingAps() {
        return totalDetectingAps;
    }

    public void setTotalDetectingAps(int totalDetectingAps) {
        this.totalDetectingAps = totalDetectingAps;
    }

    public String getFirstSeen() {
        return firstSeen;
    }

    public void setFirstSeen(String firstSeen) {
        this.firstSeen = firstSeen;
    }

    public String getLastSeen() {
        return lastSeen;
    }

    public void setLastSeen(String lastSeen) {
        this.lastSeen = lastSeen;
    }

    public String getBssId() {
        return bssId;
    }

    public void setBssId(String bssId) {
        this.bssId = bssId;
    }

    public int getContainmentLevel() {
        return containmentLevel;
    }

    public void setContainmentLevel(int containmentLevel) {
        this.containmentLevel = containmentLevel;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * DeviceObject's propagation runs before the mask is set and the object is saved, and all
     * three declared exceptions go to the caller.
     */
    @Override
    public void propagatePartitionMask(PartitionMask pm)
            throws InternalException, ObjectNotFoundException, ValidationException {
        super.propagatePartitionMask(pm);
        setPartitionMask(pm);
        RogueClientCG rogueclientcg = (RogueClientCG) ObjectManager.getInstance().saveObject(this);
    }

    /**
     * Only the device IP and MAC form the name, giving "RogueClient <ip>/<mac>", so two records
     * for the same MAC on one device share a name.
     */
    @Override
    public String getObjectName() {
        StringBuilder builder = new StringBuilder();
        builder.append(CLASSNAME + " ");
        builder.append(this.getDeviceIpAddress());
        builder.append("/" + this.getMacAddress());
        return builder.toString();
    }
}

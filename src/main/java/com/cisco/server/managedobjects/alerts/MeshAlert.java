/*
 * The alert correlated from MeshEvents: it carries the access point and parent MAC addresses,
 * authentication failure reason, console and battery status, link SNR and neighbour type of the
 * last event copied into it. getObjectName labels the alert by the access point MAC address.
 */
package com.cisco.server.managedobjects.alerts;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.NmsAlert;
import com.cisco.server.managedobjects.common.ObjectManager;

public class MeshAlert extends NmsAlert {

    /**
     * Holds the simple class name, matching the value returned by getEntityClass.
     */
    public static final String CLASSNAME = "MeshAlert";

    /**
     * The MAC address strings start as null, so getObjectName prints "MeshAlert null" until
     * setApMacAddr is called.
     */
    protected String apMacAddr = null;
    protected String parentMacAddr = null;
    /**
     * The integer codes start at 0, so an alert whose setters were never called cannot be told
     * apart from one that received 0.
     */
    protected int authFailureReason = 0;
    protected int consoleStatus = 0;
    protected int batteryStatus = 0;
    protected int linkSnr = 0;
    protected int neighborType = 0;

    /**
     * Each constant spells its field's name exactly, so a renamed field needs its string changed
     * too.
     */
    public static final String AP_MAC_ADDR = "apMacAddr";
    public static final String PARENT_MAC_ADDR = "parentMacAddr";
    public static final String AUTH_FAILURE_REASON = "authFailureReason";
    public static final String CONSOLE_STATUS = "consoleStatus";
    public static final String BATTERY_STATUS = "batteryStatus";
    public static final String LINK_SNR = "linkSnr";
    public static final String NEIGHBOR_TYPE = "neighborType";

    public String getApMacAddr() {
        return apMacAddr;
    }

    public void setApMacAddr(String apMacAddr) {
        this.apMacAddr = apMacAddr;
    }

    public String getParentMacAddr() {
        return parentMacAddr;
    }

    public void setParentMacAddr(String parentMacAddr) {
        this.parentMacAddr = parentMacAddr;
    }

    public int getAuthFailureReason() {
        return authFailureReason;
    }

    public void setAuthFailureReason(int authFailureReason) {
        this.authFailureReason = authFailureReason;
    }

    public int getConsoleStatus() {
        return consoleStatus;
    }

    public void setConsoleStatus(int consoleStatus) {
        this.consoleStatus = consoleStatus;
    }

    public int getBatteryStatus() {
        return batteryStatus;
    }

    public void setBatteryStatus(int batteryStatus) {
        this.batteryStatus = batteryStatus;
    }

    public int getLinkSnr() {
        return linkSnr;
    }

    public void setLinkSnr(int linkSnr) {
        this.linkSnr = linkSnr;
    }

    public int getNeighborType() {
        return neighborType;
    }

    public void setNeighborType(int neighborType) {
        this.neighborType = neighborType;
    }

    @Override
    public Class<?> getEntityClass() {
        // Returns MeshAlert.class itself rather than getClass(), so a subclass that does not
        // override this reports MeshAlert.
        return MeshAlert.class;
    }

    @Override
    public String getObjectName() {
        return "MeshAlert " + getApMacAddr();
    }

    @Override
    public void propagatePartitionMask(PartitionMask partitionMask)
            throws InternalException, ObjectNotFoundException, ValidationException {
        // The base implementation runs first; only after it returns is the mask set on this alert
        // and the alert saved, and an exception from the base skips both steps.
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        // Saves through the ObjectManager singleton on every call, whether or not the mask differs
        // from the current one.
        ObjectManager.getInstance().saveObject(this);
    }
}

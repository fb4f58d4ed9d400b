/*
 * The alert correlated from MfpAnomalyEvents: it carries the detecting radio (MAC address and
 * slot), the violating BSSID, the MFP event type and client MAC address, the accumulated event
 * total and the OR-combined frame flags. getObjectName labels the alert by detector MAC address
 * and violator BSSID.
 */
package com.cisco.server.managedobjects.alerts;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.NmsAlert;
import com.cisco.server.managedobjects.common.ObjectManager;

public class MfpAnomalyAlert extends NmsAlert {

    /**
     * Holds the simple class name, matching the value returned by getEntityClass.
     */
    public static final String CLASSNAME = "MfpAnomalyAlert";

    /**
     * Detector MAC, violator BSSID and client MAC start as null; the two used in getObjectName
     * print as "null" until set, e.g. "MfpAnomalyAlert null null" for a fresh alert.
     */
    protected String detectorMacAddr = null;
    protected int detectorSlotId = 0;
    protected String violatorBssid = null;
    protected int mfpEventType = 0;
    /**
     * A long, unlike the other counters and codes, so the total can exceed Integer.MAX_VALUE; the
     * setter replaces the value and does no accumulation itself.
     */
    protected long eventTotal = 0;
    /**
     * Kept in an int that setEventFrames overwrites, so any OR-combining must happen before the
     * call, e.g. a caller holding 0x1 and receiving 0x4 must pass 0x5.
     */
    protected int eventFrames = 0;
    protected String clientMacAddr = null;

    /**
     * Each constant spells its field's name exactly, so a renamed field needs its string changed
     * too.
     */
    public static final String DETECTOR_MAC_ADDR = "detectorMacAddr";
    public static final String DETECTOR_SLOT_ID = "detectorSlotId";
    public static final String VIOLATOR_BSSID = "violatorBssid";
    public static final String MFP_EVENT_TYPE = "mfpEventType";
    public static final String EVENT_TOTAL = "eventTotal";
    public static final String EVENT_FRAMES = "eventFrames";
    public static final String CLIENT_MAC_ADDR = "clientMacAddr";

    public String getDetectorMacAddr() {
        return detectorMacAddr;
    }

    public void setDetectorMacAddr(String detectorMacAddr) {
        this.detectorMacAddr = detectorMacAddr;
    }

    public int getDetectorSlotId() {
        return detectorSlotId;
    }

    public void setDetectorSlotId(int detectorSlotId) {
        this.detectorSlotId = detectorSlotId;
    }

    public String getViolatorBssid() {
        return violatorBssid;
    }

    public void setViolatorBssid(String violatorBssid) {
        this.violatorBssid = violatorBssid;
    }

    public int getMfpEventType() {
        return mfpEventType;
    }

    public void setMfpEventType(int mfpEventType) {
        this.mfpEventType = mfpEventType;
    }

    public long getEventTotal() {
        return eventTotal;
    }

    public void setEventTotal(long eventTotal) {
        this.eventTotal = eventTotal;
    }

    public int getEventFrames() {
        return eventFrames;
    }

    public void setEventFrames(int eventFrames) {
        this.eventFrames = eventFrames;
    }

    public String getClientMacAddr() {
        return clientMacAddr;
    }

    public void setClientMacAddr(String clientMacAddr) {
        this.clientMacAddr = clientMacAddr;
    }

    @Override
    public Class<?> getEntityClass() {
        return MfpAnomalyAlert.class;
    }

    @Override
    public String getObjectName() {
        // Joins the detector MAC and violator BSSID with single spaces, so two alerts from the
        // same detector differ in name only by BSSID.
        return "MfpAnomalyAlert " + getDetectorMacAddr() + " " + getViolatorBssid();
    }

    @Override
    public void propagatePartitionMask(PartitionMask partitionMask)
            throws InternalException, ObjectNotFoundException, ValidationException {
        // Base propagation runs first; the mask is then set on this alert and a save is issued
        // through ObjectManager on every call, and an exception from the base skips both.
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        ObjectManager.getInstance().saveObject(this);
    }
}

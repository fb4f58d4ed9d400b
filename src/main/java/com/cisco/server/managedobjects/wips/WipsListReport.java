/*
 * Holds one row of the WIPS alarm list report as read from a mobility services engine: the alarm
 * name and category, the detecting access point's MAC address and name, the channel, when the
 * alarm was first and last seen, its severity (name and id), the source and target devices, the
 * target SSIDs, whether it is active, and the engine it came from. getObjectName labels the row by
 * alarm name and access point MAC address.
 */
package com.cisco.server.managedobjects.wips;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Every attribute is a single flat value, mostly text, with no links to other managed objects; the
 * engine and the access point are named by string.
 */
public class WipsListReport extends ManagedObject {

    public static final String CLASSNAME = "WipsListReport";

    protected String alarmName = null;
    protected String alarmCategory = null;
    /**
     * Field and constant use the capitalized name APMac; the constant's value matches the field
     * name exactly, case included.
     */
    protected String APMac = null;
    protected String APName = null;
    /**
     * Held as text, not as a number.
     */
    protected String channel = null;
    /**
     * First and last seen are held as text as read; nothing here parses or orders them.
     */
    protected String firstSeen = null;
    protected String lastSeen = null;
    /**
     * The severity name and severityId are set independently; nothing here keeps them consistent.
     */
    protected String severity = null;
    /**
     * Zero until set, so an unset id cannot be told from a stored zero.
     */
    protected int severityId = 0;
    /**
     * Source and target devices are text, not references to client or device objects.
     */
    protected String sourceDevice = null;
    protected String targetDevice = null;
    protected String targetSSID = null;
    /**
     * Free text; nothing here limits it to particular values.
     */
    protected String status = null;
    /**
     * The engine's name as text, not a reference to an engine object.
     */
    protected String mseName = null;

    /**
     * Each constant's value is its field's exact name.
     */
    public static final String ALARM_NAME = "alarmName";
    public static final String ALARM_CATEGORY = "alarmCategory";
    public static final String APMAC = "APMac";
    public static final String APNAME = "APName";
    public static final String CHANNEL = "channel";
    public static final String FIRST_SEEN = "firstSeen";
    public static final String LAST_SEEN = "lastSeen";
    public static final String SEVERITY = "severity";
    public static final String SEVERITY_ID = "severityId";
    public static final String SOURCE_DEVICE = "sourceDevice";
    public static final String TARGET_DEVICE = "targetDevice";
    public static final String TARGET_SSID = "targetSSID";
    public static final String STATUS = "status";
    public static final String MSE_NAME = "mseName";

    /**
     * The getters and setters here store and return values as given, with no checks or trimming.
     */
    public String getAlarmName() {
        return alarmName;
    }

    public void setAlarmName(String alarmName) {
        this.alarmName = alarmName;
    }

    public String getAlarmCategory() {
        return alarmCategory;
    }

    public void setAlarmCategory(String alarmCategory) {
        this.alarmCategory = alarmCategory;
    }

    public String getAPMac() {
        return APMac;
    }

    public void setAPMac(String APMac) {
        this.APMac = APMac;
    }

    public String getAPName() {
        return APName;
    }

    public void setAPName(String APName) {
        this.APName = APName;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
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

    public String getSeverity() {
        return severity;
    }

    public void setSeverity(String severity) {
        this.severity = severity;
    }

    public int getSeverityId() {
        return severityId;
    }

    public void setSeverityId(int severityId) {
        this.severityId = severityId;
    }

    public String getSourceDevice() {
        return sourceDevice;
    }

    public void setSourceDevice(String sourceDevice) {
        this.sourceDevice = sourceDevice;
    }

    public String getTargetDevice() {
        return targetDevice;
    }

    public void setTargetDevice(String targetDevice) {
        this.targetDevice = targetDevice;
    }

    public String getTargetSSID() {
        return targetSSID;
    }

    public void setTargetSSID(String targetSSID) {
        this.targetSSID = targetSSID;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMseName() {
        return mseName;
    }

    public void setMseName(String mseName) {
        this.mseName = mseName;
    }

    @Override
    public Class<?> getEntityClass() {
        // Returns this class itself.
        return WipsListReport.class;
    }

    @Override
    public String getObjectName() {
        // For alarm name A and MAC M the label is "WipsListReport A M"; an unset part prints as
        // null. Two rows with the same alarm and access point from different engines get the same
        // label.
        return CLASSNAME + " " + getAlarmName() + " " + getAPMac();
    }

    @Override
    public void propagatePartitionMask(PartitionMask partitionMask)
            throws InternalException, ObjectNotFoundException, ValidationException {
        // The superclass step runs first, then the mask is stored and the row saved; an exception
        // from the superclass leaves the mask unset and the row unsaved.
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        ObjectManager.getInstance().saveObject(this);
    }
}

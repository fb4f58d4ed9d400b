/*
 * Holds one row of the WIPS top access points report: the access point's name and MAC address, the
 * number of its alarms by severity (critical, major, minor, warning) and in total, and the
 * mobility services engine they came from. getObjectName labels the row by access point MAC
 * address.
 */
package com.cisco.server.managedobjects.wips;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * A flat row of counts with no links to other managed objects; the engine is named by string.
 */
public class WipsTopNApReport extends ManagedObject {

    public static final String CLASSNAME = "WipsTopNApReport";

    protected String APName = null;
    protected String APMac = null;
    /**
     * Each count starts at zero, so an unset count reads the same as no alarms of that severity.
     */
    protected int critical = 0;
    protected int major = 0;
    protected int minor = 0;
    protected int warning = 0;
    /**
     * Set on its own; nothing here computes it from the four severity counts. For example,
     * critical 2, major 1, minor 0 and warning 3 give a total of 6 only if the caller sets it that
     * way.
     */
    protected int total = 0;
    protected String mseName = null;

    /**
     * Each constant's value is its field's exact name, including the capitalized APName and APMac.
     */
    public static final String APNAME = "APName";
    public static final String APMAC = "APMac";
    public static final String CRITICAL = "critical";
    public static final String MAJOR = "major";
    public static final String MINOR = "minor";
    public static final String WARNING = "warning";
    public static final String TOTAL = "total";
    public static final String MSE_NAME = "mseName";

    public String getAPName() {
        return APName;
    }

    public void setAPName(String APName) {
        this.APName = APName;
    }

    public String getAPMac() {
        return APMac;
    }

    public void setAPMac(String APMac) {
        this.APMac = APMac;
    }

    public int getCritical() {
        return critical;
    }

    public void setCritical(int critical) {
        this.critical = critical;
    }

    public int getMajor() {
        return major;
    }

    public void setMajor(int major) {
        this.major = major;
    }

    public int getMinor() {
        return minor;
    }

    public void setMinor(int minor) {
        this.minor = minor;
    }

    public int getWarning() {
        return warning;
    }

    public void setWarning(int warning) {
        this.warning = warning;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Accepts any int, negatives included, with no check against the severity counts.
     */
    public void setTotal(int total) {
        this.total = total;
    }

    public String getMseName() {
        return mseName;
    }

    public void setMseName(String mseName) {
        this.mseName = mseName;
    }

    @Override
    public Class<?> getEntityClass() {
        return WipsTopNApReport.class;
    }

    @Override
    public String getObjectName() {
        // For MAC M the label is "WipsTopNApReport M"; the name and engine are left out, so rows
        // for one access point from two engines share a label, and an unset MAC prints as null.
        return CLASSNAME + " " + getAPMac();
    }

    @Override
    public void propagatePartitionMask(PartitionMask partitionMask)
            throws InternalException, ObjectNotFoundException, ValidationException {
        // The superclass step runs first, then the mask is stored and the row saved; an exception
        // from the superclass skips both later steps.
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        ObjectManager.getInstance().saveObject(this);
    }
}

/*
 * Holds the report of one run of a WLAN schedule, parented to its WlanScheduleDetail: when it ran,
 * its operation status, and how many WLAN configurations were applied and how many failed; the
 * failure reports hang below it. getObjectName labels the report by class name and time.
 */
package com.cisco.server.managedobjects.wlan;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public class WlanApplyReport extends ManagedObject {

    public static final String CLASSNAME = "WlanApplyReport";

    /**
     * timeOfOperation also forms the object name, so two reports with the same time get the same
     * name.
     */
    protected long timeOfOperation = 0;
    protected int operationStatus = 0;
    protected int numberOfTemplatesApplied = 0;
    protected int numberOfFailureReports = 0;

    /**
     * Each constant equals the name of the field it stands for, so renaming a field without its
     * constant breaks that match.
     */
    public static final String TIME_OF_OPERATION = "timeOfOperation";
    public static final String OPERATION_STATUS = "operationStatus";
    public static final String NUMBER_OF_TEMPLATES_APPLIED = "numberOfTemplatesApplied";
    public static final String NUMBER_OF_FAILURE_REPORTS = "numberOfFailureReports";

    public long getTimeOfOperation() {
        return timeOfOperation;
    }

    public void setTimeOfOperation(long timeOfOperation) {
        this.timeOfOperation = timeOfOperation;
    }

    public int getOperationStatus() {
        return operationStatus;
    }

    public void setOperationStatus(int operationStatus) {
        this.operationStatus = operationStatus;
    }

    public int getNumberOfTemplatesApplied() {
        return numberOfTemplatesApplied;
    }

    public void setNumberOfTemplatesApplied(int numberOfTemplatesApplied) {
        this.numberOfTemplatesApplied = numberOfTemplatesApplied;
    }

    public int getNumberOfFailureReports() {
        return numberOfFailureReports;
    }

    public void setNumberOfFailureReports(int numberOfFailureReports) {
        this.numberOfFailureReports = numberOfFailureReports;
    }

    @Override
    public Class<?> getEntityClass() {
        return WlanApplyReport.class;
    }

    @Override
    public String getObjectName() {
        // The raw long is appended, not a formatted date: a report with timeOfOperation 1500 is
        // named "WlanApplyReport 1500".
        return CLASSNAME + " " + getTimeOfOperation();
    }

    @Override
    public void propagatePartitionMask(PartitionMask partitionMask)
            throws InternalException, ObjectNotFoundException, ValidationException {
        // The superclass step runs first; if it throws, this report's mask is neither set nor
        // saved.
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        // Saving through ObjectManager writes the mask just set together with the rest of this
        // report.
        ObjectManager.getInstance().saveObject(this);
    }
}

/*
 * Holds the part of a configuration group report that concerns one controller, parented to its
 * ConfigGroupReport: the controller's object id, its status in the operation, how many templates
 * were applied to it and when. getObjectName labels the report by class name and controller id.
 */
package com.cisco.server.managedobjects.grouping;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

import java.util.List;

public class GroupControllerReport extends ManagedObject {

    public static final String CLASSNAME = "GroupControllerReport";

    protected long controllerId = 0;
    protected int status = 0;
    protected int numberOfTemplatesApplied = 0;
    protected long timeOfOperation = 0;

    /**
     * The difference and failure reports of this controller, read by the mapping only: they are
     * deleted with it.
     */
    private List<ManagedObject> lazyConfigDiffReports;
    private List<ManagedObject> lazyOperationFailureReports;

    public static final String CONTROLLER_ID = "controllerId";
    public static final String STATUS = "status";
    public static final String NUMBER_OF_TEMPLATES_APPLIED = "numberOfTemplatesApplied";
    public static final String TIME_OF_OPERATION = "timeOfOperation";

    public long getControllerId() {
        return controllerId;
    }

    public void setControllerId(long controllerId) {
        this.controllerId = controllerId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getNumberOfTemplatesApplied() {
        return numberOfTemplatesApplied;
    }

    public void setNumberOfTemplatesApplied(int numberOfTemplatesApplied) {
        this.numberOfTemplatesApplied = numberOfTemplatesApplied;
    }

    public long getTimeOfOperation() {
        return timeOfOperation;
    }

    public void setTimeOfOperation(long timeOfOperation) {
        this.timeOfOperation = timeOfOperation;
    }

    @Override
    public Class<?> getEntityClass() {
        return GroupControllerReport.class;
    }

    @Override
    public String getObjectName() {
        return CLASSNAME + " " + getControllerId();
    }

    @Override
    public void propagatePartitionMask(PartitionMask partitionMask)
            throws InternalException, ObjectNotFoundException, ValidationException {
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        ObjectManager.getInstance().saveObject(this);
    }
}

/*
 * Holds the report of one operation on a configuration group, parented to its ConfigGroup: the
 * report type (1 audit, 2 apply, 3 reboot), when the operation started, how many templates the
 * group held and its mobility group name, and the operation status (0 in progress, 1 done, 2
 * aborted). The per-controller reports are a lazy one-to-many list. getObjectName labels the
 * report by class name and id.
 */
package com.cisco.server.managedobjects.grouping;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

import java.util.ArrayList;
import java.util.List;

public class ConfigGroupReport extends ManagedObject {

    public static final String CLASSNAME = "ConfigGroupReport";

    /**
     * Starts at 0, which is none of the report types 1 to 3 until a setter assigns one.
     */
    protected int reportType = 0;
    protected long timeOfOperation = 0;
    protected int numberOfTemplates = 0;
    protected String mobilityGroupName = null;
    /**
     * Starts at 0, the in-progress value, so a newly built report reads as in progress.
     */
    protected int operationStatus = 0;
    /**
     * Backing list for the per-controller reports; null until first read through
     * getGroupControllerReports or set.
     */
    private List<ManagedObject> lazyGroupControllerReports;

    public static final String REPORT_TYPE = "reportType";
    public static final String TIME_OF_OPERATION = "timeOfOperation";
    public static final String NUMBER_OF_TEMPLATES = "numberOfTemplates";
    public static final String MOBILITY_GROUP_NAME = "mobilityGroupName";
    public static final String OPERATION_STATUS = "operationStatus";
    /**
     * The constant names the backing field lazyGroupControllerReports, whereas the detached path
     * below dereferences the collection by the name groupControllerReports.
     */
    public static final String GROUP_CONTROLLER_REPORTS = "lazyGroupControllerReports";

    public int getReportType() {
        return reportType;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public long getTimeOfOperation() {
        return timeOfOperation;
    }

    public void setTimeOfOperation(long timeOfOperation) {
        this.timeOfOperation = timeOfOperation;
    }

    public int getNumberOfTemplates() {
        return numberOfTemplates;
    }

    public void setNumberOfTemplates(int numberOfTemplates) {
        this.numberOfTemplates = numberOfTemplates;
    }

    public String getMobilityGroupName() {
        return mobilityGroupName;
    }

    public void setMobilityGroupName(String mobilityGroupName) {
        this.mobilityGroupName = mobilityGroupName;
    }

    public int getOperationStatus() {
        return operationStatus;
    }

    public void setOperationStatus(int operationStatus) {
        this.operationStatus = operationStatus;
    }

    /**
     * Raw access to the backing field: unlike getGroupControllerReports it can return null.
     */
    public List<ManagedObject> getLazyGroupControllerReports() {
        return lazyGroupControllerReports;
    }

    public void setLazyGroupControllerReports(List<ManagedObject> value) {
        this.lazyGroupControllerReports = value;
    }

    /**
     * Return the collection of one-to-many objects for collection 'GroupControllerReports'
     **/
    public List<ManagedObject> getGroupControllerReports() {
        // A detached managed object (not bean-only) loads the collection by name; any other object
        // reads the backing field directly.
        List<ManagedObject> result = null;
        if (!isBeanOnly() && isDetached())
            result = (List<ManagedObject>) dereferenceCollection("groupControllerReports");
        else
            result = getLazyGroupControllerReports();
        // A null result is replaced by an empty list that is stored back, so later adds and
        // removes act on one shared list; e.g. a fresh report gets [] here, and
        // addToGroupControllerReports then fills that same list.
        if (result == null) {
            result = new ArrayList<ManagedObject>();
            setLazyGroupControllerReports(result);
        }
        return result;
    }

    /**
     * Replaces the backing list outright; passing null makes the next get on a non-detached object
     * create a new empty list.
     */
    public void setGroupControllerReports(List<ManagedObject> value) {
        setLazyGroupControllerReports(value);
    }

    /**
     * Goes through the getter, so the list is never null here even on a fresh report.
     */
    public void addToGroupControllerReports(ManagedObject obj) {
        getGroupControllerReports().add(obj);
    }

    public void removeFromGroupControllerReports(ManagedObject obj) {
        getGroupControllerReports().remove(obj);
    }

    @Override
    public Class<?> getEntityClass() {
        return ConfigGroupReport.class;
    }

    @Override
    public String getObjectName() {
        // Uses the object id, not the report type; an object id of 42 gives "ConfigGroupReport
        // 42".
        return CLASSNAME + " " + getObjectId();
    }

    @Override
    public void propagatePartitionMask(PartitionMask partitionMask)
            throws InternalException, ObjectNotFoundException, ValidationException {
        // Same order as the other managed objects: inherited propagation, then this object's own
        // mask, then a save so the change is stored.
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        ObjectManager.getInstance().saveObject(this);
    }
}

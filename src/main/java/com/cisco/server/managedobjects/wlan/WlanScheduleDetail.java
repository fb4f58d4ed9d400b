/*
 * Holds a scheduled change of the admin status of WLANs: the name of the scheduled task, the
 * status to set, the recurrence mode (0 for a single run), when it ran last and when it runs next,
 * and the WLAN configurations it changes as a lazy many-to-many list. getObjectName labels the
 * schedule by its task name.
 */
package com.cisco.server.managedobjects.wlan;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

import java.util.ArrayList;
import java.util.List;

public class WlanScheduleDetail extends ManagedObject {

    public static final String CLASSNAME = "WlanScheduleDetail";

    protected String taskName = null;
    protected int status = 0;
    protected int recurrenceMode = 0;
    protected long lastExecutionTime = 0;
    protected long nextExecutionTime = 0;
    /**
     * Stays null until a setter or getWlanConfigs fills it; getWlanConfigs puts an empty list here
     * the first time it finds none.
     */
    private List<ManagedObject> lazyWlanConfigs;

    public static final String TASK_NAME = "taskName";
    public static final String STATUS = "status";
    public static final String RECURRENCE_MODE = "recurrenceMode";
    public static final String LAST_EXECUTION_TIME = "lastExecutionTime";
    public static final String NEXT_EXECUTION_TIME = "nextExecutionTime";
    /**
     * Holds the field name lazyWlanConfigs, not the "wlanConfigs" collection name that
     * getWlanConfigs passes to dereferenceCollection.
     */
    public static final String WLAN_CONFIGS = "lazyWlanConfigs";

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getRecurrenceMode() {
        return recurrenceMode;
    }

    public void setRecurrenceMode(int recurrenceMode) {
        this.recurrenceMode = recurrenceMode;
    }

    public long getLastExecutionTime() {
        return lastExecutionTime;
    }

    public void setLastExecutionTime(long lastExecutionTime) {
        this.lastExecutionTime = lastExecutionTime;
    }

    public long getNextExecutionTime() {
        return nextExecutionTime;
    }

    public void setNextExecutionTime(long nextExecutionTime) {
        this.nextExecutionTime = nextExecutionTime;
    }

    public List<ManagedObject> getLazyWlanConfigs() {
        return lazyWlanConfigs;
    }

    public void setLazyWlanConfigs(List<ManagedObject> value) {
        this.lazyWlanConfigs = value;
    }

    /**
     * Return the collection of one-to-many objects for collection 'WlanConfigs'
     **/
    public List<ManagedObject> getWlanConfigs() {
        // When the object is detached and not bean-only, the list comes from
        // dereferenceCollection("wlanConfigs") and the lazy field is not read. In every other case
        // the lazy field is returned. A non-null dereferenced list is returned without being
        // stored in lazyWlanConfigs.
        List<ManagedObject> result = null;
        if (!isBeanOnly() && isDetached())
            result = (List<ManagedObject>) dereferenceCollection("wlanConfigs");
        else
            result = getLazyWlanConfigs();
        // Either branch may yield null. Replacing it with an empty list stored in the lazy field
        // means callers never get null, and items added to that list stay on this object.
        if (result == null) {
            result = new ArrayList<ManagedObject>();
            setLazyWlanConfigs(result);
        }
        return result;
    }

    /**
     * Only sets the lazy field. While the object is detached and not bean-only, getWlanConfigs
     * still reads through dereferenceCollection, so it does not return the list set here.
     */
    public void setWlanConfigs(List<ManagedObject> value) {
        setLazyWlanConfigs(value);
    }

    /**
     * Goes through getWlanConfigs, so it acts on whichever list that returns and creates the empty
     * list first when none exists.
     */
    public void addToWlanConfigs(ManagedObject obj) {
        getWlanConfigs().add(obj);
    }

    /**
     * List.remove(Object) drops the first equal element and does nothing when obj is absent.
     */
    public void removeFromWlanConfigs(ManagedObject obj) {
        getWlanConfigs().remove(obj);
    }

    @Override
    public Class<?> getEntityClass() {
        return WlanScheduleDetail.class;
    }

    @Override
    public String getObjectName() {
        // A null taskName is concatenated as text, giving "WlanScheduleDetail null"; "nightly"
        // would give "WlanScheduleDetail nightly".
        return CLASSNAME + " " + getTaskName();
    }

    @Override
    public void propagatePartitionMask(PartitionMask partitionMask)
            throws InternalException, ObjectNotFoundException, ValidationException {
        // This follows the same order as WlanApplyReport: the superclass step, then the mask on
        // this object, then a save so the mask is stored with the schedule.
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        ObjectManager.getInstance().saveObject(this);
    }
}

/*
 * Describes one scheduled task, keyed by its task name. It holds the week days string, a
 * recurrence mode code, the scheduled time as a long, free-text status, an execution status code,
 * and last and next execution times as display strings. Unlike the interface records beside it, it
 * extends ManagedObject rather than DeviceObject. Accessors store values unchecked.
 * propagatePartitionMask runs the parent's step, sets the new mask and saves through the shared
 * ObjectManager instance, and getObjectName uses the task name alone.
 */
package com.cisco.server.managedobjects.lrad;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;

/**
 * Abstract base; getEntityClass always reports LradIfSchedulerData, whatever the runtime subclass.
 */
public abstract class LradIfSchedulerDataCG
        extends
        com.cisco.server.managedobjects.common.ManagedObject {
    /**
     * Matches the label at the start of the name built by getObjectName.
     */
    public static final String CLASSNAME = "LradIfSchedulerData";

    @Override
    public Class<?> getEntityClass() { return LradIfSchedulerData.class; };

    /**
     * The only part of the display name, so two tasks with the same name share that name; a null
     * prints as "null".
     */
    protected String taskName = null;

    /**
     * Kept as a single string; the code here neither splits nor validates it.
     */
    protected String weekDays = null;

    /**
     * The default 0 equals ENUM_RECURRENCE_MODE_NONE. The codes run from 0 to 2, so
     * ENUM_RECURRENCE_MODE__COUNT (3) is the highest code plus one.
     */
    protected int recurrenceMode = 0;

    /**
     * A long, whereas the two execution times below are strings; it starts at 0 and is not
     * converted on get or set.
     */
    protected long scheduledTime = 0;

    /**
     * Free text, separate from executionStatus, which holds an int code; the two are not kept in
     * step by this class.
     */
    protected String status = null;

    /**
     * Starts at 0, which is both DEFAULT_EXECUTION_STATUS and ENUM_EXECUTION_STATUS_SCHEDULED. The
     * four codes run from 0 to 3, matching ENUM_EXECUTION_STATUS__COUNT 4.
     */
    protected int executionStatus = 0;

    /**
     * Initialised with its own "-" literal rather than DEFAULT_LAST_EXECUTION_TIME, so changing
     * that constant alone would not change this starting value.
     */
    protected String lastExecutionTime = "-";

    /**
     * Pairs with DEFAULT_NEXT_EXECUTION_TIME in the same way; its setter can replace "-" with null
     * or any other text.
     */
    protected String nextExecutionTime = "-";

    /*
     * ********************************************************************
     * C O N S T A N T S
     * ********************************************************************
     */

    /**
     * constants for field 'taskName'
     */
    public static final String TASK_NAME = "taskName";

    /**
     * constants for field 'weekDays'
     */
    public static final String WEEK_DAYS = "weekDays";

    /**
     * constants for field 'recurrenceMode'
     */
    public static final String RECURRENCE_MODE = "recurrenceMode";

    /*
     * enumeration constants for field 'recurrenceMode'
     */
    /* ENUM_RECURRENCE_MODE_NONE */
    public static final int ENUM_RECURRENCE_MODE_NONE = 0;

    /* ENUM_RECURRENCE_MODE_DAY */
    public static final int ENUM_RECURRENCE_MODE_DAY = 1;

    /* ENUM_RECURRENCE_MODE_WEEK */
    public static final int ENUM_RECURRENCE_MODE_WEEK = 2;

    /**
     * The number of values in the RecurrenceMode enum
     */
    public static final int ENUM_RECURRENCE_MODE__COUNT = 3;

    /**
     * constants for field 'scheduledTime'
     */
    public static final String SCHEDULED_TIME = "scheduledTime";

    /**
     * constants for field 'status'
     */
    public static final String STATUS = "status";

    /**
     * constants for field 'executionStatus'
     */
    public static final String EXECUTION_STATUS = "executionStatus";

    /* default value for field 'executionStatus' */
    public static final int DEFAULT_EXECUTION_STATUS = 0;

    /*
     * enumeration constants for field 'executionStatus'
     */
    /* ENUM_EXECUTION_STATUS_SCHEDULED */
    public static final int ENUM_EXECUTION_STATUS_SCHEDULED = 0;

    /* ENUM_EXECUTION_STATUS_SUCCESS */
    public static final int ENUM_EXECUTION_STATUS_SUCCESS = 1;

    /* ENUM_EXECUTION_STATUS_PARTIAL */
    public static final int ENUM_EXECUTION_STATUS_PARTIAL = 2;

    /* ENUM_EXECUTION_STATUS_FAILED */
    public static final int ENUM_EXECUTION_STATUS_FAILED = 3;

    /**
     * The number of values in the ExecutionStatus enum
     */
    public static final int ENUM_EXECUTION_STATUS__COUNT = 4;

    /**
     * constants for field 'lastExecutionTime'
     */
    public static final String LAST_EXECUTION_TIME = "lastExecutionTime";

    /* default value for field 'lastExecutionTime' */
    public static final String DEFAULT_LAST_EXECUTION_TIME = "-";

    /**
     * constants for field 'nextExecutionTime'
     */
    public static final String NEXT_EXECUTION_TIME = "nextExecutionTime";

    /* default value for field 'nextExecutionTime' */
    public static final String DEFAULT_NEXT_EXECUTION_TIME = "-";

    /*
     * ********************************************************************
     * P R O P E R T I E S
     * ********************************************************************
     */

    // Property: taskName

    /**
     * (taskName) Task Name
     */
    public String getTaskName()
    {
        return this.taskName;
    }

    /**
     * (taskName) Task Name.
     */
    public void setTaskName(
            final String taskName)
    {
        this.taskName = taskName;
    }

    // Property: weekDays

    /**
     * (weekDays) Weekdays
     */
    public String getWeekDays()
    {
        return this.weekDays;
    }

    /**
     * (weekDays) Weekdays.
     */
    public void setWeekDays(
            final String weekDays)
    {
        this.weekDays = weekDays;
    }

    // Property: recurrenceMode

    /**
     * (recurrenceMode) Recurrence Mode
     */
    public int getRecurrenceMode()
    {
        return this.recurrenceMode;
    }

    /**
     * (recurrenceMode) Recurrence Mode.
     */
    public void setRecurrenceMode(
            final int recurrenceMode)
    {
        // Stores any int; nothing restricts it to the three ENUM_RECURRENCE_MODE codes.
        this.recurrenceMode = recurrenceMode;
    }

    // Property: scheduledTime

    /**
     * (scheduledTime) Scheduled Time
     */
    public long getScheduledTime()
    {
        return this.scheduledTime;
    }

    /**
     * (scheduledTime) Scheduled Time.
     */
    public void setScheduledTime(
            final long scheduledTime)
    {
        // No range or unit check is made, so negative values and 0 are kept as given.
        this.scheduledTime = scheduledTime;
    }

    // Property: status

    /**
     * (status) Status
     */
    public String getStatus()
    {
        return this.status;
    }

    /**
     * (status) Status.
     */
    public void setStatus(
            final String status)
    {
        this.status = status;
    }

    // Property: executionStatus

    /**
     * (executionStatus) Execution Status
     */
    public int getExecutionStatus()
    {
        return this.executionStatus;
    }

    /**
     * (executionStatus) Execution Status.
     */
    public void setExecutionStatus(
            final int executionStatus)
    {
        // Stores the value without checking it against the four ENUM_EXECUTION_STATUS codes.
        this.executionStatus = executionStatus;
    }

    // Property: lastExecutionTime

    /**
     * (lastExecutionTime) Last Execution Time
     */
    public String getLastExecutionTime()
    {
        return this.lastExecutionTime;
    }

    /**
     * (lastExecutionTime) Last Execution Time.
     */
    public void setLastExecutionTime(
            final String lastExecutionTime)
    {
        this.lastExecutionTime = lastExecutionTime;
    }

    // Property: nextExecutionTime

    /**
     * (nextExecutionTime) Next Execution Time
     */
    public String getNextExecutionTime()
    {
        return this.nextExecutionTime;
    }

    /**
     * (nextExecutionTime) Next Execution Time.
     */
    public void setNextExecutionTime(
            final String nextExecutionTime)
    {
        this.nextExecutionTime = nextExecutionTime;
    }

    /**
     * The parent step comes first, and an exception from it stops the method before the mask is
     * set or anything is saved. The save comes last, after this object carries the new mask.
     */
    @Override
    public void propagatePartitionMask(final PartitionMask newMask)
            throws InternalException,
            ObjectNotFoundException,
            ValidationException
    {
        super.propagatePartitionMask(newMask);
        /* reassign object to the new partition mask */
        this.setPartitionMask(newMask);

        /* save the changes */
        final LradIfSchedulerDataCG savee = (LradIfSchedulerDataCG) com.cisco.server.managedobjects.common.ObjectManager
                .getInstance().saveObject(this);
    }

    @Override
    public String getObjectName()
    {
        // For example, task name "t1" gives "LradIfSchedulerData t1"; no slash-separated parts
        // follow, unlike the interface records.
        final StringBuilder objName = new StringBuilder();
        objName.append("LradIfSchedulerData ");
        objName.append(this.getTaskName());
        return objName.toString();
    }

}

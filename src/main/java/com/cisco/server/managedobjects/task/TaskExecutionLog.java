/*
 * Records one run of a task: the four-argument constructor fills in name, class, user and start
 * time with status started, and updateCompletionInfo later sets the final status, end time and
 * extra text. The static methods convert a TaskResult into the stored status code, and a stored
 * code back into a TaskLogEntry status.
 */
package com.cisco.server.managedobjects.task;

import com.cisco.common.task.TaskLogEntry;
import com.cisco.common.task.TaskResult;

public class TaskExecutionLog extends TaskExecutionLogCG {

    public TaskExecutionLog() {
    }

    /**
     * A log of a run that has just started.
     */
    public TaskExecutionLog(String taskName, String taskClass, String userName, long startTime) {
        setTaskName(taskName);
        setTaskClass(taskClass);
        setUserName(userName);
        setStartTime(startTime);
        // The status stays started until updateCompletionInfo replaces it.
        setExecutionStatus(ENUM_EXECUTION_STATUS_STARTED);
    }

    /**
     * Records how the run ended.
     */
    public void updateCompletionInfo(int executionStatus, long endTime, String additionalInfo) {
        setExecutionStatus(executionStatus);
        setEndTime(endTime);
        setAdditionalInfo(additionalInfo);
    }

    /**
     * The stored execution status code of a task result.
     */
    public static int taskResultToExecStatusInt(TaskResult result) {
        switch (result.getStatus()) {
            case Success:
                return ENUM_EXECUTION_STATUS_SUCCESS;
            case Warning:
                return ENUM_EXECUTION_STATUS_WARNING;
            case Interrupted:
                return ENUM_EXECUTION_STATUS_INTERRUPTED;
            // Any other result status is stored as failure, so this method never yields the
            // timed-out code; that code arrives only as a raw value passed to
            // updateCompletionInfo.
            default:
                return ENUM_EXECUTION_STATUS_FAILURE;
        }
    }

    /**
     * The log entry status of a stored execution status code; an unknown code reads as started.
     */
    public static TaskLogEntry.ExecStatus execStatusFromInt(int executionStatus) {
        switch (executionStatus) {
            case ENUM_EXECUTION_STATUS_SUCCESS:
                return TaskLogEntry.ExecStatus.Success;
            case ENUM_EXECUTION_STATUS_WARNING:
                return TaskLogEntry.ExecStatus.Warning;
            case ENUM_EXECUTION_STATUS_FAILURE:
                return TaskLogEntry.ExecStatus.Failure;
            case ENUM_EXECUTION_STATUS_TIMED_OUT:
                return TaskLogEntry.ExecStatus.TimedOut;
            case ENUM_EXECUTION_STATUS_INTERRUPTED:
                return TaskLogEntry.ExecStatus.Interrupted;
            // Any code not matched above reads back as Started.
            default:
                return TaskLogEntry.ExecStatus.Started;
        }
    }
}

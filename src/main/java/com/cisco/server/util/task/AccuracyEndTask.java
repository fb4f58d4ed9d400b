package com.cisco.server.util.task;

import com.cisco.common.task.TaskResult;
import com.cisco.server.location.AccuracyTestHelper;

/**
 * Ends a location accuracy test at its end time, on behalf of the partition (user) that started it.
 */
public class AccuracyEndTask extends PartitionableTask {

    public AccuracyEndTask(String testName) {
        super(testName, testName, null);
    }

    public AccuracyEndTask(String name, String description) {
        super(name, description, null);
    }

    protected TaskResult runTask() throws Exception {
        return AccuracyTestHelper.endAccuracyTest(getName(), getPartitionName()) ? null
                : new TaskResult(TaskResult.Status.Failure, "Accuracy test " + getName() + " could not be ended");
    }
}

package com.cisco.server.util.task;

import com.cisco.common.task.TaskResult;
import com.cisco.server.polling.driver.PollDriver;
import com.cisco.server.polling.driver.PollTask;
import com.cisco.server.util.WCSPreferences;

/**
 * Runs one XML-defined PollTask (polling/conf) on its schedule. The days its rows are kept come
 * from the preference "TASKNAME.retainPeriod", defaulting to the PollTask's retainPeriod.
 */
public class DataCollectionTask extends AbstractPersistableTask {

    private static final String RETAIN_PERIOD_PROP = "retainPeriod";

    private PollTask pollTask;

    private int retainPeriod;

    public DataCollectionTask(PollTask pollTask) {
        super(pollTask.getName(), pollTask.getDescription());
        this.pollTask = pollTask;
        updateRetainPeriodPreferences();
    }

    /**
     * Rebuilds a persisted task: the PollTask of that name.
     */
    public DataCollectionTask(String name, String description) throws Exception {
        this(findPollTask(name));
    }

    private static PollTask findPollTask(String name) throws Exception {
        PollTask pt = PollDriver.getInstance().getPollTask(name);
        if (pt == null) {
            throw new IllegalArgumentException("No PollTask " + name);
        }
        return pt;
    }

    public PollTask getPollTask() {
        return pollTask;
    }

    public synchronized int getRetainPeriod() {
        return retainPeriod;
    }

    /** Reads the retain period again from the preferences. */
    public synchronized void updateRetainPeriodPreferences() {
        retainPeriod = WCSPreferences.getInstance().getInt(getName() + "." + RETAIN_PERIOD_PROP,
                pollTask.getRetainPeriodDef());
    }

    protected TaskResult runTask() throws Exception {
        pollTask.pollNetwork();
        return null;
    }
}

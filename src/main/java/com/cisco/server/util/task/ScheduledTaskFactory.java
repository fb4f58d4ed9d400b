/*
 * Saves and restores scheduled tasks as stored rows. createScheduledTaskInfo records the task's
 * name, class name, description and properties, converts the schedule through ScheduleFactory, and
 * copies the run-parallel, enabled and expired flags; createScheduledTask reverses each step.
 * Restoring depends on the stored class name resolving and on that class having a public (String,
 * String) constructor.
 */
package com.cisco.server.util.task;

import com.cisco.common.scheduler.Schedule;
import com.cisco.common.scheduler.ScheduledTask;
import com.cisco.common.task.Task;
import com.cisco.server.managedobjects.task.ScheduleInfo;
import com.cisco.server.managedobjects.task.ScheduledTaskInfo;
import com.cisco.server.managedobjects.task.TaskInfo;

/**
 * Turns a ScheduledTask into the rows that store it (ScheduledTaskInfo with its TaskInfo and
 * ScheduleInfo) and those rows back into a live ScheduledTask. A task class is rebuilt through its
 * (String name, String description) constructor, then given its stored properties.
 */
public class ScheduledTaskFactory {

    private static final ScheduledTaskFactory instance = new ScheduledTaskFactory();

    private ScheduledTaskFactory() {
    }

    public static ScheduledTaskFactory getInstance() {
        return instance;
    }

    public ScheduledTaskInfo createScheduledTaskInfo(ScheduledTask scheduledTask) {
        Task task = scheduledTask.getTask();
        TaskInfo taskInfo = new TaskInfo();
        taskInfo.setTaskName(task.getKey().getName());
        // The fully qualified class name is stored so that Class.forName can load the class again.
        taskInfo.setTaskClass(task.getKey().getTaskClass().getName());
        taskInfo.setDescription(task.getDescription());
        taskInfo.setProperties(task.getProperties());

        ScheduleInfo scheduleInfo = ScheduleFactory.getInstance().createScheduleInfo(scheduledTask.getSchedule());

        ScheduledTaskInfo info = new ScheduledTaskInfo();
        info.setTask(taskInfo);
        info.setSchedule(scheduleInfo);
        info.setRunParallel(scheduledTask.getRunParallel());
        info.setEnabled(scheduledTask.isEnabled());
        info.setExpired(scheduledTask.isExpired());
        return info;
    }

    public ScheduledTask createScheduledTask(ScheduledTaskInfo info) throws Exception {
        TaskInfo taskInfo = info.getTask();
        Class taskClass = Class.forName(taskInfo.getTaskClass());
        // getConstructor finds only public constructors. A missing one throws
        // NoSuchMethodException, and an exception thrown inside the constructor arrives wrapped in
        // InvocationTargetException.
        Task task = (Task) taskClass.getConstructor(String.class, String.class)
                .newInstance(taskInfo.getTaskName(), taskInfo.getDescription());
        // Properties are applied after construction, so they override values the constructor set;
        // with no stored properties the task keeps its constructor state.
        if (taskInfo.getProperties() != null) {
            task.setProperties(taskInfo.getProperties());
        }
        Schedule schedule = ScheduleFactory.getInstance().createSchedule(info.getSchedule());
        ScheduledTask scheduledTask = new ScheduledTask(task, schedule, info.getRunParallel());
        // The flags are applied to the new ScheduledTask, so the restored task keeps its stored
        // enabled and expired state.
        scheduledTask.setEnabled(info.getEnabled());
        scheduledTask.setExpired(info.getExpired());
        return scheduledTask;
    }
}

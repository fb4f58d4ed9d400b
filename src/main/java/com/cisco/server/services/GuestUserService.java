/*
 * Manages guest wireless user accounts: it turns a guest template plus form parameters into
 * scheduled tasks and stored templates, picks the controllers a guest user applies to, enforces
 * per-lobby-ambassador creation limits, and writes audit records and credential emails. A
 * scheduling call first builds a task and a schedule, and the schedule step also writes lifetime,
 * week days, status and service domain onto the template. The template is then stored and the task
 * scheduled inside one transaction that only commits once both succeed. Guest tasks are keyed by
 * guest user name plus task class, so every unschedule builds the same two keys. Lifetimes are
 * kept in hundredths of a second and multiplied by 10 to get milliseconds.
 */
package com.cisco.server.services;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.util.AesVersion;
import com.lorrono.common.util.FileUtil;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.persistence.transaction.TransactionException;
import com.cisco.common.persistence.transaction.UserTransaction;
import com.cisco.common.scheduler.NonRecurSchedule;
import com.cisco.common.scheduler.Schedule;
import com.cisco.common.scheduler.TaskScheduler;
import com.cisco.common.scheduler.WeeklySchedule;
import com.cisco.common.task.Task;
import com.cisco.common.task.TaskException;
import com.cisco.common.task.TaskKey;
import com.cisco.common.task.TaskNotFoundException;
import com.cisco.server.common.DeviceDBOperation;
import com.cisco.server.common.OperationResult;
import com.cisco.server.common.errors.DeviceUnreachableException;
import com.cisco.server.common.errors.DuplicateObjectException;
import com.cisco.server.common.errors.IllegalOperationException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.InvalidArgumentException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.SnmpOperationException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.guestaccess.GuestConstants;
import com.cisco.server.guestaccess.GuestUserParams;
import com.cisco.server.guestaccess.GuestUserReducingLifetimeTask;
import com.cisco.server.guestaccess.GuestUserTask;
import com.cisco.server.location.LocationUtils;
import com.cisco.server.managedobjects.aaa.GuestUser;
import com.cisco.server.managedobjects.aaa.GuestUserTemplate;
import com.cisco.server.managedobjects.aaa.LocalNetUserRole;
import com.cisco.server.managedobjects.admin.LobbyAmbAuditTrail;
import com.cisco.server.managedobjects.admin.LobbyAmbDefaults;
import com.cisco.server.managedobjects.admin.Partition;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.bridge.SwitchCommands;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.grouping.ConfigGroup;
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.managedobjects.mobility.MobilityAnchors;
import com.cisco.server.managedobjects.servicedomain.ServiceDomain;
import com.cisco.server.managedobjects.wlan.WlanConfig;
import com.cisco.server.util.ResourceSupportUtil;
import com.cisco.server.util.task.ScheduleFactory;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.TimeZone;

/**
 * Process-wide singleton obtained through getInstance; it holds no per-call state apart from the
 * disclaimer file path shared by all callers.
 */
public class GuestUserService implements GuestConstants
{

    /**
     * Created lazily by getInstance; stays null until the first call.
     */
    private static GuestUserService instance = null;

    /**
     * Absolute path of the disclaimer text file, set once by initializeFilePath; it stays null if
     * the working directory could not be resolved.
     */
    private static String disclaimerFilePath = null;

    /**
     * Synchronized so that concurrent first callers cannot create two instances or resolve the
     * disclaimer path twice; the path is resolved right after the first construction and never
     * again.
     */
    public synchronized static GuestUserService getInstance()
    {
        if (instance == null)
        {
            instance = new GuestUserService();
            initializeFilePath();
        }
        return instance;
    }

    /**
     * Resolves the disclaimer file as webacs/guestDisclaimer.txt under the canonical form of the
     * process working directory.
     */
    private static void initializeFilePath()
    {

        try
        {
            disclaimerFilePath = new File(".").getCanonicalPath() + File.separator
                + "webacs" + File.separator + "guestDisclaimer.txt";
            AesLogImpl.getInstance().info2(AesLog.LOG_GENERAL, "Disclaimer path is",
                disclaimerFilePath);
        } catch (IOException e)
        {
            // On failure the path is only logged, not retried, so disclaimerFilePath remains null
            // for the life of the process.
            AesLogImpl.getInstance().error2(AesLog.LOG_GENERAL, "Error in reading disclaimer", e);
        }

    }

    /**
     * Creates a new scheduled guest user; the template returned is the same object passed in, now
     * carrying the values createSchedule wrote onto it.
     */
    public ManagedObject scheduleGuestUser(GuestUserTemplate gTemplate,
        GuestUserParams gparam) throws Exception
    {
        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL,
            "Entering scheduleGuestUser() : Scheduling Object"
                + gTemplate.getGuestUserName());
        // The task only carries the user name, description and apply-to mode; gparam is not read
        // when building it.
        Task task = createTask(gTemplate, gparam);
        // Must run before the template is stored, because createSchedule sets lifetime, week days,
        // scheduled flag, status and service domain on the template that is saved next.
        Schedule schedule = createSchedule(gTemplate, gparam);

        // Only the "controller" mode passes the chosen controller ids; any other mode passes null,
        // which leaves the template's associated switches untouched when it is added.
        if (gTemplate.getApplyUserTo().equals("controller"))
            addGuestUserTemplateAndApplyToControllers(gTemplate, task, schedule,
                gparam.getControllerList());
        else
            addGuestUserTemplateAndApplyToControllers(gTemplate, task, schedule, null);

        return gTemplate;
    }

    /**
     * Schedules the recurring reducing-lifetime task for a guest user, carrying the lifetime still
     * left; an existing task with the same key is updated and rescheduled rather than duplicated.
     */
    public ManagedObject scheduleGuestUser(GuestUserTemplate gTemplate,
        int remainingLifetime) throws Exception
    {
        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL,
            "Entering scheduleGuestUser() : Scheduling Object : "
                + gTemplate.getGuestUserName());
        // The key is the guest user name plus the reducing-lifetime task class, the same key
        // rescheduleGuestUser, deleteGuestUser and unscheduleTask use to remove it.
        TaskKey taskKey = new TaskKey(gTemplate.getGuestUserName(),
            GuestUserReducingLifetimeTask.class);
        Task task = null;

        // first run 29 days from now, then every 29 days until the end date
        long startDate = System.currentTimeMillis() + 29L * 24 * 60 * 60 * 1000;
        // The template stores end date as midnight millis and end time as the offset into that
        // day, so their sum is the absolute expiry instant.
        long endDate = gTemplate.getEndDate() + gTemplate.getEndTime();
        Schedule schedule = ScheduleFactory.getInstance().createSchedule(startDate,
            endDate, ScheduleFactory.RecurrenceMode.Day, 29);

        try
        {
            // Lookup by key throws TaskNotFoundException when no task exists yet, which routes
            // control to the catch that creates and schedules a fresh task.
            task = TaskScheduler.getInstance().getTask(taskKey);
            HashMap taskProperties = new HashMap();
            // The remaining lifetime is stored as a string property under a fixed name, replacing
            // the whole property map of the existing task.
            taskProperties.put("remainingLifetimeToBeScheduled",
                Integer.toString(remainingLifetime));
            task.setProperties(taskProperties);
            AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "The GuestUser : "
                + gTemplate.getGuestUserName()
                + " already exists. Re-scheduling the same");
            TaskScheduler.getInstance().reschedule(task, schedule);
        } catch (TaskNotFoundException e)
        {
            task = createTask(gTemplate, remainingLifetime);
            TaskScheduler.getInstance().schedule(task, schedule);
        }
        return gTemplate;
    }

    /**
     * Builds the reducing-lifetime task, keyed by guest user name, carrying the remaining lifetime
     * unchanged.
     */
    private Task createTask(GuestUserTemplate gTemplate, int remainingLifetime)
    {
        String name = gTemplate.getGuestUserName();
        String description = gTemplate.getDescription();

        return new GuestUserReducingLifetimeTask(name, description, remainingLifetime);
    }

    /**
     * Replaces the schedule and stored state of an existing guest user; any failure, including
     * validation and duplicate errors, is rethrown as an InternalException.
     */
    public ManagedObject rescheduleGuestUser(GuestUserTemplate gTemplate,
        GuestUserParams gparam) throws InternalException
    {
        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL,
            "Entering ReScheduleGuestUser() : Re-Scheduling Object"
                + gTemplate.getGuestUserName());

        GuestUserTemplate gt = gTemplate;
        try
        {
            long objId = gTemplate.getObjectId();

            AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL,
                "ReScheduleGuestUser() : Re-Scheduling Object" + objId);

            // Task and schedule are rebuilt from the new parameters exactly as in
            // scheduleGuestUser, so the template gets its new lifetime and week days before it is
            // updated.
            Task task = createTask(gTemplate, gparam);
            Schedule schedule = createSchedule(gTemplate, gparam);

            // remove the reducing lifetime task of this guest user first
            try
            {
                // The reducing-lifetime task is dropped because its schedule was derived from the
                // old end date; a missing task is expected and only traced.
                TaskKey guestTaskKey = new TaskKey(gTemplate.getGuestUserName(),
                    GuestUserReducingLifetimeTask.class);
                TaskScheduler.getInstance().unschedule(guestTaskKey);
            } catch (TaskNotFoundException tnfe)
            {
                AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL,
                    "ReducingLifetime task doesn't exist", tnfe);
            }

            // In "controller" mode the new controller ids are passed; otherwise null, which makes
            // the update set an empty associated-switch list.
            if (gTemplate.getApplyUserTo().equals("controller"))
                updateGuestUserTemplateAndApplyToControllers(gt, task, schedule,
                    gparam.getControllerList(), gparam.getAssociatedList());
            else
                updateGuestUserTemplateAndApplyToControllers(gt, task, schedule, null,
                    null);

        } catch (Exception e)
        {
            throw new InternalException("COMMON-1", e);
        }

        return gt;
    }

    /**
     * Either both are modified or not modified at all
     * 
     * @param gTemplate
     * @param task
     * @param schedule
     * @throws InternalException
     * @throws DuplicateObjectException
     * @throws ValidationException
     */
    public void addGuestUserTemplateAndApplyToControllers(GuestUserTemplate gTemplate,
        Task task, Schedule schedule, String[] switchIdArray) throws InternalException,
        DuplicateObjectException, ValidationException
    {

        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL,
            "Entering addGuestUser() : "
                + "Creating GuestUser into DB and Scheduling same"
                + gTemplate.getGuestUserName());

        UserTransaction tx = null;

        try
        {
            tx = PersistenceService.getInstance().beginTransaction(
                "GuestUserService.addGuestUserTemplateAndApplyToControllers");

            // An existing object with the same identity aborts with DuplicateObjectException
            // before anything is written, so the commit flag is never set.
            ManagedObject mo = gTemplate.findExistingObject();
            if (mo != null)
                throw new DuplicateObjectException("COMMON-3",
                    gTemplate.getTemplateName());

            // Only "controller" mode resolves the ids to switch objects; an
            // ObjectNotFoundException from an unknown id is wrapped as InternalException.
            if (gTemplate.getApplyUserTo().equals("controller"))
                gTemplate.setAssociatedSwitches(
                    getApplicableControllers(switchIdArray));

            ConfigurationService.getInstance().addObject(gTemplate);
            TaskScheduler.getInstance().schedule(task, schedule);
            // Reached only when both the store and the scheduling returned normally; any earlier
            // exception skips it, so end() then runs without a commit.
            tx.setCommitOnEnd(true);

        } catch (ObjectNotFoundException e)
        {
            throw new InternalException("COMMON-1", e);
        } catch (TransactionException e)
        {
            throw new InternalException("COMMON-1", e);
        } catch (TaskException e)
        {
            throw new InternalException("COMMON-1", e);
        } finally
        {
            try
            {
                // tx is null when beginTransaction itself threw, so there is nothing to end.
                if (tx != null)
                    tx.end();
            } catch (TransactionException e)
            {
                throw new InternalException("COMMON-1", e);
            }
        }
    }

    /**
     * Either both are updated or not updated at all
     * 
     * @param gTemplate
     * @param task
     * @param schedule
     * @throws InternalException
     * @throws DuplicateObjectException
     * @throws ValidationException
     */
    public void updateGuestUserTemplateAndApplyToControllers(
        GuestUserTemplate gTemplate, Task task, Schedule schedule,
        String[] switchIdArray, String[] associatedList) throws InternalException,
        DuplicateObjectException, ValidationException
    {
        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL,
            "Entering updateGuestUser() : "
                + "Updating GuestUser into DB and Re-Scheduling same"
                + gTemplate.getGuestUserName());

        UserTransaction tx = null;

        try
        {
            tx = PersistenceService.getInstance().beginTransaction(
                "GuestUserService.updateGuestUserTemplateAndApplyToControllers");

            // Always replaces the associations; a null id array yields an empty list, which clears
            // them for non-controller modes.
            gTemplate.setAssociatedSwitches(getApplicableControllers(switchIdArray));

            ManagedObject mo = ConfigurationService.getInstance().updateObject(
                gTemplate);
            TaskScheduler.getInstance().reschedule(task, schedule);
            tx.setCommitOnEnd(true);

        } catch (Exception e)
        {
            throw new InternalException("COMMON-1", e);
        } finally
        {
            try
            {
                if (tx != null)
                    tx.end();
            } catch (TransactionException e)
            {
                throw new InternalException("COMMON-1", e);
            }
        }

    }

    /**
     * Builds the one-shot guest user task; the user name is passed twice, once as task name and
     * once as the user the task acts on, and that name is what unschedule keys use.
     */
    private Task createTask(GuestUserTemplate gTemplate, GuestUserParams gparam)
        throws Exception
    {
        String name = gTemplate.getGuestUserName();
        String description = gTemplate.getDescription();
        String applicableTo = gTemplate.getApplyUserTo();

        return new GuestUserTask(name, description, name, applicableTo);

    }

    /**
     * Derives the schedule from the form parameters and, as a side effect, writes lifetime, week
     * days, scheduled flag, status 1 and service domain onto the template; any exception is logged
     * and rethrown unchanged.
     */
    private Schedule createSchedule(GuestUserTemplate gTemplate,
        GuestUserParams gparam) throws Exception
    {
        Schedule schedule = null;
        try
        {
            // Start and end dates are midnight millis; hours and minutes are added later through
            // calculateTime.
            long startDate = gparam.getStartDate();
            int startHr = gparam.getHours();
            int startMin = gparam.getMinutes();
            String validity = gparam.getValidity();
            long endDate = 0;

            int repeatCount = 1;
            String[] weekDays = null;
            int noOfDays = 0;
            ScheduleFactory.RecurrenceMode recurrenceMode = ScheduleFactory.RecurrenceMode.None;
            int lifetime = 0;

            // Only "limited" validity computes lifetime, recurrence and end date; other values
            // leave lifetime 0, recurrence None and end date 0.
            if (validity.equals("limited"))
            {
                // calculate lifetime of the guest user
                weekDays = gparam.getWeekDays();
                if (weekDays != null)
                    noOfDays = weekDays.length;

                // With no week days selected the lifetime spans start to end date; with any
                // selected it spans one daily window, see calculateLifeTime.
                lifetime = calculateLifeTime(noOfDays, gparam);
                recurrenceMode = getRecurringType(noOfDays);
                gTemplate.setLifeTime(lifetime);
                int endHr = gparam.getEndHours();
                int endMin = gparam.getEndMinutes();
                // End date comes from the template, not from gparam, while lifetime with no week
                // days uses gparam's end date.
                endDate = calculateTime(gTemplate.getEndDate(), endHr, endMin);
            }

            gTemplate.setWeekDays(getWeekDaysString(weekDays));
            gTemplate.setIsScheduledUser(true);
            gTemplate.setUserStatus(1);

            // The areas come as Strings holding the service domain ids
            String floorArea = gparam.getFloorArea();
            String outdoor = gparam.getOutdoorArea();

            // "All" maps to service domain -1. Otherwise, with both areas non-null, exactly one
            // non-empty area is parsed as the id; both empty, both filled or either null leave the
            // id unchanged. A non-numeric area throws NumberFormatException.
            if ((floorArea != null) && (floorArea.equals("All")))
            {
                gTemplate.setServiceDomainId(-1L);
            } else if (floorArea != null && outdoor != null)
            {
                if (floorArea.length() == 0 && outdoor.length() != 0)
                    gTemplate.setServiceDomainId(Long.parseLong(outdoor));
                else if (outdoor.length() == 0 && floorArea.length() != 0)
                    gTemplate.setServiceDomainId(Long.parseLong(floorArea));
            }

            ScheduleFactory scheduleFactory = ScheduleFactory.getInstance();

            // Unlimited users get a single run at the start instant, with no end.
            if (validity.equals("unlimited"))
            {
                schedule = new NonRecurSchedule(calculateTime(startDate, startHr,
                    startMin));
            } else if (noOfDays == 0 || noOfDays == 7)
            {
                schedule = scheduleFactory.createSchedule(calculateTime(startDate,
                    startHr, startMin), endDate, recurrenceMode, repeatCount);
            } else
            {
                // One to six days become a weekly schedule every week on a comma list of the
                // parsed day numbers; for example {"1","3","5"} yields "1,3,5". The add and
                // subtract of 1 cancel out, so each entry is just the parsed integer.
                StringBuffer weekDayBuff = new StringBuffer();
                for (int i = 0; i < noOfDays; i++)
                {
                    int weekDay = Integer.parseInt(weekDays[i]) + 1;

                    if (i == 0)
                    {
                        weekDayBuff.append(weekDay - 1);
                    } else
                        weekDayBuff.append("," + (weekDay - 1));
                }
                schedule = new WeeklySchedule(calculateTime(startDate, startHr,
                    startMin), endDate, 1, weekDayBuff.toString());
            }
        } catch (Exception e)
        {
            AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL,
                "Error manipulate scheduling properties ");

            throw e;
        }

        return schedule;
    }

    /**
     * Either both are removed from database or not removed at all
     * 
     * @param gTemplate
     * @param partition
     * @param objIds
     * @throws Exception
     */
    public OperationResult deleteGuestUser(GuestUserTemplate gTemplate,
        Partition partition, long[] objIds) throws Exception
    {

        OperationResult opResult = null;

        String name = gTemplate.getGuestUserName();

        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL,
            "Entering deleteGuestUser() : " + "Deleting the Guest User" + name);

        UserTransaction tx = null;
        TaskKey guestTaskKey = null;

        try
        {
            tx = PersistenceService.getInstance().beginTransaction(
                "GuestUserService.deleteGuestUser");
            // Removal happens before the unschedules; if it throws, the commit flag is never set
            // and the tasks stay scheduled.
            opResult = gTemplate.removeTemplate(partition, objIds);

            try
            {
                AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Removing Template from scheduler");
                // Both the one-shot guest task and the reducing-lifetime task are removed; each
                // may already be gone, which is only traced.
                guestTaskKey = new TaskKey(name, GuestUserTask.class);
                TaskScheduler.getInstance().unschedule(guestTaskKey);
            } catch (TaskNotFoundException ex)
            {
                AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL, "Guest user task already expired",
                    ex);
            }
            try
            {
                guestTaskKey = new TaskKey(name, GuestUserReducingLifetimeTask.class);
                TaskScheduler.getInstance().unschedule(guestTaskKey);
            } catch (TaskNotFoundException ex)
            {
                AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL, "Guest user task already expired",
                    ex);
            }
            tx.setCommitOnEnd(true);
        } catch (TransactionException e)
        {
            throw new InternalException("COMMON-1", e);
        }

        finally
        {
            try
            {
                if (tx != null)
                    tx.end();
            } catch (TransactionException e)
            {
                throw new InternalException("COMMON-1", e);
            }
        }
        return opResult;
    }

    /**
     * Deletes several guest user templates: it locks all their names, removes them in one
     * transaction, unschedules the tasks of every removed template and of every selected user
     * whose template no longer exists, and releases the locks last.
     */
    public List deleteGuestUser(List list, Partition partition, long[] objIds)
        throws Exception
    {
        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL,
            "Entering deleteGuestUser() : " + "Deleting the Guest User List");
        List guestUserWlans = null;

        UserTransaction tx = null;
        List objectNames = new ArrayList(list.size());
        Collection lockTargetList = new ArrayList(list.size());

        try
        {
            Iterator it = list.iterator();
            while (it.hasNext())
            {
                GuestUserTemplate gUser = (GuestUserTemplate) it.next();
                // Lock targets are the guest user names, which are also the task names used for
                // unscheduling.
                lockTargetList.add(gUser.getGuestUserName());
            }
            // Locks are taken before the transaction starts and are freed in the innermost
            // finally, so they are released even when ending the transaction throws.
            ConfigurationService.getInstance().acquireGUsersLocks(lockTargetList,
                "deleteGuestUser");
            tx = PersistenceService.getInstance().beginTransaction(
                "GuestUserService.deleteGuestUser(2)");

            guestUserWlans = ConfigurationService.getInstance().removeTemplates(list,
                partition, objIds);

            Iterator itr = guestUserWlans.iterator();

            while (itr.hasNext())
            {
                OperationResult opResult = (OperationResult) itr.next();
                // Each removal result carries the task name as its target object.
                String nameOfTheTask = (String) opResult.getTargetObject();
                unscheduleGuestUserTasksByTaskName(nameOfTheTask);
            }

            // Fewer results than selected users: unschedule the tasks of every
            // selected user whose template no longer exists
            if (guestUserWlans.size() < lockTargetList.size())
            {
                Iterator it1 = lockTargetList.iterator();
                while (it1.hasNext())
                {
                    String guestUserName = (String) it1.next();
                    QueryCriteria getAllUsersCriteria = new QueryCriteria(
                        GuestUserTemplate.class);
                    getAllUsersCriteria.setExpression(Exprs.eq("guestUserName",
                        guestUserName));

                    boolean checkPresence = ConfigurationService.getInstance().isManagedObjectPresent(
                        getAllUsersCriteria);

                    if (checkPresence == false)
                    {
                        unscheduleGuestUserTasksByTaskName(guestUserName);
                    }
                }
            }
            tx.setCommitOnEnd(true);
        } catch (TransactionException e)
        {
            throw new InternalException("COMMON-1", e);
        }

        finally
        {
            try
            {
                if (tx != null)
                    tx.end();
            } catch (TransactionException e)
            {
                throw new InternalException("COMMON-1", e);
            } finally
            {
                try
                {
                    ConfigurationService.getInstance().freeGUsersLocks(lockTargetList,
                        Thread.currentThread());
                } catch (Exception e1)
                {
                    // A failure to free the locks is only logged, so it never hides the method's
                    // result or an earlier exception.
                    AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Error freeing the lock");
                }
            }
        }
        return guestUserWlans;
    }

    /**
     * Removes both tasks keyed by the given name; each missing task is traced and skipped, so
     * calling it for a name with no tasks has no effect.
     */
    public void unscheduleGuestUserTasksByTaskName(String nameOfTheTask)
    {
        try
        {
            // Code to remove the GuestUserTask
            AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL,
                "Removing scheduled GuestUserTask from scheduler");

            TaskKey guestTaskKey = new TaskKey(nameOfTheTask, GuestUserTask.class);
            TaskScheduler.getInstance().unschedule(guestTaskKey);
        } catch (TaskNotFoundException ex)
        {
            AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL, "Guest user task not found", ex);
        }
        try
        {
            // Code to remove the GuestUserReducingLifetimeTask
            AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL,
                "Removing scheduled GuestUserReducingLifetimeTask from scheduler");

            TaskKey guestReducingTaskKey = new TaskKey(nameOfTheTask,
                GuestUserReducingLifetimeTask.class);
            TaskScheduler.getInstance().unschedule(guestReducingTaskKey);
        } catch (TaskNotFoundException ex)
        {
            AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL,
                "GuestUserReducingLifetimeTask task not found", ex);
        }
    }

    /**
     * Removes only the reducing-lifetime task of the user; the one-shot guest task is left
     * scheduled.
     */
    public void unscheduleTask(GuestUserTemplate gUser)
    {
        try
        {
            // Code to remove the GuestUserReducingLifetimeTask
            TaskKey guestReducingTaskKey = new TaskKey(gUser.getGuestUserName(),
                GuestUserReducingLifetimeTask.class);
            TaskScheduler.getInstance().unschedule(guestReducingTaskKey);

        } catch (TaskNotFoundException ex)
        {
            AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL, "Guest user task not found", ex);
        }
    }

    /**
     * Maps the count of selected week days to a recurrence: 0 gives None, 7 gives Day, 1 to 6 give
     * Week, and any count above 7 stays None.
     */
    private ScheduleFactory.RecurrenceMode getRecurringType(int noOfDays)
    {
        ScheduleFactory.RecurrenceMode recurType = ScheduleFactory.RecurrenceMode.None;

        if (noOfDays == 0)
            recurType = ScheduleFactory.RecurrenceMode.None;

        else if (noOfDays == 7)
            recurType = ScheduleFactory.RecurrenceMode.Day;

        else if (noOfDays < 7)
            recurType = ScheduleFactory.RecurrenceMode.Week;

        return recurType;
    }

    /**
     * Returns the guest lifetime in hundredths of a second. With week days selected it measures
     * one daily window on the current date. Without any, it spans start date plus start time to
     * end date plus end time.
     */
    private int calculateLifeTime(int noOfDays, GuestUserParams gparam)
    {
        long startDate = gparam.getStartDate();
        long endDate = gparam.getEndDate();
        int startHr = gparam.getHours();
        int startMin = gparam.getMinutes();
        int endHr = gparam.getEndHours();
        int endMin = gparam.getEndMinutes();

        int lifetime = 0;

        Calendar cal = Calendar.getInstance();
        // Captured once so that both the start and the end calendar share the same seconds and
        // milliseconds, which then cancel out in the difference.
        long currentDateTime = cal.getTimeInMillis();
        if (noOfDays != 0)
        {
            // Lifetime covers a single daily window from start time to end
            // time, ending on the next day if the end time is not later.
            cal.set(Calendar.HOUR_OF_DAY, startHr);
            cal.set(Calendar.MINUTE, startMin);
            long forLifeTimeCalc = cal.getTimeInMillis();

            // The end lands on the next day when the end hour is earlier than the start hour, or
            // the hours match and the end minute is not later. For example, 22:00 to 06:00
            // measures 8 hours; 09:00 to 09:00 measures 24 hours.
            if (endHr - startHr <= 0)
            {
                if (endHr == startHr && (endMin - startMin) <= 0)
                {
                    cal.setTimeInMillis(currentDateTime + 86400000L);
                } else if (endHr < startHr)
                {
                    cal.setTimeInMillis(currentDateTime + 86400000L);
                } else
                    cal.setTimeInMillis(currentDateTime);
            } else
            {
                cal.setTimeInMillis(currentDateTime);
            }

            cal.set(Calendar.HOUR_OF_DAY, endHr);
            cal.set(Calendar.MINUTE, endMin);
            // For example, 09:00 to 17:00 today is 28,800,000 ms, giving a lifetime of 2,880,000.
            lifetime = (int) ((cal.getTimeInMillis() - forLifeTimeCalc) / 10L);
        } else
        {

            lifetime = calculateLifeTime(startDate, endDate, startHr, startMin, endHr,
                endMin);
        }

        AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL, "Lifetime for scheduled user is : ",
            getLifetimeStr(lifetime));

        return lifetime;

    }

    /**
     * Formats a lifetime in hundredths of a second for logging. For example, 2,880,000 becomes
     * 28,800 seconds and prints "0 days 8 hrs 0 mins 0 secs".
     */
    private String getLifetimeStr(int lifetime)
    {
        StringBuffer lifeTimeBuff = new StringBuffer();
        long lifetimeInSecs = lifetime / 100;
        long hours = lifetimeInSecs / 3600;
        long minutes = (lifetimeInSecs - (hours * 3600)) / 60;
        long seconds = (lifetimeInSecs - (hours * 3600)) - (minutes * 60);
        int days = (int) hours / 24;
        long inHours = hours % 24;
        lifeTimeBuff.append("" + days + " days " + inHours + " hrs " + minutes
            + " mins " + seconds + " secs");
        return lifeTimeBuff.toString();
    }

    /**
     * Adds each time of day to its date and returns the difference in hundredths of a second. For
     * example, 09:00 to 17:00 on one date gives 2,880,000. The int cast holds spans up to
     * Integer.MAX_VALUE hundredths, about 248 days.
     */
    private int calculateLifeTime(long sDate, long eDate, int startHr, int startMin,
        int endHr, int endMin)
    {
        long startDate = calculateTime(sDate, startHr, startMin);
        long endDate = calculateTime(eDate, endHr, endMin);

        return (int) ((endDate - startDate) / 10L);
    }

    /**
     * Adds a time of day to a date in millis; for example, 9 hours 30 minutes adds 34,200,000. The
     * date is expected to be midnight.
     */
    private long calculateTime(long date, int hour, int minutes)
    {
        return (date + ((hour * 3600000L) + (minutes * 60000L)));
    }

    /**
     * Joins the day strings with commas, unparsed; null gives an empty string, and {"1","3"} gives
     * "1,3".
     */
    private String getWeekDaysString(String[] weekDays)
    {
        StringBuffer buff = new StringBuffer();
        if (weekDays != null)
        {
            for (int i = 0; i < weekDays.length; i++)
            {
                String weekDay = weekDays[i];
                if (i == 0)
                {
                    buff.append(weekDay);
                } else
                    buff.append("," + weekDay);
            }
        }

        return buff.toString();
    }

    /**
     * Checks only the one-shot guest user task; a scheduled reducing-lifetime task alone does not
     * count as active.
     */
    public boolean isGuestUserScheduleActive(String name)
    {
        TaskKey guestTaskKey = new TaskKey(name, GuestUserTask.class);
        return TaskScheduler.getInstance().taskIsScheduled(guestTaskKey);
    }

    /**
     * Resolves controller object ids to switch objects in the given order; null yields an empty
     * list, a non-numeric id throws NumberFormatException, and an unknown id propagates
     * ObjectNotFoundException.
     */
    public List<ManagedObject> getApplicableControllers(String[] switchIdArray)
        throws InternalException, ObjectNotFoundException
    {
        List<ManagedObject> switchList = new ArrayList<ManagedObject>();
        if (switchIdArray != null)
        {
            for (int i = 0; i < switchIdArray.length; i++)
            {
                ManagedObject mo = ConfigurationService.getInstance().getObjectById(
                    Switch.class, Long.parseLong(switchIdArray[i]));
                switchList.add(mo);
            }
        }
        return switchList;
    }

    /**
     * For ConfigGroup, return switches
     * 
     * @throws Exception
     */
    public List getConfigGroupMembers(String groupName) throws Exception
    {
        ConfigGroup configGroup = null;

        QueryCriteria crit = new QueryCriteria(ConfigGroup.class);
        crit.setExpression(Exprs.eq("groupName", groupName));
        List retGrp;

        retGrp = ConfigurationService.getInstance().getObjectsByQuery(crit);
        if (retGrp != null && retGrp.size() != 0)
        {
            configGroup = (ConfigGroup) retGrp.get(0);
        }
        return configGroup == null ? new ArrayList() : configGroup.getSwitches();
    }

    /**
     * For each service domain id, gets the applicable controllers and returns them
     * without duplicate IP addresses.
     * 
     * @param serviceDomainIdArray
     * @param profileName
     * @throws Exception
     */
    public List getApplicableControllersInServiceDomain(long serviceDomainIdArray[],
        String profileName) throws Exception
    {
        List<Switch> applicableControllers = new ArrayList<Switch>();
        List<Switch> tempController;
        HashMap<String, Switch> ipAddressSwitchObjMap = new HashMap<String, Switch>();
        if (serviceDomainIdArray != null)
        {
            for (int i = 0; i < serviceDomainIdArray.length; i++)
            {
                tempController = getApplicableControllersInServiceDomain(
                    serviceDomainIdArray[i], profileName);
                Iterator<Switch> itr;
                for (itr = tempController.iterator(); itr.hasNext();)
                {
                    Switch device = itr.next();
                    if (!ipAddressSwitchObjMap.containsKey(device.getDeviceIpAddress()))
                    {
                        ipAddressSwitchObjMap.put(device.getDeviceIpAddress(), device);
                    }
                }
            }
        }

        if (ipAddressSwitchObjMap.size() != 0)
        {
            Iterator iterator = ipAddressSwitchObjMap.keySet().iterator();

            while (iterator.hasNext())
            {
                String ipAddress = (String) iterator.next();
                Switch ios = ipAddressSwitchObjMap.get(ipAddress);
                applicableControllers.add(ios);
            }
        }
        return applicableControllers;
    }

    /**
     * Finds the controllers for one service domain. It takes the device IP of each access point in
     * the domain, resolves it to a switch, dedupes by IP, swaps in mobility anchor controllers
     * when any exist for the profile, and finally keeps only those with the WLAN profile.
     */
    public List getApplicableControllersInServiceDomain(long serviceDomainId,
        String profileName) throws Exception
    {
        List lobPointList = null;
        List<Switch> applicableControllers = new ArrayList<Switch>();
        HashMap<String, Switch> ipAddressSwitchObjMap = new HashMap<String, Switch>();

        ManagedObject mo = ConfigurationService.getInstance().getObjectById(
            ServiceDomain.class, serviceDomainId);

        if (mo != null)
        {
            lobPointList = ((ServiceDomain) mo).getLrads();
            Iterator itr = lobPointList.iterator();

            for (; itr.hasNext();)
            {
                Lrad ap = (Lrad) itr.next();
                String switchIpAddress = ap.getDeviceIpAddress();
                // Access points with an empty device IP are skipped, so no lookup is made for
                // them.
                if (switchIpAddress.length() > 0)
                {
                    Switch ssss = LocationUtils.fetchSwitchByIPAddress(switchIpAddress);
                    if (!ipAddressSwitchObjMap.containsKey(ssss.getDeviceIpAddress()))
                        ipAddressSwitchObjMap.put(ssss.getDeviceIpAddress(), ssss);
                }
            }
        }
        if (ipAddressSwitchObjMap.size() != 0)
        {
            Iterator iterator = ipAddressSwitchObjMap.keySet().iterator();
            applicableControllers = new ArrayList();

            while (iterator.hasNext())
            {
                String ipAddress = (String) iterator.next();
                Switch ios = ipAddressSwitchObjMap.get(ipAddress);
                applicableControllers.add(ios);
            }

            // If the profile has mobility anchors on these controllers, use the
            // anchor controllers instead
            List allAnchorControllers = getListOfAllAnchors(applicableControllers,
                profileName);
            // Anchors fully replace the found controllers only when at least one anchor switch
            // exists in the database; otherwise the found controllers are kept.
            if (allAnchorControllers.size() != 0)
                applicableControllers = allAnchorControllers;

            // Now getting applicable controllers i.e; what all presently have the
            // profile (if exists) created in DB.
            applicableControllers = getControllersWithWlanId(applicableControllers,
                profileName);
        }

        return applicableControllers;
    }

    /**
     * Collects the distinct anchor IPs configured for the profile on each given controller, then
     * resolves each IP to a stored switch; anchors with no stored switch are skipped, so the
     * result may be shorter than the IP set or empty.
     */
    private List getListOfAllAnchors(List applicableControllers, String profileName)
        throws Exception
    {
        List<Switch> activeControllers = new ArrayList<Switch>();
        Set<String> allAnchorsIpAddress = new HashSet<String>();
        Iterator itr = applicableControllers.iterator();
        for (; itr.hasNext();)
        {
            Switch ap = (Switch) itr.next();

            QueryCriteria a = new QueryCriteria(MobilityAnchors.class);
            a.setExpression(Exprs.eq("lazyParent", ap).and(
                Exprs.eq("anchorWlanProfileName", profileName)));
            List list = ConfigurationService.getInstance().getObjectsByQuery(a);

            if (list != null && list.size() != 0)
            {
                Iterator listItr = list.iterator();
                for (; listItr.hasNext();)
                {
                    MobilityAnchors anch = (MobilityAnchors) listItr.next();
                    // A HashSet removes anchors shared by several controllers, so each anchor
                    // switch is fetched once.
                    allAnchorsIpAddress.add(anch.getAnchorIpAddress());
                }
            }
        }
        if (!allAnchorsIpAddress.isEmpty())
        {
            Iterator myIterator = allAnchorsIpAddress.iterator();
            for (; myIterator.hasNext();)
            {
                String anchorIpAddress = (String) myIterator.next();

                QueryCriteria getSwitch = new QueryCriteria(Switch.class)
                    .setExpression(Exprs.eq("deviceIpAddress", anchorIpAddress));

                try
                {
                    Switch anchorAp = (Switch) ConfigurationService.getInstance().getObjectByKeyQuery(
                        getSwitch);
                    activeControllers.add(anchorAp);
                } catch (ObjectNotFoundException e)
                {
                    // An anchor is not yet created in DB, so continuing
                    continue;
                }
            }
        }

        return activeControllers;
    }

    /**
     * Returns the object ids of the service domains that are children of the given
     * object.
     * 
     * @param campusId
     *          id of the parent object
     */
    public long[] getFloorsInBuilding(long campusId) throws Exception
    {
        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Entering getFloorsInBuilding()..");

        List descendantsObjects = ConfigurationService.getInstance().getChildrenObjects(
            campusId, "ServiceDomain");

        Iterator serviceDomainIter = descendantsObjects.iterator();
        long floorObjIds[] = new long[descendantsObjects.size()];
        int count = 0;

        for (; serviceDomainIter.hasNext();)
        {
            ServiceDomain serviceDomain = (ServiceDomain) serviceDomainIter.next();
            floorObjIds[count++] = serviceDomain.getObjectId();
        }

        return floorObjIds;
    }

    /**
     * This method will return all the applicable controllers for the WLAN profileName
     * provided and the controller in the List from the DB.
     * 
     * @param profileName
     * @param controllers
     * @return List of controllerObj
     * @throws Exception
     */
    public List getControllersWithWlanId(List<Switch> controllers, String profileName)
        throws Exception
    {
        List<Switch> activeControllers = new ArrayList<Switch>();
        Iterator itr = controllers.iterator();
        for (; itr.hasNext();)
        {
            Switch ap = (Switch) itr.next();

            if (profileName.equals("ANY PROFILE"))
            {
                // For any profile, only controllers whose version supports it
                // are applicable
                AesVersion prodVer = new AesVersion(ap.getProductVersion());
                AesVersion minAnyProfileSupportedVersion = GuestConstants.ANY_PROFILE_SUPPORTED_VERSION;
                // compareTo <= 0 means the minimum is not above the controller version, so equal
                // versions qualify.
                if (minAnyProfileSupportedVersion.compareTo(prodVer) <= 0)
                    activeControllers.add(ap);

            } else
            {
                if (isWlanPresent(ap, profileName))
                    activeControllers.add(ap);
            }
        }

        return activeControllers;
    }

    /**
     * Queries ManagedObject of switch for the wlan profile, if exist returns true,
     * otherwise false
     * 
     * @param Switch
     * @param profileName
     * @return boolean
     * @throws Exception
     */
    public boolean isWlanPresent(Switch ap, String profileName) throws Exception
    {
        boolean status = false;
        QueryCriteria wlanQuery = new QueryCriteria(WlanConfig.class);
        wlanQuery.setExpression(Exprs.eq("profileName", profileName).and(
            Exprs.eq("deviceIpAddress", ap.getDeviceIpAddress())));
        int count = ConfigurationService.getInstance().getObjectCount(wlanQuery);
        if (count > 0)
            status = true;
        return status;
    }

    /**
     * Email message is generated all at a time for temporary templates. This message
     * is generated when user wants to send the same to a particular email Id
     * 
     * @param List
     *          of template
     * @return String
     */
    public String getEmailMessage(List<GuestUserTemplate> guestUserList)
    {
        StringBuffer emailMsg = new StringBuffer("Wireless Guest User Credentials");
        emailMsg.append("\n-------------------------------\n\n");
        int accountNo = 1;
        for (GuestUserTemplate guestUser : guestUserList)
        {
            emailMsg.append("Account No. " + Integer.toString(accountNo++));
            emailMsg.append("\n");
            emailMsg.append("-----------------");
            emailMsg.append("\n");
            emailMsg.append("Guest account User Name : " + guestUser.getGuestUserName()
                + "\n");
            emailMsg.append("Guest account Password : " + guestUser.getUserPassword()
                + "\n");
            emailMsg.append("Profile name : " + guestUser.getProfile() + "\n");
            emailMsg.append("User Active from : "
                + (new Date(guestUser.getStartDate() + guestUser.getStartTime()))
                    .toString() + "\n");
            emailMsg.append("User Active until : "
                + (guestUser.getLifeTime() == 0 ? "Never Expires" : (new Date(
                    guestUser.getEndDate() + guestUser.getEndTime())).toString()));

            emailMsg.append("\n\n");
            emailMsg.append("DISCLAIMER : " + guestUser.getDisclaimerText());
            emailMsg.append("\n\n\n");
        }
        return emailMsg.toString();
    }

    /**
     * This Method will return a temporary guest User Template (reference)
     * 
     * @param loggedUserName
     * @return GuestUserTemplate
     * @throws InternalException
     */
    public GuestUserTemplate getGuestCredentialsForLobby(String loggedUserName)
        throws InternalException
    {
        LobbyAmbDefaults lobbyAmb = null;
        QueryCriteria q = new QueryCriteria(LobbyAmbDefaults.class);
        q.setExpression(Exprs.eq("lobbyAmbUser", loggedUserName));

        try
        {
            lobbyAmb = (LobbyAmbDefaults) ConfigurationService.getInstance().getObjectByKeyQuery(
                q);

            // Checked first so that no template is built once the limit of one more user is
            // exceeded; this may also reset an expired window.
            checkMaxUserAllowedReached(lobbyAmb, 1);

            GuestUserTemplate guestUserTemplate = new GuestUserTemplate();
            String profile = lobbyAmb.getDfltProfile();
            if (profile != null && profile.length() > 0)
                guestUserTemplate.setProfile(profile);

            long dfltLifeTime = lobbyAmb.getDfltLifeTime();
            if (dfltLifeTime != 0)
            {
                guestUserTemplate.setValidity("limited");
            } else
            {
                guestUserTemplate.setValidity("unlimited");
                guestUserTemplate.setLifeTime(0);
            }

            // dfltLifeTime is a long, so the millisecond overload is chosen, not the int one that
            // multiplies by 10; 0 leaves end date and time unset.
            setStartAndEndTime(guestUserTemplate, dfltLifeTime);

            String area = lobbyAmb.getCampus();
            if (area != null && !area.equals(""))
                guestUserTemplate.setCampus(area);

            area = lobbyAmb.getBuilding();
            if (area != null && area.length() > 0)
                guestUserTemplate.setBuilding(area);

            area = lobbyAmb.getFloorArea();
            if (area != null && area.length() > 0)
                guestUserTemplate.setFloorArea(area);

            area = lobbyAmb.getOutdoorArea();
            if (area != null && area.length() > 0)
                guestUserTemplate.setOutdoorArea(area);

            String groupName = lobbyAmb.getConfigGroup();
            if (groupName != null && groupName.length() > 0)
                guestUserTemplate.setConfigGroup(groupName);

            String email = lobbyAmb.getDfltEmail();
            if (email != null && email.length() > 0)
                guestUserTemplate.setEmailID(email);

            String disclaimerText = lobbyAmb.getDfltDisclaimer();
            if (disclaimerText != null && disclaimerText.length() > 0)
                guestUserTemplate.setDisclaimerText(disclaimerText);

            String description = lobbyAmb.getDfltDescription();
            if (description != null && description.length() > 0)
                guestUserTemplate.setDescription(description);

            String userRole = lobbyAmb.getDfltUserRole();
            if (userRole != null && userRole.length() != 0)
                guestUserTemplate.setUserRole(userRole);

            guestUserTemplate.setApplyUserTo(lobbyAmb.getApplyUserTo());
            guestUserTemplate.setIsDefaultEditable(lobbyAmb.getIsDfltEditable());

            // Only when defaults are not editable is the controller list copied, as object id
            // strings in the order of the associated switches.
            if (!lobbyAmb.getIsDfltEditable())
            {
                List controllers = lobbyAmb.getAssociatedSwitches();
                String[] lrads = null;
                String[] switches = null;

                if (controllers != null)
                {
                    switches = new String[controllers.size()];
                    for (int i = 0; i < controllers.size(); i++)
                    {
                        Switch swt = (Switch) controllers.get(i);
                        switches[i] = (new Long(swt.getObjectId())).toString();
                    }
                    guestUserTemplate.setControllerList(switches);
                }
            }

            return guestUserTemplate;

        } catch (ObjectNotFoundException e)
        {
            AesLogImpl.getInstance().error2(AesLog.LOG_CONFIG,
                "No Default GA credentials", e);
            return null;
        }
    }

    /**
     * Overwrites the shared disclaimer file at the path resolved by getInstance; I/O errors
     * propagate.
     */
    public void setDefaultDisclaimer(String text) throws IOException
    {
        File file = new File(disclaimerFilePath);
        FileUtil.getInstance().setContents(file, text);
    }

    /**
     * Reads the whole disclaimer file from the same path that setDefaultDisclaimer writes.
     */
    public String getDefaultDisclaimer() throws IOException
    {
        File file = new File(disclaimerFilePath);
        return FileUtil.getInstance().getContents(file);
    }

    /**
     * If a controller is deleted from DB, it should not be associated with any of the
     * LobbyAmbDefaults Objects.
     * 
     * @param iosSwitch
     */
    public void removeAssociatedLobbyAmbObjs(Switch iosSwitch)
    {
        try
        {
            List allDefaultObjects = ConfigurationService.getInstance().getObjectsByClass(
                "LobbyAmbDefaults");
            if (!allDefaultObjects.isEmpty())
            {
                Iterator iter = allDefaultObjects.iterator();
                while (iter.hasNext())
                {
                    LobbyAmbDefaults lobbyAmb = (LobbyAmbDefaults) iter.next();
                    AesLogImpl.getInstance().trace4(AesLog.LOG_GENERAL,
                        "Dereferenced the controller ", iosSwitch.getDeviceIpAddress(),
                        " from the Lobby Amb collection ", lobbyAmb.getLobbyAmbUser());
                    lobbyAmb.removeFromAssociatedSwitches(iosSwitch);
                }
            }
        } catch (InternalException ex)
        {
            AesLogImpl.getInstance().error2(AesLog.LOG_GENERAL, "Error in fetching LobbyAmbDefault objects:",
                ex);
        }

    }

    /**
     * If a controller is deleted from DB, it should not be associated with any of the
     * scheduled GuestUserTemplate Objects.
     * 
     * @param iosSwitch
     */
    public void removeAssociatedGuestTemplate(Switch iosSwitch)
    {
        try
        {
            QueryCriteria q1 = new QueryCriteria(GuestUserTemplate.class);
            q1.setExpression(Exprs.eq("isScheduledUser", true));
            List allGuestUserObjects = ConfigurationService.getInstance().getObjectsByQuery(
                q1);
            if (!allGuestUserObjects.isEmpty())
            {
                Iterator it = allGuestUserObjects.iterator();
                while (it.hasNext())
                {
                    GuestUserTemplate guestUser = (GuestUserTemplate) it.next();
                    AesLogImpl.getInstance().trace4(AesLog.LOG_GENERAL,
                        "Dereferenced the controller ", iosSwitch.getDeviceIpAddress(),
                        " from the Guestuser template ", guestUser.getGuestUserName());
                    guestUser.removeFromAssociatedSwitches(iosSwitch);
                }
            }
        } catch (InternalException ex)
        {
            AesLogImpl.getInstance().error2(AesLog.LOG_GENERAL,
                "Error in fetching Guestuser template objects:", ex);
        }

    }

    /**
     * Uses the template's own lifetime, in hundredths of a second.
     */
    public void setStartAndEndTime(GuestUserTemplate guestUserTemplate)
    {
        setStartAndEndTime(guestUserTemplate, guestUserTemplate.getLifeTime());
    }

    /**
     * Turns hundredths of a second into milliseconds; for example, 360,000 becomes 3,600,000 ms.
     */
    public void setStartAndEndTime(GuestUserTemplate guestUserTemplate, int lifeTime)
    {
        setStartAndEndTime(guestUserTemplate, lifeTime * 10L);
    }

    /**
     * Sets start date to today's midnight and start time to the current hour and minute as a
     * millisecond offset, with seconds dropped. For a non-zero lifetime it also sets end date and
     * end time from now plus the lifetime. For example, at 14:37:50 with 3 hours, start time is
     * 52,620,000 and end time is 63,420,000.
     */
    public void setStartAndEndTime(GuestUserTemplate guestUserTemplate,
        long lifeTimeInMillis)
    {
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTimeZone(TimeZone.getDefault());
        int startTime = (currentCalendar.get(Calendar.HOUR_OF_DAY) * 60 * 60)
            + (currentCalendar.get(Calendar.MINUTE) * 60);
        guestUserTemplate.setStartTime(startTime * 1000);

        // start date is today at midnight
        currentCalendar.set(Calendar.HOUR_OF_DAY, 0);
        currentCalendar.set(Calendar.MINUTE, 0);
        currentCalendar.set(Calendar.SECOND, 0);
        currentCalendar.set(Calendar.MILLISECOND, 0);
        guestUserTemplate.setStartDate(currentCalendar.getTimeInMillis());

        // A zero lifetime leaves end date and end time as they were; it marks a user that never
        // expires.
        if ((lifeTimeInMillis) != 0)
        {
            Calendar endTimeCalendar = Calendar.getInstance();
            // The end is computed from now including seconds, while the start time drops them; an
            // end past midnight moves the end date to the next day, for example 23:00 plus 2 hours
            // gives end time 3,600,000.
            endTimeCalendar.setTimeInMillis(endTimeCalendar.getTimeInMillis()
                + lifeTimeInMillis);
            long endTimeInMillis = endTimeCalendar.getTimeInMillis();

            // end date is midnight of the expiry day
            endTimeCalendar.set(Calendar.HOUR_OF_DAY, 0);
            endTimeCalendar.set(Calendar.MINUTE, 0);
            endTimeCalendar.set(Calendar.SECOND, 0);
            endTimeCalendar.set(Calendar.MILLISECOND, 0);
            guestUserTemplate.setEndDate(endTimeCalendar.getTimeInMillis());
            // Restored to the actual expiry instant because the previous steps cleared its time
            // fields to get midnight.
            endTimeCalendar.setTimeInMillis(endTimeInMillis);
            // end time is the offset into the expiry day
            long endTime = (endTimeCalendar.get(Calendar.HOUR_OF_DAY) * 60 * 60)
                + (endTimeCalendar.get(Calendar.MINUTE) * 60);
            guestUserTemplate.setEndTime(endTime * 1000);
        }
    }

    /**
     * Role "default" returns the same list object. Otherwise controllers below the minimum version
     * for user roles are kept unchecked, and newer ones are kept only if a role with that name is
     * stored for their IP.
     */
    public List getFilteredControllersForUserRole(List controllers, String roleName)
        throws InternalException
    {
        if (roleName.equals("default"))
            return controllers;

        List<Switch> filteredControllers = new ArrayList<Switch>();
        Properties props = new Properties();
        Iterator i = controllers.iterator();
        while (i.hasNext())
        {
            LocalNetUserRole localNetUserRole = null;
            Switch iosSwitch = (Switch) i.next();
            AesVersion version = new AesVersion(iosSwitch.getProductVersion());
            // if min version is supported then only we check for presence of role
            // else default will be picked up.
            if (version.compareTo(GuestConstants.minReqVersionForUserRole) >= 0)
            {
                // The one Properties object is cleared and refilled per controller so that each
                // lookup sees only that controller's IP.
                props.clear();
                props.put("roleName", roleName);
                props.put("deviceIpAddress", iosSwitch.getDeviceIpAddress());

                try
                {
                    localNetUserRole = (LocalNetUserRole) ConfigurationService.getInstance().getObjectByKeyProperties(
                        "LocalNetUserRole", props);
                } catch (ObjectNotFoundException e)
                {
                    AesLogImpl.getInstance().trace5(AesLog.LOG_GENERAL, "[GuestUserService] :: Role ",
                        roleName, " not found on controller with IP ",
                        iosSwitch.getDeviceIpAddress(), e);
                }

                if (localNetUserRole != null)
                    filteredControllers.add(iosSwitch);
            } else
                filteredControllers.add(iosSwitch);
        }

        return filteredControllers;
    }

    /**
     * Starts the ambassador's counting window when limits are enforced and no expiry is set yet,
     * then stores the object. Update errors are logged and rethrown; lookup errors are only
     * logged.
     */
    public void initializeTimerForUserCount(String lobbyAmbName) throws Exception
    {
        LobbyAmbDefaults lobbyAmb = null;
        boolean updating = false;
        QueryCriteria q = new QueryCriteria(LobbyAmbDefaults.class);
        q.setExpression(Exprs.eq("lobbyAmbUser", lobbyAmbName));

        try
        {
            lobbyAmb = (LobbyAmbDefaults) ConfigurationService.getInstance().getObjectByKeyQuery(
                q);
            if (lobbyAmb.getIsUserLimitEnforced())
            {
                if (lobbyAmb.getExpiryTime() == 0)
                {
                    lobbyAmb.setExpiryTime(System.currentTimeMillis()
                        + lobbyAmb.getTimePeriod());
                    updating = true;
                    try
                    {
                        ConfigurationService.getInstance().updateObject(lobbyAmb);
                    } catch (Exception e)
                    {
                        AesLogImpl.getInstance().error2(AesLog.LOG_GENERAL,
                            "[GuestUserService] Error while updating LobbyAmbDefault object",
                            e.getMessage());
                        throw e;
                    }
                }
            }

        } catch (InternalException ob)
        {
            if (updating)
                throw ob;
            AesLogImpl.getInstance().error2(AesLog.LOG_GENERAL, "[GuestUserService] "
                + "Internal Exception in fetching Lobby Ambassador Default object",
                ob.getMessage());
        } catch (ObjectNotFoundException ob)
        {
            if (updating)
                throw ob;
            AesLogImpl.getInstance().error2(AesLog.LOG_GENERAL,
                "[GuestUserService] User does not belong"
                    + " to group 'Lobby Ambassador' or defaults are not set",
                ob.getMessage());
        }
    }

    /**
     * Adds the count while the window is open and the stored count is below the maximum. Once the
     * window has expired it resets the count to 0 and moves the expiry forward. The object is
     * stored whenever limits are enforced. All errors are logged, not thrown.
     */
    public void increaseUserCount(String lobbyAmbName, int currUserCount)
    {
        LobbyAmbDefaults lobbyAmb = null;
        QueryCriteria q = new QueryCriteria(LobbyAmbDefaults.class);
        q.setExpression(Exprs.eq("lobbyAmbUser", lobbyAmbName));

        try
        {
            lobbyAmb = (LobbyAmbDefaults) ConfigurationService.getInstance().getObjectByKeyQuery(
                q);
            if (lobbyAmb.getIsUserLimitEnforced())
            {
                if (System.currentTimeMillis() <= lobbyAmb.getExpiryTime()
                    && lobbyAmb.getCurrUserCount() < lobbyAmb.getMaxAllowedUsers())
                    lobbyAmb.setCurrUserCount(lobbyAmb.getCurrUserCount()
                        + currUserCount);
                else if (System.currentTimeMillis() > lobbyAmb.getExpiryTime())
                {
                    lobbyAmb.setCurrUserCount(0);
                    // Advances by whole periods until the expiry is in the future; for example,
                    // expiry 1,000, period 300 and now 1,650 step through 1,300 and 1,600 to
                    // 1,900.
                    long expireTime = lobbyAmb.getExpiryTime()
                        + lobbyAmb.getTimePeriod();
                    while (System.currentTimeMillis() > expireTime)
                        expireTime = expireTime + lobbyAmb.getTimePeriod();

                    lobbyAmb.setExpiryTime(expireTime);
                }
                ConfigurationService.getInstance().updateObject(lobbyAmb);
            }

        } catch (InternalException ob)
        {
            AesLogImpl.getInstance().error2(AesLog.LOG_GENERAL, "[GuestUserService] "
                + "Internal Exception in fetching Lobby Ambassador Default object",
                ob.getMessage());
        } catch (ObjectNotFoundException obNot)
        {
            AesLogImpl.getInstance().error2(AesLog.LOG_GENERAL,
                "[GuestUserService] User does not belong"
                    + " to group 'Lobby Ambassador' or defaults are not set",
                obNot.getMessage());
        } catch (ValidationException e)
        {
            AesLogImpl.getInstance().error2(AesLog.LOG_GENERAL,
                "[GuestUserService] Error while updating LobbyAmbDefault object",
                e.getMessage());
        }
    }

    /**
     * Throws an exception if adding the given number of users would exceed the
     * limit of the lobby ambassador; resets the counter once the period has expired.
     * 
     * @param lobbyAmb
     * @throws InternalException
     */
    public void checkMaxUserAllowedReached(LobbyAmbDefaults lobbyAmb,
        int usersToBeAdded) throws InternalException
    {
        if (lobbyAmb.getIsUserLimitEnforced())
        {
            if (lobbyAmb.getExpiryTime() >= System.currentTimeMillis()
                && lobbyAmb.getCurrUserCount() + usersToBeAdded > lobbyAmb.getMaxAllowedUsers())
            {
                AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL,
                    "[GuestUserService] Maximum user creation allowed ("
                        + "maxAllowedUsers" + ") for Lobby ambassador ("
                        + lobbyAmb.getLobbyAmbUser()
                        + ") reached. No new users can be added at this point");

                if (usersToBeAdded == 1)
                    throw new InternalException(
                        "COMMON-35",
                        new Object[] {
                            new Integer(lobbyAmb.getMaxAllowedUsers()),
                            new Integer(lobbyAmb.getNumTimeValue()),
                            lobbyAmb.getPhyTimeUnit(),
                            calculateRemaingDayHrMinSec(lobbyAmb.getExpiryTime()
                                - System.currentTimeMillis()) });
                throw new InternalException("COMMON-36", new Object[] { new Integer(
                    lobbyAmb.getMaxAllowedUsers()
                        - lobbyAmb.getCurrUserCount()) });

            }

            // it means the timer has expired so reset the currCount and
            // Expiration Time
            if (System.currentTimeMillis() > lobbyAmb.getExpiryTime())
            {
                lobbyAmb.setCurrUserCount(0);
                long expireTime = lobbyAmb.getExpiryTime() + lobbyAmb.getTimePeriod();
                while (System.currentTimeMillis() > expireTime)
                    expireTime = expireTime + lobbyAmb.getTimePeriod();

                lobbyAmb.setExpiryTime(expireTime);

                try
                {
                    ConfigurationService.getInstance().updateObject(lobbyAmb);
                } catch (InternalException ob)
                {
                    AesLogImpl.getInstance().error2(
                        AesLog.LOG_GENERAL,
                        "[GuestUserService] "
                            + "Internal Exception in fetching Lobby Ambassador Default object",
                        ob.getMessage());
                } catch (ObjectNotFoundException obNot)
                {
                    AesLogImpl.getInstance().error2(AesLog.LOG_GENERAL,
                        "[GuestUserService] User does not belong"
                            + " to group 'Lobby Ambassador' or defaults are not set",
                        obNot.getMessage());
                } catch (ValidationException e)
                {
                    AesLogImpl.getInstance().error2(AesLog.LOG_GENERAL,
                        "[GuestUserService] Error while updating LobbyAmbDefault object",
                        e.getMessage());
                }
            }
        }
        return;
    }

    /**
     * Throws an exception if adding the given number of users would exceed the
     * limit of the lobby ambassador. If the defaults cannot be fetched, it simply
     * returns.
     * 
     * @param lobbyAmbUser
     * @throws InternalException
     */
    public void checkMaxUserAllowedReached(String lobbyAmbUser, int usersToBeAdded)
        throws InternalException
    {
        LobbyAmbDefaults lobbyAmb = null;
        QueryCriteria q = new QueryCriteria(LobbyAmbDefaults.class);
        q.setExpression(Exprs.eq("lobbyAmbUser", lobbyAmbUser));

        try
        {
            lobbyAmb = (LobbyAmbDefaults) ConfigurationService.getInstance().getObjectByKeyQuery(
                q);
        } catch (InternalException e)
        {
            return;
        } catch (ObjectNotFoundException obNot)
        {
            return;
        }

        // If lobbyAmb is not created in LobbyAmb collection, then simply return
        if (lobbyAmb == null)
            return;

        if (lobbyAmb.getIsUserLimitEnforced())
        {
            if (lobbyAmb.getExpiryTime() >= System.currentTimeMillis()
                && lobbyAmb.getCurrUserCount() + usersToBeAdded > lobbyAmb.getMaxAllowedUsers())
            {
                AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL,
                    "[GuestUserService] Maximum user creation allowed ("
                        + "maxAllowedUsers" + ") for Lobby ambassador ("
                        + lobbyAmb.getLobbyAmbUser()
                        + ") reached. No new users can be added at this point");

                if (usersToBeAdded == 1)
                    throw new InternalException(
                        "COMMON-35",
                        new Object[] {
                            new Integer(lobbyAmb.getMaxAllowedUsers()),
                            new Integer(lobbyAmb.getNumTimeValue()),
                            lobbyAmb.getPhyTimeUnit(),
                            calculateRemaingDayHrMinSec(lobbyAmb.getExpiryTime()
                                - System.currentTimeMillis()) });
                throw new InternalException("COMMON-36", new Object[] { new Integer(
                    lobbyAmb.getMaxAllowedUsers()
                        - lobbyAmb.getCurrUserCount()) });
            }
        }

        return;
    }

    /**
     * Returns the WLAN profile names used by the guest users on the controller with
     * the given IP address.
     * 
     * @param ipAddress
     * @return
     * @throws InternalException
     */
    public List getProfileListFromGuestUser(String ipAddress) throws InternalException,
        ObjectNotFoundException
    {
        List<Switch> controllers = new ArrayList<Switch>();
        List<String> profileList = new ArrayList<String>();
        List<Integer> wlanIdList = new ArrayList<Integer>();
        QueryCriteria query = new QueryCriteria(GuestUser.class);
        query.setExpression(Exprs.eq("deviceIpAddress", ipAddress));
        List allUsers = ConfigurationService.getInstance().getObjectsByQuery(query);
        if (allUsers.size() != 0)
        {
            Iterator itr = allUsers.iterator();
            for (; itr.hasNext();)
            {
                GuestUser userOnController = (GuestUser) itr.next();
                int wlanId = userOnController.getWlanId();
                // The int is autoboxed to Integer, so contains compares values and each WLAN id is
                // looked up once.
                if (!wlanIdList.contains(wlanId))
                {
                    wlanIdList.add(wlanId);

                    // now get the profileName
                    Properties wlanProps = new Properties();
                    wlanProps.put("deviceIpAddress", ipAddress);
                    wlanProps.put("wlanId", new Integer(wlanId));
                    WlanConfig wlanConfig = (WlanConfig) ConfigurationService.getInstance().getObjectByKeyProperties(
                        "WlanConfig", wlanProps);

                    profileList.add(wlanConfig.getProfileName());
                }
            }
        }

        return profileList;
    }

    /**
     * Formats a millisecond span, leaving out zero parts; for example, 90,061,000 ms gives "1
     * day(s): 1 hour(s): 1  min(s): 1 sec(s)", and a span under one second gives an empty string.
     */
    private String calculateRemaingDayHrMinSec(long differenceInMillis)
    {
        StringBuffer buff = new StringBuffer();
        long differenceInSecs = differenceInMillis / 1000;
        long hours = differenceInSecs / 3600;
        long minutes = (differenceInSecs - (hours * 3600)) / 60;
        long seconds = (differenceInSecs - (hours * 3600)) - (minutes * 60);
        int days = (int) hours / 24;
        long inHours = hours % 24;
        if (days != 0)
            buff.append(days + " day(s): ");
        if (inHours != 0)
            buff.append(inHours + " hour(s): ");
        if (minutes != 0)
            buff.append(minutes + "  min(s): ");
        if (seconds != 0)
            buff.append(seconds + " sec(s)");
        return buff.toString();
    }

    /**
     * Asks every stored controller to save its AAA configuration and returns a report grouping IPs
     * into saved, unsupported and failed. Each controller is handled on its own, so one failure
     * does not stop the rest.
     */
    public String saveGuestUserAccountsToDevice()
    {
        List allControllers;
        StringBuffer savedControllers = null;
        StringBuffer errorControllers = null;
        StringBuffer unsupportedControllers = null;

        try
        {
            allControllers = ConfigurationService.getInstance().getObjectsByClass(
                "Switch");
        } catch (InternalException e)
        {
            AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, "GuestUserService",
                "saveGuestUserAccountsToDevice", e);
            AesLogImpl.getInstance().error2(AesLog.LOG_GENERAL,
                "InternalException in saveGuestUserAccountsToDevice ", e.getMessage());
            return "Error in fetching controller(s) from DB";
        }
        Switch ap;
        Iterator itr = allControllers.iterator();
        while (itr.hasNext())
        {
            SwitchCommands sCommands = new SwitchCommands();

            ap = (Switch) itr.next();
            String ipAddress = ap.getDeviceIpAddress();
            sCommands.setParent(ap);
            sCommands.setDeviceIpAddress(ipAddress);
            sCommands.setSaveAAAConfig(true);
            // check if it is more than the minSupported version
            AesVersion ver = new AesVersion(ap.getProductVersion());
            // Controllers below this fixed minimum version are listed as unsupported and never
            // contacted.
            if (ver.compareTo(new AesVersion("4.2.44.5")) < 0)
            {
                unsupportedControllers = createResultString(unsupportedControllers,
                    ipAddress);
                continue;
            }

            try
            {
                sCommands.setPropertyInDevice("saveAAAConfig");
                savedControllers = createResultString(savedControllers, ipAddress);
            } catch (ObjectNotFoundException e)
            {
                AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, "GuestUserService",
                    "saveGuestUserAccountsToDevice", e);
                AesLogImpl.getInstance().error2(AesLog.LOG_GENERAL,
                    "ObjectNotFoundException in saveGuestUserAccountsToDevice ",
                    e.getMessage());
                errorControllers = createResultString(errorControllers, ipAddress);
            } catch (InvalidArgumentException e)
            {
                AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, "GuestUserService",
                    "saveGuestUserAccountsToDevice", e);
                AesLogImpl.getInstance().error2(AesLog.LOG_GENERAL,
                    "InvalidArgumentException in saveGuestUserAccountsToDevice ",
                    e.getMessage());
                errorControllers = createResultString(errorControllers, ipAddress);
            } catch (IllegalOperationException e)
            {
                AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, "GuestUserService",
                    "saveGuestUserAccountsToDevice", e);
                AesLogImpl.getInstance().error2(AesLog.LOG_GENERAL,
                    "IllegalOperationException in saveGuestUserAccountsToDevice ",
                    e.getMessage());
                errorControllers = createResultString(errorControllers, ipAddress);
            } catch (DeviceUnreachableException e)
            {
                AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, "GuestUserService",
                    "saveGuestUserAccountsToDevice", e);
                AesLogImpl.getInstance().error2(AesLog.LOG_GENERAL,
                    "DeviceUnreachableException in saveGuestUserAccountsToDevice ",
                    e.getMessage());
                errorControllers = createResultString(errorControllers, ipAddress);
            } catch (SnmpOperationException e)
            {
                AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, "GuestUserService",
                    "saveGuestUserAccountsToDevice", e);
                AesLogImpl.getInstance().error2(AesLog.LOG_GENERAL,
                    "SnmpOperationException in saveGuestUserAccountsToDevice ",
                    e.getMessage());
                errorControllers = createResultString(errorControllers, ipAddress);
            } catch (InternalException e)
            {
                AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, "GuestUserService",
                    "saveGuestUserAccountsToDevice", e);
                AesLogImpl.getInstance().error2(AesLog.LOG_GENERAL,
                    "InternalException in saveGuestUserAccountsToDevice ",
                    e.getMessage());
                errorControllers = createResultString(errorControllers, ipAddress);
            }

        }
        // Sections appear only for non-empty groups, so no controllers at all gives an empty
        // string.
        StringBuffer toReturn = new StringBuffer();
        if (savedControllers != null)
        {
            // "\\n" appends the two characters backslash and n, not a newline, the same separator
            // createResultString uses between IPs.
            toReturn.append(
                "Successfully saved Guest Users to the following respective controller(s) where they were applied:")
                .append("\\n").append(savedControllers).append("\\n");
        }
        if (unsupportedControllers != null)
        {
            toReturn.append("This feature is not supported on controller(s):").append(
                "\\n").append(unsupportedControllers).append("\\n");
        }
        if (errorControllers != null)
        {
            toReturn.append(
                "Error while saving Guest Users to the following respective controller(s) where they were applied:")
                .append("\\n").append(errorControllers);
        }

        return toReturn.toString();
    }

    /**
     * Appends a string to a String Buffer
     * 
     * @param controllerIP
     *          to be appended
     * @return StringBuffer with controllers appended
     */

    private StringBuffer createResultString(StringBuffer buf, String controllerIP)
    {
        if (buf != null)
        {
            buf.append(controllerIP);
        } else
        {
            buf = new StringBuffer(controllerIP);
        }
        return buf.append("\\n");
    }

    /**
     * This method will return the controllers which have free DB entries greater than
     * or equals to minDbEntries
     * 
     * @param minDbEntries
     * @param controllers
     * @return
     * @throws InternalException
     */
    public List filterControllersOnDBSize(int minDbEntries, List<Switch> controllers)
        throws InternalException
    {
        List<Switch> legalControllers = new ArrayList<Switch>();
        Iterator ior = controllers.iterator();
        while (ior.hasNext())
        {
            Switch ap = (Switch) ior.next();
            if (DeviceDBOperation.currentAllowedDBEntriesCount(ap) >= minDbEntries)
                legalControllers.add(ap);
        }
        return legalControllers;
    }

    /**
     * Stores a lobby activity audit record; the operation code becomes a resource string, and a
     * reason is added only when the status is exactly "Failure". Storage errors are logged, not
     * thrown.
     */
    public void logUserAction(String userName, String guestUserName,
        int userOperation, String operStatus, int reason)
    {
        LobbyAmbAuditTrail auditTrail = new LobbyAmbAuditTrail();
        auditTrail.setKey("LobbyActivityEvent");
        auditTrail.setEventTime(System.currentTimeMillis());
        auditTrail.setUserName(userName);
        auditTrail.setGuserName(guestUserName);
        auditTrail.setOperation(getOperationString(userOperation));
        auditTrail.setStatus(operStatus);

        if (operStatus.compareTo("Failure") == 0)
            auditTrail.setReason(getReasonString(reason));
        try
        {
            ConfigurationService.getInstance().addObject(auditTrail);
        } catch (Exception e)
        {
            AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, "GuestUserService", "logUserAction", e);
            AesLogImpl.getInstance().error2(AesLog.LOG_GENERAL, "Exception in logUserAction ",
                e.getMessage());
        }
    }

    /**
     * Looks up the reason text in the "managedobj" resources under the fixed key prefix followed
     * by the code.
     */
    private String getReasonString(int reasonCode)
    {
        String reasonStrEnum = "lobbyAmbAuditTrailForm.reason.enum." + reasonCode;
        return ResourceSupportUtil.getString("managedobj",
            new String(reasonStrEnum).trim());
    }

    /**
     * Disables the guest user template of each guest user on the deleted switch when
     * that switch is the only controller associated with the template.
     */
    public void updateGuestTemplateOnSwitchDeletion(Switch ap)
        throws InternalException, ObjectNotFoundException, ValidationException
    {
        List allGuests = ConfigurationService.getInstance().getChildrenObjects(ap,
            GuestUser.class);
        Iterator itr = allGuests.iterator();
        for (; itr.hasNext();)
        {
            GuestUser guest = (GuestUser) itr.next();

            QueryCriteria gUsr = new QueryCriteria(GuestUserTemplate.class);
            gUsr.setExpression(Exprs.eq("templateName", guest.getGuestUserName()));
            GuestUserTemplate template = (GuestUserTemplate) ConfigurationService.getInstance().getObjectByKeyQuery(
                gUsr);
            List associatedControllers = template.getAssociateContainerList();
            // Templates linked to several controllers are left alone, since other controllers
            // still serve them.
            if (associatedControllers.size() == 1)
            {
                Switch swt = (Switch) associatedControllers.get(0);
                if (ap.getObjectId() == swt.getObjectId())
                {
                    template.setUserStatus(2);
                    ConfigurationService.getInstance().updateObject(template);
                }
            }
        }
    }

    /**
     * Looks up the operation text in the same resources, under the operation key prefix followed
     * by the code.
     */
    private String getOperationString(int userOperation)
    {
        String operationStrEnum = "lobbyAmbAuditTrailForm.operation.enum." + userOperation;
        return ResourceSupportUtil.getString("managedobj",
            new String(operationStrEnum).trim());
    }

    /*
     * userName :- username of the loggedIn user. guestUserName :- username of the
     * guest user. operStatus :- status of the event.
     */

    public void logAccountEvent(String userName, String guestUserName, String operStatus)
    {
        LobbyAmbAuditTrail auditTrail = new LobbyAmbAuditTrail();
        auditTrail.setKey("GuestAccountEvent");
        auditTrail.setEventTime(System.currentTimeMillis());
        auditTrail.setUserName(userName);
        auditTrail.setGuserName(guestUserName);
        auditTrail.setOperation("---");
        auditTrail.setStatus(operStatus);
        try
        {
            ConfigurationService.getInstance().addObject(auditTrail);
        } catch (Exception e)
        {
            AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, "GuestUserService", "logAccountEvent", e);
            AesLogImpl.getInstance().error2(AesLog.LOG_GENERAL, "Exception in logAccountEvent ",
                e.getMessage());
        }
    }

    /**
     * Given the template it will generate the email message based on the template
     * details.
     * 
     * @param guestUserTemplate
     * @return String
     */
    public String getEmailMessage(long endTime, GuestUserTemplate guestUserTemplate)
    {
        StringBuffer emailMsg = new StringBuffer("Wireless Guest User Credentials");
        emailMsg.append("\n-------------------------------\n\n");

        emailMsg.append("Guest account User Name : "
            + guestUserTemplate.getGuestUserName() + "\n");
        emailMsg.append("Guest account Password : "
            + guestUserTemplate.getUserPassword() + "\n");
        emailMsg.append("Profile name : " + guestUserTemplate.getProfile() + "\n");
        emailMsg.append("User Active from : "
            + (new Date(endTime)).toString() + "\n");
        emailMsg
            .append("User Active until : "
                + (guestUserTemplate.getLifeTime() == 0 ? "Never Expires" : (new Date(
                    guestUserTemplate.getLifeTime() * 10L + endTime)).toString()));

        emailMsg.append("\n\n");
        emailMsg.append("DISCLAIMER : " + guestUserTemplate.getDisclaimerText());
        emailMsg.append("\n\n\n");

        return emailMsg.toString();
    }

    /**
     * Unlike the other lookups by ambassador name, lookup errors here propagate to the caller.
     */
    public LobbyAmbDefaults getLobbyAmbDefualtsObject(String userName)
        throws Exception
    {

        QueryCriteria q = new QueryCriteria(LobbyAmbDefaults.class);
        q.setExpression(Exprs.eq("lobbyAmbUser", userName));

        return (LobbyAmbDefaults) ConfigurationService.getInstance().getObjectByKeyQuery(
            q);
    }

}

/*
 * Marks stored guest account templates as expired once none of the switches report them any more.
 * runTask loads templates whose userStatus is 0 or 1 into a map keyed by guest user name. It then
 * asks each switch for its GuestUser children and removes every name it finds from the map. Names
 * still in the map after all switches are checked were found on no device, and each is given
 * userStatus 3 and saved unless it is a scheduled user whose time window keeps it. One unreachable
 * switch or SNMP error ends the run with a failure before any template is touched.
 */
package com.cisco.server.polling;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.scheduler.DailySchedule;
import com.cisco.common.scheduler.Schedule;
import com.cisco.common.task.TaskResult;
import com.cisco.server.common.errors.DeviceUnreachableException;
import com.cisco.server.common.errors.SnmpOperationException;
import com.cisco.server.managedobjects.aaa.GuestUser;
import com.cisco.server.managedobjects.aaa.GuestUserTemplate;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.util.ResourceSupportUtil;
import com.cisco.server.util.task.AbstractPersistableTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

/**
 * A scheduled task that the base task class runs through runTask; the static fields supply its
 * name, description, default schedule and default enabled flag.
 */
public class PollGuestAccount extends AbstractPersistableTask {
    
    private static final ResourceBundle SERVER_RESOURCES;
    public static final String TASKNAME;
    public static final Schedule DEFAULT_SCHEDULE;
    public static final boolean DEFAULT_ENABLED = true;
    private static final String TASK_DESCRIPTION;
    
    static {
        // The bundle is assigned first because TASKNAME and TASK_DESCRIPTION read their keys from
        // it in the lines that follow.
        SERVER_RESOURCES = ResourceSupportUtil.getBundle("server");
        TASKNAME = SERVER_RESOURCES.getString("Guest_Account_Sync");
        DEFAULT_SCHEDULE = new DailySchedule(1, 0, 1);
        TASK_DESCRIPTION =
            PollGuestAccount.SERVER_RESOURCES.getString("Guest_Account_Sync_Description");
    }
    
    /**
     * Uses the localized name and description loaded in the static block.
     */
    public PollGuestAccount() {
        super(PollGuestAccount.TASKNAME, PollGuestAccount.TASK_DESCRIPTION);
    }
    
    public PollGuestAccount(final String taskname, final String taskDescription) {
        super(taskname, taskDescription);
    }
    
    protected TaskResult runTask() throws Exception {
        // Every object of class Switch is polled, and each one is cast to Switch in the device
        // loop below.
        final List devices = ConfigurationService.getInstance().getObjectsByClass("Switch");
        // Store Guest Account Templates in a Map for easy deletion of
        // Templates needed for deployment on devices in subsequent steps
        final QueryCriteria criteria = new QueryCriteria(GuestUserTemplate.class);
        criteria.setExpression(
            Exprs.eq("userStatus", new Integer(0)).or(
                Exprs.eq("userStatus", new Integer(1))));
        // If two templates share a guest user name, the later put overwrites the earlier one, so
        // only one template per name can be checked and marked.
        final List cachedDeployedTemplates =
            ConfigurationService.getInstance().getObjectsByQuery(criteria);
        final Map deployedTemplatesMap = new HashMap();
        for (final Iterator itr = cachedDeployedTemplates.iterator(); itr.hasNext();) {
            final GuestUserTemplate template = (GuestUserTemplate) itr.next();
            deployedTemplatesMap.put(template.getGuestUserName(), template);
        }
        // Run through the devices and verify if all the deployed templates
        // are active on each controller and remove if present from the Map
        final List badDevices = new ArrayList();
        Switch dev = null;
        for (final Iterator it = devices.iterator(); it.hasNext();) {
            final Object next = it.next();
            // Once every name has been found, the map is empty and the remaining switches are
            // skipped without a device query; with no candidate templates at all, no device is
            // contacted.
            if (!deployedTemplatesMap.isEmpty()) {
                dev = (Switch) next;
                List deployedTemplates;
                try {
                    deployedTemplates =
                        ConfigurationService.getInstance().getChildrenObjectsFromDevice(
                            dev,
                            "GuestUser");
                }
                catch (final DeviceUnreachableException ex) {
                    AesLogImpl
                        .getInstance()
                        .error3(
                            AesLog.LOG_STATUS_POLL,
                            " Device unreachable during Guest Account Sync",
                            dev.getDeviceIpAddress(), ex.getMessage());
                    final String message =
                        ResourceSupportUtil.getFormattedString(
                            "managedobj",
                            "polling.pollGuestAccount.Dev_not_reachable",
                            new Object[]{dev.getDeviceIpAddress()});
                    // Returning here abandons the whole run: no template is marked, not even one
                    // already missing from the switches checked so far, so one down device holds
                    // back every expiry until a run in which all devices answer.
                    return new TaskResult(TaskResult.Status.Failure, message);
                }
                catch (final SnmpOperationException ex) {
                    AesLogImpl
                        .getInstance()
                        .error3(
                            AesLog.LOG_STATUS_POLL,
                            " SNMP operation related error during Guest Account Sync",
                            dev.getDeviceIpAddress(), ex.getMessage());
                    final String message =
                        ResourceSupportUtil.getFormattedString(
                            "managedobj",
                            "polling.pollGuestAccount.SNMP_EX",
                            new Object[]{dev.getDeviceIpAddress()});
                    return new TaskResult(TaskResult.Status.Failure, message);
                }
                // Matching is by guest user name alone; names on the device that have no stored
                // template are ignored.
                for (final Iterator tmp = deployedTemplates.iterator(); tmp.hasNext();) {
                    final GuestUser template = (GuestUser) tmp.next();
                    final String templateName = template.getGuestUserName();
                    // Remove the template if exists on the device
                    if (deployedTemplatesMap.containsKey(templateName)) {
                        deployedTemplatesMap.remove(templateName);
                    }
                }
            } // no deployed templates left to check locally
        }

        // Make sure the left over Templates in the Map need to be marked as
        // Expired in DB

        if (!deployedTemplatesMap.isEmpty()) {
            final Iterator itr = deployedTemplatesMap.entrySet().iterator();
            while (itr.hasNext()) {
                final Map.Entry entries = (Map.Entry) itr.next();
                final GuestUserTemplate template = (GuestUserTemplate) entries.getValue();
                // Whatever its name suggests, this flag is true exactly when the template is to be
                // set to status 3 below.
                boolean deployed = false;
                final boolean isScheduledUser = template.getIsScheduledUser();
                if (isScheduledUser) {

                    int userLifetime = template.getLifeTime();
                    // Worked case: with lifetime 0 and start date plus start time earlier than
                    // now, the template is marked. With a nonzero lifetime, or with lifetime 0 and
                    // a start still in the future, the end date plus end time decides instead: an
                    // end before now marks it, and otherwise it is left as is for a later run.
                    if (userLifetime == 0
                        && template.getStartDate() + template.getStartTime()
                            < System.currentTimeMillis()) {
                        // date used as lifetime attribute,
                        // life time should have started
                        deployed = true;
                    }
                    else {
                        final long endTime =
                            template.getEndDate() + template.getEndTime();
                        if (endTime < System.currentTimeMillis()) {
                            // life time expired
                            deployed = true;
                        }
                    }
                }
                else {
                    // template has been removed from controllers
                    deployed = true;
                }
                if (deployed) {
                    // The log line calls status 3 EXPIRED; each template is saved on its own with
                    // updateObject, with no transaction opened in this method.
                    template.setUserStatus(3);
                    ConfigurationService.getInstance().updateObject(template);
                    AesLogImpl.getInstance().trace3(
                        AesLog.LOG_STATUS_POLL,
                        "Sucessfully marked guest account template ",
                        template.getGuestUserName(), " to EXPIRED");
                }
            }
        } // all templates were found to be active
        // Success is reported even when some unmatched scheduled templates were left unmarked
        // because their window had not passed.
        return new TaskResult(TaskResult.Status.Success);
    }
}

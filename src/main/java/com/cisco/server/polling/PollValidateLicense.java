/*
 * Runs as a daily persistable task that reloads the license and checks whether the access point
 * count exceeds it. If it does, the task adds a violation event; otherwise it adds a clear event,
 * but only if alarms for this host that are not yet at the clear severity exist. Events are keyed
 * by ENTITY, which contains the host name, so the outstanding-alarm query matches only this host's
 * license events. Failures while building or adding an event are logged and swallowed, so runTask
 * reports Success either way.
 */
package com.cisco.server.polling;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.net.LocalHostUtils;
import com.cisco.common.persistence.query.BinaryLogic;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.scheduler.DailySchedule;
import com.cisco.common.scheduler.Schedule;
import com.cisco.common.task.TaskResult;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.events.CategoryMap;
import com.cisco.server.events.SeverityConstants;
import com.cisco.server.events.SeverityMap;
import com.cisco.server.licensing.WCSLicensing;
import com.cisco.server.managedobjects.common.NmsEvent;
import com.cisco.server.services.EventService;
import com.cisco.server.util.ResourceSupportUtil;
import com.cisco.server.util.task.AbstractPersistableTask;

import java.util.Date;

/**
 * <p>
 * Validates that license usage is in compliance with the server license
 * </p>
 *
 */
public class PollValidateLicense extends AbstractPersistableTask implements SeverityConstants {

    // ////////////////////////////////////////////
    // Constants
    // ////////////////////////////////////////////
    private static final String AP_ALERT         = "LICENSE_AP_VIOLATION";
    private static final String AP_ALERT_CLEAR   = "LICENSE_AP_VIOLATION_CLEAR";
    private static final AesLog LOG              = AesLogImpl.getInstance();
    /**
     * Including the host name keeps each host's license events separate, and
     * createLicenseClearEvent filters on this value when counting outstanding alarms.
     */
    private static final String ENTITY           = "LicenseValidator_" + LocalHostUtils.getInstance().getHostName();
    
    // AbstractPersistableTask constants
    public static final String TASKNAME    = "Validate License";
    // default schedule
    public static final Schedule DEFAULT_SCHEDULE = new DailySchedule(2, 0, 1);
    public static final boolean  DEFAULT_ENABLED  = true; 
    /** Task description. */
    private static final String TASK_DESCRIPTION   = "Validate License";

    // ////////////////////////////////////////////
    // Constructors
    // ////////////////////////////////////////////
    public PollValidateLicense() {
        super(TASKNAME, TASK_DESCRIPTION);
    }

    public PollValidateLicense(String taskName, String description) {
        super(taskName, description);
    }

    // ////////////////////////////////////////////
    // Public methods
    // ////////////////////////////////////////////

    @Override
    public String getDescription() {
        // Returns different text from the TASK_DESCRIPTION passed to the superclass constructor.
        return "Validates server license.";
    }

    @Override
    protected TaskResult runTask() throws Exception
    {
        // Reloading before getInstance makes the count comparison use the current license rather
        // than a previously loaded one.
        WCSLicensing.reload();
        WCSLicensing licensing = WCSLicensing.getInstance();
        
        // check the actual number of APs against the available licenses
        boolean isOverLimit = licensing.isOverApCount();
        
        // A violation event is added on every run while over the limit; this method does not check
        // for an existing one.
        if (isOverLimit) {
            createLicenseEvent(licensing);
        } else {
            createLicenseClearEvent(licensing);
        }    
        
        // Success is returned even when event creation failed, since both helpers log and return
        // instead of throwing.
        return new TaskResult(TaskResult.Status.Success);
    }
    
    private void createLicenseEvent(WCSLicensing licensing) {
        String nodeName = LocalHostUtils.getInstance().getHostName();

        NmsEvent event = new NmsEvent();
        event.setEventTime((new Date()).getTime());
        event.setGeneratedBy("Nms");
        event.setCategory(CategoryMap.getInstance().getCategory("LICENSE_VIOLATION"));
        // Category and severity both come from the LICENSE_VIOLATION mappings, unlike the clear
        // event, which hard-codes severity 5.
        event.setSeverity(SeverityMap.getInstance().getSeverity("LICENSE_VIOLATION"));
        event.setType("LICENSE_VIOLATION");
        event.setNode(nodeName);
        event.setSource(nodeName);
        event.setEntity(ENTITY);
        String eventMsg = "";
        String helpMsg = "";
        event.setEventType("LICENSE_VIOLATION");

        try {
            // The formatted message and help text both take the current AP count and then the
            // licensed count; if formatting fails, no event is added.
            eventMsg = ResourceSupportUtil.getFormattedString("AlertMessage", AP_ALERT, new Object[] {
                    licensing.getCurrentApCount(), licensing.getApCount()});
            helpMsg = ResourceSupportUtil.getFormattedString("AlertHelp", AP_ALERT, new Object[] {
                    licensing.getCurrentApCount(), licensing.getApCount()});
        } catch (InternalException e) {
            LOG.error2((-1), "Unable to create message and help text for validate license task alert:", e);
            return;
        }
        event.setText(eventMsg);
        event.setHelp(helpMsg);
        event.setSourceDisplayName(nodeName);

        try {
            EventService.getInstance().addEvent(event);            
        } catch (InternalException e) {
            LOG.error2((-1), "Unable to create add event for validate license task alert:", e);
            return;
        }
        
        AesLogImpl.getInstance().trace2(2, "License Validator status event added: ", event.getEntity());
    }
    
    /**
     * Static and using only static fields, so it can be called without a task instance.
     */
    public static void createLicenseClearEvent(WCSLicensing licensing) {

        // before creating a clear alarm event check if there are outstanding ones
        BinaryLogic where2 = Exprs.eq("entity", ENTITY).and(Exprs.ne("severity", 5));
        EventService eventService = EventService.getInstance();
        long numClearable = -1L;
        try {
            numClearable = eventService.countAlarmsByExpression(where2);
        } catch (InternalException e1) {
            LOG.error2((-1), "Unable to query for validate license task alerts:", e1);
            return;
        }
        
        // short circuit sending clear alarm
        if (numClearable <= 0) { 
            return; 
        } 
        
        String nodeName = LocalHostUtils.getInstance().getHostName();

        NmsEvent event = new NmsEvent();
        event.setEventTime((new Date()).getTime());
        event.setGeneratedBy("Nms");
        event.setCategory(CategoryMap.getInstance().getCategory("LICENSE_VIOLATION"));
        // Severity 5 is the value the outstanding-alarm query above excludes.
        event.setSeverity(5);
        event.setType("LICENSE_VIOLATION");
        event.setNode(nodeName);
        event.setSource(nodeName);
        event.setEntity(ENTITY);
        String eventMsg = "";
        String helpMsg = "";
        event.setEventType("LICENSE_VIOLATION");
        try {
            eventMsg = ResourceSupportUtil.getFormattedString("AlertMessage", AP_ALERT_CLEAR, new Object[] {
                    licensing.getCurrentApCount(), licensing.getApCount()});
            helpMsg = ResourceSupportUtil.getFormattedString("AlertHelp", AP_ALERT_CLEAR, new Object[] {
                    licensing.getCurrentApCount(), licensing.getApCount()});
        } catch (InternalException e) {
            LOG.error2((-1), "Unable to create message and help text for clear validate license task alert:", e);
            return;            
        }
        event.setText(eventMsg);
        event.setHelp(helpMsg);
        event.setSourceDisplayName(nodeName);

        try {
            eventService.addEvent(event);            
        } catch (InternalException e) {
            LOG.error2((-1), "Unable to create clear event for validate license task alert:", e);
            return;
        }
        
        AesLogImpl.getInstance().trace2(2, "License Validator clear status event added: ", event.getEntity());
    }
    
}

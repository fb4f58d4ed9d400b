/*
 * Common base of the event helpers: decides whether a new status needs an event, given the alarm
 * already kept for the entity, and sends clear events for existing alarms.
 */
package com.cisco.server.faultmanagement;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.net.LocalHostUtils;
import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.events.CategoryMap;
import com.cisco.server.managedobjects.common.NmsAlert;
import com.cisco.server.managedobjects.common.NmsEvent;
import com.cisco.server.services.EventService;
import com.cisco.server.util.ResourceSupportUtil;

public abstract class AbstractEventHelper {

    /**
     * What the caller knows of the entity's alarm: RAISED when an uncleared alarm exists, CLEAR
     * when none does (a poll reads this up front for all its entities), UNKNOWN when the caller
     * does not know, so that needToCreateEvent looks the alarm up.
     */
    public enum AlarmState { RAISED, CLEAR, UNKNOWN }

    /**
     * The alarm state of an entity whose uncleared alarm the caller has (or has not) found.
     */
    public static AlarmState alarmState(boolean alarmRaised) {
        return alarmRaised ? AlarmState.RAISED : AlarmState.CLEAR;
    }

    /**
     * True when an event of the given severity must be created for the entity, that is when it
     * changes the entity's alarm: a clear (5) only when an alarm exists, any other severity when
     * none exists or, with an UNKNOWN state, when the existing alarm has another severity. An
     * informational event (6) of a known state is always created: it neither raises nor clears.
     */
    public static boolean needToCreateEvent(String entity, int newSeverity, AlarmState alarmState)
        throws InternalException {
        if (alarmState != AlarmState.UNKNOWN)
            return newSeverity == 6 || (newSeverity == 5) == (alarmState == AlarmState.RAISED);
        EventService eventService = EventService.getInstance();
        NmsAlert alert = eventService.getUpdatedBaseAlert(entity);
        if (alert != null)
            return alert.getSeverity() != newSeverity;
        if (newSeverity == 5)
            return eventService.getNonClearAlertIdFromEntity(entity) != -1L;
        return eventService.countAlarmsByEntityAndSeverity(entity, newSeverity) == 0;
    }

    /**
     * Sends an event that clears the given alarm.
     */
    public static void sendClearEventForAlert(NmsAlert alert, long eventTime, String node,
                                              PartitionMask partitionMask) {
        NmsEvent event = new NmsEvent();
        event.setEventTime(eventTime);
        event.setGeneratedBy("Nms");
        event.setCategory(alert.getCategory());
        event.setType(alert.getType());
        event.setEventType(alert.getAlertType());
        event.setEntity(alert.getEntity());
        event.setSource(alert.getSource());
        event.setSourceDisplayName(alert.getSourceDisplayName());
        event.setNode(node);
        event.setSeverity(5);
        event.setText(alert.getMessage());
        event.setHelp(alert.getHelp());
        event.setPartitionMask(partitionMask);
        submitEvent(event);
    }

    /**
     * Hands the event to the event service; a failure is logged.
     */
    public static void submitEvent(NmsEvent event) {
        try {
            EventService.getInstance().addEvent(event);
        } catch (InternalException e) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_FAULTS, "AbstractEventHelper", "submitEvent", e);
        }
    }

    /**
     * Raises (or, with severity 5, clears) an alarm of this server itself, attributed to its
     * management address, when needToCreateEvent says the status changed. The text comes from
     * the AlertMessage and AlertHelp keys named by messageKey.
     */
    protected static void createServerEvent(String type, String messageKey, int severity,
                                            String entity, Object[] args) {
        try {
            if (!needToCreateEvent(entity, severity, AlarmState.UNKNOWN))
                return;
            String host = "WCS " + LocalHostUtils.getInstance().getManagementAddress();
            NmsEvent event = new NmsEvent();
            event.setEventTime(System.currentTimeMillis());
            event.setGeneratedBy("Nms");
            event.setEventType(messageKey);
            event.setCategory(CategoryMap.getInstance().getCategory(type));
            event.setSeverity(severity);
            event.setType(type);
            event.setNode(host);
            event.setSource(host);
            event.setSourceDisplayName(host);
            event.setEntity(entity);
            event.setText(ResourceSupportUtil.getFormattedString("AlertMessage", messageKey, args));
            event.setHelp(ResourceSupportUtil.getFormattedString("AlertHelp", messageKey, args));
            submitEvent(event);
        } catch (InternalException e) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_FAULTS, "AbstractEventHelper", "createServerEvent", e);
        }
    }
}

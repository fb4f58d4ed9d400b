/*
 * Builds reachability events for an IosAp and appends them to a list the caller supplies, rather
 * than sending them. Both public methods call prepareApStatusEvent, and they differ only in
 * severity and event type: the down event takes the SeverityMap severity for IOSAP_DOWN, and the
 * up event takes a literal 5. The shared helper first asks the inherited needToCreateEvent whether
 * this entity, severity and alarm state call for an event. When they don't, it returns without
 * touching the list.
 */
package com.cisco.server.faultmanagement;

import com.cisco.server.common.errors.InternalException;
import com.cisco.server.events.CategoryMap;
import com.cisco.server.events.SeverityMap;
import com.cisco.server.managedobjects.common.NmsEvent;
import com.cisco.server.managedobjects.ios.IosAp;
import com.cisco.server.util.ResourceSupportUtil;

import java.util.List;

/**
 * Prepares the reachability events of autonomous (IOS) access points; the events are appended to
 * the caller's list, which the caller hands to the event service.
 */
public class IosApEventHelper extends AbstractEventHelper implements TrapConstants {

    public static void prepareApUnreachableEvent(IosAp iosAp, long eventTime, List<NmsEvent> events,
                                                 AlarmState alarmState, boolean updateIfs, String generatedBy)
        throws InternalException {
        prepareApStatusEvent(iosAp, eventTime, events, alarmState, generatedBy,
                             SeverityMap.getInstance().getSeverity(IOSAP_DOWN), IOSAP_DOWN);
    }

    public static void prepareApReachableEvent(IosAp iosAp, long eventTime, List<NmsEvent> events,
                                               AlarmState alarmState, boolean updateIfs, String generatedBy)
        throws InternalException {
        // Uses the same entity key as the down event, so the two events pair up under one alarm.
        prepareApStatusEvent(iosAp, eventTime, events, alarmState, generatedBy, 5, IOSAP_UP);
    }

    private static void prepareApStatusEvent(IosAp iosAp, long eventTime, List<NmsEvent> events,
                                             AlarmState alarmState, String generatedBy,
                                             int severity, String eventType)
        throws InternalException {
        // Down and up share the entity, so the up event clears the down alarm.
        String entity = "IosApStatus_" + iosAp.getMacAddress();
        // When the check declines, nothing is appended, so the caller's list can come back
        // unchanged.
        if (!needToCreateEvent(entity, severity, alarmState))
            return;
        NmsEvent nmsEvent = new NmsEvent();
        nmsEvent.setEventTime(eventTime);
        nmsEvent.setGeneratedBy(generatedBy);
        // Category and type both come from IOSAP_DOWN for the up and the down event alike. Only
        // eventType and severity tell the two apart.
        nmsEvent.setCategory(CategoryMap.getInstance().getCategory(IOSAP_DOWN));
        nmsEvent.setSeverity(severity);
        nmsEvent.setType(IOSAP_DOWN);
        nmsEvent.setEventType(eventType);
        nmsEvent.setNode(iosAp.getDeviceIpAddress());
        nmsEvent.setSource(iosAp.getMacAddress());
        nmsEvent.setSourceDisplayName(iosAp.getObjectName());
        nmsEvent.setEntity(entity);
        nmsEvent.setPartitionMask(iosAp.getPartitionMask());
        // The object name and device IP are the arguments formatted into both the message and the
        // help text. Both are looked up by eventType under AlertMessage and AlertHelp.
        Object[] data = new Object[] { iosAp.getObjectName(), iosAp.getDeviceIpAddress() };
        nmsEvent.setText(ResourceSupportUtil.getFormattedString("AlertMessage", eventType, data));
        nmsEvent.setHelp(ResourceSupportUtil.getFormattedString("AlertHelp", eventType, data));
        // Appends to the caller's list; sending the event is left to the caller.
        events.add(nmsEvent);
    }
}

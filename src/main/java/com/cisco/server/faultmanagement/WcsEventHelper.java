/*
 * Builds NmsEvent alarms for regional WCS up/down status and for WLAN and radio shutdown outcomes.
 * Severity, category, entity and localized text come from SeverityMap, CategoryMap and
 * ResourceSupportUtil, and the finished events go to the EventService singleton. For WCS status,
 * prepareWcsStatusEvent checks the alarms already open so it can skip a redundant raise or clear,
 * and it appends at most one event to a caller list; createWcsStatusEvent then stores that event.
 * A successful radio shutdown first calls getFailureCount, so that a success on an entity that
 * still carries a RADIO_SHUT_FAILED alarm is sent at severity 5 on that same entity. All methods
 * are static and keep no state between calls.
 */
package com.cisco.server.faultmanagement;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.common.errors.CommonErrorCodes;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.events.CategoryMap;
import com.cisco.server.events.SeverityConstants;
import com.cisco.server.events.SeverityMap;
import com.cisco.server.managedobjects.common.NmsEvent;
import com.cisco.server.managedobjects.portal.RegionalWcs;
import com.cisco.server.services.EventService;
import com.cisco.server.util.ResourceSupportUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * This class handles the Creation of WCS specific events
 */
public class WcsEventHelper implements TrapConstants, CommonErrorCodes,
        SeverityConstants {
    private final static boolean CRITICAL_EXIST = true;

    private final static boolean NO_CRITICAL_EXIST = false;

    /**
     * Creates a WCS Event given a RegionalWcs object and a corresponding status
     * (Critical or NoCritical).
     *
     * @param wcs
     *            A RegionalWcs object
     * @param status
     *            Critical or NoCritical
     */
    public static void createWcsStatusEvent(RegionalWcs wcs, int status) {
        // Holds the output of prepareWcsStatusEvent. It stays empty when the status is redundant
        // or preparation threw, and otherwise holds exactly one event.
        List newEvent = new ArrayList();
        prepareWcsStatusEvent(wcs, status, newEvent);
        // With an empty list nothing reaches EventService.
        if (newEvent.size() == 1) {
            NmsEvent aNmsEvent = (NmsEvent) newEvent.get(0);
            try {
                // A storage failure is logged, not rethrown, so callers never see it.
                EventService.getInstance().addEvent(aNmsEvent);
            } catch (InternalException e) {
                AesLogImpl.getInstance().throwing(
                        AesLog.LOG_FAULTS,
                        "WcsEventCreationHelper", "createWcsStatusEvent", e);
            }
        }
    }

    /**
     * Prepares the event for an WCS.
     *
     * @param wcs
     *            A RegionalWcs Object
     * @param status
     * @param newEvents
     */
    public static void prepareWcsStatusEvent(RegionalWcs wcs,
            int status, List<NmsEvent> newEvents) {
        try {
            // Entity key shared by the raise and the clear; for example, an IP of a.b.c.d gives
            // OperStatus_a.b.c.d. The alarm count below and the event entity must use the same
            // string.
            String entityName = "OperStatus_" + wcs.getIpAddress();
            int severityId = SeverityMap.getInstance().getSeverity("WCS_DOWN");
            // Counts alarms already open on this entity at the WCS_DOWN severity, which decides
            // whether this status is news.
            int alarmCount = EventService.getInstance()
                    .countAlarmsByEntityAndSeverity(entityName, severityId);
            // 5 is the cleared (WCS up) severity
            if ((alarmCount > 0 && status == severityId)
                    || (alarmCount == 0 && status == 5)) {
                // Skips redundant input. For example, a count of 1 with status equal to the
                // WCS_DOWN severity is a repeat down, and a count of 0 with status 5 has nothing
                // to clear. A count of 0 with a down status, or a count of 1 with status 5, falls
                // through and produces an event.
                return;
            }

            // Node and source are both the WCS IP. Category and type are always WCS_DOWN, even for
            // the up event; only eventType and text tell the two apart.
            NmsEvent newEvent = new NmsEvent();
            newEvent.setEventTime(System.currentTimeMillis());
            newEvent.setGeneratedBy("Nms");
            newEvent.setCategory(CategoryMap.getInstance().getCategory(
                    "WCS_DOWN"));
            newEvent.setSeverity(status);
            newEvent.setType("WCS_DOWN");
            newEvent.setNode(wcs.getIpAddress());
            newEvent.setSource(wcs.getIpAddress());
            newEvent.setEntity(entityName);
            newEvent.setPartitionMask(wcs.getPartitionMask());

            // These empty defaults remain when status matches neither branch below. The event is
            // then still added, with empty text and help and no eventType.
            String alertDesc = "";
            String alertHelp = "";
            // Both message keys are formatted with the WCS name first and its IP second.
            Object[] msgArgs = new Object[] { wcs.getName(),
                    wcs.getIpAddress() };
            if (status == 5) {
                newEvent.setEventType("WCS_UP");
                alertDesc = ResourceSupportUtil.getFormattedString(
                        "AlertMessage", "WCS_UP", msgArgs);
                alertHelp = ResourceSupportUtil.getFormattedString("AlertHelp",
                        "WCS_UP", msgArgs);
            } else if (status == severityId) {
                newEvent.setEventType("WCS_DOWN");
                alertDesc = ResourceSupportUtil.getFormattedString(
                        "AlertMessage", "WCS_DOWN", msgArgs);
                alertHelp = ResourceSupportUtil.getFormattedString("AlertHelp",
                        "WCS_DOWN", msgArgs);
            }
            newEvent.setText(alertDesc);
            newEvent.setHelp(alertHelp);
            newEvent.setSourceDisplayName(wcs.getObjectName());
            // The event is appended only after every setter has succeeded, so an exception
            // anywhere above leaves the list unchanged.
            newEvents.add(newEvent);
        } catch (Exception e) {
            // Any failure, including one from the alarm count, is logged with the WCS IP and
            // status and then swallowed, so the caller just sees no event.
            AesLogImpl.getInstance().error3(AesLog.LOG_FAULTS,
                    "Error in preparing WCS Status event ", wcs.getIpAddress(),
                    new Integer(status));
            AesLogImpl.getInstance().throwing(
                    AesLog.LOG_FAULTS,
                    "WcsEventCreationHelper",
                    "prepareWcsStatusEvent", e);
        }
    }

    /**
     * @param node
     * @param wlanName
     */
    public static void createWlanEvent(String node, String wlanName,
                                       boolean shutdownsuccess) {

        // Builds and stores a WLAN shutdown result at once, with no check against earlier alarms.
        NmsEvent event = new NmsEvent();

        event.setEventTime((new Date()).getTime());

        event.setSource(node);
        event.setNode(node);
        event.setGeneratedBy("Nms");
        int severity ;

        String text;

        String help;

        String category ;

        String entity;

        String type;

        // Success and failure use different entity prefixes; for example, wlanName guest gives
        // WLAN_SHUT_SUCCESS_guest or WLAN_SHUT_FAILED_guest. A success event therefore never lands
        // on the failure alarm's entity.
        if (shutdownsuccess) {
            severity = SeverityMap.getInstance().getSeverity(
                    "WLAN_SHUT_SUCCESS");
            // Both messages take the WLAN name first and the node second.
            text = ResourceSupportUtil.getFormattedString("AlertMessage",
                    "WLAN_SHUT_SUCCESS", new Object[] { wlanName, node });
            help = ResourceSupportUtil.getFormattedString("AlertHelp",
                    "WLAN_SHUT_SUCCESS", new Object[] { wlanName, node });

            category = CategoryMap.getInstance().getCategory(
                    "WLAN_SHUT_SUCCESS");
            entity = "WLAN_SHUT_SUCCESS" + "_" + wlanName;

            type = "WLAN_SHUT_SUCCESS";

        } else {

            // fail event
            severity = SeverityMap.getInstance()
                    .getSeverity("WLAN_SHUT_FAILED");
            text = ResourceSupportUtil.getFormattedString("AlertMessage",
                    "WLAN_SHUT_FAILED", new Object[] { wlanName, node });
            help = ResourceSupportUtil.getFormattedString("AlertHelp",
                    "WLAN_SHUT_FAILED", new Object[] { wlanName, node });
            category = CategoryMap.getInstance().getCategory(
                    "WLAN_SHUT_FAILED");
            entity = "WLAN_SHUT_FAILED" + "_" + wlanName;

            type = "WLAN_SHUT_FAILED";
        }

        event.setEntity(entity);

        event.setSeverity(severity);

        event.setType(type);

        event.setText(text);

        event.setHelp(help);

        event.setSourceDisplayName("Nms:" + wlanName);

        event.setCategory(category);

        try {
            // A storage failure is only logged, and the method returns normally.
            EventService.getInstance().addEvent(event);
        } catch (InternalException e) {
            AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL,
                    "Error creating event for shutting of Wlan: " + wlanName);
        }

    }

    /**
     * @param host
     * @param radioName
     */

    public static void createRadioEvent(String host, String radioName,
                                        boolean shutdownsuccess, String ctrlrIP) throws InternalException {

        // Builds and stores a radio shutdown result for the given AP host, radio and controller
        // IP.
        NmsEvent event = new NmsEvent();

        event.setEventTime((new Date()).getTime());

        event.setSource(host);
        event.setNode(host);
        event.setGeneratedBy("Nms");
        int severity;

        String text;

        String help;

        String category;

        String entity;

        String type;

        if (shutdownsuccess) {

            // a previous failure alarm exists, so clear it
            if (getFailureCount(host, radioName, ctrlrIP))

            {
             // Uses 5, the value prepareWcsStatusEvent treats as cleared, on the same entity as
             // the failure alarm.
             severity = 5 ;

             }

            else {

                // This branch runs when no failure alarm was found or the lookup failed; the
                // success is then raised at its own mapped severity.
                severity = SeverityMap.getInstance().getSeverity(
                        "RADIO_SHUT_SUCCESS");
            }

            category = CategoryMap.getInstance().getCategory(
                    "RADIO_SHUT_SUCCESS");
            // Radio messages take the controller IP, the radio name and the host, in that order.
            text = ResourceSupportUtil.getFormattedString("AlertMessage",
                    "RADIO_SHUT_SUCCESS", new Object[] { ctrlrIP, radioName,
                            host });

            help = ResourceSupportUtil.getFormattedString("AlertHelp",
                    "RADIO_SHUT_SUCCESS", new Object[] { ctrlrIP, radioName,
                            host });

            // The entity matches the failure branch and getFailureCount exactly; for example, host
            // h, radio r1 and controller c give RadioShutdown_h_r1_c. Changing one of these
            // formats without the others stops a success from landing on the failure alarm's
            // entity.
            entity = "RadioShutdown" + "_" + host + "_" + radioName + "_"
                    + ctrlrIP;

            type = "RADIO_SHUT_SUCCESS";

        } else {

            // fail event
            severity = SeverityMap.getInstance().getSeverity(
                    "RADIO_SHUT_FAILED");

            category = CategoryMap.getInstance().getCategory(
                    "RADIO_SHUT_FAILED");
            text = ResourceSupportUtil.getFormattedString("AlertMessage",
                    "RADIO_SHUT_FAILED", new Object[] { ctrlrIP, radioName,
                            host });
            help = ResourceSupportUtil.getFormattedString("AlertHelp",
                    "RADIO_SHUT_FAILED", new Object[] { ctrlrIP, radioName,
                            host });

            entity = "RadioShutdown" + "_" + host + "_" + radioName + "_"
                    + ctrlrIP;

            type = "RADIO_SHUT_FAILED";
        }

        event.setCategory(category);

        event.setSeverity(severity);

        event.setType(type);

        event.setText(text);

        event.setHelp(help);

        event.setSourceDisplayName("Nms:" + radioName);

        event.setEntity(entity);

        try {
            // A storage failure is logged and swallowed.
            EventService.getInstance().addEvent(event);
        } catch (InternalException e) {

            AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL,
                    "Error creating event for shutting of radio: " + radioName);
        }

    }

    /**
     * Tells whether failure alarms exist for the given radio shutdown entity.
     *
     * @param host
     * @param radioUName
     * @param ctrlrIP
     * @return true if at least one RADIO_SHUT_FAILED alarm exists
     */
    private static boolean getFailureCount(String host, String radioUName,
                                           String ctrlrIP) {

        // Must stay identical to the entity built in createRadioEvent, or existing failure alarms
        // will not be found.
        String entity1 = "RadioShutdown" + "_" + host + "_" + radioUName + "_"
                + ctrlrIP;
        int severityId = SeverityMap.getInstance().getSeverity(
                "RADIO_SHUT_FAILED");
        try {
            // Only a positive count of alarms at the RADIO_SHUT_FAILED severity yields true.
            int alarmCount = EventService.getInstance()
                    .countAlarmsByEntityAndSeverity(entity1, severityId);
            if (alarmCount > 0)
                return true;

            else
                return false;
        } catch (Exception ce) {
            AesLogImpl.getInstance().throwing(
                    AesLog.LOG_FAULTS,
                    "WcsEventCreationHelper",
                    "getFailureCount", ce);
        }

        // Reached only when the count lookup threw, since both branches above return. The method
        // then reports that no failure alarm exists.
        AesLogImpl.getInstance().error1(AesLog.LOG_FAULTS,
                "Error getting failure alarms count for RADIO_SHUT_FAILED");

        return false;

    }

}

/*
 * Works on a batch of events in two passes and acts only on events whose type is
 * SI_SECURITY_TRAPS, which it treats as IdrSecurityEvent. The first pass groups these events by
 * unique key, sorts each group by event time and gives every member the cluster id of its latest
 * event. The second pass merges each event's parent alert with other non-clear alerts for the same
 * source. That source alert is taken from the previous cluster's entity when one is found, and
 * otherwise from a query on AP MAC, slot, device and a different cluster id.
 */
package com.cisco.server.faultmanagement;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.ExpressionList;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.events.EventPreAndPostProcessor;
import com.cisco.server.managedobjects.common.NmsAlert;
import com.cisco.server.managedobjects.common.NmsEvent;
import com.cisco.server.managedobjects.events.IdrSecurityEvent;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.EventService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CleanAirSecurityEventPreAndPostProcessor implements EventPreAndPostProcessor
{

    /**
     * Component name passed to both log calls, so their entries are grouped under one label.
     */
    private static final String CLEAN_AIR = "CleanAir";

    public boolean isPreProcessingRequired(List<NmsEvent> events) throws Exception
    {
        // Unconditionally true, so grouping runs for every batch, even one with no security traps.
        return true;
    }

    public List<NmsEvent> preProcess(List<NmsEvent> events) throws Exception
    {
        //group the incoming events based on unique key
        Map<String, List<IdrSecurityEvent>> eventMap = new HashMap<String, List<IdrSecurityEvent>>();
        for (NmsEvent event : events)
        {
            // Other event types pass through untouched; the cast below relies on every event of
            // this type being an IdrSecurityEvent, or it throws ClassCastException.
            if ("SI_SECURITY_TRAPS".equals(event.getEventType()))
            {
                IdrSecurityEvent idrEvent = (IdrSecurityEvent)event;
                String key = idrEvent.getUniqueKey();

                List<IdrSecurityEvent> groupedEvents = eventMap.get(key);
                // First event seen for a key creates its group list, so later events with the same
                // key land in the same list.
                if (groupedEvents == null)
                {
                    groupedEvents = new ArrayList();
                    eventMap.put(key, groupedEvents);
                }
                groupedEvents.add(idrEvent);
            }
        }

        //traverse through each grouped event , and sort by event time
        // Determine the largest event time, get its IdrClusterId, then update
        // all the events in the group to have that idrClusterId
        // This approach makes sure that all events are associated with the latest IDR cluster id.
        // so when alerts are merged or split , they go together with clusterId specific.
        List<IdrSecurityEvent> groupedEvents;
        Iterator<List<IdrSecurityEvent>> iter = eventMap.values().iterator();
        while (iter.hasNext())
        {
            groupedEvents = iter.next();
            // A group of one already holds its latest cluster id, so only groups of two or more
            // are sorted and rewritten.
            if (groupedEvents.size() > 1)
            {
                //sort by event time
                Collections.sort(groupedEvents, new Comparator<IdrSecurityEvent>()
                {
                    public int compare(final IdrSecurityEvent event0, final IdrSecurityEvent event1)
                    {
                        // Ascending order puts the latest event last; Collections.sort is stable,
                        // so events with equal times keep their arrival order.
                        return Long.compare(event0.getEventTime(), event1.getEventTime());
                    }
                });

                // Example: events at times 100 (cluster A), 300 (cluster C) and 200 (cluster B)
                // sort to 100, 200, 300, so C is picked and the A and B events are set to C.
                String largestIdrClusterId = groupedEvents.get(groupedEvents.size() - 1).getIdrClusterId();
                IdrSecurityEvent event;
                for (int i = 0; i < groupedEvents.size(); i++)
                {
                    event = groupedEvents.get(i);
                    // Each grouped event must carry a non-null cluster id here, since equals is
                    // called on it.
                    if (!event.getIdrClusterId().equals(largestIdrClusterId))
                    {
                        event.setIdrClusterId(largestIdrClusterId);
                    }
                }
            }
        }
        // Returns the same list it received; the cluster id changes live in the event objects
        // themselves.
        return events;
    }

    public boolean isPostProcessingRequired(List<NmsEvent> events) throws Exception
    {
        return true;
    }

    public void postProcess(List<NmsEvent> events) throws Exception
    {
        for (NmsEvent event : events)
        {
            if ("SI_SECURITY_TRAPS".equals(event.getEventType()))
            {
                IdrSecurityEvent idrEvent = (IdrSecurityEvent)event;
                // The parent id is the alert this event is attached to, and every merge below uses
                // it as the target.
                long alertId = idrEvent.getParentId();
                long eventTime = idrEvent.getEventTime();

                String sourceAPMac = idrEvent.getApSysMacAddress();
                long slotId = idrEvent.getApDot11IfSlotId();
                long deviceId = idrEvent.getIdrDeviceId();
                String clusterId = idrEvent.getIdrClusterId();
                String previousClusterId = idrEvent.getIdrPreviousClusterId();

                List<Long> alertIDsToBeMerged = null;

                //short-cut: find the alert ID corresponding to the previous cluster
                if ((previousClusterId != null) && (previousClusterId.length() > 0))
                {
                    // Builds the entity from node, radio band and previous cluster id, so the
                    // lookup finds the alert for the earlier cluster on the same node and band.
                    String previousEntity = IdrSecurityEvent.createEntity(idrEvent.getNode(),
                            idrEvent.getIdrRadioBand(),
                            previousClusterId);
                    long previousClusterAlertId = EventService.getInstance().getNonClearAlertIdFromEntity(previousEntity);
                    // A result of -1 means no non-clear alert was found, and a match equal to the
                    // parent is skipped; both cases log and leave the list null, so the query
                    // below runs.
                    if ((previousClusterAlertId != -1) && (previousClusterAlertId != alertId))
                    {
                        alertIDsToBeMerged = new ArrayList<Long>();
                        alertIDsToBeMerged.add(previousClusterAlertId);
                    }
                    else
                    {
                        AesLogImpl.getInstance().info(AesLog.LOG_FAULTS, CLEAN_AIR, "An Active IDR Security Alert for previous alert entity",
                                previousEntity, "couldn't be found while processing an IDR Security Event.");
                    }
                }

                // Reached when there is no previous cluster id or the previous-cluster lookup
                // produced nothing to merge.
                if ((alertIDsToBeMerged == null) || (alertIDsToBeMerged.isEmpty()))
                {
                    //query alert with category = SECURITY,
                    //                alertType = SI_SECURITY_TRAPS
                    //                severity != clear
                    //                modTime < eventTime
                    //                sourceAPMacAddress
                    //                slotId
                    //                deviceId
                    //                clusterId != this clusterId
                    QueryCriteria queryCriteria = new QueryCriteria(NmsAlert.class);
                    ExpressionList expressionList = Exprs.andList();
                    expressionList.add(Exprs.eq("category", "Security"));
                    expressionList.add(Exprs.eq("alertType", "SI_SECURITY_TRAPS"));
                    // Only alerts last modified before this event's time qualify, so alerts
                    // updated by later events are left alone.
                    expressionList.add(Exprs.lt("modTime", eventTime));
                    expressionList.add(Exprs.eq("apSysMacAddress", sourceAPMac));
                    expressionList.add(Exprs.eq("apDot11IfSlotId", slotId));
                    expressionList.add(Exprs.eq("idrDeviceId", deviceId));
                    expressionList.add(Exprs.ne("idrClusterId", clusterId));
                    expressionList.add(Exprs.ne("severity", 5));
                    queryCriteria.setExpression(expressionList);
                    
                    List<NmsAlert> previousAlerts = ConfigurationService.getInstance().getObjectsByQuery(queryCriteria);

                    alertIDsToBeMerged = new ArrayList<Long>();
                    for (NmsAlert alert : previousAlerts)
                    {
                        long id = alert.getObjectId();
                        // Drops the event's own parent alert if the query returns it, so an alert
                        // is never merged into itself.
                        if (id != alertId)
                        {
                            alertIDsToBeMerged.add(id);
                        }
                    }
                }
                // One failed merge ends the remaining merges for this event only; the exception is
                // logged and the outer loop goes on with the next event.
                try
                {
                    for (long affectedAlertId : alertIDsToBeMerged)
                    {
                        EventService.getInstance().mergeAlerts(alertId, affectedAlertId);
                    }
                }
                catch (Exception e)
                {
                    AesLogImpl.getInstance().throwing(AesLog.LOG_FAULTS, CLEAN_AIR, "moveEventsAcrossAlerts", e);
                }
            }
        }
    }
}

package com.cisco.server.services;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.net.SysLoggerFactory;
import com.cisco.server.faultmanagement.WcsNotificationEventHelper;
import com.cisco.server.managedobjects.notification.NotificationTransportIf;
import com.cisco.server.managedobjects.notification.SNMPTransport;
import com.cisco.server.notifications.NotificationDefn;
import com.cisco.server.notifications.NotificationDestDefn;
import com.cisco.server.notifications.NotificationHelper;
import com.cisco.server.notifications.NotificationMsg;
import com.cisco.server.notifications.NotificationTrapHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.NoSuchElementException;

/**
 * NotificationService is a Singleton which maintains an event queue onto which a set of notifications
 * that should be transmitted are placed.  Upon starting the service, a Runnable thread is
 * created that continuously processes the events in the event queue.
 */
public class NotificationService {
    /**
     * 0 disables the pause between sends.
     */
    public static final int DEFAULT_RATE_LIMIT = 0; //ms between traps
    /**
     * postEvent drops an event once the queue holds this many, so a limit of 0 or less drops every
     * event.
     */
    public static final int DEFAULT_QUEUE_LIMIT = 500; //number of events to be queued before dropping

    private EventQueue eventQueue; 
    private long eventId;
    private long  startTime = System.currentTimeMillis(); 
    private static NotificationService instance = null;

    /**
     * Created once under the class lock; construction starts the consumer thread.
     */
    public static synchronized NotificationService getInstance() {
        if ( instance == null ) {
            instance = new NotificationService();
        }
        return instance;
    }

    protected NotificationService() {
        eventQueue = new EventQueue();
        start();
    }

    /**
     * Each call starts another consumer thread on the same queue, and the constructor already
     * calls it once.
     */
    public void start() {
        //Start the Thread.
        Thread eventQueueThread = new Thread(eventQueue);
        // Daemon, so a waiting consumer does not keep the JVM alive.
        eventQueueThread.setDaemon(true);
        eventQueueThread.setName("NotificationListener");
        eventQueueThread.start();
    }


    /**
     * @return The start time in msecs of this class' construction.
     */
    public long getStartTime() {
        return startTime;
    }

    public void close() {
        SysLoggerFactory.getInstance().clear();
        // Pending events are discarded, not delivered.
        eventQueue.terminate();
    }

    /**
     * This routine is used to send notifications to an SNMP ip address
     * By default the notification is sent as an SNMP trap.  The notification is
     * fired  under separate thread. The caller thread should not
     * Wait for the notification to go through.
     */
    public void sendNotification(String msg) {
        sendNotification(1, msg);
    }

    public void sendNotification(int type, String msg) {
        AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, "NotifService: In sendNotification with msg " + msg);
        // Only type 1, an SNMP trap, is handled; other types are ignored.
        if (type == 1) {
            // The message is built once and shared by every definition's events.
            NotificationMsg msg_obj = NotificationTrapHelper.getInstance().buildTrapMessage(msg);
            AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, "NotifService: In sendNotification after building trap message");
            //get notification defns
            ArrayList notifDefns = NotificationHelper.getInstance().getNotificationDefns();
            AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, "NotifService: In sendNotification after getting notif defns numbers: " + notifDefns.size());
            for (int i = 0; i < notifDefns.size(); i++) {
                NotificationDefn notifDefn = (NotificationDefn) notifDefns.get(i);
                AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, "NotifService: About to fire event " + i);
                // One event per destination per definition, so a destination listed in two
                // definitions gets two events.
                fireEvent(notifDefn, msg_obj);
            }
        }
    }

    // convenience method
    public void test(NotificationDestDefn ddefn, NotificationMsg xmlmsg) {
        eventQueue.postEvent(ddefn, xmlmsg);
    }

    /**
     * Posts the event into the eventQueue once for each destination
     * of the notification definition.
     */
    public void fireEvent(NotificationDefn notifdefn, NotificationMsg xmlmsg) {
        if (notifdefn == null || xmlmsg == null) {
            throw new IllegalArgumentException("fireEvent, illegal argument (defn,xmlmsg) " + notifdefn + " " + xmlmsg);
        }

        // for each of the trap destination in this trap defn, fire an event
        ArrayList alist = notifdefn.getDestDefnList();
        // Each destination is queued separately and may be dropped on its own at the limit.
        for (int k = 0; k < alist.size(); k++) {
            NotificationDestDefn ddefn = (NotificationDestDefn) alist.get(k);
            eventQueue.postEvent(ddefn, xmlmsg);
        }
    }

    public long getNextEventId() {
        // Pre-increment, so the first id returned is 1.
        return ++eventId;
    }

    public boolean isEmpty() {
        return eventQueue.isEmpty();
    }

    public void setRateInMsecs(int msecs) {
        if (eventQueue == null) {
            throw new IllegalStateException("Event queue is null");
        }
        eventQueue.setRateInMsecs(msecs);
    }

    public void setQueueLimit(int limit) {
        if (eventQueue == null) {
            throw new IllegalStateException("Event queue is null");
        }
        eventQueue.setQueueLimit(limit);
    }

    public long getEventsDropped() {
        if (eventQueue == null) {
            throw new IllegalStateException("Event queue is null");
        }
        return eventQueue.getEventsDropped();
    }

    /**
     * The event queue contains the list of events (notifications) to be generated. The 
     * client posts an event to this queue and the Runnable run method removes it
     * from the event queue and sends it to the notification end points.
     */
    class EventQueue implements Runnable {
        /**
         * The list doubles as the lock for all queue access and for wait/notify.
         */
        private LinkedList eventQueue;
        private boolean terminated = false;
        private int rateInMsecs = NotificationService.DEFAULT_RATE_LIMIT;
        private int queueLimit = NotificationService.DEFAULT_QUEUE_LIMIT;
        private int eventsDropped = 0;

        EventQueue() {
            eventQueue = new LinkedList();
        }

        /**
         * Marks the queue as terminated and drops all pending events.
         */
        void terminate() {
            AesLogImpl.getInstance().trace1(AesLog.LOG_ASYNC, "STOP eventQueue");
            synchronized(eventQueue) {
                terminated = true;
                eventQueue.clear();
                eventQueue.notifyAll();
            }
        }

        /**
         * Set the number of events that can be queued before dropping them.
         */
        void setQueueLimit(int limit) {
            // Applies to later posts only; events already queued stay.
            this.queueLimit = limit;
        }

        /**
         * Set the rate in msecs at which events are processed.
         */
        void setRateInMsecs(int msecs) {
            // Takes effect for the next event the consumer takes.
            this.rateInMsecs = msecs;
        }

        /**
         * @return Number of events dropped. Events are dropped when they
         * arrive while the queue already holds the queue limit.
         */
        long getEventsDropped() {
            return eventsDropped;
        }

        /**
         * @return true if the set of events to be delivered is empty.
         */
        boolean isEmpty() { return eventQueue.isEmpty(); }

        /** 
         * Post an event to be sent to a particular destination and using a specific msg.
         * If the queue limit is exceeded, this and subsequent events will be dropped
         * until the queue is reduced to a size less than the specified queue limit.
         */
        void postEvent(NotificationDestDefn dest, NotificationMsg msg) {
            synchronized(eventQueue) {
                // The size is checked under the same lock the consumer uses, so the limit holds
                // across posting threads.
                if (eventQueue.size() < queueLimit) {
                    eventQueue.add(new QueueElement(dest, msg));
                    eventQueue.notify();
                } else {
                    // queue limit reached. drop this message.
                    AesLogImpl.getInstance().trace3(AesLog.LOG_ASYNC, "DROP MSG:", dest, msg);
                    // Counted under the queue lock, but getEventsDropped reads it without the
                    // lock.
                    eventsDropped++;
                }
            }
        }

        /** 
         * Go through the event queue until terminated, pulling events from the queue
         * and sending them to their destinations, pausing between events when a
         * rate is set.
         */
        public void run() {
            boolean doLogging = true;
            QueueElement qe = null;
            // Holds the time of the last send, not a duration.
            long msecsSinceLastTrap = System.currentTimeMillis();

            while(!terminated) {
                synchronized (eventQueue) {
                    if (!terminated && eventQueue.isEmpty()) {
                        try {
                            // postEvent notifies this lock, waking the wait.
                            eventQueue.wait(); // release lock until next trap
                        } catch(Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                //
                //go through events while their are some
                //
                while (!terminated && !eventQueue.isEmpty()) {
                    if (doLogging)
                        AesLogImpl.getInstance().trace2(AesLog.LOG_ASYNC, "NotificationService queue size", Integer.toString(eventQueue.size()));
                    try {
                        synchronized(eventQueue) {
                            // Removal happens under the lock, while the emptiness checks around it
                            // do not.
                            qe = (QueueElement)eventQueue.removeFirst();
                        }
                    } catch (NoSuchElementException neex) {
                        qe = null;
                    }

                    if (qe == null) break; // no more traps, we are done

                    long msecsNow = System.currentTimeMillis();

                    // check if we were told to pause between traps
                    if (rateInMsecs != 0 && 
                            ((msecsNow - msecsSinceLastTrap) < rateInMsecs) ) {

                        try {
                            // Sleeps the full rate rather than the remainder. With a rate of 100
                            // ms and 30 ms since the last send, the gap becomes 130 ms.
                            Thread.sleep(rateInMsecs);
                        } catch (Exception ex) {
                            // ignore
                        }
                    }

                    // send the event
                    fireEventTo(qe.dest, qe.msg);

                    // record msecs since last trap 
                    // - for sanity this is *after* fireEventTo which could take some time
                    msecsSinceLastTrap = System.currentTimeMillis();
                }
            }
            AesLogImpl.getInstance().trace1(AesLog.LOG_ASYNC, "STOP eventQueue");
        } 

        /**
         * QueueElement is a container class used to place events on event queue. 
         */
        class QueueElement {
            NotificationDestDefn dest;
            NotificationMsg msg;

            QueueElement(NotificationDestDefn d, NotificationMsg m) {
                dest = d;
                msg = m;
            }
        }
    }

    /**
     * Send the event stored in the QueueElement to the destDefn
     *
     * @see NotificationDestDefn
     * @see NotificationDefn
     * @see NotificationMsg 
     */
    private void fireEventTo(NotificationDestDefn ddefn, NotificationMsg xmlmsg) {
        NotificationTransportIf transport = ddefn.getTransport();
        ArrayList ip_list = ddefn.getDestIPList();
        try {
            String msg = new String(xmlmsg.msg);

            // Each event is sent to every address in the destination's list.
            for (int i = 0; i < ip_list.size(); i++) {
                String ip = (String)ip_list.get(i);
                // Exact class comparison, so a subclass of SNMPTransport takes the unsupported
                // branch.
                if (transport.getClass() == SNMPTransport.class) {
                    SNMPTransport snmp_transport = (SNMPTransport)transport;
                    AesLogImpl.getInstance().trace4(AesLog.LOG_ASYNC, "Firing SNMP message", ip, Integer.toString(snmp_transport.getPortNumber()), msg);
                    NotificationTrapHelper.getInstance().sendCderExceptionTrap(ip, snmp_transport.getPortNumber(), snmp_transport.getCommunity(), xmlmsg);
                } else {
                    AesLogImpl.getInstance().error3(AesLog.LOG_ASYNC, "Unsupported transport", ip, transport);
                }
            }
            WcsNotificationEventHelper.createWcsNotificationFailureClearEvent();
        } catch (Exception ex) { 
            // Any failure stops sending to the remaining addresses of this event and raises a
            // failure event.
            AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Failed to send notification from WCS.");
            AesLogImpl.getInstance().throwing(AesLog.LOG_ASYNC, "NotificationService", "fireEventTo", ex);
            WcsNotificationEventHelper.createWcsNotificationFailureEvent();
        }
    }  
}

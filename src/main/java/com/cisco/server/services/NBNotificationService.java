/*
 * Forwards alarms northbound: as an alert listener of the EventService it queues every alarm
 * whose severity changes, and one daemon thread sends each as an SNMPv2c notification, built by
 * NbAlertToNmsAlertCorrelator, to every notification receiver that is configured.
 */
package com.cisco.server.services;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.events.AlertListener;
import com.cisco.server.faultmanagement.WcsNotificationEventHelper;
import com.cisco.server.managedobjects.common.NBAlarm;
import com.cisco.server.managedobjects.common.NmsAlert;
import com.cisco.server.managedobjects.notification.NotificationTransportIf;
import com.cisco.server.managedobjects.notification.SNMPTransport;
import com.cisco.server.mediation.SnmpHelper;
import com.cisco.server.notifications.NbAlertToNmsAlertCorrelator;
import com.cisco.server.notifications.NbNotificationConstants;
import com.cisco.server.notifications.NotificationDefn;
import com.cisco.server.notifications.NotificationDestDefn;
import com.cisco.server.notifications.NotificationHelper;

import java.net.InetAddress;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.Target;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.VariableBinding;

/**
 * The listener callbacks only enqueue, so the thread that reports an alert never waits on a
 * network send; all sending happens on the one thread started in the constructor.
 */
public class NBNotificationService implements AlertListener, NbNotificationConstants {

    /**
     * Alarms waiting to be sent; beyond this many, new alarms are dropped.
     */
    private static final int QUEUE_LIMIT = 1000;

    /**
     * The time the service started; the sysUpTime of the notifications counts from it.
     */
    private static final long startTime = System.currentTimeMillis();

    private static NBNotificationService instance;

    /**
     * Bounded by QUEUE_LIMIT; onSeverityChange fills it and the sender thread drains it.
     */
    private BlockingQueue<NBAlarm> queue;
    /**
     * Turns each alarm into the variable bindings sent to every receiver.
     */
    private NbAlertToNmsAlertCorrelator correlator;

    public static synchronized NBNotificationService getInstance() {
        // Creation under the class lock means concurrent first calls build one instance, so only
        // one sender thread is started.
        if (instance == null)
            instance = new NBNotificationService();
        return instance;
    }

    public static long getSysUpTime() {
        return startTime;
    }

    /**
     * The queue and correlator are assigned before the thread starts, because sendNotifications
     * uses both as soon as it runs.
     */
    protected NBNotificationService() {
        queue = new LinkedBlockingQueue<NBAlarm>(QUEUE_LIMIT);
        correlator = new NbAlertToNmsAlertCorrelator();
        Thread sender = new Thread(new Runnable() {
            public void run() {
                sendNotifications();
            }
        });
        // As a daemon thread, its endless loop does not keep the JVM from exiting.
        sender.setDaemon(true);
        sender.setName("NBNotificationSender");
        sender.start();
    }

    public void onSeverityChange(NmsAlert alert) throws Exception {
        // offer returns false at once when QUEUE_LIMIT alarms are already waiting, instead of
        // blocking the caller; the new alarm is then only logged.
        if (!queue.offer(new NBAlarm(alert)))
            AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL, "Northbound queue full, alarm dropped:", alert.getEntity());
    }

    /**
     * Acknowledgement and deletion are not forwarded; only severity changes reach the queue.
     */
    public void onAcknowledgeChange(NmsAlert alert) throws Exception {
    }

    public void onDelete(NmsAlert alert) throws Exception {
    }

    protected void sendNotifications() {
        while (true) {
            try {
                // take blocks until an alarm arrives; an alarm taken while notifications are not
                // needed is discarded, not put back.
                NBAlarm alarm = queue.take();
                if (NotificationHelper.getInstance().isNotificationNeeded())
                    sendNotification(alarm);
            } catch (Throwable t) {
                // Catching Throwable keeps the only sender thread looping after any failure; the
                // failing alarm is not retried.
                AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, "NBNotificationService", "sendNotifications", t);
            }
        }
    }

    /**
     * Sends one alarm to every destination of every receiver.
     */
    public void sendNotification(NBAlarm alarm) {
        // Built once and reused for every receiver address of this alarm.
        List<VariableBinding> varBinds = correlator.formVarBindList(alarm, ENUM_ALARM_MODE_ALERT);
        boolean failed = false;
        for (NotificationDefn defn : NotificationHelper.getInstance().getNotificationDefns()) {
            for (Object d : defn.getDestDefnList()) {
                NotificationDestDefn dest = (NotificationDestDefn) d;
                NotificationTransportIf transport = dest.getTransport();
                // Destinations whose transport is not SNMP are skipped.
                if (!(transport instanceof SNMPTransport))
                    continue;
                SNMPTransport snmp = (SNMPTransport) transport;
                for (Object ip : dest.getDestIPList()) {
                    try {
                        sendTrap((String) ip, snmp.getPortNumber(), snmp.getCommunity(), varBinds);
                    } catch (Exception e) {
                        // One failed address marks the whole alarm as failed but does not stop the
                        // sends to the remaining addresses.
                        failed = true;
                        AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, "NBNotificationService", "sendNotification", e);
                    }
                }
            }
        }
        // A clear event follows any alarm with no failed send, including an alarm that had no SNMP
        // receivers at all.
        if (failed)
            WcsNotificationEventHelper.createWcsNotificationFailureEvent();
        else
            WcsNotificationEventHelper.createWcsNotificationFailureClearEvent();
    }

    /**
     * The host name is resolved again on every send; the target uses SNMPv2c with the receiver's
     * community and NUMBER_UDP_RETRIES retries over UDP.
     */
    private void sendTrap(String host, int port, String community, List<VariableBinding> varBinds) throws Exception {
        Target target = new CommunityTarget(new UdpAddress(InetAddress.getByName(host), port),
                                            new OctetString(community));
        target.setVersion(SnmpConstants.version2c);
        target.setRetries(NUMBER_UDP_RETRIES);
        // A NOTIFICATION PDU, with the variable bindings appended in the order the correlator
        // produced them.
        PDU pdu = SnmpHelper.getInstance().createSnmpPDUFromTarget(target, PDU.NOTIFICATION, null);
        for (VariableBinding vb : varBinds)
            pdu.add(vb);
        MediationService.getInstance().sendSnmpPDU(pdu, target);
    }
}

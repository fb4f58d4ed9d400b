/*
 * Checks end to end that an added event leaves the server as an SNMPv2c notification. A UDP SNMP
 * listener on a system-chosen loopback port queues every PDU it gets, and a NotificationReceiver
 * with its SNMPTransport row points the server at that port. An event is then added for an entity
 * unique to this run, and the test waits for the PDU whose alarm-key varbind names that entity.
 * Afterwards the listener is closed and the configuration rows that were stored are deleted.
 */
package com.cisco.server.notifications;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.cisco.server.events.EventServices;
import com.cisco.server.managedobjects.notification.NotificationReceiver;
import com.cisco.server.managedobjects.notification.SNMPTransport;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.EventService;
import com.lorrono.common.mib.MibService;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * An alarm whose severity changes is forwarded as an SNMPv2c notification to the
 * notification receivers that are stored; a receiver on the loopback address sees it, with the
 * alarm's key.
 */
class NorthboundForwardingTest {

    @Test
    void raisedAlarmReachesTheNotificationReceiver() throws Exception {
        EventServices.start();
        // Port 0 lets the system pick a free port; the transport row below reads the chosen port
        // back from the listen address.
        DefaultUdpTransportMapping transport = new DefaultUdpTransportMapping(new UdpAddress("127.0.0.1/0"));
        Snmp receiver = new Snmp(transport);
        BlockingQueue<PDU> received = new LinkedBlockingQueue<PDU>();
        // The responder runs on the listener's thread, so PDUs reach the test thread through the
        // blocking queue.
        receiver.addCommandResponder(event -> received.add(event.getPDU()));
        receiver.listen();
        NotificationReceiver dest = new NotificationReceiver();
        SNMPTransport transportRow = null;
        try {
            dest.setServerAddress("127.0.0.1");
            dest.setTransportType(NotificationReceiver.ENUM_TRANSPORT_TYPE_SNMP);
            // The receiver is stored first because the transport row below refers to its object id
            // as the destination.
            ConfigurationService.getInstance().addObject(dest);
            SNMPTransport snmp = new SNMPTransport();
            snmp.setDestId(dest.getObjectId());
            snmp.setPortNumber(transport.getListenAddress().getPort());
            snmp.setCommunity("public");
            ConfigurationService.getInstance().addObject(snmp);
            // This is set only after the add returns, so cleanup deletes the transport row only
            // when it was stored.
            transportRow = snmp;

            // The nanosecond suffix makes the entity, and so the alarm key, unique to this run.
            String entity = "NorthboundTest_" + System.nanoTime();
            EventService.getInstance().addEvent(EventServices.event(entity, "Switch", 2,
                    System.currentTimeMillis(), "Fan tray failed at " + entity));

            OID key = MibService.getInstance().getOID(NbNotificationConstants.ALARM_KEY);
            PDU trap = received.poll(30, TimeUnit.SECONDS);
            // Each poll waits up to 30 seconds. Notifications for other alarms are skipped, and a
            // timeout leaves null, so the assertion below fails.
            while (trap != null && !new OctetString(entity).equals(trap.getVariable(key)))
                trap = received.poll(30, TimeUnit.SECONDS);
            assertNotNull(trap, "notification for the alarm received");
            assertEquals(PDU.NOTIFICATION, trap.getType());
            assertEquals(SnmpConstants.sysUpTime, trap.get(0).getOid());
            assertEquals(new OID(NbNotificationConstants.CISCO_WCS_NOTIFICATION_OID),
                    trap.getVariable(SnmpConstants.snmpTrapOID));
        } finally {
            receiver.close();
            // An object id of 0 is taken to mean the receiver was never stored, so a failed add is
            // not deleted.
            if (dest.getObjectId() != 0)
                ConfigurationService.getInstance().deleteObject(dest);
            if (transportRow != null)
                ConfigurationService.getInstance().deleteObject(transportRow);
        }
    }
}

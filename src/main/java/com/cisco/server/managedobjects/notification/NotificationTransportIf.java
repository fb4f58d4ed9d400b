package com.cisco.server.managedobjects.notification;

/**
 * A transport a notification destination sends its messages through; NotificationService
 * picks the sending code by the transport's class (SNMPTransport).
 */
public interface NotificationTransportIf {
}

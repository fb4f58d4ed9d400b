/*
 * Subclass of NotificationReceiverCG with an empty body; all behaviour is inherited.
 */
package com.cisco.server.managedobjects.notification;

public class NotificationReceiver extends NotificationReceiverCG {

}

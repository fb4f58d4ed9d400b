/*
 * Subclass of SNMPTransportCG with an empty body; all fields and methods are inherited.
 */
package com.cisco.server.managedobjects.notification;

public class SNMPTransport extends SNMPTransportCG {

}

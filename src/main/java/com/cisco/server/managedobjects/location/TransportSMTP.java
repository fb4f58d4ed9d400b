/*
 * Empty subclass whose fields and methods all come from TransportSMTPCG.
 */
package com.cisco.server.managedobjects.location;

public class TransportSMTP extends TransportSMTPCG {

}

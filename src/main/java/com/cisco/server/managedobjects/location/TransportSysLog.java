/*
 * Empty subclass whose fields and methods all come from TransportSysLogCG.
 */
package com.cisco.server.managedobjects.location;

public class TransportSysLog extends TransportSysLogCG {

}

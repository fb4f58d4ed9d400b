/*
 * Empty subclass whose fields and methods all come from TransportSNMPCG.
 */
package com.cisco.server.managedobjects.location;

public class TransportSNMP extends TransportSNMPCG {

}

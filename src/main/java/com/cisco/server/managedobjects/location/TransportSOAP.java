/*
 * Empty subclass whose fields and methods all come from TransportSOAPCG.
 */
package com.cisco.server.managedobjects.location;

public class TransportSOAP extends TransportSOAPCG {

}

/*
 * Declares no members, so every field and method of CiscoSnmpError comes through CiscoSnmpErrorCG.
 */
package com.cisco.server.managedobjects.bridge;

public class CiscoSnmpError extends CiscoSnmpErrorCG {

}

/*
 * Adds nothing to SnmpSwitchVlanIdsCG; every member comes from it.
 */
package com.cisco.server.managedobjects.bridge;

public class SnmpSwitchVlanIds extends SnmpSwitchVlanIdsCG {

}

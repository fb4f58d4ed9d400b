/*
 * Declares nothing of its own and takes everything from SnmpSwitchIfCG.
 */
package com.cisco.server.managedobjects.wlan;

public class SnmpSwitchIf extends SnmpSwitchIfCG {

}

/*
 * Adds no members; all fields and methods come from BasePortCG.
 */
package com.cisco.server.managedobjects.wlan;

public class BasePort extends BasePortCG {

}

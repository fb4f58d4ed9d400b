/*
 * Adds nothing to WlanSoftwareVersionCG; its fields and behavior come from there.
 */
package com.cisco.server.managedobjects.wlan;

public class WlanSoftwareVersion extends WlanSoftwareVersionCG {

}

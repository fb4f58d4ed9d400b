/*
 * Adds nothing to WcpDeviceInfoCG; every member comes from it.
 */
package com.cisco.server.managedobjects.bridge;

public class WcpDeviceInfo extends WcpDeviceInfoCG {

}

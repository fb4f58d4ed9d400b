/*
 * Adds no members; everything it holds comes from InterfererDeviceReportCG.
 */
package com.cisco.server.managedobjects.spectrum;

public class InterfererDeviceReport extends InterfererDeviceReportCG {

}

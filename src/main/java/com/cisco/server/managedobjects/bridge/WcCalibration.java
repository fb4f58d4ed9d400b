/*
 * Adds nothing to WcCalibrationCG; every member comes from it.
 */
package com.cisco.server.managedobjects.bridge;

public class WcCalibration extends WcCalibrationCG {

}

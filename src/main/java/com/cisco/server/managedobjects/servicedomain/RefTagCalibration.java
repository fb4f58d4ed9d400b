/*
 * Adds no members; all fields and methods come from RefTagCalibrationCG.
 */
package com.cisco.server.managedobjects.servicedomain;

public class RefTagCalibration extends RefTagCalibrationCG {

}

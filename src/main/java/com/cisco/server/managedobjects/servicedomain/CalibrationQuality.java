/*
 * Calibration quality type that adds no members to what it inherits.
 */
package com.cisco.server.managedobjects.servicedomain;

public class CalibrationQuality extends CalibrationQualityCG {

}

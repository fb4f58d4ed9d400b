/*
 * Adds no members; all its state and behavior are inherited from CoverageHoleAlertCG.
 */
package com.cisco.server.managedobjects.alerts;

public class CoverageHoleAlert extends CoverageHoleAlertCG {

}

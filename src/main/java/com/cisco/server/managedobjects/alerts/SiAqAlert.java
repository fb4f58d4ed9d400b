package com.cisco.server.managedobjects.alerts;

/**
 * Interference sensor detected alert
 */
public class SiAqAlert extends SiAqAlertCG {

}

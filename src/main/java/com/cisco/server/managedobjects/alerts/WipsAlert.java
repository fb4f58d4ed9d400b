/*
 * Adds nothing to WipsAlertCG; every field and method is inherited.
 */
package com.cisco.server.managedobjects.alerts;

public class WipsAlert extends WipsAlertCG {

}

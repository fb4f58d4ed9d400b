/*
 * Adds no members; all its state and behavior are inherited from IdsShunClientAlertCG.
 */
package com.cisco.server.managedobjects.alerts;

public class IdsShunClientAlert extends IdsShunClientAlertCG {

}

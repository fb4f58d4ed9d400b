/*
 * Adds no members; all its state and behavior are inherited from DashboardComponentCG.
 */
package com.cisco.server.managedobjects.admin;

public class DashboardComponent extends DashboardComponentCG {

}

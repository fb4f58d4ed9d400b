/*
 * Subclass of PlannedApCG with an empty body; all fields and methods are inherited.
 */
package com.cisco.server.managedobjects.lrad;

public class PlannedAp extends PlannedApCG {

}

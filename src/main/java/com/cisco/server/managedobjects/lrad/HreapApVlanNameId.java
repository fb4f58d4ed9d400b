/*
 * Empty subclass whose fields and methods all come from HreapApVlanNameIdCG.
 */
package com.cisco.server.managedobjects.lrad;

public class HreapApVlanNameId extends HreapApVlanNameIdCG {

}

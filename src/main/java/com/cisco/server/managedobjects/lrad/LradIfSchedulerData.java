/*
 * Empty subclass whose fields and methods all come from LradIfSchedulerDataCG.
 */
package com.cisco.server.managedobjects.lrad;

public class LradIfSchedulerData extends LradIfSchedulerDataCG {

}

/*
 * Empty subclass whose fields and methods all come from LradIfHeatMapCG.
 */
package com.cisco.server.managedobjects.lrad;

public class LradIfHeatMap extends LradIfHeatMapCG {

}

/*
 * Empty subclass whose fields and methods all come from LradIfStationRssiCoverageInfoCG.
 */
package com.cisco.server.managedobjects.lrad;

public class LradIfStationRssiCoverageInfo extends LradIfStationRssiCoverageInfoCG {

}

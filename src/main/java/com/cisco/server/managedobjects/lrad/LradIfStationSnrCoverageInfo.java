/*
 * Empty subclass whose fields and methods all come from LradIfStationSnrCoverageInfoCG.
 */
package com.cisco.server.managedobjects.lrad;

public class LradIfStationSnrCoverageInfo extends LradIfStationSnrCoverageInfoCG {

}

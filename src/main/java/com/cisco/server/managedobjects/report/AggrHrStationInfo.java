/*
 * Subclass of AggrHrStationInfoCG with an empty body; all behaviour is inherited.
 */
package com.cisco.server.managedobjects.report;

public class AggrHrStationInfo extends AggrHrStationInfoCG {

}

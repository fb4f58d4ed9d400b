/*
 * Subclass of AggrWkStationInfoCG with an empty body; all behaviour is inherited.
 */
package com.cisco.server.managedobjects.report;

public class AggrWkStationInfo extends AggrWkStationInfoCG {

}

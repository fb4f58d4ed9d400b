/*
 * Subclass of AggrDaStationInfoCG with an empty body; all behaviour is inherited.
 */
package com.cisco.server.managedobjects.report;

public class AggrDaStationInfo extends AggrDaStationInfoCG {

}

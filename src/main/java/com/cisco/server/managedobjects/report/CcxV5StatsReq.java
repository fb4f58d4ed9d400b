/*
 * Subclass of CcxV5StatsReqCG with an empty body; all behaviour is inherited.
 */
package com.cisco.server.managedobjects.report;

public class CcxV5StatsReq extends CcxV5StatsReqCG {

}

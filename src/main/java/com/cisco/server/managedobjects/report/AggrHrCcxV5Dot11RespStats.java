/*
 * Subclass of AggrHrCcxV5Dot11RespStatsCG with an empty body; everything is inherited.
 */
package com.cisco.server.managedobjects.report;

public class AggrHrCcxV5Dot11RespStats extends AggrHrCcxV5Dot11RespStatsCG {

}

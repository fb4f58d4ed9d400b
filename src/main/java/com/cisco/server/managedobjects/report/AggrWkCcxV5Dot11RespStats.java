/*
 * Subclass of AggrWkCcxV5Dot11RespStatsCG with an empty body; everything is inherited.
 */
package com.cisco.server.managedobjects.report;

public class AggrWkCcxV5Dot11RespStats extends AggrWkCcxV5Dot11RespStatsCG {

}

/*
 * Subclass of AggrWkCcxV5SecurityRespStatsCG with an empty body; everything is inherited.
 */
package com.cisco.server.managedobjects.report;

public class AggrWkCcxV5SecurityRespStats extends AggrWkCcxV5SecurityRespStatsCG {

}

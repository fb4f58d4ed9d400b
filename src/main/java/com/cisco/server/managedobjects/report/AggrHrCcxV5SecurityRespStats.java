/*
 * Subclass of AggrHrCcxV5SecurityRespStatsCG with an empty body; everything is inherited.
 */
package com.cisco.server.managedobjects.report;

public class AggrHrCcxV5SecurityRespStats extends AggrHrCcxV5SecurityRespStatsCG {

}

/*
 * Subclass of AggrDaCcxV5SecurityRespStatsCG with an empty body; everything is inherited.
 */
package com.cisco.server.managedobjects.report;

public class AggrDaCcxV5SecurityRespStats extends AggrDaCcxV5SecurityRespStatsCG {

}

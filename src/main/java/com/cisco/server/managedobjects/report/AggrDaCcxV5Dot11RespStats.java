/*
 * Subclass of AggrDaCcxV5Dot11RespStatsCG with an empty body; everything is inherited.
 */
package com.cisco.server.managedobjects.report;

public class AggrDaCcxV5Dot11RespStats extends AggrDaCcxV5Dot11RespStatsCG {

}

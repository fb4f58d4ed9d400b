package com.cisco.server.managedobjects.report;

/**
 * <pre>
 * Periodic reports on radio oper status for Lrads
 * </pre>
 **/
public class RadioOperationalStats extends RadioOperationalStatsCG {

}

/*
 * Subclass of CcxV5Dot11RespStatsCG with an empty body; everything is inherited.
 */
package com.cisco.server.managedobjects.report;

public class CcxV5Dot11RespStats extends CcxV5Dot11RespStatsCG {

}

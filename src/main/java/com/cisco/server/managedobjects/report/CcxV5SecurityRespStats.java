/*
 * Subclass of CcxV5SecurityRespStatsCG with an empty body; everything is inherited.
 */
package com.cisco.server.managedobjects.report;

public class CcxV5SecurityRespStats extends CcxV5SecurityRespStatsCG {

}

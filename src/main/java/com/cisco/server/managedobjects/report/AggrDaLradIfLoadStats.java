/*
 * Subclass of AggrDaLradIfLoadStatsCG with an empty body; everything is inherited.
 */
package com.cisco.server.managedobjects.report;

public class AggrDaLradIfLoadStats extends AggrDaLradIfLoadStatsCG {

}

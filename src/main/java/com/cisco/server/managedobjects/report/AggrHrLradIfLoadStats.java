/*
 * Subclass of AggrHrLradIfLoadStatsCG with an empty body; everything is inherited.
 */
package com.cisco.server.managedobjects.report;

public class AggrHrLradIfLoadStats extends AggrHrLradIfLoadStatsCG {

}

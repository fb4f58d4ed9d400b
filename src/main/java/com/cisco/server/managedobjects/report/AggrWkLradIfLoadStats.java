/*
 * Subclass of AggrWkLradIfLoadStatsCG with an empty body; everything is inherited.
 */
package com.cisco.server.managedobjects.report;

public class AggrWkLradIfLoadStats extends AggrWkLradIfLoadStatsCG {

}

/*
 * Subclass of AggrWkLradIfCounterStatsCG with an empty body; everything is inherited.
 */
package com.cisco.server.managedobjects.report;

public class AggrWkLradIfCounterStats extends AggrWkLradIfCounterStatsCG {

}

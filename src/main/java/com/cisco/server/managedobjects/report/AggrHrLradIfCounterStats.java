/*
 * Subclass of AggrHrLradIfCounterStatsCG with an empty body; everything is inherited.
 */
package com.cisco.server.managedobjects.report;

public class AggrHrLradIfCounterStats extends AggrHrLradIfCounterStatsCG {

}

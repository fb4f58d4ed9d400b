/*
 * Subclass of AggrDaLradIfCounterStatsCG with an empty body; everything is inherited.
 */
package com.cisco.server.managedobjects.report;

public class AggrDaLradIfCounterStats extends AggrDaLradIfCounterStatsCG {

}

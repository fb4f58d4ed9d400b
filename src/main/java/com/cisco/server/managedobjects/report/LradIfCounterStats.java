/*
 * Subclass of LradIfCounterStatsCG with an empty body; all behaviour is inherited.
 */
package com.cisco.server.managedobjects.report;

public class LradIfCounterStats extends LradIfCounterStatsCG {

}

/*
 * Subclass of LradIfStatsCG with an empty body; all fields and methods are inherited.
 */
package com.cisco.server.managedobjects.report;

public class LradIfStats extends LradIfStatsCG {

}

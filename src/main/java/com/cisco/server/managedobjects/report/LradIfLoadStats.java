/*
 * Subclass of LradIfLoadStatsCG with an empty body; all behaviour is inherited.
 */
package com.cisco.server.managedobjects.report;

public class LradIfLoadStats extends LradIfLoadStatsCG {

}

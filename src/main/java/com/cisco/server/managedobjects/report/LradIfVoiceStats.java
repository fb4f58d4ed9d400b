/*
 * Subclass of LradIfVoiceStatsCG with an empty body; all behaviour is inherited.
 */
package com.cisco.server.managedobjects.report;

public class LradIfVoiceStats extends LradIfVoiceStatsCG {

}

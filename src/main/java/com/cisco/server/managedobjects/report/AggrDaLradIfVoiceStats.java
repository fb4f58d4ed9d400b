/*
 * Subclass of AggrDaLradIfVoiceStatsCG with an empty body; everything is inherited.
 */
package com.cisco.server.managedobjects.report;

public class AggrDaLradIfVoiceStats extends AggrDaLradIfVoiceStatsCG {

}

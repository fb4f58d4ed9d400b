/*
 * Subclass of AggrWkLradIfVoiceStatsCG with an empty body; everything is inherited.
 */
package com.cisco.server.managedobjects.report;

public class AggrWkLradIfVoiceStats extends AggrWkLradIfVoiceStatsCG {

}

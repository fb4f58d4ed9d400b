/*
 * Declares no members of its own, so every field and method comes from AggrHrLradIfVoiceStatsCG.
 */
package com.cisco.server.managedobjects.report;

public class AggrHrLradIfVoiceStats extends AggrHrLradIfVoiceStatsCG {

}

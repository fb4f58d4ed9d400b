/*
 * Subclass of AggrHrLradIfVoiceCallStatsCG with an empty body; everything is inherited.
 */
package com.cisco.server.managedobjects.report;

public class AggrHrLradIfVoiceCallStats extends AggrHrLradIfVoiceCallStatsCG {

}

/*
 * Subclass of AggrDaLradIfVoiceCallStatsCG with an empty body; everything is inherited.
 */
package com.cisco.server.managedobjects.report;

public class AggrDaLradIfVoiceCallStats extends AggrDaLradIfVoiceCallStatsCG {

}

/*
 * Subclass of LradIfVoiceCallStatsCG with an empty body; everything is inherited.
 */
package com.cisco.server.managedobjects.report;

public class LradIfVoiceCallStats extends LradIfVoiceCallStatsCG {

}

/*
 * Concrete type adding no members; every field and behaviour is inherited from
 * LradIfVoiceCallStatisticsCG.
 */
package com.cisco.server.managedobjects.lrad;

public class LradIfVoiceCallStatistics extends LradIfVoiceCallStatisticsCG {

}

/*
 * Concrete type adding no members; every field and behaviour is inherited from
 * LradIfVoiceStatisticsCG.
 */
package com.cisco.server.managedobjects.lrad;

public class LradIfVoiceStatistics extends LradIfVoiceStatisticsCG {

}

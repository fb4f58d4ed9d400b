/*
 * Empty subclass whose fields and methods all come from LradIfRecommendedRfParametersCG.
 */
package com.cisco.server.managedobjects.lrad;

public class LradIfRecommendedRfParameters extends LradIfRecommendedRfParametersCG {

}

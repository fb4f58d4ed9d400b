/*
 * Empty subclass whose fields and methods all come from LradIfDot11nCG.
 */
package com.cisco.server.managedobjects.lrad;

public class LradIfDot11n extends LradIfDot11nCG {

}

/*
 * Empty subclass whose fields and methods all come from LradIfLoadParametersCG.
 */
package com.cisco.server.managedobjects.lrad;

public class LradIfLoadParameters extends LradIfLoadParametersCG {

}

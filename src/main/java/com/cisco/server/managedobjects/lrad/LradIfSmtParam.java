/*
 * Empty subclass whose fields and methods all come from LradIfSmtParamCG.
 */
package com.cisco.server.managedobjects.lrad;

public class LradIfSmtParam extends LradIfSmtParamCG {

}

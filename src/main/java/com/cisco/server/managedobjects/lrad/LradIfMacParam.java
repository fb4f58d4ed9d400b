/*
 * Empty subclass whose fields and methods all come from LradIfMacParamCG.
 */
package com.cisco.server.managedobjects.lrad;

public class LradIfMacParam extends LradIfMacParamCG {

}

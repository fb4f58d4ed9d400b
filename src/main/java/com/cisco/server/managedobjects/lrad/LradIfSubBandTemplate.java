/*
 * Empty subclass whose fields and methods all come from LradIfSubBandTemplateCG.
 */
package com.cisco.server.managedobjects.lrad;

public class LradIfSubBandTemplate extends LradIfSubBandTemplateCG {

}

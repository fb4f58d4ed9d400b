/*
 * Subclass of LradTemplateCG with an empty body; all behaviour is inherited.
 */
package com.cisco.server.managedobjects.lrad;

public class LradTemplate extends LradTemplateCG {

}

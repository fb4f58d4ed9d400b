/*
 * Subclass of LradTemplateTaskParamsCG with an empty body; everything is inherited.
 */
package com.cisco.server.managedobjects.lrad;

public class LradTemplateTaskParams extends LradTemplateTaskParamsCG {

}

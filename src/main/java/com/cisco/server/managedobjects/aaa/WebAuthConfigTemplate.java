/*
 * Adds no members; all its state and behavior are inherited from WebAuthConfigTemplateCG.
 */
package com.cisco.server.managedobjects.aaa;

public class WebAuthConfigTemplate extends WebAuthConfigTemplateCG {

}

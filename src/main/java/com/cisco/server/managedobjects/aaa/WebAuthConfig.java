/*
 * Adds no members; all its state and behavior are inherited from WebAuthConfigCG.
 */
package com.cisco.server.managedobjects.aaa;

public class WebAuthConfig extends WebAuthConfigCG {

}

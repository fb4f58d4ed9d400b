/*
 * Adds no members; all its state and behavior are inherited from TACACSServerConfigCG.
 */
package com.cisco.server.managedobjects.aaa;

public class TACACSServerConfig extends TACACSServerConfigCG {

}

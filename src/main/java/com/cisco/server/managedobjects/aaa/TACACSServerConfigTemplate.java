/*
 * Adds no members; all its state and behavior are inherited from TACACSServerConfigTemplateCG.
 */
package com.cisco.server.managedobjects.aaa;

public class TACACSServerConfigTemplate extends TACACSServerConfigTemplateCG {

}

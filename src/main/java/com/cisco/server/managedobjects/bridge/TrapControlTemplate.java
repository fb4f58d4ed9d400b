/*
 * Adds nothing to TrapControlTemplateCG; every member comes from it.
 */
package com.cisco.server.managedobjects.bridge;

public class TrapControlTemplate extends TrapControlTemplateCG {

}

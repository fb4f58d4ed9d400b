/*
 * Adds nothing to TelnetConfigTemplateCG; every member comes from it.
 */
package com.cisco.server.managedobjects.bridge;

public class TelnetConfigTemplate extends TelnetConfigTemplateCG {

}

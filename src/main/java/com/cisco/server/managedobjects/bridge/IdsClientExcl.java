/*
 * Declares no members, so every field and method of IdsClientExcl comes through IdsClientExclCG.
 */
package com.cisco.server.managedobjects.bridge;

public class IdsClientExcl extends IdsClientExclCG {

}

/*
 * Declares no members, so every field and method of LinkTest comes through LinkTestCG.
 */
package com.cisco.server.managedobjects.bridge;

public class LinkTest extends LinkTestCG {

}

/*
 * Declares no members, so every field and method of RoguePolicy comes through RoguePolicyCG.
 */
package com.cisco.server.managedobjects.bridge;

public class RoguePolicy extends RoguePolicyCG {

}

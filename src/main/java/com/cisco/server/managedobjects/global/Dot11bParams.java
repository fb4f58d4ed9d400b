/*
 * Dot11bParams declares no members of its own, relying wholly on Dot11bParamsCG.
 */
package com.cisco.server.managedobjects.global;

public class Dot11bParams extends Dot11bParamsCG {

}

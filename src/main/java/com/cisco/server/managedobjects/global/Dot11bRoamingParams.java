/*
 * Concrete Dot11bRoamingParams class with every field and method inherited from
 * Dot11bRoamingParamsCG.
 */
package com.cisco.server.managedobjects.global;

public class Dot11bRoamingParams extends Dot11bRoamingParamsCG {

}

/*
 * Concrete Dot11aRoamingParams class, inheriting everything from Dot11aRoamingParamsCG unchanged.
 */
package com.cisco.server.managedobjects.global;

public class Dot11aRoamingParams extends Dot11aRoamingParamsCG {

}

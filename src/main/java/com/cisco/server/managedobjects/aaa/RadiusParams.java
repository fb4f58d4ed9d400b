/*
 * Adds no members; all its state and behavior are inherited from RadiusParamsCG.
 */
package com.cisco.server.managedobjects.aaa;

public class RadiusParams extends RadiusParamsCG {

}

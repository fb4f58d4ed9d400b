/*
 * Declares no members, so every field and method of Dot3AdAggPortConfig comes through
 * Dot3AdAggPortConfigCG.
 */
package com.cisco.server.managedobjects.bridge;

public class Dot3AdAggPortConfig extends Dot3AdAggPortConfigCG {

}

/*
 * Dot11hConfig adds no members, inheriting all state and behavior from Dot11hConfigCG.
 */
package com.cisco.server.managedobjects.global;

public class Dot11hConfig extends Dot11hConfigCG {

}

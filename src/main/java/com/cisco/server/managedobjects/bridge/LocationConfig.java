/*
 * Declares no members, so every field and method of LocationConfig comes through LocationConfigCG.
 */
package com.cisco.server.managedobjects.bridge;

public class LocationConfig extends LocationConfigCG {

}

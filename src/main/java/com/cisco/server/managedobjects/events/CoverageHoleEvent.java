/*
 * Coverage hole event that adds no members, so everything comes from CoverageHoleEventCG.
 */
package com.cisco.server.managedobjects.events;

public class CoverageHoleEvent extends CoverageHoleEventCG {

}

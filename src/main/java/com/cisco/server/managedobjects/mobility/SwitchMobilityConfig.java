/*
 * Subclass of SwitchMobilityConfigCG with an empty body; all behaviour is inherited.
 */
package com.cisco.server.managedobjects.mobility;

public class SwitchMobilityConfig extends SwitchMobilityConfigCG {

}

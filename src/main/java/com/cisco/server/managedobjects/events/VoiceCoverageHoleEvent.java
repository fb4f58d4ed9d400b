/*
 * Concrete VoiceCoverageHoleEvent type; it adds nothing to the inherited VoiceCoverageHoleEventCG.
 */
package com.cisco.server.managedobjects.events;

public class VoiceCoverageHoleEvent extends VoiceCoverageHoleEventCG {

}

/*
 * Adds no members; everything comes from its superclass SwitchVlanTrunkPortTableCG.
 */
package com.cisco.server.managedobjects.spt;

public class SwitchVlanTrunkPortTable extends SwitchVlanTrunkPortTableCG {

}

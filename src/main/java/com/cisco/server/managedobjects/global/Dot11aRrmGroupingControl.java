/*
 * Concrete type adding no members; every field and behaviour is inherited from
 * Dot11aRrmGroupingControlCG.
 */
package com.cisco.server.managedobjects.global;

public class Dot11aRrmGroupingControl extends Dot11aRrmGroupingControlCG {

}

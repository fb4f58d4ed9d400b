/*
 * Concrete type adding no members; every field and behaviour is inherited from Dot11aRrmGroupsCG.
 */
package com.cisco.server.managedobjects.global;

public class Dot11aRrmGroups extends Dot11aRrmGroupsCG {

}

/*
 * Concrete type adding no members; every field and behaviour is inherited from Dot11bRrmGroupsCG.
 */
package com.cisco.server.managedobjects.global;

public class Dot11bRrmGroups extends Dot11bRrmGroupsCG {

}

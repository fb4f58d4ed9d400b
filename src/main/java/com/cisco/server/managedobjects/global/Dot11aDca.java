/*
 * Concrete class with no members of its own; all its behaviour comes from Dot11aDcaCG.
 */
package com.cisco.server.managedobjects.global;

public class Dot11aDca extends Dot11aDcaCG {

}

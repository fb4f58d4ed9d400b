/*
 * Concrete Dot11bDca entity; all its state and behaviour come from Dot11bDcaCG.
 */
package com.cisco.server.managedobjects.global;

public class Dot11bDca extends Dot11bDcaCG {
}

/*
 * Concrete type adding no members; every field and behaviour is inherited from Dot11anConfigCG.
 */
package com.cisco.server.managedobjects.global;

public class Dot11anConfig extends Dot11anConfigCG {

}

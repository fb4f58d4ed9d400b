/*
 * Concrete type adding no members; every field and behaviour is inherited from
 * LradIfWlanOverrideCG.
 */
package com.cisco.server.managedobjects.lrad;

public class LradIfWlanOverride extends LradIfWlanOverrideCG {

}

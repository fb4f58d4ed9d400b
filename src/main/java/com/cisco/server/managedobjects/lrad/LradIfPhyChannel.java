/*
 * Empty subclass whose fields and methods all come from LradIfPhyChannelCG.
 */
package com.cisco.server.managedobjects.lrad;

public class LradIfPhyChannel extends LradIfPhyChannelCG {

}

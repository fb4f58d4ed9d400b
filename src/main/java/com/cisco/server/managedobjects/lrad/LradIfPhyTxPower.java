/*
 * Empty subclass whose fields and methods all come from LradIfPhyTxPowerCG.
 */
package com.cisco.server.managedobjects.lrad;

public class LradIfPhyTxPower extends LradIfPhyTxPowerCG {

}

/*
 * Concrete IosApTxPowerLevel class; all members are inherited from IosApTxPowerLevelCG.
 */
package com.cisco.server.managedobjects.ios;

public class IosApTxPowerLevel extends IosApTxPowerLevelCG {

}

package com.cisco.server.managedobjects.ios;

/**
 * Superclass of {@link com.cisco.server.managedobjects.ios.IosApErpOfdmTxPowerLevel} managed type
 */
public class IosApErpOfdmTxPowerLevel extends IosApErpOfdmTxPowerLevelCG {

}

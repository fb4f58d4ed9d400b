package com.cisco.server.managedobjects.ios;

/**
 * Superclass of {@link com.cisco.server.managedobjects.ios.IosApImageInfo} managed type
 */
public class IosApImageInfo extends IosApImageInfoCG {

}

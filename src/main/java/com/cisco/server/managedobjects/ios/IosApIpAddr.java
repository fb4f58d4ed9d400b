/*
 * IosApIpAddr adds no members, taking all state from IosApIpAddrCG.
 */
package com.cisco.server.managedobjects.ios;

public class IosApIpAddr extends IosApIpAddrCG {

}

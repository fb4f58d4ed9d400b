/*
 * Adds no members; all fields and methods come from ClientExtStatisticCG.
 */
package com.cisco.server.managedobjects.wlan;

public class ClientExtStatistic extends ClientExtStatisticCG {

}

/*
 * Declares no members, so every field and method of IdsIpsSensorConfig comes through
 * IdsIpsSensorConfigCG.
 */
package com.cisco.server.managedobjects.bridge;

public class IdsIpsSensorConfig extends IdsIpsSensorConfigCG {

}

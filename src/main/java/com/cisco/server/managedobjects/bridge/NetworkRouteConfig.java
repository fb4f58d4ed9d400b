package com.cisco.server.managedobjects.bridge;

/**
 * This managed object keeps the static network route configuration
 * of a device.
 *
 */
public class NetworkRouteConfig extends NetworkRouteConfigCG {

}

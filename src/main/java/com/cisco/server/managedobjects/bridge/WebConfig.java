/*
 * Adds nothing to WebConfigCG; every member comes from it.
 */
package com.cisco.server.managedobjects.bridge;

public class WebConfig extends WebConfigCG {

}

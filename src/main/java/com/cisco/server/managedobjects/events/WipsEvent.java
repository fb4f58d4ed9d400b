/*
 * Concrete WipsEvent type, adding no members to what WipsEventCG provides.
 */
package com.cisco.server.managedobjects.events;

public class WipsEvent extends WipsEventCG {

}

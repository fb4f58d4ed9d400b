/*
 * Concrete class declaring no members; everything comes from GuestUserSessionsCG.
 */
package com.cisco.server.managedobjects.aaa;

public class GuestUserSessions extends GuestUserSessionsCG {

}

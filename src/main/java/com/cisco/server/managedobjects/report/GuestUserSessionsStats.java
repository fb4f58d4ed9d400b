/*
 * Subclass of GuestUserSessionsStatsCG with an empty body; everything is inherited.
 */
package com.cisco.server.managedobjects.report;

public class GuestUserSessionsStats extends GuestUserSessionsStatsCG {

}

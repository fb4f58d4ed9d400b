/*
 * Civic address type that adds no members to what it inherits.
 */
package com.cisco.server.managedobjects.servicedomain;

public class CivicAddress extends CivicAddressCG {

}

/*
 * Adds no members; every field and method comes from RefTagLocationCG.
 */
package com.cisco.server.managedobjects.servicedomain;

public class RefTagLocation extends RefTagLocationCG {

}

/*
 * Declares no members, so every field and method of Network comes through NetworkCG.
 */
package com.cisco.server.managedobjects.bridge;

public class Network extends NetworkCG {

}

/*
 * Declares no members, so every field and method of ApNeighAuth comes through ApNeighAuthCG.
 */
package com.cisco.server.managedobjects.bridge;

public class ApNeighAuth extends ApNeighAuthCG {

}

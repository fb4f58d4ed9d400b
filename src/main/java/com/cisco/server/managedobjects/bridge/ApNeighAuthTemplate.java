/*
 * Declares no members, so every field and method of ApNeighAuthTemplate comes through
 * ApNeighAuthTemplateCG.
 */
package com.cisco.server.managedobjects.bridge;

public class ApNeighAuthTemplate extends ApNeighAuthTemplateCG {

}

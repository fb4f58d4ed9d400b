/*
 * Declares no members, so every field and method of APListHreap comes through APListHreapCG.
 */
package com.cisco.server.managedobjects.bridge;

public class APListHreap extends APListHreapCG {

}

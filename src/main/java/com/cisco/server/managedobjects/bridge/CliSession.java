/*
 * Declares no members, so every field and method of CliSession comes through CliSessionCG.
 */
package com.cisco.server.managedobjects.bridge;

public class CliSession extends CliSessionCG {

}

/*
 * Declares no members, so every field and method of APHreapUser comes through APHreapUserCG.
 */
package com.cisco.server.managedobjects.bridge;

public class APHreapUser extends APHreapUserCG {

}

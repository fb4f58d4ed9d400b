/*
 * Declares no members, so every field and method of ClientExclusionPolicy comes through
 * ClientExclusionPolicyCG.
 */
package com.cisco.server.managedobjects.bridge;

public class ClientExclusionPolicy extends ClientExclusionPolicyCG {

}

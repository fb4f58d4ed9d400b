/*
 * Declares no members, so every field and method of ClientExclusionPolicyTemplate comes through
 * ClientExclusionPolicyTemplateCG.
 */
package com.cisco.server.managedobjects.bridge;

public class ClientExclusionPolicyTemplate extends ClientExclusionPolicyTemplateCG {

}

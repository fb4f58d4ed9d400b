/*
 * Adds nothing to TrustedApPolicyTemplateCG; every member comes from it.
 */
package com.cisco.server.managedobjects.bridge;

public class TrustedApPolicyTemplate extends TrustedApPolicyTemplateCG {

}

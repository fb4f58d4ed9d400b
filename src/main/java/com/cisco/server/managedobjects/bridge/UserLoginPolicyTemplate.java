/*
 * Adds nothing to UserLoginPolicyTemplateCG; every member comes from it.
 */
package com.cisco.server.managedobjects.bridge;

public class UserLoginPolicyTemplate extends UserLoginPolicyTemplateCG {

}

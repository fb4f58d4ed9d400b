/*
 * Adds nothing to UserLoginPolicyCG; every member comes from it.
 */
package com.cisco.server.managedobjects.bridge;

public class UserLoginPolicy extends UserLoginPolicyCG {

}

/*
 * Concrete class declaring no members; everything comes from LocalManagementUserCG.
 */
package com.cisco.server.managedobjects.aaa;

public class LocalManagementUser extends LocalManagementUserCG {

}

/*
 * Concrete class declaring no members; all behaviour comes from LocalUserCG.
 */
package com.cisco.server.managedobjects.aaa;

public class LocalUser extends LocalUserCG {

}

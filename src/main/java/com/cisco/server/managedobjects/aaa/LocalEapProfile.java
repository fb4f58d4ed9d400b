/*
 * Concrete class declaring no members; everything comes from LocalEapProfileCG.
 */
package com.cisco.server.managedobjects.aaa;

public class LocalEapProfile extends LocalEapProfileCG {

}
